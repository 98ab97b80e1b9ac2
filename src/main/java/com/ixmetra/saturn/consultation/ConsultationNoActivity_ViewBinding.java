/*
 * Binds ConsultationNoActivity's views. It looks up et_no into mEtNo and sends clicks on btn_join
 * and ll_content to onViewClicked, through debouncing listeners that drop rapid repeat clicks.
 * unbind clears the field and both listeners, and it can run only once.
 */
package com.ixmetra.saturn.consultation;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class ConsultationNoActivity_ViewBinding implements Unbinder {
  private ConsultationNoActivity target;

  /**
   * Kept so unbind can detach the join button's listener.
   */
  private View view2131296453;

  /**
   * Kept so unbind can detach the content area's listener.
   */
  private View view2131297303;

  public ConsultationNoActivity_ViewBinding(ConsultationNoActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultationNoActivity_ViewBinding(final ConsultationNoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not an
    // EditText.
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_no, "field 'mEtNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "method 'onViewClicked'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConsultationNoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNo = null;

    view2131296453.setOnClickListener(null);
    view2131296453 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
  }
}
