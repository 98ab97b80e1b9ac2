/*
 * Adds solid dividers to a RecyclerView in two steps that must agree: getItemOffsets reserves
 * mSize pixels after each item except the last, and onDraw paints a rectangle of that size into
 * each reserved gap. Both compare the adapter position with the state's item count to skip the
 * last item and views without a position.
 */
package com.ixmetra.saturn.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A solid divider between the rows of a RecyclerView: below each row in a vertical list, right of
 * each item in a horizontal one. The last item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final int mSize;
    /**
     * Shared by every divider drawn; its colour is fixed at construction.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param orientation {@link #VERTICAL} (1) or {@link #HORIZONTAL} (0)
     * @param color       the divider colour
     * @param size        the divider thickness in pixels
     */
    public DividerItemDecoration(int orientation, int color, int size) {
        mOrientation = orientation;
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // NO_POSITION covers views being removed or not yet bound. With 5 items, positions 0 to 3
        // get a gap and position 4 does not.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Any orientation other than VERTICAL is treated as horizontal.
        if (mOrientation == VERTICAL) {
            // The gap is only on the trailing side, so each divider sits between two items and is
            // never doubled.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int count = state.getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // Starting after the bottom margin puts the bar inside the gap reserved by
                // getItemOffsets, outside the child's own margin.
                int top = child.getBottom() + params.bottomMargin;
                // The bar spans the list's inner width, not the child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mSize, mPaint);
            } else {
                // Horizontal case: the bar fills the list's inner height just right of the item
                // and its margin.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
