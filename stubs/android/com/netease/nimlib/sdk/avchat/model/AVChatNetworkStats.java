// Stand-in for the NetEase AV chat SDK's network statistics (a parameter type only).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
}
