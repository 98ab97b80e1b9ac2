/*
 * A RelativeLayout that lets the user drag tagged child views around inside its bounds using
 * ViewDragHelper. Touches are routed to the helper through onInterceptTouchEvent and onTouchEvent.
 * tryCaptureView picks the child by its tag, the clamp callbacks keep it fully inside the layout,
 * and every move and release copies the child's position into its margins so the next layout pass
 * keeps it there. A registered listener is told when a drag ends and when a child with the doodle
 * tag is touched.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.customview.widget.ViewDragHelper;

import com.ixmetra.saturn.util.ScreenUtils;

public class DragViewTeamAvchatLayout extends RelativeLayout {

    /**
     * A child whose getTag() equals this string can be dragged. Tags are compared with
     * String.valueOf, so a non-String tag must also stringify to exactly this text.
     */
    public static final String KEY_DRAG_VIEW_MOVE = "drag_view_move";
    /**
     * Touching a child with this tag only fires onDragDoodleViewlvp; the child itself is not
     * captured for dragging.
     */
    public static final String KEY_DRAG_VIEW_DOODLEVIEW_LVP = "drag_view_doodleview_lvp";

    /**
     * Created once in init() and used by the touch and computeScroll overrides, so init() must run
     * before any event reaches this layout.
     */
    private ViewDragHelper mDragger;

    private int mTopOffset;


    /**
     * 回调
     */
    private OnDragViewReleasedListener mDragViewReleasedListener;

    public DragViewTeamAvchatLayout(Context context) {
        this(context, null);
    }

    public DragViewTeamAvchatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragViewTeamAvchatLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTopOffset = ScreenUtils.dpToPxInt(context, 63);
        init();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
    }

    /**
     * init
     */
    private void init() {

        //init mDragger variable
        mDragger = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            /**
             * 根据返回值判断是否需要有子view拖动
             *
             * @param pointerId   手指id
             */
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // String.valueOf turns a null tag into "null", so an untagged child matches
                // neither key and is never captured.
                String s = String.valueOf(child.getTag());
                boolean b1 = KEY_DRAG_VIEW_MOVE.equals(s);
                if (KEY_DRAG_VIEW_DOODLEVIEW_LVP.equals(s)) {
                    if (mDragViewReleasedListener != null) {
                        mDragViewReleasedListener.onDragDoodleViewlvp();
                    }
                }
                // Returns false for the doodle tag even after notifying the listener, so that view
                // stays put while the callback still fires.
                return b1;
            }

            /**
             *
             * @param child 子view
             * @param left  要为子控件设置的left
             * @param dx    手指x偏移的像素
             */
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // Limits left to the range 0 to parent width minus child width. For example, with
                // a 1080 px wide layout and a 300 px child, left -20 becomes 0 and 900 becomes
                // 780. If the child is wider than the layout, rightBound is negative and that
                // value is always returned.
                int rightBound = getWidth() - child.getWidth();
                return Math.min(Math.max(left, 0), rightBound);
            }


            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                //设置拖拽滑动的范围
                //这里的top代表你的子view 设置的top
                int bottomBound = getHeight() - child.getHeight();//要减去自大小
                // Same clamp vertically. With an 1800 px tall layout and a 400 px child, top stays
                // between 0 and 1400.
                return Math.min(Math.max(top, 0), bottomBound);
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                //固定下某一刻子view的位置
                RelativeLayout.LayoutParams lp = (LayoutParams) releasedChild.getLayoutParams();
                //放成绝对的
                lp.leftMargin = releasedChild.getLeft();
                // Without copying the position into the margins, the next requestLayout would put
                // the child back at its XML-declared place.
                lp.topMargin = releasedChild.getTop();
                releasedChild.setLayoutParams(lp);
                if (mDragViewReleasedListener != null) {
                    // The listener is called only after the margins are set, so it sees the final
                    // position.
                    mDragViewReleasedListener.onDragViewRelease(releasedChild, xvel, yvel);
                }
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                super.onViewPositionChanged(changedView, left, top, dx, dy);
                // Also updated on every move, so a layout pass in the middle of a drag does not
                // make the child jump back. This assumes every captured child has
                // RelativeLayout.LayoutParams, which holds for direct children of this layout.
                RelativeLayout.LayoutParams lp = (LayoutParams) changedView.getLayoutParams();
                //放成绝对的
                lp.leftMargin = changedView.getLeft();
                lp.topMargin = changedView.getTop();
                changedView.setLayoutParams(lp);
            }
        });

        // Edge tracking is turned on for the left and right edges only, so edge drags from the top
        // or bottom are not tracked.
        mDragger.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT | ViewDragHelper.EDGE_RIGHT);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets ViewDragHelper decide whether to take the gesture from the children, for example
        // once a tagged child is being dragged.
        return mDragger.shouldInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragger.processTouchEvent(event);
        // Always returns true so this layout keeps receiving the rest of the gesture after
        // ACTION_DOWN. Without that, ViewDragHelper would see no moves.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps redrawing while ViewDragHelper is still animating a settle. Settling only happens
        // if helper methods such as settleCapturedViewAt are called.
        if (mDragger.continueSettling(true)) {
            invalidate();
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }


    public void setDragViewReleasedListener(OnDragViewReleasedListener mDragViewReleasedListener) {
        this.mDragViewReleasedListener = mDragViewReleasedListener;
    }

    /**
     * Both callbacks run on the thread that delivers touch events, from within the drag callbacks
     * above.
     */
    public interface OnDragViewReleasedListener {

        void onDragViewRelease(View releaseView, float xvel, float yvel);

        void onDragDoodleViewlvp();
    }
}
