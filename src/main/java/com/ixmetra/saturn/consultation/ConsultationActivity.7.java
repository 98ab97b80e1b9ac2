package com.ixmetra.saturn.consultation;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.MapActivity;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.util.LanguageUtil;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.Facing;

import java.util.ArrayList;
import java.util.List;

/**
 会诊室
 */
public class ConsultationActivity extends BaseActivity {
    /**
     * Chat id passed to sendControlCommand when local video is published or unpublished.
     */
    private long chatId;

    @BindView(R.id.ll_setting)
    View mLlSetting;

    @BindView(R.id.tv_volume_opened_closed)
    TextView mTvVolumeOpenedClosed;

    @BindView(R.id.tv_mark)
    TextView mTvMark;

    @BindView(R.id.iv_video_palette_shape_select)
    ImageView mIvVideoPaletteShapeSelect;
    private PaletteShapePickDialogNew mPaletteShapePickDialog;

    @BindView(R.id.iv_video_palette_color_select)
    ImageView mIvVideoPaletteColorSelect;
    private PaletteColorPickDialogNew mPaletteColorPickDialog;

    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    @BindView(R.id.ll_video_palette_word)
    View mLlVideoPaletteWord;

    @BindView(R.id.ll_palette_set)
    View mLlPaletteSet;

    @BindView(R.id.ll_video_palette_shape_select)
    View mLlVideoPaletteShapeSelect;


    @BindView(R.id.ll_setting_expend)
    View mLlSettingExpend;

    @BindView(R.id.fl_camera_exchange)
    View mFlCameraExchange;

    @BindView(R.id.tv_camera_exchange)
    TextView mTvCameraExchange;

    @BindView(R.id.fl_cameraview)
    FrameLayout mFlCameraView;

    @BindView(R.id.tv_camera)
    TextView mTvCamera;

    @BindView(R.id.camera)
    CameraView mCamera;

    @BindView(R.id.ll_video_freeze)
    View mLlVideoFreeze;

    @BindView(R.id.fl_webview)
    View mFlWebView;

    @BindView(R.id.tv_prompt_wait_main)
    TextView mTvPromptWaitMain;

    @BindView(R.id.rl_camera_control)
    View mRlCameraControl;

    @BindView(R.id.tv_camera_control)
    TextView mTvCameraControl;

    @BindView(R.id.tv_members)
    TextView mTvMembers;

    @BindView(R.id.ll_members)
    View mLlMembers;

    @BindView(R.id.rl_toast_prompt_forever_with_close)
    View mRlToastPromptForeverWithClose;


    /**
     * The expander's selected flag is always the inverse of the settings bar's visibility. Hiding
     * the bar also closes the member list.
     */
    protected void setSettingVisiable(boolean yesOrNo) {
        if (yesOrNo) {
            mLlSetting.setVisibility(View.VISIBLE);
            mLlSettingExpend.setSelected(false);
        } else {
            mLlSetting.setVisibility(View.GONE);
            mLlSettingExpend.setSelected(true);
            setRvMembersGone();
        }
    }

    /**
     * Only ids listed here reach onViewClicked, so a new case in the switch also needs its id
     * added to this list.
     */
    @OnClick({2131298365, 2131296949, 2131296948, 2131296959, 2131296960, 2131296961, 2131296954, 2131298229,
            2131298315, 2131296975, 2131298402, 2131297588, 2131297591, 2131297589, 2131297193, 2131296947, 2131296965,
            2131297905, 2131297172, 2131297173, 2131297174, 2131297175, 2131297176, 2131297177, 2131297178, 2131297179,
            2131297180, 2131297181, 2131297182, 2131297183, 2131297184, 2131297185, 2131297186, 2131297187, 2131297262,
            2131297263, 2131297264, 2131297265, 2131297266, 2131297267, 2131297268, 2131297269, 2131297094, 2131296475,
            2131296473, 2131296472, 2131296474, 2131296476, 2131296477, 2131297100, 2131297590, 2131297587, 2131297592,
            2131297435, 2131298299, 2131298358, 2131297514})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_camera:
                onCameraOnOffClick();
                break;
            case R.id.fl_camera_control:
                if (mTvCameraControl.isSelected()) {
                    mTvCameraControl.setSelected(false);
                    mRlCameraControl.setVisibility(View.GONE);
                } else {
                    mTvCameraControl.setSelected(true);
                    setPanelBringToFrontWhileSmallSurfaceNotMax(mRlCameraControl);
                }
                break;
            case R.id.fl_camera_exchange:
                setRvMembersGone();
                // While sharing, the local picture comes from the CameraView, so its facing is set
                // directly. Otherwise the video chat capturer is switched, but only once it
                // exists.
                if (isSharing()) {
                    // Selected means the back camera is in use: a selected button switches to
                    // front, and the flag is flipped below.
                    if (mTvCameraExchange.isSelected()) {
                        mCamera.setFacing(Facing.FRONT);
                    } else {
                        mCamera.setFacing(Facing.BACK);
                    }
                } else if (mAvChatCameraCapturer != null) {
                    mAvChatCameraCapturer.switchCamera();
                }
                // This flips in every branch, including when no capturer exists yet.
                mTvCameraExchange.setSelected(!mTvCameraExchange.isSelected());
                break;
            case R.id.fl_exit:
                setRvMembersGone();
                // While sharing, exit only ends the share and reports the camera as off. Leaving
                // the room takes a second exit and a confirmation.
                if (isSharing()) {
                    stopShareScreen();
                    sendCameraState(false, true);
                    showSurfacesIfCameraOn();
                    break;
                }
                new AlertDialog.Builder(this).setMessage(R.string.consultation_exit_prompt)
                        .setNegativeButton(R.string.consultation_exit_no, null)
                        .setPositiveButton(R.string.consultation_exit_yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestLeaveRoom();
                            }
                        }).show();
                break;
            case R.id.fl_share:
                // The picker gets a copy of the list, or null when none is loaded. The request
                // code depends on whether sharing is active.
                DicomPickDialogActivity.startActivityForResult(this, mConsultationId, mDicomId,
                        mDicomList != null ? new ArrayList<>(mDicomList) : null,
                        isSharing() ? 7527 : 7627);
                break;
            case R.id.fl_volume_opened_closed: {
                setRvMembersGone();
                // The flag is flipped first and then read, so selected means muted.
                mTvVolumeOpenedClosed.setSelected(!mTvVolumeOpenedClosed.isSelected());
                boolean muted = mTvVolumeOpenedClosed.isSelected();
                AVChatManager.getInstance().muteLocalAudio(muted);
                mTvVolumeOpenedClosed.setText(getString(muted ? R.string.consultation_muted
                        : R.string.consultation_mute));
                break;
            }
            case R.id.iv_camera_close:
                mTvCameraControl.setSelected(false);
                mRlCameraControl.setVisibility(View.GONE);
                break;
            case R.id.iv_close_palette_set:
                mLlPaletteSet.setVisibility(View.GONE);
                mTvMark.setSelected(false);
                mDoodleViewLvp.setDrawable(false);
                break;
            case R.id.iv_toast_prompt_forever_with_close:
                setRvMembersGone();
                mRlToastPromptForeverWithClose.setVisibility(View.GONE);
                mRlToastPromptForeverWithCloseVisibleOrigin = false;
                break;
            case R.id.ll_setting_expend:
                // Opens the settings bar when it is not visible and closes it otherwise.
                setSettingVisiable(mLlSetting.getVisibility() != View.VISIBLE);
                break;
            // These clicks are listed so they are handled and do nothing.
            case R.id.rl_camera_control:
            case R.id.tv_resize:
                break;
            case R.id.tv_camera_opened_closed: {
                // Selected means local video is off.
                view.setSelected(!view.isSelected());
                boolean videoOff = view.isSelected();
                if (videoOff) {
                    AVChatManager.getInstance().unpublishVideo();
                } else {
                    AVChatManager.getInstance().publishVideo();
                }
                // control command: 4 when the video is stopped, 3 when it is published again
                AVChatManager.getInstance().sendControlCommand(chatId, (byte) (videoOff ? 4 : 3), null);
                break;
            }
            case R.id.tv_in:
                toTabIn(true);
                break;
            case R.id.tv_loudspeaker_opened_closed:
                // Selected means the speaker is off. The volume button's selected flag is set to
                // match it.
                view.setSelected(!view.isSelected());
                AVChatManager.getInstance().setSpeaker(!view.isSelected());
                mTvVolumeOpenedClosed.setSelected(view.isSelected());
                break;
            case R.id.tv_not_in:
                toTabIn(false);
                break;
            case R.id.tv_patient_record:
                // Needs loaded patient info with an appointment id; otherwise the click does
                // nothing.
                if (mInfo != null && !TextUtils.isEmpty(mInfo.getAppointment_id())) {
                    if ("1".equals(mInfo.getType())) {
                        String recordUrl = "?c=medical&m=perfect_medical_record&patient_id=" + mInfo.getPatient_id();
                    } else {
                        String recordUrl = "?c=medical&m=register_patient_view&id=" + mInfo.getId();
                    }
                    // The language suffix is appended after the query string.
                    String url = HttpApi.getUrlWeb()
                            + String.format("?c=medical&m=operation_view&appointment_id=%s&is_receive=%s",
                            mInfo.getAppointment_id(), "1")
                            + LanguageUtil.getLangUserSetOnUrlEnd(this);
                    SimpleWebView.Builder(this).setUrl(url).setTitleVisible(true).setTitleBarVisible(true)
                            .startActivity(SimpleWebViewLandscapeActivity.class);
                }
                break;
            case R.id.fl_map:
                setRvMembersGone();
                SimpleWebView.Builder(this)
                        .setUrl(HttpApi.getMapUrl(mAmbulanceName) + LanguageUtil.getLangUserSetOnUrlEnd(this))
                        .setAmbulanceName(mAmbulanceName).setTitleVisible(true)
                        .startActivity(MapActivity.class);
                break;
            case R.id.fl_mark:
                setRvMembersGone();
                // Drawing is enabled only while the palette panel is shown, and disabled when it
                // is hidden.
                if (mLlPaletteSet.getVisibility() == View.VISIBLE) {
                    mLlPaletteSet.setVisibility(View.GONE);
                    mDoodleViewLvp.setDrawable(false);
                } else {
                    setPanelBringToFrontWhileSmallSurfaceNotMax(mLlPaletteSet);
                    mDoodleViewLvp.setDrawable(true);
                }
                mTvMark.setSelected(!mTvMark.isSelected());
                break;
            case R.id.fl_members:
                // The member list toggles on the button's selected flag and is brought to the
                // front before it is shown.
                if (mTvMembers.isSelected()) {
                    mTvMembers.setSelected(false);
                    mLlMembers.setVisibility(View.GONE);
                } else {
                    mTvMembers.setSelected(true);
                    mLlMembers.bringToFront();
                    mLlMembers.setVisibility(View.VISIBLE);
                }
                break;
            // Buttons numbered 1 to 8 map to surface indexes 0 to 7, for example iv_surface_close3
            // to index 2.
            case R.id.iv_surface_close1:
                setSurfaceVisibleOrHide(0, true);
                break;
            case R.id.iv_surface_close2:
                setSurfaceVisibleOrHide(1, true);
                break;
            case R.id.iv_surface_close3:
                setSurfaceVisibleOrHide(2, true);
                break;
            case R.id.iv_surface_close4:
                setSurfaceVisibleOrHide(3, true);
                break;
            case R.id.iv_surface_close5:
                setSurfaceVisibleOrHide(4, true);
                break;
            case R.id.iv_surface_close6:
                setSurfaceVisibleOrHide(5, true);
                break;
            case R.id.iv_surface_close7:
                setSurfaceVisibleOrHide(6, true);
                break;
            case R.id.iv_surface_close8:
                setSurfaceVisibleOrHide(7, true);
                break;
            // The max buttons enlarge a surface, and the matching back buttons below undo it with
            // false.
            case R.id.iv_surface_max1:
                setSurfaceMax(0, true);
                break;
            case R.id.iv_surface_max2:
                setSurfaceMax(1, true);
                break;
            case R.id.iv_surface_max3:
                setSurfaceMax(2, true);
                break;
            case R.id.iv_surface_max4:
                setSurfaceMax(3, true);
                break;
            case R.id.iv_surface_max5:
                setSurfaceMax(4, true);
                break;
            case R.id.iv_surface_max6:
                setSurfaceMax(5, true);
                break;
            case R.id.iv_surface_max7:
                setSurfaceMax(6, true);
                break;
            case R.id.iv_surface_max8:
                setSurfaceMax(7, true);
                break;
            case R.id.ll_back1:
                setSurfaceMax(0, false);
                break;
            case R.id.ll_back2:
                setSurfaceMax(1, false);
                break;
            case R.id.ll_back3:
                setSurfaceMax(2, false);
                break;
            case R.id.ll_back4:
                setSurfaceMax(3, false);
                break;
            case R.id.ll_back5:
                setSurfaceMax(4, false);
                break;
            case R.id.ll_back6:
                setSurfaceMax(5, false);
                break;
            case R.id.ll_back7:
                setSurfaceMax(6, false);
                break;
            case R.id.ll_back8:
                setSurfaceMax(7, false);
                break;
            case R.id.ll_video_freeze:
                // Selected means this user froze the video. mImidFreeze holds the id of whoever
                // froze it and is empty when no one has.
                if (mLlVideoFreeze.isSelected()) {
                    mImidFreeze = "";
                    setFreezeUI(false);
                    sendFreezeMsg(false);
                } else {
                    mImidFreeze = mImidMine;
                    setFreezeUI(true);
                    sendFreezeMsg(true);
                }
                break;
            case R.id.ll_video_palette_clear:
                setRvMembersGone();
                sendClearMsg();
                break;
            case R.id.ll_video_palette_color_select:
                setRvMembersGone();
                // The dialog is created on first click and reused. Its listener updates the icon,
                // the stored colour and the doodle paint together.
                if (mPaletteColorPickDialog == null) {
                    mPaletteColorPickDialog = new PaletteColorPickDialogNew(this, view,
                            new PaletteColorPickDialogNew.OnPickColorListener() {
                                @Override
                                public void onPick(String color, int iconRes) {
                                    mIvVideoPaletteColorSelect.setImageResource(iconRes);
                                    mPaletteColor = color;
                                    mDoodleViewLvp.setPaintColor(mPaletteColor);
                                }
                            });
                }
                mPaletteColorPickDialog.show();
                break;
            case R.id.ll_video_palette_revoke:
                // Revoke takes back only this user's marks. The message is sent only when one was
                // removed, and a toast is shown otherwise.
                if (mDoodleViewLvp.revokeAction(mImidMine)) {
                    sendRevokeMsg();
                } else {
                    showToast(R.string.consultation_no_mark_revoked_prompt);
                }
                break;
            case R.id.ll_video_palette_shape_select:
                // Shape mode and word mode exclude each other, so picking one clears text input
                // and the other's selection.
                mDoodleViewLvp.setTextInput(false);
                mLlVideoPaletteShapeSelect.setSelected(true);
                mLlVideoPaletteWord.setSelected(false);
                setRvMembersGone();
                // The dialog is created once and reused. A picked shape updates both the icon and
                // the doodle view.
                if (mPaletteShapePickDialog == null) {
                    mPaletteShapePickDialog = new PaletteShapePickDialogNew(this, view,
                            new PaletteShapePickDialogNew.OnPickShapeListener() {
                                @Override
                                public void onPick(int shape, int iconRes) {
                                    mIvVideoPaletteShapeSelect.setImageResource(iconRes);
                                    mDoodleViewLvp.setShape(shape);
                                }
                            });
                }
                mPaletteShapePickDialog.show();
                break;
            case R.id.ll_video_palette_word:
                mDoodleViewLvp.setTextInput(true);
                mLlVideoPaletteShapeSelect.setSelected(false);
                mLlVideoPaletteWord.setSelected(true);
                showToast(R.string.consultaion_input_work_prompt);
                break;
            default:
                break;
        }
    }



    private String mAmbulanceName;
    private boolean mIsNextClass;

    private int mConsultationId;
    private String mDicomId;
    private List<DicomBean> mDicomList;
    private PatientInfoBean mInfo;
    /**
     * Starts true, so the camera toggle is not blocked before any network state is known.
     */
    private boolean mNetworkAvailabel = true;


    private String mImidMine;
    /**
     * The default paint colour is white until a colour is picked.
     */
    private String mPaletteColor = "#ffffff";

    private AVChatCameraCapturer mAvChatCameraCapturer;
    /**
     * The camera toggle is refused while this is false.
     */
    private boolean mCameraCliable;
    private boolean mRlToastPromptForeverWithCloseVisibleOrigin;

    /**
     * Id of the user who froze the video, or empty after this user unfreezes.
     */
    private String mImidFreeze;

    /**
     * Refuses to toggle while offline or before the camera is ready, showing a message in the
     * user's language instead. Outside normal mode while sharing, only the CameraView is toggled
     * and no camera state is sent.
     */
    protected void onCameraOnOffClick() {
        if (!mNetworkAvailabel) {
            showToast(LanguageUtil.getStringByLanguage(this,
                    "\u65e0\u7f51\u7edc\u8fde\u63a5\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc",
                    "Unable to connect to internet, please check your network"));
            return;
        }
        if (!mCameraCliable) {
            showToast(LanguageUtil.getStringByLanguage(this,
                    "\u521d\u59cb\u5316\u4e2d\uff0c\u8bf7\u7a0d\u7b49\u51e0\u79d2\u949f",
                    "Initializing, please wait a moment..."));
            return;
        }
        if (!isModeConsultationNormal() && isSharing()) {
            // while sharing, the local camera is shown in the CameraView instead of the video chat surface
            if (mTvCamera.isSelected()) {
                mTvCamera.setSelected(false);
                mTvCamera.setText(R.string.consultation_turn_on_camera);
                mFlCameraView.setVisibility(View.GONE);
            } else {
                mTvCamera.setSelected(true);
                mTvCamera.setText(R.string.consultation_turn_off_camera);
                mFlCameraView.setVisibility(View.VISIBLE);
            }
            mFlCameraExchange.setVisibility(mTvCamera.isSelected() ? View.VISIBLE : View.GONE);
        } else {
            // Turning off hides this user's own small surface and stops the preview. Turning on
            // starts capture. The new state is sent to others either way.
            if (mTvCamera.isSelected()) {
                mTvCamera.setSelected(false);
                hideSmallSurfaceByImid(mImidMine, true, true);
                AVChatManager.getInstance().stopVideoPreview();
                mTvCamera.setText(R.string.consultation_turn_on_camera);
            } else {
                mTvCamera.setSelected(true);
                mTvCamera.setText(R.string.consultation_turn_off_camera);
                startVideoCapturer(true);
            }
            sendCameraState(mTvCamera.isSelected(), false);
            mFlCameraExchange.setVisibility(mTvCamera.isSelected() ? View.VISIBLE : View.GONE);
        }
        // This hides the exchange button whenever mIsNextClass is set, overriding the visibility
        // set above.
        if (mIsNextClass) {
            mFlCameraExchange.setVisibility(View.GONE);
        }
    }

    /**
     * Ends screen sharing and restores the waiting layout. The CameraView is turned off first if
     * it is on, before the share UI is reset.
     */
    private void stopShareScreen() {
        if (mTvCamera.isSelected()) {
            onCameraOnOffClick();
        }
        // The settings bar is shown, while the expander is hidden a few lines below.
        setSettingVisiable(true);
        refreshShareUI(false);
        hideSmallSurfaceByImid(mImidMine, true, true);
        AVChatManager.getInstance().stopVideoPreview();
        mFlWebView.setVisibility(View.GONE);
        mLlSetting.setVisibility(View.VISIBLE);
        mLlSettingExpend.setVisibility(View.GONE);
        // Resets the exchange flag so the next switch starts from the front camera, matching the
        // facing logic in the click handler.
        mTvCameraExchange.setSelected(false);
        mTvPromptWaitMain.setVisibility(View.VISIBLE);
    }
}
