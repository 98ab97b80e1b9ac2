/*
 * Settings screen that shows the app version, the cache size and the chosen language. It handles
 * clearing the cache, changing the password, the privacy page, the language choice and logout.
 * Changing the language and confirming logout both go through logout(). That sends a server logout
 * request and, only on success, closes the main screen through EventBus, clears the saved login,
 * broadcasts CLOSE, logs out of NIMClient, opens LoginActivity and finishes. restartApp is a
 * static helper that relaunches the app from its launch intent.
 */
package com.ixmetra.saturn.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.CMCHASimpleWebViewActivity;
import com.ixmetra.saturn.ambulance.ModifyPwdDialogActivity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.DataCacheManager;
import com.ixmetra.saturn.util.LanguageUtil;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页
 */
public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_cache_size)
    TextView mTvCacheSize;
    @BindView(R.id.tv_version1)
    TextView mTvVersion1;
    @BindView(R.id.tv_language)
    TextView mTvLanguage;

    @Override
    protected void init() {
        PackageManager pm = getPackageManager();
        try {
            // If the package lookup fails, the error is only logged and the version label keeps
            // its layout text.
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            mTvVersion1.setText(getString(R.string.mine_version_current) + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        initCache();

        String langUserSet = LanguageUtil.getLangUserSetOrDefault(this);
        // Language code "1" maps to Chinese and "2" to English. Any other value leaves the label
        // unchanged.
        if ("1".equals(langUserSet)) {
            mTvLanguage.setText("中文");
        } else if ("2".equals(langUserSet)) {
            mTvLanguage.setText("English");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
    }

    @Override
    protected String getTopTitle() {
        return getString(R.string.mine_setings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.rl_modify_pwd, R.id.rl_privacy, R.id.tv_logout, R.id.rl_language, R.id.ll_cache, 2131298449})
    @Override
    public void onClick(View view) {
        // Clicks on a bound id that has no case below do nothing.
        switch (view.getId()) {
            case R.id.ll_cache:
                // The displayed size is refreshed only after a successful clean; on failure the
                // old figure stays.
                if (DataCacheManager.cleanInternalCache(this)) {
                    showToast("已清除");
                    initCache();
                } else {
                    showToast("清除失败");
                }
                break;
            case R.id.rl_modify_pwd:
                startActivityWrap(ModifyPwdDialogActivity.class);
                break;
            case R.id.rl_privacy:
                SimpleWebView.Builder(this)
                        .setUrl("https://app.example/?c=html5&m=h5detail&id=31")
                        .setShareVisible(false)
                        .startActivity(CMCHASimpleWebViewActivity.class);
                break;
            case R.id.tv_logout:
                showLogoutDialog();
                break;
            case R.id.rl_language:
                String[] langs = {"中文", "English"};
                String langUserSet = LanguageUtil.getLangUserSetOrDefault(this);
                // Stays 0 for an unrecognised setting, so the dialog then shows Chinese as
                // selected.
                int checkedItem = 0;
                if ("1".equals(langUserSet)) {
                    checkedItem = 0;
                } else if ("2".equals(langUserSet)) {
                    checkedItem = 1;
                }
                new AlertDialog.Builder(this)
                        .setSingleChoiceItems(langs, checkedItem, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the setting before setLanguage overwrites it, so old and
                                // new can be compared. Example: the current setting is "1" and the
                                // user picks English (which 1). temp becomes "2", is saved,
                                // differs from "1", and logout runs. Picking the current language
                                // only closes the dialog.
                                String langUserSet = LanguageUtil.getLangUserSetOrDefault(SettingActivity.this);
                                // which can only be 0 or 1 for the two-item list, so temp is
                                // always set by one of the branches.
                                String temp = "1";
                                if (which == 0) {
                                    mTvLanguage.setText("中文");
                                    temp = "1";
                                } else if (which == 1) {
                                    mTvLanguage.setText("English");
                                    temp = "2";
                                }
                                PreferencesWrapper.setLanguage(temp);
                                dialog.dismiss();
                                if (!langUserSet.equals(temp)) {
                                    //语言变更后退出登录
                                    logout();
                                }
                            }
                        })
                        .show();
                break;
        }
    }

    /**
     * Does nothing if there is no package manager or no launch intent. Otherwise it starts the
     * launch activity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    public static void restartApp(Context context) {
        PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            return;
        }
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    private void showLogoutDialog() {
        new AlertDialog.Builder(this)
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

    private void logout() {
        RequestParamsMap map = new RequestParamsMap();
        // Sends the stored user id and token so the server can end that session.
        map.add("user_id", PreferencesWrapper.getUserId());
        map.add("token", PreferencesWrapper.getToken());
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/logout"),
                map, BaseEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object object) {
                        BaseEntity entity = (BaseEntity) object;
                        // On failure nothing is cleared locally and only the server's message is
                        // shown, so the user stays logged in.
                        if (entity.isSuccess()) {
                            //关闭首页
                            EventBus.getDefault().post(new EventMainActivity("CLOSE"));

                            PreferencesWrapper.logoutSave();


                            sendBroadcast(new Intent("CLOSE"));

                            // Signs out of the NIM service too, so a later login starts without
                            // the old session there.
                            NIMClient.getService(AuthService.class).logout();
                            LogoutHelper.logout();
                            startActivityWrap(LoginActivity.class);
                            finish();
                        } else {
                            showToast(entity.getErrormsgByLanguage(SettingActivity.this));
                        }
                    }
                }, true, getString(R.string.logouting));
    }

    /**
     * Overridden with an empty body; logout() finishes this screen itself after starting
     * LoginActivity.
     */
    @Override
    protected void handleBroadcastReceiverClose() {

    }

    /**
     * Shows the size of the app's cache directory. Any exception is only logged, and the label
     * keeps its previous text.
     */
    private void initCache() {
        File file = new File(getCacheDir().getPath());
        try {
            mTvCacheSize.setText(DataCacheManager.getCacheSize(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
