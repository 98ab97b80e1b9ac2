/*
 * Drives the login screen, which switches between password login and SMS-code login and opens the
 * main screen when either succeeds. init restores saved values from PreferencesWrapper, may start
 * a silent login with stored credentials once the phone-state permission is granted, and shows the
 * privacy prompt until it has been accepted. Taps are routed through onViewClicked. An OK result
 * for request code 586 starts a countdown that mHandler advances once per second until the code
 * button is re-enabled. Logins go through base-class requests, and toMainActivity closes the
 * loading dialog and this screen on success.
 */
package com.ixmetra.saturn.mine;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.CMCHASimpleWebViewActivity;
import com.ixmetra.saturn.ambulance.BaseMainActivity;
import com.ixmetra.saturn.ambulance.ModifyHttpBaseUrlDialogActivity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.chest.NetworkSettingActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.PictureCodeActivityDialog;
import com.ixmetra.saturn.dialog.PrivacyPromptDialog;
import com.ixmetra.saturn.mine.entity.LastLoginInfoEntity;
import com.ixmetra.saturn.mine.entity.UserEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.AppUtils;
import com.ixmetra.saturn.util.ScreenUtils;
import com.ixmetra.saturn.util.SystemUtils;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

public class LoginActivity extends BaseLoginActivity {
    /**
     * Request code for the QR scan started from the bind row; its OK result is only shown as a
     * toast.
     */
    private static final int REQUEST_CODE_QR_CODE = 102;

    @BindView(R.id.cb_prehospital)
    CheckBox mCbPrehospital;
    @BindView(R.id.tv_login_pwd)
    View mTvLoginPwd;
    @BindView(R.id.tv_login_code)
    View mTvLoginCode;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.ll_login_pwd)
    View mLlLoginPwd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;
    @BindView(R.id.ll_login_code)
    View mLlLoginCode;
    @BindView(R.id.tv_unbind)
    View mTvUnbind;
    @BindView(R.id.ll_binded)
    View mLlBinded;
    @BindView(R.id.ll_bind)
    View mLlBind;
    @BindView(R.id.tv_ambulance_no)
    View mTvAmbulanceNo;

    /**
     * True while the code-login panel is chosen, and decides which login btn_login runs. It starts
     * false, so password login is the default until tv_login_code is tapped.
     */
    private boolean mIsLoginCode;
    /**
     * Time of the previous tap on ll_content, paired with the count of taps each within two
     * seconds of the one before; together they gate the hidden server-address screen.
     */
    private long mTimeLastClick;
    private int mNumClick;

    /**
     * Message what value for one countdown tick, also used to cancel pending ticks.
     */
    private static final int CODE_COUNTING = 42;

    /**
     * Seconds left on the code button, reset to 120 before each countdown.
     */
    private int mCount = 120;
    /**
     * Created on the activity's thread, so countdown ticks update mTvCode on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_COUNTING) {
                // Each tick decrements first. Starting from 120, the button shows 120s, 119s and
                // so on down to 0s, and is re-enabled on the tick that takes the count to -1,
                // about 121 seconds after the start.
                mCount--;
                if (mCount < 0) {
                    mTvCode.setEnabled(true);
                    mTvCode.setText("重新发送");
                    // Clears any extra queued tick so the countdown cannot continue after the
                    // button is re-enabled.
                    mHandler.removeMessages(CODE_COUNTING);
                } else {
                    counting();
                }
            }
        }
    };

    @Override protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        mEtName.setText(PreferencesWrapper.getLoginUserName());
        mEtPhone.setText(PreferencesWrapper.getPhone());
        mEtPwd.setText(PreferencesWrapper.getUserPwd());
        mCbPrehospital.setChecked(PreferencesWrapper.isPrehospital());
        // Attached after the saved state is applied, so restoring it does not write it back; later
        // toggles are persisted at once.
        mCbPrehospital.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferencesWrapper.setIsPrehospital(isChecked);
            }
        });

        // 已保存账号密码时申请读取手机状态权限，拒绝则关闭页面，同意则用保存的登录信息自动登录
        if (!TextUtils.isEmpty(mEtPhone.getText().toString().trim()) && !TextUtils.isEmpty(mEtPwd.getText().toString().trim())) {
            // Only the saved phone and password decide whether this runs. loginSilent itself uses
            // the stored user id and token, and does nothing when either is empty.
            new RxPermissions(this).request(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (!aBoolean) {
                        finish();
                    } else {
                        loginSilent();
                    }
                }
            });
        }

        // 未同意用户协议和隐私政策时每次启动都提示，不同意则退出
        if (!PreferencesWrapper.isAgreePrivacy()) {
            new PrivacyPromptDialog(this, new PrivacyPromptDialog.OnPrivacyClickListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onEnsure() {
                    PreferencesWrapper.setAgreePrivacy(true);
                }
            }).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick so it cannot update mTvCode after the activity is
        // destroyed.
        mHandler.removeMessages(CODE_COUNTING);
    }

    private void loginCheck() {
        String strname = mEtPhone.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(strname)) {
            showToast(R.string.hint_login_acount);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.hint_login_pwd);
            return;
        }
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("login_account", strname);
        paramsMap.add("strpwd", pwd);
        request(HttpApi.getUrlWithHost("api/v1/normal/paddevice/get_last_login_info"), paramsMap, LastLoginInfoEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                LastLoginInfoEntity lastLoginInfoEntity = (LastLoginInfoEntity) result;
                if (lastLoginInfoEntity.isSuccess()) {
                    if (lastLoginInfoEntity.getData() != null
                            && lastLoginInfoEntity.getData().getLast_login_info() != null
                            && !TextUtils.isEmpty(lastLoginInfoEntity.getData().getLast_login_info().getDevice_number())
                            && !lastLoginInfoEntity.getData().getLast_login_info().getDevice_number().equals(SystemUtils.getIMEI(LoginActivity.this))){
                        new AlertDialog.Builder(LoginActivity.this)
                                .setMessage(R.string.prompt_login_other_device)
                                .setPositiveButton(R.string.login_ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        loginByPwd();
                                    }
                                })
                                .setNegativeButton(R.string.login_no, null)
                                .show();
                    } else {
                        loginByPwd();
                    }
                } else {
                    showToast(lastLoginInfoEntity.getErrormsgByLanguage(LoginActivity.this));
                }
            }
        }, true, getString(R.string.logging));
    }

    private void showScreenDialog() {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setTitle("提示");

        String str = "宽度：" + ScreenUtils.GetScreenWidthPx(this) + "\n" +
                "高度：" + ScreenUtils.GetScreenHeightPx(this) + "\n" +
                "屏幕密度：" + ScreenUtils.GetScreenDesity(this);
        builder.setMessage(str);
        builder.show();
    }

    @Override
    protected String getTopTitle() {
        return "";
    }

    @Override
    protected void handleBroadcastReceiverClose() {

    }

    /**
     * Each listed id is routed to this handler, which dispatches on the tapped view's id.
     */
    @OnClick({2131296454, 2131297303, 2131298312, 2131298311, 2131297272, 2131298444, 2131298243, 2131298349,
            2131298391, 2131298376, 2131298425, R.id.tv_register})
    public void onViewClicked(View v) {
        // Read up front for the tv_code case; the other cases ignore it.
        final String phone = mEtPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.ll_content:
                // 2秒内连续点击5次打开服务器地址设置
                long time = System.currentTimeMillis();
                // The window is measured from the previous tap, not the first. Taps at 0, 1.5, 3,
                // 4.5 and 6 seconds keep the run going and open the settings on the fifth, while a
                // gap of 2 seconds or more restarts the count at 1.
                if (time < mTimeLastClick + 2000) {
                    mNumClick++;
                } else {
                    mNumClick = 1;
                }
                mTimeLastClick = time;
                if (mNumClick >= 5) {
                    // Resetting to 0 means another five quick taps are needed to open it again.
                    mNumClick = 0;
                    startActivityWrap(ModifyHttpBaseUrlDialogActivity.class);
                }
                // Runs on every tap of this area, whether or not the settings open.
                hideKeyboard(v);
                break;
            case R.id.tv_suggestion:
                startActivityWrap(SuggestionCommitActivity.class);
                break;
            case R.id.btn_login:
                // The choice depends only on which panel was last picked with tv_login_pwd or
                // tv_login_code.
                if (mIsLoginCode) {
                    loginByCode();
                } else {
                    loginByPwd();
                }
                break;
            case R.id.tv_network_setting:
                startActivityWrap(NetworkSettingActivity.class);
                break;
            case R.id.tv_register:
                startActivityWrap(RegisterActivity.class);
                break;
            case R.id.ll_bind:
                // The scan result returns to onActivityResult under REQUEST_CODE_QR_CODE.
                startActivityForResult(new Intent(this, QRCodeScanActivity.class), REQUEST_CODE_QR_CODE);
                break;
            case R.id.tv_privacy:
                String url = "https://portal.example/?c=html5&m=h5detail&id=31";
                SimpleWebView.Builder(this)
                        .setUrl(url)
                        .setShareVisible(false)
                        .startActivity(CMCHASimpleWebViewActivity.class);
                break;
            case R.id.tv_protocol:
                String url2 = "https://portal.example/?c=html5&m=h5detail&id=32";
                SimpleWebView.Builder(this)
                        .setUrl(url2)
                        .setShareVisible(false)
                        .startActivity(CMCHASimpleWebViewActivity.class);
                break;
            case R.id.tv_code:
                // A selected code button ignores taps entirely.
                if (v.isSelected()) {
                    return;
                }
                // Here only numbers shorter than 11 characters are rejected; loginByCode later
                // requires exactly 11.
                if (TextUtils.isEmpty(phone) || phone.length() < 11) {
                    showToast("请输入正确的手机号码");
                } else {
                    checkPhone(phone);
                }
                break;
            case R.id.tv_login_pwd:
                // The two toggles swap which input panel and which switch link are visible, and
                // set mIsLoginCode to match.
                mLlLoginPwd.setVisibility(View.VISIBLE);
                mTvLoginPwd.setVisibility(View.GONE);
                mLlLoginCode.setVisibility(View.GONE);
                mTvLoginCode.setVisibility(View.VISIBLE);
                mIsLoginCode = false;
                break;
            case R.id.tv_login_code:
                mLlLoginPwd.setVisibility(View.GONE);
                mTvLoginPwd.setVisibility(View.VISIBLE);
                mLlLoginCode.setVisibility(View.VISIBLE);
                mTvLoginCode.setVisibility(View.GONE);
                mIsLoginCode = true;
                break;
            default:
                break;
        }
    }

    private void checkPhone(String content) {
        // Opens the picture-code dialog for the entered phone number; it is started for a result,
        // which arrives in onActivityResult.
        PictureCodeActivityDialog.startActivityForResult(this, content, "2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that are not OK are ignored for every request code, so data is read only after
        // an OK result.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_QR_CODE) {
            // The scanned text is shown in a toast and not used further.
            showToast(data.getStringExtra("SCAN_RESULT"));
        } else if (requestCode == 586) {
            // 图形验证码通过后开始倒计时
            mCount = 120;
            counting();
        }
    }

    /**
     * Takes the account from mEtName, not the phone field. It requires both the account and the
     * password before showing the loading dialog and calling the base-class login.
     */
    private void loginByPwd() {
        String account = mEtName.getText().toString().trim();
        String pwd = mEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            showToast(R.string.hint_phone);
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast(R.string.hint_login_pwd);
            return;
        }

        showLoadingDialog(getString(R.string.logging));
        login(account, pwd, new RequestCallbackSimply(){
            @Override
            public void onSuccess(Object result) {
                toMainActivity();
            }

            // On failure the loading dialog is closed before the default failure handling runs; on
            // success toMainActivity closes it.
            @Override
            public boolean onFailure(int errno, String errmsg) {
                hideLoadingDialog();
                return super.onFailure(errno, errmsg);
            }
        });
    }

    /**
     * Checks locally that the phone is exactly 11 characters and the code is not empty. It then
     * sends both, with device and app details and the saved prehospital flag, to the code-login
     * endpoint.
     */
    private void loginByCode() {
        String phone = mEtPhone.getText().toString().trim();
        String code = mEtCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast(R.string.hint_phone);
            return;
        }
        if (phone.length() != 11) {
            showToast("手机号码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("mobile", phone);
        paramsMap.add("code", code);
        paramsMap.add("device_number",  SystemUtils.getIMEI(this));
        paramsMap.add("appversion",  AppUtils.getVersionName(this));
        paramsMap.add("system_version",  SystemUtils.getSystemVersion());
        paramsMap.add("mobile_type",  SystemUtils.getSystemModel());
        paramsMap.add("register_channel", "android-saturn");
        paramsMap.add("is_prehospital", PreferencesWrapper.isPrehospitalStr());
        request(HttpApi.getUrlWithHost("api/v1/normal/common/login_code"), paramsMap, UserEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                UserEntity entity = (UserEntity) result;
                // On success the returned user data is saved before leaving this screen. Otherwise
                // the server's message is shown and the user stays here.
                if (entity.isSuccess()) {
                    loginSuccessSave(entity.getData());
                    toMainActivity();
                } else {
                    showToast(entity.getErrormsg());
                }
            }
        }, true);
    }

    /**
     * Success path for password, code and silent login. Finishing this activity after opening the
     * main screen keeps the login screen out of the back stack.
     */
    private void toMainActivity() {
        hideLoadingDialog();
        BaseMainActivity.startActivity(this);
        finish();
    }

    /**
     * Signs in with the stored user id and token instead of the typed password, and returns
     * without any request if either is missing.
     */
    private void loginSilent() {
        String userId = PreferencesWrapper.getUserId();
        String pwd = PreferencesWrapper.getToken();
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(pwd)) {
            showToastLong(getString(R.string.logging));
            loginSlient(userId, pwd, new RequestCallbackSimply() {
                @Override
                public void onSuccess(Object result) {
                    toMainActivity();
                }

                @Override
                public boolean onFailure(int errno, String errmsg) {
                    // Clearing the saved password on screen and in preferences means init will not
                    // try auto-login on the next launch, since that check needs a saved password.
                    mEtPwd.setText("");
                    PreferencesWrapper.setUserPwd("");
                    hideLoadingDialog();
                    return super.onFailure(errno, errmsg);
                }
            });
        }
    }

    private void counting() {
        // Shows the remaining seconds and disables the button, then queues the next tick one
        // second later. The handler decides whether to call this again.
        mTvCode.setText(mCount + "s");
        mTvCode.setEnabled(false);
        mHandler.sendEmptyMessageDelayed(CODE_COUNTING, 1000);
    }

    //隐藏键盘
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Returns quietly when the input method service is unavailable.
        if (imm == null) {
            return;
        }
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
