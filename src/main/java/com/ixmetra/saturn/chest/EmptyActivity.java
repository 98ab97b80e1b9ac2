/*
 * Shows the patient record edit layout with no title and posts a handler message three seconds
 * after init; the handler only passes messages to the base class, and onDestroy drops anything
 * still pending.
 */
package com.ixmetra.saturn.chest;

import android.os.Handler;
import android.os.Message;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;

public class EmptyActivity extends BaseActivity {
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void init() {
        mHandler.sendEmptyMessageDelayed(291, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getLayoutResource() {
        // Reuses another screen's layout resource.
        return R.layout.activity_patient_record_edit;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }
}
