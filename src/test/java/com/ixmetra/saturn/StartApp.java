package com.ixmetra.saturn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixmetra.saturn.testing.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.net.BindException;

import standin.StandInServer;

/**
 * Starts the app the way a device would, with Robolectric as the host: the stand-in server on 127.0.0.1:8090 (the
 * app's default server address; one already listening there is used instead), then the launcher entry that the
 * property "launcher" names (LoginActivity, MainActivityOld or AmbulanceMainActivity; the login screen by default),
 * and prints what its screen shows. Not a test (the name does not end in Test): run it with
 * {@code mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false [-Dlauncher=MainActivityOld]}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandInServer server = null;
        try {
            server = StandInServer.start(8090);
            System.out.println("Stand-in server started on " + server.baseUrl());
        } catch (BindException e) {
            System.out.println("Port 8090 is in use: using the server already listening on http://127.0.0.1:8090/");
        }
        try {
            Intent launch = AppTestBase.launcherIntent(System.getProperty("launcher", "LoginActivity"));
            Activity start = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== Screen: " + start.getClass().getName());
            print(start.getWindow().getDecorView(), "  ");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("== Dialog over it: " + dialog.getClass().getName());
                print(dialog.getWindow().getDecorView(), "  ");
            }
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }

    /** The visible texts (TextView, EditText, Button, CheckBox) in screen order; an empty field shows its hint. */
    private static void print(View v, String indent) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String s = t.getText().toString();
            if (TextUtils.isEmpty(s) && !TextUtils.isEmpty(t.getHint())) {
                s = "(" + t.getHint() + ")";
            }
            if (!s.isEmpty()) {
                System.out.println(indent + "[" + v.getClass().getSimpleName() + "] " + s);
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                print(g.getChildAt(i), indent);
            }
        }
    }
}
