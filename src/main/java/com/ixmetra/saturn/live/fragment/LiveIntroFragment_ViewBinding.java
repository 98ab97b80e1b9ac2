/*
 * Assigns LiveIntroFragment's container and its list of three image views from the inflated
 * layout, and clears them on unbind. mIvs is built in the order iv1, iv2, iv3, so list indices 0
 * to 2 match those ids.
 */
package com.ixmetra.saturn.live.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class LiveIntroFragment_ViewBinding implements Unbinder {
  private LiveIntroFragment target;

  public LiveIntroFragment_ViewBinding(LiveIntroFragment target, View source) {
    this.target = target;

    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
    target.mIvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.iv1, "field 'mIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv2, "field 'mIvs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.iv3, "field 'mIvs'", ImageView.class));
  }

  @Override
  public void unbind() {
    LiveIntroFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLLContent = null;
    target.mIvs = null;
  }
}
