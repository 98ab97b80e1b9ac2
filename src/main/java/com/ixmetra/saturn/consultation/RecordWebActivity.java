/*
 * Web page activity that reuses SimpleWebViewActivity with its own layout and hides the title bar.
 */
package com.ixmetra.saturn.consultation;

import android.os.Bundle;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.SimpleWebViewActivity;

/**
 * Description: 会诊中的病例匹配等web页
 */

public class RecordWebActivity extends SimpleWebViewActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarVisible(false);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_record_web;
    }

    /**
     * A back tap closes the activity at once, whatever page is loaded, and nothing else runs in
     * onBack.
     */
    @Override
    public void onBack(View view) {
        finish();
    }
}
