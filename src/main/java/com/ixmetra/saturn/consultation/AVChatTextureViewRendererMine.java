/*
 * Extends the NIM SDK's AVChatTextureViewRenderer with per-view state: an id string, hide and
 * maximized flags, and four saved layout numbers for left margin, top margin, width and height.
 * The class only stores these values. The constructors forward to the superclass, and no setter
 * here changes the view's real layout or visibility.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.nimlib.sdk.avchat.video.AVChatTextureViewRenderer;

public class AVChatTextureViewRendererMine extends AVChatTextureViewRenderer {

    private String mImid;
    /**
     * Both flags start false and only record state; setting them neither hides nor resizes the
     * view itself.
     */
    private boolean hide;
    private boolean isMax;
    /**
     * The four Pre values start at 0 and change only through their setters, not with the view's
     * layout params. A caller that restores from them before saving anything gets zero margins and
     * a 0 by 0 size.
     */
    private int leftMarginPre;
    private int topMarginPre;
    private int widthPre;
    private int heightPre;

    public AVChatTextureViewRendererMine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public AVChatTextureViewRendererMine(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AVChatTextureViewRendererMine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVChatTextureViewRendererMine(Context context) {
        super(context);
    }

    public String getImid() {
        return mImid;
    }

    public void setImid(String mImid) {
        this.mImid = mImid;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public boolean isMax() {
        return isMax;
    }

    public void setMax(boolean max) {
        isMax = max;
    }

    public int getLeftMarginPre() {
        return leftMarginPre;
    }

    public void setLeftMarginPre(int leftMarginPre) {
        this.leftMarginPre = leftMarginPre;
    }

    public int getTopMarginPre() {
        return topMarginPre;
    }

    public void setTopMarginPre(int topMarginPre) {
        this.topMarginPre = topMarginPre;
    }

    public int getWidthPre() {
        return widthPre;
    }

    public void setWidthPre(int widthPre) {
        this.widthPre = widthPre;
    }

    public int getHeightPre() {
        return heightPre;
    }

    public void setHeightPre(int heightPre) {
        this.heightPre = heightPre;
    }
}
