/*
 * Checks the JSON commands that web pages send through alert(message), and the length limits of
 * the share dialog's text. Screens are opened with WebAndShareJobsTest.open and commands are
 * delivered through its alert helper. Each assertion follows one command through the screen's
 * alert handling into preferences, views, broadcasts, EventBus events, the media player,
 * permission requests or started intents. openForm opens the application form page that receives
 * the form commands, and broadcasts filters the application's sent broadcasts by action.
 */
package com.ixmetra.saturn.base;

import static com.ixmetra.saturn.base.WebAndShareJobsTest.alert;
import static com.ixmetra.saturn.base.WebAndShareJobsTest.open;
import static com.ixmetra.saturn.base.WebAndShareJobsTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixmetra.saturn.App;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.ApplyWebViewActivity;
import com.ixmetra.saturn.activity.CMCHASimpleWebViewActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.XunfeiDialog;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.testing.AppTestBase;
import com.tencent.smtt.sdk.CookieManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The pages' JS commands (alert(JSON)) and the share text limits. */
public class WebRulesTest extends AppTestBase {

    /**
     * Every call builds a new form screen from its own started intent, so tests don't share view
     * state.
     */
    private static ApplyWebViewActivity openForm() {
        return open(SimpleWebView.Builder(App.getInstance())
                .setUrl(HttpApi.getUrlWeb() + "?c=medical&m=operation_form&doctor_id=1"), ApplyWebViewActivity.class);
    }

    private static List<Intent> broadcasts(String action) {
        List<Intent> found = new java.util.ArrayList<>();
        // The shadow holds the broadcasts sent through the application during the test in send
        // order. Filtering keeps that order, which the index-based checks rely on.
        for (Intent i : shadowOf(App.getInstance()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                found.add(i);
            }
        }
        return found;
    }

    @Test
    public void applicationFormCommands() throws Exception {
        ApplyWebViewActivity form = openForm();

        alert(form, "{\"cmd\":\"to_save_project_id\",\"project_id\":\"P-17\"}");
        // to_save_project_id writes project_id straight to the preferences, where it can be read
        // back at once.
        assertEquals("P-17", PreferencesWrapper.getProjectId());

        // One command hides back and close together, and the matching show command restores both.
        alert(form, "{\"cmd\":\"to_backbtn_hide\"}");
        assertEquals(View.GONE, form.findViewById(R.id.tv_back).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.tv_close).getVisibility());
        alert(form, "{\"cmd\":\"to_backbtn_show\"}");
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_back).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_close).getVisibility());

        // The toast popup, and on success the tabs to go to (the form is the top screen).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The activity manager's shadow is given a single task whose top activity is the form, so
        // the success command below runs with the form reported as the top screen.
        task.topActivity = new ComponentName(form, ApplyWebViewActivity.class);
        shadowOf((ActivityManager) form.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        WebAndShareJobsTest.Events events = new WebAndShareJobsTest.Events();
        EventBus.getDefault().register(events);
        try {
            // With no seconds field the popup gets 3 seconds, as the first broadcast shows. The
            // second command passes 5, and only it, with success 1, posts events.
            alert(form, "{\"cmd\":\"to_show_toast_long\",\"message\":\"已保存草稿\",\"success\":0}");
            alert(form, "{\"cmd\":\"to_show_toast_long\",\"message\":\"提交成功\",\"seconds\":5,\"success\":1,\"is_dicom\":\"1\"}");
        } finally {
            EventBus.getDefault().unregister(events);
        }
        List<Intent> popups = broadcasts("SHOW_TOAST_POPUP_WINDOW");
        // Each command broadcasts one SHOW_TOAST_POPUP_WINDOW, so there are two, in the order
        // sent.
        assertEquals(2, popups.size());
        assertEquals("已保存草稿", popups.get(0).getStringExtra("SHOW_TOAST_POPUP_WINDOW_PARAM_TEXT"));
        assertEquals(3, popups.get(0).getIntExtra("SHOW_TOAST_POPUP_WINDOW_PARAM_SECONDS", 0));
        assertEquals(5, popups.get(1).getIntExtra("SHOW_TOAST_POPUP_WINDOW_PARAM_SECONDS", 0));
        // Only the second command posted events: these two, in this order.
        assertEquals(Arrays.asList("EventMainActivity:INDEX_OF_TAB", "EventApplyRecordFragment:TO_TAB"), events.keys);

        // The warning sound is loaded and played.
        List<Object> sounds = new java.util.ArrayList<>();
        // The provider is asked once for each data source the player is given, so counting calls
        // counts loaded sounds. MediaInfo(1000, 0) describes a 1000 ms clip with no preparation
        // delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sounds.add(source);
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        alert(form, "{\"cmd\":\"to_play_sound_of_warning\"}");
        assertEquals(1, sounds.size());

        // History is cleared at the next visit.
        alert(form, "{\"cmd\":\"clear_history\"}");
        // clear_history only sets a flag. The clear itself happens in doUpdateVisitedHistory,
        // which then resets the flag, so later visits keep their history.
        assertTrue(form.isNeedClearHistory());
        shadowOf(page(form)).getWebViewClient().doUpdateVisitedHistory(page(form), HttpApi.getUrlWeb(), false);
        assertTrue(shadowOf(page(form)).wasClearHistoryCalled());
        assertFalse(form.isNeedClearHistory());

        // The ID card scan stays gated off: its OCR token is never fetched.
        alert(form, "{\"cmd\":\"to_scan\"}");
        awaitToast("初始化异常，请重新启动应用");
        // After the error toast no screen is started.
        assertNull(nextStarted(form));

        // Not JSON, or an unknown command: nothing happens.
        assertFalse(form.handleOnJsAlert(null, null, "not json", new NoResult()));
        assertFalse(form.handleOnJsAlert(null, null, "{\"cmd\":\"to_nowhere\"}", new NoResult()));
    }

    @Test
    public void voiceInputCommandFillsTheField() throws Exception {
        ApplyWebViewActivity form = openForm();
        // Without RECORD_AUDIO the first command only requests the permission. Once it is granted,
        // the same command opens XunfeiDialog.
        alert(form, "{\"cmd\":\"to_xunfei_input\",\"elementId\":\"chief_complaint\"}");
        assertTrue(Arrays.asList(shadowOf(form).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.RECORD_AUDIO));
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        alert(form, "{\"cmd\":\"to_xunfei_input\",\"elementId\":\"chief_complaint\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof XunfeiDialog);

        // The dialog's result arrives as a broadcast carrying the heard text and the target
        // element id, which the form turns into a javascript: URL.
        Intent heard = new Intent(XunfeiDialog.ACTION_FIRST_IMPRESSION);
        heard.putExtra(XunfeiDialog.PARAM_XUNFEI_TEXT, "胸痛'3小时");
        heard.putExtra(XunfeiDialog.PARAM_ELEMENTID, "chief_complaint");
        App.getInstance().sendBroadcast(heard);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The single quote in the heard text comes out backslash-escaped inside the quoted
        // argument, so it can't close the JS string early.
        assertEquals("javascript:onXunfeiResult('chief_complaint', '胸痛\\'3小时')", shadowOf(page(form)).getLastLoadedUrl());
    }

    @Test
    public void plainPageCommandsAndCookie() throws Exception {
        String help = HttpApi.getUrlWithHost("api/v1/normal/common/verify_code_help");
        SimpleWebView.Builder(App.getInstance()).setUrl(help).startActivity(CMCHASimpleWebViewActivity.class);
        // The controller is kept so the screen can be paused and resumed after logging in.
        ActivityController<CMCHASimpleWebViewActivity> c = Robolectric.buildActivity(CMCHASimpleWebViewActivity.class,
                shadowOf(App.getInstance()).getNextStartedActivity()).setup();
        CMCHASimpleWebViewActivity a = c.get();
        // No one is logged in yet, so the cookie for this host URL carries no access_id.
        assertFalse(CookieManager.getInstance().getCookie(help).contains("access_id"));

        alert(a, "{\"cmd\":\"toLogin\"}");
        awaitToast("请先登录");
        // toLogin shows the login prompt toast and starts LoginActivity.
        assertEquals(LoginActivity.class.getName(), nextStarted(a).getComponent().getClassName());

        // The login cookie is set again when the page comes back.
        login("13800000000");
        // Pausing and resuming makes the screen write the cookie again, now with the id of the
        // user who just logged in.
        c.pause().resume();
        assertTrue(CookieManager.getInstance().getCookie(help).contains("access_id=" + PreferencesWrapper.getUserId()));

        // needShare: the share icon shows on that page only.
        String shared = HttpApi.getUrlWeb() + "?c=medical&m=ad_detail&id=1";
        // needShare only stores the URL. The icon's visibility is set in onPageFinished: hidden
        // when the help page finishes, shown when the stored URL does.
        alert(a, "{\"cmd\":\"needShare\",\"url\":\"" + shared + "\"}");
        android.webkit.WebView page = page(a);
        shadowOf(page).getWebViewClient().onPageFinished(page, help);
        assertEquals(View.GONE, a.findViewById(R.id.iv_top_right).getVisibility());
        shadowOf(page).getWebViewClient().onPageFinished(page, shared);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_top_right).getVisibility());
    }

    @Test
    public void shareTitleAndTextCutTo50() throws Exception {
        // Fifty copies of one character, so the cut point can be checked exactly.
        String fifty = String.join("", Collections.nCopies(50, "字"));
        SimpleWebViewActivity host = Robolectric.buildActivity(SimpleWebViewActivity.class,
                new Intent().putExtra(SimpleWebViewActivity.KEY_URL, HttpApi.getUrlWeb())).setup().get();

        // Longer values are cut to their first 50 characters. A 51-character title and a
        // 52-character text both come back as the fifty.
        ShareDialog longer = Share.Builder(host).setTitle(fifty + "尾").setText(fifty + "尾巴").setUrl(HttpApi.getUrlWeb()).show();
        assertEquals(fifty, field(longer, "mTitle"));
        assertEquals(fifty, field(longer, "mText"));

        // Exactly 50 characters are kept whole, and a short text is left as it is.
        ShareDialog exact = Share.Builder(host).setTitle(fifty).setText("短").show();
        assertEquals(fifty, field(exact, "mTitle"));
        assertEquals("短", field(exact, "mText"));

        // With no title set, mTitle stays null, and sharing from that dialog still ends in the
        // failure toast.
        ShareDialog none = Share.Builder(host).setUrl(HttpApi.getUrlWeb()).show();
        assertNull(field(none, "mTitle"));
        none.findViewById(R.id.tv_qq_friend).performClick();
        awaitToast("分享失败");
    }

    /**
     * An X5 JsResult whose confirm and cancel do nothing, for direct handleOnJsAlert calls that
     * need a result object.
     */
    private static class NoResult implements com.tencent.smtt.export.external.interfaces.JsResult {
        public void cancel() {
        }

        public void confirm() {
        }
    }
}
