/*
 * Binds the RecyclerView of a TimeActivity layout into its mRv field and clears that field on
 * unbind(), which may be called only once.
 */
package com.ixmetra.saturn.chest;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class TimeActivity_ViewBinding implements Unbinder {
    private TimeActivity target;

    /**
     * Searches the window's decor view, so the activity's layout must already be set.
     */
    public TimeActivity_ViewBinding(TimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TimeActivity_ViewBinding(TimeActivity target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        TimeActivity target = this.target;
        // A second unbind() finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRv = null;
    }

}
