/*
 * Shows an incoming consultation call screen. init starts the ringtone and a 43-second auto-close
 * timer, reads the call details from the Intent extras, and fills the name, prompt and priority
 * views. Accepting opens ConsultationActivity. Rejecting sends a reply to the calling account.
 * Timeouts, certain custom notifications and an online status that won't auto-login also close the
 * screen. mHandler, mObserverCustomNotification and userStatusObserver read the fields set in
 * init, and onDestroy undoes what init registered, skipping the doctor-state reset when accepting
 * set mReceive.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.RoomStateEntity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventConsultationActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CallingActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;

    @BindView(R.id.tv_priority)
    TextView mTvPriority;

    @BindView(R.id.cardview_emergency)
    CardView mCardViewEmergency;


    private static final String KEY_PARAM_ROOM_ID = "PARAM_ROOMID";
    private static final String KEY_PARAM_AMBULANCE_NAME = "PARAM_AMBULANCE_NAME";
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    private static final String KEY_PARAM_FROM_ACCOUNT = "PARAM_FROM_ACCOUNT";
    private static final String KEY_PARAM_SEQ = "PARAM_SEQ";
    private static final String KEY_PARAM_IS_AMBULANCE = "PARAM_IS_AMBULANCE";
    private static final String KEY_PARAM_MODE = "PARAM_MODE";
    private static final String KEY_PARAM_OPERATION_TYPE = "PARAM_OPERATION_TYPE";
    private static final String KEY_PARAM_OPERATION_NAME = "PARAM_OPERATION_NAME";
    private static final String KEY_PARAM_PRIORITY = "PARAM_PRIORITY";

    //自动拒绝时间 (单位 毫秒)
    private static final int AUTO_REJECT_CALL_TIMEOUT = 43 * 1000;

    private String mRoomId;
    private String mAmbulanceName;
    /**
     * Defaults to -1 when the extra is missing. The cmd 5 branch of mObserverCustomNotification
     * compares it against the notification's consultation id and ignores the match when it is 0.
     */
    private int mConsultationId;
    private String mFromAccount;
    private int mSeq;
    private boolean mIsAmbulance;
    private int mMode;
    private String mOperationType;
    private String mOperationName;
    /**
     * Sentinel kept in mCheckLvpStatusSeq whenever no member-list reply is awaited, so a late or
     * repeated cmd 6 reply no longer matches.
     */
    private final int KEY_GET_MEMBERLIST_NOT_HANDLE = -404;

    /**
     * Set only on the accept path; onDestroy reads it to decide whether to reset the doctor state
     * and the chatting flag.
     */
    private boolean mReceive;


    /**
     * The three arrays are parallel by index: the position where PRIORITY_TEXT equals
     * mOperationType picks the label from PRIORITY_TEXT or PRIORITY_TEXT_EN and the card color
     * from PRIORITY_COLOR_BG, so they must keep the same length and order.
     */
    private static String[] PRIORITY_TEXT = {"一类手术", "二类手术", "三类手术", "四类手术"};
    private static String[] PRIORITY_TEXT_EN = {"Class 1 Surgery", "Class 2 Surgery", "Class 3 Surgery", "Class 4 Surgery"};
    private static String[] PRIORITY_COLOR_BG = {"#39cd6c", "#fdff27", "#f89900", "#f50000"};


    private static final int KEY_FINISH = 431;
    private static final int KEY_RECEIVE_CALL_TIMEOUT = 476;
    private static final int KEY_GET_MEMBERLIST_TIMEOUT = 692;
    private static final String KEY_PROMPT_HOST_NOT_IN_ROOM = "主持人已离开，暂不可加入";
    /**
     * Seq of the last member-list query sent by checkLvpStatus; the observer acts on a cmd 6 reply
     * only when its seq equals this value.
     */
    private int mCheckLvpStatusSeq;

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so
     * these cases run on that thread and may touch the views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEY_FINISH:
                    toFinish();
                    break;
                case KEY_GET_MEMBERLIST_TIMEOUT:
                    hideLoadingDialog();
                    showToast(KEY_PROMPT_HOST_NOT_IN_ROOM);
                    // After the 5 second wait, resetting the seq makes any reply that still
                    // arrives fall through the observer's seq check.
                    mCheckLvpStatusSeq = KEY_GET_MEMBERLIST_NOT_HANDLE;
                    break;
                case KEY_RECEIVE_CALL_TIMEOUT:
                    // The auto-close path only stops the ringtone and finishes; unlike reject, it
                    // sends no reply to the caller, and onDestroy then resets the doctor state
                    // because mReceive is still false.
                    AVChatSoundPlayer.instance().stop();
                    toFinish();
                    break;
            }
        }
    };


    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context, which
     * Android otherwise refuses.
     */
    public static void startActivity(Context context, String roomId, String ambulanceName, int consultationId, String mPccFromAccout, int seq, boolean isAmbulance, int mode, String operationName, String operationType) {
        Intent intent = new Intent(context, CallingActivity.class);
        intent.putExtra(KEY_PARAM_ROOM_ID, roomId);
        intent.putExtra(KEY_PARAM_AMBULANCE_NAME, ambulanceName);
        intent.putExtra(KEY_PARAM_CONSULTATION_ID, consultationId);
        intent.putExtra(KEY_PARAM_FROM_ACCOUNT, mPccFromAccout);
        intent.putExtra(KEY_PARAM_SEQ, seq);
        intent.putExtra(KEY_PARAM_IS_AMBULANCE, isAmbulance);
        intent.putExtra(KEY_PARAM_MODE, mode);
        intent.putExtra(KEY_PARAM_OPERATION_NAME, operationName);
        intent.putExtra(KEY_PARAM_OPERATION_TYPE, operationType);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void init() {
        // State "3" is sent for the whole time the call screen is up; onDestroy sends "2" unless
        // the call was accepted.
        setDoctorState("3");
        dismissKeyguard();
        setChatting(true);
        registerCustomNotificationObserver(true);
        // 监听登录状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        // 播放来电铃声
        AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
        // Schedules KEY_RECEIVE_CALL_TIMEOUT after AUTO_REJECT_CALL_TIMEOUT, 43 * 1000 = 43000 ms;
        // accepting cancels it and onDestroy clears it.
        startAutoRejectTask();

        Intent intent = getIntent();
        mRoomId = intent.getStringExtra(KEY_PARAM_ROOM_ID);
        mConsultationId = intent.getIntExtra(KEY_PARAM_CONSULTATION_ID, -1);
        mAmbulanceName = intent.getStringExtra(KEY_PARAM_AMBULANCE_NAME);
        mFromAccount = intent.getStringExtra(KEY_PARAM_FROM_ACCOUNT);
        mSeq = intent.getIntExtra(KEY_PARAM_SEQ, -1);
        // Mode defaults to 0, which selects the surgery layout below; any other value selects the
        // file-type layout.
        mMode = intent.getIntExtra(KEY_PARAM_MODE, 0);
        mOperationType = intent.getStringExtra(KEY_PARAM_OPERATION_TYPE);
        mOperationName = intent.getStringExtra(KEY_PARAM_OPERATION_NAME);

        if (mMode == 0) {
            mTvName.setText(String.format(getString(R.string.calling_for_surgery_consultation_prompt), mAmbulanceName));
            mTvPrompt.setText(getString(R.string.calling_surgerical_name) + mOperationName);
            // The text is set even when mOperationName is empty, but the view is then hidden, so
            // no bare label prefix shows.
            mTvPrompt.setVisibility(TextUtils.isEmpty(mOperationName) ? View.GONE : View.VISIBLE);
            String priorityText = "";
            String[] priorityTextArray = PRIORITY_TEXT;
            // No break, so the last matching index wins. For example, mOperationType "三类手术"
            // matches index 2, giving "三类手术" when the language setting is "1" and "Class 3
            // Surgery" otherwise. An unmatched or null type leaves priorityText empty.
            for (int i = 0; i < priorityTextArray.length; i++) {
                if (priorityTextArray[i].equals(mOperationType)) {
                    priorityText = "1".equals(LanguageUtil.getLangUserSetOrDefault(this)) ? PRIORITY_TEXT[i] : PRIORITY_TEXT_EN[i];
                }
            }
            mTvPriority.setText(priorityText);
            // TextUtils.isEmpty accepts null, so a missing operation type hides the card without
            // failing.
            mCardViewEmergency.setVisibility(TextUtils.isEmpty(mOperationType) ? View.GONE : View.VISIBLE);
            mCardViewEmergency.setCardBackgroundColor(Color.parseColor(getBackGroundColor(mOperationType)));
        } else {
            mTvName.setText(String.format(getString(R.string.calling_for_dicom_consultaion_prompt), mAmbulanceName));
            mTvPrompt.setVisibility(TextUtils.isEmpty(mOperationType) ? View.GONE : View.VISIBLE);
            mTvPrompt.setText(getString(R.string.calling_file_type) + mOperationType);
            mCardViewEmergency.setVisibility(View.GONE);
        }

        mIsAmbulance = intent.getBooleanExtra(KEY_PARAM_IS_AMBULANCE, false);
    }

    /**
     * Falls back to PRIORITY_COLOR_BG[0] when the priority is null or matches no entry, so
     * Color.parseColor always receives one of the listed strings; "四类手术" gives "#f50000".
     */
    private String getBackGroundColor(String priority) {
        String colorBackground = PRIORITY_COLOR_BG[0];
        String[] priorityTextArray = PRIORITY_TEXT;
        for (int i = 0; i < priorityTextArray.length; i++) {
            if (priorityTextArray[i].equals(priority)) {
                colorBackground = PRIORITY_COLOR_BG[i];
            }
        }
        return colorBackground;
    }


    /**
     * Accept opens the room and then finishes. Reject sends result 2 with the incoming seq and
     * then finishes.
     */
    @OnClick({R.id.tv_accept, R.id.tv_reject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_accept:
                // Set before finish so onDestroy leaves the doctor state and the chatting flag as
                // they are.
                mReceive = true;
                sendSyncReceiveMsg();
                AVChatSoundPlayer.instance().stop();
                // Cancelling here keeps the 43 second timer from stopping the ringtone or
                // finishing after the hand-off to ConsultationActivity.
                cancelAutoRejectTask();
                ConsultationActivity.startActivity(this, mRoomId, mConsultationId, mAmbulanceName, mMode);
                finish();
                break;
            case R.id.tv_reject:
                // The reject path does not cancel the timer itself; finish leads to onDestroy,
                // which removes all pending handler messages.
                respondCalling(mFromAccount, 2, mSeq);
                AVChatSoundPlayer.instance().stop();
                finish();
                break;
        }
    }

    /**
     * Queries the server for the room state and stores roomId in mRoomId for the later join.
     * States "0" and "2", or a failed response, only show the server's message; any other state
     * starts the member-list check against the returned ambulance id. A null data block ends the
     * callback silently.
     */
    public void getRoomState(String roomId, int consoltationId) {
        mRoomId = roomId;
        RequestParamsMap params = new RequestParamsMap();
        params.add("consultation_code", roomId);
        params.add("consultation_id", consoltationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_groupconsultation_state"), params, RoomStateEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                RoomStateEntity entity = (RoomStateEntity) response;
                if (entity.isSuccess()) {
                    RoomStateEntity.DataBean data = entity.getData();
                    if (data == null) {
                        return;
                    }
                    if ("0".equals(data.getState())) {
                        showToast(entity.getErrormsgByLanguage(CallingActivity.this));
                    } else if ("2".equals(data.getState())) {
                        showToast(entity.getErrormsgByLanguage(CallingActivity.this));
                    } else {
                        checkLvpStatus(data.getAmbulance_id());
                    }
                } else {
                    showToast(entity.getErrormsgByLanguage(CallingActivity.this));
                }
            }
        }, true);
    }

    /**
     * Sends a cmd 6 query to the given account and records its seq. The answer arrives as a custom
     * notification handled in mObserverCustomNotification, not in this callback.
     */
    private void checkLvpStatus(String username) {
        LvpMsgEntity lvpMsgEntity = new LvpMsgEntity(6, 0, new LvpMsgBean());
        mCheckLvpStatusSeq = lvpMsgEntity.getSeq();
        NimUIKitImpl.sendLvpCustomNotification(this, username, new Gson().toJson(lvpMsgEntity), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The 5 second timeout is armed only after the send succeeds; a failed send hides
                // the loading dialog immediately instead.
                mHandler.sendEmptyMessageDelayed(KEY_GET_MEMBERLIST_TIMEOUT, 5000);
            }

            @Override
            public void onFailed(int code) {
                showToast("获取成员列表发送失败");
                hideLoadingDialog();
            }

            @Override
            public void onException(Throwable exception) {
                showToast("获取成员列表发送失败");
                hideLoadingDialog();
            }
        });
    }

    private void sendRefuseMsg() {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        LvpMsgEntity lvpMsgEntity = new LvpMsgEntity(5, 2, lvpMsgBean);
        String json = new Gson().toJson(lvpMsgEntity, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(this, new ArrayList<String>(), json, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                refuseCalling();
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
     * Sends an entity built with 22 and state 2 to this user's own IM account. The observer's cmd
     * 22 branch closes a calling screen when it receives state 2.
     */
    private void sendSyncReceiveMsg() {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        lvpMsgBean.setState(2);
        LvpMsgEntity lvpMsgEntity = new LvpMsgEntity(22, 0, lvpMsgBean);
        String json = new Gson().toJson(lvpMsgEntity, LvpMsgEntity.class);
        // Fire-and-forget: all three callbacks are empty, so accepting proceeds whether or not the
        // send succeeds.
        NimUIKitImpl.sendLvpCustomNotification(this, PreferencesWrapper.getImIdMine(), json, new RequestCallback<Void>() {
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
     * Shared close path for notifications: stops the ringtone, cancels the auto-close timer, then
     * finishes.
     */
    private void refuseCalling() {
        AVChatSoundPlayer.instance().stop();
        cancelAutoRejectTask();
        toFinish();
    }

    /**
     * Builds the reply with the given result, replaces the entity's seq with the incoming call's
     * seq and sets type 1, then sends it to the calling account. Send outcomes are ignored.
     */
    private void respondCalling(String account, int response, int seq) {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        lvpMsgBean.setResult(response);
        LvpMsgEntity lvpMsgEntity = new LvpMsgEntity(11, 0, lvpMsgBean);
        lvpMsgEntity.setSeq(seq);
        lvpMsgEntity.setType(1);
        NimUIKitImpl.sendLvpCustomNotification(this, account, new Gson().toJson(lvpMsgEntity, LvpMsgEntity.class), new RequestCallback<Void>() {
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
     * Parses each custom notification as an LvpMsgEntity and acts on its type and cmd. Type 2 is
     * dropped. Any other non-zero type is used only for the cmd 6 member-list reply. Type 0
     * handles cmd 5 and cmd 22.
     */
    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification notification) {
            String content = notification.getContent();
            Log.d(TAG, "CustomNotification content=" + content);
            try {
                LvpMsgEntity lvpMsgEntity = new Gson().fromJson(content, LvpMsgEntity.class);
                int type = lvpMsgEntity.getType();
                int cmd = lvpMsgEntity.getCmd();
                if (type != 2) {
                    if (type != 0) {
                        if (cmd == 6) {
                            // Clearing the seq and removing the timeout first makes a duplicate
                            // reply, or the pending timeout, a no-op.
                            if (mCheckLvpStatusSeq == lvpMsgEntity.getSeq()) {
                                mCheckLvpStatusSeq = KEY_GET_MEMBERLIST_NOT_HANDLE;
                                mHandler.removeMessages(KEY_GET_MEMBERLIST_TIMEOUT);
                                // Joins when there is still room or this user is already listed.
                                // For example, with a maximum of 5, a count of 4 joins, and a
                                // count of 5 joins only if the member list contains this user's IM
                                // id.
                                if (lvpMsgEntity.getData().getMember_count() < PreferencesWrapper.getMaxNumInviteUser()
                                        || lvpMsgEntity.getData().isMemberlistContainMe(PreferencesWrapper.getImIdMine())) {
                                    ConsultationActivity.startActivity(CallingActivity.this, mRoomId, mConsultationId, mAmbulanceName, mMode);
                                    finish();
                                } else {
                                    showToast("参与人数已达到上限");
                                    hideLoadingDialog();
                                }
                            }
                        }
                        // Returning here keeps every non-zero type away from the cmd 5 and cmd 22
                        // handling below.
                        return;
                    }
                    LvpMsgBean lvpMsgBean = lvpMsgEntity.getData();
                    if (lvpMsgBean == null) {
                        return;
                    }
                    if (cmd == 5) {
                        // Closes only for the call this screen shows; a consultation id of 0 never
                        // matches.
                        if (mConsultationId != 0 && mConsultationId == lvpMsgBean.getConsultation_id()) {
                            refuseCalling();
                        }
                    } else if (cmd == 22) {
                        if (lvpMsgBean.getState() == 2) {
                            refuseCalling();
                        }
                    }
                }
            } catch (Exception e) {
                // Malformed JSON, or empty content that Gson turns into a null entity, ends up
                // here and is only printed, so one bad notification does not break the observer.
                e.printStackTrace();
            }
        }
    };
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            // Finishes only when the SDK reports a status it will not recover from by logging in
            // again automatically; transient disconnects keep the screen open.
            if (code.wontAutoLogin()) {
                toFinish();
            }
        }
    };


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_calling;
    }

    /**
     * Left empty so the back key cannot dismiss the call; the screen closes only through accept,
     * reject, the timers, notifications or the login status.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    /**
     * Posts the state to the server and ignores the response, so a failed update is not retried or
     * reported.
     */
    private void setDoctorState(String mState) {
        RequestParamsMap requestParamsMap = new RequestParamsMap();
        requestParamsMap.add("state", mState);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_doctor_state"), requestParamsMap, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {

            }
        });
    }

    private String getIllness(List<IllnessMsgBean> mIllnessMsgBeans) {
        if (mIllnessMsgBeans == null || mIllnessMsgBeans.size() == 0) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        boolean isDiv = false;
        for (IllnessMsgBean illnessMsgBean : mIllnessMsgBeans) {
            if (isDiv) {
                stringBuffer.append("、");
            } else {
                isDiv = true;
            }
            stringBuffer.append(illnessMsgBean.getNameByLanguage(this));
        }
        return stringBuffer.toString();
    }

    private void startAutoRejectTask() {
        mHandler.sendEmptyMessageDelayed(KEY_RECEIVE_CALL_TIMEOUT, AUTO_REJECT_CALL_TIMEOUT);
    }

    /**
     * Removes only the auto-close message; a pending member-list timeout stays scheduled.
     */
    private void cancelAutoRejectTask() {
        mHandler.removeMessages(KEY_RECEIVE_CALL_TIMEOUT);
    }

    private void dismissKeyguard() {
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED // 窗口可见–即使在锁定状态
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD  //用户未进行安全认证时禁用安全键盘，会提示用户进行验证（例如解开手机），进行验证成功后退出全屏模式
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON  //唤醒手机屏幕
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);  //保持屏幕常亮
    }

    /**
     * Marks the team AV chat profile as busy; true in init, and set back to false in onDestroy
     * only when the call was not accepted.
     */
    private void setChatting(boolean chatting) {
        TeamAVChatProfile.sharedInstance().setTeamAVChatting(chatting);
    }

    /**
     * Called with true in init and false in onDestroy; the pair must stay balanced so the observer
     * stops receiving after this screen is destroyed.
     */
    private void registerCustomNotificationObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(
                mObserverCustomNotification, register);
    }

    /**
     * Every handler and login-status close path finishes through this one method.
     */
    private void toFinish() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Accepting skips this block, so the busy state stays in place for the consultation
        // screen.
        if (!mReceive) {
            setDoctorState("2");
            setChatting(false);
            EventBus.getDefault().post(new EventConsultationActivity("SET_DOCTOR_STATE_CONSULTATION"));
        }
        LogUtil.i(TAG, "TeamAVChatCallActivity onDestroy");
        if (mHandler != null) {
            // Passing null removes every pending message, including the auto-close and member-list
            // timeouts, so neither runs against a destroyed activity.
            mHandler.removeCallbacksAndMessages(null);
        }
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(
                userStatusObserver, false);
        registerCustomNotificationObserver(false);
        // Stops the ringtone again for paths that finish without stopping it, such as a login
        // status that won't auto-login.
        AVChatSoundPlayer.instance().stop();
    }

}
