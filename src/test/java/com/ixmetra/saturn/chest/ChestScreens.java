package com.ixmetra.saturn.chest;

import static com.ixmetra.saturn.testing.AppTestBase.click;
import static com.ixmetra.saturn.testing.AppTestBase.launch;
import static com.ixmetra.saturn.testing.AppTestBase.idleUntil;
import static com.ixmetra.saturn.testing.AppTestBase.awaitNextStarted;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.request.HttpApi;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Steps the chest tests share: log in, open what a screen started, drive the app's pick dialogs. */
final class ChestScreens {
    static final String DOCTOR = "13800000000";      // in-hospital
    static final String PREHOSPITAL = "13800000002"; // pre-hospital

    private ChestScreens() {
    }

    /** Logs in through LoginActivity (pre-hospital mode ticked for PREHOSPITAL) and opens the case list it starts. */
    static Activity loginToCaseList(String phone) {
        PreferencesWrapper.setAgreePrivacy(true);
        LoginActivity login = launch(LoginActivity.class);
        ((CompoundButton) login.findViewById(R.id.cb_prehospital)).setChecked(PREHOSPITAL.equals(phone));
        ((EditText) login.findViewById(R.id.et_name)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        click(login, R.id.btn_login);
        return open(awaitNextStarted(login));
    }

    /** Opens the activity an intent names, as the app would. */
    static Activity open(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Like idleUntil, but the main looper's clock runs too (refresh animations, delayed messages). */
    static void waitFor(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Clicks a view and lets the click's effects (and ButterKnife's re-enabling of clicks) run. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Dialog latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    /** Lays the dialog's window out so its lists have rows. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row whose text view (textId) shows the text, in the list of the latest dialog. */
    static void tapRow(Dialog dialog, int listId, int textId, String text) {
        RecyclerView rv = dialog.findViewById(listId);
        layout(dialog.getWindow().getDecorView());
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView tv = row.findViewById(textId);
            if (tv != null && text.equals(tv.getText().toString())) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no row \"" + text + "\" in the dialog");
    }

    /** Picks the named items in the latest PickItemDialog and confirms. */
    static void pick(String... names) {
        Dialog d = latestDialog();
        for (String n : names) {
            tapRow(d, R.id.rv, R.id.tv_pick, n);
        }
        tap(d.findViewById(R.id.btn_ensure));
    }

    /** Sets the latest PickTimeDialog to the time and confirms. */
    static void pickTime(int year, int month, int day, int hour, int minute) {
        Dialog d = latestDialog();
        ((DatePicker) d.findViewById(R.id.datepicker)).updateDate(year, month - 1, day);
        TimePicker tp = d.findViewById(R.id.timepicker);
        tp.setHour(hour);
        tp.setMinute(minute);
        tap(d.findViewById(R.id.btn_ensure));
    }

    /** A follow-up request to the stand-in server with the logged-in user's session, as the app sends it. */
    static JsonObject post(String path, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder()
                .add("user_id", PreferencesWrapper.getUserId())
                .add("token", PreferencesWrapper.getToken());
        params.forEach(body::add);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(HttpApi.getUrlWithHost(path)).post(body.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The stored record, read back with get_register. */
    static JsonObject record(String caseId) {
        return post("api/v1/right/Case_Register/get_register", Map.of("case_id", caseId)).getAsJsonObject("data");
    }

    /** Registers a case from outside the app (another device of the same user); returns its case_id. */
    static String newCase(Map<String, String> fields) {
        return post("api/v1/right/Case_Register/add_register", fields).getAsJsonObject("data").get("case_id").getAsString();
    }

    /** Opens a record screen for the case, as the case list does, and waits until the record is shown. */
    static Activity openRecord(Class<? extends Activity> screen, String caseId) {
        Activity a = open(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PARAM_RECORD_ID", caseId));
        waitFor(() -> a.findViewById(R.id.et_name) != null && !textOf(a.getWindow().getDecorView(), R.id.et_name).isEmpty());
        idleFor(300);
        return a;
    }

    /** The message of the showing alert dialog, or null. */
    static String alertMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
    }

    static void confirmAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        tap(d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The tip EditTextDiffer shows beside itself (wrong format, wrong time order), or null. */
    static String tipOf(Activity a, int id) {
        ViewGroup parent = (ViewGroup) a.findViewById(id).getParent();
        return "TIPS_ADD".equals(parent.getTag()) ? ((TextView) parent.getChildAt(1)).getText().toString() : null;
    }

    /** Picks a picture in the gallery PictureSelector opened (the app's own result listener gets it). */
    static void pickPicture() {
        try {
            File png = File.createTempFile("ecg", ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(png.getPath());
            media.setRealPath(png.getPath());
            media.setFileName(png.getName());
            PictureSelectionConfig.listener.onResult(List.of(media));
            shadowOf(Looper.getMainLooper()).idle();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
