// Stand-in for ShareSDK's QQ Zone share target: its name for ShareSDK.getPlatform.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
