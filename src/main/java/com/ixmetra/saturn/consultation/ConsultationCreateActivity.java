/*
 * Runs the initiating side of a group video consultation. It joins an RTC room through
 * AVChatManager, shows the local camera on the main surface and up to three remote doctors on
 * small overlay surfaces, and exchanges JSON custom notifications with the other members about
 * membership, illness, doodle marks and hangup. init wires views and observers, then
 * checkPermission leads to startRtc, and the channel-join callback runs onJoinRoomSuccess, which
 * creates the consultation on the server, starts the duration timer and begins patient-info
 * polling. mAccounts, mDoctors, mImids and mConsultationId are shared by the notification
 * observer, the RTC state observer and the send helpers. The usual leave path is requestLeaveRoom,
 * then sendHangupMsg, clickHangup and toFinish, after which onDestroy tears down RTC, observers,
 * the receiver and pending handler messages.
 */
package com.ixmetra.saturn.consultation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.MapActivity;
import com.ixmetra.saturn.ambulance.CallingDialog2Activity;
import com.ixmetra.saturn.ambulance.ModifyIllnessDialogActivity;
import com.ixmetra.saturn.ambulance.entity.CreateRoomEntity;
import com.ixmetra.saturn.ambulance.entity.EmergencyBean;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.PickHospitalBean;
import com.ixmetra.saturn.ambulance.entity.PickManagementBean;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.consultation.LvpMsg.AvPointBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgDoctorBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgPointEntity;
import com.ixmetra.saturn.consultation.doodle.BaseAction;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventConsultationActivity;
import com.ixmetra.saturn.eventbus.EventMapActivity;
import com.ixmetra.saturn.eventbus.EventModifyIllnessDialogActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.NetworkUtils;
import com.ixmetra.saturn.util.ScreenUtils;
import com.ixmetra.saturn.util.StringUtil;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nim.avchatkit.common.permission.MPermission;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionDenied;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionGranted;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nim.avchatkit.teamavchat.module.SimpleAVChatStateObserver;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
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
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsultationCreateActivity extends BaseActivity {
    /**
     * True only when Build.PRODUCT equals one specific product string. It hides the three resize
     * buttons, picks the front capturer, and turns on the frame filter that rotates every outgoing
     * frame in onVideoFrameFilter.
     */
    private boolean mIsGlasses;
    private static final String KEY_PC = "ambulance_";
    private static final int KEY_BEAT = 502;
    /**
     * What-codes for mHandler. KEY_SHOW_JOIN_ROOM_MSG switches on join prompts 1 s after joining.
     * KEY_FINISH starts requestLeaveRoom; it is queued when the last member or the main account
     * leaves and dropped when someone joins while mAccounts is empty.
     */
    private static final int KEY_SHOW_JOIN_ROOM_MSG = 996;
    private static final int KEY_FINISH = 4331;
    /**
     * Format strings whose %s is filled with a doctor name from mDoctors before being shown in the
     * orange top prompt.
     */
    private static final String KEY_PROMPT_LEAVE_ROOM = "%s医生退出会诊";
    private static final String KEY_PROMPT_JOIN_ROOM = "%s医生加入会诊";
    private static final String KEY_PROMPT_MARK = "%s医生做了标记";
    private static final String KEY_PROMPT_CLEAR = "%s医生清除了标记";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE = "发起方网络中断或设备异常，本次会诊结束";
    private static final String KEY_PROMPT_CHANGE_SCREEN = "%s医生进行了屏幕位置切换";
    /**
     * Hide codes for the orange and red top prompts, sent 4 s after a prompt is shown; showing a
     * prompt again removes the pending code first, so the 4 s count restarts.
     */
    private static final int KEY_TOAST_PROMPT_ORANGE_GONE = 1738;
    private static final int KEY_TOAST_PROMPT_RED_GONE = 7356;
    /**
     * Each run of getPatientInfo re-queues this code with a 5 s delay, so patient info is polled
     * until onDestroy clears the handler.
     */
    private static final int KEY_PATIENT_INFO = 281;
    public static final String KEY_PARAM_DOCTORS = "DOCTORS";
    private static final String KEY_PROMPT_NETWORK_BAD_PROMTP = "当前网络差，画面可能卡顿延迟";
    private static String KEY_PROMPT_NETWORK_ERROR = "当前网络异常，请检查网络";
    /**
     * Sent 30 s after CallingDialog2Activity returns invited doctor ids; handling it nulls
     * mCallingDoctorIds, so later hangup broadcasts stop reaching those invitees.
     */
    private static final int KEY_REMOVE_CALLING_DOCTOR_IDS = 471;
    private static final String KEY_PARAM_HOSPITAL = "PARAM_HOSPITAL";
    private static final String KEY_PARAM_MANAGEMENT = "PARAM_MANAGEMENT";
    private static final String KEY_PARAM_ILLNESS_MSG_BEAN = "PARAM_ILLNESS_MSG_BEAN";
    private static final String KEY_PARAM_PRIORITY = "PARAM_PRIORITY";
    private static final String KEY_PARAM_AMBULANCE_NAME = "PARAM_AMBULANCE_NAME";
    /**
     * Intent key for the room id; startActivity writes the same literal "roomid" and init reads it
     * back the same way.
     */
    public static final String KEY_PARAM_ROOM_ID = "roomid";
    /**
     * BEAT_PERIOD is the spacing in timer seconds between heartbeats: beats go out when
     * mSecondsChatting is 5, 10, 15 and so on. BEAT_TIMEOUT is compared with mConnetedTimeOutCount
     * in the timer task.
     */
    private static final int BEAT_PERIOD = 5;
    private static final int BEAT_TIMEOUT = 8;
    /**
     * Stays false for the first second after joining, so cmd 17 member info that arrives at once
     * from members already present does not raise a "joined" prompt for each of them.
     */
    private boolean mShowJoinRoomMsg;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    /**
     * Latest patient info from polling. The tv_apply and tv_patient_record clicks return without
     * action while it is still null.
     */
    private PatientInfoBean mInfo;
    @BindView(R.id.tv_patient_record)
    TextView mTvPatientRecord;
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.ll_patient_info)
    View mLlPatientInfo;
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    @BindView(R.id.surface_main)
    AVChatSurfaceViewRendererMine mSurfaceMain;
    @BindView(R.id.surface1)
    AVChatSurfaceViewRendererMine mSurface1;
    @BindView(R.id.iv_network_quality)
    ImageView mIvNetworkQuality;
    @BindView(R.id.rl_toast_prompt_forever_with_close)
    View mRlToastPromptForeverWithClose;
    @BindView(R.id.tv_toast_prompt_red_all_the_time)
    TextView mTvToastPromptRedAllTheTime;
    /**
     * Written by the connectivity receiver. While it is false, RTC network-quality reports are
     * ignored, so the persistent offline prompt is not covered by the "network bad" prompt.
     */
    private boolean mNetworkAvailabel = true;
    @BindView(R.id.tv_room_id)
    TextView mTvRoomId;
    /**
     * Read from the intent in init before checkPermission can start RTC. It is used as the RTC
     * room name, as the server "code" field and as group_name in outgoing messages.
     */
    private String mRoomId;
    @BindView(R.id.cardview_illness)
    View mCardViewIllness;
    @BindView(R.id.ll_illness)
    View mLlIllness;
    @BindView(R.id.tv_illness)
    TextView mTvIllness;
    @BindViews({R.id.iv_surface_set_size1, R.id.iv_surface_set_size2, R.id.iv_surface_set_size3})
    List<View> mIvSurfaceSetSizes;
    @BindView(R.id.tv_toast_prompt_orange)
    TextView mTvToastPromptOrange;
    @BindView(R.id.tv_toast_prompt_red)
    TextView mTvToastPromptRed;
    @BindView(R.id.rv_members)
    RecyclerView mRvMembers;
    /**
     * Binds mDoctors by reference, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private CommonAdapter<ConsultationDoctor> mAdapter;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    private Timer mTimer;
    /**
     * Incremented on the Timer thread once per second; the UI thread reads it to show the duration
     * and to time heartbeats.
     */
    private int mSecondsChatting;
    @BindView(R.id.rl_content)
    DragViewTeamAvchatLayout surfaceLayout;
    @BindView(R.id.tv_video_palette_color_select)
    TextView mTvVideoPaletteColorSelect;
    @BindView(R.id.tv_video_palette_shape_select)
    TextView mTvVideoPaletteShapeSelect;
    @BindView(R.id.ll_palette_set)
    View mLlPaletteSet;
    @BindViews({R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3})
    List<FrameLayout> mFlSurfaces;
    @BindViews({R.id.surface1, R.id.surface2, R.id.surface3})
    List<AVChatSurfaceViewRendererMine> mSurfaces;
    @BindViews({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3})
    List<TextView> mTvNames;
    @BindView(R.id.tv_volume_opened_closed)
    TextView mTvVolumeOpenedClosed;
    @BindView(R.id.fl_mark)
    View mFlMark;
    @BindView(R.id.fl_members)
    View mFlMembers;
    @BindView(R.id.fl_camera_exchange)
    View mFlCameraExchange;
    /**
     * Size of the main video surface last reported by surfaceChanged. The doodle view is sized to
     * match, and touch coordinates are divided by it to send positions as fractions. Both are 0
     * until the first surfaceChanged.
     */
    private int mDoodleWidth;
    private int mDoodleHeight;
    private int mSmallSurfaceWidth;
    private int mSmallSurfaceHeight;
    /**
     * Hex colour string used for the local doodle paint and carried in each outgoing point
     * message, so receivers draw the stroke in the same colour.
     */
    private String mPaletteColor = "#00dc00";
    private String mNameMine;
    private String mAvatarMine;
    private String mProfessional;
    /**
     * Own IM account from PreferencesWrapper. Callbacks compare incoming accounts with it to skip
     * self, and showImidToSurface uses it to choose local or remote rendering.
     */
    private String mImidMine;
    private String mImidHost;
    /**
     * Stays 0 until the server create call succeeds or a cmd 17 message brings a nonzero id. While
     * it is 0, remote hangup (cmd 5) is ignored and server leave calls send 0.
     */
    private int mConsultationId;
    private EmergencyBean mEmergencyBean;
    private PickHospitalBean mHospitalBean;
    private PickManagementBean mManagementBean;
    /**
     * Starts from the intent. cmd 17 and cmd 23 clear and refill it in place, and the illness
     * dialog result replaces the reference. It is sent to joiners and shown on the illness card.
     */
    private ArrayList<IllnessMsgBean> mIllnessList;
    /**
     * Set from a cmd 17 sender whose professional equals the initiator label. It is appended to
     * the map page query, so before that it concatenates as the text "null".
     */
    private String mAmbulanceName;
    private String mAccountMain;
    private String mHospital;
    /**
     * Ids returned by the calling dialog. While set, sendHangupMsg adds them to the cmd 5
     * recipients, so invited doctors who have not joined yet are also told the consultation ended.
     */
    private List<String> mCallingDoctorIds;
    private AVChatStateObserver mStateObserver;
    private AVChatCameraCapturer mAvChatCameraCapturer;
    private Observer<AVChatControlEvent> mNotificationObserver;
    /**
     * Remote accounts that have sent cmd 17. It is the recipient list for every broadcast. When it
     * becomes empty, auto-finish is scheduled and sendHangupMsg finishes without sending.
     */
    private List<String> mAccounts = new ArrayList<>();
    /**
     * Members shown in the list. Own entry is inserted at index 0 on join, and a remote sender
     * with the initiator label is also put at index 0.
     */
    private List<ConsultationDoctor> mDoctors = new ArrayList<>();
    private long chatId;
    private int mConnetedTimeOutCount;
    private BroadcastReceiver mBroadcastReceiver;
    private boolean mNetWorkBadPrevious;
    private boolean mNetworkBadPrompt = true;
    /**
     * Accounts the RTC layer has reported as present, own account included. showImidToSmallSurface
     * renders only accounts in this set and queues the rest.
     */
    private Set<String> mImids = new HashSet<>();
    /**
     * Accounts asked to show on a small surface before the RTC layer reported them. onUserJoinedin
     * takes them out and renders them.
     */
    private Set<String> mImidsToShowSmall = new HashSet<>();
    /**
     * Set once in init from the screen size by isWidthBigThan16_9And8_3.
     */
    private boolean mIsWidthBigThan8_3;
    private boolean mIsWidthBigThan16_9;
    /**
     * Sentinel slot index returned by the surface lookups when no slot matches; callers check for
     * indexes outside 0..2.
     */
    private static final int NO_SURFACE = -1;
    private PaletteColorPickDialog mPaletteColorPickDialog;
    private PaletteShapePickDialog mPaletteShapePickDialog;
    private static final int BASIC_PERMISSION_REQUEST_CODE = 0x1400;
    /**
     * Flipped by device event code 1110. While glasses mode is on, it picks a 270 instead of a 90
     * rotation offset for outgoing frames.
     */
    private boolean mIsCameraBack;
    /**
     * Screen height minus 40dp, used with mScreenWidth only in the aspect-ratio check.
     */
    private int mScreenHeight;
    private int mScreenWidth;
    private float mTouchStartX;
    private float mTouchStartY;
    /**
     * Set after the first hangup so later calls (onDestroy always calls hangup after toFinish) do
     * not stop and leave the RTC session a second time.
     */
    private boolean mDestroyRTC;
    private boolean mIsNextClass;
    /**
     * Shared by the three small surfaces. On ACTION_DOWN it turns off doodle drawing and sets
     * mSurfaceMainNotHandleTouch so the main surface lets the gesture pass to the drag layout. It
     * returns false so the event keeps going; the drag-release listener undoes both changes.
     */
    private View.OnTouchListener mSurfaceTopOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mDoodleViewLvp.setDrawable(false);
                mSurfaceMainNotHandleTouch = true;
            }
            return false;
        }
    };

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_consultation_create;
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    /**
     * Builds the launch intent with room id, management bean, illness list and priority; init
     * reads all four back. A null management bean marks a rejoin: no server create call and
     * join_again true.
     */
    public static void startActivity(Context context,
                                     String roomId,
                                     PickManagementBean handlerManagementBean,
                                     ArrayList<IllnessMsgBean> illness,
                                     EmergencyBean priority) {
        Intent intent = new Intent(context, ConsultationCreateActivity.class);
        intent.putExtra("roomid", roomId);
        intent.putExtra(KEY_PARAM_MANAGEMENT, handlerManagementBean);
        intent.putExtra(KEY_PARAM_ILLNESS_MSG_BEAN, illness);
        intent.putExtra(KEY_PARAM_PRIORITY, priority);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // On API 21 through 24 (below N_MR1, which is 25) the three small frames get explicit
        // elevations 10, 9 and 8, so they stack above the main surface with the first slot on top.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFlSurfaces.get(0).setZ(10);
            mFlSurfaces.get(1).setZ(9);
            mFlSurfaces.get(2).setZ(8);
        }
        final String product = android.os.Build.PRODUCT;
        mIsGlasses = "rk3288_box".equals(Build.PRODUCT);
        // A product string containing "nextclass" shows the camera-switch button, picks the front
        // capturer and sets capture orientation 0 instead of 1 in startRtc.
        mIsNextClass = !TextUtils.isEmpty(product) && product.contains("nextclass");
        if (mIsGlasses) {
            for (View view : mIvSurfaceSetSizes) {
                view.setVisibility(View.GONE);
            }
        }
        mFlCameraExchange.setVisibility(mIsNextClass ? View.VISIBLE : View.GONE);

        getMineMsg();

        // Flag raised for the lifetime of this screen and lowered again in onDestroy.
        PreferencesWrapper.setNeedLeaveConsultationRoom(true);

        mScreenHeight = ScreenUtils.GetScreenHeightPx(this) - ScreenUtils.dpToPxInt(this, 40);
        mScreenWidth = ScreenUtils.GetScreenWidthPx(this);
        isWidthBigThan16_9And8_3();
        // Each row shows name, profession and hospital; the camera icon is always hidden whatever
        // the doctor's camera state.
        mAdapter = new CommonAdapter<ConsultationDoctor>(this, R.layout.item_consultation_doctor, mDoctors) {
            @Override
            protected void convert(ViewHolder holder, ConsultationDoctor doctor, int position) {
                holder.setText(R.id.tv_name, doctor.getName());
                holder.setText(R.id.tv_profession, doctor.getProfessional());
                holder.setText(R.id.tv_hospital, doctor.getHospital());
                holder.setVisible(R.id.iv_camera_on, false);
            }
        };
        mRvMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvMembers.setAdapter(mAdapter);
        // Only surfaceChanged matters: it resizes the doodle overlay to the main surface size so
        // stroke coordinates line up with the video underneath.
        mSurfaceMain.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int width, int height) {
                reSetDoodleView(width, height);

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });
        // When a local stroke is done, finish broadcasts it as a cmd 3 point message; text input
        // is not supported here.
        mDoodleViewLvp.setDoodleViewListener(new DoodleViewTeamAvChat.DoodleViewListener() {
            @Override
            public void toTextInput(float x, float y) {

            }

            @Override
            public void finish(BaseAction doodleAction) {
                sendPointsMsg(doodleAction);
            }
        });
        mDoodleViewLvp.setPaintColor(mPaletteColor);
        // Wrap-content plus centre gravity keeps the main surface centred in its parent at its own
        // size; surfaceChanged then reports that size to the doodle view.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        mSurfaceMain.setLayoutParams(layoutParams);
        mRoomId = getIntent().getStringExtra("roomid");
        mTvRoomId.setText("会诊号：" + mRoomId);
        mIllnessList = getIntent().getParcelableArrayListExtra(KEY_PARAM_ILLNESS_MSG_BEAN);
        mEmergencyBean = getIntent().getParcelableExtra(KEY_PARAM_PRIORITY);
        mHospitalBean = getIntent().getParcelableExtra(KEY_PARAM_HOSPITAL);
        mManagementBean = getIntent().getParcelableExtra(KEY_PARAM_MANAGEMENT);
        // Online-status observer, removed in onDestroy; a status that will not auto-login ends the
        // consultation.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        registerCustomNotificationObserver(true);
        registerNetWorkReceiver();
        checkPermission();
        // Marks a team chat as running in the shared profile; onDestroy marks it stopped.
        setChatting(true);
        dismissKeyguard();
        // Drawing starts off until the mark button is pressed. The overlay is placed above other
        // media only above N_MR1, where the small frames get no explicit Z, and is translucent so
        // the video shows through.
        mDoodleViewLvp.setDrawable(false);
        mDoodleViewLvp.setZOrderMediaOverlay(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1);
        mDoodleViewLvp.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mDoodleViewLvp.setTag("drag_view_doodleview_lvp");
        // Every touch closes the member list. The main surface lets the touch pass (returns false)
        // while drawing is on or a small-surface drag is under way; otherwise it consumes the
        // touch and records where it went down.
        mSurfaceMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setRvMembersGone();
                if (mDoodleViewLvp.isDrawable()) {
                    return false;
                }

                if (mSurfaceMainNotHandleTouch) {
                    return false;
                }

                final float x = motionEvent.getX();
                final float y = motionEvent.getY();
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    mTouchStartX = x;
                    mTouchStartY = y;
                }
                return true;
            }
        });
        mFlMark.setSelected(false);

        // Both callbacks end a drag: drawing comes back only if mark mode is still selected, and
        // the main surface takes touches again.
        surfaceLayout.setDragViewReleasedListener(new DragViewTeamAvchatLayout.OnDragViewReleasedListener() {
            @Override
            public void onDragViewRelease(View view, float rawX, float rawY) {
                if (mFlMark.isSelected()) {
                    mDoodleViewLvp.setDrawable(true);
                }
                mSurfaceMainNotHandleTouch = false;
            }

            @Override
            public void onDragDoodleViewlvp() {
                if (mFlMark.isSelected()) {
                    mDoodleViewLvp.setDrawable(true);
                }
                mSurfaceMainNotHandleTouch = false;
            }
        });

        for (AVChatSurfaceViewRendererMine surface : mSurfaces) {
            surface.setOnTouchListener(mSurfaceTopOnTouchListener);
        }

        // Base size of a small surface; resizeSurface scales from these values.
        mSmallSurfaceWidth = (int) getResources().getDimension(R.dimen.teamavchat_small_surface_width);
        mSmallSurfaceHeight = (int) getResources().getDimension(R.dimen.teamavchat_small_surface_heght);
        // Underlines the two link-style labels that open web pages.
        mTvPatientRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPatientRecord.getPaint().setAntiAlias(true);
        mTvApply.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvApply.getPaint().setAntiAlias(true);
    }

    private boolean mSurfaceMainNotHandleTouch;


    /**
     * Called by nearly every button so that opening another control closes the member list and
     * clears the members toggle, keeping the two in step.
     */
    private void setRvMembersGone() {
        if (mRvMembers.getVisibility() == View.VISIBLE) {
            mFlMembers.setSelected(false);
            mRvMembers.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the size, then posts the layout change to run after the current surface callback
     * returns. It reuses the doodle view's params when present or creates new ones, always
     * centred.
     */
    private void reSetDoodleView(int width, int height) {
        mDoodleWidth = width;
        mDoodleHeight = height;
        Log.d(TAG, "mDoodleWidth=" + width + ",mDoodleHeight=" + mDoodleHeight);

        new Handler().post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mDoodleViewLvp.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(mDoodleWidth, mDoodleHeight);
                }

                layoutParams.width = mDoodleWidth;
                layoutParams.height = mDoodleHeight;
                layoutParams.gravity = Gravity.CENTER;
                mDoodleViewLvp.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on each time the screen comes to the front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i(TAG, "ConsultationActivity onDestroy");
        EventBus.getDefault().post(new EventMapActivity("CLOSE"));
        EventBus.getDefault().post(new EventModifyIllnessDialogActivity("CLOSE"));
        PreferencesWrapper.setNeedLeaveConsultationRoom(false);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(mStateObserver, false);
        }
        if (mNotificationObserver != null) {
            AVChatManager.getInstance().observeControlNotification(mNotificationObserver, false);
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        hangup();
        setChatting(false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        registerCustomNotificationObserver(false);
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        hideLoadingDialog();
    }

    /**
     * Tells the server this device left, then sends the cmd 5 hangup in both success and failure
     * callbacks, so leaving goes on even when the request fails.
     */
    private void requestLeaveRoom() {
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", mConsultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/leave_group_consultation"), map, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {
                sendHangupMsg();

            }

            @Override
            public boolean onFailure(int errorCode, String errorMsg) {
                sendHangupMsg();
                return super.onFailure(errorCode, errorMsg);
            }
        }, true);
    }

    /**
     * Used when the main account leaves the room; both callbacks ignore the result, and leaving is
     * left to the KEY_FINISH message queued by the caller.
     */
    private void requestLeaveRoomWhilePcExit() {
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", mConsultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/exit_groupconsultation"), map, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public boolean onFailure(int errorCode, String errorMsg) {
                return super.onFailure(errorCode, errorMsg);
            }
        }, false);
    }

    /**
     * 修改医生状态
     */
    private void setDoctorState(String state) {
        // toFinish sends state "2" just before finish; the response is ignored.
        RequestParamsMap map = new RequestParamsMap();
        map.add("state", state);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_doctor_state"), map, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {

            }
        });
    }


    /**
     * End of the normal leave path; every sendHangupMsg outcome calls it.
     */
    protected void clickHangup() {
        toFinish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(final EventConsultationActivity activity) {
        String keyEvent = activity.getKeyEvent();
        switch (keyEvent) {
            case "FINISH_TEAMAVCHATACTIVITY":
                requestLeaveRoom();
                break;
        }
    }

    private void dismissKeyguard() {
        // Lets the screen show over the lock screen, turn the display on and keep it on while the
        // call runs.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void setChatting(boolean chatting) {
        TeamAVChatProfile.sharedInstance().setTeamAVChatting(chatting);
    }

    private void onPermissionChecked() {
        startRtc();
    }

    /**
     * Order of calls: enable RTC, set parameters, enable video, attach the capturer, replace the
     * observers, then join. The quality level comes from a string preference with default "5"; a
     * stored value that is not an integer makes parseInt throw NumberFormatException.
     */
    private void startRtc() {

        AVChatManager.getInstance().enableRtc();

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 1);

        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);

        /**
         * 设置视频质量档次
         */
        int quality = Integer.parseInt(preferences.getString(getString(R.string.nrtc_setting_vie_quality_key), "5"));
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, quality);

        // The second setParameter on the same key overrides this one, so the final orientation is
        // 0 in NextClass mode and 1 otherwise.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, 1);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, mIsNextClass ? 0 : 1);

        if (mIsGlasses) {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        }

        AVChatManager.getInstance().enableVideo();

        LogUtil.i(TAG, "start rtc done");
        // Front capturer in glasses or NextClass mode, back capturer otherwise.
        boolean isFront = mIsGlasses || mIsNextClass;
        mAvChatCameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(isFront);
        AVChatManager.getInstance().setupVideoCapturer(mAvChatCameraCapturer);

        // An existing observer is removed before it is replaced, so calling startRtc again does
        // not leave two observers reacting to each event.
        if (mStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(mStateObserver, false);
        }
        mStateObserver = new SimpleAVChatStateObserver() {
            @Override
            public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
                // Success is decided here rather than in joinRoom2's callback: 200 runs
                // onJoinRoomSuccess, and any other code ends the screen through onJoinRoomFailed.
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
            public void onUserLeave(String account, int i) {
                onUserLeaveOut(account);
            }

            @Override
            public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
                // In glasses mode every outgoing frame's rotation is increased by 90, or by 270
                // when mIsCameraBack is set, and true is returned.
                if (mIsGlasses) {
                    int offset = 90;
                    if (mIsCameraBack) { // 摄像头在后置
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
                // Device event code 1110 flips mIsCameraBack; the offset chosen in
                // onVideoFrameFilter follows it.
                if (code == 1110) {
                    mIsCameraBack = !mIsCameraBack;
                }
            }

            @Override
            public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
                super.onNetworkQuality(account, quality, stats);
                if (!account.equals(mImidMine)) {
                    return;
                }

                if (!mNetworkAvailabel) {
                    return;
                }

                if (quality != 0 && 1 != quality) {
                    if (2 == quality) {
                        showToastTopRed(KEY_PROMPT_NETWORK_BAD_PROMTP);
                    } else if (-1 == quality) {
                        showToastTopRed(KEY_PROMPT_NETWORK_BAD_PROMTP);
                    }
                }
            }

            @Override
            public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {
            }
        };
        AVChatManager.getInstance().observeAVChatState(mStateObserver, true);
        LogUtil.i(TAG, "observe rtc state done");

        if (mNotificationObserver != null) {
            AVChatManager.getInstance().observeControlNotification(mNotificationObserver, false);
        }
        // Audio and video switch notices are received but not acted on; only the account is read.
        mNotificationObserver = new Observer<AVChatControlEvent>() {
            @Override
            public void onEvent(AVChatControlEvent event) {
                // 音视频开关通知暂不处理
                event.getAccount();
            }
        };
        AVChatManager.getInstance().observeControlNotification(mNotificationObserver, true);

        // onSuccess only stores chatId, which is later used as channel_id and for control
        // commands. Failure or an exception ends the screen through onJoinRoomFailed, with code -1
        // for exceptions.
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
            public void onException(Throwable e) {
                onJoinRoomFailed(-1, e);
                LogUtil.i(TAG, "join room failed, e=" + e.getMessage() + ", mRoomId=" + mRoomId);
            }
        });


        LogUtil.i(TAG, "start join room mRoomId=" + mRoomId);


    }

    /**
     * Adds self at the top of the list with the initiator label and shows the video area. It
     * enables join prompts after 1 s and unmutes and renders the local camera. The server
     * consultation is created only when a management bean was passed, which marks a new session
     * rather than a rejoin. Then it shows the illness card and starts the timer.
     */
    private void onJoinRoomSuccess() {
        mDoctors.add(0, new ConsultationDoctor(mImidMine, mNameMine, mHospital, "发起方"));
        surfaceLayout.setVisibility(View.VISIBLE);
        mHandler.sendEmptyMessageDelayed(KEY_SHOW_JOIN_ROOM_MSG, 1000);
        AVChatManager.getInstance().muteLocalVideo(false);
        showImidToSurface(mImidMine, mSurfaceMain);
        if (mManagementBean != null) {
            createGroupConsultationToServer(mIllnessList);
        }
        refreshIllness(mIllnessList, mEmergencyBean);
        startTimer();
        LogUtil.i(TAG, "team avchat running..., mRoomId=" + mRoomId);
    }

    /**
     * Sends comma-joined illness ids, room code, chatId as channel id and the emergency level. On
     * success it stores the consultation id, starts patient polling, opens the calling dialog (its
     * result arrives as request 7591) and binds any stored application form. On a server-side
     * failure it shows the server's message.
     */
    private void createGroupConsultationToServer(final ArrayList<IllnessMsgBean> illness) {
        final RequestParamsMap map = new RequestParamsMap();
        map.add("disease_type_id", getIllnessId(illness));
        map.add("code", mRoomId);
        map.add("channel_id", String.valueOf(chatId));
        map.add("emergency_level", mEmergencyBean.getId());
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/create_group_consultation"), map, CreateRoomEntity.class,
                new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object object) {
                        CreateRoomEntity entity = (CreateRoomEntity) object;
                        if (entity.isSuccess()) {
                            mConsultationId = entity.getData().getConsultation_id();
                            getPatientInfo(mConsultationId);
                            CallingDialog2Activity.startActivityForResult(ConsultationCreateActivity.this, mHospital, mConsultationId,
                                    mRoomId, mManagementBean, mIllnessList, mEmergencyBean);
                            bindApply();
                        } else {
                            showToast(entity.getErrormsgByLanguage(ConsultationCreateActivity.this));
                        }
                    }
                }, true);
    }

    /**
     * Does nothing when no application id is stored; otherwise it links that application to the
     * new consultation and ignores the response.
     */
    private void bindApply() {
        String applyId = PreferencesWrapper.getApplyId();
        if (TextUtils.isEmpty(applyId)) {
            return;
        }
        RequestParamsMap map = new RequestParamsMap();
        map.add("application_id", applyId);
        map.add("consultation_id", mConsultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/bind_application_form"), map, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {

            }
        }, true);
    }

    /**
     * Code 404 gets its own "room not found" message. Every other code or exception is logged and
     * gets a generic failure message, and both cases finish the screen.
     */
    private void onJoinRoomFailed(int code, Throwable e) {
        if (code == 404) {
            showToast("该会诊号不存在");
            toFinish();
        } else {
            LogUtil.i(TAG, "onJoinRoomFailed, code=" + code + ", e=" + (e == null ? "" : e.getMessage()));
            showToast("加入会诊失败，请重新加入");
            toFinish();
        }
    }

    /**
     * Sends own info (cmd 17) to the newcomer first so it learns who started the session. When
     * mAccounts is still empty, a pending auto-finish is cancelled because someone is present
     * again. An account that asked to show before joining is rendered now.
     */
    public void onUserJoinedin(String account) {
        LogUtil.i(TAG, "onUserJoinedin, account=" + account);
        sendMyInfoTo(account);
        if (mAccounts.size() == 0) {
            mHandler.removeMessages(KEY_FINISH);
        }
        mImids.add(account);
        if (mImidsToShowSmall.contains(account)) {
            mImidsToShowSmall.remove(account);
            showImidToSmallSurface(account);
        }
    }

    /**
     * For a remote account it finds the matching doctor, prompts, and removes it from mAccounts
     * and mDoctors; the break after removal stops the for-each before it touches the changed list.
     * The main account leaving triggers the exit request and a finish after 5 s, and an empty
     * mAccounts a finish after 1 s. Then the small surface is hidden without clearing its
     * renderer.
     */
    public void onUserLeaveOut(String account) {
        LogUtil.i(TAG, "onUserLeaveOut, account=" + account);
        if (account != null && !account.equals(mImidMine)) {
            for (ConsultationDoctor doctor : mDoctors) {
                if (!account.equals(doctor.getImId())) {
                    continue;
                }
                showToastTopOrange(String.format(KEY_PROMPT_LEAVE_ROOM, doctor.getName()));
                mAccounts.remove(account);
                mDoctors.remove(doctor);
                mAdapter.notifyDataSetChanged();
                break;
            }
            if (account.equals(mAccountMain)) {
                requestLeaveRoomWhilePcExit();
                showToastTopOrange(KEY_PROMPT_AMBULANCE_LEAVE);
                mHandler.sendEmptyMessageDelayed(KEY_FINISH, 5000);
            }
            if (mAccounts.size() == 0) {
                mHandler.sendEmptyMessageDelayed(KEY_FINISH, 1000);
            }
        }
        hideSmallSurfaceByImid(account, false);
        mImids.remove(account);
        if (mImidsToShowSmall.contains(account)) {
            mImidsToShowSmall.remove(account);
        }
    }

    /**
     * Parses each incoming notification as LvpMsgEntity; content that fails to parse, or parses to
     * null, is reported by toast and dropped. It then dispatches on cmd. Cases that read fields of
     * data without a null check expect the sender to include it.
     */
    Observer<CustomNotification> mObserverCustomNotification = new Observer<CustomNotification>() {
        @Override
        public void onEvent(CustomNotification message) {

            String account = message.getFromAccount();
            String content = message.getContent();

            Log.d(TAG, "CustomNotification content=" + content);

            LvpMsgEntity lvpMsgEntity = null;
            try {
                lvpMsgEntity = new Gson().fromJson(content, LvpMsgEntity.class);
            } catch (Exception e) {
                showToast("exception=" + e.getMessage());
                e.printStackTrace();
            }
            if (lvpMsgEntity == null) {
                showToast("消息格式错误");
                return;
            }
            int cmd = lvpMsgEntity.getCmd();
            LvpMsgBean receiveMsg = lvpMsgEntity.getData();
            // cmd 17 is member info. A nonzero consultation id is adopted, which is how a
            // rejoining initiator without a management bean learns it. Each account is listed
            // once; repeat messages still update illness and camera tiles.
            if (cmd == 17) {
                if (receiveMsg == null) {
                    return;
                }
                if (mShowJoinRoomMsg) {
                    showToastTopOrange(String.format(KEY_PROMPT_JOIN_ROOM, receiveMsg.getName()));
                }
                int consultation_id = receiveMsg.getConsultation_id();
                if (consultation_id != 0) {
                    mConsultationId = consultation_id;
                }

                boolean isAmbulance = false;
                String hostname = receiveMsg.getName();
                // A sender whose professional equals the initiator label goes to the top of the
                // list and gives its name to mAmbulanceName.
                if (!TextUtils.isEmpty(hostname) && "发起方".equals(receiveMsg.getProfessional())) {
                    mAmbulanceName = hostname;
                    isAmbulance = true;
                }
                if (!mAccounts.contains(account)) {
                    mAccounts.add(account);
                    ConsultationDoctor doctor = new ConsultationDoctor(account, receiveMsg.getName(),
                            receiveMsg.getHospital(), receiveMsg.getProfessional());
                    if (isAmbulance) {
                        mDoctors.add(0, doctor);
                    } else {
                        mDoctors.add(doctor);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // The list is refilled in place rather than replaced, so references held elsewhere
                // see the new contents; a message without disease_list leaves illness and
                // emergency unchanged.
                List<IllnessMsgBean> disease_list = receiveMsg.getDisease_list();
                if (disease_list != null) {
                    mIllnessList.clear();
                    mIllnessList.addAll(disease_list);
                    mEmergencyBean = receiveMsg.getEmergency();
                    refreshIllness(mIllnessList, mEmergencyBean);
                }
                if (receiveMsg.isCamera_state()) {
                    showImidToSmallSurface(account);
                }
            } else if (cmd == 23) {
                if (receiveMsg == null) {
                    return;
                }
                List<IllnessMsgBean> disease_list = receiveMsg.getDisease_list();
                if (disease_list != null) {
                    mIllnessList.clear();
                    mIllnessList.addAll(disease_list);
                    mEmergencyBean = receiveMsg.getEmergency();
                    refreshIllness(mIllnessList, mEmergencyBean);
                }
            } else if (cmd == 5) {
                if (mConsultationId == 0 || mConsultationId != receiveMsg.getConsultation_id()) {
                    return;
                }
                hangup();
                toFinish();
            } else if (cmd == 4) {
                mDoodleViewLvp.clear();
                if (!account.equals(mAccountMain)) {
                    ConsultationDoctor doctor = queryDoctorByImid(account);
                    showToastTopOrange(String.format(KEY_PROMPT_CLEAR, doctor.getName()));
                }
            } else if (cmd == 3) {
                LvpMsgPointEntity avPointEntity = new Gson().fromJson(content, LvpMsgPointEntity.class);
                AvPointBean points = avPointEntity.getData();
                points.setFromAccount(account);
                mDoodleViewLvp.addAction(points);
                ConsultationDoctor doctor = queryDoctorByImid(account);
                showToastTopOrange(String.format(KEY_PROMPT_MARK, doctor.getName()));
            } else if (cmd == 22) {
                if (receiveMsg.getState() == 2 &&
                        !lvpMsgEntity.isResponse() && !receiveMsg.isPhone()) {
                    hangup();
                    sendSyncReceiveMsg(lvpMsgEntity);
                    toFinish();
                }
            } else if (cmd == 18 || cmd == 19) {

            } else if (cmd == 9) {
                showImidToSmallSurface(account);
            } else if (cmd == 10) {
                hideSmallSurfaceByImid(account, true);
            } else if (cmd == 6) {
                LvpMsgBean bean = new LvpMsgBean();
                bean.setGroup_name(mRoomId);
                List<LvpMsgDoctorBean> list = new ArrayList<>();
                for (ConsultationDoctor doctor : mDoctors) {
                    LvpMsgDoctorBean bean1 = new LvpMsgDoctorBean(doctor.getImId(), doctor.getAvatar(), doctor.getName());
                    bean1.setCamera_state(doctor.isCameraOpen());
                    list.add(bean1);
                }
                bean.setMember_list(list);
                bean.setMember_count(mDoctors.size());
                bean.setHost_state(true);
                LvpMsgEntity msgEntity = new LvpMsgEntity(6, 1, bean);
                msgEntity.setSeq(lvpMsgEntity.getSeq());
                NimUIKitImpl.sendLvpCustomNotification(ConsultationCreateActivity.this, account,
                        new Gson().toJson(msgEntity), new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {

                            }

                            @Override
                            public void onFailed(int code) {
                                showToast("发送回应成员列表信息失败");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                showToast("发送回应成员列表信息失败");
                            }
                        });

            } else if (cmd == 27) {
                receiveMsg.getType();
                List<LvpMsgDoctorBean> member_list = receiveMsg.getMember_list();

                if (member_list == null || member_list.size() == 0) {
                    return;
                }
                List<String> accouts = new ArrayList<>();
                for (LvpMsgDoctorBean bean : member_list) {
                    if (!TextUtils.isEmpty(bean.getRemote_id()) && !bean.getRemote_id().equals(mImidMine)) {
                        accouts.add(bean.getRemote_id());
                    }
                }
                LvpMsgBean lvpMsgBean = new LvpMsgBean();
                lvpMsgBean.setIs_amb(false);
                lvpMsgBean.setGroup_name(mRoomId);
                lvpMsgBean.setConsultation_id(mConsultationId);
                lvpMsgBean.setNick_name(mNameMine);
                lvpMsgBean.setProfessional("发起方");
                lvpMsgBean.setName(mNameMine);
                lvpMsgBean.setHospital(mHospital);
                lvpMsgBean.setDisease_list(mIllnessList);
                lvpMsgBean.setHost_state(true);
                lvpMsgBean.setEmergency(mEmergencyBean);
                LvpMsgEntity entity = new LvpMsgEntity(11, 0, lvpMsgBean);
                String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

                NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationCreateActivity.this, accouts, telContent, new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {

                    }

                    @Override
                    public void onFailed(int code) {
                        showToast("发送呼叫失败");
                    }

                    @Override
                    public void onException(Throwable exception) {
                        showToast("发送呼叫失败");
                    }
                });
            } else if (cmd == 29) { //撤销绘图
                revokeMsg(account);
            }
        }
    };
    /**
     * Created as a field, so it is tied to the main looper and all its cases run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case KEY_FINISH:
                    requestLeaveRoom();
                    break;
                case KEY_SHOW_JOIN_ROOM_MSG:
                    mShowJoinRoomMsg = true;
                    break;
                case KEY_REMOVE_CALLING_DOCTOR_IDS:
                    mCallingDoctorIds = null;
                    break;
                case KEY_PATIENT_INFO:
                    getPatientInfo(mConsultationId);
                    break;
                case KEY_TOAST_PROMPT_ORANGE_GONE:
                    mTvToastPromptOrange.setVisibility(View.GONE);
                    break;
                case KEY_TOAST_PROMPT_RED_GONE:
                    mTvToastPromptRed.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Queues the next poll before anything else, so polling goes on every 5 s even when a request
     * fails. When reception is "1" the line reads name / sex / age: name "A", sex "1", age "30"
     * gives "A / 男 / 30". A missing name becomes the fill-in label, and sex codes other than 1 or
     * 2 are shown raw.
     */
    private void getPatientInfo(int id) {
        mHandler.sendEmptyMessageDelayed(KEY_PATIENT_INFO, 5000);
        if (TextUtils.isEmpty(String.valueOf(id))) {
            return;
        }
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", id);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_patient_by_consultation_id"), map, PatientInfoEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {
                PatientInfoEntity entity = (PatientInfoEntity) object;
                if (entity.isSuccess()) {
                    mInfo = entity.getData();
                    if ("1".equals(mInfo.getIs_reception())) {
                        String name = mInfo.getName();
                        if (TextUtils.isEmpty(name)) {
                            name = "未填写";
                        }
                        String sex = mInfo.getSex();
                        if ("1".equals(sex)) {
                            sex = "男";
                        } else if ("2".equals(sex)) {
                            sex = "女";
                        }
                        if (!TextUtils.isEmpty(sex)) {
                            name = name + " / " + sex;
                        }

                        String age = mInfo.getAge();
                        if (!TextUtils.isEmpty(age)) {
                            name = name + " / " + age;
                        }
                        mTvPatientInfo.setText(name);
                        mLlPatientInfo.setVisibility(View.VISIBLE);
                    } else {
                        mLlPatientInfo.setVisibility(View.GONE);
                    }

                    // The apply link is hidden when application_id is empty or "0".
                    mTvApply.setVisibility(TextUtils.isEmpty(mInfo.getApplication_id()) || "0".equals(mInfo.getApplication_id()) ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * The name from preferences is kept only when no stored user bean exists; otherwise the bean's
     * name, avatar, hospital and professional win. Own id is added to mImids so self counts as
     * present.
     */
    private UserBean getMineMsg() {
        mImidMine = PreferencesWrapper.getImIdMine();
        mImids.add(mImidMine);
        UserBean bean = PreferencesWrapper.getUserbeanMine();
        mNameMine = PreferencesWrapper.getUserName();
        if (bean != null) {
            mNameMine = bean.getName();
            mAvatarMine = bean.getAvatar();
            mHospital = bean.getHospital_name();
            mProfessional = bean.getProfessional();
        }
        return bean;
    }

    /**
     * Returns the last doctor whose id matches, or a placeholder with empty fields, so callers can
     * call getName without a null check.
     */
    private ConsultationDoctor queryDoctorByImid(String account) {
        ConsultationDoctor doctor = new ConsultationDoctor("", "", "", "");
        if (TextUtils.isEmpty(account)) {
            return doctor;
        }
        for (ConsultationDoctor doctor1 : mDoctors) {
            if (account.equals(doctor1.getImId())) {
                doctor = doctor1;
            }
        }
        return doctor;
    }


    /**
     * Stops preview, leaves the room and disables RTC once. Errors are only logged, and
     * mDestroyRTC is set even after an error, so there is no second attempt.
     */
    private void hangup() {
        if (mDestroyRTC) {
            return;
        }
        try {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().leaveRoom2(mRoomId, null);
            AVChatManager.getInstance().disableRtc();
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDestroyRTC = true;
        LogUtil.i(TAG, "destroy rtc and leave room, mRoomId=" + mRoomId);
    }

    @OnClick({R.id.fl_camera_exchange, R.id.fl_map, R.id.fl_volume_opened_closed, R.id.tv_camera_opened_closed,
            R.id.fl_exit, R.id.tv_loudspeaker_opened_closed, R.id.fl_mark, R.id.tv_video_palette_color_select, R.id.tv_video_palette_shape_select,
            R.id.tv_video_palette_clear, R.id.ll_illness, R.id.iv_surface_set_size1, R.id.iv_surface_set_size2, R.id.iv_surface_set_size3,
            R.id.iv_toast_prompt_forever_with_close, R.id.fl_members, R.id.tv_apply, R.id.tv_patient_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_apply:
                if (mInfo == null) {
                    return;
                }
                String application_id = mInfo.getApplication_id();
                // Opens the application form web page for the current patient's application id,
                // with the title bar shown.
                SimpleWebView.Builder(this).setUrl(HttpApi.getUrlWeb() + "?c=medical&m=application_view&application_id=" + application_id)
                        .setTitleVisible(true)
                        .setTitleBarVisible(true)
                        .startActivity();
                break;
            case R.id.tv_patient_record:
                if (mInfo == null) {
                    return;
                }
                String info;
                // Type "1" opens the medical record by patient_id; any other type opens the
                // registration view by record id. Both open in RecordWebActivity without a title
                // bar.
                if ("1".equals(mInfo.getType())) {
                    info = "?c=medical&m=perfect_medical_record&patient_id=" + mInfo.getPatient_id();
                } else {
                    info = "?c=medical&m=register_patient_view&id=" + mInfo.getId();
                }
                SimpleWebView.Builder(ConsultationCreateActivity.this).setUrl(HttpApi.getUrlWeb() + info)
                        .setTitleVisible(false)
                        .setTitleBarVisible(false)
                        .startActivity(RecordWebActivity.class);
                break;
            case R.id.fl_members:
                view.setSelected(!view.isSelected());
                mRvMembers.setVisibility(view.isSelected() ? View.VISIBLE : View.GONE);
                break;
            case R.id.iv_toast_prompt_forever_with_close:
                setRvMembersGone();
                mRlToastPromptForeverWithClose.setVisibility(View.GONE);
                break;
            // Each resize button toggles its own slot: selected makes the frame 2.5 times the base
            // size, unselected returns it to base size.
            case R.id.iv_surface_set_size1:
                View imageView1 = mIvSurfaceSetSizes.get(0);
                boolean isSelected = imageView1.isSelected();
                imageView1.setSelected(!isSelected);
                resizeSurface(0, !isSelected);
                break;
            case R.id.iv_surface_set_size2:
                View imageView2 = mIvSurfaceSetSizes.get(1);
                boolean isSelected2 = imageView2.isSelected();
                imageView2.setSelected(!isSelected2);
                resizeSurface(1, !isSelected2);
                break;
            case R.id.iv_surface_set_size3:
                View imageView3 = mIvSurfaceSetSizes.get(2);
                boolean isSelected3 = imageView3.isSelected();
                imageView3.setSelected(!isSelected3);
                resizeSurface(2, !isSelected3);
                break;
            // After switching capturer it broadcasts a clear (cmd 4); the local doodle is cleared
            // only if that send succeeds.
            case R.id.fl_camera_exchange:
                setRvMembersGone();
                if (mAvChatCameraCapturer != null) {
                    int result = mAvChatCameraCapturer.switchCamera();
                    Log.d(TAG, "result=" + result + ",mIsCameraBack=" + mIsCameraBack);
                }
                sendClearMsg();
                break;
            // Asks for confirmation; confirming takes the normal leave path through the server.
            case R.id.fl_exit:
                setRvMembersGone();
                new AlertDialog.Builder(this)
                        .setMessage("确定挂断？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestLeaveRoom();
                            }
                        }).show();
                break;
            case R.id.fl_map:
                setRvMembersGone();
                // The page's number parameter is mAmbulanceName, which stays null until a cmd 17
                // from the initiator-labelled sender sets it.
                SimpleWebView.Builder(this).setUrl("http://map-test.example/baidumap5/map_demo/demo/3_2.html?number=" + mAmbulanceName)
                        .setAmbulanceName(mAmbulanceName)
                        .setTitleVisible(true)
                        .startActivity(MapActivity.class);
                break;
            case R.id.ll_illness:
                setRvMembersGone();
                // The result returns to onActivityResult's non-7591 branch, which broadcasts the
                // edited illness.
                ModifyIllnessDialogActivity.startActivityForResult(this, mConsultationId, mIllnessList, mEmergencyBean);
                break;
            case R.id.fl_volume_opened_closed:
                setRvMembersGone();
                // Selected means muted: the flag is passed straight to muteLocalAudio and picks
                // the label.
                view.setSelected(!view.isSelected());
                final boolean isVolumeOpened = view.isSelected();
                AVChatManager.getInstance().muteLocalAudio(isVolumeOpened);
                mTvVolumeOpenedClosed.setText(isVolumeOpened ? "已静音" : "静音");
                break;
            case R.id.tv_camera_opened_closed:
                setRvMembersGone();
                // Selected mutes local video and sends control value 4 on chatId; unselected
                // unmutes and sends 3.
                view.setSelected(!view.isSelected());
                boolean isCameraOpened = view.isSelected();
                AVChatManager.getInstance().muteLocalVideo(isCameraOpened);
                int value = isCameraOpened ? 4 : 3;
                AVChatManager.getInstance().sendControlCommand(chatId, (byte) value, null);
                break;
            case R.id.tv_loudspeaker_opened_closed:
                setRvMembersGone();
                // Selected turns the loudspeaker off; the same selected state is copied onto the
                // mute label view.
                view.setSelected(!view.isSelected());
                final boolean isLoudSpeaker = !view.isSelected();
                AVChatManager.getInstance().setSpeaker(isLoudSpeaker);
                mTvVolumeOpenedClosed.setSelected(view.isSelected());
                break;
            case R.id.fl_mark:
                setRvMembersGone();
                // Opening the palette turns drawing on and closing it turns drawing off; the
                // button's selected flag is what the drag listeners check before turning drawing
                // back on.
                final boolean lvpShowed = mLlPaletteSet.getVisibility() == View.VISIBLE;
                mLlPaletteSet.setVisibility(lvpShowed ? View.GONE : View.VISIBLE);
                mDoodleViewLvp.setDrawable(!lvpShowed);
                view.setSelected(!view.isSelected());
                break;
            case R.id.tv_video_palette_color_select:
                setRvMembersGone();
                // Each picker dialog is built on first use and reused. A pick updates the button
                // icon and the paint colour, and later strokes carry the new colour in their
                // messages.
                if (mPaletteColorPickDialog == null) {
                    mPaletteColorPickDialog = new PaletteColorPickDialog(this, view,
                            new PaletteColorPickDialog.OnPickColorListener() {
                                @Override
                                public void onPick(String color, int colorId) {
                                    final Drawable drawable = getResources().getDrawable(colorId);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    mTvVideoPaletteColorSelect.setCompoundDrawables(null, drawable, null, null);
                                    mPaletteColor = color;
                                    mDoodleViewLvp.setPaintColor(mPaletteColor);
                                }
                            });
                }
                mPaletteColorPickDialog.show();
                break;

            case R.id.tv_video_palette_shape_select:
                setRvMembersGone();
                if (mPaletteShapePickDialog == null) {
                    mPaletteShapePickDialog = new PaletteShapePickDialog(this, view,
                            new PaletteShapePickDialog.OnPickShapeListener() {
                                @Override
                                public void onPick(int shapeId, int shapeDrawable) {
                                    final Drawable drawable = getResources().getDrawable(shapeDrawable);
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                    mTvVideoPaletteShapeSelect.setCompoundDrawables(null, drawable, null, null);
                                    mDoodleViewLvp.setShape(shapeId);
                                }
                            });
                }
                mPaletteShapePickDialog.show();
                break;
            case R.id.tv_video_palette_clear:
                setRvMembersGone();
                sendClearMsg();
                break;
        }
    }

    /**
     * Adds or removes the single notification observer; init registers and onDestroy unregisters
     * with the same instance.
     */
    private void registerCustomNotificationObserver(boolean register) {
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mObserverCustomNotification, register);
    }

    private void revokeMsg(String imAccount) {
        mDoodleViewLvp.revokeAction(imAccount);
    }


    /**
     * Shows the shortened illness names and colours the card from the emergency level, so priority
     * must not be null.
     */
    private void refreshIllness(List<IllnessMsgBean> illness, EmergencyBean priority) {
        mTvIllness.setText(getIllness(illness));
        mTvIllness.setTextColor(StringUtil.getColor(priority.getFont_color()));
        mCardViewIllness.setBackgroundColor(StringUtil.getColor(priority.getBg_color()));
    }

    /**
     * Non-OK results are ignored. Request 7591 stores invited doctor ids for 30 s. Any other
     * request is read as the illness dialog's result: data must be present, and the new illness is
     * broadcast as cmd 23.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 7591) {
            mCallingDoctorIds = data != null ? data.getStringArrayListExtra("RESULT_DOCTOR_IDS") : null;
            mHandler.sendEmptyMessageDelayed(KEY_REMOVE_CALLING_DOCTOR_IDS, 30000);
        } else {
            mIllnessList = data.getParcelableArrayListExtra("RESULT_ILLNESS");
            mEmergencyBean = data.getParcelableExtra("RESULT_PRIORITY");
            sendIllnessMsg(mIllnessList);
        }
    }

    /**
     * Replaces a doctor with the same id (at most one, because of the break) and appends the new
     * one at the end rather than at its old position.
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
     * Joins localized names with "、" and cuts to 12 characters plus "...": three 5-character names
     * make 17 characters, shown as the first 12 then "...". Null or empty input gives "".
     */
    private String getIllness(List<IllnessMsgBean> illness) {
        if (illness == null || illness.size() == 0) {
            return "";
        }
        StringBuffer sbf = new StringBuffer();
        boolean isFirst = false;
        for (IllnessMsgBean bean : illness) {
            if (isFirst) {
                sbf.append("、");
            } else {
                isFirst = true;
            }
            sbf.append(bean.getNameByLanguage(this));
        }
        String illnessStr = sbf.toString();
        if (illnessStr.length() > 12) {
            illnessStr = illnessStr.substring(0, 12) + "...";
        }
        return illnessStr;
    }

    /**
     * Joins ids with commas in list order: ids 3 and 7 give "3,7"; null or empty input gives "".
     */
    private String getIllnessId(List<IllnessMsgBean> illness) {
        if (illness == null || illness.size() == 0) {
            return "";
        }
        StringBuffer sbf = new StringBuffer();
        boolean isFirst = false;
        for (IllnessMsgBean bean : illness) {
            if (isFirst) {
                sbf.append(",");
            } else {
                isFirst = true;
            }
            sbf.append(bean.getId());
        }
        String illnessStr = sbf.toString();
        return illnessStr;
    }

    /**
     * Changes the received entity's type to 1 and sends it to the own IM account; every outcome is
     * ignored.
     */
    private void sendSyncReceiveMsg(LvpMsgEntity entity) {
        entity.setType(1);
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        NimUIKitImpl.sendLvpCustomNotification(this, PreferencesWrapper.getImIdMine(), telContent, new RequestCallback<Void>() {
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
     * Sends cmd 23 to every member. The local card is refreshed only when sending succeeds; a
     * failure leaves the old card shown and only a toast.
     */
    private void sendIllnessMsg(List<IllnessMsgBean> illness) {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        lvpMsgBean.setDisease_list(illness);
        lvpMsgBean.setEmergency(mEmergencyBean);
        LvpMsgEntity entity = new LvpMsgEntity(23, 0, lvpMsgBean);
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, telContent, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                refreshIllness(mIllnessList, mEmergencyBean);
            }

            @Override
            public void onFailed(int code) {
                showToast("疾病编辑发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                showToast("疾病编辑发送失败");
            }
        });
    }

    /**
     * Records the id on the surface, then either attaches the local renderer and starts preview,
     * or attaches a remote renderer; errors from remote setup are only logged.
     */
    private void showImidToSurface(String imId, AVChatSurfaceViewRendererMine surfaceViewRendererMine) {
        surfaceViewRendererMine.setImid(imId);
        if (mImidMine.equals(imId)) {
            AVChatManager.getInstance().setupLocalVideoRender(surfaceViewRendererMine, false, 0);
            AVChatManager.getInstance().startVideoPreview();

        } else {
            try {
                AVChatManager.getInstance().setupRemoteVideoRender(imId, surfaceViewRendererMine, false, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Detaches a renderer by passing null; an empty id does nothing.
     */
    private void stopVideoInSurface(String imId) {
        if (TextUtils.isEmpty(imId)) {
            return;
        }
        if (PreferencesWrapper.getImIdMine().equals(imId)) {
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        } else {
            AVChatManager.getInstance().setupRemoteVideoRender(imId, null, false, 0);
        }
    }

    /**
     * Sends cmd 17 with own name, hospital, initiator label, illness and consultation id.
     * join_again is true when no management bean was passed, which marks this session as a rejoin.
     */
    private void sendMyInfoTo(String account) {
        LvpMsgBean msgBean = new LvpMsgBean(mNameMine);
        msgBean.setMuted(false);
        msgBean.setIs_amb(false);
        msgBean.setHospital(mHospital);
        msgBean.setProfessional("发起方");
        msgBean.setName(mNameMine);
        msgBean.setDisease_list(mIllnessList);
        msgBean.setEmergency(mEmergencyBean);
        msgBean.setVideo_num(1);
        msgBean.setJoin_again(mManagementBean == null);
        msgBean.setConsultation_id(mConsultationId);
        LvpMsgEntity entity = new LvpMsgEntity(17, 0, msgBean);
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        NimUIKitImpl.sendLvpCustomNotification(ConsultationCreateActivity.this, account, telContent, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                ConsultationCreateActivity.this.showToast("个人信息发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                ConsultationCreateActivity.this.showToast("个人信息发送失败");
            }
        });
    }

    /**
     * A tap means the pointer moved under 10 px: from (0,0) to (6,8) the distance is exactly 10,
     * so it is not a tap.
     */
    private boolean isOneClick(float startX, float startY, float endX, float endY) {
        double result = Math.sqrt(Math.pow(endX - startX, 2) + Math.pow(endY - startY, 2));
        return result < 10;
    }

    /**
     * Sends both points as fractions of the doodle size in a cmd 18 message: x 540 on a 1080 wide
     * surface becomes 0.5.
     */
    private void sendSwapScreen(float startX, float startY, float endX, float endY) {
        LvpMsgBean msgBean = new LvpMsgBean();
        msgBean.setX1(startX / mDoodleWidth);
        msgBean.setY1(startY / mDoodleHeight);
        msgBean.setX2(endX / mDoodleWidth);
        msgBean.setY2(endY / mDoodleHeight);
        LvpMsgEntity entity = new LvpMsgEntity(18, 0, msgBean);
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, telContent, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                ConsultationCreateActivity.this.showToast("个人信息发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                ConsultationCreateActivity.this.showToast("个人信息发送失败");
            }
        });
    }

    /**
     * With no network the stroke is removed at once. Otherwise it goes out as cmd 3 with colour,
     * shape and points, and a failed send also removes it, so the local drawing matches what
     * others received.
     */
    private void sendPointsMsg(final BaseAction ac) {
        if (!(NetworkUtils.isNetworkAvailable(this))) {
            showToast(R.string.network_error);
            mDoodleViewLvp.removeAction(ac);
            return;
        }

        AvPointBean avPointBean = new AvPointBean(mPaletteColor, ac.getShape(), ac.getPoints(), mImidMine);
        LvpMsgPointEntity entity = new LvpMsgPointEntity(3, 0, avPointBean);
        String telContent = new Gson().toJson(entity, LvpMsgPointEntity.class);
        Log.d("AVChatSurface", "points=" + telContent);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, telContent, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
            }

            @Override
            public void onFailed(int code) {
                ConsultationCreateActivity.this.showToast("画线发送失败");
                mDoodleViewLvp.removeAction(ac);
            }

            @Override
            public void onException(Throwable exception) {
                ConsultationCreateActivity.this.showToast("画线发送失败");
                mDoodleViewLvp.removeAction(ac);
            }
        });
    }

    /**
     * With no members it finishes without sending. Otherwise it appends any invited doctor ids to
     * mAccounts itself and sends cmd 5. Every outcome ends in clickHangup, so leaving never waits
     * on delivery.
     */
    private void sendHangupMsg() {
        LvpMsgBean msgBean = new LvpMsgBean();
        msgBean.setConsultation_id(mConsultationId);
        LvpMsgEntity entity = new LvpMsgEntity(5, 0, msgBean);
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        if (mAccounts.size() < 1) {
            clickHangup();
            return;
        }

        if (mCallingDoctorIds != null && mCallingDoctorIds.size() > 0) {
            mAccounts.addAll(mCallingDoctorIds);
        }

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, telContent, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                clickHangup();
            }

            @Override
            public void onFailed(int code) {
                ConsultationCreateActivity.this.showToast("清除挂断失败");
                clickHangup();
            }

            @Override
            public void onException(Throwable exception) {
                ConsultationCreateActivity.this.showToast("清除挂断失败");
                clickHangup();
            }
        });
    }

    /**
     * Sends cmd 4 to all members and clears the local doodle only after a successful send.
     */
    private void sendClearMsg() {
        LvpMsgBean msgBean = new LvpMsgBean();
        LvpMsgEntity entity = new LvpMsgEntity(4, 0, msgBean);
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, telContent, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                mDoodleViewLvp.clear();
            }

            @Override
            public void onFailed(int code) {
                ConsultationCreateActivity.this.showToast("清除发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                ConsultationCreateActivity.this.showToast("清除发送失败");
            }
        });
    }

    /**
     * Sends one point as fractions of the doodle size in a cmd 19 message.
     */
    private void sendFullScreen(float x, float y) {
        LvpMsgBean msgBean = new LvpMsgBean();
        msgBean.setX(x / mDoodleWidth);
        msgBean.setY(y / mDoodleHeight);
        LvpMsgEntity entity = new LvpMsgEntity(19, 0, msgBean);
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, telContent, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {

            }

            @Override
            public void onFailed(int code) {
                ConsultationCreateActivity.this.showToast("个人信息发送失败");
            }

            @Override
            public void onException(Throwable exception) {
                ConsultationCreateActivity.this.showToast("个人信息发送失败");
            }
        });
    }

    /**
     * The timer calls it every BEAT_PERIOD seconds; it sends cmd 1 with type 2 when there are
     * members, and ignores every outcome.
     */
    private void sendBeatMsg() {
        if (mAccounts.size() < 1) {
            return;
        }
        LvpMsgEntity entity = new LvpMsgEntity(1, 2, new LvpMsgBean());
        String telContent = new Gson().toJson(entity, LvpMsgEntity.class);

        NimUIKitImpl.sendCustomNotificationToAccounts(this, mAccounts, telContent, new RequestCallback<Void>() {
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
     * When the id already sits in a small slot, that slot is freed and hidden so showing it again
     * does not create a second tile. Returns whether a slot was freed.
     */
    private boolean handleRepetition(String imId) {
        if (TextUtils.isEmpty(imId)) {
            return false;
        }
        for (int i = 0; i < mSurfaces.size(); i++) {
            AVChatSurfaceViewRendererMine surface = mSurfaces.get(i);
            if (imId.equals(surface.getImid())) {
                surface.setImid("");
                mFlSurfaces.get(i).setVisibility(View.GONE);
                surface.setVisibility(View.GONE);
                return true;
            }
        }
        return false;
    }

    /**
     * Order: free any existing tile, find an empty slot, then check presence. With all three slots
     * in use it returns false and does not queue. An account not yet in mImids is queued for
     * onUserJoinedin. Otherwise the slot is shown, rendered and labelled with the doctor's name.
     */
    private boolean showImidToSmallSurface(String imId) {
        handleRepetition(imId);
        int surfaceIndex = getSurfaceEmptyIndexOfSurfaces();
        if (surfaceIndex >= mSurfaces.size() || surfaceIndex < 0) {
            return false;
        }
        if (!mImids.contains(imId)) {
            mImidsToShowSmall.add(imId);
            return false;
        }
        mFlSurfaces.get(surfaceIndex).setVisibility(View.VISIBLE);
        AVChatSurfaceViewRendererMine surface = mSurfaces.get(surfaceIndex);
        surface.setVisibility(View.VISIBLE);
        showImidToSurface(imId, surface);
        // Media overlay plus bringToFront keep the small tile drawn over the main video surface.
        surface.setZOrderMediaOverlay(true);
        mFlSurfaces.get(surfaceIndex).bringToFront();
        mTvNames.get(surfaceIndex).setText(getNameByImid(imId));
        return true;
    }

    /**
     * An id not on any slot does nothing. Clearing the video detaches the renderer; otherwise only
     * the tile is hidden and its slot freed.
     */
    private void hideSmallSurfaceByImid(String imid, boolean isClearVideo) {
        int index = getSurfaceIndexOfSurfacesByImid(imid);
        if (index >= mSurfaces.size() || index < 0) {
            return;
        }
        if (isClearVideo) {
            stopVideoInSurface(imid);
        }
        mFlSurfaces.get(index).setVisibility(View.GONE);
        mSurfaces.get(index).setVisibility(View.GONE);
        mSurfaces.get(index).setImid("");
    }

    /**
     * A slot is free when its renderer's mImid field is empty; the first free slot in 0..2 wins.
     */
    private int getSurfaceEmptyIndexOfSurfaces() {
        for (int i = 0; i < mSurfaces.size(); i++) {
            if (TextUtils.isEmpty(mSurfaces.get(i).mImid)) {
                return i;
            }
        }

        return NO_SURFACE;
    }

    /**
     * Returns the first matching doctor's name, or "" for an empty or unknown id.
     */
    private String getNameByImid(String imid) {
        if (TextUtils.isEmpty(imid)) {
            return "";
        }

        for (int i = 0; i < mDoctors.size(); i++) {
            if (imid.equals(mDoctors.get(i).getImId())) {
                return mDoctors.get(i).getName();
            }
        }
        return "";
    }

    private int getSurfaceIndexOfSurfacesByImid(String imid) {

        if (TextUtils.isEmpty(imid)) {
            return NO_SURFACE;
        }
        for (int i = 0; i < mSurfaces.size(); i++) {
            if (imid.equals(mSurfaces.get(i).getImid())) {
                return i;
            }
        }

        return NO_SURFACE;
    }

    /**
     * With base width 120 px, a selected slot becomes 300 px wide (120 x 2.5); unselected goes
     * back to 120.
     */
    private void resizeSurface(int index, boolean front) {
        FrameLayout surfaceLayout = mFlSurfaces.get(index);

        ViewGroup.LayoutParams layoutParams = surfaceLayout.getLayoutParams();
        layoutParams.height = (int) (mSmallSurfaceHeight * (front ? 2.5 : 1));
        layoutParams.width = (int) (mSmallSurfaceWidth * (front ? 2.5 : 1));
        surfaceLayout.requestLayout();
    }

    /**
     * Both join reports send either the consultation id or the room code to the server and ignore
     * the response.
     */
    private void requesJoinConsultationSuccessByConsultationId(String consultationId) {
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", consultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/join_group_consultation"), map, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {

            }
        });
    }

    private void requesJoinConsultationSuccessByRoomNo(String roomId) {
        RequestParamsMap map = new RequestParamsMap();
        map.add("code", roomId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/join_group_consultation_other"), map, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {

            }
        });
    }

    /**
     * 判断屏幕宽高比是否大于 16:9 和 8:3
     */
    private void isWidthBigThan16_9And8_3() {
        int widthMultiple9 = mScreenWidth * 9;
        int widthMultipl1Value = mScreenHeight * 16;
        int difference1 = widthMultiple9 - widthMultipl1Value;
        int widthMultiple3 = mScreenWidth * 3;
        int widthMultipl2Value = mScreenHeight * 8;
        int difference2 = widthMultiple3 - widthMultipl2Value;
        mIsWidthBigThan16_9 = difference1 > 0;
        mIsWidthBigThan8_3 = difference2 > 0;
    }

    /**
     * The task's first run comes with no delay, and the same TimerTask cannot be scheduled twice,
     * so this must run at most once per screen instance.
     */
    private void startTimer() {
        mTimer = new Timer();
        mTimer.schedule(timerTask, 0, 1000);
        mTvDuration.setText("00:00");
    }

    /**
     * Counters move on the Timer thread and UI work runs through runOnUiThread. Each tick shows
     * the duration and sends a heartbeat when the seconds are a multiple of BEAT_PERIOD. When the
     * duration view is gone the timer cancels itself.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            mSecondsChatting++;
            final String time = StringUtil.getTimeBySecond(mSecondsChatting);
            mConnetedTimeOutCount++;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTvDuration != null) {
                        mTvDuration.setText(time);
                        if (mSecondsChatting % BEAT_PERIOD == 0) {
                            sendBeatMsg();
                        }
                        if (mNetworkAvailabel) {
                            if (mConnetedTimeOutCount > BEAT_TIMEOUT) {

                            }
                        }
                    } else {
                        mTimer.cancel();
                    }
                }
            });
        }
    };


    /**
     * When the IM status reports that login will not be retried, the call sound stops, RTC is left
     * and the screen finishes without the server leave request.
     */
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                hangup();
                toFinish();
            }
        }
    };

    /**
     * Shows the orange prompt for 4 s; a new prompt replaces the text and restarts the 4 s.
     */
    private void showToastTopOrange(String msg) {
        mHandler.removeMessages(KEY_TOAST_PROMPT_ORANGE_GONE);
        mTvToastPromptOrange.setVisibility(View.VISIBLE);
        mTvToastPromptOrange.setText(msg);
        mHandler.sendEmptyMessageDelayed(KEY_TOAST_PROMPT_ORANGE_GONE, 4000);
    }

    private void showToastTopRed(String msg) {
        mHandler.removeMessages(KEY_TOAST_PROMPT_RED_GONE);
        mTvToastPromptRed.setVisibility(View.VISIBLE);
        mTvToastPromptRed.setText(msg);
        mHandler.sendEmptyMessageDelayed(KEY_TOAST_PROMPT_RED_GONE, 4000);
    }

    /**
     * The persistent red prompt has no timeout; the connectivity receiver hides it once the
     * network is back.
     */
    private void showToastTopAllTheTime(String msg) {
        mTvToastPromptRedAllTheTime.setVisibility(View.VISIBLE);
        mTvToastPromptRedAllTheTime.setText(msg);
    }

    private void hideToastTopWhichWhichAllTheTime() {
        mTvToastPromptRedAllTheTime.setVisibility(View.GONE);
    }

    /**
     * Every exit path ends here: it reports state "2" to the server and finishes, and onDestroy
     * does the rest of the teardown.
     */
    private void toFinish() {
        setDoctorState("2");
        finish();
    }

    /**
     * On each connectivity change it sets mNetworkAvailabel. Up shows the grade-1 icon and hides
     * the persistent prompt; down shows the grade-4 icon and the persistent network error prompt.
     * onDestroy unregisters it.
     */
    private void registerNetWorkReceiver() {
        //动态注册网络变化广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(final Context context, Intent intent) {
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isAvailable()) {
                        mNetworkAvailabel = true;
                        mIvNetworkQuality.setImageResource(R.drawable.network_grade_1);
                        hideToastTopWhichWhichAllTheTime();
                    } else {
                        mNetworkAvailabel = false;
                        mIvNetworkQuality.setImageResource(R.drawable.network_grade_4);
                        mIvNetworkQuality.setFitsSystemWindows(true);

                        showToastTopAllTheTime(KEY_PROMPT_NETWORK_ERROR);
                    }
                }
            }
        };
        registerReceiver(mBroadcastReceiver, filter);
    }

    //检查权限
    private void checkPermission() {
        AVChatManager.getInstance();
        List<String> requests = AVChatManager.checkPermission(this);
        if (requests.isEmpty()) { // 权限都已经有了
            onBasicPermissionSuccess();
        } else { // 请求权限
            String[] permissions = new String[requests.size()];
            for (int i = 0; i < requests.size(); i++) {
                permissions[i] = requests.get(i);
            }
            MPermission.with(this)
                    .setRequestCode(BASIC_PERMISSION_REQUEST_CODE)
                    .permissions(permissions)
                    .request();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    @OnMPermissionDenied(BASIC_PERMISSION_REQUEST_CODE)
    @OnMPermissionNeverAskAgain(BASIC_PERMISSION_REQUEST_CODE)
    public void onBasicPermissionFailed() {
        Toast.makeText(ConsultationCreateActivity.this, "音视频通话所需权限未全部授权，部分功能可能无法正常运行！", Toast.LENGTH_SHORT).show();
        onPermissionChecked();
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}
