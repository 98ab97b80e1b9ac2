/*
 * Connects CallingActivity's four view fields and its two click targets to the inflated layout,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * the search root. Both buttons forward to onViewClicked, which tells them apart by view id.
 */
package com.ixmetra.saturn.consultation;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class CallingActivity_ViewBinding implements Unbinder {
    private CallingActivity target;

    private View view7f09085d;
    private View view7f0907a5;

    public CallingActivity_ViewBinding(CallingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CallingActivity_ViewBinding(final CallingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
        // layout change fails at bind time rather than later.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
        target.mTvPriority = Utils.findRequiredViewAsType(source, R.id.tv_priority, "field 'mTvPriority'", TextView.class);
        target.mCardViewEmergency = Utils.findRequiredViewAsType(source, R.id.cardview_emergency, "field 'mCardViewEmergency'", CardView.class);
        view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onViewClicked'");
        view7f09085d = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on reject or
        // accept reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The button view is kept in a field so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_accept, "method 'onViewClicked'");
        view7f0907a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CallingActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvPrompt = null;
        target.mTvPriority = null;
        target.mCardViewEmergency = null;

        // Removing the listeners stops a late click from calling onViewClicked on an activity
        // whose bindings are gone.
        view7f09085d.setOnClickListener(null);
        view7f09085d = null;
        view7f0907a5.setOnClickListener(null);
        view7f0907a5 = null;
    }
}
