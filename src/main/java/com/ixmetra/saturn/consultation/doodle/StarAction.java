/*
 * Places a star bitmap centred on the first touch, picking it from a fixed set of coloured star
 * drawables by matching a colour string against the palette. Both constructors set the start
 * point, store the star's half width and half height, and call toResource to choose mResourceId.
 * draw then decodes that resource and scales it into a box around the start point. move and
 * getPoints track a stop point as the other shapes do, but draw never reads it.
 */
package com.ixmetra.saturn.consultation.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ixmetra.saturn.App;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.consultation.PaletteColorPickDialogNew;

import java.util.List;

/**
 * 星星
 */

public class StarAction extends BaseAction {
    private float mStartX;
    private float mStartY;
    private float mStopX;
    private float mStopY;

    /**
     * The half sizes come from integer division in the constructors, so a width of 25 gives 12,
     * and the drawn star spans 24 pixels.
     */
    private float mWidthStarHalf;
    private float mHeightStarHalf;

    private String mColorStr;
    /**
     * Indexes line up with PaletteColorPickDialogNew.COLOR: the drawable at index i is chosen when
     * palette entry i matches the colour string.
     */
    private int mResourceIds[] = {
            R.drawable.ic_doodle_shape_star_white,
            R.drawable.ic_doodle_shape_star_black,
            R.drawable.ic_doodle_shape_star_green,
            R.drawable.ic_doodle_shape_star_red,
            R.drawable.ic_doodle_shape_star_blue,
            R.drawable.ic_doodle_shape_star_purple,
            R.drawable.ic_doodle_shape_star_yellow
    };
    private int mResourceId;


    // 新增星星时，不考虑points，因为终点不定
    public StarAction(float startX, float startY,
                      int paintSize, int color, String colorStr,
                      int screenWidth, int screenHeigth, String toHost,
                      int widthStar, int heightStar) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

        this.mStartX = startX;
        this.mStopX = startX;
        this.mStartY = startY;
        this.mStopY = startY;
        this.mColorStr = colorStr;

        mWidthStarHalf = widthStar / 2;
        mHeightStarHalf = heightStar / 2;
        toResource(mColorStr);
    }

    // 根据points绘制，已指定终点
    public StarAction(List<Float> points, int paintSize, int color, String colorStr,
                      int screenWidth, int screenHeigth, String toHost,
                      int widthStar, int heightStar) {
        super(color, paintSize, screenWidth, screenHeigth, toHost);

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

        this.mColorStr = colorStr;
        mWidthStarHalf = widthStar / 2;
        mHeightStarHalf = heightStar / 2;
        toResource(mColorStr);
    }

    private void toResource(String colorStr) {
        // The first drawable is the fallback when nothing matches, including a null colour string,
        // since equals returns false for null.
        mResourceId = mResourceIds[0];
        String[] palette = PaletteColorPickDialogNew.COLOR;
        // The loop stops at the shorter of the two arrays, and a later match overwrites an earlier
        // one. A palette entry matches when either its written form or its upper-case form equals
        // the string.
        for (int index=0; index<palette.length && index<mResourceIds.length; index++) {
            if (palette[index].toUpperCase().equals(colorStr) || palette[index].equals(colorStr)) {
                mResourceId = mResourceIds[index];
            }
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
        paint.setColor(mColor);
        paint.setStrokeWidth(mPaintSize);

        // The resource is decoded again on every draw call.
        Bitmap bitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), mResourceId);
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(mStartX-mWidthStarHalf, mStartY-mHeightStarHalf,
                              mStartX+mWidthStarHalf, mStartY+mHeightStarHalf);
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    @Override
    public List<Float> getPoints() {
        super.saveXYToPointsByPercent((int)mStartX, (int)mStartY);
        super.saveXYToPointsByPercent((int)mStopX, (int)mStopY);

        return mPoints;
    }

    @Override
    public int getShape() {
        return 7;
    }
}
