/*
 * Binds the views of a PatientRegisterActivity layout into the activity's fields and routes clicks
 * on eleven of those views to the activity's single onClick(View) method. The constructor looks up
 * each view by id in the source view and assigns it to the target, and for clickable views it also
 * attaches a debounced listener. It keeps its own reference to each view that got a listener so
 * that unbind() can detach those listeners later. unbind() may be called once: it clears the
 * target's fields and every listener, and a second call throws.
 */
package com.ixmetra.saturn.chest;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;

/**
 * Implements Unbinder, so the owner keeps this instance after binding and calls unbind() when the
 * views must be released.
 */
public class PatientRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), which is how a repeated unbind() is detected.
     */
    private PatientRegisterActivity target;

    /**
     * Each of these holds one view that received a click listener, kept only so unbind() can
     * remove that listener; some of these views are not stored on the activity at all.
     */
    private View view7f09035d;
    private View view7f0903ea;
    private View view7f0903eb;
    private View view7f09041c;
    private View view7f0903b4;
    private View view7f0903e9;
    private View view7f090428;
    private View view7f090450;
    private View view7f090451;
    private View view7f0904c7;
    private View view7f0907a6;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the lookups below fail.
     */
    public PatientRegisterActivity_ViewBinding(PatientRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Fields are assigned in the same order the views are looked up, and a missing id stops
     * binding at that view with an exception.
     */
    public PatientRegisterActivity_ViewBinding(final PatientRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text only names the field in that error message.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditTextDiffer.class);
        target.mWlGender = Utils.findRequiredViewAsType(source, R.id.wl_gender, "field 'mWlGender'", WhetherLayout.class);
        target.mEtAge = Utils.findRequiredViewAsType(source, R.id.et_age, "field 'mEtAge'", EditTextDiffer.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'mEtIdCard'", EditTextDiffer.class);
        // This view is both stored on the activity and given a listener, so it is looked up once
        // as a plain View and then reused for both purposes.
        view = Utils.findRequiredView(source, R.id.iv_idcard_scan, "field 'mIvIdcardScan' and method 'onClick'");
        target.mIvIdcardScan = view;
        view7f09035d = view;
        // The debounced listener ignores a second click that arrives before the first one has been
        // handled, so a fast double tap opens at most one picker or scan.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same target.onClick, so the activity must tell sources
                // apart by the view passed in, typically by its id.
                target.onClick(p0);
            }
        });
        target.mEtContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'mEtContactPhone'", EditTextDiffer.class);
        target.mEtWristband = Utils.findRequiredViewAsType(source, R.id.et_wristband, "field 'mEtWristband'", EditTextDiffer.class);
        target.mEtOutpatientId = Utils.findRequiredViewAsType(source, R.id.et_outpatient_id, "field 'mEtOutpatientId'", EditTextDiffer.class);
        target.mEtInpatientId = Utils.findRequiredViewAsType(source, R.id.et_inpatient_id, "field 'mEtInpatientId'", EditTextDiffer.class);
        target.mCbIsNullAttackDetailTime = Utils.findRequiredViewAsType(source, R.id.cb_is_null_attack_detail_time, "field 'mCbIsNullAttackDetailTime'", CheckBoxDiffer.class);
        // The raw View is kept for the listener, and castView checks that it is a LinearLayout
        // before storing it on the activity, throwing if it is not.
        view = Utils.findRequiredView(source, R.id.ll_attack_time, "field 'mLlAttackTime' and method 'onClick'");
        target.mLlAttackTime = Utils.castView(view, R.id.ll_attack_time, "field 'mLlAttackTime'", LinearLayout.class);
        view7f0903ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtAttackTime = Utils.findRequiredViewAsType(source, R.id.et_attack_time, "field 'mEtAttackTime'", EditTextDiffer.class);
        view = Utils.findRequiredView(source, R.id.ll_attack_zone, "field 'mLlAttackZone' and method 'onClick'");
        target.mLlAttackZone = Utils.castView(view, R.id.ll_attack_zone, "field 'mLlAttackZone'", LinearLayout.class);
        view7f0903eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtAttackZone = Utils.findRequiredViewAsType(source, R.id.et_attack_zone, "field 'mEtAttackZone'", EditTextDiffer.class);
        target.mEtCredentialsType = Utils.findRequiredViewAsType(source, R.id.et_credentials_type, "field 'mEtCredentialsType'", EditTextDiffer.class);
        target.mEtProvinceCityArea = Utils.findRequiredViewAsType(source, R.id.et_province_city_area, "field 'mEtProvinceCityArea'", EditTextDiffer.class);
        target.mEtAttackAddress = Utils.findRequiredViewAsType(source, R.id.et_attack_address, "field 'mEtAttackAddress'", EditTextDiffer.class);
        target.mEtCwComingWayCode = Utils.findRequiredViewAsType(source, R.id.et_cw_coming_way_code, "field 'mEtCwComingWayCode'", EditTextDiffer.class);
        target.mEtDistressCase = Utils.findRequiredViewAsType(source, R.id.et_distress_case, "field 'mEtDistressCase'", EditTextDiffer.class);
        target.mEtDistressCaseDetail = Utils.findRequiredViewAsType(source, R.id.et_distress_case_detail, "field 'mEtDistressCaseDetail'", EditTextDiffer.class);
        target.mEtPreDiagnosisCode = Utils.findRequiredViewAsType(source, R.id.et_pre_diagnosis_code, "field 'mEtPreDiagnosisCode'", EditTextDiffer.class);
        // From here on the views only get a listener and are not stored on the activity, so the
        // activity cannot reach them through fields.
        view = Utils.findRequiredView(source, R.id.ll_credentials_type, "method 'onClick'");
        view7f09041c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wristband_scan, "method 'onClick'");
        view7f0903b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_attack_address, "method 'onClick'");
        view7f0903e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cw_coming_way_code, "method 'onClick'");
        view7f090428 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_distress_case, "method 'onClick'");
        view7f090450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_distress_case_detail, "method 'onClick'");
        view7f090451 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pre_diagnosis_code, "method 'onClick'");
        view7f0904c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last listener is set on the add action view and goes through the same onClick as all
        // the others.
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        view7f0907a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the activity's fields before the listeners, which leaves every view with no listener
     * and no field pointing to it.
     */
    @Override
    public void unbind() {
        PatientRegisterActivity target = this.target;
        // A second call finds target already null and throws rather than dereferencing null views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a failure later in this method still leaves the
        // binding marked as released.
        this.target = null;

        // Only fields that were stored on the activity are cleared here; the listener-only views
        // were never assigned to it.
        target.mEtName = null;
        target.mWlGender = null;
        target.mEtAge = null;
        target.mEtIdCard = null;
        target.mIvIdcardScan = null;
        target.mEtContactPhone = null;
        target.mEtWristband = null;
        target.mEtOutpatientId = null;
        target.mEtInpatientId = null;
        target.mCbIsNullAttackDetailTime = null;
        target.mLlAttackTime = null;
        target.mEtAttackTime = null;
        target.mLlAttackZone = null;
        target.mEtAttackZone = null;
        target.mEtCredentialsType = null;
        target.mEtProvinceCityArea = null;
        target.mEtAttackAddress = null;
        target.mEtCwComingWayCode = null;
        target.mEtDistressCase = null;
        target.mEtDistressCaseDetail = null;
        target.mEtPreDiagnosisCode = null;

        // Removing each listener drops the anonymous class that captured the activity, and nulling
        // the reference releases the view.
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f0903ea.setOnClickListener(null);
        view7f0903ea = null;
        view7f0903eb.setOnClickListener(null);
        view7f0903eb = null;
        view7f09041c.setOnClickListener(null);
        view7f09041c = null;
        view7f0903b4.setOnClickListener(null);
        view7f0903b4 = null;
        view7f0903e9.setOnClickListener(null);
        view7f0903e9 = null;
        view7f090428.setOnClickListener(null);
        view7f090428 = null;
        view7f090450.setOnClickListener(null);
        view7f090450 = null;
        view7f090451.setOnClickListener(null);
        view7f090451 = null;
        view7f0904c7.setOnClickListener(null);
        view7f0904c7 = null;
        view7f0907a6.setOnClickListener(null);
        view7f0907a6 = null;
    }

}
