/*
 * Connects LlGmzyItemEdit's annotated fields and its onClick method to views found under a source
 * view, and undoes that link in unbind. The constructor looks up each view by id, casts it to its
 * field's type and stores it in the target. Eight clickable rows each get a
 * DebouncingOnClickListener that forwards to target.onClick, and these eight views are also kept
 * here so unbind can detach exactly those listeners. unbind may run only once, because it clears
 * target first, so a second call throws.
 */
package com.ixmetra.saturn.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class LlGmzyItemEdit_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind treats null as the already-cleared mark.
     */
    private LlGmzyItemEdit target;

    /**
     * Each field holds a row that received a click listener here, as assigned in the constructor.
     * For example, view7f0904a3 holds the R.id.ll_narrow_level row and view7f0904a2 holds the
     * R.id.ll_name row.
     */
    private View view7f0904a3;
    private View view7f0904c8;
    private View view7f09048b;
    private View view7f0903f6;
    private View view7f09051a;
    private View view7f0903fd;
    private View view7f0903ff;
    private View view7f0904a2;

    /**
     * Uses the target itself as the view to search. This fits LlGmzyItemEdit, which inflates its
     * layout into itself before ButterKnife.bind(this).
     */
    public LlGmzyItemEdit_ViewBinding(LlGmzyItemEdit target) {
        this(target, target);
    }

    /**
     * Lookups go through findRequiredView and findRequiredViewAsType. These throw, with the quoted
     * field or method text in the message, when an id is missing or its view has the wrong type. A
     * layout that drops or retypes one of these ids therefore fails here instead of leaving a null
     * field.
     */
    public LlGmzyItemEdit_ViewBinding(final LlGmzyItemEdit target, View source) {
        this.target = target;

        View view;
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // Found without a cast, matching the plain View type of mIvArrow.
        target.mIvArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
        target.mEtNarrowLevel = Utils.findRequiredViewAsType(source, R.id.et_narrow_level, "field 'mEtNarrowLevel'", EditTextDiffer.class);
        target.mEtPreoperativeTimiLevel = Utils.findRequiredViewAsType(source, R.id.et_preoperative_timi_level, "field 'mEtPreoperativeTimiLevel'", EditTextDiffer.class);
        target.mWlBracketThrombus = Utils.findRequiredViewAsType(source, R.id.wl_bracket_thrombus, "field 'mWlBracketThrombus'", WhetherLayout.class);
        target.mWlBranchingSick = Utils.findRequiredViewAsType(source, R.id.wl_branching_sick, "field 'mWlBranchingSick'", WhetherLayout.class);
        target.mWlCto = Utils.findRequiredViewAsType(source, R.id.wl_cto, "field 'mWlCto'", WhetherLayout.class);
        target.mWlCaSick = Utils.findRequiredViewAsType(source, R.id.wl_ca_sick, "field 'mWlCaSick'", WhetherLayout.class);
        target.mWlCriminalSick = Utils.findRequiredViewAsType(source, R.id.wl_criminal_sick, "field 'mWlCriminalSick'", WhetherLayout.class);
        target.mWlPci = Utils.findRequiredViewAsType(source, R.id.wl_pci, "field 'mWlPci'", WhetherLayout.class);
        target.mEtIntraoperativeHandle = Utils.findRequiredViewAsType(source, R.id.et_intraoperative_handle, "field 'mEtIntraoperativeHandle'", EditTextDiffer.class);
        target.mEtBalloonExpansionTime = Utils.findRequiredViewAsType(source, R.id.et_balloon_expansion_time, "field 'mEtBalloonExpansionTime'", EditTextDiffer.class);
        target.mEtTimi = Utils.findRequiredViewAsType(source, R.id.et_timi, "field 'mEtTimi'", EditTextDiffer.class);
        target.mEtBracketNum = Utils.findRequiredViewAsType(source, R.id.et_bracket_num, "field 'mEtBracketNum'", EditTextDiffer.class);
        target.mEtBraketType = Utils.findRequiredViewAsType(source, R.id.et_braket_type, "field 'mEtBraketType'", EditTextDiffer.class);
        // A row that is both a field and a click target is found once as a View and then cast.
        // This way the listener goes on the same instance that the field holds.
        view = Utils.findRequiredView(source, R.id.ll_narrow_level, "field 'mLlNarrowLevel' and method 'onClick'");
        target.mLlNarrowLevel = Utils.castView(view, R.id.ll_narrow_level, "field 'mLlNarrowLevel'", LinearLayout.class);
        view7f0904a3 = view;
        // DebouncingOnClickListener ignores clicks while a prior debounced click is being handled
        // and re-enables on a later main-thread post. A quick double tap on a row therefore opens
        // one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_preoperative_timi_level, "field 'mLlPreoperativeTimiLevel' and method 'onClick'");
        target.mLlPreoperativeTimiLevel = Utils.castView(view, R.id.ll_preoperative_timi_level, "field 'mLlPreoperativeTimiLevel'", LinearLayout.class);
        view7f0904c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These six rows are missing from the @OnClick list, so they are only assigned. They get
        // no listener and no entry among the view fields.
        target.mLlBracketThrombus = Utils.findRequiredViewAsType(source, R.id.ll_bracket_thrombus, "field 'mLlBracketThrombus'", LinearLayout.class);
        target.mLlBranchingSick = Utils.findRequiredViewAsType(source, R.id.ll_branching_sick, "field 'mLlBranchingSick'", LinearLayout.class);
        target.mLlCto = Utils.findRequiredViewAsType(source, R.id.ll_cto, "field 'mLlCto'", LinearLayout.class);
        target.mLlCaSick = Utils.findRequiredViewAsType(source, R.id.ll_ca_sick, "field 'mLlCaSick'", LinearLayout.class);
        target.mLlCriminalSick = Utils.findRequiredViewAsType(source, R.id.ll_criminal_sick, "field 'mLlCriminalSick'", LinearLayout.class);
        target.mLlPci = Utils.findRequiredViewAsType(source, R.id.ll_pci, "field 'mLlPci'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_intraoperative_handle, "field 'mLlIntraoperativeHandle' and method 'onClick'");
        target.mLlIntraoperativeHandle = Utils.castView(view, R.id.ll_intraoperative_handle, "field 'mLlIntraoperativeHandle'", LinearLayout.class);
        view7f09048b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balloon_expansion_time, "field 'mLlBalloonExpansionTime' and method 'onClick'");
        target.mLlBalloonExpansionTime = Utils.castView(view, R.id.ll_balloon_expansion_time, "field 'mLlBalloonExpansionTime'", LinearLayout.class);
        view7f0903f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_timi, "field 'mLlTimi' and method 'onClick'");
        target.mLlTimi = Utils.castView(view, R.id.ll_timi, "field 'mLlTimi'", LinearLayout.class);
        view7f09051a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bracket_num, "field 'mLlBracketNum' and method 'onClick'");
        target.mLlBracketNum = Utils.castView(view, R.id.ll_bracket_num, "field 'mLlBracketNum'", LinearLayout.class);
        view7f0903fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_braket_type, "field 'mLlBraketType' and method 'onClick'");
        target.mLlBraketType = Utils.castView(view, R.id.ll_braket_type, "field 'mLlBraketType'", LinearLayout.class);
        view7f0903ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_name has no field in the target and only a click handler, so view7f0904a2 is its only
        // reference here.
        view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
        view7f0904a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Copying target to a local and nulling the field before any clearing makes a second unbind
     * throw IllegalStateException rather than touching views again.
     */
    @Override
    public void unbind() {
        LlGmzyItemEdit target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the target's bound fields are null again, so target code must not use
        // them after unbind.
        target.mTvName = null;
        target.mIvArrow = null;
        target.mEtNarrowLevel = null;
        target.mEtPreoperativeTimiLevel = null;
        target.mWlBracketThrombus = null;
        target.mWlBranchingSick = null;
        target.mWlCto = null;
        target.mWlCaSick = null;
        target.mWlCriminalSick = null;
        target.mWlPci = null;
        target.mEtIntraoperativeHandle = null;
        target.mEtBalloonExpansionTime = null;
        target.mEtTimi = null;
        target.mEtBracketNum = null;
        target.mEtBraketType = null;
        target.mLlNarrowLevel = null;
        target.mLlPreoperativeTimiLevel = null;
        target.mLlBracketThrombus = null;
        target.mLlBranchingSick = null;
        target.mLlCto = null;
        target.mLlCaSick = null;
        target.mLlCriminalSick = null;
        target.mLlPci = null;
        target.mLlIntraoperativeHandle = null;
        target.mLlBalloonExpansionTime = null;
        target.mLlTimi = null;
        target.mLlBracketNum = null;
        target.mLlBraketType = null;

        // Listeners are removed from the same instances recorded in the constructor. Each pair
        // affects only its own view, so the order of the pairs does not matter.
        view7f0904a3.setOnClickListener(null);
        view7f0904a3 = null;
        view7f0904c8.setOnClickListener(null);
        view7f0904c8 = null;
        view7f09048b.setOnClickListener(null);
        view7f09048b = null;
        view7f0903f6.setOnClickListener(null);
        view7f0903f6 = null;
        view7f09051a.setOnClickListener(null);
        view7f09051a = null;
        view7f0903fd.setOnClickListener(null);
        view7f0903fd = null;
        view7f0903ff.setOnClickListener(null);
        view7f0903ff = null;
        view7f0904a2.setOnClickListener(null);
        view7f0904a2 = null;
    }
}
