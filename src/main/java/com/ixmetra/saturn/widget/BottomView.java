/*
 * Footer for the tkrefreshlayout pull-to-refresh layout that only supplies a view: getView
 * inflates view_bottom, and the pull, release, animation and finish callbacks are empty, so the
 * footer never reacts to them.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.ixmetra.saturn.R;
import com.lcodecore.tkrefreshlayout.IBottomView;

public class BottomView extends View implements IBottomView {
    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View getView() {
        // Inflates a new, unattached view on each call; with a null root, the layout params
        // declared on the layout's root are not applied here.
        return LayoutInflater.from(getContext()).inflate(R.layout.view_bottom, null);
    }

    @Override
    public void startAnim(float maxBottomHeight, float currentBottomHeight) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onPullingUp(float fraction, float maxBottomHeight, float currentBottomHeight) {

    }

    @Override
    public void onPullReleasing(float fraction, float maxBottomHeight, float currentBottomHeight) {

    }

    @Override
    public void onFinish() {

    }
}
