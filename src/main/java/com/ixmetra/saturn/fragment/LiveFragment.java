/*
 * Shows a paged list of live sessions under a banner. Pull to refresh loads page 1 and load more
 * fetches the next page from the meeting page endpoint. On page 1 the first results go to a
 * large-card list and the rest to a grid, while later pages append only to the grid; the adapters
 * read the same lists the response fills. A failed or unsuccessful page after the first rolls
 * mPage back, so the next load more asks for that page again. Tapping an item opens it through
 * NewsAndLiveWebViewActivity, and the search icon opens LiveSearchActivity.
 */
package com.ixmetra.saturn.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.NewsAndLiveWebViewActivity;
import com.ixmetra.saturn.activity.LiveSearchActivity;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.live.entity.LiveBean;
import com.ixmetra.saturn.live.entity.LiveCategoryBean;
import com.ixmetra.saturn.live.entity.LiveTabEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.GlideManage;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.BannerView;
import com.ixmetra.saturn.widget.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.rl_lives)
    SmartRefreshLayout mRlLives;
    @BindView(R.id.sv)
    ScrollView mSv;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.banner_view)
    BannerView mBannerView;
    @BindView(R.id.gv_lives)
    GridView mGvLives;
    @BindView(R.id.lv_lives)
    ListView mlvLives;

    /**
     * mAdapter1 renders mLiveList1 in the list view and mAdapter2 renders mLiveList2 in the grid;
     * each reads its list directly, so changes appear after notifyDataSetChanged.
     */
    private CommonAdapter<LiveBean> mAdapter1, mAdapter2;
    private com.zhy.adapter.recyclerview.CommonAdapter<LiveCategoryBean> mAdapterHospital;
    private List<LiveCategoryBean> mLiveHospitals = new ArrayList<>();
    private List<LiveBean> mLiveList1 = new ArrayList<>();
    private List<LiveBean> mLiveList2 = new ArrayList<>();
    /**
     * Page last requested: reset to 1 on refresh, raised before a load more and lowered again when
     * that load fails.
     */
    private int mPage;

    public static LiveFragment newInstance() {
        return new LiveFragment();
    }

    @Override
    public void init(View view) {
        // State view wrapped around the scroll view; the response handler switches it between the
        // empty and content states.
        mStateLayout = new StateLayout(getContext(), mSv);

        mAdapterHospital = new com.zhy.adapter.recyclerview.CommonAdapter<LiveCategoryBean>(getContext(), R.layout.item_live_hospital, mLiveHospitals) {

            @Override
            protected void convert(ViewHolder holder, LiveCategoryBean bean, int position) {
                holder.setText(R.id.tv_name, bean.getName());
            }
        };

        mAdapter1 = new CommonAdapter<LiveBean>(getContext(), R.layout.item_live_big, mLiveList1) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, LiveBean bean, int position) {
                showImage((ImageView) holder.getView(R.id.iv_live), bean.getPoster(), GlideManage.getLiveBigRequestOptions(getContext()));

                holder.setText(R.id.tv_title, bean.getTitle());
                // State "2" shows tv_status and state "1" shows tv_status_pre; any other state
                // hides both.
                holder.setVisible(R.id.tv_status, "2".equals(bean.getState()));
                holder.setVisible(R.id.tv_status_pre, "1".equals(bean.getState()));
            }
        };

        mAdapter2 = new CommonAdapter<LiveBean>(getContext(), R.layout.item_live_small, mLiveList2) {
            @Override
            protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, LiveBean bean, int position) {
                showImage((ImageView) holder.getView(R.id.iv_live), bean.getPoster(), GlideManage.getLiveSmallRequestOptions(getContext()));

                holder.setText(R.id.tv_title, bean.getTitle());
                holder.setVisible(R.id.tv_status, "2".equals(bean.getState()));
                holder.setVisible(R.id.tv_status_pre, "1".equals(bean.getState()));
            }
        };
        mlvLives.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions map straight into the list each adapter renders: mLiveList1 for this
                // list view and mLiveList2 for the grid.
                LiveBean bean = mLiveList1.get(position);
                NewsAndLiveWebViewActivity.startMeeting(getContext(), bean);
            }
        });
        mGvLives.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LiveBean bean = mLiveList2.get(position);
                NewsAndLiveWebViewActivity.startMeeting(getContext(), bean);
            }
        });
        mlvLives.setAdapter(mAdapter1);
        mGvLives.setAdapter(mAdapter2);

        mRlLives.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                getLiveList();
            }
        });
        mRlLives.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPage++;
                getLiveList();
            }
        });

        // Triggers the refresh listener, so page 1 loads as soon as the view is set up.
        mRlLives.autoRefresh();
    }

    private void getLiveList() {
        RequestParamsMap map = new RequestParamsMap();
        map.add("page", mPage);
        // Twenty items per page.
        map.add("page_size", 20);
        request(HttpApi.getUrlWithHost("api/v1/normal/meeting/get_meeting_page"),
                map,
                LiveTabEntity.class,
                new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object result) {
                        LiveTabEntity entity = (LiveTabEntity) result;
                        // Receives the current page and the page count before the success flag is
                        // checked, so it runs for both outcomes.
                        setRereshLayoutFinish(mRlLives, mPage, entity.getPages());

                        if (entity.isSuccess()) {
                            // Page 1 replaces everything; the lists are cleared so that a pull to
                            // refresh does not append to old data.
                            if (mPage == 1) {
                                mLiveHospitals.clear();
                                mLiveList1.clear();
                                mLiveList2.clear();

                                List<LiveBean> list = entity.getData().getList();

                                // More than four results are split after the third: with 10 items,
                                // 3 go to the list and 7 to the grid. With four or fewer, all of
                                // them go to the list and the grid stays empty.
                                if (list != null && list.size() > 4) {
                                    mLiveList1.addAll(list.subList(0, 3));
                                    mLiveList2.addAll(list.subList(3, list.size()));
                                } else if (list != null) {
                                    mLiveList1.addAll(list);
                                }

                                // The banner is reset only when page 1 loads.
                                mBannerView.setData(entity.getData().getAd_list());
                            } else {
                                // Later pages only append to the grid.
                                if (entity.getData().getList() != null) {
                                    mLiveList2.addAll(entity.getData().getList());
                                }
                            }
                            mAdapter1.notifyDataSetChanged();
                            mAdapter2.notifyDataSetChanged();
                            // The grid is hidden while it has no items.
                            mGvLives.setVisibility(mLiveList2.size() == 0 ? View.GONE : View.VISIBLE);

                            // The empty state shows only when both the banner and mLiveList1 have
                            // nothing.
                            if (mBannerView.getDataSize() == 0 && mLiveList1.size() == 0) {
                                mStateLayout.showEmpty();
                            } else {
                                mStateLayout.showContent();
                            }
                        } else {
                            showToast(entity.getErrormsgByLanguage(mActivity));
                            // Rolls the counter back so that the next load more requests the same
                            // page again; page 1 stays at 1.
                            if (mPage > 1) {
                                mPage--;
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(int code, String message) {
                        // Unlike success, no page count is passed; the counter is rolled back as
                        // above and the base callback's handling still runs.
                        setRereshLayoutFinish(mRlLives, mPage);
                        if (mPage > 1) {
                            mPage--;
                        }
                        return super.onFailure(code, message);
                    }

                }, false);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_live;
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        LiveSearchActivity.startActivity(getContext());
    }
}
