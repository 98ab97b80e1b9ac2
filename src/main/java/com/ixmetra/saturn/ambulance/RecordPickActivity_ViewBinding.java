/*
 * Connects RecordPickActivity to its layout. The constructor finds five views by id, stores them
 * in the activity's fields, and sets click listeners on the cancel and ensure views that both call
 * onViewClicked. unbind undoes this so the activity no longer holds views or listeners, and it may
 * run only once.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class RecordPickActivity_ViewBinding implements Unbinder {
    private RecordPickActivity target;

    private View cancelView;
    private View ensureView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public RecordPickActivity_ViewBinding(RecordPickActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public RecordPickActivity_ViewBinding(final RecordPickActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout lacking any of these ids fails here at binding time.
        target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
        target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.llUpDown = Utils.findRequiredViewAsType(source, R.id.ll_up_down, "field 'llUpDown'", LinearLayout.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        cancelView = view;
        // The debouncing listener ignores further clicks until its reset has been posted, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
        ensureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared first, so a second call throws
        // IllegalStateException.
        RecordPickActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mLv = null;
        target.ivUp = null;
        target.ivDown = null;
        target.llUpDown = null;
        target.mEtEmail = null;
        // The listeners are removed because the anonymous classes capture the activity, which the
        // views would otherwise keep alive.
        cancelView.setOnClickListener(null);
        cancelView = null;
        ensureView.setOnClickListener(null);
        ensureView = null;
    }
}
