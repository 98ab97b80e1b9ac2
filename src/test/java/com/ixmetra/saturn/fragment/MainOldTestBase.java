package com.ixmetra.saturn.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.ixmetra.saturn.App;
import com.ixmetra.saturn.MainActivityOld;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.testing.AppTestBase;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Opens the old main screen from its launcher entry, logged in through LoginActivity. */
public abstract class MainOldTestBase extends AppTestBase {
    private final List<JsonObject> appointmentsBefore = new ArrayList<>();
    private final List<JsonObject> usersBefore = new ArrayList<>();

    /** The server lives for the whole class: its appointments and users are put back after each test. */
    @Before
    public void keepServerData() throws Exception {
        // ButterKnife takes one tap per looper turn; a turn dropped at the end of an earlier test must not block taps
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        serverAppointments().forEach(a -> appointmentsBefore.add(a.deepCopy()));
        users().values().forEach(u -> usersBefore.add(u.deepCopy()));
    }

    @After
    public void restoreServerData() {
        serverAppointments().clear();
        serverAppointments().addAll(appointmentsBefore);
        usersBefore.forEach(u -> users().put(u.get("doctor_id").getAsString(), u));
    }

    protected static App app() {
        return App.getInstance();
    }

    /** The old main screen from its launcher entry, on the tab of this index, opened by a tap on its bottom button. */
    protected static MainActivityOld open(int index) {
        MainActivityOld activity = launch(MainActivityOld.class);
        int[] buttons = {R.id.ll_home, R.id.ll_apply_records, R.id.ll_consultation, R.id.ll_apply_create, R.id.ll_mine,
                R.id.ll_center_map, R.id.ll_live};
        if (index != 0) {
            tap(activity.getWindow().getDecorView(), buttons[index]);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    protected static <T extends Fragment> T fragment(MainActivityOld activity, Class<T> type) {
        return type.cast(activity.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    /** Runs the main looper with the clock moving on, until the condition holds (10 s of real time at most). */
    protected static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void runFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap on a view of a fragment or row; the looper then runs (ButterKnife takes one tap per looper turn). */
    protected static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String dialogMessage() {
        return ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void clickDialogButton(int which) {
        Dialog d = latestDialog();
        View button = d instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) d).getButton(which)
                : ((android.app.AlertDialog) d).getButton(which);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void clickPositive() {
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The next started activity of this class, skipping others; null when none. */
    protected static Intent nextStartedOf(Class<? extends Activity> type) {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** What a page's alert(...) hands to the web view's chrome client; returns whether it was handled. */
    protected static boolean jsAlert(WebView webView, String json, boolean[] cancelled) {
        return webView.getWebChromeClient().onJsAlert(webView, webView.getUrl(), json, new JsResult() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }

            @Override
            public void confirm() {
            }
        });
    }

    protected static String lastLoadedUrl(WebView webView) {
        return shadowOf((android.webkit.WebView) webView.getView()).getLastLoadedUrl();
    }

    /** The stand-in server's stored appointments (its data, changed the way the server's other users would). */
    @SuppressWarnings("unchecked")
    protected static List<JsonObject> serverAppointments() {
        return (List<JsonObject>) storeField("appointments");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, JsonObject> users() {
        return (Map<String, JsonObject>) storeField("users");
    }

    protected static JsonObject serverUser(String doctorId) {
        return users().get(doctorId);
    }

    private static Object storeField(String name) {
        return field(field(server, "store"), name);
    }
}
