/*
 * Reads the three password fields, rejects bad input locally with a toast before any request, and
 * posts the change only when every check passes. The new password is saved locally only after the
 * server confirms the change.
 */
package com.ixmetra.saturn.ambulance;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;

/**
 * Dialog-style screen that changes the login password: POST api/v1/right/user/modify_pwd
 * {old_pwd, new_pwd} (user_id and token are added by the request). On success the stored password
 * of the login screen is replaced.
 */
public class ModifyPwdDialogActivity extends BaseActivity {

    private EditText mEtPwdOld;
    private EditText mEtPwdNew;
    private EditText mEtPwdNewAgain;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_pwd_dialog;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void init() {
        mEtPwdOld = (EditText) findViewById(R.id.et_pwd_old);
        mEtPwdNew = (EditText) findViewById(R.id.et_pwd_new);
        mEtPwdNewAgain = (EditText) findViewById(R.id.et_pwd_new_again);
        findViewById(R.id.btn_ensure).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                modifyPwd();
                break;
        }
    }

    private void modifyPwd() {
        // The checks run in order and stop at the first failure, so at most one toast appears per
        // tap.
        String pwdOld = getEditTextStr(mEtPwdOld);
        // Declared final because the success callback stores it after the request returns.
        final String pwdNew = getEditTextStr(mEtPwdNew);
        if (TextUtils.isEmpty(pwdOld)) {
            showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(pwdNew)) {
            showToast("请输入新密码");
            return;
        }
        // Length is counted in chars: "12345" (5) is refused and "123456" (6) passes.
        if (pwdNew.length() < 6) {
            showToast("密码不能少于6位");
            return;
        }
        // The repeat must equal the new password exactly; "abcdef" against "abcdeF" is refused.
        if (!pwdNew.equals(getEditTextStr(mEtPwdNewAgain))) {
            showToast("两次输入的新密码不一致");
            return;
        }
        RequestParamsMap params = new RequestParamsMap();
        params.add("old_pwd", pwdOld);
        params.add("new_pwd", pwdNew);
        request(HttpApi.getUrlWithHost("api/v1/right/user/modify_pwd"), params, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {
                BaseEntity entity = (BaseEntity) object;
                if (entity.isSuccess()) {
                    // Runs only on a success response, so a failed change leaves the saved login
                    // password unchanged.
                    PreferencesWrapper.setUserPwd(pwdNew);
                    showToast("密码修改成功");
                    finish();
                } else {
                    // On failure the screen stays open with the inputs kept, so the user can
                    // correct them and retry.
                    showToast(entity.getErrormsgByLanguage(ModifyPwdDialogActivity.this));
                }
            }
        }, true);
    }
}
