/*
 * Draws an outlined oval that fills the box spanned by a start point and a stop point, either
 * dragged live or rebuilt from a stored list. A touch-driven instance begins as a zero-size box at
 * the first touch, and move stretches it to the current finger position. draw rebuilds the box
 * from the four corner fields on each call, and getPoints hands both corners to the base class for
 * storage.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * 椭圆
 */

public class OvalAction extends BaseAction {
    private float mStartX;
    private float mStartY;
    private float mStopX;
    private float mStopY;

    // 新增椭圆时，不考虑points，因为终点不定
    public OvalAction(float startX, float startY,
                      int paintSize, int color,
                      int screenWidth, int screenHeigth, String toHost) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        this.mStartX = startX;
        this.mStopX = startX;
        this.mStartY = startY;
        this.mStopY = startY;
    }

    // 根据points绘制，已指定终点
    public OvalAction(List<Float> points, int paintSize, int color,
                      int screenWidth, int screenHeigth, String toHost) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        // With fewer than two values every corner stays 0. With two or three values the oval
        // collapses onto the start point, and values after the fourth are ignored.
        if (points.size() >= 2) {
            this.mStartX = getXByPercent(points.get(0));
            this.mStopX = this.mStartX;
            this.mStartY = getYByPercent(points.get(1));
            this.mStopY = this.mStartY;
        }

        if (points.size() >= 4) {
            this.mStopX = getXByPercent(points.get(2));
            this.mStopY = getYByPercent(points.get(3));
        }
    }

    @Override
    public void move(float xTouch, float yTouch) {
        this.mStopX = xTouch;
        this.mStopY = yTouch;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mPaintSize);
        paint.setColor(mColor);

        RectF oval = new RectF(mStartX, mStartY, mStopX, mStopY);
        canvas.drawOval(oval, paint);
    }

    @Override
    public List<Float> getPoints() {
        // The (int) casts truncate, so a corner at 12.7 is passed as 12.
        super.saveXYToPointsByPercent((int)mStartX, (int)mStartY);
        super.saveXYToPointsByPercent((int)mStopX, (int)mStopY);

        return mPoints;
    }

    @Override
    public int getShape() {
        return 2;
    }
}
