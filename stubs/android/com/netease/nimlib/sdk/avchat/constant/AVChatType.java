// Stand-in for the NetEase AV chat SDK's call types.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatType {
    VIDEO
}
