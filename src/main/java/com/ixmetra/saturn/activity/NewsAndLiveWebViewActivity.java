package com.ixmetra.saturn.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.eventbus.EventNewsAndLiveActivity;
import com.ixmetra.saturn.live.LiveActivityListener;
import com.ixmetra.saturn.live.entity.LiveBean;
import com.ixmetra.saturn.live.entity.LiveScheduleBean;
import com.ixmetra.saturn.live.entity.LiveScheduleEntity;
import com.ixmetra.saturn.live.fragment.LiveDiscussFragment;
import com.ixmetra.saturn.live.fragment.LiveIntroFragment;
import com.ixmetra.saturn.live.fragment.LiveSchedulesFragment;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.StringUtil;

import java.util.LinkedHashSet;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Web page of a news item, a meeting or an ad (builder extras ID and TYPE NEWS/MEETING/AD). Under
 * a meeting's page, tabs show its intro pictures (the share image URLs, comma-separated), its
 * schedule by day (days from the meeting's schedule list; the living item's day first) and its
 * discussion. As the host of the meeting fragments it plays the address a schedule item hands to
 * start(...) in the page.
 */
public class NewsAndLiveWebViewActivity extends SimpleWebViewActivity implements LiveActivityListener {

    private static final int[] TABS = {R.id.tv_live_intro, R.id.tv_live_schedules, R.id.tv_live_discuss};
    private static final int[] FRAMES = {R.id.fl_live_intro, R.id.fl_live_schedules, R.id.fl_live_discuss};

    /** Opens a meeting's page from the server, the way the banner opens an ad; its poster is the intro picture. */
    public static void startMeeting(Context context, LiveBean bean) {
        SimpleWebView.Builder(context)
                .setUrl(bean.getUrl())
                .setTitleVisible(false)
                .setShareVisible(true)
                .setShareTitle(bean.getTitle())
                .setShareImageUrl(bean.getPoster())
                .setNewsOrMeetingId(bean.getId())
                .setNewsOrMeetingType(TYPE_MEETING)
                .startActivity(NewsAndLiveWebViewActivity.class);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_news_and_live_web_view;
    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean isMeeting = TYPE_MEETING.equals(mNewsOrMeetingType) && !TextUtils.isEmpty(mNewsOrMeetingId);
        findViewById(R.id.ll_live).setVisibility(isMeeting ? View.VISIBLE : View.GONE);
        if (!isMeeting) {
            return;
        }
        for (int tab : TABS) {
            findViewById(tab).setOnClickListener(this);
        }
        switchTab(R.id.tv_live_schedules);
        if (savedInstanceState == null) {
            String pics = getIntent().getStringExtra(KEY_SHARE_IMAGE_URL);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_live_intro, LiveIntroFragment.newInstance(pics == null ? "" : pics))
                    .add(R.id.fl_live_discuss, LiveDiscussFragment.newInstance(mNewsOrMeetingId))
                    .commit();
            getScheduleDays();
        }
    }

    /**
     * The meeting's schedule on all days ("day" empty) gives the days for the day chips, and the
     * item being broadcast, whose day is shown first.
     */
    private void getScheduleDays() {
        RequestParamsMap params = new RequestParamsMap();
        params.add("meeting_id", mNewsOrMeetingId);
        params.add("day", "");
        params.add("page", 1);
        params.add("page_size", 100);
        request(HttpApi.getUrlWithHost("api/v1/normal/meeting/get_schedule_list"), params, LiveScheduleEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                LiveScheduleEntity result = (LiveScheduleEntity) response;
                if (!result.isSuccess()) {
                    showToast(result.getErrormsgByLanguage(NewsAndLiveWebViewActivity.this));
                    return;
                }
                Set<String> days = new LinkedHashSet<>();
                String livingId = "";
                String livingBeginTime = "";
                for (LiveScheduleBean bean : result.getData()) {
                    days.add(bean.getBegin_time().substring(5, 10).replace('-', '.'));// MM.dd
                    if ("2".equals(bean.getStatus()) && TextUtils.isEmpty(livingId)) {
                        livingId = bean.getId();
                        livingBeginTime = bean.getBegin_time();
                    }
                }
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_live_schedules, LiveSchedulesFragment.newInstance(mNewsOrMeetingId,
                                StringUtil.arrayToString(days, ","), livingId, livingBeginTime))
                        .commitAllowingStateLoss();
            }
        });
    }

    private void switchTab(int tabId) {
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setSelected(TABS[i] == tabId);
            findViewById(FRAMES[i]).setVisibility(TABS[i] == tabId ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        for (int tab : TABS) {
            if (v.getId() == tab) {
                switchTab(tab);
            }
        }
    }

    @Override
    public void start(boolean isLiving, String url, String scheduleId) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        Fragment schedules = getSupportFragmentManager().findFragmentById(R.id.fl_live_schedules);
        if (schedules instanceof LiveSchedulesFragment) {
            ((LiveSchedulesFragment) schedules).setPlaying(scheduleId, false);
        }
    }

    /**
     * "REFRESH" (the user logged in): reload the page with the login cookie.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventNewsAndLiveActivity event) {
        if ("REFRESH".equals(event.getKeyEvent())) {
            setCookied();
            mWebView.reload();
        }
    }
}
