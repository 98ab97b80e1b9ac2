/*
 * Connects PickApplyActivity to its layout by filling mRv, mLlUpDown, mIvUp and mIvDown and by
 * routing clicks on five views to onViewClicked. unbind reverses this: it nulls the activity's
 * view fields and removes every listener it added, and a second unbind call throws.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class PickApplyActivity_ViewBinding implements Unbinder {
    private PickApplyActivity target;

    /**
     * These fields keep each clickable view so unbind can remove the listener that references the
     * activity.
     */
    private View view2131297197;
    private View view2131297109;
    private View view2131297096;
    private View view2131296450;
    private View view2131298354;

    public PickApplyActivity_ViewBinding(PickApplyActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be
        // set; each required lookup fails when its id is absent.
        this(target, target.getWindow().getDecorView());
    }

    public PickApplyActivity_ViewBinding(final PickApplyActivity target, View source) {
        this.target = target;

        View view;
        // Besides finding the view, this checks that it is a ListView before assigning it to mRv.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", ListView.class);
        target.mLlUpDown = Utils.findRequiredView(source, R.id.ll_up_down, "field 'mLlUpDown'");
        // iv_up is both stored in mIvUp and given a click listener, and iv_down below is handled
        // the same way.
        view = Utils.findRequiredView(source, R.id.iv_up, "field 'mIvUp' and method 'onViewClicked'");
        target.mIvUp = view;
        view2131297197 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap on ensure or none does
        // not finish and set the result twice.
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
        // iv_cancel, btn_ensure and tv_none only receive listeners and have no activity field;
        // onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
        view2131297096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onViewClicked'");
        view2131296450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );
        view = Utils.findRequiredView(source, R.id.tv_none, "method 'onViewClicked'");
        view2131298354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.onViewClicked(p0);
                                    }
                                }
        );
    }

    @Override
    public void unbind() {
        // Makes a second unbind fail instead of running twice.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

        PickApplyActivity target = this.target;
        // Clearing target before the cleanup means any later call sees the already-cleared state.
        this.target = null;

        // Nulls the activity's view fields so it holds no views after unbind.
        target.mRv = null;
        target.mLlUpDown = null;
        target.mIvUp = null;
        target.mIvDown = null;

        // Removes each listener, because each one holds a reference to the activity.
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297109.setOnClickListener(null);
        view2131297109 = null;
        view2131297096.setOnClickListener(null);
        view2131297096 = null;
        view2131296450.setOnClickListener(null);
        view2131296450 = null;
        view2131298354.setOnClickListener(null);
        view2131298354 = null;
    }
}
