/*
 * Runs the post-login home screen: it loads ambulance consultations into a grid with
 * pull-to-refresh, starts new consultations through a chain of picker activities, and joins
 * running ones. Joining is a fixed sequence. getRoomState checks the server state, checkLvpStatus
 * sends a cmd 6 IM notification for the member list, and the notification observer matches the
 * reply by seq. It may then send a cmd 22 sync, whose reply or a 500 ms fallback opens
 * ConsultationActivity. mHandler carries those timers and the delayed list refresh. IM observers
 * registered in init() are removed in onDestroy(), and forced logouts lead back to login.
 */
package com.ixmetra.saturn.ambulance;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.VersionEntiry;
import com.ixmetra.saturn.ambulance.entity.AmbulanceListBean;
import com.ixmetra.saturn.ambulance.entity.AmbulanceListEntity;
import com.ixmetra.saturn.ambulance.entity.EmergencyBean;
import com.ixmetra.saturn.ambulance.entity.ExtraMessageEntity;
import com.ixmetra.saturn.ambulance.entity.GroupInfo;
import com.ixmetra.saturn.ambulance.entity.IllnessBean;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.PatientInfo;
import com.ixmetra.saturn.ambulance.entity.PickHospitalBean;
import com.ixmetra.saturn.ambulance.entity.PickManagementBean;
import com.ixmetra.saturn.ambulance.entity.RoomStateEntity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.consultation.ConsultationActivity;
import com.ixmetra.saturn.consultation.ConsultationCreateActivity;
import com.ixmetra.saturn.consultation.ConsultationNoActivity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventConsultationNoActivity;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.fragment.MineActivity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.AppUtils;
import com.ixmetra.saturn.util.CProgressDialogUtils;
import com.ixmetra.saturn.util.OkGoUpdateHttpUtil;
import com.ixmetra.saturn.util.StringUtil;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.security.SecureRandom;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登录成功后的主界面
public class AmbulanceMainActivity extends BaseActivity {

    @BindView(R.id.gv_home)
    GridView mGvHome;
    SmartRefreshLayout mRlHome;

    @BindView(R.id.iv_guide)
    ImageView mIvGuide;
    @BindView(R.id.ll_to_call)
    View mLlToCall;
    /**
     * Pull-to-refresh container around the grid; AmbulanceListCallback calls finishRefreshing on
     * it after each list response.
     */
    @BindView(R.id.trl_home)
    TwinklingRefreshLayout mTRlHome;

    /**
     * Banner shown by mUserStatusObserver with the current IM connection state and hidden for
     * states it does not list.
     */
    @BindView(R.id.ll_warn)
    LinearLayout mLLWarn;

    @BindView(R.id.tv_warn_msg)
    TextView mTvWarnMsg;

    /**
     * Package-visible because AmbulanceListCallback clears and refills mData and notifies
     * mAdapter. mData must stay the same list instance the adapter was built with, or the grid
     * stops seeing updates.
     */
    CommonAdapter<AmbulanceListBean> mAdapter;
    List<AmbulanceListBean> mData;

    private static int[] PRIORITY_COLOR_BG = {R.drawable.shape_green39cd6c_r6, R.drawable.shape_green39cd6c_r6, R.drawable.shape_yellowfdff27_r6, R.drawable.shape_orangef89900_r6, R.drawable.shape_black000000_r6};
    private static String[] PRIORITY_TEXT = {"", "第一优先", "第二优先", "第三优先", "死亡",};

    /**
     * Toast text used when no member-list reply arrives before the 5000 ms
     * KEY_GET_MEMBERLIST_TIMEOUT message fires.
     */
    private static final String KEY_PROMPT_HOST_NOT_IN_ROOM = "主持人已离开，暂不可加入";
    /**
     * KEY_GET_MEMBERLIST_TIMEOUT, HANDLER_REFRESH_AMBULANCE and REQUEST_CHECK_PC_MINE_STATE are
     * Message.what codes for mHandler and only need to differ from one another.
     */
    private static final int KEY_GET_MEMBERLIST_TIMEOUT = 692;
    /**
     * Shown by the cmd 6 reply handler when the room is full and this user is not already a
     * member.
     */
    public static final String KEY_PROMPT_MAX_INVITE_USER = "参与人数已达到上限";
    private static final int HANDLER_REFRESH_AMBULANCE = 720;
    private static final int REQUEST_CHECK_PC_MINE_STATE = 25;     //用于发送给PC，查询PC当前是否属于空闲状态

    /**
     * Reset to KEY_GET_MEMBERLIST_NOT_HANDLE once a reply or the timeout is handled, so a later
     * message carrying the old seq is ignored.
     */
    private int mCheckLvpStatusSeq;  // 点击“接入会诊”时，获取邀请邀请人员列表进行上限人数比较时，用到的request消息的seq
    /**
     * Null while no sync reply is awaited; the cmd 22 branch compares incoming seq values against
     * this entity's seq.
     */
    private LvpMsgEntity mLvpMsgEntity;   //点击”接入会诊“时，收到的“加入指定聊天室”的消息
    /**
     * Passed with mRoomId to ConsultationActivity. It is taken from the tapped item in the cmd 6
     * handler, or reset to 0 by the JOIN_CONSULTATION event.
     */
    private int mConsultationId;
    private String mRoomId;


    /**
     * Built once in init() and shown by kitoutByOther. It is not cancelable, so its only exit is
     * the button that opens login and finishes this screen.
     */
    private AlertDialog.Builder mDialog;
    //点击“接入会诊”按钮时，先消除无需处理的之前”待接入“列表中缓存的消息，实现逻辑就是将点击的这条消息缓存在本地
    private AmbulanceListBean mAmbulanceListBeanClicked;
    private PickHospitalBean mPickHospitalBean;
    /**
     * mPickManagementBean, mEmergencyBean and mIllnessList are filled by onActivityResult as the
     * picker chain returns, and toRoom reads them once the room exists.
     */
    private PickManagementBean mPickManagementBean;
    private EmergencyBean mEmergencyBean;
    private ArrayList<IllnessMsgBean> mIllnessList;
    /**
     * Position in GUIDE_RESOURCE of the guide image currently shown; each tap on the guide
     * advances it and the help button resets it to 0.
     */
    private int mGuideIndex;
    /**
     * Stored in mCheckLvpStatusSeq after a member-list reply or timeout, so later cmd 6 messages
     * pass the seq check only if they carry this value.
     */
    private final int KEY_GET_MEMBERLIST_NOT_HANDLE = -404;
    /**
     * Requested together from init() through getPermission.
     */
    private final String[] BASIC_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * Replaced in init() by the glasses or pad set depending on PreferencesWrapper.isGlasses();
     * the single-image default applies only before init runs.
     */
    private int[] GUIDE_RESOURCE = new int[]{R.drawable.ic_guide0};
    private final int[] GUIDE_RESOURCE_PAD = new int[]{R.drawable.ic_guide0, R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3};
    private final int[] GUIDE_RESOURCE_GLASSES = new int[]{R.drawable.ic_guide_glasses0, R.drawable.ic_guide_glasses1, R.drawable.ic_guide_glasses2, R.drawable.ic_guide_glasses3, R.drawable.ic_guide_glasses4};


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_ambulance_main;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventbus() {
        // Returning true opts this screen into EventBus registration, which the @Subscribe
        // onReceive method relies on.
        return true;
    }

    @Override
    protected void handleBroadcastReceiverClose() {

    }

    @Override
    protected void init() {
        String product = Build.PRODUCT;
        // A Build.PRODUCT containing "nextclass" marks this pad type; the isEmpty check also
        // guards against a null product string.
        boolean nextClassPad = (!TextUtils.isEmpty(product)) && product.contains("nextclass");

        // The call shortcut is visible on glasses or on such pads and hidden on every other
        // device.
        mLlToCall.setVisibility(PreferencesWrapper.isGlasses() ? View.VISIBLE : nextClassPad ? View.VISIBLE : View.GONE);

        GUIDE_RESOURCE = PreferencesWrapper.isGlasses() ? GUIDE_RESOURCE_GLASSES : GUIDE_RESOURCE_PAD;

        // The guide appears automatically only once, because the flag is cleared right away;
        // afterwards only the help button reopens it.
        if (PreferencesWrapper.isNeedShowGuide()) {
            mIvGuide.setVisibility(View.VISIBLE);
            PreferencesWrapper.setNeedShowGuide(false);
            mIvGuide.setImageResource(GUIDE_RESOURCE[0]);
        }

        // Permissions and the update check start here, while the list itself is first fetched from
        // onResume.
        getPermission(BASIC_PERMISSIONS);
        checkUpdate();

        // Registered here and unregistered in onDestroy. The observers are fields, so the same
        // instances are passed both times, which unregistering requires.
        initOnlineStatus(true);
        initClientsObserver(true);


        // Only pull-down refresh is used; each pull reissues the list request, whose callback
        // stops the animation.
        mTRlHome.setEnableLoadmore(false);
        mTRlHome.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                getAmbulanceList();
            }
        });
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        sinaRefreshView.setArrowResource(R.drawable.ic_refresh_arraw_down);
        sinaRefreshView.setBackgroundColor(0xffffffff);
        mTRlHome.setHeaderView(sinaRefreshView);

        // Created once here and mutated in place afterwards; the adapter below keeps this
        // reference.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<AmbulanceListBean>(this, R.layout.item_consultation, mData) {
            @Override
            protected void convert(ViewHolder holder, final AmbulanceListBean bean, int position) {
                holder.setText(R.id.tv_emergency_prompt, PreferencesWrapper.getEmergencyPromptInProject() + "：");
                if (bean.isArGlasses()) {
                    holder.setText(R.id.tv_name_prompt, "AR眼镜：    ");
                    holder.setText(R.id.tv_name, bean.getLogin_account());
                    holder.setImageResource(R.id.iv_name, R.drawable.ic_home_item_arglasses);
                } else {
                    holder.setText(R.id.tv_name_prompt, "发起方：    ");
                    holder.setText(R.id.tv_name, bean.getLicense_plate_numberByLanguage(AmbulanceMainActivity.this));
                    holder.setImageResource(R.id.iv_name, R.drawable.ic_item_home_item_creator);
                }
                holder.setText(R.id.tv_illness, getIllnessByIllnessBean(bean.getDisease_type_list()));
                // State "4" shows the consultation icon and the join button, and "3" shows the
                // calling icon. Any other value, including null, shows not-calling. The accept
                // button stays hidden in every branch.
                if ("4".equals(bean.getState())) {
                    holder.setImageResource(R.id.iv_status, R.drawable.ic_home_consultation);
                    holder.setVisible(R.id.iv_join, true);
                    holder.setVisible(R.id.iv_accept, false);
                } else if ("3".equals(bean.getState())) {
                    holder.setImageResource(R.id.iv_status, R.drawable.ic_home_calling);
                    holder.setVisible(R.id.iv_join, false);
                    holder.setVisible(R.id.iv_accept, false);
                } else {
                    holder.setImageResource(R.id.iv_status, R.drawable.ic_home_not_calling);
                    holder.setVisible(R.id.iv_join, false);
                    holder.setVisible(R.id.iv_accept, false);
                }
                PatientInfo patientInfo = bean.getPatient_info();
                if (patientInfo != null) {
                    patientInfo.getEmergency_level();
                }

                EmergencyBean emergency = bean.getEmergency();
                // The priority label is shown only when the emergency has a non-empty localized
                // name; otherwise the placeholder view shows instead.
                if ((emergency != null) && (!TextUtils.isEmpty(emergency.getNameByLanguage(AmbulanceMainActivity.this)))) {
                    holder.setVisible(R.id.tv_priority, true);
                    holder.setVisible(R.id.tv_priority_none, false);
                } else {
                    holder.setVisible(R.id.tv_priority, false);
                    holder.setVisible(R.id.tv_priority_none, true);
                }
                // A null emergency is replaced by a new EmergencyBean so the text and color calls
                // below need no null checks; they then use that bean's default values.
                if (emergency == null) {
                    emergency = new EmergencyBean();
                }

                holder.setText(R.id.tv_priority, emergency.getNameByLanguage(AmbulanceMainActivity.this));
                holder.setTextColor(R.id.tv_priority, StringUtil.getColor(emergency.getFont_color()));


                CardView cardView = holder.getView(R.id.cardview);
                cardView.setCardBackgroundColor(StringUtil.getColor(emergency.getBg_color()));

                // Listeners are set on every bind because item views are reused across positions.
                // Join stores the tapped bean for the cmd 6 reply handler, then checks the room
                // state with its code and id.
                holder.setOnClickListener(R.id.iv_join, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAmbulanceListBeanClicked = bean;
                        GroupInfo groupconsultation_info = mAmbulanceListBeanClicked.getGroupconsultation_info();
                        if (groupconsultation_info == null) {
                            //不应该为空的，但是防止空指针异常
                            return;
                        }
                        getRoomState(groupconsultation_info.getConsultation_code(), groupconsultation_info.getConsultation_id());
                    }
                });
                // Opens the consultation straight away, skipping the room-state and member-count
                // checks that join performs.
                holder.setOnClickListener(R.id.iv_accept, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GroupInfo groupconsultation_info = bean.getGroupconsultation_info();
                        if (groupconsultation_info == null) {
                            return;
                        }
                        ConsultationActivity.startActivityOnlyOne(AmbulanceMainActivity.this, groupconsultation_info.getConsultation_code(), groupconsultation_info.getConsultation_id(), "", 0);
                    }
                });
            }
        };
        mGvHome.setAdapter(mAdapter);

        // This observer receives the cmd 6 and cmd 22 replies that drive the join flow.
        registerCustomNotificationObserver(true);

        mDialog = new AlertDialog.Builder(this).setMessage("您的账号被移动端踢出下线，请注意账号信息安全").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                startActivityWrap(LoginActivity.class);
                finish();
            }
        }).setCancelable(false);

    }

    private boolean mIsFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (mIsFirst) {
            getAmbulanceList();
        } else {
            // On later resumes the reload waits 800 ms, and removing any queued message first
            // keeps at most one refresh pending.
            mHandler.removeMessages(HANDLER_REFRESH_AMBULANCE);
            mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_AMBULANCE, 800);
        }
        TeamAVChatProfile.sharedInstance().setTeamAVChatting(false);
    }


    /**
     * Posts the given doctor state to the server; the response body is not examined.
     */
    private void setDoctorState(String doctor_state) {
        RequestParamsMap params = new RequestParamsMap();
        params.add("state", doctor_state);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_doctor_state"), params, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {


            }

        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMainActivity eventBus) {
        if (eventBus.getKeyEvent() == "CLOSE") {
            finish();
        } else if (eventBus.getKeyEvent() == "JOIN_CONSULTATION") {
            mRoomId = eventBus.getConsultationNo();
            mAmbulanceListBeanClicked = null;
            mConsultationId = 0;
            getRoomState(mRoomId, 0);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        registerCustomNotificationObserver(false);
        initOnlineStatus(false);
        initClientsObserver(false);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * First step of joining: shows the loading dialog and asks the server for the room state. Data
     * null, state "0", state "2", an unsuccessful result or a failed request each close the wait
     * dialog, and the code-bearing cases also toast the server message. Any other state continues
     * to the member-list check.
     */
    public void getRoomState(final String roomId, int consultationId) {
        showLoadingDialog();
        mRoomId = roomId;
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("consultation_code", roomId);
        // An id of 0, as sent by the JOIN_CONSULTATION path, omits the parameter so the lookup
        // uses the room code alone.
        if (consultationId != 0) {
            paramsMap.add("consultation_id", consultationId);
        }
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_groupconsultation_state"), paramsMap, RoomStateEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {

                RoomStateEntity roomStateEntity = (RoomStateEntity) result;
                if (roomStateEntity.isSuccess()) {
                    RoomStateEntity.DataBean data = roomStateEntity.getData();
                    // A successful response without data ends the flow silently, with no toast.
                    if (data == null) {
                        hideJoinRoomDialog();
                        return;
                    }
                    if ("0".equals(data.getState())) {
                        //对应了 未创建
                        showToast(roomStateEntity.getErrormsgByLanguage(AmbulanceMainActivity.this));
                        hideJoinRoomDialog();
                        return;
                    }
                    if ("2".equals(data.getState())) {
                        //对应了 已结束
                        showToast(roomStateEntity.getErrormsgByLanguage(AmbulanceMainActivity.this));

                        hideJoinRoomDialog();
                        return;
                    }


                    // The member-list request goes to the ambulance id when present, else to the
                    // creating doctor id; for example, an empty ambulance id with doctor id d
                    // sends it to d.
                    String ids = "";
                    ids = TextUtils.isEmpty(data.getAmbulance_id()) ? data.getCreate_doctor_id() : data.getAmbulance_id();
                    //获取参会人员列表， 如果待加入者不在参会人员列表里，则数量上线核实， 如果超过人数上限，则不允许待加入者加入，并弹出提示
                    checkLvpStatus(ids);
                } else {
                    showToast(roomStateEntity.getErrormsgByLanguage(AmbulanceMainActivity.this));
                    hideJoinRoomDialog();
                }
            }

            @Override
            public boolean onFailure(int resultCode, String content) {
                hideJoinRoomDialog();
                return super.onFailure(resultCode, content);
            }
        }, false);
    }


    /**
     * Sends a cmd 6 custom notification and records its seq so the observer can recognise the
     * reply. The 5000 ms timeout is armed only after the send succeeds, and a failed send toasts
     * and closes the wait dialog.
     */
    private void checkLvpStatus(String creator_id) {
        // cmd 6：请求参会人员列表
        LvpMsgEntity msgEntity = new LvpMsgEntity(6, 0, new LvpMsgBean());
        mCheckLvpStatusSeq = msgEntity.getSeq();
        NimUIKitImpl.sendLvpCustomNotification(AmbulanceMainActivity.this, creator_id, new Gson().toJson(msgEntity), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mHandler.sendEmptyMessageDelayed(KEY_GET_MEMBERLIST_TIMEOUT, 5000);
            }

            @Override
            public void onFailed(int code) {
                showToast("获取成员列表发送失败");
                hideJoinRoomDialog();
            }

            @Override
            public void onException(Throwable exception) {
                showToast("获取成员列表发送失败");

                hideJoinRoomDialog();
            }
        });
    }


    @OnClick({R.id.iv_guide, R.id.ll_add, R.id.ll_help, R.id.ll_setting, R.id.ll_to_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guide:
                mGuideIndex++;
                if (mGuideIndex >= GUIDE_RESOURCE.length) {
                    mIvGuide.setVisibility(View.GONE);
                } else {
                    mIvGuide.setImageResource(GUIDE_RESOURCE[mGuideIndex]);
                }
                break;
            case R.id.ll_add:
                startActivityWrap(ConsultationNoActivity.class);
                break;
            case R.id.ll_help:
                // Help restarts the guide from its first image, whatever image set init chose.
                mGuideIndex = 0;
                mIvGuide.setVisibility(View.VISIBLE);
                mIvGuide.setImageResource(GUIDE_RESOURCE[mGuideIndex]);
                break;
            case R.id.ll_setting:
                startActivityWrap(MineActivity.class);
                break;
            case R.id.ll_to_call:
                // Starts the picker chain; each picker's result comes back through
                // onActivityResult.
                PickApplyActivity.startActivityForResult(this);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 3476: //选择申请人
                    PreferencesWrapper.setApplyId(data.getStringExtra("RESULT_APPLY"));
                    PickManagementDialogActivity.startActivityForResult(this);
                    break;
                case 3947://选择管理单位
                    mPickManagementBean = data.getParcelableExtra("RESULT_APPLY");
                    ModifyIllnessDialogActivity.startActivityForResult(this, 0, new ArrayList<IllnessMsgBean>(), null);
                    break;
                case 1348: //选择医院
                    mPickHospitalBean = data.getParcelableExtra("RESULT_APPLY");
                    ModifyIllnessDialogActivity.startActivityForResult(this, 0, new ArrayList<IllnessMsgBean>(), null);
                    break;
                case 998://选择病情
                    mIllnessList = data.getParcelableArrayListExtra("RESULT_ILLNESS");
                    mEmergencyBean = data.getParcelableExtra("RESULT_PRIORITY");
                    createRoom();
                    break;
            }
        }
    }

    /**
     * Creates an AV chat room under a fresh random number, with JSON extra data holding
     * consultation id 0 and the server host. Success opens ConsultationCreateActivity for that
     * room, and so does failure code 417. Other failures and exceptions only toast, and every path
     * hides the loading dialog.
     */
    private void createRoom() {
        showLoadingDialog("正在创建会诊");
        mRoomId = getRandomRoom();

        ExtraMessageEntity extra = new ExtraMessageEntity();
        extra.setConsultation_id(0);
        String server_url = PreferencesWrapper.getHttpBaseUrl();
        server_url = server_url.replace("http://", "").replace("https://", "").replace("com/", "com");
        extra.setServer_url(server_url);
        String extraJson = new Gson().toJson(extra, ExtraMessageEntity.class);
        AVChatManager.getInstance().createRoom(mRoomId, extraJson, new AVChatCallback<AVChatChannelInfo>() {

            @Override
            public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
                toRoom(mRoomId);
                hideLoadingDialog();
            }

            @Override
            public void onFailed(int i) {
                // Error 417 is handled like success, and the same room number is still opened.
                if (417 == i) {
                    toRoom(mRoomId);
                } else {
                    showToast("创建房间失败");
                }
                hideLoadingDialog();
            }

            @Override
            public void onException(Throwable throwable) {
                showToast("创建房间异常");
                hideLoadingDialog();
            }

        });
    }

    private void toRoom(String room) {
        ConsultationCreateActivity.startActivity(this, room, mPickManagementBean, mIllnessList, mEmergencyBean);
    }

    /**
     * nextInt(89999999) yields 0 to 89999998, so the result ranges from 10000000 to 99999998 and
     * always has eight digits.
     */
    private String getRandomRoom() {
        SecureRandom random = new SecureRandom();
        // 八位的随机房间号
        return String.valueOf(10000000 + random.nextInt(89999999));
    }


    /**
     * Registers or unregisters the same field instance, which lets onDestroy undo the registration
     * made in init().
     */
    private void registerCustomNotificationObserver(boolean on) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mObserverCustomNotification, on);
    }

    /**
     * Parses every custom notification as an LvpMsgEntity and acts on two commands. A cmd 22
     * response matching the pending sync message opens the consultation. A cmd 6 reply matching
     * the pending member-list request decides whether joining continues. Any exception, such as
     * invalid JSON, is caught and printed.
     */
    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification customNotification) {
            String content = customNotification.getContent();
            Log.d(TAG, "CustomNotification content=" + content);
            try {
                LvpMsgEntity msgEntity = new Gson().fromJson(content, LvpMsgEntity.class);
                int cmd = msgEntity.getCmd();
                if (cmd == 22) {
                    if (msgEntity.isResponse()) {
                        if ((mLvpMsgEntity != null) && (msgEntity.getSeq() == mLvpMsgEntity.getSeq())) {
                            // Cancelling the 500 ms fallback stops mHandler from opening
                            // ConsultationActivity a second time for the same join.
                            mHandler.removeMessages(REQUEST_CHECK_PC_MINE_STATE);
                            hideJoinRoomDialog();
                            // The nick name comes from the reply data and is empty when that data
                            // is null.
                            ConsultationActivity.startActivityOnlyOne(AmbulanceMainActivity.this, mRoomId, mConsultationId, (msgEntity.getData() != null) ? msgEntity.getData().getNick_name() : "", 0);
                        }
                    }
                } else if (cmd == 6) {
                    if (mCheckLvpStatusSeq == msgEntity.getSeq()) {
                        // Marking the seq handled and cancelling the timeout before the checks
                        // means neither a duplicate reply nor the timer can act on this request
                        // again.
                        mCheckLvpStatusSeq = KEY_GET_MEMBERLIST_NOT_HANDLE;
                        mHandler.removeMessages(KEY_GET_MEMBERLIST_TIMEOUT);
                        // Joining is refused when the member count is at or above the configured
                        // maximum and this user is not already listed. For example, with a maximum
                        // of 6, a count of 6 blocks a newcomer but lets an existing member rejoin.
                        if ((msgEntity.getData().getMember_count() >= PreferencesWrapper.getMaxNumInviteUser())
                                && (!msgEntity.getData().isMemberlistContainMe(PreferencesWrapper.getImIdMine()))) {
                            showToast(KEY_PROMPT_MAX_INVITE_USER);
                            hideJoinRoomDialog();
                            return;
                        }

                        // For joins started from the list, the code and id come from the tapped
                        // item, replacing what getRoomState stored.
                        if (mAmbulanceListBeanClicked != null) {
                            GroupInfo groupconsultation_info = mAmbulanceListBeanClicked.getGroupconsultation_info();
                            mRoomId = groupconsultation_info.getConsultation_code();
                            mConsultationId = groupconsultation_info.getConsultation_id();
                        }

                        //如果消息发起者是自己，不发送同步消息，只关闭等待框
                        if ((mAmbulanceListBeanClicked != null) && (!TextUtils.isEmpty(PreferencesWrapper.getUserId())) && (PreferencesWrapper.getUserId().equals(mAmbulanceListBeanClicked.getDoctor_id()))) {
                            ArrayList<IllnessMsgBean> illnessMsgBeans = new ArrayList<>();
                            for (IllnessBean illnessBean : mAmbulanceListBeanClicked.getDisease_type_list()) {
                                IllnessMsgBean illnessMsgBean = new IllnessMsgBean();
                                illnessMsgBean.setName(illnessBean.getName());
                                illnessMsgBean.setName_en(illnessBean.getName_en());
                                illnessMsgBean.setId(illnessBean.getDisease_type_id());
                                illnessMsgBeans.add(illnessMsgBean);

                            }
                            hideJoinRoomDialog();
                        } else {
                            // Everyone else sends the cmd 22 sync to their own IM account; its
                            // reply or the 500 ms fallback then opens the room.
                            sendSyncReceiveMsg();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Saves the room id, then sends a cmd 22 message with state 2 to this user's own IM id and
     * keeps it in mLvpMsgEntity for seq matching. After a successful send, a 500 ms timer opens
     * the consultation unless a matching reply cancels it first. A failed send closes the wait
     * dialog.
     */
    private void sendSyncReceiveMsg() {
        PreferencesWrapper.setConsultationRoomId(mRoomId);
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        lvpMsgBean.setState(2);
        mLvpMsgEntity = new LvpMsgEntity(22, 0, lvpMsgBean);
        String lvpJson = new Gson().toJson(mLvpMsgEntity, LvpMsgEntity.class);
        NimUIKitImpl.sendLvpCustomNotification(AmbulanceMainActivity.this, PreferencesWrapper.getImIdMine(), lvpJson, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mHandler.sendEmptyMessageDelayed(REQUEST_CHECK_PC_MINE_STATE, 500);

            }

            @Override
            public void onFailed(int code) {
                hideJoinRoomDialog();
            }

            @Override
            public void onException(Throwable exception) {
                hideJoinRoomDialog();
            }
        });
    }

    /**
     * Closes the local loading dialog and also posts HIDE_DIALOG as an EventConsultationNoActivity
     * event so its subscribers end their wait state. Each exit from the join flow goes through
     * here.
     */
    private void hideJoinRoomDialog() {
        hideLoadingDialog();
        EventBus.getDefault().post(new EventConsultationNoActivity("HIDE_DIALOG"));

    }

    /**
     * Created during construction on the UI thread, so its messages run there and may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // No cmd 22 reply came within 500 ms. Clearing mLvpMsgEntity makes any late reply
                // fail the seq check, and the consultation opens without a nick name.
                case REQUEST_CHECK_PC_MINE_STATE:
                {
                    hideJoinRoomDialog();
                    mLvpMsgEntity = null;
                    ConsultationActivity.startActivityOnlyOne(AmbulanceMainActivity.this, mRoomId, mConsultationId, "", 0);
                    break;

                }
                // No member-list reply came within 5000 ms. The join is abandoned, and the seq is
                // marked handled so a late reply is ignored.
                case KEY_GET_MEMBERLIST_TIMEOUT: {
                    hideJoinRoomDialog();
                    showToast(KEY_PROMPT_HOST_NOT_IN_ROOM);
                    mCheckLvpStatusSeq = KEY_GET_MEMBERLIST_NOT_HANDLE;
                    break;
                }
                case HANDLER_REFRESH_AMBULANCE: {
                    getAmbulanceList();
                    break;
                }
            }
        }
    };

    /**
     * Sends the current version name. If the success flag is 1 and the latest version's build
     * value exceeds the installed version code, the update dialog starts. A null latest version
     * returns quietly, and any other flag shows the server error.
     */
    public void checkUpdate() {
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("app_version", AppUtils.getVersionName(AmbulanceMainActivity.this));
        request(HttpApi.getUrlWithHost("api/v1/normal/appversion/get_version_info"), paramsMap, VersionEntiry.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {

                VersionEntiry versionEntiry = (VersionEntiry) result;
                if (versionEntiry.getSuccess() == 1) {
                    if (versionEntiry.getData().getLatest_version() == null) {
                        return;
                    }
                    if (versionEntiry.getData().getLatest_version().getBuildValue() > AppUtils.getVersionCode(AmbulanceMainActivity.this)) {
                        startUpdate(versionEntiry.getData().getLatest_version());
                    }
                } else {
                    //错误
                    showToast(versionEntiry.getErrormsg());
                }

            }

            @Override
            public boolean onFailure(int resultCode, String content) {


                return super.onFailure(resultCode, content);
            }

        }, true);
    }

    /**
     * Configures UpdateAppManager with the version URL and the external storage root as download
     * path. parseJson builds the update info from versionBean and does not read the fetched body,
     * so the result always says "Yes" with the server-provided version, log and force flag.
     */
    public void startUpdate(final VersionEntiry.DataBean.VersionBean versionBean) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();

        Map<String, String> params = new HashMap<String, String>();
        params.put("key1", "value2");
        params.put("key2", "value3");
        UpdateAppManager updateAppManager = new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                .setHttpManager(new OkGoUpdateHttpUtil())
                //更新地址
                .setUpdateUrl(versionBean.getUrl())
                .setPost(false)
                .setParams(params)
                //顶部图片
                .setTopPic(R.drawable.top_8)
                //主题颜色
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                //设置apk下载路径
                .setTargetPath(path)
                .build();
        updateAppManager.checkNewApp(new UpdateCallback() {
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
                        .setUpdateLog(versionBean.getContentByLanguage(AmbulanceMainActivity.this))
                        //是否强制更新，可以不设置
                        .setConstraint("1".equals(versionBean.getIs_force()));
                return updateAppBean;
            }

            /**
             * 有新版本
             *
             * @param updateApp        新版本信息
             * @param updateAppManager app更新管理器
             */
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                updateAppManager.showDialogFragment();
            }


            @Override
            public void onBefore() {
                CProgressDialogUtils.showProgressDialog(AmbulanceMainActivity.this);
            }

            @Override
            public void onAfter() {
                CProgressDialogUtils.cancelProgressDialog(AmbulanceMainActivity.this);
            }

            /**
             * 网站上没有新版本
             */
            @Override
            protected void noNewApp(String error) {
                Toast.makeText(AmbulanceMainActivity.this, "没有新版本", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Below Android M, permissions are granted at install, so nothing is asked. Otherwise each
     * permission not yet granted, or whose rationale should be shown, is requested in a single
     * call with request code 234.
     */
    private void getPermission(String[] permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                permissionList.add(permission);
            }
        }
        if (permissionList.size() > 0) {
            String[] permissionsResult = new String[permissionList.size()];
            permissionList.toArray(permissionsResult);
            ActivityCompat.requestPermissions(this, permissionsResult, 234);
        }
    }


    private Observer<StatusCode> mUserStatusObserver = new Observer<StatusCode>() {
        // States after which the SDK will not log in automatically end in a toast, or in a forced
        // logout for KICKOUT. The four recoverable states listed show the banner with a matching
        // message, and any other state hides it.
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                if (code == StatusCode.PWD_ERROR) {
                    showToast("账号或密码错误");
                } else if (code == StatusCode.KICKOUT) {
                    //当前账号在其他端登录
                    Log.d(TAG, "mUserStatusObserver StatusCode.KICKOUT kitoutByOther");
                    kitoutByOther();
                } else {
                    showToast("登录异常" + code.getValue());
                }
            } else {
                if (mLLWarn == null) {
                    return;//还没加载布局，勿动
                }
                mLLWarn.setVisibility(View.VISIBLE);
                if (code == StatusCode.NET_BROKEN) {
                    mLLWarn.setVisibility(View.VISIBLE);
                    mTvWarnMsg.setText(R.string.net_broken);
                } else if (code == StatusCode.UNLOGIN) {
                    mLLWarn.setVisibility(View.VISIBLE);
                    mTvWarnMsg.setText(R.string.nim_status_unlogin);
                } else if (code == StatusCode.CONNECTING) {
                    mLLWarn.setVisibility(View.VISIBLE);
                    mTvWarnMsg.setText(R.string.nim_status_connecting);
                } else if (code == StatusCode.LOGINING) {
                    mLLWarn.setVisibility(View.VISIBLE);
                    mTvWarnMsg.setText(R.string.nim_status_logining);
                } else {
                    mLLWarn.setVisibility(View.GONE);
                }
            }
        }
    };


    private void initOnlineStatus(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mUserStatusObserver, register);
    }


    /**
     * Drops pending handler work, clears the saved login, broadcasts CLOSE, and logs out of IM. It
     * then shows the non-cancelable dialog unless the activity is already finishing.
     */
    private void kitoutByOther() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        PreferencesWrapper.logoutSave();
        sendBroadcast(new Intent("CLOSE"));
        NIMClient.getService(AuthService.class).logout();
        LogoutHelper.logout();

        if (!isFinishing()) {
            if (mDialog != null) {
                mDialog.show();
            }
        }
    }

    Observer<List<OnlineClient>> clientsObserver = new Observer<List<OnlineClient>>() {
        // Looks only at the first other online client. An Android client is just logged, while a
        // Windows, Web or Mac client is kicked, and a failed kick sends this user back to login. A
        // null or empty list, or a successful kick, unregisters the observer.
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            if (onlineClients == null || onlineClients.size() == 0) {
                initClientsObserver(false);
                return;
            }
            OnlineClient onlineClient = onlineClients.get(0);

            switch (onlineClient.getClientType()) {
                case 1: // Android
                    Log.d(TAG, "clientsObserver Android kitoutByOther");
                    break;
                case 4: // Windows
                case 16: // Web
                case 64: // Mac
                    NIMClient.getService(AuthService.class).kickOtherClient(onlineClient).setCallback(new RequestCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            initClientsObserver(false);
                        }

                        @Override
                        public void onFailed(int i) {
                            startActivityWrap(LoginActivity.class);
                            finish();
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            startActivityWrap(LoginActivity.class);
                            finish();
                        }
                    });
                    break;
            }
        }
    };

    private void initClientsObserver(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(clientsObserver, register);
    }


    /**
     * Uptime in milliseconds of the last two back presses, oldest first.
     */
    long mHits[] = new long[2];

    @Override
    public void onBackPressed() {
        //判断两次按返回键的时间间隔来退出程序
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        //左移后最后一个位置记录本次按下时距离开机的时间
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();//System.currentTimeMillis()会受时钟影响
        // Exits only when the older press is within 2000 ms of now. For example, presses at 10000
        // and 11500 exit, since 10000 >= 9500, while presses at 10000 and 12500 only toast.
        if (mHits[0] >= (SystemClock.uptimeMillis() - 2000)) {
            super.onBackPressed();
            finish();
        } else {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Joins localized illness names with "、" and returns an empty string for null or empty input;
     * [a, b] becomes "a、b".
     */
    private String getIllness(List<IllnessMsgBean> illnessList) {
        if (illnessList == null || illnessList.size() == 0) {
            return "";
        }
        StringBuffer sbf = new StringBuffer();
        boolean isFirst = false;
        for (IllnessMsgBean illnessMsgBean : illnessList) {
            if (isFirst) {
                sbf.append("、");
            } else {
                isFirst = true;
            }
            sbf.append(illnessMsgBean.getNameByLanguage(this));
        }
        return sbf.toString();
    }

    /**
     * Joins names with "、" and adds a line break after the separator before every third name, so
     * [a, b, c] becomes "a、b、\r\nc". Null, empty input or a fully empty result gives "无".
     */
    private String getIllnessByIllnessBean(List<IllnessBean> illnessList) {
        if (illnessList == null || illnessList.size() == 0) {
            return "无";
        }
        StringBuffer sbf = new StringBuffer();
        boolean isFirst = false;
        int index = 0;
        for (IllnessBean illnessMsgBean : illnessList) {
            if (isFirst) {
                sbf.append("、");
            } else {
                isFirst = true;
            }
            if ((index != 0) && ((index % 2) == 0)) {
                sbf.append("\r\n");
            }
            sbf.append(illnessMsgBean.getNameByLanguage(this));
            index++;
        }
        String result = sbf.toString();
        if (TextUtils.isEmpty(result)) {
            result = "无";
        }
        return result;

    }


    @Override
    protected void requestResultErrorCode(String errorCode) {
        if ("1001".equals(errorCode)) {
            PreferencesWrapper.logoutSave();
            NIMClient.getService(AuthService.class).logout();
            LogoutHelper.logout();
            sendBroadcast(new Intent("CLOSE"));
            startActivityWrap(LoginActivity.class);
            finish();
        } else {
            Log.d(TAG, "requestResultErrorCode  kitoutByOther," + errorCode);
            kitoutByOther();
        }
    }

    /**
     * Requests the list with no parameters; AmbulanceListCallback refills mData and ends the
     * refresh animation.
     */
    private void getAmbulanceList() {
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_ambulance_list"), new RequestParamsMap(), AmbulanceListEntity.class, new AmbulanceListCallback(this));
    }


}
