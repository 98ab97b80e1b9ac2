package com.ixmetra.saturn.chest;

import android.text.TextUtils;
import android.view.View;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.GraceBean;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.dialog.CityDialog;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;

/**
 * Edit screen for one chest pain record. The fields are grouped by the record's key prefixes, for
 * example cw_120, cw_zy, cw_zxly, cw_ynfb, ds, dg, sp, tt and gee, and each widget mirrors one
 * record field.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {
    private String mNamePickedProvince, mIdPickedProvince;
    private String mNamePickedCity, mIdPickedCity;
    private String mNamePickedArea, mIdPickedArea;

    CheckBoxDiffer mCbIsNullAttackDetailTime;

    EditTextDiffer mEtName;

    EditTextDiffer mEtAge;

    EditTextDiffer mEtCredentialsType;

    EditTextDiffer mEtIdCard;

    EditTextDiffer mEtContactPhone;

    EditTextDiffer mEtWristband;

    EditTextDiffer mEtOutpatientId;

    EditTextDiffer mEtInpatientId;

    EditTextDiffer mEtAttackTime;

    EditTextDiffer mEtAttackZone;

    EditTextDiffer mEtProvinceCityArea;

    EditTextDiffer mEtAttackAddress;

    EditTextDiffer mEtDistressCase;

    EditTextDiffer mEtDistressCaseDetail;

    EditTextDiffer mEtCwComingWayCode;

    EditTextDiffer mEtCw120AmbulanceDepartment;

    EditTextDiffer mEtCw120HelpTime;

    EditTextDiffer mEtCw120FirstDoctorName;

    EditTextDiffer mEtCw120ArrivedHospitalTime;

    EditTextDiffer mEtCw120FirstMcTime;

    EditTextDiffer mEtCw120FirstDoctorTime;

    EditTextDiffer mEtCwZyTransferType;

    EditTextDiffer mEtCwZyTransHospitalName;

    EditTextDiffer mEtCwZyOuthospitalVisitTime;

    EditTextDiffer mEtCwZyTransferTime;

    EditTextDiffer mEtCwZyLeaveOutHospitalTime;

    EditTextDiffer mEtCwZyArrivedHospitalTime;

    EditTextDiffer mEtCwZyFirstMcTime;

    EditTextDiffer mEtCwZyAdmissionTime;

    EditTextDiffer mEtCwZyFirstDoctorName;

    EditTextDiffer mEtCwZxlyArrivedHospitalTime;

    EditTextDiffer mEtCwZxlyFirstMcTime;

    EditTextDiffer mEtCwZxlyFirstDoctorTime;

    EditTextDiffer mEtCwZxlyFirstDoctorName;

    EditTextDiffer mEtCwYnfbAttackDepartment;

    EditTextDiffer mEtCwYnfbLeaveDepartmentTime;

    EditTextDiffer mEtCwYnfbFirstMcTime;

    EditTextDiffer mEtCwYnfbFirstDoctorName;

    EditTextDiffer mEtConsciousnessType;

    EditTextDiffer mEtConsultationTime;

    EditTextDiffer mEtCpDiagnosisCode;

    EditTextDiffer mEtCrValue;

    EditTextDiffer mEtDsTypeAcs;

    EditTextDiffer mEtDsTypeQtfxyx;

    EditTextDiffer mEtDsDiagnosisTime;

    EditTextDiffer mEtDsDoctorName;

    EditTextDiffer mEtDsImgExaminationZdmjc;

    EditTextDiffer mEtDsImgExaminationFdmss;

    WhetherLayout mWLDsGiveUpTreatment;

    EditTextDiffer mEtDdimerValue;

    EditTextDiffer mEtDdimerUnit;

    EditTextDiffer mEtBnpValue;

    EditTextDiffer mEtNtprobnpValue;

    EditTextDiffer mEtMyoValue;

    EditTextDiffer mEtMyoUnit;

    EditTextDiffer mEtCkmbValue;

    EditTextDiffer mEtCkmbUnit;

    EditTextDiffer mEtRespirationRate;

    EditTextDiffer mEtPulseRate;

    EditTextDiffer mEtHeartRate;

    EditTextDiffer mEtBloodPressureMax;

    EditTextDiffer mEtBloodPressureMin;

    EditTextDiffer mEtTemperature;

    EditTextDiffer mEtScreening;

    WhetherLayout mEtThromContraindication;

    EditTextDiffer mEtThromTreatmentPlace;

    EditTextDiffer mEtStartAgreeTime;

    EditTextDiffer mEtSignAgreeTime;

    EditTextDiffer mEtThromStartTime;

    EditTextDiffer mEtThromEndTime;

    EditTextDiffer mEtThromDrugType;

    EditTextDiffer mEtThromDrugCode;

    EditTextDiffer mEtStartRadiographyTime;

    EditTextDiffer mEtOperationTime;

    EditTextDiffer mEtHospitalPosition;

    EditTextDiffer mEtNoEcgImageReason;

    EditTextDiffer mEtRemoteEcgTransmission;

    EditTextDiffer mEtTranTime;

    EditTextDiffer mEtIsRemoteEcgtran;

    EditTextDiffer mEtImcdType;

    EditTextDiffer mEtNoticeImcdTime;

    private CtntsDelAdapter mCtntsDelAdapter;

    private RecordBean mRecordBean;
    private EcgsDelAdapter mEcgsDelAdapter;

    /**
     * Fills every widget from one loaded record. A null record returns before the loading dialog
     * is hidden, so it stays on screen. All values go through the Init setters (setTextInit,
     * setCheckedInit, setTextInitByIds), unlike setUiByGrace, which uses the plain setters.
     */
    private void refreshUiByData(RecordBean recordBean) {
        if (recordBean == null) {
            return;
        }
        hideLoadingDialog();
        setDgsVisible();
        // 基本资料
        String name = recordBean.getName();
        // An empty or null name leaves the plain title without the patient's name.
        if (TextUtils.isEmpty(name)) {
            mTvTopTitle.setText("胸痛病历");
        } else {
            mTvTopTitle.setText(name + "的胸痛病历");
        }
        mEtName.setTextInit(name);
        mWlGender.setCheckedInit(recordBean.getGender());
        mEtAge.setTextInit(recordBean.getAge());
        mEtCredentialsType.setTextInitByIds(recordBean.getCredentials_type());
        mEtIdCard.setTextInit(recordBean.getIdcard());
        mEtContactPhone.setTextInit(recordBean.getContact_phone());
        mEtWristband.setTextInit(recordBean.getWristband());
        mEtOutpatientId.setTextInit(recordBean.getOutpatient_id());
        mEtInpatientId.setTextInit(recordBean.getInpatient_id());

        // 病发时间 是否为空
        mCbIsNullAttackDetailTime.setCheckedInit(recordBean.getIs_null_attack_detail_time());

        String attack_time = recordBean.getAttack_time();
        mEtAttackTime.setTextInit(attack_time);
        // When the checkbox is checked, the stored attack_time is passed through
        // StringUtil.dateYMDToAll before display. Otherwise the raw string is shown unchanged. The
        // stored text from setTextInit is the raw value either way.
        String timeDisplay = mCbIsNullAttackDetailTime.isChecked() ? StringUtil.dateYMDToAll(attack_time) : attack_time;
        mEtAttackTime.showTime(timeDisplay, mCbIsNullAttackDetailTime.isChecked());

        // Fields filled with setTextInitByIds take stored ids, not display text.
        mEtAttackZone.setTextInitByIds(recordBean.getAttack_zone());

        // The picked names and ids are kept in fields next to the widget. The combined text on the
        // next lines is built only from the three names, so the ids are held only here.
        mNamePickedProvince = recordBean.getProvince();
        mIdPickedProvince = recordBean.getProvince_key();
        mNamePickedCity = recordBean.getCity();
        mIdPickedCity = recordBean.getCity_key();
        mNamePickedArea = recordBean.getArea();
        mIdPickedArea = recordBean.getArea_key();
        // CityDialog joins province, city and area names into one display string for a single
        // field.
        mEtProvinceCityArea.setTextInit(CityDialog.getAddressProvinceCityArea(mNamePickedProvince, mNamePickedCity, mNamePickedArea));
        mEtAttackAddress.setTextInit(recordBean.getAttack_address());

        mEtDistressCase.setTextInitByIds(recordBean.getDistress_case());
        mEtDistressCaseDetail.setTextInitByIds(recordBean.getDistress_case_detail());
        String cwPosition = recordBean.getCw_coming_way_code();
        mEtCwComingWayCode.setTextInitByIds(cwPosition);

        /*******120*******/
        mEtCw120AmbulanceDepartment.setTextInitByIds(recordBean.getCw_120_ambulance_department());
        mEtCw120HelpTime.setTextInit(recordBean.getCw_120_help_time());
        mEtCw120FirstDoctorName.setTextInit(recordBean.getCw_120_first_doctor_name());
        mEtCw120ArrivedHospitalTime.setTextInit(recordBean.getCw_120_arrived_hospital_time());
        mWlCw120IsTransHospital.setCheckedInit(recordBean.getCw_120_is_trans_hospital());
        mWlCw120IsDirectConduitRoom.setCheckedInit(recordBean.getCw_120_is_direct_conduit_room());
        mEtCw120FirstMcTime.setTextInit(recordBean.getCw_120_first_mc_time());
        mEtCw120FirstDoctorTime.setTextInit(recordBean.getCw_120_first_doctor_time());
        mEtCw120FirstDoctorName.setTextInit(recordBean.getCw_120_first_doctor_name());

        /*******转院*******/
        mEtCwZyTransferType.setTextInitByIds(recordBean.getCw_zy_trans_type());
        mEtCwZyTransHospitalName.setTextInit(recordBean.getCw_zy_trans_hospital_name());
        mEtCwZyOuthospitalVisitTime.setTextInit(recordBean.getCw_zy_outhospital_visit_time());
        mEtCwZyTransferTime.setTextInit(recordBean.getCw_zy_transfer_time());
        mEtCwZyLeaveOutHospitalTime.setTextInit(recordBean.getCw_zy_leave_outhospital_time());
        mEtCwZyArrivedHospitalTime.setTextInit(recordBean.getCw_zy_arrived_hospital_time());
        mWlCwZyIsTransHospital.setCheckedInit(recordBean.getCw_zy_is_trans_hospital());
        mWlCwZyIsDirectConduitRoom.setCheckedInit(recordBean.getCw_zy_is_direct_conduit_room());
        mEtCwZyFirstMcTime.setTextInit(recordBean.getCw_zy_first_mc_time());
        mEtCwZyAdmissionTime.setTextInit(recordBean.getCw_zy_admission_time());
        mEtCwZyFirstDoctorName.setTextInit(recordBean.getCw_zy_first_doctor_name());

        /*******自行来院*******/
        mEtCwZxlyArrivedHospitalTime.setTextInit(recordBean.getCw_zxly_arrived_hospital_time());
        mEtCwZxlyFirstMcTime.setTextInit(recordBean.getCw_zxly_first_mc_time());
        mEtCwZxlyFirstDoctorTime.setTextInit(recordBean.getCw_zxly_first_doctor_time());
        mEtCwZxlyFirstDoctorName.setTextInit(recordBean.getCw_zxly_first_doctor_name());

        /*******院内发病*******/
        mEtCwYnfbAttackDepartment.setTextInit(recordBean.getCw_ynfb_attack_department());
        mEtCwYnfbLeaveDepartmentTime.setTextInit(recordBean.getCw_ynfb_leave_department_time());
        mEtCwYnfbFirstMcTime.setTextInit(recordBean.getCw_ynfb_first_mc_time());
        mEtCwYnfbFirstDoctorName.setTextInit(recordBean.getCw_ynfb_first_doctor_name());

        mEtConsciousnessType.setTextInitByIds(recordBean.getConsciousness_type());
        mEtRespirationRate.setTextInit(recordBean.getRespiration_rate());
        mEtPulseRate.setTextInit(recordBean.getPulse_rate());
        mEtHeartRate.setTextInit(recordBean.getHeart_rate());
        // The record holds blood pressure as one value, and Constant.initBloodPressure splits it
        // across the max and min fields.
        Constant.initBloodPressure(recordBean.getBlood_pressure(), mEtBloodPressureMax, mEtBloodPressureMin);
        mEtTemperature.setTextInit(recordBean.getTemperature());
        String screening = recordBean.getScreening();
        mEtScreening.setTextInitByIds(screening);
        mEtThromContraindication.setCheckedInit(recordBean.getThrom_contraindication());
        mWlIsThrombolysis.setCheckedInit(recordBean.getIs_thrombolysis());
        mWlIsDirect.setCheckedInit(recordBean.getIs_direct());
        mEtThromTreatmentPlace.setTextInitByIds(recordBean.getThrom_treatment_place());
        mEtStartAgreeTime.setTextInit(recordBean.getStart_agree_time());
        mEtSignAgreeTime.setTextInit(recordBean.getSign_agree_time());
        mEtThromStartTime.setTextInit(recordBean.getThrom_start_time());
        mEtThromEndTime.setTextInit(recordBean.getThrom_end_time());
        mEtThromDrugType.setTextInitByIds(recordBean.getThrom_drug_type());
        mEtThromDrugCode.setTextInitByIds(recordBean.getThrom_drug_code());
        mWlIsRepatency.setCheckedInit(recordBean.getIs_repatency());
        mEtStartRadiographyTime.setTextInit(recordBean.getStart_radiography_time());
        mWlIsRepci.setCheckedInit(recordBean.getIs_repci());
        mEtOperationTime.setTextInit(recordBean.getOperation_time());
        mEtHospitalPosition.setTextInitByIds(recordBean.getHospital_position());

        // mCtntsDelAdapter must already exist when this runs, or the call fails with a
        // NullPointerException. The same holds for mEcgsDelAdapter below.
        mCtntsDelAdapter.setDataInit(recordBean.getCtnts());

        // 血清学检验
        mEtCrValue.setTextInit(recordBean.getCr_value());
        mEtDdimerValue.setTextInit(recordBean.getDdimer_value());
        // Only the three unit fields pass false as the second argument to setTextInitByIds.
        mEtDdimerUnit.setTextInitByIds(recordBean.getDdimer_unit(), false);
        mEtBnpValue.setTextInit(recordBean.getBnp_value());
        mEtNtprobnpValue.setTextInit(recordBean.getNtprobnp_value());
        mEtMyoValue.setTextInit(recordBean.getMyo_value());
        mEtMyoUnit.setTextInitByIds(recordBean.getMyo_unit(), false);
        mEtCkmbValue.setTextInit(recordBean.getCkmb_value());
        mEtCkmbUnit.setTextInitByIds(recordBean.getCkmb_unit(), false);

        // 心电图检验
        String hasEcgImage = recordBean.getHas_ecg_image();
        mWlHasEcgImage.setCheckedInit(hasEcgImage);
        mEtNoEcgImageReason.setTextInit(recordBean.getNo_ecg_image_reason());
        mEcgsDelAdapter.setDataInit(recordBean.getEcgs());

        // 远程会诊
        mEtRemoteEcgTransmission.setTextInitByIds(recordBean.getRemote_ecg_transmission());
        mEtTranTime.setTextInit(recordBean.getTran_time());
        mEtIsRemoteEcgtran.setTextInitByIds(recordBean.getIs_remote_ecgtran());
        mWlIsNoticeImcd.setCheckedInit(recordBean.getIs_notice_imcd());
        mEtImcdType.setTextInitByIds(recordBean.getImcd_type());
        mEtNoticeImcdTime.setTextInit(recordBean.getNotice_imcd_time());
        mEtConsultationTime.setTextInit(recordBean.getConsultation_time());

        /*******主诊断Cp*******/
        String cpDiagnosisCode = recordBean.getCp_diagnosis_code();
        mEtCpDiagnosisCode.setTextInitByIds(cpDiagnosisCode);

        //诊疗过程 数据 ds
        mEtDsDiagnosisTime.setTextInit(recordBean.getDs_diagnosis_time());
        mEtDsDoctorName.setTextInit(recordBean.getDs_doctor_name());
        mWLDsGiveUpTreatment.setCheckedInit(recordBean.getDs_give_up_treatment());

        // 诊疗过程 zr
        refreshUIByZlStemi(recordBean);
        refreshUIByZlNstemi(recordBean);
        refreshUIByZlZdmjcAndFdmss(recordBean);
        refreshUIByZlAcsAndQtfxyxAndDc(recordBean);

        // 用药建议 dgs
        refreshUIByDgs(recordBean);

        // 转归登记zg
        refreshUIByZg(recordBean);


        // 处理主诊断的不同情况
        EditTextDiffer mEtDiagnosis = mEtCpDiagnosisCode;
        int position = OnSinglePickedListener.findPositionSingle(mEtDiagnosis, mEtDiagnosis.getIdsPicked());
        // One record field feeds different widgets depending on the diagnosis position.
        // ds_img_examination goes to the Zdmjc widget at 3 and the Fdmss widget at 4. ds_type goes
        // to the Acs widget at 5 and the Qtfxyx widget at 6. Any other position fills none of
        // these four widgets.
        switch (position) {
            case 3:
                String dsImalization = recordBean.getDs_img_examination();
                mEtDsImgExaminationZdmjc.setTextInitByIds(dsImalization);
                break;
            case 4:
                String dsImalization2 = recordBean.getDs_img_examination();
                mEtDsImgExaminationFdmss.setTextInitByIds(dsImalization2);
                break;
            case 5:
                mEtDsTypeAcs.setTextInitByIds(recordBean.getDs_type());

                break;
            case 6:
                mEtDsTypeQtfxyx.setTextInitByIds(recordBean.getDs_type());
                break;
            default:
                break;
        }

        // GRACE 评分 gee
        refreshUiByGrace(recordBean);
        // The mRecordBean field is cleared here. comparedTimesAll runs last, once every time field
        // above has been filled.
        mRecordBean = null;
        comparedTimesAll();
    }


    /**
     * Loads the GRACE fields from the saved record through the Init setters. A null record leaves
     * them untouched.
     */
    private void refreshUiByGrace(RecordBean recordBean) {
        if (recordBean == null) {
            return;
        }
        mEtGeGraceValueNstemi.setTextInit(recordBean.getGe_grace_value());
        mEtGeeAge.setTextInit(recordBean.getGee_age());
        mEtGeeHeartRate.setTextInit(recordBean.getGee_heart_rate());
        mEtGeePressure.setTextInit(recordBean.getGee_pressure());
        mEtGeeCtnt.setTextInit(recordBean.getGee_ctnt());
        mEtGeeCreateDate.setTextInit(recordBean.getGee_create_date());
        mPickItemLayoutGeeKillipLevel.setIdsPickedInit(recordBean.getGee_killip_level());
    }

    /**
     * Fills the same GRACE widgets as refreshUiByGrace, but from a GraceBean through the plain
     * setters. A null bean changes nothing.
     */
    private void setUiByGrace(GraceBean graceBean) {
        if (graceBean == null) {
            return;
        }
        mEtGeGraceValueNstemi.setText(graceBean.getGe_grace_value());
        mEtGeeAge.setText(graceBean.getGee_age());
        mEtGeeHeartRate.setText(graceBean.getGee_heart_rate());
        mEtGeePressure.setText(graceBean.getGee_pressure());
        mEtGeeCtnt.setText(graceBean.getGee_ctnt());
        mEtGeeCreateDate.setText(graceBean.getGee_create_date());
        mPickItemLayoutGeeKillipLevel.setIdsPicked(graceBean.getGee_killip_level());
    }

    /**
     * Callers must pass a non-null record, because there is no null check here.
     */
    private void refreshUIByZlAcsAndQtfxyxAndDc(RecordBean recordBean) {
        mEtDsTreatmentTypeAcs.setTextInitByIds(recordBean.getDs_treatment_type());
        mEtDsPatientRemarkAcs.setTextInit(recordBean.getDs_patient_remark());
    }

    /**
     * Fills the STEMI treatment section. The caller must pass a non-null record.
     */
    private void refreshUIByZlStemi(RecordBean recordBean) {
        mEtDsKillipLevelStemi.setTextInitByIds(recordBean.getDs_killip_level());
        mWlDsIsBypassEmergencyStemi.setCheckedInit(recordBean.getDs_is_bypass_emergency());
        mWlDsIsBypassCcuStemi.setCheckedInit(recordBean.getDs_is_bypass_ccu());
        mWlDgIsDrugStemi.setCheckedInit(recordBean.getDg_is_drug());
        // 取阿司匹林、氯吡格雷、替格瑞洛中第一个非空的用药时间
        String dgAspirinTimeDgClopidogrelTimeDgTicagrelorTime = recordBean.getDg_aspirin_time();
        if (TextUtils.isEmpty(dgAspirinTimeDgClopidogrelTimeDgTicagrelorTime)) {
            dgAspirinTimeDgClopidogrelTimeDgTicagrelorTime = recordBean.getDg_clopidogrel_time();
        }
        if (TextUtils.isEmpty(dgAspirinTimeDgClopidogrelTimeDgTicagrelorTime)) {
            dgAspirinTimeDgClopidogrelTimeDgTicagrelorTime = recordBean.getDg_ticagrelor_time();
        }
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi.setTextInit(dgAspirinTimeDgClopidogrelTimeDgTicagrelorTime);
        mEtDgAspirinDoseStemi.setTextInit(recordBean.getDg_aspirin_dose());
        // Both the clopidogrel dose and the ticagrelor dose go into the one widget, in that order.
        mWlDgClopidogrelDoseDgTicagrelorDoseStemi.setValueInit(recordBean.getDg_clopidogrel_dose(), recordBean.getDg_ticagrelor_dose());

        mWlDgIsAnticoagulationStemi.setCheckedInit(recordBean.getDg_is_anticoagulation());
        mEtDgAnticoagulationTimeStemi.setTextInit(recordBean.getDg_anticoagulation_time());
        mEtDgAnticoagulationDrugStemi.setTextInitByIds(recordBean.getDg_anticoagulation_drug());
        mEtDgAnticoagulationDoseStemi.setTextInit(recordBean.getDg_anticoagulation_dose());
        mEtDgAnticoagulationUnitStemi.setTextInit(recordBean.getDg_anticoagulation_unit());
        mWlDgIntensifyStatinsTreatStemi.setCheckedInit(recordBean.getDg_intensify_statins_treat());
        mWlDgReceptorRetardantUsingStemi.setCheckedInit(recordBean.getDg_receptor_retardant_using());
        mWlSpIsReperfusionStemi.setCheckedInit(recordBean.getSp_is_reperfusion());
        mEtSpNoReperfusionReasonStemi.setTextInitByIds(recordBean.getSp_no_reperfusion_reason());
        String spMeasures1 = recordBean.getSp_measures();
        mEtSpMeasuresStemi.setTextInitByIds(spMeasures1);
        // sp_measures_doctor_name fills two widgets, this one and the Zqjr one below.
        mEtSpMeasuresDoctorNamePcidirectStemi.setTextInit(recordBean.getSp_measures_doctor_name());
        // sp_decision_operation_time fills three widgets in different sections: this one, the
        // Screening one and the Zqjr one.
        mEtSpDecisionOperationTimePcidirectStemi.setTextInit(recordBean.getSp_decision_operation_time());
        mEtSpStartConduitTimePcidirectStemi.setTextInit(recordBean.getSp_start_conduit_time());
        mEtSpStartAgreeTimePcidirectStemi.setTextInit(recordBean.getSp_start_agree_time());
        mEtSpSignAgreeTimePcidirectStemi.setTextInit(recordBean.getSp_sign_agree_time());

        mEtTtScreeningScreeningStemi.setTextInitByIds(recordBean.getTt_screening());
        mWlTtThromContraindicationScreeningStemi.setCheckedInit(recordBean.getTt_throm_contraindication());
        mWlTtIsThrombolysisScreeningStemi.setCheckedInit(recordBean.getTt_is_thrombolysis());
        mWlTtIsDirectScreeningStemi.setCheckedInit(recordBean.getTt_is_direct());
        mEtTtDiagnosisUnitCodeDtScreeningStemi.setTextInitByIds(recordBean.getTt_diagnosis_unit_code_dt());

        mEtTtThromStartAgreeTimeScreeningStemi.setTextInit(recordBean.getTt_throm_start_agree_time());
        mEtTtThromSignAgreeTimeScreeningStemi.setTextInit(recordBean.getTt_throm_sign_agree_time());
        mEtTtThromStartTimeDtScreeningStemi.setTextInit(recordBean.getTt_throm_start_time_dt());
        mEtTtThromEndTimeDtScreeningStemi.setTextInit(recordBean.getTt_throm_end_time_dt());

        mEtTtThromDrugTypeDtScreeningStemi.setTextInitByIds(recordBean.getTt_throm_drug_type_dt());
        mEtTtThromDrugCodeDtScreeningStemi.setTextInitByIds(recordBean.getTt_throm_drug_code_dt());

        mWlTtIsRepatencyDtScreeningStemi.setCheckedInit(recordBean.getTt_is_repatency_dt());
        mEtSpMeasuresThrombolysisScreeningStemi.setTextInitByIds(recordBean.getSp_measures_thrombolysis());
        mEtSpDecisionOperationTimeScreeningStemi.setTextInit(recordBean.getSp_decision_operation_time());

        mEtSpMeasuresDoctorNameZqjrStemi.setTextInit(recordBean.getSp_measures_doctor_name());
        mEtSpDecisionOperationTimeZqjrStemi.setTextInit(recordBean.getSp_decision_operation_time());
        mEtSpStartRadiographyTimeZqjrStemi.setTextInit(recordBean.getSp_start_radiography_time());
        mEtSpDecisionCabgTimeCabgStemi.setTextInit(recordBean.getSp_decision_cabg_time());
        mEtSpStartCabgTimeCabgStemi.setTextInit(recordBean.getSp_start_cabg_time());

        mWlSpTpciTypePcizyStemi.setCheckedInit(recordBean.getSp_tpci_type());
    }
}
