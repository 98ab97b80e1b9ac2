/*
 * Each public method fixes the target platform and the kind of image, then hands everything to
 * share. share initialises ShareSDK, fills one ShareParams as a web page and sends it. Resource-id
 * overloads pass a null image URL and URL overloads pass 0 as the resource id, so share sees only
 * one image source per call. The Weibo methods drop the title and fold the link into the text
 * through weiboText. Nothing is returned: success, failure and cancel reach the caller only
 * through the listener.
 */
package com.ixmetra.saturn.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.favorite.WechatFavorite;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares a web page (title, text, link, image) to one target through ShareSDK. The image is an
 * image URL or a drawable resource (-1 or 0 = none). The outcome goes to the listener.
 */
public class ShareUtils {

    /**
     * Default share text; %s is the page title.
     */
    public static String TEXT = "%s，点击查看详情";

    public static void shareQQ(Context context, String title, String text, String url, int imageResId,
                               PlatformActionListener listener) {
        // The null image URL makes share fall back to imageResId.
        share(context, QQ.NAME, title, text, url, null, imageResId, listener);
    }

    public static void shareQQ(Context context, String title, String text, String url, String imageUrl,
                               PlatformActionListener listener) {
        // Passing 0 as the resource id makes the URL the only image source; an empty URL then
        // sends the share with no image.
        share(context, QQ.NAME, title, text, url, imageUrl, 0, listener);
    }

    public static void shareQzone(Context context, String title, String text, String url, int imageResId,
                                  PlatformActionListener listener) {
        share(context, QZone.NAME, title, text, url, null, imageResId, listener);
    }

    public static void shareQzone(Context context, String title, String text, String url, String imageUrl,
                                  PlatformActionListener listener) {
        share(context, QZone.NAME, title, text, url, imageUrl, 0, listener);
    }

    public static void shareWechat(Context context, String title, String text, String url, int imageResId,
                                   PlatformActionListener listener) {
        share(context, Wechat.NAME, title, text, url, null, imageResId, listener);
    }

    public static void shareWechat(Context context, String title, String text, String url, String imageUrl,
                                   PlatformActionListener listener) {
        share(context, Wechat.NAME, title, text, url, imageUrl, 0, listener);
    }

    public static void shareWechatMoments(Context context, String title, String text, String url, int imageResId,
                                          PlatformActionListener listener) {
        share(context, WechatMoments.NAME, title, text, url, null, imageResId, listener);
    }

    public static void shareWechatMoments(Context context, String title, String text, String url, String imageUrl,
                                          PlatformActionListener listener) {
        share(context, WechatMoments.NAME, title, text, url, imageUrl, 0, listener);
    }

    public static void shareWechatFavorite(Context context, String title, String text, String url, int imageResId,
                                           PlatformActionListener listener) {
        share(context, WechatFavorite.NAME, title, text, url, null, imageResId, listener);
    }

    public static void shareWechatFavorite(Context context, String title, String text, String url, String imageUrl,
                                           PlatformActionListener listener) {
        share(context, WechatFavorite.NAME, title, text, url, imageUrl, 0, listener);
    }

    /**
     * Weibo has no separate title: the text carries the link.
     */
    public static void shareSinaWeibo(Context context, String text, String url, int imageResId,
                                      PlatformActionListener listener) {
        // A null title makes share skip setTitle. The link goes both inside the text and as the
        // page url.
        share(context, SinaWeibo.NAME, null, weiboText(text, url), url, null, imageResId, listener);
    }

    public static void shareSinaWeibo(Context context, String text, String url, String imageUrl,
                                      PlatformActionListener listener) {
        share(context, SinaWeibo.NAME, null, weiboText(text, url), url, imageUrl, 0, listener);
    }

    /**
     * For example, text "Read" with url "u" gives "Read u", a null text gives "u", and an empty
     * text gives " u". With an empty or null url the text is returned unchanged, even when it is
     * null.
     */
    private static String weiboText(String text, String url) {
        if (TextUtils.isEmpty(url)) {
            return text;
        }
        return (text == null ? "" : text + " ") + url;
    }

    private static void share(Context context, String platformName, String title, String text, String url,
                              String imageUrl, int imageResId, PlatformActionListener listener) {
        // Initialised on every call, before any Platform or ShareParams is used.
        ShareSDK.initSDK(context);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        // A null title leaves the title unset, which is what the Weibo methods pass.
        if (title != null) {
            params.setTitle(title);
        }
        params.setText(text);
        // The same link is used both as the title link and as the page link.
        params.setTitleUrl(url);
        params.setUrl(url);
        // A non-empty URL wins over the resource id. The id must be positive, so -1 and 0 both
        // mean no image.
        if (!TextUtils.isEmpty(imageUrl)) {
            params.setImageUrl(imageUrl);
        } else if (imageResId > 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
            // decodeResource returns null when the resource cannot be decoded as a bitmap; the
            // share then goes out with no image.
            if (bitmap != null) {
                params.setImageData(bitmap);
            }
        }
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is attached before share is called, so it is in place when ShareSDK reports
        // the outcome.
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }
}
