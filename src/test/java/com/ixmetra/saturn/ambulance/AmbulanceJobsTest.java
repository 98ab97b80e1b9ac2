/*
 * Runs the ambulance-side screens of the app under Robolectric against a local server, with other
 * doctors and the command centre played as Device objects that send and await commands. Every test
 * but the first logs in, opens the grid through openHome and walks one flow: joining a
 * consultation, starting one through three picker screens, browsing records, the personal page or
 * the update offer. A screen opened by another screen is read with nextStarted and built with
 * open. Picker results are handed back with receiveResult, because an activity built on its own
 * returns nothing to its caller. Rows are rebuilt from the adapters through rowOf and row, so a
 * test reads fresh views after each reload.
 */
package com.ixmetra.saturn.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.EmergencyBean;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.PickManagementBean;
import com.ixmetra.saturn.consultation.ConsultationActivity;
import com.ixmetra.saturn.consultation.ConsultationCreateActivity;
import com.ixmetra.saturn.consultation.ConsultationNoActivity;
import com.ixmetra.saturn.consultation.CooperateRecordActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.UpdateDialog;
import com.ixmetra.saturn.fragment.MineActivity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.mine.PersonInfoActivity;
import com.ixmetra.saturn.mine.SettingActivity;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;

import standin.StandInServer;

public class AmbulanceJobsTest extends AmbulanceTestBase {

    /**
     * Room number of the consultation the server data lists as open. openHome waits for its row,
     * and the join tests use it as the number to type or the room to enter.
     */
    private static final String OPEN_ROOM = "36180524";

    /** The ambulance grid from its launcher entry, once its loads have come back. */
    static AmbulanceMainActivity openHome() {
        AmbulanceMainActivity home = launch(AmbulanceMainActivity.class);
        // Waits on this one row rather than on the list size, so the test goes on only once the
        // consultation it checks has been loaded.
        idleUntil(() -> rowOf(home, OPEN_ROOM) != null);
        settle();
        return home;
    }

    /** The grid row of the consultation with this room number, or null. */
    static View rowOf(AmbulanceMainActivity home, String room) {
        // Finds the room by consultation code in mData and passes the matching index to row as the
        // adapter position. The result is a new view built by the adapter, not the one on screen,
        // so a test that expects a change after a reload must call rowOf again, as the refresh
        // check does.
        for (int i = 0; i < home.mData.size(); i++) {
            if (room.equals(home.mData.get(i).getGroupconsultation_info().getConsultation_code())) {
                return row(home.mGvHome, i);
            }
        }
        // A null result lets openHome use this lookup as its wait condition.
        return null;
    }

    static int imageRes(ImageView v) {
        // Robolectric records which resource a drawable was created from, so tests can compare a
        // shown picture with an R.drawable constant.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static String text(View row, int id) {
        // Reads a child of a row built by row or rowOf; the cast needs the id to name a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void gridWithoutASessionFallsBackToTheLoginScreen() {
        // With no saved session the grid is expected to finish itself and send the user to
        // LoginActivity; nextStarted shows which screen it started.
        AmbulanceMainActivity home = launch(AmbulanceMainActivity.class);
        idleUntil(home::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void homeShowsOpenConsultationsGuideAndImStatus() throws Exception {
        login("13800000000");
        AmbulanceMainActivity home = openHome();
        View row = rowOf(home, OPEN_ROOM);
        assertEquals("急诊等级：", text(row, R.id.tv_emergency_prompt));
        // The prompt texts must match exactly, including the trailing spaces of the initiator
        // prompt.
        assertEquals("发起方：    ", text(row, R.id.tv_name_prompt));
        assertEquals("赵敏", text(row, R.id.tv_name));
        assertEquals("胸痛、急性心肌梗死", text(row, R.id.tv_illness));
        assertEquals("第二优先", text(row, R.id.tv_priority));
        // The call entry is hidden because the build's product is not set; the start-consultation
        // test sets it to nextclass_pad and expects the entry to show.
        assertFalse(visible(home, R.id.ll_to_call));

        // another doctor enters the room: after a pull-to-refresh the row offers to join
        otherDoctorJoins("13900000001", "3");
        // A pull-to-refresh reloads the grid from the server, where the other doctor has now
        // joined consultation 3.
        home.mTRlHome.startRefresh();
        // rowOf is called on every check, because each call builds a new row view from the current
        // data.
        idleUntil(() -> rowOf(home, OPEN_ROOM).findViewById(R.id.iv_join).getVisibility() == View.VISIBLE);
        assertEquals(R.drawable.ic_home_consultation,
                imageRes(rowOf(home, OPEN_ROOM).findViewById(R.id.iv_status)));

        // guide: four pictures on a pad, shown once per user; ll_help shows them again
        ImageView guide = home.findViewById(R.id.iv_guide);
        // The guide is expected on this user's first launch.
        assertTrue(visible(home, R.id.iv_guide));
        // Each click moves to the next of the four pictures, and the fourth click hides the guide.
        for (int i = 0; i < 4; i++) {
            click(home, R.id.iv_guide);
        }
        assertFalse(visible(home, R.id.iv_guide));
        // Hiding the guide clears the stored flag, so it does not come back on the next launch.
        assertFalse(PreferencesWrapper.isNeedShowGuide());
        click(home, R.id.ll_help);
        // Opening the guide again from help starts at the first picture.
        assertEquals(R.drawable.ic_guide0, imageRes(guide));

        // IM status bar: a broken network shows, the IM sign-in clears it
        ((Observer<StatusCode>) field(home, "mUserStatusObserver")).onEvent(StatusCode.NET_BROKEN);
        // The private observer is read by reflection and given NET_BROKEN directly, as the IM
        // library would on losing its link.
        assertTrue(visible(home, R.id.ll_warn));
        assertEquals("网络连接已断开，请检查网络", text(home, R.id.tv_warn_msg));
        // Signing in to IM with the doctor's account is expected to hide the warning bar again.
        NIMClient.getService(AuthService.class).login(new LoginInfo("doc1001", "imtoken1001"));
        idleUntil(() -> !visible(home, R.id.ll_warn));
    }

    /** The member-list answer of the room's initiator: so many in the room, 赵敏 among them. */
    private static String members(int seq, int count) {
        // The reply echoes the query's seq so the app can pair it with its request. member_count
        // drives the limit check and can differ from the length of member_list: members(7, 2)
        // reports two in the room while naming only doc2001.
        return "{\"cmd\":6,\"type\":1,\"seq\":" + seq + ",\"data\":{\"member_count\":" + count
                + ",\"member_list\":[{\"remote_id\":\"doc2001\"}]}}";
    }

    @Test
    public void joinRunningConsultationFromGrid() throws Exception {
        // Doctor 13900000001 joins consultation 3 on the server first, so the row offers the join
        // button.
        otherDoctorJoins("13900000001", "3");
        Device initiator = new Device("doc2001");   // 赵敏's device has the consultation's AV room open
        initiator.enter(OPEN_ROOM);
        login("13800000000");
        restartProcess();   // the grid's entry starts a new process, which signs in to IM with the saved session
        AmbulanceMainActivity home = openHome();
        rowOf(home, OPEN_ROOM).findViewById(R.id.iv_join).performClick();
        // the initiator's device answers the member-list query: two in the room, below the limit of 3
        initiator.tellApp(members(initiator.awaitCmd(6).get("seq").getAsInt(), 2));
        // Moving the main looper clock one second lets work posted with a delay run before the
        // started intent is read.
        advance(1);
        Intent intent = nextStarted(home);
        assertEquals(ConsultationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(OPEN_ROOM, intent.getStringExtra("roomid"));
        // The consultation id is 3, the same id the other doctor joined.
        assertEquals(3, intent.getIntExtra("PARAM_CONSULTATION_ID", 0));

        // the room made on the initiator's device is joined, and that device hears it
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Camera and microphone are granted to the application first, so the room's permission
        // checks pass.
        ConsultationActivity room = open(ConsultationActivity.class, intent);
        idleUntil(() -> visible(room, R.id.rl_content));
        // The initiator's device is expected to hear a joined message from the app.
        initiator.awaitApp("joined");
    }

    @Test
    public void joinByNumberAndItsRefusals() throws Exception {
        otherDoctorJoins("13900000001", "3");
        Device initiator = new Device("doc2001");
        login("13800000000");
        AmbulanceMainActivity home = openHome();
        click(home, R.id.ll_add);
        // The join-by-number screen opens from ll_add, and the same screen serves all four
        // attempts below.
        ConsultationNoActivity byNumber = open(ConsultationNoActivity.class, nextStarted(home));

        // an ended consultation is refused with the server's word
        join(byNumber, "52730461");
        // 52730461 is a consultation the server data holds as ended; the toast shows the server's
        // own message.
        awaitToast("会诊已结束");

        // the host does not answer the member-list query within 5 s
        join(byNumber, OPEN_ROOM);
        // Waiting for command 6 proves the query went out; no reply is sent.
        initiator.awaitCmd(6);
        // Five seconds with no reply is the app's limit, after which it reports that the host has
        // left.
        advance(5);
        assertEquals("主持人已离开，暂不可加入", ShadowToast.getTextOfLatestToast());

        // the room is full (3 with the host) and I am not in it
        join(byNumber, OPEN_ROOM);
        // Three in the room reaches the limit, and the member list names only doc2001, so the
        // logged-in doctor is not already inside and is refused.
        initiator.tellApp(members(initiator.awaitCmd(6).get("seq").getAsInt(), 3));
        assertEquals("参与人数已达到上限", ShadowToast.getTextOfLatestToast());

        // answered: the room opens by its number
        join(byNumber, OPEN_ROOM);
        // Two in the room is below the limit, so the room opens after the one-second delay.
        initiator.tellApp(members(initiator.awaitCmd(6).get("seq").getAsInt(), 2));
        advance(1);
        Intent room = nextStarted(home);
        assertEquals(ConsultationActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(OPEN_ROOM, room.getStringExtra("roomid"));
    }

    /** Types the number on the join screen and joins. */
    private static void join(ConsultationNoActivity byNumber, String no) {
        ((EditText) byNumber.findViewById(R.id.et_no)).setText(no);
        click(byNumber, R.id.btn_join);
    }

    @Test
    public void startConsultationChoosesApplicationCentreIllnessAndCreatesRoom() throws Exception {
        // Setting the build's product to nextclass_pad makes the grid show the call entry, as
        // asserted just below.
        ShadowBuild.setProduct("nextclass_pad");
        // pc1 is the centre's account; its device later receives the invitation.
        Device centreDevice = new Device("pc1");
        login("13800000000");
        AmbulanceMainActivity home = openHome();
        assertTrue(visible(home, R.id.ll_to_call));
        click(home, R.id.ll_to_call);

        Intent pickApply = nextStarted(home);
        PickApplyActivity apply = open(PickApplyActivity.class, pickApply);
        // Three application forms are expected from the server.
        idleUntil(() -> count(apply, R.id.rv) == 3);
        View first = row(apply.findViewById(R.id.rv), 0);
        assertEquals("孙立 / 男 / 67", text(first, R.id.tv_patient));
        assertEquals("紧急", text(first, R.id.tv_emergency));
        assertEquals("病历号：BL20250601", text(first, R.id.tv_no));
        click(apply, R.id.btn_ensure);
        // Confirming with no form chosen only shows a toast and stays on the picker.
        assertEquals("请选择会诊申请单", ShadowToast.getTextOfLatestToast());
        // Clicking rl_hospital selects the first form.
        first.findViewById(R.id.rl_hospital).performClick();
        click(apply, R.id.btn_ensure);
        // The picker's result is handed to the grid by hand; the grid then stores the apply id and
        // starts the next picker.
        shadowOf(home).receiveResult(pickApply, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        // The chosen form's id is saved in preferences as "1".
        assertEquals("1", PreferencesWrapper.getApplyId());

        Intent pickCentre = nextStarted(home);
        PickManagementDialogActivity centre = open(PickManagementDialogActivity.class, pickCentre);
        idleUntil(() -> count(centre, R.id.rv) == 3);
        View centreRow = row(centre.findViewById(R.id.rv), 0);
        assertEquals("市第一人民医院胸痛中心", text(centreRow, R.id.tv_name));
        centreRow.findViewById(R.id.rl_hospital).performClick();
        click(centre, R.id.btn_ensure);
        // Handing back the centre's result makes the grid open the illness picker.
        shadowOf(home).receiveResult(pickCentre, Activity.RESULT_OK, shadowOf(centre).getResultIntent());

        Intent pickIllness = nextStarted(home);
        ModifyIllnessDialogActivity illness = open(ModifyIllnessDialogActivity.class, pickIllness);
        // Both grids must be filled: five illnesses and four emergency levels.
        idleUntil(() -> count(illness, R.id.gv_illness) == 5 && count(illness, R.id.gv_emergency) == 4);
        click(illness, R.id.btn_ensure);
        // With no emergency level chosen the picker refuses to close.
        assertEquals("请选择紧急程度", ShadowToast.getTextOfLatestToast());
        GridView illnesses = illness.findViewById(R.id.gv_illness);
        illnesses.performItemClick(null, 0, 0);
        // Positions 0 and 3 of the illness grid are chosen, and both stay selected.
        illnesses.performItemClick(null, 3, 0);
        ((GridView) illness.findViewById(R.id.gv_emergency)).performItemClick(null, 2, 0);
        // Emergency position 2 is chosen; the intent later carries it as the third priority.
        click(illness, R.id.btn_ensure);
        shadowOf(home).receiveResult(pickIllness, Activity.RESULT_OK, shadowOf(illness).getResultIntent());

        // a room with an 8-digit number is made and the initiator's room opens with the choices
        Intent create = awaitNextStarted(home);
        assertEquals(ConsultationCreateActivity.class.getName(), create.getComponent().getClassName());
        // The room number is eight digits, like OPEN_ROOM.
        assertTrue(create.getStringExtra("roomid").matches("\\d{8}"));
        PickManagementBean management = create.getParcelableExtra("PARAM_MANAGEMENT");
        assertEquals("pc1", management.getIm_account());
        ArrayList<IllnessMsgBean> chosen = create.getParcelableArrayListExtra("PARAM_ILLNESS_MSG_BEAN");
        // Two illnesses were chosen: index 1 holds illness position 3, expected to be 创伤, and
        // emergency position 2 is 第三优先.
        assertEquals(2, chosen.size());
        assertEquals("创伤", chosen.get(1).getNameByLanguage(home));
        assertEquals("第三优先", ((EmergencyBean) create.getParcelableExtra("PARAM_PRIORITY")).getName());

        // the room creates the consultation on the server and calls the centre
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Opening the room makes it create the consultation on the server and start the calling
        // screen.
        ConsultationCreateActivity room = open(ConsultationCreateActivity.class, create);
        Intent calling = awaitNextStarted(room);
        CallingDialog2Activity dialog = open(CallingDialog2Activity.class, calling);
        assertEquals("市第一人民医院胸痛中心", text(dialog, R.id.tv_hospital));

        // the centre's device gets the invitation and answers with a receipt: the call stays with the centre
        JsonObject invitation = centreDevice.awaitCmd(11);
        // Command 11 is the invitation; its group_name carries the new room number.
        assertEquals(create.getStringExtra("roomid"), invitation.getAsJsonObject("data").get("group_name").getAsString());
        // The hospital field names the starter's hospital, not the centre.
        assertEquals("the starter's hospital", "市第一人民医院", invitation.getAsJsonObject("data").get("hospital").getAsString());
        // Result 0 is a receipt, sent with the invitation's seq.
        centreDevice.tellApp("{\"cmd\":11,\"type\":1,\"seq\":" + invitation.get("seq").getAsInt() + ",\"data\":{\"result\":0}}");
        // Past the three seconds the calling screen allows for a receipt, the text still names the
        // centre and not the fallback message.
        advance(3);
        assertEquals("市第一人民医院胸痛中心", text(dialog, R.id.tv_hospital));
    }

    @Test
    public void recordsByDateRangeWithDetailAndVideoDownload() throws Exception {
        login("13800000000");
        AmbulanceMainActivity home = openHome();
        click(home, R.id.ll_setting);
        MineActivity mine = open(MineActivity.class, nextStarted(home));
        click(mine, R.id.rl_recode);
        RecordActivity records = open(RecordActivity.class, nextStarted(mine));
        // The records screen defaults to the month up to today.
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), text(records, R.id.tv_date_end));
        assertEquals(today.minusMonths(1).toString(), text(records, R.id.tv_date_start));
        // At least two consultations fall in the default range.
        idleUntil(() -> count(records, R.id.lv) >= 2);

        // a start date 5 days ago and an end 2 days ago leave the consultation of 3 days ago
        pickDate(records, R.id.ll_date_start, today.minusDays(5));
        pickDate(records, R.id.ll_date_end, today.minusDays(2));
        // The list must shrink to the single consultation inside the new range.
        idleUntil(() -> count(records, R.id.lv) == 1);
        View row = row(records.findViewById(R.id.lv), 0);
        assertEquals("手术会诊", text(row, R.id.tv_type));
        assertEquals("张伟", text(row, R.id.tv_doctor));
        assertEquals("周平", text(row, R.id.tv_patient));
        // Duration is shown as hours, minutes and seconds.
        assertEquals("00:26:00", text(row, R.id.tv_duration));
        // Loading more inside the narrow range must add nothing.
        records.mTRl.startLoadMore();
        // The test waits on the refresh layout's private loadingMore flag, read by reflection,
        // with a limit of 5000.
        idleUntil(() -> !((boolean) field(records.mTRl, "loadingMore")), 5000);
        assertEquals(1, count(records, R.id.lv));

        row.findViewById(R.id.tv_detail).performClick();
        Intent detail = nextStarted(records);
        // The extras are compared in their string form, which also serves as the failure message;
        // the detail screen is expected to get consultation_id 1.
        assertTrue(String.valueOf(detail.getExtras()), String.valueOf(detail.getExtras()).contains("consultation_id=1"));

        row.findViewById(R.id.tv_download).performClick();
        RecordPickActivity pick = open(RecordPickActivity.class, nextStarted(records));
        // The download button opens the source picker, which lists three video sources.
        idleUntil(() -> count(pick, R.id.lv) == 3);
        ListView sources = pick.findViewById(R.id.lv);
        assertEquals("发起方", text(row(sources, 0), R.id.tv_name));
        click(pick, R.id.btn_ensure);
        // The checks run in order: a source first, then an email, then its format.
        assertEquals("请选择视频来源", ShadowToast.getTextOfLatestToast());
        row(sources, 0).findViewById(R.id.ll_record).performClick();
        // Sources 0 and 2 are chosen.
        row(sources, 2).findViewById(R.id.ll_record).performClick();
        click(pick, R.id.btn_ensure);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) pick.findViewById(R.id.et_email)).setText("zhangwei@hospital");
        click(pick, R.id.btn_ensure);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) pick.findViewById(R.id.et_email)).setText(" zhangwei@hospital.cn ");
        // The address with spaces around it is expected to be accepted, so the screen trims it
        // before checking the format.
        click(pick, R.id.btn_ensure);
        // A valid request closes the picker and opens the success screen.
        idleUntil(pick::isFinishing);
        RecordPickSuccessActivity done = open(RecordPickSuccessActivity.class, nextStarted(pick));
        click(done, R.id.iv_cancel);
        // Closing the success screen finishes it at once, with no wait.
        assertTrue(done.isFinishing());
    }

    /**
     * Opens the date picker behind a row and confirms the given date. DatePickerDialog months
     * count from zero, so LocalDate month 3 is passed as 2.
     */
    private static void pickDate(RecordActivity records, int id, LocalDate date) {
        click(records, id);
        // The latest dialog is expected to be the date picker the click opened.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // this range's reply reaches the list before another range is asked for
        settle();
    }

    @Test
    public void mineShowsProfileOpensItsPagesChangesPasswordAndLogsOut() throws Exception {
        // This account is 李娜's, whose profile the page shows.
        login("13800000001");
        AmbulanceMainActivity home = openHome();
        click(home, R.id.ll_setting);
        MineActivity mine = open(MineActivity.class, nextStarted(home));
        assertEquals("李娜", text(mine, R.id.tv_name));
        assertEquals("急诊科", text(mine, R.id.tv_dept));
        assertEquals("市第一人民医院", text(mine, R.id.tv_hospital));
        assertEquals("当前版本号：V1.0.0", text(mine, R.id.tv_version1));

        // Each entry starts its own screen; only the started intent is checked.
        click(mine, R.id.ll_consultation);
        assertEquals(CooperateRecordActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
        click(mine, R.id.ll_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
        click(mine, R.id.civ_avatar);
        assertEquals(PersonInfoActivity.class.getName(), nextStarted(mine).getComponent().getClassName());

        click(mine, R.id.rl_modify_pwd);
        ModifyPwdDialogActivity pwd = open(ModifyPwdDialogActivity.class, nextStarted(mine));
        ((EditText) pwd.findViewById(R.id.et_pwd_old)).setText("123456");
        ((EditText) pwd.findViewById(R.id.et_pwd_new)).setText("654321");
        ((EditText) pwd.findViewById(R.id.et_pwd_new_again)).setText("654321");
        // The old password 123456 is the server's password for these accounts, the same one
        // otherDoctorJoins uses.
        click(pwd, R.id.btn_ensure);
        idleUntil(pwd::isFinishing);
        // The success toast must be the latest one once the dialog has finished.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        click(mine, R.id.tv_logout);
        // The logout confirmation is an AndroidX AlertDialog and is read through ShadowDialog.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(mine::isFinishing);
        // Logging out clears the stored session, starts the login screen and also finishes the
        // grid.
        assertFalse(PreferencesWrapper.isLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
        idleUntil(home::isFinishing);

        // Signing in with the new password proves the server accepted the change.
        login("13800000001", "654321");
        assertTrue(PreferencesWrapper.isLogin());
    }

    @Test
    public void updateCheckOffersTheNewerVersionAndDownloadsIt() throws Exception {
        // This test talks to its own server, whose data offers version 1.1.0.
        StandInServer newer = serverWithNewerVersion();
        try {
            // The base URL must point to that server before login, so every request goes there.
            PreferencesWrapper.setHttpBaseUrl(newer.baseUrl());
            login("13800000000");
            launch(AmbulanceMainActivity.class);
            // The offer is a framework AlertDialog shown after the grid's update check.
            idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            ShadowAlertDialog offer = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals("是否升级到1.1.0版本？", String.valueOf(offer.getTitle()));
            assertEquals("首个版本", String.valueOf(offer.getMessage()));
            // Accepting starts the download; its end shows as a toast whose text begins with the
            // download location prefix.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("新版本已下载到"));
        } finally {
            // The extra server is stopped even when an assertion fails.
            newer.stop();
        }
    }

    @Test
    public void caseListOffersTheNewerVersionInItsUpdateDialog() throws Exception {
        StandInServer newer = serverWithNewerVersion();
        try {
            PreferencesWrapper.setHttpBaseUrl(newer.baseUrl());
            login("13800000000");
            // The case-list screen checks the version too, but offers it in UpdateDialog instead
            // of an AlertDialog.
            Robolectric.buildActivity(MainYnActivity.class).setup();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog
                    && ShadowDialog.getLatestDialog().isShowing());
            Dialog offer = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本 1.1.0", ((TextView) offer.findViewById(R.id.tv_update_title)).getText().toString());
        } finally {
            newer.stop();
        }
    }

    private static StandInServer serverWithNewerVersion() throws Exception {
        // The server data is copied to a temp file with the build value raised from 1 to 2 and the
        // version from 1.0.0 to 1.1.0. The search strings must match the seed's spacing exactly,
        // or the copy is unchanged and no update is offered.
        Path seed = Files.createTempFile("seed", ".json");
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8)
                .replace("\"buildValue\": 1,", "\"buildValue\": 2,").replace("\"version_num\": \"1.0.0\"", "\"version_num\": \"1.1.0\"");
        Files.write(seed, json.getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, so this server runs beside the shared one.
        return StandInServer.start(0, seed);
    }
}
