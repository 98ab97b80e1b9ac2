/*
 * Lists records within a start and end date, fetched page by page from the server, with
 * pull-to-refresh for the first page and load-more for later pages. init sets the range to the
 * month ending today and wires the refresh layout: refresh resets mPage to 1 and load-more
 * increments it. init then builds the row adapter over mData and triggers the first load.
 * getRecodes sends both dates as the text shown in the two date views, along with the page. It
 * then replaces or extends mData and ends the refresh or load-more state. Picking a new date in
 * either dialog stores it, shows it and reloads from page 1, and row buttons open a record screen
 * or a web detail page.
 */
package com.ixmetra.saturn.ambulance;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.ApplyWebViewActivity;
import com.ixmetra.saturn.ambulance.entity.RecodeBean;
import com.ixmetra.saturn.ambulance.entity.RecodeEntity;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.ixmetra.saturn.util.StringUtil;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordActivity extends BaseActivity {
    @BindView(R.id.tv_date_start)
    TextView mTvDateStart;
    private int mYearStart;
    private int mMonthStart;
    private int mDayStart;
    private int mYearEnd;
    private int mMonthEnd;
    private int mDayEnd;
    @BindView(R.id.tv_date_end)
    TextView mTvDateEnd;
    @BindView(R.id.trl)
    TwinklingRefreshLayout mTRl;
    @BindView(R.id.lv)
    ListView mLv;
    private int mPage;
    CommonAdapter<RecodeBean> mAdapter;
    private static final String KEY_URL_DOWNLOAD = "https://help.vendor.example/v1/normal/help/help_article_page?id=1050";

    @Override
    protected String getTopTitle() {
        return getString(R.string.title_consultation_records);
    }

    @Override
    protected void init() {
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // Calendar months are zero-based; they stay that way in the fields and the date pickers,
        // and only getDateFormate adds one.
        setDateEnd(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        // The start date is one month before today; Calendar.add clamps the day when the earlier
        // month is shorter, so day 31 becomes 30 if that month has 30 days.
        instance.add(Calendar.MONTH, -1);
        setDateStart(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
        mTRl.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Refresh reloads from the first page and load-more asks for the next one;
                // getRecodes rolls mPage back if that page fails or comes back empty.
                mPage = 1;
                getRecodes();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                mPage++;
                getRecodes();
                super.onLoadMore(refreshLayout);
            }
        });

        // Header shown during pull-to-refresh, with smaller text, a white background and localized
        // prompt strings.
        SinaRefreshView headerView = new SinaRefreshView(this);
        TextView tv = headerView.findViewById(R.id.tv);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,11);
        headerView.setArrowResource(R.drawable.ic_refresh_arraw_down);
        headerView.setBackgroundColor(0xffffffff);
        headerView.setPullDownStr(getString(R.string.refresh_pull_down_str));
        headerView.setReleaseRefreshStr(getString(R.string.refresh_release_refresh_str));
        headerView.setRefreshingStr(getString(R.string.refresh_refreshing_str));
        mTRl.setHeaderView(headerView);

        // mData must exist before the adapter is built, because the adapter is given this list and
        // getRecodes fills it in place.
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<RecodeBean>(this, R.layout.item_record, mData) {
            @Override
            protected void convert(ViewHolder holder, final RecodeBean item, int position) {
                // Only the exact string "1" selects the dicom label; any other value, null
                // included, gives the surgery label.
                boolean isDicom = "1".equals(item.getIs_dicom());
                holder.setText(R.id.tv_time, item.getBegin_date());
                holder.setText(R.id.tv_type, isDicom ? RecordActivity.this.getString(R.string.record_type_dicom) : RecordActivity.this.getString(R.string.record_type_surgery));
                holder.setText(R.id.tv_doctor, item.getDoctor_name());
                holder.setText(R.id.tv_patient, item.getName());
                holder.setText(R.id.tv_duration, item.getDuration());
                final String consultation_id = item.getConsultation_id();
                // Even positions get the tinted background and odd ones get white, which stripes
                // the rows.
                holder.setBackgroundColor(R.id.ll_record, StringUtil.getColor(position % 2 == 0 ? "#fbfcfe" : "#ffffff"));
                holder.setOnClickListener(R.id.tv_download, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RecordPickActivity.startActivity(RecordActivity.this,consultation_id);
                    }
                });
                final String application_id = item.getConsultation_id();
                // The detail link is shown only for an id that is neither empty nor "0", and the
                // click handler below uses that same id.
                holder.setVisible(R.id.tv_detail, !TextUtils.isEmpty(application_id) && !"0".equals(application_id));
                holder.setOnClickListener(R.id.tv_detail, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the query from the id and the user's language suffix, then
                        // prefixes the web base URL.
                        String url = String.format("?c=medical&m=cooperation_operation_view&consultation_id=%s", application_id) + LanguageUtil.getLangUserSetOnUrlEnd(RecordActivity.this);
                        url = HttpApi.getUrlWeb() + url;
                        SimpleWebView.Builder(RecordActivity.this)
                                .setUrl(url)
                                .setTitleVisible(true)
                                .setTitleBarVisible(true)
                                .startActivity(ApplyWebViewActivity.class);
                    }
                });
            }
        };
        mLv.setAdapter(mAdapter);

        // startLoadMore fires onLoadMore, which moves mPage from its initial 0 to 1, so the first
        // reply takes the page-1 path: mData is replaced and refreshing is finished.
        mTRl.startLoadMore();
    }

    @OnClick({R.id.ll_date_start, R.id.ll_date_end, R.id.tv_prompt_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_date_start:
                // The picker opens at the stored start date; a new choice replaces it and reloads
                // from page 1 with the new range.
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        setDateStart(year, month, dayOfMonth);
                        mPage = 1;
                        getRecodes();
                    }
                }, mYearStart, mMonthStart, mDayStart).show();
                break;
            case R.id.ll_date_end:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        setDateEnd(year, month, dayOfMonth);
                        mPage = 1;
                        getRecodes();
                    }
                }, mYearEnd, mMonthEnd, mDayEnd).show();
                break;
            case R.id.tv_prompt_download:
                // The help page loads with the user's language suffix appended, while the share
                // link is passed without it.
                String urlWeb = KEY_URL_DOWNLOAD;
                urlWeb += LanguageUtil.getLangUserSetOnUrlEnd(RecordActivity.this);
                SimpleWebView.Builder(this)
                        .setUrl(urlWeb)
                        .setShareUrl("https://help.vendor.example/v1/normal/help/help_article_page?id=1050")
                        .setShareVisible(true)
                        .startActivity();

                break;
        }
    }

    private void setDateStart(int y, int m, int d) {
        mYearStart = y;
        mMonthStart = m;
        mDayStart = d;
        mTvDateStart.setText(getDateFormate(y, m, d));
    }

    private void setDateEnd(int y, int m, int d) {
        mYearEnd = y;
        mMonthEnd = m;
        mDayEnd = d;
        mTvDateEnd.setText(getDateFormate(y, m, d));
    }

    private String getDateFormate(int y, int m, int d) {
        // Formats the date as year-month-day with a two-digit month and day; month index 0 and day
        // 5 give month 01 and day 05.
        return String.format("%s-%02d-%02d", y, m + 1, d);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_record;
    }

    List<RecodeBean> mData;

    private void getRecodes() {
        RequestParamsMap params = new RequestParamsMap();
        // The dates are read from the text views, so the format in getDateFormate is exactly what
        // the server receives.
        params.add("begin_date", mTvDateStart.getText().toString().trim());
        params.add("end_date", mTvDateEnd.getText().toString().trim());
        params.add("page", mPage);
        // Requests 20 records per page.
        params.add("page_size", 20);
        request(HttpApi.getUrlWithHost("api/v1/right/paddevice/get_consulation_list"), params, RecodeEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object body) {
                RecodeEntity entity = (RecodeEntity) body;
                if (entity.isSuccess()) {
                    List<RecodeBean> data = entity.getData();
                    // Page 1 replaces the list and ends the refresh animation; a null data list on
                    // page 1 leaves the list empty.
                    if (mPage == 1) {
                        mData.clear();
                        if (data != null) {
                            mData.addAll(data);
                        }
                        mTRl.finishRefreshing();
                    } else {
                        if (data != null) {
                            mData.addAll(data);
                        }
                        // An empty or null later page rolls mPage back, so the next load-more asks
                        // for that same page again instead of skipping ahead.
                        if (data == null || data.size() == 0) {
                            mPage--;

                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    // finishLoadmore runs on every path (success, server error and failure), so
                    // the load-more indicator is always stopped.
                    mTRl.finishLoadmore();
                } else {
                    // On a server error, page 1 only ends refreshing and keeps the old rows, while
                    // a later page is rolled back so it is retried.
                    if (mPage == 1) {
                        mTRl.finishRefreshing();
                    } else {
                        mPage--;
                    }
                    mTRl.finishLoadmore();
                }
            }

            @Override
            public boolean onFailure(int code, String msg) {
                if (mPage == 1) {
                    mTRl.finishRefreshing();
                } else {
                    mPage--;
                }
                mTRl.finishLoadmore();
                // Returns the base callback's result, which keeps its default failure handling
                // after the layout state has been restored.
                return super.onFailure(code, msg);
            }
        });
    }
}
