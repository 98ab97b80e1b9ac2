// Stand-in for the WeChat message that ShareSDK's WeChat handler receives.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public IMediaObject mediaObject;

    /** The content of a message (an app-extend object is one kind). */
    public interface IMediaObject {
    }
}
