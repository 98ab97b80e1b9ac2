/*
 * Runs a search screen for live entries: the trimmed text of the edit field and a 1-based page
 * number are sent to a paged endpoint, and the results fill a list shown by a RecyclerView
 * adapter. A new search, a pull-to-refresh and a load-more each set mPage before calling search,
 * which captures that page for its callbacks. A response whose page no longer matches mPage only
 * stops the refresh indicator, so a stale reply never overwrites the list. A failed load-more
 * rolls mPage back so the same page is asked for again. Tapping a row opens
 * NewsAndLiveWebViewActivity with that row's LiveBean.
 */
package com.ixmetra.saturn.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.live.entity.LiveBean;
import com.ixmetra.saturn.live.entity.LiveTabEntity;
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

public class LiveSearchActivity extends BaseActivity {

    /**
     * Intent extra key written by startActivity and read back in init; both sides must use this
     * constant.
     */
    private static final String KEY_PARAM_COLLECTED = "PARAM_COLLECTED";
    private static final int NUM_ITEM_SHOW = 3;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.rl_live)
    SmartRefreshLayout mRlLive;

    /**
     * Same as the two-argument launcher with the collected flag set to false.
     */
    public static void startActivity(Context from) {
        startActivity(from, false);
    }

    public static void startActivity(Context from, boolean collected) {
        Intent intent = new Intent(from, LiveSearchActivity.class);
        intent.putExtra(KEY_PARAM_COLLECTED, collected);
        from.startActivity(intent);
    }

    @BindView(R.id.rv_live)
    RecyclerView mRvLive;

    private boolean mCollected; //是否是 收藏的直播
    private String mKeyword;
    private List<LiveBean> mLiveList;
    private CommonAdapter<LiveBean> mAdapter;
    /**
     * Page number of the most recent request; search reads it, and the callbacks compare against
     * it and may decrement it.
     */
    private int mPage;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_h;
    }

    @Override
    protected String getTopTitle() {
        return "搜索";
    }

    @Override
    protected void init() {
        // Defaults to false when the extra is absent, e.g. if the activity is started by some
        // other intent.
        mCollected = getIntent().getBooleanExtra(KEY_PARAM_COLLECTED, false);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; any other action returns false so the
                // field keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = mEtContent.getText().toString().trim();
                    // A new keyword starts again at page 1, so its results replace the list
                    // instead of being appended to the old ones.
                    mPage = 1;
                    search(keyword);
                    return true;
                }
                return false;
            }
        });
        // The adapter holds this same list object, and the callbacks change it in place before
        // notifyDataSetChanged, so it must not be reassigned.
        mLiveList = new ArrayList<>();
        mStateLayout = new StateLayout(this, mRvLive);
        mAdapter = new CommonAdapter<LiveBean>(this, R.layout.item_live_collected, mLiveList) {
            @Override
            protected void convert(ViewHolder holder, LiveBean liveBean, int position) {
                showImage((ImageView) holder.getView(R.id.iv_live), liveBean.getPoster(), GlideManage.getLiveSmallRequestOptions(LiveSearchActivity.this));
                holder.setText(R.id.tv_title, liveBean.getTitle());
                holder.setText(R.id.tv_date, liveBean.getRelease_date());
                // tv_status shows only for state "2" and tv_status_pre only for state "1"; any
                // other state, null included, hides both.
                holder.setVisible(R.id.tv_status, "2".equals(liveBean.getState()));
                holder.setVisible(R.id.tv_status_pre, "1".equals(liveBean.getState()));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position can index mLiveList directly because the adapter was built over
                // this very list.
                LiveBean liveBean = mLiveList.get(position);
                NewsAndLiveWebViewActivity.startMeeting(LiveSearchActivity.this, liveBean);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mRvLive.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvLive.setAdapter(mAdapter);
        mRlLive.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh rereads the current text, so it searches whatever is typed now, not
                // necessarily the last keyword that was searched.
                mPage = 1;
                String keyword = mEtContent.getText().toString().trim();
                search(keyword);
            }
        });
        mRlLive.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; on failure the callbacks undo this. Example:
                // after page 2 is shown, load-more sets mPage to 3; if that fails, mPage goes back
                // to 2 and the next load-more asks for 3 again.
                mPage++;
                String keyword = mEtContent.getText().toString().trim();
                search(keyword);
            }
        });
    }


    private void search(String keyword) {
        mKeyword = keyword;
        // The page is copied into a final local so the callbacks can tell whether a newer refresh
        // or search has changed mPage while this request was in flight.
        final int page = mPage;
        RequestParamsMap params = new RequestParamsMap();
        params.add("page", mPage);
        // Page size is fixed at 20 and sent as a string, while the page number is sent as an int.
        params.add("page_size", "20");
        params.add("keyword", keyword);
        request(HttpApi.getUrlWithHost("api/v1/normal/meeting/get_meeting_page"), params, LiveTabEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object result) {
                LiveTabEntity tabEntity = (LiveTabEntity) result;
                // Stale reply, e.g. page 3 arriving after a refresh reset mPage to 1: only the
                // indicator is finished and the list is left alone.
                if (page != mPage) {
                    setRereshLayoutFinish(mRlLive, page);
                    return;
                }
                if (tabEntity.isSuccess()) {
                    // Page 1 replaces the whole list; later pages are appended after the rows
                    // already shown.
                    if (page==1) {
                        mLiveList.clear();
                        mLiveList.addAll(tabEntity.getData().getList());
                    } else {
                        mLiveList.addAll(tabEntity.getData().getList());
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    showToast(tabEntity.getErrormsgByLanguage(LiveSearchActivity.this));
                    // Rolls back a failed load-more so it can be retried; page 1 is never
                    // decremented.
                    if (page > 1) {
                        mPage--;
                    }
                }
                // Passes this page and the response's getPages() value so the layout can end the
                // refresh or load-more state.
                setRereshLayoutFinish(mRlLive, page, tabEntity.getPages());
                // Runs on both server success and server error, so the state view always reflects
                // what the list now holds.
                setStateLayout(mLiveList);
            }

            @Override
            public boolean onFailure(int statusCode, String reason) {
                // Rolls back only when this is still the current request and it was a load-more; a
                // stale reply or a failed page 1 leaves mPage unchanged.
                if (page == mPage && page > 1) {
                    mPage--;
                }
                setRereshLayoutFinish(mRlLive, page);
                // Returns whatever the base callback's default failure handling returns.
                return super.onFailure(statusCode, reason);
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }
}
