/*
 * Links each annotated field to a view in the given source view using Utils lookups that require
 * the view to be present and of the expected type. The one-argument constructor uses the
 * activity's decor view, which spans the whole window. The cancel view is kept in a field for the
 * sole purpose of letting unbind detach its listener.
 */
package com.ixmetra.saturn.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds LiveSearchActivity's views and the cancel click. unbind() releases them again.
 */
public class LiveSearchActivity_ViewBinding implements Unbinder {
  private LiveSearchActivity target;

  private View tvCancelView;

  public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveSearchActivity_ViewBinding(final LiveSearchActivity target, View source) {
    this.target = target;

    View view;
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mRlLive = Utils.findRequiredViewAsType(source, R.id.rl_live, "field 'mRlLive'", SmartRefreshLayout.class);
    target.mRvLive = Utils.findRequiredViewAsType(source, R.id.rv_live, "field 'mRvLive'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    // ButterKnife's debouncing listener absorbs rapid repeated taps, so a burst of clicks does not
    // call finish over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LiveSearchActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so unbind counts as done once it gets past
    // the guard.
    this.target = null;

    target.mEtContent = null;
    target.mRlLive = null;
    target.mRvLive = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
