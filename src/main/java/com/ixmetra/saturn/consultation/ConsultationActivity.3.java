package com.ixmetra.saturn.consultation;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.LvpMsg.AvPointBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgPointEntity;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.util.LanguageUtil;
import com.ixmetra.saturn.util.StringUtil;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class ConsultationActivity extends BaseActivity {

    @BindView(R.id.tv_toast_prompt_orange)
    TextView mTvToastPromptOrange;
    @BindView(R.id.surface_main)
    AVChatSurfaceViewRendererMine mSurfaceMain;
    @BindView(R.id.fl_camera_control)
    View mFlCameraControl;
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    @BindView(R.id.ll_video_freeze)
    View mLlVideoFreeze;
    @BindView(R.id.ll_video_palette_word)
    View mLlVideoPaletteWord;
    @BindView(R.id.tv_prompt_wait_main)
    TextView mTvPromptWaitMain;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.fl_share)
    View mFlShare;
    @BindView(R.id.fl_mark)
    View mFlMark;
    @BindView(R.id.rl_toast_prompt_forever_with_close)
    View mRlToastPromptForeverWithClose;
    private boolean mNetworkAvailabel = true;
    private boolean mShowJoinRoomMsg;
    private int mConsultationId;
    private List<String> mAccounts = new ArrayList<>();
    private List<ConsultationDoctor> mDoctors = new ArrayList<>();
    private List<DicomBean> mDicomList;
    private CommonAdapter<ConsultationDoctor> mAdapter;
    private Set<String> mImids = new HashSet<>();
    private boolean mMsgMainReceived;
    private String mAccountMain;
    private String mAccountCalling;
    private String mAmbulanceName;
    private boolean mIsNotAmbulance;
    private int mVideoNum;
    private boolean mRlToastPromptForeverWithCloseVisibleOrigin;
    private int mConnetedTimeOutCount;
    private List<ConsultationDoctor> mDoctorsNotIn = new ArrayList<>();
    private CommonAdapter<ConsultationDoctor> mAdapterNotIn;
    private String mImidFreeze;
    private int mSecondsChatting;
    private Timer mTimer;
    private String mImidMine;
    private boolean mCameraCliable;

    public static void startActivity(Context context, String roomid, int mConsultationId, String mAmbulanceName, int mode) {
        Intent intent = new Intent(context, ConsultationActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("PARAM_CONSULTATION_ID", mConsultationId);
        intent.putExtra("PARAM_AMBULANCE_NAME", mAmbulanceName);
        intent.putExtra("PARAM_MODE", mode);
        context.startActivity(intent);
    }

    public static void startActivityOnlyOne(Context context, String roomid, int mConsultationId, String mAmbulanceName, int mode) {
        // Returns silently while a team AV chat is already running, so no second consultation
        // screen opens.
        if (TeamAVChatProfile.sharedInstance().isTeamAVChatting()) {
            return;
        }
        Intent intent = new Intent(context, ConsultationActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("PARAM_CONSULTATION_ID", mConsultationId);
        intent.putExtra("PARAM_AMBULANCE_NAME", mAmbulanceName);
        intent.putExtra("PARAM_MODE", mode);
        context.startActivity(intent);
    }

    /**
     * ************************************ 接收自定义通知 *******************************************
     */

    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String fromAccount = customNotification.getFromAccount();
            String content = customNotification.getContent();

            /*
             * 解析消息内容
             */
            Log.d(TAG, "CustomNotification content=" + content);
            LvpMsgEntity msg = null;
            // Any parse exception or null result ends handling after an error toast, so later
            // branches never see a null msg.
            try {
                msg = new Gson().fromJson(content, LvpMsgEntity.class);
            } catch (Exception e) {
                showToast("exception=" + e.getMessage());
                e.printStackTrace();
            }
            if (msg == null) {
                showToast(R.string.im_message_error);
                return;
            }

            int commandForward = msg.getCmd();
            LvpMsgBean data = msg.getData();
            int consultationId = 0;

            // heartbeat message resets the timeout counter
            if (msg.getType() == 2 && commandForward == 1) {
                mConnetedTimeOutCount = 0;
            }

            if (commandForward == 17) {
                if (data == null) return;

                if (mShowJoinRoomMsg) {
                    showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s加入会诊", "%s joined the consultation."), data.getNameByLanguage(ConsultationActivity.this)));
                }

                consultationId = data.getConsultation_id();
                // A zero consultation id in the join data leaves the current id unchanged.
                if (consultationId != 0) {
                    mConsultationId = consultationId;
                }

                String name = data.getName();
                boolean isFound = false;

                // The sender counts as the initiator only when its name is non-empty and its
                // professional field equals "发起方". Only then is the sender listed first with type
                // 1.
                if (!TextUtils.isEmpty(name) && "发起方".equals(data.getProfessional())) {
                    isFound = true;
                    mAccountCalling = fromAccount;
                    if (isModeConsultationNormal()) {
                        mMsgMainReceived = true;
                        mAmbulanceName = name;
                        mAccountMain = fromAccount;
                        // If the initiator's video is already in mImids, it is shown at once and
                        // both the pending flag and the entry are cleared. Otherwise
                        // mMsgMainReceived stays true with mAccountMain recorded.
                        if (mImids.contains(mAccountMain)) {
                            showImidToSurface(mAccountMain, mSurfaceMain);
                            mMsgMainReceived = false;
                            mImids.remove(mAccountMain);
                        }
                    } else {
                        boolean isDated = data.isIs_dated();
                        // A dated consultation keeps the existing DICOM list.
                        if (!isDated) {
                            mDicomList = data.getDicom_list();
                        }
                        DicomBean dicom = data.getDicom();
                        String host = dicom == null ? null : dicom.getHost();
                        // A host equal to this user's own id is ignored. Any share this user is
                        // running is stopped through the share button before the host takes the
                        // main surface.
                        if (dicom != null && !TextUtils.isEmpty(host) && !host.equals(mImidMine)) {
                            if (isSharing()) {
                                mFlShare.callOnClick();
                            }
                            mMsgMainReceived = true;
                            mAccountMain = host;
                            mAmbulanceName = dicom.getHost_name();
                            showImidToSurface(mAccountMain, mSurfaceMain);
                            mTvPromptWaitMain.setVisibility(View.GONE);
                            setShareNamePrompt(true, mAmbulanceName);
                        }
                    }

                    sendBeatMsg();
                    mIsNotAmbulance = !data.isIs_amb();
                    mLlVideoFreeze.setVisibility(mIsNotAmbulance ? View.GONE : View.VISIBLE);
                    mLlVideoPaletteWord.setVisibility(mIsNotAmbulance ? View.GONE : View.VISIBLE);

                    mFlCameraControl.setVisibility(data.isCam_connected() ? View.VISIBLE : View.GONE);
                    mVideoNum = data.getVideo_num();
                    mRlToastPromptForeverWithClose.setVisibility(mVideoNum > 1 ? View.VISIBLE : View.GONE);
                    mRlToastPromptForeverWithCloseVisibleOrigin = mVideoNum > 1;

                    // Image mode hides camera control regardless of the cam_connected value
                    // applied above.
                    if (isModeConsultationImage()) {
                        mFlCameraControl.setVisibility(View.GONE);
                    }

                    // Catches up with a freeze that started before this user joined.
                    if (data.isCam_frozen()) {
                        // 如果加入前已经冻结
                        String nameMVP1 = data.getFrozen_byByLanguage(ConsultationActivity.this);
                        mImidFreeze = data.getFrozen_by_id();
                        showToastTopFreeze(nameMVP1);
                        setFreezeUI(true);
                        mFlMark.callOnClick();
                    }
                }

                // Each account is listed once. Repeated join messages still refresh its surface
                // below.
                if (!mAccounts.contains(fromAccount)) {
                    mAccounts.add(fromAccount);
                    ConsultationDoctor consultationDoctor = new ConsultationDoctor(fromAccount, data.getName(), data.getHospital(), data.getProfessional());
                    if (isFound) {
                        consultationDoctor.setType(1);
                        mDoctors.add(0, consultationDoctor);
                    } else {
                        consultationDoctor.setType(2);
                        mDoctors.add(consultationDoctor);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                if (data.isCamera_state()) {
                    showImidToSmallSurface(fromAccount);
                } else {
                    handleRepetition(fromAccount);
                }
            } else if (commandForward == 5) {
                // Ends the consultation only when an id is known (non-zero) and matches the one in
                // the message. hangup runs before the activity finishes.
                if (mConsultationId == 0 || mConsultationId != data.getConsultation_id()) return;
                showToastLong(getString(R.string.consultation_organizer_exit_prompt));
                hangup();

                toFinish();

            } else if (commandForward == 4) {
                /**
                 * 有人清除了标记
                 */
                mDoodleViewLvp.clear();
                // Marks are cleared for everyone, but the toast is skipped when the main account
                // cleared them.
                if (!fromAccount.equals(mAccountMain)) {
                    ConsultationDoctor doctor = queryDoctorByImid(fromAccount);
                    showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s清除了标记", "%s cleared the marks"), doctor.getName()));
                }
            } else if (commandForward == 3) {
                /**
                 * 有人对图像标记
                 */
                LvpMsgPointEntity lvpMsgPointEntity = new Gson().fromJson(content, LvpMsgPointEntity.class);
                AvPointBean avPointBean = lvpMsgPointEntity.getData();
                avPointBean.setFromAccount(fromAccount);
                mDoodleViewLvp.addAction(avPointBean);
                ConsultationDoctor doctor = queryDoctorByImid(fromAccount);
                showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s做了标记", "%s is marking."), doctor.getName()));
            } else if (commandForward == 22) {
                if (data.getState() == 2) {
                    // Only a state-2 message that is neither a response nor from a phone ends the
                    // call here. The sync reply is sent before finishing.
                    if (!msg.isResponse() && !data.isPhone()) {
                        hangup();
                        sendSyncReceiveMsg(msg);
                        toFinish();
                    }

                }
            } else if (commandForward == 18 || commandForward == 19) {

                // Position-switch toasts appear only with more than one video and while the freeze
                // button is not selected.
                if (mVideoNum <= 1) return;
                if (mLlVideoFreeze.isSelected()) return;

                ConsultationDoctor doctor = queryDoctorByImid(fromAccount);
                String role = doctor.getProfessional();
                String string;
                if (role != null && role.contains("发起方")) {
                    string = LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s进行了屏幕位置切换", "%s changed the image position.");
                } else {
                    string = LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s进行了屏幕位置切换", "%s changed the image position.");
                }
                showToastTopOrange(String.format(string, doctor.getName()));
            } else if (commandForward == 24) {
                // Updates the count that gates the position-switch toasts above.
                mVideoNum = data.getNew_num();
            } else if (commandForward == 9) {
                if (data.isIs_shared()) {
                    // A share from another account replaces any share this user is running. The
                    // previous main video is stopped before mAccountMain moves to the sender.
                    if (isSharing()) {
                        stopShareScreen();
                        showSurfacesIfCameraOn();
                    }
                    stopVideoInSurface(mAccountMain);
                    mAccountMain = fromAccount;
                    mTvPromptWaitMain.setVisibility(View.GONE);
                    showImidToSurface(mAccountMain, mSurfaceMain);
                    String share = getNameByImid(mAccountMain);
                    setShareNamePrompt(true, share);
                    showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s正在共享画面", "%s正在共享画面"), share));
                } else {
                    showImidToSmallSurface(fromAccount);
                }
            } else if (commandForward == 10) {
                // When the main account stops, the main surface goes back to the waiting prompt
                // and mAccountMain is cleared to empty. Any other account only loses its small
                // surface.
                if (fromAccount.equals(mAccountMain)) {
                    setShareNamePrompt(false, "");
                    mTvPromptWaitMain.setVisibility(View.VISIBLE);
                    stopVideoInSurface(fromAccount);
                    mAccountMain = "";
                } else {
                    hideSmallSurfaceByImid(fromAccount, true, true);
                }
            } else if (commandForward == 29) {
                ConsultationDoctor doctor = queryDoctorByImid(fromAccount);
                showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s撤销了最近一次标记", "%s recalled the latest mark"), doctor.getName()));
                revokeMsg(fromAccount);
            } else if (commandForward == 7) {

                // The sender becomes the freezing account, and command 8 resets it to an empty
                // string.
                mImidFreeze = fromAccount;
                setFreezeUI(true);
                String name = data.getNick_name();
                showToastTopFreeze(name);

            } else if (commandForward == 8) {
                mImidFreeze = "";
                setFreezeUI(false);
                String name = data.getNick_name();
                hideToastTopFreeze();
                showToastTopRed(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s取消画面冻结", "The screen is unfrozen by %s"), name));
            }

        }
    };

    /**
     * ***************************************Handler*******************************************
     */

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 996:
                    // Until this message arrives, join notifications (command 17) update state
                    // without showing a toast.
                    mShowJoinRoomMsg = true;
                    break;
                case 4331:
                    // hangup runs before the activity finishes, as in the other exit paths.
                    hangup();
                    toFinish();
                    break;
                case 502:
                    sendBeatMsg();
                    // This path adds to the same timeout count as the timer ticks. The persistent
                    // prompt is hidden only while the network is flagged available and the count
                    // is still 8 or less.
                    mConnetedTimeOutCount++;
                    if (mNetworkAvailabel && mConnetedTimeOutCount <= 8) {
                        hideToastTopWhichWhichAllTheTime();
                    }
                    break;
                case 7183:
                    mCameraCliable = true;
                    break;
                case 8069:
                    setDoctorState("4");
                    break;
                case 4196:
                    hideToastTopRed();
                    break;
                case 281:
                    getPatientInfo(mConsultationId);
                    break;
                case 1938:
                    String account = msg.getData().getString("SEND_PATIENT_INFO_ACCOUNT");
                    sendMyInfoTo(account);
                    break;
                case 1738:
                    mTvToastPromptOrange.setVisibility(View.GONE);
                    break;
            }
        }
    };
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Counters advance on the timer thread, and view updates are posted to the UI thread
            // below. mConnetedTimeOutCount is reset to 0 only by an incoming type 2, command 1
            // heartbeat, so it counts ticks since the last one.
            mSecondsChatting++;
            String time = StringUtil.getTimeBySecond(mSecondsChatting);
            mConnetedTimeOutCount++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (mTvDuration != null) {
                        mTvDuration.setText(time);
                        // A heartbeat goes out on every fifth tick, e.g. ticks 5, 10 and 15.
                        if (mSecondsChatting % 5 == 0) {
                            sendBeatMsg();
                        }

                        if (mNetworkAvailabel) {
                            // More than 8 ticks without a heartbeat shows the persistent reconnect
                            // prompt. It is hidden again once a heartbeat brings the count back to
                            // 8 or less.
                            if (mConnetedTimeOutCount > 8) {

                                boolean isPatient = mIsNotAmbulance;
                                String prompt;
                                if (isPatient) {
                                    prompt = LanguageUtil.getStringByLanguage(ConsultationActivity.this, "发起方网络中断，正在重连……", "The network of MVP is interrupted and is reconnecting");
                                } else {
                                    prompt = LanguageUtil.getStringByLanguage(ConsultationActivity.this, "发起方网络中断，正在重连……", "The network of MVP is interrupted and is reconnecting");
                                }
                                showToastTopAllTheTimeOrange(prompt);
                            } else {
                                hideToastTopWhichWhichAllTheTimeOrange();
                            }
                        }
                        Iterator<ConsultationDoctor> iterator = mDoctorsNotIn.iterator();
                        while (iterator.hasNext()) {
                            ConsultationDoctor consultationDoctor = iterator.next();

                            int state = consultationDoctor.getState();

                            // Only doctors still in state 0 have their calling time advanced. Once
                            // isSecondsCallingOut reports true they move to state 5 and stop being
                            // counted.
                            if (state == 0) {
                                consultationDoctor.setSecondsCallingPlus();
                                if (consultationDoctor.isSecondsCallingOut()) {
                                    consultationDoctor.setState(5);
                                    mAdapterNotIn.notifyDataSetChanged();
                                }
                            }
                        }
                    } else {
                        // When the duration view is null the timer cancels itself, so no later
                        // tick touches the views.
                        mTimer.cancel();
                    }

                }
            });
        }
    };

    /**
     * ************************************ 监听登录状态变化 *******************************************
     */

    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            // Only a login state the SDK will not recover from automatically ends the
            // consultation. Other status changes are ignored.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                hangup();
                toFinish();
            }
        }
    };

}
