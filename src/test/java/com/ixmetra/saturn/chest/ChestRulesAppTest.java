/*
 * Checks the rules the record editor keeps, each against the server that ChestScreens reaches,
 * after logging in as DOCTOR. A save sends only the fields changed on this screen, so a
 * colleague's newer values in other fields survive. Times earlier than the onset or than their
 * paired time block the save with a tip beside the field and a toast, and nothing is stored. Pick
 * lists show names for stored ids and save ids for picked names, in the editor and the viewer
 * alike.
 */
package com.ixmetra.saturn.chest;

import static com.ixmetra.saturn.chest.ChestScreens.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.testing.AppTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The rules the record screens rest on: change tracking, time order, id-name mapping of the pick lists. */
public class ChestRulesAppTest extends AppTestBase {

    /**
     * The update endpoint, posted to directly so the record changes behind the open editor.
     */
    private static final String UPDATE = "api/v1/right/Case_Register/update_register";

    @Test
    public void saveSendsOnlyTheFieldsChangedOnThisScreen() {
        loginToCaseList(DOCTOR);
        // Blood pressure is stored as one "max/min" string, which the editor splits into two
        // fields.
        String id = newCase(Map.of("name", "钱进", "blood_pressure", "120/80", "temperature", "36.5",
                "cp_diagnosis_code", "4", "ds_img_examination", "1")); // aortic dissection, seen by CT
        Activity edit = openRecord(PatientRecordEditActivity.class, id);
        assertEquals("120", text(edit, R.id.et_blood_pressure_max));
        assertEquals("80", text(edit, R.id.et_blood_pressure_min));
        // meanwhile a colleague records newer vitals
        post(UPDATE, Map.of("case_id", id, "blood_pressure", "135/85", "temperature", "37.2"));

        ((EditText) edit.findViewById(R.id.et_heart_rate)).setText("88");
        click(edit, R.id.ll_ds_ct_scan_time_zdmjc);
        pickTime(2025, 6, 3, 22, 0);
        click(edit, R.id.ll_ds_ct_report_time_zdmjc);
        pickTime(2025, 6, 3, 22, 30);
        click(edit, R.id.btn_update);
        awaitToast("保存成功");
        JsonObject rec = record(id);
        // Heart rate comes from this screen, while blood pressure and temperature keep the
        // colleague's values because nothing here touched them.
        assertEquals("88|135/85|37.2|钱进", String.join("|", str(rec, "heart_rate"), str(rec, "blood_pressure"),
                str(rec, "temperature"), str(rec, "name")));
        assertEquals("2025-06-03 22:00:00|2025-06-03 22:30:00", str(rec, "ds_ct_scan_time") + "|" + str(rec, "ds_ct_report_time"));

        ((EditText) edit.findViewById(R.id.et_blood_pressure_min)).setText("90");
        ShadowToast.reset();
        click(edit, R.id.btn_update);
        awaitToast("保存成功");
        // Changing only the minimum to 90 sends the whole pair, 120 from the screen's maximum plus
        // 90, over the colleague's 135/85, while the temperature of 37.2 is left alone.
        assertEquals("120/90|37.2", str(record(id), "blood_pressure") + "|" + str(record(id), "temperature")); // both halves go together
        edit.onBackPressed(); // all saved: leaves without asking
        assertTrue(edit.isFinishing());
        // the read-only record splits it too
        Activity view = openRecord(PatientRecordActivity.class, id);
        // The viewer splits the stored "120/90" into the same two fields.
        assertEquals("120|90", text(view, R.id.et_blood_pressure_max) + "|" + text(view, R.id.et_blood_pressure_min));
    }

    @Test
    public void timesMustKeepTheirOrderAndValuesTheirFormat() {
        loginToCaseList(DOCTOR);
        Activity edit = openRecord(PatientRecordEditActivity.class, "2"); // onset 2025-06-03 21:30, came on its own
        ((EditText) edit.findViewById(R.id.et_heart_rate)).setText("8x");
        click(edit, R.id.btn_update);
        // "8x" is not a number, so a tip appears beside the heart rate field and the save does not
        // go through.
        assertNotNull(tipOf(edit, R.id.et_heart_rate));
        ((EditText) edit.findViewById(R.id.et_heart_rate)).setText("86");

        click(edit, R.id.ll_cw_zxly_arrived_hospital_time);
        pickTime(2025, 6, 3, 21, 0); // before the onset
        // The tip appears as soon as the time is picked, before any save.
        assertEquals("当前时间应大于等于发病时间", tipOf(edit, R.id.et_cw_zxly_arrived_hospital_time));
        click(edit, R.id.btn_update);
        // The save is refused with a toast that names the section and the field.
        assertEquals("来院方式-到达本院大门时间应大于等于发病时间", ShadowToast.getTextOfLatestToast());
        idleFor(500);
        JsonObject rec = record("2");
        // The arrival time is still the stored 22:40 and heart rate is still empty, so the refused
        // save sent nothing, not even the valid 86.
        assertEquals("nothing was saved", "2025-06-03 22:40:00|", str(rec, "cw_zxly_arrived_hospital_time") + "|" + str(rec, "heart_rate"));

        click(edit, R.id.ll_cw_zxly_arrived_hospital_time);
        pickTime(2025, 6, 3, 21, 40);
        // 21:40 is not before the 21:30 onset, so the tip goes away.
        assertNull(tipOf(edit, R.id.et_cw_zxly_arrived_hospital_time));
        click(edit, R.id.btn_update);
        awaitToast("保存成功");
        rec = record("2");
        assertEquals("2025-06-03 21:40:00|86", str(rec, "cw_zxly_arrived_hospital_time") + "|" + str(rec, "heart_rate"));

        // the troponin and ECG dialogs name their own times
        click(edit, R.id.ll_ctnts);
        Dialog ctnt = latestDialog();
        tap(ctnt.findViewById(R.id.ll_blood_time));
        pickTime(2025, 6, 3, 23, 0);
        tap(ctnt.findViewById(R.id.ll_report_time));
        pickTime(2025, 6, 3, 22, 0);
        tap(ctnt.findViewById(R.id.btn_ensure));
        // A report at 22:00 before a blood draw at 23:00 is refused by the dialog itself.
        assertEquals("肌钙蛋白-获得报告时间应大于等于抽血完成时间", ShadowToast.getTextOfLatestToast());
        tap(ctnt.findViewById(R.id.iv_cancel));
        click(edit, R.id.ll_ecgs);
        Dialog ecg = latestDialog();
        tap(ecg.findViewById(R.id.ll_ecg_time));
        pickTime(2025, 6, 3, 23, 0);
        tap(ecg.findViewById(R.id.ll_ecg_diagnose_time));
        pickTime(2025, 6, 3, 22, 0);
        tap(ecg.findViewById(R.id.tv_ecg_image_files));
        pickPicture();
        tap(ecg.findViewById(R.id.btn_ensure));
        // The diagnosis must come at least 3 minutes after the ECG; 22:00 is an hour before 23:00.
        assertEquals("心电图-心电图诊断时间应大于等于心电图时间3分钟", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickListsShowNamesForStoredIdsAndStoreIdsForPickedNames() {
        loginToCaseList(DOCTOR);
        String id = newCase(Map.of("name", "吴江", "cw_coming_way_code", "1", "distress_case_detail", "1|3",
                "cp_diagnosis_code", "2"));
        Activity edit = openRecord(PatientRecordEditActivity.class, id);
        // Stored ids "1|3" show as two names joined with |, and the single-id fields show one name
        // each.
        assertEquals("呼叫120|腹痛|休克|NSTEMI", String.join("|", text(edit, R.id.et_cw_coming_way_code),
                text(edit, R.id.et_distress_case_detail), text(edit, R.id.et_cp_diagnosis_code)));

        click(edit, R.id.ll_distress_case_detail);
        pick("腹痛", "心力衰竭"); //腹痛 off, 心力衰竭 on
        click(edit, R.id.ll_cw_coming_way_code);
        pick("院内发病");
        click(edit, R.id.ll_cp_diagnosis_code);
        pick("UA");
        click(edit, R.id.btn_update);
        awaitToast("保存成功");
        JsonObject rec = record(id);
        // Three keys give four fields: the distress detail becomes "3|4" (休克 kept, 心力衰竭 added),
        // the coming way "4" and the diagnosis "3".
        assertEquals("3|4|4|3", String.join("|", str(rec, "distress_case_detail"), str(rec, "cw_coming_way_code"),
                str(rec, "cp_diagnosis_code")));

        Activity view = openRecord(PatientRecordActivity.class, id);
        // The viewer maps the same stored ids back to the names picked in the editor.
        assertEquals("休克|心力衰竭|院内发病|UA", String.join("|", text(view, R.id.et_distress_case_detail),
                text(view, R.id.et_cw_coming_way_code), text(view, R.id.et_cp_diagnosis_code)));
    }
}
