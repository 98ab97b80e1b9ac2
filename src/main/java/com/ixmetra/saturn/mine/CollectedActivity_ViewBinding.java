/*
 * Finds CollectedActivity's refresh layout and RecyclerView by id and assigns them to its fields,
 * then sets those fields back to null on unbind. When only the activity is given, its decor view
 * is the search root.
 */
package com.ixmetra.saturn.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CollectedActivity_ViewBinding implements Unbinder {
  private CollectedActivity target;

  public CollectedActivity_ViewBinding(CollectedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectedActivity_ViewBinding(CollectedActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has a different type, so these fields
    // are never left null by binding.
    target.mRlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'mRlLive'", SmartRefreshLayout.class);
    target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRvLive'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectedActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLive = null;
    target.mRvLive = null;
  }
}
