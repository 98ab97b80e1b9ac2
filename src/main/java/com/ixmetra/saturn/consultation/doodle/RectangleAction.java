/*
 * Draws an outlined rectangle between a start corner and a stop corner. A new instance begins at
 * the first touch with both corners equal, move drags the stop corner to the finger, and draw
 * rebuilds the RectF from the four fields on each call. The list constructor restores both corners
 * from stored values through getXByPercent and getYByPercent.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * 长方形
 */

public class RectangleAction extends BaseAction {
    private float mStartX;
    private float mStartY;
    private float mStopX;
    private float mStopY;

    // 新增长方形时，不考虑points，因为终点不定
    public RectangleAction(float startX, float startY,
                           int paintSize, int color,
                           int screenWidth, int screenHeigth, String toHost) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        this.mStartX = startX;
        this.mStopX = startX;
        this.mStartY = startY;
        this.mStopY = startY;
    }

    // 根据points绘制，已指定终点
    public RectangleAction(List<Float> points, int paintSize, int color,
                           int screenWidth, int screenHeigth, String toHost) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        // Fewer than two values leave every corner at 0, and two or three values give a zero-size
        // rectangle at the start point.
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

        RectF rect = new RectF(mStartX, mStartY, mStopX, mStopY);
        canvas.drawRect(rect, paint);
    }

    @Override
    public List<Float> getPoints() {
        // Both corners go to saveXYToPointsByPercent on each call, start first, after (int)
        // truncation, so 40.9 is passed as 40.
        super.saveXYToPointsByPercent((int)mStartX, (int)mStartY);
        super.saveXYToPointsByPercent((int)mStopX, (int)mStopY);

        return mPoints;
    }

    @Override
    public int getShape() {
        return 5;
    }
}
