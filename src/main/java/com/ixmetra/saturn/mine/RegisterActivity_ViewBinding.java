/*
 * Binds RegisterActivity's three EditTexts and its code TextView from a root view. It routes
 * clicks on tv_code, btn_register and tv_prompt_code through debouncing listeners to
 * onViewClicked. unbind nulls the fields and removes the listeners, and it may run only once.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0907c3;

  private View view7f0900cb;

  private View view7f090850;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // tv_code is both a bound field and a click target. It is looked up once as a View, then
    // castView stores the same instance as a TextView in mTvCode, and view7f0907c3 keeps it so
    // unbind can detach its listener.
    view7f0907c3 = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view7f0907c3, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view7f0907c3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f0900cb = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view7f0900cb.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view7f090850 = Utils.findRequiredView(source, R.id.tv_prompt_code, "method 'onViewClicked'");
    view7f090850.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;
    target.mEtCode = null;
    target.mTvCode = null;

    // Each stored view loses its listener, so none of them keeps the activity reachable through
    // its listener.
    view7f0907c3.setOnClickListener(null);
    view7f0907c3 = null;
    view7f0900cb.setOnClickListener(null);
    view7f0900cb = null;
    view7f090850.setOnClickListener(null);
    view7f090850 = null;
  }
}
