/*
 * Fetches the hospital list, shows it with one tickable row, and returns the chosen hospital bean
 * to the caller. init attaches the adapter over mData, sets up the up/down arrows for one device
 * product, and then calls getIllness to fill the list. A row click stores its index in
 * mPositionSelected, and btn_ensure returns that element under RESULT_HOSPITAL. Cancel finishes
 * without setting a result.
 */
package com.ixmetra.saturn.ambulance;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.PickHospitalBean;
import com.ixmetra.saturn.ambulance.entity.PickHospitalEntity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PickHospitalDialogActivity extends BaseActivity {

    /**
     * The request code the caller receives this activity's result under.
     */
    public static final int REQUEST_HOSPITAL = 1348;
    /**
     * The key string is "RESULT_APPLY", the same text as PickApplyActivity.RESULT_APPLY, so a
     * caller reading both results under one key gets whichever activity answered.
     */
    public static final String RESULT_HOSPITAL = "RESULT_APPLY";
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    @BindView(R.id.rv)
    ListView mRv;
    @BindView(R.id.iv_down)
    View mIvDown;
    @BindView(R.id.iv_up)
    View mIvUp;
    @BindView(R.id.ll_up_down)
    View mLlUpDown;
    private List<PickHospitalBean> mData;
    private int mConsultationId;
    private CommonAdapter<PickHospitalBean> mAdapter;
    /**
     * Index of the ticked hospital row, or -1 while none is ticked.
     */
    private int mPositionSelected;

    /**
     * Launches with no extras, so the consultation id read in init falls back to 0.
     */
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, PickHospitalDialogActivity.class);
        activity.startActivityForResult(intent, REQUEST_HOSPITAL);
    }

    @Override
    protected void init() {
        //rk3288_box 设备上显示上下滚动按钮
        String product = Build.PRODUCT;
        // Only this exact product string turns on the arrow bar and the scroll listener; elsewhere
        // the bar is GONE.
        boolean is_soc = "rk3288_box".equals(product);
        mLlUpDown.setVisibility(is_soc ? View.VISIBLE : View.GONE);
        mPositionSelected = -1;
        mConsultationId = getIntent().getIntExtra(KEY_PARAM_CONSULTATION_ID, 0);
        mData = new ArrayList<>();
        // Binds each PickHospitalBean into item_hospital, showing just the hospital name and the
        // tick.
        mAdapter = new CommonAdapter<PickHospitalBean>(this, R.layout.item_hospital, mData) {
            @Override
            protected void convert(ViewHolder holder, PickHospitalBean hospitalBean, final int positionTemp) {
                holder.setText(R.id.tv_name, hospitalBean.getHospital_name());
                // The tick is recomputed from mPositionSelected on every bind, so recycled rows
                // never show a stale selection.
                holder.getView(R.id.iv_select).setSelected(mPositionSelected == positionTemp);
                holder.setOnClickListener(R.id.rl_hospital, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the captured row index and rebinds all rows, so the old tick
                        // clears and the new one appears.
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
                    // Position-based pass: up hides at index 0, and down hides when fewer items
                    // remain from firstVisibleItem than are visible. For example, with count 8,
                    // first 3 and visible 5, 5 is not less than 5, so down stays visible.
                    mIvUp.setVisibility(firstVisibleItem == 0 ? View.GONE : View.VISIBLE);
                    boolean isEnd = view.getCount() - firstVisibleItem < visibleItemCount;
                    mIvDown.setVisibility(isEnd ? View.GONE : View.VISIBLE);

                    //判断是否滚到底部
                    int mlastitem = view.getCount() - 1;
                    int last_pos = mRv.getLastVisiblePosition();
                    // Near the end (count 8 gives mlastitem 7, so last_pos must be 6 or more),
                    // pixel checks on the last and first children override the position-based
                    // pass.
                    if (last_pos >= (mlastitem - 1)) {
                        // Adapter position minus first visible gives the child index, capped at
                        // the last attached child.
                        int temp = Math.min(last_pos - mRv.getFirstVisiblePosition(), mRv.getChildCount() - 1);
                        View lastView = mRv.getChildAt(temp);
                        if (lastView != null) {
                            if (lastView.getBottom() <= mRv.getHeight()) {
                                mIvDown.setVisibility(View.INVISIBLE);
                            } else {
                                mIvDown.setVisibility(View.VISIBLE);
                            }
                        }

                        View topView = mRv.getChildAt(0);
                        if (topView != null) {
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
        // Called after the adapter is attached, so the response can refresh it directly.
        getIllness();
    }

    /**
     * Receives clicks from the four views wired in the view binding.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_ensure, R.id.iv_up, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                // Without a tick, this shows a prompt and stays open; this avoids mData.get(-1).
                if (mPositionSelected == -1) {
                    showToast("请选择呼叫医院");
                    return;
                }
                Intent data2 = new Intent();
                // Returns the whole bean rather than an id, so the caller reads it back as an
                // extra under RESULT_HOSPITAL.
                data2.putExtra(RESULT_HOSPITAL, mData.get(mPositionSelected));
                setResult(Activity.RESULT_OK, data2);
                finish();
                break;
            case R.id.iv_up:
                mRv.smoothScrollByOffset(-2);
                break;
            case R.id.iv_down:
                mRv.smoothScrollByOffset(2);
                break;
            default:
                break;
        }
    }

    private void getIllness() {
        RequestParamsMap params = new RequestParamsMap();
        // Empty parameters, and the reply is parsed into PickHospitalEntity. A failed response
        // toasts its error and leaves the current list unchanged.
        super.request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_hospital_list"), params, PickHospitalEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object entityObject) {
                PickHospitalEntity entity = (PickHospitalEntity) entityObject;
                if (entity.isSuccess()) {
                    mData.clear();
                    mData.addAll(entity.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(entity.getErrormsgByLanguage(PickHospitalDialogActivity.this));
                }
            }
        }, true);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pick_hospital_dialog;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }
}
