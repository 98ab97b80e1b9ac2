/*
 * Binds CenterMapFragment2's web view, progress bar and title-bar views with ButterKnife. The
 * constructor looks up each view by id in the inflated source and throws if one is missing or of
 * the wrong type; unbind clears them all, once.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class CenterMapFragment2_ViewBinding implements Unbinder {
  private CenterMapFragment2 target;

  /**
   * No click listeners are registered, so unbinding only has to null the fields.
   */
  public CenterMapFragment2_ViewBinding(CenterMapFragment2 target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mWebviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'mWebviewProgress'", ProgressBar.class);
    // The title bar is kept as a plain View, unlike the typed lookups around it.
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'mTvTopRight'", TextView.class);
    target.mIvTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'mIvTopRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    CenterMapFragment2 target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mWebviewProgress = null;
    target.mTitleBar = null;
    target.mTvTopTitle = null;
    target.mTvBack = null;
    target.mTvClose = null;
    target.mTvTopRight = null;
    target.mIvTopRight = null;
  }
}
