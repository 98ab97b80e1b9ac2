/*
 * Fills LiveFragment's six view fields from its layout and sends clicks on the search icon to
 * onViewClicked. unbind clears those fields, detaches the listener and throws if it is called
 * twice.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.BannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept so that unbind can detach the listener set on it.
   */
  private View ivSearchView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view has another class, naming the
    // field in its message.
    target.mRlLives = Utils.findRequiredViewAsType(source, R.id.rl_lives, "field 'mRlLives'", SmartRefreshLayout.class);
    target.mSv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSv'", ScrollView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", BannerView.class);
    target.mlvLives = Utils.findRequiredViewAsType(source, R.id.lv_lives, "field 'mlvLives'", ListView.class);
    target.mGvLives = Utils.findRequiredViewAsType(source, R.id.gv_lives, "field 'mGvLives'", GridView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    // The debouncing listener guards against rapid repeated taps before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlLives = null;
    target.mSv = null;
    target.mLlContent = null;
    target.mBannerView = null;
    target.mlvLives = null;
    target.mGvLives = null;

    // The listener is removed so the icon no longer calls into a fragment whose fields are now
    // null.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
