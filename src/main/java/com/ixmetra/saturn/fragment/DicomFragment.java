/*
 * Shows a paged grid of appointment or image-review records for the current doctor, fetched from
 * the server with a state filter and a mode flag taken from the fragment arguments. Pull-down and
 * load-more both go through getRecordsAppointment and share the page counter mPageTab; the
 * response callback replaces or appends rows in mData, which the adapter displays. Each row is
 * bound by itemCommon, which picks colours and buttons from the record's state and wires actions
 * that open web pages, delete the record or post a join event. refresh lets the host reload the
 * list either silently or with the pull animation.
 */
package com.ixmetra.saturn.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.ApplyWebViewActivity;
import com.ixmetra.saturn.ambulance.entity.ApplyBean;
import com.ixmetra.saturn.ambulance.entity.ApplyEntity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.base.BaseFragment;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventApplyRecordFragment;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：调阅记录、会诊记录fragment
 */
public class DicomFragment extends BaseFragment {
    @BindView(R.id.trl)
    TwinklingRefreshLayout mTRl;
    @BindView(R.id.gv)
    GridView mGv;
    @BindView(R.id.tv_none)
    TextView mTvNone;
    /**
     * Backing list shared by the adapter, the item click listener and the request callback; it is
     * cleared only when page 1 arrives.
     */
    private List<ApplyBean> mData;
    private CommonAdapter<ApplyBean> mAdapter;
    /**
     * Sent as is_dicom "1" or "0" on every list request.
     */
    private boolean mIsDicom;
    private String mState;
    /**
     * Current page: 0 until the first refresh sets it to 1, and stepped back by one when a later
     * page fails or comes back empty.
     */
    private int mPageTab;
    /**
     * Result of the last page check, passed to the refresh layout to turn load-more on or off.
     */
    private boolean mEnableLodaMoreTab;

    private static final int DELAY_HANDLER_REFRESH_LIST = 10000;
    private static final int HANDLER_REFRESH_LIST = 734;

    /**
     * isDicom selects image-review records ("1") or appointment records ("0") on the server. state
     * is sent unchanged as the record filter. Both are kept in the arguments too, so a fragment
     * that the system recreates through the empty constructor gets them back.
     */
    public DicomFragment() {
    }

    public DicomFragment(boolean isDicom, String state) {
        this.mIsDicom = isDicom;
        mState = state;
        Bundle args = new Bundle();
        args.putBoolean("isDicom", isDicom);
        args.putString("state", state);
        setArguments(args);
    }
    public String getMineTag(){
        return getMineTag(mState, mIsDicom);
    }

    /**
     * Static form of the same tag, so a restored tab can be looked up without an instance.
     */
    public static String getMineTag(String state, boolean isDicom) {
        // For example, state "2" with isDicom true gives "DicomFragment2true", so two tabs with
        // the same pair share a tag.
        return DicomFragment.class.getSimpleName() + state + isDicom;
    }
    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    @Override
    public void init(View view) {
        mIsDicom = getArguments().getBoolean("isDicom");
        mState = getArguments().getString("state");
        mData = new ArrayList<>();
        // The adapter wraps mData itself, so list changes appear only after notifyDataSetChanged.
        mAdapter = new CommonAdapter<ApplyBean>(mActivity, R.layout.item_apply_records, mData) {
            @Override
            protected void convert(ViewHolder holder, ApplyBean item, int position) {
                itemCommon(holder, item, position);
            }
        };

        mGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ApplyBean applyBean = mData.get(i);
                // is_receive is "1" when someone else created the record: with user id "12" and
                // creator "15", receive is true and the URL carries is_receive=1.
                boolean receive = !PreferencesWrapper.getUserId().equals(applyBean.getCreate_doctor_id());

                String url = String.format("%s?c=medical&m=operation_view&appointment_id=%s&is_receive=%s", HttpApi.getUrlWeb(), applyBean.getAppointment_id(), receive?"1":"0");

                SimpleWebView.Builder(getActivity())
                        .setUrl(url + LanguageUtil.getLangUserSetOnUrlEnd(mActivity))
                        .startActivity(ApplyWebViewActivity.class);

                mAdapter.notifyDataSetChanged();
            }
        });
        mGv.setAdapter(mAdapter);

        mTRl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1, which makes the callback replace the list
                // instead of appending.
                mPageTab = 1;
                getRecordsAppointment(mState);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The page advances before the request; the callback steps it back if the page
                // comes back empty or fails.
                mPageTab++;
                getRecordsAppointment(mState);
                super.onLoadMore(refreshLayout);
            }
        });
        // Custom pull-down header with texts taken from resources; setTargetView tells the layout
        // that the grid is the scrolling child.
        final SinaRefreshView sinaRefreshView = new SinaRefreshView(mActivity);
        sinaRefreshView.setArrowResource(R.drawable.ic_refresh_arraw_down);
        sinaRefreshView.setBackgroundColor(Color.WHITE);
        sinaRefreshView.setPullDownStr(this.getString(R.string.refresh_pull_down_str));
        sinaRefreshView.setReleaseRefreshStr(this.getString(R.string.refresh_release_refresh_str));
        sinaRefreshView.setRefreshingStr(this.getString(R.string.refresh_refreshing_str));
        mTRl.setHeaderView(sinaRefreshView);
        mTRl.setTargetView(mGv);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * true reloads page 1 without animation, but only for states "1" and "3"; false runs the pull
     * animation, whose onRefresh does the same load for any state.
     */
    public void refresh(boolean fragmentPageStateChange) {
        if(fragmentPageStateChange){
            if("1".equals(mState)||"3".equals(mState)){
                mPageTab = 1;
                getRecordsAppointment(mState);
            }
        }else{
            mTRl.startRefresh();
        }
    }

    /**
     * Requests one page of 20 records for the given state and mode, using the current mPageTab;
     * the callback applies the results.
     */
    private void getRecordsAppointment(String state) {
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("state", state);
        paramsMap.add("is_dicom", mIsDicom?"1":"0");
        paramsMap.add("page", mPageTab);
        paramsMap.add("page_size", "20");
        request(HttpApi.getUrlWithHost("api/v1/right/Paddevice/get_appointment_by_doctor"), paramsMap, ApplyEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                ApplyEntity entity = (ApplyEntity) response;
                if(entity.isSuccess()){

                    List<ApplyBean> data = entity.getData();
                    // Page 1 replaces the whole list, so deleted records disappear; a null page 1
                    // leaves the list empty.
                    if(mPageTab == 1){
                        mData.clear();
                        if(data!=null){
                            mData.addAll(data);
                        }
                        mTRl.finishRefreshing();
                    } else{
                        if(data!=null){
                            mData.addAll(data);
                        }
                        // After an empty later page the counter steps back, so the next load-more
                        // asks for the same page again.
                        if(data==null||data.size()==0){
                            mPageTab--;
                            showToast(R.string.loading_no_more);
                        }
                    }

                    mAdapter.notifyDataSetChanged();

                    mTRl.finishLoadmore();
                    // Load-more stays on while mPageTab is at most the server's page count: with
                    // pages = 3, page 3 keeps it on and page 4 turns it off.
                    mEnableLodaMoreTab = (mPageTab>entity.getPages()?false:true);
                    mTRl.setEnableLoadmore(mEnableLodaMoreTab);

                    mTvNone.setVisibility(mData.size()==0?View.VISIBLE:View.GONE);
                } else {
                    // A reply that is not a success rolls back only pages above 1, so the counter
                    // never drops below 1 here.
                    if (mPageTab > 1) {
                        mPageTab--;
                    }
                    mTRl.finishLoadmore();
                }
                // Called on both branches so the header spinner always stops.
                mTRl.finishRefreshing();
            }

            @Override
            public boolean onFailure(int code, String msg) {
                if (mPageTab > 1) {
                    mPageTab--;
                }
                mTRl.finishRefreshing();
                mTRl.finishLoadmore();
                // After rolling back and stopping both indicators, this defers to the base
                // callback's handling and return value.
                return super.onFailure(code, msg);
            }
        });
    }

    /**
     * Binds one record row; its labels and colours depend on the item's own is_dicom and state,
     * not on this fragment's mode.
     */
    private void itemCommon(ViewHolder holder, final ApplyBean item, int position) {
        boolean isDicom = "1".equals(item.getIs_dicom());//1为影像调阅
        String state = item.getState();
        String state_text = getStateByLanguage(item.getState_text());
        ((TextView)holder.getView(R.id.tv_status)).setText(state_text);

        boolean fromDoctor = PreferencesWrapper.getUserId().equals(item.getCreate_doctor_id());

        holder.setText(R.id.tv_name, (isDicom?item.getDicom_type():item.getOperation_name()));
        holder.setText(R.id.tv_doctors, item.getDoctor_name());
        holder.setText(R.id.tv_doctor_remoted, item.getGuidance_doctor());
        // The remote doctor row is hidden when no guidance doctor is set.
        holder.setVisible(R.id.ll_doctor_remoted, !TextUtils.isEmpty(item.getGuidance_doctor()));

        // These are the default time label and consultation date; state "1" overwrites both below.
        holder.setText(R.id.tv_time_prompt, this.getString(isDicom?R.string.apply_consultation_calling_time:R.string.apply_surgerical_calling_time));
        holder.setText(R.id.tv_time, item.getConsultation_date());

        holder.setText(R.id.tv_operation_name_prompt, this.getString(isDicom?R.string.apply_file_type:R.string.apply_surgerical_name));
        holder.setText(R.id.tv_report, this.getString(isDicom?R.string.apply_report_image:R.string.apply_report_normal));

        // Only state "1" offers delete; states "2" and "3" show join in matching colours, and
        // state "4" shows the report button only when a consultation id exists.
        if("1".equals(state)){//显示的是OPERATION_DATE
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_blue_r8);

            holder.setVisible(R.id.tv_join, false);
            holder.setVisible(R.id.tv_report, false);
            holder.setVisible(R.id.tv_menu_del, true);

            holder.setText(R.id.tv_time_prompt, this.getString(isDicom?R.string.apply_consultation_time:R.string.apply_surgerical_time));
            holder.setText(R.id.tv_time, item.getOperation_date());
        }else if("2".equals(state)){
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_green00ca41_r8);
            holder.setBackgroundRes(R.id.tv_join, R.drawable.shape_green00ca41_rlarge);

            holder.setVisible(R.id.tv_join, true);
            holder.setVisible(R.id.tv_report, false);
            holder.setVisible(R.id.tv_menu_del, false);
        }else if("3".equals(state)){
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_orangef77823_r8);
            holder.setBackgroundRes(R.id.tv_join, R.drawable.shape_orangef77823_rlarge);

            holder.setVisible(R.id.tv_join, true);
            holder.setVisible(R.id.tv_report, false);
            holder.setVisible(R.id.tv_menu_del, false);
        }else if("4".equals(state)){
            holder.setBackgroundRes(R.id.ll_item, R.drawable.shape_blueb5c0e4_r8);
            holder.setBackgroundRes(R.id.tv_report, R.drawable.shape_blueb5c0e4_rlarge);

            holder.setVisible(R.id.tv_join, false);
            holder.setVisible(R.id.tv_report, !TextUtils.isEmpty(item.getConsultation_id()));
            holder.setVisible(R.id.tv_menu_del, false);
        }
        holder.setVisible(R.id.tv_prompt_apply, item.isWithoutOrder());


        String applyId = item.getAppointment_id();
        final View llMenu = holder.getView(R.id.ll_menu);
        // Collapsed on every bind so that each row starts with its menu closed; the menu icon
        // toggles it.
        llMenu.setVisibility(View.GONE);

        holder.setOnClickListener(R.id.iv_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMenu.setVisibility(llMenu.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
            }
        });

        View.OnClickListener listenerModify = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image-review records open the dicom form and others the operation form; is_again
                // is always "0" here.
                String url = HttpApi.getUrlWeb()+String.format(isDicom?"?c=medical&m=dicom_operation_form&doctor_id=%s&appointment_id=%s&is_again=%s"
                        :"?c=medical&m=operation_form&doctor_id=%s&appointment_id=%s&is_again=%s",
                        PreferencesWrapper.getUserId(), applyId, "0")+LanguageUtil.getLangUserSetOnUrlEnd(mActivity);

                SimpleWebView.Builder(getActivity())
                        .setUrl(url)
                        .startActivity(ApplyWebViewActivity.class);
                llMenu.setVisibility(View.GONE);
            }
        };

        holder.setOnClickListener(R.id.tv_report, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report URL carries the item's own is_dicom flag and the current user id,
                // with the language suffix added at the end.
                SimpleWebView.Builder(getActivity())
                        .setUrl(String.format("%s?c=medical&m=appointment_report_an_view&appointment_id=%s&is_dicom=%s&doctor_id=%s",
                                HttpApi.getUrlWeb(), applyId, isDicom?"1":"0", PreferencesWrapper.getUserId())+LanguageUtil.getLangUserSetOnUrlEnd(mActivity))
                        .startActivity(ApplyWebViewActivity.class);
                llMenu.setVisibility(View.GONE);
            }
        });
        holder.setOnClickListener(R.id.tv_menu_modify, listenerModify);

        holder.setOnClickListener(R.id.tv_menu_del, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMenu.setVisibility(View.GONE);
                // Deletion runs only after the user confirms; cancel leaves the record untouched.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setMessage("确定删除吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delApply(applyId);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });

        final String consultationId = item.getConsultation_id();
        final String is_dicom = item.getIs_dicom();
        holder.setOnClickListener(R.id.tv_join, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a consultation id this shows a hint and leaves the menu as it is.
                if (TextUtils.isEmpty(consultationId)) {
                    showToast(R.string.hint_consultation_no);
                } else {
                    // 加入会诊,  使用事件总线自动进入会诊;    这里广播的是会诊号
                    EventBus.getDefault().post(new EventMainActivity("JOIN_CONSULTATION", consultationId, is_dicom));
                    llMenu.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Returns the text unchanged unless the language setting is "2"; in that case the listed state
     * labels are replaced by English text, and any other label passes through.
     */
    private String getStateByLanguage(String state_text){
        String langIndext = LanguageUtil.getLangUserSetOrDefault(mActivity);
        String langPrefix = "1";
        if(langPrefix.equals(langIndext)){

        }else if("2".equals(langIndext)){
            if("待处理".equals(state_text)){
                state_text = "Pending";

            }else if("已接受".equals(state_text)){
                state_text = "Accepted";
            } else if("已拒绝".equals(state_text)){

                state_text = "Rejected";
            } else if("协作中".equals(state_text)){
                state_text = "Consultation in action";
            } else if("已取消".equals(state_text)){
                state_text = "Cancelled";
            }else if("已结束".equals(state_text)){
                state_text = "End";
            }else if("已过期".equals(state_text)){
                state_text = "Expired";
            }else if("处理中".equals(state_text)){
                state_text = "Processing";
            }else if("预约成功".equals(state_text)){
                state_text = "Consultation appointment is scheduled";
            }else if("预约失败".equals(state_text)){
                state_text = "Consultation appointment is not scheduled successfully";
            }else if("已取消".equals(state_text)){
                state_text = "Cancelled";
            }else if("已结束".equals(state_text)){
                state_text = "End";
            }
        }
        return state_text;
    }

    /**
     * Deletes by appointment id; on success startRefresh reloads from page 1, which drops the row
     * from the grid.
     */
    private void delApply(String applyId) {
        RequestParamsMap paramsMap = new RequestParamsMap();
        paramsMap.add("appointment_id", applyId);
        request(HttpApi.getUrlWithHost("api/v1/right/Paddevice/del_appointment_by_doctor"), paramsMap, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                BaseEntity entity = (BaseEntity) response;
                if (entity.isSuccess()) {
                    mTRl.startRefresh();
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_dicom;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceive(EventApplyRecordFragment event) {
        if (event.getKeyEvent() == "TO_TAB") {
            String is_dicom = event.getIs_dicom();
            //0 为预约申请, 1为调阅影像
            String currentMode = PreferencesWrapper.getModule();
            if ("1".equals(is_dicom)) {
                if ("MODULE_SURGERY".equals(currentMode)) {
                } else if ("MODULE_DICOM".equals(currentMode)) {
                }

            } else if ("0".equals(is_dicom)) {
                if ("MODULE_SURGERY".equals(currentMode)) {
                } else if ("MODULE_DICOM".equals(currentMode)) {
                }

            } else {
                if ("MODULE_SURGERY".equals(currentMode)) {
                } else if ("MODULE_DICOM".equals(currentMode)) {
                }
            }
        }
    }

}
