/*
 * Extends the NIM SDK's AVChatSurfaceViewRenderer to carry one extra string, mImid, that callers
 * can attach to the view. The four constructors only forward to the matching superclass
 * constructors.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class AVChatSurfaceViewRendererMine extends AVChatSurfaceViewRenderer {


    /**
     * Package-private and null until setImid runs; nothing in this class uses it besides the
     * getter.
     */
    String mImid;

    public AVChatSurfaceViewRendererMine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public AVChatSurfaceViewRendererMine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AVChatSurfaceViewRendererMine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVChatSurfaceViewRendererMine(Context context) {
        super(context);
    }

    public String getImid() {
        return mImid;
    }

    public void setImid(String mImid) {
        this.mImid = mImid;
    }
}
