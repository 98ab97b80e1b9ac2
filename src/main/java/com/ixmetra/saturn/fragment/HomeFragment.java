/*
 * Hosts the home tab: a WebView from the com.tencent.smtt SDK that opens the application form,
 * plus a bridge that turns the page's alert() calls into native actions. The page sends a JSON
 * message through alert(). handleOnJsAlert reads its cmd and starts ID card scanning, speech
 * input, a warning sound, a toast, a landscape page or a history reset. Results go back to the
 * page by loading javascript: URLs: scanned card data through show_patient_info after
 * onActivityResult and recIDCard, and speech text through onXunfeiResult from the broadcast
 * receiver. The flag mIsNeedClearHistory is set by the clear button, the clear_history command or
 * a finished application, and the next history update consumes it.
 */
package com.ixmetra.saturn.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.base.SimpleWebViewAlertBean;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.XunfeiDialog;
import com.ixmetra.saturn.eventbus.EventApplyRecordFragment;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.util.AppUtils;
import com.ixmetra.saturn.util.LanguageUtil;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.google.gson.Gson;
import com.netease.nim.uikit.common.util.file.FileUtil;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

/**
 * Fragment whose bound views come from fragment_home; init wires them up, and onClick handles the
 * clear button and the back button.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Request code that onActivityResult matches to hand a picked file's result to the pending
     * file chooser callback.
     */
    public static final int REQUEST_SELECT_FILE_CODE = 100;

    @BindView(R.id.title_bar)
    View mTitleBar;

    @BindView(R.id.tv_back)
    TextView mTvBack;

    @BindView(R.id.tv_close)
    TextView mTvClose;

    @BindView(R.id.tv_title)
    TextView mTvTopTitle;

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.webview_progress)
    ProgressBar mWebviewProgress;

    @BindView(R.id.tv_top_right)
    TextView mTvTopRight;

    @BindView(R.id.iv_top_right)
    ImageView mIvTopRight;

    /**
     * Title of the current page, refreshed both by onReceivedTitle and by onPageFinished.
     */
    protected String mTitle;
    /**
     * Page loaded by init; it stays null unless the url constructor set it, and it is replaced by
     * the form URL whenever the form is reloaded.
     */
    private String mFirstUrl;
    /**
     * Last URL whose load finished, recorded in onPageFinished.
     */
    private String mUrl;

    /**
     * 扫描身份证
     */
    private static final int REQUEST_CODE_CAMERA = 2383;
    private boolean mIsCameraNativeHelperInit;

    /**
     * Receives in-app broadcasts registered in init; for the first-impression action it forwards
     * speech-recognition text into the page field identified by ELEMENTID.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case KEY_ACTION_FIRST_IMPRESSION:
                    String xunfeiResultText = intent.getStringExtra("PARAM_XUNFEI_TEXT");
                    String elementId = intent.getStringExtra("ELEMENTID");
                    // Both values pass through escapeJs because they are placed inside
                    // single-quoted JavaScript string literals; a null extra becomes the text
                    // null, because String.format prints null that way.
                    mWebView.loadUrl(String.format("javascript:onXunfeiResult('%s', '%s')", escapeJs(elementId),
                            escapeJs(xunfeiResultText)));
                    break;
                // Registered in init alongside the first-impression action, but receiving it has
                // no effect here.
                case KEY_FINISH:
                    break;
            }
        }
    };

    public static final String KEY_ACTION_FIRST_IMPRESSION = "ACTION_FIRST_IMPRESSION";
    public static final String KEY_FINISH = "FINISH";

    public HomeFragment() {
    }

    /**
     * Lets a caller open a page other than the application form; init falls back to
     * operationFormUrl only while mFirstUrl is null.
     */
    public HomeFragment(String url) {
        mFirstUrl = url;
    }

    /** The application form, the page that the home tab opens on and that 清空 and a finished application load. */
    public static String operationFormUrl(Context context) {
        // Combines the web base from HttpApi, the stored doctor id and the language suffix from
        // LanguageUtil, so each call picks up the current user and language.
        return HttpApi.getUrlWeb() + String.format("?c=medical&m=operation_form&doctor_id=%s", PreferencesWrapper.getUserId())
                + LanguageUtil.getLangUserSetOnUrlEnd(context);
    }

    @Override
    public void init(View rootView) {

        mTvBack.setVisibility(View.GONE);
        mTvClose.setVisibility(View.VISIBLE);
        mTvClose.setOnClickListener(this);
        mTvClose.setText(R.string.home_clear);

        mTvTopRight.setText("刷新");
        mTvTopRight.setVisibility(View.GONE);
        mTvTopRight.setOnClickListener(this);

        mIvTopRight.setImageResource(R.drawable.ic_question);
        mIvTopRight.setVisibility(View.GONE);
        mIvTopRight.setOnClickListener(this);

        // getPhoneAndroidSDK returns 0 when the version string does not parse, so in that case
        // hardware acceleration is not requested for the window.
        if (getPhoneAndroidSDK() >= 14) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }

        // The WebView clients are installed before the first loadUrl so that the first page's
        // navigation, title and progress callbacks are handled.
        initWebView();
        // The OCR token is fetched asynchronously; scan commands that arrive before it succeeds
        // are refused by checkTokenStatus.
        initAccessToken();
        if (mFirstUrl == null) {
            mFirstUrl = operationFormUrl(getActivity());
        }
        mWebView.loadUrl(mFirstUrl);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(KEY_ACTION_FIRST_IMPRESSION);
        intentFilter.addAction(KEY_FINISH);
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from inside the app; onDestroy
        // unregisters the receiver through the same activity.
        ContextCompat.registerReceiver(getActivity(), mBroadcastReceiver, intentFilter,
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The WebView is paused and resumed together with the fragment.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    public void setTitleBarVisible(boolean visible) {
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home;
    }

    /**
     * Parses the legacy string form of the API level; if the string is not a number, it logs the
     * error and returns 0.
     */
    public static int getPhoneAndroidSDK() {
        int version = 0;
        try {
            version = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return version;
    }

    // 转义后放入js单引号字符串
    private static String escapeJs(String text) {
        if (text == null) {
            return null;
        }
        // Backslashes are escaped first, so the backslashes that the later replacements add are
        // not doubled again. For example, it's becomes it\'s, and a line break becomes the two
        // characters \n.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Turns on JavaScript, DOM storage, file access and third-party cookies, which the form page
     * and its alert() bridge depend on, then installs the navigation and chrome clients.
     */
    private void initWebView() {
        // WebView settings
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webSettings.setLoadWithOverviewMode(true);
        int sdkVersion = Build.VERSION.SDK_INT;
        webSettings.setDomStorageEnabled(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links open the system dialer, and the WebView is told not to load them.
                if (url.indexOf("tel:") == 0) {
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    return true;
                }

                // Hook for subclasses, which in this class returns the URL unchanged; a subclass
                // can return KEY_URL_NOT_GO to cancel the navigation or another URL to load
                // instead.
                String newUrl = handleShouldOveriideUrlLoading(url);

                if (KEY_URL_NOT_GO.equals(newUrl)) {
                    return true;
                }

                // After an application is viewed, the app returns to a fresh form instead. The
                // history flag makes the next history update wipe the back stack, and
                // mIsScrollToTop makes onPageFinished scroll the new page to the top.
                if (!TextUtils.isEmpty(url) && url.contains("?c=medical&m=operation_view&appointment_id")) {
                    setIsNeedClearHistory(true);
                    mIsScrollToTop = true;

                    mFirstUrl = operationFormUrl(mActivity);
                    mWebView.loadUrl(mFirstUrl);
                    return true;
                }

                // Every other URL is loaded in this same WebView, so links never open an external
                // browser.
                mWebView.loadUrl(newUrl);

                return true;
            }

            @Override
            public void onPageStarted(WebView mWebView, String s, Bitmap bitmap) {
                mWebviewProgress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Log.i(TAG, "onPageFinished: 方法被调用");
                mUrl = url;
                mTitle = mWebView.getTitle();
                mTvTopTitle.setText(mWebView.getTitle());

                // The scroll to the top happens once per request; the flag is cleared right after,
                // so later page loads keep their own scroll position.
                if (mIsScrollToTop) {
                    mWebView.scrollTo(0, 0);
                    mIsScrollToTop = false;
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // Consumes the one-shot flag. Clearing the history at this point, after the new
                // page has entered it, leaves the reloaded form as the only entry, so canGoBack is
                // false afterwards.
                if (isNeedClearHistory()) {
                    setIsNeedClearHistory(false);
                    view.clearHistory();
                } else {
                    super.doUpdateVisitedHistory(view, url, isReload);
                }
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                // The page title becomes the title bar text as soon as it arrives, before the load
                // finishes.
                mTitle = title;
                mTvTopTitle.setText(title);
            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                return handleOnJsAlert(webView, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
                return super.onJsConfirm(webView, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(webView, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mWebviewProgress.setProgress(newProgress);
                // Reaching 100 hides the bar; onPageStarted shows it again for the next load.
                if (newProgress == 100) {
                    mWebviewProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Only one file chooser callback may be pending. An older one is answered with
                // null before being replaced, because the WebView does not open another chooser
                // until each callback has been answered.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                }
                mUploadMsgs = filePathCallback;
                try {
                    Intent intent = fileChooserParams.createIntent();
                    addPics();
                } catch (ActivityNotFoundException e) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                }
                return true;
            }

            @Override
            public boolean onCreateWindow(WebView webView, boolean b, boolean b1, Message message) {
                return super.onCreateWindow(webView, b, b1, message);
            }
        });
    }

    public String handleShouldOveriideUrlLoading(String url) {
        return url;
    }

    /**
     * Pending file chooser callback; onActivityResult answers it with the picked files, or with
     * null when the result is not OK, and then clears it.
     */
    private ValueCallback<Uri[]> mUploadMsgs;

    /**
     * Return value of handleShouldOveriideUrlLoading that makes shouldOverrideUrlLoading drop the
     * navigation.
     */
    protected static String KEY_URL_NOT_GO = "url_not_go";

    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy.
        if (mWebView != null) {
            mWebView.destroy();
        }

        super.onDestroy();

        if (mBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
        }
    }

    public static String KEY_TITLE_VISIBLE = "title_visible";

    private boolean mIsNeedClearHistory;
    private boolean mIsScrollToTop;

    /**
     * js调用android日志
     * {
     * "cmd": "to_webview_landscape",
     * "url": "http://www.baidu.com"
     * }
     */
    public boolean handleOnJsAlert(WebView view, String url, String message, JsResult result) {
        // The alert is cancelled first, so no dialog is shown and the page's alert() call returns,
        // whatever the message contains.
        result.cancel();
        SimpleWebViewAlertBean simpleWebViewAlertBean;
        String cmd;
        try {
            // A message that is not valid JSON for SimpleWebViewAlertBean makes the method return
            // false.
            simpleWebViewAlertBean = new Gson().fromJson(message,
                    SimpleWebViewAlertBean.class);
            cmd = simpleWebViewAlertBean.getCmd();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Both scan commands need an OCR token. They differ only in the request code stored in
        // mRequestCodeCamera, which onActivityResult and recIDCard later check.
        if ("to_scan".equals(cmd)) {
            if (!checkTokenStatus()) {
                return true;
            }

            mRequestCodeCamera = REQUEST_CODE_CAMERA;
            initGetCard();
            return true;
        } else if ("to_scan_local".equals(cmd)) {
            if (!checkTokenStatus()) {
                return true;
            }

            mRequestCodeCamera = REQUEST_CODE_CAMERA_LOCAL;
            initGetCard();
            return true;
        } else if ("to_xunfei_input".equals(cmd)) {
            // When the permission is missing, the request is only started and the command is
            // dropped, so the page has to send to_xunfei_input again after the user grants it.
            if (!checkXunfeiPermission()) {
                return true;
            }

            // The dialog gets the element id of the page field, which comes back with the
            // recognised text in the first-impression broadcast.
            new XunfeiDialog(getActivity(), simpleWebViewAlertBean.getElementId()).show();
            return true;
        } else if ("to_save_project_id".equals(cmd)) {
            PreferencesWrapper.setProjectId(simpleWebViewAlertBean.getProject_id());
            return true;
        } else if ("to_show_toast_long".equals(cmd)) {
            // The text is shown by the app-wide popup window receiver, with 3 passed to
            // getSeconds.
            Intent intent = new Intent("SHOW_TOAST_POPUP_WINDOW");
            intent.putExtra("SHOW_TOAST_POPUP_WINDOW_PARAM_TEXT", simpleWebViewAlertBean.getMessage());
            intent.putExtra("SHOW_TOAST_POPUP_WINDOW_PARAM_SECONDS", simpleWebViewAlertBean.getSeconds(3));
            mActivity.sendBroadcast(intent);

            // On success, two events go out: one for the main activity with INDEX_OF_TAB 1, and
            // one for the apply-record fragment carrying is_dicom.
            if (simpleWebViewAlertBean.isSuccess()) {
                EventBus.getDefault().post(new EventMainActivity("INDEX_OF_TAB", 1));
                EventBus.getDefault().post(new EventApplyRecordFragment("TO_TAB",
                        simpleWebViewAlertBean.getIs_dicom()));
            }

            return true;
        } else if ("to_play_sound_of_warning".equals(cmd)) {
            playSoundOfWarning();
            return true;
        } else if ("to_webview_landscape".equals(cmd)) {
            // The user's language suffix is added to the page-supplied URL before it opens in the
            // landscape activity with the title bar hidden.
            String urlLandspaceMode = simpleWebViewAlertBean.getUrl() + LanguageUtil.getLangUserSetOnUrlEnd(mActivity);
            SimpleWebView.Builder(mActivity)
                    .setUrl(urlLandspaceMode)
                    .setTitleVisible(false)
                    .startActivity(SimpleWebViewLandscapeActivity.class);
            return true;
        } else if ("to_backbtn_hide".equals(cmd)) {
            mTvClose.setVisibility(View.GONE);
            return true;
        } else if ("to_backbtn_show".equals(cmd)) {
            mTvClose.setVisibility(View.VISIBLE);
            return true;
        } else if ("clear_history".equals(cmd)) {
            // Only sets the flag; the history is cleared at the next doUpdateVisitedHistory call,
            // when the page navigates.
            setIsNeedClearHistory(true);
            return true;
        }

        // Commands not listed above return false, which tells the WebView the alert was not
        // handled.
        return false;
    }

    public boolean isNeedClearHistory() {
        return mIsNeedClearHistory;
    }

    public void setIsNeedClearHistory(boolean isNeedClearHistory) {
        mIsNeedClearHistory = isNeedClearHistory;
    }

    private void playSoundOfWarning() {
        // Each warning creates its own MediaPlayer, and the completion listener releases it when
        // playback ends.
        MediaPlayer player = MediaPlayer.create(getActivity(), R.raw.warning_received);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    private void addPics() {
        if (AppUtils.checkPermissionForPickPhoto(getActivity())) {
            mWebView.evaluateJavascript("javascript:getPicMaxCountFromImgUp()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // An empty or null result from evaluateJavascript counts as 1; otherwise the
                    // returned text is parsed as an integer.
                    boolean isInvalid = TextUtils.isEmpty(value) || "null".equals(value);
                    int maxCount = isInvalid ? 1 : 0;
                    if (!isInvalid) {
                        maxCount = Integer.valueOf(value);
                    }

                    mWebView.evaluateJavascript("javascript:getPicCountFromImgUp()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            boolean isInvalid = TextUtils.isEmpty(value) || "null".equals(value);
                            int currCount = isInvalid ? 1 : 0;
                            if (!isInvalid) {
                                currCount = Integer.valueOf(value);
                            }
                        }
                    });
                }
            });
        }
    }

    private boolean checkGalleryPermission() {
        // Only READ_EXTERNAL_STORAGE is checked, but CAMERA is requested along with it under code
        // 999; false means the request has only been started.
        int permissionCode = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
        if (permissionCode != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA},
                    999);
            return false;
        } else {
            return true;
        }
    }

    private boolean checkXunfeiPermission() {
        // Only RECORD_AUDIO is checked; if it is missing, three permissions are requested under
        // code 1000.
        int permissionCode = ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);
        if (permissionCode != PackageManager.PERMISSION_GRANTED) {
            // 申请权限
            ActivityCompat.requestPermissions(getActivity(), new String[]{
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.LOCATION_HARDWARE},
                    1000);
            return false;
        } else {
            return true;
        }
    }

    private void saveCookies(String cookies) {
        PreferencesWrapper.setCookie(cookies);
    }

    private void syncCookie(Context context, String url) {

        try {

            // Session cookies are removed first, so the result is the cookies stored in
            // PreferencesWrapper plus any persistent ones the manager already holds for the URL.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.removeSessionCookie();// 移除
            String oldCookie = cookieManager.getCookie(url);
            if (oldCookie != null) {
                Log.i("zxy", "getCookie oldCookie    " + oldCookie);
            }

            String cookie = PreferencesWrapper.getCookie();
            // The stored string is split on semicolons, and each trimmed name=value part is set
            // for the URL; for an empty string the loop is skipped.
            String cookies[] = cookie.split(";");
            if (!TextUtils.isEmpty(cookie)) {
                for (String c : cookies) {
                    cookieManager.setCookie(url, c.trim());
                }
            }

            // sync writes the cookies set above before the new value is read back and logged.
            CookieSyncManager.getInstance().sync();

            String newCookie = cookieManager.getCookie(url);
            if (newCookie != null) {
                Log.i("zxy", "getCookie newCookie    " + newCookie);
            }
        } catch (Exception e) {
            Log.i("zxy", "getCookie failed" + e.toString());
        }
    }

    /**
     * 扫描身份证
     */
    private static final int REQUEST_CODE_CAMERA_LOCAL = 1098;
    /**
     * Request code of the current scan, set by handleOnJsAlert before initGetCard; recIDCard only
     * sends results to the page while it holds one of the two scan codes.
     */
    private int mRequestCodeCamera;

    private void initGetCard() {
        boolean mIsCameraNativeHelperInit1 = mIsCameraNativeHelperInit;
        mIsCameraNativeHelperInit = true;//true  允许本地质控

        // When the permission check only starts a request, no camera opens, and the page must send
        // the scan command again.
        if (checkGalleryPermission()) {
            Intent intent = new Intent(getActivity(), CameraActivity.class);
            intent.putExtra("outputFilePath",
                    FileUtil.getSaveFile(getActivity()).getAbsolutePath());
            intent.putExtra("nativeEnable",
                    true);
            // nativeEnableManual设置了之后CameraActivity中不再自动初始化和释放模型
            intent.putExtra("nativeEnableManual",
                    true);
            intent.putExtra("contentType", "IDCardFront");
            // The camera activity saves the photo to the FileUtil save file, and onActivityResult
            // reads it back from the same path.
            startActivityForResult(intent, mRequestCodeCamera);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any cancelled or failed result also answers a pending file chooser with null, so the
        // page is not left waiting for a file.
        if (resultCode != Activity.RESULT_OK) {
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
            return;
        }

        if (requestCode == REQUEST_CODE_CAMERA) {
            if (data != null) {
                // IS_TO_URL_ADD applies only to the to_scan path: when it is set, the result is
                // ignored and no recognition runs.
                boolean isAdd = data.getBooleanExtra("IS_TO_URL_ADD", false);
                if (isAdd) {
                    return;
                }
                String contentType = data.getStringExtra("contentType");
                // The photo's path is rebuilt from FileUtil, not read from the result intent; this
                // matches the outputFilePath given in initGetCard.
                String filePath = FileUtil.getSaveFile(getActivity()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        } else if (requestCode == REQUEST_CODE_CAMERA_LOCAL) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getActivity()).getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        } else if (requestCode == REQUEST_SELECT_FILE_CODE) {
            // FileChooserParams.parseResult converts the returned intent into the Uri array that
            // the page's file input expects.
            if (Build.VERSION.SDK_INT >= 21) {
                if (mUploadMsgs == null) {
                    return;
                }
                mUploadMsgs.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                mUploadMsgs = null;
            }
        }
    }

    /**
     * 扫描身份证
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Sends the saved photo to the OCR service for the given side, with direction detection
        // and an image quality of 20.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量
        param.setImageQuality(20);

        OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // A result without name, address or birthday is treated as a photo that is not
                    // a valid card, and a toast asks the user to scan the right ID card.
                    if (result.getName() == null || result.getAddress() == null || result.getBirthday() == null) {
                        alertText("请扫描正确的身份证", "");
                        return;
                    }

                    String name = result.getName().toString();
                    String gender = result.getGender().toString();
                    String birthTime = result.getBirthday().toString();
                    String idCardNo = result.getIdNumber().toString();

                    if (mRequestCodeCamera == REQUEST_CODE_CAMERA || mRequestCodeCamera == REQUEST_CODE_CAMERA_LOCAL) {
                        int age = getAgeFromBirthTime(birthTime);
                        // Gender 男 is sent as 1 and anything else as 2, and the age comes from
                        // getAgeFromBirthTime. Name and number are escaped because they sit inside
                        // single-quoted JavaScript arguments.
                        String urlAddPic = String.format("javascript:show_patient_info('%s','%s','%s','%s')",
                                escapeJs(name), "男".equals(gender) ? "1" : "2", age, escapeJs(idCardNo));

                        mWebView.loadUrl(urlAddPic);
                    }
                }
            }

            @Override
            public void onError(OCRError error) {
                // OCR errors are shown as a toast of the error message, with an empty title.
                alertText("", error.getMessage());
            }
        });
    }

    private void alertText(final String title, final String message) {
        // Shows the title and message joined as one toast, posted to the UI thread so the OCR
        // callbacks can call it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(title + message);
            }
        });
    }

    /**
     * Age in whole years from a birth string whose first four characters are the year, the next
     * two the month and the rest the day; empty input gives 0.
     */
    public int getAgeFromBirthTime(String birthTimeString) {
        // 先截取到字符串中的年、月、日
        if (TextUtils.isEmpty(birthTimeString)) {
            return 0;
        }

        // Strings shorter than six characters return 0.
        if (birthTimeString.length() >= 6) {
            int selectYear = Integer.parseInt(birthTimeString.substring(0, 4));
            int selectMonth = Integer.parseInt(birthTimeString.substring(4, 6));
            int selectDay = Integer.parseInt(birthTimeString.substring(6));
            Calendar cal = Calendar.getInstance();
            int yearMinus = cal.get(Calendar.YEAR) - selectYear;
            int monthMinus = cal.get(Calendar.MONTH) + 1 - selectMonth;
            int dayMinus = cal.get(Calendar.DAY_OF_MONTH) - selectDay;
            int age;
            // Starts from one less than the year difference and raises it to the full difference
            // once this year's birthday has been reached. For a year difference of 30, a current
            // month two before the birth month gives 29; the birth month with the day one short
            // also gives 29; the birth month and day give 30. A year difference of 0 or less
            // always gives 0.
            age = yearMinus - 1;
            if (yearMinus < 0) {
                // 选择的日期比当前的大
                age = 0;
            } else if (yearMinus == 0) {
                if (monthMinus < 0) {
                    age = 0;
                } else if (monthMinus == 0) {
                    if (dayMinus < 0) {
                        age = 0;
                    } else if (dayMinus >= 0) {
                        age = 0;
                    }
                } else if (monthMinus > 0) {
                    age = 0;
                }
            } else if (yearMinus > 0) {
                if (monthMinus == 0) {
                    if (dayMinus >= 0) {
                        age = yearMinus;
                    }
                } else if (monthMinus > 0) {
                    age = yearMinus;
                }
            }
            return age;
        } else {
            return 0;
        }

    }

    /**
     * Set only by the token callbacks; checkTokenStatus reads it before every scan command.
     */
    private boolean hasGotToken = false;

    private void initAccessToken() {
        // Gets an OCR token through the SDK's licence-based method; on failure it shows the SDK
        // error, and scan commands stay blocked.
        OCR.getInstance(getActivity()).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                hasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("", "licence方式获取token失败" + error.getMessage());
            }
        }, getActivity());
    }

    private void initAccessTokenWithAkSk() {
        // Gets the token with an API key and secret key instead, and calls initCameraNative after
        // it succeeds.
        OCR.getInstance(getActivity()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                String token = result.getAccessToken();
                hasGotToken = true;
                initCameraNative();
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                alertText("", "初始化异常，" + error.getMessage());
            }
        }, getActivity(), "YOUR_API_KEY", "YOUR_SECRET_KEY");
    }

    private void initCameraNative() {
    }

    private boolean checkTokenStatus() {
        // Shows a long toast asking the user to restart the app when no token has been obtained.
        if (!hasGotToken) {
            Toast.makeText(getActivity(), "初始化异常，请重新启动应用", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                goBack();
                break;
            case R.id.tv_close:
                // The clear button reloads a fresh form for the current user, wipes the back
                // history at the next history update and scrolls to the top.
                setIsNeedClearHistory(true);
                mIsScrollToTop = true;
                mFirstUrl = operationFormUrl(mActivity);
                mWebView.loadUrl(mFirstUrl);
                break;
            case R.id.view_switch:
                // Taps less than 2000 ms after the previous one add to the count, and a slower tap
                // starts again at 1. For example, four quick taps reach 4, and the count resets to
                // 0.
                long curTime = System.currentTimeMillis();
                if (curTime < mTimeLastClick + 2000) {
                    mNumClick++;
                } else {
                    mNumClick = 1;
                }
                mTimeLastClick = curTime;

                if (mNumClick >= 4) {
                    mNumClick = 0;
                }
                break;
        }
    }

    private long mTimeLastClick;
    private int mNumClick;
}
