// Stand-in for the NetEase AV chat SDK's factory of video sources.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Intent;
import android.media.projection.MediaProjection;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCameraCapturer(boolean front) {
        return new AVChatCameraCapturer(front);
    }

    public static AVChatScreenCapturer createScreenVideoCapturer(Intent projectionData, MediaProjection.Callback callback) {
        return new AVChatScreenCapturer(projectionData, callback);
    }
}
