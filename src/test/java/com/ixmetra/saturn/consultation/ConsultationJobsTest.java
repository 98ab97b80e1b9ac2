/*
 * Drives each consultation screen through one job per test: joining and leaving a room, creating a
 * consultation and calling doctors, the camera and audio buttons, the members panel, freezing,
 * doodling, DICOM sharing, the patient record, the ambulance map, remote camera control, joining
 * by number, the history list and incoming calls. Every test logs in first, opens a screen with
 * the helpers inherited from ConsultationTestBase, and acts on it with clicks, touch presses and
 * activity results. It then checks views, toasts, the next started intent and the room state the
 * server reports through state(code). Work that finishes later is waited for with idleUntil or
 * advance, so each assertion after such a wait depends on it. initiator() stands for the other
 * device in the room, whose received commands and app messages some tests assert on.
 */
package com.ixmetra.saturn.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.MapActivity;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.ambulance.CallingDialog2Activity;
import com.ixmetra.saturn.ambulance.entity.EmergencyBean;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.ambulance.entity.PickManagementBean;
import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.eventbus.EventConsultationNoActivity;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.avchat.AVChatManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** One test per job of the consultation screens, through the real screens against the stand-in server. */
public class ConsultationJobsTest extends ConsultationTestBase {

    @Test
    public void joinsTheRoomAndLeavesIt() {
        login();
        // The argument 0 opens the ordinary kind of consultation, where the share button stays
        // hidden. sharesADicomImageOfTheConsultation passes 1 and gets the opposite layout.
        ConsultationActivity room = openRoom(0);
        assertEquals("会诊号：" + ROOM, text(room, R.id.tv_room_id));
        assertEquals(View.GONE, room.findViewById(R.id.fl_share).getVisibility());
        idleUntil(() -> "4".equals(state(ROOM)));   // the server hears of the join: running with another doctor

        click(room, R.id.fl_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaving completes after the screen reports to the server, so the state is read only once
        // the activity is finishing.
        idleUntil(room::isFinishing);
        assertEquals("3", state(ROOM));   // the creator is still in: it waits for others again
        // The initiator's check runs after finishScreen, so the leave is awaited only once this
        // screen has been torn down.
        finishScreen(room);
        initiator().awaitApp("left");   // the initiator's device sees this doctor leave the AV room
    }

    @Test
    public void joinsByRoomNumberThroughTheBuilderAndARoomNobodyCreatedEnds() {
        login();
        // With true, the other doctor's consultation is registered and its AV room is created. The
        // false call further down registers a consultation whose AV room does not exist; both
        // calls return the consultation id.
        otherDoctorOpens("61000001", true);
        Activity host = open(ConsultationNoActivity.class, null);
        // This is the builder path: an empty doctor list and no consultation id, only the room
        // number.
        AVChat.builder(host).setRoomId("61000001").setDoctors(new ArrayList<>()).startChating();
        ConsultationActivity room = follow(host, ConsultationActivity.class);
        idleUntil(() -> "4".equals(state("61000001")));   // no consultation id: reported by room number
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_content).getVisibility());

        // the server knows this consultation, but its initiator never created the AV room
        int id = otherDoctorOpens("61000002", false);
        // While the first room is still open, startActivityOnlyOne starts nothing, which the next
        // assertion checks.
        ConsultationActivity.startActivityOnlyOne(host, "61000002", id, "", 0);
        assertNull("no second room while one is open", nextStarted(host));
        finishScreen(room);
        // With the first room finished, the same call now starts a screen, and it then fails
        // because the AV room is missing.
        ConsultationActivity.startActivityOnlyOne(host, "61000002", id, "", 0);
        ConsultationActivity missing = follow(host, ConsultationActivity.class);
        awaitToast(missing.getString(R.string.consultation_consultation_no_not_exit));
        assertTrue(missing.isFinishing());
        // A room that cannot be joined is reported as ended, "2", the same value the creator's
        // hang-up leaves.
        idleUntil(() -> "2".equals(state("61000002")));
    }

    @Test
    public void ownCameraMicrophoneAndSpeaker() {
        login();
        ConsultationActivity room = openRoom(0);
        // A click in the first seconds after opening only shows the wait toast, and the camera
        // label still offers to turn the camera on.
        click(room, R.id.fl_camera);
        awaitToast("初始化中，请稍等几秒钟");
        assertEquals(room.getString(R.string.consultation_turn_on_camera), text(room, R.id.tv_camera));

        // Moving the clock 3000 ms forward gets past that initialisation period, so the next click
        // turns the camera on.
        advance(3000);
        click(room, R.id.fl_camera);
        assertEquals(room.getString(R.string.consultation_turn_off_camera), text(room, R.id.tv_camera));
        // Turning on the own camera shows the first small window with this doctor's name; turning
        // it off hides the window again.
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_surface1).getVisibility());
        assertEquals("张伟", text(room, R.id.tv_name1));
        click(room, R.id.fl_camera);
        assertEquals(View.GONE, room.findViewById(R.id.fl_surface1).getVisibility());

        // The mute button is a toggle: the first click shows the muted label and the second
        // restores the mute label.
        click(room, R.id.fl_volume_opened_closed);
        assertEquals(room.getString(R.string.consultation_muted), text(room, R.id.tv_volume_opened_closed));
        click(room, R.id.fl_volume_opened_closed);
        assertEquals(room.getString(R.string.consultation_mute), text(room, R.id.tv_volume_opened_closed));
        // The loudspeaker state is read from the view's selected flag, not from its text.
        click(room, R.id.tv_loudspeaker_opened_closed);
        assertTrue(room.findViewById(R.id.tv_loudspeaker_opened_closed).isSelected());
    }

    @Test
    public void membersPanelListsTheRoomAndInvitesADoctor() {
        login();
        // Logging one doctor in on the server side makes the not-in list hold one online row and
        // one offline row, so both status cases can be checked.
        serverLogin("13800000001");   // 李娜 is online elsewhere; 王强 is not
        ConsultationActivity room = openRoom(0);
        click(room, R.id.fl_members);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_members).getVisibility());
        // At this point this doctor is the only member, so the member list holds its name in row
        // 0.
        assertEquals("张伟", rowText(room.findViewById(R.id.rv_members), 0, R.id.tv_name));

        click(room, R.id.tv_not_in);
        RecyclerView notIn = room.findViewById(R.id.rv_members_not_in);
        // The not-in list is filled from the server after the tab click, so the test waits until
        // it has rows.
        idleUntil(() -> notIn.getAdapter().getItemCount() > 0);
        int lina = -1;
        int wang = -1;
        // Rows are found by name because the test does not rely on their order; a name that never
        // matches leaves its index at -1.
        for (int i = 0; i < notIn.getAdapter().getItemCount(); i++) {
            lina = "李娜".equals(rowText(notIn, i, R.id.tv_name)) ? i : lina;
            wang = "王强".equals(rowText(notIn, i, R.id.tv_name)) ? i : wang;
        }
        assertEquals(room.getString(R.string.consultation_call), rowText(notIn, lina, R.id.tv_status));
        // Calling an online doctor turns that row's status from call to calling.
        recyclerRow(notIn, lina).findViewById(R.id.tv_status).performClick();
        assertEquals(room.getString(R.string.consultation_calling), rowText(notIn, lina, R.id.tv_status));
        // an offline doctor can't be called
        recyclerRow(notIn, wang).findViewById(R.id.tv_status).performClick();
        // The offline row keeps its off-line label after the click, so no call was placed.
        assertEquals(room.getString(R.string.consultation_off_line), rowText(notIn, wang, R.id.tv_status));
    }

    @Test
    public void freezesAndUnfreezesThePicture() {
        login();
        ConsultationActivity room = openRoom(0);
        View banner = room.findViewById(R.id.tv_toast_freeze_all_the_time);
        // The freeze is applied asynchronously, so the test waits for the banner. The button label
        // then offers to unfreeze.
        click(room, R.id.ll_video_freeze);
        idleUntil(() -> banner.getVisibility() == View.VISIBLE);
        assertEquals(room.getString(R.string.consultation_screen_frozen_by_me), text(room, R.id.tv_toast_freeze_all_the_time));
        assertEquals(room.getString(R.string.consultation_unfrozen), text(room, R.id.tv_video_freeze));

        // Unfreezing hides the persistent banner, shows the short red prompt instead, and turns
        // the button back to freeze.
        click(room, R.id.ll_video_freeze);
        idleUntil(() -> banner.getVisibility() == View.GONE);
        assertEquals(room.getString(R.string.consultation_screen_unfrozen), text(room, R.id.tv_toast_prompt_red));
        assertEquals(room.getString(R.string.consultation_screen_frozen), text(room, R.id.tv_video_freeze));
    }

    @Test
    public void drawsOnThePictureWithShapesColoursAndText() {
        login();
        ConsultationActivity room = openRoom(0);
        DoodleViewTeamAvChat doodle = room.findViewById(R.id.doodleview_lvp);
        // The doodle surface is given its 800 by 450 size before any touch, so the presses below
        // land on a sized board.
        shadowOf(doodle).getFakeSurfaceHolder().emitSurfaceChanged(0, 800, 450);
        click(room, R.id.fl_mark);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_palette_set).getVisibility());

        click(room, R.id.ll_video_palette_shape_select);
        // Picking the line in the shape dialog changes the selector icon to the line drawable,
        // which is checked by resource id.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_line).performClick();
        ImageView shape = room.findViewById(R.id.iv_video_palette_shape_select);
        assertEquals(R.drawable.ic_doodle_draw_line, shadowOf(shape.getDrawable()).getCreatedFromResId());
        click(room, R.id.ll_video_palette_color_select);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_red).performClick();
        // The red swatch sets 0xffff2424, the opaque form of the #ff2424 colour used in doodle
        // messages.
        assertEquals(0xffff2424, doodle.getColor());
        // A down and up at the same point, 400,225, already make one line action.
        press(doodle, MotionEvent.ACTION_DOWN, 400, 225);
        press(doodle, MotionEvent.ACTION_UP, 400, 225);
        assertEquals(1, actions(doodle).size());   // drawn and sent

        // Text mode first asks for a tap on the board; the tap at 80,40 opens the input dialog.
        click(room, R.id.ll_video_palette_word);
        awaitToast(room.getString(R.string.consultaion_input_work_prompt));
        press(doodle, MotionEvent.ACTION_DOWN, 80, 40);
        Dialog input = ShadowDialog.getLatestDialog();
        // Confirming empty text only shows a prompt, and the same dialog stays in use for the
        // second, filled confirm.
        input.findViewById(R.id.tv_ensure).performClick();
        awaitToast(room.getString(R.string.palette_text_input_prompt));
        ((EditText) input.findViewById(R.id.et_content)).setText("ST段抬高");
        input.findViewById(R.id.tv_ensure).performClick();
        // The text action is added after the dialog closes, so the count is awaited rather than
        // asserted at once.
        idleUntil(() -> actions(doodle).size() == 2);

        // Each revoke removes the newest mark: first the text, then the line. The third revoke
        // finds none and shows a toast.
        click(room, R.id.ll_video_palette_revoke);
        click(room, R.id.ll_video_palette_revoke);
        assertEquals(0, actions(doodle).size());
        click(room, R.id.ll_video_palette_revoke);
        awaitToast(room.getString(R.string.consultation_no_mark_revoked_prompt));
    }

    @Test
    public void sharesADicomImageOfTheConsultation() {
        login();
        // Kind 1 is the DICOM consultation: marking is hidden, and until someone shares, the main
        // area shows the waiting prompt.
        ConsultationActivity room = openRoom(1);
        assertEquals(View.GONE, room.findViewById(R.id.fl_mark).getVisibility());
        assertEquals("暂无人共享画面", text(room, R.id.tv_prompt_wait_main));

        click(room, R.id.fl_share);
        // The picker intent is kept because the pick result has to be delivered back against this
        // same intent.
        Intent pickIntent = nextStarted(room);
        DicomPickDialogActivity pick = open(DicomPickDialogActivity.class, pickIntent);
        RecyclerView files = pick.findViewById(R.id.rv);
        // The picker loads its file list from the server; this one has two files.
        idleUntil(() -> files.getAdapter().getItemCount() == 2);
        // Confirming with no file selected shows a toast and keeps the picker open.
        click(pick, R.id.btn_ensure);
        awaitToast(pick.getString(R.string.dicom_pick_empty_prompt));
        assertFalse(pick.isFinishing());
        // Selecting the first row and confirming returns RESULT_OK with that file, whose id is
        // "502".
        recyclerRow(files, 0).performClick();
        click(pick, R.id.btn_ensure);
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("502", picked.<DicomBean>getParcelableExtra(DicomPickDialogActivity.KEY_PARAM_DICOM_PICKED).getDicom_file_id());

        // the screen recording permission is refused, then granted on a second try
        shadowOf(room).receiveResult(pickIntent, Activity.RESULT_OK, picked);
        // Delivering the pick makes the room start a screen recording permission request, which is
        // the next started intent.
        shadowOf(room).receiveResult(nextStarted(room), Activity.RESULT_CANCELED, null);
        awaitToast(room.getString(R.string.consultation_prompt_reject_share_permission));
        // The second try repeats the whole order: share, deliver the pick, then answer the
        // permission request with RESULT_OK.
        click(room, R.id.fl_share);
        shadowOf(room).receiveResult(nextStarted(room), Activity.RESULT_OK, picked);
        shadowOf(room).receiveResult(nextStarted(room), Activity.RESULT_OK, new Intent());
        // Once the share is running, the web view is shown, share turns into share again, and exit
        // turns into stop sharing.
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_webview).getVisibility());
        assertEquals(room.getString(R.string.consultation_share_again), text(room, R.id.tv_share));
        assertEquals(room.getString(R.string.consultation_share_stop), text(room, R.id.tv_exit));

        click(room, R.id.fl_exit);   // while sharing, exit stops the share only
        assertEquals(View.GONE, room.findViewById(R.id.fl_webview).getVisibility());
        assertEquals(room.getString(R.string.consultation_share), text(room, R.id.tv_share));
        assertFalse(room.isFinishing());
    }

    @Test
    public void showsThePatientAndOpensTheRecord() {
        login();
        ConsultationActivity room = openRoom(0);
        // Before the patient data has loaded, the record button starts nothing.
        click(room, R.id.tv_patient_record);
        assertNull("nothing to open before the patient is known", nextStarted(room));
        advance(3000);
        idleUntil(() -> room.findViewById(R.id.ll_patient_info).getVisibility() == View.VISIBLE);
        // The patient line is built as name, sex and age joined by " / ".
        assertEquals("周平 / 男 / 72岁", text(room, R.id.tv_patient_info));

        click(room, R.id.tv_patient_record);
        Intent record = nextStarted(room);
        assertEquals(SimpleWebViewLandscapeActivity.class.getName(), record.getComponent().getClassName());
        // The record URL is the server base plus fixed query values: appointment_id=103,
        // is_receive=1 and lang=1.
        assertEquals(server.baseUrl() + "web?c=medical&m=operation_view&appointment_id=103&is_receive=1&lang=1",
                record.getStringExtra(SimpleWebViewActivity.KEY_URL));
    }

    @Test
    public void opensTheAmbulanceMapWhichClosesWithTheRoom() {
        login();
        ConsultationActivity room = openRoom(0);
        // The map is opened only after the initiator has joined; its URL is the server base plus a
        // fixed page with deviceid and lang=1.
        initiatorJoins(false);
        click(room, R.id.fl_map);
        Intent intent = nextStarted(room);
        assertEquals(server.baseUrl() + "baidumap6.0/line-smooth4.html?deviceid=%E8%B5%B5%E6%95%8F&lang=1",
                intent.getStringExtra(SimpleWebViewActivity.KEY_URL));
        MapActivity map = open(MapActivity.class, intent);
        // Finishing the room also finishes the map screen it started.
        finishScreen(room);
        assertTrue(map.isFinishing());
    }

    @Test
    public void remoteCameraControlPanel() {
        login();
        ConsultationActivity room = openRoom(0);
        // The control button stays hidden until an initiator whose camera can be steered joins.
        assertEquals(View.GONE, room.findViewById(R.id.fl_camera_control).getVisibility());
        initiatorJoins(true);   // the initiator's camera can be steered
        assertEquals(View.VISIBLE, room.findViewById(R.id.fl_camera_control).getVisibility());
        click(room, R.id.fl_camera_control);
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_camera_control).getVisibility());
        View up = room.findViewById(R.id.camera_direction_top);
        // A down and up on the top arrow exercises the steering path; the test checks only that
        // the panel still closes afterwards.
        press(up, MotionEvent.ACTION_DOWN, 5, 5);
        press(up, MotionEvent.ACTION_UP, 5, 5);
        click(room, R.id.iv_camera_close);
        assertEquals(View.GONE, room.findViewById(R.id.rl_camera_control).getVisibility());
    }

    // ---- the other screens ----

    /** The initiator's room, as the ambulance screen opens it after creating the AV room from this device. */
    private ConsultationCreateActivity openCreatedRoom(String code) {
        // The AV room is created on this device before the create screen starts, in that order, as
        // the ambulance screen does.
        AVChatManager.getInstance().createRoom(code, "", null);
        IllnessMsgBean illness = new IllnessMsgBean();
        illness.setId("1");
        illness.setName("急性心肌梗死");
        ArrayList<IllnessMsgBean> illnesses = new ArrayList<>();
        illnesses.add(illness);
        EmergencyBean emergency = new EmergencyBean();
        emergency.setId("1");
        emergency.setFont_color("#ffffff");
        emergency.setBg_color("#f50000");
        Activity host = open(ConsultationNoActivity.class, null);
        ConsultationCreateActivity.startActivity(host, code, new PickManagementBean(), illnesses, emergency);
        ConsultationCreateActivity created = follow(host, ConsultationCreateActivity.class);
        // State "1" means the consultation was created on the server and is waiting for other
        // doctors.
        idleUntil(() -> "1".equals(state(code)));   // created on the server, waiting for others
        return created;
    }

    @Test
    public void createsAConsultationCallsDoctorsAndHangsUp() {
        login();
        ConsultationCreateActivity created = openCreatedRoom("62000001");
        assertEquals("急性心肌梗死", text(created, R.id.tv_illness));
        // The create screen starts the calling dialog by itself, without any click.
        assertEquals(CallingDialog2Activity.class.getName(), awaitNextStarted(created).getComponent().getClassName());

        click(created, R.id.fl_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(created::isFinishing);
        // A hang-up by the creator ends the consultation, "2", whereas a joining doctor who leaves
        // returns it to "3".
        assertEquals("2", state("62000001"));
    }

    @Test
    public void hangingUpLeavesEvenWhenTheHangUpNoticeCannotBeSent() {
        login();
        ConsultationCreateActivity created = openCreatedRoom("62000003");
        // The initiator's device enters the AV room first, so the join notice that follows finds a
        // member to send the hang-up to.
        initiator().enter("62000003");
        initiatorJoins(false);   // a doctor is in the room, so the hang-up is sent to them
        NIMClient.getService(AuthService.class).logout();   // the IM link is gone: the notice fails

        click(created, R.id.fl_exit);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The failure toast appears, and the screen still finishes afterwards; the second wait
        // checks that.
        idleUntil(() -> "清除挂断失败".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(created::isFinishing);
    }

    @Test
    public void recordPageOfTheCreatedConsultation() {
        login();
        ConsultationCreateActivity created = openCreatedRoom("62000002");
        // The first started activity is the calling dialog; taking it here makes the record page
        // the next intent.
        idleUntil(() -> nextStarted(created) != null);   // the calling dialog
        // The record button is clicked again on each idle round until it starts something, because
        // earlier clicks may start nothing.
        idleUntil(() -> {
            created.findViewById(R.id.tv_patient_record).performClick();
            return shadowOf(created).peekNextStartedActivity() != null;
        });
        Intent intent = nextStarted(created);
        // Only the prefix is checked, because the id at the end comes from the server.
        assertTrue(intent.getStringExtra(SimpleWebViewActivity.KEY_URL)
                .startsWith(server.baseUrl() + "web?c=medical&m=register_patient_view&id="));
        RecordWebActivity page = open(RecordWebActivity.class, intent);
        assertEquals(View.GONE, page.findViewById(R.id.title_bar).getVisibility());
        // onBack with a null view is enough to close the record page.
        page.onBack(null);
        assertTrue(page.isFinishing());
    }

    /**
     * Collects EventMainActivity posts in order so the test can read what the number screen sent.
     * It has to be registered on the default bus before use and unregistered afterwards.
     */
    public static class MainScreen {
        final List<EventMainActivity> events = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMainActivity e) {
            events.add(e);
        }
    }

    @Test
    public void joinsByConsultationNumber() {
        login();
        MainScreen main = new MainScreen();   // stands where the main screen listens for the join request
        EventBus.getDefault().register(main);
        try {
            ConsultationNoActivity no = open(ConsultationNoActivity.class, null);
            ((EditText) no.findViewById(R.id.et_no)).setText("   ");
            click(no, R.id.btn_join);
            awaitToast("请输入会诊号");
            assertTrue(main.events.isEmpty());

            ((EditText) no.findViewById(R.id.et_no)).setText(" " + ROOM + " ");
            click(no, R.id.btn_join);
            assertEquals("JOIN_CONSULTATION", main.events.get(0).getKeyEvent());
            assertEquals(ROOM, main.events.get(0).getConsultationNo());
            // The waiting dialog stays up until a HIDE_DIALOG event arrives on the bus.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            EventBus.getDefault().post(new EventConsultationNoActivity("HIDE_DIALOG"));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving this subscriber on
            // the shared default bus for later tests.
            EventBus.getDefault().unregister(main);
        }
    }

    @Test
    public void listsTheConsultationHistory() {
        login();
        CooperateRecordActivity history = open(CooperateRecordActivity.class, null);
        ListView list = history.findViewById(R.id.lv);
        // The wait uses at least two rows and a contains check, so extra rows from the server do
        // not break the test.
        idleUntil(() -> list.getAdapter().getCount() >= 2);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row fresh, so the rows are read without
            // laying the ListView out.
            rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name)).getText().toString());
        }
        assertTrue(rows.toString(), rows.contains("与52730461的会诊") && rows.contains("与81264093的会诊"));
    }

    @Test
    public void incomingCallIsShownRejectedTimesOutOrAccepted() {
        login();
        // Kind 0 shows the surgery prompt filled with the caller's name; kind 1 below shows the
        // DICOM prompt.
        CallingActivity call = call(ROOM, CONSULTATION_ID, 0);
        assertEquals(String.format(call.getString(R.string.calling_for_surgery_consultation_prompt), "赵敏"), text(call, R.id.tv_name));
        click(call, R.id.tv_reject);
        assertTrue(call.isFinishing());
        JsonObject refusal = initiator().awaitCmd(11);   // the caller's device hears the refusal of its invitation
        // The refusal is checked field by field: type 1, seq 900 and result 2 inside data.
        assertEquals(1, refusal.get("type").getAsInt());
        assertEquals(900, refusal.get("seq").getAsInt());
        assertEquals(2, refusal.getAsJsonObject("data").get("result").getAsInt());
        finishScreen(call);

        CallingActivity dicomCall = call(ROOM, CONSULTATION_ID, 1);
        assertEquals(String.format(call.getString(R.string.calling_for_dicom_consultaion_prompt), "赵敏"), text(dicomCall, R.id.tv_name));
        // Moving the clock 43000 ms forward passes the unanswered-call limit, so the calling
        // screen closes by itself.
        advance(43000);
        assertTrue("an unanswered call closes", dicomCall.isFinishing());
        finishScreen(dicomCall);

        ConsultationActivity room = openRoom(0);   // accepted: the calling screen closes, the room 赵敏's device has open is joined
        assertEquals("会诊号：" + ROOM, text(room, R.id.tv_room_id));
        initiator().awaitApp("joined");
        // None of the initiator's received messages contains cmd 11, so accepting sent no refusal.
        assertFalse("no refusal", initiator().heard(e -> e.get("content") != null && e.get("content").getAsString().contains("\"cmd\":11")));
    }
}
