/*
 * Binds the views of an item layout to the fields of an LlGmzyItem and sends clicks on one row to
 * that item's onClick. The constructor looks up each view by id under a source root and writes it
 * straight into the target's fields. unbind undoes this by nulling those same fields and removing
 * the click listener. An instance is used once: construct it, then call unbind at most one time.
 */
package com.ixmetra.saturn.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;

public class LlGmzyItem_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null here to tell that bindings were
   * already cleared.
   */
  private LlGmzyItem target;

  /**
   * Holds the ll_name view so unbind can later remove the click listener set on it.
   */
  private View view7f0904a2;

  /**
   * Uses the target itself as the root to search, which needs LlGmzyItem to be a View; the
   * inflated layout must already be inside it.
   */
  public LlGmzyItem_ViewBinding(LlGmzyItem target) {
    this(target, target);
  }

  /**
   * Every lookup is required, so an id missing from the layout or a view of the wrong class throws
   * at once. The quoted strings only name the field in that error. The layout and these fields
   * must therefore change together.
   */
  public LlGmzyItem_ViewBinding(final LlGmzyItem target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // Bound as a plain View, so any view type with this id is accepted.
    target.mIvArrow = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow'");
    target.mEtNarrowLevel = Utils.findRequiredViewAsType(source, R.id.et_narrow_level, "field 'mEtNarrowLevel'", TextViewLook.class);
    target.mEtTimi = Utils.findRequiredViewAsType(source, R.id.et_timi, "field 'mEtTimi'", TextViewLook.class);
    target.mWlBracketThrombus = Utils.findRequiredViewAsType(source, R.id.wl_bracket_thrombus, "field 'mWlBracketThrombus'", TextViewLook.class);
    target.mWlBranchingSick = Utils.findRequiredViewAsType(source, R.id.wl_branching_sick, "field 'mWlBranchingSick'", TextViewLook.class);
    target.mWlCto = Utils.findRequiredViewAsType(source, R.id.wl_cto, "field 'mWlCto'", TextViewLook.class);
    target.mWlCaSick = Utils.findRequiredViewAsType(source, R.id.wl_ca_sick, "field 'mWlCaSick'", TextViewLook.class);
    target.mWlCriminalSick = Utils.findRequiredViewAsType(source, R.id.wl_criminal_sick, "field 'mWlCriminalSick'", TextViewLook.class);
    target.mWlPci = Utils.findRequiredViewAsType(source, R.id.wl_pci, "field 'mWlPci'", TextViewLook.class);
    target.mEtIntraoperativeHandle = Utils.findRequiredViewAsType(source, R.id.et_intraoperative_handle, "field 'mEtIntraoperativeHandle'", TextViewLook.class);
    target.mEtBalloonExpansionTime = Utils.findRequiredViewAsType(source, R.id.et_balloon_expansion_time, "field 'mEtBalloonExpansionTime'", TextViewLook.class);
    target.mEtPreoperativeTimiLevel = Utils.findRequiredViewAsType(source, R.id.et_preoperative_timi_level, "field 'mEtPreoperativeTimiLevel'", TextViewLook.class);
    target.mEtBracketNum = Utils.findRequiredViewAsType(source, R.id.et_bracket_num, "field 'mEtBracketNum'", TextViewLook.class);
    target.mEtBraketType = Utils.findRequiredViewAsType(source, R.id.et_braket_type, "field 'mEtBraketType'", TextViewLook.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mLlNarrowLevel = Utils.findRequiredViewAsType(source, R.id.ll_narrow_level, "field 'mLlNarrowLevel'", LinearLayout.class);
    target.mLlBracketThrombus = Utils.findRequiredViewAsType(source, R.id.ll_bracket_thrombus, "field 'mLlBracketThrombus'", LinearLayout.class);
    target.mLlBranchingSick = Utils.findRequiredViewAsType(source, R.id.ll_branching_sick, "field 'mLlBranchingSick'", LinearLayout.class);
    target.mLlCto = Utils.findRequiredViewAsType(source, R.id.ll_cto, "field 'mLlCto'", LinearLayout.class);
    target.mLlCaSick = Utils.findRequiredViewAsType(source, R.id.ll_ca_sick, "field 'mLlCaSick'", LinearLayout.class);
    target.mLlCriminalSick = Utils.findRequiredViewAsType(source, R.id.ll_criminal_sick, "field 'mLlCriminalSick'", LinearLayout.class);
    target.mLlPci = Utils.findRequiredViewAsType(source, R.id.ll_pci, "field 'mLlPci'", LinearLayout.class);
    // This row and the ll_braket_type row must be LinearLayoutLook views, while the other rows
    // only need to be LinearLayout.
    target.mLlPciYes = Utils.findRequiredViewAsType(source, R.id.ll_pci_yes, "field 'mLlPciYes'", LinearLayoutLook.class);
    target.mLlIntraoperativeHandle = Utils.findRequiredViewAsType(source, R.id.ll_intraoperative_handle, "field 'mLlIntraoperativeHandle'", LinearLayout.class);
    target.mLlBalloonExpansionTime = Utils.findRequiredViewAsType(source, R.id.ll_balloon_expansion_time, "field 'mLlBalloonExpansionTime'", LinearLayout.class);
    target.mLlPreoperativeTimiLevel = Utils.findRequiredViewAsType(source, R.id.ll_preoperative_timi_level, "field 'mLlPreoperativeTimiLevel'", LinearLayout.class);
    target.mLlBracketNum = Utils.findRequiredViewAsType(source, R.id.ll_bracket_num, "field 'mLlBracketNum'", LinearLayout.class);
    target.mLlBraketType = Utils.findRequiredViewAsType(source, R.id.ll_braket_type, "field 'mLlBraketType'", LinearLayoutLook.class);
    // The found view is kept for unbind and gets a debouncing listener, which ignores rapid repeat
    // clicks before forwarding the clicked view to target.onClick.
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    view7f0904a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LlGmzyItem target = this.target;
    // Calling unbind a second time fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the item's view fields read as null, so item code that runs after unbinding must
    // not use them.
    target.mTvName = null;
    target.mIvArrow = null;
    target.mEtNarrowLevel = null;
    target.mEtTimi = null;
    target.mWlBracketThrombus = null;
    target.mWlBranchingSick = null;
    target.mWlCto = null;
    target.mWlCaSick = null;
    target.mWlCriminalSick = null;
    target.mWlPci = null;
    target.mEtIntraoperativeHandle = null;
    target.mEtBalloonExpansionTime = null;
    target.mEtPreoperativeTimiLevel = null;
    target.mEtBracketNum = null;
    target.mEtBraketType = null;
    target.mLlDetail = null;
    target.mLlNarrowLevel = null;
    target.mLlBracketThrombus = null;
    target.mLlBranchingSick = null;
    target.mLlCto = null;
    target.mLlCaSick = null;
    target.mLlCriminalSick = null;
    target.mLlPci = null;
    target.mLlPciYes = null;
    target.mLlIntraoperativeHandle = null;
    target.mLlBalloonExpansionTime = null;
    target.mLlPreoperativeTimiLevel = null;
    target.mLlBracketNum = null;
    target.mLlBraketType = null;

    // The anonymous listener captures target, so removing it stops the row view from keeping the
    // item reachable.
    view7f0904a2.setOnClickListener(null);
    view7f0904a2 = null;
  }
}
