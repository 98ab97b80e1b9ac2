/*
 * Gives PictureSelector an image loader backed by Glide. One lazily created shared instance serves
 * every caller. Each load method starts its own Glide request from the given context into the
 * given view, and the methods differ only in sizing, cropping, placeholder and, in the long-image
 * variant, a target that reports the start and end of loading to a callback.
 */
package com.ixmetra.saturn.request;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.ScreenUtils;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image loader, over Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Written once under the class lock and read first without it.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The first check skips the lock on later calls. The second check inside the lock makes sure
     * two threads racing on the first call still construct only one engine.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    /**
     * The preview image.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }

    /**
     * The preview image with the long-image view: the image goes into the ImageView; the loading
     * callback is told when it starts and ends.
     */
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView,
                          SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        Glide.with(context)
                .load(url)
                .into(new ImageViewTarget<Drawable>(imageView) {
                    @Override
                    public void onLoadStarted(@Nullable Drawable placeholder) {
                        // Calling super first keeps ImageViewTarget's placeholder handling before
                        // the loading indicator is shown.
                        super.onLoadStarted(placeholder);
                        // The callback may be null; the image still loads, just without loading
                        // notices.
                        if (callback != null) {
                            callback.onShowLoading();
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // The indicator is hidden on failure as well, so it does not stay on
                        // screen when the image never arrives.
                        super.onLoadFailed(errorDrawable);
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                    }

                    @Override
                    protected void setResource(@Nullable Drawable resource) {
                        if (callback != null) {
                            callback.onHideLoading();
                        }
                        view.setImageDrawable(resource);
                    }
                });
    }

    /**
     * An album's cover in the folder list: 180 px, centre-cropped, 8 dp corners.
     */
    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Decodes at 180 by 180 px whatever the view's size. The centre crop runs before the
        // rounding, so the corners are cut on the cropped square; the 8 dp radius is converted by
        // ScreenUtils.dpToPxInt for this context.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(180, 180)
                        .transform(new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPxInt(context, 8)))
                        .placeholder(R.drawable.ic_image_placeholder))
                .into(imageView);
    }

    /**
     * A cell of the picture grid: 200 px, centre-cropped.
     */
    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Grid cells decode at 200 by 200 px and are centre-cropped without rounding, showing the
        // placeholder until the image arrives.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .override(200, 200)
                        .centerCrop()
                        .placeholder(R.drawable.ic_image_placeholder))
                .into(imageView);
    }
}
