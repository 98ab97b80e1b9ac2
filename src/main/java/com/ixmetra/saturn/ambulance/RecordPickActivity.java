/*
 * Lets the user pick video sources of one consultation and enter an email address, then asks the
 * server to prepare a download. startActivity passes the consultation id as an intent extra. init
 * reads it, shows a list that starts with a fixed organizer row, and calls getSource to fill in
 * the rest from the server. Row taps toggle ids in mSourceIdSelected, which is the one shared
 * record of what is picked. The ensure button checks the selection and the email, joins the ids
 * and hands them to applyDownload, which opens the success screen once the server accepts.
 */
package com.ixmetra.saturn.ambulance;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.RecordPickBean;
import com.ixmetra.saturn.ambulance.entity.RecordPickEntity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.StringUtil;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecordPickActivity extends BaseActivity{

    /**
     * Extra key that startActivity writes and init reads back; both sides must use this constant
     * or init gets null.
     */
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    @BindView(R.id.lv)
    ListView mLv;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_up_down)
    LinearLayout llUpDown;
    @BindView(R.id.et_email)
    EditText mEtEmail;

    /**
     * Backing list shared with mAdapter; edits show on screen only after notifyDataSetChanged.
     */
    private List<RecordPickBean> mData;
    private CommonAdapter<RecordPickBean> mAdapter;
    /**
     * Set once in init from the intent and reused by applyDownload, so both requests carry the
     * same consultation.
     */
    private String mConsultationId;
    //选择的视频源
    private Set<String> mSourceIdSelected;

    /**
     * Puts the consultation id into the intent as the only extra this screen reads.
     */
    public static void startActivity(Context context, String consultationId) {
        Intent intent = new Intent(context, RecordPickActivity.class);
        intent.putExtra(KEY_PARAM_CONSULTATION_ID, consultationId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_record_pick;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void init() {
        // Created before the adapter because convert reads it for every row it binds.
        mSourceIdSelected = new HashSet<>();
        mData = new ArrayList<>();
        // The organizer row is in place before the request returns, so the list is not empty while
        // loading.
        mData.add(new RecordPickBean("-1",
                getString(R.string.record_pick_organizer),
                getString(R.string.record_pick_organizer)));
        mAdapter = new CommonAdapter<RecordPickBean>(this, R.layout.item_record_pick, mData) {

            @Override
            protected void convert(ViewHolder holder, RecordPickBean bean, int position) {
                // Selection is rebuilt from the set on each bind because ListView reuses row
                // views; otherwise a recycled view would keep the previous row's icon. Rows with
                // the same id share one selection.
                holder.setText(R.id.tv_name, bean.getCenter_nameByLanguage(RecordPickActivity.this));
                final View view = holder.getView(R.id.iv_select);
                final String sourceId = bean.getPc_id();
                view.setSelected(mSourceIdSelected.contains(sourceId));
                holder.setOnClickListener(R.id.ll_record, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the set and the icon directly without a rebind; the set is what
                        // ensure reads, and the icon only mirrors it.
                        if (mSourceIdSelected.contains(sourceId)) {
                            mSourceIdSelected.remove(sourceId);
                            view.setSelected(false);
                        } else {
                            mSourceIdSelected.add(sourceId);
                            view.setSelected(true);
                        }
                    }
                });
            }
        };

        mLv.setAdapter(mAdapter);
        // Read after the adapter is attached, so the response fills a list that is already on
        // screen.
        mConsultationId = getIntent().getStringExtra(KEY_PARAM_CONSULTATION_ID);
        getSource(mConsultationId);
    }

    /**
     * Posts consultation_id and, on success, swaps the list contents for the organizer row plus
     * the returned sources.
     */
    private void getSource(String consultationId) {
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", consultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_video_source"), map,
                RecordPickEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object result) {
                        RecordPickEntity entity = (RecordPickEntity) result;
                        if (entity.isSuccess()) {
                            // clear also drops the organizer row, so it is added again first to
                            // keep it at position 0. For example, 3 returned sources give 4 rows.
                            // Ids already in mSourceIdSelected are kept across the reload.
                            mData.clear();
                            mData.add(new RecordPickBean("-1",
                                    getString(R.string.record_pick_organizer),
                                    getString(R.string.record_pick_organizer)));
                            mData.addAll(entity.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // On a server-side failure the list keeps its old rows and only the
                            // error message, in the app language, is shown.
                            showToast(entity.getErrormsgByLanguage(RecordPickActivity.this));
                        }
                    }
                }, true);
    }

    @OnClick({R.id.iv_cancel, R.id.btn_ensure})
    public void onViewClicked(View view) {
        // Both bound views route here, and the id picks the action.
        switch (view.getId()) {
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                // Checks run in order: a selection, then a non-empty email, then its format. The
                // first failure shows a toast and stops.
                if (mSourceIdSelected == null || mSourceIdSelected.size() == 0) {
                    showToast(R.string.record_pick_video_source);
                    return;
                }
                // Trimmed so surrounding spaces neither fail isEmail nor get sent.
                String email = mEtEmail.getText().toString().trim();
                if (TextUtils.isEmpty(email)) {
                    showToast(R.string.record_pick_email_prompt);
                    return;
                }
                if (!StringUtil.isEmail(email)) {
                    showToast(R.string.record_pick_email_error_prompt);
                    return;
                }
                // Two selected ids become one type value joined by ","; their order follows
                // HashSet iteration, not tap order.
                applyDownload(StringUtil.arrayToString(mSourceIdSelected, ","), email);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored consultation id together with the chosen email and the joined source ids.
     */
    private void applyDownload(String type, String email) {
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", mConsultationId);
        map.add("email", email);
        map.add("type", type);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/apply_download"), map,
                BaseEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object result) {
                        BaseEntity entity = (BaseEntity) result;
                        if (entity.isSuccess()) {
                            // Finishing after the start removes this form from the back stack, so
                            // back from the success screen does not return to it.
                            startActivityWrap(RecordPickSuccessActivity.class);
                            finish();
                        } else {
                            showToast(entity.getErrormsgByLanguage(RecordPickActivity.this));
                        }
                    }
                }, true);
    }
}
