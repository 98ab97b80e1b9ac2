/*
 * Links the two role images in CareerChooseActivity's layout to its onViewClicked handler, and
 * unlinks them on unbind. The constructor looks up each view, keeps it in a field and sets a
 * debouncing click listener on it. Unbind removes those listeners and drops the view and target
 * references.
 */
package com.ixmetra.saturn.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class CareerChooseActivity_ViewBinding implements Unbinder {
  private CareerChooseActivity target;

  private View view7f090353;

  private View view7f090368;

  /**
   * Searches the window's decor view for the bound views when only the activity is given.
   */
  public CareerChooseActivity_ViewBinding(CareerChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CareerChooseActivity_ViewBinding(final CareerChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The text argument names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.iv_doctor, "method 'onViewClicked'");
    view7f090353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_medical_practitioner, "method 'onViewClicked'");
    view7f090368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f090353.setOnClickListener(null);
    view7f090353 = null;
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
  }
}
