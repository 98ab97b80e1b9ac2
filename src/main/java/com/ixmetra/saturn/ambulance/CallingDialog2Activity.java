/*
 * Runs the waiting screen shown after a consultation is launched: it sends an invitation as a
 * custom NIM notification, reads the replies on the same channel and closes itself when someone
 * joins, the caller cancels or a countdown ends. It first calls one management account taken from
 * the intent, and if that account gives no type-1 reply within 3 seconds it loads that hospital's
 * doctors over HTTP and invites all of them at once. Every step is driven by delayed messages on
 * mHandler, and each fresh call clears the whole queue before scheduling its own timeouts. The
 * busy, reject and received counters and the name sets are shared between the notification
 * observer and the handler, and both run on the main thread. A cmd 26 notification can swap in a
 * new management account or a new doctor list at any time.
 */
package com.ixmetra.saturn.ambulance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.EmergencyBean;
import com.ixmetra.saturn.ambulance.entity.HospitalDoctorBean;
import com.ixmetra.saturn.ambulance.entity.HospitalDoctorEntity;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.PickManagementBean;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgDoctorBean;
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
 * 发起会诊时的呼叫等待界面
 */
public class CallingDialog2Activity extends BaseActivity {

    /**
     * Views bound by ButterKnife; the handler checks mTvPrompt for null before using any of them.
     */
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_prompt)
    TextView mTvPrompt;
    @BindView(R.id.tv_prompt_no_response)
    TextView mTvPromptNoResponse;
    @BindView(R.id.tv_prompt_doctor_state)
    TextView mTvPromptDoctorState;
    @BindView(R.id.btn_call)
    View mBtnCall;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;

    /**
     * 正在等待请求回调的状态，超时自动取消等待状态
     */
    private static final int CALLING_TIMEOUT = 45 * 1000;// 本界面关闭前的最长等待时间
    private static final int CALLING_NOT_RESPOND = 3 * 1000;// 如果3秒后，还没有任何人响应、忙、拒绝状态
    private static final int TO_FINISH = 60 * 1000;// 拨打结束后 延迟关闭本界面
    private static final int FINISH_COUNT_TIME = 20;//倒计时秒数
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";
    private static final String KEY_PARAM_HOSPITAL_NAME = "PARAM_HOSPITAL_NAME";
    private static final String KEY_PARAM_MANAGEMENT = "PARAM_MANAGEMENT";
    private static final String KEY_PARAM_ILLNESS_MSG_BEAN = "PARAM_ILLNESS_MSG_BEAN";
    private static final String KEY_PARAM_PRIORITY = "PARAM_PRIORITY";
    private static final String KEY_PROMPT_CALLING = "正在等待对方接受会诊邀请...";
    private static final String KEY_PROMPT_CALLING_NONE = "对方没有医生在线";
    private static final String KEY_PROMPT_CALLING_TIMEOUT = "对方暂时无人接听";
    private static final String KEY_PROMPT_CALLING_BUSY = "对方正忙";
    private static final String KEY_PROMPT_CALLING_REJECT = "对方拒绝了会诊请求";
    private static final String KEY_PROMPT_MAMAGEMENT_NOT_ONLINE_PROMPT = "%s指挥中心当前未在线\n系统已自动转诊给相关医生";
    /**
     * Message codes for mHandler; the values only need to be distinct from each other.
     */
    private static final int HANDLER_CALLING_TIMEOUT = 279;
    private static final int HANDLER_CALLING_MAMAGEMENT_TIMEOUT = 2384;
    private static final int HANDLER_MANAGEMENT_OFFLINE = 9838;
    private static final int HANDLER_BUSY = 3399;
    private static final int HANDLER_REJECT = 23421;
    private static final int HANDLER_NO_RESPONSE = 737;
    private static final int HANDLER_NOT_RESPOND_RECEIVED = 342;
    private static final int FINISH_COUNTING = 42;
    private static final int HANDLER_OFFLINE = 831;
    private static final int HANDLER_FINISH = 850;
    public static final String KEY_PARAM_ROOM_ID = "roomid";
    /**
     * Intent put data
     *
     * @param context        context
     * @param hospital       hospital name
     * @param consultationId consultation id
     * @param roomId         room
     * @param managementBean management of this consult
     * @param illness        illness list
     * @param priority       priority of this consult
     */
    public static void startActivityForResult(Context context,
                                              String hospital,
                                              int consultationId,
                                              String roomId,
                                              PickManagementBean managementBean,
                                              ArrayList<IllnessMsgBean> illness,
                                              EmergencyBean priority) {
        // The context is cast to Activity, so this must be called from an Activity that then reads
        // RESULT_DOCTOR_IDS back under REQUEST_DOCTOR_IDS.
        Intent intent = new Intent(context, CallingDialog2Activity.class);
        intent.putExtra(KEY_PARAM_CONSULTATION_ID, consultationId);
        intent.putExtra(KEY_PARAM_HOSPITAL_NAME, hospital);
        intent.putExtra(KEY_PARAM_ROOM_ID, roomId);
        intent.putExtra(KEY_PARAM_MANAGEMENT, managementBean);
        intent.putExtra(KEY_PARAM_ILLNESS_MSG_BEAN, illness);
        intent.putExtra(KEY_PARAM_PRIORITY, priority);
        ((Activity) context).startActivityForResult(intent, REQUEST_DOCTOR_IDS);
    }

    /**
     * Request code used by startActivityForResult, and the result key that carries the invited
     * accounts back when a doctor joins.
     */
    public static final int REQUEST_DOCTOR_IDS = 7591;
    public static final String RESULT_DOCTOR_IDS = "RESULT_DOCTOR_IDS";

    /**
     * Doctors of the current call; getDoctorName looks names up here by IM account.
     */
    private List<HospitalDoctorBean> mDoctors;
    private int mConsultationId;
    private String mRoomId;
    private String mNameMine;
    private String mImidMine;// 自己的imid
    private String mHospital;
    private ArrayList<IllnessMsgBean> mIllnessList;
    private EmergencyBean mEmergencyBean;
    /**
     * Names still waiting for any reply. appendDoctor removes a name once it answers, so whatever
     * is left is shown as offline.
     */
    private Set<String> mDoctorNames;
    /**
     * Names that confirmed receipt but have neither joined nor rejected; shown as not answered
     * when the 45 second timeout fires.
     */
    private Set<String> mDoctorNamesReceivedButNotJoin;
    private PickManagementBean mManagementBean;
    /**
     * True while calling a management account, false while calling doctors; it decides how replies
     * are handled and who receives the hangup.
     */
    private boolean mCallingManagement;
    private String mManagementHospitalIdCalling;
    private String mManagementImidCalling;
    private String mManagementNameCalling;
    // 待拨打的im　accounts
    private ArrayList<String> mAccounts = new ArrayList<>();
    /**
     * Reset to 20 on each new call; the countdown finishes the screen once it drops below zero.
     */
    private int mCountToFinish = FINISH_COUNT_TIME;//结束倒计时计数
    /**
     * Comma-joined names per reply state, built by appendDoctor and read by
     * refreshDoctorStatePrompt.
     */
    private String mDoctorBusy;
    private String mDoctorReceived;
    private String mDoctorReject;
    private String mDoctorOffline;

    /**
     * Reply counts for the current doctor call; sendCallingMsg resets them. A repeated reply from
     * the same account is counted again.
     */
    private int mNumReceived;
    private int mNumBusy;
    private int mNumReject;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            // Returns early when the prompt view is not bound, so a message that arrives late
            // never touches unbound views.
            if(mTvPrompt == null){
                return;
            }

            switch (msg.what) {
                case HANDLER_CALLING_TIMEOUT:// 倒叫等待超时
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    // Starts two endings at once: a 60 second HANDLER_FINISH and a per-second
                    // countdown. From 20 the countdown reaches -1 after about 21 seconds, so it
                    // normally closes the screen first.
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    countingToFinish();
                    // 不是全部忙或拒绝，就是部分忙部分拒绝。到达超时时间，都需要对未应答人员罗列出来
                    refreshDoctorStatePrompt(true);
                    break;
                // Reached at 3 seconds only if no type-1 reply removed it. Clearing the queue also
                // drops the 45 second timeout and the two other 3 second checks, so every invited
                // name still unanswered is listed as offline.
                case HANDLER_NO_RESPONSE:// 对方暂无人接听，显示重新拨打按钮
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    // 等待超时
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    countingToFinish();
                    mDoctorOffline = StringUtil.arrayToString(mDoctorNames, "、");
                    refreshDoctorStatePrompt(false);
                    break;
                // Runs only when some reply removed HANDLER_NO_RESPONSE but no doctor confirmed
                // receipt within 3 seconds, because a received reply removes this message.
                case HANDLER_NOT_RESPOND_RECEIVED:// 无人收到邀请，有人正忙则报忙，否则报无人接听
                    if (mNumBusy != 0) {
                        mHandler.sendEmptyMessage(HANDLER_BUSY);
                    } else {
                        mHandler.sendEmptyMessage(HANDLER_NO_RESPONSE);
                    }
                    break;
                // Sent from the observer once every doctor who confirmed receipt has rejected; the
                // queue is cleared so the 45 second timeout cannot fire afterwards.
                case HANDLER_REJECT:// 对方拒绝医生，显示重新拨打按钮
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    // 收到拒绝消息，报拒绝状态
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    countingToFinish();
                    break;
                // Sent when busy plus rejected replies cover every invited account, or by the 3
                // second check when nobody confirmed receipt but someone was busy.
                case HANDLER_BUSY:// 对方繁忙，显示重新拨打按钮
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    // 收到忙碌消息，报繁忙状态
                    mHandler.removeCallbacksAndMessages(null);
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    countingToFinish();
                    break;
                // Runs at 3 seconds after HANDLER_NOT_RESPOND_RECEIVED; the names still in
                // mDoctorNames are the ones that gave no reply at all.
                case HANDLER_OFFLINE:// 未在线（离线）
                    // 尚未回应的医生都按未在线显示
                    mDoctorOffline = StringUtil.arrayToString(mDoctorNames, "、");
                    refreshDoctorStatePrompt(false);
                    break;
                case HANDLER_FINISH:
                    finishConsultationCreateActivityAndMe();
                    break;
                // No type-1 reply came from the management account within 3 seconds; the same
                // hospital id is used to fetch its doctors for the referral path.
                case HANDLER_MANAGEMENT_OFFLINE:// 原始呼叫的指挥中心不在线
                    mTvHospital.setText(String.format(KEY_PROMPT_MAMAGEMENT_NOT_ONLINE_PROMPT, mManagementNameCalling));
                    // 获取医院（指挥中心）下所有医生的ID，走转诊流程。
                    getDoctorList();
                    break;
                // The management account replied but nobody joined within 45 seconds; no referral
                // happens here, only the redial button and the countdown.
                case HANDLER_CALLING_MAMAGEMENT_TIMEOUT:// 倒叫指挥中心等待超时
                    mTvPrompt.setVisibility(View.GONE);
                    mTvPromptNoResponse.setVisibility(View.VISIBLE);
                    mBtnCall.setVisibility(View.VISIBLE);
                    mHandler.sendEmptyMessageDelayed(HANDLER_FINISH, TO_FINISH);
                    countingToFinish();
                    break;
                // Ticks once a second. Each tick reschedules itself through countingToFinish until
                // the count passes zero, and any call that clears the queue stops it.
                case FINISH_COUNTING:
                    mCountToFinish--;
                    if(mCountToFinish < 0){
                        finishConsultationCreateActivityAndMe();
                    }else{
                        countingToFinish();
                    }
                    break;

            }
        }
    };

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_calling_dialog;
    }

    @Override
    protected void init() {
        // 正在进行会诊
        setDoctorState("3");

        mNameMine = PreferencesWrapper.getUserName();
        mImidMine = PreferencesWrapper.getImIdMine();
        mHospital = getIntent().getStringExtra(KEY_PARAM_HOSPITAL_NAME);
        mConsultationId = getIntent().getIntExtra(KEY_PARAM_CONSULTATION_ID, -1);
        mRoomId = getIntent().getStringExtra(KEY_PARAM_ROOM_ID);
        mManagementBean = getIntent().getParcelableExtra(KEY_PARAM_MANAGEMENT);
        mIllnessList = getIntent().getParcelableArrayListExtra(KEY_PARAM_ILLNESS_MSG_BEAN);
        mEmergencyBean = getIntent().getParcelableExtra(KEY_PARAM_PRIORITY);

        // 挂载自定义消息监听
        registerCustomNotificationObserver(true);

        // The sets are created here rather than at declaration, and callOriginalManagement needs
        // them to exist.
        mDoctorNames = new HashSet<>();
        mDoctorNamesReceivedButNotJoin = new HashSet<>();
        mDoctors = new ArrayList<>();
        callOriginalManagement();
    }

    /**
     * Always uses the management bean from the intent, so a redial goes back to the original
     * center even after a cmd 26 switched the target.
     */
    private void callOriginalManagement() {
        mDoctorNames.clear();
        mDoctorNamesReceivedButNotJoin.clear();
        // 默认呼叫原始指挥中心
        mManagementHospitalIdCalling = mManagementBean.getHospital_id();
        mManagementNameCalling = mManagementBean.getCenter_name();
        mManagementImidCalling = mManagementBean.getIm_account();
        mTvHospital.setText(mManagementNameCalling);
        sendCallingManagementMsg();
    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消自定义消息监听
        registerCustomNotificationObserver(false);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @OnClick({R.id.iv_cancel, R.id.btn_cancel, R.id.btn_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                sendHangupMsg();
                break;
            case R.id.btn_cancel:
                sendHangupMsg();
                break;
            // Redial: hides the button and restarts the whole flow from the original management
            // account.
            case R.id.btn_call:
                mBtnCall.setVisibility(View.GONE);
                callOriginalManagement();
                break;

        }
    }

    private void countingToFinish() {
        // Shows the seconds left on the cancel button, e.g. "取消（20s）", then schedules the next
        // tick one second later.
        mBtnCancel.setText("取消（" + mCountToFinish + "s）");
        mHandler.sendEmptyMessageDelayed(FINISH_COUNTING, 1000);
    }

    /**
     * 将原本相关的医生罗列后发起会诊邀请（原指挥中心不在线时，自动转诊）
     */

    private void getDoctorList() {
        RequestParamsMap params = new RequestParamsMap();
        params.add("hospital_id", mManagementHospitalIdCalling);
        // Replaces every list of the previous call, skips entries with no IM account as well as
        // this user's own account, and then invites everyone left.
        RequestCallbackSimply callbackSimply = new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object entity) {
                HospitalDoctorEntity hospitalDoctorEntity = (HospitalDoctorEntity) entity;
                mAccounts.clear();
                mDoctorNames.clear();
                mDoctorNamesReceivedButNotJoin.clear();
                mDoctors.clear();
                mDoctors.addAll(hospitalDoctorEntity.getData().getDoctor_list());
                for (HospitalDoctorBean bean : mDoctors) {
                    if (!TextUtils.isEmpty(bean.getIm_account()) && !bean.getIm_account().equals(mImidMine)) {
                        String imid = bean.getIm_account();
                        mAccounts.add(imid);
                        mDoctorNames.add(bean.getName());
                    }
                }
                sendCallingMsg();
            }
        };

        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_hospital_doctor_list"),
                params, HospitalDoctorEntity.class, callbackSimply);
    }

    /**
     * 把imid对应的医生名拼接到已有的名单后，并从待回应名单中移除
     *
     * @param names 已有的医生名单
     * @param imid  医生的imid
     * @return 拼接后的名单
     */
    private String appendDoctor(String names, String imid) {
        // Looks the name up before removing it from the waiting set; an unknown account yields an
        // empty name, which is still appended.
        String name = getDoctorName(imid);
        mDoctorNames.remove(name);
        // Joins with a comma, e.g. "" then "A" then "A,B".
        if (!TextUtils.isEmpty(names)) {
            names += "," + name;
        } else {
            names = name;
        }
        return names;
    }

    /**
     * 每一次对方发来消息，都重新制作对方正忙/已拒绝/未在线的医生名的显示文案
     */
    private void refreshDoctorStatePrompt(boolean showNoAnswer) {

        // Parts are joined with "；" in a fixed order: busy, rejected, not answered, offline. For
        // example, busy "A", rejected "B,C" and not answered {D} give "A正忙；B,C已拒绝；D未应答".
        String state = "";

        if (!TextUtils.isEmpty(mDoctorBusy)) {
            state += (!TextUtils.isEmpty(state) ? "；" : "") + mDoctorBusy + "正忙";
        }

        if (!TextUtils.isEmpty(mDoctorReject)) {
            state += (!TextUtils.isEmpty(state) ? "；" : "") + mDoctorReject + "已拒绝";
        }
        // The not-answered part is shown only at the 45 second timeout; before that, confirmed
        // doctors may still join.
        if (showNoAnswer) {
            if (mDoctorNamesReceivedButNotJoin != null && mDoctorNamesReceivedButNotJoin.size() != 0) {
                state += (!TextUtils.isEmpty(state) ? "；" : "") + StringUtil.arrayToString(mDoctorNamesReceivedButNotJoin, "、") + "未应答";
            }
        }

        if (!TextUtils.isEmpty(mDoctorOffline)) {
            state += (!TextUtils.isEmpty(state) ? "；" : "") + mDoctorOffline + "未在线";
        }

        mTvPromptDoctorState.setText(state);
    }

    /**
     * 通过IMID获取对应的医生姓名
     *
     * @param remoteId
     * @return
     */
    private String getDoctorName(String remoteId) {
        // Scans the whole list, so when two doctors share an account the later one's name wins;
        // returns "" when nothing matches.
        String name = "";
        if (!TextUtils.isEmpty(remoteId) && mDoctors != null && mDoctors.size() != 0) {
            for (HospitalDoctorBean bean : mDoctors) {
                if (remoteId.equals(bean.getIm_account())) {
                    name = bean.getName();
                }
            }

        }
        return name;
    }

    /**
     * 向指挥中心发起呼叫 自定义消息
     */
    private void sendCallingManagementMsg() {
        // Everything a previous call left behind is reset first: pending messages, counters,
        // prompt text and the countdown value.
        mCallingManagement = true;

        mCountToFinish = FINISH_COUNT_TIME;
        mHandler.removeCallbacksAndMessages(null);
        mTvPrompt.setVisibility(View.VISIBLE);
        mTvPromptNoResponse.setVisibility(View.INVISIBLE);
        mTvPromptDoctorState.setText("");
        mDoctorBusy = "";
        mDoctorReceived = "";
        mDoctorReject = "";
        mDoctorOffline = "";

        mBtnCancel.setText("取消");

        mNumBusy = 0;
        mNumReceived = 0;
        mNumReject = 0;

        LvpMsgBean msgBean = new LvpMsgBean();
        msgBean.setIs_amb(false);
        msgBean.setGroup_name(mRoomId);
        msgBean.setConsultation_id(mConsultationId);// 会诊ID
        msgBean.setNick_name(mNameMine);
        msgBean.setProfessional("发起方");
        msgBean.setName(mNameMine);
        msgBean.setHospital(mHospital);
        msgBean.setDisease_list(mIllnessList);
        msgBean.setEmergency(mEmergencyBean);

        // The same invitation payload as sendCallingMsg, addressed to a single management account.
        LvpMsgEntity entity = new LvpMsgEntity(11, 0, msgBean);
        String json = new Gson().toJson(entity, LvpMsgEntity.class);
        // 向对方发送自定义(私聊)消息
        NimUIKitImpl.sendLvpCustomNotification(this, mManagementImidCalling, json,
                new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // Both timers start only after the send succeeds: the 3 second offline
                        // check is cancelled by any type-1 reply from the management account, and
                        // the 45 second timeout ends the wait.
                        mHandler.sendEmptyMessageDelayed(HANDLER_CALLING_MAMAGEMENT_TIMEOUT, CALLING_TIMEOUT);
                        mHandler.sendEmptyMessageDelayed(HANDLER_MANAGEMENT_OFFLINE, CALLING_NOT_RESPOND);
                    }

                    @Override
                    public void onFailed(int code) {
                        showToast("发送呼叫失败");
                        finishConsultationCreateActivityAndMe();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        showToast("发送呼叫失败");
                        finishConsultationCreateActivityAndMe();
                    }
                });
    }

    /**
     * 给所有相关医生发会诊邀请
     */
    private void sendCallingMsg() {
        // Switching the flag first makes later replies count as doctor replies, and makes a hangup
        // go to all of mAccounts.
        mCallingManagement = false;

        mCountToFinish = FINISH_COUNT_TIME;
        // Clearing the queue here also removes the management call's 45 second timeout when the
        // referral path takes over.
        mHandler.removeCallbacksAndMessages(null);
        mTvPrompt.setVisibility(View.VISIBLE);
        mTvPromptNoResponse.setVisibility(View.INVISIBLE);
        mTvPromptDoctorState.setText("");
        mDoctorBusy = "";
        mDoctorReceived = "";
        mDoctorReject = "";
        mDoctorOffline = "";
        mBtnCancel.setText("取消");
        mNumBusy = 0;
        mNumReceived = 0;
        mNumReject = 0;

        // With no doctor to invite, only the countdown runs, so the screen closes by itself after
        // about 21 seconds.
        if (mAccounts.size() == 0) {
            showToastLong("该医院暂无医生账号");
            countingToFinish();
            return;
        }
        LvpMsgBean msgBean = new LvpMsgBean();
        msgBean.setIs_amb(false);
        msgBean.setGroup_name(mRoomId);
        msgBean.setConsultation_id(mConsultationId);// 会诊ID
        msgBean.setNick_name(mNameMine);
        msgBean.setProfessional("发起方");
        msgBean.setName(mNameMine);
        msgBean.setHospital(mHospital);
        msgBean.setDisease_list(mIllnessList);
        msgBean.setEmergency(mEmergencyBean);

        LvpMsgEntity entity = new LvpMsgEntity(11, 0, msgBean);
        String json = new Gson().toJson(entity, LvpMsgEntity.class);
        // 向对方发送自定义(私聊)消息
        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, json, new RequestCallback<Void>() {

            @Override
            public void onSuccess(Void param) {
                // Schedules the 45 second timeout and three 3 second checks in send order.
                // HANDLER_NO_RESPONSE runs first and clears the queue unless a type-1 reply
                // removed it.
                mHandler.sendEmptyMessageDelayed(HANDLER_CALLING_TIMEOUT, CALLING_TIMEOUT);
                mHandler.sendEmptyMessageDelayed(HANDLER_NO_RESPONSE, CALLING_NOT_RESPOND);
                mHandler.sendEmptyMessageDelayed(HANDLER_NOT_RESPOND_RECEIVED, CALLING_NOT_RESPOND);
                mHandler.sendEmptyMessageDelayed(HANDLER_OFFLINE, CALLING_NOT_RESPOND);
            }

            @Override
            public void onFailed(int code) {
                showToast("发送呼叫失败");
                finishConsultationCreateActivityAndMe();
            }

            @Override
            public void onException(Throwable exception) {
                showToast("发送呼叫失败");
                finishConsultationCreateActivityAndMe();
            }
        });
    }

    /**
     * 设置用户存储在服务器的状态
     *
     * @param state
     */
    private void setDoctorState(String state) {
        // Fire-and-forget: the reply is ignored, so a failed state update does not stop the flow.
        RequestParamsMap params = new RequestParamsMap();
        params.add("state", state);

        RequestCallbackSimply callbackSimply = new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object entity) {

            }
        };

        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_doctor_state"),
                params, BaseEntity.class, callbackSimply);
    }

    /**
     * 发送挂断/取消自定义信息
     */
    private void sendHangupMsg() {
        // Recipients are whoever the current call invited: the single management account, or every
        // doctor account.
        List<String> accounts = new ArrayList<>();
        if (mCallingManagement) {
            accounts.add(mManagementImidCalling);
        } else {
            accounts.addAll(mAccounts);
        }

        // With nobody to notify the screen closes at once; otherwise it closes only after the send
        // reports success, failure or an exception.
        if (accounts.size() == 0) {
            finishConsultationCreateActivityAndMe();
            return;
        }

        LvpMsgBean msgBean = new LvpMsgBean();
        msgBean.setConsultation_id(mConsultationId);
        // Only the consultation id is set; the receivers need nothing else to drop the invitation.
        LvpMsgEntity entity = new LvpMsgEntity(5, 0, msgBean);
        String json = new Gson().toJson(entity, LvpMsgEntity.class);
        // 向所有已发送过会诊邀请的人，
        // 发送中止/挂断自定义消息
        NimUIKitImpl.sendCustomNotificationToAccounts(CallingDialog2Activity.this, accounts, json, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                finishConsultationCreateActivityAndMe();
            }

            @Override
            public void onException(Throwable exception) {
                finishConsultationCreateActivityAndMe();
            }

            @Override
            public void onFailed(int code) {
                finishConsultationCreateActivityAndMe();
            }
        });
    }

    /**
     * Shared exit for cancel, timeouts and failed sends; it also tells the consultation screen to
     * close its AV chat, so the whole launch is abandoned.
     */
    private void finishConsultationCreateActivityAndMe() {
        // 已自由
        setDoctorState("2");
        // 向主Activity发送关闭AVChat窗口消息
        EventBus.getDefault().post(new EventConsultationActivity("FINISH_TEAMAVCHATACTIVITY"));
        finish();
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

    /**
     * 注册云信自定义消息接受监听
     */
    private void registerCustomNotificationObserver(boolean register) {
        // The same observer object must be passed for unregistering, so it is kept in a field.
        NIMClient.getService(MsgServiceObserve.class)
                .observeCustomNotification(mObserverCustomNotification, register);
    }

    /**
     * All incoming custom notifications pass through here, not only replies to this call; only cmd
     * 17, 11 and 26 are acted on.
     */
    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {
            // 自定义透传消息的发送方，由于发送方可能是任何一台设备，因此这里收到的消息的fromAccount字段一般来说与当前登录的账号不相同，业务层按需求来处理。
            String id = message.getFromAccount();
            String json = message.getContent();
            Log.d(TAG, "CustomNotification content=" + json);
            // 我们APP定义一套规则，那么我们就要知道这套规则中的“指令”有哪些，并解读里面的内容。
            LvpMsgEntity entity = null;
            // Bad JSON is reported by toast and then dropped by the null check below.
            try {
                entity = new Gson().fromJson(json, LvpMsgEntity.class);
            } catch (Exception e) {
                showToast("exception=" + e.getMessage());
                e.printStackTrace();
            }

            if (entity == null) {
                showToast("消息格式错误");
                return;
            }
            int cmd = entity.getCmd();
            LvpMsgBean msgBean = entity.getData();

            // Returns the invited accounts to the caller. On the management path mAccounts is
            // empty or left over from an earlier doctor call.
            if (cmd == 17) {// 对方已接入会诊，关闭本界面
                setDoctorState("4");
                Intent intent = new Intent();
                intent.putStringArrayListExtra(RESULT_DOCTOR_IDS, mAccounts);
                setResult(RESULT_OK, intent);
                finish();
            } else if (cmd == 11) {// 会诊邀请的回执
                if (id.equals(mImidMine)) {
                    // 过滤掉自己发出的自定义消息
                    return;
                }
                // Only type-1 replies change any state; other cmd 11 messages are ignored.
                if (entity.getType() == 1) {

                    // Any reply from the management side, whatever its result, counts as online;
                    // the management path then waits only for a join or the 45 second timeout.
                    if(mCallingManagement){
                        // 指挥中心已回应，不再按离线转诊
                        mHandler.removeMessages(HANDLER_MANAGEMENT_OFFLINE);
                        return;
                    }
                    // 对方状态发生变化时，取消等待对方无响应回执
                    mHandler.removeMessages(HANDLER_NO_RESPONSE);

                    // Each reply state removes the name from mDoctorNames through appendDoctor, so
                    // the offline list shrinks as replies arrive.
                    int intState = entity.getData().getResult();
                    if (intState == 1) {// 正忙

                        mDoctorBusy = appendDoctor(mDoctorBusy, id);
                        refreshDoctorStatePrompt(false);
                        mNumBusy++;
                        // For example, with 3 invited accounts, one rejected and two busy give 1 +
                        // 2 == 3, so the busy state is shown at once.
                        if (mNumBusy + mNumReject == mAccounts.size()) {
                            // 全部处于忙碌或拒绝状态，则后续不用等待，直接进入报忙状态
                            mHandler.sendEmptyMessage(HANDLER_BUSY);
                        }
                    } else if (intState == 0) {// 已收到

                        mDoctorReceived = appendDoctor(mDoctorReceived, id);
                        String name = getDoctorName(id);
                        mDoctorNamesReceivedButNotJoin.add(name);
                        refreshDoctorStatePrompt(false);
                        mNumReceived++;
                        // A confirmed receipt cancels the 3 second check, so busy or no-response
                        // is not reported while a doctor may still join.
                        mHandler.removeMessages(HANDLER_NOT_RESPOND_RECEIVED);
                    } else if (intState == 2) {// 拒绝

                        mDoctorReject = appendDoctor(mDoctorReject, id);
                        String name = getDoctorName(id);
                        // Removed from the received set so that the check below sees when every
                        // confirmed doctor has answered no.
                        mDoctorNamesReceivedButNotJoin.remove(name);
                        refreshDoctorStatePrompt(false);
                        mNumReject++;
                        // Every doctor who confirmed receipt has now rejected. With 2 receipts,
                        // the second reject sends HANDLER_REJECT; a reject from a doctor who never
                        // confirmed receipt does not.
                        if (mNumReceived != 0 && mDoctorNamesReceivedButNotJoin.isEmpty()) {
                            // 收到邀请的人全部拒绝了，就报拒绝
                            mHandler.sendEmptyMessage(HANDLER_REJECT);
                        }
                    }
                }
            } else if (cmd == 26) {// 下发待呼叫的成员列表
                // Lets the other side choose who is called next: type 1 replaces the management
                // target and type 2 replaces the doctor list.
                int type = msgBean.getType();
                if (type == 1) {// 指挥中心
                    List<LvpMsgDoctorBean> doctors = msgBean.getMember_list();
                    // With an empty list only the countdown runs, so the screen closes by itself.
                    if (doctors == null || doctors.size() == 0) {
                        showToastLong("该指挥中心账号异常");
                        countingToFinish();
                        return;
                    }
                    // 只取第一个指挥中心
                    LvpMsgDoctorBean managemnetBean = doctors.get(0);
                    // Overrides the current target but not mManagementBean, so a redial still goes
                    // to the original center.
                    mManagementHospitalIdCalling = managemnetBean.getHospital_id();
                    mManagementNameCalling = managemnetBean.getNick_name();
                    mManagementImidCalling = managemnetBean.getRemote_id();
                    mTvHospital.setText(mManagementNameCalling);
                    sendCallingManagementMsg();
                } else if (type == 2) {// 医院医生
                    List<LvpMsgDoctorBean> doctors = msgBean.getMember_list();
                    if (doctors == null || doctors.size() == 0) {
                        showToastLong("该医院暂无医生账号");
                        countingToFinish();
                        return;
                    }
                    // The previous lists are cleared before rebuilding, so replies match only the
                    // new accounts.
                    mAccounts.clear();
                    mDoctorNames.clear();
                    mDoctorNamesReceivedButNotJoin.clear();
                    mDoctors.clear();
                    for (LvpMsgDoctorBean doctor : doctors) {
                        if (!TextUtils.isEmpty(doctor.getRemote_id()) && !doctor.getRemote_id().equals(mImidMine)) {
                            String imid = doctor.getRemote_id();
                            mAccounts.add(imid);
                            mDoctorNames.add(doctor.getNick_name());
                            // Builds a HospitalDoctorBean from the nick name and IM account so
                            // that getDoctorName can resolve reply senders on this path too.
                            mDoctors.add(new HospitalDoctorBean(
                                    "", doctor.getNick_name(), imid
                            ));
                        }
                    }
                    sendCallingMsg();
                }

            }
        }
    };
}
