/*
 * Binds the dialog's title view and list to its annotated fields and routes taps on the cancel and
 * ensure views to its onClick. Both taps go through debouncing listeners. unbind clears every
 * reference it set and can run only once.
 */
package com.ixmetra.saturn.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class PickItemDialog_ViewBinding implements Unbinder {
  private PickItemDialog target;

  private View ivCancelView;
  public PickItemDialog_ViewBinding(PickItemDialog target) {
    // The dialog calls ButterKnife.bind(this) after setContentView, so its decor view already
    // contains these ids when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }
  
  private View btnEnsureView;
  public PickItemDialog_ViewBinding(final PickItemDialog target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing or has the wrong type, so the layout must
    // contain all four views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);

    ivCancelView = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    ivCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    btnEnsureView = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    btnEnsureView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PickItemDialog target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRv = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
