package com.ixmetra.saturn.chest;
import android.view.View;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.LinearLayoutLook;
import com.ixmetra.saturn.widget.LlGmzy;
import com.ixmetra.saturn.widget.TextViewLook;
import java.util.List;

/**
 * Holds the view references for a patient record screen. None of the fields has an initializer, so
 * each one is null until it is assigned. Any use before then throws a NullPointerException. Most
 * fields have no access modifier, so other classes in com.ixmetra.saturn.chest can also read and
 * replace them.
 */
public class PatientRecordActivity extends BaseActivity {

    /**
     * This is the only CheckBoxDiffer field. Every other input is a TextViewLook, so code that
     * treats all inputs alike has to handle this one separately.
     */
    CheckBoxDiffer mCbIsNullAttackDetailTime;
    TextViewLook mEtActHandTime;
    TextViewLook mEtActTransEcgTime;
    TextViewLook mEtAge;
    TextViewLook mEtAttackAddress;
    TextViewLook mEtAttackTime;
    TextViewLook mEtAttackZone;
    TextViewLook mEtBirthday;
    TextViewLook mEtBloodPressureMax;
    TextViewLook mEtBloodPressureMin;
    TextViewLook mEtBnpUnit;
    TextViewLook mEtBnpValue;
    TextViewLook mEtConsciousnessType;
    TextViewLook mEtConsultationTime;
    TextViewLook mEtContactPhone;
    TextViewLook mEtCpDiagnosisCode;
    TextViewLook mEtCrUnit;
    TextViewLook mEtCrValue;
    TextViewLook mEtCredentialsType;
    TextViewLook mEtDistressCase;
    TextViewLook mEtDistressCaseDetail;
    TextViewLook mEtHeartRate;
    TextViewLook mEtHeight;
    TextViewLook mEtHospitalPosition;
    TextViewLook mEtIdCard;
    TextViewLook mEtInpatientId;
    TextViewLook mEtIsBnp;
    TextViewLook mEtIsCkmb;
    TextViewLook mEtIsCr;
    TextViewLook mEtIsCtnt;
    TextViewLook mEtIsDdimer;
    TextViewLook mEtIsMyo;
    TextViewLook mEtIsNtprobnp;
    TextViewLook mEtIsRemoteEcgtran;
    TextViewLook mEtJob;
    TextViewLook mEtMaritalstatus;
    TextViewLook mEtMedicalInsuranceNo;
    TextViewLook mEtMedicalInsuranceType;
    TextViewLook mEtName;
    TextViewLook mEtNation;
    TextViewLook mEtOperationTime;
    TextViewLook mEtOutpatientId;
    TextViewLook mEtPatientRemark;
    TextViewLook mEtPulseRate;
    TextViewLook mEtRespirationRate;
    TextViewLook mEtSeriousIllnessInsurance;
    TextViewLook mEtSignAgreeTime;
    TextViewLook mEtSpDecisionOperationTimePcidirectStemi;
    TextViewLook mEtStartAgreeTime;
    TextViewLook mEtStartRadiographyTime;
    TextViewLook mEtTemperature;
    TextViewLook mEtWeight;
    /**
     * The LinearLayoutLook fields are declared next to the inputs they belong to. Keep a field's
     * type matching the widget it is assigned from, or the assignment fails to compile or to cast.
     */
    LinearLayoutLook mLlCw120;
    LinearLayoutLook mLlCw120First;
    LinearLayoutLook mLlCwYnfb;
    LinearLayoutLook mLlCwYnfbFirst;
    LinearLayoutLook mLlCwZxly;
    LinearLayoutLook mLlCwZxlyFirst;
    LinearLayoutLook mLlCwZyFirst;
    LinearLayoutLook mLlDgIsDrugStemiYes;
    /**
     * These fields are typed as plain View, not LinearLayoutLook. Only View members can be called
     * on them without a cast, so changing the type also changes what callers may call.
     */
    View mLlDgsAll;
    View mLlDgsPartGone0;
    View mLlDgsPartGone1;
    LinearLayoutLook mLlDsImgExaminationZdmjc;
    /**
     * LlGmzy appears only here. Its members are whatever that class defines, not those of
     * LinearLayoutLook.
     */
    LlGmzy mLlGmzy;
    LinearLayoutLook mLlIsRepatencyNo;
    LinearLayoutLook mLlIsThrombolysis;
    LinearLayoutLook mLlOperationTimeHospitalPosition;
    View mLlScreeningAll;
    LinearLayoutLook mLlScreeningYes;
    LinearLayoutLook mLlStartRadiographyTime;
    LinearLayoutLook mLlTypeOfMarkTime;
    View mLlZgAll;
    View mLlZlAcsAll;
    View mLlZlAllNstemi;

    TextViewLook mEtRmAnticoagulationUnit;//抗凝药剂量单位
    TextViewLook mEtRmAnticoagulationDose;//抗凝药剂量
    TextViewLook mEtRmAnticoagulationTime;//抗凝药使用时间
    LinearLayoutLook mLlRmAnticoagulationDrug;//0:抗凝药
    TextViewLook mEtRmAnticoagulationDrug;//抗凝药
    TextViewLook mEtRmFunctionTestValue;//射血分数　数值orfe
    LinearLayoutLook mLlRmFunctionTestValue;//0:射血分数　数值orfe
    TextViewLook mEtRmFunctionTest;//射血分数检测
    TextViewLook mEtRmIntracavityImage;//是否腔内影像
    TextViewLook mEtRmPreoperativeTimiLevel;//介入前TIMI血流分级
    TextViewLook mEtRmEndOperationTime;//*介入手术结束时间
    TextViewLook mEtRmStartRadiographyTime;//开始造影时间
    TextViewLook mEtRmInterventionPerson;//*介入医师
    TextViewLook mEtRmPatientArrivedConduitTime;//*患者到达导管室时间
    TextViewLook mEtRmDtwobTime;//桡动脉穿刺成功时间/股动脉
    LinearLayoutLook mLlRmDelayReason;//0:PCI延迟原因
    TextViewLook mEtRmDelayReason;//PCI延迟原因
    TextViewLook mEtRmStartPunctureTime;//开始穿刺时间
    TextViewLook mEtRmActivateConduitTime;//*激活导管室时间
    TextViewLook mEtRmPosition;//位置
    TextViewLook mEtRmRoute;//路径
    TextViewLook mEtRmComplication;//并发症
    /**
     * This is private, unlike most fields here, so only this class can reach it. Like the rest, it
     * is null until assigned.
     */
    private CtntsDelAdapter mCtntsDelAdapter;

    TextViewLook mEtImcdType;//ICMD方式
    LinearLayoutLook mLlImcdType;
    TextViewLook mEtNoticeImcdTime;//通知ICMD时间
    TextViewLook mEtNoEcgImageReason;//无心电图原因
    LinearLayoutLook mLlNoEcgImageReason;
    TextViewLook mEtTypeOfMarkTime;//介入时间类型
    TextViewLook mEtRemoteEcgTransmission;//远程心电传输
      /**
       * This field's extra indentation has no effect in Java. It is still an ordinary
       * package-private instance field, like the others.
       */
      LinearLayoutLook mLlRemoteEcgTransmissionYes;
    TextViewLook mEtScreening;//入院分诊
    TextViewLook mEtWristband;//入院出具手腕带
    TextViewLook mEtTranTime;//乘坐交通工具时间
    TextViewLook mEtActRemoteEcgTransmission;
      LinearLayoutLook mLlEtActRemoteEcgTransmissionYes;
    TextViewLook mEtActDecisionOperationTime;
    TextViewLook mEtActBalloonExpansionTime;
      LinearLayoutLook mLlActMissionEducationAndActCovid19;
    TextViewLook mEtActMissionEducation;
    TextViewLook mEtActCovid19;
    TextViewLook mEtActStartRadiographyTime;//开始造影时间
      LinearLayoutLook mLlActStartRadiographyTime;
    TextViewLook mEtActDeathCauseDesc;
    TextViewLook mEtActTransferReason;
    TextViewLook mEtActDeathTime;
    TextViewLook mEtActOutcomeCode;//结局
      LinearLayoutLook mLlEtActOutcomeCodeSw;
      LinearLayoutLook mLlEtActOutcomeCodeZsqtyy0;
      LinearLayoutLook mLlEtActOutcomeCodeZsqtyy1;
      LinearLayoutLook mLlEtActOutcomeCodeZsqtks;
      LinearLayoutLook mLlEtActOutcomeCodeCy;
    TextViewLook mEtActTotalCost;//总费用
    TextViewLook mEtActTreatmentResultCode;
    TextViewLook mEtActRemark;
    TextViewLook mEtActAdmissionDept;
    TextViewLook mEtActTransferDate;
    TextViewLook mEtActTransWay;
    TextViewLook mEtActLeaveTime;
    TextViewLook mEtActHod;
    TextViewLook mEtActHospitalName;

    TextViewLook mEtOdsCpDiagnosisCode;//出院诊断oderdisease_zd_cpdiagnosis/入院cp_diagnosis_code
      LinearLayoutLook mLlEtOdsCpDiagnosiCodeStemiNstemiUa;//1:STEMI2:NSTEMI3:UA
    TextViewLook mEtOdsDiagnosisTime;//出院诊断时间
    TextViewLook mEtOdsComplication;//并发症情况
    TextViewLook mEtOdsNyhaLevel;//NYHA心功能分级odsnyhalevel
      LinearLayoutLook mLlOdsNyhaLevel;
    TextViewLook mEtGeRiskLaminationAgTimeNstemi;
      LinearLayoutLook mLlGeRiskLaminationAgTimeNstemi;
    TextViewLook mEtGeRiskLaminationAgNstemi;
      LinearLayoutLook mLlGeRiskLaminationAgZwstemiAllNstemi;
    TextViewLook mEtGeGraceValueNstemi;//GRACE积分
      LinearLayoutLook mLlGeGraceValueNstemi;
    TextViewLook mEtGeGraceEstimateNstemi;
    TextViewLook mEtGeGraceHrConditionNstemi;
    TextViewLook mEtGeRiskLaminationNstemi;
    TextViewLook mEtOdsNacsType;//odsnacstype national00脑卒中2下肢01短暂脑缺血发作3其他4不详
      LinearLayoutLook mLlOdsNacsType;//1,4为0,2,3为1
    TextViewLook mEtOdsOtherNacsType;//odsothernacstype
      LinearLayoutLook mLlOdsOtherNacsType;
    TextViewLook mEtOdsBrianVascellumDesc;//odsbrianvascellumdesc
      LinearLayoutLook mLlOdsBrianVascellumDesc;
    TextViewLook mEtOdsAfType;//odsaftype
      LinearLayoutLook mLlOdsAfType;//非无心房颤动 1 ，无心房颤动0
    TextViewLook mEtOdsHeartFailureNyhaLevel;//odsheartfailurenyhalevelHeartFailure心力衰竭0否1是
      LinearLayoutLook mLlOdsHeartFailureNyhaLevel;//既往心力衰竭
      LinearLayoutLook mLlOdsSmokingStatus;
       LinearLayoutLook mLlOdsPreviousRevascularization;//既往接受血流管重建治疗

    TextViewLook mEtOdgKnywname;//口服药name（适合0不适合1）陵乐
    LinearLayoutLook mLlOdgKnywname;
    TextViewLook mEtOdgJtywname;//静脉药（适合0不适合1）普罗帕肽事）
      LinearLayoutLook mLlOdgJtywname;
    TextViewLook mEtOdgPcsk9Name;//（适合0不适合1）
    TextViewLook mEtOdgPcsk9Dose;//倍活剂量
    TextViewLook mEtOdgJtywnameKnywnamePcsk9Name;//是否使用静脉药物或口服药物(是0否1)
    LinearLayoutLook mLlWlOdgIsPcsk9Yes;


    TextViewLook mEtOdsArniFrequency;//用药频率odsarnifrequency 1 2 3 4
    TextViewLook mEtOdsArniFrequencyRange;//用药频率数值range
    TextViewLook mEtOdsArniDose;//阿来呢数值dose
    LinearLayoutLook mLlWlOdsIsArniYes;
    LinearLayoutLook mLlWlActOutDrugIsRetardantYes;
    TextViewLook mEtRetardant;//减慢静态
    LinearLayoutLook mLlWlActOutDrugIsStatinsYes;
    TextViewLook mEtStatins;
    LinearLayoutLook mLlWlActOutDrugIsAceiorarbYes;
    TextViewLook mEtAceiorarb;
    LinearLayoutLook mLlWlActOutDrugIsDaptYes;
    TextViewLook mEtDapt;
    LinearLayoutLook mLlHasEcgImageYes;
    TextViewLook mEtWlHasEcgImageNegativePrompt;
    LinearLayoutLook mLlWlActIsTransPciYes;
    TextViewLook mEtNameDaptAceiorarbStatinsRetardant;
    LinearLayoutLook mLlThromContraindication;
    TextViewLook mEtThromContraindication;//溶栓禁忌
    TextViewLook mEtThromStartTime;
    TextViewLook mEtThromEndTime;
    TextViewLook mEtThromDrugType;
    TextViewLook mEtThromDrugCode;
    TextViewLook mEtThromTreatmentPlace;

    TextViewLook mEtCwComingWayCode;//来院方式code1 自行 2 120
    TextViewLook mEtCw120HelpTime;
    TextViewLook mEtCw120AmbulanceDepartment;//救护车单位
    TextViewLook mEtCw120ArrivedHospitalTime;
    TextViewLook mEtCw120FirstMcTime;
    TextViewLook mEtCw120FirstDoctorTime;
    TextViewLook mEtCw120FirstDoctorName;
    TextViewLook mEtCwZxlyFirstDoctorTime;
    TextViewLook mEtCwZxlyFirstDoctorName;
    TextViewLook mEtCwZxlyFirstMcTime;
    TextViewLook mEtCwZxlyArrivedHospitalTime;
    LinearLayoutLook mLlCwZy;
    TextViewLook mEtCwZyArrivedHospitalTime;
    TextViewLook mEtCwZyFirstMcTime;
    TextViewLook mEtCwZyFirstDoctorName;
    TextViewLook mEtCwZyAdmissionTime;
    TextViewLook mEtCwYnfbLeaveDepartmentTime;
    LinearLayoutLook mLlCwZyTransHospitalName;
    TextViewLook mEtCwZyTransHospitalName;
    TextViewLook mEtCwZyTransferTime;
    TextViewLook mEtCwZyTransferType;
    TextViewLook mEtCwZyLeaveOutHospitalTime;
    TextViewLook mEtCwZyOuthospitalVisitTime;
    TextViewLook mEtCwYnfbAttackDepartment;//发病科室
    TextViewLook mEtCwYnfbFirstMcTime;
    TextViewLook mEtCwYnfbFirstDoctorName;
    TextViewLook mEtCkCtniMaxValueUnit;//cktnimaxvalue单位
    TextViewLook mEtCkCtniMaxValue;//cktnivalue0否1是
    TextViewLook mEtMyoUnit;//肌红蛋白单位
    TextViewLook mEtMyoValue;//肌红蛋白
    TextViewLook mEtCkmbUnit;//ckmb单位
    TextViewLook mEtCkmbValue;//ckmb0否1是
    TextViewLook mEtNtprobnpUnit;//nt-probnp单位
    TextViewLook mEtNtprobnpValue;//nt-probnp0否1是
    TextViewLook mEtCkBnpValue;//BNP0否1是
    LinearLayoutLook mLlCkTcValue;
    TextViewLook mEtCkTcValue;//TC 0否1是
    LinearLayoutLook mLlCkTgValue;
    TextViewLook mEtCkTgValue;//TG
    LinearLayoutLook mLlCkHdlCValue;
    TextViewLook mEtCkHdlCValue;//HDL－C 0否1是
    LinearLayoutLook mLlCkLdlCValue;
    TextViewLook mEtCkLdlCValue;//LDL－C
    TextViewLook mEtCkLvef;//lvef
      LinearLayoutLook mLlCkLvef;
      LinearLayoutLook mLlCkVntricularAneurysm;
      LinearLayoutLook mLlCkPartVntricular;
    LinearLayoutLook mLlWlCkTroponin72hYes;
    LinearLayoutLook mLlWlCkBnpYes;

    TextViewLook mEtDdimerValue;
    TextViewLook mEtDdimerUnit;
    TextViewLook mEtCulturedegree;

    TextViewLook mEtDgAnticoagulationUnitStemi;
    TextViewLook mEtDgAnticoagulationDoseStemi;
    TextViewLook mEtDgAnticoagulationTimeStemi;
    TextViewLook mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi;
    TextViewLook mEtDgClopidogrelDoseStemi;
    TextViewLook mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorStemi;
    TextViewLook mEtDgTicagrelorDoseStemi;
    TextViewLook mEtDgAspirinDoseStemi;
    LinearLayoutLook mLlDgAnticoagulationDrugStemi;//抗凝药
    TextViewLook mEtDgAnticoagulationDrugStemi;
    LinearLayoutLook mLlDgIsAnticoagulationYesStemi;
    TextViewLook mEtTtThromStartTimeDtScreeningStemi;
    TextViewLook mEtTtThromEndTimeDtScreeningStemi;
    TextViewLook mEtTtThromDrugTypeDtScreeningStemi;
    TextViewLook mEtTtThromDrugCodeDtScreeningStemi;
      LinearLayoutLook mLlTtThromContraindicationScreeningStemi;
    TextViewLook mEtTtDiagnosisUnitCodeDtScreeningStemi;
      LinearLayoutLook mLlTtIsRepatencyDtScreeningNoStemi;
      LinearLayoutLook mLlSpMeasuresZqjrAllStemi;
      LinearLayoutLook mLlSpMeasuresPcidirectAllStemi;
      LinearLayoutLook mLlSpMeasuresCabgStemi;
      LinearLayoutLook mLlSpMeasuresPcizyAllStemi;
    LinearLayoutLook mLlSpMeasuresScreeningAllStemi;
      LinearLayoutLook mLlSpIsReperfusinYesStemi;
    TextViewLook mEtSpStartRadiographyTimeZqjrStemi;
    TextViewLook mEtSpMeasuresDoctorNameZqjrStemi;
    TextViewLook mEtSpDecisionOperationTimeZqjrStemi;
    TextViewLook mEtSpStartConduitTimePcidirectStemi;
    TextViewLook mEtSpStartAgreeTimePcidirectStemi;
    TextViewLook mEtSpSignAgreeTimePcidirectStemi;
    TextViewLook mEtSpMeasuresDoctorNamePcidirectStemi;
    TextViewLook mEtSpStartCabgTimeCabgStemi;
    TextViewLook mEtSpDecisionCabgTimeCabgStemi;
      LinearLayoutLook mLlTtThromContraindicationScreeningFdmss;
    TextViewLook mEtDsTypeAcs;
      LinearLayoutLook mLlDsTypeAcs;
    TextViewLook mEtDsDiagnosisTime;
    TextViewLook mEtDsTreatmentTypeAcs;
    TextViewLook mEtDsAntiTreatmentTimeFdmss;
    TextViewLook mEtDsImgExaminationFdmss;
      LinearLayoutLook mLlDsImgExaminationFdmss;
    LinearLayoutLook mLlDsCtAllZdmjc;
    TextViewLook mEtDsPatientRemarkAcs;
    TextViewLook mEtDsRiskLaminationFdmss;
    TextViewLook mEtTtScreeningFdmss;
      LinearLayoutLook mLlTtIsThrombolysisFdmss;
    TextViewLook mEtDsTypeQtfxyx;
      LinearLayoutLook mLlDsTypeQtfxyx;
    TextViewLook mEtDsDoctorName;
    TextViewLook mEtDsKillipLevelStemi;
    TextViewLook mEtDsImgExaminationZdmjc;
    TextViewLook mEtDsCtScanTimeZdmjc;
    TextViewLook mEtTtScreeningScreeningStemi;
      LinearLayoutLook mLlTtScreeningScreeningYesStemi;
    TextViewLook mEtTtThromStartAgreeTimeScreeningStemi;
    TextViewLook mEtTtThromSignAgreeTimeScreeningStemi;
    TextViewLook mEtSpMeasuresThrombolysisScreeningStemi;
      LinearLayoutLook mLlTtIsThrombolysisScreeningYesStemi;
      /**
       * Declared among the STEMI fields but, like every field here, it only becomes usable once
       * something assigns it.
       */
      TextViewLook mEtSpNoReperfusionReasonStemi;
      LinearLayoutLook mLlSpNoReperfusionReasonStemi;
    TextViewLook mEtSpDecisionOperationTimeScreeningStemi;
      LinearLayoutLook mLlSpDecisionOperationTimeScreeningStemi;
    TextViewLook mEtSpMeasuresStemi;
      LinearLayoutLook mLlSpIsReperfusinCommonStemiNstemiUa;
    TextViewLook mEtDsCtReportTimeZdmjc;
    TextViewLook mEtDsCheckResultTimeZdmjc;
    TextViewLook mEtDsNoticeCduTimeZdmjc;
    View mLlDsCduAllZdmjc;
    TextViewLook mEtDsCduCheckTimeZdmjc;
      TextViewLook mEtDsImcdNoticeTimeZdmjc;
      LinearLayoutLook mLlIsNoticeImcdYes;
    TextViewLook mEtDsEccConsultationTimeZdmjc;
      TextViewLook mEtDsTreatmentStrategyCodeZdmjc;
    TextViewLook mEtDsCtNoticeTimeZdmjc;
    TextViewLook mEtDsCtFinishTimeZdmjc;
    TextViewLook mEtSySignAgreeTimeNstemi;
    TextViewLook mEtSyActualInterventTimeNstemi;
    TextViewLook mEtSyDecisionOperationTimeNstemi;
    TextViewLook mEtSyStartConduitTimeNstemi;
      LinearLayoutLook mLlSyStrategyNstemiPosition1;
    TextViewLook mEtSyStrategyDoctorNameNstemi;
    TextViewLook mEtSyStartAgreeTimeNstemi;
    TextViewLook mEtSyStrategyNstemi;
      LinearLayoutLook mLlSyInvasiveStrategyJjjrAllNstemi;
    TextViewLook mEtSyInvasiveStrategyNstemi;
      LinearLayoutLook mLlSyInvasiveStrategyNstemi;
      TextViewLook mEtSpDecisionCabgTimeCabgNstemi;
      TextViewLook mEtSpStartCabgTimeCabgNstemi;
      LinearLayoutLook mLlSyInvasiveStrategyCabgAllNstemi;
      LinearLayoutLook mLlSyInvasiveStrategyElseAllNstemi;

    /**
     * This is private like mCtntsDelAdapter, and it too starts as null.
     */
    private EcgsDelAdapter mEcgsDelAdapter;

    /**
     * Because this is private, only code inside this class can refer to the key by name. Code that
     * stores a value under it and code that reads the value back must use the same string, so
     * renaming the literal affects both sides together.
     */
    private static final String KEY_PARAM_RECORD_ID = "PARAM_RECORD_ID";
    /**
     * This and HANDLER_INIT_LASTVIEW_BLANK are static final int constants. The compiler inlines
     * them at each use. Their values must stay different, or code that branches on them cannot
     * tell the two cases apart.
     */
    private static final int HANDLER_INIT_VIEWSTUB = 2380;
    /**
     * This must differ from HANDLER_INIT_VIEWSTUB. Reusing one of these constants' values for an
     * unrelated constant would make the cases indistinguishable wherever they are compared.
     */
    private static final int HANDLER_INIT_LASTVIEW_BLANK = 2389;

    /**
     * This is null until a List is assigned. Calling size() or iterating before then throws.
     * Nothing in this declaration limits how many views it holds or their order.
     */
    List<View> mAnchors;
}
