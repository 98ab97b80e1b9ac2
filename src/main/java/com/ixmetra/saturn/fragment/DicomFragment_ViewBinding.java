/*
 * Finds the refresh layout, the grid and the empty-state text in the inflated view and assigns
 * them to DicomFragment's fields; each lookup throws if the id is missing or has the wrong type.
 * unbind nulls the three fields and throws if it is called twice.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DicomFragment_ViewBinding implements Unbinder {
  private DicomFragment target;

  public DicomFragment_ViewBinding(DicomFragment target, View source) {
    this.target = target;

    target.mTRl = Utils.findRequiredViewAsType(source, R.id.trl, "field 'mTRl'", TwinklingRefreshLayout.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", GridView.class);
    target.mTvNone = Utils.findRequiredViewAsType(source, R.id.tv_none, "field 'mTvNone'", TextView.class);
  }

  @Override
  public void unbind() {
    DicomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTRl = null;
    target.mGv = null;
    target.mTvNone = null;
  }
}
