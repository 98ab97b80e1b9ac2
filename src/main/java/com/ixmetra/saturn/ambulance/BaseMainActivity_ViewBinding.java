/*
 * Connects BaseMainActivity's four view fields and its onClickBase handler to views found in a
 * source view, which defaults to the window's decor view. Every lookup is required, so a missing
 * view makes the binding fail. tv_exit and ll_search both forward debounced clicks to onClickBase,
 * and unbind undoes all of this exactly once.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BaseMainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings were already cleared and a second
   * unbind throws.
   */
  private BaseMainActivity target;

  /**
   * The two click targets are kept so unbind can detach their listeners.
   */
  private View viewTvExit;
  private View viewLlSearch;

  public BaseMainActivity_ViewBinding(BaseMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaseMainActivity_ViewBinding(final BaseMainActivity target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvTopName = Utils.findRequiredViewAsType(source, R.id.tv_top_name, "field 'mTvTopName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onClickBase'");
    viewTvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBase(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClickBase'");
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBase(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's view references before the listeners are detached.
    target.mSrl = null;
    target.mRv = null;
    target.mTvDoctorName = null;
    target.mTvTopName = null;

    viewTvExit.setOnClickListener(null);
    viewTvExit = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
  }
}
