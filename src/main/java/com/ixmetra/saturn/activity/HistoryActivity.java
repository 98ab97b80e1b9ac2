/*
 * Loads the user's cases page by page into a RecyclerView inside a SmartRefreshLayout, filtered by
 * the keyword in the text field. A fresh search from the keyboard or the search button, a
 * pull-to-refresh and the first load in init all set mPage to 1 before calling getData. Load-more
 * raises mPage first. getData reads mPage when it builds the request and again in its callback, so
 * page 1 replaces mData and any later page appends to it. When a later page fails or comes back
 * empty, mPage is stepped back, so the next load-more asks for that same page again.
 */
package com.ixmetra.saturn.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.PatientRecordActivity;
import com.ixmetra.saturn.chest.PatientRecordEditActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.RecordListEntity;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.StringUtil;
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
 * 历史病例: searches all the user's cases (the case list of the main screen shows only the recent
 * ones) by keyword, 20 per page. A pre-hospital user sees the cases he created. A tap opens the
 * case, read-only when it is finished (status "2"/"3"), else for editing.
 */
public class HistoryActivity extends BaseActivity {

    private EditText mEtContent;
    private SmartRefreshLayout mSrl;
    /**
     * Backing list shared with mAdapter. It is changed in place, so the adapter must be notified
     * after each change.
     */
    private List<RecordBean> mData;
    private CommonAdapter<RecordBean> mAdapter;
    /**
     * One-based page number sent by the next getData call.
     */
    private int mPage;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_history;
    }

    @Override
    protected String getTopTitle() {
        return "历史病例";
    }

    @Override
    protected void init() {
        mEtContent = (EditText) findViewById(R.id.et_content);
        mSrl = (SmartRefreshLayout) findViewById(R.id.srl);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
        findViewById(R.id.tv_search).setOnClickListener(this);
        mEtContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new search from page 1. Any other
                // action returns false, so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPage = 1;
                    getData();
                    return true;
                }
                return false;
            }
        });

        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<RecordBean>(this, R.layout.item_history, mData) {
            @Override
            protected void convert(ViewHolder holder, RecordBean bean, int position) {
                holder.setText(R.id.tv_time, bean.getCreate_date());
                // The patient line joins name, sex text and age with four spaces. The age is left
                // out when it is empty, so a blank age gives only name and sex.
                List<String> strs = new ArrayList<>();
                strs.add(bean.getName());
                strs.add(Constant.getSexStr(getContextWrap(), bean.getGender()));
                if (!TextUtils.isEmpty(bean.getAge())) {
                    strs.add(bean.getAge() + "岁");
                }
                holder.setText(R.id.tv_patient_info, StringUtil.arrayToString(strs, "    "));
            }
        };
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                RecordBean bean = mData.get(position);
                // The literal-first equals also treats a null status as unfinished, so a status of
                // "2" or "3" opens the read-only record and anything else, null included, opens
                // the editor.
                if ("2".equals(bean.getStatus()) || "3".equals(bean.getStatus())) {
                    PatientRecordActivity.startActivity(getContextWrap(), bean.getCase_id());
                } else {
                    PatientRecordEditActivity.startActivity(getContextWrap(), bean.getCase_id());
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts over from page 1, so the callback clears the list before adding
                // the results.
                mPage = 1;
                getData();
            }
        });
        mSrl.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before getData because getData sends whatever mPage holds.
                mPage++;
                getData();
            }
        });

        mPage = 1;
        getData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_search) {
            mPage = 1;
            getData();
        }
    }

    /**
     * Sends mPage with the keyword of the field: page 1 replaces the list, a later page appends.
     */
    private void getData() {
        RequestParamsMap map = new RequestParamsMap();
        // For a pre-hospital user the request adds create_by with the user's own id, which limits
        // the results to the cases that user created.
        if (PreferencesWrapper.isPrehospital()) {
            map.add("create_by", PreferencesWrapper.getUserId());
        }
        map.add("keyword", getEditTextStr(mEtContent));
        // The page goes in as an int, while page_size goes in as the string "20".
        map.add("page", mPage);
        map.add("page_size", "20");
        request(HttpApi.getUrlWithHost("api/v1/right/Case_Register/get_list"), map,
                RecordListEntity.class, new RequestCallbackSimply() {
                    @Override
                    public void onSuccess(Object data) {
                        RecordListEntity entity = (RecordListEntity) data;
                        // The refresh or load indicator is finished before the success check, so
                        // it stops in both outcomes.
                        setRereshLayoutFinish(mSrl, mPage);
                        if (entity.isSuccess()) {
                            List<RecordBean> records = entity.getData();
                            // Only page 1 clears the list, which lets load-more keep the pages
                            // already shown.
                            if (mPage == 1) {
                                mData.clear();
                            }
                            // A null data list is tolerated: the list is left as it is (already
                            // cleared on page 1) and the adapter is still notified.
                            if (records != null) {
                                mData.addAll(records);
                            }
                            // An empty later page means there are no more results. Stepping back,
                            // for example from 3 to 2, makes the next load-more request page 3
                            // again instead of skipping to 4.
                            if (mPage > 1 && (records == null || records.isEmpty())) {
                                mPage--;
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            showToast(entity.getErrormsgByLanguage(HistoryActivity.this));
                            // A rejected later page is undone the same way, so load-more retries
                            // it.
                            if (mPage > 1) {
                                mPage--;
                            }
                        }
                    }

                    @Override
                    public boolean onFailure(int returnCode, String msg) {
                        setRereshLayoutFinish(mSrl, mPage);
                        // A failed later page is undone as well, so load-more retries the same
                        // page.
                        if (mPage > 1) {
                            mPage--;
                        }
                        // The parent callback's result is returned, so its default failure
                        // handling still applies.
                        return super.onFailure(returnCode, msg);
                    }
                });
    }
}
