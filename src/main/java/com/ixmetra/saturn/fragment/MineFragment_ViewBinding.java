/*
 * Binds views from source into MineFragment's fields and attaches its handlers. Utils throws at
 * once when a required id is missing or a view has the wrong type. Every view that gets a listener
 * is also kept in a field of this class so unbind can detach it. The constructor runs once with
 * the inflated layout. unbind then clears the fragment's fields, removes each listener and drops
 * the kept references.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.CircleImageView;

/**
 * Fills MineFragment's view fields and binds its click and long-click targets. The clicks go to
 * onViewClicked(View) and the long clicks to onTvVersionLongClicked(View).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private MineFragment target;

  /**
   * Each *View field keeps a view that has a listener so unbind can remove it. Views bound only to
   * a fragment field are not kept.
   */
  private View civAvatarView;

  private View tvVersion1View;

  private View rlModeView;

  private View llSettingView;

  private View llConsultationView;

  private View rlRecodeView;

  private View tvLogoutView;

  private View rlSettingView;

  private View tvMeView;

  private View rlCollectedView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is not found in source.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onViewClicked'");
    target.mCivAvatar = Utils.castView(view, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    civAvatarView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views are only assigned, with no listener, so this class keeps no reference to
    // them.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_version1, "field 'mTvVersion1' and method 'onTvVersionLongClicked'");
    target.mTvVersion1 = Utils.castView(view, R.id.tv_version1, "field 'mTvVersion1'", TextView.class);
    tvVersion1View = view;
    // The long click returns what the target returns, so a true result uses up the press.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onTvVersionLongClicked(p0);
      }
    });
    // mRlMode is bound as a plain View, with no cast.
    view = Utils.findRequiredView(source, R.id.rl_mode, "field 'mRlMode' and method 'onViewClicked'");
    target.mRlMode = view;
    rlModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_setting, ll_consultation, rl_recode, tv_logout, rl_setting and rl_collected get no
    // fragment field. They only route clicks to the shared onViewClicked, which receives the
    // clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consultation, "method 'onViewClicked'");
    llConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recode, "method 'onViewClicked'");
    rlRecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'onViewClicked'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collected, "method 'onViewClicked'");
    rlCollectedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_me's long presses go to the same handler as tv_version1, but tv_me has no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_me, "method 'onTvVersionLongClicked'");
    tvMeView = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onTvVersionLongClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Unbinding is one-shot; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled, so it holds no views once unbound.
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvProfession = null;
    target.mTvHospital = null;
    target.mTvDept = null;
    target.mTvVersion1 = null;
    target.mRlMode = null;

    // Each listener is removed because the anonymous listeners capture the fragment. Without this,
    // the views would keep the fragment reachable.
    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    tvVersion1View.setOnLongClickListener(null);
    tvVersion1View = null;
    rlModeView.setOnClickListener(null);
    rlModeView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llConsultationView.setOnClickListener(null);
    llConsultationView = null;
    rlRecodeView.setOnClickListener(null);
    rlRecodeView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    tvMeView.setOnLongClickListener(null);
    tvMeView = null;
    rlCollectedView.setOnClickListener(null);
    rlCollectedView = null;
  }
}
