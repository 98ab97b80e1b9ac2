package com.ixmetra.saturn.chest;
import android.view.View;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;

/***
 * 修改病人信息
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener{
    EditTextDiffer
            mEtCwComingWayCode;

    EditTextDiffer mEtName, mEtAge, mEtCredentialsType, mEtIdCard, mEtContactPhone, mEtWristband,
            mEtOutpatientId, mEtInpatientId;

    CheckBoxDiffer mCbIsNullAttackDetailTime;
    EditTextDiffer mEtAttackTime;

    EditTextDiffer mEtAttackZone, mEtProvinceCityArea, mEtAttackAddress;
    /**
     * These hold the latest picker result for the combined province, city and area field. They are
     * read only when that field reports a change.
     */
    private String mIdPickedProvince, mNamePickedProvince, mIdPickedCity, mNamePickedCity,
            mIdPickedArea, mNamePickedArea;

    EditTextDiffer mEtDistressCase, mEtDistressCaseDetail;

    EditTextDiffer mEtCw120HelpTime;
    EditTextDiffer mEtCw120ArrivedHospitalTime;

    WhetherLayout mWlCw120IsTransHospital, mWlCw120IsDirectConduitRoom;
    EditTextDiffer mEtCw120FirstMcTime, mEtCw120FirstDoctorTime;
    EditTextDiffer mEtCw120FirstDoctorName, mEtCw120AmbulanceDepartment;

    EditTextDiffer mEtCwZyTransHospitalName;

    EditTextDiffer mEtCwZyArrivedHospitalTime, mEtCwZyFirstMcTime, mEtCwZyFirstDoctorName;
    EditTextDiffer mEtCwZyAdmissionTime;
    EditTextDiffer mEtCwZxlyArrivedHospitalTime, mEtCwZxlyFirstMcTime, mEtCwZxlyFirstDoctorTime, mEtCwZxlyFirstDoctorName;
    EditTextDiffer mEtCwYnfbAttackDepartment, mEtCwYnfbLeaveDepartmentTime, mEtCwYnfbFirstMcTime;

    EditTextDiffer mEtCwYnfbFirstDoctorName, mEtCwZyTransferType, mEtCwZyOuthospitalVisitTime, mEtCwZyTransferTime,
            mEtCwZyLeaveOutHospitalTime;

    EditTextDiffer mEtConsciousnessType;

    EditTextDiffer mEtHeartRate, mEtPulseRate, mEtRespirationRate, mEtBloodPressureMax, mEtBloodPressureMin;
    EditTextDiffer mEtTemperature;

    EditTextDiffer mEtScreening;

    WhetherLayout mEtThromContraindication;

    EditTextDiffer mEtThromTreatmentPlace;
    EditTextDiffer mEtStartAgreeTime, mEtSignAgreeTime, mEtThromStartTime, mEtThromEndTime;

    EditTextDiffer mEtThromDrugType, mEtThromDrugCode;

    EditTextDiffer mEtStartRadiographyTime, mEtOperationTime, mEtHospitalPosition;

    private CtntsDelAdapter mCtntsDelAdapter;
    EditTextDiffer mEtCrValue, mEtCrUnit, mEtBnpValue, mEtBnpUnit,
            mEtNtprobnpValue, mEtNtprobnpUnit, mEtMyoValue, mEtMyoUnit, mEtCkmbValue,
            mEtCkmbUnit, mEtDdimerValue, mEtDdimerUnit;

    EditTextDiffer mEtNoEcgImageReason;
    private EcgsDelAdapter mEcgsDelAdapter;

    EditTextDiffer mEtRemoteEcgTransmission, mEtTranTime, mEtIsRemoteEcgtran;

    EditTextDiffer mEtImcdType, mEtNoticeImcdTime;

    WhetherLayout mWLDsGiveUpTreatment;
    EditTextDiffer mEtCpDiagnosisCode;
    EditTextDiffer mEtConsultationTime;
    EditTextDiffer mEtDsDoctorName, mEtDsDiagnosisTime;

    /**
     * Builds the request from edited fields only, so unchanged values are left out. Shared patient
     * fields are added first, and the section maps are appended at the end.
     */
    private RequestParamsMap getRequestParamsMapChanged() {

        RequestParamsMap params = new RequestParamsMap();


        /*--------------------------------基本信息---------------------------------------*/
        params.addValueIfChangedByDiffer("name", mEtName);
        params.addIdsIfChangedByDiffer("gender", mWlGender);
        params.addValueIfChangedByDiffer("age", mEtAge);
        params.addIdsIfChangedByDiffer("credentials_type", mEtCredentialsType);
        params.addValueIfChangedByDiffer("idcard", mEtIdCard);
        params.addValueIfChangedByDiffer("contact_phone", mEtContactPhone);
        params.addValueIfChangedByDiffer("wristband", mEtWristband);

        params.addValueIfChangedByDiffer("outpatient_id", mEtOutpatientId);
        params.addValueIfChangedByDiffer("inpatient_id", mEtInpatientId);
        /*-------------------------------就诊信息----------------------------------------*/
        params.addIdsIfChangedByDiffer(mCbIsNullAttackDetailTime);
        params.addValueIfChangedByDiffer(mEtAttackTime);
        params.addIdsIfChangedByDiffer(mEtAttackZone);
        // One change flag covers all six keys, so picking a new area alone still resends the
        // province and city ids and names. The picked fields are sent, not the text shown in the
        // widget, so they must be updated whenever that text is.
        if (mEtProvinceCityArea.isChanged()) {
            params.add("province_key", mIdPickedProvince);
            params.add("province", mNamePickedProvince);
            params.add("city_key", mIdPickedCity);
            params.add("city", mNamePickedCity);
            params.add("area_key", mIdPickedArea);
            params.add("area", mNamePickedArea);
        }
        params.addValueIfChangedByDiffer("attack_address", mEtAttackAddress);

        params.addIdsIfChangedByDiffer("distress_case", mEtDistressCase);
        params.addIdsIfChangedByDiffer("distress_case_detail", mEtDistressCaseDetail);
        params.addIdsIfChangedByDiffer("cw_coming_way_code", mEtCwComingWayCode);

        params.addIdsIfChangedByDiffer("cw_120_ambulance_department", mEtCw120AmbulanceDepartment);
        params.addValueIfChangedByDiffer("cw_120_help_time", mEtCw120HelpTime);

        params.addValueIfChangedByDiffer("cw_120_arrived_hospital_time", mEtCw120ArrivedHospitalTime);
        params.addIdsIfChangedByDiffer("cw_120_is_trans_hospital", mWlCw120IsTransHospital);
        params.addIdsIfChangedByDiffer("cw_120_is_direct_conduit_room", mWlCw120IsDirectConduitRoom);
        params.addValueIfChangedByDiffer("cw_120_first_mc_time", mEtCw120FirstMcTime);

        params.addValueIfChangedByDiffer("cw_120_first_doctor_time", mEtCw120FirstDoctorTime);
        params.addValueIfChangedByDiffer("cw_120_first_doctor_name", mEtCw120FirstDoctorName);

        params.addIdsIfChangedByDiffer("cw_zy_trans_type", mEtCwZyTransferType);
        params.addValueIfChangedByDiffer("cw_zy_trans_hospital_name", mEtCwZyTransHospitalName);
        params.addValueIfChangedByDiffer("cw_zy_outhospital_visit_time", mEtCwZyOuthospitalVisitTime);
        params.addValueIfChangedByDiffer("cw_zy_transfer_time", mEtCwZyTransferTime);
        params.addValueIfChangedByDiffer("cw_zy_leave_outhospital_time", mEtCwZyLeaveOutHospitalTime);
        params.addValueIfChangedByDiffer("cw_zy_arrived_hospital_time", mEtCwZyArrivedHospitalTime);
        params.addIdsIfChangedByDiffer("cw_zy_is_trans_hospital", mWlCwZyIsTransHospital);
        params.addIdsIfChangedByDiffer("cw_zy_is_direct_conduit_room", mWlCwZyIsDirectConduitRoom);
        params.addValueIfChangedByDiffer("cw_zy_first_mc_time", mEtCwZyFirstMcTime);
        params.addValueIfChangedByDiffer("cw_zy_admission_time", mEtCwZyAdmissionTime);
        params.addValueIfChangedByDiffer("cw_zy_first_doctor_name", mEtCwZyFirstDoctorName);

        params.addValueIfChangedByDiffer("cw_zxly_arrived_hospital_time", mEtCwZxlyArrivedHospitalTime);
        params.addValueIfChangedByDiffer("cw_zxly_first_mc_time", mEtCwZxlyFirstMcTime);
        params.addValueIfChangedByDiffer("cw_zxly_first_doctor_time", mEtCwZxlyFirstDoctorTime);
        params.addValueIfChangedByDiffer("cw_zxly_first_doctor_name", mEtCwZxlyFirstDoctorName);
        params.addValueIfChangedByDiffer("cw_ynfb_attack_department", mEtCwYnfbAttackDepartment);
        params.addValueIfChangedByDiffer("cw_ynfb_leave_department_time", mEtCwYnfbLeaveDepartmentTime);
        params.addValueIfChangedByDiffer("cw_ynfb_first_mc_time", mEtCwYnfbFirstMcTime);
        params.addValueIfChangedByDiffer("cw_ynfb_first_doctor_name", mEtCwYnfbFirstDoctorName);

        params.addIdsIfChangedByDiffer("consciousness_type", mEtConsciousnessType);

        /*--------------------------------基本生命体征---------------------------------------*/
        params.addValueIfChangedByDiffer("respiration_rate", mEtRespirationRate);
        params.addValueIfChangedByDiffer("pulse_rate", mEtPulseRate);
        params.addValueIfChangedByDiffer("heart_rate", mEtHeartRate);
        // Both halves go out in one "max/min" string: 120 and 80 become "120/80". A change to
        // either half resends both, and the maximum always comes first.
        if (mEtBloodPressureMin.isChanged() || mEtBloodPressureMax.isChanged()) {
            params.add("blood_pressure", mEtBloodPressureMax.getValueToCommit() + "/" + mEtBloodPressureMin.getValueToCommit());
        }
        params.addValueIfChangedByDiffer("temperature", mEtTemperature);

        /*---------------------------------症状筛查--------------------------------------*/
        params.addIdsIfChangedByDiffer("screening", mEtScreening);


        /*-----------------------------------静脉溶栓的信息-------------------------------*/
        params.addIdsIfChangedByDiffer("throm_contraindication", mEtThromContraindication);
        params.addIdsIfChangedByDiffer("is_thrombolysis", mWlIsThrombolysis);
        params.addIdsIfChangedByDiffer("is_direct", mWlIsDirect);
        params.addIdsIfChangedByDiffer("throm_treatment_place", mEtThromTreatmentPlace);

        params.addValueIfChangedByDiffer("start_agree_time", mEtStartAgreeTime);
        params.addValueIfChangedByDiffer("sign_agree_time", mEtSignAgreeTime);
        params.addValueIfChangedByDiffer("throm_start_time", mEtThromStartTime);
        params.addValueIfChangedByDiffer("throm_end_time", mEtThromEndTime);
        params.addIdsIfChangedByDiffer("throm_drug_type", mEtThromDrugType);
        params.addIdsIfChangedByDiffer("throm_drug_code", mEtThromDrugCode);

        params.addIdsIfChangedByDiffer("is_repatency", mWlIsRepatency);
        params.addValueIfChangedByDiffer("start_radiography_time", mEtStartRadiographyTime);
        params.addIdsIfChangedByDiffer("is_repci", mWlIsRepci);
        params.addValueIfChangedByDiffer("operation_time", mEtOperationTime);
        params.addIdsIfChangedByDiffer("hospital_position", mEtHospitalPosition);

        params.addValueIfChangedByDiffer("ctnts", mCtntsDelAdapter, "is_ctnt");

        if (!params.addValueIfChangedByDiffer("cr_value", mEtCrValue, "is_cr"))
            if (mEtCrUnit.isChanged()) ;
        // The unit goes through addIdsByDiffer, which has no change check, so it is sent whenever
        // the value or the unit changed. Changing only the value, say from 0.5 to 0.8, still
        // resends the current unit with it. This pairing depends on the boolean that
        // addValueIfChangedByDiffer returns.
        if (params.addValueIfChangedByDiffer("ddimer_value", mEtDdimerValue, "is_ddimer")
                || mEtDdimerUnit.isChanged())
            params.addIdsByDiffer("ddimer_unit", mEtDdimerUnit);
        if (!params.addValueIfChangedByDiffer("bnp_value", mEtBnpValue, "is_bnp"))
            if (mEtBnpUnit.isChanged()) ;

        if (!params.addValueIfChangedByDiffer("ntprobnp_value", mEtNtprobnpValue, "is_ntprobnp"))
            if (mEtNtprobnpUnit.isChanged()) ;
        params.addIdsIfChangedByDiffer("ntprobnp_unit", mEtNtprobnpUnit);
        // Myoglobin and CK-MB use the same value-and-unit pairing as D-dimer.
        if (params.addValueIfChangedByDiffer("myo_value", mEtMyoValue, "is_myo") || mEtMyoUnit.isChanged())
            params.addIdsByDiffer("myo_unit", mEtMyoUnit);
        if (params.addValueIfChangedByDiffer("ckmb_value", mEtCkmbValue, "is_ckmb") || mEtCkmbUnit.isChanged())
            params.addIdsByDiffer("ckmb_unit", mEtCkmbUnit);
        params.addIdsIfChangedByDiffer("has_ecg_image", mWlHasEcgImage);
        params.addValueIfChangedByDiffer("no_ecg_image_reason", mEtNoEcgImageReason);

        if (mEcgsDelAdapter.isChanged())
            params.addValueIfChangedByDiffer("ecgs", mEcgsDelAdapter, "is_ctnt");
        params.addIdsIfChangedByDiffer("remote_ecg_transmission", mEtRemoteEcgTransmission);
        params.addValueIfChangedByDiffer("tran_time", mEtTranTime);
        params.addIdsIfChangedByDiffer("is_remote_ecgtran", mEtIsRemoteEcgtran);

        /*--------------------------已通知胸痛中心---------------------------------------*/
        params.addIdsIfChangedByDiffer("is_notice_imcd",mWlIsNoticeImcd);
        params.addIdsIfChangedByDiffer("imcd_type",mEtImcdType);
        params.addValueIfChangedByDiffer("notice_imcd_time",mEtNoticeImcdTime);

        /*--------------------------会诊信息---------------------------------------*/
        params.addValueIfChangedByDiffer("consultation_time", mEtConsultationTime);

        /*--------------------------出院诊断---------------------------------------*/
        params.addIdsIfChangedByDiffer("cp_diagnosis_code", mEtCpDiagnosisCode);
        params.addValueIfChangedByDiffer("ds_diagnosis_time", mEtDsDiagnosisTime);
        params.addValueIfChangedByDiffer("ds_doctor_name", mEtDsDoctorName);

        /*-----------------------------------------放弃治疗----------------------------------*/
            params.addIdsIfChangedByDiffer("ds_give_up_treatment", mWLDsGiveUpTreatment);


        // Diagnosis-dependent fields are merged only after all shared fields. Each section is
        // built as its own map and added as a whole.
        params.addAll(getMapByCpDoiagnosisCode().getDataChanged(this));

        params.addAll(getMapByDgs().getDataChanged(this));
        params.addAll(getMapByZg().getDataChanged(this));
        return params;


    }

    /**
     * ST段抬高
     */
    private RequestParamsMap getMapByCpdiagnosisCodeStemi() {
        RequestParamsMap map = new RequestParamsMap();
        map.addIdsIfChangedByDiffer("ds_killip_level", mEtDsKillipLevelStemi);
        map.addIdsIfChangedByDiffer("ds_is_bypass_emergency", mWlDsIsBypassEmergencyStemi);
        map.addIdsIfChangedByDiffer("ds_is_bypass_ccu", mWlDsIsBypassCcuStemi);
        map.addIdsIfChangedByDiffer("dg_is_drug", mWlDgIsDrugStemi);
        // One time widget serves aspirin here and clopidogrel or ticagrelor below. A change to it
        // is sent under the aspirin key and under whichever of the other two keys the checked id
        // selects.
        map.addValueIfChangedByDiffer("dg_aspirin_time", mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi);
        map.addValueIfChangedByDiffer("dg_aspirin_dose", mEtDgAspirinDoseStemi);
        // "1": clopidogrel, "0": ticagrelor; the other drug's fields are cleared
        if ("1".equals(mWlDgClopidogrelDoseDgTicagrelorDoseStemi.getIdChecked())) {
            // One widget feeds both dose keys, so getIdChecked decides which key gets the dose. If
            // it is neither "1" nor "0", including when nothing is checked, none of the four
            // clopidogrel or ticagrelor keys is sent. Comparing with "1".equals keeps a null id
            // from throwing.
            map.addValueIfChangedByDiffer("dg_clopidogrel_dose", mWlDgClopidogrelDoseDgTicagrelorDoseStemi);
            map.addValueIfChangedByDiffer("dg_clopidogrel_time", mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi);
            // These blanks are added whether or not anything changed, so every map built while "1"
            // is checked carries empty ticagrelor values.
            map.add("dg_ticagrelor_dose", "");
            map.add("dg_ticagrelor_time", "");
        } else if ("0".equals(mWlDgClopidogrelDoseDgTicagrelorDoseStemi.getIdChecked())) {
            // The same rule holds in reverse: with "0" checked, the clopidogrel keys are always
            // sent as empty strings.
            map.add("dg_clopidogrel_dose", "");
            map.add("dg_clopidogrel_time", "");
            map.addValueIfChangedByDiffer("dg_ticagrelor_dose", mWlDgClopidogrelDoseDgTicagrelorDoseStemi);
            map.addValueIfChangedByDiffer("dg_ticagrelor_time", mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi);
        }
        map.addIdsIfChangedByDiffer("dg_is_anticoagulation", mWlDgIsAnticoagulationStemi);
        map.addValueIfChangedByDiffer("dg_anticoagulation_time", mEtDgAnticoagulationTimeStemi);
        map.addIdsIfChangedByDiffer("dg_anticoagulation_drug", mEtDgAnticoagulationDrugStemi);
        map.addValueIfChangedByDiffer("dg_anticoagulation_dose", mEtDgAnticoagulationDoseStemi);
        map.addValueIfChangedByDiffer("dg_anticoagulation_unit", mEtDgAnticoagulationUnitStemi);
        map.addIdsIfChangedByDiffer("dg_intensify_statins_treat", mWlDgIntensifyStatinsTreatStemi);
        map.addIdsIfChangedByDiffer("dg_receptor_retardant_using", mWlDgReceptorRetardantUsingStemi);
        map.addIdsIfChangedByDiffer("sp_is_reperfusion", mWlSpIsReperfusionStemi);
        map.addIdsIfChangedByDiffer("sp_no_reperfusion_reason", mEtSpNoReperfusionReasonStemi);
        map.addIdsIfChangedByDiffer("sp_measures", mEtSpMeasuresStemi);
        // The measure-specific fields are appended after the sp_measures code itself.
        map.addAll(getMapBySpmeasuresStemi().getDataChanged(this));
        return map;
    }

    /**
     * 非ST段抬高
     */
    private RequestParamsMap getMapByCpdiagnosisCodeNstemi() {
        // Every key here is sent only when its widget changed. Unlike the ST-elevation map,
        // nothing is forced to an empty string.
        RequestParamsMap map = new RequestParamsMap();
        map.addIdsIfChangedByDiffer("ge_grace_estimate", mEtGeGraceEstimateNstemi);
        map.addIdsIfChangedByDiffer("ge_grace_hr_condition", mEtGeGraceHrConditionNstemi);
        map.addValueIfChangedByDiffer("ge_grace_value", mEtGeGraceValueNstemi);
        map.addIdsIfChangedByDiffer("ge_risk_lamination", mEtGeRiskLaminationNstemi);
        map.addIdsIfChangedByDiffer("ge_risk_lamination_ag", mEtGeRiskLaminationAgNstemi);
        map.addValueIfChangedByDiffer("ge_risk_lamination_ag_time", mEtGeRiskLaminationAgTimeNstemi);
        map.addIdsIfChangedByDiffer("sy_strategy", mEtSyStrategyNstemi);
        map.addIdsIfChangedByDiffer("sy_invasive_strategy", mEtSyInvasiveStrategyNstemi);
        map.addValueIfChangedByDiffer("sy_strategy_doctor_name", mEtSyStrategyDoctorNameNstemi);
        map.addValueIfChangedByDiffer("sy_decision_operation_time", mEtSyDecisionOperationTimeNstemi);
        map.addValueIfChangedByDiffer("sy_start_conduit_time", mEtSyStartConduitTimeNstemi);
        map.addValueIfChangedByDiffer("sy_start_agree_time", mEtSyStartAgreeTimeNstemi);
        map.addValueIfChangedByDiffer("sy_sign_agree_time", mEtSySignAgreeTimeNstemi);
        map.addValueIfChangedByDiffer("sy_actual_intervent_time", mEtSyActualInterventTimeNstemi);
        map.addValueIfChangedByDiffer("sp_decision_cabg_time", mEtSpDecisionCabgTimeCabgNstemi);
        map.addValueIfChangedByDiffer("sp_start_cabg_time", mEtSpStartCabgTimeCabgNstemi);
        return map;
    }
}
