/*
 * Wires CtntsDialog to its layout. The constructor assigns the six view fields and attaches click
 * listeners that forward to CtntsDialog.onClick, keeping each clicked view in a field, and unbind
 * reverses both steps. The one-argument constructor searches the dialog window's decor view, so it
 * must run after setContentView.
 */
package com.ixmetra.saturn.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;

public class CtntsDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind; null afterwards marks the bindings as cleared.
   */
  private CtntsDialog target;

  /**
   * Kept only so unbind can detach the listeners attached here.
   */
  private View llBloodTimeView;
  private View llReportTimeView;
  private View llValueView;
  private View ivCancelView;
  private View btnEnsureView;

  public CtntsDialog_ViewBinding(CtntsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CtntsDialog_ViewBinding(final CtntsDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the given
    // class; the string names the field in that error.
    target.mEtBloodTime = Utils.findRequiredViewAsType(source, R.id.et_blood_time, "field 'mEtBloodTime'", EditTextDiffer.class);
    target.mEtReportTime = Utils.findRequiredViewAsType(source, R.id.et_report_time, "field 'mEtReportTime'", EditTextDiffer.class);
    target.mWhetherType = Utils.findRequiredViewAsType(source, R.id.whether_type, "field 'mWhetherType'", WhetherLayout.class);
    target.mEtValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'mEtValue'", EditTextDiffer.class);
    target.mEtUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'mEtUnit'", EditTextDiffer.class);
    target.mWhetherStatus = Utils.findRequiredViewAsType(source, R.id.whether_status, "field 'mWhetherStatus'", WhetherLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_blood_time, "method 'onClick'");
    llBloodTimeView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap on confirm does not
    // run the checks twice. Every listener passes the clicked view, and onClick tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_report_time, "method 'onClick'");
    llReportTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_value, "method 'onClick'");
    llValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    ivCancelView = view;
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
    CtntsDialog target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the dialog's references to these views. Removing the click
    // listeners afterwards stops the views from holding the dialog.
    target.mEtBloodTime = null;
    target.mEtReportTime = null;
    target.mWhetherType = null;
    target.mEtValue = null;
    target.mEtUnit = null;
    target.mWhetherStatus = null;

    llBloodTimeView.setOnClickListener(null);
    llBloodTimeView = null;
    llReportTimeView.setOnClickListener(null);
    llReportTimeView = null;
    llValueView.setOnClickListener(null);
    llValueView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
