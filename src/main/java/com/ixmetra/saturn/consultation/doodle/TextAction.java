/*
 * Draws a single line of text whose top edge sits at the tapped point. Only a start point is kept,
 * move does nothing so the text stays where it was placed, and getPoints saves just that point.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.List;

/**
 * 文字
 */

public class TextAction extends BaseAction {

    public float mStartX;
    public float mStartY;
    public String mText;

    public TextAction(float startX, float startY,
                      int paintSize, int color, int screenWidth, int screenHeigth, String toHost, String text) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);
        this.mStartX = startX;
        this.mStartY = startY;
        this.mText = text;
    }

    public TextAction(List<Float> points, int paintSize, int color,
                      int screenWidth, int screenHeigth, String toHost, String text) {
        // With fewer than two stored values the start stays at 0, 0.
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        // 只需要起点
        if (points.size() >= 2) {
            this.mStartX = getXByPercent(points.get(0));
            this.mStartY = getYByPercent(points.get(1));
        }

        this.mText = text;
    }

    @Override
    public void move(float xTouch, float yTouch) {

    }

    @Override
    public void draw(Canvas canvas) {
        TextPaint paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mColor);
        paint.setStrokeWidth(2);
        // The text size is fixed at 30, whatever mPaintSize holds.
        paint.setTextSize(30);

        Paint.FontMetrics fontMetrics = paint.getFontMetrics();

        // ascent is negative, so subtracting it moves the baseline down. If ascent were -28, text
        // tapped at y 100 would get its baseline at 128 and its top near 100.
        canvas.drawText(mText, mStartX, mStartY - fontMetrics.ascent, paint);
    }

    @Override
    public List<Float> getPoints() {
        super.saveXYToPointsByPercent((int)mStartX, (int)mStartY);

        return mPoints;
    }

    @Override
    public int getShape() {
        return 8;
    }
}
