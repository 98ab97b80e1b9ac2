/*
 * Base activity that other screens extend: it inflates the subclass layout, wires an optional
 * title bar to click hooks, and offers helpers for dialogs, toasts, images, paging and network
 * calls. onCreate runs a fixed order: the language hook, the layout, ButterKnife binding, optional
 * EventBus registration, a non-exported receiver for the close and toast-popup actions, title bar
 * lookup, and finally the subclass init(). The network helpers check connectivity first, can show
 * a loading dialog, post results back to the main thread and pass BaseEntity error codes to
 * requestResultErrorCode. A toast-popup broadcast that arrives while the activity is not on top is
 * stored in three fields and replayed in onResume with the seconds that are left. onDestroy
 * cancels requests and releases the receiver, binder, uploader, handler messages and loading
 * dialog.
 */
package com.ixmetra.saturn.base;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.ProgressDialog;
import com.ixmetra.saturn.dialog.ToastPopupWindow;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.Request;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.upload.OnUploadListener;
import com.ixmetra.saturn.upload.UploadUtil;
import com.ixmetra.saturn.util.NetworkUtils;
import com.ixmetra.saturn.util.ToastUtils;
import com.ixmetra.saturn.widget.StateLayout;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Subclasses supply the title, the layout and init(). The activity itself is the click listener
 * for every title bar view, and onClick routes each click by view id to an overridable hook.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * getClass() runs on each instance, so this holds the simple name of the concrete subclass,
     * not BaseActivity.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Broadcast action the receiver registered in onCreate listens for. It carries the text and
     * seconds extras defined below.
     */
    public static final String KEY_SHOW_TOAST_POPUP_WINDOW = "SHOW_TOAST_POPUP_WINDOW";

    public static final String KEY_SHOW_TOAST_POPUP_WINDOW_PARAM_TEXT = "SHOW_TOAST_POPUP_WINDOW_PARAM_TEXT";

    /**
     * Number of seconds the popup stays up. When the extra is missing, the receiver falls back to
     * the default below.
     */
    public static final String KEY_SHOW_TOAST_POPUP_WINDOW_PARAM_SECONDS = "SHOW_TOAST_POPUP_WINDOW_PARAM_SECONDS";

    private static final int KEY_SHOW_TOAST_POPUP_WINDOW_SECONDS_DEFAULT = 10;

    /**
     * Broadcast action that makes each registered BaseActivity call handleBroadcastReceiverClose.
     * requestResultErrorCode also posts it on EventBus inside an EventMainActivity.
     */
    protected static final String KEY_CLOSE = "CLOSE";

    /**
     * Read by isRegisterEventbus in both onCreate and onDestroy. It must hold the same value at
     * both points so that register and unregister stay paired.
     */
    protected boolean mIsRegisterEventbus = false;

    /**
     * Title bar views. Each is null when the layout lacks its id, which is why every setter below
     * checks for null.
     */
    protected TextView mTvTopTitle;
    protected TextView mTvTopRight;
    protected ImageView mIvTopRight;
    protected ImageView mIvTopRight2;

    /**
     * Created on the first showLoadingDialog call and reused afterwards, so only one loading
     * dialog exists per activity.
     */
    protected ProgressDialog mLoadingDialog;
    /**
     * Never assigned in this class. While it stays null, the request helpers and setStateLayout
     * skip every state switch.
     */
    protected StateLayout mStateLayout;
    private Unbinder mUnberder;

    /**
     * A pending toast popup: when it was received, how many seconds it should last, and its text.
     * Zero seconds means nothing is pending.
     */
    private long mCurrentTimeMillisShowToastPopupWindow;
    private int mSecondsShowToastPopupWindow;
    private String mTextShowToastPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language hook runs before the layout is inflated, so a subclass that switches the
        // locale there gets the layout strings in that locale.
        setLanguage();
        setContentView(getLayoutResource());

        // Binding has to follow setContentView, because ButterKnife looks up views in the inflated
        // layout.
        mUnberder = ButterKnife.bind(this);
        if (isRegisterEventbus()) {
            EventBus.getDefault().register(this);
        }

        // One receiver handles both actions. RECEIVER_NOT_EXPORTED keeps other apps from
        // delivering broadcasts to it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KEY_CLOSE);
        intentFilter.addAction(KEY_SHOW_TOAST_POPUP_WINDOW);
        ContextCompat.registerReceiver(this, mBroadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);

        // findViewById returns null for ids missing from this layout; that null is what the title
        // setters test.
        mTvTopTitle = (TextView) findViewById(R.id.tv_title);
        mTvTopRight = (TextView) findViewById(R.id.tv_top_right);
        mIvTopRight = (ImageView) findViewById(R.id.iv_top_right);
        mIvTopRight2 = (ImageView) findViewById(R.id.iv_top_right2);

        if (mTvTopTitle != null) {
            // Clicks on the title reach onClick and then dealTopTitleImageClickEvent.
            mTvTopTitle.setText(getTopTitle());
            mTvTopTitle.setOnClickListener(this);
        }

        Log.d("className",TAG);

        // init() runs last, so a subclass can use bound views, the title bar fields and EventBus
        // inside it.
        init();
    }

    /**
     * Throws NullPointerException for a null EditText. Surrounding whitespace is removed, so "
     * abc " becomes "abc".
     */
    public String getEditTextStr(EditText editText) {
        return editText.getText().toString().trim();
    }

    public String[] getStringArrayWrap(int sourceTextArrayResId) {
        return getResources().getStringArray(sourceTextArrayResId);
    }

    /**
     * Empty hook. It is called from onCreate, onResume and onConfigurationChanged so a subclass
     * can reapply its locale each time.
     */
    public void setLanguage() {

    }

    /**
     * A language of "1" selects simplified Chinese; any other value, null included, selects US
     * English. The configuration of this activity's Resources is changed in place, so views that
     * are already inflated keep their text until it is set again.
     */
    protected void switchlanguage(String language) {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        if ("1".equals(language))
            config.setLocale(Locale.SIMPLIFIED_CHINESE);
        else config.setLocale(Locale.US);
        resources.updateConfiguration(config, dm);
    }

    /**
     * Stays false until the first onResume and goes back to false in onDestroy. This keeps
     * onBackToTop off the first resume.
     */
    private boolean isLoaded;
    /**
     * True from onResume until onStop, so a screen that is only partly covered (paused but not
     * stopped) still counts as visible.
     */
    private boolean isVisibleToUser;

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read before it is set. The first resume therefore skips onBackToTop, and
        // every later resume, such as returning from another screen, calls it.
        if (isLoaded) {
            onBackToTop();
        }
        isVisibleToUser = true;
        isLoaded = true;

        setLanguage();
        MobclickAgent.onResume(this);
        //检测是否显示通知栏消息
        checkShowToastPopupWindow(mTextShowToastPopupWindow, mCurrentTimeMillisShowToastPopupWindow, mSecondsShowToastPopupWindow);
    }

    /**
     * Empty hook for subclasses. It runs on every resume except the first.
     */
    protected void onBackToTop() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        isVisibleToUser = false;
    }

    protected abstract String getTopTitle();

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onDestroy() {
        // Passes this activity to Request, the same object each request helper passes to post or
        // get.
        Request.getInstance().cancelRequest(this);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        // Uses the same condition as in onCreate so unregister only happens after a matching
        // register.
        if (isRegisterEventbus()) {
            EventBus.getDefault().unregister(this);
        }
        if (mBroadcastReceiver != null) {
            unregisterReceiver(mBroadcastReceiver);
        }
        // Releases the ButterKnife bindings made in onCreate.
        mUnberder.unbind();
        if (mUploadUtil != null) {
            // Only the uploader from the most recent uploadPicsToAliyun call is held, so that is
            // the one shut down.
            mUploadUtil.shutDownNow();
        }
        if (mHandleBase != null) {
            // A null token removes every pending callback and message on this handler.
            mHandleBase.removeCallbacksAndMessages(null);
        }
        isLoaded = false;
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Lets a subclass reapply its locale after the system changes the configuration.
        setLanguage();
    }

    /**
     * 检查当前Activity是否在栈顶
     */
    private boolean isTopActivity() {
        // Reads the top activity of the most recent running task and checks whether its full class
        // name contains this class's simple name. For example,
        // "com.ixmetra.saturn.mine.LoginActivity" contains "LoginActivity".
        boolean isTopActivity;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        ComponentName componentName = tasks.get(0).topActivity;
        isTopActivity = componentName.getClassName().contains(getClass().getSimpleName());
        Log.d(TAG, "isTopActivity: " + componentName.getClassName() + "---" + isTopActivity);
        return isTopActivity;
    }

    /**
     * 当前用户界面是否可见
     */
    public boolean isVisibleToUserActivity() {
        // Reflects the onResume and onStop flag, not window focus.
        return isVisibleToUser;
    }

    /**
     * Registered without a Handler, so onReceive runs on the main thread and can touch views and
     * the pending-popup fields directly.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (KEY_CLOSE.equals(action)) {
                // The default behaviour finishes this activity; subclasses can override the hook
                // to do something else.
                handleBroadcastReceiverClose();
            } else if (KEY_SHOW_TOAST_POPUP_WINDOW.equals(action)) {
                //获取传递的参数
                String text = intent.getStringExtra(KEY_SHOW_TOAST_POPUP_WINDOW_PARAM_TEXT);
                // If the sender gave no seconds extra, the popup lasts
                // KEY_SHOW_TOAST_POPUP_WINDOW_SECONDS_DEFAULT seconds.
                int seconds = intent.getIntExtra(KEY_SHOW_TOAST_POPUP_WINDOW_PARAM_SECONDS,
                        KEY_SHOW_TOAST_POPUP_WINDOW_SECONDS_DEFAULT);
                if (isTopActivity()) {
                    // The popup is shown now, so any earlier stored popup is cancelled; with zero
                    // seconds, onResume has nothing to replay.
                    mSecondsShowToastPopupWindow = 0;
                    handleShowToastPopupWindow(text, seconds);
                } else {
                    //当前不处于栈顶，则显示等到onResume时再显示，(否则桌面遮挡界面无法看到消息)
                    mCurrentTimeMillisShowToastPopupWindow = System.currentTimeMillis();
                    mSecondsShowToastPopupWindow = seconds;
                    mTextShowToastPopupWindow = text;
                }
            }
        }
    };

    /**
     * Default close action. It is overridable so that a screen can do something other than finish.
     */
    protected void handleBroadcastReceiverClose() {
        finish();
    }

    /**
     * Hook for subclasses. The default shows the popup over this window for the given seconds.
     */
    protected void handleShowToastPopupWindow(String text, int seconds) {
        //显示正常流程
        showToastPopupWindow(text, seconds);
    }

    /**
     * textShowToastPopupWindow录入时间为currentTimeMillisShowToastPopupWindow，显示时长为secondsShowToastPopupWindow秒
     */
    private void checkShowToastPopupWindow(String textShowToastPopupWindow,
                                           long currentTimeMillisShowToastPopupWindow,
                                           int secondsShowToastPopupWindow) {
        // Zero is the marker for nothing pending, set either by the receiver after showing at once
        // or left from the field default.
        if (secondsShowToastPopupWindow == 0) {
            return;
        }
        long currentTimeMillisNow = System.currentTimeMillis();
        long millisCha = currentTimeMillisNow - currentTimeMillisShowToastPopupWindow;
        // Integer division drops partial seconds. With 10 seconds stored and 3,500 ms elapsed,
        // 3500/1000 = 3, so 7 seconds are left. At 10,400 ms elapsed the result is 0, which is
        // still shown because only negative values are skipped.
        int secondsLeft = secondsShowToastPopupWindow - (int) (millisCha / 1000);
        if (secondsLeft < 0) {//弹窗时间已过，不在显示
            return;
        }
        showToastPopupWindow(textShowToastPopupWindow, secondsLeft);
    }

    /**
     * Entries from preferences that the POST helper merges into every request's parameters.
     */
    protected Map<String, String> getSHA1Map() {
        return PreferencesWrapper.getSHA1Map();
    }

    /**
     * Returns the field by default. A subclass can override it, but it must answer the same way in
     * onCreate and onDestroy.
     */
    protected boolean isRegisterEventbus() {
        return mIsRegisterEventbus;
    }

    /**
     * @param resId 标题
     */
    public void setTopTitle(int resId) {
        // Resolves the string resource and delegates, so both overloads share the null check and
        // the listener setup.
        setTopTitle(getString(resId));
    }

    /**
     * @param text 标题
     */
    public void setTopTitle(String text) {
        // The click listener is attached again, so the title also works on screens whose layout
        // gave it no listener.
        if (mTvTopTitle != null) {
            mTvTopTitle.setText(text);
            mTvTopTitle.setOnClickListener(this);
        }
    }

    /**
     * @param sourceTextResId 右上角文字
     */
    public void setTopRightText(int sourceTextResId) {
        // Setting text also makes the view visible and routes its clicks to
        // dealTopRightClickEvent.
        if (mTvTopRight != null) {
            mTvTopRight.setText(sourceTextResId);
            mTvTopRight.setVisibility(View.VISIBLE);
            mTvTopRight.setOnClickListener(this);
        }
    }

    /**
     * @param text 右上角文字
     */
    public void setTopRightText(String text) {
        if (mTvTopRight != null) {
            mTvTopRight.setText(text);
            mTvTopRight.setVisibility(View.VISIBLE);
            mTvTopRight.setOnClickListener(this);
        }
    }

    /**
     * @param visibility 右上角文字visibility
     */
    public void setTopRightTextVisibility(int visibility) {
        // Takes one of the View visibility constants: VISIBLE, INVISIBLE or GONE.
        if (mTvTopRight != null) {
            mTvTopRight.setVisibility(visibility);
        }
    }

    /**
     * @param resourceId 右上角图片
     */
    public void setTopRightImage(int resourceId) {
        // The right image shares dealTopRightClickEvent with the right text, because onClick
        // groups both ids.
        if (mIvTopRight != null) {
            mIvTopRight.setImageResource(resourceId);
            mIvTopRight.setOnClickListener(this);
            mIvTopRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @param visibility 右上角图片visibility
     */
    public void setTopRightImageVisibility(int visibility) {
        if (mIvTopRight != null) {
            mIvTopRight.setVisibility(visibility);
        }
    }

    /**
     * @param resourceId 顶部标题图片
     */
    public void setTopTitleImage(int resourceId) {
        if (mTvTopTitle != null) {
            // setCompoundDrawables draws with the drawable's own bounds, so bounds are set here:
            // 50 by 50 pixels, drawn to the right of the title text with a 10 pixel gap.
            Drawable LeftMenuIcon = getResources().getDrawable(resourceId);
            LeftMenuIcon.setBounds(0, 0, 50, 50);
            mTvTopTitle.setCompoundDrawables(null, null, LeftMenuIcon, null);
            mTvTopTitle.setGravity(Gravity.CENTER_VERTICAL);
            mTvTopTitle.setCompoundDrawablePadding(10);
            mTvTopTitle.setOnClickListener(this);
        }
    }

    /**
     * @param resourceId 右上角图片2
     */
    public void setTopRightImage2(int resourceId) {
        // Clicks on this second image go to dealTopRightClickEvent2.
        if (mIvTopRight2 != null) {
            mIvTopRight2.setImageResource(resourceId);
            mIvTopRight2.setVisibility(View.VISIBLE);
            mIvTopRight2.setOnClickListener(this);
        }
    }

    /**
     * Finishes the activity. The View parameter gives it a click-handler signature.
     */
    @SuppressWarnings("unused")
    public void onBack(View view) {
        finish();
    }

    public void onEmpty(View view) {

    }

    /**
     * Empty hook for clicks on the right text or the right image.
     */
    protected void dealTopRightClickEvent() {
    }

    protected void dealTopRightClickEvent2() {

    }

    protected void dealTopTitleImageClickEvent() {

    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id: the right text and right image share one hook, and btn_empty or any
        // other id does nothing here.
        switch (v.getId()) {
            case R.id.tv_top_right:
            case R.id.iv_top_right:
                dealTopRightClickEvent();
                break;
            case R.id.iv_top_right2:
                dealTopRightClickEvent2();
                break;
            case R.id.tv_title:
                dealTopTitleImageClickEvent();
                break;
            case R.id.btn_empty:

                break;
            default:
                break;
        }
    }

    public void showLoadingDialog() {
        // Uses the default loading prompt string resource.
        showLoadingDialog(getString(R.string.loading_dialog_loading_prompt));
    }

    public void showLoadingDialog(String content) {
        try {
            // A finishing activity should not open a dialog, so the call returns without one.
            if (isFinishing()) {
                return;
            }
            // The dialog is built once with the first message; later calls only replace the
            // message. This lets upload progress update the same dialog.
            if (mLoadingDialog == null) {
                mLoadingDialog = new ProgressDialog(this, content);
            }
            mLoadingDialog.setMessage(content);
            // When the dialog is already up, the new message is enough and show is not called
            // again.
            if (mLoadingDialog.isShowing()) {
                return;
            }
            mLoadingDialog.show();
        } catch (Exception e) {
            // Any exception from building or showing the dialog is printed and dropped, so the
            // caller carries on.
            e.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        // Skipped while finishing; onDestroy dismisses the dialog in that case.
        if (!isFinishing() && mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    public Context getContextWrap() {
        return this;
    }

    public void showToast(int sourceTextResId) {
        ToastUtils.show(this, sourceTextResId);
    }

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    public void showToastLong(int sourceTextResId) {
        // Differs from showToast only by the extra argument 1 passed to ToastUtils.
        ToastUtils.show(this, sourceTextResId, 1);
    }

    public void showToastLong(String text) {
        ToastUtils.show(this, text, 1);
    }

    public void showToastPopupWindow(String text, int seconds) {
        // Builds a new popup on each call and anchors it to this window's decor view.
        new ToastPopupWindow(this, text, seconds).show(getWindow().getDecorView());
    }

    public void showToastPopupWindow(View decorView, String text, int seconds) {
        new ToastPopupWindow(this, text, seconds).show(decorView);
    }

    /**
     * Nothing posts to this handler in the code here; onDestroy still clears its queue.
     */
    private Handler mHandleBase = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public void handleMessage(Message msg) {

    }

    public void request(String reqUrl, RequestParamsMap requestParams, Class clazz, RequestCallbackSimply callback) {
        // Shorthand that shows no loading dialog.
        request(reqUrl, requestParams, clazz, callback, false);
    }

    /**
     * @param reqUrl
     * @param requestParams
     * @param clazz
     * @param callback
     * @param loading       是否显示进度条
     */
    public void request(String reqUrl,
                        RequestParamsMap requestParams,
                        Class clazz,
                        RequestCallbackSimply callback,
                        boolean loading
    ) {
        // An empty loadingText makes the full overload fall back to the default prompt.
        request(reqUrl, requestParams, clazz, callback, loading, "");
    }

    /**
     * @param reqUrl
     * @param requestParams
     * @param clazz
     * @param callback
     * @param loading       是否显示进度条
     * @param loadingText   等待信息
     */
    public void request(String reqUrl, RequestParamsMap requestParams, Class clazz, final RequestCallbackSimply callback, final boolean loading, final
    String loadingText) {
        // Offline path: shows a toast, reports -1 to the callback (its return value is ignored
        // here), switches the state layout to error and hides any dialog. It returns before any
        // parameter is added or any request is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_error);
            callback.onFailure(-1, getString(R.string.network_error));
            if (mStateLayout != null) {
                mStateLayout.showError();
            }
            hideLoadingDialog();
            return;
        }
        // Adds the channel and SHA1 entries to the caller's map object itself before posting.
        requestParams.add("channel", "android-saturn");
        requestParams.addAll(getSHA1Map());
        if (loading) {
            if (TextUtils.isEmpty(loadingText)) {
                showLoadingDialog();
            } else {
                showLoadingDialog(loadingText);
            }
        }
        // Passes this activity to post, the same object onDestroy passes to cancelRequest.
        Request.getInstance().post(this, reqUrl, requestParams, clazz, new RequestCallbackSimply() {

            @Override
            public void onSuccess(final Object object) {
                // Results may arrive off the main thread, so all dialog, toast and view work is
                // posted with runOnUiThread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (loading) {
                            hideLoadingDialog();
                        }
                        // A null result counts as a failure: the callback gets -2 and its
                        // onSuccess is never called.
                        if (object == null) {
                            showToast(R.string.server_data_error);
                            if (mStateLayout != null) {
                                mStateLayout.showError();
                            }
                            callback.onFailure(-2, getString(R.string.server_error));
                            return;
                        }
                        // For a BaseEntity with a non-empty error code, requestResultErrorCode
                        // runs first. The callback still receives onSuccess afterwards, even when
                        // that code finished the activity.
                        if (object instanceof BaseEntity) {
                            BaseEntity baseEntity = (BaseEntity) object;
                            String errorcode = baseEntity.getErrorcode();
                            if (!TextUtils.isEmpty(errorcode)) {
                                requestResultErrorCode(errorcode);
                            }
                        }
                        callback.onSuccess(object);
                    }
                });
            }

            @Override
            public boolean onFailure(final int statusCode, final String strResponse) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideLoadingDialog();
                        if (mStateLayout != null) {
                            mStateLayout.showError();
                        }
                        // A callback that returns true has handled the failure itself. When it
                        // returns false, a generic server-error toast is shown and the response is
                        // logged.
                        if (!callback.onFailure(statusCode, strResponse)) {
                            showToast(R.string.server_error);
                            Log.d(TAG, "request_onFailure: " + strResponse);
                            if (loading) {
                                hideLoadingDialog();
                            }
                        }
                    }
                });
                // Always reports false back to Request, whatever the callback decided.
                return false;
            }
        });
    }

    /**
     * GET variant: no parameter map, so no channel or SHA1 entries are added. Its other steps
     * match the POST helper.
     */
    public void request(String reqUrl, Class clazz, final RequestCallbackSimply callback, final boolean loading, final String loadingText) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_error);
            callback.onFailure(-1, getString(R.string.network_error));
            if (mStateLayout != null) {
                mStateLayout.showError();
            }
            hideLoadingDialog();
            return;
        }
        if (loading) {
            if (TextUtils.isEmpty(loadingText)) {
                showLoadingDialog();
            } else {
                showLoadingDialog(loadingText);
            }
        }
        Request.getInstance().get(this, reqUrl, clazz, new RequestCallbackSimply() {

            @Override
            public void onSuccess(final Object object) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (loading) {
                            hideLoadingDialog();
                        }
                        if (object == null) {
                            showToast(R.string.server_data_error);
                            if (mStateLayout != null) {
                                mStateLayout.showError();
                            }
                            // Uses a literal message here, while the POST helper reads a string
                            // resource.
                            callback.onFailure(-2, "服务器数据异常");
                            return;
                        }
                        if (object instanceof BaseEntity) {
                            BaseEntity baseEntity = (BaseEntity) object;
                            String errorcode = baseEntity.getErrorcode();
                            if (!TextUtils.isEmpty(errorcode)) {
                                requestResultErrorCode(errorcode);
                            }
                        }
                        callback.onSuccess(object);
                    }
                });
            }

            @Override
            public boolean onFailure(final int statusCode, final String strResponse) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideLoadingDialog();
                        if (mStateLayout != null) {
                            mStateLayout.showError();
                        }
                        if (!callback.onFailure(statusCode, strResponse)) {
                            showToast(R.string.server_error);
                            Log.d(TAG, "request_onFailure: " + strResponse);
                            if (loading) {
                                hideLoadingDialog();
                            }
                        }
                    }
                });
                return false;
            }
        });
    }

    /**
     * Sends the files built from one LocalMedia through Request's post overload that takes no URL.
     * Connectivity, dialog and result handling match the other helpers.
     */
    protected void uploadPics(LocalMedia media,
                              Class clazz,
                              final RequestCallbackSimply callback,
                              final boolean loading, String loadingText
    ) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showToast(R.string.network_error);
            callback.onFailure(-1, getString(R.string.network_error));
            if (mStateLayout != null) {
                mStateLayout.showError();
            }
            hideLoadingDialog();
            return;
        }
        if (loading) {
            if (TextUtils.isEmpty(loadingText)) {
                showLoadingDialog();
            } else {
                showLoadingDialog(loadingText);
            }
        }
        Request.getInstance().post(this, Request.getFiles(media), clazz, new RequestCallbackSimply() {

            @Override
            public void onSuccess(final Object object) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (loading) {
                            hideLoadingDialog();
                        }
                        if (object == null) {
                            showToast(R.string.server_data_error);
                            if (mStateLayout != null) {
                                mStateLayout.showError();
                            }
                            callback.onFailure(-2, "服务器数据异常");
                            return;
                        }
                        if (object instanceof BaseEntity) {
                            BaseEntity baseEntity = (BaseEntity) object;
                            String errorcode = baseEntity.getErrorcode();
                            if (!TextUtils.isEmpty(errorcode)) {
                                requestResultErrorCode(errorcode);
                            }
                        }
                        callback.onSuccess(object);
                    }
                });
            }

            @Override
            public boolean onFailure(final int statusCode, final String strResponse) {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        hideLoadingDialog();
                        if (mStateLayout != null) {
                            mStateLayout.showError();
                        }
                        if (!callback.onFailure(statusCode, strResponse)) {
                            showToast(R.string.server_error);
                            Log.d(TAG, "request_onFailure: " + strResponse);
                            if (loading) {
                                hideLoadingDialog();
                            }
                        }
                    }
                });
                return false;
            }
        });
    }

    /**
     * Replaced on each uploadPicsToAliyun call. The listener and onDestroy both use whatever it
     * holds at that moment.
     */
    private UploadUtil mUploadUtil;

    /**
     * 上传文件名称列表
     *
     * @param list
     * @param callback
     */
    protected void uploadPicsToAliyun(final List<String> list, final RequestCallbackSimply callback) {
        // With several files the dialog shows a counter starting at "0/" plus the file count, for
        // example "0/3". A single file gets a fixed text instead.
        if (list.size() > 1) {
            showLoadingDialog("0/" + list.size());
        } else {
            showLoadingDialog("正在上传");
        }
        mUploadUtil = new UploadUtil(this);
        mUploadUtil.setOnUploadListener(new OnUploadListener() {

            @Override
            public void onThreadProgressChange(int percent, int index) {

            }

            @Override
            public void onThreadInterrupted(int index) {
                // An interrupted thread stops the whole uploader and reports -2 to the callback.
                mUploadUtil.shutDownNow();
                callback.onFailure(-2, "上传失败");
            }

            @Override
            public void onThreadFinish(int index, int total, int finishedCount) {
                // With 3 files, finishing the second one shows "2/3". The reused dialog only has
                // its message replaced, so it does not flicker.
                if (total > 1) {
                    showLoadingDialog(finishedCount + "/" + total);
                }
            }

            @Override
            public void onAllFailed() {
                hideLoadingDialog();
                // Reports -1 when every file failed, after hiding the dialog.
                callback.onFailure(-1, "上次失败");
            }

            @Override
            public void onAllSuccess(List<String> list) {
                hideLoadingDialog();
                // Passes the listener's string list to callback.onSuccess as the result object.
                callback.onSuccess(list);
            }
        });
        mUploadUtil.submitAll(list);
    }

    public void showImage(ImageView imageView, String url) {
        // Null or empty URLs are skipped here; the other two showImage methods pass every value to
        // GlideManage.
        if(TextUtils.isEmpty(url)){
            return;
        }
        GlideManage.showImage(this, imageView, url);
    }

    public void showImage(ImageView imageView, String url, RequestOptions requestOptions) {
        GlideManage.showImage(this, imageView, url, requestOptions);
    }

    public void showImageWithoutHolder(ImageView imageView, String url) {
        GlideManage.showImageWithoutHolder(this, imageView, url);
    }

    public boolean isNetworkAvailableWithToast() {
        // Same check as the request helpers, plus a toast when offline.
        boolean bl = NetworkUtils.isNetworkAvailable(this);
        if (!bl) {
            showToast(R.string.network_error);
        }
        return bl;
    }

    public void startActivityWrap(Class<?> cls) {
        // Starts the given activity class with a plain explicit Intent and no extras.
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    protected void requestResultErrorCode(String erroCode) {
        // Codes "1002" and "1001" run the same steps in the same order; only "1002" also shows a
        // toast. Every other code does nothing.
        if ("1002".equals(erroCode)) {
            // Posts the close action on EventBus, then clears login state in preferences and logs
            // out of the NIM client.
            EventBus.getDefault().post(new EventMainActivity(KEY_CLOSE));
            //退出登录
            PreferencesWrapper.logoutSave();
            NIMClient.getService(AuthService.class).logout();
            // 清除缓存&注销监听
            LogoutHelper.logout();
            //发送退出广播
            sendBroadcast(new Intent(KEY_CLOSE).setPackage(getPackageName()));
            showToast("账号已在其他端登录，你已下线");
            // The login screen is started before this activity finishes, so the app is not left
            // with no screen in front.
            startActivityWrap(LoginActivity.class);
            finish();
        } else if ("1001".equals(erroCode)) {
            EventBus.getDefault().post(new EventMainActivity(KEY_CLOSE));
            //退出登录
            PreferencesWrapper.logoutSave();
            NIMClient.getService(AuthService.class).logout();
            // 清除缓存&注销监听
            LogoutHelper.logout();
            //发送退出广播
            sendBroadcast(new Intent(KEY_CLOSE).setPackage(getPackageName()));
            startActivityWrap(LoginActivity.class);
            finish();
        }
    }

    public void setStateLayout(List<?> list) {
        // An empty or null list shows the empty state.
        setStateLayout(list, false);
    }

    public void setStateLayout(List<?> list, boolean isShowContent) {
        if (mStateLayout == null) {
            return;
        }
        // The empty state appears only for a null or empty list without isShowContent. An empty
        // list with isShowContent true shows content.
        if ((list == null || list.isEmpty()) && !isShowContent) {
            mStateLayout.showEmpty();
        } else {
            mStateLayout.showContent();
        }
    }

    /**
     * Only this overload checks for null. It compares currentPage directly with totalCount: page 3
     * with totalCount 3 marks no more data, while page 2 does not.
     */
    public void setRereshLayoutFinish(SmartRefreshLayout smartRefreshLayout, int currentPage, int totalCount) {
        if (smartRefreshLayout == null) {
            return;
        }
        setRereshLayoutFinish(smartRefreshLayout, currentPage);
        if (currentPage >= totalCount) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void setRereshLayoutFinish(SmartRefreshLayout smartRefreshLayout, int currentPage) {
        // Page 1 ends a pull-to-refresh; any other page ends a load-more. A null layout throws
        // here.
        if (currentPage == 1) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }


    /**
     * 在给定的View中查找子View，效果和View类自带的findViewById一致
     */
    public <T extends View> T findViewById(View view, int id) {
        // The cast is unchecked, so a wrong T fails with ClassCastException where the result is
        // assigned.
        return (T) view.findViewById(id);
    }

    public void setOnClickListener(View rootView, int id) {
        // An id missing from rootView gives null and throws NullPointerException; a match gets
        // this activity as its listener, so clicks reach onClick.
        findViewById(rootView, id).setOnClickListener(this);
    }
}
