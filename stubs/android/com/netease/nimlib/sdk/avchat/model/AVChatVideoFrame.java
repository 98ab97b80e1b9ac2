// Stand-in for the NetEase AV chat SDK's captured video frame (no camera here, so none is made).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatVideoFrame {
    public int rotation;
}
