package com.ixmetra.saturn.activity;

import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.eventbus.EventMapActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The ambulance map page opened from a consultation. It closes when the consultation ends
 * (EventMapActivity "CLOSE").
 */
public class MapActivity extends SimpleWebViewActivity {

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMapActivity event) {
        if ("CLOSE".equals(event.getKeyEvent())) {
            finish();
        }
    }
}
