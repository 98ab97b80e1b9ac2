/*
 * Checks rules the consultation room rests on: how commands from other members' devices change the
 * room, when the room ends, the offline banner, the small video window layout, how doodle actions
 * store their points, and how the board replays and revokes marks. Room tests open a real
 * ConsultationActivity with the base class helpers and feed it messages through Device.tellApp,
 * most of them built by msg(cmd, type, data). The geometry tests build actions directly and
 * compare their points, which are kept as fractions of the board's width and height.
 */
package com.ixmetra.saturn.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.consultation.LvpMsg.AvPointBean;
import com.ixmetra.saturn.consultation.doodle.ArrowAction;
import com.ixmetra.saturn.consultation.doodle.BaseAction;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.consultation.doodle.FlagAction;
import com.ixmetra.saturn.consultation.doodle.LineAction;
import com.ixmetra.saturn.consultation.doodle.OvalAction;
import com.ixmetra.saturn.consultation.doodle.PathAction;
import com.ixmetra.saturn.consultation.doodle.RectangleAction;
import com.ixmetra.saturn.consultation.doodle.StarAction;
import com.ixmetra.saturn.consultation.doodle.TextAction;
import com.ixmetra.saturn.db.PreferencesWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The rules the room rests on: the members' notification commands, the small-window layout, the doodle geometry. */
public class ConsultationRoomRulesTest extends ConsultationTestBase {

    private static String memberName(ConsultationActivity room, int position) {
        // Reads the name in the given row of the members panel list.
        return rowText(room.findViewById(R.id.rv_members), position, R.id.tv_name);
    }

    @Test
    public void membersNotificationsDriveTheRoom() {
        login();
        ConsultationActivity room = openRoom(0);
        advance(2000);   // join messages are announced once the room has settled
        initiatorJoins(false);
        // A join shows the orange prompt, lists the initiator in row 0 ahead of this doctor, and
        // shows the persistent closable banner.
        assertEquals("赵敏加入会诊", text(room, R.id.tv_toast_prompt_orange));
        assertEquals("赵敏", memberName(room, 0));
        assertEquals("张伟", memberName(room, 1));
        assertEquals(View.VISIBLE, room.findViewById(R.id.rl_toast_prompt_forever_with_close).getVisibility());

        // 李娜 turns her camera on before her video reaches the room: she is shown once she joins the AV room
        Device lina = new Device("doc1002");
        // Command 17 with camera_state true arrives before the device is in the AV room, so the
        // window stays hidden until it enters.
        lina.tellApp(msg(17, 0, "{\"name\":\"李娜\",\"professional\":\"主治医师\",\"camera_state\":true}"));
        assertEquals(View.GONE, room.findViewById(R.id.fl_surface1).getVisibility());
        lina.enter(ROOM);
        idleUntil(() -> room.findViewById(R.id.fl_surface1).getVisibility() == View.VISIBLE);
        assertEquals("李娜", text(room, R.id.tv_name1));

        DoodleViewTeamAvChat doodle = room.findViewById(R.id.doodleview_lvp);
        // Command 3 carries a mark; shape 5 becomes a RectangleAction, and its points are
        // fractions of the sender's board.
        lina.tellApp("{\"cmd\":3,\"type\":0,\"seq\":901,\"data\":{\"color\":\"#ff2424\","
                + "\"shape\":5,\"points\":[0.1,0.1,0.5,0.5],\"imid\":\"doc1002\"}}");
        assertEquals("李娜做了标记", text(room, R.id.tv_toast_prompt_orange));
        assertTrue(actions(doodle).get(0) instanceof RectangleAction);
        // Command 29 removes that member's newest mark, which leaves the board empty here.
        lina.tellApp(msg(29, 0, "{}"));
        assertEquals("李娜撤销了最近一次标记", text(room, R.id.tv_toast_prompt_orange));
        assertTrue(actions(doodle).isEmpty());

        // Command 7 freezes the picture with the sender's nick_name in the banner and selects the
        // freeze button; command 8 undoes both.
        initiator().tellApp(msg(7, 0, "{\"nick_name\":\"赵敏\"}"));
        assertEquals("当前画面已被赵敏冻结", text(room, R.id.tv_toast_freeze_all_the_time));
        assertTrue(room.findViewById(R.id.ll_video_freeze).isSelected());
        initiator().tellApp(msg(8, 0, "{\"nick_name\":\"赵敏\"}"));
        assertEquals(View.GONE, room.findViewById(R.id.tv_toast_freeze_all_the_time).getVisibility());
        assertEquals("赵敏取消画面冻结", text(room, R.id.tv_toast_prompt_red));

        // Command 10 from the second doctor hides her small window again.
        lina.tellApp(msg(10, 0, "{}"));
        assertEquals(View.GONE, room.findViewById(R.id.fl_surface1).getVisibility());

        // An empty message only produces the message error toast.
        initiator().tellApp("");
        assertEquals(room.getString(R.string.im_message_error), ShadowToast.getTextOfLatestToast());
        // a reply to a sync from the doctor's PC (another device of the account) and an end of another consultation
        // leave the room open
        new Device(PreferencesWrapper.getImIdMine(), "4").tellApp(msg(22, 1, "{\"state\":2}"));
        // Command 5 ends the room only when its consultation_id matches; id 99 is ignored, and the
        // matching id finishes the room with the organizer prompt.
        initiator().tellApp(msg(5, 0, "{\"consultation_id\":99}"));
        assertFalse(room.isFinishing());
        initiator().tellApp(msg(5, 0, "{\"consultation_id\":" + CONSULTATION_ID + "}"));
        assertEquals(room.getString(R.string.consultation_organizer_exit_prompt), ShadowToast.getTextOfLatestToast());
        assertTrue(room.isFinishing());
    }

    @Test
    public void theRoomEndsWhenTheInitiatorLeavesOrAnotherDeviceTakesTheCall() {
        login();
        int id = otherDoctorOpens("63000001", true);
        ConsultationActivity room = openRoom(0);
        // answered on the doctor's PC, another device of the same account: this one leaves
        new Device(PreferencesWrapper.getImIdMine(), "4").tellApp(msg(22, 0, "{\"state\":2}"));
        assertTrue(room.isFinishing());
        finishScreen(room);

        // The second room uses the consultation id that otherDoctorOpens returned.
        ConsultationActivity second = openRoom("63000001", id, 0);
        idleUntil(() -> "4".equals(state("63000001")));
        // The initiator is introduced with command 17 first, and then its device drops out of the
        // AV room.
        initiator().tellApp(msg(17, 0, "{\"name\":\"赵敏\",\"professional\":\"发起方\"}"));
        initiator().leave("63000001");   // the initiator's device drops out of the AV room
        idleUntil(() -> "发起方网络中断或设备异常，本次会诊结束".equals(text(second, R.id.tv_toast_prompt_red)));
        // After the red prompt the room stays open for a while; after 5000 ms more it finishes and
        // the server shows "2".
        assertFalse(second.isFinishing());
        advance(5000);
        assertTrue(second.isFinishing());
        idleUntil(() -> "2".equals(state("63000001")));
    }

    @Test
    public void losingTheNetworkShowsTheBannerAndHoldsTheCamera() {
        login();
        ConsultationActivity room = openRoom(0);
        advance(3000);
        ConnectivityManager cm = (ConnectivityManager) room.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, a connectivity broadcast is sent and the main looper is idled so
        // the receiver runs before the checks.
        shadowOf(cm).setActiveNetworkInfo(null);
        room.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("无网络连接，请检查网络", text(room, R.id.tv_toast_prompt_red_all_the_time));
        // Without a network, the quality icon shows the network_grade_4 drawable, and a camera
        // click is refused with the same toast.
        assertEquals(R.drawable.network_grade_4, shadowOf(((ImageView) room.findViewById(R.id.iv_network_quality)).getDrawable()).getCreatedFromResId());
        click(room, R.id.fl_camera);
        awaitToast("无网络连接，请检查网络");
        assertEquals(room.getString(R.string.consultation_turn_on_camera), text(room, R.id.tv_camera));
    }

    @Test
    public void smallWindowsMaximiseRestoreResizeDragAndHide() {
        login();
        ConsultationActivity room = openRoom(0);
        advance(3000);
        click(room, R.id.fl_camera);
        FrameLayout window = room.findViewById(R.id.fl_surface1);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) window.getLayoutParams();
        // The default small size and the window's first margins and width are kept to compare
        // against after restoring.
        int smallW = (int) room.getResources().getDimension(R.dimen.teamavchat_small_surface_width);
        int smallH = (int) room.getResources().getDimension(R.dimen.teamavchat_small_surface_heght);
        int left = lp.leftMargin;
        int top = lp.topMargin;
        int width = lp.width;

        // Maximising makes the window as wide as fl_main, aligns its top to fl_main, shows the
        // back button and hides the close button.
        click(room, R.id.iv_surface_max1);
        View main = room.findViewById(R.id.fl_main);
        assertTrue(main.getMeasuredWidth() > smallW);
        assertEquals(main.getMeasuredWidth(), lp.width);
        assertEquals(R.id.fl_main, lp.getRules()[RelativeLayout.ALIGN_TOP]);
        assertEquals(View.VISIBLE, room.findViewById(R.id.ll_back1).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.iv_surface_close1).getVisibility());
        // Restoring brings back the saved width and left margin and sets the ALIGN_TOP rule back
        // to 0.
        click(room, R.id.ll_back1);
        assertEquals(width, lp.width);
        assertEquals(left, lp.leftMargin);
        assertEquals(0, lp.getRules()[RelativeLayout.ALIGN_TOP]);

        // resizing keeps 16:9 and never goes below the default small size
        View handle = room.findViewById(R.id.iv_resize1);
        // The window is laid out at the default small size so the resize starts from known bounds.
        window.layout(0, 0, smallW, smallH);
        press(handle, MotionEvent.ACTION_DOWN, 100, 100);
        press(handle, MotionEvent.ACTION_MOVE, 100 + 320, 100 + 40);
        // The height grows by the vertical drag of 40 and the width follows at 16:9 with integer
        // division; for a small height of 180 that gives 220 and 3520 / 9 = 391. The horizontal
        // 320 does not matter.
        assertEquals((smallH + 40) * 16 / 9, lp.width);
        assertEquals(smallH + 40, lp.height);
        // A move that would shrink the window below the default size is not applied, so the height
        // stays at its last value.
        press(handle, MotionEvent.ACTION_MOVE, 50, 50);
        assertEquals(smallH + 40, lp.height);

        // a drag keeps the window on the screen
        press(window, MotionEvent.ACTION_DOWN, 10, 10);
        // Dragging 500 px to the left stops at a left margin of 0.
        press(window, MotionEvent.ACTION_MOVE, -500, 30 + top);
        assertEquals(0, lp.leftMargin);

        click(room, R.id.iv_surface_close1);
        // The close button hides the small window.
        assertEquals(View.GONE, window.getVisibility());
    }

    @Test
    public void doodleActionsKeepTheirGeometry() {
        int w = 200;
        int h = 100;
        // On a 200 by 100 board, the start 10,20 is stored as 0.05,0.2 and the move to 110,70 as
        // 0.55,0.7.
        LineAction line = new LineAction(10, 20, 5, 0xffffffff, w, h, "doc1001");
        line.move(110, 70);
        assertEquals(Arrays.asList(0.05f, 0.2f, 0.55f, 0.7f), line.getPoints());
        // the shapes that keep their points under the other name report the same geometry
        BaseAction[] dragged = {
                new OvalAction(10, 20, 5, 0xffffffff, w, h, "doc1001"),
                new RectangleAction(10, 20, 5, 0xffffffff, w, h, "doc1001"),
                new StarAction(10, 20, 5, 0xffffffff, "#ff2424", w, h, "doc1001", 20, 20),
        };
        for (BaseAction a : dragged) {
            a.move(110, 70);
            assertEquals(a.getClass().getSimpleName(), Arrays.asList(0.05f, 0.2f, 0.55f, 0.7f), a.getPoints());
        }
        PathAction path = new PathAction(10, 20, 5, 0xffffffff, w, h, "doc1001");
        // A path keeps every point it moves to: 50,50 adds 0.25,0.5 between the start and the end.
        path.move(50, 50);
        path.move(110, 70);
        assertEquals(Arrays.asList(0.05f, 0.2f, 0.25f, 0.5f, 0.55f, 0.7f), path.getPoints());
        // Text stores its start point only.
        assertEquals(Arrays.asList(0.05f, 0.2f), new TextAction(10, 20, 5, 0xffffffff, w, h, "doc1001", "ST").getPoints());
        // received points are fractions of the sender's board; an odd trailing value is dropped
        assertEquals(Arrays.asList(0.1f, 0.2f, 0.3f, 0.4f),
                new PathAction(Arrays.asList(0.1f, 0.2f, 0.3f, 0.4f, 0.5f), 5, 0xffffffff, w, h, "doc1002").getPoints());
        RectangleAction received = new RectangleAction(Arrays.asList(0.25f, 0.5f, 0.75f, 1f), 5, 0xffffffff, 400, 300, "doc1002");
        // Received fractions are kept unchanged even though the board here is 400 by 300.
        assertEquals(Arrays.asList(0.25f, 0.5f, 0.75f, 1f), received.getPoints());

        Canvas canvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        BaseAction[] all = {line, dragged[0], dragged[1], dragged[2], path, received,
                new ArrowAction(10, 20, 5, 0xffffffff, w, h, "doc1001"),
                new FlagAction(10, 20, 5, 0xffffffff, "#ffffff", w, h, "doc1001", 20, 20),
                new TextAction(10, 20, 5, 0xffffffff, w, h, "doc1001", "ST")};
        // Each kind is drawn onto a 200 by 100 bitmap; the test only requires that no draw throws.
        for (BaseAction a : all) {
            a.draw(canvas);
        }
    }

    @Test
    public void doctorRowsShowTheMuteIconOfMutedDoctorsOnly() {
        ConsultationDoctor muted = new ConsultationDoctor("doc1002", "李娜", "市第一人民医院", "主治医师");
        muted.setMute(true);
        ConsultationDoctorAdapter adapter = new ConsultationDoctorAdapter(org.robolectric.RuntimeEnvironment.getApplication(),
                Arrays.asList(muted, new ConsultationDoctor("doc2001", "赵敏", "县人民医院", "发起方")));
        RecyclerView rv = new RecyclerView(org.robolectric.RuntimeEnvironment.getApplication());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()));
        rv.setAdapter(adapter);
        assertEquals("李娜", rowText(rv, 0, R.id.tv_name));
        // Only the row of the muted doctor shows the mute icon.
        assertEquals(View.VISIBLE, recyclerRow(rv, 0).findViewById(R.id.iv_mute).getVisibility());
        assertEquals(View.GONE, recyclerRow(rv, 1).findViewById(R.id.iv_mute).getVisibility());
    }

    @Test
    public void theBoardReplaysReceivedMarksAndRevokesPerMember() {
        login();
        DoodleViewTeamAvChat doodle = new DoodleViewTeamAvChat(org.robolectric.RuntimeEnvironment.getApplication());
        // The board is 800 by 400, so the line's start fraction 0.5 becomes x 400.
        shadowOf(doodle).getFakeSurfaceHolder().emitSurfaceChanged(0, 800, 400);
        int[] shapes = {1, 2, 3, 4, 5, 6, 7, 8};
        Class<?>[] kinds = {LineAction.class, OvalAction.class, ArrowAction.class, PathAction.class,
                RectangleAction.class, FlagAction.class, StarAction.class, TextAction.class};
        // Shapes 1 to 8 map in order to the kinds listed. Even indexes come from doc1002 and odd
        // ones from doc2001, so doc2001's newest mark is the text at index 7.
        for (int i = 0; i < shapes.length; i++) {
            AvPointBean p = new AvPointBean("#00dc00", shapes[i], Arrays.asList(0.5f, 0.5f, 0.75f, 1f), "doc1002", "ST");
            p.setFromAccount(i % 2 == 0 ? "doc1002" : "doc2001");
            doodle.addAction(p);
            assertEquals(kinds[i], actions(doodle).get(i).getClass());
        }
        assertEquals(400f, ((LineAction) actions(doodle).get(0)).mStartX, 0.01f);
        // a single coordinate is no mark
        doodle.addAction(new AvPointBean("#00dc00", 1, Arrays.asList(0.5f), "doc1002", ""));
        assertEquals(8, actions(doodle).size());

        // only the member's newest mark goes: 赵敏's text, not 李娜's star before it
        assertTrue(doodle.revokeAction("doc2001"));
        assertEquals(7, actions(doodle).size());
        assertEquals(StarAction.class, actions(doodle).get(6).getClass());
        // A member with no marks revokes nothing and gets false.
        assertFalse(doodle.revokeAction("doc3001"));
    }
}
