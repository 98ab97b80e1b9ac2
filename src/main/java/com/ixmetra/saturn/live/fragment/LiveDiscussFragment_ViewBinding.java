/*
 * Connects LiveDiscussFragment's annotated views and click handler to the inflated layout, and
 * undoes this on unbind. The constructor looks up each required view by id and routes both
 * view_empty and tv_send to onViewClicked through debouncing listeners. unbind nulls the
 * fragment's view fields, and the fragment's request callbacks check those fields to skip late
 * responses.
 */
package com.ixmetra.saturn.live.fragment;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveDiscussFragment_ViewBinding implements Unbinder {
  private LiveDiscussFragment target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewEmpty;

  private View viewSend;

  public LiveDiscussFragment_ViewBinding(final LiveDiscussFragment target, View source) {
    this.target = target;

    View view;
    target.mRlDiscuss = Utils.findRequiredViewAsType(source, R.id.rl_discuss, "field 'mRlDiscuss'", SmartRefreshLayout.class);
    target.mRvDiscuss = Utils.findRequiredViewAsType(source, R.id.rv_discuss, "field 'mRvDiscuss'", RecyclerView.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.view_empty, "method 'onViewClicked'");
    viewEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDiscussFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlDiscuss = null;
    target.mRvDiscuss = null;
    target.mEtContent = null;

    viewEmpty.setOnClickListener(null);
    viewEmpty = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
  }
}
