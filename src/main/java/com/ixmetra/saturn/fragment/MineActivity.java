/*
 * Shows the signed-in user's profile screen and routes taps on it to other screens. init fills the
 * name, avatar and app version once from the UserBean cached in PreferencesWrapper. After that,
 * onResume and a REFRESH EventMineFragment both call initMine, which redraws the profile fields
 * from the same cache while logged in. Logout goes through a confirm dialog and then a server
 * call, and local state is cleared only when the server reports success.
 * mShowHandleBroadcastReceiverClose is cleared before the CLOSE broadcast goes out, so
 * handleBroadcastReceiverClose here does not finish the screen ahead of the login redirect.
 */
package com.ixmetra.saturn.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.ModifyPwdDialogActivity;
import com.ixmetra.saturn.ambulance.RecordActivity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.consultation.CooperateRecordActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.eventbus.EventMineFragment;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.mine.PersonInfoActivity;
import com.ixmetra.saturn.mine.SettingActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.mine.entity.UserEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CircleImageView;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MineActivity extends BaseActivity {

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
    /**
     * Set to true in init and to false only by a successful logout. handleBroadcastReceiverClose
     * finishes the screen only while it is true.
     */
    private boolean mShowHandleBroadcastReceiverClose;

    public static MineActivity newInstance() {
        return new MineActivity();
    }

    /**
     * First fill from the cached user. A null cache leaves the name and avatar as the layout draws
     * them.
     */
    @Override
    public void init() {
        mShowHandleBroadcastReceiverClose = true;
        UserBean userbeanMine = PreferencesWrapper.getUserbeanMine();
        if (userbeanMine != null) {
            mTvName.setText(userbeanMine.getName());
            showImage(mCivAvatar, userbeanMine.getAvatar());
        }
        PackageManager packageManager = getPackageManager();
        try {
            // Reads this app's own PackageInfo. If the lookup throws, the stack trace is printed
            // and the version label keeps its layout text.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(),
                    0);
            // The result is a fixed label, then V, then versionName; for example, versionName
            // 2.3.1 gives the label followed by V2.3.1.
            mTvVersion1.setText("当前版本号：V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the profile with no parameters. On a success reply it deletes every stored UserBean
     * row before showing and saving the new one, so this method leaves exactly one row. A failure
     * reply only shows the server's message in the current language. Transport failures go to the
     * default handling in RequestCallbackSimply.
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
                    showToast(userEntity.getErrormsgByLanguage(MineActivity.this));
                }
            }

            @Override
            public boolean onFailure(int code, String message) {
                return super.onFailure(code, message);
            }
        });
    }


    /**
     * Redraws from the cache each time the screen comes back to the front, so changes saved to the
     * cached user while another screen was on top appear here.
     */
    @Override
    public void onResume() {
        super.onResume();
        initMine();
    }

    /**
     * When logged out nothing is redrawn, and the fields keep whatever they last showed.
     */
    private void initMine() {
        if (PreferencesWrapper.isLogin() ) {
            showUserBean(PreferencesWrapper.getUserbeanMine());
        }
    }

    /**
     * A null bean is ignored. Unlike init, this path loads the avatar with GlideManage's
     * user-avatar options.
     */
    private void showUserBean(UserBean userBean) {
        if (userBean != null) {
            showImage(mCivAvatar, userBean.getAvatar(), GlideManage.getUserAvatarOptions());
            String driverName = userBean.getName();
            mTvName.setText(driverName);
            mTvDept.setText(userBean.getRoom_name());
            mTvProfession.setText(userBean.getProfessional());
            mTvHospital.setText(userBean.getHospital_name());
        }
    }

    /**
     * Runs on the main thread because it touches views. Events with any key other than REFRESH are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventMineFragment event) {
        if (event.getKeyEvent() == "REFRESH") {
            initMine();
        }
    }

    /**
     * Each bound id maps to one action. The four navigation rows and the avatar open their screens
     * through startActivityWrap, while logout only opens a confirmation.
     */
    @OnClick({R.id.ll_consultation, R.id.rl_recode, R.id.ll_setting, R.id.rl_modify_pwd, R.id.civ_avatar, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The avatar tap opens the profile.
            case R.id.civ_avatar:
                startActivityWrap(PersonInfoActivity.class);
                break;
            case R.id.ll_consultation:
                startActivityWrap(CooperateRecordActivity.class);
                break;
            case R.id.rl_recode:
                startActivityWrap(RecordActivity.class);
                break;
            case R.id.ll_setting:
                startActivityWrap(SettingActivity.class);
                break;

            case R.id.rl_modify_pwd:
                // 修改密码
                startActivityWrap(ModifyPwdDialogActivity.class);
                break;

            case R.id.tv_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Cancel only dismisses the dialog. No request is sent unless the user confirms.
     */
    private void showLogoutDialog() {
        new AlertDialog.Builder(MineActivity.this)
                .setMessage("确定退出登录?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .show();
    }

    
    @Override
    protected void handleBroadcastReceiverClose() {
        if (mShowHandleBroadcastReceiverClose) { // true-正常退出,关闭页面 false-主动退出（点击退出登录 自己需要跳转登录页）
            finish();
        }
    }
    /**
     * Sends the stored user id and token to the logout endpoint and shows the logouting text while
     * it runs. On success the steps run in this order: tell MainActivity listeners to close, clear
     * the saved login, clear the close flag, broadcast CLOSE, sign out of NIM and LogoutHelper,
     * open LoginActivity, and finish. A failure reply only shows the message and keeps the user
     * logged in.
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
                    // The flag was cleared on the line above, so this broadcast does not make
                    // handleBroadcastReceiverClose finish the screen here. finish is called
                    // explicitly after LoginActivity has been started.
                    sendBroadcast(new Intent("CLOSE"));
                    NIMClient.getService(AuthService.class).logout();
                    LogoutHelper.logout();
                    startActivityWrap(LoginActivity.class);
                    finish();
                } else {
                    showToast(entity.getErrormsgByLanguage(MineActivity.this));
                }
            }
        }, true, getString(R.string.logouting));
    }


    @Override
    public int getLayoutResource() {
        return R.layout.activity_mine;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

}
