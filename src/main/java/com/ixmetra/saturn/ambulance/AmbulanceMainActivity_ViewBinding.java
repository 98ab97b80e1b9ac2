/*
 * Links AmbulanceMainActivity's fields to views in a source view, using the decor view when no
 * source is given. Five views are wired to one onViewClicked(View) handler: iv_guide, ll_to_call,
 * ll_add, ll_setting and ll_help. The handler gets the tapped view, so it can tell them apart.
 * Each listener is a ButterKnife debouncing listener. The clickable views are also held in private
 * fields so that unbind can detach every listener, and unbind also nulls the six bound fields of
 * the activity.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class AmbulanceMainActivity_ViewBinding implements Unbinder {
  private AmbulanceMainActivity target;

  private View ivGuideView;

  private View llToCallView;

  private View llAddView;

  private View llSettingView;

  private View llHelpView;

  public AmbulanceMainActivity_ViewBinding(AmbulanceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id looked up here must exist in the source view; findRequiredView and
   * findRequiredViewAsType throw when one is missing or has the wrong type.
   */
  public AmbulanceMainActivity_ViewBinding(final AmbulanceMainActivity target, View source) {
    this.target = target;

    View view;
    target.mTRlHome = Utils.findRequiredViewAsType(source, R.id.trl_home, "field 'mTRlHome'", TwinklingRefreshLayout.class);
    target.mGvHome = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'mGvHome'", GridView.class);
    // iv_guide is both a field and a click source, so it is found once as a plain View and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'mIvGuide' and method 'onViewClicked'");
    target.mIvGuide = Utils.castView(view, R.id.iv_guide, "field 'mIvGuide'", ImageView.class);
    ivGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLWarn = Utils.findRequiredViewAsType(source, R.id.ll_warn, "field 'mLLWarn'", LinearLayout.class);
    target.mTvWarnMsg = Utils.findRequiredViewAsType(source, R.id.tv_warn_msg, "field 'mTvWarnMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_to_call, "field 'mLlToCall' and method 'onViewClicked'");
    // mLlToCall gets the view exactly as found, with no cast, while llToCallView keeps the same
    // view for unbind.
    target.mLlToCall = view;
    llToCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_add, ll_setting and ll_help have no activity field, so these private fields are the only
    // references unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onViewClicked'");
    llAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "method 'onViewClicked'");
    llHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AmbulanceMainActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so any later call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTRlHome = null;
    target.mGvHome = null;
    target.mIvGuide = null;
    target.mLLWarn = null;
    target.mTvWarnMsg = null;
    target.mLlToCall = null;

    // Removing each listener drops the views' references back to the activity through the
    // anonymous listeners.
    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
    llToCallView.setOnClickListener(null);
    llToCallView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llHelpView.setOnClickListener(null);
    llHelpView = null;
  }
}
