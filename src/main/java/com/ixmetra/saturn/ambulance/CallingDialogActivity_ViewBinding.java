/*
 * Connects CallingDialogActivity's annotated view fields and its click method to the inflated
 * layout, and clears them again. The constructor looks up each required view by id, casts it when
 * the field type is narrower than View, and routes clicks on both buttons to onViewClicked through
 * a debouncing listener. unbind nulls every field and detaches both listeners, and a second call
 * throws.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class CallingDialogActivity_ViewBinding implements Unbinder {
  private CallingDialogActivity target;

  /**
   * Keeps the two button views so unbind can remove their click listeners after the activity's
   * fields are cleared.
   */
  private View view2131296446;

  private View view2131296447;

  public CallingDialogActivity_ViewBinding(CallingDialogActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public CallingDialogActivity_ViewBinding(final CallingDialogActivity target, View source) {
    this.target = target;

    View view;
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    target.mTvPromptNoResponse = Utils.findRequiredViewAsType(source, R.id.tv_prompt_no_response, "field 'mTvPromptNoResponse'", TextView.class);
    target.mTvPromptDoctorState = Utils.findRequiredViewAsType(source, R.id.tv_prompt_doctor_state, "field 'mTvPromptDoctorState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mBtnCall' and method 'onViewClicked'");
    // The call button field is a plain View, so no cast is needed; the cancel button below is cast
    // to Button.
    target.mBtnCall = view;
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallingDialogActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of touching the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHospital = null;
    target.mTvPrompt = null;
    target.mTvPromptNoResponse = null;
    target.mTvPromptDoctorState = null;
    target.mBtnCall = null;
    target.mBtnCancel = null;

    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
  }
}
