// Stand-in for the NetEase AV chat SDK's video source type (camera or screen).
package com.netease.nimlib.sdk.avchat.video;

public abstract class AVChatVideoCapturer {
}
