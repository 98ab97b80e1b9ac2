/*
 * Places a flag image whose lower-left corner is the touch point, sized by the width and height
 * the view passes in. The color string picks one of seven drawables by matching its position in
 * the palette's color list, falling back to the first. The stop point is tracked by move and sent
 * by getPoints, but drawing uses only the start point.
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

public class FlagAction extends BaseAction {
    /**
     * Kept in the same order as PaletteColorPickDialogNew.COLOR; index i in one pairs with index i
     * in the other.
     */
    private int[] mResourceIds = new int[]{
            R.drawable.ic_doodle_shape_flag_white,
            R.drawable.ic_doodle_shape_flag_black,
            R.drawable.ic_doodle_shape_flag_green,
            R.drawable.ic_doodle_shape_flag_red,
            R.drawable.ic_doodle_shape_flag_blue,
            R.drawable.ic_doodle_shape_flag_purple,
            R.drawable.ic_doodle_shape_flag_yellow,
    };

    private float mStartX;
    private float mStartY;
    private float mStopX;
    private float mStopY;

    /**
     * Width and height of the drawn image in pixels; the view passes its flag sizes here.
     */
    private float mWidthStar;
    private float mHeightStar;
    private int mResourceId;
    private String mColorStr;


    public FlagAction(float startX, float startY, int paintSize, int color, String colorStr, int doodleWidth, int doodleHeight, String fromAccount, int widthStar, int heightStar){
        super(color, paintSize,doodleWidth,doodleHeight,fromAccount);
        mStartX = startX;
        mStopX = mStartX;
        mStartY = startY;
        mStopY = mStartY;
        mColorStr = colorStr;
        mWidthStar = widthStar;
        mHeightStar = heightStar;
        toResource(mColorStr);
    }

    public FlagAction(List<Float> points, int paintSize, int color, String colorStr,int doodleWidth, int doodleHeight, String fromAccount, int widthStar, int heightStar){
        super(color, paintSize,doodleWidth,doodleHeight,fromAccount);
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
        mColorStr = colorStr;
        mWidthStar = widthStar;
        mHeightStar = heightStar;
        toResource(mColorStr);
    }

    private void toResource(String colorStr){
        // Starts from the first drawable so an unmatched color still has an image.
        mResourceId = mResourceIds[0];
        String[] colors = PaletteColorPickDialogNew.COLOR;
        // Stops at the shorter of the two arrays so neither index goes out of range; a later match
        // would override an earlier one.
        int count = Math.min(colors.length, mResourceIds.length);
        for (int i = 0;i<count;i++){
            if (colors[i].equals(colorStr)){
                mResourceId = mResourceIds[i];
            }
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
        // Decoded again on every draw, and the view redraws all actions on each touch move.
        Bitmap bitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), mResourceId);
        Rect srcR = new Rect(0, 0,bitmap.getWidth(), bitmap.getHeight());
        // E.g. start (100,200) with width 17 and height 24 gives the rectangle left 100, top 176,
        // right 117, bottom 200.
        RectF desR = new RectF(mStartX, mStartY-mHeightStar, mStartX+mWidthStar, mStartY);
        //以(x,y)为左下角绘制旗子
        canvas.drawBitmap(bitmap, srcR, desR, paint);
    }

    @Override
    public List<Float> getPoints() {
        // Coordinates are truncated to int, and each call appends two more pairs.
        saveXYToPointsByPercent((int)mStartX,(int)mStartY);
        saveXYToPointsByPercent((int)mStopX,(int)mStopY);
        return points;
    }

    @Override
    public int getShape() {
        return SHAPE_FLAG;
    }
}
