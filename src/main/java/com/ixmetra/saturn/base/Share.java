/*
 * A fluent builder that gathers share content into an Intent and opens a ShareDialog with it. The
 * content is a title, text, link, image URL or image resource. Setters may be called in any order
 * before show. Each call to show creates and displays a new dialog and returns it, so the caller
 * can attach its own listener.
 */
package com.ixmetra.saturn.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class Share {

    public static ShareBuild Builder(Context context) {
        return new ShareBuild(context);
    }

    public static class ShareBuild {
        private Context mContext;
        private Bundle mOptions;
        private Intent mIntent;

        public ShareBuild(Context context) {
            mContext = context;
            mOptions = new Bundle();
            mIntent = new Intent();
        }

        /**
         * Each call builds a fresh dialog from the same accumulated Intent.
         */
        public ShareDialog show() {
            ShareDialog shareDialog = new ShareDialog(mContext, getIntent());
            shareDialog.show();
            return shareDialog;
        }

        private Intent getIntent() {
            // Merges mOptions into the extras set by the setters. The dialog reads them back by
            // ShareDialog's KEY_ constants.
            mIntent.putExtras(mOptions);
            return mIntent;
        }

        public ShareBuild setTitle(String title) {
            mIntent.putExtra(ShareDialog.KEY_TITLE, title);
            return this;
        }

        public ShareBuild setText(String text) {
            mIntent.putExtra(ShareDialog.KEY_TEXT, text);
            return this;
        }

        public ShareBuild setUrl(String url) {
            mIntent.putExtra(ShareDialog.KEY_TITLE_URL, url);
            return this;
        }

        public ShareBuild setImageUrl(String imageUrl) {
            mIntent.putExtra(ShareDialog.KEY_IMAGE_URL, imageUrl);
            return this;
        }

        /**
         * The dialog uses this only when no image URL is set, because a non-empty URL takes
         * precedence.
         */
        public ShareBuild setImageResId(int imageResId) {
            mIntent.putExtra(ShareDialog.KEY_IMAGE_RES_ID, imageResId);
            return this;
        }
    }
}
