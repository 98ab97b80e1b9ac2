/*
 * Shows the user's collected live sessions in a paged list with pull-to-refresh and load-more.
 * init builds the adapter over mLiveList, sets the refresh and load-more listeners and starts a
 * first refresh. Both listeners set mPage and call getLiveList, whose callback replaces the list
 * on page 1, appends on later pages and moves mPage back when a later page fails. Tapping a row
 * opens that session in NewsAndLiveWebViewActivity.
 */
package com.ixmetra.saturn.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.NewsAndLiveWebViewActivity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.live.entity.LiveBean;
import com.ixmetra.saturn.live.entity.LiveListEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的收藏
 */
public class CollectedActivity extends BaseActivity {

    @BindView(R.id.rl_live)
    SmartRefreshLayout mRlLive;
    @BindView(R.id.rv_live)
    RecyclerView mRvLive;

    private CommonAdapter<LiveBean> mAdapter;
    /**
     * The adapter draws from this same list, so changes made to it appear after
     * notifyDataSetChanged.
     */
    private List<LiveBean> mLiveList;
    /**
     * Current page. A refresh sets it to 1, and load-more raises it before the request and lowers
     * it again if that request fails.
     */
    private int mPage;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_collected;
    }

    @Override
    protected String getTopTitle() {
        return "我的收藏";
    }

    @Override
    public void init() {
        mLiveList = new ArrayList<>();
        mStateLayout = new StateLayout(this, mRvLive);
        mAdapter = new CommonAdapter<LiveBean>(this, R.layout.item_live_collected, mLiveList) {
            @Override
            protected void convert(ViewHolder holder, LiveBean bean, int position) {
                ImageView imageView = holder.getView(R.id.iv_live);
                showImage(imageView, bean.getPoster(), GlideManage.getLiveSmallRequestOptions(CollectedActivity.this));
                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setText(R.id.tv_date, bean.getRelease_date());
                // State "2" shows tv_status and state "1" shows tv_status_pre. Any other state
                // shows neither.
                holder.setVisible(R.id.tv_status, "2".equals(bean.getState()));
                holder.setVisible(R.id.tv_status_pre, "1".equals(bean.getState()));
            }
        };


        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter position is used directly as the index into mLiveList, the list the
                // adapter draws from.
                LiveBean bean = mLiveList.get(position);
                NewsAndLiveWebViewActivity.startMeeting(CollectedActivity.this, bean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRvLive.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvLive.setAdapter(mAdapter);

        mRlLive.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so the callback replaces the list instead
                // of appending to it.
                mPage = 1;
                getLiveList();
            }
        });

        mRlLive.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request. For example, from page 2 load-more asks
                // for page 3, and if that fails mPage goes back to 2 so the next try asks for 3
                // again.
                mPage++;
                getLiveList();
            }
        });

        // Fires the refresh listener, so the first page loads as soon as the screen opens.
        mRlLive.autoRefresh();
    }

    private void getLiveList() {
        RequestParamsMap map = new RequestParamsMap();
        map.add("page", mPage);
        // The page is sent as a number and the page size as the fixed text "20".
        map.add("page_size", "20");

        request(HttpApi.getUrlWithHost("api/v1/right/user/get_collection_list"), map, LiveListEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                LiveListEntity entity = (LiveListEntity) result;
                if (entity.isSuccess()) {
                    // Page 1 clears the list first so that a refresh does not duplicate rows.
                    // Later pages are appended.
                    if (mPage == 1) {
                        mLiveList.clear();
                        mLiveList.addAll(entity.getData());
                    } else {
                        mLiveList.addAll(entity.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(entity.getErrormsgByLanguage(CollectedActivity.this));
                }

                // Ends the refresh or load-more animation, passing the current page and the total
                // page count from the response.
                setRereshLayoutFinish(mRlLive, mPage, entity.getPages());
                // A server-side failure on a later page moves mPage back by one. Page 1 is left
                // alone.
                if (!entity.isSuccess() && mPage > 1) {
                    mPage--;
                }
                // Runs whether the server reported success or not, so the state layout follows
                // what the list holds now.
                setStateLayout(mLiveList);
            }

            @Override
            public boolean onFailure(int id, String msg) {
                // A request failure has no page count, so the shorter overload is used. The mPage
                // > 1 check keeps the page at 1 or above.
                setRereshLayoutFinish(mRlLive, mPage);
                if (mPage > 1) {
                    mPage--;
                }
                return super.onFailure(id, msg);
            }
        });
    }

}
