// Stand-in for the NetEase AV chat SDK's screen-share video source; it sends nothing (nobody
// else is in the room).
package com.netease.nimlib.sdk.avchat.video;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class AVChatScreenCapturer extends AVChatVideoCapturer {
    private final Intent projectionData;
    private final MediaProjection.Callback callback;

    AVChatScreenCapturer(Intent projectionData, MediaProjection.Callback callback) {
        this.projectionData = projectionData;
        this.callback = callback;
    }
}
