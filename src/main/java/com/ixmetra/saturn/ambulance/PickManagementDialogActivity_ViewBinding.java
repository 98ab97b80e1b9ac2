/*
 * Connects the annotated fields of PickManagementDialogActivity and its onViewClicked handler to
 * the views in the layout, and undoes both on unbind. The constructor looks up each required view
 * under the source root and assigns the four view fields. It then attaches a click listener to
 * each of the four clickable views, and each listener forwards to onViewClicked, where the view id
 * selects the action. unbind clears the fields and detaches those listeners, and it may run only
 * once.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class PickManagementDialogActivity_ViewBinding implements Unbinder {
    private PickManagementDialogActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener; iv_cancel and btn_ensure
     * have no field on the activity, so these are their only references.
     */
    private View view2131297197;
    private View view2131297109;
    private View view2131297096;
    private View view2131296450;

    public PickManagementDialogActivity_ViewBinding(PickManagementDialogActivity target) {
        // Uses the window's decor view as the root, so the activity's content must be set before
        // this constructor runs or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public PickManagementDialogActivity_ViewBinding(final PickManagementDialogActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the given description when the id is absent
        // from source.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", ListView.class);
        target.mLlUpDown = Utils.findRequiredView(source, R.id.ll_up_down, "field 'mLlUpDown'");
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewClicked'");
        target.mIvUp = view;
        view2131297197 = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewClicked'");
        target.mIvDown = view;
        view2131297109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view2131297096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PickManagementDialogActivity target = this.target;
        // A second unbind call throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mLlUpDown = null;
        target.mIvUp = null;
        target.mIvDown = null;

        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
    }
}
