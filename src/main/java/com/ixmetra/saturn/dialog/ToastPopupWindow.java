/*
 * Popup that shows a text message centred over a parent view and hides itself after a given number
 * of seconds. The constructor inflates the layout and makes the window wrap its content, ignore
 * outside touches and take no focus. show schedules a delayed message on a handler that calls
 * dismiss when it arrives, and dismiss clears any pending message.
 */
package com.ixmetra.saturn.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixmetra.saturn.R;

/**
 * Toast 窗体
 */

public class ToastPopupWindow extends PopupWindow{
    private Context context;
    private TextView mTvToast;
    private int seconds;

    @SuppressLint("InflateParams")
    public ToastPopupWindow(Activity context, String text, int seconds){
        this.context = context;
        // Whole seconds; show converts them to milliseconds, so 3 becomes 3000.
        this.seconds = seconds;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        View popView = inflater.inflate(R.layout.popupwindow_toast, null);

        mTvToast = (TextView) popView.findViewById(R.id.tv_toast);
        mTvToast.setText(text);

        int height = context.getWindowManager().getDefaultDisplay().getHeight();
        int width = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(popView);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        // Without focus, the popup does not take key input away from the activity behind it.
        this.setFocusable(false);
        this.update();
        ColorDrawable dw = new ColorDrawable(0);
        // A transparent background leaves only the inflated layout visible.
        this.setBackgroundDrawable(dw);
    }

    public void show(View parentView){
        showAtLocation(parentView, Gravity.CENTER, 0,0);

        // handleMessage dismisses on whatever message arrives, so the code sent here does not
        // matter to it.
        mHandler.sendEmptyMessageDelayed(291,seconds*1000);

    }

    @Override
    public void dismiss() {
        if (mHandler != null) {
            // Removing pending messages stops the timer from calling dismiss again after an early
            // manual close.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    /**
     * The no-argument Handler constructor uses the looper of the thread that builds the window, so
     * the window must be built on a thread with a Looper, such as the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

}
