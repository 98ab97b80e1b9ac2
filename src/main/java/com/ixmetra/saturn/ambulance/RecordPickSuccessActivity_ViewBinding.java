/*
 * Binds RecordPickSuccessActivity's cancel icon. The constructor sets a debounced click listener
 * that calls onViewClicked, and unbind, allowed only once, removes it.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class RecordPickSuccessActivity_ViewBinding implements Unbinder {
    private RecordPickSuccessActivity target;

    private View cancelView;

    public RecordPickSuccessActivity_ViewBinding(RecordPickSuccessActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * No view is stored on the activity, so unbind has only this one listener and the target
     * reference to clear.
     */
    public RecordPickSuccessActivity_ViewBinding(final RecordPickSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target marks the binding as spent, so a later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
