/*
 * Binds the two radio buttons of a WhetherLayout by finding R.id.rb0 and R.id.rb1 inside a source
 * view, and clears both fields on unbind.
 */
package com.ixmetra.saturn.widget;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class WhetherLayout_ViewBinding implements Unbinder {
  private WhetherLayout target;

  public WhetherLayout_ViewBinding(WhetherLayout target) {
    // With no separate source, the target view itself is searched for both buttons.
    this(target, target);
  }

  public WhetherLayout_ViewBinding(WhetherLayout target, View source) {
    this.target = target;

    target.mRb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'mRb0'", RadioButton.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
  }

  @Override
  public void unbind() {
    WhetherLayout target = this.target;
    // A second unbind finds target null and throws, so bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRb0 = null;
    target.mRb1 = null;
  }
}
