/*
 * Runs the outgoing call screen for a consultation. It loads the chosen hospital's doctor list
 * from the server, then sends a calling notification through the NIM SDK to every doctor IM
 * account except the user's own. A custom-notification observer counts busy, received and rejected
 * replies and builds a doctor-state prompt. A main-thread Handler drives the 3 s and 45 s
 * timeouts, the retry prompt and a per-second countdown on the cancel button. The Handler queue,
 * counters and name strings are shared state that each sendCallingMsg round resets. Cancel sends a
 * hangup notification, and several exits post an event that closes the consultation activity
 * before finishing this one.
 */
package com.ixmetra.saturn.ambulance;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.HospitalDoctorBean;
import com.ixmetra.saturn.ambulance.entity.HospitalDoctorEntity;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.PickHospitalBean;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventCallingDialogActivity;
import com.ixmetra.saturn.eventbus.EventConsultationActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.StringUtil;
import com.google.gson.Gson;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 显示呼叫提示对话框
 */

public class CallingDialogActivity extends BaseActivity {

    private static final String KEY_PARAM_HOSPITAL_NAME = "PARAM_HOSPITAL_NAME";
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    /**
     * Public, unlike the other extra keys, so code outside this class can read the room id extra
     * with it.
     */
    public static final String KEY_PARAM_ROOM_ID = "roomid";
    private static final String KEY_PARAM_HOSPITAL = "PARAM_HOSPITAL";
    private static final String KEY_PARAM_ILLNESS_MSG_BEAN = "PARAM_ILLNESS_MSG_BEAN";
    private static final String KEY_PARAM_PRIORITY = "PARAM_PRIORITY";
    private static final String KEY_PROMPT_CALLING_BUSY = "对方正忙";
    private static final String KEY_PROMPT_CALLING_REJECT = "对方拒绝了会诊请求";
    private static final String KEY_PROMPT_CALLING = "正在等待对方接受会诊邀请...";
    private static final String KEY_PROMPT_CALLING_NONE = "对方没有医生在线";
    private static final String KEY_PROMPT_CALLING_TIMEOUT = "对方暂时无人接听";
    /**
     * Message codes for mHandler; they only need to differ from each other and from
     * FINISH_COUNTING.
     */
    private static final int HANDLER_FINISH = 850;
    private static final int HANDLER_CALLING_TIMEOUT = 279;
    private static final int HANDLER_NO_RESPONSE = 737;
    private static final int HANDLER_OFFLINE = 831;
    private static final int HANDLER_NOT_RESPOND_RECEIVED = 342;
    private static final int HANDLER_BUSY = 3399;
    private static final int HANDLER_REJECT = 23421;
    private static final int FINISH_COUNTING = 42;
    /**
     * The countdown shows 20 and finishes on the tick after 0 reaches -1, about 21 s after the
     * retry prompt, well before the 60 s TO_FINISH fallback.
     */
    private static final int FINISH_COUNT_TIME = 20;  // 倒数时间，s
    /**
     * Delays in milliseconds: 3 s for the reply checks, 45 s for the overall call timeout, 60 s
     * before a retry prompt closes the screen on its own.
     */
    private static final int CALLING_NOT_RESPOND = 1000 * 3;
    private static final int CALLING_TIMEOUT = 1000 * 45;
    private static final int TO_FINISH = 1000 * 60;

    @BindView(R.id.tv_hospital) TextView mTvHospital;
    @BindView(R.id.tv_prompt) TextView mTvPrompt;
    @BindView(R.id.tv_prompt_no_response) TextView mTvPromptNoResponse;
    @BindView(R.id.tv_prompt_doctor_state) TextView mTvPromptDoctorState;
    @BindView(R.id.btn_call) View mBtnCall;
    @BindView(R.id.btn_cancel) Button mBtnCancel;

    private String mNameMine;
    private String mImidMine;
    private String mHospital;
    private PickHospitalBean mHospitalBean;
    private ArrayList<IllnessMsgBean> mIllnessList;
    private int mPriority;
    private int mConsultationId;
    private String mRoomId;
    private List<HospitalDoctorBean> mDoctors;
    /**
     * Names not yet heard from in the current round; appendDoctor removes each responder, so the
     * names left after 3 s are shown as offline.
     */
    private Set<String> mDoctorNames;
    /**
     * Recipient IM accounts, filled once when the doctor list arrives and reused by every call and
     * by the hangup; empty means nobody can be called.
     */
    private List<String> mAccounts = new ArrayList<>();
    /**
     * Comma-joined names for each reply kind in the current round; sendCallingMsg resets them to
     * empty.
     */
    private String mDoctorBusy;
    private String mDoctorReceived;
    private String mDoctorReject;
    private String mDoctorOffline;
    /**
     * Reply counters for the current round, compared against mAccounts.size() and each other to
     * decide when all answers are in.
     */
    private int mNumBusy;
    private int mNumReceived;
    private int mNumReject;
    private int mCountToFinish = FINISH_COUNT_TIME;

    /**
     * The no-argument Handler binds to the creating thread's looper, the main thread here, so
     * every case below may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Drop messages that arrive while the bound views are null, so a late timer never
            // dereferences a cleared view.
            if (mTvPrompt == null) {
                return;
            }

            switch (msg.what) {
                case HANDLER_FINISH:
                    finishConsultationCreateActivityAndMe();
                    break;
                case HANDLER_CALLING_TIMEOUT:  // 在指定时间内无人接听
                    // 提示再次呼叫
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    // Unlike the other retry cases, this one keeps earlier pending messages and
                    // only adds the 60 s close and the countdown.
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    counting();  // 启动倒数计时
                    // Passing true adds the doctors who received the call but never answered to
                    // the state line.
                    refreshDoctorStatePrompt(true);
                    break;
                case HANDLER_BUSY:
                    // 提示再次呼叫
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    // Clearing the queue first cancels the 45 s timeout and any countdown tick, so
                    // only one tick chain and one close timer run.
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    counting();  // 启动倒数计时
                    break;
                case HANDLER_NO_RESPONSE:
                    // 提示再次呼叫
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    counting();  // 启动倒数计时
                    break;
                // Runs 3 s after sending unless a "received" reply removed it; with no standby
                // doctor, e.g. 2 busy replies show the busy prompt and 0 show the no-response
                // prompt.
                case HANDLER_NOT_RESPOND_RECEIVED:
                    if (mNumBusy != 0) {
                        mHandler.sendEmptyMessage(HANDLER_BUSY);
                    } else {
                        mHandler.sendEmptyMessage(HANDLER_NO_RESPONSE);
                    }
                    break;
                case HANDLER_OFFLINE:
                    // Whoever is still in mDoctorNames after 3 s sent no reply at all; their names
                    // are joined with "、" and listed as offline.
                    mDoctorOffline = StringUtil.arrayToString(mDoctorNames, "、");
                    refreshDoctorStatePrompt(false);
                    break;
                case HANDLER_REJECT:
                    // 提示再次呼叫
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    counting();  // 启动倒数计时
                    break;
                case FINISH_COUNTING: {  // 计时结束
                    // One tick per second: 20 is shown first, and when the count drops from 0 to
                    // -1 the screen closes.
                    mCountToFinish--;
                    if (mCountToFinish < 0) {
                        finishConsultationCreateActivityAndMe();
                    } else {
                        counting();
                    }
                    break;
                }
            }
        }
    };

    /**
     * 启动对话框
     * @param context       context
     * @param hospital      医院名
     * @param consultationId  会诊ID
     */
    public static void startActivity(Context context, String hospital, int consultationId, String roomId, PickHospitalBean bean,
                                     ArrayList<IllnessMsgBean> illnesses, int priority) {
        // Packs the arguments into extras that init reads back; the bean and list must be
        // Parcelable because init uses getParcelableExtra.
        Intent intent = new Intent(context, CallingDialogActivity.class);
        intent.putExtra(KEY_PARAM_CONSULTATION_ID, consultationId);
        intent.putExtra(KEY_PARAM_HOSPITAL_NAME, hospital);
        intent.putExtra(KEY_PARAM_ROOM_ID, roomId);
        intent.putExtra(KEY_PARAM_HOSPITAL, bean);
        intent.putExtra(KEY_PARAM_ILLNESS_MSG_BEAN, illnesses);
        intent.putExtra(KEY_PARAM_PRIORITY, priority);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_calling_dialog;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void init() {
        mNameMine = PreferencesWrapper.getUserName();
        mImidMine = PreferencesWrapper.getImIdMine();
        mHospital = getIntent().getStringExtra(KEY_PARAM_HOSPITAL_NAME);
        mConsultationId = getIntent().getIntExtra(KEY_PARAM_CONSULTATION_ID, 0);
        mRoomId = getIntent().getStringExtra(KEY_PARAM_ROOM_ID);
        mHospitalBean = getIntent().getParcelableExtra(KEY_PARAM_HOSPITAL);
        mIllnessList = getIntent().getParcelableArrayListExtra(KEY_PARAM_ILLNESS_MSG_BEAN);
        // The priority defaults to 1 when the caller supplied none.
        mPriority = getIntent().getIntExtra(KEY_PARAM_PRIORITY, 1);
        // Registered before any call goes out, so no reply can arrive unobserved; onDestroy
        // unregisters it.
        registerCustomNotificationObserver(true);

        // Requires the hospital bean extra; the label shows the bean's name rather than the
        // separate name extra.
        mTvHospital.setText(mHospitalBean.getHospital_name());
        mDoctorNames = new HashSet<>();
        // The call is sent from the list callback, so nothing is dialled until the doctor list
        // arrives.
        getDoctorList();
    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops observing and clears the queue so no timeout or tick runs after the activity is
        // destroyed.
        registerCustomNotificationObserver(false);
        if (mHandler != null) { mHandler.removeCallbacksAndMessages(null); }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // send hangup message
                sendHangupMsg();
                break;
            case R.id.btn_call:
                // send calling message
                mBtnCall.setVisibility(View.GONE);
                sendCallingMsg(mConsultationId);
                break;
        }
    }

    private void counting() {
        // Each call shows the remaining seconds and schedules exactly one tick; the
        // FINISH_COUNTING case calls back here, forming a chain until the count goes negative.
        mBtnCancel.setText("取消（" + mCountToFinish + "s）");
        mHandler.sendEmptyMessageDelayed(FINISH_COUNTING, 1000);
    }

    /**
     * 根据医院id获取该醫院的医生列表
     */
    private void getDoctorList() {
        RequestParamsMap parameters = new RequestParamsMap();
        String url = HttpApi.getUrlWithHost("api/v1/right/paddevice/get_hospital_doctor_list");
        parameters.add("hospital_id", mHospitalBean.getHospital_id());
        request(url, parameters, HospitalDoctorEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object obj) {
                // The callback receives the response already parsed as HospitalDoctorEntity.
                HospitalDoctorEntity doctorEntity = (HospitalDoctorEntity) obj;
                mDoctors = doctorEntity.getData().getDoctor_list();

                for (HospitalDoctorBean bean : mDoctors) {
                    // Skips doctors without an IM account and the user's own account, so the user
                    // never calls themselves; this runs once, so mAccounts gains no duplicates.
                    if (!TextUtils.isEmpty(bean.getIm_account()) && !bean.getIm_account().equals(mImidMine)) {
                        String account = bean.getIm_account();
                        mAccounts.add(account);
                        mDoctorNames.add(bean.getName());
                    }
                }
                sendCallingMsg(mConsultationId);
            }
        });
    }

    private String appendDoctor(String original, String imidAccount) {
        // Looks up the name, drops it from the not-heard-from set and appends it with a comma,
        // e.g. "" plus A gives "A", then "A" plus B gives "A,B".
        String name = getDoctorName(imidAccount);
        mDoctorNames.remove(name);
        return TextUtils.isEmpty(original) ? name : original + "," + name;
    }

    private void refreshDoctorStatePrompt(boolean isTimeout) {
        // Joins up to four non-empty segments with "；"; e.g. busy "A" and offline "B、C" give
        // "A正忙；B、C未在线". Received-but-silent doctors appear only on timeout.
        String text = "";
        if (!TextUtils.isEmpty(mDoctorBusy)) {
            text += TextUtils.isEmpty(text) ? "" : "；";
            text += mDoctorBusy + "正忙";
        }
        if (!TextUtils.isEmpty(mDoctorReject)) {
            text += TextUtils.isEmpty(text) ? "" : "；";
            text += mDoctorReject + "已拒绝";
        }
        if (isTimeout && !TextUtils.isEmpty(mDoctorReceived)) {
            text += TextUtils.isEmpty(text) ? "" : "；";
            text += mDoctorReceived + "未应答";
        }
        if (!TextUtils.isEmpty(mDoctorOffline)) {
            text += TextUtils.isEmpty(text) ? "" : "；";
            text += mDoctorOffline + "未在线";
        }
        mTvPromptDoctorState.setText(text);
    }

    private String getDoctorName(String accId) {
        // Returns an empty string for an empty id, an absent list, or an account not in the list.
        if (TextUtils.isEmpty(accId) || mDoctors == null || mDoctors.size() == 0) {
            return "";
        }

        String name = "";
        // Scans the whole list, so if two doctors share an account the last match wins.
        for (HospitalDoctorBean bean : mDoctors) {
            if (accId.equals(bean.getIm_account())) {
                name = bean.getName();
            }
        }
        return name;
    }

    private void sendCallingMsg(final int consultationId) {
        // Resets the countdown, timers, prompts, name strings and counters so each round starts
        // fresh, including a retry from the call button.
        mCountToFinish = FINISH_COUNT_TIME;
        mHandler.removeCallbacksAndMessages(null);
        mTvPrompt.setVisibility(View.VISIBLE);
        mTvPromptNoResponse.setVisibility(View.GONE);
        mTvPromptDoctorState.setText("");
        mDoctorBusy = "";
        mDoctorReceived = "";
        mDoctorReject = "";
        mDoctorOffline = "";
        mBtnCancel.setText("取消");
        mNumBusy = 0;
        mNumReceived = 0;
        mNumReject = 0;

        // With no recipients the screen closes directly, without posting the close event.
        if (mAccounts.size() == 0) {
            showToast("该医院暂无医生账号");
            finish();
            return;
        }

        // Refills the not-heard-from set with every recipient name, since the previous round's
        // replies removed some.
        mDoctorNames.clear();
        for (HospitalDoctorBean doctor : mDoctors) {
            if (!TextUtils.isEmpty(doctor.getIm_account()) && !doctor.getIm_account().equals(mImidMine)) {
                mDoctorNames.add(doctor.getName());
            }
        }

        LvpMsgBean bean = new LvpMsgBean();
        bean.setIs_amb(false);
        bean.setGroup_name(mRoomId);
        bean.setConsultation_id(consultationId);
        bean.setNick_name(mNameMine);
        bean.setProfessional("发起方");
        bean.setName(mNameMine);
        bean.setHospital(mHospital);
        bean.setDisease_list(mIllnessList);
        LvpMsgEntity msgEntity = new LvpMsgEntity(11, 0, bean);
        // The Gson JSON string is the notification body sent to every account in mAccounts.
        String json = new Gson().toJson(msgEntity, LvpMsgEntity.class);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, json, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // 启动呼叫超时消息延时
                mHandler.sendEmptyMessageDelayed(HANDLER_CALLING_TIMEOUT, CALLING_TIMEOUT);
                mHandler.sendEmptyMessageDelayed(HANDLER_NO_RESPONSE, CALLING_NOT_RESPOND);
                mHandler.sendEmptyMessageDelayed(HANDLER_NOT_RESPOND_RECEIVED, CALLING_NOT_RESPOND);
                mHandler.sendEmptyMessageDelayed(HANDLER_OFFLINE, CALLING_NOT_RESPOND);
            }

            @Override
            public void onFailed(int i) {
                // A failed send closes both this screen and the consultation activity.
                showToast("发送呼叫失败");
                finishConsultationCreateActivityAndMe();
            }

            @Override
            public void onException(Throwable throwable) {
                showToast("发送呼叫失败");
                finishConsultationCreateActivityAndMe();
            }
        });
    }

    private void sendHangupMsg() {
        // With no recipients there is nobody to notify, so it closes at once.
        if (mAccounts.size() == 0) {
            finishConsultationCreateActivityAndMe();
            return;
        }

        LvpMsgBean bean = new LvpMsgBean();
        bean.setConsultation_id(mConsultationId);
        LvpMsgEntity msgEntity = new LvpMsgEntity(5, 0, bean);
        String json = new Gson().toJson(msgEntity, LvpMsgEntity.class);
        // The screen closes whether the hangup notification succeeds, fails or throws.
        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, json, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                finishConsultationCreateActivityAndMe();
            }

            @Override
            public void onFailed(int i) {
                finishConsultationCreateActivityAndMe();
            }

            @Override
            public void onException(Throwable throwable) {
                finishConsultationCreateActivityAndMe();
            }
        });
    }

    private void finishConsultationCreateActivityAndMe() {
        // Tells the consultation activity to close itself through EventBus, then finishes this
        // dialog.
        EventBus.getDefault().post(new EventConsultationActivity("FINISH_TEAMAVCHATACTIVITY"));
        finish();
    }

    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String account = customNotification.getFromAccount();
            String json = customNotification.getContent();
            Log.d(TAG, "CustomNotification content=" + json);
            LvpMsgEntity msgEntity = null;

            // A parse failure is reported in a toast and leaves msgEntity null, which the next
            // check handles.
            try {
                msgEntity = new Gson().fromJson(json, LvpMsgEntity.class);
            } catch (Exception e) {
                showToast("exception=" + e.getMessage());
                e.printStackTrace();
            }

            if (msgEntity == null) {
                showToast("消息格式错误");
                return;
            }

            int cmd = msgEntity.getCmd();
            LvpMsgBean lvpMsg = msgEntity.getData();

            // Closes only this dialog and posts no close event.
            if (cmd == 17) {  // 会话销毁(通知关闭)
                finish();
            } else if (cmd == 11) {  // 视频
                // Ignores this user's own notifications, which would otherwise be counted as
                // doctor replies.
                if (account.equals(mImidMine)) {
                    return;  // 忽略自己发出來的消息
                }

                int type = msgEntity.getType();
                if (type == 1) {  // command
                    // Any reply cancels the pending 3 s no-response prompt.
                    mHandler.removeMessages(HANDLER_NO_RESPONSE);
                    int result = lvpMsg.getResult();
                    if (result == 1) {  // 在线但非待命状态
                        mDoctorBusy = appendDoctor(mDoctorBusy, account);
                        refreshDoctorStatePrompt(false);
                        mNumBusy++;
                        // Fires once every recipient answered busy or rejected, e.g. 3 accounts
                        // with 2 busy and 1 reject.
                        if ((mNumBusy + mNumReject) == mAccounts.size()) {  // 收到所有收信人的回应，且都在线
                            mHandler.sendEmptyMessage(HANDLER_BUSY);
                        }
                    } else if (result == 0) {  // 在线且是待命状态
                        mDoctorReceived = appendDoctor(mDoctorReceived, account);
                        refreshDoctorStatePrompt(false);
                        mNumReceived++;
                        // A standby doctor cancels the 3 s received check, so the 45 s timeout
                        // decides the outcome unless rejections follow.
                        mHandler.removeMessages(HANDLER_NOT_RESPOND_RECEIVED);
                    } else if (result == 2) {  // 拒绝
                        mDoctorReject = appendDoctor(mDoctorReject, account);
                        refreshDoctorStatePrompt(false);
                        mNumReject++;
                        // Compares rejections with standby replies, e.g. two received then two
                        // rejected gives 2 == 2 and shows the retry prompt.
                        if (mNumReject == mNumReceived) {  // 全部拒绝
                            mHandler.sendEmptyMessage(HANDLER_REJECT);
                        }
                    }
                }
            }
        }
    };

    private void registerCustomNotificationObserver(boolean register) {
        // The same observer instance is used both to register and to unregister.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mObserverCustomNotification, register);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventCallingDialogActivity event) {
        String key = event.getKeyEvent();
        switch (key) {
            case "CLOSE":
                finish();
                break;
        }
    }
}
