// Stand-in for the NetEase AV chat SDK's video renderer type: what setupLocalVideoRender and
// setupRemoteVideoRender accept.
package com.netease.nimlib.sdk.avchat.video;

public interface AVChatVideoRender {
}
