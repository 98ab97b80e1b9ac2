// Stand-in for TwinklingRefreshLayout: wraps one scrolling view. Pulling it down from its top past
// the header's height (or startRefresh) calls onRefresh and keeps the header showing until
// finishRefreshing; pulling it up from its end (or startLoadMore), when load-more is enabled,
// calls onLoadMore until finishLoadmore.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {
    private final float headerHeight;
    private final float bottomHeight;
    private final int touchSlop;
    private IHeaderView headerView;
    private View targetView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** Pull distance in px: positive down (refresh), negative up (load more). */
    private float offset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        headerHeight = 60 * density;
        bottomHeight = 60 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        View view = header.getView();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headerHeight, Gravity.TOP));
        view.setTranslationY(offset - headerHeight);
    }

    /** The scrolling view the pulls are checked against (by default the first other child). */
    public void setTargetView(View view) {
        targetView = view;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void startRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                beginRefresh();
            }
        });
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish();
            headerView.reset();
        }
        moveTo(0);
    }

    public void startLoadMore() {
        post(new Runnable() {
            @Override
            public void run() {
                beginLoadMore();
            }
        });
    }

    public void finishLoadmore() {
        loadingMore = false;
        moveTo(0);
    }

    private void beginRefresh() {
        if (refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        moveTo(headerHeight);
        if (headerView != null) {
            headerView.startAnim(2 * headerHeight, headerHeight);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void beginLoadMore() {
        if (!enableLoadmore || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    private View target() {
        if (targetView != null) {
            return targetView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (headerView == null || child != headerView.getView()) {
                return child;
            }
        }
        return null;
    }

    private void moveTo(float y) {
        offset = y;
        View target = target();
        if (target != null) {
            target.setTranslationY(y);
        }
        if (headerView != null) {
            headerView.getView().setTranslationY(Math.max(y, 0) - headerHeight);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return false;
        }
        View target = target();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && (target == null || !target.canScrollVertically(-1))) {
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && (target == null || !target.canScrollVertically(1))) {
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (refreshing || loadingMore) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (dy > 0) {
                    moveTo(Math.min(dy, 2 * headerHeight));
                    if (headerView != null) {
                        headerView.onPullingDown(offset / headerHeight, 2 * headerHeight, offset);
                    }
                } else if (enableLoadmore) {
                    moveTo(Math.max(dy, -2 * bottomHeight));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (offset >= headerHeight) {
                    beginRefresh();
                } else if (offset <= -bottomHeight) {
                    moveTo(0);
                    beginLoadMore();
                } else {
                    if (headerView != null && offset > 0) {
                        headerView.onPullReleasing(offset / headerHeight, 2 * headerHeight, offset);
                        headerView.reset();
                    }
                    moveTo(0);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
