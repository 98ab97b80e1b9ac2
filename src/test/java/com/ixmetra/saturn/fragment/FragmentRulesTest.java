package com.ixmetra.saturn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixmetra.saturn.MainActivityOld;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.ApplyWebViewActivity;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.consultation.ConsultationActivity;
import com.ixmetra.saturn.consultation.ConsultationDoctor;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.XunfeiDialog;
import com.ixmetra.saturn.mine.CareerChooseActivity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.mine.PersonAuditActivity;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.util.LanguageUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.ToIntFunction;

/** The rules the old main screen's jobs rest on: page commands, join gates, member list, application rows. */
public class FragmentRulesTest extends MainOldTestBase {

    /**
     * Looks the web view up again on each call, so it always comes from the home fragment
     * currently attached to this screen.
     */
    private static WebView homeWeb(MainActivityOld main) {
        return fragment(main, HomeFragment.class).getView().findViewById(R.id.webView);
    }

    /**
     * Sends the JSON to the home page's alert handler and returns whether that handler accepted
     * it; the main looper then runs, so toasts, popups and started screens it posts can be checked
     * straight away.
     */
    private static boolean js(MainActivityOld main, String json) {
        boolean handled = jsAlert(homeWeb(main), json, new boolean[1]);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return handled;
    }

    /** The age that an ID card scan fills in, on the home page and on the application form: full years. */
    @Test
    public void ageFromAScannedBirthdayCountsFullYears() {
        // Each case is built from today's date, so it never goes stale. Birthday exactly 30 years
        // ago gives 30; one day later the birthday has not yet come round this year, so it gives
        // 29; born today gives 0.
        LocalDate today = LocalDate.now();
        HomeFragment home = new HomeFragment();
        // Only built and never set up, because the test needs nothing from the form except its age
        // method.
        ApplyWebViewActivity form = Robolectric.buildActivity(ApplyWebViewActivity.class).get();
        for (ToIntFunction<String> age : Arrays.<ToIntFunction<String>>asList(home::getAgeFromBirthTime, form::getAgeFromBirthTime)) {
            assertEquals(30, age.applyAsInt(today.minusYears(30).format(DateTimeFormatter.BASIC_ISO_DATE)));
            assertEquals(29, age.applyAsInt(today.minusYears(30).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE)));
            assertEquals(0, age.applyAsInt(today.format(DateTimeFormatter.BASIC_ISO_DATE)));
        }
    }

    @Test
    public void staleRoomIsJoinedAndLeftTwoSecondsLater() {
        login("13800000000");
        Device other = new Device("doc2001");   // another doctor's device is in the room
        other.enter("stale-17");
        PreferencesWrapper.setConsultationRoomId("stale-17");
        open(0);
        assertFalse(other.heard(e -> "joined".equals(e.get("type").getAsString())));

        PreferencesWrapper.setNeedLeaveConsultationRoom(true);
        open(0);
        other.awaitApp("joined");
        // At 1900 ms the leave must not have happened yet; 200 ms more passes the two-second mark,
        // and the left event must then arrive.
        runFor(1900);
        assertFalse(other.heard(e -> "left".equals(e.get("type").getAsString())));
        runFor(200);
        other.awaitApp("left");
    }

    /** What the IM SDK reports to the screen's online-status observer. */
    @SuppressWarnings("unchecked")
    private static void imReports(MainActivityOld main, StatusCode code) {
        // Reads the SDK's observer list by reflection so the test can prove the screen's own
        // observer is registered before calling it directly.
        List<Observer<StatusCode>> observers = (List<Observer<StatusCode>>) field(NIMClient.getService(Object.class), "statusObservers");
        Object watch = field(main, "mUserStatusObserver");
        assertTrue(observers.contains(watch));
        ((Observer<StatusCode>) watch).onEvent(code);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void imStatusWatchWarnsAndLogsOutWhenKickedOut() {
        login("13800000000");
        MainActivityOld main = open(0);
        imReports(main, StatusCode.PWD_ERROR);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(PreferencesWrapper.isLogin());

        // Signing in the same IM account (doc1001) from a second device is what makes the SDK
        // report the kick-out to this screen.
        new Device("doc1001");   // the same account signs in on another phone
        idleUntil(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals("您的账号被移动端踢出下线，请注意账号信息安全", dialogMessage());
        assertFalse(PreferencesWrapper.isLogin());
        assertEquals("", PreferencesWrapper.getToken());
        assertFalse(main.isFinishing());
    }

    @Test
    public void homePageCommandsAndLinks() {
        login("13800000000");
        MainActivityOld main = open(0);
        WebView web = homeWeb(main);
        View close = fragment(main, HomeFragment.class).getView().findViewById(R.id.tv_close);

        assertTrue(js(main, "{\"cmd\":\"to_backbtn_hide\"}"));
        assertEquals(View.GONE, close.getVisibility());
        assertTrue(js(main, "{\"cmd\":\"to_backbtn_show\"}"));
        assertEquals(View.VISIBLE, close.getVisibility());
        // Input that is not JSON and a command the page does not know are both left unhandled, so
        // the handler returns false.
        assertFalse(js(main, "not json"));
        assertFalse(js(main, "{\"cmd\":\"no_such_cmd\"}"));

        // the OCR service is never authorised: the scan stops at once
        assertTrue(js(main, "{\"cmd\":\"to_scan\"}"));
        assertEquals("初始化异常，请重新启动应用", ShadowToast.getTextOfLatestToast());
        // The camera screen must not start, because the scan stops as soon as the OCR setup fails.
        assertNull(nextStartedOf(com.baidu.ocr.ui.camera.CameraActivity.class));

        String page = HttpApi.getUrlWeb() + "?c=medical&m=dicom_view&dicom_file_id=1";
        assertTrue(js(main, "{\"cmd\":\"to_webview_landscape\",\"url\":\"" + page + "\"}"));
        Intent landscape = nextStartedOf(SimpleWebViewLandscapeActivity.class);
        // The screen appends the user's language suffix to the URL it receives and hides the title
        // bar of the landscape page.
        assertEquals(page + LanguageUtil.getLangUserSetOnUrlEnd(main), landscape.getStringExtra("url"));
        assertFalse(landscape.getBooleanExtra("title_visible", true));

        List<MediaPlayer> players = new ArrayList<>();
        // Every player gets a 1000 ms length, so the warning sound can prepare and start; the
        // create listener keeps each new player so the test can ask whether it is playing.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        assertTrue(js(main, "{\"cmd\":\"to_play_sound_of_warning\"}"));
        assertTrue(players.get(0).isPlaying());

        // A tel: link is taken away from the web view and turned into a dial intent carrying the
        // same number.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "tel:120"));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:120", dial.getDataString());
        // a finished application's view link brings back an empty form
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, HttpApi.getUrlWeb() + "?c=medical&m=operation_view&appointment_id=9"));
        // The expected form URL carries doctor_id=1001, the id of the logged-in doctor, not the
        // appointment id from the link.
        assertEquals(HttpApi.getUrlWeb() + "?c=medical&m=operation_form&doctor_id=1001" + LanguageUtil.getLangUserSetOnUrlEnd(main), lastLoadedUrl(web));
        String other = HttpApi.getUrlWeb() + "?c=medical&m=state_explain_ext";
        // Any other link on the server's page is still reported as handled and is loaded into the
        // same web view unchanged.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, other));
        assertEquals(other, lastLoadedUrl(web));
    }

    @Test
    public void noticeOnSuccessShowsThePopupAndTurnsToTheApplicationList() {
        login("13800000000");
        MainActivityOld main = open(0);
        // the device reports this screen on top
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf((ActivityManager) main.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        assertTrue(js(main, "{\"cmd\":\"to_show_toast_long\",\"message\":\"暂存成功\",\"seconds\":2}"));
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("暂存成功", ((TextView) popup.getContentView().findViewById(R.id.tv_toast)).getText().toString());
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        // The notice asked for 2 seconds, so after 2100 ms the popup must be gone.
        runFor(2100);
        assertFalse(popup.isShowing());

        // With success set and is_dicom "1", the same notice also switches to the application
        // records, selects the second tab and shows the image list's pending page.
        assertTrue(js(main, "{\"cmd\":\"to_show_toast_long\",\"message\":\"提交成功\",\"success\":1,\"is_dicom\":\"1\"}"));
        assertEquals("提交成功", ((TextView) shadowOf(app()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_toast)).getText().toString());
        ApplyRecordsFragment records = fragment(main, ApplyRecordsFragment.class);
        assertTrue(records.isVisible());
        assertFalse(fragment(main, HomeFragment.class).isVisible());
        assertTrue(records.getView().findViewById(R.id.tv1).isSelected());
        // The list fragments are found by tags made of a prefix, a state number and the image
        // flag, e.g. "DicomFragment1true" is the pending page of the image list.
        DicomListFragment image = (DicomListFragment) main.getSupportFragmentManager().findFragmentByTag("DicomFragmenttrue");
        assertTrue(image.isVisible());
        GridView pending = image.getChildFragmentManager().findFragmentByTag("DicomFragment1true").getView().findViewById(R.id.gv);
        idleUntil(() -> pending.getAdapter().getCount() == 1);
    }

    @Test
    public void speechInputAsksForTheMicrophoneThenFillsTheField() {
        login("13800000000");
        MainActivityOld main = open(0);
        assertTrue(js(main, "{\"cmd\":\"to_xunfei_input\",\"elementId\":\"chief\"}"));
        // Without the microphone permission, the command only requests it (request code 1000) and
        // opens no speech dialog.
        assertEquals(1000, shadowOf(main).getLastRequestedPermission().requestCode);
        assertFalse(latestDialog() instanceof XunfeiDialog);

        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // A recognition service has to resolve in the package manager, or no speech recognizer is
        // available for the dialog to use.
        ResolveInfo asr = new ResolveInfo();
        asr.serviceInfo = new ServiceInfo();
        asr.serviceInfo.packageName = "org.example.asr";
        asr.serviceInfo.name = "org.example.asr.Recognizer";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), asr);
        assertTrue(js(main, "{\"cmd\":\"to_xunfei_input\",\"elementId\":\"chief\"}"));
        assertTrue(latestDialog().isShowing());
        Bundle results = new Bundle();
        ArrayList<String> texts = new ArrayList<>();
        texts.add("it's 胸痛");
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, texts);
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        // The recognised text goes back to the page through a JavaScript call naming the field;
        // the apostrophe in it is escaped with a backslash so the single-quoted argument stays
        // intact.
        idleUntil(() -> "javascript:onXunfeiResult('chief', 'it\\'s 胸痛')".equals(lastLoadedUrl(homeWeb(main))));
    }

    private static String byLang(String zh, String en) {
        // The setting "1" picks the Chinese text and any other value the English one, matching the
        // server's reply language.
        return "1".equals(LanguageUtil.getLangUserSetOrDefault(app())) ? zh : en;
    }

    /**
     * Types the number and taps join; it returns the fragment's root view so the caller can check
     * its fields afterwards.
     */
    private static View joinScreen(MainActivityOld main, String number) {
        View v = fragment(main, ConsultationFragment.class).getView();
        ((EditText) v.findViewById(R.id.et_no)).setText(number);
        tap(v, R.id.btn_join);
        return v;
    }

    @Test
    public void joinGatesLoginAuditNumberAndRoomState() {
        joinScreen(open(2), "36180524");
        assertNotNull(nextStartedOf(LoginActivity.class));

        login("13600000000");
        joinScreen(open(2), "36180524");
        assertEquals("你的认证审核中或审核未通过，该功能仅对认证通过的用户开放。", dialogMessage());
        clickPositive();
        assertNotNull(nextStartedOf(PersonAuditActivity.class));
        // When the audit gate stops the join, the typed number is not saved as the consultation
        // room.
        assertEquals("", PreferencesWrapper.getConsultationRoomId());

        // Changing the seeded user 3001 on the server and logging in again moves the same account
        // from the audit-pending gate to the not-audited gate.
        serverUser("3001").addProperty("audit_state", "0");
        login("13600000000");
        joinScreen(open(2), "36180524");
        assertEquals("该功能仅对认证过的用户开放", dialogMessage());
        clickPositive();
        assertNotNull(nextStartedOf(CareerChooseActivity.class));

        login("13800000000");
        MainActivityOld main = open(2);
        joinScreen(main, "");
        assertEquals("请输入会诊号", ShadowToast.getTextOfLatestToast());
        joinScreen(main, "99999999");
        awaitToast(byLang("会诊不存在", "No such consultation"));
        joinScreen(main, "52730461");
        awaitToast(byLang("会诊已结束", "The consultation has ended"));
        // Even an ended consultation leaves its number saved, and the next open of the page fills
        // the input from that saved value.
        assertEquals("52730461", PreferencesWrapper.getConsultationRoomId());
        assertEquals("52730461", text(fragment(open(2), ConsultationFragment.class).getView(), R.id.et_no));
    }

    /** The host's device answers the member-list request of the screen's join by number. */
    private static void hostAnswers(Device host, int seq, String... members) {
        // Builds the member_list JSON array with a comma between entries; every member is muted
        // with the camera on and uses its id as its nickname.
        StringBuilder list = new StringBuilder();
        for (String m : members) {
            list.append(list.length() == 0 ? "" : ",").append("{\"remote_id\":\"").append(m)
                    .append("\",\"nick_name\":\"").append(m).append("\",\"muted\":true,\"camera_state\":true}");
        }
        host.tellApp("{\"cmd\":6,\"type\":1,\"seq\":" + seq + ",\"data\":{\"name\":\"赵敏\",\"member_list\":[" + list + "]}}");
    }

    /**
     * The join tap makes the screen send a cmd 6 request to the host's device; the request's seq
     * is returned so the answer can echo it.
     */
    private static int askForMembers(MainActivityOld main, Device host) {
        joinScreen(main, "36180524");
        return host.awaitCmd(6).get("seq").getAsInt();
    }

    @Test
    public void memberListAnswerOpensTheRoomOrRefusesWhenFull() {
        Device host = new Device("doc2001");
        login("13800000000");
        MainActivityOld main = open(2);
        int seq = askForMembers(main, host);
        // An answer whose seq does not match the pending request is ignored, so no room screen
        // starts.
        hostAnswers(host, seq + 1000, "doc2002");
        assertNull(nextStartedOf(ConsultationActivity.class));
        // The answer includes this doctor's own entry (doc1001); the room screen lists only the
        // host and the other member, and the member answered as pc1 arrives with the IM id ca1.
        hostAnswers(host, seq, "doc1001", "pc1");
        Intent room = nextStartedOf(ConsultationActivity.class);
        assertEquals("36180524", room.getStringExtra("roomid"));
        ArrayList<ConsultationDoctor> doctors = room.getParcelableArrayListExtra("DOCTORS");
        assertEquals(2, doctors.size());
        assertEquals("doc2001", doctors.get(0).getImId());
        assertEquals("ca1", doctors.get(1).getImId());
        // After 5 s no host-left toast may appear, because the answer that was received settles
        // the join.
        runFor(5000);
        assertFalse("主持人已离开，暂不可加入".equals(ShadowToast.getTextOfLatestToast()));

        seq = askForMembers(main, host);
        // Three members besides this doctor are refused with a room-full toast, while the earlier
        // answer with one other member was accepted.
        hostAnswers(host, seq, "doc2002", "doc2003", "pc1");
        assertEquals("参与人数已达到上限", ShadowToast.getTextOfLatestToast());
        assertNull(nextStartedOf(ConsultationActivity.class));
    }

    private static JsonObject appointment(String id, String state, String consultationId) {
        // Copies the first seeded appointment deeply so the seed itself is left unchanged; the
        // last two digits of the id become the seconds of create_date, so each added row sorts in
        // a different place.
        JsonObject a = serverAppointments().get(0).deepCopy();
        a.addProperty("appointment_id", id);
        a.addProperty("state", state);
        a.addProperty("consultation_id", consultationId);
        a.addProperty("create_date", "2025-05-01 00:00:" + id.substring(id.length() - 2));
        return a;
    }

    /**
     * Selects the non-image list first, then the given state tab, and returns the grid of that
     * state's page.
     */
    private static GridView normalList(MainActivityOld main, int stateTab, String tag) {
        ApplyRecordsFragment records = fragment(main, ApplyRecordsFragment.class);
        tap(records.getView(), R.id.tv0);
        DicomListFragment normal = (DicomListFragment) main.getSupportFragmentManager().findFragmentByTag("DicomFragmentfalse");
        tap(normal.getView(), stateTab);
        return normal.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.gv);
    }

    private static int background(View row, int id) {
        // Returns the drawable resource a row's background was created from, so a row's colour can
        // be checked by resource id.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void applicationRowsFollowTheirState() {
        JsonObject accepted = appointment("201", "3", "");
        // Marking the accepted row as without order makes it show the prompt view as well.
        accepted.addProperty("is_without_order", "1");
        serverAppointments().add(accepted);
        login("13800000000");
        MainActivityOld main = open(1);

        GridView pending = normalList(main, R.id.tv0, "DicomFragment1false");
        idleUntil(() -> pending.getAdapter().getCount() == 1);
        View row = pending.getAdapter().getView(0, null, pending);
        assertEquals(byLang("待处理", "Pending"), text(row, R.id.tv_status));
        assertEquals("2025-07-01 09:00:00", text(row, R.id.tv_time));
        assertEquals(R.drawable.shape_blue_r8, background(row, R.id.ll_item));
        assertTrue(shown(row, R.id.tv_menu_del) && !shown(row, R.id.tv_join) && !shown(row, R.id.tv_report));

        GridView acceptedList = normalList(main, R.id.tv1, "DicomFragment3false");
        idleUntil(() -> acceptedList.getAdapter().getCount() == 1);
        row = acceptedList.getAdapter().getView(0, null, acceptedList);
        assertEquals(byLang("已接受", "Accepted"), text(row, R.id.tv_status));
        assertEquals(R.drawable.shape_orangef77823_r8, background(row, R.id.ll_item));
        assertTrue(shown(row, R.id.tv_join) && !shown(row, R.id.tv_menu_del) && !shown(row, R.id.tv_report));
        assertTrue(shown(row, R.id.tv_prompt_apply));
        tap(row, R.id.tv_join);
        // This row has an empty consultation id, so tapping join shows the consultation-number
        // hint instead of opening a room.
        assertEquals(main.getString(R.string.hint_consultation_no), ShadowToast.getTextOfLatestToast());

        GridView ended = normalList(main, R.id.tv2, "DicomFragment4false");
        idleUntil(() -> ended.getAdapter().getCount() == 1);
        row = ended.getAdapter().getView(0, null, ended);
        assertEquals(R.drawable.shape_blueb5c0e4_r8, background(row, R.id.ll_item));
        assertTrue(shown(row, R.id.tv_report) && !shown(row, R.id.tv_join) && !shown(row, R.id.tv_menu_del));
        settle();   // the list's loads have come back before the server's data changes
        // Removing appointment 104's consultation id must hide its report button once the tab is
        // reloaded.
        serverAppointments().stream().filter(a -> "104".equals(a.get("appointment_id").getAsString()))
                .forEach(a -> a.addProperty("consultation_id", ""));
        normalList(main, R.id.tv2, "DicomFragment4false");
        idleUntil(() -> !shown(ended.getAdapter().getView(0, null, ended), R.id.tv_report));
    }

    @Test
    public void applicationListPagesByTwenty() {
        // Adds 21 pending appointments (ids 310 to 330) to the one pending seed, 22 in all: page 1
        // holds 20 and page 2 holds 2.
        for (int i = 10; i < 31; i++) {
            serverAppointments().add(appointment("3" + i, "1", ""));
        }
        login("13800000000");
        MainActivityOld main = open(1);
        GridView pending = normalList(main, R.id.tv0, "DicomFragment1false");
        idleUntil(() -> pending.getAdapter().getCount() == 20);
        // opening the tab loads page 1 more than once: pull only when every load has come back
        settle();
        TwinklingRefreshLayout trl = (TwinklingRefreshLayout) pending.getParent();
        trl.startLoadMore();
        idleUntil(() -> pending.getAdapter().getCount() == 22);
        settle();
        // A third page is empty, so the pull ends with the no-more toast and the count stays at
        // 22.
        trl.startLoadMore();
        awaitToast(main.getString(R.string.loading_no_more));
        settle();
        assertEquals(22, pending.getAdapter().getCount());
        // pulling down starts again from page 1
        trl.startRefresh();
        // A refresh replaces the list with page 1 only, bringing the count back down to 20.
        idleUntil(() -> pending.getAdapter().getCount() == 20);
    }

    @Test
    public void centreMapPollsEveryTenSecondsAndSwitchesCentre() {
        login("13800000000");
        MainActivityOld main = open(5);
        View v = fragment(main, CenterMapFragment.class).getView();
        WebView web = v.findViewById(R.id.webView);
        runUntil(() -> "（1）".equals(text(v, R.id.tv_center_num)));
        settle();   // the first loads have come back before the server's data changes
        serverAppointments().stream().filter(a -> "103".equals(a.get("appointment_id").getAsString()))
                .forEach(a -> a.addProperty("state", "4"));
        runFor(8000);
        assertEquals("（1）", text(v, R.id.tv_center_num));
        runUntil(() -> "（0）".equals(text(v, R.id.tv_center_num)));
        // Each poll that brings new data also makes the map redraw through a JavaScript call.
        assertEquals("javascript:updateMap()", lastLoadedUrl(web));

        tap(v, R.id.tv_center);
        androidx.appcompat.app.AlertDialog choose = (androidx.appcompat.app.AlertDialog) latestDialog();
        android.widget.ListView items = choose.getListView();
        assertEquals(3, items.getAdapter().getCount());
        // Picking the third of the three centres saves centre id "3", shows that centre's name and
        // loads the map page with deviceid=3 plus the language suffix.
        items.performItemClick(items.getAdapter().getView(2, null, items), 2, 2);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("3", PreferencesWrapper.getCenterId());
        assertEquals("县人民医院会诊室", text(v, R.id.tv_center));
        assertEquals(HttpApi.getUrlWithHost("baidumap6.0/line-smooth4.html?deviceid=3" + LanguageUtil.getLangUserSetOnUrlEnd(main)),
                lastLoadedUrl(web));
    }
}
