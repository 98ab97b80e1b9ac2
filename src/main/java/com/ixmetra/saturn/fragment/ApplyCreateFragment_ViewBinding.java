/*
 * Butter Knife binding for ApplyCreateFragment: the constructor fills the title and back fields
 * and sends clicks on both rows to onViewClicked, and unbind reverses this. The row views are held
 * in fields so that unbind can detach their listeners.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class ApplyCreateFragment_ViewBinding implements Unbinder {
  private ApplyCreateFragment target;

  private View viewLlNormal;

  private View viewLlImage;

  public ApplyCreateFragment_ViewBinding(final ApplyCreateFragment target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTopTitle'", TextView.class);
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    // findRequiredView throws if the id is absent from the layout; the string names the binding in
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onViewClicked'");
    viewLlNormal = view;
    // DebouncingOnClickListener suppresses repeated clicks posted in quick succession, so a rapid
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_image, "method 'onViewClicked'");
    viewLlImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyCreateFragment target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.mTvBack = null;

    viewLlNormal.setOnClickListener(null);
    viewLlNormal = null;
    viewLlImage.setOnClickListener(null);
    viewLlImage = null;
  }
}
