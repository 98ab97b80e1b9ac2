/*
 * Builds and strokes an arrow: the straight segment inherited from LineAction plus two short head
 * strokes that meet at the stop point. draw rebuilds the shared Path from the current endpoints on
 * every call, so move only has to update the stop point. Each head end comes from rotating the
 * direction vector, scaling it to 25 pixels and subtracting it from the tip.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.List;

public class ArrowAction extends LineAction {


    /**
     * Reused across draws; drawAL resets it before adding segments, so earlier frames never pile
     * up in it.
     */
    Path path = new Path();

    public ArrowAction(float startX, float startY, int paintSize, int color, int doodleWidth, int doodleHeight, String fromAccount) {
        super(startX, startY, paintSize, color, doodleWidth, doodleHeight, fromAccount);
    }

    public ArrowAction(List<Float> points, int paintSize, int color, int doodleWidth, int doodleHeight, String fromAccount) {
        super(points, paintSize, color, doodleWidth, doodleHeight, fromAccount);
    }

    @Override
    public void draw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(mColor);
        paint.setStrokeWidth(mPaintSize);
        drawAL(mStartX, mStartY, mStopX, mStopY);
        canvas.drawPath(path, paint);
    }

    /**
     * 画箭头操作
     *
     * @param sx 开始x坐标
     * @param sy 开始y坐标
     * @param ex 结束x坐标
     * @param ey 结束y坐标
     */
    public void drawAL(float sx, float sy, float ex, float ey) {
        double length = Math.sqrt(Math.pow(Math.abs(ex - sx), 2) + Math.pow(Math.abs(ey - sy), 2));

        // Each head arm is 25 pixels long whatever the arrow length, because rotateAndGetPoint
        // scales the rotated vector to that length.
        double[] pA = rotateAndGetPoint(ex - sx, ey - sy, 120, true, 25);
        double[] pB = rotateAndGetPoint(ex - sx, ey - sy, -120, true, 25);

        // When start equals stop the vector has zero length, a/l becomes NaN, and casting NaN to
        // int gives 0, so both head points come out as (0,0).
        int x3 = (int) (ex - pA[0]);// （x3,y3）是第一端点
        int y3 = (int) (ey - pA[1]);
        int x4 = (int) (ex - pB[0]);// （x4,y4）是第二端点
        int y4 = (int) (ey - pB[1]);

        path.reset();
        //画线
        path.moveTo(sx, sy);
        path.lineTo(ex, ey);
        // The (0,0) check skips the head stroke in that zero-length case, so no line runs out to
        // the origin.
        if (x3 != 0 || y3 != 0) {
            path.moveTo(x3, y3);
        }
        path.lineTo(ex, ey);
        if (x4 != 0 || y4 != 0) {
            path.lineTo(x4, y4);
        }
    }

    // 旋转向量，unite为true时按长度r归一化，否则返回(0,0)
    public double[] rotateAndGetPoint(float or, float oi, double angle,
                                      boolean unite, double r) {
        double[] point = new double[2];
        // Applies the 2D rotation to the vector (or, oi).
        double a = Math.cos(angle) * or - Math.sin(angle) * oi;
        double b = Math.sin(angle) * or + Math.cos(angle) * oi;

        if (unite) {
            // l is the rotated vector's length; dividing by it and multiplying by r keeps the
            // direction but sets the length to r, e.g. (3,4) with r 25 gives (15,20).
            double l = Math.sqrt(a * a + b * b);
            point[0] = (a / l) * r;
            point[1] = (b / l) * r;
        }
        return point;
    }


    @Override
    public int getShape() {
        return SHAPE_ARROW;
    }
}
