/*
 * Binds SwitchModeActivity's two mode rows and two radio buttons. The rows are stored as plain
 * View fields and also act as click sources, forwarding to onViewClicked through debouncing
 * listeners. The radio buttons are only looked up and cast. unbind clears the four activity fields
 * and the two listeners, and throws if called twice.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class SwitchModeActivity_ViewBinding implements Unbinder {
    private SwitchModeActivity target;

    /**
     * unbind nulls mLlMode0 and mLlMode1 before removing the listeners, so it needs these separate
     * references to reach the rows.
     */
    private View llMode0View;
    private View llMode1View;

    public SwitchModeActivity_ViewBinding(SwitchModeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SwitchModeActivity_ViewBinding(final SwitchModeActivity target, View source) {
        this.target = target;

        View view;
        // No cast is needed because mLlMode0 is declared as View. A missing ll_mode0 throws with a
        // message naming the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_mode0, "field 'mLlMode0' and method 'onViewClicked'");
        target.mLlMode0 = view;
        llMode0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mode1, "field 'mLlMode1' and method 'onViewClicked'");
        target.mLlMode1 = view;
        llMode1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType also checks the type, so a view with id rb0 that is not a
        // RadioButton fails here.
        target.mRb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'mRb0'", RadioButton.class);
        target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    }

    @Override
    public void unbind() {
        SwitchModeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlMode0 = null;
        target.mLlMode1 = null;
        target.mRb0 = null;
        target.mRb1 = null;

        llMode0View.setOnClickListener(null);
        llMode0View = null;
        llMode1View.setOnClickListener(null);
        llMode1View = null;
    }
}
