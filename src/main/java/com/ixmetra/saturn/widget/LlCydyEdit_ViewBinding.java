/*
 * Butter Knife binding for LlCydyEdit: the constructor looks up the bar and both text views in
 * source, stores them in the target's package-visible fields, and routes clicks on both text views
 * to target.onClick through DebouncingOnClickListener. unbind clears those fields and listeners,
 * and a second call throws IllegalStateException.
 */
package com.ixmetra.saturn.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class LlCydyEdit_ViewBinding implements Unbinder {
    private LlCydyEdit target;

    /**
     * The clicked views are kept so that unbind can detach their listeners.
     */
    private View view7f0907a6;
    private View view7f0907d0;

    public LlCydyEdit_ViewBinding(LlCydyEdit target) {
        // Using the target as its own source matches ButterKnife.bind(this) after the inflate in
        // LlCydyEdit.init.
        this(target, target);
    }

    public LlCydyEdit_ViewBinding(final LlCydyEdit target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field in the message.
        target.mLlAddAndRemove = Utils.findRequiredView(source, R.id.ll_add_and_remove, "field 'mLlAddAndRemove'");
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        view7f0907a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'mTvDel' and method 'onClick'");
        target.mTvDel = Utils.castView(view, R.id.tv_del, "field 'mTvDel'", TextView.class);
        view7f0907d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LlCydyEdit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlAddAndRemove = null;
        target.mTvAdd = null;
        target.mTvDel = null;

        view7f0907a6.setOnClickListener(null);
        view7f0907a6 = null;
        view7f0907d0.setOnClickListener(null);
        view7f0907d0 = null;
    }
}
