/*
 * Shows a list of consultation applications fetched from the server, lets the user tick one row,
 * and hands that row's application id back to the calling activity. init builds the adapter over
 * mData, sets up the optional up/down arrow bar, and then calls getApply, which refills mData when
 * the response arrives. The index mPositionSelected is shared: a row click writes it and the
 * ensure button reads it. Ensure returns RESULT_OK with RESULT_APPLY set, tv_none returns
 * RESULT_OK with no extra, and cancel finishes without setting a result.
 */
package com.ixmetra.saturn.ambulance;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.PickApplyBean;
import com.ixmetra.saturn.ambulance.entity.PickApplyEntity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PickApplyActivity extends BaseActivity {

    /**
     * The caller gets the result under this request code, and RESULT_APPLY is the extra key that
     * holds the chosen application id.
     */
    public static final int REQUEST_APPLY = 3476;
    public static final String RESULT_APPLY = "RESULT_APPLY";
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    @BindView(R.id.rv)
    ListView mRv;
    @BindView(R.id.iv_down)
    View mIvDown;
    @BindView(R.id.iv_up)
    View mIvUp;
    @BindView(R.id.ll_up_down)
    View mLlUpDown;
    /**
     * This is the adapter's backing list. getApply clears and refills this same instance so the
     * adapter keeps its reference.
     */
    private List<PickApplyBean> mData;
    private int mConsultationId;
    private CommonAdapter<PickApplyBean> mAdapter;
    /**
     * Index into mData of the ticked row, where -1 means nothing is ticked yet. Row clicks set it,
     * and btn_ensure checks it before indexing.
     */
    private int mPositionSelected;

    /**
     * Launches with no extras, so init reads the consultation id as its default of 0.
     */
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, PickApplyActivity.class);
        activity.startActivityForResult(intent, REQUEST_APPLY);
    }

    @Override
    protected void init() {
        //rk3288_box 设备上显示上下滚动按钮
        String product = Build.PRODUCT;
        // Exact match on Build.PRODUCT. Only that product shows the arrow bar and gets the scroll
        // listener, so on other devices the arrows are never updated.
        boolean is_soc = "rk3288_box".equals(product);
        mLlUpDown.setVisibility(is_soc ? View.VISIBLE : View.GONE);
        mPositionSelected = -1;
        mConsultationId = getIntent().getIntExtra(KEY_PARAM_CONSULTATION_ID, 0);
        mData = new ArrayList<>();
        // convert runs for each row bound, and again for every visible row after each
        // notifyDataSetChanged.
        mAdapter = new CommonAdapter<PickApplyBean>(this, R.layout.item_apply, mData) {
            @Override
            protected void convert(ViewHolder holder, PickApplyBean applyBean, final int positionTemp) {
                // Joined by string concatenation, so a null name, sex or age prints as "null".
                holder.setText(R.id.tv_patient, applyBean.getPatient_name() + " / " + applyBean.getPatient_sexString() + " / " + applyBean.getPatient_age());
                holder.setText(R.id.tv_emergency, "1".equals(applyBean.getUrgency()) ? "紧急" : "普通");
                // Urgency "1" (紧急) turns red. Any other value, including null, is shown green.
                if ("1".equals(applyBean.getUrgency())) {
                    holder.setTextColorRes(R.id.tv_emergency, R.color.redff4141);
                } else {
                    holder.setTextColorRes(R.id.tv_emergency, R.color.green1cc544);
                }
                holder.setText(R.id.tv_no, "病历号：" + applyBean.getCase_number());
                holder.setText(R.id.tv_hospital, applyBean.getHospital());
                // TextUtils.isEmpty treats null and "" alike, so the hospital line is hidden in
                // both cases.
                holder.setVisible(R.id.tv_hospital, !TextUtils.isEmpty(applyBean.getHospital()));
                holder.setText(R.id.tv_contact, "联系人" + applyBean.getContacts());
                // The tick is derived from mPositionSelected on every bind, so a recycled row
                // never keeps a stale tick and at most one row appears selected.
                holder.getView(R.id.iv_select).setSelected(mPositionSelected == positionTemp);
                holder.setOnClickListener(R.id.rl_hospital, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // positionTemp is captured per binding. Storing it and rebinding all rows
                        // moves the tick, which clears the previously ticked row.
                        mPositionSelected = positionTemp;
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
        if (is_soc) {
            mRv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    if(scrollState == SCROLL_STATE_IDLE){
                        int itemnum = view.getLastVisiblePosition();
                        int count = view.getCount();
                        //nothing to do
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    // First pass is by position. Up hides at index 0, and down hides when fewer
                    // items remain than are visible. For example, with count 10, first 4 and
                    // visible 6, 10-4 is not less than 6, so down stays visible; with first 5 it
                    // is GONE.
                    mIvUp.setVisibility(firstVisibleItem == 0 ? View.GONE : View.VISIBLE);
                    boolean isEnd = view.getCount() - firstVisibleItem < visibleItemCount;
                    mIvDown.setVisibility(isEnd ? View.GONE : View.VISIBLE);

                    //判断是否滚到底部
                    int mlastitem = view.getCount() - 1;
                    int last_pos = mRv.getLastVisiblePosition();
                    // Second pass, near the end only: with count 10, mlastitem is 9 and this runs
                    // once last_pos is 8 or more. It overrides the first pass using pixel
                    // positions.
                    if (last_pos >= (mlastitem - 1)) {
                        // Converts the adapter position to a child index, clamped to the last
                        // attached child so getChildAt stays in range.
                        int temp = Math.min(last_pos - mRv.getFirstVisiblePosition(), mRv.getChildCount() - 1);
                        View lastView = mRv.getChildAt(temp);
                        if (lastView != null) {
                            // Down is hidden (INVISIBLE keeps its space) once the last child's
                            // bottom fits inside the list height, meaning the list is fully
                            // scrolled to the end.
                            if (lastView.getBottom() <= mRv.getHeight()) {
                                mIvDown.setVisibility(View.INVISIBLE);
                            } else {
                                mIvDown.setVisibility(View.VISIBLE);
                            }
                        }

                        View topView = mRv.getChildAt(0);
                        if (topView != null) {
                            // Up shows while the first child is partly scrolled above the list's
                            // top edge.
                            if (topView.getTop() < 0) {
                                mIvUp.setVisibility(View.VISIBLE);
                            } else {
                                mIvUp.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            });
        }
        // Runs after the adapter is attached, so onSuccess can refresh it.
        getApply();
    }

    @OnClick({R.id.btn_ensure, R.id.iv_cancel, R.id.iv_down, R.id.iv_up, R.id.tv_none})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                // The -1 guard keeps mData.get from being called with -1 and shows a prompt
                // instead.
                if (mPositionSelected == -1) {
                    showToast("请选择会诊申请单");
                    return;
                }
                Intent data = new Intent();
                data.putExtra(RESULT_APPLY, mData.get(mPositionSelected).getApplication_id());
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_up:
                // smoothScrollByOffset moves by adapter positions, two items up here and two down
                // below.
                mRv.smoothScrollByOffset(-2);
                break;
            case R.id.iv_down:
                mRv.smoothScrollByOffset(2);
                break;
            case R.id.tv_none:
                // Unlike cancel, this reports RESULT_OK but carries no RESULT_APPLY extra, so the
                // caller can tell "none" apart from a choice.
                Intent data2 = new Intent();
                setResult(Activity.RESULT_OK, data2);
                finish();
                break;
            default:
                break;
        }
    }

    private void getApply() {
        RequestParamsMap params = new RequestParamsMap();
        // Posts an empty parameter map, and the response is parsed into PickApplyEntity. Only
        // onSuccess is overridden here.
        super.request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_application_list"), params, PickApplyEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object entityObject) {
                PickApplyEntity entity = (PickApplyEntity) entityObject;
                // On success the list contents are replaced wholesale; otherwise the entity's
                // error message for this activity is toasted and the old rows stay.
                if (entity.isSuccess()) {
                    mData.clear();
                    mData.addAll(entity.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(entity.getErrormsgByLanguage(PickApplyActivity.this));
                }
            }
        }, true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pick_apply;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }
}
