package com.ixmetra.saturn.consultation;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmetra.saturn.App;
import com.ixmetra.saturn.MainActivityOld;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.consultation.doodle.BaseAction;
import com.ixmetra.saturn.consultation.doodle.DoodleViewTeamAvChat;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.testing.AppTestBase;
import com.netease.nim.avchatkit.TeamAVChatProfile;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Logs in as the seeded doctor 张伟 (IM doc1001) and opens the consultation room as the app does: 赵敏's device
 * (doc2001, played through the stand-in server) has the AV room open and calls, the doctor's main screen rings and the
 * call is accepted. Seed consultation 3 (room 36180524, created by 赵敏, appointment 103 of patient 周平 with two DICOM
 * files) is the room joined.
 */
@Config(qualifiers = "zh-rCN-w1280dp-h720dp-land-mdpi")
public abstract class ConsultationTestBase extends AppTestBase {
    static final String ROOM = "36180524";
    static final int CONSULTATION_ID = 3;

    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private Device initiator;
    private MainActivityOld main;

    @After
    public void closeScreens() {
        // replies already on their way reach the screens while they still have their views
        settle();
        for (ActivityController<?> c : controllers) {
            finishScreen(c.get());
        }
        settle();
        // a test that failed half-way must not leave the next one "in a call" (the flag lives in the AV kit)
        TeamAVChatProfile.sharedInstance().setTeamAVChatting(false);
    }

    void login() {
        login("13800000000");
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** Opens the screen the host started (it must be this one). */
    <T extends Activity> T follow(Activity host, Class<T> type) {
        Intent intent = nextStarted(host);
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started: " + intent);
        }
        return open(type, intent);
    }

    /** 赵敏's device (doc2001), the initiator of the consultations here, signed in on first use. */
    Device initiator() {
        if (initiator == null) {
            initiator = new Device("doc2001");
        }
        return initiator;
    }

    /** 赵敏's device invites this doctor to the room (mode 0 surgery, 1 image); the main screen, opened from its launcher entry, rings. */
    CallingActivity call(String room, int consultationId, int mode) {
        if (main == null) {
            main = launch(MainActivityOld.class);
        }
        initiator().tellApp(msg(11, 0, "{\"group_name\":\"" + room + "\",\"consultation_id\":" + consultationId
                + ",\"nick_name\":\"赵敏\",\"name\":\"赵敏\",\"professional\":\"发起方\",\"mode\":" + mode + "}"));
        return follow(main, CallingActivity.class);
    }

    /** The room as a called doctor enters it: 赵敏's device has it open and calls, and the call is accepted. */
    ConsultationActivity openRoom(String room, int consultationId, int mode) {
        initiator().enter(room);
        CallingActivity call = call(room, consultationId, mode);
        click(call, R.id.tv_accept);
        assertTrue("the calling screen closes once the call is taken", call.isFinishing());
        ConsultationActivity opened = follow(call, ConsultationActivity.class);
        idleUntil(() -> opened.findViewById(R.id.rl_content).getVisibility() == View.VISIBLE);
        return opened;
    }

    ConsultationActivity openRoom(int mode) {
        return openRoom(ROOM, CONSULTATION_ID, mode);
    }

    void finishScreen(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : controllers) {
            if (c.get() == a && !a.isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void press(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of a view in a list row (the list is laid out first). */
    static String rowText(RecyclerView rv, int position, int id) {
        return ((TextView) recyclerRow(rv, position).findViewById(id)).getText().toString();
    }

    /** The marks on the board, in drawing order. */
    @SuppressWarnings("unchecked")
    static List<BaseAction> actions(DoodleViewTeamAvChat doodle) {
        return (List<BaseAction>) field(DoodleViewTeamAvChat.class, doodle, "mActionsLvp");
    }

    static String msg(int cmd, int type, String data) {
        return "{\"cmd\":" + cmd + ",\"type\":" + type + ",\"seq\":900,\"data\":" + data + "}";
    }

    /** The initiator's device (赵敏, doc2001) introduces itself with cmd 17, as it does when the room is joined. */
    void initiatorJoins(boolean camConnected) {
        initiator().tellApp(msg(17, 0, "{\"name\":\"赵敏\",\"professional\":\"发起方\","
                + "\"is_amb\":true,\"cam_connected\":" + camConnected + ",\"video_num\":2,\"consultation_id\":" + CONSULTATION_ID + "}"));
    }

    /** Another doctor signs in on another device (the server then counts them online); returns the session. */
    static String serverLogin(String mobile) {
        JsonObject login = post("", "api/v1/normal/common/login_password", "login_account", mobile, "password", "123456")
                .getAsJsonObject("data");
        return "user_id=" + login.get("doctor_id").getAsString() + "&token=" + login.get("token").getAsString();
    }

    /**
     * 赵敏's device opens a consultation with this room number on the server; with createAvRoom it also creates the
     * AV room and joins it, as the initiator's device does. Returns the consultation id.
     */
    int otherDoctorOpens(String code, boolean createAvRoom) {
        JsonObject created = post(serverLogin("13900000000"), "api/v1/right/paddevice/create_group_consultation",
                "code", code, "channel_id", "1", "disease_type_id", "1", "emergency_level", "1");
        if (createAvRoom) {
            initiator().enter(code);
        }
        return created.getAsJsonObject("data").get("consultation_id").getAsInt();
    }

    /** The server's state of the consultation with this room number, read in the app user's session. */
    static String state(String code) {
        return post("user_id=" + PreferencesWrapper.getUserId() + "&token=" + PreferencesWrapper.getToken(),
                "api/v1/right/paddevice/get_groupconsultation_state", "consultation_code", code)
                .getAsJsonObject("data").get("state").getAsString();
    }

    private static JsonObject post(String session, String path, String... keyValues) {
        try {
            StringBuilder body = new StringBuilder(session);
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
