/*
 * Binds LiveSchedulesFragment's date strip RecyclerView and FrameLayout container through
 * ButterKnife's Utils, which throws when a view is missing or of another type. unbind clears both
 * fields, and a second call throws IllegalStateException because the first call sets target to
 * null.
 */
package com.ixmetra.saturn.live.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class LiveSchedulesFragment_ViewBinding implements Unbinder {
  private LiveSchedulesFragment target;

  public LiveSchedulesFragment_ViewBinding(LiveSchedulesFragment target, View source) {
    this.target = target;

    target.mRvIndicator = Utils.findRequiredViewAsType(source, R.id.rv_indicator, "field 'mRvIndicator'", RecyclerView.class);
    target.mFlLive = Utils.findRequiredViewAsType(source, R.id.fl_live, "field 'mFlLive'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveSchedulesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvIndicator = null;
    target.mFlLive = null;
  }
}
