/*
 * Lets the user pick a role, doctor or medical practitioner, and opens CompleteInfoActivity with
 * that choice. A boolean extra in the starting intent decides whether the user bean saved by the
 * last login is handed on. An event bus message can close this screen from elsewhere.
 */
package com.ixmetra.saturn.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventCareerChooseActivity;
import com.ixmetra.saturn.mine.entity.UserBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CareerChooseActivity extends BaseLoginActivity {

    /**
     * Intent extra key that init reads back. A missing extra counts as not coming from
     * registration.
     */
    private static final String KEY_PARAM_FROM_REGISTER = "PARAM_FROM_REGISTER";
    private boolean mFromRegister;
    private UserBean mUserBean;

    public static void startActivityFromRegister(Context context, boolean isFromRegister) {
        Intent intent = new Intent(context, CareerChooseActivity.class);
        intent.putExtra(KEY_PARAM_FROM_REGISTER, isFromRegister);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        mFromRegister = getIntent().getBooleanExtra(KEY_PARAM_FROM_REGISTER, false);
        // Loaded once when the screen starts. It is passed on only when the screen was not opened
        // from registration.
        mUserBean = PreferencesWrapper.getUserbeanMine();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventCareerChooseActivity event) {
        if (event.getKeyEvent() == "CLOSE") {
            finish();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_career_choose;
    }

    @Override
    protected String getTopTitle() {
        return "选择身份";
    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @OnClick({R.id.iv_doctor, R.id.iv_medical_practitioner})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_doctor:
                // The boolean tells CompleteInfoActivity which role was chosen. A new registration
                // passes null, so no stored user data goes along.
                CompleteInfoActivity.startActivity(this, true, mFromRegister ? null : mUserBean);
                break;
            case R.id.iv_medical_practitioner:
                CompleteInfoActivity.startActivity(this, false, mFromRegister ? null : mUserBean);
                break;
        }
    }


}
