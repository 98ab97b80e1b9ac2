/*
 * A MagicIndicator page indicator that draws one dot per page. mFractions holds how selected each
 * dot is. onPageScrolled splits that weight between the current and next page during a swipe,
 * onPageSelected snaps it to the chosen page, and onDraw maps each fraction to a radius and a
 * colour. setCircleCount only stores the count; notifyDataSetChanged, also run on attach, resizes
 * the fractions and requests a new layout.
 */
package com.ixmetra.saturn.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A MagicIndicator navigator of dots, one per page, in a centred row. The current page's dot is
 * bigger and in the selected colour; while the pager scrolls, the dot grows and changes colour
 * with the scroll.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    /**
     * Never negative; layout and fractions follow a new count only after notifyDataSetChanged.
     */
    private int mCircleCount;
    private int mNormalCircleColor = Color.LTGRAY;
    private int mSelectedCircleColor = Color.GRAY;
    private final int mMinRadius;
    private final int mMaxRadius;
    private final int mCircleSpacing;

    /**
     * Kept across count changes while it is below the new count; see notifyDataSetChanged.
     */
    private int mCurrentIndex;
    /**
     * Per dot: 0 = normal, 1 = fully selected.
     */
    private float[] mFractions = new float[0];

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The sizes are in dp, converted once here; a density-2 screen gives radii of 6 and 8 px
        // and spacing of 16 px.
        mMinRadius = Math.round(3 * density);
        mMaxRadius = Math.round(4 * density);
        mCircleSpacing = Math.round(8 * density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setCircleCount(int count) {
        mCircleCount = Math.max(count, 0);
    }

    public int getCircleCount() {
        return mCircleCount;
    }

    public void setNormalCircleColor(int color) {
        mNormalCircleColor = color;
        invalidate();
    }

    public void setSelectedCircleColor(int color) {
        mSelectedCircleColor = color;
        invalidate();
    }

    /**
     * Call after setCircleCount: redraws with the new count; the current dot is kept when it still
     * exists, otherwise the first one is selected.
     */
    public void notifyDataSetChanged() {
        // A fresh array drops any in-progress scroll weights; only the current dot is set to 1.
        mFractions = new float[mCircleCount];
        if (mCurrentIndex >= mCircleCount) {
            mCurrentIndex = 0;
        }
        if (mCircleCount > 0) {
            mFractions[mCurrentIndex] = 1f;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onAttachToMagicIndicator() {
        notifyDataSetChanged();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Skipped until notifyDataSetChanged has sized the array for the current count, which
        // avoids index errors.
        if (mCircleCount == 0 || mFractions.length != mCircleCount) {
            return;
        }
        // Wraps any position into 0..count-1, including negative ones or those past the count:
        // with 4 dots, 5 gives 1 and -1 gives 3.
        position = ((position % mCircleCount) + mCircleCount) % mCircleCount;
        int next = (position + 1) % mCircleCount;
        for (int i = 0; i < mCircleCount; i++) {
            mFractions[i] = 0f;
        }
        // For position 2 with offset 0.25, dot 2 gets 0.75 and dot 3 gets 0.25; from the last dot,
        // the weight moves to dot 0.
        mFractions[position] = 1f - positionOffset;
        // With a single dot, next equals position, so that dot stays at 1 instead of 1 - offset.
        if (next != position) {
            mFractions[next] = positionOffset;
        } else {
            mFractions[position] = 1f;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (mCircleCount == 0) {
            return;
        }
        mCurrentIndex = ((position % mCircleCount) + mCircleCount) % mCircleCount;
        // The array is sized here too, so a selection made before notifyDataSetChanged still
        // works.
        if (mFractions.length != mCircleCount) {
            mFractions = new float[mCircleCount];
        }
        for (int i = 0; i < mCircleCount; i++) {
            mFractions[i] = i == mCurrentIndex ? 1f : 0f;
        }
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three dots with an 8 px maximum radius and 16 px spacing need 3*16 + 2*16 = 80 px plus
        // padding; the height is one dot's diameter plus padding.
        int width = getPaddingLeft() + getPaddingRight()
                + (mCircleCount == 0 ? 0 : mCircleCount * mMaxRadius * 2 + (mCircleCount - 1) * mCircleSpacing);
        int height = getPaddingTop() + getPaddingBottom() + mMaxRadius * 2;
        // resolveSize applies the parent's EXACTLY or AT_MOST limit to the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCircleCount == 0) {
            return;
        }
        int rowWidth = mCircleCount * mMaxRadius * 2 + (mCircleCount - 1) * mCircleSpacing;
        // The row is centred in the full width, with padding not subtracted; startX is the centre
        // of the first dot.
        float startX = (getWidth() - rowWidth) / 2f + mMaxRadius;
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mCircleCount; i++) {
            // The fallback applies when the count changed without notifyDataSetChanged and the
            // array is shorter.
            float fraction = i < mFractions.length ? mFractions[i] : (i == mCurrentIndex ? 1f : 0f);
            float radius = mMinRadius + (mMaxRadius - mMinRadius) * fraction;
            // Fraction 0.5 gives a colour halfway between the two in ARGB and a radius halfway
            // between, e.g. 7 px between 6 and 8.
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(fraction, mNormalCircleColor, mSelectedCircleColor));
            canvas.drawCircle(startX + i * (mMaxRadius * 2 + mCircleSpacing), centerY, radius, mPaint);
        }
    }
}
