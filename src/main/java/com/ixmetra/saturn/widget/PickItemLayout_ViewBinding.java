/*
 * Binds PickItemLayout's RecyclerView: the constructor finds R.id.rv in the source view and
 * assigns it to mRv, failing if it is missing or not a RecyclerView. unbind clears that reference,
 * and calling it twice throws.
 */
package com.ixmetra.saturn.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class PickItemLayout_ViewBinding implements Unbinder {
  private PickItemLayout target;

  public PickItemLayout_ViewBinding(PickItemLayout target) {
    this(target, target);
  }

  public PickItemLayout_ViewBinding(PickItemLayout target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'",
        RecyclerView.class);
  }

  @Override
  public void unbind() {
    PickItemLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
