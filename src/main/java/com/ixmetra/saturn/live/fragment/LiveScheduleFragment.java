/*
 * Shows one day's schedule entries for a meeting in a pull-to-refresh list, fetched 20 at a time
 * from the schedule-list endpoint, and passes row taps to the hosting activity's
 * LiveActivityListener to start playback. init reads the arguments set by newInstance. lazyLoad
 * calls autoRefresh, whose refresh listener resets mPage to 1 and requests, while load-more
 * increments mPage and requests. Page 1 replaces the list and later pages append to it. Each row
 * is then redrawn from the shared fields mPlayLiveScheduleId, mPause and mLivingScheduleId, which
 * the parent changes through setPlaying and setLiving.
 */
package com.ixmetra.saturn.live.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseLazyLoadFragment;
import com.ixmetra.saturn.live.LiveActivityListener;
import com.ixmetra.saturn.live.entity.LiveScheduleBean;
import com.ixmetra.saturn.live.entity.LiveScheduleEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播日程
 */
public class LiveScheduleFragment extends BaseLazyLoadFragment {

    @BindView(R.id.rl_live_schedule)
    SmartRefreshLayout mRlLiveSchedule;
    @BindView(R.id.rv_live_schedule)
    ListView mRvLiveSchedule;

    /**
     * Argument keys shared by newInstance and init; a key changed in one place but not the other
     * makes init read null.
     */
    private static final String KEY_PARAM_MEETINGID = "PARAM_MEETINGID";
    private static final String KEY_PARAM_DATE = "PARAM_DATE";
    private static final String KEY_PARAM_LIVE_SCHEDULE_ID = "PARAM_LIVE_SCHEDULE_ID";

    private String mMeetingId;//获取当前会议ID
    private String mDate;//日期
    /**
     * Page numbers start at 1: refresh resets to 1, load-more increments before the request, and
     * both failure paths step back so the same page is asked for again.
     */
    private int mPage = 1;

    private CommonAdapter<LiveScheduleBean> mAdapter;
    /**
     * Backing list handed to the adapter in init; it is cleared and refilled in place so the
     * adapter keeps working on the same list object.
     */
    private List<LiveScheduleBean> mLiveScheduleList;

    /**
     * Starts from the arguments and is then changed by setPlaying; while it is empty, convert
     * leaves every row's play icons as they were.
     */
    private String mPlayLiveScheduleId;// 播放的直播日程ID
    /**
     * When empty, each row's live badge follows its own status "2"; when set, only the row with
     * this ID shows the badge and status "2" rows hide their play control.
     */
    private String mLivingScheduleId;// 直播中的直播日程ID
    /**
     * Read only for the row whose ID equals mPlayLiveScheduleId; true leaves that row's icons
     * unselected.
     */
    private boolean mPause;// 暂停

    /**
     * Cleared on the first successful load, so the list scrolls to the played entry once rather
     * than after every refresh or page.
     */
    private boolean mLocateFirst = true;// 定位

    /**
     * Values go into the arguments Bundle so they survive fragment recreation; init reads them
     * back.
     */
    public static LiveScheduleFragment newInstance(String meetingId, String date, String playLiveScheduleId) {
        LiveScheduleFragment liveScheduleFragment = new LiveScheduleFragment();

        Bundle arguments = new Bundle();
        arguments.putString(KEY_PARAM_MEETINGID, meetingId);
        arguments.putString(KEY_PARAM_DATE, date);
        arguments.putString(KEY_PARAM_LIVE_SCHEDULE_ID, playLiveScheduleId);

        liveScheduleFragment.setArguments(arguments);
        return liveScheduleFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity does not implement
        // LiveActivityListener.
        mLiveActivityListener = (LiveActivityListener) context;
    }

    @Override
    public void init(View view) {
        super.init(view);

        mLiveScheduleList = new ArrayList<>();

        // Each row is bound from its own item plus the shared play and live fields, so any change
        // to those fields needs notifyDataSetChanged to show.
        mAdapter = new CommonAdapter<LiveScheduleBean>(getContext(), R.layout.item_live_schedule, mLiveScheduleList) {
            @Override
            protected void convert(ViewHolder viewHolder, LiveScheduleBean item, int position) {
                String begin_time = item.getBegin_time();
                if (!TextUtils.isEmpty(begin_time)) {
                    viewHolder.setText(R.id.tv_time, StringUtil.getLiveSchedulesDateStringFormate(begin_time));
                } else {
                    viewHolder.setText(R.id.tv_time, "");
                }

                viewHolder.setText(R.id.tv_topic, item.getTitle());

                String hospital_name = item.getHospital_name();
                if (!TextUtils.isEmpty(hospital_name)) {
                    // The speaker name is followed by the hospital in parentheses, e.g. speaker
                    // "A" and hospital "B" give "A(B)"; an empty hospital shows the name alone.
                    viewHolder.setText(R.id.tv_hospital, item.getSpeaker_name() + "(" + hospital_name + ")");
                } else {
                    viewHolder.setText(R.id.tv_hospital, item.getSpeaker_name());
                }

                String status = item.getStatus();

                // A set global live ID overrides each item's own status when deciding where the
                // live badge appears.
                if (TextUtils.isEmpty(mLivingScheduleId)) {
                    viewHolder.setVisible(R.id.ll_living, "2".equals(status));
                } else {
                    viewHolder.setVisible(R.id.ll_living, mLivingScheduleId.equals(item.getId()));
                }

                // Status "1" and "3" rows show the play control only when the item has a URL, and
                // status "2" rows show it only while no live ID is set; any other status leaves
                // ll_play as it was.
                if ("1".equals(status)) {
                    if (TextUtils.isEmpty(item.getUrl())) {
                        viewHolder.setVisible(R.id.ll_play, false);
                    } else {
                        viewHolder.setVisible(R.id.ll_play, true);
                    }
                } else if ("2".equals(status)) {
                    viewHolder.setVisible(R.id.ll_play, TextUtils.isEmpty(mLivingScheduleId));
                } else if ("3".equals(status)) {
                    if (TextUtils.isEmpty(item.getUrl())) {
                        viewHolder.setVisible(R.id.ll_play, false);
                    } else {
                        viewHolder.setVisible(R.id.ll_play, true);
                    }
                }

                View ivPlay = viewHolder.getView(R.id.iv_play);
                View ivPlayLiving = viewHolder.getView(R.id.iv_play_living);

                // Both icons are selected only on the row being played while it is not paused;
                // every other row is cleared, and with no play ID set none are touched.
                if (!TextUtils.isEmpty(mPlayLiveScheduleId)) {
                    if (mPlayLiveScheduleId.equals(item.getId())) {// 当前播放
                        if (mPause) {
                            ivPlay.setSelected(false);
                            ivPlayLiving.setSelected(false);
                        } else {
                            ivPlay.setSelected(true);
                            ivPlayLiving.setSelected(true);
                        }
                    } else {
                        ivPlay.setSelected(false);
                        ivPlayLiving.setSelected(false);
                    }
                }

                // Runs last so the live badge wins: a row showing ll_living never shows ll_play,
                // whatever the status branches above decided.
                if (viewHolder.getView(R.id.ll_living).getVisibility() == View.VISIBLE) {
                    viewHolder.setVisible(R.id.ll_play, false);
                }
            }
        };

        mRvLiveSchedule.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mirrors the visibility rules in convert: status "1" and "3" start playback with
                // false only when a URL exists, while status "2" starts with true even if the URL
                // is empty.
                LiveScheduleBean item = mAdapter.getItem(position);

                String status = item.getStatus();

                if ("1".equals(status)) {
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        if (mLiveActivityListener != null) {
                            mLiveActivityListener.start(false, item.getUrl(), item.getId());
                        }
                    }
                } else if ("2".equals(status)) {
                    if (mLiveActivityListener != null) {
                        mLiveActivityListener.start(true, item.getUrl(), item.getId());
                    }
                } else if ("3".equals(status)) {
                    if (!TextUtils.isEmpty(item.getUrl())) {
                        if (mLiveActivityListener != null) {
                            mLiveActivityListener.start(false, item.getUrl(), item.getId());
                        }
                    }
                }
            }
        });

        mRvLiveSchedule.setAdapter(mAdapter);

        mRlLiveSchedule.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {// 下拉刷新
                // Back to the first page so the response replaces the list instead of appending.
                mPage = 1;

                getScheduleList(mMeetingId, mDate);
            }
        });

        mRlLiveSchedule.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {// 上拉加载更多
                // Incremented before the request; the failure paths decrement it again.
                mPage++;

                getScheduleList(mMeetingId, mDate);
            }
        });

        // The arguments must be read before lazyLoad fires the first request, since
        // getScheduleList sends mMeetingId and mDate.
        Bundle arguments = getArguments();
        if (arguments != null) {
            mMeetingId = getArguments().getString(KEY_PARAM_MEETINGID);
            mDate = getArguments().getString(KEY_PARAM_DATE);
            mPlayLiveScheduleId = getArguments().getString(KEY_PARAM_LIVE_SCHEDULE_ID);
        }
    }

    @Override
    protected void lazyLoad() {
        // autoRefresh triggers the onRefresh listener set in init, so the first load is a page-1
        // request.
        mRlLiveSchedule.autoRefresh();
    }

    private void getScheduleList(String meetingId, String date) {
        RequestParamsMap params = new RequestParamsMap();
        params.add("meeting_id", meetingId);
        params.add("day", date);// 日期，MM.DD
        params.add("page", mPage);
        // A fixed page size of 20 is sent with every request.
        params.add("page_size", 20);
        request(HttpApi.getUrlWithHost("api/v1/normal/meeting/get_schedule_list"), params, LiveScheduleEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                // The bound views are nulled on unbind, so a response that arrives after the view
                // is gone is dropped here.
                if (mRlLiveSchedule == null) {
                    return;
                }

                LiveScheduleEntity result = (LiveScheduleEntity) response;

                if (result.isSuccess()) {
                    // Page 1 replaces the rows and later pages append; the adapter is then
                    // notified once for either case.
                    if (mPage == 1) {
                        mLiveScheduleList.clear();
                        mLiveScheduleList.addAll(result.getData());
                    } else {
                        mLiveScheduleList.addAll(result.getData());
                    }
                    mAdapter.notifyDataSetChanged();

                    // Called after the list is filled so the scroll position refers to the new
                    // rows.
                    locateFirst(mLiveScheduleList);
                } else {
                    showToast(result.getErrormsgByLanguage(mActivity));
                }
                // Ends the refresh or load-more state, passing the current page and the page count
                // from the result.
                setRereshLayoutFinish(mRlLiveSchedule, mPage, result.getPages());
                // A failed later page is rolled back, e.g. page 3 failing leaves mPage at 2 so the
                // next load-more asks for 3 again; this runs after the finish call, which still
                // sees 3.
                if (!result.isSuccess() && mPage > 1) {
                    mPage--;
                }
            }

            @Override
            public boolean onFailure(int errorCode, String errorMessage) {
                // Same guard against views already unbound.
                if (mRlLiveSchedule != null) {
                    setRereshLayoutFinish(mRlLiveSchedule, mPage);
                }
                if (mPage > 1) {
                    mPage--;
                }
                // The default failure handling and its return value come from the base callback.
                return super.onFailure(errorCode, errorMessage);
            }
        });
    }

    /**
     * 定位至选中的直播日程条目
     */
    private void locateFirst(List<LiveScheduleBean> list) {
        // One-shot: only the first successful load scrolls.
        if (!mLocateFirst) {
            return;
        }
        // Cleared before the ID check, so a first load with no played ID still uses up the one
        // scroll.
        mLocateFirst = false;

        if (TextUtils.isEmpty(mPlayLiveScheduleId)) {
            return;
        }

        int size = list.size();
        // Stays 0 when the ID is not among the loaded rows, e.g. when it sits on a later page, so
        // the list goes to the top.
        int positionSelect = 0;
        // The first row with a matching ID wins.
        for (int i = 0; i < size; i++) {
            LiveScheduleBean bean = list.get(i);
            if (mPlayLiveScheduleId.equals(bean.getId())) {
                positionSelect = i;
                break;
            }
        }

        mRvLiveSchedule.setSelection(positionSelect);
    }

    /**
     * 播放
     */
    public void setPlaying(String id, boolean pause) {
        // Ignored until the base class marks init done, because before that the adapter and list
        // do not exist.
        if (!isInit) return;
        if (mAdapter == null) return;
        mPlayLiveScheduleId = id;
        mPause = pause;
        // A full redraw is needed because both the old and the new playing row change their icons.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 直播中
     */
    public void setLiving(String id) {
        if (!isInit) return;
        if (mAdapter == null) return;
        // A null or empty ID hands the live badge back to each row's own status.
        mLivingScheduleId = id;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_live_schedule;
    }

    /**
     * Set in onAttach from the host activity.
     */
    private LiveActivityListener mLiveActivityListener;
}
