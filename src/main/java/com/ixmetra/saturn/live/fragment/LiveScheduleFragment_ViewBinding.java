/*
 * Binds LiveScheduleFragment's refresh layout and list view from the inflated view through
 * ButterKnife's Utils, which throws when either ID is missing or holds another view type. unbind
 * sets both fields to null and may run only once, because it clears target on the first call and
 * throws IllegalStateException on any later call.
 */
package com.ixmetra.saturn.live.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveScheduleFragment_ViewBinding implements Unbinder {
  private LiveScheduleFragment target;

  public LiveScheduleFragment_ViewBinding(LiveScheduleFragment target, View source) {
    this.target = target;

    target.mRlLiveSchedule = Utils.findRequiredViewAsType(source, R.id.rl_live_schedule, "field 'mRlLiveSchedule'", SmartRefreshLayout.class);
    target.mRvLiveSchedule = Utils.findRequiredViewAsType(source, R.id.rv_live_schedule, "field 'mRvLiveSchedule'", ListView.class);
  }

  @Override
  public void unbind() {
    LiveScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLiveSchedule = null;
    target.mRvLiveSchedule = null;
  }
}
