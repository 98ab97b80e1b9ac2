package com.ixmetra.saturn;

import android.app.Application;

import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import org.litepal.LitePal;

/**
 * The Application: the Context that the whole app reaches through {@link #getInstance()}.
 */
public class App extends Application {
    private static App sInstance;

    public static App getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        LitePal.initialize(this);
        // A process started with a saved session signs in to IM with the saved login info, as the IM SDK's start does.
        if (PreferencesWrapper.isLogin()) {
            UserBean mine = PreferencesWrapper.getUserbeanMine();
            NIMClient.getService(AuthService.class).login(new LoginInfo(mine.getIm_account(), mine.getIm_token()));
        }
    }
}
