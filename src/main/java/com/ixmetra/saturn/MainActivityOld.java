/*
 * Hosts the app's main tabbed screen and the signalling for joining consultation calls. Tab
 * clicks, the launch index extra and EventMainActivity events all go through switchFragments,
 * which hides every created fragment and then adds or shows the one for the index. After
 * recreation, fragments found by their class-name tag are reused. Joining a consultation runs from
 * getRoomState (an HTTP state check) to checkLvpStatus (a custom notification to the room creator)
 * to mObserverCustomNotification, which matches the reply by seq, builds the doctor list and
 * starts AVChat; these steps share mCheckLvpStatusSeq and a 5-second handler timeout. The IM
 * observers are registered in onCreate and removed in onDestroy, and incoming invites open
 * CallingActivity.
 */
package com.ixmetra.saturn;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.activity.VersionEntiry;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.AVChat;
import com.ixmetra.saturn.consultation.CallingActivity;
import com.ixmetra.saturn.consultation.ConsultationDoctor;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgDoctorBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.eventbus.EventMineFragment;
import com.ixmetra.saturn.fragment.ApplyCreateFragment;
import com.ixmetra.saturn.fragment.ApplyRecordsFragment;
import com.ixmetra.saturn.fragment.CenterMapFragment;
import com.ixmetra.saturn.fragment.ConsultationFragment;
import com.ixmetra.saturn.fragment.HomeFragment;
import com.ixmetra.saturn.fragment.LiveFragment;
import com.ixmetra.saturn.fragment.MineFragment;
import com.ixmetra.saturn.live.entity.RoomStateEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.AppUtils;
import com.ixmetra.saturn.util.CProgressDialogUtils;
import com.ixmetra.saturn.util.OkGoUpdateHttpUtil;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nim.avchatkit.common.log.LogUtil;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityOld extends BaseActivity {
    /**
     * 离开会诊房间
     */
    private static final int KEY_LEAVE_CONSULTATION_ROOM = 498;

    /**
     * 验证房间成员超时
     */
    private static final int KEY_GET_MEMBERLIST_TIMEOUT = 692;

    /**
     * Toast text shown when that timeout fires.
     */
    private static final String KEY_PROMPT_HOST_NOT_IN_ROOM = "主持人已离开，暂不可加入";

    /**
     * 45 000 ms; checkOfflineOutTime treats a notification as stale when its timestamp is more
     * than this far from now, in either direction.
     */
    private static final long OFFLINE_EXPIRY = 45 * 1000;

    private static final String KEY_PARAM_INDEX = "PARAM_INDEX";

    /**
     * Stored in mCheckLvpStatusSeq once a request is answered or timed out, so that a later reply
     * carrying the old seq no longer matches.
     */
    private final int KEY_GET_MEMBERLIST_NOT_HANDLE = -404;

    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main thread; both messages it handles touch dialogs, toasts or RTC state.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEY_LEAVE_CONSULTATION_ROOM:
                    // Leaves the room and turns RTC off on success, failure and exception alike,
                    // which balances the enableRtc call made in joinAndLeaveRoom.
                    AVChatManager.getInstance().leaveRoom2((String) msg.obj, new AVChatCallback<Void>() {

                        @Override
                        public void onSuccess(Void aVoid) {
                            AVChatManager.getInstance().disableRtc();
                        }

                        @Override
                        public void onFailed(int i) {
                            AVChatManager.getInstance().disableRtc();
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            AVChatManager.getInstance().disableRtc();
                        }
                    });
                    break;
                case KEY_GET_MEMBERLIST_TIMEOUT:
                    // Timeout path: closes the loading dialog, tells the user the host is absent,
                    // and invalidates the seq so a reply that arrives after 5 s is ignored.
                    hideLoadingDialog();
                    showToast(KEY_PROMPT_HOST_NOT_IN_ROOM);
                    mCheckLvpStatusSeq = KEY_GET_MEMBERLIST_NOT_HANDLE;
                    break;
            }
        }
    };

    /**
     * Room of the current consultation; set from preferences in joinAndLeaveRoom and from the
     * argument of getRoomState, then read by toConsultationActivity.
     */
    private String mRoomId;

    /**
     * Tab fragments are created lazily by switchFragments and restored by tag in onCreate; a null
     * field means that tab has not been shown yet.
     */
    private HomeFragment mHomeFragment;
    private MineFragment mMineFragment;
    private ConsultationFragment mConsultationFragment;
    private ApplyCreateFragment mApplyCreateFragment;
    private ApplyRecordsFragment mApplyRecordsFragment;
    private CenterMapFragment mCenterMapFragment;
    private LiveFragment mLiveFragment;

    @BindView(R.id.fl_content)
    FrameLayout mFlContent;

    private boolean mVideoState;

    @Override
    protected void init() {

    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    @Override
    protected void handleBroadcastReceiverClose() {

    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main2;
    }

    /**
     * 启动本activity
     */
    public static void startActivity(Context context, int index) {
        // CLEAR_TOP drops activities stacked above an existing instance, and NEW_TASK lets callers
        // use a non-activity context. The index is the switchFragments position that onCreate
        // opens, e.g. 4 for MineFragment.
        Intent intent = new Intent(context, MainActivityOld.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(KEY_PARAM_INDEX, index);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragments itself; looking them up
        // with the same tags switchFragments uses keeps the fields pointing at them, so no
        // duplicate is added on top.
        if (savedInstanceState != null) {
            mHomeFragment = (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
            mApplyRecordsFragment = (ApplyRecordsFragment) getSupportFragmentManager().findFragmentByTag(ApplyRecordsFragment.class.getSimpleName());
            mConsultationFragment = (ConsultationFragment) getSupportFragmentManager().findFragmentByTag(ConsultationFragment.class.getSimpleName());
            mApplyCreateFragment = (ApplyCreateFragment) getSupportFragmentManager().findFragmentByTag(ApplyCreateFragment.class.getSimpleName());
            mMineFragment = (MineFragment) getSupportFragmentManager().findFragmentByTag(MineFragment.class.getSimpleName());
            mCenterMapFragment = (CenterMapFragment) getSupportFragmentManager().findFragmentByTag(CenterMapFragment.class.getSimpleName());
            mLiveFragment = (LiveFragment) getSupportFragmentManager().findFragmentByTag(LiveFragment.class.getSimpleName());
        }
        // Defaults to 0, the HomeFragment tab, when the extra is missing.
        int extra = getIntent().getIntExtra(KEY_PARAM_INDEX, 0);
        switchFragments(extra);
        switchTvs(extra);
        getPermission(BASIC_PERMISSIONS);
        // The same observer instances are passed again with false in onDestroy to unregister them.
        registerCustomNotificationObserver(true);
        initOnlineStatus(true);
        joinAndLeaveRoom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerCustomNotificationObserver(false);
        initOnlineStatus(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMainActivity event) {
        // "CLOSE" finishes this activity, the tab key switches tabs, and the join key starts the
        // room-state check for the given consultation number.
        if ("CLOSE".equals(event.getKeyEvent())) {
            finish();
        } else if (EventMainActivity.KEY_INDEX_OF_TAB.equals(event.getKeyEvent())) {
            switchFragments(event.getIndexOfTab());
            // made now, so that the tab's fragment gets the events posted right after this one (TO_TAB)
            getSupportFragmentManager().executePendingTransactions();
        } else if (EventMainActivity.KEY_JOIN_CONSULTATION.equals(event.getKeyEvent())) {
            getRoomState(event.getConsultationNo());
        }
    }

    /**
     * Rejoins the consultation room saved in preferences and leaves it 2 s later. This happens
     * only when a room id is stored and the leave flag is set. RTC is enabled before joining and
     * disabled on every outcome, either here on failure or in the handler after leaving.
     */
    private void joinAndLeaveRoom() {
        mRoomId = PreferencesWrapper.getConsultationRoomId();
        if (TextUtils.isEmpty(mRoomId)) {
            return;
        }
        boolean bNeedLeaveConsultationRoom = PreferencesWrapper.isNeedLeaveConsultationRoom();
        if (!bNeedLeaveConsultationRoom) {
            return;
        }
        // Copied into a final local because mRoomId can be overwritten by getRoomState before the
        // delayed leave runs.
        final String leaveRoomId = mRoomId;
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().joinRoom2(mRoomId, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData aVChatData) {
                // The leave runs 2000 ms later through mHandler, with the captured id as msg.obj.
                mHandler.sendMessageDelayed(mHandler.obtainMessage(KEY_LEAVE_CONSULTATION_ROOM, leaveRoomId), 2000);
            }

            @Override
            public void onFailed(int i) {
                AVChatManager.getInstance().disableRtc();
            }

            @Override
            public void onException(Throwable throwable) {
                AVChatManager.getInstance().disableRtc();
            }
        });
    }

    private void switchTvs(int extra) {

    }

    /**
     * Permissions requested in one batch when the activity is created.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };

    /**
     * Collects each permission that is not granted, or for which a rationale should be shown, and
     * requests them together with request code 234. Nothing is requested when the list is empty or
     * the device runs below API 23.
     */
    private void getPermission(String[] permissions) {
        // M之前默认授权
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        List<String> lackPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) { // 权限被拒绝过
                lackPermissionList.add(permission);
            }
        }

        if (lackPermissionList.size() > 0) {
            String[] array = new String[lackPermissionList.size()];
            lackPermissionList.toArray(array);
            ActivityCompat.requestPermissions(this, array, 234);
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_apply_records, R.id.ll_consultation, R.id.ll_apply_create, R.id.ll_center_map,
            R.id.ll_live, R.id.ll_mine})
    public void onViewClicked(View view) {
        // Mine maps to 4 and center map to 5, so the positions do not follow the order of the case
        // labels; they must match the cases in switchFragments.
        switch (view.getId()) {
            case R.id.ll_home:
                switchFragments(0);
                break;
            case R.id.ll_apply_records:
                switchFragments(1);
                break;
            case R.id.ll_consultation:
                switchFragments(2);
                break;
            case R.id.ll_apply_create:
                switchFragments(3);
                break;
            case R.id.ll_center_map:
                switchFragments(5);
                break;
            case R.id.ll_live:
                switchFragments(6);
                break;
            case R.id.ll_mine:
                switchFragments(4);
                break;
        }
    }

    /**
     * Stores roomId first, so the AVChat start later uses it, then asks the server for the room's
     * state. A state other than "0" or "2" goes on to checkLvpStatus with the creator's IM id.
     * States "0" and "2", and any unsuccessful response, show the server's message, and a null
     * data block ends silently.
     */
    public void getRoomState(String roomId) {
        this.mRoomId = roomId;
        RequestParamsMap params = new RequestParamsMap();
        params.add("code", roomId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_groupconsultation_state"), params, RoomStateEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                RoomStateEntity responseEntity = (RoomStateEntity) response;
                if (responseEntity.isSuccess()) {
                    RoomStateEntity.DataBean data = responseEntity.getData();
                    if (data == null) {
                        return;
                    }
                    if ("0".equals(data.getState())) {
                        showToast(responseEntity.getErrormsgByLanguage(MainActivityOld.this));
                    } else if ("2".equals(data.getState())) {
                        showToast(responseEntity.getErrormsgByLanguage(MainActivityOld.this));
                    } else {
                        checkLvpStatus(data.getCreate_im_id());
                    }
                } else {
                    showToast(responseEntity.getErrormsgByLanguage(MainActivityOld.this));
                }
            }
        }, true);
    }

    /**
     * Seq of the outstanding member-list request. The observer handles a cmd 6 reply only while
     * its seq equals this value, and both the reply and the timeout reset it to
     * KEY_GET_MEMBERLIST_NOT_HANDLE.
     */
    private int mCheckLvpStatusSeq;
    /**
     * Sends a cmd 6 custom notification with an empty LvpMsgBean to toAccount. The seq is recorded
     * before sending, so even a fast reply can match. The timeout is armed only after the send
     * succeeds; on failure or exception the dialog is closed and no timeout is set.
     */
    private void checkLvpStatus(String toAccount) {
        LvpMsgEntity lvpMsgEntity = new LvpMsgEntity(6, 0, new LvpMsgBean());
        mCheckLvpStatusSeq = lvpMsgEntity.getSeq();
        NimUIKitImpl.sendLvpCustomNotification(this, toAccount, new Gson().toJson(lvpMsgEntity), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mHandler.sendEmptyMessageDelayed(KEY_GET_MEMBERLIST_TIMEOUT, 5_000);
            }

            @Override
            public void onFailed(int i) {
                showToast("获取成员列表发送失败");
                hideLoadingDialog();
            }

            @Override
            public void onException(Throwable throwable) {
                showToast("获取成员列表发送失败");
                hideLoadingDialog();
            }
        });
    }

    /**
     * Parses every incoming custom notification as a JSON LvpMsgEntity; parse errors and missing
     * fields land in the catch and are only printed. The loading dialog is hidden for any
     * notification that parses, even one that matches neither branch.
     */
    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String content = customNotification.getContent();
            Log.d(TAG, "CustomNotification content=" + content);

            try {
                LvpMsgEntity lvpMsgEntity = new Gson().fromJson(content, LvpMsgEntity.class);
                int cmd = lvpMsgEntity.getCmd();
                hideLoadingDialog();
                // Handles only the reply to the outstanding request: cmd 6 with the recorded seq.
                if (cmd == 6
                        && mCheckLvpStatusSeq == lvpMsgEntity.getSeq()) {
                    // Invalidates the seq first, so a repeated delivery of the same reply is
                    // dropped, then cancels the pending timeout.
                    mCheckLvpStatusSeq = KEY_GET_MEMBERLIST_NOT_HANDLE;
                    mHandler.removeMessages(KEY_GET_MEMBERLIST_TIMEOUT);
                    LvpMsgBean msgBean = lvpMsgEntity.getData();
                    List<LvpMsgDoctorBean> memberList = msgBean.getMember_list();
                    // The list field is reused across joins: it is cleared rather than replaced.
                    if (doctors == null) {
                        doctors = new ArrayList<>();
                    } else {
                        doctors.clear();
                    }
                    // The notification's sender goes first, with type 1, taking its name and mute
                    // flag from the top-level bean.
                    ConsultationDoctor doctor = new ConsultationDoctor(1, customNotification.getFromAccount(), msgBean.getName(), "");
                    doctor.setMute(msgBean.isMuted());
                    doctors.add(doctor);
                    // Other members get type 2, and the user's own IM id is skipped. If no own id
                    // is stored, every member is skipped and only the sender remains.
                    for (LvpMsgDoctorBean bean : memberList) {
                        if (TextUtils.isEmpty(PreferencesWrapper.getImIdMine())) {
                            continue;
                        }
                        if (PreferencesWrapper.getImIdMine().equals(bean.getRemote_id())) {
                            continue;
                        }
                        // String.replace swaps every "pc" in the remote id for "ca", e.g. "pc12"
                        // becomes "ca12".
                        ConsultationDoctor memberDoctor = new ConsultationDoctor(2, bean.getRemote_id().replace("pc", "ca"), bean.getNick_name(), bean.getAvatar());
                        memberDoctor.setMute(bean.isMuted());
                        memberDoctor.setCameraOpen(bean.isCamera_state());
                        doctors.add(memberDoctor);
                    }

                    // The list counts the sender plus the other members, so 4 or more entries
                    // refuses the join; e.g. a sender and two members (3 entries) starts the call.
                    if (doctors.size() >= 4) {
                        showToast("参与人数已达到上限");
                    } else {
                        toConsultationActivity(false, doctors);
                    }
                } else if (cmd == 11 && lvpMsgEntity.getType() == 0 && !TeamAVChatProfile.sharedInstance().isTeamAVChatting()
                        && !checkOfflineOutTime(customNotification)) {
                    // 会诊邀请：不在通话中时打开来电界面，由它接听或拒绝
                    LvpMsgBean invite = lvpMsgEntity.getData();
                    // Reached for cmd 11 with type 0, only when no team call is running and the
                    // notification is within OFFLINE_EXPIRY of now. The sender account and the
                    // notification's seq are passed together with the invite's fields; the last
                    // two arguments are empty.
                    CallingActivity.startActivity(MainActivityOld.this, invite.getGroup_name(), invite.getNick_name(), invite.getConsultation_id(),
                            customNotification.getFromAccount(), lvpMsgEntity.getSeq(), invite.isIs_amb(), invite.getMode(), "", "");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    private void registerCustomNotificationObserver(boolean enable) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mObserverCustomNotification, enable);
    }

    /**
     * Participants for the next call, filled only by the member-list reply.
     */
    private ArrayList<ConsultationDoctor> doctors;

    /**
     * 是否离线多时的请求
     */
    public boolean checkOfflineOutTime(CustomNotification notification) {
        // E.g. a notification stamped 50 000 ms ago gives 50 000 > 45 000 and counts as expired;
        // one stamped 50 000 ms in the future counts as expired as well.
        long time = TimeUtil.currentTimeMillis() - notification.getTime();
        LogUtil.ui("rev offline team AVChat request time = " + time);
        return time > OFFLINE_EXPIRY || time < -OFFLINE_EXPIRY;
    }

    /**
     * Starts the consultation call for mRoomId with the collected doctors through the AVChat
     * builder.
     */
    private void toConsultationActivity(boolean boo, ArrayList<ConsultationDoctor> doctors) {
        AVChat.builder(this)
                .setRoomId(mRoomId)
                .setDoctors(doctors)
                .startChating();
    }

    /**
     * Hides every existing tab fragment, then adds the fragment for position if it was never
     * created, or shows it otherwise, all in one transaction. Tags are class simple names so
     * onCreate can find the fragments after recreation. An unknown position only hides everything.
     * commit is asynchronous, which is why onReceive forces pending transactions when it must.
     */
    private void switchFragments(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (position) {
            case 0:
                if (mHomeFragment == null) {
                    mHomeFragment = new HomeFragment(HomeFragment.operationFormUrl(this));
                    transaction.add(R.id.fl_content, mHomeFragment, HomeFragment.class.getSimpleName());
                } else {
                    transaction.show(mHomeFragment);
                }
                break;
            case 1:
                if (mApplyRecordsFragment == null) {
                    mApplyRecordsFragment = new ApplyRecordsFragment();
                    transaction.add(R.id.fl_content, mApplyRecordsFragment, ApplyRecordsFragment.class.getSimpleName());
                } else {
                    transaction.show(mApplyRecordsFragment);
                }
                break;
            case 2:
                if (mConsultationFragment == null) {
                    mConsultationFragment = ConsultationFragment.newInstance();
                    transaction.add(R.id.fl_content, mConsultationFragment, ConsultationFragment.class.getSimpleName());
                } else {
                    transaction.show(mConsultationFragment);
                }
                break;
            case 3:
                if (mApplyCreateFragment == null) {
                    mApplyCreateFragment = new ApplyCreateFragment();
                    transaction.add(R.id.fl_content, mApplyCreateFragment, ApplyCreateFragment.class.getSimpleName());
                } else {
                    transaction.show(mApplyCreateFragment);
                }
                break;
            case 4:
                if (mMineFragment == null) {
                    mMineFragment = new MineFragment();
                    transaction.add(R.id.fl_content, mMineFragment, MineFragment.class.getSimpleName());
                } else {
                    transaction.show(mMineFragment);
                }
                break;
            case 5:
                if (mCenterMapFragment == null) {
                    mCenterMapFragment = new CenterMapFragment();
                    // CenterMapFragment gets its arguments from its own getBundleMine before it is
                    // added.
                    mCenterMapFragment.setArguments(mCenterMapFragment.getBundleMine(this));
                    transaction.add(R.id.fl_content, mCenterMapFragment, CenterMapFragment.class.getSimpleName());
                } else {
                    transaction.show(mCenterMapFragment);
                }
                break;
            case 6:
                if (mLiveFragment == null) {
                    mLiveFragment = LiveFragment.newInstance();
                    transaction.add(R.id.fl_content, mLiveFragment, LiveFragment.class.getSimpleName());
                } else {
                    transaction.show(mLiveFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * Null entries are tabs that have not been created yet, and they are skipped.
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (Fragment fragment : new Fragment[]{mHomeFragment, mMineFragment,
                mConsultationFragment, mApplyCreateFragment, mApplyRecordsFragment, mCenterMapFragment, mLiveFragment}) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    private void initOnlineStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mUserStatusObserver, register);
    }

    /**
     * Acts only on statuses whose wontAutoLogin is true; other status changes are ignored.
     */
    private Observer<StatusCode> mUserStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode status) {
            if (status.wontAutoLogin()) {
                if (status == StatusCode.PWD_ERROR) {
                    showToast("账号或密码错误");
                } else if (status == StatusCode.KICKOUT) {
                    // On a kick-out: shows the dialog, clears the saved login, asks MineFragment
                    // to refresh via EventBus, and broadcasts "CLOSE" to registered receivers.
                    new AlertDialog.Builder(MainActivityOld.this)
                            .setMessage("您的账号被移动端踢出下线，请注意账号信息安全")
                            .setPositiveButton("确定", null).show();
                    PreferencesWrapper.logoutSave();
                    EventBus.getDefault().post(new EventMineFragment("REFRESH"));
                    sendBroadcast(new Intent("CLOSE"));
                } else {
                    showToast("登录异常" + status.getValue());
                }
            }
        }
    };

    /**
     * Sends the installed version name and starts the update flow only when success is 1 and the
     * returned build value exceeds the installed version code. E.g. build 12 against code 11
     * updates, while 11 against 11 does nothing. A null latest_version also does nothing, and any
     * other success value shows the error message.
     */
    public void checkUpdate() {
        RequestParamsMap params = new RequestParamsMap();
        params.add("app_version", AppUtils.getVersionName(this));
        request(HttpApi.getUrlWithHost("api/v1/normal/appversion/get_version_info"), params, VersionEntiry.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                VersionEntiry responseEntity = (VersionEntiry) response;
                if (responseEntity.getSuccess() == 1) {
                    if (responseEntity.getData().getLatest_version() != null
                            && responseEntity.getData().getLatest_version().getBuildValue() > AppUtils.getVersionCode(MainActivityOld.this)) {
                        // Shows both numbers, e.g. "12--11", before the update starts.
                        showToast(responseEntity.getData().getLatest_version().getBuildValue() + "--" + AppUtils.getVersionCode(MainActivityOld.this));
                        startUpdate(responseEntity.getData().getLatest_version());
                    }
                } else {
                    showToast(responseEntity.getErrormsg());
                }
            }

            @Override
            public boolean onFailure(int statusCode, String errorInfo) {
                return super.onFailure(statusCode, errorInfo);
            }
        }, true);

    }

    /**
     * Configures the update library with the external storage root as the download target and the
     * primary color for its dialog. parseJson ignores the returned body and builds the bean from
     * versionBean, so the library always reports an update using versionBean's URL, version
     * number, log and force flag.
     */
    public void startUpdate(VersionEntiry.DataBean.VersionBean versionBean) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        Map<String, String> params = new HashMap<>();
        params.put("key1", "value2");
        params.put("key2", "value3");
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("http://downloads.example/uploads/appfile/remoteAr.apk")
                .setPost(false)
                .setParams(params)
                .setTopPic(R.drawable.top_8)
                //为按钮，进度条设置颜色。
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setTargetPath(path)
                .build().checkNewApp(new UpdateCallback() {
            /**
             * 不解析服务器返回内容，直接使用已获取的版本信息
             */
            @Override
            protected UpdateAppBean parseJson(String json) {
                UpdateAppBean updateAppBean = new UpdateAppBean();
                updateAppBean
                        //（必须）是否更新Yes,No
                        .setUpdate("Yes")
                        //（必须）新版本号，
                        .setNewVersion(versionBean.getVersion_num())
                        //（必须）下载地址
                        .setApkFileUrl(versionBean.getUrl())
                        //（必须）更新内容
                        .setUpdateLog(versionBean.getContentByLanguage(MainActivityOld.this))
                        //是否强制更新
                        .setConstraint("1".equals(versionBean.getIs_force()));
                return updateAppBean;
            }

            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Shows the library's update dialog for the bean built above.
                updateAppManager.showDialogFragment();
            }

            @Override
            public void onBefore() {
                // A progress dialog covers the check from onBefore until onAfter.
                CProgressDialogUtils.showProgressDialog(MainActivityOld.this);
            }

            @Override
            public void onAfter() {
                CProgressDialogUtils.cancelProgressDialog(MainActivityOld.this);
            }

            /**
             * 没有新版本
             */
            @Override
            protected void noNewApp(String error) {
                Toast.makeText(MainActivityOld.this, "没有新版本", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 双击退出
     */
    long[] mHits = new long[2];//保存点击的事件的数组,确定双击退出;

    @Override
    public void onBackPressed() {
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);//左移后在最后一个位置记录本次点击的开机时间，首尾相隔不足2000毫秒即为双击
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        // E.g. presses at 10 000 and 11 500 ms leave mHits[0] at 10 000, which is ≥ 11 500 − 2000,
        // so the app exits. A single press leaves 0 in mHits[0] and only shows the toast.
        if (mHits[0] >= (SystemClock.uptimeMillis() - 2000)) {

            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }
}
