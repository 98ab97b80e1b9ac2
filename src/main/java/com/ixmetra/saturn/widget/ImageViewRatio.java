/*
 * An image view whose free dimension follows a width-to-height ratio read from the ImageViewRatio
 * styleable, default 1, and changeable through setRatio.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixmetra.saturn.R;

public class ImageViewRatio extends AppCompatImageView {
    /**
     * Width divided by height; 0 turns the ratio off so measuring falls back to the plain image
     * view.
     */
    private float ratio;

    public ImageViewRatio(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageViewRatio);
        // Reads the styleable's first attribute, using 1 when it is absent.
        ratio = typedArray.getFloat(0, 1);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        boolean definedRatio = ratio != 0;
        // The ratio applies only when exactly one side is EXACTLY and the ratio is non-zero. Width 300 with ratio
        // 1.5 gives height (int)(300 / 1.5 + 0.5) = 200.
        if ((widthMode == MeasureSpec.EXACTLY) && ((heightMode != MeasureSpec.EXACTLY) && definedRatio)) {
            int height = (int) (widthSize/ratio+0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        } else if ((!(widthMode == MeasureSpec.EXACTLY)) && (heightMode == MeasureSpec.EXACTLY) && definedRatio) {
            int width = (int) (heightSize * ratio + 0.5f);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        //设置最终的测量结果
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Does not request a layout, so the new ratio takes effect at the next measure pass.
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
