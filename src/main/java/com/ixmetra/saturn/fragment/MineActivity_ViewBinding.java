/*
 * Connects MineActivity's layout views to its fields and to its click handler, following the
 * @BindView and @OnClick annotations. The one-argument constructor uses the activity window's
 * decor view as the root. The two-argument constructor looks up each id under that root and fails
 * if a required view is missing or has the wrong type. It stores the avatar and five text views in
 * the activity's fields and gives six clickable views a debouncing listener that calls
 * onViewClicked. unbind can run only once; it clears those fields and removes every listener.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.CircleImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call sees null and throws.
   */
  private MineActivity target;

  /**
   * This and the next five view references are kept only so that unbind can remove the listeners
   * set in the constructor.
   */
  private View civAvatarView;

  private View llConsultationView;

  private View llSettingView;

  private View rlModifyPwdView;

  private View rlRecodeView;

  private View tvLogoutView;

  public MineActivity_ViewBinding(MineActivity target) {
    // Searches the whole window decor view, so the content layout must already be set; otherwise
    // the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // The avatar is both a field and a click target, so it is looked up once and used for both.
    // The description string names both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.civ_avatar, "field 'mCivAvatar' and method 'onViewClicked'");
    target.mCivAvatar = Utils.castView(view, R.id.civ_avatar, "field 'mCivAvatar'", CircleImageView.class);
    civAvatarView = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'mTvProfession'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept, "field 'mTvDept'", TextView.class);
    target.mTvVersion1 = Utils.findRequiredViewAsType(source, R.id.tv_version1, "field 'mTvVersion1'", TextView.class);
    // From here on the views only take clicks and are not stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_consultation, "method 'onViewClicked'");
    llConsultationView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_modify_pwd, "method 'onViewClicked'");
    rlModifyPwdView = view;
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
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference views that have already
    // been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so that they do not outlive this binding.
    target.mCivAvatar = null;
    target.mTvName = null;
    target.mTvProfession = null;
    target.mTvHospital = null;
    target.mTvDept = null;
    target.mTvVersion1 = null;

    civAvatarView.setOnClickListener(null);
    civAvatarView = null;
    llConsultationView.setOnClickListener(null);
    llConsultationView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    rlModifyPwdView.setOnClickListener(null);
    rlModifyPwdView = null;
    rlRecodeView.setOnClickListener(null);
    rlRecodeView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
  }
}
