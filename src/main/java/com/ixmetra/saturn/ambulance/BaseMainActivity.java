/*
 * Shows the current user's patient case records in a pull-to-refresh, paged list and opens record,
 * timeline, edit and warning screens from each row. init builds the adapter, connects refresh and
 * load-more to getData, and then starts the first refresh. getData shares mPage and mData with the
 * adapter, so each response either replaces or extends the list in place. A self-reposting Handler
 * message reloads page 1 every five minutes until onDestroy clears it, and EventBus events can
 * force a reload or close the screen. The class also checks the server for a newer app version,
 * asks for runtime permissions once, logs out on server error code 1001, and needs two back
 * presses within two seconds to leave.
 */
package com.ixmetra.saturn.ambulance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.HistoryActivity;
import com.ixmetra.saturn.activity.VersionEntiry;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.PatientRecordActivity;
import com.ixmetra.saturn.chest.PatientRecordEditActivity;
import com.ixmetra.saturn.chest.TimeActivity;
import com.ixmetra.saturn.chest.WarningActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.RecordListEntity;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.dialog.UpdateDialog;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.mine.LoginActivity;
import com.ixmetra.saturn.mine.entity.UserBean;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.AppUtils;
import com.ixmetra.saturn.util.CProgressDialogUtils;
import com.ixmetra.saturn.util.OkGoUpdateHttpUtil;
import com.ixmetra.saturn.util.ScreenUtils;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.DividerItemDecoration;
import com.netease.nim.demo.login.LogoutHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The mode flag PreferencesWrapper.isPrehospital() controls three things throughout: which
 * concrete screen startActivity opens, the list query and page size, and which parts of each row
 * are shown.
 */
public abstract class BaseMainActivity extends BaseActivity {
    @BindView(R.id.srl) SmartRefreshLayout mSrl;
    @BindView(R.id.rv) RecyclerView mRv;
    @BindView(R.id.tv_doctor_name) TextView mTvDoctorName;
    @BindView(R.id.tv_top_name) TextView mTvTopName;
    /**
     * The 1-based number of the last requested page. Refresh and the timer set it to 1, load-more
     * raises it, and it is lowered again when a load-more page comes back empty or fails.
     */
    private int mPage;
    /**
     * The adapter renders this same list instance, so getData changes it in place and then calls
     * notifyDataSetChanged instead of replacing it. Click handlers read it by position at click
     * time.
     */
    private List<RecordBean> mData;
    private CommonAdapter<RecordBean> mAdapter;
    private AlertDialog.Builder mDialog;

    /**
     * Opens MainYqActivity when the stored mode is prehospital, otherwise MainYnActivity.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PreferencesWrapper.isPrehospital() ? MainYqActivity.class : MainYnActivity.class));
    }

    @Override protected void handleBroadcastReceiverClose() {

    }

    @Override
    protected boolean isRegisterEventbus() {
        return true;
    }

    private static final int HANDLER_REFRESH_AMBULANCE = 720;
    /**
     * The only message code that handleMessage reacts to: it reloads page 1.
     */
    private static final int HANDLER_REFRESH_LIST = 734;
    private static final int DELAY_HANDLER_REFRESH_LIST = 1000 * 300;  // 5分钟

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts the first tick of the periodic reload. handleMessage re-posts the same message
        // each time, so the chain keeps running until onDestroy removes it.
        mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_LIST, DELAY_HANDLER_REFRESH_LIST);  // 定时刷新

        // Takes effect at most once per stored flag, because getPermission returns early after
        // PreferencesWrapper records that it has asked.
        getPermission(BASIC_PERMISSIONS);

        // Stores default prompt text sizes in pixels, converted from 9sp and 11sp for this
        // screen's density.
        PreferencesWrapper.setTextsizeOfPromptErrorDefault(ScreenUtils.sptopx(this, 9));
        PreferencesWrapper.setTextsizeOfPromptMaxWordsDefault(ScreenUtils.sptopx(this, 11));
    }

    @Override protected void init() {
        // Only the non-prehospital layout fills the top bar with the user's his name.
        if (!PreferencesWrapper.isPrehospital()) {
            UserBean userbeanMine = PreferencesWrapper.getUserbeanMine();
            mTvTopName.setText(userbeanMine.getHis_name());
        }

        mData = new ArrayList<>();
        // Each row binds one RecordBean. Which parts appear depends on isPrehospital, which is
        // read again on every bind.
        mAdapter = new CommonAdapter<RecordBean>(this, R.layout.item_record_yn, mData) {
            @Override protected void convert(ViewHolder holder, RecordBean bean, int positionTemp) {
                String create_date = bean.getCreate_date();
                String attack_time = bean.getAttack_time();

                holder.setText(R.id.tv_time, create_date);
                boolean isPrehospital = PreferencesWrapper.isPrehospital();
                // The elapsed-time line appears only in prehospital mode, and only when an attack
                // time exists and is_null_attack_detail_time is not "1". StringUtil.dateDiff
                // supplies the text after the prefix.
                if (!TextUtils.isEmpty(attack_time) && !"1".equals(bean.getIs_null_attack_detail_time())
                        && isPrehospital) {
                    holder.setVisible(R.id.tv_time_difference, true);
                    holder.setText(R.id.tv_time_difference, "发病距今已" + StringUtil.dateDiff(attack_time));
                } else {
                    holder.setVisible(R.id.tv_time_difference, false);
                }

                // Name and sex are always included. Age is appended with its unit only when
                // present, and the parts are joined with four spaces.
                List<String> strs = new ArrayList<>();
                strs.add(bean.getName());
                strs.add(Constant.getSexStr(getContextWrap(), bean.getGender()));

                String age = bean.getAge();
                if (!TextUtils.isEmpty(age)) {
                    strs.add(age + "岁");
                }
                holder.setText(R.id.tv_patient_info, StringUtil.arrayToString(strs, "    "));

                // The completion bar is shown only outside prehospital mode. Below 60 it uses the
                // first drawable, from 60 up to 80 the second, and 80 or more the third. For
                // example, 59.5 sets progress 59 with the first drawable and shows 59.5%, while
                // 60.0 switches to the second drawable.
                if (!isPrehospital) {
                    float percentage = bean.getPercentage();
                    ProgressBar pb = (ProgressBar) holder.getView(R.id.pb);
                    pb.setProgress((int) percentage);
                    if (percentage < 60f) {
                        pb.setProgressDrawable(getDrawable(R.drawable.pg_greycfd0d1_redf11111));
                    } else if (percentage < 80f) {
                        pb.setProgressDrawable(getDrawable(R.drawable.pg_greycfd0d1_yellowffa000));
                    } else {
                        pb.setProgressDrawable(getDrawable(R.drawable.pg_greycfd0d1_green00bb7f));
                    }
                    holder.setText(R.id.tv_progress, "完成度" + percentage + "%");
                }
                holder.setVisible(R.id.fl_pb, !isPrehospital);

                // Looks up the record at click time by the bound position. Status "2" or "3" opens
                // the read-only record screen; any other status, including null, opens the edit
                // screen.
                holder.setOnClickListener(R.id.fl_record, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        RecordBean recordBean = mData.get(positionTemp);
                        String status = recordBean.getStatus();
                        if ("2".equals(status) || "3".equals(status)) {
                            PatientRecordActivity.startActivity(getContextWrap(), recordBean.getCase_id());
                        } else {
                            PatientRecordEditActivity.startActivity(getContextWrap(), recordBean.getCase_id());
                        }
                    }
                });

                // The time area opens the timeline screen with the patient name and case id.
                holder.setOnClickListener(R.id.fl_time, new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        RecordBean recordBean = mData.get(positionTemp);
                        TimeActivity.startActivity(getContextWrap(), recordBean.getName(), recordBean.getCase_id());
                    }
                });

                // Decides the warning flag. A missing coming-way code highlights the row. Code "1"
                // highlights while the 120 arrival time is empty, and code "2" while the zy
                // arrival time is empty. Any other code leaves it off.
                String cw_coming_way_code = bean.getCw_coming_way_code();
                boolean is_high_light = false;
                if (TextUtils.isEmpty(cw_coming_way_code)) {
                    is_high_light = true;
                } else if ("1".equals(cw_coming_way_code)) {
                    is_high_light = TextUtils.isEmpty(bean.getCw_120_arrived_hospital_time());
                } else if ("2".equals(cw_coming_way_code)) {
                    is_high_light = TextUtils.isEmpty(bean.getCw_zy_arrived_hospital_time());
                }

                // The warning button is shown and clickable only in prehospital mode, and it
                // passes the whole RecordBean to WarningActivity.
                boolean isShow = isPrehospital && is_high_light;
                if (isShow) {
                    holder.setVisible(R.id.fl_warning, true);
                    holder.setOnClickListener(R.id.fl_warning, new View.OnClickListener() {
                        @Override public void onClick(View v) {
                            WarningActivity.startActivity(getContextWrap(), mData.get(positionTemp));
                        }
                    });
                } else {
                    holder.setVisible(R.id.fl_warning, false);
                }
            }
        };
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getColor(getContextWrap(), R.color.transparent), 20));
        // A tap on the whole row opens the record screen whatever the status, unlike the fl_record
        // area. A long press always opens the edit screen.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                RecordBean recordBean = mData.get(position);
                recordBean.getStatus();
                PatientRecordActivity.startActivity(getContextWrap(), recordBean.getCase_id());
            }

            @Override public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                RecordBean recordBean = mData.get(position);
                PatientRecordEditActivity.startActivity(getContextWrap(), recordBean.getCase_id());
                return false;
            }
        });

        initMine();
        // Pull-down resets to page 1 and load-more advances the page before calling getData.
        // getData then uses mPage to choose between replacing and appending.
        mSrl.setOnMultiListener(new SimpleMultiListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                getData();
            }

            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mPage++;
                getData();
            }
        });

        // Fires onRefresh, which makes the first page-1 request.
        mSrl.autoRefresh();

        PreferencesWrapper.setIsPad(AppUtils.isPad(this));
        // Runs the version check once per init, after the list request has been started.
        checkUpdate();
    }

    /**
     * Fetches one page of case records. Prehospital mode filters by the current user as creator
     * and asks for 3 rows per page. Otherwise it asks for recent records with 20 rows per page.
     */
    private void getData() {
        RequestParamsMap map = new RequestParamsMap();
        if (PreferencesWrapper.isPrehospital()) {
            map.add("create_by", PreferencesWrapper.getUserId());
        } else {
            map.add("is_recently", 1);
        }
        map.add("page", mPage);
        map.add("page_size", PreferencesWrapper.isPrehospital() ? "3" : "20");
        request(HttpApi.getUrlWithHost("api/v1/right/Case_Register/get_list"), map,
                RecordListEntity.class, new RequestCallbackSimply() {
                    @Override public void onSuccess(Object data) {
                        RecordListEntity entity = (RecordListEntity) data;
                        if (entity.isSuccess()) {
                            List<RecordBean> records = entity.getData();
                            // Page 1 replaces the list, so a refresh that returns null records
                            // leaves it empty.
                            if (mPage == 1) {
                                mData.clear();
                                if (records != null) {
                                    mData.addAll(records);
                                }

                                mSrl.finishRefresh();
                            } else {
                                if (records != null) {
                                    mData.addAll(records);
                                }
                                // An empty later page rolls mPage back so the next load-more asks
                                // for the same page again. For example, requesting page 3 and
                                // getting no rows leaves mPage at 2.
                                if (records == null || records.size() == 0) {
                                    mPage--;
                                }
                            }
                            mAdapter.notifyDataSetChanged();

                            // Called on every successful response, including after a refresh.
                            mSrl.finishLoadMore();
                        } else {
                            // A reply with isSuccess false stops both indicators but leaves mPage
                            // unchanged, unlike onFailure.
                            mSrl.finishRefresh();
                            mSrl.finishLoadMore();
                        }
                    }

                    @Override public boolean onFailure(int returnCode, String msg) {
                        setRereshLayoutFinish(mSrl, mPage);
                        // A failed load-more rolls the page back so it is retried. Page 1 stays 1.
                        if (mPage > 1) {
                            mPage--;
                        }
                        return super.onFailure(returnCode, msg);
                    }
                });
    }

    private void initMine() {
        // When no user is logged in, the doctor name keeps whatever the layout shows.
        if (PreferencesWrapper.isLogin()) {
            UserBean userbeanMine = PreferencesWrapper.getUserbeanMine();
            mTvDoctorName.setText(userbeanMine.getName());
        }
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Removes every pending message, including the next periodic refresh, so no reload runs
        // after the screen is gone.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Delivered on the main thread. REFRESH_LIST reloads through the refresh layout's onRefresh,
     * CLOSE finishes the screen, and any other key is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onReceive(EventMainActivity event) {
        if ("REFRESH_LIST".equals(event.getKeyEvent())) {
            mSrl.autoRefresh();
        } else if ("CLOSE".equals(event.getKeyEvent())) {
            finish();
        }
    }

    @OnClick({R.id.ll_search, R.id.tv_exit}) public void onClickBase(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivityWrap(HistoryActivity.class);
                break;
            // Clears the saved login, then opens the login screen and closes this one.
            case R.id.tv_exit: {
                PreferencesWrapper.logoutSave();
                startActivityWrap(LoginActivity.class);
                finish();
            }
            break;
        }
    }

    /**
     * Each HANDLER_REFRESH_LIST message reloads page 1 and posts the next one 300000 ms later,
     * forming a repeating timer; other codes are ignored. The no-argument Handler uses the Looper
     * of the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_REFRESH_LIST:
                    mPage = 1;
                    getData();
                    sendEmptyMessageDelayed(HANDLER_REFRESH_LIST, DELAY_HANDLER_REFRESH_LIST);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Sends the installed version name. It calls startUpdate only when the reply reports success 1
     * and has a latest version whose build value exceeds the installed version code. A null latest
     * version ends silently, and any other success value shows the reply's error message.
     */
    public void checkUpdate() {
        RequestParamsMap map = new RequestParamsMap();
        map.add("app_version", AppUtils.getVersionName(this));
        request(HttpApi.getUrlWithHost("api/v1/normal/appversion/get_version_info"),
                map, VersionEntiry.class,
                new RequestCallbackSimply() {
                    @Override public void onSuccess(Object data) {
                        VersionEntiry entiry = (VersionEntiry) data;
                        if (entiry.getSuccess() == 1) {
                            if (entiry.getData().getLatest_version() == null) return;

                            // For example, build value 42 against installed code 41 starts the
                            // update, while equal values do nothing.
                            if (entiry.getData().getLatest_version().getBuildValue() > AppUtils.getVersionCode(getContextWrap())) {
                                startUpdate(entiry.getData().getLatest_version());
                            }
                        } else {
                            showToast(entiry.getErrormsg());
                        }
                    }

                    @Override public boolean onFailure(int returnCode, String msg) {
                        return super.onFailure(returnCode, msg);
                    }
                }, true);
    }

    /**
     * Hands the download to UpdateAppManager, using OkGoUpdateHttpUtil as transport and the
     * external storage root as the target directory.
     */
    public void startUpdate(VersionEntiry.DataBean.VersionBean versionBean) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        Map<String, String> params = new HashMap<>();
        params.put("key1", "value2");
        params.put("key2", "value3");
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                //更新地址
                .setUpdateUrl(versionBean.getUrl())
                //设置请求方式
                .setPost(false)
                //设置请求参数
                .setParams(params)
                .setTopPic(R.drawable.top_8)
                .setThemeColor(getResources().getColor(R.color.colorPrimary))
                .setTargetPath(path)
                .build()
                //检测新版本
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected void noNewApp(String error) {
                        Toast.makeText(getContextWrap(), "没有新版本", Toast.LENGTH_SHORT).show();
                    }

                    // Ignores the json text and builds the update description from versionBean.
                    // The update is marked forced only when is_force is "1".
                    @Override protected UpdateAppBean parseJson(String json) {
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        updateAppBean
                                //是否更新Yes,No
                                .setUpdate("Yes")
                                //新版本号
                                .setNewVersion(versionBean.getVersion_num())
                                //下载地址
                                .setApkFileUrl(versionBean.getUrl())
                                //更新内容
                                .setUpdateLog(versionBean.getContentByLanguage(getContextWrap()))
                                //是否强制更新
                                .setConstraint("1".equals(versionBean.getIs_force()));
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows UpdateDialog for this version, then asks for permissions again.
                        // That second request returns early if getPermission has already recorded
                        // a request.
                        UpdateDialog updateDialog = new UpdateDialog(getContextWrap(), updateApp, updateAppManager);
                        updateDialog.show();
                        getPermission(BASIC_PERMISSIONS);
                    }

                    // onBefore and onAfter show and hide a progress dialog around the check. The
                    // casts need getContextWrap to return an Activity.
                    @Override public void onBefore() {
                        CProgressDialogUtils.showProgressDialog((Activity) getContextWrap());
                    }

                    @Override public void onAfter() {
                        CProgressDialogUtils.cancelProgressDialog((Activity) getContextWrap());
                    }
                });
    }

    /**
     * The permissions that getPermission checks and requests.
     */
    private final String[] BASIC_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    private final int BASIC_PERMISSION_REQUEST_CODE = 100;
    private boolean mIsFirst = true;

    /**
     * Requests each listed permission that is not granted, or for which the system advises showing
     * a rationale. Below API 23 it returns at once. It records the request flag before checking
     * anything, so every later call returns early even when nothing was requested.
     */
    private void getPermission(String[] permissionArr) {
        if (Build.VERSION.SDK_INT < 23) return;

        if (PreferencesWrapper.isRequestPermisssion()) return;
        PreferencesWrapper.setRequestPermission(true);

        List<String> mPermissionList = new ArrayList<>();
        for (String permission : permissionArr) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                mPermissionList.add(permission);
            }
        }
        // When nothing is missing, it returns without making a request. Otherwise the request goes
        // out with code 234.
        if (mPermissionList.size() > 0) {
            String[] strings = new String[mPermissionList.size()];
            mPermissionList.toArray(strings);
        } else {
            return;
        }
        // 申请权限
        ActivityCompat.requestPermissions(this, mPermissionList.toArray(new String[mPermissionList.size()]), 234);
    }

    /**
     * Acts only on error code 1001. It clears the saved login, logs out through NIMClient's
     * AuthService and LogoutHelper, broadcasts an intent with action "CLOSE", opens the login
     * screen and finishes. Other codes are ignored here.
     */
    @Override protected void requestResultErrorCode(String errorCode) {
        if ("1001".equals(errorCode)) {
            PreferencesWrapper.logoutSave();
            NIMClient.getService(AuthService.class).logout();
            LogoutHelper.logout();

            Intent intent = new Intent("CLOSE");
            sendBroadcast(intent);

            startActivityWrap(LoginActivity.class);
            finish();
        }
    }

    /**
     * Uptimes of the last two back presses, oldest first.
     */
    long[] mHits = new long[2];

    @Override
    public void onBackPressed() {
        // Shifts out the older press and records the new one. The screen exits only if the older
        // press is within 2000 ms of now. For example, presses at 10000 and 11500 exit, while
        // presses at 10000 and 12500 only show the prompt.
        System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
        mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        if (mHits[0] >= (SystemClock.uptimeMillis() - 2000)) {
            super.onBackPressed();
            finish();
        } else {
            showToast(R.string.main_onbackpressed_prompt);
        }
    }
}
