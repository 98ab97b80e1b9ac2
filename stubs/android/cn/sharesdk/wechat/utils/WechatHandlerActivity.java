// Stand-in for ShareSDK's WeChat callback screen (started by the WeChat app). There is no WeChat
// app here, so no request ever arrives: it closes at once and the two handlers are never called.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks this app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat passes a message for this app to show. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
