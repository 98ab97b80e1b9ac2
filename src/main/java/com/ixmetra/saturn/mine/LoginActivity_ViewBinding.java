/*
 * Connects LoginActivity's fields and clicks to its layout. The constructor finds each required
 * view under source, stores it in the activity's field, and gives each clickable view a listener
 * that forwards to onViewClicked; unbind undoes both and may run only once. Fields must be bound
 * before the activity uses them and cleared by unbind before the views are dropped, and every
 * lookup throws if its id is absent from the layout.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

/**
 * Binds LoginActivity's fields and routes the clicks of its @OnClick ids to onViewClicked. The
 * @OnClick list holds raw ids; each is bound here by its R.id name. 2131297272 and 2131298444 sort
 * between ll_avatar and ll_content and between tv_suggestion and tv_version1, which makes them
 * ll_bind and tv_unbind; onViewClicked has a case for ll_bind only.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private LoginActivity target;

  /**
   * Each clickable view is held privately so unbind can remove its listener after the activity's
   * fields are nulled; btn_login and the other views without a target field are reachable only
   * through these.
   */
  private View view7f090808;

  private View view7f090807;

  private View view7f0907c3;

  private View view7f09088c;

  private View view7f0903f8;

  private View view7f0900c6;

  private View view7f090417;

  private View view7f09082d;

  private View view7f090857;

  private View view7f090848;

  private View view7f090879;

  private View tvRegisterView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; the quoted text names the field in the error raised when the
    // id is missing or of the wrong type.
    target.mCbPrehospital = Utils.findRequiredViewAsType(source, R.id.cb_prehospital, "field 'mCbPrehospital'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_login_pwd, "field 'mTvLoginPwd' and method 'onViewClicked'");
    target.mTvLoginPwd = view;
    view7f090808 = view;
    // DebouncingOnClickListener ignores a click arriving before its posted reset has run, so a
    // double tap calls onViewClicked once; the clicked view is passed on so onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_code, "field 'mTvLoginCode' and method 'onViewClicked'");
    target.mTvLoginCode = view;
    view7f090807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    // Only a plain View is needed here, so no cast is done.
    target.mLlLoginPwd = Utils.findRequiredView(source, R.id.ll_login_pwd, "field 'mLlLoginPwd'");
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // tv_code is both a field and a click target, so the one view found is cast for mTvCode.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'mTvCode' and method 'onViewClicked'");
    target.mTvCode = Utils.castView(view, R.id.tv_code, "field 'mTvCode'", TextView.class);
    view7f0907c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlLoginCode = Utils.findRequiredView(source, R.id.ll_login_code, "field 'mLlLoginCode'");
    // tv_unbind gets a forwarding listener like the others; what happens on its click depends
    // entirely on onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_unbind, "field 'mTvUnbind' and method 'onViewClicked'");
    target.mTvUnbind = view;
    view7f09088c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBinded = Utils.findRequiredView(source, R.id.ll_binded, "field 'mLlBinded'");
    view = Utils.findRequiredView(source, R.id.ll_bind, "field 'mLlBind' and method 'onViewClicked'");
    target.mLlBind = view;
    view7f0903f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAmbulanceNo = Utils.findRequiredView(source, R.id.tv_ambulance_no, "field 'mTvAmbulanceNo'");
    // btn_login is bound for its click only, so the message names just the method and no field is
    // set.
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    view7f090417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_network_setting, "method 'onViewClicked'");
    view7f09082d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
    view7f090857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view7f090848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_suggestion, "method 'onViewClicked'");
    view7f090879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_register follows the same click-only pattern as btn_login.
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read and nulled first, so a second unbind throws IllegalStateException.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared so the activity stops holding its views.
    target.mCbPrehospital = null;
    target.mTvLoginPwd = null;
    target.mTvLoginCode = null;
    target.mEtPhone = null;
    target.mEtName = null;
    target.mEtPwd = null;
    target.mLlLoginPwd = null;
    target.mEtCode = null;
    target.mTvCode = null;
    target.mLlLoginCode = null;
    target.mTvUnbind = null;
    target.mLlBinded = null;
    target.mLlBind = null;
    target.mTvAmbulanceNo = null;

    // Each anonymous listener captures target, so the listener is removed before the reference is
    // dropped; otherwise the views would still reach the activity.
    view7f090808.setOnClickListener(null);
    view7f090808 = null;
    view7f090807.setOnClickListener(null);
    view7f090807 = null;
    view7f0907c3.setOnClickListener(null);
    view7f0907c3 = null;
    view7f09088c.setOnClickListener(null);
    view7f09088c = null;
    view7f0903f8.setOnClickListener(null);
    view7f0903f8 = null;
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f090417.setOnClickListener(null);
    view7f090417 = null;
    view7f09082d.setOnClickListener(null);
    view7f09082d = null;
    view7f090857.setOnClickListener(null);
    view7f090857 = null;
    view7f090848.setOnClickListener(null);
    view7f090848 = null;
    view7f090879.setOnClickListener(null);
    view7f090879 = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
