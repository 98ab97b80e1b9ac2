/*
 * Binds PersonInfoActivity's views and click handlers from a root view, and undoes that binding
 * later. The constructor looks up each required view by id and stores it in the activity's fields.
 * It then puts debouncing click listeners on the avatar row and the audit-status row, and both
 * listeners forward to the activity's onViewClicked. unbind clears the fields and detaches the
 * listeners. It must run at most once after construction.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. unbind sets it to null, and that null marks
   * the binding as already cleared.
   */
  private PersonInfoActivity target;

  /**
   * Avatar row, kept so unbind can remove its click listener.
   */
  private View view7f0903ed;

  /**
   * Audit-status row, kept for the same reason.
   */
  private View view7f0903ec;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before this runs.
   */
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted string names the field in that error message.
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhoneRegister = Utils.findRequiredViewAsType(source, R.id.tv_phone_register, "field 'mTvPhoneRegister'", TextView.class);
    // The two input containers are bound as plain View, so no type check or cast is done for them.
    target.mLlDoctorInput = Utils.findRequiredView(source, R.id.ll_doctor_input, "field 'mLlDoctorInput'");
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDeptDoctor = Utils.findRequiredViewAsType(source, R.id.tv_dept_doctor, "field 'mTvDeptDoctor'", TextView.class);
    target.mTvProfessionDoctor = Utils.findRequiredViewAsType(source, R.id.tv_profession_doctor, "field 'mTvProfessionDoctor'", TextView.class);
    target.mTvPhoneDoctor = Utils.findRequiredViewAsType(source, R.id.tv_phone_doctor, "field 'mTvPhoneDoctor'", TextView.class);
    target.mLlMedicalPratitionerInput = Utils.findRequiredView(source, R.id.ll_medical_pratitioner_input, "field 'mLlMedicalPratitionerInput'");
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAuditStatus = Utils.findRequiredViewAsType(source, R.id.tv_audit_status, "field 'mTvAuditStatus'", TextView.class);
    view7f0903ed = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // double tap reaches onViewClicked once.
    view7f0903ed.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0903ec = Utils.findRequiredView(source, R.id.ll_audit_status, "method 'onViewClicked'");
    view7f0903ec.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind call fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvPhoneRegister = null;
    target.mLlDoctorInput = null;
    target.mTvHospital = null;
    target.mTvDeptDoctor = null;
    target.mTvProfessionDoctor = null;
    target.mTvPhoneDoctor = null;
    target.mLlMedicalPratitionerInput = null;
    target.mTvCompany = null;
    target.mTvDept = null;
    target.mTvProfession = null;
    target.mTvPhone = null;
    target.mTvAuditStatus = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous listeners.
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0903ec.setOnClickListener(null);
    view7f0903ec = null;
  }
}
