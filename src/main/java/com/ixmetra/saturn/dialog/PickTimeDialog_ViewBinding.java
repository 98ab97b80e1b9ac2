/*
 * Wires a PickTimeDialog's annotated fields and click handler to views in its window. The
 * constructor fills the title, date picker and time picker fields, and routes both the close icon
 * and the confirm button to the dialog's onClick through debouncing listeners. unbind undoes all
 * of this and may run only once.
 */
package com.ixmetra.saturn.dialog;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class PickTimeDialog_ViewBinding implements Unbinder {
  private PickTimeDialog target;

  private View ivCancelView;
  private View btnEnsureView;

  public PickTimeDialog_ViewBinding(PickTimeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be
    // set, as it is in onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public PickTimeDialog_ViewBinding(final PickTimeDialog target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so layout
    // changes must keep these ids and types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mDatePicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'mDatePicker'", DatePicker.class);
    target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.timepicker, "field 'mTimePicker'", TimePicker.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    ivCancelView = view;
    // The debouncing listener ignores clicks that arrive before the re-enable task it posts on the
    // first click has run, so a quick double tap does not confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    btnEnsureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PickTimeDialog target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mDatePicker = null;
    target.mTimePicker = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
