package com.ixmetra.saturn.consultation;

import android.content.BroadcastReceiver;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventConsultationActivity;
import com.ixmetra.saturn.eventbus.EventMapActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nim.avchatkit.teamavchat.module.SimpleAVChatStateObserver;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultationActivity extends BaseActivity {

    @BindView(R.id.ll_members)
    View mLlMembers;
    @BindView(R.id.tv_members)
    TextView mTvMembers;
    @BindView(R.id.fl_main)
    FrameLayout mFlMain;
    @BindView(R.id.surface_main)
    AVChatSurfaceViewRendererMine mSurfaceMain;
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    @BindView(R.id.rl_content)
    View surfaceLayout;

    private int mDoodleWidth, mDoodleHeight;

    private Timer mTimer;//计时暂停
    private boolean mNetworkAvailabel = true;//网络是否可用

    private boolean mIsCameraBack;
    private boolean mIsGlasses;
    private boolean mIsHege560;
    private boolean mIsNextClass;

    private BroadcastReceiver mBroadcastReceiver;
    private AVChatCameraCapturer mAvChatCameraCapturer;
    private HomeListener mHomeListener;

    private long chatId;
    private String mRoomId;//房间号
    private String mImidMine;
    private String mNameMine;
    private String mProfessional;//专业
    private String mHospital;//医院
    private String mHospital_en;//医院（英文）
    private String mAccountMain;
    private boolean mMsgMainReceived;//收到链接会诊人的消息

    private List<ConsultationDoctor> mDoctors = new ArrayList<>();
    private int mMode;//会议模式：普通会诊模式，影像会诊模式
    private Set<String> mImids = new HashSet<>();//远端通话者的的imid
    private Set<String> mImidsAllIn = new HashSet<>();

    private Set<String> mImidsToShowSmall = new HashSet<>();//需要显示到小屏幕的imids

    private int mConsultationId;

    //在线状态监听，不再自动登录时挂断并退出
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Once the SDK will no longer log in by itself, the call cannot go on, so the ringing
            // sound stops, the call hangs up and the screen closes.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                hangup();
                toFinish();
            }
        }
    };

    //隐藏“会诊人员列表”
    private void setRvMembersGone() {
        // This acts only when the list is visible, so toTabIn(true) is not run a second time for a
        // list that is already hidden.
        if (mLlMembers.getVisibility() == View.VISIBLE) {
            mTvMembers.setSelected(false);
            mLlMembers.setVisibility(View.GONE);

            toTabIn(true);
        }
    }

    private void reSetDoodleView(int width, int height) {
        this.mDoodleWidth = width;
        this.mDoodleHeight = height;

        // Layout is applied in a posted runnable that reads the fields, not the arguments, so the
        // latest size wins if this is called twice before it runs. new Handler() binds to the
        // calling thread's looper, so callers need one.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The cast requires the doodle view's parent to be a FrameLayout. Gravity CENTER
                // centres the area inside it.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mDoodleViewLvp.getLayoutParams();
                if (lp == null) {
                    lp = new FrameLayout.LayoutParams(mDoodleWidth, mDoodleHeight);
                }
                lp.width = mDoodleWidth;
                lp.height = mDoodleHeight;
                lp.gravity = Gravity.CENTER;
                mDoodleViewLvp.setLayoutParams(lp);
            }
        });

    }

    @Override
    protected void onResume() {
        setDoctorState("4");
        setChatting(true);

        // The home-key watcher is created once, on the first resume, and stopped only in
        // onDestroy.
        if (mHomeListener == null) {
            mHomeListener = new HomeListener(this);
            mHomeListener.setOnHomePressedListener(new HomeListener.OnHomePressedListener() {
                @Override
                public void onHomePressed() {
                    Log.e("tag==", "Home键");
                    showToast(R.string.consultation_press_home_prompt);
                }

                @Override
                public void onHomeLongPressed() {
                    Log.e("tag==", "任务切换键");
                }
            });
            mHomeListener.startWatch();
        }

        super.onResume();

        // The screen stays on for as long as the call screen is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isSharing();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isSharing();
    }

    @Override
    protected void onDestroy() {
        if (mHomeListener != null) {
            mHomeListener.stopWatch();
        }

        super.onDestroy();

        LogUtil.i(TAG, "ConsultationActivity onDestroy");

        // Closing this screen also tells the map screen to close.
        EventBus.getDefault().post(new EventMapActivity("CLOSE"));

        PreferencesWrapper.setNeedLeaveConsultationRoom(false);

        if (mTimer != null) {
            mTimer.cancel();
        }

        //取消监听
        if (mStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(mStateObserver, false);
        }
        if (mNotificationObserver != null) {
            AVChatManager.getInstance().observeControlNotification(mNotificationObserver, false);
        }

        if (mHandler != null) {
            // Pending delayed messages (996, 1938, 8069) are dropped so none of them runs against
            // a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }

        hangup();

        setChatting(false);

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver,
                false);

        registerCustomNotificationObserver(false);

        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        hideLoadingDialog();
    }

    //离开房间
    private void requestLeaveRoom() {
        RequestParamsMap params = new RequestParamsMap();
        params.add("consultation_id", mConsultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/leave_group_consultation"), params, BaseEntity.class,
                new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object response) {
                        // Leaving closes the screen whether the server call succeeds or fails.
                        clickHangup();
                    }

                    @Override
                    public boolean onFailure(int code, String msg) {
                        clickHangup();
                        return super.onFailure(code, msg);
                    }
                }, true);
    }

    //申请离开房间
    private void requestLeaveRoomWhilePcExit() {
        RequestParamsMap params2 = new RequestParamsMap();
        params2.add("consultation_id", mConsultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/exit_groupconsultation"), params2,
                BaseEntity.class, new RequestCallbackSimply() {

                    @Override
                    public boolean onFailure(int code, String msg) {
                        return super.onFailure(code, msg);
                    }

                    @Override
                    public void onSuccess(Object response) {
                    }
                }, false);
    }

    //设置医生状态
    private void setDoctorState(String state) {
        RequestParamsMap params = new RequestParamsMap();
        params.add("state", state);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_doctor_state"), params, BaseEntity.class,
                new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object response) {
                        // Only state "4" (in a call) sets the chatting flag again when the request
                        // succeeds. onResume has already set it before the reply.
                        if ("4".equals(state)) {
                            setChatting(true);
                        }
                    }
                });
    }

    /**
     * 设置通话中状态
     */
    private void setChatting(boolean chatting) {
        TeamAVChatProfile.sharedInstance().setTeamAVChatting(chatting);
    }

    private Observer<AVChatControlEvent> mNotificationObserver;

    //所有状态监听
    private AVChatStateObserver mStateObserver;

    private void onPermissionChecked() {
        startRtc();
    }

    private void startRtc() {
        // enable rtc callback
        AVChatManager.getInstance().enableRtc();

        // These parameters are all set after enableRtc and before enableVideo and joinRoom2.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);

        //set video crop option
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, isModeConsultationNormal() ? 1 : 0);
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);

        int videoQuality = Integer.parseInt(preference.getString(getString(R.string.nrtc_setting_vie_quality_key), "5"));
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, isModeConsultationNormal() ? 2 : 5);

        AVChatManager.getInstance().setVideoQualityStrategy(isModeConsultationNormal() ? 1 : 3);

        // Capture is portrait unless the device is a NextClass or Hege560.
        boolean isPortrait = !(mIsNextClass || mIsHege560);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, isPortrait ? 1 : 0);

        // The frame filter is enabled only for glasses. Without it, the rotation in
        // onVideoFrameFilter would never run.
        if (mIsGlasses) {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true); // 开启采集、编码之前的数据回调。
        }


        //设置音频采样率
        AVChatManager.getInstance().setParameter(AVChatParameters.Key.createSpecializedKey("key_audio_capture_default_sample_rate"), 48000);
        // 启动视频
        AVChatManager.getInstance().enableVideo();

        LogUtil.i(TAG, "start rtc done");

        mAvChatCameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);//创建实例
        AVChatManager.getInstance().setupVideoCapturer(mAvChatCameraCapturer);

        // Any earlier observer is removed before a new one is built, so calling startRtc again
        // does not deliver each callback twice.
        if (mStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(mStateObserver, false);
        }

        mStateObserver = new SimpleAVChatStateObserver() {
            @Override
            public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {

                // Only code 200 counts as joined. Every other code goes through the same failure
                // path, which finishes the activity.
                if (code == 200) {
                    onJoinRoomSuccess();
                } else {
                    onJoinRoomFailed(code, null);
                }
            }

            @Override
            public void onUserJoined(String account) {
                onUserJoinedin(account);
            }

            @Override
            public void onUserLeave(String account, int event) {
                onUserLeaveOut(account);
            }

            @Override
            public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
                if (mIsGlasses) {
                    // Glasses frames get 90 degrees added from the front camera and 270 from the
                    // back; a back-camera frame with rotation 0 leaves here at 270. Returning true
                    // keeps the modified frame, and only glasses mode takes this path.
                    int offset = 90;
                    if (mIsCameraBack) {
                        offset = 270;
                    }
                    frame.rotation += offset;
                    Log.d(TAG, "offset=" + offset);
                    return true;
                }
                return super.onVideoFrameFilter(frame, maybeDualInput);
            }

            @Override
            public void onDeviceEvent(int code, String desc) {
                super.onDeviceEvent(code, desc);
                // Device event 1110 flips the camera flag. The flag starts false and has no other
                // setter, so it is correct only if every camera switch raises exactly one such
                // event.
                if (code == 1110) {//前后摄像头切换
                    mIsCameraBack = !mIsCameraBack;
                }
            }

            @Override
            public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
                super.onNetworkQuality(account, quality, stats);

                if (!account.equals(mImidMine)) return;

                if (!mNetworkAvailabel) return;

                // Quality 0 or 1 shows nothing, and 2 and -1 show the same warning. Any other
                // value shows nothing as well. Warnings appear only for this device's own account
                // and only while the network is flagged available.
                if (quality == 0 || 1 == quality) {

                } else if (2 == quality) {
                    showToastTopRed(LanguageUtil.getStringByLanguage(
                            ConsultationActivity.this, "当前网络差，画面可能卡顿延迟",
                            "The current network connection is poor. The image may be delayed."));
                } else if (-1 == quality) {
                    showToastTopRed(LanguageUtil.getStringByLanguage(
                            ConsultationActivity.this, "当前网络差，画面可能卡顿延迟",
                            "The current network connection is poor. The image may be delayed."));
                }
            }

            @Override
            public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            }
        };
        AVChatManager.getInstance().observeAVChatState(mStateObserver, true);//开始监听

        LogUtil.i(TAG, "observe rtc state done");

        //取消监听
        if (mNotificationObserver != null) {
            AVChatManager.getInstance().observeControlNotification(mNotificationObserver, false);
        }

        //监听（控制事件）
        mNotificationObserver = new Observer<AVChatControlEvent>() {
            @Override
            public void onEvent(AVChatControlEvent notification) {

                notification.getAccount();

                if (3 != notification.getControlCommand()
                        && 4 != notification.getControlCommand()
                        && 1 != notification.getControlCommand()) {
                    notification.getControlCommand();
                }
            }
        };
        // 监听接收到的控制指令,登录(或注册)后有效
        AVChatManager.getInstance().observeControlNotification(mNotificationObserver, true);//开始监听

        // joinRoom2 success only records chatId; room setup waits for onJoinedChannel. Both
        // failure callbacks finish the screen, and an exception is passed on as code -1.
        AVChatManager.getInstance().joinRoom2(mRoomId, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                chatId = data.getChatId();

                LogUtil.i(TAG, "join room success, mRoomId=" + mRoomId + ", chatId=" + chatId);
            }

            @Override
            public void onFailed(int code) {
                onJoinRoomFailed(code, null);
                LogUtil.i(TAG, "join room failed, code=" + code + ", mRoomId=" + mRoomId);
            }

            @Override
            public void onException(Throwable exception) {
                onJoinRoomFailed(-1, exception);
                LogUtil.i(TAG, "join room failed, e=" + exception.getMessage() + ", mRoomId=" + mRoomId);
            }
        });

        LogUtil.i(TAG, "start join room mRoomId=" + mRoomId);
    }

    //离开会议
    protected void clickHangup() {
        toFinish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//接收
    public void onReceive(EventConsultationActivity eventMapActivity) {
        switch (eventMapActivity.getKeyEvent()) {
            case "FINISH_TEAMAVCHATACTIVITY":
                clickHangup();
                break;
            case "SET_DOCTOR_STATE_CONSULTATION":

                if (mHandler != null) {
                    // The doctor-state update (message 8069) is delayed 600 ms and is skipped when
                    // no handler exists yet.
                    mHandler.sendEmptyMessageDelayed(8069, 600);
                }

                break;
            default:
                break;
        }
    }

    //屏幕解锁
    private void dismissKeyguard() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    private void onJoinRoomSuccess() {
        // The local doctor is always inserted at index 0 with type 2. A second join success would
        // add a second entry.
        ConsultationDoctor doctor = new ConsultationDoctor(mImidMine, mNameMine, mNameMine, mHospital, mHospital_en, mProfessional);
        doctor.setType(2);
        mDoctors.add(0, doctor);

        surfaceLayout.setVisibility(View.VISIBLE);
        // Message 996 fires two seconds after the room content becomes visible.
        mHandler.sendEmptyMessageDelayed(996, 2000);

        // Own video is unpublished right after joining, so this device is not sent to others at
        // first.
        AVChatManager.getInstance().unpublishVideo();

        startTimer();
        LogUtil.i(TAG, "team avchat running..., mRoomId=" + mRoomId);

        // A consultation id of 0 means none was given, so the join is reported by room number
        // instead.
        if (mConsultationId == 0) {
            requesJoinConsultationSuccessByRoomNo(mRoomId);
        } else {
            requesJoinConsultationSuccessByConsultationId(mConsultationId);
        }
    }

    //加入会诊入会回调
    private void onJoinRoomFailed(int code, Throwable e) {
        // 404 means the room does not exist; it also resets the ambulance state for this
        // consultation. Every outcome here ends in toFinish.
        if (code == 404) {
            setAmbulanceState(mConsultationId);
            showToast(R.string.consultation_consultation_no_not_exit);
            toFinish();
        } else {
            LogUtil.i(TAG, "onJoinRoomFailed, code=" + code + ", e=" + (e == null ? "" : e.getMessage()));
            showToast(R.string.consultation_join_room_faile);
            toFinish();
        }
    }

    public void onUserJoinedin(String account) {
        mFlMain.setBackgroundColor(getResources().getColor(R.color.black));

        LogUtil.i(TAG, "onUserJoinedin, account=" + account);

        // The patient-info message (what 1938) is delayed a random 0 to 2999 ms and carries the
        // joining account. This spreads out the sends when several users join at nearly the same
        // time.
        int offset = new Random().nextInt(3000);

        Message patientMsg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("SEND_PATIENT_INFO_ACCOUNT", account);
        patientMsg.setData(bundle);
        patientMsg.what = 1938;
        mHandler.sendMessageDelayed(patientMsg, offset);

        mImids.add(account);//已连接上的imids
        mImidsAllIn.add(account);

        // A request to show an account on the small surface waits in this set until that account
        // joins. It is then removed so it runs only once.
        if (mImidsToShowSmall.contains(account)) {
            mImidsToShowSmall.remove(account);
            showImidToSmallSurface(account);
        }

        // In normal mode the main consultant goes full screen only after their message has
        // arrived. The flag is then cleared so a later rejoin does not take the main surface
        // again. The account also leaves mImids but stays in mImidsAllIn.
        if (isModeConsultationNormal() && mMsgMainReceived) {//主会诊人刚进入房间
            if (account.equals(mAccountMain)) {
                showImidToSurface(account, mSurfaceMain);
                mMsgMainReceived = false;
                mImids.remove(mAccountMain);
            }
        }
        //若主会诊人已全屏显示，其他人员隐藏
        hideMainSurfaceByImid(account);
    }


    //是否普通会诊
    protected boolean isModeConsultationNormal() {
        // Mode 0 is normal consultation and mode 1 is image consultation. Any other value counts
        // as neither.
        return mMode == 0;
    }

    //是否影像会诊
    protected boolean isModeConsultationImage() {
        return mMode == 1;
    }

}
