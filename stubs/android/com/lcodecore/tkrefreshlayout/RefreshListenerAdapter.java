// Stand-in for the TwinklingRefreshLayout listener: override what you need.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {
    /** Pulled down (or startRefresh): reload, then call finishRefreshing(). */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** Pulled up (or startLoadMore): load the next page, then call finishLoadmore(). */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
