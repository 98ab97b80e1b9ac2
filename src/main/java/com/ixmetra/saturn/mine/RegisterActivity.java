/*
 * Registration screen where the user asks for an SMS code and then submits phone, code and
 * password. A successful code request starts a 120-second countdown driven by mHandler messages,
 * and the code button stays disabled while it runs. After a successful registration the screen
 * asks for READ_PHONE_STATE. If that is granted, it logs in with the same phone and password
 * through login, posts a CLOSE event for the login screen, opens CareerChooseActivity and
 * finishes. If it is refused, the screen only finishes. A third button opens a help page about the
 * verification code.
 */
package com.ixmetra.saturn.mine;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.CMCHASimpleWebViewActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.eventbus.EventLoginActivity;
import com.ixmetra.saturn.mine.entity.RegisterEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册
 */
public class RegisterActivity extends BaseLoginActivity {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.tv_code)
    TextView mTvCode;

    @Override
    protected void init() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }

    @Override
    protected String getTopTitle() {
        return "注册";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown message so the handler no longer updates mTvCode after the
        // screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick({R.id.tv_code, R.id.btn_register, R.id.tv_prompt_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                // The countdown itself disables the button instead of selecting it, so a disabled
                // button receives no clicks while it counts.
                if (view.isSelected()) {
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.hint_phone);
                    return;
                }
                // This path only rejects lengths below 11, so a 12-character entry still requests
                // a code; the register path below requires exactly 11.
                if (phone.length() < 11) {
                    showToast("手机号码格式不正确");
                    return;
                }
                RequestParamsMap map = new RequestParamsMap();
                map.add("mobile", phone);
                map.add("type", "1");//短信类型:1 注册
                request(HttpApi.getUrlWithHost("api/v1/normal/user/get_validation_code"), map,
                        BaseEntity.class, new RequestCallbackSimply() {
                            @Override
                            public void onSuccess(Object object) {
                                BaseEntity entity = (BaseEntity) object;
                                // Each success resets the count to 120, and counting shows "120s"
                                // at once. The server's message is shown as a toast whether or not
                                // the request succeeded.
                                if (entity.isSuccess()) {
                                    mCount = 120;
                                    counting();
                                }
                                showToast(entity.getErrormsgByLanguage(RegisterActivity.this));
                            }
                        }, true);
                break;
            case R.id.btn_register:
                phone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString().trim();
                String pwd = mEtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast(R.string.hint_phone);
                    return;
                }
                // Registration needs exactly 11 characters after trimming.
                if (phone.length() != 11) {
                    showToast("手机号码格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast("请设置密码");
                    return;
                }
                // The length is checked after trimming, so " 12345 " becomes "12345" (5
                // characters) and is rejected.
                if (pwd.length() < 6) {
                    showToast("密码不能少于6位");
                    return;
                }
                RequestParamsMap mapGet = new RequestParamsMap();
                mapGet.add("mobile", phone);
                mapGet.add("pwd", pwd);
                mapGet.add("verify_code", code);
                mapGet.add("register_channel", "android-saturn");
                request(HttpApi.getUrlWithHost("api/v1/normal/user/register"), mapGet,
                        RegisterEntity.class, new RequestCallbackSimply() {
                            @Override
                            public void onSuccess(Object object) {
                                RegisterEntity entity = (RegisterEntity) object;
                                // The toast comes before the success check, so a failure reason
                                // from the server is shown as well.
                                showToast(entity.getErrormsgByLanguage(RegisterActivity.this));
                                if (entity.isSuccess()) {
                                    RegisterEntity.DataBean data = entity.getData();
                                    data.getUser_id();
                                    data.getToken();
                                    RxPermissions rxPermissions = new RxPermissions(RegisterActivity.this);
                                    rxPermissions.request(Manifest.permission.READ_PHONE_STATE)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    if (aBoolean) {
                                                        // Reads the fields again at this point rather than
                                                        // reusing the earlier phone and pwd locals, trimming
                                                        // them the same way.
                                                        login(mEtPhone.getText().toString().trim(),
                                                                mEtPwd.getText().toString().trim(),
                                                                new RequestCallbackSimply() {
                                                                    @Override
                                                                    public void onSuccess(Object object) {
                                                                        // Posts CLOSE so the subscriber for
                                                                        // EventLoginActivity can close itself before the
                                                                        // career choice screen opens.
                                                                        EventBus.getDefault().post(new EventLoginActivity("CLOSE"));
                                                                        CareerChooseActivity.startActivityFromRegister(RegisterActivity.this, true);
                                                                        finish();
                                                                    }
                                                                });

                                                    } else {
                                                        // When the permission is refused, no login is
                                                        // attempted and the screen just closes.
                                                        finish();
                                                    }
                                                }
                                            });
                                }
                            }
                        }, true);
                break;
            case R.id.tv_prompt_code:
                // The help URL gets a language suffix built from the user's language setting.
                SimpleWebView.Builder(this).setUrl(HttpApi.getUrlWithHost("api/v1/normal/common/verify_code_help") +
                        LanguageUtil.getLangUserSetOnUrlEnd(this))
                        .startActivity(CMCHASimpleWebViewActivity.class);
                break;
        }
    }

    /**
     * The what value that tags countdown messages, so handleMessage can tell them apart.
     */
    private static final int CODE_COUNTING = 42;
    /**
     * Seconds left on the code button. It is decremented once per handled message.
     */
    private int mCount = 120;

    /**
     * A no-argument Handler uses the looper of the thread creating it. As a field initialiser it
     * is built while the activity is constructed, so handleMessage runs on that thread and can
     * update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Trace from 120: counting shows "120s", and each message a second later lowers the
            // count and shows 119 down to "0s". The next message takes it to -1, which re-enables
            // the button with the resend text, so the button stays disabled for about 121 seconds.
            if (msg.what == CODE_COUNTING) {
                mCount--;
                if (mCount < 0) {
                    mTvCode.setEnabled(true);
                    mTvCode.setText("重新发送");
                    mHandler.removeMessages(CODE_COUNTING);
                } else {
                    counting();
                }
            }
        }
    };

    /**
     * Disables the button, shows the remaining seconds and schedules one message a second ahead.
     * Each handled message calls this again, so only one countdown message is pending at a time.
     */
    private void counting() {
        mTvCode.setEnabled(false);
        mTvCode.setText(mCount + "s");
        mHandler.sendEmptyMessageDelayed(CODE_COUNTING, 1000);
    }
}
