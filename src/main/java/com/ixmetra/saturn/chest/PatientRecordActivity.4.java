package com.ixmetra.saturn.chest;
import android.text.TextUtils;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.TextViewLook;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one RecordBean across section-specific views. Each refreshUIBy method copies record fields
 * into its section's views without reading any view back.
 */
public class PatientRecordActivity extends BaseActivity {

    //stemi
    TextViewLook mEtDsKillipLevelStemi;
    TextViewLook mWlDsIsBypassEmergencyStemi;
    TextViewLook mWlDsIsBypassCcuStemi;
    TextViewLook mWlDgIsDrugStemi;
    /**
     * Shows a single time, the first non-empty one of the aspirin, clopidogrel and ticagrelor
     * times.
     */
    TextViewLook mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi;
    TextViewLook mEtDgAspirinDoseStemi;
    TextViewLook mEtDgClopidogrelDoseStemi;
    TextViewLook mEtDgTicagrelorDoseStemi;
    /**
     * Despite the name, this view receives the joined dose summary built in refreshUIByZlStemi,
     * not a time.
     */
    TextViewLook mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorStemi;
    TextViewLook mWlDgIsAnticoagulationStemi;
    TextViewLook mEtDgAnticoagulationTimeStemi;
    TextViewLook mEtDgAnticoagulationDoseStemi;
    TextViewLook mEtDgAnticoagulationUnitStemi;
    TextViewLook mEtDgAnticoagulationDrugStemi;
    TextViewLook mWlDgIntensifyStatinsTreatStemi;
    TextViewLook mWlDgReceptorRetardantUsingStemi;
    TextViewLook mEtSpNoReperfusionReasonStemi;
    TextViewLook mEtSpMeasuresStemi;
    TextViewLook mWlSpIsReperfusionStemi;
    TextViewLook mEtSpMeasuresDoctorNamePcidirectStemi;
    TextViewLook mEtSpDecisionOperationTimePcidirectStemi;
    TextViewLook mEtSpStartConduitTimePcidirectStemi;
    TextViewLook mEtSpStartAgreeTimePcidirectStemi;
    TextViewLook mEtSpSignAgreeTimePcidirectStemi;
    TextViewLook mEtTtScreeningScreeningStemi;
    TextViewLook mWlTtThromContraindicationScreeningStemi;
    TextViewLook mWlTtIsThrombolysisScreeningStemi;
    TextViewLook mWlTtIsDirectScreeningStemi;
    TextViewLook mEtTtDiagnosisUnitCodeDtScreeningStemi;
    TextViewLook mEtTtThromStartAgreeTimeScreeningStemi;
    TextViewLook mEtTtThromSignAgreeTimeScreeningStemi;
    TextViewLook mEtTtThromStartTimeDtScreeningStemi;
    TextViewLook mEtTtThromEndTimeDtScreeningStemi;
    TextViewLook mEtTtThromDrugTypeDtScreeningStemi;
    TextViewLook mEtTtThromDrugCodeDtScreeningStemi;
    TextViewLook mWlTtIsRepatencyDtScreeningStemi;
    TextViewLook mEtSpMeasuresThrombolysisScreeningStemi;
    TextViewLook mEtSpDecisionOperationTimeScreeningStemi;
    TextViewLook mEtSpMeasuresDoctorNameZqjrStemi;
    TextViewLook mEtSpDecisionOperationTimeZqjrStemi;
    TextViewLook mEtSpStartRadiographyTimeZqjrStemi;
    TextViewLook mEtSpDecisionCabgTimeCabgStemi;
    TextViewLook mEtSpStartCabgTimeCabgStemi;
    TextViewLook mWlSpTpciTypePcizyStemi;

    //nstemi
    TextViewLook mEtGeGraceEstimateNstemi;
    TextViewLook mEtGeGraceHrConditionNstemi;
    TextViewLook mEtGeGraceValueNstemi;
    TextViewLook mEtGeRiskLaminationNstemi;
    TextViewLook mEtGeRiskLaminationAgNstemi;
    TextViewLook mEtGeRiskLaminationAgTimeNstemi;
    TextViewLook mEtSyStrategyNstemi;
    TextViewLook mEtSyInvasiveStrategyNstemi;
    TextViewLook mEtSyStrategyDoctorNameNstemi;
    TextViewLook mEtSyDecisionOperationTimeNstemi;
    TextViewLook mEtSyStartConduitTimeNstemi;
    TextViewLook mEtSyStartAgreeTimeNstemi;
    TextViewLook mEtSySignAgreeTimeNstemi;
    TextViewLook mEtSyActualInterventTimeNstemi;
    TextViewLook mEtSpDecisionCabgTimeCabgNstemi;
    TextViewLook mEtSpStartCabgTimeCabgNstemi;

    //acs
    TextViewLook mEtDsTreatmentTypeAcs;
    TextViewLook mEtDsPatientRemarkAcs;
    /**
     * Set in refreshUIByDgs from rm_complication, not by the ACS method.
     */
    TextViewLook mEtRmComplication;

    //zdmjc and fdmss
    TextViewLook mEtDsCtNoticeTimeZdmjc;
    TextViewLook mEtDsCtFinishTimeZdmjc;
    TextViewLook mEtDsCtScanTimeZdmjc;
    TextViewLook mEtDsCtReportTimeZdmjc;
    TextViewLook mEtDsCduCheckTimeZdmjc;
    TextViewLook mEtDsCheckResultTimeZdmjc;
    TextViewLook mEtDsEccConsultationTimeZdmjc;
    TextViewLook mEtDsAntiTreatmentTimeFdmss;

    /**
     * Fills the ACS treatment type and patient remark from the record. The treatment type is
     * passed as ids and the remark as plain text.
     */
    private void refreshUIByZlAcsAndQtfxyxAndDc(RecordBean data) {
        mEtDsTreatmentTypeAcs.setTextInitByIds(data.getDs_treatment_type());
        mEtDsPatientRemarkAcs.setTextInit(data.getDs_patient_remark());
    }

    /**
     * Copies the STEMI fields of the record into their views. Coded fields go through
     * setTextInitByIds, free text and times through setTextInit, and yes/no fields through
     * setCheckedInit. The three drug times and the three doses are combined before display. All
     * the other values are copied one to one.
     */
    private void refreshUIByZlStemi(RecordBean data) {
        mEtDsKillipLevelStemi.setTextInitByIds(data.getDs_killip_level());
        mWlDsIsBypassEmergencyStemi.setCheckedInit(data.getDs_is_bypass_emergency());
        mWlDsIsBypassCcuStemi.setCheckedInit(data.getDs_is_bypass_ccu());
        mWlDgIsDrugStemi.setCheckedInit(data.getDg_is_drug());

        // The three loading-drug times share one view, so only the first non-empty time is shown,
        // checked in the order aspirin, clopidogrel, ticagrelor. TextUtils.isEmpty treats null and
        // "" alike, so a blank aspirin time falls through to clopidogrel.
        String dg_aspirin_time = data.getDg_aspirin_time();
        if (TextUtils.isEmpty(dg_aspirin_time)) {
            dg_aspirin_time = data.getDg_clopidogrel_time();
        }
        if (TextUtils.isEmpty(dg_aspirin_time)) {
            dg_aspirin_time = data.getDg_ticagrelor_time();
        }
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi.setTextInit(dg_aspirin_time);

        // Each dose is shown on its own and is also reused in the summary below, so it is read
        // only once.
        String dg_aspirin_dose = data.getDg_aspirin_dose();
        mEtDgAspirinDoseStemi.setTextInit(dg_aspirin_dose);

        String dg_clopidogrel_dose = data.getDg_clopidogrel_dose();
        mEtDgClopidogrelDoseStemi.setTextInit(dg_clopidogrel_dose);

        String dg_ticagrelor_dose = data.getDg_ticagrelor_dose();
        mEtDgTicagrelorDoseStemi.setTextInit(dg_ticagrelor_dose);

        // The summary lists only drugs whose dose is non-empty, always in aspirin, clopidogrel,
        // ticagrelor order, joined with a full-width comma. For example, aspirin "300" and
        // ticagrelor "180" give "阿司匹林 300mg，替格瑞洛 180mg". "mg" is appended to whatever the dose
        // string holds.
        List<String> dgList = new ArrayList<>();
        if (!TextUtils.isEmpty(dg_aspirin_dose)) {
            dgList.add("阿司匹林 " + dg_aspirin_dose + "mg");
        }
        if (!TextUtils.isEmpty(dg_clopidogrel_dose)) {
            dgList.add("氯吡格雷 " + dg_clopidogrel_dose + "mg");
        }
        if (!TextUtils.isEmpty(dg_ticagrelor_dose)) {
            dgList.add("替格瑞洛 " + dg_ticagrelor_dose + "mg");
        }
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorStemi.setTextInit(StringUtil.arrayToString(dgList, "，"));

        mWlDgIsAnticoagulationStemi.setCheckedInit(data.getDg_is_anticoagulation());
        mEtDgAnticoagulationTimeStemi.setTextInit(data.getDg_anticoagulation_time());
        mEtDgAnticoagulationDoseStemi.setTextInit(data.getDg_anticoagulation_dose());
        mEtDgAnticoagulationUnitStemi.setTextInit(data.getDg_anticoagulation_unit());
        mEtDgAnticoagulationDrugStemi.setTextInitByIds(data.getDg_anticoagulation_drug());
        mWlDgIntensifyStatinsTreatStemi.setCheckedInit(data.getDg_intensify_statins_treat());
        mWlDgReceptorRetardantUsingStemi.setCheckedInit(data.getDg_receptor_retardant_using());
        mEtSpNoReperfusionReasonStemi.setTextInitByIds(data.getSp_no_reperfusion_reason());

        String sp_measures = data.getSp_measures();
        mEtSpMeasuresStemi.setTextInitByIds(sp_measures);

        mWlSpIsReperfusionStemi.setCheckedInit(data.getSp_is_reperfusion());
        mEtSpMeasuresDoctorNamePcidirectStemi.setTextInit(data.getSp_measures_doctor_name());
        // The same sp_decision_operation_time also fills the screening and Zqjr views below.
        // Changing how it is read here without changing those lines would make the views disagree.
        mEtSpDecisionOperationTimePcidirectStemi.setTextInit(data.getSp_decision_operation_time());
        mEtSpStartConduitTimePcidirectStemi.setTextInit(data.getSp_start_conduit_time());
        mEtSpStartAgreeTimePcidirectStemi.setTextInit(data.getSp_start_agree_time());
        mEtSpSignAgreeTimePcidirectStemi.setTextInit(data.getSp_sign_agree_time());

        // tt_screening also fills mEtTtScreeningFdmss in refreshUIByZlZdmjcAndFdmss, so both
        // sections show one stored value.
        mEtTtScreeningScreeningStemi.setTextInitByIds(data.getTt_screening());

        // The contraindication and thrombolysis flags are also shown in the Fdmss section.
        mWlTtThromContraindicationScreeningStemi.setCheckedInit(data.getTt_throm_contraindication());
        mWlTtIsThrombolysisScreeningStemi.setCheckedInit(data.getTt_is_thrombolysis());
        mWlTtIsDirectScreeningStemi.setCheckedInit(data.getTt_is_direct());
        mEtTtDiagnosisUnitCodeDtScreeningStemi.setTextInitByIds(data.getTt_diagnosis_unit_code_dt());
        mEtTtThromStartAgreeTimeScreeningStemi.setTextInit(data.getTt_throm_start_agree_time());
        mEtTtThromSignAgreeTimeScreeningStemi.setTextInit(data.getTt_throm_sign_agree_time());
        mEtTtThromStartTimeDtScreeningStemi.setTextInit(data.getTt_throm_start_time_dt());
        mEtTtThromEndTimeDtScreeningStemi.setTextInit(data.getTt_throm_end_time_dt());
        mEtTtThromDrugTypeDtScreeningStemi.setTextInitByIds(data.getTt_throm_drug_type_dt());
        mEtTtThromDrugCodeDtScreeningStemi.setTextInitByIds(data.getTt_throm_drug_code_dt());
        mWlTtIsRepatencyDtScreeningStemi.setCheckedInit(data.getTt_is_repatency_dt());

        mEtSpMeasuresThrombolysisScreeningStemi.setTextInitByIds(data.getSp_measures_thrombolysis());
        mEtSpDecisionOperationTimeScreeningStemi.setTextInit(data.getSp_decision_operation_time());
        // The same doctor name is shown in both the Pcidirect and Zqjr views.
        mEtSpMeasuresDoctorNameZqjrStemi.setTextInit(data.getSp_measures_doctor_name());
        mEtSpDecisionOperationTimeZqjrStemi.setTextInit(data.getSp_decision_operation_time());
        mEtSpStartRadiographyTimeZqjrStemi.setTextInit(data.getSp_start_radiography_time());
        // The CABG decision and start times are shared with the Nstemi views in
        // refreshUIByZlNstemi.
        mEtSpDecisionCabgTimeCabgStemi.setTextInit(data.getSp_decision_cabg_time());
        mEtSpStartCabgTimeCabgStemi.setTextInit(data.getSp_start_cabg_time());
        mWlSpTpciTypePcizyStemi.setCheckedInit(data.getSp_tpci_type());
    }

    /**
     * Copies the NSTEMI GRACE, risk stratification and strategy fields into their views. The CABG
     * times here come from the same record fields as the STEMI CABG views.
     */
    private void refreshUIByZlNstemi(RecordBean data) {
        mEtGeGraceEstimateNstemi.setTextInitByIds(data.getGe_grace_estimate());
        mEtGeGraceHrConditionNstemi.setTextInitByIds(data.getGe_grace_hr_condition());
        mEtGeGraceValueNstemi.setTextInit(data.getGe_grace_value());
        mEtGeRiskLaminationNstemi.setTextInitByIds(data.getGe_risk_lamination());
        mEtGeRiskLaminationAgNstemi.setTextInitByIds(data.getGe_risk_lamination_ag());
        mEtGeRiskLaminationAgTimeNstemi.setTextInit(data.getGe_risk_lamination_ag_time());
        mEtSyStrategyNstemi.setTextInitByIds(data.getSy_strategy());
        mEtSyInvasiveStrategyNstemi.setTextInitByIds(data.getSy_invasive_strategy());
        mEtSyStrategyDoctorNameNstemi.setTextInit(data.getSy_strategy_doctor_name());
        mEtSyDecisionOperationTimeNstemi.setTextInit(data.getSy_decision_operation_time());
        mEtSyStartConduitTimeNstemi.setTextInit(data.getSy_start_conduit_time());
        mEtSyStartAgreeTimeNstemi.setTextInit(data.getSy_start_agree_time());
        mEtSySignAgreeTimeNstemi.setTextInit(data.getSy_sign_agree_time());
        mEtSyActualInterventTimeNstemi.setTextInit(data.getSy_actual_intervent_time());
        mEtSpDecisionCabgTimeCabgNstemi.setTextInit(data.getSp_decision_cabg_time());
        mEtSpStartCabgTimeCabgNstemi.setTextInit(data.getSp_start_cabg_time());
    }

    /**
     * Fills the views shared by the Zdmjc and Fdmss sections, mostly timestamps. The tt_*
     * screening values are also shown by the STEMI section.
     */
    private void refreshUIByZlZdmjcAndFdmss(RecordBean data) {
        mEtDsCtNoticeTimeZdmjc.setTextInit(data.getDs_ct_notice_time());
        mEtDsCtFinishTimeZdmjc.setTextInit(data.getDs_ct_finish_time());
        mEtDsCtScanTimeZdmjc.setTextInit(data.getDs_ct_scan_time());
        mEtDsCtReportTimeZdmjc.setTextInit(data.getDs_ct_report_time());
        mEtDsNoticeCduTimeZdmjc.setTextInit(data.getDs_notice_cdu_time());
        mEtDsCduCheckTimeZdmjc.setTextInit(data.getDs_cdu_check_time());
        mEtDsCheckResultTimeZdmjc.setTextInit(data.getDs_check_result_time());
        mEtDsImcdNoticeTimeZdmjc.setTextInit(data.getDs_imcd_notice_time());
        mEtDsEccConsultationTimeZdmjc.setTextInit(data.getDs_ecc_consultation_time());
        mWlDsInterlayerTypeZdmjc.setCheckedInit(data.getDs_interlayer_type());
        mEtDsTreatmentStrategyCodeZdmjc.setTextInitByIds(data.getDs_treatment_strategy_code());
        mEtDsRiskLaminationFdmss.setTextInitByIds(data.getDs_risk_lamination());
        mEtDsAntiTreatmentTimeFdmss.setTextInit(data.getDs_anti_treatment_time());

        String tt_screening = data.getTt_screening();
        mEtTtScreeningFdmss.setTextInitByIds(tt_screening);

        mWlTtThromContraindicationScreeningFdmss.setCheckedInit(data.getTt_throm_contraindication());
        mWlTtIsThrombolysisFdmss.setCheckedInit(data.getTt_is_thrombolysis());
    }

    /**
     * Fills the intervention fields and hands the coronary angiography list to mLlGmzy. Coded
     * fields go through setTextInitByIds and times and free text through setTextInit.
     */
    private void refreshUIByDgs(RecordBean data) {
        mEtRmActivateConduitTime.setTextInit(data.getRm_activate_conduit_time());
        mEtRmPatientArrivedConduitTime.setTextInit(data.getRm_patient_arrived_conduit_time());
        mEtRmInterventionPerson.setTextInit(data.getRm_intervention_person());
        mEtRmStartPunctureTime.setTextInit(data.getRm_start_puncture_time());
        mEtRmStartRadiographyTime.setTextInit(data.getRm_start_radiography_time());
        mEtRmPreoperativeTimiLevel.setTextInitByIds(data.getRm_preoperative_timi_level());
        mEtRmAnticoagulationTime.setTextInit(data.getRm_anticoagulation_time());
        mEtRmAnticoagulationDose.setTextInit(data.getRm_anticoagulation_dose());
        mEtRmAnticoagulationUnit.setTextInit(data.getRm_anticoagulation_unit());
        mEtRmAnticoagulationDrug.setTextInitByIds(data.getRm_anticoagulation_drug());
        mEtRmEndOperationTime.setTextInit(data.getRm_end_operation_time());
        mEtRmDtwobTime.setTextInit(data.getRm_dtwob_time());
        mWlRmIsDelay.setCheckedInit(data.getRm_is_delay());
        mEtRmDelayReason.setTextInitByIds(data.getRm_delay_reason());
        mEtRmRoute.setTextInitByIds(data.getRm_route());
        mEtRmIntracavityImage.setTextInitByIds(data.getRm_intracavity_image());

        String rm_function_test = data.getRm_function_test();
        mEtRmFunctionTest.setTextInitByIds(rm_function_test);

        mEtRmFunctionTestValue.setTextInit(data.getRm_function_test_value());
        mWlRmIabp.setCheckedInit(data.getRm_iabp());
        mWlRmPacemaker.setCheckedInit(data.getRm_pacemaker());
        mWlRmEcmo.setCheckedInit(data.getRm_ecmo());
        mWlRmAuxiliaryDevice.setCheckedInit(data.getRm_auxiliary_device());
        mEtRmComplication.setTextInitByIds(data.getRm_complication());
        mEtRmPosition.setTextInitByIds(data.getRm_position());
        mLlGmzy.setDataInit(data.getRm_coronary_angiographie_list());
    }
}
