/*
 * Binds the code input and picture views of PictureCodeActivityDialog and routes clicks on the
 * picture, cancel and confirm views to its onClick. The picture view is both a field and a click
 * target, so it is looked up once and then cast. unbind clears those fields and listeners, and
 * throws if called twice.
 */
package com.ixmetra.saturn.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class PictureCodeActivityDialog_ViewBinding implements Unbinder {
  private PictureCodeActivityDialog target;

  private View ivCodeView;
  private View tvCancelView;
  private View tvEnsureView;

  public PictureCodeActivityDialog_ViewBinding(PictureCodeActivityDialog target) {
    // The activity's decor view is the lookup root, so binding must happen after the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  public PictureCodeActivityDialog_ViewBinding(final PictureCodeActivityDialog target, View source) {
    this.target = target;

    View view;
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // One lookup serves both the field and the click handler; castView throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_code, "field 'mIvCode' and method 'onClick'");
    target.mIvCode = Utils.castView(view, R.id.iv_code, "field 'mIvCode'", ImageView.class);
    ivCodeView = view;
    // Debouncing ignores clicks that arrive before the re-enable task posted on the first click
    // has run, so a quick double tap does not start two image requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ensure, "method 'onClick'");
    tvEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureCodeActivityDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCode = null;
    target.mIvCode = null;

    // The listeners are cleared so the views no longer call into the released activity.
    ivCodeView.setOnClickListener(null);
    ivCodeView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvEnsureView.setOnClickListener(null);
    tvEnsureView = null;
  }
}
