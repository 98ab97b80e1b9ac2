/*
 * Hosts a horizontal strip of dates above a FrameLayout that holds one LiveScheduleFragment per
 * date and shows only the selected date's child. init splits the comma-separated dates argument
 * into tabs and reuses children already held by the child fragment manager under their position
 * tag, creating the rest. It then selects the date that matches the live schedule's begin date.
 * switchFragments hides every added child and shows or adds the chosen one in a single
 * transaction, and setPlaying and setLiving pass state to every child so all days stay consistent.
 */
package com.ixmetra.saturn.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.util.StringUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议日程直播
 */
public class LiveSchedulesFragment extends BaseFragment {

    @BindView(R.id.rv_indicator)
    RecyclerView mRvIndicator;
    @BindView(R.id.fl_live)
    FrameLayout mFlLive;

    /**
     * Backs the date strip; convert marks the row at mPositionSel as selected.
     */
    CommonAdapter<String> mAdapter;
    private ArrayList<String> mDates;

    /**
     * Index-aligned with mDates: the child at position i is added under the tag String.valueOf(i).
     */
    private List<Fragment> mFragments;

    private static final String KEY_PARAM_MEETINGID = "PARAM_MEETINGID";
    private static final String KEY_PARAM_DATES = "PARAM_DATES";
    private static final String KEY_PARAM_LIVE_SCHEDULE_ID = "PARAM_LIVE_SCHEDULE_ID";
    private static final String KEY_PARAM_LIVE_SCHEDULE_BEGIN_DATE = "PARAM_LIVE_SCHEDULE_BEGIN_DATE";

    // 选中的日期位置
    private int mPositionSel;

    /**
     * All four values are stored as strings; init reads them back, converting the begin date with
     * getLiveIndicateDate.
     */
    public static LiveSchedulesFragment newInstance(String meetingId, String dates, String playLiveScheduleId, String liveScheduleBeginDate) {
        LiveSchedulesFragment liveScheduleListFragment = new LiveSchedulesFragment();

        Bundle arguments = new Bundle();
        arguments.putString(KEY_PARAM_MEETINGID, meetingId);
        arguments.putString(KEY_PARAM_DATES, dates);
        arguments.putString(KEY_PARAM_LIVE_SCHEDULE_ID, playLiveScheduleId);
        arguments.putString(KEY_PARAM_LIVE_SCHEDULE_BEGIN_DATE, liveScheduleBeginDate);
        liveScheduleListFragment.setArguments(arguments);
        return liveScheduleListFragment;
    }

    @Override
    public void init(View view) {
        mDates = new ArrayList<>();
        mAdapter = new CommonAdapter<String>(mActivity, R.layout.item_live_date, mDates) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int position) {
                // 日期
                TextView tvDate = (TextView) viewHolder.getView(R.id.tv_date);
                tvDate.setText(item);
                tvDate.setSelected(mPositionSel == position);
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                // The selection changes first and the strip is redrawn to move the highlight; then
                // the matching child is shown.
                mPositionSel = position;
                mAdapter.notifyDataSetChanged();

                switchFragments(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRvIndicator.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRvIndicator.setAdapter(mAdapter);

        if (getArguments() != null) {
            String meetingId = getArguments().getString(KEY_PARAM_MEETINGID);
            String dates = getArguments().getString(KEY_PARAM_DATES);
            String playLiveScheduleId = getArguments().getString(KEY_PARAM_LIVE_SCHEDULE_ID);
            // The begin date is converted to the same MM.dd form as the strip entries so the loop
            // below can compare them as strings.
            String liveScheduleBeginDate = getLiveIndicateDate(getArguments().getString(KEY_PARAM_LIVE_SCHEDULE_BEGIN_DATE));

            if (!TextUtils.isEmpty(dates)) {
                mDates.clear();
                // Each comma-separated piece becomes one tab and one child fragment.
                mDates.addAll(StringUtil.stringToList(dates, ","));
                mFragments = new ArrayList<>();

                int positionSel = 0;
                for (int i = 0, size = mDates.size(); i < size; i++) {
                    String indicateDate = mDates.get(i);
                    // After recreation the child manager still holds the children it added under
                    // position tags, so they are reused and no duplicate is added; newInstance
                    // runs only for missing tags.
                    Fragment restored = getChildFragmentManager().findFragmentByTag(String.valueOf(i));
                    Fragment liveScheduleFragment = restored != null ? restored : LiveScheduleFragment.newInstance(meetingId, indicateDate, playLiveScheduleId);
                    mFragments.add(liveScheduleFragment);

                    // The last matching date wins; with no match the first date, position 0, stays
                    // selected.
                    if (!TextUtils.isEmpty(liveScheduleBeginDate) && liveScheduleBeginDate.equals(indicateDate)) {
                        positionSel = i;
                    }
                }
                mPositionSel = positionSel;
                mAdapter.notifyDataSetChanged();
            }
        }

        // Runs even when no dates were given; switchFragments returns at once while mFragments is
        // null.
        switchFragments(mPositionSel);
    }

    /**
     * 获取指示器日期
     */
    public String getLiveIndicateDate(String liveScheduleBeginDate) {
        if (TextUtils.isEmpty(liveScheduleBeginDate)) {
            return "";
        }

        // A value already in the MM.DD form, such as "05.12", is returned unchanged.
        if (liveScheduleBeginDate.contains(".")) {// MM.DD
            return liveScheduleBeginDate;
        }

        // A full timestamp is reduced to month and day, e.g. month 5 and day 12 give "05.12".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd");

        String indicateDate = null;
        try {
            indicateDate = sdf.format(format.parse(liveScheduleBeginDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Returns null when parsing fails, which the caller's TextUtils.isEmpty check treats as no
        // date.
        return indicateDate;
    }

    private void switchFragments(int position) {
        // Nothing can be switched before init has built the children.
        if (mFragments == null)
            return;

        //开启事物，替换fragment
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        //隐藏所有fragment
        hideFragments(fragmentTransaction);

        // The position comes from the strip, which has one tab per child, so it indexes mFragments
        // directly.
        Fragment fragment = mFragments.get(position);
        if (fragment.isAdded()) {
            fragmentTransaction.show(fragment);
        } else {
            //判断fragment是否添加，若没有，则添加到FrameLayout中
            fragmentTransaction.add(R.id.fl_live, fragment, String.valueOf(position));
        }
        // commit schedules the transaction to run later on the main thread rather than at once.
        fragmentTransaction.commit();
    }

    private void hideFragments(FragmentTransaction fragmentTransaction) {
        for (Fragment fragment : mFragments) {
            // Only children already in the manager can be hidden; the others have not been added
            // yet.
            if (fragment.isAdded()) {
                fragmentTransaction.hide(fragment);
            }
        }
    }

    /**
     * 播放
     */
    public void setPlaying(String id, boolean pause) {
        if (mFragments == null)
            return;
        // Hidden days are updated too; a child that has not run init yet drops the call through
        // its own isInit check.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof LiveScheduleFragment) {
                ((LiveScheduleFragment) fragment).setPlaying(id, pause);
            }
        }
    }

    /**
     * 直播中
     */
    public void setLiving(String id) {
        if (mFragments == null)
            return;
        for (Fragment fragment : mFragments) {
            // Same forwarding as setPlaying, so every day's rows share one live ID.
            if (fragment instanceof LiveScheduleFragment) {
                ((LiveScheduleFragment) fragment).setLiving(id);
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_live_schedules;

    }
}
