/*
 * Records a freehand stroke as an android Path plus a flat list of x,y values. The touch
 * constructor starts the path at the first touch, each move call adds a straight segment and saves
 * the point, and draw strokes the whole path. The list constructor replays a saved sequence into
 * both the path and mPoints.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

/**
 * 涂鸦
 */

public class PathAction extends BaseAction {
    private Path mPath;

    public PathAction(float startX, float startY,
                      int paintSize, int color,
                      int screenWidth, int screenHeigth, String toHost) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        mPath = new Path();
        mPath.moveTo(startX, startY);
        saveXYToPointsByPercent((int) startX, (int) startY);
    }

    public PathAction(List<Float> points, int paintSize, int color,
                      int screenWidth, int screenHeigth, String toHost) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        mPath = new Path();

        // path保存点的坐标，坐标由相对于整块画布的百分比转换过来
        if (points.size() >= 2) {
            mPath.moveTo(getXByPercent(points.get(0)), getYByPercent(points.get(1)));

            // The stored values are copied as given, unlike the touch constructor, which passes
            // pixel positions through saveXYToPointsByPercent.
            mPoints.add(points.get(0));
            mPoints.add(points.get(1));
        }

        // Point 点序列
        for (int i = 2;
             i + 1 < points.size();
             i += 2) {
            // The loop's i + 1 bound keeps only complete pairs: with seven values, the pairs at
            // indexes 0, 2 and 4 are used and index 6 is dropped.
            mPoints.add(points.get(i));
            mPoints.add(points.get(i+1));

            mPath.lineTo(getXByPercent(points.get(i)), getYByPercent(points.get(i+1)));
        }
    }

    @Override
    public void move(float xTouch, float yTouch) {
        mPath.lineTo(xTouch, yTouch);
        saveXYToPointsByPercent((int)xTouch, (int)yTouch);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(mColor);
        paint.setStrokeWidth(mPaintSize);
        paint.setStyle(Paint.Style.STROKE);
        // Round joins and caps smooth the corners between the many short segments and the ends of
        // the stroke.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        canvas.drawPath(mPath, paint);
    }

    @Override
    public List<Float> getPoints() {
        return mPoints;
    }

    @Override
    public int getShape() {
        return 4;
    }
}
