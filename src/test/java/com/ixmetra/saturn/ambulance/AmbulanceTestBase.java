package com.ixmetra.saturn.ambulance;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import com.ixmetra.saturn.testing.AppTestBase;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Login through the app's login screen, list rows; other devices are played through the stand-in server (AppTestBase.Device). */
@Config(qualifiers = "zh-rCN")
public abstract class AmbulanceTestBase extends AppTestBase {

    /** Starts the activity of the intent an app screen started, as the system would. */
    static <T extends Activity> T open(Class<T> c, Intent started) {
        if (started == null || !c.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("expected " + c.getSimpleName() + " to be started, got " + started);
        }
        return Robolectric.buildActivity(c, started).setup().get();
    }

    /** Row view of an adapter view, made as the list would make it. */
    static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static int count(Activity a, int listId) {
        AdapterView<?> list = a.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Another doctor, on another device, joins a consultation (the server's own API). */
    static void otherDoctorJoins(String account, String consultationId) throws Exception {
        OkHttpClient http = new OkHttpClient();
        String body;
        try (Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "api/v1/normal/common/login_password")
                .post(new FormBody.Builder().add("login_account", account).add("password", "123456").build()).build()).execute()) {
            body = r.body().string();
        }
        com.google.gson.JsonObject user = com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
        try (Response r = http.newCall(new Request.Builder().url(server.baseUrl() + "api/v1/right/paddevice/join_group_consultation")
                .post(new FormBody.Builder().add("user_id", user.get("doctor_id").getAsString())
                        .add("token", user.get("token").getAsString()).add("consultation_id", consultationId).build()).build()).execute()) {
            if (!r.body().string().contains("\"success\":1")) {
                throw new AssertionError("join refused");
            }
        }
    }
}
