/*
 * Drives the login, SMS-login, register, server-address, password-change and audit screens under
 * Robolectric, and checks that each bad input or server refusal ends in a toast. None of these
 * steps may start another screen or store a session. Most checks go through the refused helper,
 * and every test leans on helpers inherited from AccountTestBase (openLogin, setText, click,
 * awaitToast, login). Stored state is read back through PreferencesWrapper, so a refusal is proven
 * both on screen and in what the session holds.
 */
package com.ixmetra.saturn.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.MainYnActivity;
import com.ixmetra.saturn.ambulance.ModifyHttpBaseUrlDialogActivity;
import com.ixmetra.saturn.ambulance.ModifyPwdDialogActivity;
import com.ixmetra.saturn.chest.NetworkSettingActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.PictureCodeActivityDialog;
import com.ixmetra.saturn.mine.entity.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: the input checks, the server's refusals, what a login stores. */
public class AccountChecksTest extends AccountTestBase {

    /** Clicks and expects this toast, with no screen started and no session stored. */
    private static void refused(Activity a, int id, String toast) {
        // Clearing the toast shadow first means awaitToast can only be satisfied by the toast this
        // click produces, not one left from an earlier step.
        ShadowToast.reset();
        // Forgetting earlier starts before the click lets the nextAny check below see only what
        // this click started.
        forgetStarted();
        click(a, id);
        awaitToast(toast);
        assertNull(nextAny());
        // A refusal must leave no session behind, whether the check ran locally or at the server.
        assertFalse(PreferencesWrapper.isLogin());
    }

    @Test
    public void passwordLoginChecks() {
        LoginActivity login = openLogin();
        // With both fields empty the phone is checked before the password, so the first refusal
        // names the phone.
        refused(login, R.id.btn_login, "请输入手机号码");
        setText(login, R.id.et_name, "13800000000");
        refused(login, R.id.btn_login, "请输入密码");
        // A well-formed number and password for an account the server does not know, so this
        // refusal comes from the server rather than from the local checks.
        setText(login, R.id.et_name, "13811111111");
        setText(login, R.id.et_pwd, "123456");
        refused(login, R.id.btn_login, "账号不存在");
    }

    @Test
    public void smsLoginChecks() {
        LoginActivity login = openLogin();
        // Switches the form to SMS login, which uses et_phone and et_code instead of the name and
        // password fields.
        click(login, R.id.tv_login_code);
        // Ten digits, one short of a mobile number. The code request and the login refuse it with
        // different messages.
        setText(login, R.id.et_phone, "1380000000");
        refused(login, R.id.tv_code, "请输入正确的手机号码");
        refused(login, R.id.btn_login, "手机号码格式不正确");
        setText(login, R.id.et_phone, "");
        refused(login, R.id.btn_login, "请输入手机号码");
        setText(login, R.id.et_phone, "13800000000");
        refused(login, R.id.btn_login, "请输入验证码");

        // a wrong image code closes the captcha screen without starting the countdown
        click(login, R.id.tv_code);
        // The started intent is kept so the captcha screen can be built from it and its result
        // handed back to the login screen.
        Intent captchaIntent = awaitStarted(PictureCodeActivityDialog.class);
        PictureCodeActivityDialog captcha = Robolectric.buildActivity(PictureCodeActivityDialog.class, captchaIntent)
                .setup().get();
        // An empty image code is refused before anything is checked at the server.
        refused(captcha, R.id.tv_ensure, "请输入图形验证码");
        // Waits until the server has issued a captcha, so "wrong" is compared against a real code.
        idleUntil(() -> server.lastCaptchaCode() != null);
        setText(captcha, R.id.et_code, "wrong");
        click(captcha, R.id.tv_ensure);
        awaitToast("图形验证码错误");
        assertTrue(captcha.isFinishing());
        // Robolectric does not deliver the result by itself, so the captcha's result code is
        // passed to the login screen by hand.
        shadowOf(login).receiveResult(captchaIntent, shadowOf(captcha).getResultCode(), null);
        // The button keeps its label instead of switching to the countdown shown after a good
        // code.
        assertEquals("获取验证码", text(login, R.id.tv_code));

        setText(login, R.id.et_code, "000000");
        // A typed code is refused while no code request has succeeded for this number.
        refused(login, R.id.btn_login, "请先获取验证码");
    }

    @Test
    public void registerChecks() {
        click(openLogin(), R.id.tv_register);
        RegisterActivity register = open(RegisterActivity.class);
        refused(register, R.id.tv_code, "请输入手机号码");
        setText(register, R.id.et_phone, "1370000000");
        refused(register, R.id.tv_code, "手机号码格式不正确");
        refused(register, R.id.btn_register, "手机号码格式不正确");
        setText(register, R.id.et_phone, "13800000000");
        // This number is already an account at the server, so the code request is refused and the
        // countdown never starts.
        refused(register, R.id.tv_code, "该手机号已注册");
        assertEquals("获取验证码", text(register, R.id.tv_code));

        setText(register, R.id.et_phone, "13700000001");
        refused(register, R.id.btn_register, "请输入验证码");
        setText(register, R.id.et_code, "123456");
        refused(register, R.id.btn_register, "请设置密码");
        // Five characters, one under the six-character minimum.
        setText(register, R.id.et_pwd, "12345");
        refused(register, R.id.btn_register, "密码不能少于6位");
        setText(register, R.id.et_pwd, "123456");
        // Every field now passes the local checks; only the missing code request blocks
        // registration.
        refused(register, R.id.btn_register, "请先获取验证码");
        assertFalse(register.isFinishing());
    }

    @Test
    public void serverAddressRefusesEmptyValues() {
        // The saved base URL is kept so the end of the test can show that neither refused save
        // changed it.
        String before = PreferencesWrapper.getHttpBaseUrl();
        ModifyHttpBaseUrlDialogActivity url = Robolectric.buildActivity(ModifyHttpBaseUrlDialogActivity.class).setup().get();
        // A single space is refused like an empty field.
        setText(url, R.id.et_url, " ");
        refused(url, R.id.btn_ensure, "请输入服务器地址");
        assertFalse(url.isFinishing());

        NetworkSettingActivity net = Robolectric.buildActivity(NetworkSettingActivity.class).setup().get();
        // The network screen opens with these default IP and port values.
        assertEquals("127.0.0.1", text(net, R.id.et_ip));
        assertEquals("8090", text(net, R.id.et_port));
        setText(net, R.id.et_ip, "");
        refused(net, R.id.btn_save, "请输入IP地址");
        setText(net, R.id.et_ip, "127.0.0.1");
        setText(net, R.id.et_port, "");
        refused(net, R.id.btn_save, "请输入端口号");
        assertFalse(net.isFinishing());
        assertEquals(before, PreferencesWrapper.getHttpBaseUrl());
    }

    @Test
    public void passwordChangeChecks() {
        login("13800000001", "123456");
        ModifyPwdDialogActivity pwd = Robolectric.buildActivity(ModifyPwdDialogActivity.class).setup().get();
        // The local checks below are read from the latest toast right after each click, so they
        // must be shown at once. The server's answer at the end is awaited instead.
        ShadowToast.reset();
        click(pwd, R.id.btn_ensure);
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        setText(pwd, R.id.et_pwd_old, "000000");
        click(pwd, R.id.btn_ensure);
        assertEquals("请输入新密码", ShadowToast.getTextOfLatestToast());
        setText(pwd, R.id.et_pwd_new, "12345");
        click(pwd, R.id.btn_ensure);
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        // A seven-digit new password that passes the length rule, with a repeat that differs.
        setText(pwd, R.id.et_pwd_new, "1234567");
        setText(pwd, R.id.et_pwd_new_again, "7654321");
        click(pwd, R.id.btn_ensure);
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        setText(pwd, R.id.et_pwd_new_again, "1234567");
        click(pwd, R.id.btn_ensure);
        // The old password "000000" is wrong at the server, so the dialog stays open.
        awaitToast("原密码错误");
        assertFalse(pwd.isFinishing());
        // The stored password is not replaced when the server refuses.
        assertEquals("123456", PreferencesWrapper.getUserPwd());
        // the password is unchanged at the server
        loginByPwd(openLogin(), "13800000001", "123456", MainYnActivity.class);
    }

    @Test
    public void loginStoresTheSessionUnderTheNamesItIsReadBy() {
        login("13800000000", "123456");
        assertEquals("doc1001", PreferencesWrapper.getImIdMine());
        assertEquals("张伟", PreferencesWrapper.getUserName());
        assertEquals("13800000000", PreferencesWrapper.getLoginUserName());
        assertEquals("13800000000", PreferencesWrapper.getPhone());
        assertEquals("123456", PreferencesWrapper.getUserPwd());
        // Only emptiness is checked, because the token's value comes from the server.
        assertFalse(PreferencesWrapper.getToken().isEmpty());
        assertEquals("张伟", PreferencesWrapper.getUserbeanMine().getName());

        // logging out ends the session, but the login screen still offers the account
        PreferencesWrapper.logoutSave();
        assertEquals("", PreferencesWrapper.getUserName());
        assertEquals("13800000000", text(openLogin(), R.id.et_name));
    }

    @Test
    public void aFailedAuditOffersToEditAndCall() {
        UserBean bean = new UserBean();
        // Audit state "2" is the failed state that this screen answers with the edit and call
        // offers.
        bean.setAudit_state("2");
        PersonAuditActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), bean);
        PersonAuditActivity audit = open(PersonAuditActivity.class);
        assertEquals("修改资料", text(audit, R.id.tv_back));
        assertEquals("您的认证未通过，请修改资料后重新提交。", text(audit, R.id.tv_prompt));
        // The call button shows here, while a passed audit hides it (see
        // profileShowsTheAuditAndEditsFields).
        assertEquals(View.VISIBLE, audit.findViewById(R.id.btn_call).getVisibility());
    }
}
