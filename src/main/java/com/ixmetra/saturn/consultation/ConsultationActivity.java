/*
 * Runs a multi-party video consultation room. After a permission check it joins an AV chat room
 * through AVChatManager, then places accounts on one main surface and eight draggable, resizable
 * small windows. It exchanges JSON LvpMsgEntity custom notifications (via Gson) with the other
 * participants for joins, marks, freezes, sharing and camera control. Incoming messages go through
 * mObserverCustomNotification, RTC events through mStateObserver, and delayed work through
 * mHandler message codes plus a one-second timer that drives the duration, beats and reconnect
 * prompt. The main shared state is mAccountMain (who owns the main surface), the imid sets mImids,
 * mImidsAllIn and mImidsToShowSmall, and the two doctor lists behind the adapters. The call order
 * is init, checkPermission, startRtc, joinRoom2, onJoinedChannel and onJoinRoomSuccess (which
 * starts the timer); toFinish and hangup end the session, and onDestroy unregisters everything.
 */
package com.ixmetra.saturn.consultation;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.otaliastudios.cameraview.CameraView;
import com.tencent.smtt.sdk.WebView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import java.util.List;
import java.util.Timer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.OnClick;
import com.google.gson.Gson;
import com.ixmetra.saturn.activity.MapActivity;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.consultation.LvpMsg.AvPointBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgDoctorBean;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgEntity;
import com.ixmetra.saturn.consultation.LvpMsg.LvpMsgPointEntity;
import com.ixmetra.saturn.consultation.doodle.BaseAction;
import com.ixmetra.saturn.consultation.doodle.TextAction;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventConsultationActivity;
import com.ixmetra.saturn.eventbus.EventMapActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.ixmetra.saturn.util.NetworkUtils;
import com.ixmetra.saturn.util.ScreenUtils;
import com.ixmetra.saturn.util.StringUtil;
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
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.avchat.video.AVChatScreenCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.otaliastudios.cameraview.controls.Facing;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimerTask;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 会诊室
 */
public class ConsultationActivity extends BaseActivity {

    /**
     * Intent extra keys for launching this screen; startActivity, startActivityOnlyOne and init
     * write and read the same key text inline, so any change to a key must be made in those places
     * too.
     */
    private static final String KEY_PARAM_AMBULANCE_NAME = "PARAM_AMBULANCE_NAME";
    private static final String KEY_PARAM_MODE = "PARAM_MODE";
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";

    /**
     * Prompt templates in pairs, a first text and an _EN text; LanguageUtil.getStringByLanguage
     * picks one and String.format puts a doctor's display name into %s. The notification handlers
     * and toast calls pass the same text inline.
     */
    private static final String KEY_PROMPT_CHANGE_SCREEN = "%s进行了屏幕位置切换";
    private static final String KEY_PROMPT_CHANGE_SCREEN_EN = "%s changed the image position.";
    private static final String KEY_PROMPT_SHARE_TOP = "%s正在共享画面";
    private static final String KEY_PROMPT_SHARE_TOP_EN = "%s正在共享画面";
    private static final String KEY_PROMPT_OPEN_CAMERA_FAIL = "开启头像失败，会诊中最多同时开启8个头像";
    private static final String KEY_PROMPT_OPEN_CAMERA_FAIL_EN = "Failed to open the camera. Up to 8 cameras are allowed at the same time during the consultation";
    private static final String KEY_PROMPT_CAMERA_NOT_CLICKABLE = "初始化中，请稍等几秒钟";
    private static final String KEY_PROMPT_CAMERA_NOT_CLICKABLE_EN = "Initializing, please wait a moment...";
    private static final String KEY_PROMPT_CHANGE_SCREEN_WITHOUT_DOCTOR = "%s进行了屏幕位置切换";
    private static final String KEY_PROMPT_CHANGE_SCREEN_WITHOUT_DOCTOR_EN = "%s changed the image position.";

    /**
     * Join and leave prompts; the join text is shown from command 17 once mShowJoinRoomMsg is on,
     * the leave text from onUserLeaveOut while the network is up.
     */
    private static final String KEY_PROMPT_JOIN_ROOM = "%s加入会诊";
    private static final String KEY_PROMPT_JOIN_ROOM_EN = "%s joined the consultation.";
    private static final String KEY_PROMPT_LEAVE_ROOM = "%s退出会诊";
    private static final String KEY_PROMPT_LEAVE_ROOM_EN = "%s exited the consultation.";

    /**
     * Prompts for remote mark actions and freeze changes; the freeze text goes to the permanent
     * freeze banner, the others to the auto-hiding orange or red toast.
     */
    private static final String KEY_PROMPT_CLEAR = "%s清除了标记";
    private static final String KEY_PROMPT_CLEAR_EN = "%s cleared the marks";
    private static final String KEY_PROMPT_MARK = "%s做了标记";
    private static final String KEY_PROMPT_MARK_EN = "%s is marking.";
    private static final String KEY_PROMPT_FREEZE_MESSAGE = "当前画面已被%s冻结";
    private static final String KEY_PROMPT_FREEZE_MESSAGE_EN = "The screen is frozen by %s.";
    private static final String KEY_PROMPT_UNFREEZE_MESSAGE = "%s取消画面冻结";
    private static final String KEY_PROMPT_UNFREEZE_MESSAGE_EN = "The screen is unfrozen by %s";
    private static final String KEY_PROMPT_UNFREEZE_AUTO = "画面冻结已取消";
    private static final String KEY_PROMPT_UNFREEZE_AUTO_EN = "The screen is unfrozen";
    private static final String KEY_PROMPT_REVOKE_MESSAGE = "%s撤销了最近一次标记";
    private static final String KEY_PROMPT_REVOKE_MESSAGE_EN = "%s recalled the latest mark";
    private static final String KEY_PROMPT_WAITI_MAIN = "等待指导医生加入";
    private static final String KEY_PROMPT_WAITI_MAIN_EN = "Please wait for the instructing doctor";
    private static final String KEY_PROMPT_WAITI_MAIN_IMAGE = "暂无人共享画面";
    private static final String KEY_PROMPT_WAITI_MAIN_IMAGE_EN = "暂无人共享画面";

    /**
     * Network prompts: the reconnecting text is shown by the one-second timer when heartbeats
     * stop, the poor-network text by onNetworkQuality, and the no-connection text by the
     * connectivity receiver and onCameraOnOffClick.
     */
    private static final String KEY_PROMPT_SVP_NETWORK_ERROR = "发起方网络中断，正在重连……";
    private static final String KEY_PROMPT_SVP_NETWORK_ERROR_EN = "The network of MVP is interrupted and is reconnecting";
    private static final String KEY_PROMPT_NETWORK_BAD_PROMTP = "当前网络差，画面可能卡顿延迟";
    private static final String KEY_PROMPT_NETWORK_BAD_PROMTP_EN = "The current network connection is poor. The image may be delayed.";
    private static final String KEY_PROMPT_NETWORK_ERROR = "无网络连接，请检查网络";
    private static final String KEY_PROMPT_NETWORK_ERROR_EN = "Unable to connect to internet, please check your network";

    /**
     * End-of-consultation prompts chosen in onUserLeaveOut when the calling account leaves: the
     * first pair while the device still reports a network, the NO_NETWORK pair when it does not.
     */
    private static final String KEY_PROMPT_AMBULANCE_LEAVE = "发起方网络中断或设备异常，本次会诊结束";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_EN = "The organizer's network or the device is abnormal, the consultation is interrupted";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_NO_NETWORK = "网络异常，本次会诊结束";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_NO_NETWORK_EN = "The network connection is abnormal, the consulation is interrupted";

    private static final String KEY_PROMPT_AMBULANCE_LEAVE_AR = "发起方网络中断或设备异常，本次会诊结束";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_AR_EN = "The organizer's network or the device is abnormal, the consultation is interrupted";

    private static final String KEY_PROMPT_SVP_NETWORK_ERROR_AR = "发起方网络中断，正在重连……";
    private static final String KEY_PROMPT_SVP_NETWORK_ERROR_AR_EN = "The network of MVP is interrupted and is reconnecting";

    /**
     * Bundle key for the account that should receive this user's self-description; onUserJoinedin
     * stores the account under this text and handler code 1938 reads it back.
     */
    private static final String KEY_SEND_PATIENT_INFO_ACCOUNT = "SEND_PATIENT_INFO_ACCOUNT";
    private static final int NO_SURFACE = -1;
    /**
     * Message codes for mHandler; handleMessage switches on the same numbers: 1738 hides the
     * orange toast, 4196 hides the red toast, 502 sends a beat, 281 polls patient info, 4331 hangs
     * up and finishes, 996 turns on join prompts, 1938 sends own info, 8069 sets doctor state 4
     * and 7183 unlocks the camera button.
     */
    private static final int KEY_TOAST_PROMPT_ORANGE_GONE = 1738;
    private static final int KEY_TOAST_PROMPT_RED_GONE = 4196;
    private static final int KEY_BEAT = 502;
    private static final int KEY_PATIENT_INFO = 281;
    private static final int KEY_FINISH = 4331;
    private static final int KEY_SHOW_JOIN_ROOM_MSG = 996;
    private static final int KEY_SEND_PATIENT_INFO = 1938;
    private static final int KEY_SET_DOCTOR_STATE_CONSULTATING = 8069;
    /**
     * Heartbeat thresholds matching the literals in timerTask: a beat is sent when the elapsed
     * second count is a multiple of 5, and the reconnect banner shows once more than 8 ticks pass
     * without an incoming type 2, command 1 message. Example: a heartbeat at tick 20 resets the
     * count to 0, ticks 21 to 28 raise it to 8 with no banner, and tick 29 makes it 9 and shows
     * the banner.
     */
    private static final int BEAT_TIMEOUT = 8;
    private static final int BEAT_PERIOD = 5;

    // 选取影像图片请求码
    private static final int REQUEST_CODE_DICOM_PICK = 7627;
    //再次添加
    private static final int REQUEST_CODE_DICOM_PICK_AGAIN = 7527;
    private static final int KEY_SET_CAMERA_ENABLE = 7183;
    /**
     * Request codes: onActivityResult switches on 1261 for the screen-capture consent and on 7627
     * or 7527 for the image picker, where fl_share picks 7527 while already sharing and 7627
     * otherwise; 5120 tags the basic permission request in checkPermission and the MPermission
     * annotations.
     */
    private static final int CAPTURE_PERMISSION_REQUEST_CODE  = 1261;
    private static final int BASIC_PERMISSION_REQUEST_CODE  = 5120;


    /**
     * Press-and-hold pad for the main sender's camera; init gives each view
     * mCameraOnTouchListener, which sends a direction or zoom code on press and a stop code on
     * release.
     */
    @BindViews({R.id.camera_direction_top, R.id.camera_direction_left, R.id.camera_direction_bottom, R.id.camera_direction_right, R.id.camera_focus_add, R.id.camera_focus_reduce})
    //相机控制：上、左、下、右、放大、缩小
    List<View> mCameraControl;
    /**
     * Account whose video fills mSurfaceMain; an empty string means nobody. Beats and
     * camera-control messages go only to this account, and stopMainSurface and command 10 from the
     * main sender reset it to an empty string.
     */
    private String mAccountMain;//主界面显示的人
    /**
     * Own account, read once by getMineMsg during init, before any touch handler or RTC callback
     * compares against it.
     */
    private String mImidMine;
    /**
     * Account that announced itself with the caller marker in command 17. Its leaving ends the
     * consultation after five seconds, and call-transfer requests from the invite list are sent to
     * it.
     */
    private String mAccountCalling;
    /**
     * Ticks timerTask once per second; created by startTimer and cancelled in onDestroy or when
     * mTvDuration is null.
     */
    private Timer mTimer;//计时暂停
    /**
     * True when command 17 named the main account in normal mode but its RTC video had not yet
     * joined; onUserJoinedin renders the main surface when that account arrives and clears the
     * flag.
     */
    private boolean mMsgMainReceived;//收到链接会诊人的消息
    //连接状态超时（指:connected）、如果超过x个“connected”周期还没收到主屏的数据，自动取消闭麦
    private int mConnetedTimeOutCount;
    /**
     * Set when Build.PRODUCT contains HEGE; together with mIsNextClass it makes startRtc pass 0
     * instead of 1 as the capture orientation.
     */
    private boolean mIsHege560;

    /**
     * Container of the CameraView that shows the local camera while a screen share runs, because
     * the RTC capturer is then the screen capturer; it is dragged by mCameraViewOnTouchListener
     * and resized through mIvResizeCameraView.
     */
    @BindView(R.id.fl_cameraview)
    FrameLayout mFlCameraView;
    @BindView(R.id.camera)
    CameraView mCamera;
    //屏幕宽度
    private int mScreenWidth;// 屏幕宽
    /**
     * Screen size in pixels from init; the drag listeners clamp margins against it so a window
     * stays fully on screen.
     */
    private int mScreenHeight;// 屏幕高
    /**
     * Main renderer, centered with WRAP_CONTENT in init. Its SurfaceHolder size changes drive
     * reSetDoodleView so the mark overlay covers exactly the video area.
     */
    @BindView(R.id.surface_main)
    AVChatSurfaceViewRendererMine mSurfaceMain;
    /**
     * Visible only when PreferencesWrapper.getIsShowLogo returns 1.
     */
    @BindView(R.id.iv_logo_jincheng)
    View mIvLogoJincheng;
    /**
     * Restore bars, one per small window; visible only while that window is maximized, and a click
     * calls setSurfaceMax(index, false).
     */
    @BindViews({R.id.ll_back1, R.id.ll_back2, R.id.ll_back3, R.id.ll_back4, R.id.ll_back5, R.id.ll_back6, R.id.ll_back7, R.id.ll_back8})
    List<View> mLlBacks;
    /**
     * Eight small renderers. A renderer with an empty imid is a free slot, and
     * getSurfaceEmptyIndexOfSurfaces takes the lowest free index. Index i here and in mFlSurfaces,
     * mTvNames, mIvResizes, mIvSurfaceCloses, mIvSurfaceMaxs and mLlBacks refers to the same
     * window, so the lists must keep the same order.
     */
    @BindViews({R.id.surface1, R.id.surface2, R.id.surface3, R.id.surface4, R.id.surface5, R.id.surface6, R.id.surface7, R.id.surface8})
    List<AVChatTextureViewRendererMine> mSurfaces;
    //头像名字
    @BindViews({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3, R.id.tv_name4, R.id.tv_name5, R.id.tv_name6, R.id.tv_name7, R.id.tv_name8})
    List<TextView> mTvNames;
    /**
     * Corner handles; mIvResizeOnTouchListener finds its window by the handle's index in this
     * list.
     */
    @BindViews({R.id.iv_resize1, R.id.iv_resize2, R.id.iv_resize3, R.id.iv_resize4, R.id.iv_resize5, R.id.iv_resize6, R.id.iv_resize7, R.id.iv_resize8})
    List<View> mIvResizes;
    /**
     * The frame that is moved, resized and maximized for each small window; init records each
     * one's starting margins so hideSmallSurfaceByImid can put a freed slot back in place.
     */
    @BindViews({R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3, R.id.fl_surface4, R.id.fl_surface5, R.id.fl_surface6, R.id.fl_surface7, R.id.fl_surface8})
    //用于大小屏切换的帧布局
    List<FrameLayout> mFlSurfaces;
    /**
     * Close buttons: hide the window and detach its video, but keep the imid so the slot stays
     * assigned and can be shown again from the eye icon.
     */
    @BindViews({R.id.iv_surface_close1, R.id.iv_surface_close2, R.id.iv_surface_close3, R.id.iv_surface_close4, R.id.iv_surface_close5, R.id.iv_surface_close6, R.id.iv_surface_close7, R.id.iv_surface_close8})
    List<View> mIvSurfaceCloses;
    /**
     * Maximize buttons: call setSurfaceMax(index, true) to stretch the window over fl_main.
     */
    @BindViews({R.id.iv_surface_max1, R.id.iv_surface_max2, R.id.iv_surface_max3, R.id.iv_surface_max4, R.id.iv_surface_max5, R.id.iv_surface_max6, R.id.iv_surface_max7, R.id.iv_surface_max8})
    List<View> mIvSurfaceMaxs;
    //会诊角色
    private int mMode;//会议模式：普通会诊模式，影像会诊模式
    public static final String KEY_PARAM_DOCTORS = "DOCTORS";
    public static final String KEY_PARAM_ROOM_ID = "roomid";

    /**
     * Name used for the map screen; command 17 replaces it with the caller's name in normal mode
     * or the image host's name in image mode.
     */
    private String mAmbulanceName;

    @BindView(R.id.rv_members)
    RecyclerView mRvMembers;
    @BindView(R.id.rv_members_not_in)
    RecyclerView mRvMembersNotIn;
    /**
     * Overlay for marks on top of the main video; it accepts drawing only while the palette is
     * open, and its strokes travel as command 3 messages.
     */
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    @BindView(R.id.fl_main)
    FrameLayout mFlMain;

    /**
     * Corner handle of the floating CameraView, driven by mIvResizeCameraViewOnTouchListener.
     */
    @BindView(R.id.iv_resize_cameraview)
    View mIvResizeCameraView;
    /**
     * Together with the Y value above, this touch start is subtracted from later raw positions to
     * get how far the resize handle was dragged.
     */
    // 进入缩放小窗口状态 时触屏矩阵点与屏幕的距离
    private float mRawYResizeEventActionDown;//触摸起点在Y轴的值
    // 进入缩放小窗口状态 时触屏矩阵点与屏幕的距离
    private float mRawXResizeEventActionDown;//触摸起点在X轴的值
    /**
     * Consultation id from the launch extra, 0 when absent; a nonzero id in command 17 replaces
     * it. While it is 0, onJoinRoomSuccess registers by room number and command 5 is ignored.
     */
    private int mConsultationId;
    private String mNameMine;
    /**
     * URL loaded in mWebView during a share; getPatientInfo sets it from the patient record and
     * the picker results replace it.
     */
    private String mDicomUrl;
    /**
     * File id of the chosen image, passed to DicomPickDialogActivity on the next share click.
     */
    private String mDicomId;
    /**
     * Image list from the caller's command 17, replaced unless is_dated is true; fl_share passes a
     * copy of it to the picker.
     */
    private List<DicomBean> mDicomList;
    /**
     * False for the first three seconds after init, until handler code 7183 runs;
     * onCameraOnOffClick shows a wait prompt while it is false.
     */
    private boolean mCameraCliable;

    @BindView(R.id.ll_members)
    View mLlMembers;
    @BindView(R.id.fl_members)
    View mFlMembers;
    @BindView(R.id.tv_members_none)
    TextView mTvMembersNone;
    /**
     * Palette dialogs are created on first use and reused, so their listeners keep updating the
     * same icon views and overlay.
     */
    private PaletteShapePickDialogNew mPaletteShapePickDialog;
    private PaletteColorPickDialogNew mPaletteColorPickDialog;
    /**
     * Consent result from the MediaProjection request; startVideoCapturer(false) builds the screen
     * capturer from it, so it must be set before that call.
     */
    private Intent mShareScreenIntent;
    /**
     * Camera capturer created in startRtc and reused by startVideoCapturer(true);
     * fl_camera_exchange calls switchCamera on it when not sharing.
     */
    private AVChatCameraCapturer mAvChatCameraCapturer;
    /**
     * Connectivity receiver registered in init and unregistered in onDestroy when not null.
     */
    private BroadcastReceiver mBroadcastReceiver;
    /**
     * Created once in onResume; it only shows a prompt on the home key and is stopped in
     * onDestroy.
     */
    private HomeListener mHomeListener;
    /**
     * Stays false until two seconds after joining (code 996), so the command 17 replies from
     * people already in the room show no join prompts.
     */
    private boolean mShowJoinRoomMsg;
    /**
     * Number of videos the caller reports; 1 at init, updated by commands 17 and 24. At 1 or less,
     * taps on the main video send nothing and position-change prompts are skipped; above 1 the
     * permanent prompt is shown.
     */
    private int mVideoNum;
    /**
     * Set by hangup after it leaves the room and disables RTC; later hangup calls return at once.
     */
    private boolean mDestroyRTC;

    /**
     * Line under the main video naming who is sharing; setShareNamePrompt fills and shows or hides
     * it.
     */
    @BindView(R.id.tv_name_main)
    TextView mTvNameMain;
    @BindView(R.id.tv_in)
    TextView mTvIn;
    @BindView(R.id.tv_not_in)
    TextView mTvNotIn;

    //控制台
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    /**
     * Selected state means the local camera is on; sendMyInfoTo, onCameraOnOffClick,
     * stopShareScreen and the capture-consent result all read it.
     */
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    /**
     * Its selected state is the sharing flag read by isSharing and written by refreshShareUI.
     */
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_room_id)
    TextView mTvRoomId;
    @BindView(R.id.tv_members)
    TextView mTvMembers;
    /**
     * Text and icon switch to stop-sharing while sharing; a click then stops the share instead of
     * asking to leave.
     */
    @BindView(R.id.tv_exit)
    TextView mTvExit;

    //左侧面板
    @BindView(R.id.fl_share)
    View mFlShare;
    @BindView(R.id.fl_mark)
    View mFlMark;
    @BindView(R.id.fl_map)
    View mFlMap;
    @BindView(R.id.fl_webview)
    View mFlWebView;
    @BindView(R.id.tv_prompt_wait_main)
    TextView mTvPromptWaitMain;
    @BindView(R.id.webview_progress)
    ProgressBar mWebviewProgress;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Seconds since the timer started, incremented on the Timer thread and formatted for
     * mTvDuration.
     */
    private int mSecondsChatting;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    /**
     * Icon switched between two grades by the connectivity receiver.
     */
    @BindView(R.id.iv_network_quality)
    ImageView mIvNetworkQuality;
    //应急提醒，不用自动消失
    @BindView(R.id.tv_toast_prompt_red_all_the_time)
    TextView mTvToastPromptRedAllTheTime;
    /**
     * Reconnect banner shown by timerTask while heartbeats are missing and hidden once the count
     * is 8 or less again.
     */
    @BindView(R.id.tv_toast_prompt_orange_all_the_time)
    TextView mTvToastPromptOrangeAllTheTime;
    /**
     * Freeze banner; it stays until an incoming unfreeze, the freezing account leaving, or a
     * successful own unfreeze message.
     */
    @BindView(R.id.tv_toast_freeze_all_the_time)
    TextView mTvToastFreezeAllTheTime;

    /**
     * Red toast, hidden by code 4196 four seconds after the latest showToastTopRed.
     */
    @BindView(R.id.tv_toast_prompt_red)
    TextView mTvToastPromptRed;
    /**
     * Orange toast, hidden by code 1738 four seconds after the latest showToastTopOrange.
     */
    @BindView(R.id.tv_toast_prompt_orange)
    TextView mTvToastPromptOrange;
    /**
     * Raised again after any window is brought to front so the toasts stay above the small videos.
     */
    @BindView(R.id.ll_toast_prompt)
    View mLlToastPrompt;

    @BindView(R.id.ll_toast_prompt_always_top)
    View mLlToastPromptAlwaysTop;

    /**
     * Direction and zoom pad for the main sender's camera, opened and closed by fl_camera_control
     * and iv_camera_close.
     */
    @BindView(R.id.rl_camera_control)
    View mRlCameraControl;
    //音视频控制通知
    private Observer<AVChatControlEvent> mNotificationObserver;
    private boolean mNetWorkBadPrevious;
    //网络状态回调
    //所有状态监听
    private AVChatStateObserver mStateObserver;
    /**
     * Account that froze the picture, an empty string when none; onUserLeaveOut lifts the freeze
     * locally when that account leaves.
     */
    private String mImidFreeze; //当前画面被冻结的用户imid
    /**
     * Room id from the launch intent, used to join and leave the RTC room and shown as the
     * consultation number.
     */
    private String mRoomId;//房间号
    private String mAvatarMine;
    /**
     * Selected means audio muted; both the volume button and the loudspeaker button write this
     * state.
     */
    @BindView(R.id.tv_volume_opened_closed)
    TextView mTvVolumeOpenedClosed;
    /**
     * Results of isWidthBigThan16_9And8_3, computed in init from the screen width and
     * mFlSurfadeMainHeight.
     */
    private boolean mIsWidthBigThan8_3;
    private boolean mIsWidthBigThan16_9;
    /**
     * Minimum size during resizing and the size a freed window is reset to, both read from
     * dimension resources in init.
     */
    private int mSmallSurfaceHeight;// 小视图默认分辩率高
    private int mSmallSurfaceWidth;// 小视图默认分辩率宽
    /**
     * Read by setPanelBringToFrontWhileSmallSurfaceNotMax. It is assigned last in setSurfaceMax,
     * after the layout changes.
     */
    //小窗口可以放大
    private boolean mSmallSurfaceMax;// 当前渲染界面是否全屏监控
    @BindView(R.id.rl_toast_prompt_forever_with_close)
    View mRlToastPromptForeverWithClose; //应急提醒，不用自动消失
    @BindView(R.id.tv_patient_info)
    TextView mTvPatientInfo;
    @BindView(R.id.tv_patient_record)
    TextView mTvPatientRecord;
    @BindView(R.id.tv_video_freeze)
    TextView mTvVideoFreeze;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_camera_exchange)
    TextView mTvCameraExchange;
    @BindView(R.id.tv_camera_control)
    TextView mTvCameraControl;

    @BindView(R.id.rl_content)
    View surfaceLayout;
    @BindView(R.id.fl_camera)
    View mFlCamera;
    @BindView(R.id.fl_camera_exchange)
    View mFlCameraExchange;
    @BindView(R.id.fl_camera_control)
    View mFlCameraControl;
    @BindView(R.id.ll_video_palette_shape_select)
    View mLlVideoPaletteShapeSelect;
    @BindView(R.id.iv_video_palette_shape_select)
    ImageView mIvVideoPaletteShapeSelect;
    @BindView(R.id.iv_video_palette_color_select)
    ImageView mIvVideoPaletteColorSelect;
    @BindView(R.id.ll_palette_set)
    View mLlPaletteSet;
    @BindView(R.id.ll_setting)
    View mLlSetting;
    @BindView(R.id.ll_patient_info)
    View mLlPatientInfo;
    @BindView(R.id.ll_video_palette_word)
    View mLlVideoPaletteWord;
    @BindView(R.id.ll_video_freeze)
    View mLlVideoFreeze;
    /**
     * Whether the permanent prompt should be showing; setSurfaceMax hides it while a window is
     * maximized and shows it again on restore only when this is true, and closing the prompt
     * clears it.
     */
    private boolean mRlToastPromptForeverWithCloseVisibleOrigin;
    @BindView(R.id.ll_setting_expend)
    View mLlSettingExpend;
    private String mHospital;//医院
    private String mProfessional;//专业
    private String mHospital_en;//医院（英文）
    /**
     * While true, the main video's touch handler returns false at once and sends no tap or swap.
     */
    private boolean mSurfaceMainNotHandleTouch;
    /**
     * Touch-down point inside mSurfaceMain, compared with the ACTION_UP point to tell a tap from a
     * swipe.
     */
    private float mSurfaceMainTouchStartX;
    private float mSurfaceMainTouchStartY;
    @BindView(R.id.iv_video_freeze)
    View mIvVideoFreeze;
    /**
     * Chat id from joinRoom2's success callback, used by sendControlCommand when local video is
     * turned off or on.
     */
    private  long chatId;
    /**
     * True when Build.PRODUCT contains nextclass or Build.BRAND contains YL; it changes the
     * capture orientation and keeps the camera-switch button hidden.
     */
    private boolean mIsNextClass;
    /**
     * Set from the caller's command 17 as the inverse of is_amb; when true the freeze and text
     * tools are hidden and releases on the main video send nothing.
     */
    private boolean mIsNotAmbulance; //非急救模式
    /**
     * True only when Build.PRODUCT equals rk3288_box; startRtc then turns on the frame filter that
     * rotates each captured frame.
     */
    private boolean mIsGlasses;
    /**
     * Toggled on device event 1110; chooses 270 instead of 90 degrees in the frame filter.
     */
    private boolean mIsCameraBack;

    private int mXDistanceOnTouchDown;// 进入移动状态时，手指相对于view左边缘的距离
    private int mYDistanceOnTouchDown;// 进入移动状态时，手指相对于view上边缘的距离

    private int mWidthFlResize;// 进入缩放小窗口状态 时的原始宽度
    private int mHeightFlResize;// 进入缩放小窗口状态 时的原始高度
    /**
     * Starting margins of each small window, recorded in init after slots 5 to 8 were moved to the
     * bottom row; hideSmallSurfaceByImid puts a freed slot back at its pair, and setFlSurfaceTop
     * parks the own window relative to slot 1's pair.
     */
    private int mFlSurface1LeftMarginOrigin;
    private int mFlSurface1TopMarginOrigin;
    private int mFlSurface2LeftMarginOrigin;
    private int mFlSurface2TopMarginOrigin;
    private int mFlSurface3LeftMarginOrigin;
    private int mFlSurface3TopMarginOrigin;
    private int mFlSurface4LeftMarginOrigin;
    private int mFlSurface4TopMarginOrigin;
    private int mFlSurface5LeftMarginOrigin;
    private int mFlSurface5TopMarginOrigin;
    private int mFlSurface6LeftMarginOrigin;
    private int mFlSurface6TopMarginOrigin;
    private int mFlSurface7LeftMarginOrigin;
    private int mFlSurface7TopMarginOrigin;
    private int mFlSurface8LeftMarginOrigin;
    private int mFlSurface8TopMarginOrigin;
    /**
     * Screen height minus 63 dp; the height used for the aspect checks in
     * isWidthBigThan16_9And8_3.
     */
    private int mFlSurfadeMainHeight;
    /**
     * Size of the main render surface from surfaceChanged, used to turn touch points into 0 to 1
     * fractions before sending. Both are 0 until the first surfaceChanged, and float division by 0
     * gives Infinity or NaN instead of throwing.
     */
    private int mDoodleHeight;
    private int mDoodleWidth;
    /**
     * Patient record from getPatientInfo; tv_patient_record opens the record page only when it
     * holds an appointment id.
     */
    private PatientInfoBean mInfo;
    private CommonAdapter<ConsultationDoctor> mAdapter;//会诊中
    private CommonAdapter<ConsultationDoctor> mAdapterNotIn;//未在会诊中
    private boolean mNetworkBadPrompt = true;
    /**
     * Updated by the connectivity receiver; false blocks the camera button and the leave and
     * poor-network prompts, and stops the timer from managing the reconnect banner.
     */
    private boolean mNetworkAvailabel = true;//网络是否可用
    /**
     * Sent as the color of every point message and applied to the overlay's paint.
     */
    private String mPaletteColor = "#ffffff";//画笔颜色
    // 列表
    private List<String> mAccounts = new ArrayList<>();
    /**
     * Doctors in the room. The own entry is inserted at 0 on join success, the caller at 0 when
     * its command 17 arrives, and others are appended; the camera flags here drive the eye icons
     * in mAdapter.
     */
    private List<ConsultationDoctor> mDoctors = new ArrayList<>();
    /**
     * Rebuilt from the server each time the not-in tab opens; timerTask counts calling seconds for
     * entries in state 0.
     */
    private List<ConsultationDoctor> mDoctorsNotIn = new ArrayList<>(); //被邀请方
    /**
     * The own imid is added by getMineMsg, and the main account is removed once it is rendered on
     * mSurfaceMain; showImidToSmallSurface only renders accounts still in this set.
     */
    private Set<String> mImids = new HashSet<>();//远端通话者的的imid
    /**
     * getDoctorsAll leaves anyone in this set out of the invite list.
     */
    private Set<String> mImidsAllIn = new HashSet<>(); //包括已进入，未进入和自己的所有imid
    /**
     * onUserJoinedin shows and removes an entry when its RTC join arrives, and onUserLeaveOut
     * drops it.
     */
    private Set<String> mImidsToShowSmall = new HashSet<>();//需要显示到小屏幕的imids
    private Set<String> mImidsToShared = new HashSet<>();

    //<editor-fold desc="cameraview">

    /**
     * 按下发送摄像头方向或焦距控制，抬起发送停止
     */
    private View.OnTouchListener mCameraOnTouchListener = new View.OnTouchListener() {

        // Codes sent by sendCameraControl: top 0, bottom 1, left 2, right 3, focus reduce 4, focus
        // add 5, and ACTION_UP sends 6 to stop. Returning false leaves the event to the view's own
        // handling as well.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    switch (v.getId()) {
                        case R.id.camera_direction_top:
                            sendCameraControl(0);
                            break;
                        case R.id.camera_direction_left:
                            sendCameraControl(2);
                            break;
                        case R.id.camera_direction_bottom:
                            sendCameraControl(1);
                            break;
                        case R.id.camera_direction_right:
                            sendCameraControl(3);
                            break;
                        case R.id.camera_focus_reduce:
                            sendCameraControl(4);
                            break;
                        case R.id.camera_focus_add:
                            sendCameraControl(5);
                            break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    sendCameraControl(6);
                    break;
                default:
                    break;
            }
            return false;
        }

    };

    //</editor-fold>

    //<editor-fold desc="surface">

    /**
     * 点击上升和移动
     */
    private View.OnTouchListener mSurfaceTopOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // indexOf gives -1 for a view not in the list; Math.max clamps that to slot 0.
            int index = Math.max(0, mFlSurfaces.indexOf(v));
            final FrameLayout flSurface = (FrameLayout) v;
            AVChatTextureViewRendererMine textureViewRenderer = mSurfaces.get(index);

            // A maximized window does not move; the touch is consumed so it does not reach the
            // views below.
            if (textureViewRenderer.isMax()) {
                setFlSurfaceTop(flSurface, false);
                return true;
            }

            // Raw screen coordinates keep the math independent of the window moving under the
            // finger.
            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指压下屏幕
                    int[] location = new int[2];
                    flSurface.getLocationOnScreen(location);
                    // Offset of the finger inside the window, kept so the window's corner does not
                    // jump to the finger on the first move.
                    mXDistanceOnTouchDown = X - location[0];
                    mYDistanceOnTouchDown = Y - location[1];
                    setFlSurfaceTop(flSurface, false);

                    // 全屏时自己的画面置于最上层
                    if (mSmallSurfaceMax && mImidMine.equals(textureViewRenderer.getImid())) {
                        flSurface.bringToFront();
                        mLlToastPrompt.bringToFront();
                    }
                    break;
                case MotionEvent.ACTION_MOVE: // 手指在屏幕上移动 移动时会多次触发
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flSurface.getLayoutParams();
                    // Clamp example: screen width 1920 and window width 320 keep leftMargin in 0
                    // to 1600; a finger at x 1900 with offset 50 gives 1850, which becomes 1600.
                    // minX holds that upper limit.
                    int leftMargin = X - mXDistanceOnTouchDown;
                    if (leftMargin < 0) {
                        leftMargin = 0;
                    } else {
                        int minX = mScreenWidth - flSurface.getWidth();
                        if (leftMargin > minX)
                            leftMargin = minX;
                    }
                    // Same clamp vertically against mScreenHeight so the window stays fully
                    // visible.
                    int topMargin = Y - mYDistanceOnTouchDown;
                    if (topMargin < 0) {
                        topMargin = 0;
                    } else {
                        int minY = mScreenHeight - flSurface.getHeight();
                        if (topMargin > minY)
                            topMargin = minY;
                    }
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.topMargin = topMargin;
                    flSurface.requestLayout();
                    break;
            }
            // Returning true keeps the MOVE and UP events of this gesture coming to this listener.
            return true;
        }
    };

    /**
     * 只能点击上移，放大缩小不改变位置
     */
    private View.OnTouchListener mIvResizeOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Guard for an empty binding list before the index lookup.
            if (mIvResizes == null || mIvResizes.size() == 0) {
                return true;
            }
            // 获取当前是哪个surface，找不到时取第一个
            int i = 0;
            for (; i < mIvResizes.size(); i++) {
                if (v == mIvResizes.get(i))
                    break;
            }
            // A view that is not one of the handles falls back to slot 0.
            int index = i < mIvResizes.size() ? i : 0;
            FrameLayout flSurface2 = mFlSurfaces.get(index);
            int mode = event.getAction();
            switch (mode) {
                case MotionEvent.ACTION_DOWN:
                    // Start size and touch point, read by every following MOVE of this gesture.
                    mWidthFlResize = flSurface2.getWidth();
                    mHeightFlResize = flSurface2.getHeight();
                    mRawXResizeEventActionDown = event.getRawX();
                    mRawYResizeEventActionDown = event.getRawY();
                    setFlSurfaceTop(flSurface2, false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = event.getRawX();
                    float deltaX = rawX - mRawXResizeEventActionDown;// 移动距离x
                    float rawY = event.getRawY();
                    float deltaY = rawY - mRawYResizeEventActionDown;// 移动距离y
                    // New size is the start size plus the drag distance, so dragging up or left
                    // shrinks the window.
                    int newWidth = (int) (mWidthFlResize + deltaX);
                    int newHeight = (int) (mHeightFlResize + deltaY);

                    // A size below the default small window is ignored and the previous size
                    // stays.
                    if (newWidth < mSmallSurfaceWidth || newHeight < mSmallSurfaceHeight)
                        break;
                    // Fits to 16:9 by shrinking the longer side, with integer division. Example:
                    // 500 by 250 gives 4500 > 4000, so width becomes 250*16/9 = 444; 400 by 300
                    // gives 3600 < 4800, so height becomes 400*9/16 = 225.
                    if (newWidth * 9 > newHeight * 16)
                        newWidth = newHeight * 16 / 9;
                    else
                        newHeight = newWidth * 9 / 16;

                    ViewGroup.LayoutParams layoutParams2 = flSurface2.getLayoutParams();
                    layoutParams2.width = newWidth;
                    layoutParams2.height = newHeight;
                    flSurface2.setLayoutParams(layoutParams2);
                    Log.d(TAG, "onTouch: v.getX()=" + v.getX() + ",getY=" + v.getY() + ",getLeft=" + v.getLeft() + ",getTop=" + v.getTop() +
                            ",getTop=" + event.getX() + ",getTop=" + v.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    break;

                default:
                    break;
            }
            return true;
        }
    };

    //</editor-fold>

    private View.OnTouchListener mCameraViewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Same drag math as the small windows, applied to the floating CameraView, which is
            // raised on every touch-down even while a window is maximized.
            FrameLayout flSurface = mFlCameraView;

            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指压下屏幕
                    int[] location = new int[2];
                    flSurface.getLocationOnScreen(location);
                    mXDistanceOnTouchDown = X - location[0];
                    mYDistanceOnTouchDown = Y - location[1];

                    flSurface.bringToFront();
                    mLlToastPrompt.bringToFront();
                    break;
                case MotionEvent.ACTION_MOVE: // 手指在屏幕上移动 移动时会多次触发
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flSurface.getLayoutParams();
                    int leftMargin = X - mXDistanceOnTouchDown;
                    if (leftMargin < 0) {
                        leftMargin = 0;
                    } else {
                        int minX = mScreenWidth - flSurface.getWidth();
                        if (leftMargin > minX)
                            leftMargin = minX;
                    }
                    int topMargin = Y - mYDistanceOnTouchDown;
                    if (topMargin < 0) {
                        topMargin = 0;
                    } else {
                        int minY = mScreenHeight - flSurface.getHeight();
                        if (topMargin > minY)
                            topMargin = minY;
                    }
                    layoutParams.leftMargin = leftMargin;
                    layoutParams.topMargin = topMargin;
                    flSurface.requestLayout();
                    break;
            }
            return true;
        }

    };

    private View.OnTouchListener mIvResizeCameraViewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Same resize rules as mIvResizeOnTouchListener, minimum size and 16:9, applied to the
            // CameraView container.
            FrameLayout flSurface = mFlCameraView;
            int mode = event.getAction();
            switch (mode) {
                case MotionEvent.ACTION_DOWN:
                    mWidthFlResize = flSurface.getWidth();
                    mHeightFlResize = flSurface.getHeight();
                    mRawXResizeEventActionDown = event.getRawX();
                    mRawYResizeEventActionDown = event.getRawY();
                    setFlSurfaceTop(flSurface, false);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = event.getRawX();
                    float deltaX = rawX - mRawXResizeEventActionDown;// 移动距离x
                    float rawY = event.getRawY();
                    float deltaY = rawY - mRawYResizeEventActionDown;// 移动距离y
                    int newWidth = (int) (mWidthFlResize + deltaX);
                    int newHeight = (int) (mHeightFlResize + deltaY);

                    if (newWidth < mSmallSurfaceWidth || newHeight < mSmallSurfaceHeight)
                        break;
                    if (newWidth * 9 > newHeight * 16)
                        newWidth = newHeight * 16 / 9;
                    else
                        newHeight = newWidth * 9 / 16;

                    ViewGroup.LayoutParams layoutParams = flSurface.getLayoutParams();
                    layoutParams.width = newWidth;
                    layoutParams.height = newHeight;
                    flSurface.setLayoutParams(layoutParams);
                    Log.d(TAG, "onTouch: v.getX()=" + v.getX() + ",getY=" + v.getY() + ",getLeft=" + v.getLeft() + ",getTop=" + v.getTop() +
                            ",getTop=" + event.getX() + ",getTop=" + v.getY());
                    break;
                case MotionEvent.ACTION_UP:
                    break;

                default:
                    break;
            }
            return true;
        }
    };

    /**
     * Builds the launch intent; init reads roomid, PARAM_CONSULTATION_ID (default 0) and
     * PARAM_MODE (default 0).
     */
    public static void startActivity(Context context, String roomid, int mConsultationId, String mAmbulanceName, int mode) {
        Intent intent = new Intent(context, ConsultationActivity.class);
        intent.putExtra("roomid", roomid);
        intent.putExtra("PARAM_CONSULTATION_ID", mConsultationId);
        intent.putExtra("PARAM_AMBULANCE_NAME", mAmbulanceName);
        intent.putExtra("PARAM_MODE", mode);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity, but does nothing while TeamAVChatProfile reports a chat in progress;
     * this screen sets that flag in onResume and clears it in onDestroy.
     */
    public static void startActivityOnlyOne(Context context, String roomid, int mConsultationId, String mAmbulanceName, int mode) {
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
        // Registered in init and unregistered in onDestroy. Each message is a JSON LvpMsgEntity
        // whose cmd picks the branch below and whose data carries that branch's fields; commands
        // with no branch have no effect beyond the heartbeat check.
        @Override
        public void onEvent(CustomNotification customNotification) {
            String fromAccount = customNotification.getFromAccount();
            String content = customNotification.getContent();

            /*
             * 解析消息内容
             */
            Log.d(TAG, "CustomNotification content=" + content);
            // A parse failure shows the exception text and leaves msg null, which then shows the
            // generic error and stops.
            LvpMsgEntity msg = null;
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

            // Command 17 is a participant's self-description, the same message sendMyInfoTo sends.
            // A null data ends handling before the doctor lists change.
            if (commandForward == 17) {
                if (data == null) return;

                // Suppressed during the first two seconds after joining; see mShowJoinRoomMsg.
                if (mShowJoinRoomMsg) {
                    showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s加入会诊", "%s joined the consultation."), data.getNameByLanguage(ConsultationActivity.this)));
                }

                consultationId = data.getConsultation_id();
                if (consultationId != 0) {
                    mConsultationId = consultationId;
                }

                String name = data.getName();
                boolean isFound = false;

                // Only a sender whose professional equals the caller marker is treated as the
                // caller; sendCallingMsg sets that same marker.
                if (!TextUtils.isEmpty(name) && "发起方".equals(data.getProfessional())) {
                    isFound = true;
                    mAccountCalling = fromAccount;
                    // Normal mode: the caller's video goes on the main surface. If its RTC join
                    // already arrived (it is in mImids), it is rendered now and taken out of
                    // mImids so it cannot also take a small window; otherwise mMsgMainReceived
                    // defers the render to onUserJoinedin.
                    if (isModeConsultationNormal()) {
                        mMsgMainReceived = true;
                        mAmbulanceName = name;
                        mAccountMain = fromAccount;
                        if (mImids.contains(mAccountMain)) {
                            showImidToSurface(mAccountMain, mSurfaceMain);
                            mMsgMainReceived = false;
                            mImids.remove(mAccountMain);
                        }
                    } else {
                        // Image mode: the caller reports the current image host. If another
                        // account hosts, the share button's click handler runs first when this
                        // device is sharing, then the host's video takes the main surface and the
                        // wait prompt hides.
                        boolean isDated = data.isIs_dated();
                        if (!isDated) {
                            mDicomList = data.getDicom_list();
                        }
                        DicomBean dicom = data.getDicom();
                        String host = dicom == null ? null : dicom.getHost();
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

                    // Beat at once now that the caller may have become mAccountMain.
                    sendBeatMsg();
                    mIsNotAmbulance = !data.isIs_amb();
                    mLlVideoFreeze.setVisibility(mIsNotAmbulance ? View.GONE : View.VISIBLE);
                    mLlVideoPaletteWord.setVisibility(mIsNotAmbulance ? View.GONE : View.VISIBLE);

                    // Camera control appears only when the caller reports a connected camera, and
                    // the image-mode check below hides it again.
                    mFlCameraControl.setVisibility(data.isCam_connected() ? View.VISIBLE : View.GONE);
                    mVideoNum = data.getVideo_num();
                    // The permanent prompt shows only when the caller reports more than one video;
                    // the origin flag keeps that for setSurfaceMax.
                    mRlToastPromptForeverWithClose.setVisibility(mVideoNum > 1 ? View.VISIBLE : View.GONE);
                    mRlToastPromptForeverWithCloseVisibleOrigin = mVideoNum > 1;

                    if (isModeConsultationImage()) {
                        mFlCameraControl.setVisibility(View.GONE);
                    }

                    // Joining while the picture is already frozen: show the banner, set the freeze
                    // UI and run the mark button's handler, which toggles the palette.
                    if (data.isCam_frozen()) {
                        // 如果加入前已经冻结
                        String nameMVP1 = data.getFrozen_byByLanguage(ConsultationActivity.this);
                        mImidFreeze = data.getFrozen_by_id();
                        showToastTopFreeze(nameMVP1);
                        setFreezeUI(true);
                        mFlMark.callOnClick();
                    }
                }

                // Each account enters the in-room list once; the caller goes to position 0 with
                // type 1, others are appended with type 2. Later command 17 messages from the same
                // account only update its video below.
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

                // camera_state true puts the sender in a small window; false frees any window it
                // held.
                if (data.isCamera_state()) {
                    showImidToSmallSurface(fromAccount);
                } else {
                    handleRepetition(fromAccount);
                }
            } else if (commandForward == 5) {
                // Organizer exit applies only to this consultation id; with a 0 id it is ignored.
                // RTC is left before the screen finishes.
                if (mConsultationId == 0 || mConsultationId != data.getConsultation_id()) return;
                showToastLong(getString(R.string.consultation_organizer_exit_prompt));
                hangup();

                toFinish();

            } else if (commandForward == 4) {
                /**
                 * 有人清除了标记
                 */
                mDoodleViewLvp.clear();
                // The clear prompt is skipped for the main account. queryDoctorByImid returns a
                // blank placeholder for unknown senders, so the name can be empty.
                if (!fromAccount.equals(mAccountMain)) {
                    ConsultationDoctor doctor = queryDoctorByImid(fromAccount);
                    showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s清除了标记", "%s cleared the marks"), doctor.getName()));
                }
            } else if (commandForward == 3) {
                /**
                 * 有人对图像标记
                 */
                LvpMsgPointEntity lvpMsgPointEntity = new Gson().fromJson(content, LvpMsgPointEntity.class);
                // The same content is parsed again as a point message to get the strokes; tagging
                // them with the sender lets command 29 revoke that sender's latest stroke.
                AvPointBean avPointBean = lvpMsgPointEntity.getData();
                avPointBean.setFromAccount(fromAccount);
                mDoodleViewLvp.addAction(avPointBean);
                ConsultationDoctor doctor = queryDoctorByImid(fromAccount);
                showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s做了标记", "%s is marking."), doctor.getName()));
            } else if (commandForward == 22) {
                // State 2 closes the room here only for a request that is not a response and not
                // from a phone; the message is echoed as type 1 to the own account before
                // finishing.
                if (data.getState() == 2) {
                    if (!msg.isResponse() && !data.isPhone()) {
                        hangup();
                        sendSyncReceiveMsg(msg);
                        toFinish();
                    }

                }
            } else if (commandForward == 18 || commandForward == 19) {

                // Position-change prompts need more than one video and are skipped while this
                // device shows the freeze state.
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
                // Command 24 carries the new video count.
                mVideoNum = data.getNew_num();
            } else if (commandForward == 9) {
                // Command 9 means the sender turned video on. With is_shared it becomes the main
                // video: an own share is stopped and hidden windows restored first, and the
                // previous main render is detached.
                if (data.isIs_shared()) {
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
                // Command 10 means the sender turned video off: the main surface is cleared if it
                // was the sender's, otherwise its small window is freed with video stopped.
                if (fromAccount.equals(mAccountMain)) {
                    setShareNamePrompt(false, "");
                    mTvPromptWaitMain.setVisibility(View.VISIBLE);
                    stopVideoInSurface(fromAccount);
                    mAccountMain = "";
                } else {
                    hideSmallSurfaceByImid(fromAccount, true, true);
                }
            } else if (commandForward == 29) {
                // Command 29 removes the sender's latest stroke from the overlay after the prompt.
                ConsultationDoctor doctor = queryDoctorByImid(fromAccount);
                showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(ConsultationActivity.this, "%s撤销了最近一次标记", "%s recalled the latest mark"), doctor.getName()));
                revokeMsg(fromAccount);
            } else if (commandForward == 7) {

                // Commands 7 and 8 set and clear the freeze named by the sender; the freezing
                // account is remembered so its leaving can lift the freeze.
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
        // Runs on the thread that created the activity, since Handler() binds to the current
        // looper. onDestroy removes all pending messages, so delayed codes queued before teardown
        // do not run afterwards.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 996:
                    mShowJoinRoomMsg = true;
                    break;
                case 4331:
                    hangup();
                    toFinish();
                    break;
                // 502 sends a beat, counts like a timer tick and hides the red no-network banner
                // while the network is up and the count is 8 or less.
                case 502:
                    sendBeatMsg();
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
                    // Account stored by onUserJoinedin under KEY_SEND_PATIENT_INFO_ACCOUNT.
                    String account = msg.getData().getString("SEND_PATIENT_INFO_ACCOUNT");
                    sendMyInfoTo(account);
                    break;
                case 1738:
                    mTvToastPromptOrange.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * A single task instance for the whole activity; Timer.schedule throws IllegalStateException
     * for a task already scheduled, so startTimer must run only once.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // The seconds counter advances on the timer thread, while the timeout count and view
            // updates run on the UI thread below. mConnetedTimeOutCount is reset to 0 only by an
            // incoming type 2, command 1 heartbeat, so it counts ticks since the last one.
            mSecondsChatting++;
            // Formatted on the timer thread and captured by the UI runnable.
            String time = StringUtil.getTimeBySecond(mSecondsChatting);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mConnetedTimeOutCount++;

                    // When the bound duration view is null, the timer is cancelled instead of
                    // running the checks.
                    if (mTvDuration != null) {
                        mTvDuration.setText(time);
                        // Beat every fifth second, for example at 5, 10 and 15.
                        if (mSecondsChatting % 5 == 0) {
                            sendBeatMsg();
                        }

                        // The reconnect banner is managed only while the network is up; without a
                        // network the receiver's no-connection banner stands.
                        if (mNetworkAvailabel) {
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
                        // Invitees in state 0 (being called) count calling seconds; once
                        // ConsultationDoctor reports the time is out, the entry moves to state 5,
                        // which the call button accepts again, and the list redraws.
                        Iterator<ConsultationDoctor> iterator = mDoctorsNotIn.iterator();
                        while (iterator.hasNext()) {
                            ConsultationDoctor consultationDoctor = iterator.next();

                            int state = consultationDoctor.getState();

                            if (state == 0) {
                                consultationDoctor.setSecondsCallingPlus();
                                if (consultationDoctor.isSecondsCallingOut()) {
                                    consultationDoctor.setState(5);
                                    mAdapterNotIn.notifyDataSetChanged();
                                }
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
     * ************************************ 监听登录状态变化 *******************************************
     */

    //不会再自动登录时挂断并退出
    //在线状态监听，不再自动登录时挂断并退出
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {

        @Override
        public void onEvent(StatusCode code) {
            // Only a login state the SDK will not recover from automatically ends the
            // consultation. Other status changes are ignored.
            // This runs only when the SDK will not log in again by itself. The sound is stopped
            // first, then the call is hung up, then the screen closes.
            // Once the SDK will no longer log in by itself, the call cannot go on, so the ringing
            // sound stops, the call hangs up and the screen closes.
            if (code.wontAutoLogin()) {
                AVChatSoundPlayer.instance().stop();
                hangup();
                toFinish();
            }
        }
    };

    @Override
    protected void init() {
        //根据控制字段显示或隐藏顶部logo
        int logo  = PreferencesWrapper.getIsShowLogo();
        // Logo visible only when the preference value is 1.
        if (logo == 1){
            mIvLogoJincheng.setVisibility(View.VISIBLE);

        }else{
            mIvLogoJincheng.setVisibility(View.GONE);
        }
        // Lets CameraView open and close the camera with this activity's lifecycle.
        mCamera.setLifecycleOwner(this);

        // onReceive in this class handles the same key by scheduling code 8069, which sets doctor
        // state 4 after 600 ms.
        EventBus.getDefault().post(new EventConsultationActivity("SET_DOCTOR_STATE_CONSULTATION"));
        String product = Build.PRODUCT;
        String brand = Build.BRAND;
        // Device checks from Build fields; see the field comments for their effects.
        mIsGlasses = "rk3288_box".equals(product);
        mIsNextClass = !TextUtils.isEmpty(product) && product.contains("nextclass");
        if (!TextUtils.isEmpty(brand) && brand.contains("YL")) {
            mIsNextClass = true;
        }
        mIsHege560 = !TextUtils.isEmpty(product) && product.contains("HEGE");
        // Starts at one video until the caller reports more.
        mVideoNum = 1;
        // Set for the time this screen exists and cleared again in onDestroy.
        PreferencesWrapper.setNeedLeaveConsultationRoom(true);
        mScreenHeight = ScreenUtils.GetScreenHeightPx(this);
        // Example: a 1080 px screen at density 2 gives 1080 - 126 = 954.
        mFlSurfadeMainHeight = ScreenUtils.GetScreenHeightPx(this) - ScreenUtils.dpToPxInt(this, 63.0F);
        mScreenWidth = ScreenUtils.GetScreenWidthPx(this);

        //-----显示的窗口的布局--------
        isWidthBigThan16_9And8_3();
        // Slots 5 to 8 are moved so their top sits one small-window height above the screen
        // bottom; for example a 1080 px screen and 180 px windows give topMargin 900. Slots 1 to 4
        // keep their layout margins, and each origin field is read after these changes.
        int bottomTop = ScreenUtils.GetScreenHeightPx(this) - getResources().getDimensionPixelSize(R.dimen.teamavchat_small_surface_heght);
        RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams) mFlSurfaces.get(0).getLayoutParams();
        mFlSurface1LeftMarginOrigin = leftParams.leftMargin;
        mFlSurface1TopMarginOrigin = leftParams.topMargin;
        RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams) mFlSurfaces.get(1).getLayoutParams();
        mFlSurface2LeftMarginOrigin = topParams.leftMargin;
        mFlSurface2TopMarginOrigin = topParams.topMargin;

        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) mFlSurfaces.get(2).getLayoutParams();

        mFlSurface3LeftMarginOrigin = rightParams.leftMargin;
        mFlSurface3TopMarginOrigin = rightParams.topMargin;
        RelativeLayout.LayoutParams bottomParams1 = (RelativeLayout.LayoutParams) mFlSurfaces.get(3).getLayoutParams();

        mFlSurface4LeftMarginOrigin = bottomParams1.leftMargin;
        mFlSurface4TopMarginOrigin = bottomParams1.topMargin;
        RelativeLayout.LayoutParams bottomParams = (RelativeLayout.LayoutParams) mFlSurfaces.get(4).getLayoutParams();
        bottomParams.topMargin = bottomTop;
        mFlSurface5LeftMarginOrigin = bottomParams.leftMargin;
        mFlSurface5TopMarginOrigin = bottomParams.topMargin;
        RelativeLayout.LayoutParams bottomParams3 = (RelativeLayout.LayoutParams) mFlSurfaces.get(5).getLayoutParams();
        bottomParams3.topMargin = bottomTop;
        mFlSurface6LeftMarginOrigin = bottomParams3.leftMargin;
        mFlSurface6TopMarginOrigin = bottomParams3.topMargin;
        RelativeLayout.LayoutParams bottomParams4 = (RelativeLayout.LayoutParams) mFlSurfaces.get(6).getLayoutParams();
        bottomParams4.topMargin = bottomTop;
        mFlSurface7LeftMarginOrigin = bottomParams4.leftMargin;
        mFlSurface7TopMarginOrigin = bottomParams4.topMargin;
        RelativeLayout.LayoutParams bottomParams5 = (RelativeLayout.LayoutParams) mFlSurfaces.get(7).getLayoutParams();
        bottomParams5.topMargin = bottomTop;
        mFlSurface8LeftMarginOrigin = bottomParams5.leftMargin;
        mFlSurface8TopMarginOrigin = bottomParams5.topMargin;

        //--------会诊中的医生列表--------
        mAdapter = new CommonAdapter<ConsultationDoctor>(this, R.layout.item_consultation_doctor, mDoctors) {
            // Binds an in-room row. The eye icon shows only when the doctor's camera is open and
            // is selected while its window is visible; the creator badge shows only when the eye
            // is not visible.
            @Override
            protected void convert(ViewHolder holder, final ConsultationDoctor doctor, final int positionTemp) {
                holder.setText(R.id.tv_name, doctor.getName());
                holder.setText(R.id.tv_profession, doctor.getProfessionalByLanuage(ConsultationActivity.this));
                holder.setText(R.id.tv_hospital, doctor.getHospital());
                View imageView = holder.getView(R.id.iv_camera_on);
                imageView.setVisibility(doctor.isCameraOpen() ? View.VISIBLE : View.INVISIBLE);
                imageView.setSelected(!doctor.isCameraSurfaceHide());
                holder.setVisible(R.id.iv_create, doctor.isCreator() && imageView.getVisibility() != View.VISIBLE);
                //------------眼睛的图片---------
                holder.setOnClickListener(R.id.iv_camera_on, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles hiding for the bound row's doctor; a doctor with no slot gives
                        // -1, which setSurfaceVisibleOrHide ignores.
                        ConsultationDoctor doctorTemp = mDoctors.get(positionTemp);
                        doctorTemp.setCameraSurfaceHide(!doctorTemp.isCameraSurfaceHide());
                        setSurfaceVisibleOrHide(getSurfaceIndexOfSurfacesByImid(doctorTemp.getImId()), doctorTemp.isCameraSurfaceHide());
                    }
                });
            }
        };
        mRvMembers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvMembers.setAdapter(mAdapter);
        //-------------------未在会诊中的医生列表-------------
        mAdapterNotIn = new CommonAdapter<ConsultationDoctor>(this, R.layout.item_consultation_doctor_not_in, mDoctorsNotIn) {
            // Binds an invite row: status text from the doctor, a grey background for state 6,
            // green for 0 and 5, and other states keep the layout's background.
            @Override
            protected void convert(ViewHolder holder, final ConsultationDoctor doctor, final int positionTemp) {
                holder.setText(R.id.tv_name, doctor.getName());
                holder.setText(R.id.tv_profession, doctor.getProfessionalByLanuage(ConsultationActivity.this));
                holder.setText(R.id.tv_hospital, doctor.getHospital());
                holder.setText(R.id.tv_status, doctor.getStateStrHandle(ConsultationActivity.this));
                int state = doctor.getState();
                if (state == 6) {
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_grey898989_r2);
                } else if (state == 0) {
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_green28d762_r2);
                } else if (state == 5) {
                    holder.setBackgroundRes(R.id.tv_status, R.drawable.shape_green28d762_r2);
                }
                doctor.getImId();
                holder.setOnClickListener(R.id.tv_status, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConsultationDoctor doctorTemp = mDoctorsNotIn.get(positionTemp);
                        //-----禁止重复发送呼叫消息------------
                        int state = doctorTemp.getState();
                        // States 6 and 0 ignore the click, so a doctor already being called is not
                        // called twice; otherwise the row moves to state 0 and a transfer request
                        // goes to the calling account.
                        if (state == 6) {
                            return;
                        }
                        if (state == 0) {
                            return;
                        }
                        doctorTemp.setState(0);
                        if (v instanceof TextView) {
                            ((TextView) v).setText(R.string.consultation_calling);
                        }
                        sendCallingTransferMsg(doctorTemp);
                    }
                });
            }
        };
        mRvMembersNotIn.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvMembersNotIn.setAdapter(mAdapterNotIn);

        //---------------------------共享画面的doodleview------------
        mSurfaceMain.getHolder().addCallback(new SurfaceHolder.Callback() {
            // Only surfaceChanged acts: the main video's new size sets the overlay size and the
            // divisors for touch fractions.
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                reSetDoodleView(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        //---------------------------涂鸦------------
        mDoodleViewLvp.setDoodleViewListener(new DoodleViewTeamAvChat.DoodleViewListener() {
            // A finished stroke is sent at once; a text position opens the input dialog first.
            @Override
            public void finish(BaseAction ac) {
                sendPointsMsg(ac);
            }

            //输入文本
            @Override
            public void toTextInput(final float x, final float y) {
                // The text action is built from the overlay's current paint size, color and size
                // plus the own account.
                new PaletteTextInputDialog(ConsultationActivity.this, new PaletteTextInputDialog.OnTextInputListener() {
                    @Override
                    public void onInput(final String text) {
                        TextAction ac;
                        ac = new TextAction(x
                                , y
                                , mDoodleViewLvp.getPaintSize()
                                , mDoodleViewLvp.getColor()
                                , mDoodleViewLvp.getWidth()
                                , mDoodleViewLvp.getDoodleViewHeight()
                                , mImidMine
                                , text
                        );
                        // The text action is added locally first and then sent. It carries the
                        // doodle view's own width and height so the other side can scale the
                        // position.
                        mDoodleViewLvp.addAction(ac);
                        sendPointsMsg(ac, text);

                    }
                }).show();
            }
        });
        mDoodleViewLvp.setPaintColor(mPaletteColor);

        //---------------------主画面居中--------------
        FrameLayout.LayoutParams LayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centers the main video inside fl_main; reSetDoodleView centers the overlay the same way
        // so their areas match.
        LayoutParams.gravity = Gravity.CENTER;
        mSurfaceMain.setLayoutParams(LayoutParams);
        // Must run before anything compares with mImidMine; it also seeds mImids and mImidsAllIn
        // with the own account.
        getMineMsg();

        // A missing roomid extra leaves mRoomId null; missing id and mode extras leave 0.
        mRoomId = getIntent().getStringExtra("roomid");
        mTvRoomId.setText(getString(R.string.consultation_consultation_no) + mRoomId);

        mConsultationId = getIntent().getIntExtra("PARAM_CONSULTATION_ID", 0);
        mMode = getIntent().getIntExtra("PARAM_MODE", 0);
        //---------普通会诊隐藏分享,其余隐藏标记和地图-------------
        if (isModeConsultationNormal()) {
            // Normal mode hides the share button; image mode hides mark and map and shows the wait
            // prompt until someone shares.
            mFlShare.setVisibility(View.GONE);
        } else {
            mFlMark.setVisibility(View.GONE);
            mFlMap.setVisibility(View.GONE);
            getIntent().getStringExtra("PARAM_AMBULANCE_NAME");
            String text = isModeConsultationNormal()
                    ? LanguageUtil.getStringByLanguage(this, "等待指导医生加入", "Please wait for the instructing doctor")
                    : LanguageUtil.getStringByLanguage(this, "暂无人共享画面", "暂无人共享画面");

            mTvPromptWaitMain.setText(text);
            mTvPromptWaitMain.setVisibility(View.VISIBLE);
        }
        // Login-status and custom-message observers are registered here and removed in onDestroy;
        // checkPermission then starts RTC whether or not permissions were granted.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        registerCustomNotificationObserver(true);
        registerNetWorkReceiver();
        checkPermission();
        dismissKeyguard();

        //------------透明------------
        mDoodleViewLvp.setDrawable(false);
        // The overlay is placed above the video as a media overlay on API 26 and higher and made
        // translucent so the video shows through; it starts not drawable.
        mDoodleViewLvp.setZOrderMediaOverlay(android.os.Build.VERSION.SDK_INT > 25);
        mDoodleViewLvp.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mDoodleViewLvp.setTag("drag_view_doodleview_lvp");


        //-----------------------主画面点击全屏,滑动交换---------
        mSurfaceMain.setOnTouchListener(new View.OnTouchListener() {
            // Tap versus swipe on the main video. The member list closes first; drawing, the
            // pass-through flag and the freeze state let the touch through unhandled.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setRvMembersGone();
                if (mDoodleViewLvp.isDrawable()) return false;
                if (mSurfaceMainNotHandleTouch) return false;
                if (mLlVideoFreeze.isSelected()) return false;
                float newX = motionEvent.getX();
                float newY = motionEvent.getY();
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mSurfaceMainTouchStartX = newX;
                        mSurfaceMainTouchStartY = newY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        // Non-ambulance sessions and single-video sessions consume the release
                        // without sending anything.
                        if (mIsNotAmbulance) {
                            return true;
                        }
                        if (mVideoNum <= 1) {
                            return true;
                        }
                        // Movement under 10 px counts as a tap and requests full screen at the
                        // start point; anything longer asks to swap the start and end positions.
                        if (isOneClick(mSurfaceMainTouchStartX, mSurfaceMainTouchStartY, newX, newY)) {//如果是点击则全屏
                            sendFullScreen(mSurfaceMainTouchStartX, mSurfaceMainTouchStartY);
                        } else {//交换位置
                            sendSwapScreen(mSurfaceMainTouchStartX, mSurfaceMainTouchStartY, newX, newY);
                        }
                        break;
                }
                return true;
            }
        });

        mTvMark.setSelected(false);

        //--小窗口的拖动-----
        for (FrameLayout flSurfaceTemp : mFlSurfaces) {

            // Every small window is draggable and every corner handle resizes, through shared
            // listeners that find the slot by index.
            flSurfaceTemp.setOnTouchListener(mSurfaceTopOnTouchListener);
        }

        //--小窗口的缩放点-----
        for (View ivResizeTemp : mIvResizes) {
            ivResizeTemp.setOnTouchListener(mIvResizeOnTouchListener);
        }
        // Default small-window size, used as the resize minimum and the reset size.
        mSmallSurfaceWidth = (int) getResources().getDimension(R.dimen.teamavchat_small_surface_width);
        mSmallSurfaceHeight = (int) getResources().getDimension(R.dimen.teamavchat_small_surface_heght);

        //-----------摄像头方向和焦距控制----------
        for (View cameraTemp : mCameraControl) {
            cameraTemp.setOnTouchListener(mCameraOnTouchListener);
        }
        mLlVideoPaletteShapeSelect.setSelected(true);
        // Patient info is first fetched after 3 s and getPatientInfo re-posts code 281 every 5 s
        // after that; the camera button unlocks after 3 s.
        mHandler.sendEmptyMessageDelayed(281, 3000);
        mTvPatientRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPatientRecord.getPaint().setAntiAlias(true);
        mTvApply.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvApply.getPaint().setAntiAlias(true);
        mHandler.sendEmptyMessageDelayed(7183, 3000);
        toTabIn(true);
        initWebView();
        mCamera.setOnTouchListener(mCameraViewOnTouchListener);
        mTvName.setText(mNameMine);
        // Places the floating CameraView near the right edge: leftMargin = screen width - (small
        // width + 30), for example 1920 - (320 + 30) = 1570.
        ViewGroup.MarginLayoutParams fl_cameraviewParam = (ViewGroup.MarginLayoutParams) mFlCameraView.getLayoutParams();
        float offsetWidth = getResources().getDimension(R.dimen.teamavchat_small_surface_width);
        offsetWidth += 30;
        fl_cameraviewParam.leftMargin = (int) (mScreenWidth - offsetWidth);
        mIvResizeCameraView.setOnTouchListener(mIvResizeCameraViewOnTouchListener);
    }

    //隐藏“会诊人员列表”
    private void setRvMembersGone() {
        // Closing the member list also resets it to the in-room tab for the next opening.
        if (mLlMembers.getVisibility() == View.VISIBLE) {
            mTvMembers.setSelected(false);
            mLlMembers.setVisibility(View.GONE);

            toTabIn(true);
        }
    }

    /**
     * The size is stored at once for touch fractions, while the layout change is posted so it runs
     * after the current surface callback.
     */
    private void reSetDoodleView(int width, int height) {
        this.mDoodleWidth = width;
        this.mDoodleHeight = height;

        new Handler().post(new Runnable() {
            @Override
            public void run() {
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
        // Each resume reports doctor state 4 and marks a chat in progress; toFinish later reports
        // state 2.
        setDoctorState("4");
        setChatting(true);

        // The home key only shows a prompt; the listener is created once and stopped in onDestroy.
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

        // Keeps the screen on while the consultation is visible.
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

    /**
     * Teardown order: stop the home watcher, ask the map screen to close, clear the room flag,
     * stop the timer, drop RTC observers, remove pending handler messages, leave RTC through
     * hangup, clear the chatting flag, then unregister the remaining observers and the receiver.
     */
    @Override
    protected void onDestroy() {
        if (mHomeListener != null) {
            mHomeListener.stopWatch();
        }

        super.onDestroy();

        LogUtil.i(TAG, "ConsultationActivity onDestroy");

        // Posts CLOSE for a map screen opened from here.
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
            mHandler.removeCallbacksAndMessages(null);
        }

        // hangup returns at once if an earlier path already ran it.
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
        // Either result closes the screen, so a failed server request does not keep the user in
        // the room.
        RequestParamsMap params = new RequestParamsMap();
        params.add("consultation_id", mConsultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/leave_group_consultation"), params, BaseEntity.class,
                new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object response) {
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
        // Reports this device leaving after the calling side left; the result is not acted on.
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
        // Reports a doctor state string to the server; after a successful "4" the chatting flag is
        // set again.
        RequestParamsMap params = new RequestParamsMap();
        params.add("state", state);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_doctor_state"), params, BaseEntity.class,
                new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object response) {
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
        // Shared flag read by startActivityOnlyOne to refuse a second consultation screen.
        TeamAVChatProfile.sharedInstance().setTeamAVChatting(chatting);
    }

    /**
     * Reached both when permissions are granted and after the denial prompt.
     */
    private void onPermissionChecked() {
        startRtc();
    }

    private void startRtc() {
        // enable rtc callback
        AVChatManager.getInstance().enableRtc();

        // All parameters are set after enableRtc and before enableVideo and joinRoom2.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);

        //set video crop option
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, isModeConsultationNormal() ? 1 : 0);
        // Normal mode uses crop ratio 1, quality 2 and strategy 1; image mode uses 0, 5 and 3.
        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(this);

        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);

        int videoQuality = Integer.parseInt(preference.getString(getString(R.string.nrtc_setting_vie_quality_key), "5"));
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, isModeConsultationNormal() ? 2 : 5);

        AVChatManager.getInstance().setVideoQualityStrategy(isModeConsultationNormal() ? 1 : 3);

        // Capture orientation is 1 except on nextclass or HEGE devices, which get 0.
        boolean isPortrait = !(mIsNextClass || mIsHege560);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION, isPortrait ? 1 : 0);

        // Frame filter callbacks are turned on only for the glasses device; onVideoFrameFilter
        // below rotates those frames.
        if (mIsGlasses) {
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true); // 开启采集、编码之前的数据回调。
        }


        //设置音频采样率
        AVChatManager.getInstance().setParameter(AVChatParameters.Key.createSpecializedKey("key_audio_capture_default_sample_rate"), 48000);
        // 启动视频
        AVChatManager.getInstance().enableVideo();

        LogUtil.i(TAG, "start rtc done");

        // The capturer is set up before joining, so local preview can start later without creating
        // a new one.
        mAvChatCameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);//创建实例
        AVChatManager.getInstance().setupVideoCapturer(mAvChatCameraCapturer);

        // Unregisters an earlier observer so a repeated startRtc does not deliver each event
        // twice.
        if (mStateObserver != null) {
            AVChatManager.getInstance().observeAVChatState(mStateObserver, false);
        }

        mStateObserver = new SimpleAVChatStateObserver() {
            @Override
            public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {

                // 200 is the success code; any other code closes the screen through
                // onJoinRoomFailed.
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
                // Glasses frames are rotated by 90 degrees with the front camera and 270 with the
                // back one; for example rotation 0 becomes 270 after a camera switch.
                if (mIsGlasses) {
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
                if (code == 1110) {//前后摄像头切换
                    mIsCameraBack = !mIsCameraBack;
                }
            }

            @Override
            public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {
                super.onNetworkQuality(account, quality, stats);

                // Only the own account's quality is shown, and only while the device has a
                // network.
                if (!account.equals(mImidMine)) return;

                if (!mNetworkAvailabel) return;

                // Quality 2 and -1 show the red poor-network toast for four seconds; 0, 1 and
                // other values show nothing.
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
            // Reads the control command but takes no action on it.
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

        // Success only stores the chat id; the joined-room flow continues in onJoinedChannel.
        // Failure or an exception closes the screen.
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
        // toFinish reports state 2 and finishes; RTC is left in onDestroy.
        toFinish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//接收
    public void onReceive(EventConsultationActivity eventMapActivity) {
        // FINISH_TEAMAVCHATACTIVITY closes the room; SET_DOCTOR_STATE_CONSULTATION reports state 4
        // after 600 ms.
        switch (eventMapActivity.getKeyEvent()) {
            case "FINISH_TEAMAVCHATACTIVITY":
                clickHangup();
                break;
            case "SET_DOCTOR_STATE_CONSULTATION":

                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(8069, 600);
                }

                break;
            default:
                break;
        }
    }

    //屏幕解锁
    private void dismissKeyguard() {
        // Lets the consultation show over the lock screen and turn the screen on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    private void onJoinRoomSuccess() {
        // The own entry goes to the front of the in-room list; a caller arriving later is inserted
        // in front of it.
        ConsultationDoctor doctor = new ConsultationDoctor(mImidMine, mNameMine, mNameMine, mHospital, mHospital_en, mProfessional);
        doctor.setType(2);
        mDoctors.add(0, doctor);

        surfaceLayout.setVisibility(View.VISIBLE);
        // Join prompts are enabled 2 s later; see mShowJoinRoomMsg.
        mHandler.sendEmptyMessageDelayed(996, 2000);

        // Local video stays unpublished after joining; tv_camera_opened_closed publishes or
        // unpublishes it.
        AVChatManager.getInstance().unpublishVideo();

        // startTimer must run once; see timerTask.
        startTimer();
        LogUtil.i(TAG, "team avchat running..., mRoomId=" + mRoomId);

        // Without a consultation id the server is told about the join by room number instead.
        if (mConsultationId == 0) {
            requesJoinConsultationSuccessByRoomNo(mRoomId);
        } else {
            requesJoinConsultationSuccessByConsultationId(mConsultationId);
        }
    }

    //加入会诊入会回调
    private void onJoinRoomFailed(int code, Throwable e) {
        // 404 reports ambulance state 2 and shows the no-such-consultation toast; other codes show
        // a generic failure. Both close the screen.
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
        // Black background once a remote video exists.
        mFlMain.setBackgroundColor(getResources().getColor(R.color.black));

        LogUtil.i(TAG, "onUserJoinedin, account=" + account);

        // Own info goes to each newcomer after a random 0 to 2999 ms delay, which spreads the
        // replies when several clients answer together.
        int offset = new Random().nextInt(3000);

        Message patientMsg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("SEND_PATIENT_INFO_ACCOUNT", account);
        patientMsg.setData(bundle);
        patientMsg.what = 1938;
        mHandler.sendMessageDelayed(patientMsg, offset);

        // Joined accounts become eligible for small windows.
        mImids.add(account);//已连接上的imids
        mImidsAllIn.add(account);

        // A window requested before the RTC join, by command 17 or command 9, is shown now.
        if (mImidsToShowSmall.contains(account)) {
            mImidsToShowSmall.remove(account);
            showImidToSmallSurface(account);
        }

        // Normal mode: a main video deferred by command 17 is rendered when its account joins.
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
        // Mode 0 from the PARAM_MODE extra is normal consultation, where the caller holds the main
        // surface; mode 1 is image consultation, where whoever shares holds it.
        return mMode == 0;
    }

    //是否影像会诊
    protected boolean isModeConsultationImage() {
        return mMode == 1;
    }


    public void onUserLeaveOut(String account) {
        LogUtil.i(TAG, "onUserLeaveOut, account=" + account);
        // Own leave events skip the list and prompt updates; the slot and set clean-up below runs
        // for every account.
        if(account != null && !account.equals(mImidMine)){
            for(ConsultationDoctor doctor : mDoctors){
                if(account.equals(doctor.getImId())){
                    if(mNetworkAvailabel){
                        showToastTopOrange(String.format(LanguageUtil.getStringByLanguage(this,"%s退出会诊", "%s exited the consultation."), doctor.getName()));
                    }
                    // Removing inside the for-each is followed by break, so the iterator is not
                    // used again.
                    mAccounts.remove(account);
                    mDoctors.remove(doctor);

                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
            // The calling account leaving ends the consultation: the server is told, a red prompt
            // shows, and code 4331 hangs up and finishes 5 s later.
            if(account.equals(mAccountCalling)){ //呼叫方离开
                requestLeaveRoomWhilePcExit();
                String toastPromt = "";
                if(mNetworkAvailabel){
                    toastPromt = LanguageUtil.getStringByLanguage(this,"发起方网络中断或设备异常，本次会诊结束", "The organizer's network or the device is abnormal, the consultation is interrupted");
                }else{
                    toastPromt = LanguageUtil.getStringByLanguage(this,"网络异常，本次会诊结束", "The network connection is abnormal, the consulation is interrupted");
                }
                showToastTopRed(toastPromt);
                mHandler.sendEmptyMessageDelayed(4331, 5 * 1000l);
            }
            // The main account leaving shows the wait prompt but leaves mAccountMain set.
            if(account.equals(mAccountMain)){
                //主屏幕用户离开，显示等待其加入
                String prompt;
                if(isModeConsultationNormal()){
                    prompt = LanguageUtil.getStringByLanguage(this,"等待指导医生加入", "Please wait for the instructing doctor");
                }else{
                    prompt = LanguageUtil.getStringByLanguage(this,"暂无人共享画面", "暂无人共享画面");
                }
                mTvPromptWaitMain.setText(prompt);
                mTvPromptWaitMain.setVisibility(View.VISIBLE);
            }
            // If the freezing account leaves, the freeze is lifted locally.
            if(account.equals(mImidFreeze)){
                mImidFreeze = ""; //清除被冻结用户的imid
                setFreezeUI(false);
                hideToastTopFreeze();
                showToastTopRed(LanguageUtil.getStringByLanguage(this,"画面冻结已取消", "The screen is unfrozen"));
            }
        }
        // The slot is released without detaching video.
        hideSmallSurfaceByImid(account, false, true);
        mImids.remove(account);
        mImidsAllIn.remove(account);
        if(mImidsToShowSmall.contains(account)){
            mImidsToShowSmall.remove(account);
        }
        hideMainSurfaceByImid(account);
    }

    private void getPatientInfo(int consultationId) {

        // Re-posts itself first, so polling continues every 5 s whatever the request does.
        mHandler.sendEmptyMessageDelayed(281, 5*1000l);

        String strConsultationId = String.valueOf(consultationId);
        if(TextUtils.isEmpty(strConsultationId)){
            return;
        }
        // A failed response keeps the previous text; a missing record or no order hides the
        // patient line.
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", consultationId);
        String urlRightNew = "api/v1/right/paddevice/get_appointment_by_consultation_id";
        request(HttpApi.getUrlWithHost(urlRightNew), map, PatientInfoEntity.class, new RequestCallbackSimply(){
            @Override
            public void onSuccess(Object entity) {
                PatientInfoEntity parserEntity  = (PatientInfoEntity) entity;
                if (!parserEntity.isSuccess()) {
                    return;
                }

                mInfo = parserEntity.getData();
                //无预约信息时隐藏患者信息
                if(mInfo == null || mInfo.isWithoutOrder()){
                    mLlPatientInfo.setVisibility(View.GONE);
                    return;
                }
                // Builds "name / sex / age", with an unfilled-name text when the name is empty.
                // Sex "1" and "2" map to resources, other non-empty values show as they are.
                // Example: name N, sex "2", year "3", month "1" gives "N / <women> / 3<years>
                // 1<month>".
                String info = mInfo.getName();
                if(TextUtils.isEmpty(info)){
                    info = getString(R.string.consultion_name_unfilled);
                }
                String sex = mInfo.getSex(); //1.男 2.女
                if("1".equals(sex)){
                    sex = getString(R.string.consultation_man);
                }else if("2".equals(sex)){
                    sex = getString(R.string.consultation_women);
                }
                if(!TextUtils.isEmpty(sex)){
                    info += " / " + sex;
                }
                String year = mInfo.getYear();
                if(!TextUtils.isEmpty(year)){
                    // The singular resource is used for exactly "1", the plural otherwise.
                    int resId = "1".equals(year) ? R.string.consultation_patient_year : R.string.consultation_patient_years;
                    info += " / " + year + getString(resId);
                }
                String month = mInfo.getMonth();
                if(!TextUtils.isEmpty(month)){
                    int resId = "1".equals(month) ? R.string.consultation_patient_month : R.string.consultation_patient_months;
                    info += " " + month + getString(resId);
                }
                mTvPatientInfo.setText(info);
                mLlPatientInfo.setVisibility(View.VISIBLE);

                // The record's image URL becomes the default share URL.
                mDicomUrl = mInfo.getDicom_url();

            }
        });
    }

    /**
     * 获取可邀请的、尚未进入会诊的人员列表
     */
    private void getDoctorsAll(int consultationId) {
        // Rebuilds the invite list. The PC device comes first, then each listed doctor, and anyone
        // in mImidsAllIn is left out.
        RequestParamsMap map = new RequestParamsMap();
        map.add("consultation_id", consultationId);
        String urlRightNew = "api/v1/right/paddevice/get_cooperation_personnel";
        request(HttpApi.getUrlWithHost(urlRightNew), map, DoctorsAllEntitiy.class, new RequestCallbackSimply(){
            @Override
            public void onSuccess(Object entity) {
                DoctorsAllEntitiy parserEntity  = (DoctorsAllEntitiy) entity;
                // Cleared before the success check, so a failed request shows an empty list and
                // the none label.
                mDoctorsNotIn.clear();
                if (parserEntity.isSuccess() && parserEntity.getData() != null) {
                    DoctorsAllEntitiy.DoctorsAllBean.PcdeviceBean pcDeviceData = parserEntity.getData().getPcdevice();
                    if(pcDeviceData != null && !mImidsAllIn.contains(pcDeviceData.getIm_account())){
                        ConsultationDoctor doctorCreator = new ConsultationDoctor(2,
                                pcDeviceData.getIm_account(), pcDeviceData.getName(), "");
                        doctorCreator.setHospital(pcDeviceData.getHospital_name());
                        doctorCreator.setHospital_id(pcDeviceData.getHospital_id());
                        doctorCreator.setProfessional(pcDeviceData.getCenter_name());

                        // Server show_state_n "1" becomes state 6, "2" becomes 5, "3" becomes 0
                        // and "4" becomes 3; other values keep the state from the constructor.
                        // show_state is kept as display text.
                        String state = pcDeviceData.getShow_state_n();
                        if("1".equals(state)){
                            doctorCreator.setState(6);
                        }else if("2".equals(state)){
                            doctorCreator.setState(5);
                        }else if("3".equals(state)){
                            doctorCreator.setState(0);
                        }else if("4".equals(state)){
                            doctorCreator.setState(3);
                        }
                        doctorCreator.setStateStr(pcDeviceData.getShow_state());

                        mDoctorsNotIn.add(doctorCreator);
                    }
                    // A null doctor list is treated as empty.
                    List<DoctorsAllEntitiy.DoctorsAllBean.DoctorsBean> mems = parserEntity.getData().getDoctors();
                    if(mems == null){
                        mems = new ArrayList<>();
                    }
                    for(int i=0; i<mems.size(); i++){
                        DoctorsAllEntitiy.DoctorsAllBean.DoctorsBean mem = mems.get(i);

                        if(!mImidsAllIn.contains(mem.getIm_account())){
                            ConsultationDoctor doctor = new ConsultationDoctor(2, mem.getIm_account(), mem.getName(), "");
                            doctor.setHospital(mem.getHospital_name());
                            doctor.setHospital_id(mem.getHospital_id());
                            doctor.setProfessional(mem.getRoom_name());

                            String state = mem.getShow_state_n();
                            if("1".equals(state)){
                                doctor.setState(6);
                            }else if("2".equals(state)){
                                doctor.setState(5);
                            }else if("3".equals(state)){
                                doctor.setState(0);
                            }else if("4".equals(state)){
                                doctor.setState(3);
                            }
                            doctor.setStateStr(mem.getShow_state());

                            mDoctorsNotIn.add(doctor);
                        }




                    }
                }
                mTvMembersNone.setVisibility(mDoctorsNotIn.size() == 0 ? View.VISIBLE : View.GONE);
                mAdapterNotIn.notifyDataSetChanged();

            }
        });
    }

    /**
     * 获取本机用户信息
     */
    private UserBean getMineMsg() {
        // Own account and profile from preferences; the preference user name is used only when no
        // stored UserBean exists.
        mImidMine = PreferencesWrapper.getImIdMine();
        mImids.add(mImidMine);
        mImidsAllIn.add(mImidMine);

        UserBean mine = PreferencesWrapper.getUserbeanMine();

        mNameMine = PreferencesWrapper.getUserName();
        if(mine != null){
            mNameMine = mine.getName();
            mAvatarMine = mine.getAvatar();
            mHospital = mine.getHospital_name();
            mHospital_en = mine.getHospital_name_en();
            mProfessional = mine.getProfessional();
        }
        return mine;
    }

    private ConsultationDoctor queryDoctorByImid(String imId) {
        // Returns a placeholder with empty fields instead of null, so callers read getName without
        // a check; when several doctors match, the last one wins.
        ConsultationDoctor doctor = new ConsultationDoctor("", "", "", "");
        if(TextUtils.isEmpty(imId)){
            return doctor;
        }
        for(ConsultationDoctor dr : mDoctors){
            if(imId.equals(dr.getImId())){
                doctor = dr;
            }
        }
        return doctor;
    }


    private void hangup() {
        // Runs once; mDestroyRTC blocks repeats.
        if(mDestroyRTC){
            return;
        }
        // Errors from the SDK calls are logged and the flag is still set, so a failed leave is not
        // retried.
        try{
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().leaveRoom2(mRoomId, null);
            AVChatManager.getInstance().disableRtc();
        }catch (Exception e){
            e.printStackTrace();
        }
        mDestroyRTC = true;
        LogUtil.i(TAG, "destroy rtc and leave room, mRoomId=" + mRoomId);
    }


    /**
     * Shows or hides the settings bar; the expand handle's selected state is the inverse, and
     * hiding also closes the member list.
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
     * Click dispatcher bound by ButterKnife; each case matches view.getId() against an R.id
     * constant.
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
                // Toggles the camera-control pad; opening raises it unless a window is maximized.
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
                // While sharing, the RTC capturer is the screen, so the switch flips the
                // CameraView's facing instead; the button's selected state records the back
                // camera.
                if (isSharing()) {
                    if (mTvCameraExchange.isSelected()) {
                        mCamera.setFacing(Facing.FRONT);
                    } else {
                        mCamera.setFacing(Facing.BACK);
                    }
                } else if (mAvChatCameraCapturer != null) {
                    mAvChatCameraCapturer.switchCamera();
                }
                mTvCameraExchange.setSelected(!mTvCameraExchange.isSelected());
                break;
            case R.id.fl_exit:
                setRvMembersGone();
                // While sharing, this button stops the share, reports video off with is_shared and
                // restores hidden windows; otherwise it asks before leaving.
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
                // The picker gets a copy of the list; its result returns under 7527 when already
                // sharing, or 7627 to start a share.
                DicomPickDialogActivity.startActivityForResult(this, mConsultationId, mDicomId,
                        mDicomList != null ? new ArrayList<>(mDicomList) : null,
                        isSharing() ? 7527 : 7627);
                break;
            case R.id.fl_volume_opened_closed: {
                setRvMembersGone();
                // Selected means muted, and the button text follows.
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
                setSettingVisiable(mLlSetting.getVisibility() != View.VISIBLE);
                break;
            case R.id.rl_camera_control:
            case R.id.tv_resize:
                break;
            case R.id.tv_camera_opened_closed: {
                // Selected means local video off.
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
                // Selected means the loudspeaker is off; the volume button mirrors that state.
                view.setSelected(!view.isSelected());
                AVChatManager.getInstance().setSpeaker(!view.isSelected());
                mTvVolumeOpenedClosed.setSelected(view.isSelected());
                break;
            case R.id.tv_not_in:
                toTabIn(false);
                break;
            case R.id.tv_patient_record:
                // Opens the appointment record page only when an appointment id exists; is_receive
                // is sent as 1 and the language suffix is appended.
                if (mInfo != null && !TextUtils.isEmpty(mInfo.getAppointment_id())) {
                    if ("1".equals(mInfo.getType())) {
                        String recordUrl = "?c=medical&m=perfect_medical_record&patient_id=" + mInfo.getPatient_id();
                    } else {
                        String recordUrl = "?c=medical&m=register_patient_view&id=" + mInfo.getId();
                    }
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
                // Opens the map for mAmbulanceName in MapActivity; onDestroy later posts CLOSE to
                // it.
                SimpleWebView.Builder(this)
                        .setUrl(HttpApi.getMapUrl(mAmbulanceName) + LanguageUtil.getLangUserSetOnUrlEnd(this))
                        .setAmbulanceName(mAmbulanceName).setTitleVisible(true)
                        .startActivity(MapActivity.class);
                break;
            case R.id.fl_mark:
                setRvMembersGone();
                // Toggles the palette panel and whether the overlay accepts drawing; the mark
                // button's selected state follows.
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
                // Member list toggle, raised above the video windows when opened.
                if (mTvMembers.isSelected()) {
                    mTvMembers.setSelected(false);
                    mLlMembers.setVisibility(View.GONE);
                } else {
                    mTvMembers.setSelected(true);
                    mLlMembers.bringToFront();
                    mLlMembers.setVisibility(View.VISIBLE);
                }
                break;
            // Close buttons 1 to 8 hide slots 0 to 7; the max buttons and back bars below map the
            // same way.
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
                // Freeze toggle: the local UI and mImidFreeze change before the message is sent,
                // and success shows the banner text.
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
                // Local marks are cleared only after the clear message is sent.
                sendClearMsg();
                break;
            case R.id.ll_video_palette_color_select:
                setRvMembersGone();
                // A color choice updates the icon, mPaletteColor and the overlay's paint.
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
                // Only own strokes can be revoked; a message is sent only when one was removed.
                if (mDoodleViewLvp.revokeAction(mImidMine)) {
                    sendRevokeMsg();
                } else {
                    showToast(R.string.consultation_no_mark_revoked_prompt);
                }
                break;
            case R.id.ll_video_palette_shape_select:
                // Shape mode turns text input off and opens the shape dialog; word mode turns text
                // input on.
                mDoodleViewLvp.setTextInput(false);
                mLlVideoPaletteShapeSelect.setSelected(true);
                mLlVideoPaletteWord.setSelected(false);
                setRvMembersGone();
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

    protected void onCameraOnOffClick() {
        // Toggles own camera. Without a network, or before the 3-second unlock, it only prompts.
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
        // Image mode while sharing: only the floating CameraView is toggled and no message is
        // sent.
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
            // Otherwise turning off frees the own window and stops preview, and turning on needs a
            // free slot. The message reflects the result: with no free slot the button stays off
            // and command 10 is sent.
            if (mTvCamera.isSelected()) {
                mTvCamera.setSelected(false);
                hideSmallSurfaceByImid(mImidMine, true, true);
                AVChatManager.getInstance().stopVideoPreview();
                mTvCamera.setText(R.string.consultation_turn_on_camera);
            } else {
                startVideoCapturer(true);
            }
            sendCameraState(mTvCamera.isSelected(), false);
            mFlCameraExchange.setVisibility(mTvCamera.isSelected() ? View.VISIBLE : View.GONE);
        }
        // The camera-switch button stays hidden on nextclass devices.
        if (mIsNextClass) {
            mFlCameraExchange.setVisibility(View.GONE);
        }
    }

    private void stopShareScreen() {
        // The camera is turned off while isSharing is still true, so in image mode
        // onCameraOnOffClick takes its CameraView branch; the share UI is reset only after that.
        if (mTvCamera.isSelected()) {
            onCameraOnOffClick();
        }
        setSettingVisiable(true);
        refreshShareUI(false);
        hideSmallSurfaceByImid(mImidMine, true, true);
        AVChatManager.getInstance().stopVideoPreview();
        mFlWebView.setVisibility(View.GONE);
        mLlSetting.setVisibility(View.VISIBLE);
        mLlSettingExpend.setVisibility(View.GONE);
        mTvCameraExchange.setSelected(false);
        mTvPromptWaitMain.setVisibility(View.VISIBLE);
    }

    private void shareScreen(String dicomUrl) {
        // The field is checked, and the 7627 result has already set it to the same URL before
        // calling. A share also needs API 21 and unmuted local video.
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

    protected void tryStartScreenCapturer() {
        MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // The consent result arrives in onActivityResult under 1261.
        Intent captureIntent = mediaProjectionManager.createScreenCaptureIntent();
        startActivityForResult(captureIntent, 1261);
    }

    private boolean isSharing() {
        return mTvShare.isSelected();
    }

    /**
     * 共享中，退出按钮的样式特殊
     */
    private void refreshShareUI(boolean isSharing) {
        // Sharing: the share button becomes share-again, the exit button becomes stop-sharing and
        // the settings bar hides; not sharing restores them.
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
            // The not-in tab reloads the invite list from the server each time it is chosen.
            getDoctorsAll(mConsultationId);
        }
    }

    private void setFreezeUI(boolean freeze) {
        // mLlVideoFreeze's selected state is the freeze flag read by the main touch handler, the
        // position prompts and the freeze button.
        mLlVideoFreeze.setSelected(freeze);
        mIvVideoFreeze.setSelected(freeze);
        mTvVideoFreeze.setText(getString(freeze ? R.string.consultation_unfrozen : R.string.consultation_screen_frozen));
    }

    private void setPanelBringToFrontWhileSmallSurfaceNotMax(View view) {
        // While a window is maximized, panels are shown without being raised.
        if (!mSmallSurfaceMax) {
            view.bringToFront();
        }
        view.setVisibility(View.VISIBLE);
    }

    private void setSurfaceMax(int index, boolean max2) {
        View ivMax2 = mIvSurfaceMaxs.get(index);
        View ivClose = mIvSurfaceCloses.get(index);
        View tvName = mTvNames.get(index);
        View ivResize = mIvResizes.get(index);
        View llBack = mLlBacks.get(index);
        FrameLayout flSurface = mFlSurfaces.get(index);
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) flSurface.getLayoutParams();
        AVChatTextureViewRendererMine mAVChatTextureViewRenderer = mSurfaces.get(index);
        // Maximizing stores the window's margins and size on its renderer and stretches it over
        // fl_main; restoring reads them back and removes the align rules.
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
            // Align rules tie the window to fl_main's top and bottom.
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

        // The permanent prompt hides while maximized and returns on restore only if it should be
        // showing.
        if (max2) {
            if (mRlToastPromptForeverWithCloseVisibleOrigin) {
                mRlToastPromptForeverWithClose.setVisibility(View.GONE);
            }
        } else {
            if (mRlToastPromptForeverWithCloseVisibleOrigin) {
                mRlToastPromptForeverWithClose.setVisibility(View.VISIBLE);
            }
        }
        // Runs before mSmallSurfaceMax changes, so when maximizing from the normal state the
        // window is still raised.
        setFlSurfaceTop(flSurface, false);
        mLlSettingExpend.bringToFront();

        mSmallSurfaceMax = max2;
    }

    private void registerCustomNotificationObserver(boolean state) {
        // The same call with true or false registers or removes the message observer.
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(mObserverCustomNotification, state);
    }

    private void setShareNamePrompt(boolean isShow, String name) {
        // The fixed suffix is added in every language.
        mTvNameMain.setText(name + "正在共享");
        mTvNameMain.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 撤销画板上对应消息的笔画
     */
    private void revokeMsg(String messageId) {
        // The sender's account is the key for revokeAction, which removes that account's latest
        // stroke.
        mDoodleViewLvp.revokeAction(messageId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A refused capture consent resets the share UI; a cancelled picker does nothing.
        if (resultCode != RESULT_OK) {
            if (requestCode == 1261) {
                //不同意共享屏幕
                showToast(R.string.consultation_prompt_reject_share_permission);
                refreshShareUI(false);
            }
            return;
        }
        switch (requestCode) {
            case 1261: {
                //同意共享屏幕
                // 停掉小窗或大窗
                stopMainSurface();
                // Share start: clear the main video and hide the small windows, keeping their
                // imids so they can come back.
                hideSurfacesIfVisible();
                // 停掉视频采集
                if (mTvCamera.isSelected()) {
                    // 关闭摄像头
                    mFlCamera.callOnClick();
                    // 恢复摄像头状态
                    mTvCamera.setSelected(true);
                    // The fl_camera click just turned the RTC camera off and sent command 10,
                    // since sharing was not yet on; the button is then set on again and the
                    // CameraView shows the camera instead.
                    mTvCamera.setText(R.string.consultation_turn_off_camera);
                    mFlCameraView.setVisibility(View.VISIBLE);
                }
                refreshShareUI(true);

                // The consent intent is stored before startVideoCapturer(false) builds the screen
                // capturer from it.
                mShareScreenIntent = data;
                startVideoCapturer(false);
            }
            break;
            case 7627: {//Dicom选中更新
                // New image chosen: start a share with its URL.
                DicomBean dicomBean = data.getParcelableExtra("PARAM_DICOM_PICKED");
                mDicomUrl = dicomBean.getDicom_url();
                mDicomId = dicomBean.getDicom_file_id();
                shareScreen(mDicomUrl); // Dicom选中共享
            }
            break;
            case 7527: {//点击云影像-共享
                // Already sharing: only the new image URL is loaded.
                refreshShareUI(true);
                DicomBean dicomBean = data.getParcelableExtra("PARAM_DICOM_PICKED");
                mDicomUrl = dicomBean.getDicom_url();
                mDicomId = dicomBean.getDicom_file_id();
                mWebView.loadUrl(mDicomUrl);
            }
            break;
        }
    }

    private void startVideoCapturer(boolean local) {
        // Preview stops before switching capturers.
        AVChatManager.getInstance().stopVideoPreview();
        if (local) {
            if (mAvChatCameraCapturer == null) {
                mAvChatCameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer(true);
            }
            AVChatManager.getInstance().setupVideoCapturer(mAvChatCameraCapturer);
            // Own video needs a free small window; with none, an orange prompt shows and preview
            // stays off.
            boolean b = showImidToSmallSurface(mImidMine);
            if (!b) {
                showToastTopOrange("开启头像失败，会诊中最多同时开启8个头像");
                return;
            }
            AVChatManager.getInstance().startVideoPreview();
            mTvCamera.setSelected(true);
            mTvCamera.setText(R.string.consultation_turn_off_camera);
        } else {
            // Screen share: the web view showing mDicomUrl becomes visible so the captured screen
            // contains the image, and command 9 with is_shared tells others to show it as the main
            // video.
            AVChatScreenCapturer capture = AVChatVideoCapturerFactory.createScreenVideoCapturer(mShareScreenIntent,
                    new MediaProjection.Callback() {
                        @Override
                        public void onStop() {
                            super.onStop();
                        }
                    });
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
     * Replaces an entry with the same imid and appends the new one at the end.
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

    private void sendSyncReceiveMsg(LvpMsgEntity msg) {
        // Changes the received message to type 1 and sends it to the own account.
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

    private void showImidToSurface(String imid, AVChatSurfaceViewRendererMine remote) {
        remote.setImid(imid);
        // Own account: local renderer and preview; others: remote renderer, with SDK exceptions
        // logged. The two overloads differ only in renderer type.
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
        // Passing null as the renderer detaches the video; an empty imid is ignored.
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
        // While sharing, camera_state is false even with the camera on, since the camera then runs
        // in the CameraView; is_shared tells the newcomer to show this device as the main video.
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
        // A distance under 10 px is a tap. Example: (100,100) to (106,108) is exactly 10, so it
        // counts as a swipe.
        double v = Math.sqrt(Math.pow(x2 - x1, 2) + Math.pow(y2 - y1, 2));
        return v < 10;
    }

    /**
     * 坐标按画板宽高换算成比例后发送
     */
    private void sendSwapScreen(float x1, float y1, float x2, float y2) {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        // Points become fractions of the main surface; for example x 640 on a 1280 px surface
        // sends 0.5. Success clears local marks.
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

    private void sendPointsMsg(BaseAction action) {
        // A shape stroke is sent with an empty text.
        sendPointsMsg(action, "");
    }

private void sendPointsMsg(BaseAction ac, String doodleImage) {
    // Offline or failed sends remove the stroke locally so the overlay matches what the others
    // received.
    if (!NetworkUtils.isNetworkAvailable(ConsultationActivity.this)) {
        showToast(R.string.network_error);
        mDoodleViewLvp.removeAction(ac);
        return;
    }
    //发送画点消息
    AvPointBean avPointBean = new AvPointBean(mPaletteColor, ac.getShape(), ac.getPoints(), mImidMine,
        doodleImage);
    LvpMsgPointEntity points = new LvpMsgPointEntity(3, 0, avPointBean);
    String data = new Gson().toJson(points, LvpMsgPointEntity.class);
    Log.d("AVChatSurface", "points=" + data);
    NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data, new
        RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
                showToast("画线发送失败");
                mDoodleViewLvp.removeAction(ac);
            }

            @Override
            public void onException(Throwable e) {
                showToast("画线发送失败");
                mDoodleViewLvp.removeAction(ac);
            }
        });

}

    private void sendClearMsg() {
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        LvpMsgEntity avClearBean = new LvpMsgEntity(4, 0, lvpMsgBean);
        String data = new Gson().toJson(avClearBean, LvpMsgEntity.class);
        // Command 4 with an empty body.
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                mDoodleViewLvp.clear();
            }

            @Override
            public void onFailed(int i) {
                showToast("清除发送失败");
            }

            @Override
            public void onException(Throwable e) {
                showToast("清除发送失败");
            }
        });
    }

    private void sendFreezeMsg(boolean freeze) {
        LvpMsgBean iconCursor = new LvpMsgBean();
        iconCursor.setNick_name(mNameMine);
        // Command 7 freezes, 8 unfreezes.
        LvpMsgEntity iconFreeze = new LvpMsgEntity(freeze ? 7 : 8, 0, iconCursor);
        String data = new Gson().toJson(iconFreeze, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    if (freeze) {
                        showToastTopFreezeComplete(getString(R.string.consultation_screen_frozen_by_me));
                    } else {
                        hideToastTopFreeze();
                        showToastTopRed(getString(R.string.consultation_screen_unfrozen));
                    }
                }

                @Override
                public void onFailed(int i) {
                    showToast("冻屏发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("冻屏发送失败");
                }
            });
    }


    private void sendRevokeMsg() {
        LvpMsgBean iconRevoke = new LvpMsgBean();
        // Command 29 with an empty body; receivers revoke by the sender's account.
        LvpMsgEntity revoke = new LvpMsgEntity(29, 0, iconRevoke);
        String data = new Gson().toJson(revoke, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int i) {
                    showToast("撤销发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("撤销发送失败");
                }
            });
    }

    /**
     * 设置摄像头
     *
     * @param is_front  是否是前置摄像头
     * @param is_shared 是否共享
     */
    private void sendCameraState(boolean is_front, boolean is_shared) {
        // The first flag picks command 9 when true and 10 when false; callers pass whether their
        // video is on.
        LvpMsgBean iconCamera = new LvpMsgBean();
        iconCamera.setIs_shared(is_shared);
        LvpMsgEntity setCamera = new LvpMsgEntity(is_front ? 9 : 10, 0, iconCamera);
        String data = new Gson().toJson(setCamera, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int i) {
                    showToast("摄像头设置发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("摄像头设置发送失败");
                }
            });
    }

    private void sendCameraControl(int operation) {
        LvpMsgBean iconBean = new LvpMsgBean();
        iconBean.setOperation(operation);
        LvpMsgEntity setOperation = new LvpMsgEntity(25, 0, iconBean);
        String data = new Gson().toJson(setOperation, LvpMsgEntity.class);
        // Only mAccountMain receives camera control, as command 25 with the operation code.
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, mAccountMain, data, new
            RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailed(int i) {
                    showToast("摄像头控制发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("摄像头控制发送失败");
                }
            });
    }

    private void sendFullScreen(float x, float y) {
        // Same fractions as sendSwapScreen, sent as command 19.
        float percentWidth = x / mDoodleWidth;
        float percentHeight = y / mDoodleHeight;
        LvpMsgBean lvpMsgBean = new LvpMsgBean();
        lvpMsgBean.setX(percentWidth);
        lvpMsgBean.setY(percentHeight);
        LvpMsgEntity avFullBean = new LvpMsgEntity(19, 0, lvpMsgBean);
        String data = new Gson().toJson(avFullBean, LvpMsgEntity.class);
        NimUIKitImpl.sendCustomNotificationToAccounts(ConsultationActivity.this, mAccounts, data,
            new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    mDoodleViewLvp.clear();
                }

                @Override
                public void onFailed(int i) {
                    showToast("全屏发送失败");
                }

                @Override
                public void onException(Throwable e) {
                    showToast("全屏发送失败");
                }
            });
    }

    private void sendBeatMsg() {
        // No beat without a main account; failures are ignored and the next beat comes five
        // seconds later.
        if (TextUtils.isEmpty(mAccountMain)) {
            return;
        }
        // Command 1 with type 2, the shape the notification observer treats as a heartbeat.
        LvpMsgEntity beatMsgBean = new LvpMsgEntity(1, 2, new LvpMsgBean());
        String data = new Gson().toJson(beatMsgBean, LvpMsgEntity.class);
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, mAccountMain, data, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
            }

            @Override
            public void onException(Throwable e) {
            }
        });
    }

    private void sendCallingMsg(int consultationId, String accid) {
        // With no known participants it prompts and closes the screen; otherwise command 11 with
        // the caller marker goes to accid.
        if(mAccounts.size()==0){
            showToast("该医院暂无医生账号");
            finish();
            return;
        }
        LvpMsgBean bean = new LvpMsgBean();
        bean.setIs_amb(false);
        bean.setGroup_name(mRoomId);
        bean.setConsultation_id(consultationId);
        bean.setNick_name(mNameMine);//呼叫发起人昵称
        bean.setProfessional("发起方");//呼叫发起人专业
        bean.setName("MVP");//呼叫发起人名称
        bean.setHospital(mHospital);
        bean.setHospital_en(mHospital_en);
        bean.setMode(mMode);

        LvpMsgEntity msg = new LvpMsgEntity(11, 0, bean);
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, accid, new Gson().toJson(msg, LvpMsgEntity.class), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailed(int i) {
                showToast("发送呼叫失败");
            }

            @Override
            public void onException(Throwable e) {
                showToast("发送呼叫失败");
            }
        });

    }

    private void sendCallingTransferMsg(ConsultationDoctor doctor) {
        // Command 27 with a one-entry member list goes to the calling account.
        LvpMsgDoctorBean cbean = new LvpMsgDoctorBean(doctor.getImId(), doctor.getAvatar(), doctor.getName());
        cbean.setHospital_id(doctor.getHospital_id());
        List<LvpMsgDoctorBean> members = new ArrayList<>();
        members.add(cbean);//实体类有转诊目标医生的基本信息字段
        LvpMsgBean bean = new LvpMsgBean();
        bean.setMember_list(members);
        LvpMsgEntity msg = new LvpMsgEntity(27, 0, bean);
        NimUIKitImpl.sendLvpCustomNotification(ConsultationActivity.this, mAccountCalling, new Gson().toJson(msg, LvpMsgEntity.class), new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(int i) {
                showToast("发送呼叫失败");
            }

            @Override
            public void onException(Throwable e) {
                showToast("发送呼叫失败");
            }
        });
    }

    private boolean handleRepetition(String imid) {
        if (TextUtils.isEmpty(imid)) {
            return false;
        }
        boolean isRepetition = false;
        // Frees the first slot showing imid and marks that doctor camera-off and hidden; the
        // renderer is not detached here. Returns whether a slot was found.
        for (int i = 0; i < mSurfaces.size(); i++) {
            AVChatTextureViewRendererMine view = mSurfaces.get(i);
            if (imid.equals(view.getImid())) {
                isRepetition = true;
                view.setImid("");
                mFlSurfaces.get(i).setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                setDoctorDataSurfaceVisibleOrHide(imid,false,true);
                break;
            }
        }
        return isRepetition;
    }

    private boolean showImidToSmallSurface(String imid) {
        // Frees an old slot first, so a repeated request moves the account to the lowest free
        // slot.
        handleRepetition(imid);
        final int index = getSurfaceEmptyIndexOfSurfaces();
        // A full grid returns false before the join check, so the account is not queued.
        if (!(index < mSurfaces.size() && index >= 0)) {
            return false;
        }
        //自动显示小画面：1、有空小画面；2、对方已接听。满足这2个条件后，直接显示小画面
        //查看对方是否已加入
        if (!mImids.contains(imid)) {
            //暂存该用户，待加入后显示视频
            mImidsToShowSmall.add(imid);
            return false;
        }
        FrameLayout flSurface = mFlSurfaces.get(index);
        AVChatTextureViewRendererMine surface = mSurfaces.get(index);
        // While sharing, the slot is reserved but hidden; showSurfacesIfCameraOn shows it after
        // the share.
        if (isSharing()) {
            surface.setImid(imid);
            setDoctorDataSurfaceVisibleOrHide(imid,true,true);
            flSurface.setVisibility(View.GONE);
            surface.setVisibility(View.GONE);
            surface.setHide(true);
        } else {
            flSurface.setVisibility(View.VISIBLE);
            surface.setVisibility(View.VISIBLE);
            surface.setHide(false);
            showImidToSurface(imid, surface);
            setDoctorDataSurfaceVisibleOrHide(imid,true,false);

        }
        // With a window maximized, the own window is parked near slot 1 and raised; others are not
        // raised.
        if (mSmallSurfaceMax && imid.equals(mImidMine)) {
            setFlSurfaceTop(flSurface,true);
        } else {
            setFlSurfaceTop(flSurface,false);
        }

        // The name label comes from the in-room list and can be empty.
        mTvNames.get(index).setText(getNameByImid(imid));
        return true;
    }

    private void setFlSurfaceTop(View view,boolean setPosition) {
        // With no window maximized, the view and the toast strip are raised. Otherwise the view
        // moves only when setPosition is true: topMargin = slot-1 top + 30 dp and leftMargin =
        // slot-1 left - 10 dp, for example +60 px and -20 px at density 2.
        if (!mSmallSurfaceMax) {
            view.bringToFront();
            mLlToastPrompt.bringToFront();
        }else{
            if(setPosition){
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
                int margin1command = ScreenUtils.dpToPxInt(this,10);
                params.topMargin = mFlSurface1TopMarginOrigin + margin1command*3;
                params.leftMargin = mFlSurface1LeftMarginOrigin - margin1command;
                view.bringToFront();
                mLlToastPrompt.bringToFront();
            }
        }
    }

    private void hideMainSurfaceByImid(String imid) {
        // Image mode only: a join or leave event for the main account clears the main surface.
        if (isModeConsultationImage() && !TextUtils.isEmpty(imid) && !TextUtils.isEmpty(mAccountMain) && imid.equals
            (mAccountMain)) {
            stopMainSurface();
        }

    }
    private void stopMainSurface() {
        // Detaches the main video and clears its account; image mode then shows the wait prompt.
        if (!TextUtils.isEmpty(mAccountMain)) {
            stopVideoInSurface(mAccountMain);
            mAccountMain = "";
            mSurfaceMain.setImid("");
        }
        if(isModeConsultationImage()){
            mTvPromptWaitMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏视频画面，刚开始隐藏视频快，然后再隐藏视频
     */
    private void hideSmallSurfaceByImid(String imid, boolean stopVideo, boolean isReleaseImid) {

        // An unknown imid returns at once.
        int surfaceIndex = getSurfaceIndexOfSurfacesByImid(imid);
        if (surfaceIndex >= mSurfaces.size() || surfaceIndex < 0)
            return;

        if (stopVideo) {
            stopVideoInSurface(imid);
        }

        FrameLayout mSmallFlSurface = mFlSurfaces.get(surfaceIndex);
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mSmallFlSurface.getLayoutParams();
        // Size and slot margins are reset so a reused slot starts small at its original place.
        mLayoutParams.width = mSmallSurfaceWidth;
        mLayoutParams.height = mSmallSurfaceHeight;
        int leftMargin = 0;
        int topMargin = 0;
        if (surfaceIndex == 0) {
            leftMargin = mFlSurface1LeftMarginOrigin;
            topMargin = mFlSurface1TopMarginOrigin;
        } else if (surfaceIndex == 1) {
            leftMargin = mFlSurface2LeftMarginOrigin;
            topMargin = mFlSurface2TopMarginOrigin;
        } else if (surfaceIndex == 2) {
            leftMargin = mFlSurface3LeftMarginOrigin;
            topMargin = mFlSurface3TopMarginOrigin;
        } else if (surfaceIndex == 3) {
            leftMargin = mFlSurface4LeftMarginOrigin;
            topMargin = mFlSurface4TopMarginOrigin;
        } else if (surfaceIndex == 4) {
            leftMargin = mFlSurface5LeftMarginOrigin;
            topMargin = mFlSurface5TopMarginOrigin;
        } else if (surfaceIndex == 5) {
            leftMargin = mFlSurface6LeftMarginOrigin;
            topMargin = mFlSurface6TopMarginOrigin;
        } else if (surfaceIndex == 6) {
            leftMargin = mFlSurface7LeftMarginOrigin;
            topMargin = mFlSurface7TopMarginOrigin;
        } else if (surfaceIndex == 7) {
            leftMargin = mFlSurface8LeftMarginOrigin;
            topMargin = mFlSurface8TopMarginOrigin;
        }
        mLayoutParams.leftMargin = leftMargin;
        mLayoutParams.topMargin = topMargin;
        mSmallFlSurface.setVisibility(View.GONE);

        //根据imid获取到surface
        AVChatTextureViewRendererMine mSurface = mSurfaces.get(surfaceIndex);
        mSurface.setVisibility(View.GONE);

        // With isReleaseImid false the slot keeps the imid.
        if (isReleaseImid) {
            mSurface.setImid("");
        }

        // A maximized window is restored so its back bar and max state reset.
        if (mSurface.isMax()) {
            setSurfaceMax(surfaceIndex, false);
        }


        // The camera stays marked open when the video was not stopped.
        setDoctorDataSurfaceVisibleOrHide(imid, !stopVideo, true);

    }

    /**
     * 获取到surface为空的索引
     *
     * @return surface为空的索引,为-1说明没有空的surface
     */
    private int getSurfaceEmptyIndexOfSurfaces() {
        // Lowest free slot, -1 when all of them hold an imid.
        for (int i = 0; i < mSurfaces.size(); i++) {
            if (TextUtils.isEmpty(mSurfaces.get(i).getImid())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取到imid在surfaces中的索引
     *
     * @param imid 医生的imid
     * @return imid在surfaces中的索引,为-1说明不存在
     */
    private int getSurfaceIndexOfSurfacesByImid(String imid) {
        // First slot holding imid, -1 for an empty or unknown imid.
        if (TextUtils.isEmpty(imid))
            return -1;
        for (int i = 0; i < mSurfaces.size(); i++) {
            String surfaceImid = mSurfaces.get(i).getImid();
            if (imid.equals(surfaceImid)) {
                return i;
            }
        }
        return -1;
    }

    private AVChatTextureViewRendererMine getSurfaceSmallByImid(String imid) {
        if (TextUtils.isEmpty(imid))
            return null;
        AVChatTextureViewRendererMine avChatTextureViewRendererMine = null;
        // Last slot holding imid, null when none.
        for (AVChatTextureViewRendererMine renderer : mSurfaces) {
            if (imid.equals(renderer.getImid())) {
                avChatTextureViewRendererMine = renderer;
            }
        }
        return avChatTextureViewRendererMine;
    }

    /**
     * 根据imid获取到医生的姓名
     */
    private String getNameByImid(String imid) {
        // First matching doctor's name, an empty string when none.
        if (TextUtils.isEmpty(imid))
            return "";

        String doctorName = "";
        for (int i = 0; i < mDoctors.size(); i++) {
            ConsultationDoctor doctor = mDoctors.get(i);
            if (imid.equals(doctor.getImId())) {
                doctorName = doctor.getName();
                break;
            }
        }
        return doctorName;
    }


    /**
     * The bounds check lets callers pass -1 from a failed lookup. Hiding detaches the video but
     * keeps the imid, showing re-attaches it, and the doctor stays camera-open either way.
     */
    private void setSurfaceVisibleOrHide(int surfaceIndex, boolean isCompleteHide) {
        if (surfaceIndex < 0 || surfaceIndex >= mFlSurfaces.size())
            return;
        FrameLayout mSmallFlSurface = mFlSurfaces.get(surfaceIndex);
        //根据索引获取到surface
        AVChatTextureViewRendererMine mSurface = mSurfaces.get(surfaceIndex);

        if (isCompleteHide) {

            stopVideoInSurface(mSurface.getImid());

            mSmallFlSurface.setVisibility(View.GONE);
            mSurface.setVisibility(View.GONE);
            mSurface.setHide(true);
        } else {
            mSmallFlSurface.setVisibility(View.VISIBLE);
            mSurface.setVisibility(View.VISIBLE);
            mSurface.setHide(false);

            showImidToSurface(mSurface.getImid(), mSurface);
        }

        setDoctorDataSurfaceVisibleOrHide(mSurface.getImid(), true, isCompleteHide);
    }

    /**
     * Looks up the doctor by imid; an empty imid does nothing, but the list redraws even when no
     * doctor matches.
     */
    private void setDoctorDataSurfaceVisibleOrHide(String doctorImid, boolean isCameraOpen, boolean isCompleteHide) {
        if (TextUtils.isEmpty(doctorImid))
            return;
        for (ConsultationDoctor doctor : mDoctors) {
            if (doctorImid.equals(doctor.getImId())) {
                doctor.setCameraOpen(isCameraOpen);
                doctor.setCameraSurfaceHide(isCompleteHide);
                break;
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the same flags on an entry already at hand.
     */
    private void setDoctorDataSurfaceVisibleOrHide(ConsultationDoctor doctor, boolean isCameraOpen, boolean isCompleteHide) {
        doctor.setCameraOpen(isCameraOpen);
        doctor.setCameraSurfaceHide(isCompleteHide);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hides every visible, assigned window at share start, keeping imids and camera-open flags for
     * showSurfacesIfCameraOn.
     */
    private void hideSurfacesIfVisible() {
        for (int index = 0; index < mSurfaces.size(); index++) {
            AVChatTextureViewRendererMine surface = mSurfaces.get(index);
            String imid = surface.getImid();
            if (!surface.isHide() && !TextUtils.isEmpty(imid)) {
                stopVideoInSurface(imid);
                FrameLayout flSurface = mFlSurfaces.get(index);
                flSurface.setVisibility(View.GONE);
                surface.setVisibility(View.GONE);
                surface.setHide(true);
                setDoctorDataSurfaceVisibleOrHide(imid, true, true);
            }
        }

    }

    /**
     * Shows and re-renders each camera-open doctor that still has a slot.
     */
    private void showSurfacesIfCameraOn() {
        for (ConsultationDoctor doctor : mDoctors) {
            boolean cameraOpen = doctor.isCameraOpen();
            if (cameraOpen) {
                String imidDoctor = doctor.getImId();

                int surfaceIndexOfDoctor = getSurfaceIndexOfSurfacesByImid(imidDoctor);
                if (surfaceIndexOfDoctor != -1) {
                    doctor.setCameraSurfaceHide(false);

                    //根据imid获取到surface
                    AVChatTextureViewRendererMine mSurface = mSurfaces.get(surfaceIndexOfDoctor);
                    mSurface.setHide(false);

                    FrameLayout mSmallFlSurface = mFlSurfaces.get(surfaceIndexOfDoctor);
                    mSmallFlSurface.setVisibility(View.VISIBLE);
                    mSurface.setVisibility(View.VISIBLE);

                    showImidToSurface(imidDoctor, mSurface);
                }
            }
        }
    }

    /**
     * 向服务器告知医生成功加入会诊
     *
     * @param consultationId 会诊ID
     */
    private void requesJoinConsultationSuccessByConsultationId(int consultationId) {

        // Server join by consultation id; the result is ignored.
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("consultation_id", consultationId);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/join_group_consultation"), paramsMap, BaseEntity.class, new RequestCallbackSimply() {


            @Override
            public void onSuccess(Object object) {

            }

        });
    }
    /**
     * 向服务器告知医生成功加入会诊,通过房间ID
     */
    private void requesJoinConsultationSuccessByRoomNo(String roomNo) {

        // Server join by room number, sent as code.
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("code", roomNo);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/join_group_consultation_other"), paramsMap, BaseEntity.class, new RequestCallbackSimply() {


            @Override
            public void onSuccess(Object object) {

            }

        });
    }

    /**
     * 向服务器设置救护车状态为2
     */
    private void setAmbulanceState(int consultationID) {
        // Reports ambulance state 2, called after a 404 join.
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("consultation_id", consultationID);
        paramsMap.add("state", "2");
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_ambulance_state"), paramsMap, BaseEntity.class, new RequestCallbackSimply() {

            @Override
            public void onSuccess(Object object) {
            }
        });
    }

    private void isWidthBigThan16_9And8_3() {
        // Cross-multiplied ratio check, w/h > 16/9 exactly when 9w > 16h. Example: 1920 by 954
        // gives 17280 > 15264, so wider than 16:9, while 5760 < 7632, so not wider than 8:3.
        int value8_3 = (mScreenWidth * 3) - (8 * mFlSurfadeMainHeight);
        int value16_9 = (mScreenWidth * 9) - (16 * mFlSurfadeMainHeight);
        mIsWidthBigThan16_9 = value16_9 > 0;
        mIsWidthBigThan8_3 = value8_3 > 0;
    }


    private void startTimer() {
        mTimer = new Timer();
        // First tick at once, then every second.
        mTimer.schedule(timerTask, 0, 1000);
        mTvDuration.setText("00:00");
    }

    private void showToastTopOrange(String string) {
        int messageId = 1738;
        // The pending hide is removed first, so the newest text stays the full 4 seconds.
        mHandler.removeMessages(messageId);

        mTvToastPromptOrange.setVisibility(View.VISIBLE);
        mTvToastPromptOrange.setText(string);
        mHandler.sendEmptyMessageDelayed(messageId, 4000);
    }

    private void showToastTopRed(String string) {
        int messageId = 4196;
        mHandler.removeMessages(messageId);

        mTvToastPromptRed.setVisibility(View.VISIBLE);
        mTvToastPromptRed.setText(string);
        mHandler.sendEmptyMessageDelayed(messageId, 4000);
    }

    private void hideToastTopRed() {
        mTvToastPromptRed.setVisibility(View.GONE);
    }


    /**
     * Red banner with no timer; hidden by the connectivity receiver or code 502.
     */
    private void showToastTopAllTheTime(String string) {

        mTvToastPromptRedAllTheTime.setVisibility(View.VISIBLE);
        mTvToastPromptRedAllTheTime.setText(string);
    }

    private void hideToastTopWhichWhichAllTheTime() {
        mTvToastPromptRedAllTheTime.setVisibility(View.GONE);
    }

    private void showToastTopAllTheTimeOrange(String string) {

        mTvToastPromptOrangeAllTheTime.setVisibility(View.VISIBLE);
        mTvToastPromptOrangeAllTheTime.setText(string);
    }

    private void hideToastTopWhichWhichAllTheTimeOrange() {
        mTvToastPromptOrangeAllTheTime.setVisibility(View.GONE);
    }

    private void showToastTopFreeze(String string) {
       // The red toast is hidden first so it does not sit over the freeze banner.
       hideToastTopRed();

        mTvToastFreezeAllTheTime.setText(String.format(LanguageUtil.getStringByLanguage(this,"当前画面已被%s冻结","The screen is frozen by %s."),string));
        mTvToastFreezeAllTheTime.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the text as given; used for the own freeze.
     */
    private void showToastTopFreezeComplete(String string) {
       hideToastTopRed();

        mTvToastFreezeAllTheTime.setText(string);
        mTvToastFreezeAllTheTime.setVisibility(View.VISIBLE);
    }

    private void hideToastTopFreeze() {
        mTvToastFreezeAllTheTime.setVisibility(View.GONE);
    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }


    /**
     * Reports state 2, then finishes; onDestroy does the rest.
     */
    private void toFinish() {
        setDoctorState("2");
        finish();
    }

    /**
     * Back is ignored; leaving goes through the exit button or remote commands.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }

    private void initWebView() {
        final WebSettings webSettings = mWebView.getSettings();
        // JavaScript, DOM storage, file access and cookies, third-party ones included, are enabled
        // for the image page.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mWebviewProgress.setVisibility(View.VISIBLE);
            }


            @Override
            public void doUpdateVisitedHistory(WebView webView, String s, boolean b) {
                super.doUpdateVisitedHistory(webView, s, b);
            }

        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                mWebviewProgress.setProgress(i);
                // The progress bar shows on page start and hides at 100.
                if (i == 100) {
                    mWebviewProgress.setVisibility(View.GONE);
                }
            }
        });


    }
    private void registerNetWorkReceiver() {
        // Listens for connectivity broadcasts for the whole life of the screen.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager)  getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                    // An available network restores the icon and hides the red banner; otherwise
                    // the worst icon shows, the network is marked down and the banner appears.
                    if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {//网络可用
                        mNetworkAvailabel = true;
                        mIvNetworkQuality.setImageResource(R.drawable.network_grade_1);
                        hideToastTopWhichWhichAllTheTime();
                    } else {
                        mNetworkAvailabel = false;
                        mIvNetworkQuality.setImageResource(R.drawable.network_grade_4);
                        mIvNetworkQuality.setFitsSystemWindows(true);
                        showToastTopAllTheTime(LanguageUtil.getStringByLanguage(ConsultationActivity.this,"无网络连接，请检查网络","Unable to connect to internet, please check your network"));
                    }
                }
            }
        };
        registerReceiver(mBroadcastReceiver, filter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_consultation;
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go to MPermission, which calls the methods annotated with 5120.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @OnMPermissionGranted(5120)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    /**
     * A denial still starts RTC after a toast.
     */
    @OnMPermissionDenied(5120)
    @OnMPermissionNeverAskAgain(5120)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, R.string.consultation_permission_reject_prompt, Toast.LENGTH_SHORT).show();
        onPermissionChecked();
    }

    private void checkPermission() {
        List<String> lackPermissions = AVChatManager.checkPermission(this);
        // Missing permissions are requested with code 5120; with none missing, RTC starts at once.
        if (lackPermissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            String[] permissions = new String[lackPermissions.size()];
            for (int i = 0; i < lackPermissions.size(); i++) {
                permissions[i] = lackPermissions.get(i);
            }

            MPermission.with(this)
                    .setRequestCode(5120)
                    .permissions(permissions)
                    .request();
        }
    }
}
