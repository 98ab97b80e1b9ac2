/*
 * Screen for choosing between two doctor modes. Clicking a row selects it, checks its radio
 * button, clears the other row and button, and writes the matching mode string to preferences at
 * once. init replays a click on the row for the stored mode. onBack compares the stored mode with
 * the value read at init.
 */
package com.ixmetra.saturn.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;
import com.ixmetra.saturn.eventbus.EventMainActivity;

import org.greenrobot.eventbus.EventBus;

public class SwitchModeActivity extends BaseActivity {
    @BindView(R.id.ll_mode0)
    View mLlMode0;
    @BindView(R.id.ll_mode1)
    View mLlMode1;
    @BindView(R.id.rb0)
    RadioButton mRb0;
    @BindView(R.id.rb1)
    RadioButton mRb1;

    /**
     * Holds the mode read from preferences when init ran; onBack compares the current mode against
     * it.
     */
    private String mModeOfDoctorPre;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_switch_mode;
    }

    @Override
    protected void init() {
        mModeOfDoctorPre = PreferencesWrapper.getModeOfDoctor();
        // Any other stored value, including none, selects the second row. Because the click
        // handler writes the mode, after init the preference always holds one of the two mode
        // strings.
        if ("DOCTOR_MODE_APPOINTMENT".equals(mModeOfDoctorPre)) {
            mLlMode0.callOnClick();
        } else {
            mLlMode1.callOnClick();
        }
    }

    @Override
    public void onBack(View view) {
        String modeOfDoctor = PreferencesWrapper.getModeOfDoctor();
        // CLOSE is posted only when a mode is stored and it differs from the value read at init.
        // For example, if nothing was stored at open, init stores "DOCTOR_MODE_EXPERT", which
        // differs from null, so CLOSE is posted.
        if (!TextUtils.isEmpty(modeOfDoctor) && !modeOfDoctor.equals(mModeOfDoctorPre))
            EventBus.getDefault().post(new EventMainActivity("CLOSE"));
        finish();
    }

    @OnClick({R.id.ll_mode0, R.id.ll_mode1})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_mode0:
                v.setSelected(true);
                mRb0.setChecked(true);
                mLlMode1.setSelected(false);
                mRb1.setChecked(false);
                PreferencesWrapper.setModeOfDoctor("DOCTOR_MODE_APPOINTMENT");
                break;
            case R.id.ll_mode1:
                v.setSelected(true);
                mRb1.setChecked(true);
                mLlMode0.setSelected(false);
                mRb0.setChecked(false);
                PreferencesWrapper.setModeOfDoctor("DOCTOR_MODE_EXPERT");
                break;
        }
    }

    @Override
    protected String getTopTitle() {
        return "切换版本";
    }
}
