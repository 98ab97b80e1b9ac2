package com.ixmetra.saturn.consultation;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.consultation.doodle.BaseAction;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.google.gson.Gson;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatScreenCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.tencent.smtt.sdk.WebView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationActivity extends BaseActivity {

    @BindViews({R.id.surface1, R.id.surface2, R.id.surface3, R.id.surface4,
            R.id.surface5, R.id.surface6, R.id.surface7, R.id.surface8})
    List<AVChatTextureViewRendererMine> mSurfaces;
    @BindViews({R.id.iv_surface_max1, R.id.iv_surface_max2, R.id.iv_surface_max3, R.id.iv_surface_max4,
            R.id.iv_surface_max5, R.id.iv_surface_max6, R.id.iv_surface_max7, R.id.iv_surface_max8})
    List<View> mIvSurfaceMaxs;
    @BindViews({R.id.iv_resize1, R.id.iv_resize2, R.id.iv_resize3, R.id.iv_resize4,
            R.id.iv_resize5, R.id.iv_resize6, R.id.iv_resize7, R.id.iv_resize8})
    List<View> mIvResizes;
    @BindViews({R.id.iv_surface_close1, R.id.iv_surface_close2, R.id.iv_surface_close3, R.id.iv_surface_close4,
            R.id.iv_surface_close5, R.id.iv_surface_close6, R.id.iv_surface_close7, R.id.iv_surface_close8})
    List<View> mIvSurfaceCloses;
    @BindViews({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3, R.id.tv_name4,
            R.id.tv_name5, R.id.tv_name6, R.id.tv_name7, R.id.tv_name8})
    List<TextView> mTvNames;
    @BindViews({R.id.ll_back1, R.id.ll_back2, R.id.ll_back3, R.id.ll_back4,
            R.id.ll_back5, R.id.ll_back6, R.id.ll_back7, R.id.ll_back8})
    List<View> mLlBacks;
    @BindViews({R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3, R.id.fl_surface4,
            R.id.fl_surface5, R.id.fl_surface6, R.id.fl_surface7, R.id.fl_surface8})
    List<FrameLayout> mFlSurfaces;
    /**
     * Recipients of the swap-screen notification sent by sendSwapScreen.
     */
    private List<String> mAccounts = new ArrayList<>();
    @BindView(R.id.rl_toast_prompt_forever_with_close)
    View mRlToastPromptForeverWithClose;
    private int mConsultationId;

    private CommonAdapter<ConsultationDoctor> mAdapter;
    private AVChatCameraCapturer mAvChatCameraCapturer;
    private String mDicomId;
    private String mDicomUrl;
    private int mDoodleHeight;
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    private int mDoodleWidth;
    @BindView(R.id.fl_camera)
    View mFlCamera;
    @BindView(R.id.fl_cameraview)
    FrameLayout mFlCameraView;
    @BindView(R.id.fl_main)
    FrameLayout mFlMain;
    @BindView(R.id.fl_webview)
    View mFlWebView;
    private String mHospital;
    private String mHospital_en;
    private String mImidMine;
    @BindView(R.id.iv_video_freeze)
    View mIvVideoFreeze;
    @BindView(R.id.ll_setting_expend)
    View mLlSettingExpend;
    @BindView(R.id.ll_video_freeze)
    View mLlVideoFreeze;
    private String mNameMine;
    private String mProfessional;
    @BindView(R.id.rv_members)
    RecyclerView mRvMembers;
    @BindView(R.id.rv_members_not_in)
    RecyclerView mRvMembersNotIn;
    private Intent mShareScreenIntent;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_exit)
    TextView mTvExit;
    @BindView(R.id.tv_in)
    TextView mTvIn;
    @BindView(R.id.tv_members_none)
    TextView mTvMembersNone;
    @BindView(R.id.tv_name_main)
    TextView mTvNameMain;
    @BindView(R.id.tv_not_in)
    TextView mTvNotIn;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_video_freeze)
    TextView mTvVideoFreeze;
    @BindView(R.id.webView)
    WebView mWebView;
    private List<ConsultationDoctor> mDoctors = new ArrayList<>();

    /**
     * Rejects the share when no DICOM URL is set. Screen capture goes through MediaProjection,
     * which needs Lollipop (API 21), and local video must not be muted.
     */
    private void shareScreen(String dicomUrl) {
        if (TextUtils.isEmpty(mDicomUrl)) {
            showToast("Dicom文件为空");
            return;
        }
        mDicomUrl = dicomUrl;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            showToast("手机版本过低，不支持屏幕共享");
            return;
        }
        if (AVChatManager.getInstance().isLocalVideoMuted()) {
            showToast("请先开启发送视频");
            return;
        }
        tryStartScreenCapturer();
    }

    /**
     * Request code 1261 is matched in onActivityResult. Keep both values in step.
     */
    protected void tryStartScreenCapturer() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, 1261);
    }

    /**
     * The share button's selected state is the only sharing flag. refreshShareUI sets it.
     */
    private boolean isSharing() {
        return mTvShare.isSelected();
    }

    /**
     * 共享中，退出按钮的样式特殊
     */
    private void refreshShareUI(boolean isSharing) {
        if (isSharing) {
            mTvShare.setSelected(true);
            mTvShare.setText(R.string.consultation_share_again);

            Drawable drawable = getResources().getDrawable(R.drawable.ic_consultation_share_exit);
            mTvExit.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvExit.setText(R.string.consultation_share_stop);
            setSettingVisiable(false);
        } else {
            mTvShare.setSelected(false);
            mTvShare.setText(R.string.consultation_share);

            Drawable drawable = getResources().getDrawable(R.drawable.selector_consultation_exit);
            mTvExit.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            mTvExit.setText(R.string.consultation_exit);
        }
    }

    /**
     * Switching to the "not in" tab refetches the full doctor list every time.
     */
    private void toTabIn(boolean isIn) {
        if (isIn) {
            mTvIn.setSelected(true);
            mTvNotIn.setSelected(false);
            mRvMembers.setVisibility(View.VISIBLE);
            mRvMembersNotIn.setVisibility(View.GONE);
            mTvMembersNone.setVisibility(View.GONE);
        } else {
            mTvIn.setSelected(false);
            mTvNotIn.setSelected(true);
            mRvMembers.setVisibility(View.GONE);
            mRvMembersNotIn.setVisibility(View.VISIBLE);
            getDoctorsAll(mConsultationId);
        }
    }

    /**
     * When frozen, the label offers the opposite action, unfreeze.
     */
    private void setFreezeUI(boolean freeze) {
        mLlVideoFreeze.setSelected(freeze);
        mIvVideoFreeze.setSelected(freeze);
        mTvVideoFreeze.setText(getString(freeze ? R.string.consultation_unfrozen : R.string.consultation_screen_frozen));
    }

    /**
     * While a small surface is maximized, the panel is made visible but not raised, so it stays
     * behind the enlarged video.
     */
    private void setPanelBringToFrontWhileSmallSurfaceNotMax(View view) {
        if (!mSmallSurfaceMax) {
            view.bringToFront();
        }
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Whether the persistent prompt was visible before a surface was maximized. Only then is it
     * hidden and restored.
     */
    private boolean mRlToastPromptForeverWithCloseVisibleOrigin;
    /**
     * Read by setPanelBringToFrontWhileSmallSurfaceNotMax. It is assigned last in setSurfaceMax,
     * after the layout changes.
     */
    private boolean mSmallSurfaceMax;

    /**
     * The index must be 0 to 7, since it reads all eight parallel lists. Maximizing saves the
     * slot's margins and size in the renderer, and restoring reads them back. Restoring without a
     * prior maximize reapplies whatever the renderer last stored.
     */
    private void setSurfaceMax(int index, boolean max2) {
        View ivMax2 = mIvSurfaceMaxs.get(index);
        View ivClose = mIvSurfaceCloses.get(index);
        View tvName = mTvNames.get(index);
        View ivResize = mIvResizes.get(index);
        View llBack = mLlBacks.get(index);
        FrameLayout flSurface = mFlSurfaces.get(index);
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) flSurface.getLayoutParams();
        AVChatTextureViewRendererMine mAVChatTextureViewRenderer = mSurfaces.get(index);
        mAVChatTextureViewRenderer.setHide(false);
        if (max2) {
            setRvMembersGone();
            ivMax2.setVisibility(View.GONE);
            ivClose.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            ivResize.setVisibility(View.GONE);
            llBack.setVisibility(View.VISIBLE);

            // 记住放大前的位置和大小，以便还原
            mAVChatTextureViewRenderer.setMax(true);
            mAVChatTextureViewRenderer.setLeftMarginPre(rlParams.leftMargin);
            mAVChatTextureViewRenderer.setTopMarginPre(rlParams.topMargin);
            mAVChatTextureViewRenderer.setWidthPre(rlParams.width);
            mAVChatTextureViewRenderer.setHeightPre(rlParams.height);

            rlParams.leftMargin = 0;
            int y = (int) mFlMain.getY();
            rlParams.topMargin = y;
            rlParams.topMargin = 0;
            int measuredWidth = mFlMain.getMeasuredWidth();
            int measuredHeight = mFlMain.getMeasuredHeight();
            rlParams.width = measuredWidth;
            rlParams.height = measuredHeight;
            // Aligning top and bottom to fl_main pins the slot's vertical extent to the main area.
            // The rules are removed on restore so the saved margins take effect again.
            rlParams.addRule(RelativeLayout.ALIGN_TOP, R.id.fl_main);
            rlParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.fl_main);
        } else {
            ivMax2.setVisibility(View.VISIBLE);
            ivClose.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            ivResize.setVisibility(View.VISIBLE);
            llBack.setVisibility(View.GONE);

            mAVChatTextureViewRenderer.setMax(false);
            rlParams.removeRule(RelativeLayout.ALIGN_TOP);
            rlParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            rlParams.leftMargin = mAVChatTextureViewRenderer.getLeftMarginPre();
            rlParams.topMargin = mAVChatTextureViewRenderer.getTopMarginPre();
            rlParams.width = mAVChatTextureViewRenderer.getWidthPre();
            rlParams.height = mAVChatTextureViewRenderer.getHeightPre();
        }

        if (max2) {
            if (mRlToastPromptForeverWithCloseVisibleOrigin) {
                mRlToastPromptForeverWithClose.setVisibility(View.GONE);
            }
        } else {
            if (mRlToastPromptForeverWithCloseVisibleOrigin) {
                mRlToastPromptForeverWithClose.setVisibility(View.VISIBLE);
            }
        }
        // Runs for both directions so the slot's z-order is reset whenever its size changes.
        setFlSurfaceTop(flSurface, false);
        mLlSettingExpend.bringToFront();

        mSmallSurfaceMax = max2;
    }

    /**
     * Pass true to register and false to unregister. Calls must be paired so the observer is not
     * left attached.
     */
    private void registerCustomNotificationObserver(boolean state) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mObserverCustomNotification, state);
    }

    private void setShareNamePrompt(boolean isShow, String name) {
        // The text is updated even when hidden, so the next show already has the name.
        mTvNameMain.setText(name + "正在共享");
        mTvNameMain.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 撤销画板上对应消息的笔画
     */
    private void revokeMsg(String messageId) {
        mDoodleViewLvp.revokeAction(messageId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result only matters for the screen-capture request. Cancelled DICOM picks
        // are ignored.
        if (resultCode != RESULT_OK) {
            if (requestCode == 1261) {
                //不同意共享屏幕
                showToast(R.string.consultation_prompt_reject_share_permission);
                refreshShareUI(false);
            }
            return;
        }
        switch (requestCode) {
            // Screen capture was granted. Existing renders are stopped before the capturer is
            // swapped.
            case 1261: {
                //同意共享屏幕
                // 停掉小窗或大窗
                stopMainSurface();
                hideSurfacesIfVisible();
                // 停掉视频采集
                if (mTvCamera.isSelected()) {
                    // 关闭摄像头
                    mFlCamera.callOnClick();
                    // 恢复摄像头状态
                    mTvCamera.setSelected(true);
                    mTvCamera.setText(R.string.consultation_turn_off_camera);
                    mFlCameraView.setVisibility(View.VISIBLE);
                }
                refreshShareUI(true);

                // Kept for createScreenVideoCapturer. It must be set before
                // startVideoCapturer(false).
                mShareScreenIntent = data;
                startVideoCapturer(false);
            }
            break;
            case 7627: {//Dicom选中更新
                // Requests 7627 and 7527 both expect a DicomBean under "PARAM_DICOM_PICKED". A
                // missing extra would throw here.
                DicomBean dicomBean = data.getParcelableExtra("PARAM_DICOM_PICKED");
                mDicomUrl = dicomBean.getDicom_url();
                mDicomId = dicomBean.getDicom_file_id();
                shareScreen(mDicomUrl); // Dicom选中共享
            }
            break;
            case 7527: {//点击云影像-共享
                refreshShareUI(true);
                DicomBean dicomBean = data.getParcelableExtra("PARAM_DICOM_PICKED");
                mDicomUrl = dicomBean.getDicom_url();
                mDicomId = dicomBean.getDicom_file_id();
                mWebView.loadUrl(mDicomUrl);
            }
            break;
        }
    }

    /**
     * Preview is stopped first because the capturer is replaced, and it is restarted only after
     * setupVideoCapturer.
     */
    private void startVideoCapturer(boolean local) {
        AVChatManager.getInstance().stopVideoPreview();
        if (local) {
            // One camera capturer is created lazily and reused across toggles.
            if (mAvChatCameraCapturer == null) {
                mAvChatCameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            }
            AVChatManager.getInstance().setupVideoCapturer(mAvChatCameraCapturer);
            boolean b = showImidToSmallSurface(mImidMine);
            // With all eight slots taken, this returns before startVideoPreview, so preview stays
            // stopped and the camera button is not selected.
            if (!b) {
                showToastTopOrange("开启头像失败，会诊中最多同时开启8个头像");
                return;
            }
            AVChatManager.getInstance().startVideoPreview();
            mTvCamera.setSelected(true);
            mTvCamera.setText(R.string.consultation_turn_off_camera);
        } else {
            AVChatScreenCapturer capture = AVChatVideoCapturerFactory.createScreenVideoCapturer(mShareScreenIntent,
                    new MediaProjection.Callback() {
                        @Override
                        public void onStop() {
                            super.onStop();
                        }
                    });
            // The screen capturer is built from the granted intent on every share and is not
            // cached.
            AVChatManager.getInstance().setupVideoCapturer(capture);
            mFlWebView.setVisibility(View.VISIBLE);
            mWebView.loadUrl(mDicomUrl);
            refreshShareUI(true);
            sendCameraState(true, true);
            AVChatManager.getInstance().startVideoPreview();
            mLlSettingExpend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any existing entry with the same IM id, so each doctor appears once. Entries
     * already in the list must have a non-null IM id. The loop breaks right after remove, which
     * avoids a ConcurrentModificationException.
     */
    private void addDoctorToDoctors(ConsultationDoctor doctor) {
        for (ConsultationDoctor doctor1 : mDoctors) {
            if (doctor1.getImId().equals(doctor.getImId())) {
                mDoctors.remove(doctor1);
                break;
            }
        }
        mDoctors.add(doctor);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Modifies the passed message by setting its type to 1, then sends it to the user's own
     * account. Send failures are ignored.
     */
    private void sendSyncReceiveMsg(LvpMsgEntity msg) {
        msg.setType(1);
        final String content = new Gson().toJson(msg, LvpMsgEntity.class);
        String myImid = PreferencesWrapper.getImIdMine();
        NimUIKitImpl.sendLvpCustomNotification(this, myImid, content, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
            }

            @Override
            public void onException(Throwable exception) {
            }
        });
    }

    /**
     * mImidMine must be non-null. Your own id binds the local preview. Any other id binds that
     * user's remote stream, and errors there are only logged.
     */
    private void showImidToSurface(String imid, AVChatSurfaceViewRendererMine remote) {
        remote.setImid(imid);
        if (mImidMine.equals(imid)) {
            AVChatManager.getInstance().setupLocalVideoRender(remote, false, 0);
            AVChatManager.getInstance().startVideoPreview();
        } else {
            try {
                AVChatManager.getInstance().setupRemoteVideoRender(imid, remote, false, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void showImidToSurface(String imid, AVChatTextureViewRendererMine remote) {
        remote.setImid(imid);
        if (mImidMine.equals(imid)) {
            AVChatManager.getInstance().setupLocalVideoRender(remote, false, 0);
            AVChatManager.getInstance().startVideoPreview();
        } else {
            try {
                AVChatManager.getInstance().setupRemoteVideoRender(imid, remote, false, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 停止某个人的图像传输，把这个人的图像置空
     */
    private void stopVideoInSurface(String imid) {
        if (TextUtils.isEmpty(imid)) return;
        if (PreferencesWrapper.getImIdMine().equals(imid)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(imid, null, false, 0);
        }
    }

    private void sendMyInfoTo(String imId) {
        LvpMsgBean lvpMsgBean = new LvpMsgBean(mNameMine);
        lvpMsgBean.setMuted(false);
        lvpMsgBean.setIs_amb(false);
        lvpMsgBean.setHospital(mHospital);
        lvpMsgBean.setHospital_en(mHospital_en);
        lvpMsgBean.setProfessional(mProfessional);
        // While sharing, the capturer is the screen, so the camera is reported as off even if its
        // button is selected.
        boolean camera_state = mTvCamera.isSelected() && !isSharing();
        lvpMsgBean.setCamera_state(camera_state);
        lvpMsgBean.setIs_shared(isSharing());
        LvpMsgEntity lvpMsgEntity = new LvpMsgEntity(17, 0, lvpMsgBean);
        String content = new Gson().toJson(lvpMsgEntity, LvpMsgEntity.class);

        NimUIKitImpl.sendLvpCustomNotification(this, imId, content, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                showToast("个人信息发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                showToast("个人信息发送失败");
            }
        });
    }

    /**
     * 两点距离小于10视为一次点击
     */
    private boolean isOneClick(float x1, float y1, float x2, float y2) {
        double v = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
        return v < 10;
    }

    /**
     * 坐标按画板宽高换算成比例后发送
     */
    private void sendSwapScreen(float x1, float y1, float x2, float y2) {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        lvpMsgBean.setX1(x1 / mDoodleWidth);
        lvpMsgBean.setY1(y1 / mDoodleHeight);
        lvpMsgBean.setX2(x2 / mDoodleWidth);
        lvpMsgBean.setY2(y2 / mDoodleHeight);
        LvpMsgEntity lvpMsgEntity = new LvpMsgEntity(18, 0, lvpMsgBean);
        final String content = new Gson().toJson(lvpMsgEntity, LvpMsgEntity.class);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, content, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mDoodleViewLvp.clear();
            }

            @Override
            public void onFailed(int code) {
                showToast("切换屏幕发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                showToast("切换屏幕发送失败");
            }
        });
    }

    /**
     * Sends with an empty message id.
     */
    private void sendPointsMsg(BaseAction action) {
        sendPointsMsg(action, "");
    }

}
