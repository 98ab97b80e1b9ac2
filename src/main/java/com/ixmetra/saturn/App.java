package com.ixmetra.saturn;

import android.app.Application;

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
    }
}
