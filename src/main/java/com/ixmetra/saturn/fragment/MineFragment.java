/*
 * Profile tab hosted inside an activity. It shows the cached user's name, department, title and
 * hospital, plus the app version with the name of the current doctor mode. init fills these once;
 * onResume and a REFRESH EventMineFragment redraw the profile fields through initMine from
 * PreferencesWrapper's cached UserBean. A long press on the version text opens a GetText input
 * pre-filled with the saved urlDicomTemp, and onActivityResult stores the entry and opens it in a
 * landscape web view. A long press on tv_me clears the web view cache. Logout is confirmed, sent
 * to the server, and applied locally only on a success reply.
 */
package com.ixmetra.saturn.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.SimpleWebViewLandscapeActivity;
import com.ixmetra.saturn.ambulance.RecordActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.base.GetText;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.eventbus.EventMineFragment;
import com.ixmetra.saturn.mine.CollectedActivity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.mine.PersonInfoActivity;
import com.ixmetra.saturn.mine.SettingActivity;
import com.ixmetra.saturn.mine.SwitchModeActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.mine.entity.UserEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CircleImageView;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * TAB-我
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.civ_avatar)
    CircleImageView mCivAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_profession)
    TextView mTvProfession;
    @BindView(R.id.tv_hospital)
    TextView mTvHospital;
    @BindView(R.id.tv_dept)
    TextView mTvDept;
    @BindView(R.id.tv_version1)
    TextView mTvVersion1;
    @BindView(R.id.rl_mode)
    View mRlMode;
    private boolean mShowHandleBroadcastReceiverClose;

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    /**
     * modeOfDoctorChinese starts as the appointment label and is then set by mode.
     * DOCTOR_MODE_APPOINTMENT keeps the appointment label; any other value, null included, gives
     * the expert label. Because equals is called on the constant, a null mode does not throw. The
     * mode row is hidden in both cases.
     */
    @Override
    public void init(View view) {
        mShowHandleBroadcastReceiverClose = true;
        String modeOfDoctorChinese = getString(R.string.doctor_mode_appointment);
        UserBean userbeanMine = PreferencesWrapper.getUserbeanMine();
        if (userbeanMine != null) {
            mTvName.setText(userbeanMine.getName());
        }
        // 模式
        if ("DOCTOR_MODE_APPOINTMENT".equals(PreferencesWrapper.getModeOfDoctor())) {
            mRlMode.setVisibility(View.GONE);
            modeOfDoctorChinese = getString(R.string.doctor_mode_appointment);
        } else {
            mRlMode.setVisibility(View.GONE);
            modeOfDoctorChinese = getString(R.string.doctor_mode_expert);
        }
        // Dereferences getActivity(), so the fragment must be attached to its activity when init
        // runs.
        PackageManager packageManager = getActivity().getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(mActivity.getPackageName(),
                    0);
            // For example, version 2.3.1 in expert mode shows the current-version label, then
            // 2.3.1, a space and the expert label.
            mTvVersion1.setText(getString(R.string.mine_version_current) + packageInfo.versionName + " " + modeOfDoctorChinese);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * Same profile request as in the host screen. On a success reply it deletes all stored
     * UserBean rows before showing and saving the new one. A failure reply shows the server's
     * message, localised through mActivity.
     */
    private void getUserInfo() {
        RequestParamsMap params = new RequestParamsMap();
        request(HttpApi.getUrlWithHost("api/v1/right/user/get_user_info"), params, UserEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object obj) {
                UserEntity userEntity = (UserEntity) obj;
                if (userEntity.isSuccess()) {
                    LitePal.deleteAll(UserBean.class);
                    UserBean userBean = userEntity.getData();
                    showUserBean(userBean);
                    userBean.save();
                } else {
                    showToast(userEntity.getErrormsgByLanguage(mActivity));
                }
            }

            @Override
            public boolean onFailure(int code, String message) {
                return super.onFailure(code, message);
            }
        });
    }


    /**
     * Redraws from the cache every time the tab resumes, so changes made on other screens appear
     * without a request.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMine();
    }

    /**
     * Does nothing while logged out, so the fields keep their last text.
     */
    private void initMine() {
        if (PreferencesWrapper.isLogin() ) {
            showUserBean(PreferencesWrapper.getUserbeanMine());
        }
    }

    /**
     * Only the text fields are filled here; this class loads no image into mCivAvatar, which acts
     * as a click target.
     */
    private void showUserBean(UserBean userBean) {
        if (userBean != null) {
            String driverName = userBean.getName();
            mTvName.setText(driverName);
            mTvDept.setText(userBean.getRoom_name());
            mTvProfession.setText(userBean.getProfessional());
            mTvHospital.setText(userBean.getHospital_name());
        }
    }

    /**
     * Runs on the main thread because it updates views. Only the REFRESH key triggers a redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMineFragment event) {
        if (event.getKeyEvent() == "REFRESH") {
            initMine();
        }
    }

    /**
     * ll_setting and rl_setting both open SettingActivity, so either row reaches the same screen.
     */
    @OnClick({R.id.ll_setting, R.id.ll_consultation, R.id.rl_recode, R.id.civ_avatar, R.id.tv_logout, R.id.rl_mode, R.id.rl_setting, R.id.rl_collected})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar tap opens the profile.
            case R.id.civ_avatar:
                startActivityWrap(PersonInfoActivity.class);
                break;
            case R.id.rl_collected:
                startActivityWrap(CollectedActivity.class);
                break;
            case R.id.rl_recode:
                startActivityWrap(RecordActivity.class);
                break;
            case R.id.ll_setting:
                startActivityWrap(SettingActivity.class);
                break;

            case R.id.rl_setting:
                startActivityWrap(SettingActivity.class);
                break;

            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.rl_mode:
                startActivityWrap(SwitchModeActivity.class);
                break;
        }
    }

    /**
     * Returns true for both ids, which consumes the long press so no ordinary click follows it.
     * The version case limits the entry to 200 characters and 6 lines and allows an empty result;
     * the entered text comes back through onActivityResult.
     */
    @OnLongClick({R.id.tv_me, R.id.tv_version1})
    public boolean onTvVersionLongClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_version1:
                String urlDicomTemp = PreferencesWrapper.getUrlDicomTemp();
                GetText.Builder()
                        .setTitle("网址链接")
                        .setEditTextHint("请输入网址链接")
                        .setTopRightText("确定")
                        .setEditTextContent(urlDicomTemp).setEditTextMaxWords(200).setEditTextLines(6).setResultAllowEmpty(true)
                        .startActivity(this);
                break;
            case R.id.tv_me:
                // 清除
                QbSdk.clearAllWebViewCache(getActivity(), true);
                showToast("清缓存");
                break;
        }
        return true;
    }

    /**
     * Only a RESULT_OK reply with the GetText request code is handled, and everything else reaches
     * the outer break. data is read without a null check, so this path relies on GetText always
     * returning an intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Activity activity = getActivity();
        switch (resultCode) {
            case Activity.RESULT_OK: {
                // 9339: request code of the GetText input page
                if (requestCode == 9339) {
                    String content = data.getStringExtra(GetText.EDITTEXT_CONTENT);
                    // 保存，进入
                    PreferencesWrapper.setUrlDicomTemp(content);
                    String url = content;
                    if (TextUtils.isEmpty(url)) {
                        url = PreferencesWrapper.getUrlDicomTemp();
                    }

                    // Opens the URL in the landscape web view activity with its title bar hidden.
                    SimpleWebView.Builder(activity)
                            .setUrl(url)
                            .setTitleVisible(false)
                            .startActivity(SimpleWebViewLandscapeActivity.class);
                    break;
                }
            }
            break;
        }
    }


    /**
     * Uses string resources for the prompt and both buttons. Only the positive button calls
     * logout.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(mActivity)
                .setMessage(R.string.prompt_logout)
                .setNegativeButton(R.string.logout_no, null)
                .setPositiveButton(R.string.logout_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .show();
    }

    
    /**
     * Sends the stored user id and token to the logout endpoint and shows the logouting text while
     * it runs. On success it closes MainActivity listeners, clears the saved login, signs out of
     * NIM and LogoutHelper, opens LoginActivity, and finishes the host activity. It does not send
     * the CLOSE broadcast. A failure reply only shows the message.
     */
    private void logout() {
        RequestParamsMap params = new RequestParamsMap();
        params.add("user_id", PreferencesWrapper.getUserId());
        params.add("token", PreferencesWrapper.getToken());
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/logout"), params, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object obj) {
                BaseEntity entity = (BaseEntity) obj;
                if (entity.isSuccess()) {
                    EventBus.getDefault().post(new EventMainActivity("CLOSE"));
                    PreferencesWrapper.logoutSave();
                    mShowHandleBroadcastReceiverClose = false;// 主动退出
                    NIMClient.getService(AuthService.class).logout();
                    LogoutHelper.logout();
                    startActivityWrap(LoginActivity.class);
                    mActivity.finish();
                } else {
                    showToast(entity.getErrormsgByLanguage(mActivity));
                }
            }
        }, true, getString(R.string.logouting));
    }

}
