/*
 * Exercises the case list screens after login and the screens they open, using helpers from
 * ChestScreens and AppTestBase against the test server. Each test logs in as PREHOSPITAL or DOCTOR
 * and waits for the list with loadedList. It then finds a patient row by the start of its info
 * text with row and taps through to registration, history search, the time axis or the warning
 * screen. The checks cover started intents and what the server stored or received. One test runs
 * on its own StandInServer, so the cases it adds never reach the other tests' lists.
 */
package com.ixmetra.saturn.chest;

import static com.ixmetra.saturn.chest.ChestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.MainYnActivity;
import com.ixmetra.saturn.ambulance.MainYqActivity;
import com.ixmetra.saturn.activity.HistoryActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.testing.AppTestBase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.Map;

import standin.StandInServer;

/** The case list and the jobs it opens: register, history search, time axis, pre-arrival warning. */
public class ChestJobsTest extends AppTestBase {

    private static View row(RecyclerView rv, String patientPrefix) {
        // Laying out the root first gives the RecyclerView bound child views. Only attached rows
        // are searched, so a row scrolled out of view isn't found, and the error names the prefix.
        layout(rv.getRootView());
        for (int k = 0; k < rv.getChildCount(); k++) {
            if (textOf(rv.getChildAt(k), R.id.tv_patient_info).startsWith(patientPrefix)) {
                return rv.getChildAt(k);
            }
        }
        throw new AssertionError("no row for " + patientPrefix);
    }

    /** The screen's list once it shows rows and its loads have come back. */
    private static RecyclerView loadedList(Activity main) {
        RecyclerView rv = main.findViewById(R.id.rv);
        // The wait is on the adapter's item count rather than on children, because children only
        // exist after layout, which row performs.
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        settle();
        return rv;
    }

    @Test
    public void prehospitalListShowsOnsetTimePagesAndLeavesOnSecondBack() throws Exception {
        StandInServer own = StandInServer.start(0); // the cases this test adds stay on its own server
        // Pointing the stored base URL at that server sends the app's requests there.
        PreferencesWrapper.setHttpBaseUrl(own.baseUrl());
        try {
            Activity main = loginToCaseList(PREHOSPITAL);
            assertTrue(main instanceof MainYqActivity);
            assertEquals("王强", text(main, R.id.tv_doctor_name));
            RecyclerView rv = loadedList(main);
            // For a prehospital row, the onset time shows, the progress frame is hidden and the
            // warning button is visible.
            View zhang = row(rv, "张三    男    56岁");
            assertTrue(textOf(zhang, R.id.tv_time_difference).startsWith("发病距今已"));
            assertEquals(View.GONE, zhang.findViewById(R.id.fl_pb).getVisibility());
            assertEquals(View.VISIBLE, zhang.findViewById(R.id.fl_warning).getVisibility());

            for (int n = 1; n <= 3; n++) { // three more cases of this user, registered elsewhere
                newCase(Map.of("is_prehospital", "1", "name", "病人" + n));
            }
            SmartRefreshLayout srl = main.findViewById(R.id.srl);
            // settle lets the first refresh end before a new one is started.
            settle(srl);
            srl.autoRefresh();
            waitFor(() -> rv.getAdapter().getItemCount() == 3); // a page holds 3, the newest first
            layout(rv.getRootView());
            assertTrue(textOf(rv.getChildAt(0), R.id.tv_patient_info).startsWith("病人3"));
            settle(srl);
            // The failed load-more must not advance the page. The retry once online then fetches
            // page two, which holds the one remaining case: 3 + 1 = 4.
            PreferencesWrapper.setHttpBaseUrl("http://127.0.0.1:1/"); // offline: this load-more fails
            srl.autoLoadMore();
            settle(srl);
            PreferencesWrapper.setHttpBaseUrl(own.baseUrl()); // online again, the same page comes
            srl.autoLoadMore();
            waitFor(() -> rv.getAdapter().getItemCount() == 4);
            settle(srl);
            srl.autoLoadMore(); // nothing more: the list stays
            // The wait gives the empty load time to come back before the count is checked again.
            idleFor(1500);
            assertEquals(4, rv.getAdapter().getItemCount());

            idleFor(3000);
            // The first back press only shows the prompt and keeps the screen; a second one
            // straight after finishes it.
            main.onBackPressed();
            assertEquals(main.getString(R.string.main_onbackpressed_prompt), ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            main.onBackPressed();
            assertTrue(main.isFinishing());
        } finally {
            // Stopping in finally frees the server even when an assertion fails.
            own.stop();
        }
    }

    @Test
    public void inHospitalListShowsCompletionOpensCasesByStatusAndLogsOut() {
        Activity main = loginToCaseList(DOCTOR);
        // Logging in as DOCTOR leads to MainYnActivity, not the prehospital list.
        assertTrue(main instanceof MainYnActivity);
        RecyclerView rv = loadedList(main);
        View li = row(rv, "李梅    女    63岁");
        // Progress is the label, then a number with at most one decimal, then %, for example
        // 完成度37.5%.
        assertTrue(textOf(li, R.id.tv_progress).matches("完成度\\d+(\\.\\d)?%"));
        assertEquals(View.GONE, li.findViewById(R.id.tv_time_difference).getVisibility());
        assertEquals(View.GONE, li.findViewById(R.id.fl_warning).getVisibility());

        tap(li.findViewById(R.id.fl_record)); // status 1: still being filled in
        Intent edit = nextStarted(main);
        assertEquals(PatientRecordEditActivity.class.getName(), edit.getComponent().getClassName());
        // The record id travels as a String extra, not an int.
        assertEquals("2", edit.getStringExtra("PARAM_RECORD_ID"));
        tap(row(rv, "赵刚").findViewById(R.id.fl_record)); // status 3: archived
        assertEquals(PatientRecordActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // A long press opens the edit screen even for an archived case.
        row(rv, "赵刚").performLongClick();
        assertEquals(PatientRecordEditActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        tap(li.findViewById(R.id.fl_time));
        Intent time = nextStarted(main);
        assertEquals(TimeActivity.class.getName(), time.getComponent().getClassName());
        // The time axis gets the patient's name, which it uses in its title.
        assertEquals("李梅", time.getStringExtra("PARAM_PATIENT_NAME"));

        // Exit clears the login, starts LoginActivity and finishes the list.
        click(main, R.id.tv_exit);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(PreferencesWrapper.isLogin());
    }

    @Test
    public void caseListOfAnEndedSessionLogsOut() {
        Activity main = loginToCaseList(DOCTOR);
        loadedList(main);
        SmartRefreshLayout srl = main.findViewById(R.id.srl);
        settle(srl); // the first refresh ends
        post("api/v1/right/paddevice/logout", Map.of()); // the session is ended elsewhere
        srl.autoRefresh();
        // The refresh answer comes back asynchronously, so the test waits for the screen to finish
        // rather than checking at once.
        waitFor(main::isFinishing);
        assertFalse(PreferencesWrapper.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void historySearchFindsCasesByKeyword() {
        Activity main = loginToCaseList(DOCTOR);
        click(main, R.id.ll_search);
        Intent i = nextStarted(main);
        assertEquals(HistoryActivity.class.getName(), i.getComponent().getClassName());
        Activity history = open(i);
        RecyclerView rv = loadedList(history);
        // At least the three seeded cases are listed before any search.
        assertTrue(rv.getAdapter().getItemCount() >= 3);

        ((EditText) history.findViewById(R.id.et_content)).setText("李梅");
        click(history, R.id.tv_search);
        // Searching by a name narrows the list to the one matching case.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        tap(row(rv, "李梅"));
        Intent edit = nextStarted(history);
        assertEquals(PatientRecordEditActivity.class.getName(), edit.getComponent().getClassName());
        // The row opens the same record id as in the list test.
        assertEquals("2", edit.getStringExtra("PARAM_RECORD_ID"));

        ((EditText) history.findViewById(R.id.et_content)).setText("查无此人");
        click(history, R.id.tv_search);
        // A keyword with no match empties the list rather than keeping the previous rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void registerPatientOpensTheNewCase() {
        Activity main = loginToCaseList(PREHOSPITAL);
        click(main, R.id.btn_register);
        Intent i = nextStarted(main);
        // The prehospital flag travels to the register screen as a boolean extra.
        assertTrue(i.getBooleanExtra("IS_PREHOSPITAL", false));
        Activity reg = open(i);
        ((EditText) reg.findViewById(R.id.et_name)).setText("孙立");
        ((EditText) reg.findViewById(R.id.et_age)).setText("58");
        tap(reg.findViewById(R.id.wl_gender).findViewById(R.id.rb0));
        ((EditText) reg.findViewById(R.id.et_contact_phone)).setText("1381234567");
        click(reg, R.id.tv_add);
        // Validation stops at the first failing field. The ten-digit phone is rejected before the
        // arrival way is checked, and after fixing it to eleven digits the arrival way is the next
        // complaint.
        assertEquals("请输入正确的联系电话", ShadowToast.getTextOfLatestToast());
        ((EditText) reg.findViewById(R.id.et_contact_phone)).setText("13812345678");
        click(reg, R.id.tv_add);
        assertEquals("请选择来院方式", ShadowToast.getTextOfLatestToast());

        ((CheckBox) reg.findViewById(R.id.cb_is_null_attack_detail_time)).setChecked(true);
        // Checking the box reveals the time-of-day zone picker.
        assertEquals(View.VISIBLE, reg.findViewById(R.id.ll_attack_zone).getVisibility());
        click(reg, R.id.ll_attack_time);
        pickTime(2025, 6, 1, 8, 30);
        // Only the day is shown in the field; the picked hour and minute don't appear.
        assertEquals("2025-06-01", text(reg, R.id.et_attack_time));
        click(reg, R.id.ll_attack_zone);
        pick("上午（6-12点）");
        click(reg, R.id.ll_attack_address);
        tapRow(latestDialog(), R.id.rv_area, R.id.tv_city, "天心区");
        // The field shows the whole province, city and area path, while the record stores only the
        // area.
        assertEquals("湖南省-长沙市-天心区", text(reg, R.id.et_province_city_area));
        click(reg, R.id.ll_cw_coming_way_code);
        pick("呼叫120");
        click(reg, R.id.ll_distress_case);
        pick("持续胸痛");
        click(reg, R.id.ll_distress_case_detail);
        // Two options are picked here, unlike the single-choice pickers around it.
        pick("腹痛", "呼吸困难");
        click(reg, R.id.ll_pre_diagnosis_code);
        pick("STEMI");
        click(reg, R.id.tv_add);
        // Saving is asynchronous, so the test waits until the screen finishes.
        waitFor(reg::isFinishing);

        assertEquals("登记成功", ShadowToast.getTextOfLatestToast());
        Intent edit = nextStarted(reg);
        assertEquals(PatientRecordEditActivity.class.getName(), edit.getComponent().getClassName());
        // The record is read from the server by the id the edit screen was opened with.
        JsonObject rec = record(edit.getStringExtra("PARAM_RECORD_ID"));
        // Joining the fields with | checks them in one assertion and shows every value on a
        // mismatch.
        assertEquals("孙立|58|1|13812345678|1|1|1|2|1|天心区|1|1|1003", String.join("|",
                str(rec, "name"), str(rec, "age"), str(rec, "gender"), str(rec, "contact_phone"), str(rec, "cw_coming_way_code"),
                str(rec, "distress_case"), str(rec, "distress_case_detail"), str(rec, "cp_diagnosis_code"), str(rec, "area"),
                str(rec, "is_prehospital"), str(rec, "is_null_attack_detail_time"), str(rec, "create_by")));
        assertTrue(str(rec, "attack_time").startsWith("2025-06-01"));
        // The picked zone is stored as its code, not its label.
        assertEquals("2", str(rec, "attack_zone"));
    }

    @Test
    public void idCardScanThatCannotBeRecognisedFillsNothing() {
        loginToCaseList(DOCTOR);
        Activity reg = open(new Intent(RuntimeEnvironment.getApplication(), PatientRegisterActivity.class));
        // The scan icon isn't visible until the ID card type is chosen.
        assertNotEquals(View.VISIBLE, reg.findViewById(R.id.iv_idcard_scan).getVisibility());
        click(reg, R.id.ll_credentials_type);
        pick("身份证");
        assertEquals(View.VISIBLE, reg.findViewById(R.id.iv_idcard_scan).getVisibility());
        click(reg, R.id.iv_idcard_scan);
        ShadowActivity.IntentForResult scan = shadowOf(reg).getNextStartedActivityForResult();
        // The scan is started for a result, under this request code.
        assertEquals(617, scan.requestCode);
        // A result with only a contentType and no recognised data leaves the ID number and name
        // empty.
        shadowOf(reg).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
        idleFor(100);
        assertEquals("", text(reg, R.id.et_idcard));
        assertEquals("", text(reg, R.id.et_name));
        click(reg, R.id.ll_credentials_type);
        pick("护照");
        // Another credential type makes the icon INVISIBLE rather than GONE, so it still takes its
        // space.
        assertEquals(View.INVISIBLE, reg.findViewById(R.id.iv_idcard_scan).getVisibility());
    }

    @Test
    public void timeAxisShowsNodesWithMinutesBetween() {
        Activity main = loginToCaseList(DOCTOR);
        tap(row(loadedList(main), "李梅").findViewById(R.id.fl_time));
        Activity time = open(nextStarted(main));
        assertEquals("李梅的时间轴", text(time, R.id.tv_title));
        RecyclerView rv = time.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // Laying out the decor view creates the row views read below.
        layout(time.getWindow().getDecorView());
        assertEquals("2025-06-03 21:30:00", textOf(rv.getChildAt(0), R.id.tv_time));
        assertEquals("发病时间", textOf(rv.getChildAt(0), R.id.tv_desc));
        // The first node has no earlier node to measure from, so its interval line is hidden.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_item).getVisibility());
        assertEquals("2025-06-03 22:40:00", textOf(rv.getChildAt(1), R.id.tv_time));
        // The second node is 1 h 10 min after onset, shown as 70 minutes.
        assertEquals("距发病时间：70分钟", textOf(rv.getChildAt(1), R.id.tv_item));

        String bare = newCase(Map.of("name", "无时间"));
        // Opened without PARAM_PATIENT_NAME, the screen shows only the plain title.
        Activity empty = open(new Intent(main, TimeActivity.class).putExtra("PARAM_RECORD_ID", bare));
        waitFor(() -> empty.findViewById(R.id.tv_empty_message).isShown());
        assertEquals("当前病历暂无时间数据", text(empty, R.id.tv_empty_message));
        assertEquals("时间轴", text(empty, R.id.tv_title));
    }

    @Test
    public void warningSendsDepartmentsSymptomsAndEcgImage() {
        Activity main = loginToCaseList(PREHOSPITAL);
        tap(row(loadedList(main), "张三").findViewById(R.id.fl_warning));
        Activity warn = open(nextStarted(main));
        // The patient summary is built from the row's case, and the edit section stays hidden.
        assertEquals("即将为患者张三，男，56岁向医院发送预警信息，开启绿色通道：", text(warn, R.id.tv_patient_info));
        assertEquals(View.GONE, warn.findViewById(R.id.ll_patient_info_edit).getVisibility());
        RecyclerView rooms = warn.findViewById(R.id.pick_item_layout_wn_quick).findViewById(R.id.rv);
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 4); // open departments only

        click(warn, R.id.btn_ensure);
        // Confirming with no department picked shows a prompt and sends nothing.
        assertEquals("请选择需要通知快速启动的科室", ShadowToast.getTextOfLatestToast());
        layout(warn.getWindow().getDecorView());
        for (View r : new View[]{rooms.getChildAt(0), rooms.getChildAt(2)}) { // 急诊科, 导管室
            tap(r);
        }
        idleFor(1000); // the gallery ignores taps less than 0.8 s apart
        click(warn, R.id.fl_wn_ecgs); // the gallery opens; the user picks a picture there
        // pickPicture answers the gallery with a chosen image, which the screen uploads.
        pickPicture();
        // the phone's notification sound, which the screen plays when the warning has gone
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(warn, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        // This second confirm has departments, a symptom and the picture, so the warning goes out
        // and the screen finishes.
        click(warn, R.id.btn_ensure);
        waitFor(() -> "预警已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(warn.isFinishing());

        // lastWarning is the raw body the server received. The ECG travels as the uploaded path
        // under uploads/, not as image data.
        JsonObject sent = JsonParser.parseString(server.lastWarning()).getAsJsonObject();
        assertEquals("1|1|1|3", String.join("|", str(sent, "case_id"), str(sent, "wn_symptom"), str(sent, "wn_quick")));
        assertTrue(str(sent, "wn_ecgs").startsWith("uploads/"));
    }
}
