/*
 * Drives the in-app web screens through Robolectric. Each test sets up a SimpleWebView builder,
 * and open lets the builder start an activity from the application, then builds that activity from
 * the recorded intent. page reaches the android.webkit.WebView underneath, and the tests replay
 * what a page would do against it. alert feeds a JS alert into the screen's chrome client, and
 * bridge calls the page's get_content interface by reflection. Events keeps the BaseEventbus
 * events posted while it is registered, so a test can check which events a share produced and in
 * what order. WebRulesTest reuses these static helpers.
 */
package com.ixmetra.saturn.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import com.ixmetra.saturn.App;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.ApplyWebViewActivity;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.BaseEventbus;
import com.ixmetra.saturn.eventbus.EventLiveActivity;
import com.ixmetra.saturn.eventbus.EventNewsAndLiveActivity;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.testing.AppTestBase;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Web page screens (title, back/close, tel: links, login cookie, dialog and landscape variants) and sharing. */
public class WebAndShareJobsTest extends AppTestBase {

    /** Starts the builder's screen from the application and opens the intent it made. */
    static <T extends Activity> T open(SimpleWebView.SimpleWebViewBuilder builder, Class<T> cls) {
        // startActivity only records the intent on the application's shadow. Building the activity
        // from getNextStartedActivity is what runs it, and setup takes it through create, start
        // and resume, so the page load has been issued before the caller looks.
        builder.startActivity(cls);
        return Robolectric.buildActivity(cls, shadowOf(App.getInstance()).getNextStartedActivity()).setup().get();
    }

    /** The system web view inside the X5 one (no X5 core here). */
    static android.webkit.WebView page(Activity a) {
        // The cast lets shadowOf return Robolectric's web view shadow, and every check on loaded
        // URLs, clients and history in these tests goes through it.
        return (android.webkit.WebView) ((WebView) a.findViewById(R.id.webView)).getView();
    }

    /** What the page's alert(message) hands the app. */
    static boolean alert(Activity a, String message) throws Exception {
        android.webkit.WebView page = page(a);
        // JsResult's constructor takes the nested ResultReceiver interface, which source code
        // can't name. So the interface is loaded by name and built as a dynamic proxy whose every
        // method returns null, making confirm and cancel have no effect.
        Class<?> receiverType = Class.forName("android.webkit.JsResult$ResultReceiver");
        Object receiver = Proxy.newProxyInstance(receiverType.getClassLoader(), new Class<?>[]{receiverType}, (p, m, args) -> null);
        android.webkit.JsResult result = (android.webkit.JsResult) android.webkit.JsResult.class
                .getConstructor(receiverType).newInstance(receiver);
        // Returns what the screen's onJsAlert answers for the page's current URL. Most callers
        // ignore it and check the side effects instead.
        return shadowOf(page).getWebChromeClient().onJsAlert(page, page.getUrl(), message, result);
    }

    /** Calls a method of the page's bridge window.get_content, as the page's script does. */
    static void bridge(Activity a, String method, Object arg) throws Exception {
        Object bridge = shadowOf(page(a)).getJavascriptInterface("get_content");
        // Methods are matched by name only, so each declared method with that name is invoked with
        // the single argument. setAccessible also allows non-public ones.
        for (Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                m.invoke(bridge, arg);
            }
        }
        // The main looper is drained so any work the bridge method posted has reached the views
        // before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Register an instance on EventBus.getDefault() and unregister it in a finally block, because
     * the default bus is a process-wide singleton that outlives the test.
     */
    public static class Events {
        final List<String> keys = new ArrayList<>();

        @Subscribe
        public void on(BaseEventbus event) {
            // Keys keep delivery order. For example, an EventNewsAndLiveActivity whose key is
            // SHARE is stored as EventNewsAndLiveActivity:SHARE.
            keys.add(event.getClass().getSimpleName() + ":" + event.getKeyEvent());
        }
    }

    @Test
    public void webPageTitleBackCloseTelAndLoginCookie() {
        // Logging in before the screen opens gives it a user id and token to put in the cookie
        // checked below.
        login("13800000000");
        String url = HttpApi.getUrlWeb() + "?c=medical&m=application_view&application_id=7";
        SimpleWebViewActivity a = open(SimpleWebView.Builder(App.getInstance()).setUrl(url), SimpleWebViewActivity.class);
        android.webkit.WebView page = page(a);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        String cookie = CookieManager.getInstance().getCookie(url);
        // The cookie is read back from the X5 CookieManager for the same URL. It must hold
        // access_id as userId#token from the stored login, and kiwi_agent=1 is checked separately.
        assertTrue(cookie, cookie.contains("access_id=" + PreferencesWrapper.getUserId() + "#" + PreferencesWrapper.getToken()));
        assertTrue(cookie, cookie.contains("kiwi_agent=1"));

        // Calling onReceivedTitle directly plays the page's title arriving. The top-right icon
        // stays hidden because no share title has come through the bridge.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "申请单详情");
        assertEquals("申请单详情", text(a, R.id.tv_title));
        assertEquals(View.GONE, a.findViewById(R.id.iv_top_right).getVisibility());

        // tel: links dial; a plain link stays in the page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "tel:4008001234"));
        // A true return means the screen took the tel: link itself; the dial intent it started is
        // read back here.
        Intent dial = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        // False leaves loading to the web view, for a same-site link that only adds a parameter.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url + "&p=2"));

        // Back goes back in the page's history first, then closes; close closes at once.
        shadowOf(page).pushEntryToHistory(url);
        // With two history entries, the first back press calls goBack once and keeps the screen.
        // That leaves one entry, so the second press finishes it.
        shadowOf(page).pushEntryToHistory(url + "&p=2");
        click(a, R.id.tv_back);
        assertFalse(a.isFinishing());
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        click(a, R.id.tv_back);
        assertTrue(a.isFinishing());
        // A fresh screen is needed for the close button, because the first one is already
        // finishing.
        SimpleWebViewActivity b = open(SimpleWebView.Builder(App.getInstance()).setUrl(url), SimpleWebViewActivity.class);
        click(b, R.id.tv_close);
        assertTrue(b.isFinishing());
    }

    @Test
    public void dialogAndLandscapeScreens() throws Exception {
        String url = HttpApi.getUrlWeb() + "?c=medical&m=state_explain_ext";
        // setTitleBarVisible(true) shows the dialog variant's title bar, but that bar hides back
        // and close and closes through iv_close_right.
        SimpleWebViewDialogActivity dialog = open(SimpleWebView.Builder(App.getInstance()).setUrl(url)
                .setTitleBarVisible(true), SimpleWebViewDialogActivity.class);
        assertEquals(url, shadowOf(page(dialog)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.title_bar).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_back).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_close).getVisibility());
        click(dialog, R.id.iv_close_right);
        assertTrue(dialog.isFinishing());

        // The application form asks for a landscape page.
        ApplyWebViewActivity form = open(SimpleWebView.Builder(App.getInstance())
                .setUrl(HttpApi.getUrlWeb() + "?c=medical&m=operation_form&doctor_id=1"), ApplyWebViewActivity.class);
        String dicom = HttpApi.getUrlWeb() + "?c=medical&m=dicom_view&id=3";
        // The command is JSON inside the alert text: cmd to_webview_landscape plus the target url.
        // The form answers by starting the landscape screen.
        alert(form, "{\"cmd\":\"to_webview_landscape\",\"url\":\"" + dicom + "\"}");
        Intent intent = nextStarted(form);
        assertEquals(SimpleWebViewLandscapeActivity.class.getName(), intent.getComponent().getClassName());
        // The landscape screen is built from the exact intent the form started, which proves the
        // URL travelled in its extras.
        SimpleWebViewLandscapeActivity landscape = Robolectric.buildActivity(SimpleWebViewLandscapeActivity.class, intent).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, landscape.getRequestedOrientation());
        assertEquals(dicom, shadowOf(page(landscape)).getLastLoadedUrl());
        assertEquals(View.GONE, landscape.findViewById(R.id.tv_title).getVisibility());
    }

    @Test
    public void shareAPageToEachTarget() throws Exception {
        String url = HttpApi.getUrlWeb() + "?c=medical&m=ad_detail&id=1";
        SimpleWebViewActivity a = open(SimpleWebView.Builder(App.getInstance()).setUrl(url), SimpleWebViewActivity.class);
        // The page offers a share title: the share icon shows.
        bridge(a, "getShareTitle", "胸痛中心认证申报开始");
        bridge(a, "getShareContent", "申报截止到年底");
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_top_right).getVisibility());

        // Registration comes after the bridge calls, so only events from the share taps below are
        // counted.
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // No sharing service here: the default listener tells "分享失败".
            click(a, R.id.iv_top_right);
            // The latest dialog is the share dialog the icon just opened. Tapping a target
            // dismisses it before the share result arrives.
            ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.tv_weixin).performClick();
            assertFalse(dialog.isShowing());
            awaitToast("分享失败");
            // One tap posts exactly these two events, in this order.
            assertEquals(Arrays.asList("EventNewsAndLiveActivity:SHARE", "EventLiveActivity:SHARE_SUCCESS"), events.keys);

            // Each target goes to its own platform.
            List<String> platforms = new ArrayList<>();
            // Only onError records the platform name, because with no sharing service every one of
            // the six attempts ends there. onComplete and onCancel are left empty.
            PlatformActionListener recorder = new PlatformActionListener() {
                public void onComplete(Platform p, int i, HashMap<String, Object> m) {
                }

                public void onError(Platform p, int i, Throwable t) {
                    platforms.add(p.getName());
                }

                public void onCancel(Platform p, int i) {
                }
            };
            // Each pass opens a new dialog and sets the recorder before the tap, in place of the
            // default listener. Draining the looper lets the error callback run before the next
            // tap.
            for (int target : new int[]{R.id.tv_weixin, R.id.tv_weixin_circle, R.id.tv_weixin_collected,
                    R.id.tv_qq_friend, R.id.tv_qq_zone, R.id.tv_sina_blog}) {
                click(a, R.id.iv_top_right);
                ShareDialog d = (ShareDialog) ShadowDialog.getLatestDialog();
                d.setPlatformActionListener(recorder);
                d.findViewById(target).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            // The names come back in the same order as the tapped targets, so each button maps to
            // its own platform.
            assertEquals(Arrays.asList(Wechat.NAME, WechatMoments.NAME, WechatFavorite.NAME, QQ.NAME, QZone.NAME,
                    SinaWeibo.NAME), platforms);
            // 14 is the 2 events of the first tap plus 2 for each of the six taps here: 2 + 6 × 2
            // = 14.
            assertEquals(14, events.keys.size());

            // Cancel shares nothing.
            click(a, R.id.iv_top_right);
            ShareDialog d = (ShareDialog) ShadowDialog.getLatestDialog();
            d.findViewById(R.id.btn_cancel).performClick();
            assertFalse(d.isShowing());
            // Cancel dismisses the dialog and posts no event, so the count stays at 14.
            assertEquals(14, events.keys.size());
        } finally {
            // Unregistering in finally keeps this recorder off the shared bus even when an
            // assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }
}
