/*
 * Binds ApplyRecordsFragment's views with ButterKnife. The constructor looks up the tab container,
 * the two text tabs and the question icon in the inflated source view. It sends clicks on the icon
 * and on both tabs to the single onViewClicked method, and collects the tabs into a list. unbind
 * may run once; it clears the fragment's view fields and the three click listeners.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class ApplyRecordsFragment_ViewBinding implements Unbinder {
  private ApplyRecordsFragment target;

  /**
   * Holds the R.id.iv_question view so unbind can detach its click listener; the next two fields
   * do the same for R.id.tv0 and R.id.tv1.
   */
  private View view2131297147;

  private View view2131298204;

  private View view2131298205;

  public ApplyRecordsFragment_ViewBinding(final ApplyRecordsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in source; the quoted text names the field or
    // method in that error.
    target.mLlTab = Utils.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'");
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
    view2131297147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv0, "method 'onViewClicked'");
    view2131298204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    view2131298205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list holds tv0 and then tv1, so index 0 of mTvs is the R.id.tv0 tab.
    target.mTvs = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv0, "field 'mTvs'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTvs'", TextView.class));
  }

  @Override
  public void unbind() {
    ApplyRecordsFragment target = this.target;
    // A second unbind call fails here, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlTab = null;
    target.mTvs = null;

    view2131297147.setOnClickListener(null);
    view2131297147 = null;
    view2131298204.setOnClickListener(null);
    view2131298204 = null;
    view2131298205.setOnClickListener(null);
    view2131298205 = null;
  }
}
