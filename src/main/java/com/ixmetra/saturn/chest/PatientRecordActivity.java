/*
 * Shows a chest-pain case record fetched from the server. init reads the record id from the
 * intent, builds the section tab list, schedules the content ViewStub to inflate 80 ms later and
 * starts the request. The response and the inflation can finish in either order. If the data
 * arrives first it is parked in mRecordBean and initViewStub renders it; otherwise getRecord calls
 * refreshUiByData directly. refreshUiByData copies each RecordBean value into its TextViewLook
 * through section helpers. The listeners installed during inflation show or hide dependent rows,
 * and setDgsVisible, setZgVisible and setScreeningAllVisiblility keep three sections and their
 * tabs in step with the current picks.
 */
package com.ixmetra.saturn.chest;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.PickResultBean;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.RecordEntity;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.dialog.CityDialog;
import com.ixmetra.saturn.dialog.ZgYaoBean;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.ScreenUtils;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.LinearLayoutLook;
import com.ixmetra.saturn.widget.LlGmzy;
import com.ixmetra.saturn.widget.ScrollViewLinkage;
import com.ixmetra.saturn.widget.TextViewLook;
import com.ixmetra.saturn.widget.WlListenerSimply;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PatientRecordActivity extends BaseActivity {
    //组件
    CheckBoxDiffer mCbIsNullAttackDetailTime;//是否填写发病时间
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
     * The 120 container and mLlCw120First below are shown together only for coming-way position 0.
     * Positions 1, 2 and 3 pair mLlCwZy, mLlCwZxly and mLlCwYnfb with their matching First
     * containers in the same way.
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
     * Whole section behind tab 9; setDgsVisible shows it when either isDgsVisibleAll or
     * isDgsVisiblePart holds and hides it otherwise.
     */
    View mLlDgsAll;
    /**
     * Visible only in the full case of setDgsVisible, where isDgsVisibleAll is true;
     * mLlDgsPartGone1 below always takes the opposite state.
     */
    View mLlDgsPartGone0;
    View mLlDgsPartGone1;
    LinearLayoutLook mLlDsImgExaminationZdmjc;
    LlGmzy mLlGmzy;
    LinearLayoutLook mLlIsRepatencyNo;//未能再通原因
    LinearLayoutLook mLlIsThrombolysis;
    LinearLayoutLook mLlOperationTimeHospitalPosition;
    /**
     * Shown only for coming-way positions 0 and 1, and always switched together with tab 5 by
     * setScreeningAllVisiblility.
     */
    View mLlScreeningAll;
    LinearLayoutLook mLlScreeningYes;
    //隐藏组件
    LinearLayoutLook mLlStartRadiographyTime;
    LinearLayoutLook mLlTypeOfMarkTime;
    /**
     * setZgVisible hides this section and tab 10 when a shown transfer flag or the
     * give-up-treatment flag is positive.
     */
    View mLlZgAll;
    /**
     * Shown for diagnosis positions 5, 6 and 7; onPrePicked of the diagnosis field hides it before
     * each new pick.
     */
    View mLlZlAcsAll;
    /**
     * Made visible by toNstemiAndUA for diagnosis positions 1 and 2; the diagnosis field's
     * onPrePicked hides it again before every pick.
     */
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
    //延误的原因
    LinearLayoutLook mLlRmDelayReason;//0:PCI延迟原因
    TextViewLook mEtRmDelayReason;//PCI延迟原因
    TextViewLook mEtRmStartPunctureTime;//开始穿刺时间
    TextViewLook mEtRmActivateConduitTime;//*激活导管室时间
    TextViewLook mEtRmPosition;//位置
    TextViewLook mEtRmRoute;//路径
    TextViewLook mEtRmComplication;//并发症
    /**
     * Adapter for the mRvCtnts list, created non-editable in initCtntsAdapter and filled from
     * data.getCtnts() in refreshUiByData.
     */
    private CtntsDelAdapter mCtntsDelAdapter;

    TextViewLook mEtImcdType;//ICMD方式
    LinearLayoutLook mLlImcdType;
    TextViewLook mEtNoticeImcdTime;//通知ICMD时间
    TextViewLook mEtNoEcgImageReason;//无心电图原因
    LinearLayoutLook mLlNoEcgImageReason;//未行超声心动图/影像原因
    TextViewLook mEtTypeOfMarkTime;//介入时间类型
    //编辑框
    //心电图远程传输标识
    TextViewLook mEtRemoteEcgTransmission;//远程心电传输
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
      LinearLayoutLook mLlOdsNyhaLevel;//NYHA分级（1级、2级、3级及4级）
    TextViewLook mEtGeRiskLaminationAgTimeNstemi;
      LinearLayoutLook mLlGeRiskLaminationAgTimeNstemi;
    TextViewLook mEtGeRiskLaminationAgNstemi;
      LinearLayoutLook mLlGeRiskLaminationAgZwstemiAllNstemi;
    TextViewLook mEtGeGraceValueNstemi;//GRACE积分
      LinearLayoutLook mLlGeGraceValueNstemi;
    //nstemi
    TextViewLook mEtGeGraceEstimateNstemi;
    TextViewLook mEtGeGraceHrConditionNstemi;
    TextViewLook mEtGeRiskLaminationNstemi;
    TextViewLook mEtOdsNacsType;//odsnacstype national00脑卒中2下肢01短暂脑缺血发作3其他4不详
      LinearLayoutLook mLlOdsNacsType;//1,4为0,2,3为1
    TextViewLook mEtOdsOtherNacsType;//odsothernacstype
      LinearLayoutLook mLlOdsOtherNacsType;
    TextViewLook mEtOdsBrianVascellumDesc;//odsbrianvascellumdesc
      LinearLayoutLook mLlOdsBrianVascellumDesc;//动脉血管疾病描述（颈动脉疾病/椎-基底动脉病/脑出血/脑梗死/脑血栓）
    TextViewLook mEtOdsAfType;//odsaftype
    //心房颤动类型（阵发性/持续性/永久性）
      LinearLayoutLook mLlOdsAfType;//非无心房颤动 1 ，无心房颤动0
    TextViewLook mEtOdsHeartFailureNyhaLevel;//odsheartfailurenyhalevelHeartFailure心力衰竭0否1是
    //NYHA分级（1级、2级、3级及4级）
      LinearLayoutLook mLlOdsHeartFailureNyhaLevel;//既往心力衰竭
      LinearLayoutLook mLlOdsSmokingStatus;//吸烟状况（吸烟/已戒烟/从不）
    //既往冠心病相关再血管化治疗类型（介入治疗/搭桥治疗）
       LinearLayoutLook mLlOdsPreviousRevascularization;//既往接受血流管重建治疗

    TextViewLook mEtOdgKnywname;//口服药name（适合0不适合1）陵乐
    LinearLayoutLook mLlOdgKnywname;
    TextViewLook mEtOdgJtywname;//静脉药（适合0不适合1）普罗帕肽事）
      LinearLayoutLook mLlOdgJtywname;
    TextViewLook mEtOdgPcsk9Name;//（适合0不适合1）
    TextViewLook mEtOdgPcsk9Dose;//倍活剂量
    TextViewLook mEtOdgJtywnameKnywnamePcsk9Name;//是否使用静脉药物或口服药物(是0否1)
    LinearLayoutLook mLlWlOdgIsPcsk9Yes;//剂量

    TextViewLook mEtOdsArniFrequency;//用药频率odsarnifrequency 1 2 3 4
    TextViewLook mEtOdsArniFrequencyRange;//用药频率数值range
    TextViewLook mEtOdsArniDose;//阿来呢数值dose
    LinearLayoutLook mLlWlOdsIsArniYes;//剂量
    LinearLayoutLook mLlWlActOutDrugIsRetardantYes;//剂量
    TextViewLook mEtRetardant;//减慢静态
    LinearLayoutLook mLlWlActOutDrugIsStatinsYes;//剂量
    TextViewLook mEtStatins;
    LinearLayoutLook mLlWlActOutDrugIsAceiorarbYes;//剂量
    TextViewLook mEtAceiorarb;
    LinearLayoutLook mLlWlActOutDrugIsDaptYes;//剂量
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
    LinearLayoutLook mLlCkTcValue;//总胆固醇
    TextViewLook mEtCkTcValue;//TC 0否1是
    LinearLayoutLook mLlCkTgValue;//甘油三酯
    TextViewLook mEtCkTgValue;//TG
    LinearLayoutLook mLlCkHdlCValue;//高密度脂蛋白胆固醇
    TextViewLook mEtCkHdlCValue;//HDL－C 0否1是
    LinearLayoutLook mLlCkLdlCValue;//低密度脂蛋白胆固醇
    TextViewLook mEtCkLdlCValue;//LDL－C
    TextViewLook mEtCkLvef;//lvef
      LinearLayoutLook mLlCkLvef;//LVEF%
      LinearLayoutLook mLlCkVntricularAneurysm;//室壁瘤（有/无）
      LinearLayoutLook mLlCkPartVntricular;//部位（前壁/前间壁/广泛前壁/侧壁/下壁/后壁/右室）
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
    //acs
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
    //stemi
    TextViewLook mEtDsKillipLevelStemi;
    TextViewLook mEtDsImgExaminationZdmjc;
    TextViewLook mEtDsCtScanTimeZdmjc;
    TextViewLook mEtTtScreeningScreeningStemi;
      LinearLayoutLook mLlTtScreeningScreeningYesStemi;
    TextViewLook mEtTtThromStartAgreeTimeScreeningStemi;
    TextViewLook mEtTtThromSignAgreeTimeScreeningStemi;
    TextViewLook mEtSpMeasuresThrombolysisScreeningStemi;
      LinearLayoutLook mLlTtIsThrombolysisScreeningYesStemi;
      TextViewLook mEtSpNoReperfusionReasonStemi;
      LinearLayoutLook mLlSpNoReperfusionReasonStemi;//未能再通原因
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
    //zdmjc and fdmss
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
     * Adapter for the mRvEcgs list, created non-editable in initEcgsAdapter and filled from
     * data.getEcgs() in refreshUiByData.
     */
    private EcgsDelAdapter mEcgsDelAdapter;

    /**
     * Its value is the same text as the extra key written by startActivity and read in init, which
     * both use the literal; the two literals must stay equal to this value or the id arrives as
     * null.
     */
    private static final String KEY_PARAM_RECORD_ID = "PARAM_RECORD_ID";
    /**
     * Same value as the literal what-code the handler matches to inflate the content stub and that
     * init sends.
     */
    private static final int HANDLER_INIT_VIEWSTUB = 2380;
    /**
     * Same value as the literal what-code sent at the end of refreshUiByData; the handler then
     * sets the spacer height and clears mRecordBean.
     */
    private static final int HANDLER_INIT_LASTVIEW_BLANK = 2389;

    /**
     * Eleven section anchors looked up in initViewStub; their list index is the tab position, so
     * anchor_yqrs sits at 5, anchor_dgs at 9 and anchor_zg at 10, matching the indexes passed to
     * setTabVisible.
     */
    List<View> mAnchors;
    /**
     * Scroll container that scrolls to an anchor on tab click and reports the anchor in view
     * through setTabScroll.
     */
    @BindView(R.id.sv_linkage)
    ScrollViewLinkage mSvLinkage;
    /**
     * Vertical tab list driven by mRecordTabAdapter; it is bound before the stub, so it exists
     * from init onward.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Placeholder for the whole record layout; it is inflated exactly once, by the first handler
     * message, because a ViewStub can only be inflated one time.
     */
    @BindView(R.id.viewstub_content)
    ViewStub mViewStubContent;

    /**
     * Created in init before the stub is inflated, which matters because
     * setScreeningAllVisiblility, setDgsVisible, setZgVisible and the scroll callback all
     * dereference it.
     */
    private RecordTabAdapter mRecordTabAdapter;

    /**
     * Case id read from the intent in init and reused by the title image click to reload the same
     * record.
     */
    private String mRecordId;
    /**
     * Holds a fetched record only while the views are not yet inflated; initViewStub renders it
     * and the later handler message sets it back to null.
     */
    private RecordBean mRecordBean;
    /**
     * Last tab position either clicked or reported by the scroll view; setTabScroll compares
     * against it so the indicator is only moved when the section in view actually changes.
     */
    private int mPositionPre;

    // 2380: inflate the content stub; 2389: adjust the scroll linkage height and drop the record
    private Handler mHandler = new Handler() {
        // Bound to the looper of the thread that constructs the activity, so both delayed messages
        // run on that thread, after init has returned.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2380:
                    initViewStub();
                    break;
                case 2389:
                    // Sets the height of the linked scroll view's second-last child to 40 dp,
                    // converted to pixels for the current screen density.
                    mSvLinkage.setHeightOfChildrenSecondLast(ScreenUtils.dpToPxInt(getContextWrap(), (float) 40));
                    // Once the record has been rendered it is no longer needed as a hand-off
                    // between getRecord and initViewStub, so the reference is dropped.
                    mRecordBean = null;
                    break;
                default:
                    break;
            }

        }
    };

    // TextView
    TextViewLook mWlGender;//性别
    TextViewLook mWlIsDirect;
    TextViewLook mWlIsThrombolysis;
    TextViewLook mWlIsRepci;

    // - Stemi CW
    TextViewLook mWlCw120IsDirectConduitRoom;
    TextViewLook mWlCwZyIsDirectConduitRoom;
    TextViewLook mWlCwZyIsTransHospital;

    // Stemi TT
    TextViewLook mWlTtIsThrombolysisScreeningStemi;
    TextViewLook mWlTtThromContraindicationScreeningStemi;
    TextViewLook mWlTtIsDirectScreeningStemi;
    TextViewLook mWlTtIsRepatencyDtScreeningStemi;

    // Fdmss
    TextViewLook mWlTtIsThrombolysisFdmss;
    TextViewLook mWlTtThromContraindicationScreeningFdmss;

    // Stemi RM
    TextViewLook mWlRmIabp;
    TextViewLook mWlRmEcmo;
    TextViewLook mWlRmPacemaker;
    TextViewLook mWlRmAuxiliaryDevice;
    TextViewLook mWlRmIsDelay;

    // Stemi DS
    TextViewLook mWlDsIsBypassCcuStemi;
    TextViewLook mWlDsInterlayerTypeZdmjc;
    TextViewLook mWLDsGiveUpTreatment;
    TextViewLook mWlDsIsBypassEmergencyStemi;

    // Stemi SP
    TextViewLook mWlSpIsReperfusionStemi;
    TextViewLook mWlSpTpciTypePcizyStemi;

    // Stemi Act
    TextViewLook mWlActIsDirectCatheter;
    TextViewLook mWlActAfterThrombolysisRadiography;
    TextViewLook mWlActIsTransPci;
    TextViewLook mWlActIsNetHospital;
    TextViewLook mWlActDeathCauseCode;

    // Stemi DG
    TextViewLook mWlDgReceptorRetardantUsingStemi;
    TextViewLook mWlDgIntensifyStatinsTreatStemi;
    TextViewLook mWlDgIsAnticoagulationStemi;
    TextViewLook mWlDgIsDrugStemi;

    // Stemi出院用药
    TextViewLook mWlActOutDrugIsAceiorarb;
    TextViewLook mWlActOutDrugIsDapt;
    TextViewLook mWlActOutDrugIsRetardant;
    TextViewLook mWlActOutDrugIsStatins;

    TextViewLook mWlIsNoticeImcd;

    // Stemi既往史
    TextViewLook mWlOdsIsHeartFailure;
    TextViewLook mWlOdsIsArni;
    TextViewLook mWlOdsSlowHeartFailure;
    TextViewLook mWlOdsHyperlipemia;
    TextViewLook mWlOdsSmoking;
    TextViewLook mWlOdsSmokingStatus;
    TextViewLook mWlOdsDiabetes;
    TextViewLook mWlOdsCopd;
    TextViewLook mWlOdsTherioma;
    TextViewLook mWlOdsBrianVascellum;
    TextViewLook mWlOdsPreviousRevascularization;
    TextViewLook mWlOdsChronicKidneyDisease;
    TextViewLook mWlOdsPepticUlcer;
    TextViewLook mWlOdsPeripheralArteryDisease;
    TextViewLook mWlOdsAf;
    TextViewLook mWlOdsFeritin;
    TextViewLook mWlOdsObesity;
    TextViewLook mWlOdsAorticAneurysm;
    TextViewLook mWlOdsAvhd;
    TextViewLook mWlOdsAnemia;
    TextViewLook mWlOdsChd;
    TextViewLook mWlOdsFamilyDisease;
    TextViewLook mWlOdsThyroidDisease;

    // Stemi检查
    TextViewLook mWlCkHdlC;
    TextViewLook mWlCkBnp;
    TextViewLook mWlCkBnpType;
    TextViewLook mWlCkLdlC;
    TextViewLook mWlCkTc;
    TextViewLook mWlCkTg;
    TextViewLook mWlCkUcg;
    TextViewLook mWlCkVntricularAneurysm;
    TextViewLook mWlCkPartVntricular;
    TextViewLook mWlCkTroponin72h;
    TextViewLook mWlCkTroponin72hType;

    TextViewLook mWlOdgIsJtyw;
    TextViewLook mWlOdgIsPcsk9;
    TextViewLook mWlOdgIsKnyw;

    TextViewLook mWlHasEcgImage;

    RecyclerView mRvCtnts;
    RecyclerView mRvEcgs;

    /**
     * mLlZlZdmjcAll is shown for diagnosis positions 3 and 4; inside it, toZdmjcAndFdmss shows
     * mLlZlZdmjcPartOfAll for position 3 and mLlZlFdmssPartOfAll for position 4.
     */
    View mLlZlZdmjcAll;
    View mLlZlZdmjcPartOfAll;
    LinearLayoutLook mLlZlFdmssPartOfAll;
    TextViewLook mWlIsRepatency;
    TextViewLook mWlCw120IsTransHospital;//120转院标识

    /**
     * Shown for diagnosis positions 0, 1 and 2, since toNstemiAndUA also makes it visible
     * alongside the Nstemi section.
     */
    View mLlZlStemiAll;

    /**
     * @param context  启动本页面的上下文
     * @param recordId 病例Id
     */
    public static void startActivity(Context context, String recordId) {
        // The extra is stored under the literal key, which must match the key init reads; a null
        // recordId is passed on unchanged and becomes the case_id request parameter.
        Intent intent = new Intent(context, PatientRecordActivity.class);
        intent.putExtra("PARAM_RECORD_ID", recordId);
        context.startActivity(intent);
    }

    /**
     * Removing all pending messages stops the delayed stub inflation or the spacer update from
     * running after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Inflates the record content and looks up its views, then sets up the anchors, lists and
     * listeners and shows a record that arrived before the views existed.
     */
    private void initViewStub() {
        // Replaces the stub with the record layout and returns its root; every lookup below
        // searches inside that root.
        View rootView = mViewStubContent.inflate();

        // Each lookup casts to the widget type the field expects, so the layout must use that type
        // for each id or the cast throws here.
        mEtName = (TextViewLook) findViewById(rootView, R.id.et_name);
        mWlGender = (TextViewLook) findViewById(rootView, R.id.wl_gender);
        mEtAge = (TextViewLook) findViewById(rootView, R.id.et_age);
        mEtBirthday = (TextViewLook) findViewById(rootView, R.id.et_birthday);
        mEtNation = (TextViewLook) findViewById(rootView, R.id.et_nation);
        mEtJob = (TextViewLook) findViewById(rootView, R.id.et_job);
        mEtCulturedegree = (TextViewLook) findViewById(rootView, R.id.et_culturedegree);
        mEtMaritalstatus = (TextViewLook) findViewById(rootView, R.id.et_maritalstatus);
        mEtHeight = (TextViewLook) findViewById(rootView, R.id.et_height);
        mEtWeight = (TextViewLook) findViewById(rootView, R.id.et_weight);
        mEtCredentialsType = (TextViewLook) findViewById(rootView, R.id.et_credentials_type);
        mEtIdCard = (TextViewLook) findViewById(rootView, R.id.et_idcard);
        mEtContactPhone = (TextViewLook) findViewById(rootView, R.id.et_contact_phone);
        mEtMedicalInsuranceType = (TextViewLook) findViewById(rootView, R.id.et_medical_insurance_type);
        mEtMedicalInsuranceNo = (TextViewLook) findViewById(rootView, R.id.et_medical_insurance_no);
        mEtSeriousIllnessInsurance = (TextViewLook) findViewById(rootView, R.id.et_serious_illness_insurance);
        mLlTypeOfMarkTime = (LinearLayoutLook) findViewById(rootView, R.id.ll_type_of_mark_time);
        mEtTypeOfMarkTime = (TextViewLook) findViewById(rootView, R.id.et_type_of_mark_time);
        mEtWristband = (TextViewLook) findViewById(rootView, R.id.et_wristband);
        mEtOutpatientId = (TextViewLook) findViewById(rootView, R.id.et_outpatient_id);
        mEtInpatientId = (TextViewLook) findViewById(rootView, R.id.et_inpatient_id);
        mEtPatientRemark = (TextViewLook) findViewById(rootView, R.id.et_patient_remark);
        // Its checked state controls whether mEtAttackZone is visible, through the listener set in
        // initCheckBoxDiffer.
        mCbIsNullAttackDetailTime = (CheckBoxDiffer) findViewById(rootView, R.id.cb_is_null_attack_detail_time);
        mEtAttackTime = (TextViewLook) findViewById(rootView, R.id.et_attack_time);
        mEtAttackZone = (TextViewLook) findViewById(rootView, R.id.et_attack_zone);
        mEtAttackAddress = (TextViewLook) findViewById(rootView, R.id.et_attack_address);
        mEtDistressCase = (TextViewLook) findViewById(rootView, R.id.et_distress_case);
        mEtDistressCaseDetail = (TextViewLook) findViewById(rootView, R.id.et_distress_case_detail);
        mEtCwComingWayCode = (TextViewLook) findViewById(rootView, R.id.et_cw_coming_way_code);
        mLlCw120 = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_120);
        mEtCw120AmbulanceDepartment = (TextViewLook) findViewById(rootView, R.id.et_cw_120_ambulance_department);
        mEtCw120HelpTime = (TextViewLook) findViewById(rootView, R.id.et_cw_120_help_time);
        mEtCw120ArrivedHospitalTime = (TextViewLook) findViewById(rootView, R.id.et_cw_120_arrived_hospital_time);
        mWlCw120IsTransHospital = (TextViewLook) findViewById(rootView, R.id.wl_cw_120_is_trans_hospital);
        mWlCw120IsDirectConduitRoom = (TextViewLook) findViewById(rootView, R.id.wl_cw_120_is_direct_conduit_room);
        mLlCwZy = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_zy);
        mEtCwZyTransferType = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_trans_type);
        mLlCwZyTransHospitalName = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_zy_trans_hospital_name);
        mEtCwZyTransHospitalName = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_trans_hospital_name);
        mEtCwZyOuthospitalVisitTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_outhospital_visit_time);
        mEtCwZyTransferTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_transfer_time);
        mEtCwZyLeaveOutHospitalTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_leave_outhospital_time);
        mEtCwZyArrivedHospitalTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_arrived_hospital_time);
        mWlCwZyIsTransHospital = (TextViewLook) findViewById(rootView, R.id.wl_cw_zy_is_trans_hospital);
        mWlCwZyIsDirectConduitRoom = (TextViewLook) findViewById(rootView, R.id.wl_cw_zy_is_direct_conduit_room);
        mLlCwZxly = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_zxly);
        mEtCwZxlyArrivedHospitalTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zxly_arrived_hospital_time);
        mLlCwYnfb = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_ynfb);
        mEtCwYnfbAttackDepartment = (TextViewLook) findViewById(rootView, R.id.et_cw_ynfb_attack_department);
        mEtCwYnfbLeaveDepartmentTime = (TextViewLook) findViewById(rootView, R.id.et_cw_ynfb_leave_department_time);
        mLlCw120First = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_120_first);
        mEtCw120FirstMcTime = (TextViewLook) findViewById(rootView, R.id.et_cw_120_first_mc_time);
        mEtCw120FirstDoctorTime = (TextViewLook) findViewById(rootView, R.id.et_cw_120_first_doctor_time);
        mEtCw120FirstDoctorName = (TextViewLook) findViewById(rootView, R.id.et_cw_120_first_doctor_name);
        mLlCwZyFirst = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_zy_first);
        mEtCwZyFirstMcTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_first_mc_time);
        mEtCwZyAdmissionTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_admission_time);
        mEtCwZyFirstDoctorName = (TextViewLook) findViewById(rootView, R.id.et_cw_zy_first_doctor_name);
        mLlCwZxlyFirst = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_zxly_first);
        mEtCwZxlyFirstMcTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zxly_first_mc_time);
        mEtCwZxlyFirstDoctorTime = (TextViewLook) findViewById(rootView, R.id.et_cw_zxly_first_doctor_time);
        mEtCwZxlyFirstDoctorName = (TextViewLook) findViewById(rootView, R.id.et_cw_zxly_first_doctor_name);
        mLlCwYnfbFirst = (LinearLayoutLook) findViewById(rootView, R.id.ll_cw_ynfb_first);
        mEtCwYnfbFirstMcTime = (TextViewLook) findViewById(rootView, R.id.et_cw_ynfb_first_mc_time);
        mEtCwYnfbFirstDoctorName = (TextViewLook) findViewById(rootView, R.id.et_cw_ynfb_first_doctor_name);
        mEtConsciousnessType = (TextViewLook) findViewById(rootView, R.id.et_consciousness_type);
        mEtRespirationRate = (TextViewLook) findViewById(rootView, R.id.et_respiration_rate);
        mEtPulseRate = (TextViewLook) findViewById(rootView, R.id.et_pulse_rate);
        mEtHeartRate = (TextViewLook) findViewById(rootView, R.id.et_heart_rate);
        mEtBloodPressureMax = (TextViewLook) findViewById(rootView, R.id.et_blood_pressure_max);
        mEtBloodPressureMin = (TextViewLook) findViewById(rootView, R.id.et_blood_pressure_min);
        mEtTemperature = (TextViewLook) findViewById(rootView, R.id.et_temperature);
        mLlScreeningAll = findViewById(rootView, R.id.ll_screening_all);
        mEtScreening = (TextViewLook) findViewById(rootView, R.id.et_screening);
        mLlThromContraindication = (LinearLayoutLook) findViewById(rootView, R.id.ll_throm_contraindication);
        mEtThromContraindication = (TextViewLook) findViewById(rootView, R.id.wl_throm_contraindication);
        mLlIsThrombolysis = (LinearLayoutLook) findViewById(rootView, R.id.ll_is_thrombolysis);
        mWlIsThrombolysis = (TextViewLook) findViewById(rootView, R.id.wl_is_thrombolysis);
        mLlScreeningYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_screening_yes);
        mWlIsDirect = (TextViewLook) findViewById(rootView, R.id.wl_is_direct);
        mEtThromTreatmentPlace = (TextViewLook) findViewById(rootView, R.id.et_throm_treatment_place);
        mEtStartAgreeTime = (TextViewLook) findViewById(rootView, R.id.et_start_agree_time);
        mEtSignAgreeTime = (TextViewLook) findViewById(rootView, R.id.et_sign_agree_time);
        mEtThromStartTime = (TextViewLook) findViewById(rootView, R.id.et_throm_start_time);
        mEtThromEndTime = (TextViewLook) findViewById(rootView, R.id.et_throm_end_time);
        mEtThromDrugType = (TextViewLook) findViewById(rootView, R.id.et_throm_drug_type);
        mEtThromDrugCode = (TextViewLook) findViewById(rootView, R.id.et_throm_drug_code);
        mWlIsRepatency = (TextViewLook) findViewById(rootView, R.id.wl_is_repatency);
        mLlStartRadiographyTime = (LinearLayoutLook) findViewById(rootView, R.id.ll_start_radiography_time);
        mEtStartRadiographyTime = (TextViewLook) findViewById(rootView, R.id.et_start_radiography_time);
        mLlIsRepatencyNo = (LinearLayoutLook) findViewById(rootView, R.id.ll_is_repatency_no);
        mWlIsRepci = (TextViewLook) findViewById(rootView, R.id.wl_is_repci);
        mLlOperationTimeHospitalPosition = (LinearLayoutLook) findViewById(rootView, R.id.ll_operation_time_hospital_position);
        mEtOperationTime = (TextViewLook) findViewById(rootView, R.id.et_operation_time);
        mEtHospitalPosition = (TextViewLook) findViewById(rootView, R.id.et_hospital_position);
        mEtIsCtnt = (TextViewLook) findViewById(rootView, R.id.et_is_ctnt);
        mRvCtnts = (RecyclerView) findViewById(rootView, R.id.rv_ctnts);
        mEtIsCr = (TextViewLook) findViewById(rootView, R.id.et_is_cr);
        mEtCrValue = (TextViewLook) findViewById(rootView, R.id.et_cr_value);
        mEtCrUnit = (TextViewLook) findViewById(rootView, R.id.et_cr_unit);
        mEtIsDdimer = (TextViewLook) findViewById(rootView, R.id.et_is_ddimer);
        mEtDdimerValue = (TextViewLook) findViewById(rootView, R.id.et_ddimer_value);
        mEtDdimerUnit = (TextViewLook) findViewById(rootView, R.id.et_ddimer_unit);
        mEtIsBnp = (TextViewLook) findViewById(rootView, R.id.et_is_bnp);
        mEtBnpValue = (TextViewLook) findViewById(rootView, R.id.et_bnp_value);
        mEtBnpUnit = (TextViewLook) findViewById(rootView, R.id.et_bnp_unit);
        mEtIsNtprobnp = (TextViewLook) findViewById(rootView, R.id.et_is_ntprobnp);
        mEtNtprobnpValue = (TextViewLook) findViewById(rootView, R.id.et_ntprobnp_value);
        mEtNtprobnpUnit = (TextViewLook) findViewById(rootView, R.id.et_ntprobnp_unit);
        mEtIsMyo = (TextViewLook) findViewById(rootView, R.id.et_is_myo);
        mEtMyoValue = (TextViewLook) findViewById(rootView, R.id.et_myo_value);
        mEtMyoUnit = (TextViewLook) findViewById(rootView, R.id.et_myo_unit);
        mEtIsCkmb = (TextViewLook) findViewById(rootView, R.id.et_is_ckmb);
        mEtCkmbValue = (TextViewLook) findViewById(rootView, R.id.et_ckmb_value);
        mEtCkmbUnit = (TextViewLook) findViewById(rootView, R.id.et_ckmb_unit);
        mWlHasEcgImage = (TextViewLook) findViewById(rootView, R.id.wl_has_ecg_image);
        mEtWlHasEcgImageNegativePrompt = (TextViewLook) findViewById(rootView, R.id.et_wl_has_ecg_image_negative_prompt);
        mLlNoEcgImageReason = (LinearLayoutLook) findViewById(rootView, R.id.ll_no_ecg_image_reason);
        mEtNoEcgImageReason = (TextViewLook) findViewById(rootView, R.id.et_no_ecg_image_reason);
        mLlHasEcgImageYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_has_ecg_image_yes);
        mRvEcgs = (RecyclerView) findViewById(rootView, R.id.rv_ecgs);
        mEtRemoteEcgTransmission = (TextViewLook) findViewById(rootView, R.id.et_remote_ecg_transmission);
        mLlRemoteEcgTransmissionYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_remote_ecg_transmission_yes);
        mEtTranTime = (TextViewLook) findViewById(rootView, R.id.et_tran_time);
        mEtIsRemoteEcgtran = (TextViewLook) findViewById(rootView, R.id.et_is_remote_ecgtran);
        mWlIsNoticeImcd = (TextViewLook) findViewById(rootView, R.id.wl_is_notice_imcd);
        mLlIsNoticeImcdYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_is_notice_imcd_yes);
        mLlImcdType = (LinearLayoutLook) findViewById(rootView, R.id.ll_imcd_type);
        mEtImcdType = (TextViewLook) findViewById(rootView, R.id.et_imcd_type);
        mEtNoticeImcdTime = (TextViewLook) findViewById(rootView, R.id.et_notice_imcd_time);
        mEtConsultationTime = (TextViewLook) findViewById(rootView, R.id.et_consultation_time);
        mEtCpDiagnosisCode = (TextViewLook) findViewById(rootView, R.id.et_cp_diagnosis_code);
        mEtDsDiagnosisTime = (TextViewLook) findViewById(rootView, R.id.et_ds_diagnosis_time);
        mEtDsDoctorName = (TextViewLook) findViewById(rootView, R.id.et_ds_doctor_name);
        mWLDsGiveUpTreatment = (TextViewLook) findViewById(rootView, R.id.wl_ds_give_up_treatment);
        mLlZlStemiAll = findViewById(rootView, R.id.ll_zl_stemi_all);
        mEtDsKillipLevelStemi = (TextViewLook) findViewById(rootView, R.id.et_ds_killip_level_stemi);
        mWlDsIsBypassEmergencyStemi = (TextViewLook) findViewById(rootView, R.id.wl_ds_is_bypass_emergency_stemi);
        mWlDsIsBypassCcuStemi = (TextViewLook) findViewById(rootView, R.id.wl_ds_is_bypass_ccu_stemi);
        mWlDgIsDrugStemi = (TextViewLook) findViewById(rootView, R.id.wl_dg_is_drug_stemi);
        mLlDgIsDrugStemiYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_dg_is_drug_stemi_yes);
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_aspirin_time_dg_clopidogrel_timel_dg_ticagrelor_time_stemi);
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_aspirin_time_dg_clopidogrel_time_dg_ticagrelor_stemi);
        mEtDgAspirinDoseStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_aspirin_dose_stemi);
        mEtDgClopidogrelDoseStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_clopidogrel_dose_stemi);
        mEtDgTicagrelorDoseStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_ticagrelor_dose_stemi);
        mWlDgIsAnticoagulationStemi = (TextViewLook) findViewById(rootView, R.id.wl_dg_is_anticoagulation_stemi);
        mLlDgIsAnticoagulationYesStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_is_anticoagulation_yes_stemi);
        mEtDgAnticoagulationTimeStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_anticoagulation_time_stemi);
        mLlDgAnticoagulationDrugStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_dg_anticoagulation_drug_stemi);
        mEtDgAnticoagulationDrugStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_anticoagulation_drug_stemi);
        mEtDgAnticoagulationDoseStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_anticoagulation_dose_stemi);
        mEtDgAnticoagulationUnitStemi = (TextViewLook) findViewById(rootView, R.id.et_dg_anticoagulation_unit_stemi);
        mWlDgIntensifyStatinsTreatStemi = (TextViewLook) findViewById(rootView, R.id.wl_dg_intensify_statins_treat_stemi);
        mWlDgReceptorRetardantUsingStemi = (TextViewLook) findViewById(rootView, R.id.wl_dg_receptor_retardant_using_stemi);
        // The id names an Nstemi/UA container although the field is mLlZlAllNstemi; toNstemiAndUA
        // shows it for diagnosis positions 1 and 2.
        mLlZlAllNstemi = findViewById(rootView, R.id.ll_zl_nstemi_ua_part_of_all);
        mEtGeGraceEstimateNstemi = (TextViewLook) findViewById(rootView, R.id.et_ge_grace_estimate_nstemi);
        mEtGeGraceHrConditionNstemi = (TextViewLook) findViewById(rootView, R.id.et_ge_grace_hr_condition_nstemi);
        mLlGeGraceValueNstemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_ge_grace_value_nstemi);
        mEtGeGraceValueNstemi = (TextViewLook) findViewById(rootView, R.id.et_ge_grace_value_nstemi);
        mEtGeRiskLaminationNstemi = (TextViewLook) findViewById(rootView, R.id.et_ge_risk_lamination_nstemi);
        mEtGeRiskLaminationAgNstemi = (TextViewLook) findViewById(rootView, R.id.et_ge_risk_lamination_ag_nstemi);
        mLlGeRiskLaminationAgTimeNstemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_ge_risk_lamination_ag_time_nstemi);
        mEtGeRiskLaminationAgTimeNstemi = (TextViewLook) findViewById(rootView, R.id.et_ge_risk_lamination_ag_time_nstemi);
        mLlGeRiskLaminationAgZwstemiAllNstemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_ge_risk_lamination_ag_zwstemi_all_nstemi);
        mEtSyStrategyNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_strategy_nstemi);
        mLlSyStrategyNstemiPosition1 = (LinearLayoutLook) findViewById(rootView, R.id.ll_sy_strategy_nstemi_position1);
        mLlSyInvasiveStrategyNstemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sy_invasive_strategy_nstemi);
        mEtSyInvasiveStrategyNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_invasive_strategy_nstemi);
        mLlSyInvasiveStrategyJjjrAllNstemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sy_invasive_strategy_jjjr_all_nstemi);
        mEtSyStrategyDoctorNameNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_strategy_doctor_name_nstemi);
        mEtSyDecisionOperationTimeNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_decision_operation_time_nstemi);
        mEtSyStartConduitTimeNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_start_conduit_time_nstemi);
        mEtSyStartAgreeTimeNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_start_agree_time_nstemi);
        mEtSySignAgreeTimeNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_sign_agree_time_nstemi);
        mLlSyInvasiveStrategyElseAllNstemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sy_invasive_strategy_else_all_nstemi);
        mEtSyActualInterventTimeNstemi = (TextViewLook) findViewById(rootView, R.id.et_sy_actual_intervent_time_nstemi);
        mLlSyInvasiveStrategyCabgAllNstemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sy_invasive_strategy_cabg_all_nstemi);
        mEtSpDecisionCabgTimeCabgNstemi = (TextViewLook) findViewById(rootView, R.id.et_sp_decision_cabg_time_cabg_nstemi);
        mEtSpStartCabgTimeCabgNstemi = (TextViewLook) findViewById(rootView, R.id.et_sp_start_cabg_time_cabg_nstemi);
        mLlSpIsReperfusinCommonStemiNstemiUa = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_is_reperfusin_common_stemi_nstemi_ua);
        mWlSpIsReperfusionStemi = (TextViewLook) findViewById(rootView, R.id.wl_sp_is_reperfusion_stemi);
        mLlSpNoReperfusionReasonStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_no_reperfusion_reason_stemi);
        mEtSpNoReperfusionReasonStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_no_reperfusion_reason_stemi);
        mLlSpIsReperfusinYesStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_is_reperfusin_yes_stemi);
        mEtSpMeasuresStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_measures_stemi);
        mLlSpMeasuresPcidirectAllStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_measures_pcidirect_all_stemi);
        mEtSpMeasuresDoctorNamePcidirectStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_measures_doctor_name_pcidirect_stemi);
        mEtSpDecisionOperationTimePcidirectStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_decision_operation_time_pcidirect_stemi);
        mEtSpStartConduitTimePcidirectStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_start_conduit_time_pcidirect_stemi);
        mEtSpStartAgreeTimePcidirectStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_start_agree_time_pcidirect_stemi);
        mEtSpSignAgreeTimePcidirectStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_sign_agree_time_pcidirect_stemi);
        mLlSpMeasuresScreeningAllStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_measures_screening_all_stemi);
        mEtTtScreeningScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_screening_screening_stemi);
        mLlTtThromContraindicationScreeningStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_tt_throm_contraindication_screening_stemi);
        mWlTtThromContraindicationScreeningStemi = (TextViewLook) findViewById(rootView, R.id.wl_tt_throm_contraindication_screening_stemi);
        mLlTtScreeningScreeningYesStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_tt_screening_screening_yes_stemi);
        mWlTtIsThrombolysisScreeningStemi = (TextViewLook) findViewById(rootView, R.id.wl_tt_is_thrombolysis_screening_stemi);
        mLlTtIsThrombolysisScreeningYesStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_tt_is_thrombolysis_screening_yes_stemi);
        mWlTtIsDirectScreeningStemi = (TextViewLook) findViewById(rootView, R.id.wl_tt_is_direct_screening_stemi);
        mEtTtDiagnosisUnitCodeDtScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_diagnosis_unit_code_dt_screening_stemi);
        mEtTtThromStartAgreeTimeScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_throm_start_agree_time_screening_stemi);
        mEtTtThromSignAgreeTimeScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_throm_sign_agree_time_screening_stemi);
        mEtTtThromStartTimeDtScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_throm_start_time_dt_screening_stemi);
        mEtTtThromEndTimeDtScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_throm_end_time_dt_screening_stemi);
        mEtTtThromDrugTypeDtScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_throm_drug_type_dt_screening_stemi);
        mEtTtThromDrugCodeDtScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_tt_throm_drug_code_dt_screening_stemi);
        mWlTtIsRepatencyDtScreeningStemi = (TextViewLook) findViewById(rootView, R.id.wl_tt_is_repatency_dt_screening_stemi);
        mLlTtIsRepatencyDtScreeningNoStemi = (LinearLayoutLook) findViewById(rootView, R.id.tt_is_repatency_dt_screening_no_stemi);
        mEtSpMeasuresThrombolysisScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_measures_thrombolysis_screening_stemi);
        mLlSpDecisionOperationTimeScreeningStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_decision_operation_time_screening_stemi);
        mEtSpDecisionOperationTimeScreeningStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_decision_operation_time_screening_stemi);
        mLlSpMeasuresZqjrAllStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_measures_zqjr_all_stemi);
        mEtSpMeasuresDoctorNameZqjrStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_measures_doctor_name_zqjr_stemi);
        mEtSpDecisionOperationTimeZqjrStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_decision_operation_time_zqjr_stemi);
        mEtSpStartRadiographyTimeZqjrStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_start_radiography_time_zqjr_stemi);
        mLlSpMeasuresCabgStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_measures_cabg_all_stemi);
        mEtSpDecisionCabgTimeCabgStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_decision_cabg_time_cabg_stemi);
        mEtSpStartCabgTimeCabgStemi = (TextViewLook) findViewById(rootView, R.id.et_sp_start_cabg_time_cabg_stemi);
        mLlSpMeasuresPcizyAllStemi = (LinearLayoutLook) findViewById(rootView, R.id.ll_sp_measures_pcizy_all_stemi);
        mWlSpTpciTypePcizyStemi = (TextViewLook) findViewById(rootView, R.id.wl_sp_tpci_type_pcizy_stemi);
        mLlZlZdmjcAll = findViewById(rootView, R.id.ll_zl_zdmjc_all);
        mLlDsImgExaminationZdmjc = (LinearLayoutLook) findViewById(rootView, R.id.ll_ds_img_examination_zdmjc);
        mEtDsImgExaminationZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_img_examination_zdmjc);
        mLlDsImgExaminationFdmss = (LinearLayoutLook) findViewById(rootView, R.id.ll_ds_img_examination_fdmss);
        mEtDsImgExaminationFdmss = (TextViewLook) findViewById(rootView, R.id.et_ds_img_examination_fdmss);
        mLlDsCtAllZdmjc = (LinearLayoutLook) findViewById(rootView, R.id.ll_ds_ct_all_zdmjc);
        mEtDsCtNoticeTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_ct_notice_time_zdmjc);
        mEtDsCtFinishTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_ct_finish_time_zdmjc);
        mEtDsCtScanTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_ct_scan_time_zdmjc);
        mEtDsCtReportTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_ct_report_time_zdmjc);
        mLlZlZdmjcPartOfAll = findViewById(rootView, R.id.ll_zl_zdmjc_part_of_all);
        mLlDsCduAllZdmjc = findViewById(rootView, R.id.ll_ds_cdu_all_zdmjc);
        mEtDsNoticeCduTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_notice_cdu_time_zdmjc);
        mEtDsCduCheckTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_cdu_check_time_zdmjc);
        mEtDsCheckResultTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_check_result_time_zdmjc);
        mEtDsImcdNoticeTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_imcd_notice_time_zdmjc);
        mEtDsEccConsultationTimeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_ecc_consultation_time_zdmjc);
        mWlDsInterlayerTypeZdmjc = (TextViewLook) findViewById(rootView, R.id.wl_ds_interlayer_type_zdmjc);
        mEtDsTreatmentStrategyCodeZdmjc = (TextViewLook) findViewById(rootView, R.id.et_ds_treatment_strategy_code_zdmjc);
        mLlZlFdmssPartOfAll = (LinearLayoutLook) findViewById(rootView, R.id.ll_zl_fdmss_part_of_all);
        mEtDsRiskLaminationFdmss = (TextViewLook) findViewById(rootView, R.id.et_ds_risk_lamination_fdmss);
        mEtDsAntiTreatmentTimeFdmss = (TextViewLook) findViewById(rootView, R.id.et_ds_anti_treatment_time_fdmss);
        mEtTtScreeningFdmss = (TextViewLook) findViewById(rootView, R.id.et_tt_screening_fdmss);
        mLlTtThromContraindicationScreeningFdmss = (LinearLayoutLook) findViewById(rootView, R.id.ll_tt_throm_contraindication_screening_fdmss);
        mWlTtThromContraindicationScreeningFdmss = (TextViewLook) findViewById(rootView, R.id.wl_tt_throm_contraindication_screening_fdmss);
        mLlTtIsThrombolysisFdmss = (LinearLayoutLook) findViewById(rootView, R.id.ll_tt_is_thrombolysis_fdmss);
        mWlTtIsThrombolysisFdmss = (TextViewLook) findViewById(rootView, R.id.wl_tt_is_thrombolysis_fdmss);
        mLlZlAcsAll = findViewById(rootView, R.id.ll_zl_acs_all);
        mLlDsTypeAcs = (LinearLayoutLook) findViewById(rootView, R.id.ll_ds_type_acs);
        mEtDsTypeAcs = (TextViewLook) findViewById(rootView, R.id.et_ds_type_acs);
        mLlDsTypeQtfxyx = (LinearLayoutLook) findViewById(rootView, R.id.ll_ds_type_qtfxyx);
        mEtDsTypeQtfxyx = (TextViewLook) findViewById(rootView, R.id.et_ds_type_qtfxyx);
        mEtDsTreatmentTypeAcs = (TextViewLook) findViewById(rootView, R.id.et_ds_treatment_type_acs);
        mEtDsPatientRemarkAcs = (TextViewLook) findViewById(rootView, R.id.et_ds_patient_remark_acs);
        mLlDgsAll = findViewById(rootView, R.id.ll_dgs_all);
        mLlDgsPartGone0 = findViewById(rootView, R.id.ll_dgs_part_gone0);
        mEtRmActivateConduitTime = (TextViewLook) findViewById(rootView, R.id.et_rm_activate_conduit_time);
        mEtRmPatientArrivedConduitTime = (TextViewLook) findViewById(rootView, R.id.et_rm_patient_arrived_conduit_time);
        mEtRmInterventionPerson = (TextViewLook) findViewById(rootView, R.id.et_rm_intervention_person);
        mEtRmStartPunctureTime = (TextViewLook) findViewById(rootView, R.id.et_rm_start_puncture_time);
        mEtRmStartRadiographyTime = (TextViewLook) findViewById(rootView, R.id.et_rm_start_radiography_time);
        mEtRmPreoperativeTimiLevel = (TextViewLook) findViewById(rootView, R.id.et_rm_preoperative_timi_level);
        mEtRmAnticoagulationTime = (TextViewLook) findViewById(rootView, R.id.et_rm_anticoagulation_time);
        mLlRmAnticoagulationDrug = (LinearLayoutLook) findViewById(rootView, R.id.ll_rm_anticoagulation_drug);
        mEtRmAnticoagulationDrug = (TextViewLook) findViewById(rootView, R.id.et_rm_anticoagulation_drug);
        mEtRmAnticoagulationDose = (TextViewLook) findViewById(rootView, R.id.et_rm_anticoagulation_dose);
        mEtRmAnticoagulationUnit = (TextViewLook) findViewById(rootView, R.id.et_rm_anticoagulation_unit);
        mEtRmEndOperationTime = (TextViewLook) findViewById(rootView, R.id.et_rm_end_operation_time);
        mLlDgsPartGone1 = findViewById(rootView, R.id.ll_dgs_part_gone1);
        mEtRmDtwobTime = (TextViewLook) findViewById(rootView, R.id.et_rm_dtwob_time);
        mWlRmIsDelay = (TextViewLook) findViewById(rootView, R.id.wl_rm_is_delay);
        mLlRmDelayReason = (LinearLayoutLook) findViewById(rootView, R.id.ll_rm_delay_reason);
        mEtRmDelayReason = (TextViewLook) findViewById(rootView, R.id.et_rm_delay_reason);
        mEtRmRoute = (TextViewLook) findViewById(rootView, R.id.et_rm_route);
        mEtRmPosition = (TextViewLook) findViewById(rootView, R.id.et_rm_position);
        mLlGmzy = (LlGmzy) findViewById(rootView, R.id.ll_gmzy);
        mEtRmIntracavityImage = (TextViewLook) findViewById(rootView, R.id.et_rm_intracavity_image);
        mEtRmFunctionTest = (TextViewLook) findViewById(rootView, R.id.et_rm_function_test);
        mLlRmFunctionTestValue = (LinearLayoutLook) findViewById(rootView, R.id.ll_rm_function_test_value);
        mEtRmFunctionTestValue = (TextViewLook) findViewById(rootView, R.id.et_rm_function_test_value);
        mWlRmIabp = (TextViewLook) findViewById(rootView, R.id.wl_rm_iabp);
        mWlRmPacemaker = (TextViewLook) findViewById(rootView, R.id.wl_rm_pacemaker);
        mWlRmEcmo = (TextViewLook) findViewById(rootView, R.id.wl_rm_ecmo);
        mWlRmAuxiliaryDevice = (TextViewLook) findViewById(rootView, R.id.wl_rm_auxiliary_device);
        mEtRmComplication = (TextViewLook) findViewById(rootView, R.id.et_rm_complication);
        mLlZgAll = findViewById(rootView, R.id.ll_zg_all);
        mEtOdsCpDiagnosisCode = (TextViewLook) findViewById(rootView, R.id.et_ods_cp_diagnosis_code);
        mLlOdsNacsType = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_nacs_type);
        mEtOdsNacsType = (TextViewLook) findViewById(rootView, R.id.et_ods_nacs_type);
        mLlOdsOtherNacsType = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_other_nacs_type);
        mEtOdsOtherNacsType = (TextViewLook) findViewById(rootView, R.id.et_ods_other_nacs_type);
        mEtOdsDiagnosisTime = (TextViewLook) findViewById(rootView, R.id.et_ods_diagnosis_time);
        mLlEtOdsCpDiagnosiCodeStemiNstemiUa = (LinearLayoutLook) findViewById(rootView, R.id.ll_et_ods_cp_diagnosis_code_stemi_nstemi_ua);
        mWlOdsIsHeartFailure = (TextViewLook) findViewById(rootView, R.id.wl_ods_is_heart_failure);
        mLlOdsHeartFailureNyhaLevel = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_heart_failure_nyha_level);
        mEtOdsHeartFailureNyhaLevel = (TextViewLook) findViewById(rootView, R.id.et_ods_heart_failure_nyha_level);
        mWlOdsIsArni = (TextViewLook) findViewById(rootView, R.id.wl_ods_is_arni);
        mLlWlOdsIsArniYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_ods_is_arni_yes);
        mEtOdsArniDose = (TextViewLook) findViewById(rootView, R.id.et_ods_arni_dose);
        mEtOdsArniFrequency = (TextViewLook) findViewById(rootView, R.id.et_ods_arni_frequency);
        mEtOdsArniFrequencyRange = (TextViewLook) findViewById(rootView, R.id.et_ods_arni_frequency_range);
        mEtOdsComplication = (TextViewLook) findViewById(rootView, R.id.et_ods_complication);
        mWlOdsFeritin = (TextViewLook) findViewById(rootView, R.id.wl_ods_feritin);
        mWlOdsHyperlipemia = (TextViewLook) findViewById(rootView, R.id.wl_ods_hyperlipemia);
        mWlOdsDiabetes = (TextViewLook) findViewById(rootView, R.id.wl_ods_diabetes);
        mWlOdsSmoking = (TextViewLook) findViewById(rootView, R.id.wl_ods_smoking);
        mLlOdsSmokingStatus = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_smoking_status);
        mWlOdsSmokingStatus = (TextViewLook) findViewById(rootView, R.id.wl_ods_smoking_status);
        mWlOdsObesity = (TextViewLook) findViewById(rootView, R.id.wl_ods_obesity);
        mWlOdsFamilyDisease = (TextViewLook) findViewById(rootView, R.id.wl_ods_family_disease);
        mWlOdsChd = (TextViewLook) findViewById(rootView, R.id.wl_ods_chd);
        mLlOdsPreviousRevascularization = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_previous_revascularization);
        mWlOdsPreviousRevascularization = (TextViewLook) findViewById(rootView, R.id.wl_ods_previous_revascularization);
        mWlOdsAf = (TextViewLook) findViewById(rootView, R.id.wl_ods_af);
        mLlOdsAfType = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_af_type);
        mEtOdsAfType = (TextViewLook) findViewById(rootView, R.id.et_ods_af_type);
        mWlOdsSlowHeartFailure = (TextViewLook) findViewById(rootView, R.id.wl_ods_slow_heart_failure);
        mLlOdsNyhaLevel = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_nyha_level);
        mEtOdsNyhaLevel = (TextViewLook) findViewById(rootView, R.id.et_ods_nyha_level);
        mWlOdsAvhd = (TextViewLook) findViewById(rootView, R.id.wl_ods_avhd);
        mWlOdsBrianVascellum = (TextViewLook) findViewById(rootView, R.id.wl_ods_brian_vascellum);
        mLlOdsBrianVascellumDesc = (LinearLayoutLook) findViewById(rootView, R.id.ll_ods_brian_vascellum_desc);
        mEtOdsBrianVascellumDesc = (TextViewLook) findViewById(rootView, R.id.et_ods_brian_vascellum_desc);
        mWlOdsPeripheralArteryDisease = (TextViewLook) findViewById(rootView, R.id.wl_ods_peripheral_artery_disease);
        mWlOdsAorticAneurysm = (TextViewLook) findViewById(rootView, R.id.wl_ods_aortic_aneurysm);
        mWlOdsCopd = (TextViewLook) findViewById(rootView, R.id.wl_ods_copd);
        mWlOdsChronicKidneyDisease = (TextViewLook) findViewById(rootView, R.id.wl_ods_chronic_kidney_disease);
        mWlOdsAnemia = (TextViewLook) findViewById(rootView, R.id.wl_ods_anemia);
        mWlOdsPepticUlcer = (TextViewLook) findViewById(rootView, R.id.wl_ods_peptic_ulcer);
        mWlOdsThyroidDisease = (TextViewLook) findViewById(rootView, R.id.wl_ods_thyroid_disease);
        mWlOdsTherioma = (TextViewLook) findViewById(rootView, R.id.wl_ods_therioma);
        mWlCkTroponin72h = (TextViewLook) findViewById(rootView, R.id.wl_ck_troponin_72h);
        mLlWlCkTroponin72hYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_ck_troponin_72h_yes);
        mWlCkTroponin72hType = (TextViewLook) findViewById(rootView, R.id.wl_ck_troponin_72h_type);
        mEtCkCtniMaxValue = (TextViewLook) findViewById(rootView, R.id.et_ck_ctni_max_value);
        mEtCkCtniMaxValueUnit = (TextViewLook) findViewById(rootView, R.id.et_ck_ctni_max_value_unit);
        mWlCkBnp = (TextViewLook) findViewById(rootView, R.id.wl_ck_bnp);
        mLlWlCkBnpYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_ck_bnp_yes);
        mWlCkBnpType = (TextViewLook) findViewById(rootView, R.id.wl_ck_bnp_type);
        mEtCkBnpValue = (TextViewLook) findViewById(rootView, R.id.et_ck_bnp_value);
        mWlCkTc = (TextViewLook) findViewById(rootView, R.id.wl_ck_tc);
        mLlCkTcValue = (LinearLayoutLook) findViewById(rootView, R.id.ll_ck_tc_value);
        mEtCkTcValue = (TextViewLook) findViewById(rootView, R.id.et_ck_tc_value);
        mWlCkTg = (TextViewLook) findViewById(rootView, R.id.wl_ck_tg);
        mLlCkTgValue = (LinearLayoutLook) findViewById(rootView, R.id.ll_ck_tg_value);
        mEtCkTgValue = (TextViewLook) findViewById(rootView, R.id.et_ck_tg_value);
        mWlCkHdlC = (TextViewLook) findViewById(rootView, R.id.wl_ck_hdl_c);
        mLlCkHdlCValue = (LinearLayoutLook) findViewById(rootView, R.id.ll_ck_hdl_c_value);
        mEtCkHdlCValue = (TextViewLook) findViewById(rootView, R.id.et_ck_hdl_c_value);
        mWlCkLdlC = (TextViewLook) findViewById(rootView, R.id.wl_ck_ldl_c);
        mLlCkLdlCValue = (LinearLayoutLook) findViewById(rootView, R.id.ll_ck_ldl_c_value);
        mEtCkLdlCValue = (TextViewLook) findViewById(rootView, R.id.et_ck_ldl_c_value);
        mWlCkUcg = (TextViewLook) findViewById(rootView, R.id.wl_ck_ucg);
        mLlCkLvef = (LinearLayoutLook) findViewById(rootView, R.id.ll_ck_lvef);
        mEtCkLvef = (TextViewLook) findViewById(rootView, R.id.et_ck_lvef);
        mLlCkVntricularAneurysm = (LinearLayoutLook) findViewById(rootView, R.id.ll_ck_vntricular_aneurysm);
        mWlCkVntricularAneurysm = (TextViewLook) findViewById(rootView, R.id.wl_ck_vntricular_aneurysm);
        mLlCkPartVntricular = (LinearLayoutLook) findViewById(rootView, R.id.ll_ck_part_vntricular);
        mWlCkPartVntricular = (TextViewLook) findViewById(rootView, R.id.wl_ck_part_vntricular);
        mEtActOutcomeCode = (TextViewLook) findViewById(rootView, R.id.et_act_outcome_code);
        mLlEtActOutcomeCodeCy = (LinearLayoutLook) findViewById(rootView, R.id.ll_et_act_outcome_code_cy);
        mEtActHod = (TextViewLook) findViewById(rootView, R.id.et_act_hod);
        mEtActTotalCost = (TextViewLook) findViewById(rootView, R.id.et_act_total_cost);
        mEtActLeaveTime = (TextViewLook) findViewById(rootView, R.id.et_act_leave_time);
        mEtActTreatmentResultCode = (TextViewLook) findViewById(rootView, R.id.et_act_treatment_result_code);
        mWlOdgIsJtyw = (TextViewLook) findViewById(rootView, R.id.wl_odg_is_jtyw);
        mLlOdgJtywname = (LinearLayoutLook) findViewById(rootView, R.id.ll_odg_jtywname);
        mEtOdgJtywname = (TextViewLook) findViewById(rootView, R.id.et_odg_jtywname);
        mWlOdgIsKnyw = (TextViewLook) findViewById(rootView, R.id.wl_odg_is_knyw);
        mLlOdgKnywname = (LinearLayoutLook) findViewById(rootView, R.id.ll_odg_knywname);
        mEtOdgKnywname = (TextViewLook) findViewById(rootView, R.id.et_odg_knywname);
        mWlOdgIsPcsk9 = (TextViewLook) findViewById(rootView, R.id.wl_odg_is_pcsk9);
        mEtOdgJtywnameKnywnamePcsk9Name = (TextViewLook) findViewById(rootView, R.id.et_odg_jtywname_knywname_pcsk9_name);
        mLlWlOdgIsPcsk9Yes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_odg_is_pcsk9_yes);
        mEtOdgPcsk9Name = (TextViewLook) findViewById(rootView, R.id.et_odg_pcsk9_name);
        mEtOdgPcsk9Dose = (TextViewLook) findViewById(rootView, R.id.et_odg_pcsk9_dose);
        mLlEtActOutcomeCodeZsqtyy0 = (LinearLayoutLook) findViewById(rootView, R.id.ll_et_act_outcome_code_zsqtyy0);
        mEtActHandTime = (TextViewLook) findViewById(rootView, R.id.et_act_hand_time);
        mEtActHospitalName = (TextViewLook) findViewById(rootView, R.id.et_act_hospital_name);
        mWlActIsNetHospital = (TextViewLook) findViewById(rootView, R.id.wl_act_is_net_hospital);
        mLlEtActOutcomeCodeZsqtks = (LinearLayoutLook) findViewById(rootView, R.id.ll_et_act_outcome_code_zsqtks);
        mEtActTransferDate = (TextViewLook) findViewById(rootView, R.id.et_act_transfer_date);
        mEtActAdmissionDept = (TextViewLook) findViewById(rootView, R.id.et_act_admission_dept);
        mEtActTransferReason = (TextViewLook) findViewById(rootView, R.id.et_act_transfer_reason);
        mLlEtActOutcomeCodeZsqtyy1 = (LinearLayoutLook) findViewById(rootView, R.id.ll_et_act_outcome_code_zsqtyy1);
        mWlActIsTransPci = (TextViewLook) findViewById(rootView, R.id.wl_act_is_trans_pci);
        mLlWlActIsTransPciYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_act_is_trans_pci_yes);
        mWlActIsDirectCatheter = (TextViewLook) findViewById(rootView, R.id.wl_act_is_direct_catheter);
        mEtActDecisionOperationTime = (TextViewLook) findViewById(rootView, R.id.et_act_decision_operation_time);
        mEtActBalloonExpansionTime = (TextViewLook) findViewById(rootView, R.id.et_act_balloon_expansion_time);
        mEtActRemoteEcgTransmission = (TextViewLook) findViewById(rootView, R.id.et_act_remote_ecg_transmission);
        mLlEtActRemoteEcgTransmissionYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_et_act_remote_ecg_transmission_yes);
        mEtActTransEcgTime = (TextViewLook) findViewById(rootView, R.id.et_act_trans_ecg_time);
        mEtActTransWay = (TextViewLook) findViewById(rootView, R.id.et_act_trans_way);
        mWlActAfterThrombolysisRadiography = (TextViewLook) findViewById(rootView, R.id.wl_act_after_thrombolysis_radiography);
        mLlActStartRadiographyTime = (LinearLayoutLook) findViewById(rootView, R.id.ll_act_start_radiography_time);
        mEtActStartRadiographyTime = (TextViewLook) findViewById(rootView, R.id.et_act_start_radiography_time);
        mLlEtActOutcomeCodeSw = (LinearLayoutLook) findViewById(rootView, R.id.ll_et_act_outcome_code_sw);
        mEtActDeathTime = (TextViewLook) findViewById(rootView, R.id.et_act_death_time);
        mWlActDeathCauseCode = (TextViewLook) findViewById(rootView, R.id.wl_act_death_cause_code);
        mEtActDeathCauseDesc = (TextViewLook) findViewById(rootView, R.id.et_act_death_cause_desc);
        mLlActMissionEducationAndActCovid19 = (LinearLayoutLook) findViewById(rootView, R.id.ll_act_mission_education_and_act_covid19);
        mEtActMissionEducation = (TextViewLook) findViewById(rootView, R.id.et_act_mission_education);
        mEtActCovid19 = (TextViewLook) findViewById(rootView, R.id.et_act_covid19);
        mEtActRemark = (TextViewLook) findViewById(rootView, R.id.et_act_remark);
        mEtNameDaptAceiorarbStatinsRetardant = (TextViewLook) findViewById(rootView, R.id.et_name_dapt_aceiorarb_statins_retardant);
        mWlActOutDrugIsDapt = (TextViewLook) findViewById(rootView, R.id.wl_act_out_drug_is_dapt);
        mLlWlActOutDrugIsDaptYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_act_out_drug_is_dapt_yes);
        mEtDapt = (TextViewLook) findViewById(rootView, R.id.et_dapt);
        mWlActOutDrugIsAceiorarb = (TextViewLook) findViewById(rootView, R.id.wl_act_out_drug_is_aceiorarb);
        mLlWlActOutDrugIsAceiorarbYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_act_out_drug_is_aceiorarb_yes);
        mEtAceiorarb = (TextViewLook) findViewById(rootView, R.id.et_aceiorarb);
        mWlActOutDrugIsStatins = (TextViewLook) findViewById(rootView, R.id.wl_act_out_drug_is_statins);
        mLlWlActOutDrugIsStatinsYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_act_out_drug_is_statins_yes);
        mEtStatins = (TextViewLook) findViewById(rootView, R.id.et_statins);
        mWlActOutDrugIsRetardant = (TextViewLook) findViewById(rootView, R.id.wl_act_out_drug_is_retardant);
        mLlWlActOutDrugIsRetardantYes = (LinearLayoutLook) findViewById(rootView, R.id.ll_wl_act_out_drug_is_retardant_yes);
        // This is the last field looked up here, which is why getRecord treats a null mEtRetardant
        // as meaning the content has not been inflated yet.
        mEtRetardant = (TextViewLook) findViewById(rootView, R.id.et_retardant);

        // The order of these adds defines tab positions; inserting or reordering anchors shifts
        // the indexes 5, 9 and 10 used by setScreeningAllVisiblility, setDgsVisible and
        // setZgVisible.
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

        // Scroll linkage, list adapters and listeners are all set up before the first render, so
        // the listeners and adapters already exist when refreshUiByData fills the fields and
        // toggles sections.
        initScrollView();
        initCtntsAdapter();
        initEcgsAdapter();
        initTextViewLook();
        initTextViewLookListener();
        initCheckBoxDiffer();
        initTextViewLookCheckIsEmpty();
        initTextViewLookEnd();

        // Renders a record that arrived before the inflation; when the request is still pending
        // mRecordBean is null and refreshUiByData returns at once, leaving getRecord to render
        // later.
        refreshUiByData(mRecordBean);
    }

    /**
     * Order here matters: the tab adapter is created synchronously, while the stub inflation is
     * only posted, so the adapter exists before any code that inflation triggers runs.
     */
    @Override
    protected void init() {
        // Reads the literal key that startActivity writes; without that extra the id is null.
        mRecordId = getIntent().getStringExtra("PARAM_RECORD_ID");
        // 2380: message that sets up the linked scroll view
        mHandler.sendEmptyMessageDelayed(2380, 80);
        // Must run before the delayed inflation message is handled, because initScrollView's
        // callback and the visibility helpers call into mRecordTabAdapter.
        initRvTabAdapter();
        // The response may arrive before or after the 80 ms inflation message; getRecord handles
        // both orders.
        getRecord(mRecordId);
    }

    private void initRvTabAdapter() {
        mRecordTabAdapter = new RecordTabAdapter(this);
        // A click stores the position in mPositionPre before scrolling, so the setTabScroll
        // reports produced by that scroll see the same position and do not move the indicator
        // again.
        mRecordTabAdapter.setOnItemClickListener(new RecordTabAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                mPositionPre = position;
                mSvLinkage.smoothScrollToChildrenSecondAt(position);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.setAdapter(mRecordTabAdapter);
    }

    private void initScrollView() {
        // Anchors are handed over first so the scroll view can map a tab position to its anchor
        // and report which anchor is in view.
        mSvLinkage.setAnchors(mAnchors);
        mSvLinkage.setCallBack(new ScrollViewLinkage.CallBack() {

            // When the reported position equals mPositionPre, for example after tapping tab 4 and
            // scrolling to anchor 4, the indicator is left as set; only a change, such as
            // scrolling from 4 to 5, updates it.
            @Override
            public void setTabScroll(int position) {
                if (position != mPositionPre) {
                    mRecordTabAdapter.setIndicator(position);
                }
                mPositionPre = position;
            }

            @Override
            public void onScrollChanged(boolean isScrollUp, int l, int t, int oldl, int oldt) {

            }
        });
    }

    /**
     * Non-editable so the list only displays the record's values; setDataInit in refreshUiByData
     * supplies its content.
     */
    private void initCtntsAdapter() {
        mCtntsDelAdapter = new CtntsDelAdapter(this);
        mCtntsDelAdapter.setEditable(false);
        mRvCtnts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvCtnts.setAdapter(mCtntsDelAdapter);
    }

    /**
     * Same setup as the Ctnts list, for the record's ECG entries.
     */
    private void initEcgsAdapter() {
        mEcgsDelAdapter = new EcgsDelAdapter(this);
        mEcgsDelAdapter.setEditable(false);
        mRvEcgs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvEcgs.setAdapter(mEcgsDelAdapter);
    }

    /**
     * Posts case_id to the register endpoint and maps the reply to RecordEntity; only a reply
     * whose isSuccess is true changes anything, and any other outcome leaves the screen as it was.
     */
    private void getRecord(String id) {
        String url = HttpApi.getUrlWithHost("api/v1/right/Case_Register/get_register");
        RequestParamsMap map = new RequestParamsMap();
        map.add("case_id", id);
        request(url, map, RecordEntity.class, new RequestCallbackSimply() {

            @Override
            public void onSuccess(Object result) {
                RecordEntity recordEntity = (RecordEntity) result;
                // A reply that is not successful is ignored: no message is shown and mRecordBean
                // keeps its current value.
                if (recordEntity.isSuccess()) {
                    RecordBean data = recordEntity.getData();
                    // views not bound yet: keep the data for later
                    if (mEtRetardant == null) {
                        mRecordBean = data;
                    } else {
                        // With views already present, as on a reload from the title image, the new
                        // data is rendered immediately and replaces the displayed values.
                        refreshUiByData(data);
                    }
                }
            }
        }, true);
    }

    /**
     * Fills every section from one RecordBean and then picks which of the paired Zdmjc/Fdmss and
     * Acs/Qtfxyx fields receive the shared values; a null record does nothing, so a render with no
     * data cannot clear the screen.
     */
    private void refreshUiByData(RecordBean data) {
        if (data == null) {
            return;
        }

        // Runs before any field is filled, so at this point it reads the picks held from the
        // previous render, or none on the first one.
        setDgsVisible();
        String name = data.getName();
        // An empty or null name gives the plain title; otherwise the name is prefixed to it.
        if (TextUtils.isEmpty(name)) {
            mTvTopTitle.setText("胸痛病历");
        } else {
            mTvTopTitle.setText(name + "的胸痛病历");
        }

        mEtName.setTextInit(name);
        mWlGender.setTextInitByIds(data.getGender());
        mEtAge.setTextInit(data.getAge());
        mEtCredentialsType.setTextInitByIds(data.getCredentials_type());
        mEtIdCard.setTextInit(data.getIdcard());
        mEtContactPhone.setTextInit(data.getContact_phone());
        mEtWristband.setTextInit(data.getWristband());
        mEtOutpatientId.setTextInit(data.getOutpatient_id());
        mEtInpatientId.setTextInit(data.getInpatient_id());
        mCbIsNullAttackDetailTime.setCheckedInit(data.getIs_null_attack_detail_time());
        mEtAttackTime.setTextInit(data.getAttack_time());
        mEtAttackZone.setTextInitByIds(data.getAttack_zone());

        // The province, city and area text is joined to the detailed attack address with one
        // space, and the combined string fills a single field.
        String address = CityDialog.getAddressProvinceCityArea(data.getProvince(), data.getCity(), data.getArea());
        address += " " + data.getAttack_address();
        mEtAttackAddress.setTextInit(address);
        mEtBirthday.setTextInit(data.getBirthday());
        mEtNation.setTextInitByIds(data.getNation());
        mEtJob.setTextInitByIds(data.getJob());
        mEtCulturedegree.setTextInitByIds(data.getCulturedegree());
        mEtMaritalstatus.setTextInitByIds(data.getMaritalstatus());
        mEtHeight.setTextInit(data.getHeight());
        mEtWeight.setTextInit(data.getWeight());
        mEtMedicalInsuranceType.setTextInitByIds(data.getMedical_insurance_type());
        mEtMedicalInsuranceNo.setTextInit(data.getMedical_insurance_no());
        mEtSeriousIllnessInsurance.setTextInitByIdsToNegativeIfEmpty(data.getSerious_illness_insurance());
        mEtDistressCase.setTextInitByIds(data.getDistress_case());
        mEtDistressCaseDetail.setTextInitByIds(data.getDistress_case_detail());

        // Kept in a local, but only used to fill the coming-way field whose pick listener switches
        // the four arrival sections.
        String cwComingWayCode = data.getCw_coming_way_code();
        mEtCwComingWayCode.setTextInitByIds(cwComingWayCode);
        mEtCw120AmbulanceDepartment.setTextInitByIds(data.getCw_120_ambulance_department());
        mEtCw120HelpTime.setTextInit(data.getCw_120_help_time());
        mEtCw120FirstDoctorName.setTextInit(data.getCw_120_first_doctor_name());
        mEtCw120ArrivedHospitalTime.setTextInit(data.getCw_120_arrived_hospital_time());
        mWlCw120IsTransHospital.setCheckedInit(data.getCw_120_is_trans_hospital());
        mWlCw120IsDirectConduitRoom.setCheckedInit(data.getCw_120_is_direct_conduit_room());
        mEtCw120FirstMcTime.setTextInit(data.getCw_120_first_mc_time());
        mEtCw120FirstDoctorTime.setTextInit(data.getCw_120_first_doctor_time());
        mEtCw120FirstDoctorName.setTextInit(data.getCw_120_first_doctor_name());
        mEtCwZyTransferType.setTextInitByIds(data.getCw_zy_trans_type());
        mEtCwZyTransHospitalName.setTextInit(data.getCw_zy_trans_hospital_name());
        mEtCwZyOuthospitalVisitTime.setTextInit(data.getCw_zy_outhospital_visit_time());
        mEtCwZyTransferTime.setTextInit(data.getCw_zy_transfer_time());
        mEtCwZyLeaveOutHospitalTime.setTextInit(data.getCw_zy_leave_outhospital_time());
        mEtCwZyArrivedHospitalTime.setTextInit(data.getCw_zy_arrived_hospital_time());
        mWlCwZyIsTransHospital.setCheckedInit(data.getCw_zy_is_trans_hospital());
        mWlCwZyIsDirectConduitRoom.setCheckedInit(data.getCw_zy_is_direct_conduit_room());
        mEtCwZyFirstMcTime.setTextInit(data.getCw_zy_first_mc_time());
        mEtCwZyAdmissionTime.setTextInit(data.getCw_zy_admission_time());
        mEtCwZyFirstDoctorName.setTextInit(data.getCw_zy_first_doctor_name());
        mEtCwZxlyArrivedHospitalTime.setTextInit(data.getCw_zxly_arrived_hospital_time());
        mEtCwZxlyFirstMcTime.setTextInit(data.getCw_zxly_first_mc_time());
        mEtCwZxlyFirstDoctorTime.setTextInit(data.getCw_zxly_first_doctor_time());
        mEtCwZxlyFirstDoctorName.setTextInit(data.getCw_zxly_first_doctor_name());
        mEtCwYnfbAttackDepartment.setTextInit(data.getCw_ynfb_attack_department());
        mEtCwYnfbLeaveDepartmentTime.setTextInit(data.getCw_ynfb_leave_department_time());
        mEtCwYnfbFirstMcTime.setTextInit(data.getCw_ynfb_first_mc_time());
        mEtCwYnfbFirstDoctorName.setTextInit(data.getCw_ynfb_first_doctor_name());
        mEtConsciousnessType.setTextInitByIds(data.getConsciousness_type());
        mEtRespirationRate.setTextInit(data.getRespiration_rate());
        mEtPulseRate.setTextInit(data.getPulse_rate());
        mEtHeartRate.setTextInit(data.getHeart_rate());
        // The stored blood pressure is one value that fills both the max and min fields; each
        // field is then re-initialised from the text it now holds.
        Constant.initBloodPressure(data.getBlood_pressure(), mEtBloodPressureMax, mEtBloodPressureMin);
        mEtBloodPressureMax.initAgainByValueOfItself();
        mEtBloodPressureMin.initAgainByValueOfItself();
        mEtTemperature.setTextInit(data.getTemperature());

        // Kept in a local and passed to the screening field, whose listener shows the
        // contraindication or thrombolysis rows depending on the picked position.
        String screening = data.getScreening();
        mEtScreening.setTextInitByIds(screening);
        mEtThromContraindication.setCheckedInit(data.getThrom_contraindication());
        mWlIsThrombolysis.setCheckedInit(data.getIs_thrombolysis());
        mWlIsDirect.setCheckedInit(data.getIs_direct());
        mEtThromTreatmentPlace.setTextInitByIds(data.getThrom_treatment_place());
        mEtStartAgreeTime.setTextInit(data.getStart_agree_time());
        mEtSignAgreeTime.setTextInit(data.getSign_agree_time());
        mEtThromStartTime.setTextInit(data.getThrom_start_time());
        mEtThromEndTime.setTextInit(data.getThrom_end_time());
        mEtThromDrugType.setTextInitByIds(data.getThrom_drug_type());
        mEtThromDrugCode.setTextInitByIds(data.getThrom_drug_code());
        mWlIsRepatency.setCheckedInit(data.getIs_repatency());
        mEtStartRadiographyTime.setTextInit(data.getStart_radiography_time());
        mWlIsRepci.setCheckedInit(data.getIs_repci());
        mEtOperationTime.setTextInit(data.getOperation_time());
        mEtHospitalPosition.setTextInitByIds(data.getHospital_position());
        mEtPatientRemark.setTextInit(data.getPatient_remark());

        // The is-field is filled first because the value lines that follow test its isNegative
        // state.
        mEtIsCtnt.setTextInitByIds(data.getIs_ctnt());
        // A negative answer clears the list even when the record still carries values; for example
        // is_ctnt negative with stored ctnts shows an empty list. The same rule applies to the Cr,
        // D-dimer, BNP, NT-proBNP, Myo and CK-MB value fields below.
        mCtntsDelAdapter.setDataInit(mEtIsCtnt.isNegative() ? "" : data.getCtnts());
        mEtIsCr.setTextInitByIds(data.getIs_cr());
        mEtCrValue.setTextInit(mEtIsCr.isNegative() ? "" : data.getCr_value());
        mEtIsDdimer.setTextInitByIds(data.getIs_ddimer());
        mEtDdimerValue.setTextInit(mEtIsDdimer.isNegative() ? "" : data.getDdimer_value());
        mEtDdimerUnit.setTextInitByIds(data.getDdimer_unit(), false);
        mEtIsBnp.setTextInitByIds(data.getIs_bnp());
        mEtBnpValue.setTextInit(mEtIsBnp.isNegative() ? "" : data.getBnp_value());
        mEtIsNtprobnp.setTextInitByIds(data.getIs_ntprobnp());
        mEtNtprobnpValue.setTextInit(mEtIsNtprobnp.isNegative() ? "" : data.getNtprobnp_value());
        mEtIsMyo.setTextInitByIds(data.getIs_myo());
        mEtMyoValue.setTextInit(mEtIsMyo.isNegative() ? "" : data.getMyo_value());
        mEtMyoUnit.setTextInitByIds(data.getMyo_unit(), false);
        mEtIsCkmb.setTextInitByIds(data.getIs_ckmb());
        mEtCkmbValue.setTextInit(mEtIsCkmb.isNegative() ? "" : data.getCkmb_value());
        mEtCkmbUnit.setTextInitByIds(data.getCkmb_unit(), false);

        String hasEcgImage = data.getHas_ecg_image();
        mWlHasEcgImage.setTextInitByIds(hasEcgImage);
        // The prompt field gets the fixed no-ECG text only when the has-ECG field is negative;
        // otherwise it is set to empty.
        mEtWlHasEcgImageNegativePrompt.setTextInit(mWlHasEcgImage.isNegative() ? "无心电图" : "");
        mEtNoEcgImageReason.setTextInit(data.getNo_ecg_image_reason());
        mEcgsDelAdapter.setDataInit(data.getEcgs());
        mEtRemoteEcgTransmission.setTextInitByIds(data.getRemote_ecg_transmission());
        mEtTranTime.setTextInit(data.getTran_time());
        mEtIsRemoteEcgtran.setTextInitByIds(data.getIs_remote_ecgtran());

        mWlIsNoticeImcd.setCheckedInit(data.getIs_notice_imcd());
        mEtImcdType.setTextInitByIds(data.getImcd_type());
        mEtNoticeImcdTime.setTextInit(data.getNotice_imcd_time());
        mEtConsultationTime.setTextInit(data.getConsultation_time());
        // The diagnosis pick decides which of the STEMI, NSTEMI/UA, Zdmjc/Fdmss and Acs sections
        // the diagnosis listener shows, and the switch below reuses its position.
        String cpDiagnosisCode = data.getCp_diagnosis_code();
        mEtCpDiagnosisCode.setTextInitByIds(cpDiagnosisCode);
        mEtDsDiagnosisTime.setTextInit(data.getDs_diagnosis_time());
        mEtDsDoctorName.setTextInit(data.getDs_doctor_name());
        mWLDsGiveUpTreatment.setCheckedInit(data.getDs_give_up_treatment());
        // Each helper fills its own section's fields whether or not that section is currently
        // visible, so switching sections later shows already loaded values.
        refreshUIByZlStemi(data);
        refreshUIByZlNstemi(data);
        refreshUIByZlZdmjcAndFdmss(data);
        refreshUIByZlAcsAndQtfxyxAndDc(data);
        refreshUIByDgs(data);
        refreshUIByZg(data);

        // Converts the picked diagnosis ids back to a list position; only positions 3 to 6 need
        // extra handling, and any other result leaves those four fields untouched.
        int cpDiagnoseType = OnSinglePickedListener.findPositionSingle(mEtCpDiagnosisCode, mEtCpDiagnosisCode.getIdsPicked());
        switch (cpDiagnoseType) {
            // The record has one ds_img_examination value; position 3 routes it to the Zdmjc field
            // and blanks the Fdmss one.
            case 3:
                mEtDsImgExaminationZdmjc.setTextInitByIds(data.getDs_img_examination());
                mEtDsImgExaminationFdmss.setTextInitByIds("");
                break;
            // Position 4 routes the same value the other way, so the Fdmss field holds it and the
            // Zdmjc field is blanked.
            case 4:
                mEtDsImgExaminationZdmjc.setTextInitByIds("");
                mEtDsImgExaminationFdmss.setTextInitByIds(data.getDs_img_examination());
                break;
            // ds_type is likewise a single value: position 5 gives it to the Acs type field and
            // clears the other.
            case 5:
                mEtDsTypeAcs.setTextInitByIds(data.getDs_type());
                mEtDsTypeQtfxyx.setTextInitByIds("");
                break;
            // Position 6 moves ds_type to the Qtfxyx field and clears the Acs type field.
            case 6:
                mEtDsTypeAcs.setTextInitByIds("");
                mEtDsTypeQtfxyx.setTextInitByIds(data.getDs_type());
                break;
        }
        // 2389: message that initialises the selected label
        mHandler.sendEmptyMessageDelayed(2389, 200);
    }

    /**
     * Both fields live in the Acs section that diagnosis positions 5 to 7 show.
     */
    private void refreshUIByZlAcsAndQtfxyxAndDc(RecordBean data) {
        mEtDsTreatmentTypeAcs.setTextInitByIds(data.getDs_treatment_type());
        mEtDsPatientRemarkAcs.setTextInit(data.getDs_patient_remark());
    }

    /**
     * Fills the STEMI fields; several values are copied into more than one field because the same
     * record value appears in different sub-sections depending on the picked measure.
     */
    private void refreshUIByZlStemi(RecordBean data) {
        mEtDsKillipLevelStemi.setTextInitByIds(data.getDs_killip_level());
        mWlDsIsBypassEmergencyStemi.setCheckedInit(data.getDs_is_bypass_emergency());
        mWlDsIsBypassCcuStemi.setCheckedInit(data.getDs_is_bypass_ccu());
        mWlDgIsDrugStemi.setCheckedInit(data.getDg_is_drug());

        // Only one time is shown: the aspirin time if present, else the clopidogrel time, else the
        // ticagrelor time. For example an empty aspirin time with a clopidogrel time of 08:00
        // shows 08:00.
        String dg_aspirin_time = data.getDg_aspirin_time();
        if (TextUtils.isEmpty(dg_aspirin_time)) {
            dg_aspirin_time = data.getDg_clopidogrel_time();
        }
        if (TextUtils.isEmpty(dg_aspirin_time)) {
            dg_aspirin_time = data.getDg_ticagrelor_time();
        }
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi.setTextInit(dg_aspirin_time);

        String dg_aspirin_dose = data.getDg_aspirin_dose();
        mEtDgAspirinDoseStemi.setTextInit(dg_aspirin_dose);

        String dg_clopidogrel_dose = data.getDg_clopidogrel_dose();
        mEtDgClopidogrelDoseStemi.setTextInit(dg_clopidogrel_dose);

        String dg_ticagrelor_dose = data.getDg_ticagrelor_dose();
        mEtDgTicagrelorDoseStemi.setTextInit(dg_ticagrelor_dose);

        // Each non-empty dose adds a "drug dose mg" entry and empty doses are skipped; aspirin 300
        // and ticagrelor 180 give two entries joined by a full-width comma, and no doses give
        // whatever arrayToString makes of an empty list.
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
        // The no-reperfusion reason is filled even when reperfusion is positive; its row's
        // visibility comes from the reperfusion listener.
        mEtSpNoReperfusionReasonStemi.setTextInitByIds(data.getSp_no_reperfusion_reason());

        // The measure pick selects which one of five measure sub-sections is shown, and
        // setDgsVisible reads its position 0 and 1.
        String sp_measures = data.getSp_measures();
        mEtSpMeasuresStemi.setTextInitByIds(sp_measures);

        mWlSpIsReperfusionStemi.setCheckedInit(data.getSp_is_reperfusion());
        // These four PCI-direct fields share their values with the Zqjr and screening fields
        // filled further down.
        mEtSpMeasuresDoctorNamePcidirectStemi.setTextInit(data.getSp_measures_doctor_name());
        mEtSpDecisionOperationTimePcidirectStemi.setTextInit(data.getSp_decision_operation_time());
        mEtSpStartConduitTimePcidirectStemi.setTextInit(data.getSp_start_conduit_time());
        mEtSpStartAgreeTimePcidirectStemi.setTextInit(data.getSp_start_agree_time());
        mEtSpSignAgreeTimePcidirectStemi.setTextInit(data.getSp_sign_agree_time());

        // tt_screening also fills mEtTtScreeningFdmss in refreshUIByZlZdmjcAndFdmss, so both
        // screening fields always start from the same ids.
        mEtTtScreeningScreeningStemi.setTextInitByIds(data.getTt_screening());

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
        // sp_decision_operation_time is written into three fields, the PCI-direct, screening and
        // Zqjr ones, and whichever sub-section is visible shows it.
        mEtSpDecisionOperationTimeScreeningStemi.setTextInit(data.getSp_decision_operation_time());
        mEtSpMeasuresDoctorNameZqjrStemi.setTextInit(data.getSp_measures_doctor_name());
        mEtSpDecisionOperationTimeZqjrStemi.setTextInit(data.getSp_decision_operation_time());
        mEtSpStartRadiographyTimeZqjrStemi.setTextInit(data.getSp_start_radiography_time());
        // The CABG times are also written into the Nstemi CABG fields in refreshUIByZlNstemi.
        mEtSpDecisionCabgTimeCabgStemi.setTextInit(data.getSp_decision_cabg_time());
        mEtSpStartCabgTimeCabgStemi.setTextInit(data.getSp_start_cabg_time());
        mWlSpTpciTypePcizyStemi.setCheckedInit(data.getSp_tpci_type());
    }

    /**
     * Fills the NSTEMI/UA fields, including the risk and strategy picks that isDgsVisibleAll and
     * isDgsVisiblePart read.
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
        // Same record values as the STEMI CABG fields, shown here for the Nstemi CABG strategy.
        mEtSpDecisionCabgTimeCabgNstemi.setTextInit(data.getSp_decision_cabg_time());
        mEtSpStartCabgTimeCabgNstemi.setTextInit(data.getSp_start_cabg_time());
    }

    /**
     * Fills the Zdmjc and Fdmss fields from the record; the examination field itself is set later
     * by the diagnosis switch in refreshUiByData.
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

        // Also fills the STEMI screening field in refreshUIByZlStemi from the same value.
        String tt_screening = data.getTt_screening();
        mEtTtScreeningFdmss.setTextInitByIds(tt_screening);

        // The contraindication and thrombolysis flags are shared with the STEMI screening fields.
        mWlTtThromContraindicationScreeningFdmss.setCheckedInit(data.getTt_throm_contraindication());
        mWlTtIsThrombolysisFdmss.setCheckedInit(data.getTt_is_thrombolysis());
    }

    /**
     * Fills the Dgs section, which stays hidden unless setDgsVisible finds a qualifying diagnosis
     * and strategy.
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

        // The function-test pick controls whether the value row is shown: positions 0 to 2 show
        // it, while 3, 4 and no pick hide it.
        String rm_function_test = data.getRm_function_test();
        mEtRmFunctionTest.setTextInitByIds(rm_function_test);

        mEtRmFunctionTestValue.setTextInit(data.getRm_function_test_value());
        mWlRmIabp.setCheckedInit(data.getRm_iabp());
        mWlRmPacemaker.setCheckedInit(data.getRm_pacemaker());
        mWlRmEcmo.setCheckedInit(data.getRm_ecmo());
        mWlRmAuxiliaryDevice.setCheckedInit(data.getRm_auxiliary_device());
        mEtRmComplication.setTextInitByIds(data.getRm_complication());
        mEtRmPosition.setTextInitByIds(data.getRm_position());
        // The angiography list is handed to the LlGmzy widget as a whole.
        mLlGmzy.setDataInit(data.getRm_coronary_angiographie_list());
    }

    /**
     * 根据bean的值刷新界面
     *
     * @param bean
     */
    private void refreshUIByZg(RecordBean bean) {
        // Fills the outcome section: discharge diagnosis, history flags, checks, stay details and
        // prescriptions, then the discharge drugs through refreshUIByZgYao.
        mEtOdsCpDiagnosisCode.setTextInitByIds(bean.getOds_cp_diagnosis_code());
        mEtOdsNacsType.setTextInitByIds(bean.getOds_nacs_type());
        mEtOdsOtherNacsType.setTextInitByIds(bean.getOds_other_nacs_type());
        mEtOdsDiagnosisTime.setTextInit(bean.getOds_diagnosis_time());
        mWlOdsIsHeartFailure.setCheckedInit(bean.getOds_is_heart_failure());
        mEtOdsHeartFailureNyhaLevel.setTextInitByIds(bean.getOds_heart_failure_nyha_level());
        mWlOdsIsArni.setCheckedInit(bean.getOds_is_arni());
        mEtOdsArniDose.setTextInit(bean.getOds_arni_dose());
        mEtOdsArniFrequency.setTextInitByIds(bean.getOds_arni_frequency());
        mEtOdsArniFrequencyRange.setTextInitByIds(bean.getOds_arni_frequency_range());
        mEtOdsComplication.setTextInitByIds(bean.getOds_complication());

        // Each history flag that has a detail row gets that row toggled by its own listener in
        // initTextViewLookListener.
        mWlOdsFeritin.setCheckedInit(bean.getOds_feritin());
        mWlOdsHyperlipemia.setCheckedInit(bean.getOds_hyperlipemia());

        mWlOdsDiabetes.setCheckedInit(bean.getOds_diabetes());
        mWlOdsSmoking.setCheckedInit(bean.getOds_smoking());

        mWlOdsSmokingStatus.setCheckedInit(bean.getOds_smoking_status());

        mWlOdsObesity.setCheckedInit(bean.getOds_obesity());

        mWlOdsFamilyDisease.setCheckedInit(bean.getOds_family_disease());
        mWlOdsChd.setCheckedInit(bean.getOds_chd());

        mWlOdsPreviousRevascularization.setCheckedInit(bean.getOds_previous_revascularization());

        mWlOdsAf.setCheckedInit(bean.getOds_af());
        mEtOdsAfType.setTextInitByIds(bean.getOds_af_type());
        mWlOdsSlowHeartFailure.setCheckedInit(bean.getOds_slow_heart_failure());
        mEtOdsNyhaLevel.setTextInitByIds(bean.getOds_nyha_level());
        mWlOdsAvhd.setCheckedInit(bean.getOds_avhd());
        mWlOdsBrianVascellum.setCheckedInit(bean.getOds_brian_vascellum());
        mEtOdsBrianVascellumDesc.setTextInitByIds(bean.getOds_brian_vascellum_desc());
        mWlOdsPeripheralArteryDisease.setCheckedInit(bean.getOds_peripheral_artery_disease());
        mWlOdsAorticAneurysm.setCheckedInit(bean.getOds_aortic_aneurysm());
        mWlOdsCopd.setCheckedInit(bean.getOds_copd());
        mWlOdsChronicKidneyDisease.setCheckedInit(bean.getOds_chronic_kidney_disease());
        mWlOdsAnemia.setCheckedInit(bean.getOds_anemia());
        mWlOdsPepticUlcer.setCheckedInit(bean.getOds_peptic_ulcer());
        mWlOdsThyroidDisease.setCheckedInit(bean.getOds_thyroid_disease());
        mWlOdsTherioma.setCheckedInit(bean.getOds_therioma());

        // 检验检查
        mWlCkTroponin72h.setCheckedInit(bean.getCk_troponin_72h());
        // The troponin value, unit and type are filled regardless of the 72h flag; the flag's
        // listener only controls whether their row is shown.
        mEtCkCtniMaxValue.setTextInit(bean.getCk_ctni_max_value());
        mEtCkCtniMaxValueUnit.setTextInitByIds(bean.getCk_ctni_max_value_unit()
                , false);
        mWlCkTroponin72hType.setCheckedInit(bean.getCk_troponin_72h_type());
        mWlCkBnp.setCheckedInit(bean.getCk_bnp());
        mEtCkBnpValue.setTextInit(bean.getCk_bnp_value());
        mWlCkBnpType.setCheckedInit(bean.getCk_bnp_type());

        mWlCkTc.setCheckedInit(bean.getCk_tc());
        mEtCkTcValue.setTextInit(bean.getCk_tc_value());

        mWlCkTg.setCheckedInit(bean.getCk_tg());
        mEtCkTgValue.setTextInit(bean.getCk_tg_value());

        mWlCkHdlC.setCheckedInit(bean.getCk_hdl_c());
        mEtCkHdlCValue.setTextInit(bean.getCk_hdl_c_value());

        mWlCkLdlC.setCheckedInit(bean.getCk_ldl_c());
        mEtCkLdlCValue.setTextInit(bean.getCk_ldl_c_value());

        mWlCkUcg.setCheckedInit(bean.getCk_ucg());
        mEtCkLvef.setTextInit(bean.getCk_lvef());
        mWlCkVntricularAneurysm.setCheckedInit(bean.getCk_vntricular_aneurysm());
        mWlCkPartVntricular.setCheckedInit(bean.getCk_part_vntricular());

        // 出院小结
        // 住院信息
        mEtActHod.setTextInit(bean.getAct_hod());
        mEtActTotalCost.setTextInit(bean.getAct_total_cost());
        // The outcome pick drives which outcome sub-sections, and the education row, are visible.
        String outcodeCode = bean.getAct_outcome_code();
        mEtActOutcomeCode.setTextInitByIds(outcodeCode);
        mEtActLeaveTime.setTextInit(bean.getAct_leave_time());
        mEtActTreatmentResultCode.setTextInitByIds(bean.getAct_treatment_result_code());
        mEtActMissionEducation.setTextInitByIds(bean.getAct_mission_education());
        mEtActCovid19.setTextInitByIds(bean.getAct_covid19());
        mEtActRemark.setTextInit(bean.getAct_remark());
        // 院外处方
        mWlOdgIsJtyw.setCheckedInit(bean.getOdg_is_jtyw());
        mEtOdgJtywname.setTextInitByIds(bean.getOdg_jtywname());
        mWlOdgIsKnyw.setCheckedInit(bean.getOdg_is_knyw());
        mEtOdgKnywname.setTextInitByIds(bean.getOdg_knywname());
        mWlOdgIsPcsk9.setCheckedInit(bean.getOdg_is_pcsk9());
        mEtOdgPcsk9Dose.setTextInit(bean.getOdg_pcsk9_dose());
        mEtOdgPcsk9Name.setTextInitByIds(bean.getOdg_pcsk9_name());

        // Builds one summary line for the three prescription flags, computed from the flags just
        // set rather than from raw record values.
        String s = "";
        // Only when all three are negative is the fixed none label used; a flag with no answer is
        // neither negative nor positive.
        if (mWlOdgIsJtyw.isNegative()
                && mWlOdgIsKnyw.isNegative()
                && mWlOdgIsPcsk9.isNegative()){
            // 如果都是无
            s = "无";
        } else {
            // 如果不是都是无
            List<String> list = new ArrayList<>();
            // Each positive flag adds its label, in the fixed order Jtyw, Knyw, Pcsk9. Jtyw
            // positive, Knyw negative and Pcsk9 unanswered yield one entry; if none is positive
            // and not all are negative the list is empty.
            if (mWlOdgIsJtyw.isPositive()){
                list.add("降糖药物");
            }
            if (mWlOdgIsKnyw.isPositive()){
                list.add("口服抗凝药物");
            }
            if (mWlOdgIsPcsk9.isPositive()){
                list.add("PCSK9");
            }
            // Entries are joined with a full-width comma.
            s = StringUtil.arrayToString(list, "，");
        }
        mEtOdgJtywnameKnywnamePcsk9Name.setTextInit(s);

        // 介入手术信息
        mEtActHandTime.setTextInit(bean.getAct_hand_time());
        mEtActHospitalName.setTextInit(bean.getAct_hospital_name());
        mWlActIsNetHospital.setCheckedInit(bean.getAct_is_net_hospital());
        mEtActTransferDate.setTextInit(bean.getAct_transfer_date());
        mEtActAdmissionDept.setTextInit(bean.getAct_admission_dept());
        mEtActTransferReason.setTextInit(bean.getAct_transfer_reason());
        mWlActIsTransPci.setCheckedInit(bean.getAct_is_trans_pci());
        mWlActIsDirectCatheter.setCheckedInit(bean.getAct_is_direct_catheter());
        mEtActDecisionOperationTime.setTextInit(bean.getAct_decision_operation_time());
        mEtActBalloonExpansionTime.setTextInit(bean.getAct_balloon_expansion_time());
        // The remote-ECG pick at position 0 shows the transmission details row, and position 1 or
        // no pick hides it.
        String actRemoteEcgTransmissionIds = bean.getAct_remote_ecg_transmission();
        mEtActRemoteEcgTransmission.setTextInitByIds(actRemoteEcgTransmissionIds);
        mEtActTransEcgTime.setTextInit(bean.getAct_trans_ecg_time());
        mEtActTransWay.setTextInitByIds(bean.getAct_trans_way());
        mWlActAfterThrombolysisRadiography.setCheckedInit(bean.getAct_after_thrombolysis_radiography());
        mEtActStartRadiographyTime.setTextInit(bean.getAct_start_radiography_time());
        mEtActDeathTime.setTextInit(bean.getAct_death_time());
        mWlActDeathCauseCode.setCheckedInit(bean.getAct_death_cause_code());
        mEtActDeathCauseDesc.setTextInit(bean.getAct_death_cause_desc());

        // Discharge drugs are handled separately because they also parse the JSON detail list.
        refreshUIByZgYao(bean);
    }

    /**
     * 出院带药
     *
     * @param bean
     */
    private void refreshUIByZgYao(RecordBean bean) {
        // Sets the four discharge drug flags, builds their summary line, and fills the four detail
        // fields from the JSON detail list.
        mWlActOutDrugIsDapt.setCheckedInit(bean.getAct_out_drug_is_dapt());
        mWlActOutDrugIsAceiorarb.setCheckedInit(bean.getAct_out_drug_is_aceiorarb());
        mWlActOutDrugIsStatins.setCheckedInit(bean.getAct_out_drug_is_statins());
        mWlActOutDrugIsRetardant.setCheckedInit(bean.getAct_out_drug_is_retardant());
        String name = "";
        // Same rule as the prescription summary: only all four negative gives the none label, and
        // otherwise the positive flags are listed in the fixed order Dapt, Aceiorarb, Statins,
        // Retardant.
        if (mWlActOutDrugIsDapt.isNegative()
                && mWlActOutDrugIsAceiorarb.isNegative()
                && mWlActOutDrugIsStatins.isNegative()
                && mWlActOutDrugIsRetardant.isNegative()
        ) {
            // 如果都是无
            name = "无";
        } else {
            // 如果不是都是无
            List<String> list = new ArrayList<>();
            if (mWlActOutDrugIsDapt.isPositive()) {
                list.add("抗血小板药物");
            }
            if (mWlActOutDrugIsAceiorarb.isPositive()) {
                list.add("ACEI/ARB");
            }
            if (mWlActOutDrugIsStatins.isPositive()) {
                list.add("调脂药物");
            }
            if (mWlActOutDrugIsRetardant.isPositive()) {
                list.add("β受体阻滞剂");
            }
            name = StringUtil.arrayToString(list, "，");
        }
        mEtNameDaptAceiorarbStatinsRetardant.setTextInit(name);

        // An empty or null detail string skips the whole block, so the four detail fields keep
        // whatever text they already hold.
        String outdrugdetails = bean.getAct_outdrugdetails();
        if (!TextUtils.isEmpty(outdrugdetails)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ZgYaoBean objects rather than untyped maps.
            Type type = new TypeToken<List<ZgYaoBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<ZgYaoBean> list = null;
            // Malformed JSON leaves list null; the helper returns an empty string for a null list,
            // so all four detail fields are cleared instead of the screen failing.
            try {
                list = gson.fromJson(outdrugdetails, type);
            } catch (Exception e) {
                // 解析失败时按空列表处理
            }

            // Types "1" to "4" select the entries for the Dapt, Aceiorarb, Statins and Retardant
            // fields in turn.
            mEtDapt.setTextInit(getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(list, "1"));
            mEtAceiorarb.setTextInit(getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(list, "2"));
            mEtStatins.setTextInit(getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(list, "3"));
            mEtRetardant.setTextInit(getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(list, "4"));
        }
    }

    /**
     * 根据TYPE类型获取相应的数据
     *
     * @param list
     * @param TYPE
     * @return
     */
    private String getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(List<ZgYaoBean> list, String TYPE) {
        // Returns an empty string for a null or empty list or an empty type, which is how a failed
        // parse clears the detail fields.
        if (list == null || list.size() == 0 || TextUtils.isEmpty(TYPE))
            return "";

        // One line is built per entry whose TYPE equals the requested type; entries of other types
        // are skipped.
        List<String> weiShiZhongList = new ArrayList<>();
        for (ZgYaoBean bean : list) {
            if (TYPE.equals(bean.getTYPE())) {
                weiShiZhongList.add(getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(bean));
            }
        }
        // Entries are joined with newlines, so two Dapt entries appear on two lines in the Dapt
        // field.
        return StringUtil.arrayToString(weiShiZhongList, "\n");
    }

    /**
     * 根据bean返回一个需要打印的字符串
     *
     * @param bean
     * @return
     */
    private String getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(ZgYaoBean bean) {
        // Builds one display line for a drug entry from its name, dose and frequency; for example
        // a picked name, dose 75 and a frequency pick give name, 75 mg per dose and the frequency,
        // joined by full-width commas.
        List<String> list = new ArrayList<>();

        String type = bean.getTYPE();
        // An entry without TYPE yields an empty line rather than a lookup with no arrays.
        if (TextUtils.isEmpty(type)) return "";

        // Each type picks a pair of array resources: the names shown and the ids they correspond
        // to; getNamesStrByIdsStr maps the entry's NAME ids through that pair.
        int arrIntId = 0;
        int arrStrId = 0;
        // Only "1" to "4" are mapped, and any other type leaves both ids at 0.
        if (type.equals("1")) {
            arrIntId = R.array.name_dapt;
            arrStrId = R.array.name_dapt_id;
        } else if (type.equals("2")) {
            arrIntId = R.array.name_aceiorarb;
            arrStrId = R.array.name_aceiorarb_id;
        } else if (type.equals("3")) {
            arrIntId = R.array.name_statins;
            arrStrId = R.array.name_statins_id;
        } else if (type.equals("4")) {
            arrIntId = R.array.name_retardant;
            arrStrId = R.array.name_retardant_id;
        }

        String nameIds = bean.getNAME();
        PickResultBean oc = Constant.getNamesStrByIdsStr(this, arrIntId, arrStrId, nameIds);
        String first = oc.getNamesPicked();

        // With no resolved name, the name part and OTHER_DRUG_NAME are both left out.
        if (!TextUtils.isEmpty(first)) {
            list.add(first);
            // 获取other_name
            String other_name = bean.getOTHER_DRUG_NAME();
            // OTHER_DRUG_NAME is appended only when the NAME ids are exactly "99" and the other
            // name is non-empty; a multi-id NAME containing "99" does not match.
            if ("99".equals(nameIds) && !TextUtils.isEmpty(other_name)) {
                list.add(other_name);
            }
        }

        // A dose of 100 adds one entry made of 100 and the fixed per-dose mg suffix; an empty dose
        // adds nothing.
        String dose = bean.getDOSE();
        if (!TextUtils.isEmpty(dose)) {
            list.add(dose + "mg/次");
        }

        // 用药频次
        first = Constant.getNamesStrByIdsStr(this, R.array.ods_arni_frequency, R.array.ods_arni_frequency_id, bean.getRETE_COUNT()).getNamesPicked();
        // RETE_COUNT and RETE_TIME are mapped through the ARNI frequency arrays and concatenated
        // with no separator; the entry is added if either part resolves, so a missing part
        // contributes an empty string.
        String second = Constant.getNamesStrByIdsStr(this, R.array.ods_arni_frequency_range_per, R.array.ods_arni_frequency_range_id, bean.getRETE_TIME()).getNamesPicked();
        if (!TextUtils.isEmpty(first) || !TextUtils.isEmpty(second)) {
            list.add(first + second);
        }

        // Name, dose and frequency entries are joined in that order with full-width commas.
        return StringUtil.arrayToString(list, "，");
    }

    private String getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(
            TextViewLook name
            , TextViewLook otherDrugName
            , TextViewLook dose
            , TextViewLook usCount
            , TextViewLook usTime) {
        List<String> list = new ArrayList<>();
        if (!name.isEmptyWrap()) {
            list.add(name.getValueToCommit());
            // 获取other_name
            if ("99".equals(name.getIdsToCommit())
                    && !otherDrugName.isEmptyWrap()) {
                list.add(otherDrugName.getValueToCommit());
            }
        }
        if (!dose.isEmptyWrap()) {
            list.add(dose.getValueToCommit() + "mg/次");
        }

        if (!usCount.isEmptyWrap() || !usTime.isEmptyWrap()) {
            list.add(usCount.getValueToCommit() + usTime.getValueToCommit());
        }

        return StringUtil.arrayToString(list, "，");
    }

    /**
     * Registers yes/no listeners; most of them show a detail row on a positive answer and hide it
     * on a negative or missing answer, and three of them recompute the Zg section instead.
     */
    private void initTextViewLookListener() {
        // A change to either transfer flag, or to the give-up-treatment flag below, recomputes Zg
        // visibility from all three flags at once, so the last change never overrides the others.
        mWlCw120IsTransHospital.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int position, String value) {
                super.onCheckedChanged(position, value);
                setZgVisible();
            }
        });
        mWlCwZyIsTransHospital.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int position, String value) {
                super.onCheckedChanged(position, value);
                setZgVisible();
            }
        });
        mWLDsGiveUpTreatment.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int position, String value) {
                super.onCheckedChanged(position, value);
                setZgVisible();
            }
        });
        // Three states: positive shows the radiography-time row, negative shows the not-reopened
        // row, and no answer hides both.
        mWlIsRepatency.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlStartRadiographyTime);
                setVisibilityGone(mLlIsRepatencyNo);
            }

            @Override
            public void onNegativeSelected(int position, String value) {
                super.onNegativeSelected(position, value);
                setVisibilityGone(mLlStartRadiographyTime);
                setVisibilityVisible(mLlIsRepatencyNo);
            }

            @Override
            public void onNoneSelected() {
                super.onNoneSelected();
                setVisibilityGone(mLlStartRadiographyTime);
                setVisibilityGone(mLlIsRepatencyNo);
            }
        });
        // The operation time and hospital position row shows only for a positive answer.
        mWlIsRepci.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOperationTimeHospitalPosition);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOperationTimeHospitalPosition);
            }
        });
        // Positive shows the ECG list and hides the no-ECG reason. The yes row is hidden by the
        // negative-or-none callback, while the reason row is shown for negative and hidden for no
        // answer by separate callbacks.
        mWlHasEcgImage.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlHasEcgImageYes);
                setVisibilityGone(mLlNoEcgImageReason);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlHasEcgImageYes);
            }

            @Override
            public void onNegativeSelected(int position, String value) {
                super.onNegativeSelected(position, value);
                setVisibilityVisible(mLlNoEcgImageReason);
            }

            @Override
            public void onNoneSelected() {
                super.onNoneSelected();
                setVisibilityGone(mLlNoEcgImageReason);
            }
        });
        // Only positions 0 and 1 and no pick are handled; position 0 shows the transmission
        // details and any other handled case hides them.
        mEtRemoteEcgTransmission.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] keys, String[] values) {
                super.onNonePicked(keys, values);
                setVisibilityGone(mLlRemoteEcgTransmissionYes);
            }

            @Override
            public void onPosition0Picked(String[] keys, String[] values, String key, String value, int position) {
                super.onPosition0Picked(keys, values, key, value, position);
                setVisibilityVisible(mLlRemoteEcgTransmissionYes);
            }

            @Override
            public void onPosition1Picked(String[] keys, String[] values, String key, String value, int position) {
                super.onPosition1Picked(keys, values, key, value, position);
                setVisibilityGone(mLlRemoteEcgTransmissionYes);
            }
        });
        // The IMCD details row shows only when notification is positive.
        mWlIsNoticeImcd.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlIsNoticeImcdYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlIsNoticeImcdYes);
            }
        });
        // The drug details row shows only for a positive answer, and the anticoagulation listener
        // below follows the same rule.
        mWlDgIsDrugStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlDgIsDrugStemiYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlDgIsDrugStemiYes);
            }
        });
        mWlDgIsAnticoagulationStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlDgIsAnticoagulationYesStemi);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlDgIsAnticoagulationYesStemi);
            }
        });
        mWlSpIsReperfusionStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            // Any change recomputes the Dgs section, because isDgsVisibleAll and
            // isEtSpMeasuresThrombolysisScreeningVisible both require this flag to be positive.
            @Override
            public void onCheckedChanged(int position, String value) {
                super.onCheckedChanged(position, value);
                setDgsVisible();
            }

            // Positive shows the reperfusion details, negative shows the reason row instead, and
            // no answer hides both.
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityGone(mLlSpNoReperfusionReasonStemi);
                setVisibilityVisible(mLlSpIsReperfusinYesStemi);
            }

            @Override
            public void onNegativeSelected(int position, String value) {
                super.onNegativeSelected(position, value);
                setVisibilityVisible(mLlSpNoReperfusionReasonStemi);
                setVisibilityGone(mLlSpIsReperfusinYesStemi);
            }

            @Override
            public void onNoneSelected() {
                super.onNoneSelected();
                setVisibilityGone(mLlSpNoReperfusionReasonStemi);
                setVisibilityGone(mLlSpIsReperfusinYesStemi);
            }
        });
        // The thrombolysis details under screening show only for a positive answer.
        mWlTtIsThrombolysisScreeningStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlTtIsThrombolysisScreeningYesStemi);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlTtIsThrombolysisScreeningYesStemi);
            }
        });
        // Position 0 shows the decision-time row, while position 1 and no pick hide it.
        mEtSpMeasuresThrombolysisScreeningStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] keys, String[] values) {
                super.onNonePicked(keys, values);
                setVisibilityGone(mLlSpDecisionOperationTimeScreeningStemi);
            }

            @Override
            public void onPosition0Picked(String[] keys, String[] values, String key, String value, int position) {
                super.onPosition0Picked(keys, values, key, value, position);
                setVisibilityVisible(mLlSpDecisionOperationTimeScreeningStemi);
            }

            @Override
            public void onPosition1Picked(String[] keys, String[] values, String key, String value, int position) {
                super.onPosition1Picked(keys, values, key, value, position);
                setVisibilityGone(mLlSpDecisionOperationTimeScreeningStemi);
            }

            // After every pick the Dgs section is recomputed, since
            // isEtSpMeasuresThrombolysisScreeningVisible needs this field to hold ids.
            @Override
            public void onAfterPicked(String[] keys, String[] values) {
                super.onAfterPicked(keys, values);
                setDgsVisible();
            }
        });
        // The PCI delay reason row shows only when the delay flag is positive.
        mWlRmIsDelay.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlRmDelayReason);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlRmDelayReason);
            }
        });
        // This and the following history listeners each map a positive answer to showing one
        // detail row and a negative or missing answer to hiding it, for heart failure, ARNI,
        // smoking, coronary disease, AF, slow heart failure and brain vessel disease.
        mWlOdsIsHeartFailure.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdsHeartFailureNyhaLevel);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdsHeartFailureNyhaLevel);
            }
        });
        mWlOdsIsArni.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlOdsIsArniYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlOdsIsArniYes);
            }
        });
        mWlOdsSmoking.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdsSmokingStatus);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdsSmokingStatus);
            }
        });
        mWlOdsChd.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdsPreviousRevascularization);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdsPreviousRevascularization);
            }
        });
        mWlOdsAf.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdsAfType);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdsAfType);
            }
        });
        mWlOdsSlowHeartFailure.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdsNyhaLevel);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdsNyhaLevel);
            }
        });
        mWlOdsBrianVascellum.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdsBrianVascellumDesc);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdsBrianVascellumDesc);
            }
        });
        // Check listeners follow the same rule for the troponin, BNP, TC, TG, HDL-C and LDL-C
        // value rows.
        mWlCkTroponin72h.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlCkTroponin72hYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlCkTroponin72hYes);
            }
        });
        mWlCkBnp.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlCkBnpYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlCkBnpYes);
            }
        });
        mWlCkTc.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlCkTcValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlCkTcValue);
            }
        });
        mWlCkTg.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlCkTgValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlCkTgValue);
            }
        });
        mWlCkHdlC.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlCkHdlCValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlCkHdlCValue);
            }
        });
        mWlCkLdlC.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlCkLdlCValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlCkLdlCValue);
            }
        });
        // A positive ultrasound answer shows all three rows, LVEF, aneurysm and its site, and any
        // other answer hides all three together.
        mWlCkUcg.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlCkLvef);
                setVisibilityVisible(mLlCkVntricularAneurysm);
                setVisibilityVisible(mLlCkPartVntricular);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlCkLvef);
                setVisibilityGone(mLlCkVntricularAneurysm);
                setVisibilityGone(mLlCkPartVntricular);
            }
        });
        // The three prescription flags each show their own name row for a positive answer.
        mWlOdgIsJtyw.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdgJtywname);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdgJtywname);
            }
        });
        mWlOdgIsKnyw.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlOdgKnywname);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlOdgKnywname);
            }
        });
        mWlOdgIsPcsk9.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlOdgIsPcsk9Yes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlOdgIsPcsk9Yes);
            }
        });
        // Transfer-PCI details are shown only for a positive answer.
        mWlActIsTransPci.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlActIsTransPciYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlActIsTransPciYes);
            }
        });
        // The radiography start time row follows the after-thrombolysis radiography flag.
        mWlActAfterThrombolysisRadiography.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlActStartRadiographyTime);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlActStartRadiographyTime);
            }
        });
        // Each discharge drug flag shows its own detail row for a positive answer, so the detail
        // text filled by refreshUIByZgYao is visible only for positive flags.
        mWlActOutDrugIsDapt.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlActOutDrugIsDaptYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlActOutDrugIsDaptYes);
            }
        });
        mWlActOutDrugIsAceiorarb.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlActOutDrugIsAceiorarbYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlActOutDrugIsAceiorarbYes);
            }
        });
        mWlActOutDrugIsStatins.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlActOutDrugIsStatinsYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlActOutDrugIsStatinsYes);
            }
        });
        mWlActOutDrugIsRetardant.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String value) {
                super.onPositiveSelected(position, value);
                setVisibilityVisible(mLlWlActOutDrugIsRetardantYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int position, String value) {
                super.onNegativeOrNoneSelected(position, value);
                setVisibilityGone(mLlWlActOutDrugIsRetardantYes);
            }
        });
    }

    private void initCheckBoxDiffer() {
        // The attack-zone field is shown while the box is checked and hidden when it is unchecked;
        // it is toggled directly rather than through setVisibility.
        mCbIsNullAttackDetailTime.setOnCheckedChangeListenerMine(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mEtAttackZone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Registers pick listeners for the single- and multiple-choice fields. The pattern hides every
     * dependent row in onPrePicked and shows rows in the position callbacks, and several fields
     * call setDgsVisible in onAfterPicked.
     */
    private void initTextViewLook() {

        mEtScreening.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            // Both screening rows are hidden first, so only the row matching the new position ends
            // up visible.
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                setVisibilityGone(mLlThromContraindication);
                setVisibilityGone(mLlIsThrombolysis);

            }

            // Position 0 shows the is-thrombolysis row; unlike the other positions, this override
            // does not call super.
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                setVisibilityVisible(mLlIsThrombolysis);

            }

            // Position 1 shows the contraindication row instead.
            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlThromContraindication);

            }

            // Position 2 shows neither row beyond what onPrePicked already hid.
            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);

            }
        });

        mWlIsThrombolysis.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String name) {
                super.onPositiveSelected(position, name);
                setVisibilityVisible(mLlScreeningYes);

            }

            @Override
            public void onNegativeOrNoneSelected(int position, String name) {
                super.onNegativeOrNoneSelected(position, name);
                setVisibilityGone(mLlScreeningYes);

            }
        });

        // Each of the four positions shows exactly one arrival container and its matching First
        // container and hides the other six; only positions 0 and 1 also show the screening
        // section.
        mEtCwComingWayCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            // With no pick, all eight arrival containers and the screening section and its tab are
            // hidden.
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);
                setVisibilityGone(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);

                setScreeningAllVisiblility(false);
            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);
                setVisibilityVisible(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);

                // Position 0 also shows the screening section and tab 5.
                setScreeningAllVisiblility(true);

            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityGone(mLlCw120);
                setVisibilityVisible(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);
                setVisibilityGone(mLlCw120First);
                setVisibilityVisible(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);

                // Position 1 shows the Zy pair and the screening section.
                setScreeningAllVisiblility(true);
            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityGone(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityVisible(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);
                setVisibilityGone(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityVisible(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);
                // Position 2 shows the Zxly pair and hides the screening section and its tab.
                setScreeningAllVisiblility(false);

            }

            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                setVisibilityGone(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityVisible(mLlCwYnfb);
                setVisibilityGone(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityVisible(mLlCwYnfbFirst);
                // Position 3 shows the Ynfb pair and likewise hides screening.
                setScreeningAllVisiblility(false);

            }
        });
        // Positions map to sections: 0 STEMI, 1 and 2 NSTEMI/UA, 3 and 4 Zdmjc/Fdmss, 5 to 7 Acs.
        // onPrePicked hides all of them first, and onAfterPicked recomputes Dgs.
        mEtCpDiagnosisCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            // Position 0 shows the STEMI section and the common reperfusion row.
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlZlStemiAll);
                setVisibilityVisible(mLlSpIsReperfusinCommonStemiNstemiUa);

            }

            // Positions 1 and 2 share toNstemiAndUA, which shows both the STEMI and NSTEMI
            // containers.
            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                toNstemiAndUA(true);

            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                toNstemiAndUA(false);

            }

            // Positions 3 and 4 share toZdmjcAndFdmss, which chooses between the Zdmjc and Fdmss
            // parts.
            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                toZdmjcAndFdmss(true);

            }

            @Override
            public void onPosition4Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition4Picked(names, ids, name, id, position);
                toZdmjcAndFdmss(false);

            }

            // Positions 5, 6 and 7 all show the Acs section and differ only in which type row is
            // visible: 5 the Acs type, 6 the Qtfxyx type, 7 neither.
            @Override
            public void onPosition5Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition5Picked(names, ids, name, id, position);

                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityVisible(mLlDsTypeAcs);
                setVisibilityGone(mLlDsTypeQtfxyx);

            }

            @Override
            public void onPosition6Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition6Picked(names, ids, name, id, position);

                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityGone(mLlDsTypeAcs);
                setVisibilityVisible(mLlDsTypeQtfxyx);

            }

            @Override
            public void onPosition7Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition7Picked(names, ids, name, id, position);

                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityGone(mLlDsTypeAcs);
                setVisibilityGone(mLlDsTypeQtfxyx);

            }

            // The common reperfusion row is hidden here as well, so positions 3 to 7 never show
            // it.
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);

                setVisibilityGone(mLlZlStemiAll);
                setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);

                setVisibilityGone(mLlZlAllNstemi);

                setVisibilityGone(mLlZlZdmjcAll);

                setVisibilityGone(mLlZlAcsAll);

            }

            // Runs after the position callback, so setDgsVisible reads the new diagnosis position.
            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                super.onAfterPicked(names, ids);
                setDgsVisible();

            }
        });

        // Each of the five measure positions shows one sub-section after onPrePicked hides all
        // five; no pick leaves all five hidden.
        mEtSpMeasuresStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);

                setVisibilityVisible(mLlSpMeasuresPcidirectAllStemi);

            }

            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                setVisibilityGone(mLlSpMeasuresPcidirectAllStemi);
                setVisibilityGone(mLlSpMeasuresScreeningAllStemi);
                setVisibilityGone(mLlSpMeasuresZqjrAllStemi);
                setVisibilityGone(mLlSpMeasuresCabgStemi);
                setVisibilityGone(mLlSpMeasuresPcizyAllStemi);
            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSpMeasuresScreeningAllStemi);

            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSpMeasuresZqjrAllStemi);
            }

            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSpMeasuresCabgStemi);
            }

            @Override
            public void onPosition4Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition4Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSpMeasuresPcizyAllStemi);
            }

            // The measure position feeds isDgsVisibleAll (position 0) and
            // isEtSpMeasuresThrombolysisScreeningVisible (position 1), so Dgs is recomputed after
            // each pick.
            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                super.onAfterPicked(names, ids);
                setDgsVisible();

            }
        });

        // Positions 0 and 2 show the screening yes section, position 1 shows the contraindication
        // row, and no pick hides both.
        mEtTtScreeningScreeningStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlTtThromContraindicationScreeningStemi);
                setVisibilityGone(mLlTtScreeningScreeningYesStemi);

            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityGone(mLlTtThromContraindicationScreeningStemi);
                setVisibilityVisible(mLlTtScreeningScreeningYesStemi);

            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlTtThromContraindicationScreeningStemi);
                setVisibilityGone(mLlTtScreeningScreeningYesStemi);

            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityGone(mLlTtThromContraindicationScreeningStemi);
                setVisibilityVisible(mLlTtScreeningScreeningYesStemi);

            }
        });

        // Any picked high-risk condition wins over the score: the GRACE value row is hidden and
        // the risk level is set by name.
        mEtGeGraceHrConditionNstemi.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {
            @Override
            public void onPicked(String[] names, String[] ids, String name, String id, String code) {
                super.onPicked(names, ids, name, id, code);
                // Any picked high-risk condition hides the GRACE value and sets the highest risk level
                setVisibilityGone(mLlGeGraceValueNstemi);
                mEtGeRiskLaminationNstemi.setIdsByNames("极高危");

            }

            // Clearing every condition shows the GRACE value row again and empties the risk level.
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityVisible(mLlGeGraceValueNstemi);
                mEtGeRiskLaminationNstemi.setIdsByNames("");
            }
        });

        // onPrePicked restores the default rows, and the position callbacks then hide rows: 0
        // hides the time row, and 1 hides the ZwstemiAll container and shows the common
        // reperfusion row.
        mEtGeRiskLaminationAgNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityGone(mLlGeRiskLaminationAgTimeNstemi);

            }

            // Position 1 is the high branch that isDgsVisibleAll and isDgsVisiblePart test. For
            // diagnosis 1 or 2 it swaps the strategy container for the STEMI-style reperfusion
            // row.
            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityGone(mLlGeRiskLaminationAgZwstemiAllNstemi);
                // The reperfusion row is only touched for NSTEMI/UA, so this listener cannot hide
                // or show it while STEMI is the diagnosis.
                if (isNstemiOrUA()) {
                    setVisibilityVisible(mLlSpIsReperfusinCommonStemiNstemiUa);
                }

            }

            // Before each pick the ZwstemiAll container and time row come back and, for NSTEMI/UA,
            // the reperfusion row is hidden.
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                setVisibilityVisible(mLlGeRiskLaminationAgZwstemiAllNstemi);
                if (isNstemiOrUA()) {
                    setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);

                }
                setVisibilityVisible(mLlGeRiskLaminationAgTimeNstemi);

            }

            // The risk pick decides which branch isDgsVisibleAll and isDgsVisiblePart follow, so
            // Dgs is recomputed.
            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                super.onAfterPicked(names, ids);
                setDgsVisible();

            }
        });

        // Position 1 shows the invasive-strategy container; isDgsVisibleAll also requires position
        // 1 here for the non-high NSTEMI branch.
        mEtSyStrategyNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                setVisibilityGone(mLlSyStrategyNstemiPosition1);

            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSyStrategyNstemiPosition1);

            }

            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                super.onAfterPicked(names, ids);
                setDgsVisible();

            }
        });

        // Position 0 shows the Jjjr container, positions 1 to 3 share the Else container, and 4
        // shows the CABG container; only position 0 can make isDgsVisibleAll true.
        mEtSyInvasiveStrategyNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                setVisibilityGone(mLlSyInvasiveStrategyJjjrAllNstemi);
                setVisibilityGone(mLlSyInvasiveStrategyCabgAllNstemi);
                setVisibilityGone(mLlSyInvasiveStrategyElseAllNstemi);

            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSyInvasiveStrategyJjjrAllNstemi);

            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSyInvasiveStrategyElseAllNstemi);

            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSyInvasiveStrategyElseAllNstemi);

            }

            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSyInvasiveStrategyElseAllNstemi);

            }

            @Override
            public void onPosition4Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition4Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlSyInvasiveStrategyCabgAllNstemi);

            }

            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                super.onAfterPicked(names, ids);
                setDgsVisible();

            }
        });

        // Multiple choice: the CT rows show when the picked text contains "1" and the CDU rows
        // when it contains "2", so a text with both characters shows both containers.
        mEtDsImgExaminationZdmjc.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlDsCtAllZdmjc);
                setVisibilityGone(mLlDsCduAllZdmjc);
            }

            @Override
            public void onPicked(String[] names, String[] ids, String name, String id, String code) {
                super.onPicked(names, ids, name, id, code);
                // The check is a character search on the combined text, not a comparison of whole
                // ids.
                setVisibility(mLlDsCtAllZdmjc, name.contains("1"));
                setVisibility(mLlDsCduAllZdmjc, name.contains("2"));
            }
        });

        // For Fdmss only the CT container is driven; the CDU container is not touched by this
        // listener.
        mEtDsImgExaminationFdmss.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {

            @Override
            public void onPicked(String[] names, String[] ids, String name, String id, String code) {
                super.onPicked(names, ids, name, id, code);

                setVisibility(mLlDsCtAllZdmjc, name.contains("1"));

            }

            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlDsCtAllZdmjc);
            }
        });

        // Positions 0 and 2 show the is-thrombolysis row and position 1 shows the contraindication
        // row, after onPrePicked hides both.
        mEtTtScreeningFdmss.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlTtIsThrombolysisFdmss);

            }

            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);

                setVisibilityGone(mLlTtThromContraindicationScreeningFdmss);
                setVisibilityGone(mLlTtIsThrombolysisFdmss);

            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlTtThromContraindicationScreeningFdmss);

            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlTtIsThrombolysisFdmss);

            }
        });

        // The value row is shown for positions 0, 1 and 2 and hidden for 3, 4 and no pick.
        mEtRmFunctionTest.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                setVisibilityGone(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition4Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition4Picked(names, ids, name, id, position);
                setVisibilityGone(mLlRmFunctionTestValue);
            }
        });

        // Positions 0 to 2 show the STEMI/NSTEMI/UA row, 5 shows the nacs type, 6 shows the other
        // nacs type, and 3, 4 and no pick hide all three.
        mEtOdsCpDiagnosisCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType);
            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);

                setVisibilityVisible(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType);
            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType);
            }

            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType);
            }

            @Override
            public void onPosition4Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition4Picked(names, ids, name, id, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType);
            }

            @Override
            public void onPosition5Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition5Picked(names, ids, name, id, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityVisible(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType);
            }

            @Override
            public void onPosition6Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition6Picked(names, ids, name, id, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityVisible(mLlOdsOtherNacsType);
            }

            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa);
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType);
            }
        });

        // onPrePicked hides all six outcome rows, and each position shows its own rows; positions
        // 0 to 2 also show the education row, position 3 does not.
        mEtActOutcomeCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                setVisibilityGone(mLlEtActOutcomeCodeCy);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtyy0);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtyy1);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtks);
                setVisibilityGone(mLlEtActOutcomeCodeSw);
                setVisibilityGone(mLlActMissionEducationAndActCovid19);
            }

            // Position 0 shows the Cy row and the education row.
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActOutcomeCodeCy);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }

            // Position 1 shows both Zsqtyy rows together with the education row.
            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtyy0);
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtyy1);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }

            // Position 2 shows the Zsqtks row with the education row.
            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtks);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }

            // Position 3 shows only the Sw row; the education row stays hidden from onPrePicked.
            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActOutcomeCodeSw);
            }
        });

        // Same rule as the admission remote-ECG field: position 0 shows the details, while
        // position 1 and no pick hide them.
        mEtActRemoteEcgTransmission.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlEtActRemoteEcgTransmissionYes);
            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActRemoteEcgTransmissionYes);
            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityGone(mLlEtActRemoteEcgTransmissionYes);
            }
        });

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_patient_record;
    }

    @Override
    protected String getTopTitle() {
        return "胸痛病历";
    }

    /**
     * Reloads the same case id; since the views exist by then, getRecord renders the reply
     * directly.
     */
    @Override
    protected void dealTopTitleImageClickEvent() {
        super.dealTopTitleImageClickEvent();
        getRecord(mRecordId);
    }

    /**
     * Routes to the two helpers so LinearLayoutLook containers also receive the extra
     * notification.
     */
    private void setVisibility(View view, boolean show) {
        if (show) {
            setVisibilityVisible(view);
        } else {
            setVisibilityGone(view);
        }
    }

    /**
     * Plain Views only change visibility; LinearLayoutLook containers are also told through
     * setVisibleForbidByChildren.
     */
    private void setVisibilityGone(View view) {
        view.setVisibility(View.GONE);
        if (view instanceof LinearLayoutLook) {
            ((LinearLayoutLook) view).setVisibleForbidByChildren(false, true);
        }
    }

    /**
     * Mirror of setVisibilityGone for showing, passing true where that one passes false.
     */
    private void setVisibilityVisible(View view) {
        view.setVisibility(View.VISIBLE);
        if (view instanceof LinearLayoutLook) {
            ((LinearLayoutLook) view).setVisibleForbidByChildren(true, true);
        }
    }

    /**
     * 通过回调接口显示（listener）
     */
    private void initTextViewLookCheckIsEmpty() {
        // The coming-way field's empty check feeds straight back into its own visibility through
        // setVisiBilityWhileCheckingEmpty.
        mEtCwComingWayCode.setOnEmptyCheckedListener(new TextViewLook.OnEmptyCheckedListener() {
            @Override
            public void onEmptyChecked(boolean ifEmpty, String tag, String detailInfo) {
                mEtCwComingWayCode.setVisiBilityWhileCheckingEmpty(ifEmpty);
            }
        });
    }

    private void initTextViewLookEnd() {
    }

    /**
     * The section and tab 5, anchor_yqrs, always change together; mLlScreeningAll is a plain View,
     * so no LinearLayoutLook notification is made.
     */
    protected void setScreeningAllVisiblility(boolean isVisibale) {
        mLlScreeningAll.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
        //筛查流程
        mRecordTabAdapter.setTabVisible(5, isVisibale);
    }

    /**
     * Three outcomes: the full case shows the section with part 0, the partial case shows it with
     * part 1, and otherwise the section and tab 9 are hidden.
     */
    private void setDgsVisible() {
        boolean visibleTab;
        // The full case is tested first; since it needs measure position 0 and the partial case
        // needs position 1, the two cannot both hold.
        if (isDgsVisibleAll()) {
            setLlDgsPartVisible(true);
            setVisibility(mLlDgsAll, true);
            visibleTab = true;
        } else {
            if (isDgsVisiblePart()) {
                setLlDgsPartVisible(false);
                setVisibility(mLlDgsAll, true);
                visibleTab = true;
            } else {
                setVisibility(mLlDgsAll, false);
                visibleTab = false;
            }
        }
        // Tab 9 matches anchor_dgs.
        mRecordTabAdapter.setTabVisible(9, visibleTab);
    }

    /**
     * Exactly one of the two parts is visible at any time; true shows part 0.
     */
    private void setLlDgsPartVisible(boolean isPart0) {
        mLlDgsPartGone0.setVisibility(isPart0 ? View.VISIBLE : View.GONE);
        mLlDgsPartGone1.setVisibility(isPart0 ? View.GONE : View.VISIBLE);
    }

    /**
     * STEMI (0) qualifies when reperfusion is positive and the measure is position 0. NSTEMI/UA
     * (1, 2) uses the same test when risk is position 1, else requires strategy 1 and invasive
     * strategy 0.
     */
    private boolean isDgsVisibleAll() {
        boolean visible = false;
        int position = mEtCpDiagnosisCode.getPositionsPickedSingle();
        switch (position) {
            case 0:
                //STEMI
                if (mWlSpIsReperfusionStemi.isPositive()) {
                    int spStrategy = mEtSpMeasuresStemi.getPositionsPickedSingle();
                    if (spStrategy == 0) {
                        visible = true;
                    }
                }
                break;
            case 1:
            case 2:
                // For diagnosis 1 with risk position 1, reperfusion positive and measure 0, the
                // result is true; the same diagnosis with risk 0, strategy 1 and invasive 2 gives
                // false.
                int bdsfdfp = mEtGeRiskLaminationAgNstemi.getPositionsPickedSingle();
                if (bdsfdfp == 1) {//高
                    if (mWlSpIsReperfusionStemi.isPositive()) {
                        int spStrategy = mEtSpMeasuresStemi.getPositionsPickedSingle();
                        if (spStrategy == 0) {
                            visible = true;
                        }
                    }
                } else {
                    // This branch ignores the STEMI reperfusion fields entirely and reads only the
                    // two Nstemi strategy picks.
                    int syStrategy = mEtSyStrategyNstemi.getPositionsPickedSingle();
                    if (syStrategy == 1) {
                        int syInvasive = mEtSyInvasiveStrategyNstemi.getPositionsPickedSingle();
                        if (syInvasive == 0) {
                            visible = true;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return visible;
    }

    /**
     * Partial case: STEMI always uses the thrombolysis-screening test, NSTEMI/UA only when risk is
     * position 1, and every other diagnosis is false.
     */
    private boolean isDgsVisiblePart() {
        boolean visible = false;
        int position = mEtCpDiagnosisCode.getPositionsPickedSingle();
        switch (position) {
            case 0:
                //STEMI
                visible = isEtSpMeasuresThrombolysisScreeningVisible();
                break;
            case 1:
            case 2:
                //nstemi/ua
                int bdsfdfp = mEtGeRiskLaminationAgNstemi.getPositionsPickedSingle();
                if (bdsfdfp == 1) {//高
                    visible = isEtSpMeasuresThrombolysisScreeningVisible();
                }
                break;
            default:
                break;
        }
        return visible;
    }

    /**
     * True only when reperfusion is positive, the measure is position 1, and the
     * thrombolysis-screening field holds any ids; an empty pick keeps the section hidden.
     */
    private boolean isEtSpMeasuresThrombolysisScreeningVisible() {
        boolean visible = false;
        if (mWlSpIsReperfusionStemi.isPositive()) {
            int strategySpStemi = mEtSpMeasuresStemi.getPositionsPickedSingle();
            if (strategySpStemi == 1) {//溶栓治疗
                String ids = mEtSpMeasuresThrombolysisScreeningStemi.getIdsToCommit();
                if (!TextUtils.isEmpty(ids)) {
                    visible = true;
                }
            }
        }
        return visible;
    }

    /**
     * Starts visible and only hides: a positive 120 or Zy transfer flag counts only while isShown
     * reports that field and all its ancestors visible, and a positive give-up flag always hides.
     */
    private void setZgVisible() {
        boolean visible = true;
        // A transfer flag left positive inside a hidden arrival section does not hide the Zg
        // section, because isShown is false there.
        if (mWlCw120IsTransHospital.isPositive()
                && mWlCw120IsTransHospital.isShown()) {
            visible = false;
        }
        if (mWlCwZyIsTransHospital.isPositive()
                && mWlCwZyIsTransHospital.isShown()) {
            visible = false;
        }
        if (mWLDsGiveUpTreatment.isPositive()) {
            visible = false;
        }
        // Tab 10 matches anchor_zg, so the tab always follows the section.
        setVisibility(mLlZgAll, visible);
        //转归
        mRecordTabAdapter.setTabVisible(10, visible);
    }

    /**
     * Shows the STEMI and NSTEMI containers together, then re-runs the risk field's listener so
     * its dependent rows follow the risk pick already held.
     */
    private void toNstemiAndUA(boolean isNstemi) {
        setVisibilityVisible(mLlZlStemiAll);
        setVisibilityVisible(mLlZlAllNstemi);
        mEtGeRiskLaminationAgNstemi.callPickedListener();
    }

    /**
     * Shows the shared container, swaps the examination field and part container by isZdmjc, then
     * re-runs that examination field's listener so the CT and CDU rows match its current picks.
     */
    private void toZdmjcAndFdmss(boolean isZdmjc) {
        setVisibilityVisible(mLlZlZdmjcAll);
        if (isZdmjc) {
            setVisibilityVisible(mLlDsImgExaminationZdmjc);
            setVisibilityGone(mLlDsImgExaminationFdmss);

            setVisibilityVisible(mLlZlZdmjcPartOfAll);
            setVisibilityGone(mLlZlFdmssPartOfAll);
            mEtDsImgExaminationZdmjc.callPickedListener();
        } else {
            setVisibilityGone(mLlDsImgExaminationZdmjc);
            setVisibilityVisible(mLlDsImgExaminationFdmss);

            setVisibilityGone(mLlZlZdmjcPartOfAll);
            setVisibilityVisible(mLlZlFdmssPartOfAll);

            mEtDsImgExaminationFdmss.callPickedListener();
        }
    }

    /**
     * True only for diagnosis positions 1 and 2; STEMI and all other positions give false.
     */
    private boolean isNstemiOrUA() {
        boolean isNstemiOrUA = false;
        int position = mEtCpDiagnosisCode.getPositionsPickedSingle();
        switch (position) {
            case 0:
                //STEMI
                break;
            case 1:
            case 2:
                isNstemiOrUA = true;
                break;
            default:
                break;
        }
        return isNstemiOrUA;
    }
}
