/*
 * Dialog-style screen for choosing one DICOM record. A caller opens it through
 * startActivityForResult with a consultation id, an optional preselected file id and an optional
 * list. A supplied list is shown as given; otherwise the list is fetched from the server by
 * consultation id. Tapping a row makes it the pick and redraws the list, so only the row whose
 * file id equals the picked id shows as selected. Ensure returns the picked DicomBean with
 * RESULT_OK, or shows a toast if nothing is picked; cancel returns RESULT_CANCELED.
 */
package com.ixmetra.saturn.consultation;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class DicomPickDialogActivity extends BaseActivity {

    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    private static final String KEY_PARAM_DICOM_PICKED_ID = "PARAM_DICOM_PICKED_ID";
    private int mPosition;
    private int mConsultationId;
    private List<DicomBean> mData;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private CommonAdapter<DicomBean> mAdapter;
    /**
     * The bean that Ensure returns. It is null until a row is tapped or the preselected row is
     * bound.
     */
    private DicomBean mDicomBean;
    private String mUrl;
    /**
     * Starts as the caller's preselected id and is replaced on each tap. convert compares each row
     * against it.
     */
    private String mDicomPickedId;
    /**
     * Result extra under which the picked DicomBean is returned to the caller.
     */
    public static final String KEY_PARAM_DICOM_PICKED = "PARAM_DICOM_PICKED";
    public static final String KEY_PARAM_DICOMLIST = "KEY_PARAM_DICOMLIST";
    /**
     * 外部调用时的 DICOM 列表，为空时读取远程
     */
    private ArrayList<DicomBean> mDicomList;

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_dicom_pick;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    /**
     * dicomList may be null, and then the screen loads from the server. The list travels as
     * parcelable extras.
     */
    public static void startActivityForResult(Activity activity, int consultationId, String dicomPickedId, ArrayList<DicomBean> dicomList, int requestCode) {
        Intent intent = new Intent(activity, DicomPickDialogActivity.class);
        intent.putExtra(KEY_PARAM_CONSULTATION_ID, consultationId);
        intent.putExtra(KEY_PARAM_DICOM_PICKED_ID, dicomPickedId);
        intent.putParcelableArrayListExtra(KEY_PARAM_DICOMLIST, dicomList);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void init() {
        // A missing consultation id reads as 0.
        mConsultationId = getIntent().getIntExtra(KEY_PARAM_CONSULTATION_ID, 0);
        mDicomPickedId = getIntent().getStringExtra(KEY_PARAM_DICOM_PICKED_ID);
        mDicomList = getIntent().getParcelableArrayListExtra(KEY_PARAM_DICOMLIST);

        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<DicomBean>(this, R.layout.item_dicom_pick, mData) {
            @Override
            protected void convert(ViewHolder holder, DicomBean item, int position) {
                View iv = holder.getView(R.id.iv_select);
                // The selection icon is always visible. Selected and unselected rows differ only
                // through setSelected.
                iv.setVisibility(View.VISIBLE);

                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_no, item.getDicom_file_id());
                holder.setText(R.id.tv_type, item.getDicom_type());
                // A null or empty picked id marks no row. For example, a picked id of "" selects
                // nothing, even if an item's file id is also empty.
                if (!TextUtils.isEmpty(mDicomPickedId) && mDicomPickedId.equals(item.getDicom_file_id())) {
                    iv.setSelected(true);
                    // Binding is what turns the caller's preselected id into mDicomBean. If that
                    // row is never drawn, Ensure still sees no pick.
                    mDicomBean = item;
                } else {
                    iv.setSelected(false);
                }
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes mData directly, because mData is the list the adapter displays.
                mDicomBean = mData.get(position);
                mDicomPickedId = mDicomBean.getDicom_file_id();
                // A full refresh also rebinds the previously selected row, so it loses its
                // selected state.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        mRv.setAdapter(mAdapter);

        // 外部调用时的 DICOM 列表，为空时读取远程
        if (mDicomList != null) {
            // Copies the caller's items into mData, so the adapter never holds the intent's list
            // itself.
            mData.addAll(mDicomList);
            mAdapter.notifyDataSetChanged();
        } else {
            getDicomList(mConsultationId);
        }
    }

    private void getDicomList(int consultationId) {
        RequestParamsMap requestParamsMap = new RequestParamsMap();
        // The server list is scoped to the consultation id passed in.
        requestParamsMap.add("consultation_id", consultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_appointment_dicom"), requestParamsMap, DicomPickEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                DicomPickEntity dicomPickEntity = (DicomPickEntity) response;
                // A failed response leaves the list as it was, which is empty on first load.
                if (dicomPickEntity.isSuccess()) {
                    mData.clear();
                    mData.addAll(dicomPickEntity.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    @OnClick({R.id.iv_cancel, R.id.btn_ensure})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_cancel:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_ensure:
                // Nothing has been picked yet, either because no row was tapped or because the
                // preselected row was never bound.
                if (mDicomBean == null) {
                    showToast(R.string.dicom_pick_empty_prompt);
                } else {
                    intent = new Intent();
                    // The whole bean is returned, not just its file id.
                    intent.putExtra(KEY_PARAM_DICOM_PICKED, mDicomBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Callback shape for a pick, which carries the consultation id and the DICOM file id, or for a
     * cancel.
     */
    public interface DicomPickListener {
        void onDicomPick(int consultationId, String dicomId);

        void onDicomCancel();
    }
}
