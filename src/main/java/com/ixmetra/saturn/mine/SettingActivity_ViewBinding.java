/*
 * Wires SettingActivity's views to its fields and its click handler with ButterKnife. The
 * constructor looks up each required view under a root view and stores three text views on the
 * activity. It routes clicks from six views to target.onClick through debouncing listeners, and
 * keeps each clickable view so unbind can detach it. unbind may run only once.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. A null value is how unbind detects that the
     * bindings were already cleared.
     */
    private SettingActivity target;

    private View view7f080334;
    private View view7f080259;
    private View view7f080263;
    private View view7f08023c;
    private View view7f080246;
    private View view7f0802aa;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist somewhere
        // in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with a message naming this field and method, when the id is
        // missing, instead of leaving the field null. tv_version1 is both a field and a click
        // source, so the same view is cast, stored and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_version1, "field 'mTvVersion1' and method 'onClick'");
        target.mTvVersion1 = Utils.castView(view, R.id.tv_version1, "field 'mTvVersion1'", TextView.class);
        view7f080334 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before doClick runs, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'mTvCacheSize'", TextView.class);
        target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
        // The remaining five views are only click sources, and all of them share one onClick,
        // which has to tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onClick'");
        view7f080263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onClick'");
        view7f08023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onClick'");
        view7f0802aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_language, "method 'onClick'");
        view7f080259 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
        view7f080246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws instead of returning quietly, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvVersion1 = null;
        target.mTvCacheSize = null;
        target.mTvLanguage = null;

        // Removing each listener means later clicks on these views no longer reach the released
        // activity.
        view7f080334.setOnClickListener(null);
        view7f080334 = null;
        view7f080263.setOnClickListener(null);
        view7f080263 = null;
        view7f08023c.setOnClickListener(null);
        view7f08023c = null;
        view7f0802aa.setOnClickListener(null);
        view7f0802aa = null;
        view7f080259.setOnClickListener(null);
        view7f080259 = null;
        view7f080246.setOnClickListener(null);
        view7f080246 = null;
    }
}
