// Stand-in for ShareSDK's entry point: hands out the share targets by name (see Platform: there
// is no sharing service here).
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
