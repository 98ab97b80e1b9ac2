/*
 * Base for every doodle shape: holds the stroke color, width, drawing-surface size, sender account
 * and creation time, and converts between pixel coordinates and fractions of the surface size.
 * Subclasses keep their own geometry and, in getPoints, append it to points as alternating x and y
 * fractions. Each new instance takes the next sequence number from a counter kept in shared
 * preferences, so numbers keep rising across restarts.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;

import com.ixmetra.saturn.db.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseAction {

    private static final String KEY_BASEACTION_SEQ = "BASEACTION_SEQ";
    /**
     * 画线
     */
    public static final int SHAPE_LINE = 1;
    /**
     * 椭圆
     */
    public static final int SHAPE_OVAL = 2;
    /**
     * 箭头
     */
    public static final int SHAPE_ARROW = 3;
    /**
     * 画笔
     */
    public static final int SHAPE_LASSO = 4;
    /**
     * 矩形
     */
    public static final int SHAPE_RECTANGLE = 5;
    /**
     * 红旗
     */
    public static final int SHAPE_FLAG = 6;
    /**
     * 五角星
     */
    public static final int SHAPE_STAR = 7;
    /**
     * 写字
     */
    public static final int SHAPE_TEXT = 8;

    protected int mColor;
    protected int mPaintSize;
    protected int mDoodleWidth;
    protected int mDoodleHeight;
    protected String mFromAccount;
    protected long mTimeMillis;
    /**
     * Alternating x and y fractions of the surface size, appended by subclasses in getPoints.
     */
    protected List<Float> points = new ArrayList<>();
    /**
     * Refers to the same list object as points, so changes through either name show in both.
     */
    protected List<Float> mPoints = points;
    private int seq;

    public BaseAction(int color, int paintSize, int doodleWidth, int doodleHeight, String mFromAccount) {
        mColor = color;
        mPaintSize = paintSize;
        mDoodleWidth = doodleWidth;
        mDoodleHeight = doodleHeight;
        this.mFromAccount = mFromAccount;
        mTimeMillis = System.currentTimeMillis();
        seq = generateSeq();
    }

    public int getSeq() {
        return seq;
    }

    public void saveXYToPointsByPercent(int x, int y) {
        float xPercent = getXPercent(x);
        float yPercent = getYPercent(y);
        points.add(xPercent);
        points.add(yPercent);
    }

    public float getXPercent(int x) {
        // Locale.US makes the decimal separator a dot that Float.valueOf can parse; the value is
        // rounded to four places, e.g. x 300 on a 1280-wide surface gives 0.234375, stored as
        // 0.2344.
        return Float.valueOf(String.format(Locale.US, "%1.4f", x * 1f / mDoodleWidth));
    }

    public float getYPercent(int y) {
        return Float.valueOf(String.format(Locale.US, "%1.4f", y * 1f / mDoodleHeight));
    }

    public int getXPercentage(int x) {
        // Maps x onto a 1280-wide reference with integer division, e.g. 640 on a 1920-wide surface
        // gives 426.
        return (int) (x * 1280 / mDoodleWidth);
    }

    public int getYPercentage(int y) {
        // Same mapping onto a 720-high reference.
        return (int) (y * 720 / mDoodleHeight);
    }

    /**
     * xPercent*mDoodleWidth 还原 X坐标
     */
    public float getXByPercent(float xPercent) {
        return xPercent * mDoodleWidth;
    }

    /**
     * yPercent*mDoodleHeight 还原 Y坐标
     */
    public float getYByPercent(float yPercent) {
        return yPercent * mDoodleHeight;
    }

    public abstract int getShape();

    public abstract void draw(Canvas canvas);

    public abstract void move(float stopX, float stopY);

    public abstract List<Float> getPoints();

    public int generateSeq() {
        final int maxValue = 0x7FFFFFFF;
        int seqSaved = getSeqSaved();
        // Wraps after Integer.MAX_VALUE so the increment cannot overflow; results run from 1 to
        // MAX_VALUE, e.g. stored 41 gives 42 and stored MAX_VALUE gives 1.
        seqSaved = seqSaved < maxValue ? seqSaved : 0;
        seqSaved++;
        // Saved and committed at once, so every construction writes to preferences.
        saveSeq(seqSaved);
        return seqSaved;
    }

    private void saveSeq(int seq) {
        SharePrefUtil.putInt(KEY_BASEACTION_SEQ, seq);
        SharePrefUtil.commit();
    }

    private int getSeqSaved() {
        return SharePrefUtil.getInt(KEY_BASEACTION_SEQ);
    }

    public String getFromAccount() {
        return mFromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.mFromAccount = fromAccount;
    }

    public long getTimeMillis() {
        return mTimeMillis;
    }

    public void setTimeMillis(long timeMillis) {
        mTimeMillis = timeMillis;
    }
}
