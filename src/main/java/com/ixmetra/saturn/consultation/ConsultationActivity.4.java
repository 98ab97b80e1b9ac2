package com.ixmetra.saturn.consultation;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.consultation.doodle.BaseAction;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.consultation.doodle.TextAction;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventConsultationActivity;
import com.ixmetra.saturn.util.LanguageUtil;
import com.ixmetra.saturn.util.ScreenUtils;
import com.netease.nim.avchatkit.controll.AVChatSoundPlayer;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.otaliastudios.cameraview.CameraView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsultationActivity extends BaseActivity {
    private String mImidMine;

    private String mRoomId;
    private int mConsultationId;
    private int mMode;
    private String mNameMine;



    @BindView(R.id.tv_room_id)
    TextView mTvRoomId;

    @BindViews({R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3, R.id.fl_surface4, R.id.fl_surface5, R.id.fl_surface6, R.id.fl_surface7, R.id.fl_surface8})
    List<FrameLayout> mFlSurfaces;

    @BindViews({R.id.iv_resize1, R.id.iv_resize2, R.id.iv_resize3, R.id.iv_resize4, R.id.iv_resize5, R.id.iv_resize6, R.id.iv_resize7, R.id.iv_resize8})
    List<View> mIvResizes;

    @BindView(R.id.surface_main)
    AVChatSurfaceViewRendererMine mSurfaceMain;
    @BindView(R.id.rv_members)
    RecyclerView mRvMembers;
    @BindView(R.id.rv_members_not_in)
    RecyclerView mRvMembersNotIn;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    @BindView(R.id.doodleview_lvp)
    DoodleViewTeamAvChat mDoodleViewLvp;
    @BindView(R.id.camera)
    CameraView mCamera;
    @BindViews({R.id.camera_direction_top, R.id.camera_direction_left, R.id.camera_direction_bottom,
            R.id.camera_direction_right, R.id.camera_focus_add, R.id.camera_focus_reduce})
    List<View> mCameraControl;
    @BindView(R.id.fl_cameraview)
    FrameLayout mFlCameraView;
    @BindView(R.id.fl_map)
    View mFlMap;
    @BindView(R.id.fl_mark)
    View mFlMark;
    @BindView(R.id.fl_share)
    View mFlShare;
    @BindView(R.id.iv_logo_jincheng)
    View mIvLogoJincheng;
    @BindView(R.id.iv_resize_cameraview)
    View mIvResizeCameraView;
    @BindView(R.id.ll_video_freeze)
    View mLlVideoFreeze;
    @BindView(R.id.ll_video_palette_shape_select)
    View mLlVideoPaletteShapeSelect;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_patient_record)
    TextView mTvPatientRecord;
    @BindView(R.id.tv_prompt_wait_main)
    TextView mTvPromptWaitMain;
    private int mScreenWidth;
    private int mScreenHeight;
    private int mFlSurfadeMainHeight;
    private int mSmallSurfaceWidth;
    private int mSmallSurfaceHeight;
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
    private boolean mSurfaceMainNotHandleTouch;
    private float mSurfaceMainTouchStartX;
    private float mSurfaceMainTouchStartY;
    private String mPaletteColor = "#ffffff";
    private int mVideoNum;

    private CommonAdapter<ConsultationDoctor> mAdapter;//会诊中
    private CommonAdapter<ConsultationDoctor> mAdapterNotIn;//未在会诊中
    private List<ConsultationDoctor> mDoctors = new ArrayList<ConsultationDoctor>();
    private List<ConsultationDoctor> mDoctorsNotIn = new ArrayList<ConsultationDoctor>();
    private boolean mIsGlasses;
    private boolean mIsNextClass;
    private boolean mIsHege560;
    private boolean mIsNotAmbulance;

    //不会再自动登录时挂断并退出
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // This runs only when the SDK will not log in again by itself. The sound is stopped
            // first, then the call is hung up, then the screen closes.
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
        if (logo == 1){
            mIvLogoJincheng.setVisibility(View.VISIBLE);

        }else{
            mIvLogoJincheng.setVisibility(View.GONE);
        }
        mCamera.setLifecycleOwner(this);

        EventBus.getDefault().post(new EventConsultationActivity("SET_DOCTOR_STATE_CONSULTATION"));
        String product = Build.PRODUCT;
        String brand = Build.BRAND;
        mIsGlasses = "rk3288_box".equals(product);
        // A null or empty product or brand counts as no match. The brand check can only turn
        // mIsNextClass on, never off.
        mIsNextClass = !TextUtils.isEmpty(product) && product.contains("nextclass");
        if (!TextUtils.isEmpty(brand) && brand.contains("YL")) {
            mIsNextClass = true;
        }
        mIsHege560 = !TextUtils.isEmpty(product) && product.contains("HEGE");
        // This starts at 1, so full-screen and swap gestures do nothing until more than one video
        // is present.
        mVideoNum = 1;
        PreferencesWrapper.setNeedLeaveConsultationRoom(true);
        mScreenHeight = ScreenUtils.GetScreenHeightPx(this);
        // The main area is the screen height minus 63 dp. For example, 1080 px at density 2 gives
        // 1080 - 126 = 954 px.
        mFlSurfadeMainHeight = ScreenUtils.GetScreenHeightPx(this) - ScreenUtils.dpToPxInt(this, 63.0F);
        mScreenWidth = ScreenUtils.GetScreenWidthPx(this);

        //-----显示的窗口的布局--------
        isWidthBigThan16_9And8_3();
        // This is the top margin that puts a small window flush with the bottom edge. For example,
        // a 1080 px screen with a 200 px small-surface height gives 880.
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
        // Surfaces 5 to 8 get their top margin moved to bottomTop before the origin is read, so
        // their stored origin is the bottom position, not the layout value. Surfaces 1 to 4 keep
        // their layout margins.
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
            @Override
            protected void convert(ViewHolder holder, final ConsultationDoctor doctor, final int positionTemp) {
                holder.setText(R.id.tv_name, doctor.getName());
                holder.setText(R.id.tv_profession, doctor.getProfessionalByLanuage(ConsultationActivity.this));
                holder.setText(R.id.tv_hospital, doctor.getHospital());
                View imageView = holder.getView(R.id.iv_camera_on);
                imageView.setVisibility(doctor.isCameraOpen() ? View.VISIBLE : View.INVISIBLE);
                imageView.setSelected(!doctor.isCameraSurfaceHide());
                // The creator badge shows only when the camera icon is not visible. The icon uses
                // INVISIBLE, so its space is kept either way.
                holder.setVisible(R.id.iv_create, doctor.isCreator() && imageView.getVisibility() != View.VISIBLE);
                //------------眼睛的图片---------
                holder.setOnClickListener(R.id.iv_camera_on, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index was captured when the row was bound. The list must be re-bound
                        // after any change to mDoctors, or this reads a different doctor or goes
                        // out of range.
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
            @Override
            protected void convert(ViewHolder holder, final ConsultationDoctor doctor, final int positionTemp) {
                holder.setText(R.id.tv_name, doctor.getName());
                holder.setText(R.id.tv_profession, doctor.getProfessionalByLanuage(ConsultationActivity.this));
                holder.setText(R.id.tv_hospital, doctor.getHospital());
                holder.setText(R.id.tv_status, doctor.getStateStrHandle(ConsultationActivity.this));
                int state = doctor.getState();
                // Only states 6, 0 and 5 set a background. Any other state leaves whatever
                // background the recycled holder already had.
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
            @Override
            public void surfaceCreated(SurfaceHolder holder) {

            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Keeps the doodle view sized to the main surface, so drawn coordinates line up
                // with the video underneath.
                reSetDoodleView(width, height);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        //---------------------------涂鸦------------
        mDoodleViewLvp.setDoodleViewListener(new DoodleViewTeamAvChat.DoodleViewListener() {
            @Override
            public void finish(BaseAction ac) {
                sendPointsMsg(ac);
            }

            //输入文本
            @Override
            public void toTextInput(final float x, final float y) {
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
                        // The text action is sent first and then added locally. It carries the
                        // doodle view's own width and height so the other side can scale the
                        // position.
                        sendPointsMsg(ac, text);
                        mDoodleViewLvp.addAction(ac);

                    }
                }).show();
            }
        });
        // The doodle colour starts as mPaletteColor, which is white.
        mDoodleViewLvp.setPaintColor(mPaletteColor);

        //---------------------主画面居中--------------
        FrameLayout.LayoutParams LayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The main surface is wrap-content and centered in its frame, so its size comes from the
        // renderer, not the frame.
        LayoutParams.gravity = Gravity.CENTER;
        mSurfaceMain.setLayoutParams(LayoutParams);
        getMineMsg();

        mRoomId = getIntent().getStringExtra("roomid");
        // String concatenation prints "null" when the intent has no room id.
        mTvRoomId.setText(getString(R.string.consultation_consultation_no) + mRoomId);

        // Both values default to 0 when the intent does not carry them.
        mConsultationId = getIntent().getIntExtra("PARAM_CONSULTATION_ID", 0);
        mMode = getIntent().getIntExtra("PARAM_MODE", 0);
        //---------普通会诊隐藏分享,其余隐藏标记和地图-------------
        if (isModeConsultationNormal()) {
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
        // The observer is registered with true. Unregistering needs this same instance passed with
        // false.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        registerCustomNotificationObserver(true);
        registerNetWorkReceiver();
        checkPermission();
        dismissKeyguard();

        //------------透明------------
        mDoodleViewLvp.setDrawable(false);
        // Media-overlay z-order is only requested on API 26 and above. Together with the
        // translucent format below, the doodle surface sits over the video and the video shows
        // through. This must be set before the view is attached to its window.
        mDoodleViewLvp.setZOrderMediaOverlay(android.os.Build.VERSION.SDK_INT > 25);
        mDoodleViewLvp.getHolder().setFormat(PixelFormat.TRANSLUCENT);
        mDoodleViewLvp.setTag("drag_view_doodleview_lvp");


        //-----------------------主画面点击全屏,滑动交换---------
        mSurfaceMain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                setRvMembersGone();
                // Touches are ignored while drawing is on, while touch handling is switched off,
                // or while the video is frozen. Returning false passes the event on.
                // setRvMembersGone has already run on every touch, even an ignored one.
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
                    // Click versus swipe is decided only from the DOWN and UP coordinates; MOVE is
                    // not tracked. With one video or fewer there is nothing to swap or enlarge, so
                    // the event is just consumed.
                    case MotionEvent.ACTION_UP:
                        if (mIsNotAmbulance) {
                            return true;
                        }
                        if (mVideoNum <= 1) {
                            return true;
                        }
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

            // One listener instance is shared by all eight small windows; it has to tell them
            // apart from the view it is given.
            flSurfaceTemp.setOnTouchListener(mSurfaceTopOnTouchListener);
        }

        //--小窗口的缩放点-----
        for (View ivResizeTemp : mIvResizes) {
            // All eight resize handles share one listener as well.
            ivResizeTemp.setOnTouchListener(mIvResizeOnTouchListener);
        }
        // getDimension returns a float, and the cast drops any fractional pixel.
        mSmallSurfaceWidth = (int) getResources().getDimension(R.dimen.teamavchat_small_surface_width);
        mSmallSurfaceHeight = (int) getResources().getDimension(R.dimen.teamavchat_small_surface_heght);

        //-----------摄像头方向和焦距控制----------
        for (View cameraTemp : mCameraControl) {
            cameraTemp.setOnTouchListener(mCameraOnTouchListener);
        }
        mLlVideoPaletteShapeSelect.setSelected(true);
        // Both delayed handler messages fire 3000 ms after init.
        mHandler.sendEmptyMessageDelayed(281, 3000);
        // setFlags replaces every paint flag, anti-aliasing included, so anti-aliasing is switched
        // back on right after. The same pair of calls is repeated for mTvApply.
        mTvPatientRecord.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvPatientRecord.getPaint().setAntiAlias(true);
        mTvApply.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mTvApply.getPaint().setAntiAlias(true);
        mHandler.sendEmptyMessageDelayed(7183, 3000);
        toTabIn(true);
        initWebView();
        mCamera.setOnTouchListener(mCameraViewOnTouchListener);
        mTvName.setText(mNameMine);
        ViewGroup.MarginLayoutParams fl_cameraviewParam = (ViewGroup.MarginLayoutParams) mFlCameraView.getLayoutParams();
        float offsetWidth = getResources().getDimension(R.dimen.teamavchat_small_surface_width);
        offsetWidth += 30;
        // The camera view is placed against the right edge, one small-surface width plus 30 px in
        // from it. The 30 is pixels, not dp. For example, 1920 - (320 + 30) = 1570.
        fl_cameraviewParam.leftMargin = (int) (mScreenWidth - offsetWidth);
        mIvResizeCameraView.setOnTouchListener(mIvResizeCameraViewOnTouchListener);
    }

}
