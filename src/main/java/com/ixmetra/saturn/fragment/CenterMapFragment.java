/*
 * Shows a web map for one selected center, with a pull-to-refresh list of that center's ongoing
 * consultations above it. init restores the saved center and calls getAllCenter. getAllCenter
 * stores every returned center for the current user in LitePal, picks the first one when no center
 * is saved, loads the map and triggers a refresh. Each refresh runs getCentersInConsultation,
 * which re-posts itself through mHandler every 10 seconds until the view is destroyed, and calls
 * the page's updateMap script when the set of appointment ids changes. Tapping the center name
 * opens a picker over the stored centers that switches the saved center and repeats the
 * load-and-refresh step.
 */
package com.ixmetra.saturn.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.ambulance.entity.CenterConsultationBean;
import com.ixmetra.saturn.ambulance.entity.CenterConsultationEntity;
import com.ixmetra.saturn.base.SimpleWebView;
import com.ixmetra.saturn.base.SimpleWebViewFragment;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventCenterMapFragment;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.mine.entity.CenterBean;
import com.ixmetra.saturn.mine.entity.CenterEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.LanguageUtil;
import com.ixmetra.saturn.widget.MaxCountLayoutManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

/**
 * 中心地图（单个中心）
 */
public class CenterMapFragment extends SimpleWebViewFragment {

  @BindView(R.id.iv_arrow)
  View mIvArrow;
  @BindView(R.id.rv_center)
  RecyclerView mRvCenter;
  @BindView(R.id.tv_center)
  TextView mTvCenter;
  @BindView(R.id.tv_center_num)
  TextView mTvCenterNum;
  @BindView(R.id.srl)
  SmartRefreshLayout mSrl;

  /**
   * Stays null until the first successful poll, which only records the ids; later polls compare
   * against it.
   */
  private Set<String>     mAppointmentIds;//保存从中心拉获取的会诊预约id
  /**
   * The adapter holds this same list, so refreshes clear and refill it in place rather than
   * replacing it.
   */
  private List<CenterConsultationBean> mData;
  private CommonAdapter<CenterConsultationBean> mAdapter;

  private static final int HANDLER_REFRESH_CONSULTATION = 652;
  /**
   * Each HANDLER_REFRESH_CONSULTATION message runs another poll, and that poll schedules the next
   * one, giving a 10-second loop.
   */
  private Handler mHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      if (msg.what == HANDLER_REFRESH_CONSULTATION) {
        getCentersInConsultation();
      }
    }
  };
  private static final int DELAY_HANDLER_REFHRESH_CONSULTATION = 10000;//10s调用中心获取会诊列表接口
  private String mPcId;

  private String mCenterId;//当前中心id
  private String mCenterName;//当前中心名
  /**
   * Parallel arrays filled by showCenterBeansDialog; the dialog's item index selects the id and
   * the name at the same position.
   */
  private String[] mCenterIds;
  private String[] mCenterNames;

  @Override
  public Bundle getBundleMine(Context sContext) {
    // With no saved center the URL stays empty; otherwise a saved id of 12 gives
    // baidumap6.0/line-smooth4.html?deviceid=12 plus the language suffix, resolved against the
    // host.
    String url = "";
    String userDeviceId = PreferencesWrapper.getCenterId();
    if (!TextUtils.isEmpty(userDeviceId)) {
      url = HttpApi.getUrlWithHost(String.format("baidumap6.0/line-smooth4.html?deviceid=%s", userDeviceId)
          + LanguageUtil.getLangUserSetOnUrlEnd(sContext));
    }
    return new SimpleWebView().Builder(sContext).setUrl(url).getBundle();
  }

  @Override
  public int getLayoutResource() {
    return R.layout.fragment_center_map;
  }

  @Override
  public void init(View view) {
    super.init(view);

    mCenterName = PreferencesWrapper.getCenterName();
    mCenterId = PreferencesWrapper.getCenterId();
    mTvCenter.setText(mCenterName);

    mData = new ArrayList<>();
    //设置会诊列表数据（RecyclerView）
    mAdapter = new CommonAdapter<CenterConsultationBean>(mActivity, R.layout.item_center_map_consultation, mData) {
      @Override
      protected void convert(ViewHolder holder, CenterConsultationBean bean, int position) {
        holder.setText(R.id.tv_creator, bean.getAmbulance_name());
        String is_dicom = bean.getIs_dicom();
        // Only the exact string "1" selects the DICOM label; null or any other value shows the
        // surgery label.
        boolean typeDicom = "1".equals(is_dicom);
        holder.setText(R.id.tv_type, typeDicom ? getString(R.string.record_type_dicom) : getString(R.string.record_type_surgery));
        final String consultationId = bean.getConsultation_id();
        holder.setOnClickListener(R.id.tv_join, new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (TextUtils.isEmpty(consultationId)) {
              showToast(R.string.hint_consultation_no);
            } else {
              // The event carries the raw is_dicom value alongside the consultation id.
              EventBus.getDefault().post(new EventMainActivity("JOIN_CONSULTATION", consultationId, is_dicom));
            }
          }
        });
      }
    };
    MaxCountLayoutManager maxCountLayoutManager = new MaxCountLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    maxCountLayoutManager.setMaxCount(5);
    mRvCenter.setLayoutManager(maxCountLayoutManager);
    mRvCenter.setAdapter(mAdapter);
    // Pull-to-refresh and autoRefresh both arrive here, which also restarts the polling timer.
    mSrl.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        getCentersInConsultation();
      }
    });

    getAllCenter();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removing pending messages stops the poll loop, which would otherwise keep firing after the
    // views are gone.
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
    }
  }

  //获取当前中心正在会诊的中心列表
  private void getCentersInConsultation() {
    // Without a center id no request is made and nothing is rescheduled, so the loop stops here.
    if (TextUtils.isEmpty(mCenterId)) {
      return;
    }
    //10s刷新一次
    mHandler.removeCallbacksAndMessages(null);
    mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_CONSULTATION, DELAY_HANDLER_REFHRESH_CONSULTATION);

    RequestParamsMap paramsMap = new RequestParamsMap();
    paramsMap.add("pc_id", mCenterId);
    String url = HttpApi.getUrlWithHost("api/v1/right/Paddevice/get_meeting_by_doctor");
    request(url, paramsMap, CenterConsultationEntity.class, new RequestCallbackSimply() {
      @Override
      public void onSuccess(Object object) {
        CenterConsultationEntity entity = (CenterConsultationEntity) object;
        // A response that is not successful leaves the list and the count as they were.
        if(entity.isSuccess()){
          mData.clear();
          if (entity.getData() != null) {
            mData.addAll(entity.getData());
          }
          mAdapter.notifyDataSetChanged();
          // With three consultations the label reads （3）; a null data list shows （0）.
          mTvCenterNum.setText(String.format("（%s）", entity.getData() == null ? 0 : entity.getData().size()));

          checkChangedByCentersInConsultation(mData);
        }
        // The arrow is selected exactly when the list is hidden, which matches the toggle in
        // onViewClicked.
        mIvArrow.setSelected(mRvCenter.getVisibility() != View.VISIBLE);
        mSrl.finishRefresh();
      }

      @Override
      public boolean onFailure(int errorCode, String msg) {
        // The refresh indicator is closed on failure as well; the next poll still runs because it
        // was posted before the request.
        mSrl.finishRefresh();
        return super.onFailure(errorCode, msg);
      }
    });
  }

  //检查会诊列表与上次相比是否有变化，有变化则调用WebView js方法更新地图。
  //mAppointmentIds 保存上次获取的会诊预约id，用来比较本次和上次是否一样。
  private void checkChangedByCentersInConsultation(List<CenterConsultationBean> list) {
    boolean isChanged = false;
    // A change means the size differs or some id was not seen last time. For example, last {a,b}
    // and now [a,c] have equal sizes but c is new; last {a,b,c} and now [a,b] differ by size.
    if (mAppointmentIds != null) {
      // If the list repeats an id, the set ends up smaller than the list, so this size test
      // reports a change on every poll.
      isChanged = mAppointmentIds.size() != list.size();
      for (CenterConsultationBean bean : list) {
        if (!mAppointmentIds.contains(bean.getAppointment_id())) {
          isChanged = true;//有变化
          break;
        }
      }
    }
    // The set is rebuilt only when it is first created or has changed, so after this step it
    // reflects the latest list.
    if (mAppointmentIds == null || isChanged) {
      if (mAppointmentIds == null) {
        mAppointmentIds = new HashSet<>();
      }
      mAppointmentIds.clear();
      for (CenterConsultationBean bean : list) {
        mAppointmentIds.add(bean.getAppointment_id());
      }
    }
    // The first poll only records ids, so the map script runs from the second poll on, and only
    // when something changed.
    if (isChanged) {
      updateMap();
    }
  }

  //获取所有中心，第一个是默认中心
  private void getAllCenter() {
    String url = HttpApi.getUrlWithHost("api/v1/right/paddevice/get_all_pc");
    request(url, new RequestParamsMap(), CenterEntity.class, new RequestCallbackSimply() {
      @Override
      public void onSuccess(Object object) {
        CenterEntity entity = (CenterEntity) object;
        if (entity.isSuccess()) {
          String userId = PreferencesWrapper.getUserId();
          // A null data list is treated as empty, which still deletes this user's stored centers.
          List<CenterBean> data = entity.getData() != null ? entity.getData() : new ArrayList<CenterBean>();
          for (CenterBean bean : data) {
            bean.setUserId(userId);
          }
          // Deleting this user's rows before saving stops rows from earlier fetches from remaining
          // next to the new ones.
          LitePal.deleteAll(CenterBean.class, "userId = ?", String.valueOf(userId));
          LitePal.saveAll(data);

          //默认显示第一条记录
          if (TextUtils.isEmpty(mCenterName) && data != null && data.size() > 0) {
            CenterBean bean = data.get(0);
            mCenterName = bean.getCenter_name();
            mCenterId = bean.getPc_id();

            PreferencesWrapper.setCenterName(mCenterName);
            PreferencesWrapper.setCenterId(mCenterId);
            mTvCenter.setText(mCenterName);
          }
          loadUrlByCenterId(mCenterId);
          // This starts the first consultation poll through the refresh listener; an unsuccessful
          // response loads no map and starts no poll.
          mSrl.autoRefresh();
        }
      }
    });
  }

  //根据中心id加载地图
  public void loadUrlByCenterId(String centerId) {
    // An empty id is ignored and the current page stays loaded.
    if (TextUtils.isEmpty(centerId)) {
      return;
    }
    String url = HttpApi.getUrlWithHost(String.format("baidumap6.0/line-smooth4.html?deviceid=%s", centerId)
        + LanguageUtil.getLangUserSetOnUrlEnd(getActivity()));
    loadUrl(url);
  }

  @Override
  protected boolean isRegisterEventbus() {
    return true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onReceive(EventCenterMapFragment event) {
    // KEY_REFRESH_CONSULTATION forces an immediate poll, which also resets the 10-second timer;
    // UPDATE_MAP redraws the map without polling.
    if (event.getKeyEvent() == "KEY_REFRESH_CONSULTATION") {
      getCentersInConsultation();
    } else if (event.getKeyEvent() == "UPDATE_MAP") {
      updateMap();
    }
  }

  protected void updateMap() {
    // Runs the page's global updateMap function through a javascript: URL, so it only acts on a
    // page that defines it.
    mWebView.loadUrl("javascript:updateMap()");
  }

  @OnClick({R.id.ll_num, R.id.tv_center})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_num:
        // Tapping the count row toggles the list; a selected arrow marks the hidden state.
        if (mRvCenter.getVisibility() == View.VISIBLE) {
          mRvCenter.setVisibility(View.GONE);
          mIvArrow.setSelected(true);
        } else {
          mRvCenter.setVisibility(View.VISIBLE);
          mIvArrow.setSelected(false);
        }

        break;
      case R.id.tv_center://所有中心选项
        String userId = PreferencesWrapper.getUserId();
        // Reads the centers saved by getAllCenter, so the picker shows nothing until that call has
        // succeeded for this user.
        List<CenterBean> centerBeans = LitePal.where("userId = ?", String.valueOf(userId)).find(CenterBean.class);
        showCenterBeansDialog(centerBeans);
        break;
      default:
        break;
    }
  }

  private void showCenterBeansDialog(List<CenterBean> centerBeans) {
    // With no stored centers, no dialog is shown.
    if (centerBeans == null || centerBeans.size() == 0) {
      return;
    }

    mCenterIds = new String[centerBeans.size()];
    mCenterNames = new String[centerBeans.size()];
    // Falls back to the first entry when the saved id matches none of the centers.
    int selectedIndex = 0;
    String centerId = PreferencesWrapper.getCenterId();
    for (int i = 0; i < centerBeans.size(); i++) {
      CenterBean bean = centerBeans.get(i);
      mCenterIds[i] = bean.getPc_id();
      mCenterNames[i] = bean.getCenter_name();
      if (!TextUtils.isEmpty(centerId) && centerId.equals(bean.getPc_id())) {
        selectedIndex = i;
      }
    }
    new AlertDialog.Builder(getActivity()).setTitle("请选择区域中心").
        setSingleChoiceItems(mCenterNames, selectedIndex, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (mCenterIds != null && mCenterIds.length > which) {
              PreferencesWrapper.setCenterId(mCenterIds[which]);
            }
            if (mCenterNames != null && mCenterNames.length > which) {
              PreferencesWrapper.setCenterName(mCenterNames[which]);
            }
            // The choice is written to preferences and then read back, so the fields, the title
            // and the map all follow the saved values.
            mCenterName = PreferencesWrapper.getCenterName();
            mCenterId = PreferencesWrapper.getCenterId();
            mTvCenter.setText(mCenterName);
            loadUrlByCenterId(mCenterId);
            // The refresh restarts polling for the new center; mAppointmentIds is kept, so the
            // first poll compares against the previous center's ids.
            mSrl.autoRefresh();
            dialog.dismiss();
          }
        }).show();

  }
}
