package com.ixmetra.saturn.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens a web page screen (SimpleWebViewActivity by default, or one of its subclasses). The values
 * go as extras under the keys the screen reads (SimpleWebViewActivity.KEY_*); getBundle() gives
 * them as arguments for a SimpleWebViewFragment.
 */
public class SimpleWebView {

    public SimpleWebView() {
    }

    public static SimpleWebViewBuilder Builder(Context context) {
        return new SimpleWebViewBuilder(context);
    }

    public static class SimpleWebViewBuilder {
        private final Context mContext;
        private final Bundle mBundle = new Bundle();

        public SimpleWebViewBuilder(Context context) {
            mContext = context;
        }

        public SimpleWebViewBuilder setUrl(String url) {
            mBundle.putString(SimpleWebViewActivity.KEY_URL, url);
            return this;
        }

        /**
         * Whether the page title is shown (default true).
         */
        public SimpleWebViewBuilder setTitleVisible(boolean visible) {
            mBundle.putBoolean(SimpleWebViewActivity.KEY_TITLE_VISIBLE, visible);
            return this;
        }

        /**
         * Whether the whole title bar is shown (default true).
         */
        public SimpleWebViewBuilder setTitleBarVisible(boolean visible) {
            mBundle.putBoolean(SimpleWebViewActivity.KEY_TITLE_BAR_VISIBLE, visible);
            return this;
        }

        public SimpleWebViewBuilder setShareVisible(boolean visible) {
            mBundle.putBoolean(SimpleWebViewActivity.KEY_SHARE_VISIBLE, visible);
            return this;
        }

        /**
         * The link to share, when it is not the page's own URL.
         */
        public SimpleWebViewBuilder setShareUrl(String shareUrl) {
            mBundle.putString(SimpleWebViewActivity.KEY_SHARE_URL, shareUrl);
            return this;
        }

        public SimpleWebViewBuilder setShareTitle(String shareTitle) {
            mBundle.putString(SimpleWebViewActivity.KEY_SHARE_TITLE, shareTitle);
            return this;
        }

        public SimpleWebViewBuilder setShareImageUrl(String shareImageUrl) {
            mBundle.putString(SimpleWebViewActivity.KEY_SHARE_IMAGE_URL, shareImageUrl);
            return this;
        }

        /**
         * Id of the news item or meeting shown.
         */
        public SimpleWebViewBuilder setNewsOrMeetingId(String id) {
            mBundle.putString(SimpleWebViewActivity.KEY_NEWS_OR_MEETING_ID, id);
            return this;
        }

        /**
         * SimpleWebViewActivity.TYPE_NEWS, TYPE_MEETING or TYPE_AD.
         */
        public SimpleWebViewBuilder setNewsOrMeetingType(String type) {
            mBundle.putString(SimpleWebViewActivity.KEY_NEWS_OR_MEETING_TYPE, type);
            return this;
        }

        public SimpleWebViewBuilder setAmbulanceName(String ambulanceName) {
            mBundle.putString(SimpleWebViewActivity.KEY_AMBULANCE_NAME, ambulanceName);
            return this;
        }

        public Bundle getBundle() {
            return new Bundle(mBundle);
        }

        public void startActivity() {
            startActivity(SimpleWebViewActivity.class);
        }

        public void startActivity(Class<?> cls) {
            Intent intent = new Intent(mContext, cls);
            intent.putExtras(mBundle);
            if (!(mContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            mContext.startActivity(intent);
        }
    }
}
