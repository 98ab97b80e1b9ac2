/*
 * Runs whole account journeys through the app's screens under Robolectric, against the HTTP server
 * in the inherited server field. Each test opens screens with Robolectric.buildActivity or the
 * inherited open and openLogin helpers. Server calls finish asynchronously, so results are then
 * waited for with awaitStarted, awaitToast or idleUntil. State passes between steps through
 * PreferencesWrapper, which tests both set directly, such as the base URL or the privacy flag, and
 * read back to prove what a screen stored. Results that Robolectric does not deliver, such as a
 * captcha or scan result, are handed back by hand with receiveResult.
 */
package com.ixmetra.saturn.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.App;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.CMCHASimpleWebViewActivity;
import com.ixmetra.saturn.activity.NewsAndLiveWebViewActivity;
import com.ixmetra.saturn.ambulance.MainYnActivity;
import com.ixmetra.saturn.ambulance.MainYqActivity;
import com.ixmetra.saturn.ambulance.ModifyHttpBaseUrlDialogActivity;
import com.ixmetra.saturn.ambulance.ModifyPwdDialogActivity;
import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.chest.NetworkSettingActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.PictureCodeActivityDialog;
import com.ixmetra.saturn.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.sharesdk.wechat.utils.WXAppExtendObject;
import cn.sharesdk.wechat.utils.WXMediaMessage;

/** The start and account jobs, each through the app's own screens against the stand-in server. */
public class AccountJobsTest extends AccountTestBase {

    @Test
    public void aSecondStartFillsTheSavedAccountAndLogsInByTheSavedSession() throws Exception {
        login("13800000000", "123456");
        // Restarting keeps only what was persisted, so the login screen below must refill itself
        // from saved preferences.
        restartProcess();
        // Clears the starts recorded by the first login, so the wait for MainYnActivity is met
        // only by the new screen's automatic login.
        forgetStarted();
        LoginActivity again = openLogin();
        assertEquals("13800000000", text(again, R.id.et_name));
        assertEquals("123456", text(again, R.id.et_pwd));
        awaitStarted(MainYnActivity.class);   // after the token login and the IM sign-in
        assertTrue(again.isFinishing());
        // The user id is filled again by the token login, not carried over in memory.
        assertEquals("1001", PreferencesWrapper.getUserId());
    }

    @Test
    public void serverAddressIsSetOnTheLoginScreen() {
        // Port 1 on the local host has no server, so logins fail until the address is changed.
        PreferencesWrapper.setHttpBaseUrl("http://127.0.0.1:1/");
        LoginActivity login = openLogin();
        // The address dialog is reached by tapping the content area five times.
        for (int i = 0; i < 5; i++) {
            click(login, R.id.ll_content);
        }
        ModifyHttpBaseUrlDialogActivity url = open(ModifyHttpBaseUrlDialogActivity.class);
        // The dialog opens prefilled with the current saved address.
        assertEquals("http://127.0.0.1:1/", text(url, R.id.et_url));
        setText(url, R.id.et_url, server.baseUrl());
        click(url, R.id.btn_ensure);
        assertTrue(url.isFinishing());
        // A successful login proves the address typed into the dialog is now used.
        loginByPwd(login, "13800000000", "123456", MainYnActivity.class);

        // The same unreachable address is set again, so the second path, IP and port on the
        // network screen, must repair it by itself.
        PreferencesWrapper.setHttpBaseUrl("http://127.0.0.1:1/");
        LoginActivity login2 = openLogin();
        click(login2, R.id.tv_network_setting);
        NetworkSettingActivity net = open(NetworkSettingActivity.class);
        setText(net, R.id.et_ip, "127.0.0.1");
        setText(net, R.id.et_port, String.valueOf(server.getPort()));
        click(net, R.id.btn_save);
        assertTrue(net.isFinishing());
        loginByPwd(login2, "13800000000", "123456", MainYnActivity.class);
    }

    @Test
    public void passwordLoginOpensTheCaseList() {
        LoginActivity login = openLogin();
        setText(login, R.id.et_name, "13800000000");
        // A wrong password for a known account is refused by the server with "密码错误".
        setText(login, R.id.et_pwd, "654321");
        forgetStarted();
        click(login, R.id.btn_login);
        awaitToast("密码错误");
        assertNull(nextAny());
        assertFalse(PreferencesWrapper.isLogin());

        loginByPwd(login, "13800000000", "123456", MainYnActivity.class);
        assertTrue(login.isFinishing());
        // The case list is built after login and reads the doctor's name and hospital from the
        // stored session.
        MainYnActivity main = Robolectric.buildActivity(MainYnActivity.class).setup().get();
        assertTrue(PreferencesWrapper.isLogin());
        assertEquals("1001", PreferencesWrapper.getUserId());
        assertEquals("张伟", text(main, R.id.tv_doctor_name));
        assertEquals("市第一人民医院", text(main, R.id.tv_top_name));

        // the pre-hospital box picks the other list
        LoginActivity login2 = openLogin();
        ((CheckBox) login2.findViewById(R.id.cb_prehospital)).setChecked(true);
        // With the pre-hospital box ticked, this account opens MainYqActivity and the choice is
        // stored.
        loginByPwd(login2, "13800000002", "123456", MainYqActivity.class);
        assertTrue(PreferencesWrapper.isPrehospital());
    }

    @Test
    public void smsCodeLogin() {
        LoginActivity login = openLogin();
        click(login, R.id.tv_login_code);
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_login_code).getVisibility());
        setText(login, R.id.et_phone, "13900000000");
        // Asking for an SMS code first opens the image captcha screen.
        click(login, R.id.tv_code);
        Intent captchaIntent = awaitStarted(PictureCodeActivityDialog.class);
        PictureCodeActivityDialog captcha = Robolectric.buildActivity(PictureCodeActivityDialog.class, captchaIntent)
                .setup().get();
        // The captcha is issued by the server asynchronously, so the test waits before reading its
        // code.
        idleUntil(() -> server.lastCaptchaCode() != null);
        setText(captcha, R.id.et_code, server.lastCaptchaCode());
        click(captcha, R.id.tv_ensure);
        // The captcha screen closes only after the server accepts the code.
        idleUntil(captcha::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(captcha).getResultCode());
        shadowOf(login).receiveResult(captchaIntent, Activity.RESULT_OK, null);
        // Handing RESULT_OK back starts the countdown at 120 seconds on the code button.
        assertEquals("120s", text(login, R.id.tv_code));

        // smsCodeFor returns the code the server sent to this number.
        setText(login, R.id.et_code, server.smsCodeFor("13900000000"));
        click(login, R.id.btn_login);
        awaitStarted(MainYnActivity.class);
        // User id 2001, not 1001, shows the SMS login picked this number's own account.
        assertEquals("2001", PreferencesWrapper.getUserId());
    }

    @Test
    public void registerChooseRoleCompleteProfileAndSeeTheAudit() {
        click(openLogin(), R.id.tv_register);
        RegisterActivity register = open(RegisterActivity.class);
        assertEquals("注册", text(register, R.id.tv_title));
        setText(register, R.id.et_phone, "13700000009");
        click(register, R.id.tv_code);
        // Unlike SMS login, registration sends the code directly with no captcha step.
        awaitToast("验证码已发送");
        assertEquals("120s", text(register, R.id.tv_code));
        setText(register, R.id.et_code, server.smsCodeFor("13700000009"));
        // "abc123" is six characters, exactly the minimum length.
        setText(register, R.id.et_pwd, "abc123");
        click(register, R.id.btn_register);
        CareerChooseActivity career = open(CareerChooseActivity.class);
        // Registering already stores a session before the role is chosen.
        assertTrue(PreferencesWrapper.isLogin());
        click(career, R.id.iv_doctor);
        CompleteInfoActivity info = open(CompleteInfoActivity.class);
        // The contact phone starts as the registered number.
        assertEquals("13700000009", text(info, R.id.tv_phone_doctor));
        // Each row opens a text prompt that answerGetText fills and confirms.
        click(info, R.id.rl_name);
        answerGetText(info, "孙丽");
        click(info, R.id.ll_hospital);
        answerGetText(info, "市第一人民医院");
        click(info, R.id.ll_dept_doctor);
        answerGetText(info, "急诊科");
        click(info, R.id.ll_profession_doctor);
        answerGetText(info, "主治医师");
        click(info, R.id.ll_phone_doctor);
        // A contact phone different from the login number, so the end of the test can show the
        // server kept the edited value.
        answerGetText(info, "13700000019");
        assertEquals("孙丽", text(info, R.id.tv_name));
        click(info, R.id.btn_commit);
        PersonAuditActivity audit = open(PersonAuditActivity.class);
        assertEquals("您的认证资料已提交成功，请耐心等待审核。", text(audit, R.id.tv_prompt));
        assertEquals("修改资料", text(audit, R.id.tv_back));
        assertEquals(View.VISIBLE, audit.findViewById(R.id.btn_call).getVisibility());
        // The edit button on the audit screen leads back to the role choice.
        click(audit, R.id.tv_back);
        awaitStarted(CareerChooseActivity.class);

        // the server holds the profile under review
        PersonInfoActivity person = openProfile();
        // The audit status arrives from the server after the screen opens, so the test waits for
        // it.
        idleUntil(() -> "认证中".equals(text(person, R.id.tv_audit_status)));
        assertEquals("孙丽", text(person, R.id.tv_name));
        assertEquals("13700000019", text(person, R.id.tv_phone_doctor));
    }

    @Test
    public void profileShowsTheAuditAndEditsFields() {
        // This account's audit has passed, unlike the freshly registered one above.
        login("13800000001", "123456");
        PersonInfoActivity person = openProfile();
        assertEquals("李娜", text(person, R.id.tv_name));
        idleUntil(() -> "认证通过".equals(text(person, R.id.tv_audit_status)));
        // The four fields are joined into one string so a single assert checks them all and their
        // order.
        assertEquals("市第一人民医院|急诊科|主治医师|13800000001", String.join("|", text(person, R.id.tv_hospital),
                text(person, R.id.tv_dept_doctor), text(person, R.id.tv_profession_doctor), text(person, R.id.tv_phone_doctor)));
        click(person, R.id.ll_audit_status);
        PersonAuditActivity audit = open(PersonAuditActivity.class);
        assertEquals("更新资料，重新提交审核", text(audit, R.id.tv_back));
        // The call button is hidden for a passed audit.
        assertEquals(View.GONE, audit.findViewById(R.id.btn_call).getVisibility());

        OldPersonInfoActivity old = Robolectric.buildActivity(OldPersonInfoActivity.class).setup().get();
        assertEquals("个人资料", text(old, R.id.tv_title));
        assertEquals("李娜", text(old, R.id.tv_name));
        assertEquals("市第一人民医院", text(old, R.id.tv_hospital));
        click(old, R.id.ll_dept);
        answerGetText(old, "心内科");
        // Each edit is sent to the server and written into the stored user bean when the reply
        // arrives, so the test waits on the stored value.
        idleUntil(() -> "心内科".equals(PreferencesWrapper.getUserbeanMine().getRoom_name()));
        click(old, R.id.ll_name);
        answerGetText(old, "李娜娜");
        idleUntil(() -> "李娜娜".equals(PreferencesWrapper.getUserName()));

        PersonInfoActivity again = openProfile();
        assertEquals("李娜娜", text(again, R.id.tv_name));
        // the login screen still offers the login account, not the changed name, and logs in with the saved session
        assertEquals("13800000001", text(openLogin(), R.id.et_name));
        // The saved session logs in again from the login screen without any input.
        awaitStarted(MainYnActivity.class);
    }

    @Test
    public void settings() throws Exception {
        login("13900000001", "123456");
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 2048 bytes of cache, which the settings screen shows as "2KB".
            out.write(new byte[2048]);
        }
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("当前版本号：V1.0.0", text(setting, R.id.tv_version1));
        assertEquals("2KB", text(setting, R.id.tv_cache_size));
        click(setting, R.id.ll_cache);
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        // Clearing the cache brings the shown size to "0B".
        assertEquals("0B", text(setting, R.id.tv_cache_size));

        click(setting, R.id.rl_privacy);
        awaitStarted(CMCHASimpleWebViewActivity.class);

        // change the password, log out, log in with the new one
        click(setting, R.id.rl_modify_pwd);
        ModifyPwdDialogActivity pwd = open(ModifyPwdDialogActivity.class);
        setText(pwd, R.id.et_pwd_old, "123456");
        setText(pwd, R.id.et_pwd_new, "654321");
        setText(pwd, R.id.et_pwd_new_again, "654321");
        click(pwd, R.id.btn_ensure);
        awaitToast("密码修改成功");
        assertTrue(pwd.isFinishing());

        click(setting, R.id.tv_logout);
        // Logging out asks for confirmation, and the positive button confirms it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(setting::isFinishing);
        assertFalse(PreferencesWrapper.isLogin());
        LoginActivity login = open(LoginActivity.class);
        assertEquals("13900000001", text(login, R.id.et_name));
        // Only the new password is accepted, showing the change reached the server.
        loginByPwd(login, "13900000001", "654321", MainYnActivity.class);

        // a language change logs out as well
        SettingActivity setting2 = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("中文", text(setting2, R.id.tv_language));
        click(setting2, R.id.rl_language);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Choosing the list item at index 1 stores language "2", and the app logs out and returns
        // to login.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        idleUntil(setting2::isFinishing);
        assertEquals("2", PreferencesWrapper.getLanguage());
        assertFalse(PreferencesWrapper.isLogin());
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void doctorModeClosesTheCaseList() {
        login("13800000000", "123456");
        MainYnActivity main = Robolectric.buildActivity(MainYnActivity.class).setup().get();
        SwitchModeActivity mode = Robolectric.buildActivity(SwitchModeActivity.class).setup().get();
        String before = PreferencesWrapper.getModeOfDoctor();
        // Picks the mode row opposite the current one, so the stored mode must change whichever
        // mode the test starts in.
        click(mode, "DOCTOR_MODE_EXPERT".equals(before) ? R.id.ll_mode0 : R.id.ll_mode1);
        assertFalse(before.equals(PreferencesWrapper.getModeOfDoctor()));
        click(mode, R.id.tv_back);
        assertTrue(mode.isFinishing());
        // Leaving the mode screen also closes the case list opened before it.
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackFromTheLoginScreen() {
        login("13800000000");
        LoginActivity login = openLogin();
        click(login, R.id.tv_suggestion);
        SuggestionCommitActivity suggestion = open(SuggestionCommitActivity.class);
        setText(suggestion, R.id.et_content, "希望增加夜间模式");
        click(suggestion, R.id.tv_commit);
        awaitToast("提交成功");
        assertTrue(suggestion.isFinishing());
        String sent = server.lastFeedback();
        // The sent body carries the feedback text together with the phone and name taken from the
        // session.
        assertTrue(sent, sent.contains("\"content\":\"希望增加夜间模式\"") && sent.contains("\"mobile\":\"13800000000\"")
                && sent.contains("\"name\":\"张伟\""));

        // no reply from a server keeps the screen open
        PreferencesWrapper.setHttpBaseUrl("http://127.0.0.1:1/");
        click(openLogin(), R.id.tv_suggestion);
        SuggestionCommitActivity offline = open(SuggestionCommitActivity.class);
        setText(offline, R.id.et_content, "再试一次");
        click(offline, R.id.tv_commit);
        // The earlier success toast is still the latest, so this waits until another toast
        // replaces it.
        idleUntil(() -> !"提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(offline.isFinishing());
    }

    @Test
    public void collectionsListTheUsersMeetings() {
        login("13800000000", "123456");
        click(openMine(), R.id.rl_collected);
        CollectedActivity collected = open(CollectedActivity.class);
        RecyclerView rv = collected.findViewById(R.id.rv_live);
        // Waits, letting time advance, until the adapter holds the user's two collected meetings.
        idleUntilAdvancing(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("我的收藏", text(collected, R.id.tv_title));
        // a collected meeting opens its page
        recyclerRow(rv, 0).performClick();
        // A row opens the news-and-live page typed as a meeting.
        assertEquals("MEETING", awaitStarted(NewsAndLiveWebViewActivity.class)
                .getStringExtra(SimpleWebViewActivity.KEY_NEWS_OR_MEETING_TYPE));
    }

    @Test
    public void plateEnteredOnTheScanScreen() {
        LoginActivity login = openLogin();
        click(login, R.id.ll_bind);
        Intent started = awaitStarted(QRCodeScanActivity.class);
        Activity scan = Robolectric.buildActivity(QRCodeScanActivity.class, started).setup().get();
        // The top-right action switches to typing the plate by hand instead of scanning.
        click(scan, R.id.tv_top_right);
        answerGetText(scan, "京A12345");
        assertTrue(scan.isFinishing());
        // The scan screen's result intent is passed back, and the login screen shows the plate in
        // a toast.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals("京A12345", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weChatCallbackOpensTheAppOrShowsItsMessage() {
        WXEntryActivity wx = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // A message with no content opens the app's launcher screen.
        wx.onGetMessageFromWXReq(new WXMediaMessage());
        // the app's launcher entry that the package manager gives first
        awaitStarted(App.getInstance().getPackageManager().getLaunchIntentForPackage(App.getInstance().getPackageName())
                .getComponent().getClassName());
        WXMediaMessage msg = new WXMediaMessage();
        WXAppExtendObject ext = new WXAppExtendObject();
        // The message's extInfo is what the app shows as a toast.
        ext.extInfo = "会诊邀请";
        msg.mediaObject = ext;
        wx.onShowMessageFromWXReq(msg);
        assertEquals("会诊邀请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginFromAnotherDeviceForcesLogout() throws Exception {
        login("13600000000", "123456");
        MainYnActivity main = Robolectric.buildActivity(MainYnActivity.class).setup().get();
        // the same account logs in on another device: this session's token is superseded
        HttpURLConnection other = (HttpURLConnection)
                new URL(server.baseUrl() + "api/v1/normal/common/login_password").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write("login_account=13600000000&password=123456".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, other.getResponseCode());
        other.getInputStream().close();

        // Opening the profile makes a request with the old token. The server's refusal closes
        // every open screen, clears the session and opens login.
        PersonInfoActivity person = openProfile();
        awaitToast("账号已在其他端登录，你已下线");
        assertTrue(person.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(PreferencesWrapper.isLogin());
        awaitStarted(LoginActivity.class);
    }

    @Test
    public void privacyPromptAtStartUntilAgreed() {
        // A first start shows the privacy prompt because agreement has not been stored.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Both links open the web page while the prompt stays up.
        prompt.findViewById(R.id.tv_protocol).performClick();
        awaitStarted(CMCHASimpleWebViewActivity.class);
        prompt.findViewById(R.id.tv_privacy).performClick();
        awaitStarted(CMCHASimpleWebViewActivity.class);
        prompt.findViewById(R.id.tv_ensure).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(PreferencesWrapper.isAgreePrivacy());

        // Resetting the dialog shadow lets the null check see only what the second start shows.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Clearing the agreement brings the prompt back, and cancelling it closes the login screen
        // without storing agreement.
        PreferencesWrapper.setAgreePrivacy(false);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(again.isFinishing());
        assertFalse(PreferencesWrapper.isAgreePrivacy());
    }
}
