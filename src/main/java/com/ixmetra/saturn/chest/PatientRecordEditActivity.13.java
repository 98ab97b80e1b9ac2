package com.ixmetra.saturn.chest;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.CtntsBean;
import com.ixmetra.saturn.chest.entity.EcgsBean;
import com.ixmetra.saturn.chest.entity.GraceBean;
import com.ixmetra.saturn.dialog.CityDialog;
import com.ixmetra.saturn.dialog.CityInfoBean;
import com.ixmetra.saturn.dialog.CtntsDialog;
import com.ixmetra.saturn.dialog.EcgsDialog;
import com.ixmetra.saturn.dialog.PickItem;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.dialog.PickItemDialog;
import com.ixmetra.saturn.dialog.PickTimeDialog;
import com.ixmetra.saturn.util.OcrUtil;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.baidu.ocr.sdk.OCR;
import java.util.List;

/**
 * Edit screen for a chest pain record. One click handler serves every row, and each row hands off
 * to its field's own picker, scanner or dialog.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    CheckBoxDiffer mCbIsNullAttackDetailTime;
    private CtntsDelAdapter mCtntsDelAdapter;
    private EcgsDelAdapter mEcgsDelAdapter;
    EditTextDiffer mEtActBalloonExpansionTime;
    EditTextDiffer mEtActCovid19;
    EditTextDiffer mEtActDeathTime;
    EditTextDiffer mEtActDecisionOperationTime;
    EditTextDiffer mEtActHandTime;
    EditTextDiffer mEtActHod;
    EditTextDiffer mEtActLeaveTime;
    EditTextDiffer mEtActMissionEducation;
    EditTextDiffer mEtActOutcomeCode;
    EditTextDiffer mEtActRemoteEcgTransmission;
    EditTextDiffer mEtActStartRadiographyTime;
    EditTextDiffer mEtActTransEcgTime;
    EditTextDiffer mEtActTransWay;
    EditTextDiffer mEtActTransferDate;
    EditTextDiffer mEtActTreatmentResultCode;
    EditTextDiffer mEtAttackTime;
    EditTextDiffer mEtAttackZone;
    EditTextDiffer mEtCkCtniMaxValueUnit;
    EditTextDiffer mEtCkmbUnit;
    EditTextDiffer mEtConsciousnessType;
    EditTextDiffer mEtConsultationTime;
    EditTextDiffer mEtCpDiagnosisCode;
    EditTextDiffer mEtCredentialsType;
    EditTextDiffer mEtCw120AmbulanceDepartment;
    EditTextDiffer mEtCw120ArrivedHospitalTime;
    EditTextDiffer mEtCw120FirstDoctorTime;
    EditTextDiffer mEtCw120FirstMcTime;
    EditTextDiffer mEtCw120HelpTime;
    EditTextDiffer mEtCwComingWayCode;
    EditTextDiffer mEtCwYnfbFirstMcTime;
    EditTextDiffer mEtCwYnfbLeaveDepartmentTime;
    EditTextDiffer mEtCwZxlyArrivedHospitalTime;
    EditTextDiffer mEtCwZxlyFirstDoctorTime;
    EditTextDiffer mEtCwZxlyFirstMcTime;
    EditTextDiffer mEtCwZyAdmissionTime;
    EditTextDiffer mEtCwZyArrivedHospitalTime;
    EditTextDiffer mEtCwZyFirstMcTime;
    EditTextDiffer mEtCwZyLeaveOutHospitalTime;
    EditTextDiffer mEtCwZyOuthospitalVisitTime;
    EditTextDiffer mEtCwZyTransferTime;
    EditTextDiffer mEtCwZyTransferType;
    EditTextDiffer mEtDdimerUnit;
    EditTextDiffer mEtDgAnticoagulationDrugStemi;
    EditTextDiffer mEtDgAnticoagulationTimeStemi;
    EditTextDiffer mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi;
    EditTextDiffer mEtDistressCase;
    EditTextDiffer mEtDistressCaseDetail;
    EditTextDiffer mEtDsAntiTreatmentTimeFdmss;
    EditTextDiffer mEtDsCduCheckTimeZdmjc;
    EditTextDiffer mEtDsCheckResultTimeZdmjc;
    EditTextDiffer mEtDsCtFinishTimeZdmjc;
    EditTextDiffer mEtDsCtNoticeTimeZdmjc;
    EditTextDiffer mEtDsCtReportTimeZdmjc;
    EditTextDiffer mEtDsCtScanTimeZdmjc;
    EditTextDiffer mEtDsDiagnosisTime;
    EditTextDiffer mEtDsEccConsultationTimeZdmjc;
    EditTextDiffer mEtDsImcdNoticeTimeZdmjc;
    EditTextDiffer mEtDsImgExaminationFdmss;
    EditTextDiffer mEtDsImgExaminationZdmjc;
    EditTextDiffer mEtDsKillipLevelStemi;
    EditTextDiffer mEtDsNoticeCduTimeZdmjc;
    EditTextDiffer mEtDsRiskLaminationFdmss;
    EditTextDiffer mEtDsTreatmentStrategyCodeZdmjc;
    EditTextDiffer mEtDsTreatmentTypeAcs;
    EditTextDiffer mEtDsTypeAcs;
    EditTextDiffer mEtDsTypeQtfxyx;
    EditTextDiffer mEtGeGraceEstimateNstemi;
    EditTextDiffer mEtGeGraceHrConditionNstemi;
    EditTextDiffer mEtGeGraceValueNstemi;
    EditTextDiffer mEtGeRiskLaminationAgNstemi;
    EditTextDiffer mEtGeRiskLaminationAgTimeNstemi;
    EditTextDiffer mEtGeRiskLaminationNstemi;
    EditTextDiffer mEtGeeAge;
    EditTextDiffer mEtGeeCreateDate;
    EditTextDiffer mEtGeeCtnt;

    @Override
    public void onClick(View v) {
        // BaseActivity sees every click first. The switch below only adds handling for this
        // screen's rows.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_ctnts:         //CTNTS
                // The adapter decides whether another entry fits and shows its own prompt when it
                // does not. The dialog opens only when there is room. Nothing is added unless the
                // dialog reports an entry through onAdd.
                if (mCtntsDelAdapter.isPossibleToAddMoreAndPromptIfNot()) {
                    new CtntsDialog(this, new CtntsDialog.OnCtntsAddListener() {
                        @Override
                        public void onAdd(CtntsBean ctntsBean) {
                            mCtntsDelAdapter.addItem(ctntsBean);
                        }
                    }).show();
                }
                break;
            case R.id.ll_ddimer_value:      //D-D二聚体
                mEtDdimerUnit.callPickItem();
                break;
            case R.id.ll_consciousness_type:        //意识状态
                mEtConsciousnessType.callPickItem();
                break;
            case R.id.iv_idcard_scan:               //身份证 扫描
                // Opens the ID card front-side scanner for a result, passing the OCR license taken
                // from the shared OCR instance.
                OcrUtil.startActivityFrontForResult(getContextWrap(), OCR.getInstance(PatientRecordEditActivity.this).getLicense());
                break;
            case R.id.ll_ecgs:
                // Same flow as the CTNTS row: the adapter checks capacity first, and the entry is
                // added only from the dialog callback.
                if (mEcgsDelAdapter.isPossibleToAddMoreAndPromptIfNot()) {
                    new EcgsDialog(this, new EcgsDialog.OnEcgsAddListener() {
                        @Override
                        public void onAdd(EcgsBean ecgsBean) {
                            mEcgsDelAdapter.addItem(ecgsBean);
                        }
                    }).show();
                }
                break;
            case R.id.iv_wristband_scan:            //腕带号
                showToast("扫码成功");
                mEtWristband.setText("999");
                break;
            case R.id.ll_remote_ecg_transmission:
                mEtRemoteEcgTransmission.callPickItem();
                break;
            case R.id.ll_hospital_position:
                mEtHospitalPosition.callPickItem();
                break;
            case R.id.ll_cp_diagnosis_code:
                mEtCpDiagnosisCode.callPickItem();
                break;
            case R.id.ll_consultation_time:
                // The lists passed to callPickTime are the time groups the field belongs to.
                // Fields that pass the same list are grouped together, as the consultation and
                // IMCD notice times both pass mTimesZlConsultation.
                mEtConsultationTime.callPickTime(mTimesZlConsultation);
                break;
            case R.id.ll_start_radiography_time:
                mEtStartRadiographyTime.callPickTime(mTimesZlScreening);
                break;
            case R.id.ll_screening:
                mEtScreening.callPickItem();
                break;
            case R.id.ll_operation_time:
                mEtOperationTime.callPickTime(mTimesZlScreening);
                break;
            case R.id.ll_start_agree_time:
                mEtStartAgreeTime.callPickTime(mTimesZlScreening);
                break;
            case R.id.ll_sign_agree_time:
                mEtSignAgreeTime.callPickTime(mTimesZlScreening);
                break;
            case R.id.ll_attack_time:       //发病时间
                // The checkbox is read twice: once when the picker opens and again when a time
                // comes back. The text shown then follows the checkbox as it is at pick time, even
                // if it changed while the dialog was open.
                mEtAttackTime.callPickTime(
                        mCbIsNullAttackDetailTime.isChecked(),
                        new PickTimeDialog.OnPickTimeListener() {
                            @Override
                            public void onPickItem(String itemPicked, int yearPicked, int realMonthPicked, int dayPicked, int hourPicked, int minutePicked, int secondPicked) {
                                mEtAttackTime.showTime(itemPicked, mCbIsNullAttackDetailTime.isChecked());
                            }
                        },
                        mTimesBasic, mTimesCw120Compare, mTimesCwZy, mTimesCwZxly, mTimesCwYnfb);
                break;
            case R.id.ll_cw_120_first_mc_time:
                // The 120 first contact time also joins mTimesCw120Compare1, which it shares with
                // the help time below.
                mEtCw120FirstMcTime.callPickTime(mTimesBasic, mTimesYqrs, mTimesCw120Compare1);
                break;
            case R.id.ll_cw_120_help_time:
                mEtCw120HelpTime.callPickTime(mTimesCw120Compare, mTimesCw120Compare1);
                break;
            case R.id.ll_cw_120_ambulance_department:
                mEtCw120AmbulanceDepartment.callPickItem();
                break;
            case R.id.ll_cw_120_arrived_hospital_time:
                mEtCw120ArrivedHospitalTime.callPickTime(mTimesCw120Compare);
                break;
            case R.id.ll_cw_120_first_doctor_time:
                mEtCw120FirstDoctorTime.callPickTime(mTimesBasic);
                break;
            case R.id.ll_odg_knywname:
                mEtOdgKnywname.callPickItem();
                break;
            case R.id.ll_odg_pcsk9_name:
                mEtOdgPcsk9Name.callPickItem();
                break;
            case R.id.ll_odg_jtywname:
                // Multiple choice. The callback gets every picked item, so the field is replaced
                // with the whole selection, not just the one tapped.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtOdgJtywname)
                        .setMultipleChoice(true)        //多选
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> baseBeanList, boolean isSelected, List<PickItemBean> baseBeanListPicked, PickItemBean baseBean) {
                                mEtOdgJtywname.setTextAndIdsWhilePickItem(baseBeanListPicked);
                            }
                        }).show(this);
                break;
            case R.id.ll_ods_cp_diagnosis_code:
                mEtOdsCpDiagnosisCode.callPickItem();
                break;
            case R.id.ll_ods_diagnosis_time:
                mEtOdsDiagnosisTime.callPickTime(mTimesBasic, mTimesZgCy, mTimesZgZsqtyy, mTimesZgZsqtks, mTimesZgSw);
                break;
            case R.id.ll_ods_brian_vascellum_desc:
                mEtOdsBrianVascellumDesc.callPickItem();
                break;
            case R.id.ll_ods_af_type:
                mEtOdsAfType.callPickItem();
                break;
            case R.id.ll_ods_heart_failure_nyha_level:      //心功能NYHA分级
                mEtOdsHeartFailureNyhaLevel.callPickItem();
                break;
            case R.id.ll_is_remote_ecgtran:
                mEtIsRemoteEcgtran.callPickItem();
                break;
            case R.id.ll_tran_time:
                // No group is passed, so this time belongs to none of the lists.
                mEtTranTime.callPickTime();
                break;
            case R.id.ll_cw_zy_transfer_time:
                mEtCwZyTransferTime.callPickTime(mTimesCwZy);
                break;
            case R.id.ll_cw_zy_arrived_hospital_time:   //到达医院时间
                mEtCwZyArrivedHospitalTime.callPickTime(mTimesCwZy);
                break;
            case R.id.ll_dg_anticoagulation_drug_stemi:     //抗凝药物
                mEtDgAnticoagulationDrugStemi.callPickItem();
                break;
            case R.id.ll_dg_anticoagulation_time_stemi:     //抗凝时间
                mEtDgAnticoagulationTimeStemi.callPickTime();
                break;
            case R.id.ll_dg_aspirin_clopidogrel_ticagrelor_time_stemi:      //阿司匹林+氯吡格雷或替格瑞洛时间
                mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi.callPickTime();
                break;
            case R.id.ll_rm_activate_conduit_time:
                mEtRmActivateConduitTime.callPickTime(mTimesDgs);
                break;
            case R.id.ll_rm_anticoagulation_drug:
                mEtRmAnticoagulationDrug.callPickItem();
                break;
            case R.id.ll_rm_anticoagulation_time:
                mEtRmAnticoagulationTime.callPickTime(mTimesDgs);
                break;
            case R.id.ll_rm_end_operation_time:
                mEtRmEndOperationTime.callPickTime(mTimesDgs);
                break;
            case R.id.ll_rm_function_test:
                mEtRmFunctionTest.callPickItem();
                break;
            case R.id.ll_rm_intracavity_image:
                mEtRmIntracavityImage.callPickItem();
                break;
            case R.id.ll_rm_patient_arrived_conduit_time:
                mEtRmPatientArrivedConduitTime.callPickTime(mTimesDgs1);
                break;
            case R.id.ll_rm_position:
                // Set the field first, then read its ids. mLlGmzy must get the ids of the pick
                // just made, and getIdsToCommit returns the stale ones if the two lines swap.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtRmPosition)
                        .setNumOfRow(2)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtRmPosition.setTextAndIdsWhilePickItem(idsPickedList);
                                // Only this picker pushes its result into a second view. Any other
                                // path that changes mEtRmPosition leaves mLlGmzy as it was.
                                mLlGmzy.setDataById(mEtRmPosition.getIdsToCommit());
                            }
                        }).show(this);
                break;
            case R.id.ll_rm_route:
                mEtRmRoute.callPickItem();
                break;
            case R.id.ll_rm_start_puncture_time:
                // Puncture time is the only one that joins both mTimesDgs and mTimesDgs1. The
                // patient arrival time joins mTimesDgs1 alone.
                mEtRmStartPunctureTime.callPickTime(mTimesDgs, mTimesDgs1);
                break;
            case R.id.ll_rm_start_radiography_time:
                mEtRmStartRadiographyTime.callPickTime(mTimesDgs);
                break;
            case R.id.ll_rm_preoperative_timi_level:   //术前TIMI血流分级
                // Single choice. The field takes the tapped bean rather than the picked list.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtRmPreoperativeTimiLevel)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtRmPreoperativeTimiLevel.setTextAndIdsWhilePickItem(bean);
                            }
                        }).show(this);
                break;
            case R.id.ll_cw_coming_way_code:    //来院方式
                mEtCwComingWayCode.callPickItem();
                break;
            case R.id.ll_cw_zy_first_mc_time:
                // The first medical contact times for the Zy, Zxly and Ynfb ways all pass the same
                // two groups. Keep them matched when one changes.
                mEtCwZyFirstMcTime.callPickTime(mTimesBasic, mTimesYqrs);
                break;
            case R.id.ll_cw_zxly_first_mc_time:
                mEtCwZxlyFirstMcTime.callPickTime(mTimesBasic, mTimesYqrs);
                break;
            case R.id.ll_cw_ynfb_first_mc_time:
                mEtCwYnfbFirstMcTime.callPickTime(mTimesBasic, mTimesYqrs);
                break;
            case R.id.ll_cw_zy_admission_time:
                mEtCwZyAdmissionTime.callPickTime(mTimesBasic);
                break;
            case R.id.ll_cw_zy_trans_type:
                mEtCwZyTransferType.callPickItem();
                break;
            case R.id.ll_cw_zy_leave_outhospital_time:
                mEtCwZyLeaveOutHospitalTime.callPickTime(mTimesCwZy);
                break;
            case R.id.ll_myo_value:
                mEtMyoUnit.callPickItem();
                break;
            case R.id.ll_ckmb_value:                        //肌酸激酶同工酶
                mEtCkmbUnit.callPickItem();
                break;
            case R.id.ll_ck_ctni_max_value:
                mEtCkCtniMaxValueUnit.callPickItem();
                break;
            case R.id.ll_rm_delay_reason:                   //延误原因
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtRmDelayReason)
                        .setMultipleChoice(true)
                        .setNumOfRow(2)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtRmDelayReason.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_rm_complication:              //并发症
                // Besides the item names, this multi-choice picker gets a repel array of its own.
                // The repel array must be kept in line with this field's items.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtRmComplication)
                        .setMultipleChoice(true)
                        .setItemRepelsResId(R.array.rm_complication_repel)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtRmComplication.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ods_nyha_level:    //NYHA分级
                mEtOdsNyhaLevel.callPickItem();
                break;
            case R.id.ll_ods_complication:      //住院期间并发症
                // Same pattern as the procedure complication picker, with its own repel array.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtOdsComplication)
                        .setMultipleChoice(true)
                        .setItemRepelsResId(R.array.ods_complication_repel)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtOdsComplication.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ods_nacs_type:
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtOdsNacsType)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtOdsNacsType.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ods_other_nacs_type:
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtOdsOtherNacsType)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtOdsOtherNacsType.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_tt_throm_sign_agree_time_screening_stemi:      //签字同意溶栓时间
                mEtTtThromSignAgreeTimeScreeningStemi.callPickTime(mTimesZlStemiScreening);
                break;
            case R.id.ll_tt_throm_start_agree_time_screening_stemi:
                mEtTtThromStartAgreeTimeScreeningStemi.callPickTime(mTimesZlStemiScreening);
                break;
            case R.id.ll_tt_throm_start_time_dt_screening_stemi:
                mEtTtThromStartTimeDtScreeningStemi.callPickTime(mTimesZlStemiScreening);
                break;
            case R.id.ll_tt_throm_end_time_dt_screening_stemi:          //溶栓结束时间
                mEtTtThromEndTimeDtScreeningStemi.callPickTime(mTimesZlStemiScreening);
                break;
            case R.id.ll_tt_throm_drug_type_dt_screening_stemi:
                mEtTtThromDrugTypeDtScreeningStemi.callPickItem();
                break;
            case R.id.ll_tt_throm_drug_code_dt_screening_stemi:         //溶栓药物
                mEtTtThromDrugCodeDtScreeningStemi.callPickItem();
                break;
            case R.id.ll_tt_diagnosis_unit_code_dt_screening_stemi:
                mEtTtDiagnosisUnitCodeDtScreeningStemi.callPickItem();
                break;
            case R.id.ll_tt_screening_screening_stemi:
                mEtTtScreeningScreeningStemi.callPickItem();
                break;
            case R.id.ll_tt_screening_fdmss:
                mEtTtScreeningFdmss.callPickItem();
                break;
            case R.id.ll_ods_arni_frequency:
                mEtOdsArniFrequency.callPickItem();
                break;
            case R.id.ll_ods_arni_frequency_range:
                mEtOdsArniFrequencyRange.callPickItem();
                break;
            case R.id.ll_ge_grace_estimate_nstemi:
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtGeGraceEstimateNstemi)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtGeGraceEstimateNstemi.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ge_grace_hr_condition_nstemi:
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtGeGraceHrConditionNstemi)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtGeGraceHrConditionNstemi.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ge_grace_value_nstemi:
                // The GRACE screen gets a snapshot of the current field texts, taken when the row
                // is tapped. Edits made after this are not in it.
                String gaNstemiValue = mEtGeGraceValueNstemi.getTextWrap();
                // The current score goes into the constructor and also into setGe_grace_value, so
                // both hold the same string.
                final GraceBean graceBean = new GraceBean(gaNstemiValue);
                graceBean.setGee_age(mEtGeeAge.getTextWrap());
                graceBean.setGee_heart_rate(mEtGeeHeartRate.getTextWrap());
                graceBean.setGee_pressure(mEtGeePressure.getTextWrap());
                graceBean.setGee_ctnt(mEtGeeCtnt.getTextWrap());
                // Killip level goes in as committed ids from the pick layout, not as display text
                // like the other inputs.
                graceBean.setGee_killip_level(mPickItemLayoutGeeKillipLevel.getIdsToCommit());
                graceBean.setGe_grace_value(gaNstemiValue);
                graceBean.setGee_create_date(mEtGeeCreateDate.getTextWrap());
                // Opened for a result. Nothing in this case writes the score back.
                GraceActivity.startActivityForResult(this, graceBean);
                break;
            case R.id.ll_ge_risk_lamination_nstemi:
                mEtGeRiskLaminationNstemi.callPickItem();
                break;
            case R.id.ll_ge_risk_lamination_ag_nstemi:
                mEtGeRiskLaminationAgNstemi.callPickItem();
                break;
            case R.id.ll_ge_risk_lamination_ag_time_nstemi:
                mEtGeRiskLaminationAgTimeNstemi.callPickTime(mTimesZlNstemiJjjr);
                break;
            case R.id.ll_sy_actual_intervent_time_nstemi:
                mEtSyActualInterventTimeNstemi.callPickTime();
                break;
            case R.id.ll_sy_sign_agree_time_nstemi:
                mEtSySignAgreeTimeNstemi.callPickTime(mTimesZlNstemiJjjr);
                break;
            case R.id.ll_sy_decision_operation_time_nstemi:
                mEtSyDecisionOperationTimeNstemi.callPickTime(mTimesZlNstemiJjjr);
                break;
            case R.id.ll_sy_start_conduit_time_nstemi:
                // The start conduit time joins the NSTEMI group and the procedure group, as the
                // direct PCI start conduit time does with its own group.
                mEtSyStartConduitTimeNstemi.callPickTime(mTimesZlNstemiJjjr, mTimesDgs);
                break;
            case R.id.ll_sy_start_agree_time_nstemi:
                mEtSyStartAgreeTimeNstemi.callPickTime(mTimesZlNstemiJjjr);
                break;
            case R.id.ll_sy_invasive_strategy_nstemi:
                mEtSyInvasiveStrategyNstemi.callPickItem();
                break;
            case R.id.ll_sy_strategy_nstemi:
                mEtSyStrategyNstemi.callPickItem();
                break;
            case R.id.ll_sp_sign_agree_time_pcidirect_stemi:
                mEtSpSignAgreeTimePcidirectStemi.callPickTime(mTimesZlStemiPci);
                break;
            case R.id.ll_sp_start_agree_time_pcidirect_stemi:
                mEtSpStartAgreeTimePcidirectStemi.callPickTime(mTimesZlStemiPci);
                break;
            case R.id.ll_sp_start_conduit_time_pcidirect_stemi:
                mEtSpStartConduitTimePcidirectStemi.callPickTime(mTimesZlStemiPci, mTimesDgs);
                break;
            case R.id.ll_sp_decision_operation_time_pcidirect_stemi:
                mEtSpDecisionOperationTimePcidirectStemi.callPickTime(mTimesZlStemiPci);
                break;
            case R.id.ll_sp_decision_operation_time_zqjr_stemi:
                // Both Zqjr times also join the STEMI screening group.
                mEtSpDecisionOperationTimeZqjrStemi.callPickTime(mTimesZlStemiScreening, mTimesZlStemiZqjr);
                break;
            case R.id.ll_sp_start_radiography_time_zqjr_stemi:
                mEtSpStartRadiographyTimeZqjrStemi.callPickTime(mTimesZlStemiScreening, mTimesZlStemiZqjr);
                break;
            case R.id.ll_sp_decision_cabg_time_cabg_stemi:
                mEtSpDecisionCabgTimeCabgStemi.callPickTime(mTimesZlStemiCabg);
                break;
            case R.id.ll_sp_start_cabg_time_cabg_stemi:
                mEtSpStartCabgTimeCabgStemi.callPickTime(mTimesZlStemiCabg);
                break;
            case R.id.ll_sp_measures_stemi:
                mEtSpMeasuresStemi.callPickItem();
                break;
            case R.id.ll_sp_no_reperfusion_reason_stemi:
                mEtSpNoReperfusionReasonStemi.callPickItem();
                break;
            case R.id.ll_sp_decision_operation_time_screening_stemi:
                mEtSpDecisionOperationTimeScreeningStemi.callPickTime();
                break;
            case R.id.ll_sp_measures_thrombolysis_screening_stemi:
                mEtSpMeasuresThrombolysisScreeningStemi.callPickItem();
                break;
            case R.id.ll_sp_decision_cabg_time_cabg_nstemi:
                mEtSpDecisionCabgTimeCabgNstemi.callPickTime();
                break;
            case R.id.ll_sp_start_cabg_time_cabg_nstemi:
                mEtSpStartCabgTimeCabgNstemi.callPickTime();
                break;
            case R.id.ll_cw_ynfb_leave_department_time:
                mEtCwYnfbLeaveDepartmentTime.callPickTime(mTimesCwYnfb);
                break;
            case R.id.ll_cw_zxly_arrived_hospital_time:
                mEtCwZxlyArrivedHospitalTime.callPickTime(mTimesCwZxly);
                break;
            case R.id.ll_cw_zy_outhospital_visit_time:
                mEtCwZyOuthospitalVisitTime.callPickTime(mTimesCwZy);
                break;
            case R.id.ll_cw_zxly_first_doctor_time:
                mEtCwZxlyFirstDoctorTime.callPickTime(mTimesBasic);
                break;
            case R.id.ll_ds_diagnosis_time:     //诊断时间
                // Diagnosis time passes nine groups: the basic group, every STEMI group, every
                // Zdmjc group and the NSTEMI one. A new treatment-path group that should include
                // this time has to be added here too.
                mEtDsDiagnosisTime.callPickTime(
                        mTimesBasic,
                        mTimesZlStemiPci, mTimesZlStemiScreening, mTimesZlStemiZqjr, mTimesZlStemiCabg,
                        mTimesZlZdmjcCT, mTimesZlZdmjcCc, mTimesZlZdmjcXwk, mTimesZlNstemiJjjr);
                break;
            case R.id.ll_distress_case:         //病情评估
                mEtDistressCase.callPickItem();
                break;
            case R.id.ll_distress_case_detail:     //病情评估明细
                // Unlike most pickers here, the title is set outright rather than taken from the
                // field.
                PickItem.Builder()
                        .setTitle("病情评估明细")
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtDistressCaseDetail)
                        .setNumOfRow(2)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtDistressCaseDetail.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ds_ct_scan_time_zdmjc:
                // All four CT times share mTimesZlZdmjcCT. A new CT time should pass the same
                // list.
                mEtDsCtScanTimeZdmjc.callPickTime(mTimesZlZdmjcCT);
                break;
            case R.id.ll_ds_ct_finish_time_zdmjc:           //CT 完成时间
                mEtDsCtFinishTimeZdmjc.callPickTime(mTimesZlZdmjcCT);
                break;
            case R.id.ll_ds_ct_report_time_zdmjc:           //CT 报告时间
                mEtDsCtReportTimeZdmjc.callPickTime(mTimesZlZdmjcCT);
                break;
            case R.id.ll_ds_ct_notice_time_zdmjc:           //CT 通知时间
                mEtDsCtNoticeTimeZdmjc.callPickTime(mTimesZlZdmjcCT);
                break;
            case R.id.ll_ds_cdu_check_time_zdmjc:
                // The ultrasound check, report result and notice times share mTimesZlZdmjcCc.
                mEtDsCduCheckTimeZdmjc.callPickTime(mTimesZlZdmjcCc);
                break;
            case R.id.ll_ds_check_result_time_zdmjc:     //报告结果时间
                mEtDsCheckResultTimeZdmjc.callPickTime(mTimesZlZdmjcCc);
                break;
            case R.id.ll_ds_notice_cdu_time_zdmjc:
                mEtDsNoticeCduTimeZdmjc.callPickTime(mTimesZlZdmjcCc);
                break;
            case R.id.ll_ds_ecc_consultation_time_zdmjc:
                mEtDsEccConsultationTimeZdmjc.callPickTime(mTimesZlZdmjcXwk);
                break;
            case R.id.ll_ds_imcd_notice_time_zdmjc:     //通知IMCD时间
                mEtDsImcdNoticeTimeZdmjc.callPickTime(mTimesZlZdmjcXwk);
                break;
            case R.id.ll_ds_killip_level_stemi:         //Killip分级
                mEtDsKillipLevelStemi.callPickItem();
                break;
            case R.id.ll_ds_anti_treatment_time_fdmss:  //完成抗栓处理
                mEtDsAntiTreatmentTimeFdmss.callPickTime();
                break;
            case R.id.ll_ds_img_examination_fdmss:
                mEtDsImgExaminationFdmss.callPickItem();
                break;
            case R.id.ll_ds_img_examination_zdmjc:
                // A multi-choice picker with a repel array. Its callback, like the others, writes
                // the whole picked list.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtDsImgExaminationZdmjc)
                        .setMultipleChoice(true)
                        .setItemRepelsResId(R.array.ds_img_examination_repel)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtDsImgExaminationZdmjc.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ds_risk_lamination_fdmss:
                mEtDsRiskLaminationFdmss.callPickItem();
                break;
            case R.id.ll_ds_treatment_strategy_code_zdmjc:
                mEtDsTreatmentStrategyCodeZdmjc.callPickItem();
                break;
            case R.id.ll_ds_treatment_type_acs:
                mEtDsTreatmentTypeAcs.callPickItem();
                break;
            case R.id.ll_ds_type_acs:
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtDsTypeAcs)
                        .setNumOfRow(2)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtDsTypeAcs.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_ds_type_qtfxyx:
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtDsTypeQtfxyx)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtDsTypeQtfxyx.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_act_transfer_date:     //转科时间
                mEtActTransferDate.callPickTime(mTimesZgZsqtks);
                break;
            case R.id.ll_act_treatment_result_code:       //治疗结果
                mEtActTreatmentResultCode.callPickItem();
                break;
            case R.id.ll_act_hand_time:
                mEtActHandTime.callPickTime(mTimesZgZsqtyy);
                break;
            case R.id.ll_act_decision_operation_time:
                mEtActDecisionOperationTime.callPickTime();
                break;
            case R.id.ll_act_balloon_expansion_time:
                mEtActBalloonExpansionTime.callPickTime();
                break;
            case R.id.ll_act_hod:
                mEtActHod.callPickItem();
                break;
            case R.id.ll_act_trans_ecg_time:
                mEtActTransEcgTime.callPickTime();
                break;
            case R.id.ll_act_start_radiography_time:
                mEtActStartRadiographyTime.callPickTime();
                break;
            case R.id.ll_act_covid19:
                mEtActCovid19.callPickItem();
                break;
            case R.id.ll_act_remote_ecg_transmission:
                mEtActRemoteEcgTransmission.callPickItem();
                break;
            case R.id.ll_act_leave_time:      //离院时间
                // Leave time joins the basic group and the discharge group, unlike the other
                // outcome times, which join a single group.
                mEtActLeaveTime.callPickTime(mTimesBasic, mTimesZgCy);
                break;
            case R.id.ll_act_outcome_code:    //预后转归
                mEtActOutcomeCode.callPickItem();
                break;
            case R.id.ll_act_death_time:    //死亡时间
                mEtActDeathTime.callPickTime(mTimesZgSw);
                break;
            case R.id.ll_act_trans_way:   //转诊方式
                mEtActTransWay.callPickItem();
                break;
            case R.id.ll_act_mission_education: //健康宣教
                // A multi-choice picker with its own repel array, written back as the full picked
                // list.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtActMissionEducation)
                        .setMultipleChoice(true)
                        .setItemRepelsResId(R.array.act_mission_education_repel)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtActMissionEducation.setTextAndIdsWhilePickItem(idsPickedList);
                            }
                        }).show(this);
                break;
            case R.id.ll_attack_zone:   //发病分区
                PickItem.Builder()
                        .setTitle(mEtAttackZone.getHintOfDiffer())
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtAttackZone)
                        .setNumOfRow(2)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                // Single choice, like the TIMI picker: only the tapped bean is
                                // written.
                                mEtAttackZone.setTextAndIdsWhilePickItem(bean);
                            }
                        }).show(this);
                break;
            case R.id.ll_attack_address:   //发病地址
                // The last picked province, city and area ids are passed back in, so the dialog
                // can start from the previous choice. All three may still be unset before the
                // first pick.
                new CityDialog(PatientRecordEditActivity.this,
                        "发病地址",
                        mIdPickedProvince,
                        mIdPickedCity,
                        mIdPickedArea,
                        new CityDialog.OnPickCityListener() {
                            @Override
                            public void onPickCity(CityInfoBean provinceBean, CityInfoBean cityBean, CityInfoBean areaBean) {
                                // Ids and labels are stored separately. The ids feed the next
                                // CityDialog. The labels are joined only for display.
                                mIdPickedProvince = provinceBean.getId();
                                mNamePickedProvince = provinceBean.getLabel();
                                mIdPickedCity = cityBean.getId();
                                mNamePickedCity = cityBean.getLabel();
                                mIdPickedArea = areaBean.getId();
                                mNamePickedArea = areaBean.getLabel();
                                //设置省市区到文本框
                                mEtProvinceCityArea.setText(provinceBean.getLabel() + "-" + cityBean.getLabel() + "-" + areaBean.getLabel());
                            }
                        }).show();
                break;
            case R.id.ll_credentials_type: //证件类型
                mEtCredentialsType.callPickItem();
                break;
            case R.id.ll_imcd_type:
                mEtImcdType.callPickItem();
                break;
            case R.id.ll_notice_imcd_time:
                mEtNoticeImcdTime.callPickTime(mTimesZlConsultation);
                break;
            case R.id.ll_throm_treatment_place:
                mEtThromTreatmentPlace.callPickItem();
                break;
            case R.id.ll_throm_start_time:
                mEtThromStartTime.callPickTime(mTimesZlScreening);
                break;
            case R.id.ll_throm_end_time:
                mEtThromEndTime.callPickTime(mTimesZlScreening);
                break;
            case R.id.ll_throm_drug_type:
                mEtThromDrugType.callPickItem();
                break;
            case R.id.ll_throm_drug_code:
                mEtThromDrugCode.callPickItem();
                break;
            // Clicks from any id not listed here are ignored.
            default:
                break;
        }
    }

    //CityDialog 选中的区县id
    private String mIdPickedArea;

    private void getRequestParamsMapChangedEnd() {
    }

    private void initEditTextDifferEnd() {
    }

    private void initGmzy() {
    }

    private void onClickViewEnd() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_patient_record_edit;
    }

    @Override
    protected String getTopTitle() {
        return "胸痛病历";
    }

}
