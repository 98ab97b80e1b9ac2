/*
 * Connects the views of one consultation screen to fields of a ConsultationActivity and routes
 * their clicks to that activity. The constructor looks up each view by resource id in a source
 * view tree. It writes single views, plus fixed-order lists of numbered tiles, into the activity's
 * fields. It wraps each clickable view in a DebouncingOnClickListener whose only action is
 * target.onViewClicked(v). The binding keeps a private reference to the activity and to each view
 * it gave a listener, so that unbind() can later null the activity's fields, detach those
 * listeners and drop its own references. Construction must come after the activity's layout is in
 * place, and unbind() may run once per instance; a second call throws.
 */
package com.ixmetra.saturn.consultation;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.otaliastudios.cameraview.CameraView;
import com.tencent.smtt.sdk.WebView;

/**
 * Holds what is needed to undo one binding: the activity it wrote into, and one View per click
 * listener it installed. Views that only fill fields are not kept here, because unbind() clears
 * those through the activity's fields instead.
 */
public class ConsultationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() reads it first and treats null as proof
     * that the bindings were already cleared.
     */
    private ConsultationActivity target;
    /**
     * Each field from here down holds a view that received a listener, so unbind() can call
     * setOnClickListener(null) on it. Several, such as the exit, resize, loudspeaker and palette
     * clear views, exist only here because no activity field is assigned for them.
     */
    private View llSettingExpendView;
    private View flMarkView;
    private View flCameraExchangeView;
    private View flCameraView;
    private View flShareView;
    private View flMapView;
    private View llVideoFreezeView;
    private View flMembersView;
    private View llMembersView;
    private View flCameraControlView;
    private View rlCameraControlView;
    private View llVideoPaletteShapeSelectView;
    private View llVideoPaletteWordView;
    private View tvPatientRecordView;
    private View tvInView;
    private View tvNotInView;
    private View flExitView;
    private View tvCameraOpenedClosedView;
    private View tvLoudspeakerOpenedClosedView;
    private View flVolumeOpenedClosedView;
    private View tvResizeView;
    private View llVideoPaletteClearView;
    private View llVideoPaletteColorSelectView;
    private View ivToastPromptForeverWithCloseView;
    /**
     * One field per numbered close icon. The same eight views are also collected into the
     * activity's mIvSurfaceCloses list. Listeners are removed one view at a time, so each icon is
     * kept separately here.
     */
    private View ivSurfaceClose1View;
    private View ivSurfaceClose2View;
    private View ivSurfaceClose3View;
    private View ivSurfaceClose4View;
    private View ivSurfaceClose5View;
    private View ivSurfaceClose6View;
    private View ivSurfaceClose7View;
    private View ivSurfaceClose8View;
    /**
     * The eight max icons mirror the close icons: each is kept here for listener removal and also
     * appears, in the same order, in mIvSurfaceMaxs.
     */
    private View ivSurfaceMax1View;
    private View ivSurfaceMax2View;
    private View ivSurfaceMax3View;
    private View ivSurfaceMax4View;
    private View ivSurfaceMax5View;
    private View ivSurfaceMax6View;
    private View ivSurfaceMax7View;
    private View ivSurfaceMax8View;
    /**
     * The eight back views follow the same scheme as the close and max icons; their list
     * counterpart is mLlBacks.
     */
    private View llBack1View;
    private View llBack2View;
    private View llBack3View;
    private View llBack4View;
    private View llBack5View;
    private View llBack6View;
    private View llBack7View;
    private View llBack8View;
    private View ivCameraCloseView;
    /**
     * The four direction views and the two focus views that follow are the same six objects the
     * constructor later places in mCameraControl.
     */
    private View cameraDirectionTopView;
    private View cameraDirectionLeftView;
    private View cameraDirectionBottomView;
    private View cameraDirectionRightView;
    private View cameraFocusAddView;
    private View cameraFocusReduceView;
    private View ivClosePaletteSetView;
    private View llVideoPaletteRevokeView;

    /**
     * Uses the decor view as the search root, so every id looked up below has to be present
     * somewhere in the window's content. If this runs before the activity's layout is set, the
     * first required lookup finds nothing and throws.
     */
    public ConsultationActivity_ViewBinding(ConsultationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup against source and fails fast. Each Utils.findRequired call throws
     * IllegalStateException when the id is absent, and the typed variants also throw when the view
     * is of another class. So a layout change that drops or retypes one view stops the whole
     * binding instead of leaving a null field. Activity fields assigned before the failure stay
     * set, and because the constructor throws, the caller gets no binding object to unbind them
     * with.
     */
    public ConsultationActivity_ViewBinding(final ConsultationActivity target, View source) {
        // Stored before any listener exists so that unbind() always has the activity to clear. The
        // anonymous listeners below do not read this field; they capture the final parameter
        // directly.
        this.target = target;

        // The quoted description in each call names the activity member being filled and is placed
        // into the exception message when the lookup fails. That message is how a missing id can
        // be traced back to the member that needed it. surfaceLayout is bound as a plain View, so
        // no class check applies.
        target.surfaceLayout = Utils.findRequiredView(source, R.id.rl_content, "field 'surfaceLayout'");
        // Typed lookups cast to the given class. A subclass passes, but any unrelated view type at
        // fl_main or surface_main makes the cast check throw IllegalStateException.
        target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'mFlMain'", FrameLayout.class);
        target.mSurfaceMain = Utils.findRequiredViewAsType(source, R.id.surface_main, "field 'mSurfaceMain'", AVChatSurfaceViewRendererMine.class);
        target.mDoodleViewLvp = Utils.findRequiredViewAsType(source, R.id.doodleview_lvp, "field 'mDoodleViewLvp'", DoodleViewTeamAvChat.class);
        target.mTvNameMain = Utils.findRequiredViewAsType(source, R.id.tv_name_main, "field 'mTvNameMain'", TextView.class);
        // The three toast containers are bound as plain View, so no class check is made on them,
        // unlike the TextView fields that follow.
        target.mLlToastPrompt = Utils.findRequiredView(source, R.id.ll_toast_prompt, "field 'mLlToastPrompt'");
        target.mLlToastPromptAlwaysTop = Utils.findRequiredView(source, R.id.ll_toast_prompt_always_top, "field 'mLlToastPromptAlwaysTop'");
        target.mRlToastPromptForeverWithClose = Utils.findRequiredView(source, R.id.rl_toast_prompt_forever_with_close, "field 'mRlToastPromptForeverWithClose'");
        target.mTvToastPromptOrange = Utils.findRequiredViewAsType(source, R.id.tv_toast_prompt_orange, "field 'mTvToastPromptOrange'", TextView.class);
        target.mTvToastPromptRedAllTheTime = Utils.findRequiredViewAsType(source, R.id.tv_toast_prompt_red_all_the_time, "field 'mTvToastPromptRedAllTheTime'", TextView.class);
        target.mTvToastPromptRed = Utils.findRequiredViewAsType(source, R.id.tv_toast_prompt_red, "field 'mTvToastPromptRed'", TextView.class);
        target.mTvToastPromptOrangeAllTheTime = Utils.findRequiredViewAsType(source, R.id.tv_toast_prompt_orange_all_the_time, "field 'mTvToastPromptOrangeAllTheTime'", TextView.class);
        target.mTvToastFreezeAllTheTime = Utils.findRequiredViewAsType(source, R.id.tv_toast_freeze_all_the_time, "field 'mTvToastFreezeAllTheTime'", TextView.class);
        // Class checks apply only to typed lookups: tv_duration must be a TextView or subclass,
        // and iv_network_quality an ImageView or subclass.
        target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
        target.mIvNetworkQuality = Utils.findRequiredViewAsType(source, R.id.iv_network_quality, "field 'mIvNetworkQuality'", ImageView.class);
        target.mLlSetting = Utils.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting'");
        // One local is reused for every clickable view. Each lookup result goes into the activity
        // field, this binding's field and the listener setup, and is then overwritten by the next
        // lookup.
        View view;
        // The description mentions both the field and onViewClicked because this one view serves
        // both, so a missing ll_setting_expend reports both bindings in the exception text.
        view = Utils.findRequiredView(source, R.id.ll_setting_expend, "field 'mLlSettingExpend' and method 'onViewClicked'");
        target.mLlSettingExpend = view;
        // Kept here as well as on the activity because unbind() nulls the activity field first and
        // still needs the view afterwards to remove its listener.
        llSettingExpendView = view;
        // DebouncingOnClickListener passes a click on only while a static flag is set. It then
        // clears the flag and posts a task to the view that sets it again. The flag is shared by
        // all such listeners, so tapping ll_setting_expend and then fl_mark within the same
        // main-thread turn delivers only the first click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same activity method with the
                // clicked view. onViewClicked therefore has to tell the sources apart by the view
                // it receives, for example by its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_mark, "field 'mFlMark' and method 'onViewClicked'");
        target.mFlMark = view;
        flMarkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_mark gets no listener. It is only written into the activity, and unbind() clears it
        // there alone.
        target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_camera_exchange, "field 'mFlCameraExchange' and method 'onViewClicked'");
        target.mFlCameraExchange = view;
        flCameraExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each TextView label bound between clickable containers here carries no listener of its
        // own; only the fl_ container around it in the id naming has one.
        target.mTvCameraExchange = Utils.findRequiredViewAsType(source, R.id.tv_camera_exchange, "field 'mTvCameraExchange'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_camera, "field 'mFlCamera' and method 'onViewClicked'");
        target.mFlCamera = view;
        flCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCamera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_share, "field 'mFlShare' and method 'onViewClicked'");
        target.mFlShare = view;
        flShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
        // mTvVolumeOpenedClosed is a plain field, while fl_volume_opened_closed gets its click
        // listener much later without any activity field of its own.
        target.mTvVolumeOpenedClosed = Utils.findRequiredViewAsType(source, R.id.tv_volume_opened_closed, "field 'mTvVolumeOpenedClosed'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_map, "field 'mFlMap' and method 'onViewClicked'");
        target.mFlMap = view;
        flMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_video_freeze is clickable, but the icon and label bound right after it are fields
        // only, with no listeners.
        view = Utils.findRequiredView(source, R.id.ll_video_freeze, "field 'mLlVideoFreeze' and method 'onViewClicked'");
        target.mLlVideoFreeze = view;
        llVideoFreezeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound as plain View rather than ImageView, so the layout may use any view class for
        // iv_video_freeze without failing the check.
        target.mIvVideoFreeze = Utils.findRequiredView(source, R.id.iv_video_freeze, "field 'mIvVideoFreeze'");
        target.mTvVideoFreeze = Utils.findRequiredViewAsType(source, R.id.tv_video_freeze, "field 'mTvVideoFreeze'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fl_members, "field 'mFlMembers' and method 'onViewClicked'");
        target.mFlMembers = view;
        flMembersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMembers = Utils.findRequiredViewAsType(source, R.id.tv_members, "field 'mTvMembers'", TextView.class);
        // Both member lists are only looked up here. Nothing in this binding sets an adapter or
        // layout manager on mRvMembers or mRvMembersNotIn.
        target.mRvMembers = Utils.findRequiredViewAsType(source, R.id.rv_members, "field 'mRvMembers'", RecyclerView.class);
        target.mTvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'mTvExit'", TextView.class);
        target.mRvMembersNotIn = Utils.findRequiredViewAsType(source, R.id.rv_members_not_in, "field 'mRvMembersNotIn'", RecyclerView.class);
        // ll_members gets its own listener separate from fl_members. Taps on either arrive at
        // onViewClicked, distinguishable only by the view passed in.
        view = Utils.findRequiredView(source, R.id.ll_members, "field 'mLlMembers' and method 'onViewClicked'");
        target.mLlMembers = view;
        llMembersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvRoomId = Utils.findRequiredViewAsType(source, R.id.tv_room_id, "field 'mTvRoomId'", TextView.class);
        // fl_camera_control and rl_camera_control are two distinct clickable views with two
        // separate listeners and two separate fields kept for unbind().
        view = Utils.findRequiredView(source, R.id.fl_camera_control, "field 'mFlCameraControl' and method 'onViewClicked'");
        target.mFlCameraControl = view;
        flCameraControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvCameraControl = Utils.findRequiredViewAsType(source, R.id.tv_camera_control, "field 'mTvCameraControl'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_camera_control, "field 'mRlCameraControl' and method 'onViewClicked'");
        target.mRlCameraControl = view;
        rlCameraControlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_palette_set is a field only. The palette actions that respond to taps are the shape,
        // word, clear, color, revoke and close views, each bound with its own listener.
        target.mLlPaletteSet = Utils.findRequiredView(source, R.id.ll_palette_set, "field 'mLlPaletteSet'");
        target.mIvVideoPaletteColorSelect = Utils.findRequiredViewAsType(source, R.id.iv_video_palette_color_select, "field 'mIvVideoPaletteColorSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_video_palette_shape_select, "field 'mLlVideoPaletteShapeSelect' and method 'onViewClicked'");
        target.mLlVideoPaletteShapeSelect = view;
        llVideoPaletteShapeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mIvVideoPaletteShapeSelect = Utils.findRequiredViewAsType(source, R.id.iv_video_palette_shape_select, "field 'mIvVideoPaletteShapeSelect'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_video_palette_word, "field 'mLlVideoPaletteWord' and method 'onViewClicked'");
        target.mLlVideoPaletteWord = view;
        llVideoPaletteWordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlPatientInfo = Utils.findRequiredView(source, R.id.ll_patient_info, "field 'mLlPatientInfo'");
        target.mTvPatientInfo = Utils.findRequiredViewAsType(source, R.id.tv_patient_info, "field 'mTvPatientInfo'", TextView.class);
        // castView is used here instead of a typed lookup because the view is found once for two
        // purposes. The activity gets it as a TextView, while tvPatientRecordView keeps the same
        // object as a View for unbind(). A non-TextView at tv_patient_record throws before any
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.tv_patient_record, "field 'mTvPatientRecord' and method 'onViewClicked'");
        target.mTvPatientRecord = Utils.castView(view, R.id.tv_patient_record, "field 'mTvPatientRecord'", TextView.class);
        tvPatientRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'mTvApply'", TextView.class);
        // tv_in and tv_not_in follow the same find, cast and listen pattern as tv_patient_record.
        // Each is stored twice: typed on the activity and as View here.
        view = Utils.findRequiredView(source, R.id.tv_in, "field 'mTvIn' and method 'onViewClicked'");
        target.mTvIn = Utils.castView(view, R.id.tv_in, "field 'mTvIn'", TextView.class);
        tvInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_not_in, "field 'mTvNotIn' and method 'onViewClicked'");
        target.mTvNotIn = Utils.castView(view, R.id.tv_not_in, "field 'mTvNotIn'", TextView.class);
        tvNotInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvMembersNone = Utils.findRequiredViewAsType(source, R.id.tv_members_none, "field 'mTvMembersNone'", TextView.class);
        target.mIvLogoJincheng = Utils.findRequiredView(source, R.id.iv_logo_jincheng, "field 'mIvLogoJincheng'");
        target.mTvPromptWaitMain = Utils.findRequiredViewAsType(source, R.id.tv_prompt_wait_main, "field 'mTvPromptWaitMain'", TextView.class);
        target.mFlWebView = Utils.findRequiredView(source, R.id.fl_webview, "field 'mFlWebView'");
        // The check is against com.tencent.smtt.sdk.WebView, not android.webkit.WebView. The
        // layout must declare that class at R.id.webView, or the cast check throws.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mWebviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'mWebviewProgress'", ProgressBar.class);
        target.mFlCameraView = Utils.findRequiredViewAsType(source, R.id.fl_cameraview, "field 'mFlCameraView'", FrameLayout.class);
        // The camera preview must be a com.otaliastudios.cameraview.CameraView or subclass, while
        // its surrounding fl_cameraview is checked only as a FrameLayout.
        target.mCamera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'mCamera'", CameraView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        // iv_resize_cameraview is a field with no listener. tv_resize, bound later, is the
        // clickable resize view.
        target.mIvResizeCameraView = Utils.findRequiredView(source, R.id.iv_resize_cameraview, "field 'mIvResizeCameraView'");
        // From here on the lookups fill no activity field: each description names only
        // onViewClicked. The view is reachable afterwards only through this binding's own field,
        // which unbind() uses to detach the listener.
        view = Utils.findRequiredView(source, R.id.fl_exit, "method 'onViewClicked'");
        flExitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_camera_opened_closed, "method 'onViewClicked'");
        tvCameraOpenedClosedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_loudspeaker_opened_closed, "method 'onViewClicked'");
        tvLoudspeakerOpenedClosedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fl_volume_opened_closed, "method 'onViewClicked'");
        flVolumeOpenedClosedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_resize is the only resize view that gets a listener. iv_resize1 to iv_resize8 and
        // iv_resize_cameraview are bound as fields only.
        view = Utils.findRequiredView(source, R.id.tv_resize, "method 'onViewClicked'");
        tvResizeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_palette_clear, "method 'onViewClicked'");
        llVideoPaletteClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_video_palette_color_select is clickable, while iv_video_palette_color_select, bound
        // earlier as an ImageView field, is not.
        view = Utils.findRequiredView(source, R.id.ll_video_palette_color_select, "method 'onViewClicked'");
        llVideoPaletteColorSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon of the permanent toast gets the listener, while its container
        // mRlToastPromptForeverWithClose was bound as a plain field.
        view = Utils.findRequiredView(source, R.id.iv_toast_prompt_forever_with_close, "method 'onViewClicked'");
        ivToastPromptForeverWithCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each close icon gets its own listener here and is found again later for
        // mIvSurfaceCloses. Both lookups return the same view, so a click on iv_surface_close3
        // reaches onViewClicked with the object stored at index 2 of that list.
        view = Utils.findRequiredView(source, R.id.iv_surface_close1, "method 'onViewClicked'");
        ivSurfaceClose1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_close2, "method 'onViewClicked'");
        ivSurfaceClose2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_close3, "method 'onViewClicked'");
        ivSurfaceClose3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_close4, "method 'onViewClicked'");
        ivSurfaceClose4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_close5, "method 'onViewClicked'");
        ivSurfaceClose5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_close6, "method 'onViewClicked'");
        ivSurfaceClose6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_close7, "method 'onViewClicked'");
        ivSurfaceClose7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_close8, "method 'onViewClicked'");
        ivSurfaceClose8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_surface_max1 to iv_surface_max8 follow the same scheme. A tap on iv_surface_max8
        // delivers the view that later sits at index 7 of mIvSurfaceMaxs.
        view = Utils.findRequiredView(source, R.id.iv_surface_max1, "method 'onViewClicked'");
        ivSurfaceMax1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_max2, "method 'onViewClicked'");
        ivSurfaceMax2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_max3, "method 'onViewClicked'");
        ivSurfaceMax3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_max4, "method 'onViewClicked'");
        ivSurfaceMax4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_max5, "method 'onViewClicked'");
        ivSurfaceMax5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_max6, "method 'onViewClicked'");
        ivSurfaceMax6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_max7, "method 'onViewClicked'");
        ivSurfaceMax7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_surface_max8, "method 'onViewClicked'");
        ivSurfaceMax8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_back1 to ll_back8 are likewise bound once for listeners and again into mLlBacks, with
        // ll_backN at index N minus 1.
        view = Utils.findRequiredView(source, R.id.ll_back1, "method 'onViewClicked'");
        llBack1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back2, "method 'onViewClicked'");
        llBack2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back3, "method 'onViewClicked'");
        llBack3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back4, "method 'onViewClicked'");
        llBack4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back5, "method 'onViewClicked'");
        llBack5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back6, "method 'onViewClicked'");
        llBack6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back7, "method 'onViewClicked'");
        llBack7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back8, "method 'onViewClicked'");
        llBack8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // iv_camera_close is the only clickable view in the camera overlay that appears in no
        // list.
        view = Utils.findRequiredView(source, R.id.iv_camera_close, "method 'onViewClicked'");
        ivCameraCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four direction views are later collected into mCameraControl at indexes 0 to 3 in
        // the order top, left, bottom, right, the same order as their listeners here.
        view = Utils.findRequiredView(source, R.id.camera_direction_top, "method 'onViewClicked'");
        cameraDirectionTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_direction_left, "method 'onViewClicked'");
        cameraDirectionLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_direction_bottom, "method 'onViewClicked'");
        cameraDirectionBottomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_direction_right, "method 'onViewClicked'");
        cameraDirectionRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // camera_focus_add ends up at index 4 and camera_focus_reduce at index 5 of
        // mCameraControl.
        view = Utils.findRequiredView(source, R.id.camera_focus_add, "method 'onViewClicked'");
        cameraFocusAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.camera_focus_reduce, "method 'onViewClicked'");
        cameraFocusReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Closing the palette panel and revoking a palette action are routed through onViewClicked
        // like every other tap. Neither view is stored in an activity field.
        view = Utils.findRequiredView(source, R.id.iv_close_palette_set, "method 'onViewClicked'");
        ivClosePaletteSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_video_palette_revoke, "method 'onViewClicked'");
        llVideoPaletteRevokeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // listFilteringNull builds an unmodifiable list of the non-null arguments in argument
        // order. findRequiredViewAsType never returns null, so all eight renderers are present and
        // mSurfaces.get(i) is the view with id surface(i+1): get(0) is surface1 and get(7) is
        // surface8.
        target.mSurfaces = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.surface1, "field 'mSurfaces'", AVChatTextureViewRendererMine.class),
                Utils.findRequiredViewAsType(source, R.id.surface2, "field 'mSurfaces'", AVChatTextureViewRendererMine.class),
                Utils.findRequiredViewAsType(source, R.id.surface3, "field 'mSurfaces'", AVChatTextureViewRendererMine.class),
                Utils.findRequiredViewAsType(source, R.id.surface4, "field 'mSurfaces'", AVChatTextureViewRendererMine.class),
                Utils.findRequiredViewAsType(source, R.id.surface5, "field 'mSurfaces'", AVChatTextureViewRendererMine.class),
                Utils.findRequiredViewAsType(source, R.id.surface6, "field 'mSurfaces'", AVChatTextureViewRendererMine.class),
                Utils.findRequiredViewAsType(source, R.id.surface7, "field 'mSurfaces'", AVChatTextureViewRendererMine.class),
                Utils.findRequiredViewAsType(source, R.id.surface8, "field 'mSurfaces'", AVChatTextureViewRendererMine.class));
        // Uses the same index scheme as mSurfaces, so mFlSurfaces.get(i), mSurfaces.get(i) and
        // mTvNames.get(i) all carry the number suffix i+1. The lists share order only; nothing
        // here checks how these views sit relative to each other in the layout.
        target.mFlSurfaces = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.fl_surface1, "field 'mFlSurfaces'", FrameLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fl_surface2, "field 'mFlSurfaces'", FrameLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fl_surface3, "field 'mFlSurfaces'", FrameLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fl_surface4, "field 'mFlSurfaces'", FrameLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fl_surface5, "field 'mFlSurfaces'", FrameLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fl_surface6, "field 'mFlSurfaces'", FrameLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fl_surface7, "field 'mFlSurfaces'", FrameLayout.class),
                Utils.findRequiredViewAsType(source, R.id.fl_surface8, "field 'mFlSurfaces'", FrameLayout.class));
        // Each name view must be a TextView or subclass. One retyped tv_nameN throws before the
        // list is built.
        target.mTvNames = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'mTvNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'mTvNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'mTvNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'mTvNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name5, "field 'mTvNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name6, "field 'mTvNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name7, "field 'mTvNames'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.tv_name8, "field 'mTvNames'", TextView.class));
        // These lookups repeat the ones made for the close listeners and return the same eight
        // views. The list and the individual binding fields therefore point at one set of objects,
        // and a missing id would already have thrown earlier.
        target.mIvSurfaceCloses = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.iv_surface_close1, "field 'mIvSurfaceCloses'"),
                Utils.findRequiredView(source, R.id.iv_surface_close2, "field 'mIvSurfaceCloses'"),
                Utils.findRequiredView(source, R.id.iv_surface_close3, "field 'mIvSurfaceCloses'"),
                Utils.findRequiredView(source, R.id.iv_surface_close4, "field 'mIvSurfaceCloses'"),
                Utils.findRequiredView(source, R.id.iv_surface_close5, "field 'mIvSurfaceCloses'"),
                Utils.findRequiredView(source, R.id.iv_surface_close6, "field 'mIvSurfaceCloses'"),
                Utils.findRequiredView(source, R.id.iv_surface_close7, "field 'mIvSurfaceCloses'"),
                Utils.findRequiredView(source, R.id.iv_surface_close8, "field 'mIvSurfaceCloses'"));
        // Same objects as ivSurfaceMax1View to ivSurfaceMax8View, in numeric order.
        target.mIvSurfaceMaxs = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.iv_surface_max1, "field 'mIvSurfaceMaxs'"),
                Utils.findRequiredView(source, R.id.iv_surface_max2, "field 'mIvSurfaceMaxs'"),
                Utils.findRequiredView(source, R.id.iv_surface_max3, "field 'mIvSurfaceMaxs'"),
                Utils.findRequiredView(source, R.id.iv_surface_max4, "field 'mIvSurfaceMaxs'"),
                Utils.findRequiredView(source, R.id.iv_surface_max5, "field 'mIvSurfaceMaxs'"),
                Utils.findRequiredView(source, R.id.iv_surface_max6, "field 'mIvSurfaceMaxs'"),
                Utils.findRequiredView(source, R.id.iv_surface_max7, "field 'mIvSurfaceMaxs'"),
                Utils.findRequiredView(source, R.id.iv_surface_max8, "field 'mIvSurfaceMaxs'"));
        // Same objects as llBack1View to llBack8View, in numeric order.
        target.mLlBacks = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.ll_back1, "field 'mLlBacks'"),
                Utils.findRequiredView(source, R.id.ll_back2, "field 'mLlBacks'"),
                Utils.findRequiredView(source, R.id.ll_back3, "field 'mLlBacks'"),
                Utils.findRequiredView(source, R.id.ll_back4, "field 'mLlBacks'"),
                Utils.findRequiredView(source, R.id.ll_back5, "field 'mLlBacks'"),
                Utils.findRequiredView(source, R.id.ll_back6, "field 'mLlBacks'"),
                Utils.findRequiredView(source, R.id.ll_back7, "field 'mLlBacks'"),
                Utils.findRequiredView(source, R.id.ll_back8, "field 'mLlBacks'"));
        // iv_resize1 to iv_resize8 appear only in this list and get no listener. They are bound as
        // plain Views with no class check.
        target.mIvResizes = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.iv_resize1, "field 'mIvResizes'"),
                Utils.findRequiredView(source, R.id.iv_resize2, "field 'mIvResizes'"),
                Utils.findRequiredView(source, R.id.iv_resize3, "field 'mIvResizes'"),
                Utils.findRequiredView(source, R.id.iv_resize4, "field 'mIvResizes'"),
                Utils.findRequiredView(source, R.id.iv_resize5, "field 'mIvResizes'"),
                Utils.findRequiredView(source, R.id.iv_resize6, "field 'mIvResizes'"),
                Utils.findRequiredView(source, R.id.iv_resize7, "field 'mIvResizes'"),
                Utils.findRequiredView(source, R.id.iv_resize8, "field 'mIvResizes'"));
        // Unlike the other lists, this one has six entries in a mixed order. Indexes 0 to 3 are
        // top, left, bottom and right, index 4 is focus add and index 5 is focus reduce. Any code
        // that addresses the list by index depends on exactly this argument order.
        target.mCameraControl = Utils.listFilteringNull(
                Utils.findRequiredView(source, R.id.camera_direction_top, "field 'mCameraControl'"),
                Utils.findRequiredView(source, R.id.camera_direction_left, "field 'mCameraControl'"),
                Utils.findRequiredView(source, R.id.camera_direction_bottom, "field 'mCameraControl'"),
                Utils.findRequiredView(source, R.id.camera_direction_right, "field 'mCameraControl'"),
                Utils.findRequiredView(source, R.id.camera_focus_add, "field 'mCameraControl'"),
                Utils.findRequiredView(source, R.id.camera_focus_reduce, "field 'mCameraControl'"));
    }

    /**
     * Undoes the constructor in two passes: first the activity's fields, then the listeners on the
     * views this binding kept. Afterwards the instance is unusable.
     */
    @Override
    public void unbind() {
        // Copied to a local so the activity can still be cleared after the field itself is nulled
        // just below.
        ConsultationActivity target = this.target;
        // A second call finds null here and throws IllegalStateException, so unbind() may be
        // called at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work. If a later step throws, a repeat call reports the
        // bindings as already cleared instead of running them again.
        this.target = null;

        // Nulls every activity field the constructor assigned, View-typed and typed alike.
        // Activity code that touches any of them afterwards gets a NullPointerException.
        target.surfaceLayout = null;
        target.mFlMain = null;
        target.mSurfaceMain = null;
        target.mDoodleViewLvp = null;
        target.mTvNameMain = null;
        target.mLlToastPrompt = null;
        target.mLlToastPromptAlwaysTop = null;
        target.mRlToastPromptForeverWithClose = null;
        target.mTvToastPromptOrange = null;
        target.mTvToastPromptRedAllTheTime = null;
        target.mTvToastPromptRed = null;
        target.mTvToastPromptOrangeAllTheTime = null;
        target.mTvToastFreezeAllTheTime = null;
        target.mTvDuration = null;
        target.mIvNetworkQuality = null;
        target.mLlSetting = null;
        target.mLlSettingExpend = null;
        target.mFlMark = null;
        target.mTvMark = null;
        target.mFlCameraExchange = null;
        target.mTvCameraExchange = null;
        target.mFlCamera = null;
        target.mTvCamera = null;
        target.mFlShare = null;
        target.mTvShare = null;
        target.mTvVolumeOpenedClosed = null;
        target.mFlMap = null;
        target.mLlVideoFreeze = null;
        target.mIvVideoFreeze = null;
        target.mTvVideoFreeze = null;
        target.mFlMembers = null;
        target.mTvMembers = null;
        target.mRvMembers = null;
        target.mTvExit = null;
        target.mRvMembersNotIn = null;
        target.mLlMembers = null;
        target.mTvRoomId = null;
        target.mFlCameraControl = null;
        target.mTvCameraControl = null;
        target.mRlCameraControl = null;
        target.mLlPaletteSet = null;
        target.mIvVideoPaletteColorSelect = null;
        target.mLlVideoPaletteShapeSelect = null;
        target.mIvVideoPaletteShapeSelect = null;
        target.mLlVideoPaletteWord = null;
        target.mLlPatientInfo = null;
        target.mTvPatientInfo = null;
        target.mTvPatientRecord = null;
        target.mTvApply = null;
        target.mTvIn = null;
        target.mTvNotIn = null;
        target.mTvMembersNone = null;
        target.mIvLogoJincheng = null;
        target.mTvPromptWaitMain = null;
        target.mFlWebView = null;
        target.mWebView = null;
        target.mWebviewProgress = null;
        target.mFlCameraView = null;
        target.mCamera = null;
        target.mTvName = null;
        target.mIvResizeCameraView = null;
        // The list fields are dropped whole and the views inside are left unchanged. The close,
        // max, back and camera control views among them are handled below through this binding's
        // own fields.
        target.mSurfaces = null;
        target.mFlSurfaces = null;
        target.mTvNames = null;
        target.mIvSurfaceCloses = null;
        target.mIvSurfaceMaxs = null;
        target.mLlBacks = null;
        target.mIvResizes = null;
        target.mCameraControl = null;

        // Each listener has to be removed because it captured the activity through the
        // constructor's final parameter. A view still holding one would keep the activity
        // reachable even after this.target was nulled. Each view is then released from this
        // binding too.
        llSettingExpendView.setOnClickListener(null);
        llSettingExpendView = null;
        flMarkView.setOnClickListener(null);
        flMarkView = null;
        flCameraExchangeView.setOnClickListener(null);
        flCameraExchangeView = null;
        flCameraView.setOnClickListener(null);
        flCameraView = null;
        flShareView.setOnClickListener(null);
        flShareView = null;
        flMapView.setOnClickListener(null);
        flMapView = null;
        llVideoFreezeView.setOnClickListener(null);
        llVideoFreezeView = null;
        flMembersView.setOnClickListener(null);
        flMembersView = null;
        llMembersView.setOnClickListener(null);
        llMembersView = null;
        flCameraControlView.setOnClickListener(null);
        flCameraControlView = null;
        rlCameraControlView.setOnClickListener(null);
        rlCameraControlView = null;
        llVideoPaletteShapeSelectView.setOnClickListener(null);
        llVideoPaletteShapeSelectView = null;
        llVideoPaletteWordView.setOnClickListener(null);
        llVideoPaletteWordView = null;
        tvPatientRecordView.setOnClickListener(null);
        tvPatientRecordView = null;
        tvInView.setOnClickListener(null);
        tvInView = null;
        tvNotInView.setOnClickListener(null);
        tvNotInView = null;
        // Views bound only for clicks, such as fl_exit, are referenced from nowhere else. This is
        // the only place their listeners can be removed.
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
        llVideoPaletteClearView.setOnClickListener(null);
        llVideoPaletteClearView = null;
        llVideoPaletteColorSelectView.setOnClickListener(null);
        llVideoPaletteColorSelectView = null;
        ivToastPromptForeverWithCloseView.setOnClickListener(null);
        ivToastPromptForeverWithCloseView = null;
        // The close icons are also in mIvSurfaceCloses, but that list reference was already nulled
        // above, so these fields are the remaining handle on each listener.
        ivSurfaceClose1View.setOnClickListener(null);
        ivSurfaceClose1View = null;
        ivSurfaceClose2View.setOnClickListener(null);
        ivSurfaceClose2View = null;
        ivSurfaceClose3View.setOnClickListener(null);
        ivSurfaceClose3View = null;
        ivSurfaceClose4View.setOnClickListener(null);
        ivSurfaceClose4View = null;
        ivSurfaceClose5View.setOnClickListener(null);
        ivSurfaceClose5View = null;
        ivSurfaceClose6View.setOnClickListener(null);
        ivSurfaceClose6View = null;
        ivSurfaceClose7View.setOnClickListener(null);
        ivSurfaceClose7View = null;
        ivSurfaceClose8View.setOnClickListener(null);
        ivSurfaceClose8View = null;
        // Same treatment for the max icons, whose list mIvSurfaceMaxs was already dropped.
        ivSurfaceMax1View.setOnClickListener(null);
        ivSurfaceMax1View = null;
        ivSurfaceMax2View.setOnClickListener(null);
        ivSurfaceMax2View = null;
        ivSurfaceMax3View.setOnClickListener(null);
        ivSurfaceMax3View = null;
        ivSurfaceMax4View.setOnClickListener(null);
        ivSurfaceMax4View = null;
        ivSurfaceMax5View.setOnClickListener(null);
        ivSurfaceMax5View = null;
        ivSurfaceMax6View.setOnClickListener(null);
        ivSurfaceMax6View = null;
        ivSurfaceMax7View.setOnClickListener(null);
        ivSurfaceMax7View = null;
        ivSurfaceMax8View.setOnClickListener(null);
        ivSurfaceMax8View = null;
        // Same treatment for the back views, whose list mLlBacks was already dropped.
        llBack1View.setOnClickListener(null);
        llBack1View = null;
        llBack2View.setOnClickListener(null);
        llBack2View = null;
        llBack3View.setOnClickListener(null);
        llBack3View = null;
        llBack4View.setOnClickListener(null);
        llBack4View = null;
        llBack5View.setOnClickListener(null);
        llBack5View = null;
        llBack6View.setOnClickListener(null);
        llBack6View = null;
        llBack7View.setOnClickListener(null);
        llBack7View = null;
        llBack8View.setOnClickListener(null);
        llBack8View = null;
        ivCameraCloseView.setOnClickListener(null);
        ivCameraCloseView = null;
        // The direction and focus views were also in mCameraControl. Their listeners are removed
        // one view at a time here.
        cameraDirectionTopView.setOnClickListener(null);
        cameraDirectionTopView = null;
        cameraDirectionLeftView.setOnClickListener(null);
        cameraDirectionLeftView = null;
        cameraDirectionBottomView.setOnClickListener(null);
        cameraDirectionBottomView = null;
        cameraDirectionRightView.setOnClickListener(null);
        cameraDirectionRightView = null;
        cameraFocusAddView.setOnClickListener(null);
        cameraFocusAddView = null;
        cameraFocusReduceView.setOnClickListener(null);
        cameraFocusReduceView = null;
        ivClosePaletteSetView.setOnClickListener(null);
        ivClosePaletteSetView = null;
        // Last listener removal. After it the binding holds no views and no activity, and any
        // further unbind() call throws.
        llVideoPaletteRevokeView.setOnClickListener(null);
        llVideoPaletteRevokeView = null;
    }
}
