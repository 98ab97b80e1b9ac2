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

public class ConsultationActivity extends BaseActivity {

    /**
     * Only the string values are stored in the Intent extras. Any code that puts or reads these
     * extras must use the same text, so changing a value breaks the match with existing callers.
     */
    private static final String KEY_PARAM_AMBULANCE_NAME = "PARAM_AMBULANCE_NAME";
    private static final String KEY_PARAM_MODE = "PARAM_MODE";
    private static final String KEY_PARAM_CONSULTATION_ID = "PARAM_CONSULTATION_ID";

    /**
     * Every prompt comes as a pair, with the plain constant in Chinese and the _EN constant for
     * the English UI. A text with a %s expects exactly one argument; formatting it with none
     * throws MissingFormatArgumentException.
     */
    private static final String KEY_PROMPT_CHANGE_SCREEN = "%s进行了屏幕位置切换";
    private static final String KEY_PROMPT_CHANGE_SCREEN_EN = "%s changed the image position.";
    private static final String KEY_PROMPT_SHARE_TOP = "%s正在共享画面";
    private static final String KEY_PROMPT_SHARE_TOP_EN = "%s正在共享画面";
    /**
     * The limit of 8 in this prompt and its English twin matches the eight slots bound below. If
     * the slot count changes, both texts must change with it.
     */
    private static final String KEY_PROMPT_OPEN_CAMERA_FAIL = "开启头像失败，会诊中最多同时开启8个头像";
    private static final String KEY_PROMPT_OPEN_CAMERA_FAIL_EN = "Failed to open the camera. Up to 8 cameras are allowed at the same time during the consultation";
    private static final String KEY_PROMPT_CAMERA_NOT_CLICKABLE = "初始化中，请稍等几秒钟";
    private static final String KEY_PROMPT_CAMERA_NOT_CLICKABLE_EN = "Initializing, please wait a moment...";
    private static final String KEY_PROMPT_CHANGE_SCREEN_WITHOUT_DOCTOR = "%s进行了屏幕位置切换";
    private static final String KEY_PROMPT_CHANGE_SCREEN_WITHOUT_DOCTOR_EN = "%s changed the image position.";

    private static final String KEY_PROMPT_JOIN_ROOM = "%s加入会诊";
    private static final String KEY_PROMPT_JOIN_ROOM_EN = "%s joined the consultation.";
    private static final String KEY_PROMPT_LEAVE_ROOM = "%s退出会诊";
    private static final String KEY_PROMPT_LEAVE_ROOM_EN = "%s exited the consultation.";

    private static final String KEY_PROMPT_CLEAR = "%s清除了标记";
    private static final String KEY_PROMPT_CLEAR_EN = "%s cleared the marks";
    private static final String KEY_PROMPT_MARK = "%s做了标记";
    private static final String KEY_PROMPT_MARK_EN = "%s is marking.";
    private static final String KEY_PROMPT_FREEZE_MESSAGE = "当前画面已被%s冻结";
    private static final String KEY_PROMPT_FREEZE_MESSAGE_EN = "The screen is frozen by %s.";
    private static final String KEY_PROMPT_UNFREEZE_MESSAGE = "%s取消画面冻结";
    private static final String KEY_PROMPT_UNFREEZE_MESSAGE_EN = "The screen is unfrozen by %s";
    /**
     * Unlike the freeze and unfreeze texts above, this one has no %s and takes no format argument.
     */
    private static final String KEY_PROMPT_UNFREEZE_AUTO = "画面冻结已取消";
    private static final String KEY_PROMPT_UNFREEZE_AUTO_EN = "The screen is unfrozen";
    private static final String KEY_PROMPT_REVOKE_MESSAGE = "%s撤销了最近一次标记";
    private static final String KEY_PROMPT_REVOKE_MESSAGE_EN = "%s recalled the latest mark";
    /**
     * This text and the one after it also have no placeholder, so they can be shown without a
     * format call.
     */
    private static final String KEY_PROMPT_WAITI_MAIN = "等待指导医生加入";
    private static final String KEY_PROMPT_WAITI_MAIN_EN = "Please wait for the instructing doctor";
    private static final String KEY_PROMPT_WAITI_MAIN_IMAGE = "暂无人共享画面";
    private static final String KEY_PROMPT_WAITI_MAIN_IMAGE_EN = "暂无人共享画面";

    private static final String KEY_PROMPT_SVP_NETWORK_ERROR = "发起方网络中断，正在重连……";
    private static final String KEY_PROMPT_SVP_NETWORK_ERROR_EN = "The network of MVP is interrupted and is reconnecting";
    private static final String KEY_PROMPT_NETWORK_BAD_PROMTP = "当前网络差，画面可能卡顿延迟";
    private static final String KEY_PROMPT_NETWORK_BAD_PROMTP_EN = "The current network connection is poor. The image may be delayed.";
    private static final String KEY_PROMPT_NETWORK_ERROR = "无网络连接，请检查网络";
    private static final String KEY_PROMPT_NETWORK_ERROR_EN = "Unable to connect to internet, please check your network";

    private static final String KEY_PROMPT_AMBULANCE_LEAVE = "发起方网络中断或设备异常，本次会诊结束";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_EN = "The organizer's network or the device is abnormal, the consultation is interrupted";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_NO_NETWORK = "网络异常，本次会诊结束";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_NO_NETWORK_EN = "The network connection is abnormal, the consulation is interrupted";

    private static final String KEY_PROMPT_AMBULANCE_LEAVE_AR = "发起方网络中断或设备异常，本次会诊结束";
    private static final String KEY_PROMPT_AMBULANCE_LEAVE_AR_EN = "The organizer's network or the device is abnormal, the consultation is interrupted";

    private static final String KEY_PROMPT_SVP_NETWORK_ERROR_AR = "发起方网络中断，正在重连……";
    private static final String KEY_PROMPT_SVP_NETWORK_ERROR_AR_EN = "The network of MVP is interrupted and is reconnecting";

    private static final String KEY_SEND_PATIENT_INFO_ACCOUNT = "SEND_PATIENT_INFO_ACCOUNT";
    /**
     * As a slot index, -1 lies outside the 0–7 range of the eight slot lists, so it can never be
     * mistaken for a real slot.
     */
    private static final int NO_SURFACE = -1;
    /**
     * These codes only need to differ from each other. If two of them shared a value, a receiver
     * switching on the code could not tell the two apart.
     */
    private static final int KEY_TOAST_PROMPT_ORANGE_GONE = 1738;
    private static final int KEY_TOAST_PROMPT_RED_GONE = 4196;
    private static final int KEY_BEAT = 502;
    private static final int KEY_PATIENT_INFO = 281;
    private static final int KEY_FINISH = 4331;
    private static final int KEY_SHOW_JOIN_ROOM_MSG = 996;
    private static final int KEY_SEND_PATIENT_INFO = 1938;
    private static final int KEY_SET_DOCTOR_STATE_CONSULTATING = 8069;
    private static final int BEAT_TIMEOUT = 8;
    private static final int BEAT_PERIOD = 5;

    // 选取影像图片请求码
    private static final int REQUEST_CODE_DICOM_PICK = 7627;
    //再次添加
    private static final int REQUEST_CODE_DICOM_PICK_AGAIN = 7527;
    private static final int KEY_SET_CAMERA_ENABLE = 7183;
    private static final int CAPTURE_PERMISSION_REQUEST_CODE  = 1261;
    private static final int BASIC_PERMISSION_REQUEST_CODE  = 5120;


    /**
     * The list index follows the order of the ids: 0 top, 1 left, 2 bottom, 3 right, 4 zoom in, 5
     * zoom out. Changing the order of the ids changes which index each control has.
     */
    @BindViews({R.id.camera_direction_top, R.id.camera_direction_left, R.id.camera_direction_bottom, R.id.camera_direction_right, R.id.camera_focus_add, R.id.camera_focus_reduce})
    //相机控制：上、左、下、右、放大、缩小
    List<View> mCameraControl;
    private String mAccountMain;
    private String mImidMine;
    private String mAccountCalling;
    /**
     * java.util.Timer runs its tasks on its own background thread, so a task that touches views
     * has to hand the work to the main thread. Once cancelled, a Timer cannot schedule again and
     * throws IllegalStateException, so a new one is needed after each cancel.
     */
    private Timer mTimer;
    private boolean mMsgMainReceived;
    //连接状态超时（指:connected）、如果超过x个“connected”周期还没收到主屏的数据，自动取消闭麦
    private int mConnetedTimeOutCount;
    private boolean mIsHege560;

    @BindView(R.id.fl_cameraview)
    FrameLayout mFlCameraView;
    @BindView(R.id.camera)
    CameraView mCamera;
    private int mScreenWidth;
    private int mScreenHeight;
    @BindView(R.id.surface_main)
    AVChatSurfaceViewRendererMine mSurfaceMain;
    @BindView(R.id.iv_logo_jincheng)
    View mIvLogoJincheng;
    /**
     * The eight-slot lists are parallel. ButterKnife fills each list in the order its ids are
     * written, so index i in mLlBacks, mSurfaces, mTvNames, mIvResizes, mFlSurfaces,
     * mIvSurfaceCloses and mIvSurfaceMaxs is always the same slot. Reordering or adding an id in
     * one list and not the others makes a slot's name, close button and frame belong to different
     * slots.
     */
    @BindViews({R.id.ll_back1, R.id.ll_back2, R.id.ll_back3, R.id.ll_back4, R.id.ll_back5, R.id.ll_back6, R.id.ll_back7, R.id.ll_back8})
    List<View> mLlBacks;
    @BindViews({R.id.surface1, R.id.surface2, R.id.surface3, R.id.surface4, R.id.surface5, R.id.surface6, R.id.surface7, R.id.surface8})
    List<AVChatTextureViewRendererMine> mSurfaces;
    //头像名字
    @BindViews({R.id.tv_name1, R.id.tv_name2, R.id.tv_name3, R.id.tv_name4, R.id.tv_name5, R.id.tv_name6, R.id.tv_name7, R.id.tv_name8})
    List<TextView> mTvNames;
    @BindViews({R.id.iv_resize1, R.id.iv_resize2, R.id.iv_resize3, R.id.iv_resize4, R.id.iv_resize5, R.id.iv_resize6, R.id.iv_resize7, R.id.iv_resize8})
    List<View> mIvResizes;
    @BindViews({R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3, R.id.fl_surface4, R.id.fl_surface5, R.id.fl_surface6, R.id.fl_surface7, R.id.fl_surface8})
    //用于大小屏切换的帧布局
    List<FrameLayout> mFlSurfaces;
    @BindViews({R.id.iv_surface_close1, R.id.iv_surface_close2, R.id.iv_surface_close3, R.id.iv_surface_close4, R.id.iv_surface_close5, R.id.iv_surface_close6, R.id.iv_surface_close7, R.id.iv_surface_close8})
    List<View> mIvSurfaceCloses;
    @BindViews({R.id.iv_surface_max1, R.id.iv_surface_max2, R.id.iv_surface_max3, R.id.iv_surface_max4, R.id.iv_surface_max5, R.id.iv_surface_max6, R.id.iv_surface_max7, R.id.iv_surface_max8})
    List<View> mIvSurfaceMaxs;
    //会诊角色
    private int mMode;
    /**
     * These two keys are public, unlike the private keys above, so other classes can read or write
     * them.
     */
    public static final String KEY_PARAM_DOCTORS = "DOCTORS";
    public static final String KEY_PARAM_ROOM_ID = "roomid";

    private String mAmbulanceName;

    @BindView(R.id.rv_members)
    RecyclerView mRvMembers;
    @BindView(R.id.rv_members_not_in)
    RecyclerView mRvMembersNotIn;
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    @BindView(R.id.fl_main)
    FrameLayout mFlMain;

    @BindView(R.id.iv_resize_cameraview)
    View mIvResizeCameraView;
    /**
     * Together with the Y value above, this touch start is subtracted from later raw positions to
     * get how far the resize handle was dragged.
     */
    private float mRawYResizeEventActionDown;//触摸起点在Y轴的值
    private float mRawXResizeEventActionDown;//触摸起点在X轴的值
    private int mConsultationId;
    private String mNameMine;
    private String mDicomUrl;
    private String mDicomId;
    private List<DicomBean> mDicomList;
    private boolean mCameraCliable;

    @BindView(R.id.ll_members)
    View mLlMembers;
    @BindView(R.id.fl_members)
    View mFlMembers;
    @BindView(R.id.tv_members_none)
    TextView mTvMembersNone;
    private PaletteShapePickDialogNew mPaletteShapePickDialog;
    private PaletteColorPickDialogNew mPaletteColorPickDialog;
    private Intent mShareScreenIntent;
    private AVChatCameraCapturer mAvChatCameraCapturer;
    private BroadcastReceiver mBroadcastReceiver;
    private HomeListener mHomeListener;
    private boolean mShowJoinRoomMsg;
    private int mVideoNum;
    private boolean mDestroyRTC;

    @BindView(R.id.tv_name_main)
    TextView mTvNameMain;
    @BindView(R.id.tv_in)
    TextView mTvIn;
    @BindView(R.id.tv_not_in)
    TextView mTvNotIn;

    //控制台
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_camera)
    TextView mTvCamera;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_room_id)
    TextView mTvRoomId;
    @BindView(R.id.tv_members)
    TextView mTvMembers;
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
    private int mSecondsChatting;
    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.iv_network_quality)
    ImageView mIvNetworkQuality;
    //应急提醒，不用自动消失
    @BindView(R.id.tv_toast_prompt_red_all_the_time)
    TextView mTvToastPromptRedAllTheTime;
    @BindView(R.id.tv_toast_prompt_orange_all_the_time)
    TextView mTvToastPromptOrangeAllTheTime;
    @BindView(R.id.tv_toast_freeze_all_the_time)
    TextView mTvToastFreezeAllTheTime;

    @BindView(R.id.tv_toast_prompt_red)
    TextView mTvToastPromptRed;
    @BindView(R.id.tv_toast_prompt_orange)
    TextView mTvToastPromptOrange;
    @BindView(R.id.ll_toast_prompt)
    View mLlToastPrompt;

    @BindView(R.id.ll_toast_prompt_always_top)
    View mLlToastPromptAlwaysTop;

    @BindView(R.id.rl_camera_control)
    View mRlCameraControl;
    //音视频控制通知
    private Observer<AVChatControlEvent> mNotificationObserver;
    private boolean mNetWorkBadPrevious;
    //网络状态回调
    private AVChatStateObserver mStateObserver;
    private String mImidFreeze;
    private String mRoomId;
    private String mAvatarMine;
    @BindView(R.id.tv_volume_opened_closed)
    TextView mTvVolumeOpenedClosed;
    private boolean mIsWidthBigThan8_3;
    private boolean mIsWidthBigThan16_9;
    private int mSmallSurfaceHeight;
    private int mSmallSurfaceWidth;
    private boolean mSmallSurfaceMax;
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
    private boolean mRlToastPromptForeverWithCloseVisibleOrigin;
    @BindView(R.id.ll_setting_expend)
    View mLlSettingExpend;
    private String mHospital;
    private String mProfessional;
    private String mHospital_en;
    private boolean mSurfaceMainNotHandleTouch;
    private float mSurfaceMainTouchStartX;
    private float mSurfaceMainTouchStartY;
    @BindView(R.id.iv_video_freeze)
    View mIvVideoFreeze;
    private  long chatId;
    private boolean mIsNextClass;
    private boolean mIsNotAmbulance;
    private boolean mIsGlasses;
    private boolean mIsCameraBack;

    private int mXDistanceOnTouchDown;
    private int mYDistanceOnTouchDown;

    private int mWidthFlResize;
    private int mHeightFlResize;
    /**
     * These fields hold one left/top margin pair for each entry in mFlSurfaces. The fields count
     * from 1 while the list counts from 0, so mFlSurface3LeftMarginOrigin belongs to
     * mFlSurfaces.get(2). A ninth slot would need a new pair here as well as a new id in every
     * list above.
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
    private int mFlSurfadeMainHeight;
    private int mDoodleHeight;
    private int mDoodleWidth;
    private PatientInfoBean mInfo;
    private CommonAdapter<ConsultationDoctor> mAdapter;
    private CommonAdapter<ConsultationDoctor> mAdapterNotIn;
}
