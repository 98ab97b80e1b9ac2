/*
 * Binds DicomPickDialogActivity's views. It looks up rv into mRv and sends clicks on iv_cancel and
 * btn_ensure to onClick, through debouncing listeners that ignore rapid repeat clicks. unbind
 * clears the field and both listeners, and it can run only once.
 */
package com.ixmetra.saturn.consultation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class DicomPickDialogActivity_ViewBinding implements Unbinder {
  private DicomPickDialogActivity target;

  /**
   * Kept so unbind can detach the cancel icon's listener.
   */
  private View view2131297096;

  /**
   * Kept so unbind can detach the ensure button's listener.
   */
  private View view2131296450;

  public DicomPickDialogActivity_ViewBinding(DicomPickDialogActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DicomPickDialogActivity_ViewBinding(final DicomPickDialogActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onClick'");
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ensure, "method 'onClick'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DicomPickDialogActivity target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;

    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
  }
}
