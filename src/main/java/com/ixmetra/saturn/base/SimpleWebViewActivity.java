/*
 * Shows a web page in a WebView and lets that page supply what the share dialog offers. onCreate
 * reads the URL, title and share options from the launching Intent, installs the WebView and
 * Chrome clients in initWebView, sets cookies through setCookied, and only then loads the first
 * URL. After each page finishes, injected JavaScript calls the "get_content" bridge, whose methods
 * store the page's share title, text and picture in fields; showShareDialog reads those fields
 * when the top-right icon is tapped and lets them override the Intent values. Subclasses can
 * change behaviour through the overridable hooks for URL rewriting, alerts, file choosing and
 * cookies.
 */
package com.ixmetra.saturn.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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

public class SimpleWebViewActivity extends BaseActivity {
	/*********************** 以下为通用intent使用的字母 **********************/
	protected static String KEY_URL_NOT_GO="url_not_go";
	/*********************** ============= **********************/
	public final static String KEY_NEWS_OR_MEETING_ID = "ID"; // 资讯id，会议id使用
	public final static String KEY_AMBULANCE_NAME = "AMBULANCE_NO"; // 救护车名称
	public final static String TYPE_NEWS = "NEWS";
	public final static String KEY_NEWS_OR_MEETING_TYPE = "TYPE";
	public final static String TYPE_MEETING = "MEETING";
	public final static String TYPE_AD = "AD";
	/**
	 * Filled from the Intent extras in onCreate; null when the matching extra is absent.
	 */
	protected String mNewsOrMeetingId;
	protected String mNewsOrMeetingType;

	 /**
	  * Intent extra keys read in onCreate; the two visibility flags default to true when the extra
	  * is missing.
	  */
	 public static String KEY_URL = "url";
	 public static String KEY_SHARE_URL = "share_url";
	 public static String KEY_TITLE_VISIBLE = "title_visible";
	 public static String KEY_TITLE_BAR_VISIBLE = "title_bar_visible";

	public static String KEY_SHARE_IMAGE_URL = "share_image_url";
	public static String KEY_SHARE_TEXT = "share_text";
	public static String KEY_SHARE_TITLE = "share_title";
	public static String KEY_SHARE_VISIBLE = "share_visible";
	private final String BAIKE_HOME = "baike_home";
	protected TextView mTvBack;
	protected TextView mTvClose;
	private View mTitleBar;
	protected WebView mWebView;

	/**
	 * Values pushed from the page through the JavaScript bridge; when non-empty they take
	 * precedence over the Intent values in showShareDialog.
	 */
	private String mShareContentGetFromH5;
	private String mSharePicGetFromH5;
	private String mShareTitleGetFromH5;
	/**
	 * True when the loaded page contains an element with id "sharetitle"; it is reported by the
	 * bridge after each page load.
	 */
	private boolean mHasShareTitle;

	// 需要显示分享按钮的页面url，页面加载完成后据此设置 mInUrlNeedShare
	protected String mUrlNeedShare;
	/**
	 * Recomputed in every onPageFinished; when it is true and the page has no sharetitle element,
	 * showShareDialog shares mUrlNeedShare with the page title.
	 */
	protected boolean mInUrlNeedShare;

	/**
	 * One-shot flag: the next doUpdateVisitedHistory call clears the back stack and resets this
	 * flag to false.
	 */
	private boolean mIsNeedClearHistory;

	protected	String mShareTitle;
	protected	String mShareText;
	private String mShareUrl;
	private boolean mTitleVisible;
	private FrameLayout mFullscreenContainer;
	/**
	 * "%s" passes the title through unchanged, except that String.format turns a null title into
	 * "null".
	 */
	public final String TITLE_FORMAT = "%s";
	private RelativeLayout mContentView;
	/**
	 * Non-null only while a fullscreen custom view is attached, so it guards against showing a
	 * second one.
	 */
	private View mCustomView = null;
	private String mFirstUrl;
	private String mImageUrl = "";
	private String mShareImageUrl = "";
	private int mShareImageResId = -1;
	protected String mTitle;
	private ProgressBar mWebviewProgress;

	@Override
	protected void init() {

	}

	/**
	 * Parses the SDK level from its string form. A parse failure yields 0, which makes every ">=
	 * 14" check below fail.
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
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order matters: views are bound first, then the Intent is read, the WebView is
		// configured, cookies are set, and only then is the first URL loaded.
		super.onCreate(savedInstanceState);
		//每次打开界面清除cookie     将cookie设置为过期
		CookieManager.getInstance().removeAllCookie();
		// 初始化View
		mFullscreenContainer = (FrameLayout) findViewById(R.id.fullscreen_custom_content);
		mContentView = (RelativeLayout) findViewById(R.id.main_content);
		mWebView = (WebView) findViewById(R.id.webView);
		mWebviewProgress = (ProgressBar) findViewById(R.id.webview_progress);
		mTitleBar = findViewById(R.id.title_bar);
		mTvBack = (TextView) findViewById(R.id.tv_back);
		mTvClose = (TextView) findViewById(R.id.tv_close);
		// The close button always finishes the activity, while the back button first steps back
		// through the WebView history.
		mTvClose.setVisibility(View.VISIBLE);
		// 加上关闭按钮
		mTvClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		// The share icon starts hidden; it is shown later either by a URL match in onPageFinished
		// or by the bridge's getShareTitle.
		setTopRightImage(R.drawable.ic_share_white);
		setShareVisible(false);
		// 初始化参数
		mFirstUrl = getIntent().getStringExtra(KEY_URL);

		mShareUrl = getIntent().getStringExtra(KEY_SHARE_URL);
		mTitleVisible = getIntent().getBooleanExtra(KEY_TITLE_VISIBLE, true);
		mTvTopTitle.setVisibility(!mTitleVisible ? View.GONE : View.VISIBLE);
		setTitleBarVisible(getIntent().getBooleanExtra(KEY_TITLE_BAR_VISIBLE, true));
		mShareImageUrl = getIntent().getStringExtra(KEY_SHARE_IMAGE_URL);
		mNewsOrMeetingId = getIntent().getStringExtra(KEY_NEWS_OR_MEETING_ID);
		mNewsOrMeetingType = getIntent().getStringExtra(KEY_NEWS_OR_MEETING_TYPE);

		// Hardware acceleration is requested only when the parsed SDK level is 14 or higher.
		if(getPhoneAndroidSDK()>=14){
			getWindow().setFlags( WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		}
		// The clients must be installed before loadUrl, or the first page would load without the
		// bridge, the URL filter and the progress handling.
		initWebView();

		setCookied();// 设置cookie

		mWebView.loadUrl(mFirstUrl);



	}

	/**
	 * A logged-in user gets the stored WebView cookie plus "kiwi_agent=1"; otherwise only
	 * "kiwi_agent=1" is set, in both cases for mFirstUrl. Subclasses may override this.
	 */
	protected void setCookied() {

		if (PreferencesWrapper.isLogin()) {
			synCookies(this, mFirstUrl, PreferencesWrapper.getWebViewCookieValue(),"kiwi_agent=1");
		} else {
			synCookies(this, mFirstUrl, "kiwi_agent=1");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Forwards the activity's resume and pause to the WebView.
		mWebView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mWebView.onPause();
	}


	@Override
	protected int getLayoutResource() {
		return R.layout.activity_simple_web_view;
	}

	@Override
	protected String getTopTitle() {
		// Returns no fixed title, because the title bar text is filled from the page title.
		return null;
	}

	public void setTitleBarVisible(boolean isVisible) {
		mTitleBar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private void setShareVisible(boolean isVisible) {

		// mIvTopRight is the share icon set up in onCreate.
		mIvTopRight.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}


	/**
	 * Takes a color resource id, not a color value, and resolves it through getResources.
	 */
	public void setBackgroundColor(int color) {
		mWebView.setBackgroundColor(getResources().getColor(color));
	}

	@SuppressLint("JavascriptInterface")
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initWebView() {
		WebSettings s = mWebView.getSettings();

		s.setJavaScriptCanOpenWindowsAutomatically(true);
		s.setJavaScriptEnabled(true);
		s.setPluginState(WebSettings.PluginState.ON);
		s.setAllowFileAccess(true);
		s.setLoadWithOverviewMode(true);
		s.setDomStorageEnabled(true);

		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.setAcceptThirdPartyCookies(mWebView, true);

		// Registers the bridge under the name "get_content", which is what the injected scripts
		// call as window.get_content.
		mWebView.addJavascriptInterface(new InJavaScripForGetContent(), "get_content");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// A "tel:" link opens the dialer with the number filled in, and the WebView does
				// not load it.
				if (url.indexOf("tel:") == 0) {
					Uri uri = Uri.parse(url);
					Intent it = new Intent(Intent.ACTION_DIAL, uri);
					startActivity(it);
					return true;
				}
				// The hook may rewrite the URL. If the result differs, the rewritten URL is loaded
				// instead: for example, a hook that maps "a" to "b" causes loadUrl("b") and
				// returns true. The hook runs twice here, so an override should return the same
				// result for the same input.
				String realUrl = handleShouldOveriideUrlLoading(url);
				if (!TextUtils.isEmpty(url) && !url.equals(realUrl)) {
					mWebView.loadUrl(handleShouldOveriideUrlLoading(url));
					return true;
				}
				// Returning true swallows the navigation for an empty URL, a URL containing
				// "baidubox", or KEY_URL_NOT_GO; returning false lets the WebView load the URL
				// itself.
				if(urlNotGo(realUrl)){
					return true;
				}
				return false;
			}

			// On each new page the share icon is hidden, the progress bar is shown and the image
			// URL is reset.
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

				setShareVisible(false);
				mWebviewProgress.setVisibility(View.VISIBLE);    // 开始加载显示进度条

				mImageUrl = "";


			}


			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);
				// The share icon is hidden again here; the code below or the bridge decides
				// whether it reappears.
				setShareVisible(false);
				// 对于静态网页需要设置title
				mTitle= mWebView.getTitle();
				mTvTopTitle.setText( mWebView.getTitle());


				// Starts playback of every audio element on the loaded page.
				view.loadUrl("javascript:(function() { " +
						"var audios = document.getElementsByTagName('audio'); " +
						"for(var i=0;i<audios.length;i++){" +
						"audios[i].play();" +
						"}" +
						"" +
						"" +
						"})()");
				// Each script reads an element's text and passes it to the bridge. If the element
				// is missing, reading innerText on null throws inside the script, so that bridge
				// method is not called and the field keeps its earlier value.
				view.loadUrl("javascript:window.get_content.getShareTitle(document.getElementById('sharetitle').innerText)");
				view.loadUrl("javascript:window.get_content.getShareContent(document.getElementById('sharecontent').innerText)");
				view.loadUrl("javascript:window.get_content.getSharePic(document.getElementById('sharepic').innerText)");
				// This comparison yields true or false without throwing, so hasShareTitle is
				// called on every page.
				view.loadUrl("javascript:window.get_content.hasShareTitle(document.getElementById('sharetitle')!=null)");
				String originalUrl = view.getOriginalUrl();
				String url1 = view.getUrl();

				mInUrlNeedShare = TextUtils.isEmpty(mUrlNeedShare) ? false : mUrlNeedShare.equals(url) ;
				if (mInUrlNeedShare) {
					setShareVisible(true);
				}else {
					if (TextUtils.isEmpty(mUrlNeedShare)) {
						// When no share URL is configured, the icon stays hidden unless the bridge
						// shows it.
						return;
					}
					mInUrlNeedShare = false;
					if (!TextUtils.isEmpty(url) && url.contains(mUrlNeedShare)) {
						setShareVisible(true);
						mInUrlNeedShare = true;
					}else if (!TextUtils.isEmpty(url1) && url1.contains(mUrlNeedShare)) {
						setShareVisible(true);
						mInUrlNeedShare = true;
					}else if (!TextUtils.isEmpty(originalUrl) && originalUrl.contains(mUrlNeedShare)) {
						setShareVisible(true);
						mInUrlNeedShare = true;
					}

				}
			}

			@Override
			public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) { // 需要时清除历史记录
				// Drops the history instead of recording the entry, so back navigation cannot
				// return to the pages loaded before.
				if (isNeedClearHistory()) {
					setIsNeedClearHistory(false);
					view.clearHistory();
				} else {
					super.doUpdateVisitedHistory(view, url, isReload);
				}
			}


		});
		mWebView.setWebChromeClient(new WebChromeClient() {

			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {

				// Routes through the three-argument override, passing the last recorded
				// orientation (portrait before any fullscreen view) as the requested one, and then
				// also calls the superclass.
				onShowCustomView(view, mOriginalOrientation, callback);
				super.onShowCustomView(view, callback);

			}

			private int mOriginalOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT; // 对于某些旋屏处理，自己需要记录好原来的旋转的状态是哪一个
			private IX5WebChromeClient.CustomViewCallback            mCustomViewCallback;

			@Override
			public void onShowCustomView(View view, int requestedOrientation, final IX5WebChromeClient.CustomViewCallback callback) {

				// Only one fullscreen view at a time: any further request is reported as hidden
				// right away.
				if (mCustomView != null) { // 已有全屏视图时直接结束
					callback.onCustomViewHidden();
					return;
				}

				// 在底部添加view
				if (getPhoneAndroidSDK() >= 14) {

					// At an SDK level below 14, or when the level cannot be parsed, the view is
					// neither attached nor reported as hidden.
					mFullscreenContainer.addView(view);

					mCustomView = view;
					mCustomViewCallback = callback;
					// The orientation is recorded before it is changed, so that onHideCustomView
					// can restore it.
					mOriginalOrientation = getRequestedOrientation(); // 先记录原来的

					mContentView.setVisibility(View.INVISIBLE);
					mFullscreenContainer.setVisibility(View.VISIBLE);
					mFullscreenContainer.bringToFront();

					setRequestedOrientation(requestedOrientation);
				}


			}

			@Override
			public void onHideCustomView() {

				// The page content is made visible even when no custom view is attached.
				mContentView.setVisibility(View.VISIBLE);
				if (mCustomView == null) {
					return;
				}
				mCustomView.setVisibility(View.GONE);
				// 从底部的移除
				mFullscreenContainer.removeView(mCustomView);
				mCustomView = null;
				mFullscreenContainer.setVisibility(View.GONE);
				// Exceptions from the callback are ignored, so the orientation is still restored
				// afterwards.
				try {
					mCustomViewCallback.onCustomViewHidden();
				} catch (Exception e) {
				}
				setRequestedOrientation(mOriginalOrientation); // 设置回原来的旋转方式


			}

			@Override
			public void onReceivedTitle(WebView view, String title) {

				super.onReceivedTitle(view, title);
				// mTitle later feeds the default share text in showShareDialog.
				mTitle = title;
				mTvTopTitle.setText(title);
			}

			@Override
			public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

				// By default handleOnJsAlert cancels the alert and reports it handled, so page
				// alerts are never displayed.
				return handleOnJsAlert(view, url, message, result);
			}

			@Override
			public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {

				return super.onJsConfirm(view, url, message, result);
			}

			@Override
			public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

				return super.onJsPrompt(view, url, message, defaultValue, result);
			}

			@Override
			public void onProgressChanged(WebView view, int progress) {


				// The bar is hidden once progress passes 90, so it never stays on screen up to
				// 100.
				mWebviewProgress.setProgress(progress);
				if (progress == 100) {
					mWebviewProgress.setVisibility(View.GONE);
				}
				if (progress > 90) {

					mWebviewProgress.setVisibility(View.GONE);
				}
			}


			// The chooser is taken over only when a subclass makes onShowFileChooserIntercept
			// return true; otherwise the default chooser runs.
			public boolean onShowFileChooser(
					WebView webView, ValueCallback<Uri[]> filePathCallback,
					FileChooserParams fileChooserParams) {
				if (onShowFileChooserIntercept()) {
					return onShowFileChooserMine(webView, filePathCallback, fileChooserParams);
				} else {
					return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
				}
			}
		});
	}

	/**
	 * Defaults to false, which leaves file choosing to the WebView SDK.
	 */
	public boolean onShowFileChooserIntercept() {
		return false;
	}

	/**
	 * Reached only when interception is enabled; an override is expected to handle
	 * filePathCallback itself.
	 */
	public boolean onShowFileChooserMine(
			WebView webView, ValueCallback<Uri[]> filePathCallback,
			WebChromeClient.FileChooserParams fileChooserParams) {
		return true;
	}

	private boolean urlNotGo(String url){
		if(TextUtils.isEmpty(url)){
			return true;
		}
		if(url.contains("baidubox")) {
			return true;
		}

		if(KEY_URL_NOT_GO.equals(url)){
			return true;
		}

		return false;
	}
	/**
	 * Bridge methods are called from JavaScript off the UI thread. This is why getShareTitle posts
	 * the icon change with runOnUiThread, while the plain field writes need no posting.
	 */
	final class InJavaScripForGetContent{
		@JavascriptInterface
		public void getImageUrl(String url){
			mImageUrl = url;
		}
		@JavascriptInterface
		public void getShareTitle(String title) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					setShareVisible(true);
				}
			});
			mShareTitleGetFromH5 = title;
		}
		@JavascriptInterface
		public void getShareContent(String content) {
			mShareContentGetFromH5 = content;
		}
		@JavascriptInterface
		public void getSharePic(String pic) {
			mSharePicGetFromH5 = pic;
		}
		@JavascriptInterface
		public void hasShareTitle(boolean hasTitle) {
			mHasShareTitle = hasTitle;
		}
	}

	/**
	 * Steps back within the WebView history and finishes the activity once there is nothing left
	 * to go back to.
	 */
	private void goBack() {

		if (mWebView.canGoBack()) {
			mWebView.goBack(); // goBack()表示返回WebView的上一页面
		} else {
			finish();
		}
	}


	/**
	 * A tap on the top-right share icon opens the share dialog after the base class has handled
	 * it.
	 */
	protected void dealTopRightClickEvent() {
		super.dealTopRightClickEvent();
		showShareDialog();
	}



	/**
	 * Precedence, from lowest to highest: the current page URL and title, then the Intent values,
	 * then the page's bridge values, then the share-URL override. For example, a bridge title "T"
	 * replaces the Intent title, unless mInUrlNeedShare is true and the page has no sharetitle
	 * element, in which case the page title is used.
	 */
	public void showShareDialog() {
		String shareImageUrl = mShareImageUrl;
		String shareUrl = mShareUrl;
		String shareTitle;

		if (TextUtils.isEmpty(shareUrl)) {
			shareUrl = mWebView.getUrl();
		}
		// The title is re-read from the Intent on every call, while mShareText keeps any value it
		// already holds.
		mShareTitle = getIntent().getStringExtra(KEY_SHARE_TITLE);
		if (TextUtils.isEmpty(mShareText)) {
			mShareText = getIntent().getStringExtra(KEY_SHARE_TEXT);
		}
		if (TextUtils.isEmpty(mShareText)) {
			// When neither the Intent nor an earlier call supplied text, it is built from
			// ShareUtils.TEXT and the page title.
			mShareText = String.format(ShareUtils.TEXT, mTitle);
		}
		shareImageUrl = mShareImageUrl;

		if (TextUtils.isEmpty(mShareTitle)) {
			shareTitle = String.format(TITLE_FORMAT, mWebView.getTitle());
		} else {
			shareTitle = mShareTitle;
		}

		if (!TextUtils.isEmpty(mShareTitleGetFromH5)) shareTitle = mShareTitleGetFromH5;
		if (!TextUtils.isEmpty(mShareContentGetFromH5)) mShareText = mShareContentGetFromH5;
		if (!TextUtils.isEmpty(mSharePicGetFromH5)) shareImageUrl = mSharePicGetFromH5;
		// On a matching share page without its own title element, the shared URL becomes
		// mUrlNeedShare itself rather than the current page URL.
		if (mInUrlNeedShare && !mHasShareTitle) {
			 shareTitle = mWebView.getTitle();
			mShareText = String.format(ShareUtils.TEXT, mTitle);
			shareUrl = mUrlNeedShare;
		}
		Share.Builder(this)
				.setTitle(shareTitle)
				.setUrl(shareUrl)
				.setText(mShareText)
				.setImageUrl(shareImageUrl)
				.setImageResId(R.mipmap.ic_logo_share)
				.show();
	}


	@Override
	public void onBackPressed() {

		goBack(); // 调用goBack()
	}

	@Override
	protected void onDestroy() {

		// The WebView is destroyed before the activity's own teardown.
		mWebView.destroy();

		super.onDestroy();
	}


	/**
	 * Default alert handling: the alert is cancelled and reported as handled. Subclasses may
	 * override this to show it.
	 */
	public boolean handleOnJsAlert(WebView view, String url, String message, JsResult result) {
		result.cancel();

		return true;
	}

	/**
	 * The default logs the URL and returns it unchanged, so the rewrite branch in
	 * shouldOverrideUrlLoading is not taken unless a subclass changes this.
	 */
	public String handleShouldOveriideUrlLoading(String url) {
		Log.e("ceshi2",url);
		return url;
	}


	public boolean isNeedClearHistory() {

		return mIsNeedClearHistory;
	}

	public void setIsNeedClearHistory(boolean isNeedClearHistory) {

		mIsNeedClearHistory = isNeedClearHistory;
	}


	/**
	 * Session cookies are removed first. Each argument, a "name=value" string, is then set for
	 * url, and the store is synced so the cookies apply to the next request.
	 */
	public void synCookies(Context context, String url, String...cookies) {
		CookieSyncManager.createInstance(context);
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();// 移除
		for(String cookie:cookies) {
			cookieManager.setCookie(url, cookie);
		}
		CookieSyncManager.getInstance().sync();
	}


	/**
	 * Removes session cookies and syncs the store, without setting any new cookie.
	 */
	public void removeSessionCookie(Context context) {
		// 在获取cookie之前先创建CookieSyncManager
		CookieSyncManager.createInstance(context);
		// 获取CookieManager
		CookieManager cookieManager = CookieManager.getInstance();
		// 移除
		cookieManager.removeSessionCookie();
		// 同步
		CookieSyncManager.getInstance().sync();
	}


}
