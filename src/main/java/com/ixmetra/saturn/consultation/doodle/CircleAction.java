/*
 * Draws a circle whose diameter is the segment from the start point to the stop point, centered on
 * the midpoint with half the segment length as radius. The radius is recomputed whenever the stop
 * point changes, and the two endpoints are what getPoints appends for sending.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.List;

public class CircleAction extends BaseAction {

    private float mStartX;
    private float mStartY;
    private float mStopX;
    private float mStopY;
    private float mRadius;
    /**
     * Stop begins equal to start, so the radius is 0 until the first move.
     */
    public CircleAction(float startX, float startY, int paintSize, int color, int doodleWidth, int doodleHeight, String fromAccount) {
        super(color, paintSize,doodleWidth,doodleHeight,fromAccount);
        mStartX = startX;
        mStopX = mStartX;
        mStartY = startY;
        mStopY=mStartY;
    }

    public CircleAction(List<Float> points, int paintSize, int color, int doodleWidth, int doodleHeight, String fromAccount) {
        super(color, paintSize,doodleWidth,doodleHeight,fromAccount);
        // With fewer than two values the coordinates stay 0; with two or three the stop point
        // equals the start.
        if(points.size()>=2){
            mStartX = getXByPercent(points.get(0));
            mStopX = mStartX;
            mStartY = getYByPercent(points.get(1));
            mStopY = mStartY;
        }
        if (points.size()>=4){
            mStopX = getXByPercent(points.get(2));
            mStopY = getYByPercent(points.get(3));
        }
        // E.g. start (0,0) and stop (60,80): distance 100, radius 50, drawn around (30,40).
        mRadius = (float) (Math.sqrt(Math.pow(mStopX - mStartX, 2) + Math.pow(mStopY - mStartY, 2)) / 2);
    }

    @Override
    public void move(float stopX, float stopY) {
        mStopX = stopX;
        mStopY = stopY;
        mRadius = (float) (Math.sqrt(Math.pow(mStopX - mStartX, 2) + Math.pow(mStopY - mStartY, 2)) / 2);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(mPaintSize);
        paint.setColor(mColor);
        canvas.drawCircle(((mStopX+mStartX)/2),((mStartY+mStopY)/2), mRadius, paint);
    }

    @Override
    public List<Float> getPoints() {
        // Coordinates are truncated to int before conversion, and each call appends two more
        // pairs, so repeated calls grow the list.
        saveXYToPointsByPercent((int)mStartX,(int)mStartY);
        saveXYToPointsByPercent((int)mStopX,(int)mStopY);
        return points;
    }

    @Override
    public int getShape() {
        return SHAPE_OVAL;
    }
}
