/*
 * Wires SimpleWebViewDialogActivity to its views. The constructor finds the two TextViews and the
 * close icon in a source view and stores them in the activity's fields. It attaches a debouncing
 * click listener that forwards clicks to onViewClicked. unbind reverses this once and clears the
 * references.
 */
package com.ixmetra.saturn.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class SimpleWebViewDialogActivity_ViewBinding implements Unbinder {
  private SimpleWebViewDialogActivity target;

  private View closeRightView;

  public SimpleWebViewDialogActivity_ViewBinding(SimpleWebViewDialogActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleWebViewDialogActivity_ViewBinding(final SimpleWebViewDialogActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has the wrong type; the quoted
    // text names the field in that failure message.
    target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
    target.mTvClose = Utils.findRequiredViewAsType(source, R.id.tv_close, "field 'mTvClose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_right, "method 'onViewClicked'");
    // The close view is kept so that unbind can detach its listener later.
    closeRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    SimpleWebViewDialogActivity target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind call throws instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvBack = null;
    target.mTvClose = null;

    closeRightView.setOnClickListener(null);
    closeRightView = null;
  }
}
