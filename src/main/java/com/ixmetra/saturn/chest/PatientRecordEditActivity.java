package com.ixmetra.saturn.chest;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.TimeCompareBean;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlCydyEdit;
import com.ixmetra.saturn.widget.LlGmzyEdit;
import com.ixmetra.saturn.widget.PickItemLayout;
import com.ixmetra.saturn.widget.ScrollViewLinkage;
import com.ixmetra.saturn.widget.WhetherLayout;
import java.util.List;

/**
 * Clicks on views registered with this activity as their listener all arrive in a single onClick
 * here, so views must be told apart by their ids.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {


    /**
     * This value identifies one message kind to a handler, so it must stay distinct from every
     * other message code that handler receives.
     */
    private final static int HANDLER_INIT_VIEWSTUB = 2380;

    /**
     * The record id is passed under this key, so the writer and the reader of the id must use the
     * same string; renaming it on one side only loses the id.
     */
    private final static String KEY_PARAM_RECORD_ID = "PARAM_RECORD_ID";

    /**
     * Each picked name belongs with the id declared on the next line, so a name and its id must be
     * updated together or the two will disagree.
     */
    private String mNamePickedProvince, mNamePickedCity, mNamePickedArea;
    /**
     * Province, city and area form one pick, so changing a higher level should keep the lower
     * levels consistent with it.
     */
    private String mIdPickedProvince, mIdPickedCity, mIdPickedArea;
    private int mPositionPre;

    /** 列表适配器 */
    private RecordTabAdapter mRecordTabAdapter;
    /** 心电图 适配器 */
    private EcgsDelAdapter mEcgsDelAdapter;
    private CtntsDelAdapter mCtntsDelAdapter;

    private boolean mIsEtRmDtwobTimeInit;

    /** 各模块 时间先后比较 数据 */
    private List<TimeCompareBean> mTimesBasic, mTimesZgZsqtyy,
        mTimesZgZsqtks, mTimesZgSw, mTimesZgCy, mTimesCwZxly, mTimesCwZy, mTimesCwYnfb,
        mTimesYqrs, mTimesCw120Compare, mTimesCw120Compare1, mTimesDgs, mTimesDgs1,
        mTimesZlStemiZqjr, mTimesZlStemiPci, mTimesZlStemiScreening, mTimesZlStemiCabg,
        mTimesZlNstemiJjjr, mTimesZlConsultation, mTimesZlScreening, mTimesZlZdmjcXwk,
        mTimesZlZdmjcCT, mTimesZlZdmjcCc;

    /** 记录页面 bean */
    private RecordBean mRecordBean;
    /** 记录页面 id */
    private String mRecordId;
    /** 是否已经获取 AccessToken */
    private boolean mIsinitAccessTokenWithAkSk;

    /**
     * The stub can be inflated only once, since ViewStub removes itself from its parent on
     * inflation, so the views it holds must be looked up after that single inflate rather than
     * bound here.
     */
    @BindView(R.id.viewstub_content)
    ViewStub mViewStubContent;
    /**
     * Bound by ButterKnife, so this is non-null only after binding has run on the activity's
     * content view.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.sv_linkage)
    ScrollViewLinkage mSvLinkage;
    @BindView(R.id.ll_button)
    View mLlButton;

    View mLlActStartRadiographyTime, mLlCw120, mLlCw120First, mLlCwYnfb, mLlCwYnfbFirst,
        mLlCwZxly, mLlCwZxlyFirst, mLlCwZy, mLlCwZyFirst, mLlCwZyTransHospitalName,
        mLlOperationTimeHospitalPosition, mLlRemoteEcgTransmissionYes, mLlNoEcgImageReason,
        mLlHasEcgImageYes, mIvIdcardScan, mLlWristband, mLlStartRadiographyTime,
        mLlDgIsDrugStemiYes, mLlDgIsAnticoagulationYesStemi,
        mLlDgsAll, mLlDgsPartGone0, mLlDgsPartGone1, mLlSpIsReperfusinYesStemi, mLlZlStemiAll,
        mLlZlAcsAll, mLlDsTypeAcs, mLlDsTypeQtfxyx, mLlZgAll, mLlEtActRemoteEcgTransmissionYes,
        mLlDsImgExaminationZdmjc, mLlDsImgExaminationFdmss, mLlDsCduAllZdmjc, mLlDsCtAllZdmjc,
        mLlIsThrombolysis, mLlIsRepatencyNo,
        mLlSpNoReperfusionReasonStemi, mLlSpIsReperfusinCommonStemiNstemiUa, mLlImcdType,
        mLlSpMeasuresPcidirectAllStemi, mLlSpMeasuresZqjrAllStemi, mLlSpMeasuresPcizyAllStemi,
        mLlSpMeasuresCabgStemi, mLlSpMeasuresScreeningAllStemi, mLlSpDecisionOperationTimeScreeningStemi,
        mLlScreeningYes, mLlScreeningAll, mLlIsNoticeImcdYes, mLlTtScreeningScreeningYesStemi,
        mLlTtThromContraindicationScreeningStemi, mLlTtThromContraindicationScreeningFdmss,
        mLlTtIsThrombolysisScreeningYesStemi, mLlTtIsThrombolysisFdmss, mLlTtIsRepatencyDtScreeningNoStemi,
        mLlThromContraindication, mLlZlAllNstemi,
        mLlSyInvasiveStrategyNstemi, mLlSyInvasiveStrategyCabgAllNstemi,
        mLlSyInvasiveStrategyElseAllNstemi, mLlSyInvasiveStrategyJjjrAllNstemi,
        mLlOdsHeartFailureNyhaLevel, mLlZlFdmssPartOfAll, mLlWlActIsTransPciYes,
        mLlSyStrategyNstemiPosition1, mLlGeGraceValueNstemi, mLlTypeOfMarkTime,
        mLlRmDelayReason, mLlZlZdmjcAll, mLlGeRiskLaminationAgTimeNstemi,
        mLlGeRiskLaminationAgZwstemiAllNstemi, mLlZlZdmjcPartOfAll;

    /**
     * These start null for the same reason as the View fields above, so each must be assigned
     * before it is used.
     */
    LinearLayout mLlContent,
        mLlEtOdsCpDiagnosiCodeStemiNstemiUa, mLlOdsAfType,
        mLlWlCkTroponin72hYes, mLlWlOdsIsArniYes, mLlOdsBrianVascellumDesc,
        mLlWlOdgIsPcsk9Yes, mLlRmFunctionTestValue,
        mLlOdsNacsType, mLlOdsOtherNacsType, mLlCkCtniMaxValue, mLlOdsPreviousRevascularization,
        mLlOdsSmokingStatus, mLlOdsNyhaLevel, mLlOdgPcsk9Name, mLlCkLvef,
        mLlCkVntricularAneurysm, mLlCkPartVntricular, mLlCkHdlCValue, mLlCkLdlCValue,
        mLlCkTcValue, mLlCkTgValue, mLlOdgKnywname,
        mLlWlCkBnpYes, mLlOdgJtywname, mLlActMissionEducationAndActCovid19,
        mLlAttackTime, mLlAttackZone, mLlEtActOutcomeCodeCy, mLlEtActOutcomeCodeSw,
        mLlEtActOutcomeCodeZsqtks, mLlEtActOutcomeCodeZsqtyy0, mLlEtActOutcomeCodeZsqtyy1;

    /**
     * These EditTextDiffer fields are not bound by annotation either and stay null until assigned.
     */
    EditTextDiffer mEtContactPhone, mEtIdCard, mEtIsRemoteEcgtran, mEtName, mEtCredentialsType,
        mEtAge, mEtActCovid19,
        mEtAttackTime, mEtBloodPressureMax, mEtBloodPressureMin, mEtPulseRate, mEtRespirationRate,
        mEtTemperature, mEtHeartRate, mEtDsDiagnosisTime, mEtTypeOfMarkTime, mEtRmDelayReason,
        mEtCwZxlyFirstMcTime, mEtRmFunctionTestValue, mEtCwZxlyFirstDoctorName, mEtOdsBrianVascellumDesc,
        mEtOdsHeartFailureNyhaLevel, mEtOdsArniDose, mEtOdsArniFrequency, mEtOdgPcsk9Dose,
        mEtCkBnpValue, mEtWristband, mEtRmEndOperationTime, mEtRmInterventionPerson,
        mEtRmIntracavityImage, mEtRmFunctionTest, mEtRmAnticoagulationUnit,
        mEtRmAnticoagulationDose, mEtRmAnticoagulationTime, mEtRmAnticoagulationDrug, mEtRmDtwobTime,
        mEtRmStartPunctureTime, mEtRmActivateConduitTime, mEtRmComplication, mEtRmPatientArrivedConduitTime,
        mEtRmPosition, mEtRmPreoperativeTimiLevel, mEtProvinceCityArea, mEtRemoteEcgTransmission,
        mEtOdsArniFrequencyRange, mEtOdsComplication, mEtCkTcValue, mEtCkTgValue, mEtGeeAge,
        mEtGeePressure, mEtGeeHeartRate, mEtGeeCreateDate,
        mEtCkLvef, mEtOdgJtywname, mEtOdgKnywname, mEtOdsNyhaLevel, mEtOdgPcsk9Name, mEtOdsAfType,
        mEtOdsNacsType, mEtOdsOtherNacsType, mEtDsDoctorName, mEtSignAgreeTime, mEtGeeCtnt,
        mEtCkCtniMaxValue, mEtCkCtniMaxValueUnit,
        mEtDsImgExaminationFdmss, mEtRmStartRadiographyTime,
        mEtActLeaveTime, mEtActTransEcgTime, mEtTranTime, mEtRmRoute, mEtOdsCpDiagnosisCode, mEtOdsDiagnosisTime,
        mEtThromStartTime, mEtThromEndTime, mEtThromTreatmentPlace,
        mEtNoEcgImageReason, mEtStartRadiographyTime, mEtOperationTime, mEtScreening, mEtDsCtNoticeTimeZdmjc,
        mEtDsCduCheckTimeZdmjc, mEtNoticeImcdTime, mEtDsCheckResultTimeZdmjc, mEtDsCtScanTimeZdmjc,
        mEtDsImgExaminationZdmjc, mEtDsEccConsultationTimeZdmjc, mEtDsImcdNoticeTimeZdmjc,
        mEtDsNoticeCduTimeZdmjc, mEtDsCtReportTimeZdmjc, mEtDsCtFinishTimeZdmjc, mEtDsTreatmentStrategyCodeZdmjc,
        mEtStartAgreeTime, mEtConsultationTime,
        mEtActHandTime, mEtActDecisionOperationTime, mEtActStartRadiographyTime, mEtConsciousnessType,
        mEtAttackAddress, mEtAttackZone, mEtDistressCase, mEtDistressCaseDetail, mEtImcdType,
        mEtCw120AmbulanceDepartment, mEtCw120FirstDoctorTime, mEtCw120FirstDoctorName, mEtCw120FirstMcTime,
        mEtCw120ArrivedHospitalTime, mEtCw120HelpTime, mEtCwZxlyFirstDoctorTime, mEtCwZxlyArrivedHospitalTime,
        mEtCwYnfbAttackDepartment, mEtCwYnfbLeaveDepartmentTime, mEtCwYnfbFirstMcTime, mEtCwYnfbFirstDoctorName,
        mEtCwZyAdmissionTime, mEtCwZyArrivedHospitalTime, mEtCwZyFirstDoctorName, mEtCwZyFirstMcTime,
        mEtCwZyOuthospitalVisitTime, mEtCwZyLeaveOutHospitalTime, mEtCwZyTransHospitalName, mEtCwZyTransferTime,
        mEtCwZyTransferType, mEtDsTreatmentTypeAcs, mEtDsTypeAcs, mEtHospitalPosition, mEtActAdmissionDept,
        mEtCkLdlCValue, mEtCkHdlCValue, mEtActHospitalName, mEtInpatientId, mEtOutpatientId,
        mEtCpDiagnosisCode, mEtActTransferDate, mEtActTransferReason, mEtActTransWay, mEtDsTypeQtfxyx,
        mEtActHod, mEtTtDiagnosisUnitCodeDtScreeningStemi, mEtSpDecisionOperationTimeZqjrStemi,
        mEtTtThromEndTimeDtScreeningStemi, mEtSpDecisionOperationTimePcidirectStemi,
        mEtSpDecisionOperationTimeScreeningStemi,
        mEtTtThromStartTimeDtScreeningStemi, mEtTtThromDrugTypeDtScreeningStemi,
        mEtTtThromDrugCodeDtScreeningStemi, mEtTtThromSignAgreeTimeScreeningStemi,
        mEtTtThromStartAgreeTimeScreeningStemi, mEtDsKillipLevelStemi,
        mEtTtScreeningFdmss, mEtSyStrategyNstemi, mEtSyActualInterventTimeNstemi,
        mEtSySignAgreeTimeNstemi, mEtSyStartAgreeTimeNstemi, mEtSyStartConduitTimeNstemi,
        mEtSyInvasiveStrategyNstemi, mEtSyDecisionOperationTimeNstemi, mEtSyStrategyDoctorNameNstemi,
        mEtCkmbValue, mEtCkmbUnit, mEtMyoValue, mEtMyoUnit, mEtDdimerValue, mEtDdimerUnit, mEtNtprobnpValue,
        mEtNtprobnpUnit, mEtCrValue, mEtCrUnit,
        mEtGeRiskLaminationNstemi, mEtGeGraceHrConditionNstemi, mEtGeGraceEstimateNstemi, mEtGeGraceValueNstemi,
        mEtGeRiskLaminationAgNstemi, mEtSpStartConduitTimePcidirectStemi,
        mEtGeRiskLaminationAgTimeNstemi, mEtSpStartAgreeTimePcidirectStemi,
        mEtSpSignAgreeTimePcidirectStemi, mEtSpMeasuresThrombolysisScreeningStemi, mEtSpMeasuresStemi,
        mEtSpNoReperfusionReasonStemi,
        mEtBnpValue, mEtBnpUnit, mEtSpMeasuresDoctorNameZqjrStemi,
        mEtSpMeasuresDoctorNamePcidirectStemi,
        mEtSpStartRadiographyTimeZqjrStemi, mEtActTotalCost,
        mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi,
        mEtDgAspirinDoseStemi,
        mEtTtScreeningScreeningStemi, mEtDgAnticoagulationUnitStemi,
        mEtDgAnticoagulationDrugStemi, mEtDgAnticoagulationDoseStemi, mEtDgAnticoagulationTimeStemi,
        mEtSpDecisionCabgTimeCabgStemi, mEtSpStartCabgTimeCabgStemi,
        mEtSpDecisionCabgTimeCabgNstemi, mEtSpStartCabgTimeCabgNstemi;

    /**
     * These WhetherLayout fields likewise stay null until assigned.
     */
    WhetherLayout mWlActAfterThrombolysisRadiography, mWLDsGiveUpTreatment, mWlActDeathCauseCode,
        mWlActIsNetHospital, mWlActIsTransPci, mWlActOutDrugIsAceiorarb, mWlActOutDrugIsDapt,
        mWlActOutDrugIsRetardant, mWlActOutDrugIsStatins, mWlActIsDirectCatheter, mWlCkBnp,
        mWlCkBnpType, mWlCkTc, mWlCkTg, mWlCkLdlC, mWlCkHdlC, mWlCkPartVntricular;

    /**
     * Despite the Et prefix, this field is a WhetherLayout, so only WhetherLayout methods apply to
     * it.
     */
    WhetherLayout mEtThromContraindication;

    LlCydyEdit mLlCydyEditStatins, mLlCydyEditRetardant, mLlCydyEditAceiorarb, mLlCydyEditDapt;

    LlGmzyEdit mLlGmzy;

    PickItemLayout mPickItemLayoutGeeKillipLevel;

    CheckBoxDiffer mCbIsNullAttackDetailTime;

    List<View> mAnchors;
    /**
     * These EditTextDiffer fields are also left null by ButterKnife and must be assigned before
     * use.
     */
    EditTextDiffer mEtActBalloonExpansionTime, mEtActOutcomeCode, mEtCwComingWayCode,
        mEtActDeathCauseDesc, mEtActDeathTime,
        mEtDsRiskLaminationFdmss, mEtDsAntiTreatmentTimeFdmss,
        mEtDsPatientRemarkAcs, mEtThromDrugType, mEtThromDrugCode,
        mEtActTreatmentResultCode, mEtActRemark,
        mEtActMissionEducation, mEtActRemoteEcgTransmission;

    RecyclerView mRvCtnts, mRvEcgs;

}
