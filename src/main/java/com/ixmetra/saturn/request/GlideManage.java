package com.ixmetra.saturn.request;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.ScreenUtils;

/**
 * Image loading over Glide, with the app's placeholder and error images.
 */
public class GlideManage {

    /**
     * Placeholder while loading and an error image when the load fails.
     */
    public static RequestOptions generateRequestOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_error);
    }

    /**
     * Small live posters (list rows): centre-cropped with 4 dp corners.
     */
    public static RequestOptions getLiveSmallRequestOptions(Context context) {
        return generateRequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPxInt(context, 4)));
    }

    /**
     * Big live posters: centre-cropped with 8 dp corners.
     */
    public static RequestOptions getLiveBigRequestOptions(Context context) {
        return generateRequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPxInt(context, 8)));
    }

    /**
     * User avatars: the default avatar while loading and on failure. No cross-fade: the avatar
     * views draw the bitmap themselves.
     */
    public static RequestOptions getUserAvatarOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .dontAnimate();
    }

    public static void showImage(Context context, ImageView imageView, String url) {
        showImage(context, imageView, url, generateRequestOptions());
    }

    public static void showImage(Context context, ImageView imageView, String url, RequestOptions requestOptions) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .apply(requestOptions == null ? generateRequestOptions() : requestOptions)
                .into(imageView);
    }

    public static void showImageWithoutHolder(Context context, ImageView imageView, String url) {
        if (!canLoad(context) || imageView == null) {
            return;
        }
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * Glide refuses to start a load for a destroyed activity.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
