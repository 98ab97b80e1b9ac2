/*
 * Connects WarningActivity's annotated fields and click handler to the views under a root view.
 * The constructor looks up each view by id, casts it to its field's type and stores it in the
 * activity. It also attaches debouncing listeners that forward clicks on the image frame, the
 * cancel icon and the confirm button to the activity's onClick. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ixmetra.saturn.chest;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.PickItemLayout;
import com.ixmetra.saturn.widget.WhetherLayout;

public class WarningActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; it becomes null after unbind, which is
   * how a second call is detected.
   */
  private WarningActivity target;

  /**
   * Each view that received a listener is kept here so that unbind can detach it; flWnEcgsView is
   * the same view that mFlWnEcgs holds.
   */
  private View flWnEcgsView;
  private View ivCancelView;
  private View btnEnsureView;

  public WarningActivity_ViewBinding(WarningActivity target) {
    // The activity window's decor view serves as the search root, so ids are looked up across the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public WarningActivity_ViewBinding(final WarningActivity target, View source) {
    this.target = target;

    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    target.mLlPatientInfoEdit = Utils.findRequiredViewAsType(source, R.id.ll_patient_info_edit, "field 'mLlPatientInfoEdit'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditTextDiffer.class);
    target.mWlGender = Utils.findRequiredViewAsType(source, R.id.wl_gender, "field 'mWlGender'", WhetherLayout.class);
    target.mPickItemLayoutWnSymptom = Utils.findRequiredViewAsType(source, R.id.pick_item_layout_wn_symptom, "field 'mPickItemLayoutWnSymptom'", PickItemLayout.class);
    target.mPickItemLayoutWnSymptomDetail = Utils.findRequiredViewAsType(source, R.id.pick_item_layout_wn_symptom_detail, "field 'mPickItemLayoutWnSymptomDetail'", PickItemLayout.class);
    View view;
    // One lookup serves both the field and the click listener; the description text names both
    // uses in the exception thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.fl_wn_ecgs, "field 'mFlWnEcgs' and method 'onClick'");
    target.mFlWnEcgs = Utils.castView(view, R.id.fl_wn_ecgs, "field 'mFlWnEcgs'", FrameLayout.class);
    flWnEcgsView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so fast repeated
    // taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mIvWnEcgs = Utils.findRequiredViewAsType(source, R.id.iv_wn_ecgs, "field 'mIvWnEcgs'", ImageView.class);
    target.mLlWnDiagnosisCode = Utils.findRequiredViewAsType(source, R.id.ll_wn_diagnosis_code, "field 'mLlWnDiagnosisCode'", LinearLayout.class);
    target.mPickItemLayoutWnDiagnosisCode = Utils.findRequiredViewAsType(source, R.id.pick_item_layout_wn_diagnosis_code, "field 'mPickItemLayoutWnDiagnosisCode'", PickItemLayout.class);
    target.mPickItemLayoutWnQuick = Utils.findRequiredViewAsType(source, R.id.pick_item_layout_wn_quick, "field 'mPickItemLayoutWnQuick'", PickItemLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WarningActivity target = this.target;
    // A second unbind throws instead of running on bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPatientInfo = null;
    target.mLlPatientInfoEdit = null;
    target.mEtName = null;
    target.mWlGender = null;
    target.mPickItemLayoutWnSymptom = null;
    target.mPickItemLayoutWnSymptomDetail = null;
    target.mFlWnEcgs = null;
    target.mIvWnEcgs = null;
    target.mLlWnDiagnosisCode = null;
    target.mPickItemLayoutWnDiagnosisCode = null;
    target.mPickItemLayoutWnQuick = null;

    // Removing the listeners drops their references to the activity held through these views.
    flWnEcgsView.setOnClickListener(null);
    flWnEcgsView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
