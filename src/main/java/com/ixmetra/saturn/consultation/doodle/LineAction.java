/*
 * Straight segment from the start point to the stop point, updated by move while dragging and
 * stroked with the action's color and width. Its coordinate fields are public and inherited by
 * ArrowAction, which reuses both constructors and move.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class LineAction extends BaseAction {

    public float mStartX;
    public float mStartY;
    public float mStopX;
    public float mStopY;

    /**
     * Stop begins equal to start, so a new line has zero length until the first move.
     */
    public LineAction(float startX, float startY, int paintSize, int color, int doodleWidth, int doodleHeight, String fromAccount) {
        super(color, paintSize,doodleWidth,doodleHeight,fromAccount);
        mStartX = startX;
        mStopX = mStartX;
        mStartY = startY;
        mStopY=mStartY;
    }

    public LineAction(List<Float> points, int paintSize, int color, int doodleWidth, int doodleHeight, String fromAccount) {
        super(color, paintSize,doodleWidth,doodleHeight,fromAccount);
        // Stored fractions are scaled by this view's size; with two or three values the line is a
        // single point, and with fewer both ends stay at 0.
        if(points.size()>=2){
            mStopX =mStartX = getXByPercent(points.get(0));
            mStopY=mStartY = getYByPercent(points.get(1));
        }
        if (points.size()>=4){
            mStopX = getXByPercent(points.get(2));
            mStopY = getYByPercent(points.get(3));
        }
    }

    @Override
    public void move(float stopX, float stopY) {
        mStopX = stopX;
        mStopY = stopY;
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mColor);
        paint.setStrokeWidth(mPaintSize);

        canvas.drawLine(mStartX,mStartY,mStopX,mStopY,paint);
    }

    @Override
    public List<Float> getPoints() {
        // Truncated to int before conversion; each call appends another four values.
        saveXYToPointsByPercent((int)mStartX,(int)mStartY);
        saveXYToPointsByPercent((int)mStopX,(int)mStopY);
        return points;
    }

    @Override
    public int getShape() {
        return SHAPE_LINE;
    }
}
