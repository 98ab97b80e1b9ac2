/*
 * Drives the read-only record screen and the record editor under Robolectric, using the
 * ChestScreens steps to log in as DOCTOR, open a case by its id and read the stored record back
 * from the server. Each test logs in first, because post, record and newCase send the user id and
 * token that the login stored. The viewer test checks that tabs and sections follow each other in
 * both directions. The editor tests add and delete ECG and troponin rows against the three-row
 * cap, take a GRACE score back from its own screen, save coronary segment picks, and hit the
 * prompts before leaving or refreshing with unsaved edits.
 */
package com.ixmetra.saturn.chest;

import static com.ixmetra.saturn.chest.ChestScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The read-only record (PatientRecordActivity) and the record editor (PatientRecordEditActivity). */
public class ChestRecordTest extends AppTestBase {

    /**
     * Searches only the rows the RecyclerView has laid out, comparing each row's tv_tab text, so a
     * tab outside the attached children fails with an AssertionError instead of returning null.
     */
    private static View tab(RecyclerView tabs, String name) {
        for (int k = 0; k < tabs.getChildCount(); k++) {
            if (textOf(tabs.getChildAt(k), R.id.tv_tab).equals(name)) {
                return tabs.getChildAt(k);
            }
        }
        throw new AssertionError("no tab " + name);
    }

    /** Draws the screen once, as the display would, so a running smooth scroll moves on. */
    private static void draw(Activity a) {
        // The decor view must already have a nonzero size, since Bitmap.createBitmap rejects a
        // zero width or height.
        View root = a.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void recordIsShownReadOnlyWithTabsLinkedToTheSections() {
        loginToCaseList(DOCTOR);
        Activity view = openRecord(PatientRecordActivity.class, "3");
        assertEquals("赵刚的胸痛病历", text(view, R.id.tv_title));
        assertEquals("赵刚|男|71|转院|持续胸痛", String.join("|", text(view, R.id.et_name), text(view, R.id.wl_gender),
                text(view, R.id.et_age), text(view, R.id.et_cw_coming_way_code), text(view, R.id.et_distress_case)));
        // The viewer shows its values in views that are not EditTexts, even where the id reads
        // like an edit field.
        assertFalse(view.findViewById(R.id.et_name) instanceof EditText);

        RecyclerView tabs = view.findViewById(R.id.rv);
        // Case 3 is shown as 转院, so the pre-hospital thrombolysis tab is visible; case 2 at the
        // end hides it.
        assertEquals(View.VISIBLE, tab(tabs, "院前溶栓").findViewById(R.id.ll_content).getVisibility()); // came by transfer
        ScrollView sv = view.findViewById(R.id.sv_linkage);
        View section = view.findViewById(R.id.et_cp_diagnosis_code);
        // The tap starts a smooth scroll; idleFor runs the clock and draw lets ScrollView's
        // computeScroll move it on before the result is checked.
        tap(tab(tabs, "胸痛诊疗").findViewById(R.id.ll_content));
        idleFor(1000);
        draw(view);
        assertTrue(tab(tabs, "胸痛诊疗").findViewById(R.id.tv_tab).isSelected());
        int[] at = new int[2];
        int[] svAt = new int[2];
        section.getLocationInWindow(at);
        sv.getLocationInWindow(svAt);
        // The section's top, in window coordinates, must fall inside the ScrollView's visible band
        // from svAt[1] to svAt[1] plus its height, and scrollY > 0 proves the view really moved.
        assertTrue("the diagnosis section scrolled into sight", sv.getScrollY() > 0 && at[1] >= svAt[1] && at[1] < svAt[1] + sv.getHeight());

        // scrolling by hand back to the top moves the tab indicator back to the first tab
        long now = SystemClock.uptimeMillis();
        // The touch-down comes before the scrolls so the change reads as a hand scroll rather than
        // the tab-driven one, and the scrolling ends at 0, the top.
        sv.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sv.scrollTo(0, 1);
        sv.scrollTo(0, 0);
        idleFor(10);
        assertTrue(tab(tabs, "基本信息").findViewById(R.id.tv_tab).isSelected());

        // the other case came on its own: no pre-hospital thrombolysis section
        Activity other = openRecord(PatientRecordActivity.class, "2");
        View tab5 = tab(other.findViewById(R.id.rv), "院前溶栓").findViewById(R.id.ll_content);
        assertEquals(View.GONE, tab5.getVisibility());
    }

    @Test
    public void editAddsTroponinAndEcgRowsUpToThree() {
        loginToCaseList(DOCTOR);
        // The 21:30 onset keeps every time picked below, from 22:50 on, after the onset.
        String id = newCase(Map.of("name", "周敏", "cw_coming_way_code", "3", "attack_time", "2025-06-03 21:30:00"));
        Activity edit = openRecord(PatientRecordEditActivity.class, id);
        RecyclerView ecgs = edit.findViewById(R.id.rv_ecgs);
        click(edit, R.id.ll_ecgs);
        Dialog e = latestDialog();
        // Confirming with no time picked only toasts, and the dialog stays open, so e is reused
        // for the rest of the steps.
        tap(e.findViewById(R.id.btn_ensure));
        assertEquals("请选择心电图时间", ShadowToast.getTextOfLatestToast());
        tap(e.findViewById(R.id.ll_ecg_time));
        pickTime(2025, 6, 3, 22, 50);
        tap(e.findViewById(R.id.ll_ecg_diagnose_time));
        pickTime(2025, 6, 3, 23, 0);
        idleFor(1000);
        tap(e.findViewById(R.id.tv_ecg_image_files)); // the gallery opens
        pickPicture();
        tap(e.findViewById(R.id.btn_ensure)); // the picture is uploaded first
        // The row appears only after the picture upload answers, so waitFor keeps the looper clock
        // running until the adapter holds one row.
        waitFor(() -> ecgs.getAdapter().getItemCount() == 1);
        click(edit, R.id.btn_update);
        awaitToast("保存成功");
        JsonObject rec = record(id);
        assertTrue(str(rec, "ecgs").contains("\"ECGImageFiles\":\"uploads/"));
        assertEquals("an ECG says nothing about troponin", "", str(rec, "is_ctnt"));

        RecyclerView ctnts = edit.findViewById(R.id.rv_ctnts);
        // For n = 1..3 the blood times are 22:51–22:53, the report times 23:11–23:13 and the
        // values 0.1–0.3, so each report follows its blood draw and every row passes the time
        // check.
        for (int n = 1; n <= 3; n++) {
            click(edit, R.id.ll_ctnts);
            Dialog d = latestDialog();
            tap(d.findViewById(R.id.ll_blood_time));
            pickTime(2025, 6, 3, 22, 50 + n);
            tap(d.findViewById(R.id.ll_report_time));
            pickTime(2025, 6, 3, 23, 10 + n);
            tap(d.findViewById(R.id.whether_type).findViewById(R.id.rb0));
            ((EditText) d.findViewById(R.id.et_value)).setText("0." + n);
            tap(d.findViewById(R.id.whether_status).findViewById(R.id.rb1));
            tap(d.findViewById(R.id.btn_ensure));
        }
        assertEquals(3, ctnts.getAdapter().getItemCount());
        // Keeping the third row's dialog lets assertSame show that the refused fourth click opened
        // no new dialog.
        Dialog third = ShadowDialog.getLatestDialog();
        click(edit, R.id.ll_ctnts);
        assertEquals("最多可添加3条记录", ShadowToast.getTextOfLatestToast());
        assertSame(third, ShadowDialog.getLatestDialog());

        // Without a layout the list has no child rows to tap; row 0 is the first one added (value
        // 0.1, blood time 22:51).
        layout(edit.getWindow().getDecorView());
        tap(ctnts.getChildAt(0).findViewById(R.id.tv_del));
        assertEquals("确定删除？", alertMessage());
        confirmAlert();
        assertEquals(2, ctnts.getAdapter().getItemCount());
        // Clears the toast from the first save so that awaitToast can only be satisfied by this
        // save's toast.
        ShadowToast.reset();
        click(edit, R.id.btn_update);
        awaitToast("保存成功");
        rec = record(id);
        // is_ctnt turns to "1" once troponin rows are saved; after the ECG-only save it was empty.
        assertEquals("1", str(rec, "is_ctnt"));
        // Row 0 is gone (no 0.1), while the second row, blood time 22:52, is kept.
        assertFalse(str(rec, "ctnts").contains("\"VALUE\":\"0.1\""));
        assertTrue(str(rec, "ctnts").contains("\"BLOOD_TIME\":\"2025-06-03 22:52:00\""));
    }

    @Test
    public void editRefusesAFourthEcg() {
        loginToCaseList(DOCTOR);
        // Three ECG rows with no image files put the case at the cap before the editor opens.
        String ecg = "{\"ECG_TIME\":\"2025-06-03 22:50:00\",\"ECG_DIAGNOSE_TIME\":\"2025-06-03 23:00:00\",\"ECGImageFiles\":\"\"}";
        String id = newCase(Map.of("name", "郑洁", "ecgs", "[" + ecg + "," + ecg + "," + ecg + "]"));
        Activity edit = openRecord(PatientRecordEditActivity.class, id);
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.rv_ecgs)).getAdapter().getItemCount());
        Dialog before = ShadowDialog.getLatestDialog();
        click(edit, R.id.ll_ecgs);
        assertEquals("最多可添加3条记录", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void editScoresGraceMarksCoronarySegmentsAndGuardsUnsavedChanges() {
        loginToCaseList(DOCTOR);
        Activity edit = openRecord(PatientRecordEditActivity.class, "2"); // NSTEMI
        click(edit, R.id.ll_ge_grace_value_nstemi);
        // The GRACE screen is started for a result, so its intent is taken from the shadow and
        // checked for request code 871.
        ShadowActivity.IntentForResult forGrace = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(871, forGrace.requestCode);
        // Robolectric does not start the activity by itself, so the test opens it from the
        // captured intent.
        Activity grace = open(forGrace.intent);
        ((EditText) grace.findViewById(R.id.et_age)).setText("65");
        click(grace, R.id.btn_ensure);
        // With only the age entered, confirming is refused with the incomplete-score toast.
        assertEquals(grace.getString(R.string.chest_grace_incomplete), ShadowToast.getTextOfLatestToast());
        ((EditText) grace.findViewById(R.id.et_heart_rate)).setText("95");
        ((EditText) grace.findViewById(R.id.et_pressure)).setText("110");
        ((EditText) grace.findViewById(R.id.et_ctnt)).setText("1.0");
        click(grace, R.id.rb_killip_2);
        assertEquals("143", text(grace, R.id.tv_grace_value)); // 58 + 15 + 43 + 7 + 20
        click(grace, R.id.btn_ensure);
        assertTrue(grace.isFinishing());
        // The two activities were built separately, so the GRACE screen's result code and intent
        // are handed to the editor's onActivityResult by hand.
        shadowOf(edit).receiveResult(forGrace.intent, shadowOf(grace).getResultCode(), shadowOf(grace).getResultIntent());
        idleFor(10);
        assertEquals("143", text(edit, R.id.et_ge_grace_value_nstemi));

        click(edit, R.id.ll_rm_position);
        // Both names are ticked in one dialog, and the field shows them joined with |.
        pick("左主干", "前降支中段");
        assertEquals("左主干|前降支中段", text(edit, R.id.et_rm_position));

        // With edits pending, back raises the unsaved-changes alert and the editor stays open;
        // dismissing the alert keeps editing.
        edit.onBackPressed();
        assertEquals("编辑还没保存，确定退出？", alertMessage());
        assertFalse(edit.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        click(edit, R.id.btn_update);
        awaitToast("保存成功");
        JsonObject rec = record("2");
        // rm_position stores the picked segments as ids joined by |, so six keys give seven
        // fields; killip 2 comes from rb_killip_2.
        assertEquals("143|65|95|110|2|1|3", String.join("|", str(rec, "ge_grace_value"), str(rec, "gee_age"),
                str(rec, "gee_heart_rate"), str(rec, "gee_pressure"), str(rec, "gee_killip_level"), str(rec, "rm_position")));
        assertTrue(str(rec, "rm_coronary_angiographie_list").contains("\"POSITION\":\"3\""));

        ((EditText) edit.findViewById(R.id.et_name)).setText("李梅梅");
        click(edit, R.id.btn_refresh);
        // Refresh warns that unsaved data will be overwritten; confirming reloads from the server,
        // so the typed name gives way to the stored one.
        assertEquals("未提交的数据将被覆盖，确定要刷新？", alertMessage());
        confirmAlert();
        waitFor(() -> "李梅".equals(text(edit, R.id.et_name)));
        // After the reload nothing is pending, so back finishes without asking.
        edit.onBackPressed(); // nothing unsaved now
        assertTrue(edit.isFinishing());
    }
}
