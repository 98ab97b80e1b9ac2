/*
 * Connects an OldPersonInfoActivity to its layout. The constructor looks up 23 views by resource
 * id and stores them in the activity's fields, and it routes clicks on nine views to the
 * activity's single onViewClicked(View), which must tell them apart by id. Each view that gets a
 * click listener is also kept in a private field of this binder, so that unbind can detach its
 * listener later. The binder is live from construction until unbind, which clears the activity's
 * view fields and all nine listeners and may run only once.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.CircleImageView;

public class OldPersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which uses that
   * null to detect a second call.
   */
  private OldPersonInfoActivity target;

  /**
   * Holds the btn_finish view so unbind can remove its click listener. Each View field below does
   * the same for one other clickable view: ll_avatar, ll_name, ll_dept, ll_hospital,
   * ll_profession, ll_student, ll_school and ll_major.
   */
  private View view7f0900c4;

  private View view7f0903ed;

  private View view7f0904a2;

  private View view7f090446;

  private View view7f090485;

  private View view7f0904ca;

  private View view7f090504;

  private View view7f0904e4;

  private View view7f090499;

  /**
   * Uses the window's decor view as the lookup root, so it must be called after the activity's
   * content view is set; otherwise the required-view lookups throw.
   */
  public OldPersonInfoActivity_ViewBinding(OldPersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OldPersonInfoActivity_ViewBinding(final OldPersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the quoted field in
    // its message, when the id is missing from the hierarchy or the view is not of the given
    // class. In that case construction stops partway.
    target.mCivAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mTvNamePrompt = Utils.findRequiredViewAsType(source, R.id.tv_name_prompt, "field 'mTvNamePrompt'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRgSex = Utils.findRequiredViewAsType(source, R.id.rg_sex, "field 'mRgSex'", RadioGroup.class);
    target.mRbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'mRbMale'", RadioButton.class);
    target.mRbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'mRbFemale'", RadioButton.class);
    target.mRgCareer = Utils.findRequiredViewAsType(source, R.id.rg_career, "field 'mRgCareer'", RadioGroup.class);
    target.mRbWorking = Utils.findRequiredViewAsType(source, R.id.rb_working, "field 'mRbWorking'", RadioButton.class);
    target.mRbStudent = Utils.findRequiredViewAsType(source, R.id.rb_student, "field 'mRbStudent'", RadioButton.class);
    target.mLlWorking = Utils.findRequiredViewAsType(source, R.id.ll_working, "field 'mLlWorking'", LinearLayout.class);
    target.mTvHospitalPrompt = Utils.findRequiredViewAsType(source, R.id.tv_hospital_prompt, "field 'mTvHospitalPrompt'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDeptPrompt = Utils.findRequiredViewAsType(source, R.id.tv_dept_prompt, "field 'mTvDeptPrompt'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvProfessionPrompt = Utils.findRequiredViewAsType(source, R.id.tv_profession_prompt, "field 'mTvProfessionPrompt'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    // ll_student is needed both as a field and as a click source. It is found once without a type,
    // cast separately for the activity's field, and kept in a binder field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_student, "field 'mLlStudent' and method 'onViewClicked'");
    target.mLlStudent = Utils.castView(view, R.id.ll_student, "field 'mLlStudent'", LinearLayout.class);
    view7f090504 = view;
    // DebouncingOnClickListener ignores a click that arrives on any debounced view before the
    // re-enable posted after the previous click has run. So a fast double tap reaches
    // onViewClicked once. The final target parameter is captured by this anonymous class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSchoolPrompt = Utils.findRequiredViewAsType(source, R.id.tv_school_prompt, "field 'mTvSchoolPrompt'", TextView.class);
    target.mTvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'mTvSchool'", TextView.class);
    target.mTvMajorPrompt = Utils.findRequiredViewAsType(source, R.id.tv_major_prompt, "field 'mTvMajorPrompt'", TextView.class);
    target.mTvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'mTvMajor'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "field 'mBtnFinish' and method 'onViewClicked'");
    // The cast only needs the view to be a TextView or a subclass of it.
    target.mBtnFinish = Utils.castView(view, R.id.btn_finish, "field 'mBtnFinish'", TextView.class);
    view7f0900c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views are wired for clicks only. The activity has no field for them, so the
    // binder field is the only reference this code keeps.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onViewClicked'");
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital, "method 'onViewClicked'");
    view7f090485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dept, "method 'onViewClicked'");
    view7f090446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profession, "method 'onViewClicked'");
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_school, "method 'onViewClicked'");
    view7f0904e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major, "method 'onViewClicked'");
    view7f090499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the activity's fields can still be cleared after this.target
    // is set to null.
    OldPersonInfoActivity target = this.target;
    // A second unbind sees the null target and throws here, before it would reach listener fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the activity so that, after unbinding, it holds no references into
    // the layout.
    target.mCivAvatar = null;
    target.mTvPhone = null;
    target.mTvNamePrompt = null;
    target.mTvName = null;
    target.mRgSex = null;
    target.mRbMale = null;
    target.mRbFemale = null;
    target.mRgCareer = null;
    target.mRbWorking = null;
    target.mRbStudent = null;
    target.mLlWorking = null;
    target.mTvHospitalPrompt = null;
    target.mTvHospital = null;
    target.mTvDeptPrompt = null;
    target.mTvDept = null;
    target.mTvProfessionPrompt = null;
    target.mTvProfession = null;
    target.mLlStudent = null;
    target.mTvSchoolPrompt = null;
    target.mTvSchool = null;
    target.mTvMajorPrompt = null;
    target.mTvMajor = null;
    target.mBtnFinish = null;

    // Removing each listener drops that anonymous listener's reference to the activity. The binder
    // field is then nulled so the binder keeps no views either.
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
    view7f090485.setOnClickListener(null);
    view7f090485 = null;
    view7f090446.setOnClickListener(null);
    view7f090446 = null;
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
    view7f0904e4.setOnClickListener(null);
    view7f0904e4 = null;
    view7f090499.setOnClickListener(null);
    view7f090499 = null;
  }
}
