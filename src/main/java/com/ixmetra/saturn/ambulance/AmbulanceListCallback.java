/*
 * Receives the ambulance list response for AmbulanceMainActivity. On success it replaces the
 * contents of the activity's mData in place and notifies mAdapter. On success, failure or an
 * unsuccessful result it ends the pull-to-refresh animation.
 */
package com.ixmetra.saturn.ambulance;

import com.ixmetra.saturn.ambulance.entity.AmbulanceListBean;
import com.ixmetra.saturn.ambulance.entity.AmbulanceListEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;

import java.util.List;

class AmbulanceListCallback extends RequestCallbackSimply {

    final AmbulanceMainActivity activity;

    AmbulanceListCallback(AmbulanceMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        AmbulanceListEntity ambulanceListEntity = (AmbulanceListEntity) result;
        if (ambulanceListEntity.isSuccess()) {
            activity.mData.clear();
            List<AmbulanceListBean> mBundleList = ambulanceListEntity.getData();
            activity.mData.addAll(mBundleList);
            activity.mAdapter.notifyDataSetChanged();
        }
        // Runs whether or not the result reported success, so the refresh header never stays
        // spinning.
        activity.mTRlHome.finishRefreshing();
    }

    @Override
    public boolean onFailure(int resultCode, String content) {
        activity.mTRlHome.finishRefreshing();
        // Returns the base class result so its default failure handling still applies.
        return super.onFailure(resultCode, content);
    }
}
