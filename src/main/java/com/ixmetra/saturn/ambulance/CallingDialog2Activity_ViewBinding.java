/*
 * Connects CallingDialog2Activity's view fields and its onViewClicked handler to required views
 * found in a source view, which defaults to the window's decor view. The four text fields are
 * typed lookups. btn_call is stored as a plain View while btn_cancel is cast to Button, and
 * btn_call, btn_cancel and iv_cancel all forward debounced clicks to onViewClicked. unbind clears
 * the fields and listeners and can run only once.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class CallingDialog2Activity_ViewBinding implements Unbinder {
  private CallingDialog2Activity target;

  /**
   * Views holding click listeners, kept so unbind can remove them. iv_cancel has no matching field
   * on the activity.
   */
  private View btnCallView;
  private View btnCancelView;
  private View ivCancelView;

  public CallingDialog2Activity_ViewBinding(CallingDialog2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CallingDialog2Activity_ViewBinding(final CallingDialog2Activity target, View source) {
    this.target = target;

    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    target.mTvPromptNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_prompt_no_response, "field 'mTvPromptNoResponse'", TextView.class);
    target.mTvPromptDoctorState = Utils.findRequiredViewAsType(source, R.id.tv_prompt_doctor_state, "field 'mTvPromptDoctorState'", TextView.class);
    View view;
    // btn_call is both a field and a click target, so a single lookup serves both.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mBtnCall' and method 'onViewClicked'");
    target.mBtnCall = view;
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    // castView fails the binding if the view found for btn_cancel is not a Button.
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallingDialog2Activity target = this.target;
    // A second unbind call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHospital = null;
    target.mTvPrompt = null;
    target.mTvPromptNoResponse = null;
    target.mTvPromptDoctorState = null;
    target.mBtnCall = null;
    target.mBtnCancel = null;

    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
