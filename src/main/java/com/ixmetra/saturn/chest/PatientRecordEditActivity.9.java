package com.ixmetra.saturn.chest;

import android.text.TextUtils;
import android.view.View;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.dialog.ZgYaoBean;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlGmzyEdit;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;

/**
 * Screen for editing a patient record. Each refreshUIBy* method copies one section of a RecordBean
 * into its widgets through the *Init setters. Each method calls getters on the record without a
 * null check, so callers must pass a non-null bean.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    // 转归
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

    // 主动脉夹层 / 肺动脉栓塞
    EditTextDiffer mEtDsAntiTreatmentTimeFdmss;
    EditTextDiffer mEtDsCduCheckTimeZdmjc;
    EditTextDiffer mEtDsCheckResultTimeZdmjc;
    EditTextDiffer mEtDsCtFinishTimeZdmjc;
    EditTextDiffer mEtDsCtNoticeTimeZdmjc;
    EditTextDiffer mEtDsCtReportTimeZdmjc;
    EditTextDiffer mEtDsCtScanTimeZdmjc;
    EditTextDiffer mEtDsEccConsultationTimeZdmjc;
    EditTextDiffer mEtDsImcdNoticeTimeZdmjc;
    EditTextDiffer mEtDsImgExaminationZdmjc;
    EditTextDiffer mEtDsNoticeCduTimeZdmjc;
    EditTextDiffer mEtDsRiskLaminationFdmss;
    EditTextDiffer mEtDsTreatmentStrategyCodeZdmjc;

    // NSTEMI - GRACE评分与风险分层
    EditTextDiffer mEtGeGraceEstimateNstemi;
    EditTextDiffer mEtGeGraceHrConditionNstemi;// GRACE评分 - 心律状况
    EditTextDiffer mEtGeGraceValueNstemi;
    EditTextDiffer mEtGeRiskLaminationAgNstemi;
    EditTextDiffer mEtGeRiskLaminationAgTimeNstemi;
    EditTextDiffer mEtGeRiskLaminationNstemi;

    // 导管室
    EditTextDiffer mEtRmActivateConduitTime;
    EditTextDiffer mEtRmAnticoagulationDose;
    EditTextDiffer mEtRmAnticoagulationDrug;
    EditTextDiffer mEtRmAnticoagulationTime;
    EditTextDiffer mEtRmAnticoagulationUnit;
    EditTextDiffer mEtRmComplication;
    EditTextDiffer mEtRmDelayReason;
    EditTextDiffer mEtRmDtwobTime;
    EditTextDiffer mEtRmEndOperationTime;
    EditTextDiffer mEtRmFunctionTest;
    EditTextDiffer mEtRmFunctionTestValue;
    EditTextDiffer mEtRmInterventionPerson;
    EditTextDiffer mEtRmIntracavityImage;
    EditTextDiffer mEtRmPatientArrivedConduitTime;
    EditTextDiffer mEtRmPosition;
    EditTextDiffer mEtRmPreoperativeTimiLevel;
    EditTextDiffer mEtRmRoute;
    EditTextDiffer mEtRmStartPunctureTime;
    EditTextDiffer mEtRmStartRadiographyTime;

    // NSTEMI - 策略
    EditTextDiffer mEtSpDecisionCabgTimeCabgNstemi;// cabg - 决定手术时间
    EditTextDiffer mEtSpStartCabgTimeCabgNstemi;// cabg - 开始手术时间
    EditTextDiffer mEtSyActualInterventTimeNstemi;// 手术 - 实际介入治疗时间
    EditTextDiffer mEtSyDecisionOperationTimeNstemi;// 手术 - 决定手术时间
    EditTextDiffer mEtSyInvasiveStrategyNstemi;// 手术 - 介入策略
    EditTextDiffer mEtSySignAgreeTimeNstemi;// 手术 - 签署同意书时间
    EditTextDiffer mEtSyStartAgreeTimeNstemi;// 手术 - 开始知情同意时间
    EditTextDiffer mEtSyStartConduitTimeNstemi;// 手术 - 启动导管室时间
    EditTextDiffer mEtSyStrategyDoctorNameNstemi;// 手术 - 医生姓名
    EditTextDiffer mEtSyStrategyNstemi;// 手术 - 策略
    EditTextDiffer mEtTtScreeningFdmss;

    // 为 false 时表示 DtoB 时间正在初始化赋值
    private boolean mIsEtRmDtwobTimeInit;

    /**
     * Editor for the coronary angiography list, loaded as a whole from the record.
     */
    LlGmzyEdit mLlGmzy;// 冠脉造影

    WhetherLayout mWlDsInterlayerTypeZdmjc;
    WhetherLayout mWlRmAuxiliaryDevice;
    WhetherLayout mWlRmEcmo;
    WhetherLayout mWlRmIabp;
    WhetherLayout mWlRmIsDelay;
    WhetherLayout mWlRmPacemaker;
    WhetherLayout mWlTtIsThrombolysisFdmss;
    WhetherLayout mWlTtThromContraindicationScreeningFdmss;

    // 刷新NSTEMI诊疗信息
    private void refreshUIByZlNstemi(RecordBean record) {
        // GRACE评分
        mEtGeGraceEstimateNstemi.setTextInitByIds(record.getGe_grace_estimate());// 预后评估
        // Loads the NSTEMI section: the GRACE score, then risk stratification and its time, then
        // the treatment strategy with the invasive and CABG time points.
        mEtGeGraceHrConditionNstemi.setTextInitByIds(record.getGe_grace_hr_condition());// 心律状况
        // The GRACE score value goes through setTextInit, so it is shown as the stored text. The
        // estimate and heart-rhythm fields around it go through setTextInitByIds instead.
        mEtGeGraceValueNstemi.setTextInit(record.getGe_grace_value());// 评分数值
        // 风险分层
        mEtGeRiskLaminationNstemi.setTextInitByIds(record.getGe_risk_lamination());
        mEtGeRiskLaminationAgNstemi.setTextInitByIds(record.getGe_risk_lamination_ag());
        mEtGeRiskLaminationAgTimeNstemi.setTextInit(record.getGe_risk_lamination_ag_time());
        // 策略
        mEtSyStrategyNstemi.setTextInitByIds(record.getSy_strategy());// 策略
        mEtSyInvasiveStrategyNstemi.setTextInitByIds(record.getSy_invasive_strategy());// 介入策略
        mEtSyStrategyDoctorNameNstemi.setTextInit(record.getSy_strategy_doctor_name());// 医生姓名
        mEtSyDecisionOperationTimeNstemi.setTextInit(record.getSy_decision_operation_time());// 决定手术时间
        mEtSyStartConduitTimeNstemi.setTextInit(record.getSy_start_conduit_time());// 启动导管室时间
        mEtSyStartAgreeTimeNstemi.setTextInit(record.getSy_start_agree_time());// 开始知情同意时间
        mEtSySignAgreeTimeNstemi.setTextInit(record.getSy_sign_agree_time());// 签署同意书时间
        mEtSyActualInterventTimeNstemi.setTextInit(record.getSy_actual_intervent_time());// 实际介入治疗时间
        mEtSpDecisionCabgTimeCabgNstemi.setTextInit(record.getSp_decision_cabg_time());// cabg - 决定手术时间
        mEtSpStartCabgTimeCabgNstemi.setTextInit(record.getSp_start_cabg_time());// cabg - 开始手术时间
    }

    // 刷新主动脉夹层与肺动脉栓塞信息
    private void refreshUIByZlZdmjcAndFdmss(RecordBean record) {
        // 检查项
        mEtDsImgExaminationZdmjc.callPickedListener();// 影像学检查
        // Unlike the other lines in this block, the image-examination call above reads nothing
        // from the record; it only runs callPickedListener. It runs before any CT, CDU or
        // consultation time is set here.
        mEtDsCtNoticeTimeZdmjc.setTextInit(record.getDs_ct_notice_time());// ct - 通知时间
        mEtDsCtFinishTimeZdmjc.setTextInit(record.getDs_ct_finish_time());// ct - 完成时间
        mEtDsCtScanTimeZdmjc.setTextInit(record.getDs_ct_scan_time());// ct - 扫描时间
        mEtDsCtReportTimeZdmjc.setTextInit(record.getDs_ct_report_time());// ct - 报告时间
        mEtDsNoticeCduTimeZdmjc.setTextInit(record.getDs_notice_cdu_time());// cdu - 通知时间
        mEtDsCduCheckTimeZdmjc.setTextInit(record.getDs_cdu_check_time());// cdu - 检查时间
        mEtDsCheckResultTimeZdmjc.setTextInit(record.getDs_check_result_time());// 检验结果报告时间
        mEtDsImcdNoticeTimeZdmjc.setTextInit(record.getDs_imcd_notice_time());// 通知IMCD时间
        mEtDsEccConsultationTimeZdmjc.setTextInit(record.getDs_ecc_consultation_time());// 会诊时间
        mWlDsInterlayerTypeZdmjc.setCheckedInit(record.getDs_interlayer_type());// 夹层类型
        mEtDsTreatmentStrategyCodeZdmjc.setTextInitByIds(record.getDs_treatment_strategy_code());// 治疗策略选择

        // 风险分层
        mEtDsRiskLaminationFdmss.setTextInitByIds(record.getDs_risk_lamination());// 风险分层
        mEtDsAntiTreatmentTimeFdmss.setTextInit(record.getDs_anti_treatment_time());// 抗栓治疗时间

        // 溶栓筛查
        String tt_screening = record.getTt_screening();
        // tt_screening is read into a local variable and used only here.
        mEtTtScreeningFdmss.setTextInitByIds(tt_screening);// 溶栓筛查
        mWlTtThromContraindicationScreeningFdmss.setCheckedInit(record.getTt_throm_contraindication());// 溶栓禁忌症筛查

        // 溶栓信息
        mWlTtIsThrombolysisFdmss.setCheckedInit(record.getTt_is_thrombolysis());// 是否溶栓
    }

    // 刷新导管室信息
    private void refreshUIByDgs(RecordBean record) {
        // Loads the cath-lab section: the activation and arrival times, the operator and procedure
        // times, anticoagulation, the DtoB time, delay, route and imaging, the function test, the
        // support devices, complications and the coronary angiography list.
        mEtRmActivateConduitTime.setTextInit(record.getRm_activate_conduit_time());// 激活导管室时间
        mEtRmPatientArrivedConduitTime.setTextInit(record.getRm_patient_arrived_conduit_time());// 患者到达导管室时间
        // 术者
        mEtRmInterventionPerson.setTextInit(record.getRm_intervention_person());
        mEtRmStartPunctureTime.setTextInit(record.getRm_start_puncture_time());// 开始穿刺时间
        mEtRmStartRadiographyTime.setTextInit(record.getRm_start_radiography_time());// 开始造影时间
        mEtRmPreoperativeTimiLevel.setTextInitByIds(record.getRm_preoperative_timi_level());// 术前TIMI血流分级
        // 抗凝
        mEtRmAnticoagulationTime.setTextInit(record.getRm_anticoagulation_time());// 给药时间
        mEtRmAnticoagulationDrug.setTextInitByIds(record.getRm_anticoagulation_drug());// 药物
        mEtRmAnticoagulationDose.setTextInit(record.getRm_anticoagulation_dose());// 剂量
        mEtRmAnticoagulationUnit.setTextInit(record.getRm_anticoagulation_unit());// 单位
        mEtRmEndOperationTime.setTextInit(record.getRm_end_operation_time());// 手术结束时间
        mIsEtRmDtwobTimeInit = false;
        // DtoB is the only field in this method loaded while mIsEtRmDtwobTimeInit is false.
        mEtRmDtwobTime.setTextInit(record.getRm_dtwob_time());// DtoB时间
        // Restores the flag at once, so any later change to the DtoB field is no longer treated as
        // part of loading. The false/true pair must stay directly around the one setTextInit call
        // above. If that call throws, the flag is left false. If another write to mEtRmDtwobTime
        // is added during loading, wrap it the same way.
        mIsEtRmDtwobTimeInit = true;
        mWlRmIsDelay.setCheckedInit(record.getRm_is_delay());// 是否延误
        mEtRmDelayReason.setTextInitByIds(record.getRm_delay_reason());// 延误原因
        mEtRmRoute.setTextInitByIds(record.getRm_route());// 介入路径
        mEtRmIntracavityImage.setTextInitByIds(record.getRm_intracavity_image());// 腔内影像
        // 功能检测
        String rm_function_test = record.getRm_function_test();
        // rm_function_test is read into a local variable and used only here. The measured value is
        // loaded on the next line.
        mEtRmFunctionTest.setTextInitByIds(rm_function_test);// 功能检测
        mEtRmFunctionTestValue.setTextInit(record.getRm_function_test_value());
        mWlRmIabp.setCheckedInit(record.getRm_iabp());// IABP
        mWlRmPacemaker.setCheckedInit(record.getRm_pacemaker());// 临时心脏起搏器
        mWlRmEcmo.setCheckedInit(record.getRm_ecmo());// ECMO
        mWlRmAuxiliaryDevice.setCheckedInit(record.getRm_auxiliary_device());// 其他辅助器械
        mEtRmComplication.setTextInitByIds(record.getRm_complication());// 术中并发症
        mEtRmPosition.setTextInitByIds(record.getRm_position());
        // The whole angiography list goes to mLlGmzy in one call rather than field by field.
        mLlGmzy.setDataInit(record.getRm_coronary_angiographie_list());// 冠脉造影
    }

    // 刷新住院诊疗
    private void refreshUIByZg(RecordBean record) {
        // 诊断
        mEtOdsCpDiagnosisCode.setTextInitByIds(record.getOds_cp_diagnosis_code());// 诊断
        // Loads the in-hospital section in this order: diagnosis, risk factors and comorbidities,
        // myocardial and lipid markers, echocardiography, outcome, discharge medication, transfer,
        // key time points and death data. It finishes with the discharge-drug details.
        mEtOdsNacsType.setTextInitByIds(record.getOds_nacs_type());// 分型
        mEtOdsOtherNacsType.setTextInitByIds(record.getOds_other_nacs_type());// 其他
        mEtOdsDiagnosisTime.setTextInit(record.getOds_diagnosis_time());// 诊断时间
        mWlOdsIsHeartFailure.setCheckedInit(record.getOds_is_heart_failure());// 是否心衰
        mEtOdsHeartFailureNyhaLevel.setTextInitByIds(record.getOds_heart_failure_nyha_level());// 心衰级别
        mWlOdsIsArni.setCheckedInit(record.getOds_is_arni());// 是否ARNI
        mEtOdsArniDose.setTextInit(record.getOds_arni_dose());// ARNI剂量
        mEtOdsArniFrequency.setTextInitByIds(record.getOds_arni_frequency());// ARNI频次
        mEtOdsArniFrequencyRange.setTextInitByIds(record.getOds_arni_frequency_range());// ARNI频次范围
        mEtOdsComplication.setTextInitByIds(record.getOds_complication());// 并发症
        // 危险因素与合并症
        mWlOdsFeritin.setCheckedInit(record.getOds_feritin());// 铁蛋白
        mWlOdsHyperlipemia.setCheckedInit(record.getOds_hyperlipemia());// 高脂血症
        mWlOdsDiabetes.setCheckedInit(record.getOds_diabetes());// 糖尿病
        mWlOdsSmoking.setCheckedInit(record.getOds_smoking());// 吸烟
        mWlOdsSmokingStatus.setCheckedInit(record.getOds_smoking_status());// 吸烟状态
        mWlOdsObesity.setCheckedInit(record.getOds_obesity());// 肥胖
        mWlOdsFamilyDisease.setCheckedInit(record.getOds_family_disease());// 家族史
        mWlOdsChd.setCheckedInit(record.getOds_chd());// 冠心病
        mWlOdsPreviousRevascularization.setCheckedInit(record.getOds_previous_revascularization());// 既往血运重建
        mWlOdsAf.setCheckedInit(record.getOds_af());// 房颤
        mEtOdsAfType.setTextInitByIds(record.getOds_af_type());// 房颤类别
        mWlOdsSlowHeartFailure.setCheckedInit(record.getOds_slow_heart_failure());// 慢性心衰
        mEtOdsNyhaLevel.setTextInitByIds(record.getOds_nyha_level());// 慢性心衰的级别
        mWlOdsAvhd.setCheckedInit(record.getOds_avhd());// 心脏瓣膜疾病
        mWlOdsBrianVascellum.setCheckedInit(record.getOds_brian_vascellum());// 脑血管疾病
        mEtOdsBrianVascellumDesc.setTextInitByIds(record.getOds_brian_vascellum_desc());// 脑血管疾病描述
        mWlOdsPeripheralArteryDisease.setCheckedInit(record.getOds_peripheral_artery_disease());// 外周动脉疾病
        mWlOdsAorticAneurysm.setCheckedInit(record.getOds_aortic_aneurysm());// 主动脉瘤
        mWlOdsCopd.setCheckedInit(record.getOds_copd());// COPD
        mWlOdsChronicKidneyDisease.setCheckedInit(record.getOds_chronic_kidney_disease());// 慢性肾病
        mWlOdsAnemia.setCheckedInit(record.getOds_anemia());// 贫血
        mWlOdsPepticUlcer.setCheckedInit(record.getOds_peptic_ulcer());// 消化性溃疡
        mWlOdsThyroidDisease.setCheckedInit(record.getOds_thyroid_disease());// 甲状腺疾病
        mWlOdsTherioma.setCheckedInit(record.getOds_therioma());// 肿瘤
        // 心肌损伤标志物
        mWlCkTroponin72h.setCheckedInit(record.getCk_troponin_72h());// 72h内肌钙蛋白
        mWlCkTroponin72hType.setCheckedInit(record.getCk_troponin_72h_type());// 类型
        mEtCkCtniMaxValue.setTextInit(record.getCk_ctni_max_value());// cTnI最大值
        // This is the only setTextInitByIds call in the file that passes a second argument, false.
        // When copying this line for another unit field, keep the argument if the same behaviour
        // is wanted.
        mEtCkCtniMaxValueUnit.setTextInitByIds(record.getCk_ctni_max_value_unit(), false);// 单位
        // BNP
        mWlCkBnp.setCheckedInit(record.getCk_bnp());
        mWlCkBnpType.setCheckedInit(record.getCk_bnp_type());// BNP类型
        mEtCkBnpValue.setTextInit(record.getCk_bnp_value());// BNP值
        // TC
        mWlCkTc.setCheckedInit(record.getCk_tc());
        mEtCkTcValue.setTextInit(record.getCk_tc_value());// TC值
        // TG
        mWlCkTg.setCheckedInit(record.getCk_tg());
        mEtCkTgValue.setTextInit(record.getCk_tg_value());// TG值
        // HDL-C
        mWlCkHdlC.setCheckedInit(record.getCk_hdl_c());
        mEtCkHdlCValue.setTextInit(record.getCk_hdl_c_value());// HDL-C值
        // LDL-C
        mWlCkLdlC.setCheckedInit(record.getCk_ldl_c());
        mEtCkLdlCValue.setTextInit(record.getCk_ldl_c_value());// LDL-C值
        // 超声心动图
        mWlCkUcg.setCheckedInit(record.getCk_ucg());
        mEtCkLvef.setTextInit(record.getCk_lvef());// LVEF
        mWlCkVntricularAneurysm.setCheckedInit(record.getCk_vntricular_aneurysm());// 室壁瘤
        mWlCkPartVntricular.setCheckedInit(record.getCk_part_vntricular());// 节段性室壁运动
        // 转归
        mEtActHod.setTextInit(record.getAct_hod());// 住院天数
        mEtActTotalCost.setTextInit(record.getAct_total_cost());// 总费用
        String act_outcome_code = record.getAct_outcome_code();
        // act_outcome_code is read into a local variable and used only here. Transfer and death
        // fields further down are loaded whatever this code holds.
        mEtActOutcomeCode.setTextInitByIds(act_outcome_code);// 转归
        mEtActLeaveTime.setTextInit(record.getAct_leave_time());// 出院日期
        mEtActTreatmentResultCode.setTextInitByIds(record.getAct_treatment_result_code());// 治疗结果
        mEtActMissionEducation.setTextInitByIds(record.getAct_mission_education());// 宣教
        mEtActCovid19.setTextInitByIds(record.getAct_covid19());// 新冠肺炎
        mEtActRemark.setTextInit(record.getAct_remark());// 备注
        // 出院用药
        mWlOdgIsJtyw.setCheckedInit(record.getOdg_is_jtyw());// 是否使用
        mEtOdgJtywname.setTextInitByIds(record.getOdg_jtywname());// 药物名称
        mWlOdgIsKnyw.setCheckedInit(record.getOdg_is_knyw());// 是否使用
        mEtOdgKnywname.setTextInitByIds(record.getOdg_knywname());// 药物名称
        // PCSK9抑制剂
        mWlOdgIsPcsk9.setCheckedInit(record.getOdg_is_pcsk9());// 是否使用
        mEtOdgPcsk9Name.setTextInitByIds(record.getOdg_pcsk9_name());// PCSK9抑制剂名称
        mEtOdgPcsk9Dose.setTextInit(record.getOdg_pcsk9_dose());// PCSK9抑制剂剂量
        // 转院
        mEtActHandTime.setTextInit(record.getAct_hand_time());// 交接时间
        mEtActHospitalName.setTextInit(record.getAct_hospital_name());// 医院名称
        mWlActIsNetHospital.setCheckedInit(record.getAct_is_net_hospital());// 是否网络医院
        mEtActTransferDate.setTextInit(record.getAct_transfer_date());// 转院日期
        mEtActAdmissionDept.setTextInit(record.getAct_admission_dept());// 接收科室
        mEtActTransferReason.setTextInit(record.getAct_transfer_reason());// 转院原因
        mWlActIsTransPci.setCheckedInit(record.getAct_is_trans_pci());// 是否转运PCI
        mWlActIsDirectCatheter.setCheckedInit(record.getAct_is_direct_catheter());// 是否直达导管室
        // 时间相关
        mEtActDecisionOperationTime.setTextInit(record.getAct_decision_operation_time());// 决定手术时间
        mEtActBalloonExpansionTime.setTextInit(record.getAct_balloon_expansion_time());// 球囊扩张时间
        // 远程心电传输
        String act_remote_ecg_transmission = record.getAct_remote_ecg_transmission();
        // act_remote_ecg_transmission is read into a local variable and used only here. The
        // transmission time and method below are loaded whatever it holds.
        mEtActRemoteEcgTransmission.setTextInitByIds(act_remote_ecg_transmission);// 远程心电传输
        mEtActTransEcgTime.setTextInit(record.getAct_trans_ecg_time());// 传输心电图时间
        mEtActTransWay.setTextInitByIds(record.getAct_trans_way());// 传输方式
        mWlActAfterThrombolysisRadiography.setCheckedInit(record.getAct_after_thrombolysis_radiography());// 溶栓后造影
        mEtActStartRadiographyTime.setTextInit(record.getAct_start_radiography_time());// 开始造影时间
        // 死亡相关
        mEtActDeathTime.setTextInit(record.getAct_death_time());// 死亡时间
        mWlActDeathCauseCode.setCheckedInit(record.getAct_death_cause_code());// 死亡原因
        mEtActDeathCauseDesc.setTextInit(record.getAct_death_cause_desc());// 死因详述

        // The discharge-drug section is loaded as the last step of this method. Calling
        // refreshUIByZgYao again after refreshUIByZg would load those widgets a second time from
        // the same record.
        refreshUIByZgYao(record);

    }

    // 刷新出院带药
    private void refreshUIByZgYao(RecordBean record) {
        // Loads the discharge-drug section. The four yes/no flags are set first. Then the single
        // drug-detail string is parsed once and shared by the four drug editors.
        mWlActOutDrugIsDapt.setCheckedInit(record.getAct_out_drug_is_dapt());// 出院药物是否使用DAPT
        mWlActOutDrugIsAceiorarb.setCheckedInit(record.getAct_out_drug_is_aceiorarb());// 出院药物是否使用ACEI/ARB
        mWlActOutDrugIsStatins.setCheckedInit(record.getAct_out_drug_is_statins());// 出院药物是否使用他汀
        mWlActOutDrugIsRetardant.setCheckedInit(record.getAct_out_drug_is_retardant());
        // The details text is parsed as a JSON array of ZgYaoBean. If the text is null or empty,
        // parsing is skipped. If parsing throws, the exception is swallowed. In both cases datas
        // stays null, and the editors below are loaded with null rather than with an empty list.
        String act_outdrugdetails = record.getAct_outdrugdetails();
        List<ZgYaoBean> datas = null;
        if (!TextUtils.isEmpty(act_outdrugdetails)) {
            Gson gson = new Gson();
            try {
                datas = gson.fromJson(act_outdrugdetails,
                        new TypeToken<List<ZgYaoBean>>() {
                        }.getType());
            } catch (Exception e) {
                // 解析失败时按无数据处理
            }
        }
        // Every editor receives the same whole list, which may be null. Only the second argument,
        // "1" to "4", differs between them. The editors are called in the same order as the four
        // flags set above: DAPT, ACEI/ARB, statins, retardant. When adding, removing or reordering
        // an editor, keep each editor paired with its tag.
        mLlCydyEditDapt.setDataInit(datas, "1");
        mLlCydyEditAceiorarb.setDataInit(datas, "2");
        mLlCydyEditStatins.setDataInit(datas, "3");
        mLlCydyEditRetardant.setDataInit(datas, "4");
    }
}
