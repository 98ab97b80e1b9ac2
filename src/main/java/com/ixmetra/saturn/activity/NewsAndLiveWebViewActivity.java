package com.ixmetra.saturn.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.eventbus.EventNewsAndLiveActivity;
import com.ixmetra.saturn.live.LiveActivityListener;
import com.ixmetra.saturn.live.fragment.LiveDiscussFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Web page of a news item, a meeting or an ad (builder extras ID and TYPE NEWS/MEETING/AD). A
 * meeting also shows its discussion under the page. As the host of the meeting fragments it plays
 * the address a schedule item hands to start(...) in the page.
 */
public class NewsAndLiveWebViewActivity extends SimpleWebViewActivity implements LiveActivityListener {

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
        findViewById(R.id.fl_live_discuss).setVisibility(isMeeting ? View.VISIBLE : View.GONE);
        if (isMeeting && savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_live_discuss, LiveDiscussFragment.newInstance(mNewsOrMeetingId))
                    .commit();
        }
    }

    @Override
    public void start(boolean isLiving, String url, String scheduleId) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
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
