/*
 * A ListView meant to sit inside a scroll container, measured with a large AT_MOST height so it
 * takes the full height of its rows.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 自定义listview
 *
 */

public class ListViewForScrollView extends ListView {


    public ListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewForScrollView(Context context) {
        super(context);
    }

    public ListViewForScrollView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Integer.MAX_VALUE >> 2 fits in the 30 bits a MeasureSpec keeps for size, so the mode bits
     * stay intact.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //展开所有条目，以便嵌套在ScrollView中
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec( Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST));
    }
}
