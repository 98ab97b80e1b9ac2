/*
 * A ScrollView that keeps a row of tabs in step with its scroll position: scrolling that starts
 * with a touch reports the tab under the current position through CallBack.setTabScroll. The
 * scroll methods here clear the user-sliding flag before scrolling, so the onScrollChanged calls
 * they cause do not reselect a tab. onTouchEvent sets the flag again on ACTION_DOWN. A CallBack
 * and anchor list must be set before tab updates happen, and anchors are matched by list index.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.ixmetra.saturn.util.ScreenUtils;

import java.util.List;

public class ScrollViewLinkage extends ScrollView {
    // 是否是用户的滑动,如果是点击tab,会顺尾产生onScrollChanged调用
    private boolean mIsScrollByUserSliding = false;
    //是否将此次产生的onScrollChanged抛弃掉
    private boolean mIsDiscard = false;

    private CallBack mCallBack;
    private List<View> mAnchors;

    public ScrollViewLinkage(Context context) {
        super(context);
    }

    public ScrollViewLinkage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollViewLinkage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ScrollViewLinkage(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置二级子view中末尾可见元素的高度使其充满屏幕剩余空间
     *
     * @param heightOfThirdLast 需要扣除的目标控件的高度
     */
    public void setHeightOfChildrenSecondLast(int heightOfThirdLast) {
        //得到屏幕高度 - 状态栏高度 - 目标控件的高度
        int remain = ScreenUtils.GetScreenHeightPx(getContext()) - ScreenUtils.getStatusBarHeight(getContext()) - heightOfThirdLast;

        //修改末尾可见view的高度,使其至少充满剩余高度
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        if (viewGroup instanceof LinearLayout) {
            //从后向前(最多4个)寻找可见的元素
            for (int i = getChildrenSecondCount() - 1, index = i; i >= 0 && i >= index - 3; i--) {
                View view = viewGroup.getChildAt(i);
                if (view.isShown() && view.getHeight() > 20) {
                    // The height only grows. A child already at least as tall as remain keeps its
                    // params and still ends the search.
                    if (view.getHeight() < remain) {
                        // New params replace the child's own, so any earlier margins or weight are
                        // not kept.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.height = remain;
                        view.setLayoutParams(layoutParams);
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void onScrollChanged(int x, int y, int ox, int oy) {
        super.onScrollChanged(x, y, ox, oy);

        // Only scrolling that began with a touch is reported. The flag stays set through a fling
        // until a scroll method clears it.
        if (mCallBack != null && mIsScrollByUserSliding) {
            //每次处理一次滑动,丢弃一次滑动
            mIsDiscard = !mIsDiscard;
            if (mIsDiscard) {
                return;
            }

            if (mAnchors != null) {
                // Walks from the last anchor back, so the lowest visible anchor whose top minus 10
                // is below y wins. With tops 0, 500 and 1200 and y = 600, index 1 is chosen
                // because 600 > 490.
                for (int i = mAnchors.size() - 1; i >= 0; i--) {
                    View view = mAnchors.get(i);
                    if (view != null && view.getVisibility() == View.VISIBLE && y > view.getTop() - 10) {
                        mCallBack.setTabScroll(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * 实在没办法的解决办法 返回二级子view的数量 注意,这样只能视图固定为二级时使用,建议在使用处包一层try catch
     *
     * @return 二级子view的数量 适用于LinearLayout布局
     */
    private int getChildrenSecondCount() {
        ViewGroup childAt = (ViewGroup) getChildAt(0);
        // Returns 0 when there is no child or it is not a LinearLayout.
        if (childAt instanceof LinearLayout) {
            LinearLayout viewGroup = (LinearLayout) childAt;
            return viewGroup.getChildCount();
        }
        return 0;
    }

    /**
     * 实在没解决办法的时候使用此方法 返回二级子view中指定的view 注意,这样只能视图固定为二级时使用,建议在使用处包一层try catch
     *
     * @param pos 下标
     * @return 二级子view中指定的view 适用于LinearLayout布局
     */
    private View getChildrenSecondAt(int pos) {
        ViewGroup childAt = (ViewGroup) getChildAt(0);
        if (childAt instanceof LinearLayout) {
            LinearLayout viewGroup = (LinearLayout) childAt;
            return viewGroup.getChildAt(pos);
        }
        return null;
    }

    /**
     * 平滑滚动到指定下标的锚点
     *
     * @param pos 锚点下标
     */
    public void smoothScrollToChildrenSecondAt(int pos) {
        // Clears the flag so this animation's scroll changes do not reselect a tab.
        setIsScrollByUserSliding(false);
        if (mAnchors != null && mAnchors.size() > pos) {
            View view = mAnchors.get(pos);
            if (view != null) {
                smoothScrollTo(0, view.getTop());
            }
        }
    }

    public void smoothScrollToChildren(View childrenSecond) {
        int top = childrenSecond.getTop();
        //依次累加拿到一个绝对的值
        ViewGroup parent = (ViewGroup) childrenSecond.getParent();

        // Adds each ancestor's top up to the ScrollView to get an offset in scroll content. A
        // child at top 40 inside a layout at top 300 gives 340.
        while (parent != null && !(parent instanceof ScrollView)) {
            ViewGroup tempParent = (ViewGroup) parent.getParent();
            top += parent.getTop();
            parent = tempParent;
        }

        // A total of 0 skips the scroll and leaves the flag as it was.
        if (top != 0) {
            setIsScrollByUserSliding(false);
            smoothScrollTo(0, top);
        }
    }

    public interface CallBack {
        void onScrollChanged(boolean sync, int x, int y, int width, int height);

        /**
         * 更新一下顶部标签,主动设置选中项
         *
         * @param pos 选中的tab下标
         */
        void setTabScroll(int pos);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setAnchors(List<View> anchors) {
        mAnchors = anchors;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN sets the flag. Move and up events leave it as it is.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mIsScrollByUserSliding = true;
        }
        return super.onTouchEvent(ev);
    }

    public boolean isScrollByUserSliding() {
        return mIsScrollByUserSliding;
    }

    public void setIsScrollByUserSliding(boolean isScrollByUserSliding) {
        mIsScrollByUserSliding = isScrollByUserSliding;
    }
}
