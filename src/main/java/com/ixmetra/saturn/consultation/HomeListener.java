/*
 * Reports Home presses to one listener. setOnHomePressedListener must come first, because it
 * creates the receiver that startWatch registers and stopWatch unregisters. The receiver reads the
 * "reason" extra and calls onHomePressed for "homekey", onHomeLongPressed for "recentapps", and
 * ignores every other reason.
 */
package com.ixmetra.saturn.consultation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/**
 * Tells when the Home key is pressed (or held for the recent-apps list) while it watches. The
 * system reports both through ACTION_CLOSE_SYSTEM_DIALOGS with a "reason" extra.
 */
public class HomeListener {

    private static final String KEY_REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";

    private final Context mContext;
    private final IntentFilter mFilter;
    private OnHomePressedListener mListener;
    private HomeReceiver mReceiver;

    public HomeListener(Context context) {
        mContext = context;
        mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
        // Until a listener is set, the receiver stays null and startWatch and stopWatch do
        // nothing.
        mReceiver = new HomeReceiver();
    }

    public void startWatch() {
        if (mReceiver != null) {
            ContextCompat.registerReceiver(mContext, mReceiver, mFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    public void stopWatch() {
        if (mReceiver != null) {
            // Call this only after startWatch on the same object, because unregistering a receiver
            // that is not registered throws IllegalArgumentException.
            mContext.unregisterReceiver(mReceiver);
        }
    }

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    private class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores any other action, and any broadcast that arrives while no listener is set.
            if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction()) || mListener == null) {
                return;
            }
            String reason = intent.getStringExtra(KEY_REASON);
            if (REASON_HOME_KEY.equals(reason)) {
                mListener.onHomePressed();
            } else if (REASON_RECENT_APPS.equals(reason)) {
                mListener.onHomeLongPressed();
            }
        }
    }
}
