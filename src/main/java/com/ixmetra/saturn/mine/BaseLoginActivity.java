/*
 * Signs a user in through two stages: a server login, either by phone and password or by a stored
 * user id and token, and then a login to the NetEase IM service with the IM account and token the
 * server returns. Both entry points send device details and pass the parsed UserEntity to
 * loginSuccess, which starts the IM login. User and project settings are written to preferences
 * only after the IM login succeeds. The optional RequestCallback and the password are held in
 * fields that every stage reads, so a new login call replaces the callback of an earlier one that
 * is still pending.
 */
package com.ixmetra.saturn.mine;

import android.text.TextUtils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.mine.entity.ProjectInfo;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.mine.entity.UserEntity;
import com.ixmetra.saturn.network.RequestCallback;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.AppUtils;
import com.ixmetra.saturn.util.SystemUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Subclasses call login or loginSlient. When no callback is given, a completed login closes the
 * activity instead of reporting back.
 */
public abstract class BaseLoginActivity extends BaseActivity {
    /**
     * Holds the password of the current attempt so that loginSuccessSave can store it with the
     * other credentials once both logins succeed.
     */
    private String mPwd;
    /**
     * Holds the caller's callback for the current attempt. Every failure stage reports to it, and
     * when it is null a successful login calls finish() instead.
     */
    private RequestCallback mCallback;

    /**
     * Passes no callback, so a successful login ends by finishing this activity.
     */
    protected void login(String phone, String pwd) {
        login(phone, pwd, null);
    }

    protected void login(String phone, String pwd, RequestCallback callback) {
        // The callback is stored before the input is checked, so an empty phone or password only
        // shows a toast and the callback is never called.
        this.mCallback = callback;
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.hint_phone);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.hint_pwd_login);
            return;
        }

        // Kept until loginSuccessSave, which runs only after both the server login and the IM
        // login complete.
        mPwd = pwd;

        RequestParamsMap map = new RequestParamsMap();
        map.add("login_account", phone);
        map.add("password", pwd);
        map.add("device_number", SystemUtils.getIMEI(this));
        map.add("app_version", AppUtils.getVersionName(this));
        map.add("system_version", SystemUtils.getSystemVersion());
        map.add("mobile_type", SystemUtils.getSystemModel());
        map.add("channel", "android-saturn");
        // Read from preferences, so it carries whatever the last successful login saved through
        // setIsPrehospital.
        map.add("is_prehospital", PreferencesWrapper.isPrehospitalStr());

        request(HttpApi.getUrlWithHost("api/v1/normal/common/login_password"), map, UserEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                // The request names UserEntity.class, so the result is cast to it. Server-side
                // errors also arrive here, and loginSuccess separates them from a real success.
                UserEntity entity = (UserEntity) result;
                loginSuccess(entity);
            }

            @Override
            public boolean onFailure(int id, String msg) {
                // The caller hears of the failure first, and then the base handler decides the
                // return value.
                if (mCallback != null) {
                    mCallback.onFailure(id, msg);
                }
                return super.onFailure(id, msg);
            }
        });
    }

    /**
     * Logs in again with a stored account id and token. Unlike login, it does not check its
     * arguments.
     */
    protected void loginSlient(String accountId, String token, RequestCallback callback) {
        mCallback = callback;
        // No password is sent on this path, so the stored one is loaded here and loginSuccessSave
        // writes it back unchanged.
        mPwd = PreferencesWrapper.getUserPwd();

        RequestParamsMap map = new RequestParamsMap();
        map.add("user_id", accountId);
        map.add("token", token);
        map.add("device_number", SystemUtils.getIMEI(this));
        map.add("app_version", AppUtils.getVersionName(this));
        map.add("system_version", SystemUtils.getSystemVersion());
        map.add("mobile_type", SystemUtils.getSystemModel());

        map.add("channel", "android-saturn");
        map.add("is_prehospital", PreferencesWrapper.isPrehospitalStr());

        request(HttpApi.getUrlWithHost("api/v1/normal/Common/login_token"), map, UserEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                UserEntity entity = (UserEntity) result;
                loginSuccess(entity);
            }

            @Override
            public boolean onFailure(int id, String msg) {
                if (mCallback != null) {
                    mCallback.onFailure(id, msg);
                }
                return super.onFailure(id, msg);
            }
        });
    }

    private void loginSuccess(UserEntity entity, RequestCallback callback) {
        this.mCallback = callback;
        loginSuccess(entity);
    }

    /**
     * When the server reports success, the user signs in to IM (loginNim), which goes on to
     * loginNimSuccess. Otherwise the server message is shown and the callback gets id -1.
     */
    private void loginSuccess(UserEntity entity) {
        if (entity.isSuccess()) {
            UserBean bean = entity.getData();
            loginNim(bean);
        } else {
            showToast(entity.getErrormsgByLanguage(this));
            if (mCallback != null) {
                mCallback.onFailure(-1, "error");
            }
        }
    }

    /**
     * Builds the IM login from the IM account and token that the server issued. The IM result, not
     * the server result, decides whether the attempt is finally reported as a success.
     */
    private void loginNim(UserBean bean) {
        String nimAccid = bean.getIm_account();
        String nimToken = bean.getIm_token();
        LoginInfo info = new LoginInfo(nimAccid, nimToken);
        String name = bean.getName();
        com.netease.nimlib.sdk.RequestCallback callback = new com.netease.nimlib.sdk.RequestCallback<LoginInfo>() {

            @Override
            public void onSuccess(LoginInfo param) {
                loginNimSuccess(bean);
            }

            @Override
            public void onFailed(int code) {
                // Codes 302 and 404 show the wrong account or password message, and any other code
                // shows a general failure message. In both cases the raw IM code is passed to the
                // callback.
                if (code == 302 || code == 404) {
                    showToast("帐号或密码错误");
                } else {
                    showToast("登录失败");
                }

                if (mCallback != null) {
                    mCallback.onFailure(code, "error");
                }
            }

            @Override
            public void onException(Throwable exception) {
                showToast("无效输入");

                if (mCallback != null) {
                    mCallback.onFailure(exception.hashCode(), "error");
                }

            }
        };

        // The IM SDK runs the login asynchronously and answers only through the callback built
        // above.
        NIMClient.getService(AuthService.class).login(info).setCallback(callback);
    }

    private void loginNimSuccess(UserBean bean) {
        // Settings are saved before the callback runs, so a caller that reads preferences in
        // onSuccess sees the new user.
        loginSuccessSave(bean);
        if (mCallback != null) {
            mCallback.onSuccess("");
        } else {
            // With no caller callback, a finished login closes this screen.
            finish();
        }

    }

    /**
     * Protected so that subclasses can change what is saved. mPwd must already hold the password
     * of this login, either from login or from the stored value in loginSlient.
     */
    protected void loginSuccessSave(UserBean bean) {
        PreferencesWrapper.setUserBeanMine(bean);

        // Stores the logged-in flag, doctor id, IM account, token, name, mobile and password in a
        // single call.
        PreferencesWrapper.loginSave(true, bean.getDoctor_id(), bean.getIm_account(), bean.getToken(), bean.getName(), bean.getMobile(), mPwd);
        PreferencesWrapper.setLoginUserName(bean.getLogin_account());
        PreferencesWrapper.setGlasses(bean.getIs_glasses());
        PreferencesWrapper.setIsPrehospital(bean.getIs_prehospital());


        // Platform names, app names, invite limit, scene, logo flag, doctor mode and module are
        // written only when the server sent project info. Without it, none of these are touched.
        ProjectInfo projet_info = bean.getProjet_info();
        if (projet_info != null) {
            PreferencesWrapper.setPlatformName(projet_info.getTitle());
            PreferencesWrapper.setPlatformNameEn(projet_info.getTitle_english());

            PreferencesWrapper.setAppName(projet_info.getSystem_name());
            PreferencesWrapper.setAppNameEn(projet_info.getSystem_name_english());

            PreferencesWrapper.setMaxNumInviteUser(projet_info.getMax_group_num());
            PreferencesWrapper.setProjectSence(projet_info.getProject_sence());

            PreferencesWrapper.setIsShowLogo(projet_info.getIs_show_logo());

            // An is_guidance value of "1" selects expert mode. Any other value, including null,
            // selects appointment mode.
            if ("1".equals(bean.getIs_guidance())) {
                PreferencesWrapper.setModeOfDoctor("DOCTOR_MODE_EXPERT");
            } else {
                PreferencesWrapper.setModeOfDoctor("DOCTOR_MODE_APPOINTMENT");
            }

            // The module follows the two project flags: operation with dicom gives MODULE_ALL,
            // operation alone gives MODULE_SURGERY, and dicom alone gives MODULE_DICOM.
            if (projet_info.isIs_operation()) {
                if (projet_info.isIs_dicom()) {
                    PreferencesWrapper.setModule("MODULE_ALL");
                } else {
                    PreferencesWrapper.setModule("MODULE_SURGERY");
                }
            } else {
                if (projet_info.isIs_dicom()) {
                    PreferencesWrapper.setModule("MODULE_DICOM");
                } else {
                    // When neither flag is set, no module is written and a long toast asks for the
                    // consultation type to be set.
                    showToastLong("请设置类型：手术会诊和影像学会诊");
                }
            }
        }
    }

}
