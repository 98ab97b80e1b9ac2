/*
 * Fills WhetherLayoutDrug's two radio buttons and two text fields by view id and nulls them on
 * unbind. findRequiredViewAsType throws if a view is missing or has the wrong type, and the field
 * description appears in the error. Clearing target first makes a second unbind throw
 * IllegalStateException.
 */
package com.ixmetra.saturn.widget;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class WhetherLayoutDrug_ViewBinding implements Unbinder {
  private WhetherLayoutDrug target;

  public WhetherLayoutDrug_ViewBinding(WhetherLayoutDrug target) {
    // The target view itself is used as the root searched for the ids.
    this(target, target);
  }

  public WhetherLayoutDrug_ViewBinding(WhetherLayoutDrug target, View source) {
    this.target = target;

    target.mRb0 = Utils.findRequiredViewAsType(source, R.id.rb0, "field 'mRb0'", RadioButton.class);
    target.mEt0 = Utils.findRequiredViewAsType(source, R.id.et0, "field 'mEt0'", EditTextDiffer.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RadioButton.class);
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et1, "field 'mEt1'", EditTextDiffer.class);
  }

  @Override
  public void unbind() {
    WhetherLayoutDrug target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRb0 = null;
    target.mEt0 = null;
    target.mRb1 = null;
    target.mEt1 = null;
  }
}
