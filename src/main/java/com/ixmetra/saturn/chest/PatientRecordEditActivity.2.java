package com.ixmetra.saturn.chest;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlCydyEdit;
import com.ixmetra.saturn.widget.LlGmzyEdit;
import com.ixmetra.saturn.widget.PickItemLayout;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.ixmetra.saturn.widget.WhetherLayoutDrug;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for a patient record. The activity is itself the View.OnClickListener, and most rows
 * tapped in the form are registered through setOnClickListener calls in initViewStub.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Scroll anchors, one per form section, filled in initViewStub. A list index is a section's
     * position in that add order.
     */
    List<View> mAnchors;
    CheckBoxDiffer mCbIsNullAttackDetailTime;
    /**
     * Every field declared here is assigned in initViewStub and stays null until that method has
     * run.
     */
    EditTextDiffer mEtActAdmissionDept;
    EditTextDiffer mEtActBalloonExpansionTime;
    EditTextDiffer mEtActCovid19;
    EditTextDiffer mEtActDeathCauseDesc;
    EditTextDiffer mEtActDeathTime;
    EditTextDiffer mEtActDecisionOperationTime;
    EditTextDiffer mEtActHandTime;
    EditTextDiffer mEtActHod;
    EditTextDiffer mEtActHospitalName;
    EditTextDiffer mEtActLeaveTime;
    EditTextDiffer mEtActMissionEducation;
    EditTextDiffer mEtActOutcomeCode;
    EditTextDiffer mEtActRemark;
    EditTextDiffer mEtActRemoteEcgTransmission;
    EditTextDiffer mEtActStartRadiographyTime;
    EditTextDiffer mEtActTotalCost;
    EditTextDiffer mEtActTransEcgTime;
    EditTextDiffer mEtActTransWay;
    EditTextDiffer mEtActTransferDate;
    EditTextDiffer mEtActTransferReason;
    EditTextDiffer mEtActTreatmentResultCode;
    EditTextDiffer mEtAge;
    EditTextDiffer mEtAttackAddress;
    EditTextDiffer mEtAttackTime;
    EditTextDiffer mEtAttackZone;
    EditTextDiffer mEtBloodPressureMax;
    EditTextDiffer mEtBloodPressureMin;
    EditTextDiffer mEtBnpUnit;
    EditTextDiffer mEtBnpValue;
    EditTextDiffer mEtCkBnpValue;
    EditTextDiffer mEtCkCtniMaxValue;
    EditTextDiffer mEtCkCtniMaxValueUnit;
    EditTextDiffer mEtCkHdlCValue;
    EditTextDiffer mEtCkLdlCValue;
    EditTextDiffer mEtCkLvef;
    EditTextDiffer mEtCkTcValue;
    EditTextDiffer mEtCkTgValue;
    EditTextDiffer mEtCkmbUnit;
    EditTextDiffer mEtCkmbValue;
    EditTextDiffer mEtConsciousnessType;
    EditTextDiffer mEtConsultationTime;
    EditTextDiffer mEtContactPhone;
    EditTextDiffer mEtCpDiagnosisCode;
    EditTextDiffer mEtCrUnit;
    EditTextDiffer mEtCrValue;
    EditTextDiffer mEtCredentialsType;
    EditTextDiffer mEtCw120AmbulanceDepartment;
    EditTextDiffer mEtCw120ArrivedHospitalTime;
    EditTextDiffer mEtCw120FirstDoctorName;
    EditTextDiffer mEtCw120FirstDoctorTime;
    EditTextDiffer mEtCw120FirstMcTime;
    EditTextDiffer mEtCw120HelpTime;
    EditTextDiffer mEtCwComingWayCode;
    EditTextDiffer mEtCwYnfbAttackDepartment;
    EditTextDiffer mEtCwYnfbFirstDoctorName;
    EditTextDiffer mEtCwYnfbFirstMcTime;
    EditTextDiffer mEtCwYnfbLeaveDepartmentTime;
    EditTextDiffer mEtCwZxlyArrivedHospitalTime;
    EditTextDiffer mEtCwZxlyFirstDoctorName;
    EditTextDiffer mEtCwZxlyFirstDoctorTime;
    EditTextDiffer mEtCwZxlyFirstMcTime;
    EditTextDiffer mEtCwZyAdmissionTime;
    EditTextDiffer mEtCwZyArrivedHospitalTime;
    EditTextDiffer mEtCwZyFirstDoctorName;
    EditTextDiffer mEtCwZyFirstMcTime;
    EditTextDiffer mEtCwZyLeaveOutHospitalTime;
    EditTextDiffer mEtCwZyOuthospitalVisitTime;
    EditTextDiffer mEtCwZyTransHospitalName;
    EditTextDiffer mEtCwZyTransferTime;
    EditTextDiffer mEtCwZyTransferType;
    EditTextDiffer mEtDdimerUnit;
    EditTextDiffer mEtDdimerValue;
    EditTextDiffer mEtDgAnticoagulationDoseStemi;
    EditTextDiffer mEtDgAnticoagulationDrugStemi;
    EditTextDiffer mEtDgAnticoagulationTimeStemi;
    EditTextDiffer mEtDgAnticoagulationUnitStemi;
    EditTextDiffer mEtDgAspirinDoseStemi;
    /**
     * One field holds the time for aspirin, clopidogrel and ticagrelor together. The view id it is
     * looked up by differs in spelling from the row id registered for clicks.
     */
    EditTextDiffer mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi;
    EditTextDiffer mEtDistressCase;
    EditTextDiffer mEtDistressCaseDetail;
    EditTextDiffer mEtDsAntiTreatmentTimeFdmss;
    EditTextDiffer mEtDsCduCheckTimeZdmjc;
    EditTextDiffer mEtDsDoctorName;

    private void initViewStub() {
        // Every lookup below is scoped to rootView, the view returned by inflate(), not to the
        // whole window. A view outside this inflated tree will not be found through these calls.
        View rootView = mViewStubContent.inflate();
        // Cast to LinearLayout, so the ll_content view in the layout must be a LinearLayout.
        // Otherwise the cast throws when the stub is inflated.
        mLlContent = (LinearLayout) findViewById(rootView, R.id.ll_content);

        mEtName = (EditTextDiffer) findViewById(rootView, R.id.et_name);
        mWlGender = (WhetherLayout) findViewById(rootView, R.id.wl_gender);
        mEtAge = (EditTextDiffer) findViewById(rootView, R.id.et_age);
        mEtCredentialsType = (EditTextDiffer) findViewById(rootView, R.id.et_credentials_type);
        mEtIdCard = (EditTextDiffer) findViewById(rootView, R.id.et_idcard);
        // Registered as a click target itself, not through an ll_ row. The wristband scan icon is
        // registered the same way but has no field here.
        mIvIdcardScan = findViewById(rootView, R.id.iv_idcard_scan);
        mEtContactPhone = (EditTextDiffer) findViewById(rootView, R.id.et_contact_phone);
        mEtTypeOfMarkTime = (EditTextDiffer) findViewById(rootView, R.id.et_type_of_mark_time);
        mLlTypeOfMarkTime = findViewById(rootView, R.id.ll_type_of_mark_time);
        mEtWristband = (EditTextDiffer) findViewById(rootView, R.id.et_wristband);
        mEtOutpatientId = (EditTextDiffer) findViewById(rootView, R.id.et_outpatient_id);
        mEtInpatientId = (EditTextDiffer) findViewById(rootView, R.id.et_inpatient_id);
        // The checkbox is found together with the attack time and zone containers, which are kept
        // as LinearLayout fields.
        mCbIsNullAttackDetailTime = (CheckBoxDiffer) findViewById(rootView, R.id.cb_is_null_attack_detail_time);
        mLlAttackTime = (LinearLayout) findViewById(rootView, R.id.ll_attack_time);
        mEtAttackTime = (EditTextDiffer) findViewById(rootView, R.id.et_attack_time);
        mLlAttackZone = (LinearLayout) findViewById(rootView, R.id.ll_attack_zone);
        mEtAttackZone = (EditTextDiffer) findViewById(rootView, R.id.et_attack_zone);
        mEtProvinceCityArea = (EditTextDiffer) findViewById(rootView, R.id.et_province_city_area);
        mEtAttackAddress = (EditTextDiffer) findViewById(rootView, R.id.et_attack_address);
        // Only the ids listed in these calls get a click registration in this method. The name, ID
        // card, phone and wristband fields are looked up without one.
        setOnClickListener(rootView, R.id.ll_credentials_type);
        setOnClickListener(rootView, R.id.iv_idcard_scan);
        setOnClickListener(rootView, R.id.iv_wristband_scan);
        // The same ll_attack_time and ll_attack_zone views are stored as fields above and
        // registered here, so one view is both a held container and a click target.
        setOnClickListener(rootView, R.id.ll_attack_time);
        setOnClickListener(rootView, R.id.ll_attack_zone);
        setOnClickListener(rootView, R.id.ll_attack_address);
        mEtDistressCase = (EditTextDiffer) findViewById(rootView, R.id.et_distress_case);
        mEtDistressCaseDetail = (EditTextDiffer) findViewById(rootView, R.id.et_distress_case_detail);
        setOnClickListener(rootView, R.id.ll_distress_case);
        setOnClickListener(rootView, R.id.ll_distress_case_detail);

        // Coming-way section. One code field is followed by four sub-blocks, cw_120, cw_zy,
        // cw_zxly and cw_ynfb. Each sub-block has its own container and a nested _first container.
        mEtCwComingWayCode = (EditTextDiffer) findViewById(rootView, R.id.et_cw_coming_way_code);
        mLlCw120 = findViewById(rootView, R.id.ll_cw_120);
        mEtCw120AmbulanceDepartment = (EditTextDiffer) findViewById(rootView, R.id.et_cw_120_ambulance_department);
        mEtCw120HelpTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_120_help_time);
        mEtCw120ArrivedHospitalTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_120_arrived_hospital_time);
        mWlCw120IsTransHospital = (WhetherLayout) findViewById(rootView, R.id.wl_cw_120_is_trans_hospital);
        mWlCw120IsDirectConduitRoom = (WhetherLayout) findViewById(rootView, R.id.wl_cw_120_is_direct_conduit_room);
        mLlCw120First = findViewById(rootView, R.id.ll_cw_120_first);
        mEtCw120FirstMcTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_120_first_mc_time);
        mEtCw120FirstDoctorTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_120_first_doctor_time);
        mEtCw120FirstDoctorName = (EditTextDiffer) findViewById(rootView, R.id.et_cw_120_first_doctor_name);

        mLlCwZy = findViewById(rootView, R.id.ll_cw_zy);
        // The field name says TransferType, while the view id is et_cw_zy_trans_type and the row
        // is ll_cw_zy_trans_type.
        mEtCwZyTransferType = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_trans_type);
        mEtCwZyTransHospitalName = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_trans_hospital_name);
        mLlCwZyTransHospitalName = findViewById(rootView, R.id.ll_cw_zy_trans_hospital_name);
        mEtCwZyOuthospitalVisitTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_outhospital_visit_time);
        mEtCwZyTransferTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_transfer_time);
        mEtCwZyLeaveOutHospitalTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_leave_outhospital_time);
        mEtCwZyArrivedHospitalTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_arrived_hospital_time);
        mWlCwZyIsTransHospital = (WhetherLayout) findViewById(rootView, R.id.wl_cw_zy_is_trans_hospital);
        mWlCwZyIsDirectConduitRoom = (WhetherLayout) findViewById(rootView, R.id.wl_cw_zy_is_direct_conduit_room);
        mLlCwZyFirst = findViewById(rootView, R.id.ll_cw_zy_first);
        mEtCwZyFirstMcTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_first_mc_time);
        mEtCwZyAdmissionTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_admission_time);
        mEtCwZyFirstDoctorName = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zy_first_doctor_name);

        mLlCwZxly = findViewById(rootView, R.id.ll_cw_zxly);
        mEtCwZxlyArrivedHospitalTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zxly_arrived_hospital_time);
        mLlCwZxlyFirst = findViewById(rootView, R.id.ll_cw_zxly_first);
        mEtCwZxlyFirstMcTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zxly_first_mc_time);
        mEtCwZxlyFirstDoctorTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zxly_first_doctor_time);
        mEtCwZxlyFirstDoctorName = (EditTextDiffer) findViewById(rootView, R.id.et_cw_zxly_first_doctor_name);

        mLlCwYnfb = findViewById(rootView, R.id.ll_cw_ynfb);
        mEtCwYnfbAttackDepartment = (EditTextDiffer) findViewById(rootView, R.id.et_cw_ynfb_attack_department);
        mEtCwYnfbLeaveDepartmentTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_ynfb_leave_department_time);
        mLlCwYnfbFirst = findViewById(rootView, R.id.ll_cw_ynfb_first);
        mEtCwYnfbFirstMcTime = (EditTextDiffer) findViewById(rootView, R.id.et_cw_ynfb_first_mc_time);
        mEtCwYnfbFirstDoctorName = (EditTextDiffer) findViewById(rootView, R.id.et_cw_ynfb_first_doctor_name);
        // The click rows for all four coming-way sub-blocks are registered together here, after
        // every field in those sub-blocks is looked up.
        setOnClickListener(rootView, R.id.ll_cw_coming_way_code);
        setOnClickListener(rootView, R.id.ll_cw_120_ambulance_department);
        setOnClickListener(rootView, R.id.ll_cw_120_help_time);
        setOnClickListener(rootView, R.id.ll_cw_120_arrived_hospital_time);
        setOnClickListener(rootView, R.id.ll_cw_zy_trans_type);
        setOnClickListener(rootView, R.id.ll_cw_zy_outhospital_visit_time);
        setOnClickListener(rootView, R.id.ll_cw_zy_transfer_time);
        setOnClickListener(rootView, R.id.ll_cw_zy_leave_outhospital_time);
        setOnClickListener(rootView, R.id.ll_cw_zy_arrived_hospital_time);
        setOnClickListener(rootView, R.id.ll_cw_zxly_arrived_hospital_time);
        setOnClickListener(rootView, R.id.ll_cw_ynfb_leave_department_time);
        setOnClickListener(rootView, R.id.ll_cw_120_first_mc_time);
        setOnClickListener(rootView, R.id.ll_cw_120_first_doctor_time);
        setOnClickListener(rootView, R.id.ll_cw_zy_first_mc_time);
        setOnClickListener(rootView, R.id.ll_cw_zy_admission_time);
        setOnClickListener(rootView, R.id.ll_cw_zxly_first_mc_time);
        setOnClickListener(rootView, R.id.ll_cw_zxly_first_doctor_time);
        setOnClickListener(rootView, R.id.ll_cw_ynfb_first_mc_time);

        // Only the consciousness row is registered for clicks in this group. Respiration, pulse,
        // heart rate, blood pressure and temperature are looked up with no row registration.
        mEtConsciousnessType = (EditTextDiffer) findViewById(rootView, R.id.et_consciousness_type);
        mEtRespirationRate = (EditTextDiffer) findViewById(rootView, R.id.et_respiration_rate);
        mEtPulseRate = (EditTextDiffer) findViewById(rootView, R.id.et_pulse_rate);
        mEtHeartRate = (EditTextDiffer) findViewById(rootView, R.id.et_heart_rate);
        mEtBloodPressureMax = (EditTextDiffer) findViewById(rootView, R.id.et_blood_pressure_max);
        mEtBloodPressureMin = (EditTextDiffer) findViewById(rootView, R.id.et_blood_pressure_min);
        mEtTemperature = (EditTextDiffer) findViewById(rootView, R.id.et_temperature);
        setOnClickListener(rootView, R.id.ll_consciousness_type);

        // Screening block. The containers are kept as fields separately from the WhetherLayouts
        // next to them.
        mLlScreeningAll = findViewById(rootView, R.id.ll_screening_all);
        mEtScreening = (EditTextDiffer) findViewById(rootView, R.id.et_screening);
        mLlThromContraindication = findViewById(rootView, R.id.ll_throm_contraindication);
        // The field name has an mEt prefix, but the cast here is to WhetherLayout, matching the
        // wl_ id. Any code using this field must treat it as a WhetherLayout.
        mEtThromContraindication = (WhetherLayout) findViewById(rootView, R.id.wl_throm_contraindication);
        mLlScreeningYes = findViewById(rootView, R.id.ll_screening_yes);
        mLlIsThrombolysis = findViewById(rootView, R.id.ll_is_thrombolysis);
        mWlIsThrombolysis = (WhetherLayout) findViewById(rootView, R.id.wl_is_thrombolysis);
        mWlIsDirect = (WhetherLayout) findViewById(rootView, R.id.wl_is_direct);
        mEtThromTreatmentPlace = (EditTextDiffer) findViewById(rootView, R.id.et_throm_treatment_place);
        mEtStartAgreeTime = (EditTextDiffer) findViewById(rootView, R.id.et_start_agree_time);
        mEtSignAgreeTime = (EditTextDiffer) findViewById(rootView, R.id.et_sign_agree_time);
        mEtThromStartTime = (EditTextDiffer) findViewById(rootView, R.id.et_throm_start_time);
        mEtThromEndTime = (EditTextDiffer) findViewById(rootView, R.id.et_throm_end_time);
        mEtThromDrugType = (EditTextDiffer) findViewById(rootView, R.id.et_throm_drug_type);
        mEtThromDrugCode = (EditTextDiffer) findViewById(rootView, R.id.et_throm_drug_code);
        mWlIsRepatency = (WhetherLayout) findViewById(rootView, R.id.wl_is_repatency);// 溶栓是否有效再通
        mLlStartRadiographyTime = findViewById(rootView, R.id.ll_start_radiography_time);
        mEtStartRadiographyTime = (EditTextDiffer) findViewById(rootView, R.id.et_start_radiography_time);
        mLlIsRepatencyNo = findViewById(rootView, R.id.ll_is_repatency_no);
        mWlIsRepci = (WhetherLayout) findViewById(rootView, R.id.wl_is_repci);// 溶栓失败是否转PCI
        mLlOperationTimeHospitalPosition = findViewById(rootView, R.id.ll_operation_time_hospital_position);
        mEtOperationTime = (EditTextDiffer) findViewById(rootView, R.id.et_operation_time);
        mEtHospitalPosition = (EditTextDiffer) findViewById(rootView, R.id.et_hospital_position);
        setOnClickListener(rootView, R.id.ll_screening);
        setOnClickListener(rootView, R.id.ll_throm_treatment_place);
        setOnClickListener(rootView, R.id.ll_start_agree_time);
        setOnClickListener(rootView, R.id.ll_sign_agree_time);
        setOnClickListener(rootView, R.id.ll_throm_start_time);
        setOnClickListener(rootView, R.id.ll_throm_end_time);
        setOnClickListener(rootView, R.id.ll_throm_drug_type);
        setOnClickListener(rootView, R.id.ll_throm_drug_code);
        setOnClickListener(rootView, R.id.ll_start_radiography_time);
        setOnClickListener(rootView, R.id.ll_operation_time);
        setOnClickListener(rootView, R.id.ll_hospital_position);

        // The troponin entries come from a RecyclerView. The lab values below are value and unit
        // pairs, and only the value rows are registered for clicks.
        mRvCtnts = (RecyclerView) findViewById(rootView, R.id.rv_ctnts);
        mEtCrValue = (EditTextDiffer) findViewById(rootView, R.id.et_cr_value);
        mEtCrUnit = (EditTextDiffer) findViewById(rootView, R.id.et_cr_unit);
        mEtDdimerValue = (EditTextDiffer) findViewById(rootView, R.id.et_ddimer_value);
        mEtDdimerUnit = (EditTextDiffer) findViewById(rootView, R.id.et_ddimer_unit);
        mEtBnpValue = (EditTextDiffer) findViewById(rootView, R.id.et_bnp_value);
        mEtBnpUnit = (EditTextDiffer) findViewById(rootView, R.id.et_bnp_unit);
        mEtNtprobnpValue = (EditTextDiffer) findViewById(rootView, R.id.et_ntprobnp_value);
        mEtNtprobnpUnit = (EditTextDiffer) findViewById(rootView, R.id.et_ntprobnp_unit);
        mEtMyoValue = (EditTextDiffer) findViewById(rootView, R.id.et_myo_value);
        mEtMyoUnit = (EditTextDiffer) findViewById(rootView, R.id.et_myo_unit);
        mEtCkmbValue = (EditTextDiffer) findViewById(rootView, R.id.et_ckmb_value);
        mEtCkmbUnit = (EditTextDiffer) findViewById(rootView, R.id.et_ckmb_unit);
        setOnClickListener(rootView, R.id.ll_ctnts);
        setOnClickListener(rootView, R.id.ll_cr_value);
        setOnClickListener(rootView, R.id.ll_ddimer_value);
        setOnClickListener(rootView, R.id.ll_bnp_value);
        setOnClickListener(rootView, R.id.ll_ntprobnp_value);
        setOnClickListener(rootView, R.id.ll_myo_value);
        setOnClickListener(rootView, R.id.ll_ckmb_value);

        // ECG block. The ECG list and the remote transmission group each have a parent container
        // found here.
        mWlHasEcgImage = (WhetherLayout) findViewById(rootView, R.id.wl_has_ecg_image);
        mLlNoEcgImageReason = findViewById(rootView, R.id.ll_no_ecg_image_reason);
        mEtNoEcgImageReason = (EditTextDiffer) findViewById(rootView, R.id.et_no_ecg_image_reason);
        mLlHasEcgImageYes = findViewById(rootView, R.id.ll_has_ecg_image_yes);// parent
        mRvEcgs = (RecyclerView) findViewById(rootView, R.id.rv_ecgs);
        mEtRemoteEcgTransmission = (EditTextDiffer) findViewById(rootView, R.id.et_remote_ecg_transmission);
        mLlRemoteEcgTransmissionYes = findViewById(rootView, R.id.ll_remote_ecg_transmission_yes);// parent
        mEtTranTime = (EditTextDiffer) findViewById(rootView, R.id.et_tran_time);
        mEtIsRemoteEcgtran = (EditTextDiffer) findViewById(rootView, R.id.et_is_remote_ecgtran);
        setOnClickListener(rootView, R.id.ll_ecgs);
        setOnClickListener(rootView, R.id.ll_remote_ecg_transmission);
        setOnClickListener(rootView, R.id.ll_tran_time);
        setOnClickListener(rootView, R.id.ll_is_remote_ecgtran);

        // IMCD block. The type row has both a container field and a registered row.
        mWlIsNoticeImcd = (WhetherLayout) findViewById(rootView, R.id.wl_is_notice_imcd);
        mLlIsNoticeImcdYes = findViewById(rootView, R.id.ll_is_notice_imcd_yes);// parent
        mLlImcdType = findViewById(rootView, R.id.ll_imcd_type);
        mEtImcdType = (EditTextDiffer) findViewById(rootView, R.id.et_imcd_type);
        mEtNoticeImcdTime = (EditTextDiffer) findViewById(rootView, R.id.et_notice_imcd_time);
        mEtConsultationTime = (EditTextDiffer) findViewById(rootView, R.id.et_consultation_time);
        mEtCpDiagnosisCode = (EditTextDiffer) findViewById(rootView, R.id.et_cp_diagnosis_code);
        mEtDsDiagnosisTime = (EditTextDiffer) findViewById(rootView, R.id.et_ds_diagnosis_time);
        mEtDsDoctorName = (EditTextDiffer) findViewById(rootView, R.id.et_ds_doctor_name);
        mWLDsGiveUpTreatment = (WhetherLayout) findViewById(rootView, R.id.wl_ds_give_up_treatment);
        setOnClickListener(rootView, R.id.ll_imcd_type);
        setOnClickListener(rootView, R.id.ll_notice_imcd_time);
        setOnClickListener(rootView, R.id.ll_consultation_time);
        setOnClickListener(rootView, R.id.ll_cp_diagnosis_code);
        setOnClickListener(rootView, R.id.ll_ds_diagnosis_time);

        // 危险分层：stemi
        mLlZlStemiAll = findViewById(rootView, R.id.ll_zl_stemi_all);
        // STEMI risk block. Only the Killip level row is registered here. The two bypass flags are
        // WhetherLayouts.
        mEtDsKillipLevelStemi = (EditTextDiffer) findViewById(rootView, R.id.et_ds_killip_level_stemi);
        mWlDsIsBypassEmergencyStemi = (WhetherLayout) findViewById(rootView, R.id.wl_ds_is_bypass_emergency_stemi);
        mWlDsIsBypassCcuStemi = (WhetherLayout) findViewById(rootView, R.id.wl_ds_is_bypass_ccu_stemi);
        setOnClickListener(rootView, R.id.ll_ds_killip_level_stemi);

        // 介入-stemi
        mWlDgIsDrugStemi = (WhetherLayout) findViewById(rootView, R.id.wl_dg_is_drug_stemi);// dg 为 -双抗用药
        mLlDgIsDrugStemiYes = findViewById(rootView, R.id.ll_dg_is_drug_stemi_yes);// parent
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi = (EditTextDiffer) findViewById(rootView, R.id.et_dg_aspirin_time_dg_clopidogrel_timel_dg_ticagrelor_time_stemi);
        mEtDgAspirinDoseStemi = (EditTextDiffer) findViewById(rootView, R.id.et_dg_aspirin_dose_stemi);
        mWlDgClopidogrelDoseDgTicagrelorDoseStemi = (WhetherLayoutDrug) findViewById(rootView, R.id.wl_dg_clopidogrel_dose_dg_ticagrelor_doseStemi);// WhetherLayoutDrug - 氯吡格雷剂量、替格瑞洛剂量
        mWlDgIsAnticoagulationStemi = (WhetherLayout) findViewById(rootView, R.id.wl_dg_is_anticoagulation_stemi);
        mLlDgIsAnticoagulationYesStemi = findViewById(rootView, R.id.ll_is_anticoagulation_yes_stemi);// parent
        mEtDgAnticoagulationTimeStemi = (EditTextDiffer) findViewById(rootView, R.id.et_dg_anticoagulation_time_stemi);
        mEtDgAnticoagulationDrugStemi = (EditTextDiffer) findViewById(rootView, R.id.et_dg_anticoagulation_drug_stemi);
        mEtDgAnticoagulationDoseStemi = (EditTextDiffer) findViewById(rootView, R.id.et_dg_anticoagulation_dose_stemi);
        mEtDgAnticoagulationUnitStemi = (EditTextDiffer) findViewById(rootView, R.id.et_dg_anticoagulation_unit_stemi);
        mWlDgIntensifyStatinsTreatStemi = (WhetherLayout) findViewById(rootView, R.id.wl_dg_intensify_statins_treat_stemi);
        mWlDgReceptorRetardantUsingStemi = (WhetherLayout) findViewById(rootView, R.id.wl_dg_receptor_retardant_using_stemi);
        setOnClickListener(rootView, R.id.ll_dg_aspirin_clopidogrel_ticagrelor_time_stemi);
        setOnClickListener(rootView, R.id.ll_dg_anticoagulation_time_stemi);
        setOnClickListener(rootView, R.id.ll_dg_anticoagulation_drug_stemi);

        // 手术方案
        // stemi
        mWlSpIsReperfusionStemi = (WhetherLayout) findViewById(rootView, R.id.wl_sp_is_reperfusion_stemi);// 是否再灌注
        mLlSpNoReperfusionReasonStemi = findViewById(rootView, R.id.ll_sp_no_reperfusion_reason_stemi);// （若为否 则列表显示） 未再灌注原因
        mEtSpNoReperfusionReasonStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_no_reperfusion_reason_stemi);
        mLlSpIsReperfusinYesStemi = findViewById(rootView, R.id.ll_sp_is_reperfusin_yes_stemi);// （若为是 则列表显示） parent
        mEtSpMeasuresStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_measures_stemi);// 再灌注措施
        mLlSpMeasuresPcidirectAllStemi = findViewById(rootView, R.id.ll_sp_measures_pcidirect_all_stemi);// 手术类型为（直接进行PCI）
        mEtSpMeasuresDoctorNamePcidirectStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_measures_doctor_name_pcidirect_stemi);
        mEtSpDecisionOperationTimePcidirectStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_decision_operation_time_pcidirect_stemi);
        mEtSpStartConduitTimePcidirectStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_start_conduit_time_pcidirect_stemi);
        mEtSpStartAgreeTimePcidirectStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_start_agree_time_pcidirect_stemi);
        mEtSpSignAgreeTimePcidirectStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_sign_agree_time_pcidirect_stemi);
        mLlSpMeasuresScreeningAllStemi = findViewById(rootView, R.id.ll_sp_measures_screening_all_stemi);// 溶栓初筛
        mEtTtScreeningScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_screening_screening_stemi);
        mLlTtThromContraindicationScreeningStemi = findViewById(rootView, R.id.ll_tt_throm_contraindication_screening_stemi);
        mWlTtThromContraindicationScreeningStemi = (WhetherLayout) findViewById(rootView, R.id.wl_tt_throm_contraindication_screening_stemi);
        mLlTtScreeningScreeningYesStemi = findViewById(rootView, R.id.ll_tt_screening_screening_yes_stemi);// parent
        mWlTtIsThrombolysisScreeningStemi = (WhetherLayout) findViewById(rootView, R.id.wl_tt_is_thrombolysis_screening_stemi);
        mLlTtIsThrombolysisScreeningYesStemi = findViewById(rootView, R.id.ll_tt_is_thrombolysis_screening_yes_stemi);// parent
        mWlTtIsDirectScreeningStemi = (WhetherLayout) findViewById(rootView, R.id.wl_tt_is_direct_screening_stemi);
        mEtTtDiagnosisUnitCodeDtScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_diagnosis_unit_code_dt_screening_stemi);
        mEtTtThromStartAgreeTimeScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_throm_start_agree_time_screening_stemi);
        mEtTtThromSignAgreeTimeScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_throm_sign_agree_time_screening_stemi);
        mEtTtThromStartTimeDtScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_throm_start_time_dt_screening_stemi);
        mEtTtThromEndTimeDtScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_throm_end_time_dt_screening_stemi);
        mEtTtThromDrugTypeDtScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_throm_drug_type_dt_screening_stemi);
        mEtTtThromDrugCodeDtScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_tt_throm_drug_code_dt_screening_stemi);
        mWlTtIsRepatencyDtScreeningStemi = (WhetherLayout) findViewById(rootView, R.id.wl_tt_is_repatency_dt_screening_stemi);
        // This id has no ll_ prefix, unlike the other containers here. It is looked up by this
        // exact name.
        mLlTtIsRepatencyDtScreeningNoStemi = findViewById(rootView, R.id.tt_is_repatency_dt_screening_no_stemi);
        mEtSpMeasuresThrombolysisScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_measures_thrombolysis_screening_stemi);
        mLlSpDecisionOperationTimeScreeningStemi = findViewById(rootView, R.id.ll_sp_decision_operation_time_screening_stemi);
        mEtSpDecisionOperationTimeScreeningStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_decision_operation_time_screening_stemi);
        setOnClickListener(rootView, R.id.ll_sp_no_reperfusion_reason_stemi);
        setOnClickListener(rootView, R.id.ll_sp_measures_stemi);
        setOnClickListener(rootView, R.id.ll_sp_decision_operation_time_pcidirect_stemi);
        setOnClickListener(rootView, R.id.ll_sp_start_conduit_time_pcidirect_stemi);
        setOnClickListener(rootView, R.id.ll_sp_start_agree_time_pcidirect_stemi);
        setOnClickListener(rootView, R.id.ll_sp_sign_agree_time_pcidirect_stemi);
        setOnClickListener(rootView, R.id.ll_tt_screening_screening_stemi);
        setOnClickListener(rootView, R.id.ll_tt_diagnosis_unit_code_dt_screening_stemi);
        setOnClickListener(rootView, R.id.ll_tt_throm_start_agree_time_screening_stemi);
        setOnClickListener(rootView, R.id.ll_tt_throm_sign_agree_time_screening_stemi);
        setOnClickListener(rootView, R.id.ll_tt_throm_start_time_dt_screening_stemi);
        setOnClickListener(rootView, R.id.ll_tt_throm_end_time_dt_screening_stemi);
        setOnClickListener(rootView, R.id.ll_tt_throm_drug_type_dt_screening_stemi);
        setOnClickListener(rootView, R.id.ll_tt_throm_drug_code_dt_screening_stemi);
        setOnClickListener(rootView, R.id.ll_sp_measures_thrombolysis_screening_stemi);
        setOnClickListener(rootView, R.id.ll_sp_decision_operation_time_screening_stemi);
        // This row is registered, but no field in this method is looked up from a matching et_ id.
        setOnClickListener(rootView, R.id.ll_sp_start_radiography_time_screening_stemi);

        // stemi：手术方案（zqjr）
        mLlSpMeasuresZqjrAllStemi = findViewById(rootView, R.id.ll_sp_measures_zqjr_all_stemi);
        mEtSpMeasuresDoctorNameZqjrStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_measures_doctor_name_zqjr_stemi);
        mEtSpDecisionOperationTimeZqjrStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_decision_operation_time_zqjr_stemi);
        mEtSpStartRadiographyTimeZqjrStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_start_radiography_time_zqjr_stemi);
        setOnClickListener(rootView, R.id.ll_sp_decision_operation_time_zqjr_stemi);
        setOnClickListener(rootView, R.id.ll_sp_start_radiography_time_zqjr_stemi);

        // stemi: - 手术方案-选择（再灌注类型）- CABG
        mLlSpMeasuresCabgStemi = findViewById(rootView, R.id.ll_sp_measures_cabg_all_stemi);// CABG
        // Same layout as the NSTEMI CABG times further down, which reuse this sp_ id pattern with
        // an _nstemi suffix.
        mEtSpDecisionCabgTimeCabgStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_decision_cabg_time_cabg_stemi);
        mEtSpStartCabgTimeCabgStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_start_cabg_time_cabg_stemi);
        setOnClickListener(rootView, R.id.ll_sp_decision_cabg_time_cabg_stemi);
        setOnClickListener(rootView, R.id.ll_sp_start_cabg_time_cabg_stemi);

        // stemi：手术方案（pcizy）
        mLlSpMeasuresPcizyAllStemi = findViewById(rootView, R.id.ll_sp_measures_pcizy_all_stemi);
        mWlSpTpciTypePcizyStemi = (WhetherLayout) findViewById(rootView, R.id.wl_sp_tpci_type_pcizy_stemi);

        mLlSpIsReperfusinCommonStemiNstemiUa = findViewById(rootView, R.id.ll_sp_is_reperfusin_common_stemi_nstemi_ua);// stemi、nstemi、ua公用 - 若为是 则列表显示

        // One container covers both NSTEMI and UA. The GRACE and strategy fields below are looked
        // up inside it.
        mLlZlAllNstemi = findViewById(rootView, R.id.ll_zl_nstemi_ua_part_of_all);// nstemi + ua
        mEtGeGraceEstimateNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_grace_estimate_nstemi);
        mEtGeGraceHrConditionNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_grace_hr_condition_nstemi);
        mLlGeGraceValueNstemi = findViewById(rootView, R.id.ll_ge_grace_value_nstemi);
        mEtGeGraceValueNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_grace_value_nstemi);
        mEtGeRiskLaminationNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_risk_lamination_nstemi);
        mEtGeRiskLaminationAgNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_risk_lamination_ag_nstemi);
        mLlGeRiskLaminationAgTimeNstemi = findViewById(rootView, R.id.ll_ge_risk_lamination_ag_time_nstemi);
        mEtGeRiskLaminationAgTimeNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_risk_lamination_ag_time_nstemi);

        // NSTEMI strategy. The jjjr, else and CABG groups each have their own container.
        mEtSyStrategyNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_strategy_nstemi);
        mLlSyStrategyNstemiPosition1 = findViewById(rootView, R.id.ll_sy_strategy_nstemi_position1);
        mLlSyInvasiveStrategyNstemi = findViewById(rootView, R.id.ll_sy_invasive_strategy_nstemi);
        mEtSyInvasiveStrategyNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_invasive_strategy_nstemi);
        mLlSyInvasiveStrategyJjjrAllNstemi = findViewById(rootView, R.id.ll_sy_invasive_strategy_jjjr_all_nstemi);
        mEtSyStrategyDoctorNameNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_strategy_doctor_name_nstemi);
        mEtSyDecisionOperationTimeNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_decision_operation_time_nstemi);
        mEtSyStartConduitTimeNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_start_conduit_time_nstemi);
        mEtSyStartAgreeTimeNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_start_agree_time_nstemi);
        mEtSySignAgreeTimeNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_sign_agree_time_nstemi);
        mEtSyActualInterventTimeNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sy_actual_intervent_time_nstemi);
        mLlSyInvasiveStrategyElseAllNstemi = findViewById(rootView, R.id.ll_sy_invasive_strategy_else_all_nstemi);
        // These two NSTEMI CABG times carry sp_ ids, not sy_, though they sit in the sy strategy
        // block.
        mEtSpDecisionCabgTimeCabgNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_decision_cabg_time_cabg_nstemi);
        mEtSpStartCabgTimeCabgNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_start_cabg_time_cabg_nstemi);
        mLlSyInvasiveStrategyCabgAllNstemi = findViewById(rootView, R.id.ll_sy_invasive_strategy_cabg_all_nstemi);
        mLlGeRiskLaminationAgZwstemiAllNstemi = findViewById(rootView, R.id.ll_ge_risk_lamination_ag_zwstemi_all_nstemi);
        setOnClickListener(rootView, R.id.ll_ge_grace_estimate_nstemi);
        setOnClickListener(rootView, R.id.ll_ge_grace_hr_condition_nstemi);
        setOnClickListener(rootView, R.id.ll_ge_grace_value_nstemi);
        setOnClickListener(rootView, R.id.ll_ge_risk_lamination_nstemi);
        setOnClickListener(rootView, R.id.ll_ge_risk_lamination_ag_nstemi);
        setOnClickListener(rootView, R.id.ll_ge_risk_lamination_ag_time_nstemi);
        setOnClickListener(rootView, R.id.ll_sy_strategy_nstemi);
        setOnClickListener(rootView, R.id.ll_sy_invasive_strategy_nstemi);
        setOnClickListener(rootView, R.id.ll_sy_decision_operation_time_nstemi);
        setOnClickListener(rootView, R.id.ll_sy_start_conduit_time_nstemi);
        setOnClickListener(rootView, R.id.ll_sy_start_agree_time_nstemi);
        setOnClickListener(rootView, R.id.ll_sy_sign_agree_time_nstemi);
        setOnClickListener(rootView, R.id.ll_sy_actual_intervent_time_nstemi);
        setOnClickListener(rootView, R.id.ll_sp_decision_cabg_time_cabg_nstemi);
        setOnClickListener(rootView, R.id.ll_sp_start_cabg_time_cabg_nstemi);

        // 诊断分层（zdmjc）
        mLlZlZdmjcAll = findViewById(rootView, R.id.ll_zl_zdmjc_all);

        // 影像检查
        mLlDsImgExaminationZdmjc = findViewById(rootView, R.id.ll_ds_img_examination_zdmjc);
        mEtDsImgExaminationZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_img_examination_zdmjc);
        mLlDsImgExaminationFdmss = findViewById(rootView, R.id.ll_ds_img_examination_fdmss);
        mEtDsImgExaminationFdmss = (EditTextDiffer) findViewById(rootView, R.id.et_ds_img_examination_fdmss);
        setOnClickListener(rootView, R.id.ll_ds_img_examination_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_img_examination_fdmss);

        mLlDsCtAllZdmjc = findViewById(rootView, R.id.ll_ds_ct_all_zdmjc);
        mEtDsCtNoticeTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_notice_time_zdmjc);
        mEtDsCtFinishTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_finish_time_zdmjc);
        mEtDsCtScanTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_scan_time_zdmjc);
        mEtDsCtReportTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_report_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_notice_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_finish_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_scan_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_report_time_zdmjc);

        mLlZlZdmjcPartOfAll = findViewById(rootView, R.id.ll_zl_zdmjc_part_of_all);
        mLlDsCduAllZdmjc = findViewById(rootView, R.id.ll_ds_cdu_all_zdmjc);
        mEtDsNoticeCduTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_notice_cdu_time_zdmjc);
        mEtDsCduCheckTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_cdu_check_time_zdmjc);
        mEtDsCheckResultTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_check_result_time_zdmjc);
        mEtDsImcdNoticeTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_imcd_notice_time_zdmjc);
        mEtDsEccConsultationTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ecc_consultation_time_zdmjc);
        mWlDsInterlayerTypeZdmjc = (WhetherLayout) findViewById(rootView, R.id.wl_ds_interlayer_type_zdmjc);
        mEtDsTreatmentStrategyCodeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_treatment_strategy_code_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_notice_cdu_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_cdu_check_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_check_result_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_imcd_notice_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ecc_consultation_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_treatment_strategy_code_zdmjc);

        // 诊断分层（fdmss）
        mLlZlFdmssPartOfAll = findViewById(rootView, R.id.ll_zl_fdmss_part_of_all);
        mEtDsRiskLaminationFdmss = (EditTextDiffer) findViewById(rootView, R.id.et_ds_risk_lamination_fdmss);
        mEtDsAntiTreatmentTimeFdmss = (EditTextDiffer) findViewById(rootView, R.id.et_ds_anti_treatment_time_fdmss);
        mEtTtScreeningFdmss = (EditTextDiffer) findViewById(rootView, R.id.et_tt_screening_fdmss);
        mLlTtThromContraindicationScreeningFdmss = findViewById(rootView, R.id.ll_tt_throm_contraindication_screening_fdmss);
        mWlTtThromContraindicationScreeningFdmss = (WhetherLayout) findViewById(rootView, R.id.wl_tt_throm_contraindication_screening_fdmss);
        mLlTtIsThrombolysisFdmss = findViewById(rootView, R.id.ll_tt_is_thrombolysis_fdmss);
        mWlTtIsThrombolysisFdmss = (WhetherLayout) findViewById(rootView, R.id.wl_tt_is_thrombolysis_fdmss);
        setOnClickListener(rootView, R.id.ll_ds_risk_lamination_fdmss);
        setOnClickListener(rootView, R.id.ll_ds_anti_treatment_time_fdmss);

        // Registered apart from the other fdmss rows. It is the only screening row for this group.
        setOnClickListener(rootView, R.id.ll_tt_screening_fdmss);

        // ACS block. The type row has two variants, acs and qtfxyx, each with its own container
        // and row.
        mLlZlAcsAll = findViewById(rootView, R.id.ll_zl_acs_all);
        mLlDsTypeAcs = findViewById(rootView, R.id.ll_ds_type_acs);
        mEtDsTypeAcs = (EditTextDiffer) findViewById(rootView, R.id.et_ds_type_acs);
        mLlDsTypeQtfxyx = findViewById(rootView, R.id.ll_ds_type_qtfxyx);
        mEtDsTypeQtfxyx = (EditTextDiffer) findViewById(rootView, R.id.et_ds_type_qtfxyx);
        mEtDsTreatmentTypeAcs = (EditTextDiffer) findViewById(rootView, R.id.et_ds_treatment_type_acs);
        mEtDsPatientRemarkAcs = (EditTextDiffer) findViewById(rootView, R.id.et_ds_patient_remark_acs);
        setOnClickListener(rootView, R.id.ll_ds_type_acs);
        setOnClickListener(rootView, R.id.ll_ds_type_qtfxyx);
        setOnClickListener(rootView, R.id.ll_ds_treatment_type_acs);


        // STEMI介入治疗:
        mLlDgsAll = findViewById(rootView, R.id.ll_dgs_all);
        mLlDgsPartGone0 = findViewById(rootView, R.id.ll_dgs_part_gone0);
        mLlDgsPartGone1 = findViewById(rootView, R.id.ll_dgs_part_gone1);
        mEtRmActivateConduitTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_activate_conduit_time);
        mEtRmPatientArrivedConduitTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_patient_arrived_conduit_time);
        mEtRmInterventionPerson = (EditTextDiffer) findViewById(rootView, R.id.et_rm_intervention_person);
        mEtRmStartPunctureTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_start_puncture_time);
        mEtRmStartRadiographyTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_start_radiography_time);
        mEtRmPreoperativeTimiLevel = (EditTextDiffer) findViewById(rootView, R.id.et_rm_preoperative_timi_level);
        mEtRmAnticoagulationTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_anticoagulation_time);
        mEtRmAnticoagulationDrug = (EditTextDiffer) findViewById(rootView, R.id.et_rm_anticoagulation_drug);
        mEtRmAnticoagulationDose = (EditTextDiffer) findViewById(rootView, R.id.et_rm_anticoagulation_dose);
        mEtRmAnticoagulationUnit = (EditTextDiffer) findViewById(rootView, R.id.et_rm_anticoagulation_unit);
        mEtRmEndOperationTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_end_operation_time);
        mEtRmDtwobTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_dtwob_time);
        // The delay flag is a WhetherLayout. Its reason has its own container field and a
        // registered row.
        mWlRmIsDelay = (WhetherLayout) findViewById(rootView, R.id.wl_rm_is_delay);
        mLlRmDelayReason = findViewById(rootView, R.id.ll_rm_delay_reason);
        mEtRmDelayReason = (EditTextDiffer) findViewById(rootView, R.id.et_rm_delay_reason);
        mEtRmRoute = (EditTextDiffer) findViewById(rootView, R.id.et_rm_route);
        mEtRmPosition = (EditTextDiffer) findViewById(rootView, R.id.et_rm_position);
        // Cast to LlGmzyEdit, so the ll_gmzy view in the layout must be that type.
        mLlGmzy = (LlGmzyEdit) findViewById(rootView, R.id.ll_gmzy);
        mEtRmIntracavityImage = (EditTextDiffer) findViewById(rootView, R.id.et_rm_intracavity_image);
        mEtRmFunctionTest = (EditTextDiffer) findViewById(rootView, R.id.et_rm_function_test);
        mLlRmFunctionTestValue = (LinearLayout) findViewById(rootView, R.id.ll_rm_function_test_value);
        mEtRmFunctionTestValue = (EditTextDiffer) findViewById(rootView, R.id.et_rm_function_test_value);
        mWlRmIabp = (WhetherLayout) findViewById(rootView, R.id.wl_rm_iabp);
        mWlRmPacemaker = (WhetherLayout) findViewById(rootView, R.id.wl_rm_pacemaker);
        mWlRmEcmo = (WhetherLayout) findViewById(rootView, R.id.wl_rm_ecmo);
        mWlRmAuxiliaryDevice = (WhetherLayout) findViewById(rootView, R.id.wl_rm_auxiliary_device);
        mEtRmComplication = (EditTextDiffer) findViewById(rootView, R.id.et_rm_complication);
        setOnClickListener(rootView, R.id.ll_rm_activate_conduit_time);
        setOnClickListener(rootView, R.id.ll_rm_patient_arrived_conduit_time);
        setOnClickListener(rootView, R.id.ll_rm_start_puncture_time);
        setOnClickListener(rootView, R.id.ll_rm_start_radiography_time);
        setOnClickListener(rootView, R.id.ll_rm_preoperative_timi_level);
        setOnClickListener(rootView, R.id.ll_rm_anticoagulation_time);
        setOnClickListener(rootView, R.id.ll_rm_anticoagulation_drug);
        setOnClickListener(rootView, R.id.ll_rm_end_operation_time);
        setOnClickListener(rootView, R.id.ll_rm_dtwob_time);
        setOnClickListener(rootView, R.id.ll_rm_delay_reason);
        setOnClickListener(rootView, R.id.ll_rm_route);
        setOnClickListener(rootView, R.id.ll_rm_position);
        setOnClickListener(rootView, R.id.ll_rm_intracavity_image);
        setOnClickListener(rootView, R.id.ll_rm_function_test);
        setOnClickListener(rootView, R.id.ll_rm_complication);
        
        
        // zg section, which runs to the grace fields. The explicit LinearLayout casts here throw
        // if a layout view has another type.
        mLlZgAll = findViewById(rootView, R.id.ll_zg_all);
        mEtOdsCpDiagnosisCode = (EditTextDiffer) findViewById(rootView, R.id.et_ods_cp_diagnosis_code);
        mLlOdsNacsType = (LinearLayout) findViewById(rootView, R.id.ll_ods_nacs_type);
        mEtOdsNacsType = (EditTextDiffer) findViewById(rootView, R.id.et_ods_nacs_type);
        mLlOdsOtherNacsType = (LinearLayout) findViewById(rootView, R.id.ll_ods_other_nacs_type);
        mEtOdsOtherNacsType = (EditTextDiffer) findViewById(rootView, R.id.et_ods_other_nacs_type);
        mEtOdsDiagnosisTime = (EditTextDiffer) findViewById(rootView, R.id.et_ods_diagnosis_time);
        mWlOdsIsHeartFailure = (WhetherLayout) findViewById(rootView, R.id.wl_ods_is_heart_failure);
        mLlOdsHeartFailureNyhaLevel = findViewById(rootView, R.id.ll_ods_heart_failure_nyha_level);
        mEtOdsHeartFailureNyhaLevel = (EditTextDiffer) findViewById(rootView, R.id.et_ods_heart_failure_nyha_level);
        mWlOdsIsArni = (WhetherLayout) findViewById(rootView, R.id.wl_ods_is_arni);
        mEtOdsArniDose = (EditTextDiffer) findViewById(rootView, R.id.et_ods_arni_dose);
        mEtOdsArniFrequency = (EditTextDiffer) findViewById(rootView, R.id.et_ods_arni_frequency);
        mEtOdsArniFrequencyRange = (EditTextDiffer) findViewById(rootView, R.id.et_ods_arni_frequency_range);
        mLlWlOdsIsArniYes = (LinearLayout) findViewById(rootView, R.id.ll_wl_ods_is_arni_yes);
        // The diagnosis code container for STEMI, NSTEMI and UA is found separately from the code
        // field itself.
        mLlEtOdsCpDiagnosiCodeStemiNstemiUa = (LinearLayout) findViewById(rootView, R.id.ll_et_ods_cp_diagnosis_code_stemi_nstemi_ua);
        mEtOdsComplication = (EditTextDiffer) findViewById(rootView, R.id.et_ods_complication);
        mWlOdsFeritin = (WhetherLayout) findViewById(rootView, R.id.wl_ods_feritin);
        mWlOdsHyperlipemia = (WhetherLayout) findViewById(rootView, R.id.wl_ods_hyperlipemia);
        mWlOdsDiabetes = (WhetherLayout) findViewById(rootView, R.id.wl_ods_diabetes);
        mWlOdsSmoking = (WhetherLayout) findViewById(rootView, R.id.wl_ods_smoking);
        mWlOdsSmokingStatus = (WhetherLayout) findViewById(rootView, R.id.wl_ods_smoking_status);
        mLlOdsSmokingStatus = (LinearLayout) findViewById(rootView, R.id.ll_ods_smoking_status);
        mWlOdsObesity = (WhetherLayout) findViewById(rootView, R.id.wl_ods_obesity);
        mWlOdsFamilyDisease = (WhetherLayout) findViewById(rootView, R.id.wl_ods_family_disease);
        mWlOdsChd = (WhetherLayout) findViewById(rootView, R.id.wl_ods_chd);
        mWlOdsPreviousRevascularization = (WhetherLayout) findViewById(rootView, R.id.wl_ods_previous_revascularization);
        mLlOdsPreviousRevascularization = (LinearLayout) findViewById(rootView, R.id.ll_ods_previous_revascularization);
        mWlOdsAf = (WhetherLayout) findViewById(rootView, R.id.wl_ods_af);
        mEtOdsAfType = (EditTextDiffer) findViewById(rootView, R.id.et_ods_af_type);
        mLlOdsAfType = (LinearLayout) findViewById(rootView, R.id.ll_ods_af_type);
        mWlOdsSlowHeartFailure = (WhetherLayout) findViewById(rootView, R.id.wl_ods_slow_heart_failure);
        mEtOdsNyhaLevel = (EditTextDiffer) findViewById(rootView, R.id.et_ods_nyha_level);
        mLlOdsNyhaLevel = (LinearLayout) findViewById(rootView, R.id.ll_ods_nyha_level);
        mWlOdsAvhd = (WhetherLayout) findViewById(rootView, R.id.wl_ods_avhd);
        mWlOdsBrianVascellum = (WhetherLayout) findViewById(rootView, R.id.wl_ods_brian_vascellum);
        mEtOdsBrianVascellumDesc = (EditTextDiffer) findViewById(rootView, R.id.et_ods_brian_vascellum_desc);
        mLlOdsBrianVascellumDesc = (LinearLayout) findViewById(rootView, R.id.ll_ods_brian_vascellum_desc);
        mWlOdsPeripheralArteryDisease = (WhetherLayout) findViewById(rootView, R.id.wl_ods_peripheral_artery_disease);
        mWlOdsAorticAneurysm = (WhetherLayout) findViewById(rootView, R.id.wl_ods_aortic_aneurysm);
        mWlOdsCopd = (WhetherLayout) findViewById(rootView, R.id.wl_ods_copd);
        mWlOdsChronicKidneyDisease = (WhetherLayout) findViewById(rootView, R.id.wl_ods_chronic_kidney_disease);
        mWlOdsAnemia = (WhetherLayout) findViewById(rootView, R.id.wl_ods_anemia);
        mWlOdsPepticUlcer = (WhetherLayout) findViewById(rootView, R.id.wl_ods_peptic_ulcer);
        mWlOdsThyroidDisease = (WhetherLayout) findViewById(rootView, R.id.wl_ods_thyroid_disease);
        mWlOdsTherioma = (WhetherLayout) findViewById(rootView, R.id.wl_ods_therioma);
        // Troponin, BNP and the lipid values each pair a WhetherLayout with a value field and its
        // LinearLayout container.
        mWlCkTroponin72h = (WhetherLayout) findViewById(rootView, R.id.wl_ck_troponin_72h);
        mWlCkTroponin72hType = (WhetherLayout) findViewById(rootView, R.id.wl_ck_troponin_72h_type);
        mEtCkCtniMaxValue = (EditTextDiffer) findViewById(rootView, R.id.et_ck_ctni_max_value);
        mEtCkCtniMaxValueUnit = (EditTextDiffer) findViewById(rootView, R.id.et_ck_ctni_max_value_unit);
        mLlCkCtniMaxValue = (LinearLayout) findViewById(rootView, R.id.ll_ck_ctni_max_value);
        mLlWlCkTroponin72hYes = (LinearLayout) findViewById(rootView, R.id.ll_wl_ck_troponin_72h_yes);
        mWlCkBnp = (WhetherLayout) findViewById(rootView, R.id.wl_ck_bnp);
        mWlCkBnpType = (WhetherLayout) findViewById(rootView, R.id.wl_ck_bnp_type);
        mEtCkBnpValue = (EditTextDiffer) findViewById(rootView, R.id.et_ck_bnp_value);
        mLlWlCkBnpYes = (LinearLayout) findViewById(rootView, R.id.ll_wl_ck_bnp_yes);
        mWlCkTc = (WhetherLayout) findViewById(rootView, R.id.wl_ck_tc);
        mEtCkTcValue = (EditTextDiffer) findViewById(rootView, R.id.et_ck_tc_value);
        mLlCkTcValue = (LinearLayout) findViewById(rootView, R.id.ll_ck_tc_value);
        mWlCkTg = (WhetherLayout) findViewById(rootView, R.id.wl_ck_tg);
        mEtCkTgValue = (EditTextDiffer) findViewById(rootView, R.id.et_ck_tg_value);
        mLlCkTgValue = (LinearLayout) findViewById(rootView, R.id.ll_ck_tg_value);
        mWlCkHdlC = (WhetherLayout) findViewById(rootView, R.id.wl_ck_hdl_c);
        mEtCkHdlCValue = (EditTextDiffer) findViewById(rootView, R.id.et_ck_hdl_c_value);
        mLlCkHdlCValue = (LinearLayout) findViewById(rootView, R.id.ll_ck_hdl_c_value);
        mWlCkLdlC = (WhetherLayout) findViewById(rootView, R.id.wl_ck_ldl_c);
        mEtCkLdlCValue = (EditTextDiffer) findViewById(rootView, R.id.et_ck_ldl_c_value);
        mLlCkLdlCValue = (LinearLayout) findViewById(rootView, R.id.ll_ck_ldl_c_value);
        mWlCkUcg = (WhetherLayout) findViewById(rootView, R.id.wl_ck_ucg);
        mEtCkLvef = (EditTextDiffer) findViewById(rootView, R.id.et_ck_lvef);
        mLlCkLvef = (LinearLayout) findViewById(rootView, R.id.ll_ck_lvef);
        mWlCkVntricularAneurysm = (WhetherLayout) findViewById(rootView, R.id.wl_ck_vntricular_aneurysm);
        mLlCkVntricularAneurysm = (LinearLayout) findViewById(rootView, R.id.ll_ck_vntricular_aneurysm);
        mWlCkPartVntricular = (WhetherLayout) findViewById(rootView, R.id.wl_ck_part_vntricular);
        mLlCkPartVntricular = (LinearLayout) findViewById(rootView, R.id.ll_ck_part_vntricular);
        // Each outcome variant below has its own include container: discharge, higher hospital,
        // department transfer, transfer and death.
        mLlEtActOutcomeCodeCy = (LinearLayout) findViewById(rootView, R.id.ll_et_act_outcome_code_cy);// 本院（出院）includeView
        mEtActHod = (EditTextDiffer) findViewById(rootView, R.id.et_act_hod);
        mEtActTotalCost = (EditTextDiffer) findViewById(rootView, R.id.et_act_total_cost);
        mEtActOutcomeCode = (EditTextDiffer) findViewById(rootView, R.id.et_act_outcome_code);
        mEtActLeaveTime = (EditTextDiffer) findViewById(rootView, R.id.et_act_leave_time);
        mEtActTreatmentResultCode = (EditTextDiffer) findViewById(rootView, R.id.et_act_treatment_result_code);
        mLlActMissionEducationAndActCovid19 = (LinearLayout) findViewById(rootView, R.id.ll_act_mission_education_and_act_covid19);
        mEtActMissionEducation = (EditTextDiffer) findViewById(rootView, R.id.et_act_mission_education);
        mEtActCovid19 = (EditTextDiffer) findViewById(rootView, R.id.et_act_covid19);
        mEtActRemark = (EditTextDiffer) findViewById(rootView, R.id.et_act_remark);
        mWlOdgIsJtyw = (WhetherLayout) findViewById(rootView, R.id.wl_odg_is_jtyw);
        mLlOdgJtywname = (LinearLayout) findViewById(rootView, R.id.ll_odg_jtywname);
        mEtOdgJtywname = (EditTextDiffer) findViewById(rootView, R.id.et_odg_jtywname);
        mWlOdgIsKnyw = (WhetherLayout) findViewById(rootView, R.id.wl_odg_is_knyw);
        mLlOdgKnywname = (LinearLayout) findViewById(rootView, R.id.ll_odg_knywname);
        mEtOdgKnywname = (EditTextDiffer) findViewById(rootView, R.id.et_odg_knywname);
        mWlOdgIsPcsk9 = (WhetherLayout) findViewById(rootView, R.id.wl_odg_is_pcsk9);
        mEtOdgPcsk9Name = (EditTextDiffer) findViewById(rootView, R.id.et_odg_pcsk9_name);
        mLlOdgPcsk9Name = (LinearLayout) findViewById(rootView, R.id.ll_odg_pcsk9_name);
        mLlWlOdgIsPcsk9Yes = (LinearLayout) findViewById(rootView, R.id.ll_wl_odg_is_pcsk9_yes);
        mEtOdgPcsk9Dose = (EditTextDiffer) findViewById(rootView, R.id.et_odg_pcsk9_dose);
        // The zsqtyy0 and zsqtyy1 containers are distinct views with distinct field sets.
        mLlEtActOutcomeCodeZsqtyy0 = (LinearLayout) findViewById(rootView, R.id.ll_et_act_outcome_code_zsqtyy0);// 转上级医院 includeView
        mEtActHandTime = (EditTextDiffer) findViewById(rootView, R.id.et_act_hand_time);
        mEtActHospitalName = (EditTextDiffer) findViewById(rootView, R.id.et_act_hospital_name);
        mWlActIsNetHospital = (WhetherLayout) findViewById(rootView, R.id.wl_act_is_net_hospital);
        mLlEtActOutcomeCodeZsqtks = (LinearLayout) findViewById(rootView, R.id.ll_et_act_outcome_code_zsqtks);// 转科室 includeView
        mEtActTransferDate = (EditTextDiffer) findViewById(rootView, R.id.et_act_transfer_date);
        mEtActAdmissionDept = (EditTextDiffer) findViewById(rootView, R.id.et_act_admission_dept);
        mEtActTransferReason = (EditTextDiffer) findViewById(rootView, R.id.et_act_transfer_reason);
        mLlEtActOutcomeCodeZsqtyy1 = (LinearLayout) findViewById(rootView, R.id.ll_et_act_outcome_code_zsqtyy1);// 转院 includeView
        mWlActIsTransPci = (WhetherLayout) findViewById(rootView, R.id.wl_act_is_trans_pci);
        mLlWlActIsTransPciYes = findViewById(rootView, R.id.ll_wl_act_is_trans_pci_yes);
        mWlActIsDirectCatheter = (WhetherLayout) findViewById(rootView, R.id.wl_act_is_direct_catheter);
        mEtActDecisionOperationTime = (EditTextDiffer) findViewById(rootView, R.id.et_act_decision_operation_time);
        mEtActBalloonExpansionTime = (EditTextDiffer) findViewById(rootView, R.id.et_act_balloon_expansion_time);
        mEtActRemoteEcgTransmission = (EditTextDiffer) findViewById(rootView, R.id.et_act_remote_ecg_transmission);
        mLlEtActRemoteEcgTransmissionYes = findViewById(rootView, R.id.ll_et_act_remote_ecg_transmission_yes);// parent
        mEtActTransEcgTime = (EditTextDiffer) findViewById(rootView, R.id.et_act_trans_ecg_time);
        mEtActTransWay = (EditTextDiffer) findViewById(rootView, R.id.et_act_trans_way);
        mWlActAfterThrombolysisRadiography = (WhetherLayout) findViewById(rootView, R.id.wl_act_after_thrombolysis_radiography);
        mLlActStartRadiographyTime = findViewById(rootView, R.id.ll_act_start_radiography_time);
        mEtActStartRadiographyTime = (EditTextDiffer) findViewById(rootView, R.id.et_act_start_radiography_time);
        mLlEtActOutcomeCodeSw = (LinearLayout) findViewById(rootView, R.id.ll_et_act_outcome_code_sw);// 死亡 includeView
        mEtActDeathTime = (EditTextDiffer) findViewById(rootView, R.id.et_act_death_time);
        mWlActDeathCauseCode = (WhetherLayout) findViewById(rootView, R.id.wl_act_death_cause_code);
        mEtActDeathCauseDesc = (EditTextDiffer) findViewById(rootView, R.id.et_act_death_cause_desc);
        // 出院带药
        mWlActOutDrugIsDapt = (WhetherLayout) findViewById(rootView, R.id.wl_act_out_drug_is_dapt);
        mLlCydyEditDapt = (LlCydyEdit) findViewById(rootView, R.id.ll_cydy_edit_dapt);
        mWlActOutDrugIsAceiorarb = (WhetherLayout) findViewById(rootView, R.id.wl_act_out_drug_is_aceiorarb);
        mLlCydyEditAceiorarb = (LlCydyEdit) findViewById(rootView, R.id.ll_cydy_edit_aceiorarb);
        mWlActOutDrugIsStatins = (WhetherLayout) findViewById(rootView, R.id.wl_act_out_drug_is_statins);
        mLlCydyEditStatins = (LlCydyEdit) findViewById(rootView, R.id.ll_cydy_edit_statins);
        mWlActOutDrugIsRetardant = (WhetherLayout) findViewById(rootView, R.id.wl_act_out_drug_is_retardant);
        mLlCydyEditRetardant = (LlCydyEdit) findViewById(rootView, R.id.ll_cydy_edit_retardant);
        // The rows for the whole zg section are registered together, after all of its fields are
        // looked up.
        setOnClickListener(rootView, R.id.ll_ods_cp_diagnosis_code);
        setOnClickListener(rootView, R.id.ll_ods_nacs_type);
        setOnClickListener(rootView, R.id.ll_ods_other_nacs_type);
        setOnClickListener(rootView, R.id.ll_ods_diagnosis_time);
        setOnClickListener(rootView, R.id.ll_ods_heart_failure_nyha_level);
        setOnClickListener(rootView, R.id.ll_ods_arni_frequency);
        setOnClickListener(rootView, R.id.ll_ods_arni_frequency_range);
        setOnClickListener(rootView, R.id.ll_ods_complication);
        setOnClickListener(rootView, R.id.ll_ods_af_type);
        setOnClickListener(rootView, R.id.ll_ods_nyha_level);
        setOnClickListener(rootView, R.id.ll_ods_brian_vascellum_desc);
        setOnClickListener(rootView, R.id.ll_ck_ctni_max_value);
        setOnClickListener(rootView, R.id.ll_ck_lvef);
        setOnClickListener(rootView, R.id.ll_odg_jtywname);
        setOnClickListener(rootView, R.id.ll_odg_knywname);
        setOnClickListener(rootView, R.id.ll_odg_pcsk9_name);
        setOnClickListener(rootView, R.id.ll_act_hod);
        setOnClickListener(rootView, R.id.ll_act_outcome_code);
        setOnClickListener(rootView, R.id.ll_act_leave_time);
        setOnClickListener(rootView, R.id.ll_act_treatment_result_code);
        setOnClickListener(rootView, R.id.ll_act_mission_education);
        setOnClickListener(rootView, R.id.ll_act_covid19);
        setOnClickListener(rootView, R.id.ll_act_hand_time);
        setOnClickListener(rootView, R.id.ll_act_transfer_date);
        setOnClickListener(rootView, R.id.ll_act_decision_operation_time);
        setOnClickListener(rootView, R.id.ll_act_balloon_expansion_time);
        setOnClickListener(rootView, R.id.ll_act_remote_ecg_transmission);
        setOnClickListener(rootView, R.id.ll_act_trans_ecg_time);
        setOnClickListener(rootView, R.id.ll_act_trans_way);
        setOnClickListener(rootView, R.id.ll_act_start_radiography_time);
        setOnClickListener(rootView, R.id.ll_act_death_time);
        
        // grace 估值
        mEtGeeAge = (EditTextDiffer) findViewById(rootView, R.id.et_gee_age);
        mEtGeeHeartRate = (EditTextDiffer) findViewById(rootView, R.id.et_gee_heart_rate);
        mEtGeePressure = (EditTextDiffer) findViewById(rootView, R.id.et_gee_pressure);
        mEtGeeCtnt = (EditTextDiffer) findViewById(rootView, R.id.et_gee_ctnt);
        mEtGeeCreateDate = (EditTextDiffer) findViewById(rootView, R.id.et_gee_create_date);
        mPickItemLayoutGeeKillipLevel = (PickItemLayout) findViewById(rootView, R.id.pick_item_layout_gee_killip_level);

        // A new list is built on each call. Its order is the order of the add calls, from basic
        // info at index 0 to zg at index 10, so eleven entries in all. Inserting or reordering an
        // anchor shifts every index after it.
        mAnchors = new ArrayList<>();
        mAnchors.add(findViewById(rootView, R.id.anchor_basic_info));
        mAnchors.add(findViewById(rootView, R.id.anchor_bqpg));
        mAnchors.add(findViewById(rootView, R.id.anchor_lyfs));
        mAnchors.add(findViewById(rootView, R.id.anchor_scjc));
        mAnchors.add(findViewById(rootView, R.id.anchor_smtz));
        mAnchors.add(findViewById(rootView, R.id.anchor_yqrs));
        mAnchors.add(findViewById(rootView, R.id.anchor_fzjc));
        mAnchors.add(findViewById(rootView, R.id.anchor_xdt));
        mAnchors.add(findViewById(rootView, R.id.anchor_xtzl));
        mAnchors.add(findViewById(rootView, R.id.anchor_dgs));
        mAnchors.add(findViewById(rootView, R.id.anchor_zg));


        // Called after all the time fields in this method are assigned. A time field added further
        // down would still be null when this runs.
        initTimesCompared();


        // Runs after mAnchors holds all eleven anchors, so anything this call reads from the list
        // sees it complete.
        initScrollView();// 滚动

        // mRvCtnts and mRvEcgs are both looked up above, so the two adapter setups find their
        // RecyclerViews already assigned.
        initCtntsAdapter();
        initEcgsAdapter();

        // mLlGmzy is an LlGmzyEdit looked up in the STEMI intervention block, so it is already
        // assigned when this runs.
        initGmzy();

        // Runs only after every WhetherLayout and every container it could show or hide have been
        // assigned above. New lookups belong before this call, not after it.
        initWhetherLayoutListener();// 添加对WhetherLayout的监听，显示、隐藏对应栏位
        // Needs mCbIsNullAttackDetailTime, which is assigned near the top together with the attack
        // time and zone containers.
        initCheckBoxDiffer();
        initEditTextDiffer();

        // Depends on mEtRmDtwobTime, which is assigned in the STEMI intervention block, so it must
        // stay after that lookup. It also runs after initEditTextDiffer.
        addTextChangedListenerRmDtWobTime();

        // Runs last, after every field, adapter and listener above is set up. Called earlier, it
        // would meet fields this method has not yet assigned, which are still null at that point.
        refreshUiByData(mRecordBean);
    }

}
