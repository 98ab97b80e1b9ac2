/*
 * Shows a single-choice list of entries fetched from the server, labelled with each entry's center
 * name, and returns the chosen entry to the caller as an activity result. init shows or hides the
 * up/down arrow panel based on the device product name, builds the list adapter and then calls
 * getIllness. The success callback of getIllness fills mData and refreshes the adapter. A row
 * click stores its position in mPositionSelected and redraws the list; the confirm button reads
 * that position back from mData and puts the bean under RESULT_MANAGEMENT. On the matching
 * product, a scroll listener keeps the arrow views in step with the visible part of the list.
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
import com.ixmetra.saturn.ambulance.entity.PickManagementBean;
import com.ixmetra.saturn.ambulance.entity.PickManagementEntity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PickManagementDialogActivity extends BaseActivity {

    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    @BindView(R.id.rv)
    ListView mRv;
    private CommonAdapter<PickManagementBean> mAdapter;
    private List<PickManagementBean> mData;
    /**
     * Index into mData of the chosen row; -1 means nothing is chosen yet, and the confirm button
     * checks for that before returning anything.
     */
    private int mPositionSelected;
    /**
     * Request code passed to startActivityForResult; the caller matches it in onActivityResult and
     * then reads the bean stored under RESULT_MANAGEMENT.
     */
    public static final int REQUEST_MANAGEMENT = 3947;
    public static final String RESULT_MANAGEMENT = "RESULT_APPLY";
    private int mConsultationId;
    @BindView(R.id.ll_up_down)
    View mLlUpDown;
    @BindView(R.id.iv_up)
    View mIvUp;
    @BindView(R.id.iv_down)
    View mIvDown;

    /**
     * Opens the dialog from the given activity, so the result comes back to that activity's
     * onActivityResult tagged with REQUEST_MANAGEMENT.
     */
    public static void startActivityForResult(Activity activity) {
        Intent intent = new Intent(activity, PickManagementDialogActivity.class);

        activity.startActivityForResult(intent, REQUEST_MANAGEMENT);
    }

    @Override
    protected void init() {
        // The arrow panel and the scroll listener below exist only when Build.PRODUCT equals this
        // exact string; on any other device the panel is GONE and no scroll listener is set.
        boolean isBox = "rk3288_box".equals(android.os.Build.PRODUCT);
        mLlUpDown.setVisibility(isBox ? View.VISIBLE : View.GONE);
        // 0.init
        mPositionSelected = -1;
        mConsultationId = getIntent().getIntExtra(KEY_PARAM_CONSULTATION_ID, 0);

        mData = new ArrayList<>();
        // The adapter wraps mData itself, so getIllness fills that same list and only needs
        // notifyDataSetChanged to redraw.
        mAdapter = new CommonAdapter<PickManagementBean>(this, R.layout.item_hospital, mData) {
            @Override
            protected void convert(ViewHolder holder, PickManagementBean item, final int positionTemp) {
                holder.setText(R.id.tv_name, item.getCenter_name());
                // A row is marked selected only when its position equals mPositionSelected, so at
                // most one row shows as selected.
                holder.getView(R.id.iv_select).setSelected(mPositionSelected ==positionTemp);
                holder.setOnClickListener(R.id.rl_hospital, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Redrawing all rows after storing the position is what clears the mark on
                        // the previously chosen row.
                        mPositionSelected = positionTemp;
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        mRv.setAdapter(mAdapter);
        if (isBox) {
            mRv.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    switch (scrollState) {
                        case SCROLL_STATE_FLING:
                        case SCROLL_STATE_TOUCH_SCROLL:
                            break;
                        case SCROLL_STATE_IDLE:
                            int lastVisiblePosition = view.getLastVisiblePosition();
                            int countTemp = view.getCount();
                            break;
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                                     int visibleItemCount, int totalItemCount) {
                    // The up arrow is hidden while the first row is at the top. For the down
                    // arrow, with 10 rows, first visible 5 and 6 visible, 10 - 5 = 5 < 6, so it is
                    // hidden; with first visible 3, 7 >= 6, so it shows.
                    mIvUp.setVisibility(firstVisibleItem == 0?View.GONE:View.VISIBLE);
                    mIvDown.setVisibility(view.getCount() - firstVisibleItem<visibleItemCount?View.GONE:View.VISIBLE);
                    int count = view.getCount();
                    int visibleLastPosition = count - 1;
                    int y = mRv.getLastVisiblePosition();
                    // Near the end (last visible position at or past count - 2), pixel checks
                    // refine the position test above, because a row can count as visible while
                    // being partly cut off.
                    if (y >= visibleLastPosition - 1) {
                        int x = y - mRv.getFirstVisiblePosition();
                        // Converts the adapter position to a child index and clamps it to the last
                        // attached child, so getChildAt stays within the views on screen.
                        int lastVisiblePosition = Math.min(x, mRv.getChildCount() - 1);
                        View v = mRv.getChildAt(lastVisiblePosition);
                        if (v != null) {
                            if (v.getBottom() <= mRv.getHeight()) {
                                // last item fully shown: hide the down arrow
                                mIvDown.setVisibility(View.INVISIBLE);
                            } else {
                                mIvDown.setVisibility(View.VISIBLE);
                            }
                        }
                        // getChildAt(0) is the first row on screen; a negative top means part of
                        // it has scrolled above the list.
                        v = mRv.getChildAt(0);
                        if (v != null) {
                            if (v.getTop() < 0) {
                                // first child is cut off at the top: show the up arrow
                                mIvUp.setVisibility(View.VISIBLE);
                            } else {
                                mIvUp.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            });
        }
        // 1.getIllness
        getIllness();
    }

    @OnClick({R.id.iv_up, R.id.iv_cancel, R.id.btn_ensure, R.id.iv_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_up:
                // Moves the list two item positions up; the iv_down case moves it two positions
                // down.
                mRv.smoothScrollByOffset(-2);
                break;
            case R.id.iv_down:
                mRv.smoothScrollByOffset(2);
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                // Confirming without a choice shows a toast and keeps the dialog open.
                if (mPositionSelected == -1) {
                    showToast("\u8bf7\u9009\u62e9\u547c\u53eb\u533b\u9662");
                } else {
                    Intent intent = new Intent();
                    // The bean goes in as an extra, so PickManagementBean must be Serializable or
                    // Parcelable for this putExtra call to compile.
                    intent.putExtra(RESULT_MANAGEMENT, mData.get(mPositionSelected));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    private void getIllness() {
        RequestParamsMap params = new RequestParamsMap();
        // Posts an empty parameter map. Only onSuccess is overridden, so failures get the default
        // handling of RequestCallbackSimply.
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_pcdevice_list"), params, PickManagementEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object body) {
                PickManagementEntity entity = (PickManagementEntity) body;
                if (entity.isSuccess()) {
                    // A successful reply replaces the whole list rather than appending to it; an
                    // unsuccessful one leaves the list as it was and shows the server message for
                    // the current language.
                    mData.clear();
                    mData.addAll(entity.getData().getPc_list());
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(entity.getErrormsgByLanguage(PickManagementDialogActivity.this));
                }
            }
        }, true);
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pick_management_dialog;
    }
}
