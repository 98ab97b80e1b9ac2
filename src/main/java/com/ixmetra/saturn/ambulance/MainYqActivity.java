/*
 * Gives BaseMainActivity the pre-hospital layout and title, and adds the register button's
 * handler.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.PatientRegisterActivity;

/**
 * 院前（急救）病例列表。登记按钮登记院前病人。
 */
public class MainYqActivity extends BaseMainActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_yq;
    }

    @Override
    protected String getTopTitle() {
        return "院前病例";
    }

    /**
     * android:onClick of the register button in the layout.
     */
    public void onRegister(View view) {
        // Passing true registers a pre-hospital patient, whereas MainYnActivity passes false for
        // in-hospital.
        PatientRegisterActivity.startActivity(this, true);
    }
}
