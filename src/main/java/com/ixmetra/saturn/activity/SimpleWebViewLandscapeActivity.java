/*
 * Shows the same web page as SimpleWebViewActivity, locked to landscape.
 */
package com.ixmetra.saturn.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.ixmetra.saturn.base.SimpleWebViewActivity;

/**
 * SimpleWebViewActivity shown in landscape.
 */
public class SimpleWebViewLandscapeActivity extends SimpleWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is requested before super.onCreate, so the parent's setup runs with
        // landscape already set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }
}
