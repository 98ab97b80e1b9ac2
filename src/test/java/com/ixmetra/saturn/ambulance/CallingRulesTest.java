/*
 * Checks the calling screens' rules: who is called, how answers change the status lines, and when
 * the call times out or ends. Each test but the last opens CallingDialog2Activity through
 * callCentre from a plain host activity. The centre pc1 and the doctors are played as Device
 * objects that send command 11 replies, a command 17 join or a command 26 handover. Time moves
 * only through advance, so each timeout can be checked to the second. In these tests result 0 is a
 * receipt, 1 busy and 2 a rejection, as the status texts show.
 */
package com.ixmetra.saturn.ambulance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.PickHospitalBean;
import com.ixmetra.saturn.ambulance.entity.PickManagementBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.ArrayList;
import java.util.List;

/** The calling screens' answers and timeouts, the called side's replies sent from their devices through the stand-in server. */
public class CallingRulesTest extends AmbulanceTestBase {

    /**
     * Name of the first centre in the picker, shown on the calling screen until the call falls
     * back.
     */
    private static final String CENTRE = "市第一人民医院胸痛中心";
    /**
     * Plain activity used as the caller, so the pickers and calling screens have a source to start
     * from and nextStarted can read what they started.
     */
    private Activity host;

    /** Logged in as 张伟; the first centre picked on the app's centre picker; the calling screen the room opens. */
    private CallingDialog2Activity callCentre() {
        login("13800000000");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        PickManagementDialogActivity.startActivityForResult(host);
        PickManagementDialogActivity picker = open(PickManagementDialogActivity.class, nextStarted(host));
        idleUntil(() -> count(picker, R.id.rv) == 3);
        row(picker.findViewById(R.id.rv), 0).findViewById(R.id.rl_hospital).performClick();
        click(picker, R.id.btn_ensure);
        // The picker's result is read straight from its result intent; the host never receives it.
        PickManagementBean centre = shadowOf(picker).getResultIntent().getParcelableExtra("RESULT_APPLY");
        // The starter's hospital, the value 3, room 36180524, the chosen centre and an empty
        // illness list go to the calling screen.
        CallingDialog2Activity.startActivityForResult(host, "市第一人民医院", 3, "36180524", centre, new ArrayList<IllnessMsgBean>(), null);
        CallingDialog2Activity calling = open(CallingDialog2Activity.class, nextStarted(host));
        assertEquals(CENTRE, text(calling, R.id.tv_hospital));
        settle();   // the invitation has gone out: its timeouts run from now
        return calling;
    }

    /** The centre gives no receipt within 3 s: the screen calls the centre hospital's doctors. */
    @SuppressWarnings("unchecked")
    private static List<String> fallBackToDoctors(CallingDialog2Activity calling) throws Exception {
        advance(3);
        // With no receipt within three seconds the screen names the centre as offline and turns to
        // the centre hospital's doctors.
        assertEquals(CENTRE + "指挥中心当前未在线\n系统已自动转诊给相关医生", text(calling, R.id.tv_hospital));
        // mAccounts is read by reflection and returned as the live list; the wait lasts until the
        // doctor accounts are filled in.
        List<String> invited = (List<String>) field(calling, "mAccounts");
        idleUntil(() -> !invited.isEmpty());
        settle();
        return invited;
    }

    private static String reply(int result) {
        // Every reply uses seq 1 and only the result differs, so reply(1) gives
        // {"cmd":11,"type":1,"seq":1,"data":{"result":1}}.
        return "{\"cmd\":11,\"type\":1,\"seq\":1,\"data\":{\"result\":" + result + "}}";
    }

    @Test
    public void silentCentreHandsOverToItsDoctorsWhoAreThenListedOffline() throws Exception {
        CallingDialog2Activity calling = callCentre();
        assertTrue(visible(calling, R.id.tv_prompt));
        // The centre hospital's doctors doc1002 and doc1003 are invited, but not the logged-in
        // doctor.
        assertEquals(Arrays.asList("doc1002", "doc1003"), fallBackToDoctors(calling));
        // Three more seconds with no answer mark both doctors offline and offer a redial.
        advance(3);
        assertTrue(visible(calling, R.id.tv_prompt_no_response));
        assertTrue(visible(calling, R.id.btn_call));
        String state = text(calling, R.id.tv_prompt_doctor_state);
        assertTrue(state, state.endsWith("未在线") && state.contains("李娜") && state.contains("王强") && !state.contains("张伟"));
        assertEquals("取消（20s）", text(calling, R.id.btn_cancel));
        // The cancel countdown starts at 20 s: the screen is still open after 20 s and finishes
        // one second later.
        advance(20);
        assertFalse(calling.isFinishing());
        advance(1);
        assertTrue(calling.isFinishing());
    }

    @Test
    public void centreReceiptKeepsTheCallUntilTheTimeoutThenRedialCallsItAgain() throws Exception {
        CallingDialog2Activity calling = callCentre();
        // pc1 sends a receipt before the three-second check, so the screen keeps the centre.
        new Device("pc1").tellApp(reply(0));
        advance(3);
        assertEquals(CENTRE, text(calling, R.id.tv_hospital));
        // A receipt makes the wait longer: the screen still waits 41 s after the check and shows
        // no response one second later.
        advance(41);
        assertFalse(visible(calling, R.id.btn_call));
        advance(1);
        assertTrue(visible(calling, R.id.tv_prompt_no_response));
        assertTrue(visible(calling, R.id.btn_call));
        // Redialling returns to the waiting state, and the cancel button loses its countdown.
        click(calling, R.id.btn_call);
        assertTrue(visible(calling, R.id.tv_prompt));
        assertFalse(visible(calling, R.id.btn_call));
        assertEquals("取消", text(calling, R.id.btn_cancel));
    }

    @Test
    public void doctorsAnswersBusyReceivedAndRejected() throws Exception {
        CallingDialog2Activity calling = callCentre();
        fallBackToDoctors(calling);
        // 李娜 sends a receipt and 王强 reports busy; the busy doctor is listed at once.
        new Device("doc1002").tellApp(reply(0));
        new Device("doc1003").tellApp(reply(1));
        assertEquals("王强正忙", text(calling, R.id.tv_prompt_doctor_state));
        advance(3);
        assertTrue("a receipt waits for the timeout", visible(calling, R.id.tv_prompt));
        // A receipt keeps the call waiting until 45 s after the fallback; then the doctor who only
        // received it is listed as not answering.
        advance(42);
        assertTrue(visible(calling, R.id.tv_prompt_no_response));
        assertEquals("王强正忙；李娜未应答", text(calling, R.id.tv_prompt_doctor_state));

        // everyone busy or rejecting ends the wait at once
        calling = callCentre();
        fallBackToDoctors(calling);
        // One rejection does not end the call while another doctor has not answered.
        new Device("doc1003").tellApp(reply(2));
        assertTrue(visible(calling, R.id.tv_prompt));
        new Device("doc1002").tellApp(reply(1));
        // Once every doctor is busy or has rejected, the call ends without waiting.
        assertTrue(visible(calling, R.id.tv_prompt_no_response));
        assertEquals("李娜正忙；王强已拒绝", text(calling, R.id.tv_prompt_doctor_state));

        // a doctor who never had the invitation rejects while one who had it may still join: the call waits
        calling = callCentre();
        fallBackToDoctors(calling);
        new Device("doc1002").tellApp(reply(0));
        new Device("doc1003").tellApp(reply(2));
        assertTrue(visible(calling, R.id.tv_prompt));

        // the only doctor who had the invitation rejects it: the call ends as rejected
        calling = callCentre();
        fallBackToDoctors(calling);
        new Device("doc1002").tellApp(reply(0));
        // The same device first sends a receipt and then rejects, leaving no doctor who may still
        // join.
        new Device("doc1002").tellApp(reply(2));
        assertTrue(visible(calling, R.id.tv_prompt_no_response));
        assertEquals("李娜已拒绝", text(calling, R.id.tv_prompt_doctor_state));
    }

    @Test
    public void joinedDoctorClosesTheCallAndReturnsTheInvitedAccounts() throws Exception {
        // 李娜's Device is created before the call, so it receives the invitation.
        Device lina = new Device("doc1002");
        CallingDialog2Activity calling = callCentre();
        fallBackToDoctors(calling);
        // 李娜's device has the invitation to the room, and she joins it
        assertEquals("36180524", lina.awaitCmd(11).getAsJsonObject("data").get("group_name").getAsString());
        // Command 17 with her name is the join; the screen finishes with RESULT_OK and the invited
        // accounts.
        lina.tellApp("{\"cmd\":17,\"type\":0,\"seq\":9,\"data\":{\"name\":\"李娜\"}}");
        assertTrue(calling.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(calling).getResultCode());
        assertEquals(Arrays.asList("doc1002", "doc1003"),
                shadowOf(calling).getResultIntent().getStringArrayListExtra(CallingDialog2Activity.RESULT_DOCTOR_IDS));

        // cancelling closes the call with no result
        calling = callCentre();
        click(calling, R.id.iv_cancel);
        idleUntil(calling::isFinishing);   // once the hang-up has gone out
        // Cancelling is expected to return RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(calling).getResultCode());
    }

    @Test
    public void centreHandsTheCallToTheDoctorsItNames() throws Exception {
        CallingDialog2Activity calling = callCentre();
        // Command 26 with type 2 hands the call to the named doctors; doc1001 is the logged-in
        // doctor, so only 赵敏 is listed.
        new Device("pc1").tellApp("{\"cmd\":26,\"type\":0,\"seq\":4,\"data\":{\"type\":2,"
                + "\"member_list\":[{\"remote_id\":\"doc2001\",\"nick_name\":\"赵敏\"},{\"remote_id\":\"doc1001\",\"nick_name\":\"张伟\"}]}}");
        advance(3);
        assertEquals(CENTRE, text(calling, R.id.tv_hospital));
        assertEquals("赵敏未在线", text(calling, R.id.tv_prompt_doctor_state));
        assertTrue(visible(calling, R.id.btn_call));

        // a centre list hands the call to another centre
        calling = callCentre();
        // Type 1 names another centre, pc2: the hospital text changes at once, and after three
        // seconds with no receipt that centre's fallback message appears.
        new Device("pc1").tellApp("{\"cmd\":26,\"type\":0,\"seq\":5,\"data\":{\"type\":1,"
                + "\"member_list\":[{\"remote_id\":\"pc2\",\"nick_name\":\"市中心医院远程会诊中心\",\"hospital_id\":\"2\"}]}}");
        assertEquals("市中心医院远程会诊中心", text(calling, R.id.tv_hospital));
        advance(3);
        assertEquals("市中心医院远程会诊中心指挥中心当前未在线\n系统已自动转诊给相关医生", text(calling, R.id.tv_hospital));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void olderPathCallsThePickedHospitalsDoctors() throws Exception {
        login("13800000000");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The older path picks a hospital rather than a centre.
        PickHospitalDialogActivity.startActivityForResult(host);
        PickHospitalDialogActivity picker = open(PickHospitalDialogActivity.class, nextStarted(host));
        idleUntil(() -> count(picker, R.id.rv) == 3);
        click(picker, R.id.btn_ensure);
        assertEquals("请选择呼叫医院", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ListView list = picker.findViewById(R.id.rv);
        // Row 1 is the hospital the calling screen is then expected to show.
        row(list, 1).findViewById(R.id.rl_hospital).performClick();
        click(picker, R.id.btn_ensure);
        PickHospitalBean hospital = shadowOf(picker).getResultIntent().getParcelableExtra("RESULT_APPLY");

        CallingDialogActivity.startActivity(host, "市第一人民医院", 3, "36180524", hospital, new ArrayList<IllnessMsgBean>(), 1);
        CallingDialogActivity calling = open(CallingDialogActivity.class, nextStarted(host));
        assertEquals("市中心医院", text(calling, R.id.tv_hospital));
        List<String> invited = (List<String>) field(calling, "mAccounts");
        // Both of that hospital's doctors must be invited before any reply is sent.
        idleUntil(() -> invited.size() == 2);
        settle();
        // one doctor is busy, the other never answers: after 3 s busy, and the other listed offline
        new Device("doc2001").tellApp(reply(1));
        // On this screen three seconds end the wait, and the busy doctor and the silent one are
        // listed together.
        advance(3);
        assertTrue(visible(calling, R.id.tv_prompt_no_response));
        assertTrue(visible(calling, R.id.btn_call));
        assertEquals("赵敏正忙；陈静未在线", text(calling, R.id.tv_prompt_doctor_state));
        // The cancel countdown runs out 21 s later and closes the screen.
        advance(21);
        assertTrue(calling.isFinishing());
    }
}
