/*
 * Butter Knife binding for LlCydyItemEdit. The constructor finds the five text fields and the
 * other-drug-name container by id, casting each to its declared type, and routes clicks on the
 * name, count and time containers to target.onClick through DebouncingOnClickListener. Those three
 * containers are kept only so that unbind can detach their listeners. unbind nulls every field and
 * listener, and a second call throws IllegalStateException.
 */
package com.ixmetra.saturn.widget;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class LlCydyItemEdit_ViewBinding implements Unbinder {
    private LlCydyItemEdit target;

    private View view7f0904a2;
    private View view7f0904d0;
    private View view7f0904d1;

    public LlCydyItemEdit_ViewBinding(LlCydyItemEdit target) {
        // Using the row itself as the source matches ButterKnife.bind(this) in
        // LlCydyItemEdit.init.
        this(target, target);
    }

    public LlCydyItemEdit_ViewBinding(final LlCydyItemEdit target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditTextDiffer.class);
        target.mEtOtherDrugName = Utils.findRequiredViewAsType(source, R.id.et_other_drug_name, "field 'mEtOtherDrugName'", EditTextDiffer.class);
        target.mLlOtherDrugName = Utils.findRequiredViewAsType(source, R.id.ll_other_drug_name, "field 'mLlOtherDrugName'", LinearLayout.class);
        target.mEtDose = Utils.findRequiredViewAsType(source, R.id.et_dose, "field 'mEtDose'", EditTextDiffer.class);
        target.mEtReteCount = Utils.findRequiredViewAsType(source, R.id.et_rete_count, "field 'mEtReteCount'", EditTextDiffer.class);
        target.mEtReteTime = Utils.findRequiredViewAsType(source, R.id.et_rete_time, "field 'mEtReteTime'", EditTextDiffer.class);
        // The containers are looked up only for their clicks and are not stored on the target.
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rete_count, "method 'onClick'");
        view7f0904d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rete_time, "method 'onClick'");
        view7f0904d1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LlCydyItemEdit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call fails on the null check.
        this.target = null;

        target.mEtName = null;
        target.mEtOtherDrugName = null;
        target.mLlOtherDrugName = null;
        target.mEtDose = null;
        target.mEtReteCount = null;
        target.mEtReteTime = null;

        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
        view7f0904d0.setOnClickListener(null);
        view7f0904d0 = null;
        view7f0904d1.setOnClickListener(null);
        view7f0904d1 = null;
    }
}
