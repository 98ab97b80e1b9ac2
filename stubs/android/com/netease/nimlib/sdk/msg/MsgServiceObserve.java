// Stand-in for the NetEase IM SDK's incoming-message observers: custom notifications only.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public interface MsgServiceObserve {
    void observeCustomNotification(Observer<CustomNotification> observer, boolean register);
}
