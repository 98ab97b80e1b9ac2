/*
 * Butter Knife binding for ApplyRecordFragment: the constructor assigns ten view fields from the
 * source layout and routes clicks on three views, the two tab labels and the question icon, to
 * onViewClicked. unbind clears those fields and detaches the three listeners. Every lookup throws
 * when its id is missing, so the layout must contain each id used here. Views that are both fields
 * and click targets are fetched with findRequiredView and then cast with castView.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class ApplyRecordFragment_ViewBinding implements Unbinder {
  private ApplyRecordFragment target;

  /**
   * Held only so unbind can remove the click listener; one such field exists for each of the three
   * clicked ids.
   */
  private View viewTvNormal;

  private View viewTvImage;

  private View viewIvQuestion;

  public ApplyRecordFragment_ViewBinding(final ApplyRecordFragment target, View source) {
    this.target = target;

    View view;
    target.mTRlHome = Utils.findRequiredViewAsType(source, R.id.trl_home, "field 'mTRlHome'", TwinklingRefreshLayout.class);
    // The same view serves as field and click target, so it is fetched once, cast to TextView and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_normal, "field 'mTvNormal' and method 'onViewClicked'");
    target.mTvNormal = Utils.castView(view, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    viewTvNormal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image, "field 'mTvImage' and method 'onViewClicked'");
    target.mTvImage = Utils.castView(view, R.id.tv_image, "field 'mTvImage'", TextView.class);
    viewTvImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mGvNormal = Utils.findRequiredViewAsType(source, R.id.gv_normal, "field 'mGvNormal'", GridView.class);
    target.mGvImage = Utils.findRequiredViewAsType(source, R.id.gv_image, "field 'mGvImage'", GridView.class);
    // These five are bound as plain View, so no type cast is checked for them.
    target.mFlNormal = Utils.findRequiredView(source, R.id.fl_normal, "field 'mFlNormal'");
    target.mFlImage = Utils.findRequiredView(source, R.id.fl_image, "field 'mFlImage'");
    target.mLlModule = Utils.findRequiredView(source, R.id.ll_module, "field 'mLlModule'");
    target.mTvNoneNormal = Utils.findRequiredView(source, R.id.tv_none_normal, "field 'mTvNoneNormal'");
    target.mTvNoneImage = Utils.findRequiredView(source, R.id.tv_none_image, "field 'mTvNoneImage'");
    // The question icon gets only a listener and has no field on the target.
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClicked'");
    viewIvQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a repeated unbind fail at the check above rather than
    // touch nulled listener fields.
    this.target = null;

    target.mTRlHome = null;
    target.mTvNormal = null;
    target.mTvImage = null;
    target.mGvNormal = null;
    target.mGvImage = null;
    target.mFlNormal = null;
    target.mFlImage = null;
    target.mLlModule = null;
    target.mTvNoneNormal = null;
    target.mTvNoneImage = null;

    viewTvNormal.setOnClickListener(null);
    viewTvNormal = null;
    viewTvImage.setOnClickListener(null);
    viewTvImage = null;
    viewIvQuestion.setOnClickListener(null);
    viewIvQuestion = null;
  }
}
