package com.ixmetra.saturn.consultation;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConsultationActivity extends BaseActivity {

    @BindView(R.id.fl_cameraview)
    FrameLayout mFlCameraView;
    @BindView(R.id.ll_toast_prompt)
    View mLlToastPrompt;
    @BindViews({R.id.surface1, R.id.surface2, R.id.surface3, R.id.surface4, R.id.surface5, R.id.surface6, R.id.surface7, R.id.surface8})
    List<AVChatTextureViewRendererMine> mSurfaces;
    @BindViews({R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3, R.id.fl_surface4, R.id.fl_surface5, R.id.fl_surface6, R.id.fl_surface7, R.id.fl_surface8})
    List<FrameLayout> mFlSurfaces;
    @BindViews({R.id.iv_resize1, R.id.iv_resize2, R.id.iv_resize3, R.id.iv_resize4, R.id.iv_resize5, R.id.iv_resize6, R.id.iv_resize7, R.id.iv_resize8})
    List<View> mIvResizes;
    private boolean mNetworkBadPrompt = true;
    private boolean mNetworkAvailabel = true;
    private boolean mSmallSurfaceMax;// 当前渲染界面是否全屏监控
    private int mScreenWidth;// 屏幕宽
    private int mScreenHeight;// 屏幕高
    private int mSmallSurfaceWidth;// 小视图默认分辩率宽
    private int mSmallSurfaceHeight;// 小视图默认分辩率高

    /**
     * Shared by the surface drag and the camera view drag, and rewritten on each ACTION_DOWN.
     */
    private int mXDistanceOnTouchDown;// 进入移动状态时，手指相对于view左边缘的距离
    private int mYDistanceOnTouchDown;// 进入移动状态时，手指相对于view上边缘的距离
    /**
     * Shared by both resize listeners, and rewritten on each ACTION_DOWN.
     */
    private int mWidthFlResize;// 进入缩放小窗口状态 时的原始宽度
    private int mHeightFlResize;// 进入缩放小窗口状态 时的原始高度
    private float mRawXResizeEventActionDown;// 进入缩放小窗口状态 时触屏矩阵点与屏幕的距离
    private float mRawYResizeEventActionDown;// 进入缩放小窗口状态 时触屏矩阵点与屏幕的距离
    private String mImidMine;
    private String mPaletteColor = "#ffffff";
    // 列表
    private List<String> mAccounts = new ArrayList<>();
    private List<ConsultationDoctor> mDoctors = new ArrayList<>();
    private List<ConsultationDoctor> mDoctorsNotIn = new ArrayList<>();
    private Set<String> mImids = new HashSet<>();
    private Set<String> mImidsAllIn = new HashSet<>();
    private Set<String> mImidsToShowSmall = new HashSet<>();
    private Set<String> mImidsToShared = new HashSet<>();

    //<editor-fold desc="cameraview">

    /**
     * 按下发送摄像头方向或焦距控制，抬起发送停止
     */
    private View.OnTouchListener mCameraOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Direction codes are top 0, bottom 1, left 2, right 3. Focus codes are reduce
                    // 4 and add 5.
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
                    // Any release sends the stop code 6, whichever button was pressed.
                    sendCameraControl(6);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to the view's own handling. ACTION_UP, and with it
            // the stop command, reaches this listener only if the view consumes the ACTION_DOWN,
            // for example when it is clickable.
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

            int index = 0;
            if (v == mFlSurfaces.get(0))
                index = 0;
            else if (v == mFlSurfaces.get(1))
                index = 1;
            else if (v == mFlSurfaces.get(2))
                index = 2;
            final FrameLayout flSurface = (FrameLayout) v;
            AVChatTextureViewRendererMine textureViewRenderer = mSurfaces.get(index);

            // A maximized surface cannot be dragged; the touch is still consumed.
            if (textureViewRenderer.isMax()) {
                setFlSurfaceTop(flSurface, false);
                return true;
            }

            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指压下屏幕
                    int[] location = new int[2];
                    flSurface.getLocationOnScreen(location);
                    // Store the finger's offset inside the view, so the view keeps that offset
                    // during the drag instead of jumping its corner to the finger.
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
                    // The cast requires the parent to be a RelativeLayout, because margins are
                    // used as absolute positions.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flSurface.getLayoutParams();
                    // Clamp so the view stays on screen. With a screen 1080 wide and a view 360
                    // wide, leftMargin stays in 0..720. If the view is wider than the screen, the
                    // upper bound goes negative and wins over 0.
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
                    // The margins are changed on the existing params object, so a layout pass must
                    // be requested for the move to show.
                    flSurface.requestLayout();
                    break;
            }
            return true;
        }
    };

    /**
     * 只能点击上移，放大缩小不改变位置
     */
    private View.OnTouchListener mIvResizeOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // With no bound resize handles there is nothing to resize; the touch is still
            // consumed.
            if (mIvResizes == null || mIvResizes.size() == 0) {
                return true;
            }
            // 获取当前是哪个surface，找不到时取第一个
            int i = 0;
            for (; i < mIvResizes.size(); i++) {
                if (v == mIvResizes.get(i))
                    break;
            }
            // An unmatched view falls back to the first surface.
            int index = i < mIvResizes.size() ? i : 0;
            FrameLayout flSurface2 = mFlSurfaces.get(index);
            int mode = event.getAction();
            switch (mode) {
                case MotionEvent.ACTION_DOWN:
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
                    // Size is the size at ACTION_DOWN plus the total finger travel since then, not
                    // an increment per move, so missed move events cause no drift.
                    int newWidth = (int) (mWidthFlResize + deltaX);
                    int newHeight = (int) (mHeightFlResize + deltaY);

                    // A drag below the default small size is ignored for this move, so the window
                    // keeps its last valid size rather than snapping to the minimum.
                    if (newWidth < mSmallSurfaceWidth || newHeight < mSmallSurfaceHeight)
                        break;
                    // Keep 16:9 by shrinking whichever side is too long. For 800x400, 7200 > 6400,
                    // so width becomes 400*16/9 = 711; for 640x400, height becomes 640*9/16 = 360.
                    if (newWidth * 9 > newHeight * 16)
                        newWidth = newHeight * 16 / 9;
                    else
                        newHeight = newWidth * 9 / 16;

                    // Only width and height change; the margins stay as they are, so the window
                    // grows from its top-left corner.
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
            // Always drags the camera view, whatever view the listener is attached to.
            FrameLayout flSurface = mFlCameraView;

            final int X = (int) event.getRawX();
            final int Y = (int) event.getRawY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: // 手指压下屏幕
                    int[] location = new int[2];
                    flSurface.getLocationOnScreen(location);
                    mXDistanceOnTouchDown = X - location[0];
                    mYDistanceOnTouchDown = Y - location[1];

                    // The camera view always goes above the surfaces when touched, and the toast
                    // prompt is raised after it so it is not covered.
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

    /**
     * Same resize rules as the surface handles: a minimum of the default small size, 16:9, and the
     * top-left corner kept in place. The size applies to the camera view.
     */
    private View.OnTouchListener mIvResizeCameraViewOnTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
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

}
