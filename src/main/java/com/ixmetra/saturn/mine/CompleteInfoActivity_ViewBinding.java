/*
 * Connects CompleteInfoActivity's fields and click handling to an inflated view tree. The
 * constructor looks up 22 views by id and writes them into the activity's fields. It then finds 11
 * clickable views and gives each a debounced listener that forwards the clicked view to
 * target.onViewClicked. Each of those 11 views is kept in its own field so unbind can later detach
 * its listener. unbind reverses both steps and may run only once per binding.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.CircleImageView;

public class CompleteInfoActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private CompleteInfoActivity target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners; each is
     * assigned once in the constructor.
     */
    private View view7f0903ed;
    private View view7f09067c;
    private View view7f090485;
    private View view7f090447;
    private View view7f0904cb;
    private View view7f0904c5;
    private View view7f0900c0;
    private View view7f090412;
    private View view7f090446;
    private View view7f0904ca;
    private View view7f0904c3;

    /**
     * Binds against the window's decor view, so the whole activity layout is searched. The content
     * view must already be set, or the required lookups fail.
     */
    public CompleteInfoActivity_ViewBinding(CompleteInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. ButterKnife's Utils throws an IllegalStateException naming
     * the quoted field or method when an id is missing or, for typed lookups, when the view has
     * the wrong class, so the layout must contain all these ids.
     */
    public CompleteInfoActivity_ViewBinding(final CompleteInfoActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view before it is stored in its own field.
        View view;
        target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
        target.mTvNamePrompt = Utils.findRequiredViewAsType(source, R.id.tv_name_prompt, "field 'mTvNamePrompt'", TextView.class);
        target.mTvNamePrompt2 = Utils.findRequiredViewAsType(source, R.id.tv_name_prompt2, "field 'mTvNamePrompt2'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // Kept as a plain View with no type check, unlike the TextView lookups around it.
        target.mLlDoctorInput = Utils.findRequiredView(source, R.id.ll_doctor_input, "field 'mLlDoctorInput'");
        target.mTvHospitalPrompt = Utils.findRequiredViewAsType(source, R.id.tv_hospital_prompt, "field 'mTvHospitalPrompt'", TextView.class);
        target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
        target.mTvDeptPromptDoctor = Utils.findRequiredViewAsType(source, R.id.tv_dept_prompt_doctor, "field 'mTvDeptPromptDoctor'", TextView.class);
        target.mTvDeptDoctor = Utils.findRequiredViewAsType(source, R.id.tv_dept_doctor, "field 'mTvDeptDoctor'", TextView.class);
        target.mTvProfessionPromptDoctor = Utils.findRequiredViewAsType(source, R.id.tv_profession_prompt_doctor, "field 'mTvProfessionPromptDoctor'", TextView.class);
        target.mTvProfessionDoctor = Utils.findRequiredViewAsType(source, R.id.tv_profession_doctor, "field 'mTvProfessionDoctor'", TextView.class);
        target.mTvPhonePromptDoctor = Utils.findRequiredViewAsType(source, R.id.tv_phone_prompt_doctor, "field 'mTvPhonePromptDoctor'", TextView.class);
        target.mTvPhoneDoctor = Utils.findRequiredViewAsType(source, R.id.tv_phone_doctor, "field 'mTvPhoneDoctor'", TextView.class);
        target.mLlMedicalPratitionerInput = Utils.findRequiredView(source, R.id.ll_medical_pratitioner_input, "field 'mLlMedicalPratitionerInput'");
        target.mTvCompanyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_company_prompt, "field 'mTvCompanyPrompt'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvDeptPrompt = Utils.findRequiredViewAsType(source, R.id.tv_dept_prompt, "field 'mTvDeptPrompt'", TextView.class);
        target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
        target.mTvProfessionPrompt = Utils.findRequiredViewAsType(source, R.id.tv_profession_prompt, "field 'mTvProfessionPrompt'", TextView.class);
        target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
        target.mTvPhonePrompt = Utils.findRequiredViewAsType(source, R.id.tv_phone_prompt, "field 'mTvPhonePrompt'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
        // From here each clickable view is looked up, remembered for unbind and given its own
        // listener. All eleven forward to the same onViewClicked, which must tell them apart by
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
        view7f0903ed = view;
        // The debouncing listener ignores a tap that arrives while an earlier debounced tap is
        // still pending re-enable, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
        view7f09067c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_hospital, "method 'onViewClicked'");
        view7f090485 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dept_doctor, "method 'onViewClicked'");
        view7f090447 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profession_doctor, "method 'onViewClicked'");
        view7f0904cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_doctor, "method 'onViewClicked'");
        view7f0904c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The commit button goes to the same onViewClicked as the rows; only its id distinguishes
        // it there.
        view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
        view7f0900c0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_company, "method 'onViewClicked'");
        view7f090412 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dept, "method 'onViewClicked'");
        view7f090446 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_profession, "method 'onViewClicked'");
        view7f0904ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone, "method 'onViewClicked'");
        view7f0904c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is reset, so the activity's fields can still
        // be nulled below.
        CompleteInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields makes a later access after unbind fail with a
        // NullPointerException rather than reach stale views.
        target.mCivAvatar = null;
        target.mTvNamePrompt = null;
        target.mTvNamePrompt2 = null;
        target.mTvName = null;
        target.mLlDoctorInput = null;
        target.mTvHospitalPrompt = null;
        target.mTvHospital = null;
        target.mTvDeptPromptDoctor = null;
        target.mTvDeptDoctor = null;
        target.mTvProfessionPromptDoctor = null;
        target.mTvProfessionDoctor = null;
        target.mTvPhonePromptDoctor = null;
        target.mTvPhoneDoctor = null;
        target.mLlMedicalPratitionerInput = null;
        target.mTvCompanyPrompt = null;
        target.mTvCompany = null;
        target.mTvDeptPrompt = null;
        target.mTvDept = null;
        target.mTvProfessionPrompt = null;
        target.mTvProfession = null;
        target.mTvPhonePrompt = null;
        target.mTvPhone = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so
        // views that outlive the binding do not keep it reachable. The stored field is cleared
        // right after.
        view7f0903ed.setOnClickListener(null);
        view7f0903ed = null;
        view7f09067c.setOnClickListener(null);
        view7f09067c = null;
        view7f090485.setOnClickListener(null);
        view7f090485 = null;
        view7f090447.setOnClickListener(null);
        view7f090447 = null;
        view7f0904cb.setOnClickListener(null);
        view7f0904cb = null;
        view7f0904c5.setOnClickListener(null);
        view7f0904c5 = null;
        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
        view7f090412.setOnClickListener(null);
        view7f090412 = null;
        view7f090446.setOnClickListener(null);
        view7f090446 = null;
        view7f0904ca.setOnClickListener(null);
        view7f0904ca = null;
        view7f0904c3.setOnClickListener(null);
        view7f0904c3 = null;
    }
}
