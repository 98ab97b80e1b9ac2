// Stand-in for the NetEase UI kit's core with the app's own additions: send a custom
// notification (the app's JSON protocol) to one account or to a list of accounts, through the IM
// stand-in's MsgService.
package com.netease.nim.uikit.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;

public class NimUIKitImpl {
    public static void sendLvpCustomNotification(Context context, String account, String content, RequestCallback<Void> callback) {
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(account);
        notification.setContent(content);
        NIMClient.getService(MsgService.class).sendCustomNotification(notification).setCallback(callback);
    }

    /** Sends to each account; the callback hears once, after the last send (at once for none). */
    public static void sendCustomNotificationToAccounts(Context context, List<String> accounts, String content, final RequestCallback<Void> callback) {
        final int[] left = {accounts.size()};
        final boolean[] done = {false};
        if (accounts.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
            return;
        }
        for (String account : accounts) {
            sendLvpCustomNotification(context, account, content, new RequestCallback<Void>() {
                @Override
                public void onSuccess(Void param) {
                    if (!done[0] && --left[0] == 0) {
                        done[0] = true;
                        callback.onSuccess(null);
                    }
                }

                @Override
                public void onFailed(int code) {
                    if (!done[0]) {
                        done[0] = true;
                        callback.onFailed(code);
                    }
                }

                @Override
                public void onException(Throwable exception) {
                    if (!done[0]) {
                        done[0] = true;
                        callback.onException(exception);
                    }
                }
            });
        }
    }
}
