/*
 * Binds CooperateRecordActivity's list. On construction it looks up R.id.lv into mLv and throws if
 * that view is missing. unbind sets mLv back to null and throws if called a second time.
 */
package com.ixmetra.saturn.consultation;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class CooperateRecordActivity_ViewBinding implements Unbinder {
  private CooperateRecordActivity target;

  public CooperateRecordActivity_ViewBinding(CooperateRecordActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CooperateRecordActivity_ViewBinding(CooperateRecordActivity target, View source) {
    this.target = target;

    target.mLv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLv'", ListView.class);
  }

  @Override
  public void unbind() {
    CooperateRecordActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLv = null;
  }
}
