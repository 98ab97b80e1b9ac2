/*
 * Connects ConsultationFragment to its inflated layout: it assigns the room number field and sends
 * clicks on the join button and the content area to onViewClicked. unbind reverses this by
 * dropping the field, the listeners and the stored views, and it throws if called a second time.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class ConsultationFragment_ViewBinding implements Unbinder {
  private ConsultationFragment target;

  private View viewBtnJoin;

  private View viewLlContent;

  public ConsultationFragment_ViewBinding(final ConsultationFragment target, View source) {
    this.target = target;

    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    viewBtnJoin = view;
    // The debouncing listener stops rapid repeat taps on join from running onViewClicked several
    // times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    viewLlContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call hit the exception above.
    this.target = null;

    target.mEtNo = null;

    viewBtnJoin.setOnClickListener(null);
    viewBtnJoin = null;
    viewLlContent.setOnClickListener(null);
    viewLlContent = null;
  }
}
