package com.ixmetra.saturn.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that can limit the measured height to a set number of rows, all taken to be
 * as tall as the first child.
 */
public class MaxCountLayoutManager extends LinearLayoutManager {

    /**
     * Any value of zero or below, including this default of -1, means no limit.
     */
    private int maxCount = -1;

    public MaxCountLayoutManager(Context context) {
        super(context);
    }

    public MaxCountLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MaxCountLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    // Height of maxCount rows sized like the first child plus padding; 0 when there is no limit or no child.
    private int getMaxHeight() {
        int childCount = getChildCount();
        if (childCount == 0 || maxCount <= 0)
            return 0;

        View childAt = getChildAt(0);
        int height = childAt.getHeight();
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
        height += layoutParams.topMargin + layoutParams.bottomMargin;
        // For example, a 40 px first child with 4 px top and bottom margins, maxCount 3, and
        // padding of 8 and 8 gives 48 * 3 + 16 = 160.
        return height * maxCount + getPaddingBottom() + getPaddingTop();
    }

    @Override
    public void setMeasuredDimension(Rect childrenBounds, int wSpec, int hSpec) {
        int maxHeight = getMaxHeight();
        // The limit replaces hSpec's size, keeping its mode, only when it is positive and below that size. Otherwise
        // the given spec passes through unchanged.
        if (maxHeight > 0 && maxHeight < View.MeasureSpec.getSize(hSpec)) {
            super.setMeasuredDimension(childrenBounds, wSpec,
                    View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.getMode(hSpec)));
        } else {
            super.setMeasuredDimension(childrenBounds, wSpec, hSpec);
        }
    }
}
