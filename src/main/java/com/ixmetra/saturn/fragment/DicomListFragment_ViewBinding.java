/*
 * Connects DicomListFragment to its layout by looking up the three tab labels, sending their
 * clicks to onViewClicked and filling mTvs with them in the order tv0, tv1, tv2. unbind undoes
 * both and may run only once.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class DicomListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, so that a second unbind can be detected.
   */
  private DicomListFragment target;

  /**
   * Each label is kept so that unbind can remove its click listener.
   */
  private View tv0View;

  private View tv1View;

  private View tv2View;

  public DicomListFragment_ViewBinding(final DicomListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the method in its message; the
    // debouncing listener guards against rapid repeated clicks before forwarding the view.
    view = Utils.findRequiredView(source, R.id.tv0, "method 'onViewClicked'");
    tv0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same three views are looked up again as TextView and collected in id order, which fixes
    // the index mapping that switchTv relies on.
    target.mTvs = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.tv0, "field 'mTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv1, "field 'mTvs'", TextView.class), Utils.findRequiredViewAsType(source, R.id.tv2, "field 'mTvs'", TextView.class)
    );
  }

  @Override
  public void unbind() {
    DicomListFragment target = this.target;
    // A second unbind fails here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvs = null;

    tv0View.setOnClickListener(null);
    tv0View = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
