/*
 * Confirmation screen shown after a download request is accepted; its one action, the cancel icon,
 * closes it.
 */
package com.ixmetra.saturn.ambulance;

import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;

public class RecordPickSuccessActivity extends BaseActivity {
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_record_pick_success;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void init() {

    }

    @OnClick(R.id.iv_cancel)
    public void onViewClicked() {
        finish();
    }
}
