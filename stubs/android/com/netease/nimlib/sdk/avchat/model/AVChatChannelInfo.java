// Stand-in for the NetEase AV chat SDK's description of a created room.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatChannelInfo {
    private final String channelName;

    public AVChatChannelInfo(String channelName) {
        this.channelName = channelName;
    }
}
