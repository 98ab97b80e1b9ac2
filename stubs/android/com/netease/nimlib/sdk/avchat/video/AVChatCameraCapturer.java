// Stand-in for the NetEase AV chat SDK's camera video source. There is no camera here: it
// captures nothing and has no other camera to switch to.
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer extends AVChatVideoCapturer {
    private final boolean front;

    AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    /** Returns -1: there is no camera to switch to. */
    public int switchCamera() {
        return -1;
    }
}
