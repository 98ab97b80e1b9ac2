package com.ixmetra.saturn.consultation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.netease.nim.avchatkit.common.permission.MPermission;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionDenied;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionGranted;
import com.netease.nim.avchatkit.common.permission.annotation.OnMPermissionNeverAskAgain;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

// This file is an excerpt of the consultation screen class. It holds the helpers that show, hide and
// look up the video surfaces and their doctor entries, the toast banners, the web view setup, the
// network receiver, and the permission checks and request calls.
public class ConsultationActivity extends BaseActivity {

    @BindViews({
            R.id.fl_surface1, R.id.fl_surface2, R.id.fl_surface3, R.id.fl_surface4, R.id.fl_surface5, R.id.fl_surface6,
            R.id.fl_surface7, R.id.fl_surface8
    })
    List<FrameLayout> mFlSurfaces;

    @BindView(R.id.iv_network_quality)
    ImageView mIvNetworkQuality;
    /**
     * mSurfaces and mFlSurfaces are parallel by index, so renderer i sits inside frame i. Both
     * lists keep the same order.
     */
    @BindViews({
            R.id.surface1, R.id.surface2, R.id.surface3, R.id.surface4, R.id.surface5, R.id.surface6,
            R.id.surface7, R.id.surface8
    })
    List<AVChatTextureViewRendererMine> mSurfaces;

    @BindView(R.id.tv_duration)
    TextView mTvDuration;
    @BindView(R.id.tv_toast_prompt_red_all_the_time)
    TextView mTvToastPromptRedAllTheTime;
    @BindView(R.id.tv_toast_prompt_orange_all_the_time)
    TextView mTvToastPromptOrangeAllTheTime;
    @BindView(R.id.tv_toast_prompt_orange)
    TextView mTvToastPromptOrange;
    @BindView(R.id.tv_toast_prompt_red)
    TextView mTvToastPromptRed;
    @BindView(R.id.tv_toast_freeze_all_the_time)
    TextView mTvToastFreezeAllTheTime;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.webview_progress)
    ProgressBar mWebviewProgress;


    /**
     * The small size that a frame is restored to when it is hidden.
     */
    private int mSmallSurfaceWidth;
    private int mSmallSurfaceHeight;

    /**
     * Starts as available until the receiver reports otherwise.
     */
    private boolean mNetworkAvailabel = true;


    private int mScreenWidth;//屏幕宽度
    private boolean mIsWidthBigThan16_9;
    private boolean mIsWidthBigThan8_3;
    private int mFlSurfadeMainHeight;
    /**
     * The original margins per frame, which let a hidden frame go back to its first position.
     */
    private int mFlSurface1LeftMarginOrigin;
    private int mFlSurface2LeftMarginOrigin;
    private int mFlSurface3LeftMarginOrigin;
    private int mFlSurface4LeftMarginOrigin;
    private int mFlSurface5LeftMarginOrigin;
    private int mFlSurface6LeftMarginOrigin;
    private int mFlSurface7LeftMarginOrigin;
    private int mFlSurface8LeftMarginOrigin;


    private int mFlSurface1TopMarginOrigin;
    private int mFlSurface2TopMarginOrigin;
    private int mFlSurface3TopMarginOrigin;
    private int mFlSurface4TopMarginOrigin;
    private int mFlSurface5TopMarginOrigin;
    private int mFlSurface6TopMarginOrigin;
    private int mFlSurface7TopMarginOrigin;
    private int mFlSurface8TopMarginOrigin;


    private Timer mTimer;

    private List<ConsultationDoctor> mDoctors = new ArrayList<>();

    private CommonAdapter<ConsultationDoctor> mAdapter;

    private BroadcastReceiver mBroadcastReceiver;

    /**
     * 隐藏视频画面，刚开始隐藏视频快，然后再隐藏视频
     */
    private void hideSmallSurfaceByImid(String imid, boolean stopVideo, boolean isReleaseImid) {

        int surfaceIndex = getSurfaceIndexOfSurfacesByImid(imid);
        // -1 from an empty or unknown imid ends here, so nothing is hidden.
        if (surfaceIndex >= mSurfaces.size() || surfaceIndex < 0)
            return;

        if (stopVideo) {
            stopVideoInSurface(imid);
        }

        FrameLayout mSmallFlSurface = mFlSurfaces.get(surfaceIndex);
        // Resets the frame to the small size and its recorded original margins, which undoes any
        // enlarged layout before it is hidden. Indexes 0 to 7 map to surface1 to surface8.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mSmallFlSurface.getLayoutParams();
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

        // Clearing the imid frees the slot for getSurfaceEmptyIndexOfSurfaces and stops later imid
        // lookups from finding it. Without release, the slot stays bound to this doctor.
        if (isReleaseImid) {
            mSurface.setImid("");
        }

        // An enlarged surface is taken out of the max state after its frame is hidden.
        if (mSurface.isMax()) {
            setSurfaceMax(surfaceIndex, false);
        }


        // The camera counts as still open only when the video was not stopped. The doctor entry is
        // always marked as hidden.
        setDoctorDataSurfaceVisibleOrHide(imid, !stopVideo, true);

    }

    /**
     * 获取到surface为空的索引
     *
     * @return surface为空的索引,为-1说明没有空的surface
     */
    private int getSurfaceEmptyIndexOfSurfaces() {
        // Returns the lowest free index, so new doctors fill slots in order. It returns -1 when
        // all eight are taken.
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
        // An empty imid returns -1 at once. Released surfaces hold "", so without this check an
        // empty imid would match the first freed slot.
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
        // The loop does not break, so if two renderers carry the same imid this returns the last
        // one. getSurfaceIndexOfSurfacesByImid returns the first one instead.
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
        // Returns "" for an empty imid or an unknown doctor, and the first match otherwise.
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


    private void setSurfaceVisibleOrHide(int surfaceIndex, boolean isCompleteHide) {
        if (surfaceIndex < 0 || surfaceIndex >= mFlSurfaces.size())
            return;
        FrameLayout mSmallFlSurface = mFlSurfaces.get(surfaceIndex);
        //根据索引获取到surface
        AVChatTextureViewRendererMine mSurface = mSurfaces.get(surfaceIndex);

        if (isCompleteHide) {

            // Hiding keeps the imid on the renderer. Only the hide flag marks it, so
            // showSurfacesIfCameraOn can bring the same doctor back.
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

        // The camera flag is always set to true here. Only the hide flag follows isCompleteHide.
        setDoctorDataSurfaceVisibleOrHide(mSurface.getImid(), true, isCompleteHide);
    }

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
        // The adapter is refreshed even when no doctor matched. It is skipped only for an empty
        // imid.
        mAdapter.notifyDataSetChanged();
    }

    private void setDoctorDataSurfaceVisibleOrHide(ConsultationDoctor doctor, boolean isCameraOpen, boolean isCompleteHide) {
        doctor.setCameraOpen(isCameraOpen);
        doctor.setCameraSurfaceHide(isCompleteHide);
        mAdapter.notifyDataSetChanged();
    }

    private void hideSurfacesIfVisible() {
        for (int index = 0; index < mSurfaces.size(); index++) {
            AVChatTextureViewRendererMine surface = mSurfaces.get(index);
            String imid = surface.getImid();
            // Skips slots that are already hidden or unassigned. The imid is kept so the video can
            // be shown again later.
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

    private void showSurfacesIfCameraOn() {
        // Only doctors marked camera-open who still own a surface are shown. Doctors without a
        // slot are left unchanged.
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

        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("consultation_id", consultationId);
        // The response is ignored, and the empty onSuccess means no local state changes.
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
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("consultation_id", consultationID);
        // The state is sent as the string "2".
        paramsMap.add("state", "2");
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/set_ambulance_state"), paramsMap, BaseEntity.class, new RequestCallbackSimply() {

            @Override
            public void onSuccess(Object object) {
            }
        });
    }

    private void isWidthBigThan16_9And8_3() {
        // Cross-multiplying compares the width-to-height ratio with 16:9 and 8:3 without division,
        // so a zero height cannot throw. For example, width 1920 and height 1000 give 17280 -
        // 16000 > 0, so it is wider than 16:9, and 5760 - 8000 < 0, so it is not wider than 8:3.
        int value8_3 = (mScreenWidth * 3) - (8 * mFlSurfadeMainHeight);
        int value16_9 = (mScreenWidth * 9) - (16 * mFlSurfadeMainHeight);
        mIsWidthBigThan16_9 = value16_9 > 0;
        mIsWidthBigThan8_3 = value8_3 > 0;
    }


    private void startTimer() {
        mTimer = new Timer();
        // The first tick runs with no delay, then every 1000 ms. Each call creates a new Timer.
        mTimer.schedule(timerTask, 0, 1000);
        mTvDuration.setText("00:00");
    }

    private void showToastTopOrange(String string) {
        // Pending messages with this id are removed first. Repeated calls therefore leave one
        // message, posted 4000 ms after the latest call, and an earlier message cannot cut the new
        // text short.
        int messageId = 1738;
        mHandler.removeMessages(messageId);

        mTvToastPromptOrange.setVisibility(View.VISIBLE);
        mTvToastPromptOrange.setText(string);
        mHandler.sendEmptyMessageDelayed(messageId, 4000);
    }

    private void showToastTopRed(String string) {
        // This id differs from the orange one, so each banner's delay runs on its own.
        int messageId = 4196;
        mHandler.removeMessages(messageId);

        mTvToastPromptRed.setVisibility(View.VISIBLE);
        mTvToastPromptRed.setText(string);
        mHandler.sendEmptyMessageDelayed(messageId, 4000);
    }

    private void hideToastTopRed() {
        mTvToastPromptRed.setVisibility(View.GONE);
    }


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
       // The red timed banner is hidden before the freeze banner appears. Its pending delayed
       // message is not removed.
       hideToastTopRed();

        // The doctor name fills %s in either language string.
        mTvToastFreezeAllTheTime.setText(String.format(LanguageUtil.getStringByLanguage(this,"当前画面已被%s冻结","The screen is frozen by %s."),string));
        mTvToastFreezeAllTheTime.setVisibility(View.VISIBLE);
    }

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


    private void toFinish() {
        // The doctor state is sent before the activity finishes.
        setDoctorState("2");
        finish();
    }

    /**
     * The back key does nothing, so this screen is not closed by it.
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
                // At 100 the bar hides. onPageStarted shows it again for the next page.
                if (i == 100) {
                    mWebviewProgress.setVisibility(View.GONE);
                }
            }
        });


    }
    private void registerNetWorkReceiver() {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The filter registers only this action, so the check always passes for broadcasts
                // from this registration.
                if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                    ConnectivityManager connectivityManager = (ConnectivityManager)  getSystemService(CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

                    // A null active network means there is no connection at all.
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
        // CONNECTIVITY_ACTION is sticky, so onReceive runs soon after registration with the
        // current state. The instance is kept in a field so that the same object can be
        // unregistered.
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
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * The request code 5120 must match the one passed to setRequestCode in checkPermission.
     */
    @OnMPermissionGranted(5120)
    public void onBasicPermissionSuccess() {
        onPermissionChecked();
    }

    /**
     * Denial still calls onPermissionChecked, so the flow continues after a prompt, just without
     * the permissions.
     */
    @OnMPermissionDenied(5120)
    @OnMPermissionNeverAskAgain(5120)
    public void onBasicPermissionFailed() {
        Toast.makeText(this, R.string.consultation_permission_reject_prompt, Toast.LENGTH_SHORT).show();
        onPermissionChecked();
    }

    private void checkPermission() {
        List<String> lackPermissions = AVChatManager.getInstance().checkPermission(this);
        // When nothing is missing, no dialog is shown and the success path runs directly.
        if (lackPermissions.isEmpty()) {
            onBasicPermissionSuccess();
        } else {
            // Copies the list into the array form that permissions() takes.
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
