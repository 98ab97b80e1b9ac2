package com.ixmetra.saturn.mine;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixmetra.saturn.MainActivityOld;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.GetTextActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.testing.AppTestBase;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Helpers of the account tests: the login screen as the app starts it, and following the screens it opens. The
 * device is set to Chinese, as the app's own texts are (the server's messages follow the language too).
 */
@Config(qualifiers = "zh-rCN")
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void grantPhoneState() {
        // the login screen asks for it when an account is saved, and closes the app when refused
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Opens the launcher screen, with the privacy prompt already agreed. */
    static LoginActivity openLogin() {
        PreferencesWrapper.setAgreePrivacy(true);
        return launch(LoginActivity.class);
    }

    /** The "me" tab of the old main screen, opened from its launcher entry. */
    static MainActivityOld openMine() {
        MainActivityOld main = launch(MainActivityOld.class);
        click(main, R.id.ll_mine);
        return main;
    }

    /** The profile, as a user opens it: a tap on the avatar of the "me" tab. */
    static PersonInfoActivity openProfile() {
        click(openMine(), R.id.civ_avatar);
        return open(PersonInfoActivity.class);
    }

    static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in by password on the login screen; returns the main screen it opened. */
    static Intent loginByPwd(LoginActivity login, String account, String pwd, Class<?> main) {
        setText(login, R.id.et_name, account);
        setText(login, R.id.et_pwd, pwd);
        click(login, R.id.btn_login);
        return awaitStarted(main);
    }

    /** The next activity started by any screen (Robolectric records them for the whole app). */
    static Intent nextAny() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void forgetStarted() {
        while (nextAny() != null) {
        }
    }

    /** Waits until an activity of this class is started; others started meanwhile (permission requests) are passed over. */
    static Intent awaitStarted(Class<?> c) {
        return awaitStarted(c.getName());
    }

    static Intent awaitStarted(String className) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            for (Intent i; (i = nextAny()) != null; ) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Opens the screen of this class that the app started. */
    static <T extends Activity> T open(Class<T> c) {
        return Robolectric.buildActivity(c, awaitStarted(c)).setup().get();
    }

    /** Types a value into the GetText screen the activity opened and hands its result back. */
    static void answerGetText(Activity from, String value) {
        Intent started = awaitStarted(GetTextActivity.class);
        GetTextActivity getText = Robolectric.buildActivity(GetTextActivity.class, started).setup().get();
        setText(getText, R.id.et_string, value);
        click(getText, R.id.tv_top_right);
        assertTrue(getText.isFinishing());
        shadowOf(from).receiveResult(started, Activity.RESULT_OK, shadowOf(getText).getResultIntent());
    }
}
