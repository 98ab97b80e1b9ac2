/*
 * Drives the old main screen one scenario per test, each logged in with the same phone number, and
 * checks what the real fragments show, which activities they start and what they store in
 * preferences, the local database or the server's data. Tabs come from the base class's
 * open(index), whose index follows its bottom-button array: 1 is the applications list, 2 joining,
 * 3 creating and 5 the centre map. Expected page addresses are rebuilt from HttpApi's web address
 * plus the user's language suffix. The grid and row helpers reach rows inside the list fragments,
 * whose tags join a prefix, a state and the image flag.
 */
package com.ixmetra.saturn.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.MainActivityOld;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.ApplyWebViewActivity;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.ambulance.RecordActivity;
import com.ixmetra.saturn.base.GetText;
import com.ixmetra.saturn.base.GetTextActivity;
import com.ixmetra.saturn.base.SimpleWebViewDialogActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.mine.SettingActivity;
import com.ixmetra.saturn.mine.entity.CenterBean;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.util.AppUtils;
import com.ixmetra.saturn.util.LanguageUtil;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** One test per job of the old main screen, through its real fragments against the stand-in server. */
public class MainOldJobsTest extends MainOldTestBase {

    /**
     * Suffix the app appends to its page addresses for the language the user set; every expected
     * URL ends with it, so the asserts hold whatever language is chosen.
     */
    private static String lang() {
        return LanguageUtil.getLangUserSetOnUrlEnd(app());
    }

    @Test
    public void mainScreenSwitchesHomeAndMeAndLeavesOnBackTwice() {
        login("13800000000");
        MainActivityOld main = open(0);
        assertTrue(fragment(main, HomeFragment.class).isVisible());

        click(main, R.id.ll_mine);
        MineFragment mine = fragment(main, MineFragment.class);
        assertTrue(mine.isVisible());
        assertFalse(fragment(main, HomeFragment.class).isVisible());
        assertEquals("张伟", text(mine.getView(), R.id.tv_name));

        // The test keeps the MineFragment reference and expects that same instance to be no longer
        // visible once Home is chosen again.
        click(main, R.id.ll_home);
        assertTrue(fragment(main, HomeFragment.class).isVisible());
        assertFalse(mine.isVisible());

        // The clock moves 3 s forward before the first back press. That press only shows a toast
        // and leaves the activity running, and the second press, 500 ms of clock later, is
        // expected to finish it.
        runFor(3000);
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        runFor(500);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homePageClearsToTheFormAndTakesPageCommands() {
        login("13800000000");
        MainActivityOld main = open(0);
        View home = fragment(main, HomeFragment.class).getView();
        WebView web = home.findViewById(R.id.webView);
        // The form address carries the logged-in doctor's id, and the Home web view's last load
        // must be exactly this address.
        String form = HttpApi.getUrlWeb() + "?c=medical&m=operation_form&doctor_id=1001" + lang();
        assertEquals("the home tab opens on the form", form, lastLoadedUrl(web));
        assertEquals("清空", text(home, R.id.tv_close));

        // Loading another page first shows that the clear button does more than keep the current
        // page: it loads the form address again.
        web.loadUrl(HttpApi.getUrlWeb() + "?c=medical&m=dicom_view");
        tap(home, R.id.tv_close);
        assertEquals(form, lastLoadedUrl(web));

        // A one-element array lets the anonymous JsResult built in jsAlert report back. The chrome
        // client must report the alert as handled and also cancel it, and the project id from the
        // JSON command must end up in preferences.
        boolean[] cancelled = {false};
        assertTrue(jsAlert(web, "{\"cmd\":\"to_save_project_id\",\"project_id\":\"77\"}", cancelled));
        assertTrue(cancelled[0]);
        assertEquals("77", PreferencesWrapper.getProjectId());
    }

    @Test
    public void meTabShowsTheProfileOpensItsPagesAndLogsOut() {
        login("13800000000");
        MainActivityOld main = open(0);
        tap(main.getWindow().getDecorView(), R.id.ll_mine);
        MineFragment mine = fragment(main, MineFragment.class);
        View v = mine.getView();
        assertEquals("张伟", text(v, R.id.tv_name));
        assertEquals("市第一人民医院", text(v, R.id.tv_hospital));
        // Only the prefix is checked: the version name followed by a space, with the rest of the
        // text left free.
        assertTrue(text(v, R.id.tv_version1).startsWith("当前版本号：V" + AppUtils.getVersionName(main) + " "));

        // Each tap idles the looper. nextStartedOf then drains started intents until it finds one
        // for the wanted class, so intents for other screens in between are skipped.
        tap(v, R.id.ll_setting);
        assertNotNull(nextStartedOf(SettingActivity.class));
        tap(v, R.id.rl_recode);
        assertNotNull(nextStartedOf(RecordActivity.class));

        // hidden: long press on the version opens a URL typed in, in landscape
        v.findViewById(R.id.tv_version1).performLongClick();
        // The typed URL is handed back by hand with receiveResult, because Robolectric does not
        // run the started GetTextActivity or deliver its result.
        Intent ask = nextStartedOf(GetTextActivity.class);
        assertNotNull(ask);
        String url = HttpApi.getUrlWeb() + "?c=medical&m=dicom_view";
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra(GetText.EDITTEXT_CONTENT, url));
        // The test idles until the typed URL is saved as the temporary dicom address, then expects
        // the landscape intent's url extra to equal it.
        idleUntil(() -> url.equals(PreferencesWrapper.getUrlDicomTemp()));
        Intent landscape = nextStartedOf(SimpleWebViewLandscapeActivity.class);
        assertEquals(url, landscape.getStringExtra("url"));
        v.findViewById(R.id.tv_me).performLongClick();
        assertEquals("清缓存", ShadowToast.getTextOfLatestToast());

        tap(v, R.id.tv_logout);
        // Logout goes through a confirmation dialog. Its positive button then finishes the
        // activity, clears the login flag and starts the login screen.
        assertEquals(main.getString(R.string.prompt_logout), dialogMessage());
        clickPositive();
        idleUntil(main::isFinishing);
        assertFalse(PreferencesWrapper.isLogin());
        assertNotNull(nextStartedOf(LoginActivity.class));
    }

    @Test
    public void joinByNumberAsksTheHostForItsMembersAndTimesOut() {
        login("13800000000");
        MainActivityOld main = open(2);
        View v = fragment(main, ConsultationFragment.class).getView();
        ((EditText) v.findViewById(R.id.et_no)).setText("36180524");
        tap(v, R.id.btn_join);
        // The room number is already stored once the tap's looper turn has run.
        assertEquals("36180524", PreferencesWrapper.getConsultationRoomId());
        // runUntil advances the clock 100 ms per turn, with short real sleeps so that replies can
        // arrive, for at most 10 s of real time. The join is expected to end with the toast saying
        // the host has left.
        runUntil(() -> "主持人已离开，暂不可加入".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void createOpensTheNormalAndTheImageForm() {
        login("13800000000");
        MainActivityOld main = open(3);
        View v = fragment(main, ApplyCreateFragment.class).getView();
        assertEquals("申请会诊", text(v, R.id.tv_title));
        tap(v, R.id.ll_normal);
        // Both buttons open ApplyWebViewActivity and differ only in the form method:
        // operation_form for normal requests, dicom_operation_form for image requests.
        assertEquals(HttpApi.getUrlWeb() + "?c=medical&m=operation_form&doctor_id=1001" + lang(),
                nextStartedOf(ApplyWebViewActivity.class).getStringExtra("url"));
        tap(v, R.id.ll_image);
        assertEquals(HttpApi.getUrlWeb() + "?c=medical&m=dicom_operation_form&doctor_id=1001" + lang(),
                nextStartedOf(ApplyWebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void applicationsListByStateOpenModifyReportDeleteAndJoin() {
        login("13800000000");
        MainActivityOld main = open(1);
        ApplyRecordsFragment records = fragment(main, ApplyRecordsFragment.class);
        // iv_question opens the state explanation page in a dialog-styled web activity.
        tap(records.getView(), R.id.iv_question);
        assertEquals(HttpApi.getUrlWeb() + "?c=medical&m=state_explain_ext" + lang(),
                nextStartedOf(SimpleWebViewDialogActivity.class).getStringExtra("url"));
        // normal list, state "1" (pending), loaded when first shown: the own application 101
        DicomListFragment normal = (DicomListFragment) main.getSupportFragmentManager().findFragmentByTag("DicomFragmentfalse");
        GridView pending = grid(normal, "DicomFragment1false");
        idleUntil(() -> pending.getAdapter().getCount() == 1);
        // row builds a freshly bound view from the adapter rather than taking the one on screen,
        // and clicks on it reach the listeners the adapter sets.
        View row = row(pending, 0);
        assertEquals("冠状动脉介入治疗", text(row, R.id.tv_name));

        // An item click opens the view page for appointment 101 with is_receive=0.
        pending.performItemClick(row, 0, 0);
        assertEquals(HttpApi.getUrlWeb() + "?c=medical&m=operation_view&appointment_id=101&is_receive=0" + lang(),
                nextStartedOf(ApplyWebViewActivity.class).getStringExtra("url"));
        // The menu icon first reveals the row's menu. Modify then opens the form again with the
        // appointment id and is_again=0.
        tap(row, R.id.iv_menu);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_menu).getVisibility());
        tap(row, R.id.tv_menu_modify);
        assertEquals(HttpApi.getUrlWeb() + "?c=medical&m=operation_form&doctor_id=1001&appointment_id=101&is_again=0" + lang(),
                nextStartedOf(ApplyWebViewActivity.class).getStringExtra("url"));

        // state "4" (ended) with a consultation: its report
        tap(normal.getView(), R.id.tv2);
        // Tab tv2 selects state 4, and its grid is looked up only after the tap.
        GridView ended = grid(normal, "DicomFragment4false");
        idleUntil(() -> ended.getAdapter().getCount() == 1);
        // The report address carries appointment 104, is_dicom=0 for the normal list, and the
        // doctor's id.
        tap(row(ended, 0), R.id.tv_report);
        assertEquals(HttpApi.getUrlWeb() + "?c=medical&m=appointment_report_an_view&appointment_id=104&is_dicom=0&doctor_id=1001" + lang(),
                nextStartedOf(ApplyWebViewActivity.class).getStringExtra("url"));

        // delete 101 after the confirmation: gone on the server and from the list (once the list's loads have come back)
        settle();
        // A new row is bound here, so it reflects the pending list as it stands after the earlier
        // loads.
        tap(row(pending, 0), R.id.tv_menu_del);
        assertEquals("确定删除吗？", dialogMessage());
        clickPositive();
        idleUntil(() -> pending.getAdapter().getCount() == 0);
        // The server's store is read directly, so the deletion is checked on the server and not
        // only in the adapter.
        assertFalse(serverAppointments().stream().anyMatch(a -> "101".equals(a.get("appointment_id").getAsString())));
        // tv_none sits in the grid's grandparent, so the empty-state text is found two levels up.
        assertEquals(View.VISIBLE, ((View) pending.getParent().getParent()).findViewById(R.id.tv_none).getVisibility());

        // image list, state "3": 103, received from 赵敏, can be joined
        tap(records.getView(), R.id.tv1);
        // The image list is looked up after its tab on the records view is tapped. The second tv1
        // tap, on the image list itself, selects state 3.
        DicomListFragment image = (DicomListFragment) main.getSupportFragmentManager().findFragmentByTag("DicomFragmenttrue");
        tap(image.getView(), R.id.tv1);
        GridView running = grid(image, "DicomFragment3true");
        idleUntil(() -> running.getAdapter().getCount() == 1);
        // Joining from an image row ends the same way as joining by number: the toast that the
        // host has left.
        tap(row(running, 0), R.id.tv_join);
        runUntil(() -> "主持人已离开，暂不可加入".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void centreMapKeepsTheCentresShowsTheMapAndItsConsultations() {
        login("13800000000");
        MainActivityOld main = open(5);
        View v = fragment(main, CenterMapFragment.class).getView();
        WebView web = v.findViewById(R.id.webView);
        RecyclerView list = v.findViewById(R.id.rv_center);
        // The centre count shows in full-width brackets. Once it reads one, the test checks the
        // chosen centre's name, id 1 in preferences and three CenterBean rows stored for user
        // 1001.
        runUntil(() -> "（1）".equals(text(v, R.id.tv_center_num)));
        assertEquals("市第一人民医院胸痛中心", text(v, R.id.tv_center));
        assertEquals("1", PreferencesWrapper.getCenterId());
        assertEquals(3, LitePal.where("userId = ?", "1001").find(CenterBean.class).size());
        // The map page is loaded with deviceid=1, the same value as the stored centre id.
        assertEquals(HttpApi.getUrlWithHost("baidumap6.0/line-smooth4.html?deviceid=1" + lang()), lastLoadedUrl(web));
        // The consultation list is a RecyclerView, so its laid-out children are counted.
        runUntil(() -> list.getChildCount() == 1);
        assertEquals("赵敏", text(list.getChildAt(0), R.id.tv_creator));

        tap(list.getChildAt(0), R.id.tv_join);
        runUntil(() -> "主持人已离开，暂不可加入".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void applicationsListComesBackWhenTheScreenIsRecreated() {
        login("13800000000");
        // Built by hand instead of with open, so the controller stays available for recreate and
        // for the teardown at the end.
        ActivityController<MainActivityOld> screen = Robolectric.buildActivity(MainActivityOld.class,
                launcherIntent(MainActivityOld.class.getName())).setup();
        tap(screen.get().getWindow().getDecorView(), R.id.ll_apply_records);
        screen.recreate();   // a rotation: the lists and their tabs are restored by the system
        MainActivityOld main = screen.get();
        // The records tab is tapped again on the new activity. Each restored list must then hold
        // exactly the state tabs 1, 3 and 4 in that order, with no extra copies beside the
        // restored ones.
        tap(main.getWindow().getDecorView(), R.id.ll_apply_records);
        for (boolean image : new boolean[]{false, true}) {
            DicomListFragment list = (DicomListFragment) main.getSupportFragmentManager().findFragmentByTag("DicomFragment" + image);
            List<String> tabs = new ArrayList<>();
            list.getChildFragmentManager().getFragments().forEach(f -> tabs.add(f.getTag()));
            assertEquals(Arrays.asList("DicomFragment1" + image, "DicomFragment3" + image, "DicomFragment4" + image), tabs);
        }
        DicomListFragment normal = (DicomListFragment) main.getSupportFragmentManager().findFragmentByTag("DicomFragmentfalse");
        GridView pending = grid(normal, "DicomFragment1false");
        // tv0 selects state 1 again, which is expected to load the pending list into the restored
        // fragment.
        tap(normal.getView(), R.id.tv0);
        idleUntil(() -> pending.getAdapter().getCount() == 1);
        assertEquals("冠状动脉介入治疗", text(row(pending, 0), R.id.tv_name));
        // The recreated activity is driven to destroy so that it does not outlive the test.
        screen.pause().stop().destroy();
    }

    /**
     * Finds the state tab's fragment by tag in the list's child manager and returns its gv grid. A
     * wrong tag, or a fragment without a view, throws a NullPointerException.
     */
    private static GridView grid(DicomListFragment list, String tag) {
        return list.getChildFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.gv);
    }

    /**
     * A null view to reuse makes the adapter inflate a new row each call, bound to that position's
     * current data.
     */
    private static View row(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid);
    }
}
