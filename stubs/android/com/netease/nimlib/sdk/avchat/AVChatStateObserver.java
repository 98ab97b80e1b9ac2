// Stand-in for the NetEase AV chat SDK's room and device event observer.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;

import java.util.Map;

public interface AVChatStateObserver {
    /** code 200: this device is in the room. */
    void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed);

    void onUserJoined(String account);

    void onUserLeave(String account, int event);

    /** A captured frame before it is sent; true keeps the (possibly changed) frame. */
    boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput);

    void onDeviceEvent(int code, String desc);

    void onNetworkQuality(String account, int quality, AVChatNetworkStats stats);

    void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy);
}
