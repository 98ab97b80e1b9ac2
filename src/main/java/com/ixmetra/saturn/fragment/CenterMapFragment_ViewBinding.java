/*
 * Binds CenterMapFragment's refresh layout, count label, consultation list, center title and arrow
 * with ButterKnife. Clicks on the center title and on the count row go to the fragment's
 * onViewClicked. The constructor needs an inflated view that contains all six ids. unbind may then
 * run once and detaches both listeners along with the fields.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CenterMapFragment_ViewBinding implements Unbinder {
  private CenterMapFragment target;

  /**
   * These two fields keep the clicked views so unbind can remove their listeners.
   */
  private View view2131297449;

  private View view2131298236;

  public CenterMapFragment_ViewBinding(final CenterMapFragment target, View source) {
    this.target = target;

    View view;
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mTvCenterNum = Utils.findRequiredViewAsType(source, R.id.tv_center_num, "field 'mTvCenterNum'", TextView.class);
    target.mRvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'mRvCenter'", RecyclerView.class);
    // R.id.tv_center is both a field and a click target, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'mTvCenter' and method 'onViewClicked'");
    target.mTvCenter = Utils.castView(view, R.id.tv_center, "field 'mTvCenter'", TextView.class);
    view2131298236 = view;
    // ButterKnife's debouncing listener ignores a click that arrives too soon after the previous
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    view = Utils.findRequiredView(source, R.id.ll_num, "method 'onViewClicked'");
    view2131297449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CenterMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrl = null;
    target.mTvCenterNum = null;
    target.mRvCenter = null;
    target.mTvCenter = null;
    target.mIvArrow = null;

    view2131298236.setOnClickListener(null);
    view2131298236 = null;
    view2131297449.setOnClickListener(null);
    view2131297449 = null;
  }
}
