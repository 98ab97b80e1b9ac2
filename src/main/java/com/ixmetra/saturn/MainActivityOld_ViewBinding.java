/*
 * Connects MainActivityOld to its layout. The constructor finds the required content FrameLayout
 * and the seven tab views in the given root, and gives each tab a debouncing click listener that
 * forwards to onViewClicked. unbind clears the target's view field and every listener; it works
 * once, and a second call throws IllegalStateException.
 */
package com.ixmetra.saturn;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivityOld_ViewBinding implements Unbinder {
    private MainActivityOld target;

    private View view7f090484;
    private View view7f09049d;
    private View viewLlApplyRecords;
    private View viewLlConsultation;
    private View viewLlApplyCreate;
    private View viewLlCenterMap;
    private View viewLlLive;

    public MainActivityOld_ViewBinding(MainActivityOld target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivityOld_ViewBinding(final MainActivityOld target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when the id is absent from the layout, quoting the given
        // description in the message.
        target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_home, "method 'onViewClicked'");
        // Each tab view is kept in a field only so unbind can remove its listener later.
        view7f090484 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_records, "method 'onViewClicked'");
        viewLlApplyRecords = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_consultation, "method 'onViewClicked'");
        viewLlConsultation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_apply_create, "method 'onViewClicked'");
        viewLlApplyCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_center_map, "method 'onViewClicked'");
        viewLlCenterMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_live, "method 'onViewClicked'");
        viewLlLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onViewClicked'");
        view7f09049d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivityOld target = this.target;
        // Nulling target first makes any second unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlContent = null;

        // Removing each listener drops its reference to the activity, so the views no longer keep
        // it reachable.
        view7f090484.setOnClickListener(null);
        view7f090484 = null;
        view7f09049d.setOnClickListener(null);
        view7f09049d = null;
        viewLlApplyRecords.setOnClickListener(null);
        viewLlApplyRecords = null;
        viewLlConsultation.setOnClickListener(null);
        viewLlConsultation = null;
        viewLlApplyCreate.setOnClickListener(null);
        viewLlApplyCreate = null;
        viewLlCenterMap.setOnClickListener(null);
        viewLlCenterMap = null;
        viewLlLive.setOnClickListener(null);
        viewLlLive = null;
    }
}
