/*
 * Hosts a web page inside a fragment. init reads the URL and share settings from the fragment
 * arguments, configures the WebView and its cookies, then loads the first URL. A WebViewClient
 * sends tel: links to the dialer and lets subclasses rewrite navigations. After each page
 * finishes, it injects scripts whose results come back through the get_content bridge into the
 * share fields. A WebChromeClient handles fullscreen video, progress, title, alert and
 * file-chooser hooks, and showShareDialog merges argument values, page title and page-supplied
 * values into one share request.
 */
package com.ixmetra.saturn.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsPromptResult;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class SimpleWebViewFragment extends BaseFragment {
    /**
     * Bundle keys for newInstance; init reads the URL, share URL, share image URL and both
     * visibility flags.
     */
    public static String KEY_TITLE_BAR_VISIBLE = "title_bar_visible";
    public static String KEY_TITLE_VISIBLE = "title_visible";
    public static String KEY_URL = "url";
    public static String KEY_SHARE_URL = "share_url";
    public static String KEY_SHARE_VISIBLE = "share_visible";
    public static String KEY_SHARE_IMAGE_URL = "share_image_url";
    public static String KEY_SHARE_TITLE = "share_title";
    public static String KEY_SHARE_TEXT = "share_text";

    /**
     * init copies the TYPE and ID arguments into mNewsOrMeetingType and mNewsOrMeetingId, which
     * are protected so subclasses can read them.
     */
    public static final String KEY_NEWS_OR_MEETING_TYPE = "TYPE";
    public static final String TYPE_AD = "AD";
    public static final String TYPE_NEWS = "NEWS";
    public static final String TYPE_MEETING = "MEETING";
    public static final String KEY_NEWS_OR_MEETING_ID = "ID";
    public static final String KEY_AMBULANCE_NAME = "AMBULANCE_NO";
    //点击后不跳转的URL
    protected static String KEY_URL_NOT_GO = "url_not_go";
    protected WebView mWebView;
    protected String mTitle;
    private ProgressBar mWebviewProgress;
    /**
     * "%s" passes the page title through unchanged, but String.format turns a null title into the
     * text "null".
     */
    public final String TITLE_FORMAT = "%s";
    protected TextView mTvBack;

    protected TextView mTvClose;

    /**
     * Non-null while a fullscreen view sits in mFullscreenContainer; onShowCustomView refuses a
     * second one while it is set, and onHideCustomView clears it.
     */
    private View mCustomView = null;
    private FrameLayout mFullscreenContainer;
    /**
     * While null or empty, onPageFinished leaves mInUrlNeedShare false and skips all URL matching.
     */
    protected String mUrlNeedShare;
    protected boolean mInUrlNeedShare;
    private RelativeLayout mContentView;
    /**
     * Reset to "" on every page start and filled only through the getImageUrl bridge method.
     */
    private String mImageUrl = "";
    private View mTitleBar;
    private String mShareUrl;

    private boolean mTitleVisible;

    /**
     * Taken from KEY_URL; it is both the first page loaded and the URL the login cookies are
     * written for.
     */
    private String mFirstUrl;

    /**
     * Values the page reports through the bridge. They are cleared on each page start so the
     * previous page's values are dropped, and in showShareDialog they win over the argument values
     * whenever non-empty.
     */
    private String mShareTitleGetFromH5;
    private String mShareContentGetFromH5;
    private String mSharePicGetFromH5;
    /**
     * Not reset on page start, so it keeps the last value the page script reported.
     */
    private boolean mHasShareTitle;
    protected String mNewsOrMeetingType;
    protected String mNewsOrMeetingId;
    private String mShareImageUrl = "";
    /**
     * One-shot flag consumed by the next doUpdateVisitedHistory call.
     */
    private boolean mIsNeedClearHistory;
    protected String mShareTitle;
    protected String mShareText;
    private int mShareImageResId = -1;
    private final String BAIKE_HOME = "baike_home";

    /**
     * init reads its settings from these arguments, so build the bundle with the KEY_ constants
     * above.
     */
    public static SimpleWebViewFragment newInstance(Bundle arguments) {
        SimpleWebViewFragment fragment = new SimpleWebViewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Ignores the context and returns a new, empty Bundle on each call.
     */
    public Bundle getBundleMine(Context activity) {
        return new Bundle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * A logged-in user gets the stored web cookie plus kiwi_agent=1, and anyone else gets only
     * kiwi_agent=1. It must run after init has read mFirstUrl and before the first loadUrl, so the
     * first request carries these cookies.
     */
    protected void setCookied() {
        if (PreferencesWrapper.isLogin()) {
            synCookies(getActivity(), mFirstUrl, PreferencesWrapper.getWebViewCookieValue(), "kiwi_agent=1");
        } else {
            synCookies(getActivity(), mFirstUrl, "kiwi_agent=1");
        }
    }


    @Override
    public void init(View rootView) {
        // Clears every stored cookie first, so cookies left from an earlier session are gone
        // before setCookied writes the fresh set.
        CookieManager.getInstance().removeAllCookie();
        mFullscreenContainer = (FrameLayout) rootView.findViewById(R.id.fullscreen_custom_content);
        mContentView = (RelativeLayout) rootView.findViewById(R.id.main_content);
        mWebView = (WebView) rootView.findViewById(R.id.webView);
        mWebviewProgress = (ProgressBar) rootView.findViewById(R.id.webview_progress);
        mTitleBar = rootView.findViewById(R.id.title_bar);
        mTvBack = ((TextView) rootView.findViewById(R.id.tv_back));
        mTvBack.setVisibility(View.GONE);
        mTvClose = ((TextView) rootView.findViewById(R.id.tv_close));
        // Back only walks WebView history; when there is none, the tap does nothing and the
        // fragment stays open.
        rootView.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        setShareVisible(false);

        //titlebar
        mFirstUrl = getArguments().getString(KEY_URL);
        mShareUrl = getArguments().getString(KEY_SHARE_URL);
        // Both flags default to true when the caller leaves them out.
        mTitleVisible = getArguments().getBoolean(KEY_TITLE_VISIBLE, true);
        setTitleBarVisible(getArguments().getBoolean(KEY_TITLE_BAR_VISIBLE, true));

        // Replaces the "" default, so this is null when the key is absent; showShareDialog then
        // uses it as the image fallback.
        mShareImageUrl = getArguments().getString(KEY_SHARE_IMAGE_URL);

        mNewsOrMeetingId = getArguments().getString(KEY_NEWS_OR_MEETING_ID);
        mNewsOrMeetingType = getArguments().getString(KEY_NEWS_OR_MEETING_TYPE);

        // getPhoneAndroidSDK returns 0 when the version string fails to parse, which skips
        // hardware acceleration here.
        if (getPhoneAndroidSDK() >= 14) {
            getActivity().getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, android.view.WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Settings, clients and the JS bridge must be in place before setCookied and the first
        // load, so the first page already gets the callbacks and the bridge.
        initWebView();
        setCookied();
        // An empty or missing URL leaves the view blank until loadUrl is called.
        if (!TextUtils.isEmpty(mFirstUrl))
            mWebView.loadUrl(mFirstUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    /**
     * 设置titleBar的可见性
     *
     * @param visible
     */
    public void setTitleBarVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden bar gives its space to the web content.
        mTitleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    /**
     * 设置webview的背景颜色
     *
     * @param colorRes
     */
    public void setBackgroundColor(int colorRes) {
        // Takes a color resource id and resolves it, not a raw ARGB value.
        mWebView.setBackgroundColor(getResources().getColor(colorRes));
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);

        webSettings.setLoadWithOverviewMode(true);

        int sysVersion = android.os.Build.VERSION.SDK_INT;
        webSettings.setDomStorageEnabled(true);
        /**
         * 通过cookie管理器允许接受cookie及第三方cookie
         */
        CookieManager cookieManager = CookieManager.getInstance();
        /**
         * cookie管理器允许cookie
         */
        cookieManager.setAcceptCookie(true);

        cookieManager.setAcceptThirdPartyCookies(mWebView, true);
        // Page scripts see this object as window.get_content; the scripts injected in
        // onPageFinished call its methods.
        mWebView.addJavascriptInterface(new InJavaScripForGetContent(), "get_content");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only URLs beginning with tel: go to the dialer. ACTION_DIAL fills in the number
                // without placing the call, and returning true keeps the WebView from loading it.
                if(url.indexOf("tel:") == 0){
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                    startActivity(intent);
                    return true;
                }
                // The hook may rewrite the URL. If it returns the same string, the WebView loads
                // the URL itself unless urlNotGo blocks it. A different string is loaded instead,
                // and the original navigation is cancelled. Example: an override mapping "a" to
                // "b" makes this load "b" and return true.
                String result = handleShouldOveriideUrlLoading( url);
                if(TextUtils.isEmpty(url) || url.equals(result)) {
                    if( urlNotGo(result)) return true;
                    return false;
                }
                // The hook runs again here, so an override is called twice for a rewritten URL.
                mWebView.loadUrl(handleShouldOveriideUrlLoading( url));
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Clears per-page share state before the new page's scripts can report, so a page
                // lacking share elements cannot reuse the last page's values.
                setShareVisible(false);
                mWebviewProgress.setVisibility(View.VISIBLE);
                mImageUrl = "";
                mShareTitleGetFromH5 = null;
                mShareContentGetFromH5 = null;
                mSharePicGetFromH5 = null;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                setShareVisible(false);

                // onReceivedTitle also sets mTitle, so whichever callback runs last decides it.
                mTitle = mWebView.getTitle();
                // These run after every page load. Each script calls back through the
                // "get_content" bridge. If an element is absent, innerText on null throws before
                // the call, so the matching field stays unset for this page.
                webView.loadUrl("javascript:(function() { var audios = document.getElementsByTagName('audio'); for(var i=0;i<audios.length;i++){audios[i].play();}})()");
                webView.loadUrl("javascript:window.get_content.getShareTitle(document.getElementById('sharetitle').innerText)");
                webView.loadUrl("javascript:window.get_content.getShareContent(document.getElementById('sharecontent').innerText)");
                webView.loadUrl("javascript:window.get_content.getSharePic(document.getElementById('sharepic').innerText)");

                webView.loadUrl("javascript:window.get_content.hasShareTitle(document.getElementById('sharetitle')!=null)");

                String vUrl = webView.getUrl();
                String origin = webView.getOriginalUrl();

                // An exact match of the finished URL against mUrlNeedShare sets the flag and
                // returns, and an empty marker returns with the flag false. Otherwise substring
                // checks try the finished URL, then getUrl, then getOriginalUrl. Example: marker
                // "/detail" with finished URL "h/detail?id=3" fails equals but passes contains, so
                // mInUrlNeedShare becomes true.
                mInUrlNeedShare = TextUtils.isEmpty(mUrlNeedShare) ? false : mUrlNeedShare.equals(s);
                if(mInUrlNeedShare){
                    setShareVisible(true);
                    return;
                }else if(TextUtils.isEmpty(mUrlNeedShare)){
                    return;
                }else{
                    mInUrlNeedShare = false;
                }
                if (!TextUtils.isEmpty(s) && s.contains(mUrlNeedShare)) {
                    setShareVisible(true);
                    mInUrlNeedShare = true;
                }else if (!TextUtils.isEmpty(vUrl) && vUrl.contains(mUrlNeedShare)) {
                    setShareVisible(true);
                    mInUrlNeedShare = true;
                }else if (!TextUtils.isEmpty(origin) && origin.contains(mUrlNeedShare)) {
                    setShareVisible(true);
                    mInUrlNeedShare = true;
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                // After setIsNeedClearHistory(true), the next history update clears the back stack
                // and resets the flag, so later pages are recorded normally. goBack then has no
                // earlier entry to return to.
                if(isNeedClearHistory()){
                    setIsNeedClearHistory(false);
                    view.clearHistory();
                }else{
                    super.doUpdateVisitedHistory(view, url, isReload);
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
            private int mOriginalOrientation = 1;

            @Override
            public void onShowCustomView(View paramView, IX5WebChromeClient.CustomViewCallback paramCustomViewCallback) {
                // The three-argument overload holds the real logic; the superclass call still
                // follows it.
                onShowCustomView(paramView, mOriginalOrientation, paramCustomViewCallback);
                super.onShowCustomView(paramView, paramCustomViewCallback);
            }

            @Override
            public void onShowCustomView(View view, int requestedOrientation, IX5WebChromeClient.CustomViewCallback mCustomViewCallback) {
                // The parameter shadows the field of the same name. Here the incoming view's own
                // callback is told to hide it, so only one fullscreen view exists at a time.
                if (mCustomView != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    return;
                }
                // Below API level 14, and when the version fails to parse, the view is neither
                // attached nor stored, so the screen does not change.
                if (getPhoneAndroidSDK() >= 14) {
                    mFullscreenContainer.addView(view);
                    mCustomView = view;
                    this.mCustomViewCallback = mCustomViewCallback;
                    mContentView.setVisibility(View.INVISIBLE);
                    mFullscreenContainer.setVisibility(View.VISIBLE);
                    mFullscreenContainer.bringToFront();
                }
            }

            @Override
            public void onHideCustomView() {
                // The page is shown again even when no custom view is stored, so a stray hide call
                // still restores the layout.
                mContentView.setVisibility(View.VISIBLE);
                if (mCustomView == null) {
                    return;
                }
                mCustomView.setVisibility(View.GONE);
                mFullscreenContainer.removeView(mCustomView);
                mCustomView = null;
                mFullscreenContainer.setVisibility(View.GONE);
                // Exceptions from the callback are swallowed, so the layout reset above stays in
                // place even when the callback throws.
                try {
                    this.mCustomViewCallback.onCustomViewHidden();
                } catch (Exception localException) {
                }
            }

            @Override
            public void onReceivedTitle(WebView paramWebView, String paramString) {
                super.onReceivedTitle(paramWebView, paramString);
                mTitle = paramString;
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView wv, String s, String s1, JsResult jsResult) {
                // The default handleOnJsAlert cancels the dialog and returns true, so no alert
                // appears unless a subclass overrides it.
                return  handleOnJsAlert(wv,s,s1,jsResult);
            }

            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }

            @Override
            public boolean onJsPrompt(com.tencent.smtt.sdk.WebView webView, String s, String s1, String s2, JsPromptResult jsPromptResult) {
                return super.onJsPrompt(webView, s, s1, s2, jsPromptResult);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides once progress passes 90, and onPageStarted shows it again for the
                // next page. Example: 90 keeps it visible, 91 hides it.
                mWebviewProgress.setProgress(newProgress);
                if (newProgress == 100) {
                    mWebviewProgress.setVisibility(View.GONE);
                }
                if (newProgress > 90) {
                    mWebviewProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // A subclass takes over file choosing by returning true from
                // onShowFileChooserIntercept; the result of onShowFileChooserMine is then returned
                // in place of the default handling.
                if(onShowFileChooserIntercept()) {
                  return  onShowFileChooserMine( webView, filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

        });
    }

    /**
     * Default false keeps the superclass file chooser.
     */
    public boolean onShowFileChooserIntercept(){
        return false;
    }

    /**
     * Reached only when onShowFileChooserIntercept returns true; a subclass overriding it takes
     * charge of filePathCallback.
     */
    public boolean onShowFileChooserMine(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams){
        return true;
    }


    /**
     * Returning true keeps the WebView on the current page. That happens for an empty URL, any URL
     * containing "baidubox", or one equal to KEY_URL_NOT_GO; anything else loads normally.
     */
    private boolean urlNotGo(String url) {
        if (TextUtils.isEmpty(url)) return true;
        if(url.contains("baidubox")) return true;
        if (KEY_URL_NOT_GO.equals(url)) return true;
        return false;
    }

    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        }
    }

    private void setShareVisible(boolean isVisible){
    }

    /**
     * The share is built in layers: argument values first, then the page title and formatted text
     * as fallbacks, then values the page reported through the bridge, which win when non-empty.
     * mShareText is written back to the field, so once filled it is kept across later calls and
     * pages unless the page supplies its own content.
     */
    public void showShareDialog() {
        String shareUrl = mShareUrl;
        if (TextUtils.isEmpty(mShareUrl)) {
            shareUrl = mWebView.getUrl();
        }

        if(TextUtils.isEmpty(mShareText)){
            mShareText = String.format(ShareUtils.TEXT,mTitle);
        }
        String shareImageUrl = mShareImageUrl;

        String shareTitle;
        if (TextUtils.isEmpty(mShareTitle)) {
            // A null title gives the text "null" here.
            shareTitle = String.format(TITLE_FORMAT,mWebView.getTitle());
        }else{
            shareTitle = mShareTitle;
        }
        if (!TextUtils.isEmpty(mShareTitleGetFromH5)) {
            shareTitle = mShareTitleGetFromH5;
        }

        if (!TextUtils.isEmpty(mShareContentGetFromH5)) {
            mShareText = mShareContentGetFromH5;
        }

        // The page's picture wins; otherwise the KEY_SHARE_IMAGE_URL argument is used, which may
        // be null.
        String sharePic = TextUtils.isEmpty(mSharePicGetFromH5) ? shareImageUrl : mSharePicGetFromH5;

        // On a page matching mUrlNeedShare that has no sharetitle element, title, text and URL are
        // replaced by the page title, text formatted from mTitle, and the marker itself.
        if (mInUrlNeedShare && !mHasShareTitle) {
            shareTitle = mWebView.getTitle();
            mShareText = String.format(ShareUtils.TEXT,mTitle);
            shareUrl = mUrlNeedShare;
        }

        Share.Builder(getActivity())
                .setTitle(shareTitle)
                .setUrl(shareUrl)
                .setText(mShareText)
                .setImageUrl(sharePic)
                .setImageResId(R.mipmap.ic_logo_share)
                .show();
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the fragment's own teardown, while the view is still
        // attached.
        mWebView.destroy();
        super.onDestroy();
    }

    /**
     * Cancelling the result tells the page the alert was dismissed; returning true stops the
     * default dialog.
     */
    public boolean handleOnJsAlert( WebView webView, String s, String s1, JsResult jsResult) {
        jsResult.cancel();
        return true;
    }

    /**
     * The default logs the URL and returns it unchanged, so shouldOverrideUrlLoading lets the
     * WebView load it normally.
     */
    public String handleShouldOveriideUrlLoading(String s) {
        Log.e("ceshi2",s);
        return s;
    }

    /**
     * JS通信接口
     */
    final class InJavaScripForGetContent {
        /**
         * Bridge methods run on a WebView background thread rather than the UI thread, so fields
         * are written directly and any view work is posted to the UI thread.
         */
        @JavascriptInterface
        public void getImageUrl(String ImageUrl) {
            mImageUrl = ImageUrl;
        }
        @JavascriptInterface
        public void getShareTitle(String textShareTitle) {
            // Posted to the UI thread because view changes cannot run on the bridge thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setShareVisible(true);
                }
            });
            mShareTitleGetFromH5 = textShareTitle;
        }
        @JavascriptInterface
        public void getShareContent(String textShareContent) {
            mShareContentGetFromH5 = textShareContent;
        }

        @JavascriptInterface
        public void getSharePic(String textSharePic) {
            mSharePicGetFromH5 = textSharePic;
        }

        @JavascriptInterface
        public void hasShareTitle(boolean hasTitle) {
            // Receives the result of the sharetitle null check injected in onPageFinished;
            // showShareDialog reads it.
            mHasShareTitle = hasTitle;
        }
    }

    public boolean isNeedClearHistory() {
        return mIsNeedClearHistory;
    }

    /**
     * Set this before a load to clear history on the next visited-history update.
     */
    public void setIsNeedClearHistory(boolean mIsNeedClearHistory) {
        this.mIsNeedClearHistory = mIsNeedClearHistory;
    }

    /**
     * Parses the string form of the API level and returns 0 when it is not a number, so both
     * version checks against 14 fail in that case.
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

    /**
     * 同步一下cookie
     *
     * @param context
     * @param url
     */
    public void synCookies(Context context, String url, String... cookies) {
        // createInstance must precede getInstance for the sync manager. Session cookies are
        // removed before writing, so the new values replace earlier session state. Each vararg is
        // set for the URL separately, one cookie per "name=value" string, and sync then flushes
        // them.
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();// 移除
        for (String value : cookies) {
            cookieManager.setCookie(url, value);
        }
        CookieSyncManager.getInstance().sync();
    }


    /**
     * Same sequence as synCookies without writing new cookies, leaving only persistent cookies.
     */
    public void removeSessionCookie(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();// 移除
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public int getLayoutResource() {
        // This layout must contain every view id init looks up, or those findViewById calls return
        // null.
        return R.layout.activity_simple_web_view;
    }
}
