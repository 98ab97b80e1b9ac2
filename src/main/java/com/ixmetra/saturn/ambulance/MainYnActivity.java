/*
 * Gives BaseMainActivity the in-hospital layout and title, and adds the register button's handler.
 */
package com.ixmetra.saturn.ambulance;

import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.PatientRegisterActivity;

/**
 * 院内病例列表。登记按钮登记院内病人。
 */
public class MainYnActivity extends BaseMainActivity {

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_main_yn;
    }

    @Override
    protected String getTopTitle() {
        return "院内病例";
    }

    /**
     * android:onClick of the register button in the layout.
     */
    public void onRegister(View view) {
        // Passing false registers an in-hospital patient, whereas MainYqActivity passes true for
        // pre-hospital.
        PatientRegisterActivity.startActivity(this, false);
    }
}
