/*
 * Looks up eight views in HomeFragment's layout and stores them in its fields: the web view, its
 * progress bar, and the title bar with its texts and image. unbind clears the same fields and
 * throws if it is called a second time.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.tencent.smtt.sdk.WebView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each typed lookup throws if the id is missing or if the view is not of the given class,
    // naming the field in its message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mWebviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'mWebviewProgress'", ProgressBar.class);
    // The title bar is stored as a plain View, so no type check is made.
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    target.mTvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'mTvTopRight'", TextView.class);
    target.mIvTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'mIvTopRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // No listeners were set here, so clearing means only nulling the fields.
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
