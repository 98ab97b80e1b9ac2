/*
 * Shows a list of timeline entries for one record, opened through startActivity with a patient
 * name and a record id in the intent. init() reads both extras, sets the title, builds a list
 * adapter over mData and then requests the timeline for the record id. When the request succeeds,
 * the returned time list replaces mData and the list redraws; on failure the server's message is
 * shown and the state layout switches to its error view. Each row shows a time, a description and
 * an optional multi-line text made from two parallel lists.
 */
package com.ixmetra.saturn.chest;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.TimeBean;
import com.ixmetra.saturn.chest.entity.TimeEntity;
import com.ixmetra.saturn.chest.entity.TimeListBean;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.StateLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TimeActivity extends BaseActivity {

    /**
     * Intent extra keys used by startActivity and read back in init().
     */
    private static final String KEY_PARAM_RECORD_ID = "PARAM_RECORD_ID";
    private static final String KEY_PARAM_PATIENT_NAME = "PARAM_PATIENT_NAME";

    private CommonAdapter<TimeListBean> mAdapter;
    private List<TimeListBean> mData;
    private String mRecordId;
    @BindView(R.id.rv) RecyclerView mRv;

    /**
     * The only shown way to pass the name and record id in; without them the title falls back to
     * the plain timeline title and the request sends a null case id.
     */
    public static void startActivity(Context context, String patientName, String recordId) {
        Intent intent = new Intent(context, TimeActivity.class);
        intent.putExtra(KEY_PARAM_PATIENT_NAME, patientName);
        intent.putExtra(KEY_PARAM_RECORD_ID, recordId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_time;
    }

    @Override
    protected String getTopTitle() {
        return "时间轴";
    }

    @Override
    protected void init() {
        // Wraps the list so the empty or error state can replace it; the empty message applies
        // when the record has no time entries.
        mStateLayout = new StateLayout(TimeActivity.this, mRv);
        mStateLayout.setEmptyMessage("当前病历暂无时间数据");

        mRecordId = getIntent().getStringExtra(KEY_PARAM_RECORD_ID);
        String patientName = getIntent().getStringExtra(KEY_PARAM_PATIENT_NAME);
        // With an empty or missing name the title stays generic; otherwise the name is placed
        // before the timeline suffix.
        if (TextUtils.isEmpty(patientName)) {
            mTvTopTitle.setText("时间轴");
        } else {
            mTvTopTitle.setText(patientName + "的时间轴");
        }

        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<TimeListBean>(this, R.layout.item_time, mData) {
            @Override
            protected void convert(ViewHolder holder, TimeListBean bean, int position) {
                holder.setText(R.id.tv_time, bean.getValue());
                holder.setText(R.id.tv_desc, bean.getDesc());

                // Pairs each label with the cost entry at the same index, one label per line; for
                // example labels [A, B] and costs [5] give "A：5分钟" then "B：" on the next line,
                // because B has no matching cost.
                List<String> alies = bean.getAlies();
                List<String> costTime = bean.getCost_time();
                String item = "";
                // If either list is null the text stays empty and the row's extra text is hidden
                // below.
                if (alies != null && costTime != null) {
                    for (int i = 0; i < alies.size(); i++) {
                        if (i != 0) {
                            item = item + "\n";
                        }
                        item = item + alies.get(i) + "：";
                        if (i < costTime.size()) {
                            item = item + costTime.get(i) + "分钟";
                        }
                    }
                }
                holder.setText(R.id.tv_item, item);
                holder.setVisible(R.id.tv_item, !TextUtils.isEmpty(item));
            }
        };
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

        getData(mRecordId);
    }

    /**
     * Sends the record id as case_id and fills the adapter's own list in place, so the adapter,
     * which holds the same list object, sees the new rows after notifyDataSetChanged.
     */
    private void getData(String caseId) {
        RequestParamsMap params = new RequestParamsMap();
        params.add("case_id", caseId);
        String url = HttpApi.getUrlWithHost("api/v1/right/Case_Register/get_history_time");
        request(url, params, TimeEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {
                TimeEntity entity = (TimeEntity) object;
                // A response counts as usable only if it reports success and carries data;
                // anything else shows the error message and the error view instead of the list.
                if (entity.isSuccess() && entity.getData() != null) {
                    TimeBean data = entity.getData();
                    mData.clear();
                    mData.addAll(data.getTime_list());
                    mAdapter.notifyDataSetChanged();
                    // Passing the filled list lets the inherited helper choose between the content
                    // and the empty message.
                    setStateLayout(mData);
                } else {
                    showToast(entity.getErrormsg());
                    mStateLayout.showError();
                }
            }
        }, true);
    }

}
