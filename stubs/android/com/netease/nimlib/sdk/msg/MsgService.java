// Stand-in for the NetEase IM SDK's message service: custom notifications only.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgService {
    InvocationFuture<Void> sendCustomNotification(CustomNotification notification);
}
