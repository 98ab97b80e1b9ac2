/*
 * Lets a PersonAuditActivity use its views without doing its own lookups. The constructor assigns
 * the activity's fields from the given root and attaches debouncing listeners. The two clickable
 * views are kept here so that unbind, which may run only once, can detach their listeners and null
 * every field.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

/**
 * Binds the status image, the prompt, the call button and the edit button (tv_back). Both buttons
 * also send their clicks to onViewClicked.
 */
public class PersonAuditActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated call is detected and rejected.
   */
  private PersonAuditActivity target;

  /**
   * This field and the next hold the btn_call and tv_back views, kept only so unbind can remove
   * their listeners.
   */
  private View view7f0900be;

  private View view7f0907ad;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public PersonAuditActivity_ViewBinding(PersonAuditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonAuditActivity_ViewBinding(final PersonAuditActivity target, View source) {
    this.target = target;

    View view;
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvPrompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'mTvPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mBtnCall' and method 'onViewClicked'");
    target.mBtnCall = Utils.castView(view, R.id.btn_call, "field 'mBtnCall'", Button.class);
    view7f0900be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mBtnEdit' and method 'onViewClicked'");
    // The view with id tv_back must be a Button or a subclass of it, or castView throws
    // IllegalStateException naming mBtnEdit.
    target.mBtnEdit = Utils.castView(view, R.id.tv_back, "field 'mBtnEdit'", Button.class);
    view7f0907ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonAuditActivity target = this.target;
    // Because target is read into a local before this.target is nulled, a second call throws here
    // rather than failing later on views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStatus = null;
    target.mTvPrompt = null;
    target.mBtnCall = null;
    target.mBtnEdit = null;

    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
    view7f0907ad.setOnClickListener(null);
    view7f0907ad = null;
  }
}
