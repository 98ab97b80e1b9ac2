// Stand-in for the NetEase AV chat SDK's control command from another member of the room. The AV
// stand-in carries no control commands between devices, so none arrives.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatControlEvent {
    private String account;
    private byte controlCommand;

    public String getAccount() {
        return account;
    }

    public byte getControlCommand() {
        return controlCommand;
    }
}
