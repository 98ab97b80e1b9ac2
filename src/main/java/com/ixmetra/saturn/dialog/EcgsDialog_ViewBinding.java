/*
 * Wires EcgsDialog to its layout. The constructor assigns four view fields and attaches debouncing
 * click listeners for seven ids, all forwarding to EcgsDialog.onClick, and keeps each clicked view
 * so unbind can detach it. Two views, the image-file field and its close button, serve both as
 * fields and as click targets.
 */
package com.ixmetra.saturn.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.EditTextDiffer;

public class EcgsDialog_ViewBinding implements Unbinder {
  private EcgsDialog target;

  private View etEcgImageFilesView;
  private View tvEcgImageFilesCloseView;
  private View llEcgTimeView;
  private View llEcgDiagnoseTimeView;
  private View tvEcgImageFilesView;
  private View ivCancelView;
  private View btnEnsureView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog's content view must
   * already be set.
   */
  public EcgsDialog_ViewBinding(EcgsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public EcgsDialog_ViewBinding(final EcgsDialog target, View source) {
    this.target = target;

    View view;
    target.mEtEcgTime = Utils.findRequiredViewAsType(source, R.id.et_ecg_time, "field 'mEtEcgTime'", EditTextDiffer.class);
    target.mEtEcgDiagnoseTime = Utils.findRequiredViewAsType(source, R.id.et_ecg_diagnose_time, "field 'mEtEcgDiagnoseTime'", EditTextDiffer.class);
    view = Utils.findRequiredView(source, R.id.et_ecg_image_files, "field 'mEtEcgImageFiles' and method 'onClick'");
    // The view found above is used twice: castView checks that it is an EditTextDiffer before it
    // goes into the field, and the same object then gets the listener.
    target.mEtEcgImageFiles = Utils.castView(view, R.id.et_ecg_image_files, "field 'mEtEcgImageFiles'", EditTextDiffer.class);
    etEcgImageFilesView = view;
    // Every listener passes the clicked view, so EcgsDialog.onClick tells the ids apart.
    // Debouncing ignores rapid repeat taps, so a quick double tap on confirm does not run the
    // checks and upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ecg_image_files_close, "field 'mTvEcgImageFilesClose' and method 'onClick'");
    // Stored as a plain View, so no cast is needed; the same object is also kept for unbinding.
    target.mTvEcgImageFilesClose = view;
    tvEcgImageFilesCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecg_time, "method 'onClick'");
    llEcgTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ecg_diagnose_time, "method 'onClick'");
    llEcgDiagnoseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ecg_image_files, "method 'onClick'");
    tvEcgImageFilesView = view;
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
    EcgsDialog target = this.target;
    // Calling unbind a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The dialog's field references are dropped first. Each listener is then removed so the views
    // stop referencing the dialog.
    target.mEtEcgTime = null;
    target.mEtEcgDiagnoseTime = null;
    target.mEtEcgImageFiles = null;
    target.mTvEcgImageFilesClose = null;

    etEcgImageFilesView.setOnClickListener(null);
    etEcgImageFilesView = null;
    tvEcgImageFilesCloseView.setOnClickListener(null);
    tvEcgImageFilesCloseView = null;
    llEcgTimeView.setOnClickListener(null);
    llEcgTimeView = null;
    llEcgDiagnoseTimeView.setOnClickListener(null);
    llEcgDiagnoseTimeView = null;
    tvEcgImageFilesView.setOnClickListener(null);
    tvEcgImageFilesView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    btnEnsureView.setOnClickListener(null);
    btnEnsureView = null;
  }
}
