package com.ixmetra.saturn.chest;

import android.view.View;

import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlGmzyEdit;
import com.ixmetra.saturn.widget.WhetherLayout;

/**
 * Edit screen whose getters build request maps holding mostly fields whose widgets report a
 * change; a few keys are always added, even when empty.
 */
public class PatientRecordEditActivity extends BaseActivity implements
        View.OnClickListener {

    EditTextDiffer mEtCpDiagnosisCode;
    EditTextDiffer mEtDsTypeAcs;
    EditTextDiffer mEtDsTypeQtfxyx;
    EditTextDiffer mEtDsTreatmentTypeAcs;
    EditTextDiffer mEtDsPatientRemarkAcs;
    EditTextDiffer mEtSpMeasuresStemi;
    EditTextDiffer mEtSpMeasuresDoctorNamePcidirectStemi;
    EditTextDiffer mEtSpDecisionOperationTimePcidirectStemi;
    EditTextDiffer mEtSpStartConduitTimePcidirectStemi;
    EditTextDiffer mEtSpStartAgreeTimePcidirectStemi;
    EditTextDiffer mEtSpSignAgreeTimePcidirectStemi;
    EditTextDiffer mEtTtScreeningScreeningStemi;
    WhetherLayout mWlTtThromContraindicationScreeningStemi;
    WhetherLayout mWlTtIsThrombolysisScreeningStemi;
    WhetherLayout mWlTtIsDirectScreeningStemi;
    EditTextDiffer mEtTtDiagnosisUnitCodeDtScreeningStemi;
    EditTextDiffer mEtTtThromStartAgreeTimeScreeningStemi;
    EditTextDiffer mEtTtThromSignAgreeTimeScreeningStemi;
    EditTextDiffer mEtTtThromStartTimeDtScreeningStemi;
    EditTextDiffer mEtTtThromEndTimeDtScreeningStemi;
    EditTextDiffer mEtTtThromDrugTypeDtScreeningStemi;
    EditTextDiffer mEtTtThromDrugCodeDtScreeningStemi;
    WhetherLayout mWlTtIsRepatencyDtScreeningStemi;
    EditTextDiffer mEtSpMeasuresThrombolysisScreeningStemi;
    EditTextDiffer mEtSpDecisionOperationTimeScreeningStemi;
    EditTextDiffer mEtSpMeasuresDoctorNameZqjrStemi;
    EditTextDiffer mEtSpDecisionOperationTimeZqjrStemi;
    EditTextDiffer mEtSpStartRadiographyTimeZqjrStemi;
    EditTextDiffer mEtSpDecisionCabgTimeCabgStemi;
    EditTextDiffer mEtSpStartCabgTimeCabgStemi;
    WhetherLayout mWlSpTpciTypePcizyStemi;
    WhetherLayout mWlDsInterlayerTypeZdmjc;
    EditTextDiffer mEtDsImgExaminationZdmjc;
    EditTextDiffer mEtDsCtNoticeTimeZdmjc;
    EditTextDiffer mEtDsCtFinishTimeZdmjc;
    EditTextDiffer mEtDsCtScanTimeZdmjc;
    EditTextDiffer mEtDsNoticeCduTimeZdmjc;
    EditTextDiffer mEtDsCduCheckTimeZdmjc;
    EditTextDiffer mEtDsCheckResultTimeZdmjc;
    EditTextDiffer mEtDsImcdNoticeTimeZdmjc;
    EditTextDiffer mEtDsEccConsultationTimeZdmjc;
    EditTextDiffer mEtDsTreatmentStrategyCodeZdmjc;
    EditTextDiffer mEtDsImgExaminationFdmss;
    EditTextDiffer mEtDsAntiTreatmentTimeFdmss;
    EditTextDiffer mEtDsRiskLaminationFdmss;
    EditTextDiffer mEtTtScreeningFdmss;
    WhetherLayout mWlTtThromContraindicationScreeningFdmss;
    WhetherLayout mWlTtIsThrombolysisFdmss;
    EditTextDiffer mEtRmRoute;
    EditTextDiffer mEtRmStartRadiographyTime;
    EditTextDiffer mEtRmStartPunctureTime;
    EditTextDiffer mEtRmEndOperationTime;
    EditTextDiffer mEtRmActivateConduitTime;
    EditTextDiffer mEtRmPatientArrivedConduitTime;
    EditTextDiffer mEtRmAnticoagulationDrug;
    EditTextDiffer mEtRmAnticoagulationTime;
    EditTextDiffer mEtRmAnticoagulationDose;
    EditTextDiffer mEtRmAnticoagulationUnit;
    EditTextDiffer mEtRmIntracavityImage;
    EditTextDiffer mEtRmFunctionTest;
    EditTextDiffer mEtRmFunctionTestValue;
    EditTextDiffer mEtRmComplication;
    EditTextDiffer mEtRmPreoperativeTimiLevel;
    EditTextDiffer mEtRmInterventionPerson;
    EditTextDiffer mEtRmDelayReason;
    EditTextDiffer mEtRmDtwobTime;
    EditTextDiffer mEtRmPosition;
    LlGmzyEdit mLlGmzy;
    WhetherLayout mWlRmIabp;
    WhetherLayout mWlRmEcmo;
    WhetherLayout mWlRmAuxiliaryDevice;
    WhetherLayout mWlRmIsDelay;

    /**
     * Adds only the fields of the measure picked in mEtSpMeasuresStemi. With nothing picked, or a
     * position above 4, the map comes back empty.
     */
    private RequestParamsMap getMapBySpmeasuresStemi() {
        RequestParamsMap map = new RequestParamsMap();

        // findPositionSingle gives -1 when the picked ids match no position; that case is skipped
        // as a whole.
        int pos = OnSinglePickedListener.findPositionSingle(mEtSpMeasuresStemi, mEtSpMeasuresStemi.getIdsPicked());
        if (pos != -1) {
            // Several branches reuse one key, such as sp_decision_operation_time or
            // sp_measures_doctor_name, each with its own widget. Only one branch runs, so a key
            // never gets two sources in one map.
            switch (pos) {
                case 0:
                    map.addValueIfChangedByDiffer("sp_measures_doctor_name", mEtSpMeasuresDoctorNamePcidirectStemi);
                    map.addValueIfChangedByDiffer("sp_decision_operation_time", mEtSpDecisionOperationTimePcidirectStemi);
                    map.addValueIfChangedByDiffer("sp_start_conduit_time", mEtSpStartConduitTimePcidirectStemi);
                    map.addValueIfChangedByDiffer("sp_start_agree_time", mEtSpStartAgreeTimePcidirectStemi);
                    map.addValueIfChangedByDiffer("sp_sign_agree_time", mEtSpSignAgreeTimePcidirectStemi);
                    break;
                case 1:
                    map.addIdsIfChangedByDiffer("tt_screening", mEtTtScreeningScreeningStemi);
                    map.addIdsIfChangedByDiffer("tt_throm_contraindication", mWlTtThromContraindicationScreeningStemi);
                    map.addIdsIfChangedByDiffer("tt_is_thrombolysis", mWlTtIsThrombolysisScreeningStemi);
                    map.addIdsIfChangedByDiffer("tt_is_direct", mWlTtIsDirectScreeningStemi);
                    map.addIdsIfChangedByDiffer("tt_diagnosis_unit_code_dt", mEtTtDiagnosisUnitCodeDtScreeningStemi);
                    map.addValueIfChangedByDiffer("tt_throm_start_agree_time", mEtTtThromStartAgreeTimeScreeningStemi);
                    map.addValueIfChangedByDiffer("tt_throm_sign_agree_time", mEtTtThromSignAgreeTimeScreeningStemi);
                    map.addValueIfChangedByDiffer("tt_throm_start_time_dt", mEtTtThromStartTimeDtScreeningStemi);
                    map.addValueIfChangedByDiffer("tt_throm_end_time_dt", mEtTtThromEndTimeDtScreeningStemi);

                    map.addIdsIfChangedByDiffer("tt_throm_drug_type_dt", mEtTtThromDrugTypeDtScreeningStemi);
                    map.addIdsIfChangedByDiffer("tt_throm_drug_code_dt", mEtTtThromDrugCodeDtScreeningStemi);
                    map.addIdsIfChangedByDiffer("tt_is_repatency_dt", mWlTtIsRepatencyDtScreeningStemi);
                    map.addIdsIfChangedByDiffer("sp_measures_thrombolysis", mEtSpMeasuresThrombolysisScreeningStemi);
                    map.addValueIfChangedByDiffer("sp_decision_operation_time", mEtSpDecisionOperationTimeScreeningStemi);
                    break;
                case 2:
                    map.addValueIfChangedByDiffer("sp_measures_doctor_name", mEtSpMeasuresDoctorNameZqjrStemi);
                    map.addValueIfChangedByDiffer("sp_decision_operation_time", mEtSpDecisionOperationTimeZqjrStemi);
                    map.addValueIfChangedByDiffer("sp_start_radiography_time", mEtSpStartRadiographyTimeZqjrStemi);
                    break;
                case 3:
                    map.addValueIfChangedByDiffer("sp_decision_cabg_time", mEtSpDecisionCabgTimeCabgStemi);
                    map.addValueIfChangedByDiffer("sp_start_cabg_time", mEtSpStartCabgTimeCabgStemi);
                    break;
                case 4:
                    map.addIdsIfChangedByDiffer("sp_tpci_type", mWlSpTpciTypePcizyStemi);
                    break;
            }
        }
        return map;
    }

    /**
     * Both the Zdmjc and the Fdmss groups are checked whatever the flag is, so a changed field
     * from the group not picked is still sent. The flag only chooses which widget feeds the plain
     * ds_img_examination key.
     */
    private RequestParamsMap getMapBySpmeasuresZdmjcAndFdmss(boolean onlyZdmjc) {
        RequestParamsMap map = new RequestParamsMap();
        if(onlyZdmjc) {
            // addAllowEmpty runs with no change check, so ds_img_examination is always in the map,
            // even when nothing is picked.
            map.addAllowEmpty("ds_img_examination", mEtDsImgExaminationZdmjc.getIdsToCommit());
        }else{
            map.addAllowEmpty("ds_img_examination", mEtDsImgExaminationFdmss.getIdsToCommit());
        }
        // Both image examination values are always sent under their own numbered keys, next to the
        // one chosen above.
        map.addAllowEmpty("ds_img_examination1",mEtDsImgExaminationZdmjc.getIdsToCommit());
        map.addAllowEmpty("ds_img_examination2",mEtDsImgExaminationFdmss.getIdsToCommit());
        map.addValueIfChangedByDiffer("ds_ct_notice_time", mEtDsCtNoticeTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_ct_finish_time", mEtDsCtFinishTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_ct_scan_time", mEtDsCtScanTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_ct_report_time", mEtDsCtScanTimeZdmjc);

        map.addValueIfChangedByDiffer("ds_notice_cdu_time", mEtDsNoticeCduTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_cdu_check_time", mEtDsCduCheckTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_check_result_time", mEtDsCheckResultTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_imcd_notice_time", mEtDsImcdNoticeTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_ecc_consultation_time", mEtDsEccConsultationTimeZdmjc);
        map.addIdsIfChangedByDiffer("ds_interlayer_type", mWlDsInterlayerTypeZdmjc);
        map.addIdsIfChangedByDiffer("ds_treatment_strategy_code", mEtDsTreatmentStrategyCodeZdmjc);

        map.addIdsIfChangedByDiffer("ds_risk_lamination", mEtDsRiskLaminationFdmss);
        map.addValueIfChangedByDiffer("ds_anti_treatment_time", mEtDsAntiTreatmentTimeFdmss);
        map.addIdsIfChangedByDiffer("tt_screening", mEtTtScreeningFdmss);
        map.addIdsIfChangedByDiffer("tt_throm_contraindication", mWlTtThromContraindicationScreeningFdmss);
        map.addIdsIfChangedByDiffer("tt_is_thrombolysis", mWlTtIsThrombolysisFdmss);

        return map;
    }

    /**
     * isAcs only chooses which type widget feeds ds_type. The numbered keys always carry both.
     */
    private RequestParamsMap getMapByCpDoiagnosisAcsOrQtfxyx(boolean isAcs) {
        RequestParamsMap map = new RequestParamsMap();
        // ds_type is sent only if either type widget changed. When it is sent, it takes the chosen
        // widget's ids, even if only the other widget changed.
        if(mEtDsTypeAcs.isChanged() || mEtDsTypeQtfxyx.isChanged()){
            if(isAcs) {
                map.addAllowEmpty("ds_type", mEtDsTypeAcs.getIdsToCommit());
            }else{
                map.addAllowEmpty("ds_type", mEtDsTypeQtfxyx.getIdsToCommit());
            }
        }
        map.addAllowEmpty("ds_type1",mEtDsTypeAcs.getIdsToCommit());
        map.addAllowEmpty("ds_type2",mEtDsTypeQtfxyx.getIdsToCommit());
        // The shared treatment type and remark fields go through getDataChanged before they are
        // merged, the same way the diagnosis code switch merges its nested maps.
        map.addAll(getMapByCpDoiagnosisAcsAndQtfxyxAndDc().getDataChanged(this));
        return map;
    }

    /**
     * Fields shared by the diagnosis codes at positions 5, 6 and 7. Position 7 uses only these.
     */
    private RequestParamsMap getMapByCpDoiagnosisAcsAndQtfxyxAndDc() {
        RequestParamsMap map = new RequestParamsMap();
        map.addIdsIfChangedByDiffer("ds_treatment_type", mEtDsTreatmentTypeAcs);
        map.addValueIfChangedByDiffer("ds_patient_remark", mEtDsPatientRemarkAcs);
        return map;
    }

    /**
     * Picks the field groups to send from the position picked in mEtCpDiagnosisCode. Any position
     * outside 0..7, including -1 for no match, gives an empty map.
     */
    private RequestParamsMap getMapByCpDoiagnosisCode() {
        RequestParamsMap map = new RequestParamsMap();
        switch (OnSinglePickedListener.findPositionSingle(mEtCpDiagnosisCode, mEtCpDiagnosisCode.getIdsPicked())) {
            // Positions 1 and 2 send the NSTEMI group and then the STEMI group. Position 0 sends
            // only the STEMI group.
            case 1:
            case 2:
                map.addAll(getMapByCpdiagnosisCodeNstemi().getDataChanged(this));
                // falls through: these codes also add the STEMI fields
            case 0:
                map.addAll(getMapByCpdiagnosisCodeStemi().getDataChanged(this));
                break;
            case 3:
                // true: the plain image examination key takes the Zdmjc widget's ids.
                map.addAll(getMapBySpmeasuresZdmjcAndFdmss(true).getDataChanged(this));
                break;
            case 4:
                // false: the plain image examination key takes the Fdmss widget's ids.
                map.addAll(getMapBySpmeasuresZdmjcAndFdmss(false).getDataChanged(this));
                break;
            case 5:
                map.addAll(getMapByCpDoiagnosisAcsOrQtfxyx(true).getDataChanged(this));
                break;
            case 6:
                map.addAll(getMapByCpDoiagnosisAcsOrQtfxyx(false).getDataChanged(this));
                break;
            case 7:
                map.addAll(getMapByCpDoiagnosisAcsAndQtfxyxAndDc().getDataChanged(this));
                break;
        }
        return map;
    }

    /**
     * Every field here is added on its own change check and does not depend on any picked
     * position.
     */
    private RequestParamsMap getMapByDgs() {
        RequestParamsMap map = new RequestParamsMap();

        map.addValueIfChangedByDiffer("rm_activate_conduit_time", mEtRmActivateConduitTime);
        map.addValueIfChangedByDiffer("rm_patient_arrived_conduit_time", mEtRmPatientArrivedConduitTime);

        map.addValueIfChangedByDiffer("rm_intervention_person", mEtRmInterventionPerson);
        map.addValueIfChangedByDiffer("rm_start_puncture_time", mEtRmStartPunctureTime);
        map.addValueIfChangedByDiffer("rm_start_radiography_time", mEtRmStartRadiographyTime);
        map.addIdsIfChangedByDiffer("rm_preoperative_timi_level", mEtRmPreoperativeTimiLevel);
        map.addValueIfChangedByDiffer("rm_anticoagulation_time", mEtRmAnticoagulationTime);

        map.addIdsIfChangedByDiffer("rm_anticoagulation_drug", mEtRmAnticoagulationDrug);
        map.addValueIfChangedByDiffer("rm_anticoagulation_dose", mEtRmAnticoagulationDose);
        map.addValueIfChangedByDiffer("rm_anticoagulation_unit", mEtRmAnticoagulationUnit);
        map.addValueIfChangedByDiffer("rm_end_operation_time", mEtRmEndOperationTime);
        map.addValueIfChangedByDiffer("rm_dtwob_time", mEtRmDtwobTime);

        map.addIdsIfChangedByDiffer("rm_is_delay", mWlRmIsDelay);
        map.addIdsIfChangedByDiffer("rm_delay_reason", mEtRmDelayReason);
        map.addIdsIfChangedByDiffer("rm_route", mEtRmRoute);
        map.addIdsIfChangedByDiffer("rm_intracavity_image", mEtRmIntracavityImage);
        map.addIdsIfChangedByDiffer("rm_function_test", mEtRmFunctionTest);

        map.addValueIfChangedByDiffer("rm_function_test_value", mEtRmFunctionTestValue);
        map.addIdsIfChangedByDiffer("rm_iabp", mWlRmIabp);
        map.addIdsIfChangedByDiffer("rm_pacemaker", mWlRmPacemaker);
        map.addIdsIfChangedByDiffer("rm_ecmo", mWlRmEcmo);
        map.addIdsIfChangedByDiffer("rm_auxiliary_device", mWlRmAuxiliaryDevice);

        map.addIdsIfChangedByDiffer("rm_complication", mEtRmComplication);
        map.addIdsIfChangedByDiffer("rm_position",mEtRmPosition);
        // The whole rm_coronary_angiographie_list value is sent without its own change check, and
        // only when the list or rm_position changed. A change to either one re-sends the full
        // list.
        if(mLlGmzy.isChanged() || mEtRmPosition.isChanged()) {
            map.addValueByDiffer("rm_coronary_angiographie_list", mLlGmzy);
        }
        return map;
    }
}
