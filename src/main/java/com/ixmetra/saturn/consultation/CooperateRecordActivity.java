/*
 * Shows the user's consultation history as a list. init wires a CommonAdapter over mData and then
 * requests the history, sending the stored token and user id. On a successful response the list
 * contents are replaced and the adapter is refreshed. Each row reads "与%s的会诊", filled with the
 * record's code.
 */
package com.ixmetra.saturn.consultation;

import android.widget.ListView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CooperateRecordActivity extends BaseActivity {

    @BindView(R.id.lv)
    ListView mLv;
    /**
     * Shares the mData instance, so changes to mData appear once notifyDataSetChanged is called.
     */
    CommonAdapter<CooperateBean> mAdapter;
    List<CooperateBean> mData;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cooperate_record;
    }

    @Override
    protected void init() {
        // Must exist before the adapter is built, because the adapter keeps this same list.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<CooperateBean>(this, R.layout.item_coorperate, mData) {
            @Override
            protected void convert(ViewHolder holder, CooperateBean item, int position) {
                // For example, a record whose code is "A12" is shown as 与A12的会诊.
                holder.setText(R.id.tv_name, String.format("与%s的会诊", item.getCode()));
            }
        };
        mLv.setAdapter(mAdapter);
        // Requested after setAdapter, so the response always has an adapter to notify.
        getRecords();
    }

    @Override
    protected String getTopTitle() {
        return "会诊记录";
    }

    private void getRecords() {
        RequestParamsMap requestParamsMap = new RequestParamsMap();
        requestParamsMap.add("token", PreferencesWrapper.getToken());
        requestParamsMap.add("user_id", PreferencesWrapper.getUserId());

        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_groupconsultation_history"), requestParamsMap, CooperateEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                CooperateEntity coorperateEntity = (CooperateEntity) response;
                // A failed response leaves the rows already shown unchanged.
                if (coorperateEntity.isSuccess()) {
                    // Clearing before addAll replaces the rows rather than appending, so a
                    // repeated load does not duplicate them.
                    mData.clear();
                    mData.addAll(coorperateEntity.getData());
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
