/*
 * A title bar that inflates a back button and a title between left and right containers, then caps
 * the title's width so it stays centred beside the wider side. A Timer thread posts message 1000
 * every 500 ms to mHandler. Once the view has a nonzero width, the handler computes the cap, sets
 * mDone and cancels the timer. Detaching cancels polling and drops queued messages. A later
 * reattach restarts polling only if the cap was never applied.
 */
package com.ixmetra.saturn.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.ScreenUtils;

import java.util.Timer;
import java.util.TimerTask;

public class TitleLayout2 extends LinearLayout {
    LinearLayout llLeft;
    LinearLayout llRight;
    TextView tvTitle;
    int screenWith;
    Timer mTimer;
    boolean mDone;
    boolean mDetached;

    /**
     * The no-argument Handler runs handleMessage on the looper of the thread that built the view,
     * so the width reads and setMaxWidth run there and not on the Timer thread.
     */
    final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1000:
                    // Width stays 0 until the first layout pass, so the message is ignored and the
                    // timer keeps polling.
                    if (getWidth() != 0) {
                        int maxEdge = Math.max(llLeft.getWidth(), llRight.getWidth());
                        // Subtracting the wider side twice leaves equal room on both sides. With a
                        // screen of 1080, a left side of 200 and a right side of 150, the title
                        // gets at most 1080 - 2 * 200 = 680 px.
                        tvTitle.setMaxWidth(screenWith - maxEdge * 2);
                        mDone = true;
                        mTimer.cancel();
                    }
                    break;
            }
        }
    };

    public TitleLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.bar_title, this);
        TextView textView = findViewById(R.id.tv_back);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) getContext()).finish();
            }
        });
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llLeft = findViewById(R.id.ll_left);
        llRight = findViewById(R.id.ll_right);
        screenWith = ScreenUtils.GetScreenWidthPx(context);
        mTimer = new Timer();
        // Polls until the side containers are laid out, then limits the title width
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 1000;
                mHandler.sendMessage(message);
            }
        };
        // The first tick comes after 10 ms, then every 500 ms until cancelled.
        mTimer.schedule(mTimerTask, 10, 500);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mDetached is false on the first attach, so the constructor's timer is not duplicated. A
        // fresh Timer is needed because a cancelled Timer cannot schedule again.
        if (mDetached && !mDone) {
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(1000);
                }
            }, 10, 500);
        }
        mDetached = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mDetached = true;
        mTimer.cancel();
        // This removes a tick already queued, so the handler does not touch the layout after
        // detach.
        mHandler.removeMessages(1000);
    }


}
