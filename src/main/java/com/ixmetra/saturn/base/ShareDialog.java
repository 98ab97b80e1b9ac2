/*
 * A bottom-anchored dialog that lets the user pick a social platform and passes the prepared
 * content to ShareUtils for that platform. The constructor copies the content out of an Intent
 * built by Share, cutting title and text to 50 characters. onCreate inflates the layout, wires
 * each platform view and the cancel button to onClick, and pins the window full-width at the
 * bottom. A platform tap dismisses the dialog, starts the share with either the image URL or the
 * image resource, and posts two EventBus events. The share outcome comes back through
 * mPlatformActionListener, which forwards it to mHandler for a toast.
 */
package com.ixmetra.saturn.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.eventbus.EventLiveActivity;
import com.ixmetra.saturn.eventbus.EventNewsAndLiveActivity;
import com.ixmetra.saturn.util.ToastUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

    public static final String KEY_TITLE = "TITLE";
    public static final String KEY_TEXT = "TEXT";
    public static final String KEY_TITLE_URL = "TITLE_URL";
    public static final String KEY_IMAGE_URL = "IMAGE_URL";
    public static final String KEY_IMAGE_RES_ID = "IMAGE_RES_ID";

    /**
     * Message codes sent from the listener to mHandler. Only error and cancel produce a toast;
     * success falls through to the default branch.
     */
    public final int SHARE_SUCCESS = 1000;
    public final int SHARE_ERROR = 1001;
    public final int SHARE_CANCEL = 1002;

    /**
     * Maximum number of characters kept for title and text.
     */
    private final int MAX_TEXT_LENGTH = 50;
    private String mTitle;
    private String mText;
    private String mTitleUrl;
    private String mImageUrl;
    private Context mContext;
    private int mImageResId;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the dialog. Toasts
     * therefore run there, whichever thread the share library calls back on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHARE_ERROR:
                    ToastUtils.show(mContext, "分享失败");
                    break;
                case SHARE_CANCEL:
                    ToastUtils.show(mContext, "取消分享");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Default listener, where each callback maps to one message code. setPlatformActionListener
     * replaces it entirely, after which these toasts appear only if the new listener shows them.
     */
    private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> stringObjectHashMap) {
            mHandler.sendEmptyMessage(SHARE_SUCCESS);
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            mHandler.sendEmptyMessage(SHARE_ERROR);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            mHandler.sendEmptyMessage(SHARE_CANCEL);
        }
    };

    public ShareDialog(Context context) {
        super(context, R.style.share_dialog);
        // Initialises ShareSDK with the context before any share call made from onClick.
        ShareSDK.initSDK(context);
        this.mContext = context;
    }

    public ShareDialog(Context context, Intent intent) {
        this(context);
        mTitle = intent.getStringExtra(KEY_TITLE);
        mText = intent.getStringExtra(KEY_TEXT);
        // For example, a 70-character title keeps characters 0 to 49, while null or short values
        // pass through unchanged.
        if (mTitle != null && mTitle.length() > MAX_TEXT_LENGTH) {
            mTitle = mTitle.substring(0, MAX_TEXT_LENGTH);
        }
        if (mText != null && mText.length() > MAX_TEXT_LENGTH) {
            mText = mText.substring(0, MAX_TEXT_LENGTH);
        }
        mTitleUrl = intent.getStringExtra(KEY_TITLE_URL);
        mImageUrl = intent.getStringExtra(KEY_IMAGE_URL);
        // -1 stands for no resource when the caller set none.
        mImageResId = intent.getIntExtra(KEY_IMAGE_RES_ID, -1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        findViewById(R.id.tv_sina_blog).setOnClickListener(this);
        findViewById(R.id.tv_weixin).setOnClickListener(this);
        findViewById(R.id.tv_weixin_circle).setOnClickListener(this);
        findViewById(R.id.tv_qq_zone).setOnClickListener(this);
        findViewById(R.id.tv_qq_friend).setOnClickListener(this);
        findViewById(R.id.tv_weixin_collected).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        Window dialogWindow = getWindow();
        // Anchors the dialog to the bottom of the screen and stretches it to full width.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, so every tap, cancel included, closes the dialog before any share
        // starts.
        dismiss();
        if (v.getId() == R.id.tv_qq_friend) {
            // A non-empty image URL takes precedence. Otherwise the resource id is passed, which
            // is -1 when none was set.
            if (TextUtils.isEmpty(mImageUrl)) {
                ShareUtils.shareQQ(mContext, mTitle, mText, mTitleUrl, mImageResId, mPlatformActionListener);
            } else {
                ShareUtils.shareQQ(mContext, mTitle, mText, mTitleUrl, mImageUrl, mPlatformActionListener);
            }
            // Both events are posted on every platform tap, whatever result is later delivered to
            // the listener.
            EventBus.getDefault().post(new EventNewsAndLiveActivity("SHARE"));
            EventBus.getDefault().post(new EventLiveActivity("SHARE_SUCCESS"));
        } else if (v.getId() == R.id.tv_qq_zone) {
            if (TextUtils.isEmpty(mImageUrl)) {
                ShareUtils.shareQzone(mContext, mTitle, mText, mTitleUrl, mImageResId, mPlatformActionListener);
            } else {
                ShareUtils.shareQzone(mContext, mTitle, mText, mTitleUrl, mImageUrl, mPlatformActionListener);
            }
            EventBus.getDefault().post(new EventNewsAndLiveActivity("SHARE"));
            EventBus.getDefault().post(new EventLiveActivity("SHARE_SUCCESS"));


        } else if (v.getId() == R.id.tv_weixin) {
            if (TextUtils.isEmpty(mImageUrl)) {
                ShareUtils.shareWechat(mContext, mTitle, mText, mTitleUrl, mImageResId, mPlatformActionListener);
            } else {
                ShareUtils.shareWechat(mContext, mTitle, mText, mTitleUrl, mImageUrl, mPlatformActionListener);
            }
            EventBus.getDefault().post(new EventNewsAndLiveActivity("SHARE"));
            EventBus.getDefault().post(new EventLiveActivity("SHARE_SUCCESS"));
        } else if (v.getId() == R.id.tv_weixin_circle) {
            if (TextUtils.isEmpty(mImageUrl)) {
                // WeChat Moments gets an empty text, so only the title, link and image are sent to
                // that platform.
                ShareUtils.shareWechatMoments(mContext, mTitle, "", mTitleUrl, mImageResId, mPlatformActionListener);
            } else {
                ShareUtils.shareWechatMoments(mContext, mTitle, "", mTitleUrl, mImageUrl, mPlatformActionListener);
            }
            EventBus.getDefault().post(new EventNewsAndLiveActivity("SHARE"));
            EventBus.getDefault().post(new EventLiveActivity("SHARE_SUCCESS"));
        }
        else if (v.getId() == R.id.tv_sina_blog) {
            if (TextUtils.isEmpty(mImageUrl)) {
                // The Sina Weibo call takes no title; only the text, link and image are passed.
                ShareUtils.shareSinaWeibo(mContext, mText, mTitleUrl, mImageResId, mPlatformActionListener);
            } else {
                ShareUtils.shareSinaWeibo(mContext, mText, mTitleUrl, mImageUrl, mPlatformActionListener);
            }
            EventBus.getDefault().post(new EventNewsAndLiveActivity("SHARE"));
            EventBus.getDefault().post(new EventLiveActivity("SHARE_SUCCESS"));
        } else if (v.getId() == R.id.tv_weixin_collected) {
            if (TextUtils.isEmpty(mImageUrl)) {
                ShareUtils.shareWechatFavorite(mContext, mTitle, mText, mTitleUrl, mImageResId, mPlatformActionListener);
            } else {
                ShareUtils.shareWechatFavorite(mContext, mTitle, mText, mTitleUrl, mImageUrl, mPlatformActionListener);
            }
            EventBus.getDefault().post(new EventNewsAndLiveActivity("SHARE"));
            EventBus.getDefault().post(new EventLiveActivity("SHARE_SUCCESS"));
        } else if (v.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    /**
     * Replaces the default listener. The listener is read when a platform is tapped, so it can
     * still be set after show.
     */
    public void setPlatformActionListener(PlatformActionListener platformActionListener) {
        mPlatformActionListener = platformActionListener;
    }
}
