package com.ixmetra.saturn.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.App;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.db.SharePrefUtil;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.request.Request;
import com.ixmetra.saturn.util.OkGoUpdateHttpUtil;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.avchatkit.TeamAVChatProfile;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StandInServerLink;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import standin.StandInServer;

/**
 * Job tests run the app's own screens under Robolectric against the stand-in server, started in-process on a
 * free port; the app is pointed at it through its own base-URL setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // SharePrefUtil keeps the preferences of the first Application it saw in static fields; each test has a
        // new Application, so hand it this one's, emptied.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        pref.edit().clear().commit();
        setStatic(SharePrefUtil.class, "pref", pref);
        setStatic(SharePrefUtil.class, "edit", pref.edit());
        PreferencesWrapper.setHttpBaseUrl(server.baseUrl());
        // Screens of earlier tests are never destroyed: forget what they registered with the process-wide
        // singletons (the IM/AV stand-ins, EventBus), as a new process would; nor is it signed in to IM yet (an
        // IM sign-in that this test's App began from the last test's session is waited for and undone).
        forgetProcess();
        settle();
        forgetProcess();
    }

    private static void forgetProcess() throws Exception {
        NIMClient.getService(AuthService.class).logout();
        forget(AVChatManager.getInstance(), true);
        forget(NIMClient.getService(AuthService.class), true);
        forget(TeamAVChatProfile.sharedInstance(), true);
        forget(EventBus.getDefault(), false);
    }

    /** The app's process ends and starts again with what it saved: its screens and IM sign-in are gone, and the App starts anew. */
    public static void restartProcess() throws Exception {
        forgetProcess();
        App.getInstance().onCreate();
    }

    /** Empties the object's collections and maps; with resetAll, also resets its other non-final fields. */
    private static void forget(Object o, boolean resetAll) throws Exception {
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            f.setAccessible(true);
            Object v = f.get(o);
            if (v instanceof Collection) {
                ((Collection<?>) v).clear();
            } else if (v instanceof Map) {
                ((Map<?, ?>) v).clear();
            } else if (resetAll && !Modifier.isFinal(f.getModifiers()) && !f.getType().isPrimitive()) {
                f.set(o, null);
            } else if (resetAll && f.getType() == boolean.class) {
                f.setBoolean(o, false);
            }
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** Runs the main looper until the condition holds (replies from the server arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within " + timeoutMs + " ms");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleUntil(BooleanSupplier condition) {
        idleUntil(condition, 10000);
    }

    /** Like idleUntil, but lets the clock run on, for screens that animate (a list's pull-to-refresh). */
    public static void idleUntilAdvancing(BooleanSupplier condition) {
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The intent of the launcher entry of this activity (a simple or full class name), found as a device's launcher finds it. */
    public static Intent launcherIntent(String name) {
        App app = App.getInstance();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (ResolveInfo entry : app.getPackageManager().queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.equals(name) || entry.activityInfo.name.endsWith("." + name)) {
                return new Intent(main).setClassName(app, entry.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        throw new AssertionError("no launcher entry for " + name);
    }

    /** Starts the activity from its launcher entry, as the device's launcher does. */
    public static <T extends Activity> T launch(Class<T> c) {
        return Robolectric.buildActivity(c, launcherIntent(c.getName())).setup().get();
    }

    /** Logs in by password on the launcher screen, as a user does; the screen that login opens is not followed. */
    public static void login(String account, String pwd) {
        PreferencesWrapper.setAgreePrivacy(true);
        LoginActivity login = launch(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_name)).setText(account);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(pwd);
        click(login, R.id.btn_login);
        idleUntil(login::isFinishing);
        while (nextStarted(login) != null) {
            // drop the started main screen
        }
    }

    public static void login(String account) {
        login(account, "123456");
    }

    /** Idles until a toast with this text shows. */
    public static void awaitToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity the given one started, or null; its permission requests (made when it is ready) are passed over. */
    public static Intent nextStarted(Activity activity) {
        Intent next;
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()));
        return next;
    }

    /** Runs the main looper until the activity has started another (its permission requests passed over); returns that intent. */
    public static Intent awaitNextStarted(Activity activity) {
        Intent[] next = {null};
        idleUntil(() -> (next[0] = nextStarted(activity)) != null, 15000);
        return next[0];
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row of a RecyclerView at the position, laid out as the screen shows it. */
    public static View recyclerRow(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void click(Activity activity, int id) {
        View v = activity.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the app's calls to the server (its HTTP requests, the update check's and the IM/AV
     * stand-ins' calls) have all come back and their replies, with any calls that those start, are handled here.
     */
    public static void settle() {
        idleUntil(() -> {
            if (calling()) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return !calling();
        });
    }

    /** Settles, then lets the clock run on until the list's refresh layout is at rest again, so that a pull starts a load. */
    public static void settle(RefreshLayout list) {
        settle();
        idleUntilAdvancing(() -> list.getState() == RefreshState.None);
    }

    private static boolean calling() {
        ThreadPoolExecutor imCalls = (ThreadPoolExecutor) field(StandInServerLink.class, null, "CALLS");
        Dispatcher http = ((OkHttpClient) field(Request.getInstance(), "mOkHttpClient")).dispatcher();
        Dispatcher update = ((OkHttpClient) field(OkGoUpdateHttpUtil.class, null, "CLIENT")).dispatcher();
        return imCalls.getActiveCount() > 0 || !imCalls.getQueue().isEmpty()
                || http.runningCallsCount() + http.queuedCallsCount() + update.runningCallsCount() + update.queuedCallsCount() > 0;
    }

    /** The value of the object's own field of this name, private or not. */
    public static Object field(Object o, String name) {
        return field(o.getClass(), o, name);
    }

    /** The value of the field of this name that the class declares, read on o (null for a static field). */
    public static Object field(Class<?> c, Object o, String name) {
        try {
            Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Another doctor's (or centre's) device, played through the stand-in server's IM/AV calls as that account, signed in
     * with its seeded IM token. Client type "4" is a PC, which leaves the app's device of the same account signed in.
     */
    public static final class Device {
        private final String account;
        private final String key;
        private final List<JsonObject> heard = new ArrayList<>();

        public Device(String account) {
            this(account, "1");
        }

        public Device(String account, String type) {
            this.account = account;
            key = device("im/login", "account", account, "token", "imtoken" + account.replace("doc", ""),
                    "device", "played-" + account + "-" + type, "type", type).getAsJsonObject("data").get("key").getAsString();
        }

        private static JsonObject device(String path, String... keyValues) {
            try {
                return server.device(path, keyValues);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }

        private JsonObject call(String path, String... keyValues) {
            String[] all = new String[keyValues.length + 2];
            all[0] = "key";
            all[1] = key;
            System.arraycopy(keyValues, 0, all, 2, keyValues.length);
            return device(path, all);
        }

        /** Sends a custom notification to the app's account and runs the main looper until the app has taken it in. */
        public void tellApp(String json) {
            boolean[] got = {false};
            Observer<CustomNotification> probe = n -> got[0] |= account.equals(n.getFromAccount()) && json.equals(n.getContent());
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(probe, true);
            call("im/send", "to", PreferencesWrapper.getImIdMine(), "content", json);
            idleUntil(() -> got[0]);
            NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(probe, false);
            settle();
        }

        /** Creates the AV room if it is not there yet and joins it. */
        public void enter(String room) {
            call("av/create", "room", room);
            call("av/join", "room", room);
        }

        public void leave(String room) {
            call("av/leave", "room", room);
        }

        /** Whether this device has heard such an event by now (after the app's calls are answered); it is taken. */
        public boolean heard(Predicate<JsonObject> event) {
            settle();
            for (JsonElement e : call("im/poll", "wait", "0").getAsJsonArray("data")) {
                heard.add(e.getAsJsonObject());
            }
            for (JsonObject e : heard) {
                if (event.test(e)) {
                    heard.remove(e);
                    return true;
                }
            }
            return false;
        }

        /** Runs the main looper until the app has told this device that it joined or left the AV room. */
        public void awaitApp(String joinedOrLeft) {
            idleUntil(() -> heard(e -> joinedOrLeft.equals(e.get("type").getAsString())
                    && PreferencesWrapper.getImIdMine().equals(e.get("account").getAsString())));
        }

        /** Runs the main looper until this device has a notification with this cmd from the app; returns it. */
        public JsonObject awaitCmd(int cmd) {
            JsonObject[] msg = {null};
            idleUntil(() -> heard(e -> {
                if (!"notification".equals(e.get("type").getAsString())) {
                    return false;
                }
                JsonObject m = JsonParser.parseString(e.get("content").getAsString()).getAsJsonObject();
                msg[0] = m;
                return m.get("cmd").getAsInt() == cmd;
            }));
            return msg[0];
        }
    }
}
