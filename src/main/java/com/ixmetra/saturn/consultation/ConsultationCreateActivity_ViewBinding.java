/*
 * Connects a ConsultationCreateActivity to its layout. The constructor looks up each required view
 * by id inside a source view and stores it in the activity's fields. Clicks on a set of views are
 * routed to the activity's single onViewClicked handler through debouncing listeners. Every view
 * that gets a listener is also kept in this binder's own fields, so unbind can detach the listener
 * later. unbind may run once: it nulls the activity's view fields and removes every listener.
 */
package com.ixmetra.saturn.consultation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;

/**
 * Each View field below mirrors one widget that was given a click listener. These fields exist so
 * unbind can clear that listener, including for widgets that have no matching activity field.
 */
public class ConsultationCreateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call detects that null and fails.
   */
  private ConsultationCreateActivity target;

  private View llIllnessView;

  private View tvVideoPaletteColorSelectView;

  private View tvVideoPaletteShapeSelectView;

  private View flMarkView;

  private View flMembersView;

  private View flCameraExchangeView;

  private View tvPatientRecordView;

  private View tvApplyView;

  private View flMapView;

  private View flExitView;

  private View tvCameraOpenedClosedView;

  private View tvLoudspeakerOpenedClosedView;

  private View flVolumeOpenedClosedView;

  private View tvResizeView;

  private View tvVideoPaletteClearView;

  private View ivToastPromptForeverWithCloseView;

  private View ivSurfaceSetSize1View;

  private View ivSurfaceSetSize2View;

  private View ivSurfaceSetSize3View;

  /**
   * Binds against the whole activity window. Every id looked up below must therefore be present
   * somewhere in the window's view tree, or the lookup throws and binding fails.
   */
  public ConsultationCreateActivity_ViewBinding(ConsultationCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source may be any view that contains all the ids. The description strings passed to each
   * lookup only name the field or method in the error raised when an id is missing or its view has
   * the wrong type.
   */
  public ConsultationCreateActivity_ViewBinding(final ConsultationCreateActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference can be stored, cast and given a
    // listener.
    View view;
    target.surfaceLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'surfaceLayout'", DragViewTeamAvchatLayout.class);
    target.mSurfaceMain = Utils.findRequiredViewAsType(source, R.id.surface_main, "field 'mSurfaceMain'", AVChatSurfaceViewRendererMine.class);
    // surface1 is looked up again below as the first entry of mSurfaces, so mSurface1 and
    // mSurfaces.get(0) are the same view.
    target.mSurface1 = Utils.findRequiredViewAsType(source, R.id.surface1, "field 'mSurface1'", AVChatSurfaceViewRendererMine.class);
    target.mTvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'mTvRoomId'", TextView.class);
    target.mTvToastPromptOrange = Utils.findRequiredViewAsType(source, R.id.tv_toast_prompt_orange, "field 'mTvToastPromptOrange'", TextView.class);
    target.mTvToastPromptRedAllTheTime = Utils.findRequiredViewAsType(source, R.id.tv_toast_prompt_red_all_the_time, "field 'mTvToastPromptRedAllTheTime'", TextView.class);
    target.mTvToastPromptRed = Utils.findRequiredViewAsType(source, R.id.tv_toast_prompt_red, "field 'mTvToastPromptRed'", TextView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    target.mCardViewIllness = Utils.findRequiredView(source, R.id.cardview_illness, "field 'mCardViewIllness'");
    // The ll_illness view is stored on the activity and also kept locally, so unbind can remove
    // its listener even after the activity field is nulled.
    view = Utils.findRequiredView(source, R.id.ll_illness, "field 'mLlIllness' and method 'onViewClicked'");
    target.mLlIllness = view;
    llIllnessView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread post. That gate is shared by all these listeners, so two quick taps on different
    // buttons reach onViewClicked once. Every clickable view calls the same handler, which has to
    // tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvIllness = Utils.findRequiredViewAsType(source, R.id.tv_illness, "field 'mTvIllness'", TextView.class);
    target.mIvNetworkQuality = Utils.findRequiredViewAsType(source, R.id.iv_network_quality, "field 'mIvNetworkQuality'", ImageView.class);
    target.mDoodleViewLvp = Utils.findRequiredViewAsType(source, R.id.doodleview_lvp, "field 'mDoodleViewLvp'", DoodleViewTeamAvChat.class);
    target.mLlPaletteSet = Utils.findRequiredView(source, R.id.ll_palette_set, "field 'mLlPaletteSet'");
    view = Utils.findRequiredView(source, R.id.tv_video_palette_color_select, "field 'mTvVideoPaletteColorSelect' and method 'onViewClicked'");
    // castView checks that the already found view is a TextView before storing it. The untyped
    // view is still the one that gets the listener and is saved for unbind.
    target.mTvVideoPaletteColorSelect = Utils.castView(view, R.id.tv_video_palette_color_select, "field 'mTvVideoPaletteColorSelect'", TextView.class);
    tvVideoPaletteColorSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_palette_shape_select, "field 'mTvVideoPaletteShapeSelect' and method 'onViewClicked'");
    target.mTvVideoPaletteShapeSelect = Utils.castView(view, R.id.tv_video_palette_shape_select, "field 'mTvVideoPaletteShapeSelect'", TextView.class);
    tvVideoPaletteShapeSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVolumeOpenedClosed = Utils.findRequiredViewAsType(source, R.id.tv_volume_opened_closed, "field 'mTvVolumeOpenedClosed'", TextView.class);
    target.mRlToastPromptForeverWithClose = Utils.findRequiredView(source, R.id.rl_toast_prompt_forever_with_close, "field 'mRlToastPromptForeverWithClose'");
    view = Utils.findRequiredView(source, R.id.fl_mark, "field 'mFlMark' and method 'onViewClicked'");
    target.mFlMark = view;
    flMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_members, "field 'mFlMembers' and method 'onViewClicked'");
    target.mFlMembers = view;
    flMembersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_camera_exchange, "field 'mFlCameraExchange' and method 'onViewClicked'");
    target.mFlCameraExchange = view;
    flCameraExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required like the others; a layout without rv_members makes the constructor throw rather
    // than leave mRvMembers null.
    target.mRvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'mRvMembers'", RecyclerView.class);
    target.mLlPatientInfo = Utils.findRequiredView(source, R.id.ll_patient_info, "field 'mLlPatientInfo'");
    target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_patient_record, "field 'mTvPatientRecord' and method 'onViewClicked'");
    target.mTvPatientRecord = Utils.castView(view, R.id.tv_patient_record, "field 'mTvPatientRecord'", TextView.class);
    tvPatientRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'onViewClicked'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fl_map and the views after it have a click handler but no activity field, so only this
    // binder keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.fl_map, "method 'onViewClicked'");
    flMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_exit, "method 'onViewClicked'");
    flExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera toggle has a listener here while its label text is not bound to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.tv_camera_opened_closed, "method 'onViewClicked'");
    tvCameraOpenedClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loudspeaker_opened_closed, "method 'onViewClicked'");
    tvLoudspeakerOpenedClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The volume frame is clickable, while the text inside it was bound earlier as
    // mTvVolumeOpenedClosed without a listener.
    view = Utils.findRequiredView(source, R.id.fl_volume_opened_closed, "method 'onViewClicked'");
    flVolumeOpenedClosedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resize, "method 'onViewClicked'");
    tvResizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_palette_clear, "method 'onViewClicked'");
    tvVideoPaletteClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toast_prompt_forever_with_close, "method 'onViewClicked'");
    ivToastPromptForeverWithCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three size buttons get listeners here and are looked up again below for
    // mIvSurfaceSetSizes; both lookups return the same views.
    view = Utils.findRequiredView(source, R.id.iv_surface_set_size1, "method 'onViewClicked'");
    ivSurfaceSetSize1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_set_size2, "method 'onViewClicked'");
    ivSurfaceSetSize2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_surface_set_size3, "method 'onViewClicked'");
    ivSurfaceSetSize3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listFilteringNull builds a list from the given views and leaves out nulls. Each lookup is
    // required and throws instead of returning null, so the list always has three entries. Entry i
    // of this and the next three lists comes from the ids ending in i+1, so index 0 pairs
    // surface1, fl_surface1, tv_name1 and iv_surface_set_size1.
    target.mSurfaces = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.surface1, "field 'mSurfaces'", AVChatSurfaceViewRendererMine.class),
        Utils.findRequiredViewAsType(source, R.id.surface2, "field 'mSurfaces'", AVChatSurfaceViewRendererMine.class),
        Utils.findRequiredViewAsType(source, R.id.surface3, "field 'mSurfaces'", AVChatSurfaceViewRendererMine.class));
    target.mFlSurfaces = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fl_surface1, "field 'mFlSurfaces'", FrameLayout.class),
        Utils.findRequiredViewAsType(source, R.id.fl_surface2, "field 'mFlSurfaces'", FrameLayout.class),
        Utils.findRequiredViewAsType(source, R.id.fl_surface3, "field 'mFlSurfaces'", FrameLayout.class));
    target.mTvNames = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvNames'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvNames'", TextView.class));
    // Holds plain Views rather than ImageViews, because these lookups do no type cast.
    target.mIvSurfaceSetSizes = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.iv_surface_set_size1, "field 'mIvSurfaceSetSizes'"),
        Utils.findRequiredView(source, R.id.iv_surface_set_size2, "field 'mIvSurfaceSetSizes'"),
        Utils.findRequiredView(source, R.id.iv_surface_set_size3, "field 'mIvSurfaceSetSizes'"));
  }

  /**
   * Clears in two passes: first the activity's fields, then each stored listener view is detached
   * and dropped. A second call finds target null and throws IllegalStateException before touching
   * the already-null View fields.
   */
  @Override
  public void unbind() {
    ConsultationCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other field, so the null check above catches every repeat call.
    this.target = null;

    target.surfaceLayout = null;
    target.mSurfaceMain = null;
    target.mSurface1 = null;
    target.mTvRoomId = null;
    target.mTvToastPromptOrange = null;
    target.mTvToastPromptRedAllTheTime = null;
    target.mTvToastPromptRed = null;
    target.mTvDuration = null;
    target.mCardViewIllness = null;
    target.mLlIllness = null;
    target.mTvIllness = null;
    target.mIvNetworkQuality = null;
    target.mDoodleViewLvp = null;
    target.mLlPaletteSet = null;
    target.mTvVideoPaletteColorSelect = null;
    target.mTvVideoPaletteShapeSelect = null;
    target.mTvVolumeOpenedClosed = null;
    target.mRlToastPromptForeverWithClose = null;
    target.mFlMark = null;
    target.mFlMembers = null;
    target.mFlCameraExchange = null;
    target.mRvMembers = null;
    target.mLlPatientInfo = null;
    target.mTvPatientInfo = null;
    target.mTvPatientRecord = null;
    target.mTvApply = null;
    // The list fields are nulled as whole lists; the views inside them are the same ones whose
    // listeners are removed below.
    target.mSurfaces = null;
    target.mFlSurfaces = null;
    target.mTvNames = null;
    target.mIvSurfaceSetSizes = null;

    // Each listener captured target, so removing it means the views no longer hold the activity
    // through these callbacks.
    llIllnessView.setOnClickListener(null);
    llIllnessView = null;
    tvVideoPaletteColorSelectView.setOnClickListener(null);
    tvVideoPaletteColorSelectView = null;
    tvVideoPaletteShapeSelectView.setOnClickListener(null);
    tvVideoPaletteShapeSelectView = null;
    flMarkView.setOnClickListener(null);
    flMarkView = null;
    flMembersView.setOnClickListener(null);
    flMembersView = null;
    flCameraExchangeView.setOnClickListener(null);
    flCameraExchangeView = null;
    tvPatientRecordView.setOnClickListener(null);
    tvPatientRecordView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    flMapView.setOnClickListener(null);
    flMapView = null;
    flExitView.setOnClickListener(null);
    flExitView = null;
    tvCameraOpenedClosedView.setOnClickListener(null);
    tvCameraOpenedClosedView = null;
    tvLoudspeakerOpenedClosedView.setOnClickListener(null);
    tvLoudspeakerOpenedClosedView = null;
    flVolumeOpenedClosedView.setOnClickListener(null);
    flVolumeOpenedClosedView = null;
    tvResizeView.setOnClickListener(null);
    tvResizeView = null;
    tvVideoPaletteClearView.setOnClickListener(null);
    tvVideoPaletteClearView = null;
    ivToastPromptForeverWithCloseView.setOnClickListener(null);
    ivToastPromptForeverWithCloseView = null;
    ivSurfaceSetSize1View.setOnClickListener(null);
    ivSurfaceSetSize1View = null;
    ivSurfaceSetSize2View.setOnClickListener(null);
    ivSurfaceSetSize2View = null;
    ivSurfaceSetSize3View.setOnClickListener(null);
    ivSurfaceSetSize3View = null;
  }
}
