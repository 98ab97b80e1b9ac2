/*
 * Lets a user edit one chest pain case record on a single long scrolling form, and saves only the
 * fields that changed. init reads the case id, starts getRecord and posts a delayed message that
 * inflates the form in initViewStub. Whichever of the two finishes second calls refreshUiByData,
 * which writes the record into the views through their Init setters and then runs
 * comparedTimesAll. Pickers and yes/no layouts show and hide dependent rows, and setDgsVisible,
 * setZgVisible and setScreeningAllVisiblility keep the side tabs in step with the sections. On
 * save, updateRecord validates values and time order, then sends the map built by
 * getRequestParamsMapChanged.
 */
package com.ixmetra.saturn.chest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.chest.entity.CtntsBean;
import com.ixmetra.saturn.chest.entity.EcgsBean;
import com.ixmetra.saturn.chest.entity.GraceBean;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.RecordEntity;
import com.ixmetra.saturn.chest.entity.TimeCompareBean;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.dialog.CityDialog;
import com.ixmetra.saturn.dialog.CityInfoBean;
import com.ixmetra.saturn.dialog.CtntsDialog;
import com.ixmetra.saturn.dialog.EcgsDialog;
import com.ixmetra.saturn.dialog.PickItem;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.dialog.PickItemDialog;
import com.ixmetra.saturn.dialog.PickTimeDialog;
import com.ixmetra.saturn.dialog.ZgYaoBean;
import com.ixmetra.saturn.eventbus.EventMainActivity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.util.OcrUtil;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.Differ;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlCydyEdit;
import com.ixmetra.saturn.widget.LlGmzyEdit;
import com.ixmetra.saturn.widget.PickItemLayout;
import com.ixmetra.saturn.widget.ScrollViewLinkage;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.ixmetra.saturn.widget.WhetherLayoutDrug;
import com.ixmetra.saturn.widget.WlListenerSimply;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Form fields live here as plain fields assigned in initViewStub, because the form sits in a
 * ViewStub and is not part of the layout the annotations bind; only the stub, tab list, scroll
 * view and button bar are annotated. The activity is its own click listener: the rows passed to
 * setOnClickListener in initViewStub reach onClick, which switches on the row id. Two groups of
 * state matter to a maintainer: the TimeCompareBean chains that check time order, and the differ
 * fields whose loaded values decide what a save sends.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    private final static int HANDLER_INIT_VIEWSTUB = 2380;

    /**
     * Extra name that startActivity writes the case id under; init reads the same text back, so
     * renaming one side without the other would leave mRecordId null.
     */
    private final static String KEY_PARAM_RECORD_ID = "PARAM_RECORD_ID";

    /**
     * Labels and ids of the picked province, city and area, set from the loaded record or from
     * CityDialog. getRequestParamsMapChanged sends all six together when the combined address
     * field reports a change, and the dialog reopens preselected on the three stored ids.
     */
    private String mNamePickedProvince, mNamePickedCity, mNamePickedArea;
    private String mIdPickedProvince, mIdPickedCity, mIdPickedArea;
    /**
     * Last tab position, shared by the tab click handler and the scroll callback. A tap stores its
     * position before scrolling, so when the scroll reaches that section setTabScroll sees the
     * same value and does not set the indicator a second time.
     */
    private int mPositionPre;

    /** 列表适配器 */
    private RecordTabAdapter mRecordTabAdapter;
    /** 心电图 适配器 */
    private EcgsDelAdapter mEcgsDelAdapter;
    /**
     * Holds the entries added through CtntsDialog; refreshUiByData loads it with setDataInit and
     * getRequestParamsMapChanged sends it under "ctnts" with the flag key "is_ctnt".
     */
    private CtntsDelAdapter mCtntsDelAdapter;

    // 为 false 时表示 DtoB 时间正在初始化赋值
    private boolean mIsEtRmDtwobTimeInit;

    /** 各模块 时间先后比较 数据 */
    private List<TimeCompareBean> mTimesZgZsqtyy,
        mTimesZgZsqtks, mTimesZgSw, mTimesZgCy, mTimesCwZxly, mTimesCwYnfb,
        mTimesDgs, mTimesDgs1,
        mTimesZlNstemiJjjr;

    /** 记录页面 bean */
    private RecordBean mRecordBean;
    /** 记录页面 id */
    private String mRecordId;
    /** 是否已经获取 AccessToken */
    private boolean mIsinitAccessTokenWithAkSk;// 是否执行过百度ocr akSk初始化

    /**
     * The form body is inflated from this stub 80 ms after init rather than with the activity
     * layout, so the record request is already on its way while the long form inflates.
     */
    @BindView(R.id.viewstub_content)
    ViewStub mViewStubContent;
    /**
     * Vertical tab list driven by RecordTabAdapter. Tab positions follow the order of mAnchors, so
     * tab 5, tab 9 and tab 10 are the sections that setScreeningAllVisiblility, setDgsVisible and
     * setZgVisible hide or show.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Scroll view that ties the anchors to the tabs. Validation also uses it: checkTimeError,
     * checkValueError and checkCydyValueError scroll to the first field that fails.
     */
    @BindView(R.id.sv_linkage)
    ScrollViewLinkage mSvLinkage;
    @BindView(R.id.ll_button)
    View mLlButton;

    /**
     * Row containers that listeners show or hide. Hiding a row matters beyond looks:
     * checkValueError and checkTimeError skip fields whose isShown is false, so a bad value inside
     * a hidden row does not block a save.
     */
    View mLlActStartRadiographyTime, mLlCw120, mLlCwYnfb, mLlCwYnfbFirst,
        mLlCwZxly, mLlCwZxlyFirst, mLlCwZy, mLlCwZyFirst, mLlCwZyTransHospitalName,
        mLlOperationTimeHospitalPosition, mLlRemoteEcgTransmissionYes,
        mLlHasEcgImageYes, mIvIdcardScan, mLlWristband, mLlStartRadiographyTime,
        mLlDgIsDrugStemiYes, mLlDgIsAnticoagulationYesStemi,
        mLlDgsPartGone0, mLlDgsPartGone1, mLlSpIsReperfusinYesStemi,
        mLlZlAcsAll, mLlDsTypeAcs, mLlDsTypeQtfxyx, mLlEtActRemoteEcgTransmissionYes,
        mLlDsCduAllZdmjc, mLlDsCtAllZdmjc,
        mLlIsThrombolysis,
        mLlSpIsReperfusinCommonStemiNstemiUa, mLlImcdType,
        mLlSpMeasuresPcidirectAllStemi, mLlSpMeasuresZqjrAllStemi, mLlSpMeasuresPcizyAllStemi,
        mLlSpMeasuresCabgStemi, mLlSpMeasuresScreeningAllStemi, mLlSpDecisionOperationTimeScreeningStemi,
        mLlScreeningYes, mLlIsNoticeImcdYes, mLlTtScreeningScreeningYesStemi,
        mLlTtThromContraindicationScreeningStemi, mLlTtThromContraindicationScreeningFdmss,
        mLlTtIsThrombolysisScreeningYesStemi, mLlTtIsThrombolysisFdmss, mLlTtIsRepatencyDtScreeningNoStemi,
        mLlThromContraindication,
        mLlSyInvasiveStrategyNstemi, mLlSyInvasiveStrategyCabgAllNstemi,
        mLlSyInvasiveStrategyElseAllNstemi, mLlSyInvasiveStrategyJjjrAllNstemi,
        mLlOdsHeartFailureNyhaLevel, mLlWlActIsTransPciYes,
        mLlSyStrategyNstemiPosition1, mLlGeGraceValueNstemi, mLlTypeOfMarkTime,
        mLlRmDelayReason, mLlGeRiskLaminationAgTimeNstemi,
        mLlGeRiskLaminationAgZwstemiAllNstemi;

    /**
     * mLlContent is the root of the inflated form and the starting point for the Differ loops in
     * isChanged and clearChangedState; the other containers are dependent rows, cast to
     * LinearLayout in initViewStub and toggled like the View rows above.
     */
    LinearLayout mLlContent,
        mLlOdsAfType,
        mLlWlCkTroponin72hYes, mLlWlOdsIsArniYes, mLlOdsBrianVascellumDesc,
        mLlWlOdgIsPcsk9Yes, mLlRmFunctionTestValue,
        mLlOdsNacsType, mLlCkCtniMaxValue, mLlOdsPreviousRevascularization,
        mLlOdsSmokingStatus, mLlOdsNyhaLevel, mLlOdgPcsk9Name, mLlCkLvef,
        mLlCkVntricularAneurysm, mLlCkPartVntricular, mLlCkHdlCValue, mLlCkLdlCValue,
        mLlCkTcValue, mLlCkTgValue, mLlOdgKnywname,
        mLlWlCkBnpYes, mLlOdgJtywname, mLlActMissionEducationAndActCovid19,
        mLlAttackTime, mLlAttackZone, mLlEtActOutcomeCodeCy, mLlEtActOutcomeCodeSw,
        mLlEtActOutcomeCodeZsqtks, mLlEtActOutcomeCodeZsqtyy0, mLlEtActOutcomeCodeZsqtyy1;

    /**
     * Form fields used as differs: refreshUiByData fills them through setTextInit or
     * setTextInitByIds, getRequestParamsMapChanged reads them through the IfChanged helpers of
     * RequestParamsMap, and clearChangedState resets them after a save. Pick fields keep ids as
     * well as display text, which is why some are sent with addIds and others with addValue.
     */
    EditTextDiffer mEtContactPhone, mEtIdCard, mEtIsRemoteEcgtran, mEtName, mEtCredentialsType,
        mEtAge, mEtActCovid19,
        mEtBloodPressureMax, mEtBloodPressureMin, mEtPulseRate, mEtRespirationRate,
        mEtTemperature, mEtHeartRate, mEtDsDiagnosisTime, mEtTypeOfMarkTime, mEtRmDelayReason,
        mEtCwZxlyFirstMcTime, mEtRmFunctionTestValue, mEtCwZxlyFirstDoctorName, mEtOdsBrianVascellumDesc,
        mEtOdsHeartFailureNyhaLevel, mEtOdsArniDose, mEtOdsArniFrequency, mEtOdgPcsk9Dose,
        mEtCkBnpValue, mEtWristband, mEtRmEndOperationTime, mEtRmInterventionPerson,
        mEtRmIntracavityImage, mEtRmFunctionTest, mEtRmAnticoagulationUnit,
        mEtRmAnticoagulationDose, mEtRmAnticoagulationTime, mEtRmAnticoagulationDrug, mEtRmDtwobTime,
        mEtRmStartPunctureTime, mEtRmComplication, mEtRmPatientArrivedConduitTime,
        mEtRmPosition, mEtRmPreoperativeTimiLevel, mEtProvinceCityArea,
        mEtOdsArniFrequencyRange, mEtOdsComplication, mEtCkTcValue, mEtCkTgValue,
        mEtGeePressure, mEtGeeHeartRate, mEtGeeCreateDate,
        mEtCkLvef, mEtOdgJtywname, mEtOdgKnywname, mEtOdsNyhaLevel, mEtOdgPcsk9Name, mEtOdsAfType,
        mEtOdsOtherNacsType, mEtDsDoctorName, mEtSignAgreeTime, mEtGeeCtnt,
        mEtCkCtniMaxValue, mEtCkCtniMaxValueUnit,
        mEtRmStartRadiographyTime,
        mEtActLeaveTime, mEtActTransEcgTime, mEtTranTime, mEtRmRoute, mEtOdsCpDiagnosisCode, mEtOdsDiagnosisTime,
        mEtThromStartTime, mEtThromEndTime, mEtThromTreatmentPlace,
        mEtNoEcgImageReason, mEtStartRadiographyTime, mEtOperationTime, mEtScreening, mEtDsCtNoticeTimeZdmjc,
        mEtDsCduCheckTimeZdmjc, mEtNoticeImcdTime, mEtDsCheckResultTimeZdmjc, mEtDsCtScanTimeZdmjc,
        mEtDsEccConsultationTimeZdmjc, mEtDsImcdNoticeTimeZdmjc,
        mEtDsNoticeCduTimeZdmjc, mEtDsCtReportTimeZdmjc, mEtDsCtFinishTimeZdmjc, mEtDsTreatmentStrategyCodeZdmjc,
        mEtStartAgreeTime, mEtConsultationTime,
        mEtActDecisionOperationTime, mEtActStartRadiographyTime, mEtConsciousnessType,
        mEtAttackAddress, mEtAttackZone, mEtDistressCase, mEtDistressCaseDetail, mEtImcdType,
        mEtCw120AmbulanceDepartment, mEtCw120FirstDoctorTime, mEtCw120FirstDoctorName, mEtCw120FirstMcTime,
        mEtCw120ArrivedHospitalTime, mEtCw120HelpTime, mEtCwZxlyFirstDoctorTime, mEtCwZxlyArrivedHospitalTime,
        mEtCwYnfbAttackDepartment, mEtCwYnfbLeaveDepartmentTime, mEtCwYnfbFirstMcTime, mEtCwYnfbFirstDoctorName,
        mEtCwZyAdmissionTime, mEtCwZyArrivedHospitalTime, mEtCwZyFirstDoctorName, mEtCwZyFirstMcTime,
        mEtCwZyOuthospitalVisitTime, mEtCwZyLeaveOutHospitalTime, mEtCwZyTransHospitalName, mEtCwZyTransferTime,
        mEtCwZyTransferType, mEtDsTreatmentTypeAcs, mEtDsTypeAcs, mEtHospitalPosition,
        mEtCkLdlCValue, mEtCkHdlCValue, mEtActHospitalName, mEtInpatientId, mEtOutpatientId,
        mEtCpDiagnosisCode, mEtActTransferDate, mEtActTransferReason, mEtActTransWay, mEtDsTypeQtfxyx,
        mEtActHod, mEtTtDiagnosisUnitCodeDtScreeningStemi, mEtSpDecisionOperationTimeZqjrStemi,
        mEtTtThromEndTimeDtScreeningStemi, mEtSpDecisionOperationTimePcidirectStemi,
        mEtSpDecisionOperationTimeScreeningStemi,
        mEtTtThromStartTimeDtScreeningStemi, mEtTtThromDrugTypeDtScreeningStemi,
        mEtTtThromDrugCodeDtScreeningStemi, mEtTtThromSignAgreeTimeScreeningStemi,
        mEtTtThromStartAgreeTimeScreeningStemi, mEtDsKillipLevelStemi,
        mEtTtScreeningFdmss,
        mEtCkmbValue, mEtCkmbUnit, mEtMyoValue, mEtMyoUnit, mEtDdimerValue, mEtDdimerUnit, mEtNtprobnpValue,
        mEtNtprobnpUnit, mEtCrValue, mEtCrUnit,
        mEtGeRiskLaminationNstemi, mEtGeGraceValueNstemi,
        mEtSpStartConduitTimePcidirectStemi,
        mEtGeRiskLaminationAgTimeNstemi, mEtSpStartAgreeTimePcidirectStemi,
        mEtSpSignAgreeTimePcidirectStemi, mEtSpMeasuresThrombolysisScreeningStemi,
        mEtSpNoReperfusionReasonStemi,
        mEtBnpValue, mEtBnpUnit, mEtSpMeasuresDoctorNameZqjrStemi,
        mEtSpMeasuresDoctorNamePcidirectStemi,
        mEtSpStartRadiographyTimeZqjrStemi, mEtActTotalCost,
        mEtDgAspirinDoseStemi,
        mEtTtScreeningScreeningStemi, mEtDgAnticoagulationUnitStemi,
        mEtDgAnticoagulationDrugStemi, mEtDgAnticoagulationDoseStemi, mEtDgAnticoagulationTimeStemi,
        mEtSpDecisionCabgTimeCabgStemi, mEtSpStartCabgTimeCabgStemi;

    /**
     * Yes/no choices sent as ids. mWLDsGiveUpTreatment also drives setZgVisible: a positive answer
     * hides the outcome section and its tab.
     */
    WhetherLayout mWLDsGiveUpTreatment, mWlActDeathCauseCode,
        mWlActIsNetHospital,
        mWlActIsDirectCatheter,
        mWlCkBnpType, mWlCkPartVntricular;

    /**
     * A yes/no layout despite the Et prefix; it is bound from wl_throm_contraindication, sent as
     * throm_contraindication, and its row appears when screening position 1 is picked.
     */
    WhetherLayout mEtThromContraindication;

    /**
     * Discharge drug editors, one per drug group. getMapByYao merges their data into one JSON list
     * when one of them changed, and refreshUIByZgYao hands the parsed list to every editor with
     * type ids "1" to "4".
     */
    LlCydyEdit mLlCydyEditStatins, mLlCydyEditRetardant, mLlCydyEditAceiorarb, mLlCydyEditDapt;

    /**
     * Coronary angiography rows rebuilt from the picked positions in onClick, so getMapByDgs sends
     * its list when this view or mEtRmPosition reports a change.
     */
    LlGmzyEdit mLlGmzy;// 冠脉造影

    /**
     * Killip pick inside the GRACE block; its ids go into the GraceBean sent to GraceActivity and
     * come back through setUiByGrace after request code 871.
     */
    PickItemLayout mPickItemLayoutGeeKillipLevel;

    /**
     * When checked, the attack time is displayed and picked in a date-only mode and the attack
     * zone row appears; initCheckBoxDiffer wires the toggle and refreshUiByData reads it to format
     * the loaded time.
     */
    CheckBoxDiffer mCbIsNullAttackDetailTime;

    /**
     * Section anchors in tab order, filled at the end of the binding in initViewStub and handed to
     * mSvLinkage.setAnchors.
     */
    List<View> mAnchors;
    EditTextDiffer mEtActBalloonExpansionTime, mEtActOutcomeCode, mEtCwComingWayCode,
        mEtActDeathCauseDesc, mEtActDeathTime,
        mEtDsRiskLaminationFdmss,
        mEtDsPatientRemarkAcs, mEtThromDrugType, mEtThromDrugCode,
        mEtActTreatmentResultCode, mEtActRemark,
        mEtActMissionEducation, mEtActRemoteEcgTransmission;

    /**
     * Lists backed by mCtntsDelAdapter and mEcgsDelAdapter; their layout managers and adapters are
     * set in initCtntsAdapter and initEcgsAdapter after binding.
     */
    RecyclerView mRvCtnts, mRvEcgs;
    // 转归
    // common
    EditTextDiffer mEtActAdmissionDept;
    /**
     * One time field serves aspirin and whichever of clopidogrel or ticagrelor is checked:
     * refreshUIByZlStemi loads the first non-empty of the three stored times, and
     * getMapByCpdiagnosisCodeStemi sends it as the aspirin time and as the time of the checked
     * drug.
     */
    EditTextDiffer mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi;
    /**
     * Second entry of mTimesZgZsqtyy, after the ods diagnosis time, so its picker checks that it
     * does not come before that diagnosis.
     */
    EditTextDiffer mEtActHandTime;

    /**
     * Built without a looper argument, so it is bound to the thread that constructs the activity.
     * Its one job is to run initViewStub when init's delayed message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // init posts this same number after 80 ms; any other message code is ignored, and no
            // other code in this class posts to the handler.
            if (msg.what == 2380) {
                initViewStub();
            }
        }
    };

    /**
     * Built in initTimesComparedBasic, which the coming-way onAfterPicked listener calls, because
     * its first-contact entries depend on which way of arrival is picked; initTimesCompared does
     * not create it.
     */
    private List<TimeCompareBean> mTimesBasic;//基础数据
    private List<TimeCompareBean> mTimesCw120Compare;//120接诊信息
    /**
     * Help time before first medical contact; kept apart from mTimesCw120Compare so the help time
     * can be checked against both arrival and first contact, and the 120 help-time picker receives
     * both lists.
     */
    private List<TimeCompareBean> mTimesCw120Compare1;//120接诊信息
    private List<TimeCompareBean> mTimesCwZy;//转院来院信息
    /**
     * Rebuilt with mTimesBasic on every coming-way pick; it pairs the first-contact field of the
     * picked way with the prehospital start-agree time.
     */
    private List<TimeCompareBean> mTimesYqrs;//院前溶栓

    /**
     * Chain used by the six prehospital thrombolysis time pickers in onClick, from start-agree
     * time through operation time.
     */
    private List<TimeCompareBean> mTimesZlScreening;//院前溶栓
    private List<TimeCompareBean> mTimesZlConsultation;//会诊

    private List<TimeCompareBean> mTimesZlZdmjcCc;//诊断与检查
    private List<TimeCompareBean> mTimesZlZdmjcXwk;//诊断与检查
    private List<TimeCompareBean> mTimesZlZdmjcCT;//诊断与检查

    private List<TimeCompareBean> mTimesZlStemiPci; //STEMI_直接PCI 具体治疗
    private List<TimeCompareBean> mTimesZlStemiScreening; //STEMI_TT筛查  具体治疗
    private List<TimeCompareBean> mTimesZlStemiZqjr; //STEMI_造影介入 具体治疗
    private List<TimeCompareBean> mTimesZlStemiCabg; //STEMI_CABG 具体治疗
    /**
     * Set from the recognised card in onActivityResult through Constant.getSexInt, and sent as ids
     * under "gender".
     */
    WhetherLayout mWlGender;

    /**
     * A positive answer on either layout, while that layout is shown, hides the outcome section;
     * both listeners call setZgVisible.
     */
    WhetherLayout mWlCw120IsTransHospital, mWlCw120IsDirectConduitRoom;
    WhetherLayout mWlTtThromContraindicationScreeningStemi;
    WhetherLayout mWlTtIsThrombolysisScreeningStemi;
    WhetherLayout mWlTtIsDirectScreeningStemi;
    WhetherLayout mWlTtIsRepatencyDtScreeningStemi;
    WhetherLayout mWlSpTpciTypePcizyStemi;
    WhetherLayout mWlDsInterlayerTypeZdmjc;
    WhetherLayout mWlTtThromContraindicationScreeningFdmss;
    WhetherLayout mWlTtIsThrombolysisFdmss;
    WhetherLayout mWlRmIabp;
    WhetherLayout mWlRmEcmo;
    WhetherLayout mWlRmAuxiliaryDevice;
    /**
     * Set by the DtoB text watcher from the minutes entered, and loaded from rm_is_delay right
     * after the DtoB value in refreshUIByDgs, so the stored answer wins over the watcher on load.
     */
    WhetherLayout mWlRmIsDelay;
    // PCI PRIMARY
    WhetherLayout mWlActAfterThrombolysisRadiography;
    // Base patient info
    EditTextDiffer mEtGeeAge;
    // Past history
    EditTextDiffer mEtOdsNacsType;
    WhetherLayout mWlOdsDiabetes;
    WhetherLayout mWlOdsHyperlipemia;
    WhetherLayout mWlOdsPreviousRevascularization;
    WhetherLayout mWlOdsIsArni;
    WhetherLayout mWlOdsPeripheralArteryDisease;
    WhetherLayout mWlOdsAorticAneurysm;
    WhetherLayout mWlOdsAvhd;
    WhetherLayout mWlOdsChronicKidneyDisease;
    WhetherLayout mWlOdsThyroidDisease;
    WhetherLayout mWlOdsTherioma;
    WhetherLayout mWlOdsAnemia;
    WhetherLayout mWlOdsCopd;
    WhetherLayout mWlOdsPepticUlcer;
    WhetherLayout mWlOdsSmokingStatus;
    WhetherLayout mWlOdsObesity;
    WhetherLayout mWlOdsFeritin;
    WhetherLayout mWlOdsFamilyDisease;
    // Pre-discharge drug treatment
    WhetherLayout mWlOdgIsJtyw;
    WhetherLayout mWlOdgIsKnyw;
    //	肌钙蛋白cTnl 72h最高值
    // Check results
    WhetherLayout mWlCkTroponin72h;
    WhetherLayout mWlCkTroponin72hType;
    WhetherLayout mWlCkVntricularAneurysm;

    // 主动脉夹层 / 肺动脉栓塞
    EditTextDiffer mEtDsAntiTreatmentTimeFdmss;

    // NSTEMI - GRACE评分与风险分层
    EditTextDiffer mEtGeGraceEstimateNstemi;
    EditTextDiffer mEtGeGraceHrConditionNstemi;// GRACE评分 - 心律状况

    // 导管室
    EditTextDiffer mEtRmActivateConduitTime;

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
    WhetherLayout mWlRmPacemaker;
    EditTextDiffer mEtAttackTime;//发病时间
    EditTextDiffer mEtRemoteEcgTransmission;//远程心电图传输
    WhetherLayout mWlIsRepatency;//是否再通
    View mLlIsRepatencyNo;
    WhetherLayout mWlIsRepci;
    //有无心电图照片
    WhetherLayout mWlHasEcgImage;
    View mLlNoEcgImageReason;
    WhetherLayout mWlIsNoticeImcd;
    //是否溶栓
    WhetherLayout mWlDgIsDrugStemi;
    //是否抗凝
    WhetherLayout mWlDgIsAnticoagulationStemi;
    //再灌注治疗
    WhetherLayout mWlSpIsReperfusionStemi;//'是否再灌注治疗'
    View mLlSpNoReperfusionReasonStemi;
    //慢性心力衰竭
    WhetherLayout mWlOdsIsHeartFailure;
    //吸烟
    WhetherLayout mWlOdsSmoking;
    //既往血管重建史
    WhetherLayout mWlOdsChd;
    //	房颤
    WhetherLayout mWlOdsAf;
    //	慢性心力衰竭
    WhetherLayout mWlOdsSlowHeartFailure;
    //	脑卒中
    WhetherLayout mWlOdsBrianVascellum;
    //  BNP
    WhetherLayout mWlCkBnp;
    //TC
    WhetherLayout mWlCkTc;

    //TG
    WhetherLayout mWlCkTg;
    //HDL-C
    WhetherLayout mWlCkHdlC;
    //LDL-C
    WhetherLayout mWlCkLdlC;
    //超声心动图
    WhetherLayout mWlCkUcg;
    //既往药物：PCSK9
    WhetherLayout mWlOdgIsPcsk9;
    //是否转运
    WhetherLayout mWlActIsTransPci;
    //出院带药
    //	双抗
    WhetherLayout mWlActOutDrugIsDapt;
    //	ACEI/ARB
    WhetherLayout mWlActOutDrugIsAceiorarb;
    //	他汀类
    WhetherLayout mWlActOutDrugIsStatins;
    //	缓释硝酸酯类
    WhetherLayout mWlActOutDrugIsRetardant;

    WhetherLayout mWlIsThrombolysis;
    View mLlCw120First;
    LinearLayout mLlEtOdsCpDiagnosiCodeStemiNstemiUa; // ACS类型
    LinearLayout mLlOdsOtherNacsType; // 具体非ACS诊断
    View mLlScreeningAll;//筛查gone
    View mLlDsImgExaminationZdmjc;//动脉介入-检查end
    View mLlDsImgExaminationFdmss;//动脉介入-检查end
    View mLlZlZdmjcAll;//STEMI、动脉介入，Zdmjc-all
    View mLlZlZdmjcPartOfAll;//STEMI、动脉介入，动脉介入药物、器械-Zdmjc是否
    View mLlZlFdmssPartOfAll;//STEMI、动脉介入，动脉介入药物、器械-Fdmss是否
    View mLlZlAllNstemi;//NSTEMI、药物，基线风险分层和有创策略
    View mLlZlStemiAll;//是否再灌注治疗
    View mLlDgsAll;//单灌注
    EditTextDiffer mEtDsImgExaminationZdmjc;//动脉介入-检查end_zdmjc
    EditTextDiffer mEtDsImgExaminationFdmss;//动脉介入-检查end_fdmss
    View mLlZgAll;//转归，出血，心衰...
    EditTextDiffer mEtSpMeasuresStemi;//STEMI-再灌注措施
    WhetherLayout mWlCwZyIsTransHospital;//发病24小时内转入医院(院内)_是否
    EditTextDiffer mEtGeRiskLaminationAgNstemi;//NSTEMI-疑似UA，诊疗方案-基线风险分层

    WhetherLayout mWlCwZyIsDirectConduitRoom;
    WhetherLayout mWlIsDirect;
    WhetherLayout mWlDsIsBypassEmergencyStemi;
    WhetherLayout mWlDsIsBypassCcuStemi;
    WhetherLayout mWlDgIntensifyStatinsTreatStemi;
    WhetherLayout mWlDgReceptorRetardantUsingStemi;
    /**
     * Holds one dose for either clopidogrel or ticagrelor; its checked id, "1" or "0", decides
     * which pair of keys getMapByCpdiagnosisCodeStemi sends and which pair it sends as empty text.
     * setValueInit receives both stored doses on load.
     */
    WhetherLayoutDrug mWlDgClopidogrelDoseDgTicagrelorDoseStemi;

    // DtoB 时间（分钟）被修改后（初始化赋值时除外），按是否超过 90 分钟设置"是否延误"
    private TextWatcher mTextWatcherRmDtWobTime = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // mIsEtRmDtwobTimeInit starts false, so the watcher stays silent until refreshUIByDgs
            // first loads a record; refreshUIByDgs and clearChangedState set it false again while
            // they write values, so loading never flips the delay answer.
            if (!mIsEtRmDtwobTimeInit) {
                return;
            }
            String minutes = s.toString().trim();
            // Only a non-empty, digits-only entry is used. For example "95" checks the delay
            // answer as positive and "90" as negative, while "9.5", "-5" or an empty field leave
            // the answer as it was.
            if (!TextUtils.isEmpty(minutes) && TextUtils.isDigitsOnly(minutes)) {
                mWlRmIsDelay.setChecked(Integer.parseInt(minutes) > 90 ? WhetherLayout.WL_POSITIVE : WhetherLayout.WL_NEGATIVE);
            }
        }
    };

    /**
     * @param context  启动本页面的上下文
     * @param recordId 病例Id
     */
    public static void startActivity(Context context, String recordId) {
        // The id goes out as an extra under KEY_PARAM_RECORD_ID; init reads it back with the same
        // text and uses it for both the load and the save requests.
        Intent intent = new Intent(context, PatientRecordEditActivity.class);
        intent.putExtra(KEY_PARAM_RECORD_ID, recordId);
        context.startActivity(intent);
    }

    /**
     * Inflates the form, binds fields and rows from the inflated root, registers row clicks, then
     * sets up time chains, scrolling, list adapters and listeners, and last loads any record that
     * arrived first. It is private and called only from handleMessage; a ViewStub can be inflated
     * once, so a second call would fail.
     */
    private void initViewStub() {
        // inflate swaps the stub for its layout and returns that layout's root, so every lookup
        // below searches rootView instead of the activity.
        View rootView = mViewStubContent.inflate();
        mLlContent = (LinearLayout) findViewById(rootView, R.id.ll_content);

        // Basic identity fields; the id card, name, age, gender and credential type fields are
        // also written by the OCR result in onActivityResult.
        mEtName = (EditTextDiffer) findViewById(rootView, R.id.et_name);
        mWlGender = (WhetherLayout) findViewById(rootView, R.id.wl_gender);
        mEtAge = (EditTextDiffer) findViewById(rootView, R.id.et_age);
        mEtCredentialsType = (EditTextDiffer) findViewById(rootView, R.id.et_credentials_type);
        mEtIdCard = (EditTextDiffer) findViewById(rootView, R.id.et_idcard);
        // The scan icon is made visible only when credential type id "1" is picked, and otherwise
        // INVISIBLE so the row keeps its layout.
        mIvIdcardScan = findViewById(rootView, R.id.iv_idcard_scan);
        mEtContactPhone = (EditTextDiffer) findViewById(rootView, R.id.et_contact_phone);
        mEtTypeOfMarkTime = (EditTextDiffer) findViewById(rootView, R.id.et_type_of_mark_time);
        mLlTypeOfMarkTime = findViewById(rootView, R.id.ll_type_of_mark_time);
        mEtWristband = (EditTextDiffer) findViewById(rootView, R.id.et_wristband);
        mEtOutpatientId = (EditTextDiffer) findViewById(rootView, R.id.et_outpatient_id);
        mEtInpatientId = (EditTextDiffer) findViewById(rootView, R.id.et_inpatient_id);
        // Checkbox that switches the attack time between a full time and a date-only mode;
        // initCheckBoxDiffer attaches its listener.
        mCbIsNullAttackDetailTime = (CheckBoxDiffer) findViewById(rootView, R.id.cb_is_null_attack_detail_time);
        mLlAttackTime = (LinearLayout) findViewById(rootView, R.id.ll_attack_time);
        mEtAttackTime = (EditTextDiffer) findViewById(rootView, R.id.et_attack_time);
        mLlAttackZone = (LinearLayout) findViewById(rootView, R.id.ll_attack_zone);
        mEtAttackZone = (EditTextDiffer) findViewById(rootView, R.id.et_attack_zone);
        mEtProvinceCityArea = (EditTextDiffer) findViewById(rootView, R.id.et_province_city_area);
        mEtAttackAddress = (EditTextDiffer) findViewById(rootView, R.id.et_attack_address);
        // The ids registered from here on are the cases handled in onClick; a row id not
        // registered here would not reach its picker.
        setOnClickListener(rootView, R.id.ll_credentials_type);
        setOnClickListener(rootView, R.id.iv_idcard_scan);
        setOnClickListener(rootView, R.id.iv_wristband_scan);
        setOnClickListener(rootView, R.id.ll_attack_time);
        setOnClickListener(rootView, R.id.ll_attack_zone);
        setOnClickListener(rootView, R.id.ll_attack_address);
        mEtDistressCase = (EditTextDiffer) findViewById(rootView, R.id.et_distress_case);
        mEtDistressCaseDetail = (EditTextDiffer) findViewById(rootView, R.id.et_distress_case_detail);
        setOnClickListener(rootView, R.id.ll_distress_case);
        setOnClickListener(rootView, R.id.ll_distress_case_detail);

        // The four coming-way branches, 120, Zy, Zxly and Ynfb, each have a main block and a
        // first-contact block, and the coming-way listener shows the pair for picked position 0 to
        // 3.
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

        // Vital-sign fields; the five numeric ones are regex-checked in checkAllValueError, and
        // the two blood pressure fields are sent together as one "max/min" value.
        mEtConsciousnessType = (EditTextDiffer) findViewById(rootView, R.id.et_consciousness_type);
        mEtRespirationRate = (EditTextDiffer) findViewById(rootView, R.id.et_respiration_rate);
        mEtPulseRate = (EditTextDiffer) findViewById(rootView, R.id.et_pulse_rate);
        mEtHeartRate = (EditTextDiffer) findViewById(rootView, R.id.et_heart_rate);
        mEtBloodPressureMax = (EditTextDiffer) findViewById(rootView, R.id.et_blood_pressure_max);
        mEtBloodPressureMin = (EditTextDiffer) findViewById(rootView, R.id.et_blood_pressure_min);
        mEtTemperature = (EditTextDiffer) findViewById(rootView, R.id.et_temperature);
        setOnClickListener(rootView, R.id.ll_consciousness_type);

        // Screening block, shown by setScreeningAllVisiblility for coming-way positions 0 and 1;
        // inside it the screening pick decides which of the contraindication, thrombolysis and
        // follow-up rows appear.
        mLlScreeningAll = findViewById(rootView, R.id.ll_screening_all);
        mEtScreening = (EditTextDiffer) findViewById(rootView, R.id.et_screening);
        mLlThromContraindication = findViewById(rootView, R.id.ll_throm_contraindication);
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
        // Its three states pick between the start radiography row and the follow-up row below; see
        // initWhetherLayoutListener.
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

        // Lab value fields with unit pickers. A tap on a value row opens its unit picker in
        // onClick, and getRequestParamsMapChanged sends the D-dimer, myo and CK-MB units when the
        // value or the unit changed.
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

        // ECG block: the yes answer shows the image list and the no answer shows the reason row.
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

        // Notice block: a positive answer shows the type and notice time rows, and the notice time
        // is checked against the consultation time through mTimesZlConsultation.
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
        // STEMI block, shown for diagnosis positions 0, 1 and 2; NSTEMI and UA reuse it through
        // toNstemiAndUA.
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
        // The measures pick chooses one of five blocks by position 0 to 4, and
        // getMapBySpmeasuresStemi sends only the fields of the picked block.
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
        mEtSpDecisionCabgTimeCabgStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_decision_cabg_time_cabg_stemi);
        mEtSpStartCabgTimeCabgStemi = (EditTextDiffer) findViewById(rootView, R.id.et_sp_start_cabg_time_cabg_stemi);
        setOnClickListener(rootView, R.id.ll_sp_decision_cabg_time_cabg_stemi);
        setOnClickListener(rootView, R.id.ll_sp_start_cabg_time_cabg_stemi);

        // stemi：手术方案（pcizy）
        mLlSpMeasuresPcizyAllStemi = findViewById(rootView, R.id.ll_sp_measures_pcizy_all_stemi);
        mWlSpTpciTypePcizyStemi = (WhetherLayout) findViewById(rootView, R.id.wl_sp_tpci_type_pcizy_stemi);

        mLlSpIsReperfusinCommonStemiNstemiUa = findViewById(rootView, R.id.ll_sp_is_reperfusin_common_stemi_nstemi_ua);// stemi、nstemi、ua公用 - 若为是 则列表显示

        // NSTEMI and UA block: GRACE scoring, risk stratification and the strategy picks that
        // isDgsVisibleAll reads.
        mLlZlAllNstemi = findViewById(rootView, R.id.ll_zl_nstemi_ua_part_of_all);// nstemi + ua
        mEtGeGraceEstimateNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_grace_estimate_nstemi);
        mEtGeGraceHrConditionNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_grace_hr_condition_nstemi);
        mLlGeGraceValueNstemi = findViewById(rootView, R.id.ll_ge_grace_value_nstemi);
        mEtGeGraceValueNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_grace_value_nstemi);
        mEtGeRiskLaminationNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_risk_lamination_nstemi);
        mEtGeRiskLaminationAgNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_risk_lamination_ag_nstemi);
        mLlGeRiskLaminationAgTimeNstemi = findViewById(rootView, R.id.ll_ge_risk_lamination_ag_time_nstemi);
        mEtGeRiskLaminationAgTimeNstemi = (EditTextDiffer) findViewById(rootView, R.id.et_ge_risk_lamination_ag_time_nstemi);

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

        // CT time rows, shown when the picked image examination ids contain "1"; the four times
        // form mTimesZlZdmjcCT after the diagnosis time.
        mLlDsCtAllZdmjc = findViewById(rootView, R.id.ll_ds_ct_all_zdmjc);
        mEtDsCtNoticeTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_notice_time_zdmjc);
        mEtDsCtFinishTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_finish_time_zdmjc);
        mEtDsCtScanTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_scan_time_zdmjc);
        mEtDsCtReportTimeZdmjc = (EditTextDiffer) findViewById(rootView, R.id.et_ds_ct_report_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_notice_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_finish_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_scan_time_zdmjc);
        setOnClickListener(rootView, R.id.ll_ds_ct_report_time_zdmjc);

        // Zdmjc sub-block with the CDU rows, shown when the picked ids contain "2", plus the
        // notice, consultation and strategy rows.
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

        setOnClickListener(rootView, R.id.ll_tt_screening_fdmss);

        // Block for diagnosis positions 5, 6 and 7: position 5 shows the ACS type row, position 6
        // the Qtfxyx type row, position 7 neither.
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
        // DtoB minutes field; the text watcher attached at the end of this method sets the delay
        // answer from it.
        mEtRmDtwobTime = (EditTextDiffer) findViewById(rootView, R.id.et_rm_dtwob_time);
        mWlRmIsDelay = (WhetherLayout) findViewById(rootView, R.id.wl_rm_is_delay);
        mLlRmDelayReason = findViewById(rootView, R.id.ll_rm_delay_reason);
        mEtRmDelayReason = (EditTextDiffer) findViewById(rootView, R.id.et_rm_delay_reason);
        mEtRmRoute = (EditTextDiffer) findViewById(rootView, R.id.et_rm_route);
        mEtRmPosition = (EditTextDiffer) findViewById(rootView, R.id.et_rm_position);
        // Coronary angiography view; onClick rebuilds it from the picked positions.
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
        
        
        // Outcome section and its tab 10, hidden together by setZgVisible on a transfer or a
        // give-up answer.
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
        // Include views shown by the outcome pick: Cy for position 0, Zsqtyy0 and Zsqtyy1 for 1,
        // Zsqtks for 2 and Sw for 3.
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

        // The add order fixes tab positions: index 0 is anchor_basic_info, index 5 anchor_yqrs,
        // index 9 anchor_dgs and index 10 anchor_zg, which are the numbers the visibility helpers
        // pass to setTabVisible.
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

        // The chains keep references to the fields bound above, so they can only be built after
        // binding; a chain built earlier would hold nulls.
        initTimesCompared();

        // setAnchors needs mAnchors, which is filled just above.
        initScrollView();// 滚动

        initCtntsAdapter();
        initEcgsAdapter();

        initGmzy();

        // Listeners are attached before the record is written, and refreshUIByZlZdmjcAndFdmss,
        // toNstemiAndUA and toZdmjcAndFdmss call callPickedListener, which relies on the listeners
        // set here.
        initWhetherLayoutListener();// 添加对WhetherLayout的监听，显示、隐藏对应栏位
        initCheckBoxDiffer();
        initEditTextDiffer();

        // The watcher is attached before loading but stays muted by mIsEtRmDtwobTimeInit until
        // refreshUIByDgs turns it on.
        addTextChangedListenerRmDtWobTime();

        // Writes a record that arrived before inflation; when the request has not returned yet
        // mRecordBean is null, refreshUiByData returns at once, and getRecord later calls it
        // directly.
        refreshUiByData(mRecordBean);
    }

    /**
     * Starts the network fetch at once and defers inflation by 80 ms, so the two can finish in
     * either order; getRecord checks whether the views exist and initViewStub checks whether a
     * record is waiting.
     */
    @Override
    protected void init() {
        // Reads the extra written by startActivity; an absent extra leaves mRecordId null, which
        // getRecord and updateRecord then send as case_id.
        mRecordId = getIntent().getStringExtra("PARAM_RECORD_ID");

        // 2380 is the code handleMessage checks before calling initViewStub.
        mHandler.sendEmptyMessageDelayed(2380, 80L);
        // Set up before inflation because setScreeningAllVisiblility, setDgsVisible and
        // setZgVisible call mRecordTabAdapter.setTabVisible.
        initRvTabAdapter();
        getRecord(mRecordId);
    }

    private void initTimesComparedBasic() {
        mTimesBasic = new ArrayList<>();
        addEtTimeToListCompared(mTimesBasic, "基本信息", mEtAttackTime);
        // position is the picked coming-way index; -1 means nothing is picked and leaves both
        // first-contact entries null.
        int position = OnSinglePickedListener.findPositionSingle(mEtCwComingWayCode, mEtCwComingWayCode.getIdsPicked());
        // 按来院方式选取首次医疗接触时间与首诊医生时间
        EditTextDiffer firstMcTime = null;
        EditTextDiffer firstDoctorTime = null;
        // For example, position 1 gives the chain attack time, Zy first contact, Zy admission
        // time, diagnosis time, ods diagnosis time and leave time; position 3 has no first-doctor
        // field, so its second first-contact entry stays null.
        if (position != -1) {
            if (position == 0) {
                firstMcTime = mEtCw120FirstMcTime;
                firstDoctorTime = mEtCw120FirstDoctorTime;
            } else if (position == 1) {
                firstMcTime = mEtCwZyFirstMcTime;
                firstDoctorTime = mEtCwZyAdmissionTime;
            } else if (position == 2) {
                firstMcTime = mEtCwZxlyFirstMcTime;
                firstDoctorTime = mEtCwZxlyFirstDoctorTime;
            } else if (position == 3) {
                firstMcTime = mEtCwYnfbFirstMcTime;
            }
        }

        // Null fields still become entries; checkTimeError skips null entries, so the chain simply
        // has a gap where the picked way has no such field.
        addEtTimeToListCompared(mTimesBasic, "首次接触", firstMcTime);
        addEtTimeToListCompared(mTimesBasic, "首次接触", firstDoctorTime);
        addEtTimeToListCompared(mTimesBasic, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesBasic, "患者转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesBasic, "患者转归", mEtActLeaveTime);
    }

    /**
     * 院前溶栓 流程时间
     */
    private void initTimesComparedYqrs() {
        // Rebuilt together with mTimesBasic on every coming-way pick; the first-contact pickers of
        // the Zy, Zxly and Ynfb branches pass it to callPickTime, and the 120 one passes it too.
        mTimesYqrs = new ArrayList<>();
        int position = OnSinglePickedListener.findPositionSingle(mEtCwComingWayCode, mEtCwComingWayCode.getIdsPicked());
        // 按来院方式选取首次医疗接触时间
        EditTextDiffer firstMcTime = null;
        if (position != -1) {
            if (position == 0) {
                firstMcTime = mEtCw120FirstMcTime;
            } else if (position == 1) {
                firstMcTime = mEtCwZyFirstMcTime;
            } else if (position == 2) {
                firstMcTime = mEtCwZxlyFirstMcTime;
            } else if (position == 3) {
                firstMcTime = mEtCwYnfbFirstMcTime;
            }
        }

        addEtTimeToListCompared(mTimesYqrs, "首次接触", firstMcTime);
        addEtTimeToListCompared(mTimesYqrs, "院前溶栓", mEtStartAgreeTime);
    }

    /**
     * 120接诊信息
     */
    private void initTimesComparedCw120() {
        // Passed in onClick to the attack-time, 120 help-time and 120 arrival-time pickers, so
        // changing any of the three checks it against the other two.
        mTimesCw120Compare = new ArrayList<>();
        addEtTimeToListCompared(mTimesCw120Compare, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCw120Compare, "来院方式", mEtCw120HelpTime);
        addEtTimeToListCompared(mTimesCw120Compare, "来院方式", mEtCw120ArrivedHospitalTime);
    }

    /**
     * 120接诊信息
     */
    private void initTimesComparedCw1201() {
        // Passed to the 120 help-time and 120 first-contact pickers; first contact also sits in
        // mTimesBasic, so one pick is checked against both chains.
        mTimesCw120Compare1 = new ArrayList<>();
        addEtTimeToListCompared(mTimesCw120Compare1, "来院方式", mEtCw120HelpTime);
        addEtTimeToListCompared(mTimesCw120Compare1, "来院方式", mEtCw120FirstMcTime);
    }

    /**
     * Wraps one field in a TimeCompareBean tagged with the section name used in error toasts. The
     * bean holds the view, not its text, so later edits are seen when the chain is compared; a
     * null view is accepted and skipped by checkTimeError.
     */
    private void addEtTimeToListCompared(List<TimeCompareBean> listData, String moduleName, EditTextDiffer listEts) {
        TimeCompareBean compareBean = new TimeCompareBean(listEts);
        compareBean.setModuleName(moduleName);
        listData.add(compareBean);
    }

    /**
     * 转院接诊信息
     */
    private void initTimesComparedCwZy() {
        // Used by the four Zy time pickers in onClick, starting from the attack time.
        mTimesCwZy = new ArrayList<>();
        addEtTimeToListCompared(mTimesCwZy, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyOuthospitalVisitTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyTransferTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyLeaveOutHospitalTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyArrivedHospitalTime);
    }

    /**
     * Used by the Zxly arrival picker; attack time must not come after arrival.
     */
    private void initTimesComparedCwZxly() {
        mTimesCwZxly = new ArrayList<>();
        addEtTimeToListCompared(mTimesCwZxly, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCwZxly, "来院方式", mEtCwZxlyArrivedHospitalTime);
    }

    /**
     * Used by the Ynfb leave-department picker, checked against the attack time.
     */
    private void initTimesComparedCwYnfb() {
        mTimesCwYnfb = new ArrayList<>();
        addEtTimeToListCompared(mTimesCwYnfb, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCwYnfb, "来院方式", mEtCwYnfbLeaveDepartmentTime);
    }

    /**
     * 院前溶栓 流程时间
     */
    private void initTimesComparedYqrsScreening() {
        // Used by the six prehospital thrombolysis time pickers; all entries carry the same module
        // name, so the toast names one section.
        mTimesZlScreening = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlScreening, "院前溶栓", mEtStartAgreeTime);
        addEtTimeToListCompared(mTimesZlScreening, "院前溶栓", mEtSignAgreeTime);
        addEtTimeToListCompared(mTimesZlScreening, "院前溶栓", mEtThromStartTime);
        addEtTimeToListCompared(mTimesZlScreening, "院前溶栓", mEtThromEndTime);
        addEtTimeToListCompared(mTimesZlScreening, "院前溶栓", mEtStartRadiographyTime);
        addEtTimeToListCompared(mTimesZlScreening, "院前溶栓", mEtOperationTime);
    }

    /**
     * 会诊
     */
    private void initTimesComparedZlConsultation() {
        // Used by the notice time and consultation time pickers.
        mTimesZlConsultation = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlConsultation, "胸痛诊疗", mEtNoticeImcdTime);
        addEtTimeToListCompared(mTimesZlConsultation, "胸痛诊疗", mEtConsultationTime);
    }

    /**
     * STEMI 直接PCI
     */
    private void initTimesComparedZlStemiPci() {
        // The diagnosis time heads this chain and the other STEMI, Zdmjc and NSTEMI chains, which
        // is why the diagnosis picker in onClick receives them together.
        mTimesZlStemiPci = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlStemiPci, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlStemiPci, "胸痛诊疗", mEtSpDecisionOperationTimePcidirectStemi);
        addEtTimeToListCompared(mTimesZlStemiPci, "胸痛诊疗", mEtSpStartConduitTimePcidirectStemi);
        addEtTimeToListCompared(mTimesZlStemiPci, "胸痛诊疗", mEtSpStartAgreeTimePcidirectStemi);
        addEtTimeToListCompared(mTimesZlStemiPci, "胸痛诊疗", mEtSpSignAgreeTimePcidirectStemi);
    }

    /**
     * STEMI TT筛查
     */
    private void initTimesComparedZlStemiScreening() {
        // Used by the four screening thrombolysis time pickers and by the Zqjr pickers, which pass
        // it together with mTimesZlStemiZqjr.
        mTimesZlStemiScreening = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlStemiScreening, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlStemiScreening, "胸痛诊疗", mEtTtThromStartAgreeTimeScreeningStemi);
        addEtTimeToListCompared(mTimesZlStemiScreening, "胸痛诊疗", mEtTtThromSignAgreeTimeScreeningStemi);
        addEtTimeToListCompared(mTimesZlStemiScreening, "胸痛诊疗", mEtTtThromStartTimeDtScreeningStemi);
        addEtTimeToListCompared(mTimesZlStemiScreening, "胸痛诊疗", mEtTtThromEndTimeDtScreeningStemi);
        addEtTimeToListCompared(mTimesZlStemiScreening, "胸痛诊疗", mEtSpDecisionOperationTimeScreeningStemi);
    }

    /**
     * STEMI 造影介入
     */
    private void initTimesComparedZlStemiZqjr() {
        // Used by the Zqjr decision and radiography pickers.
        mTimesZlStemiZqjr = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlStemiZqjr, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlStemiZqjr, "胸痛诊疗", mEtSpDecisionOperationTimeZqjrStemi);
        addEtTimeToListCompared(mTimesZlStemiZqjr, "胸痛诊疗", mEtSpStartRadiographyTimeZqjrStemi);
    }

    /**
     * STEMI CABG
     */
    private void initTimesComparedZlStemiCabg() {
        // Used by the two STEMI CABG time pickers; the NSTEMI CABG pickers call callPickTime
        // without a chain.
        mTimesZlStemiCabg = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlStemiCabg, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlStemiCabg, "胸痛诊疗", mEtSpDecisionCabgTimeCabgStemi);
        addEtTimeToListCompared(mTimesZlStemiCabg, "胸痛诊疗", mEtSpStartCabgTimeCabgStemi);
    }

    /**
     * 诊断与检查 CT
     */
    private void initTimesComparedZlZdmjcCT() {
        // Used by the four CT time pickers.
        mTimesZlZdmjcCT = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlZdmjcCT, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlZdmjcCT, "胸痛诊疗", mEtDsCtNoticeTimeZdmjc);
        addEtTimeToListCompared(mTimesZlZdmjcCT, "胸痛诊疗", mEtDsCtFinishTimeZdmjc);
        addEtTimeToListCompared(mTimesZlZdmjcCT, "胸痛诊疗", mEtDsCtScanTimeZdmjc);
        addEtTimeToListCompared(mTimesZlZdmjcCT, "胸痛诊疗", mEtDsCtReportTimeZdmjc);
    }

    /**
     * 诊断与检查 超声
     */
    private void initTimesComparedZlZdmjcCc() {
        // Used by the CDU notice, check and result time pickers.
        mTimesZlZdmjcCc = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlZdmjcCc, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlZdmjcCc, "胸痛诊疗", mEtDsNoticeCduTimeZdmjc);
        addEtTimeToListCompared(mTimesZlZdmjcCc, "胸痛诊疗", mEtDsCduCheckTimeZdmjc);
        addEtTimeToListCompared(mTimesZlZdmjcCc, "胸痛诊疗", mEtDsCheckResultTimeZdmjc);
    }

    /**
     * 诊断与检查
     */
    private void initTimesComparedZlZdmjcXwk() {
        // Used by the IMCD notice and ECC consultation pickers.
        mTimesZlZdmjcXwk = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlZdmjcXwk, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlZdmjcXwk, "胸痛诊疗", mEtDsImcdNoticeTimeZdmjc);
        addEtTimeToListCompared(mTimesZlZdmjcXwk, "胸痛诊疗", mEtDsEccConsultationTimeZdmjc);
    }

    /**
     * NSTEMI 介入
     */
    private void initTimesComparedZlNstemiJjjr() {
        // Used by the risk-lamination time and the NSTEMI decision, conduit, agree and sign
        // pickers; the actual-intervention time is not part of it.
        mTimesZlNstemiJjjr = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtGeRiskLaminationAgTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSyDecisionOperationTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSyStartConduitTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSyStartAgreeTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSySignAgreeTimeNstemi);
    }

    /**
     * Holds the STEMI and the NSTEMI start-conduit times together; the one from the branch not
     * shown is skipped by checkTimeError because it is hidden.
     */
    private void initTimesComparedDgs() {
        mTimesDgs = new ArrayList<>();
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtSpStartConduitTimePcidirectStemi);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtSyStartConduitTimeNstemi);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmActivateConduitTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmStartPunctureTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmAnticoagulationTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmStartRadiographyTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmEndOperationTime);
    }

    /**
     * Patient arrival at the conduit room before puncture; puncture also sits in mTimesDgs, so its
     * picker passes both chains.
     */
    private void initTimesComparedDgs1() {
        mTimesDgs1 = new ArrayList<>();
        addEtTimeToListCompared(mTimesDgs1, "导管室", mEtRmPatientArrivedConduitTime);
        addEtTimeToListCompared(mTimesDgs1, "导管室", mEtRmStartPunctureTime);
    }

    /**
     * Used by the ods diagnosis and leave time pickers; pairs with mTimesBasic, which also holds
     * both fields.
     */
    private void initTimesComparedZgCy() {
        mTimesZgCy = new ArrayList<>();
        addEtTimeToListCompared(mTimesZgCy, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgCy, "转归", mEtActLeaveTime);
    }

    /**
     * Used by the hand-over time picker and the ods diagnosis picker.
     */
    private void initTimesComparedZgZsqtyy() {
        mTimesZgZsqtyy = new ArrayList<>();
        addEtTimeToListCompared(mTimesZgZsqtyy, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgZsqtyy, "转归", mEtActHandTime);
    }

    /**
     * Used by the transfer date picker and the ods diagnosis picker.
     */
    private void initTimesComparedZgZsqtks() {
        mTimesZgZsqtks = new ArrayList<>();
        addEtTimeToListCompared(mTimesZgZsqtks, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgZsqtks, "转归", mEtActTransferDate);
    }

    /**
     * Used by the death time picker and the ods diagnosis picker.
     */
    private void initTimesComparedZgSw() {
        //死亡时间和转归时间
        mTimesZgSw = new ArrayList<>();
        addEtTimeToListCompared(mTimesZgSw, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgSw, "转归", mEtActDeathTime);//死亡时间
    }

    /**
     * Re-runs the order comparison on every chain after refreshUiByData writes a record, with the
     * same false argument on every call.
     */
    private void comparedTimesAll() {
        EditTextDiffer.compareTimeByFirstToEnd(mTimesBasic, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesYqrs, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCw120Compare, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCw120Compare1, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZxly, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwYnfb, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlScreening, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlConsultation, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiPci, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiScreening, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiZqjr, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlStemiCabg, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlZdmjcCT, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlZdmjcCc, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlZdmjcXwk, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZlNstemiJjjr, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesDgs, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesDgs1, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgCy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgZsqtyy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgZsqtks, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesZgSw, false);
    }

    /**
     * Re-runs only the chains that contain the attack time; initCheckBoxDiffer calls it when the
     * date-only checkbox flips, since that changes how the attack time is read.
     */
    private void comparedTimesByEtAttackTime() {
        EditTextDiffer.compareTimeByFirstToEnd(mTimesBasic, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCw120Compare, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZy, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwZxly, false);
        EditTextDiffer.compareTimeByFirstToEnd(mTimesCwYnfb, false);
    }

    /**
     * Builds the fixed chains once, right after binding; mTimesBasic and mTimesYqrs are left to
     * the coming-way listener because their content depends on the pick.
     */
    private void initTimesCompared() {
        initTimesComparedCw120();
        initTimesComparedCw1201();
        initTimesComparedCwZy();
        initTimesComparedCwZxly();
        initTimesComparedCwYnfb();
        initTimesComparedYqrsScreening();
        initTimesComparedZlConsultation();
        initTimesComparedZlStemiPci();
        initTimesComparedZlStemiScreening();
        initTimesComparedZlStemiZqjr();
        initTimesComparedZlStemiCabg();
        initTimesComparedZlZdmjcCT();
        initTimesComparedZlZdmjcCc();
        initTimesComparedZlZdmjcXwk();
        initTimesComparedZlNstemiJjjr();
        initTimesComparedDgs();
        initTimesComparedDgs1();
        initTimesComparedZgCy();
        initTimesComparedZgZsqtks();
        initTimesComparedZgZsqtyy();
        initTimesComparedZgSw();//死亡时间

    }

    /**
     * 所有校验
     *
     * @return 返回有校验失败的值,true代表有错误
     */
    private boolean checkAllTimeError() {
        // Stops at the first chain with an error, so a save attempt shows one toast and one scroll
        // target; the order of these checks sets which section is reported first.
        if (checkTimeError(mTimesBasic)) return true;
        if (checkTimeError(mTimesYqrs)) return true;
        if (checkTimeError(mTimesCw120Compare)) return true;
        if (checkTimeError(mTimesCw120Compare1)) return true;
        if (checkTimeError(mTimesCwZy)) return true;
        if (checkTimeError(mTimesCwZxly)) return true;
        if (checkTimeError(mTimesCwYnfb)) return true;
        if (checkTimeError(mTimesZlScreening)) return true;
        if (checkTimeError(mTimesZlConsultation)) return true;
        if (checkTimeError(mTimesZlStemiPci)) return true;
        if (checkTimeError(mTimesZlStemiScreening)) return true;
        if (checkTimeError(mTimesZlStemiZqjr)) return true;
        if (checkTimeError(mTimesZlStemiCabg)) return true;
        if (checkTimeError(mTimesZlZdmjcCT)) return true;
        if (checkTimeError(mTimesZlZdmjcCc)) return true;
        if (checkTimeError(mTimesZlZdmjcXwk)) return true;
        if (checkTimeError(mTimesZlNstemiJjjr)) return true;
        if (checkTimeError(mTimesDgs)) return true;
        if (checkTimeError(mTimesDgs1)) return true;
        if (checkTimeError(mTimesZgCy)) return true;
        if (checkTimeError(mTimesZgZsqtyy)) return true;
        if (checkTimeError(mTimesZgZsqtks)) return true;
        if (checkTimeError(mTimesZgSw)) return true;
        return false;
    }

    /**
     * 检查一个list的时间是否错误
     *
     * @return 返回true代表有错误
     */
    private boolean checkTimeError(List<TimeCompareBean> list) {
        // Null entries and fields that are not shown are skipped, so a bad time inside a collapsed
        // branch does not block saving.
        for (TimeCompareBean timeCompareBean : list) {
            EditTextDiffer etTime = timeCompareBean.getEtTime();
            if (etTime == null || !etTime.isShown()) {
                continue;
            }
            // The first failing entry shows its toast and scrolls the form to it, and the loop
            // returns right away.
            if (timeCompareBean.isError()) {
                showToast(timeCompareBean.getPromptOfToast());
                mSvLinkage.smoothScrollToChildren(etTime);
                return true;
            }
        }
        return false;
    }

    private void initRvTabAdapter() {
        mRecordTabAdapter = new RecordTabAdapter(this);
        mRecordTabAdapter.setOnItemClickListener(new RecordTabAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is stored before scrolling, so setTabScroll sees no change
                // when the scroll lands on that section.
                mPositionPre = position;
                mSvLinkage.smoothScrollToChildrenSecondAt(position);
            }
        });
        // Vertical list; the scroll callback moves its indicator with setIndicator and the
        // visibility helpers hide tabs with setTabVisible.
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRv.setAdapter(mRecordTabAdapter);
    }

    /**
     * Links scrolling to tabs: as the form scrolls, the callback reports the section position and
     * the indicator moves when it differs from mPositionPre.
     */
    private void initScrollView() {
        mSvLinkage.setAnchors(mAnchors);
        mSvLinkage.setCallBack(new ScrollViewLinkage.CallBack() {
            @Override
            public void setTabScroll(int position) {
                // Skipping the same position avoids re-setting the indicator for every scroll step
                // inside one section.
                if (position != mPositionPre) {
                    mRecordTabAdapter.setIndicator(position);
                }
                mPositionPre = position;
            }

            @Override
            public void onScrollChanged(boolean b, int i, int i1, int i2, int i3) {
            }
        });
    }

    /**
     * Vertical list for entries added through CtntsDialog in onClick.
     */
    private void initCtntsAdapter() {
        mCtntsDelAdapter = new CtntsDelAdapter(this);
        mRvCtnts.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvCtnts.setAdapter(mCtntsDelAdapter);
    }

    /**
     * Vertical list for entries added through EcgsDialog in onClick.
     */
    private void initEcgsAdapter() {
        mEcgsDelAdapter = new EcgsDelAdapter(this);
        mRvEcgs.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvEcgs.setAdapter(mEcgsDelAdapter);
    }

    /**
     * The toolbar back and the system back both go through toFinish, so they share the
     * unsaved-changes prompt.
     */
    @Override
    public void onBack(View view) {
        toFinish();
    }

    @Override
    public void onBackPressed() {
        toFinish();
    }

    /**
     * Asks before closing when isChanged reports edits; otherwise closes at once. Saving resets
     * the baselines, so after a successful save no prompt appears.
     */
    protected void toFinish() {
        if (isChanged()) {
            new AlertDialog.Builder(getContextWrap())
                    .setMessage("编辑还没保存，确定退出？")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PatientRecordEditActivity.this.finish();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            finish();
        }
    }

    /**
     * Handles two results: 617 for the ID card capture started from the scan icon and 871 for the
     * GRACE screen; results other than RESULT_OK are dropped first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 617) {
            // Sends the capture to the OCR SDK; the access token requested in initEditTextDiffer
            // when credential type "1" is picked is stored by the SDK for this call.
            OcrUtil.recIDCard(getContextWrap(), data, true, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    if (result != null) {
                        // A result without an id number counts as unreadable; a toast says so and
                        // name, birthday and gender are not read.
                        if (result.getIdNumber() == null) {
                            showToast("该图片无法识别");
                            return;
                        }

                        // These writes use the plain setters rather than the Init ones
                        // refreshUiByData uses, so they are treated like the user's own edits.
                        mEtIdCard.setText(result.getIdNumber().toString());
                        mEtName.setText(result.getName().toString());
                        // Age is derived from the recognised birthday by OcrUtil.getAgeByBirthday,
                        // and gender is mapped to the layout's checked value by
                        // Constant.getSexInt.
                        mEtAge.setText(OcrUtil.getAgeByBirthday(result.getBirthday().toString()));
                        mWlGender.setChecked(Constant.getSexInt(getContextWrap(), result.getGender().toString()));
                        //证件类型
                        mEtCredentialsType.setTextByIds("1");
                    }
                }

                @Override
                public void onError(OCRError error) {
                }
            });
        } else if (requestCode == 871) {
            // getParcelableExtra returns null when the extra is absent; setUiByGrace returns on
            // null, so an empty result changes nothing.
            GraceBean graceBean = data.getParcelableExtra("GRACE");
            setUiByGrace(graceBean);

        }
    }

    /**
     * 判断表格是否有变化
     */
    private boolean isChanged() {
        // Walks the differs under mLlContent; toFinish and the refresh button use the answer to
        // decide whether to ask before throwing away edits.
        boolean changed = Differ.isChangedByDifferLoop(mLlContent);
        if (changed) {
            return true;
        }
        return false;
    }

    /**
     * Regex-checks numeric fields roughly in form order, then the four drug editors; the first
     * failure scrolls into view and stops the save before the time checks run.
     */
    private boolean checkAllValueError() {
        EditTextDiffer[] differs = new EditTextDiffer[]{
                mEtRespirationRate,
                mEtPulseRate,
                mEtHeartRate,
                mEtBloodPressureMax,
                mEtBloodPressureMin,
                mEtTemperature,
                mEtCrValue,
                mEtDdimerValue,
                mEtBnpValue,
                mEtNtprobnpValue,
                mEtMyoValue,
                mEtCkmbValue,
                mEtDgAnticoagulationDoseStemi,
                mEtRmDtwobTime,
                mEtRmFunctionTestValue,
                mEtOdsArniDose,
                mEtCkCtniMaxValue,
                mEtCkBnpValue,
                mEtCkTcValue,
                mEtCkTgValue,
                mEtCkHdlCValue,
                mEtCkLdlCValue,
                mEtCkLvef,
                mEtActTotalCost,
                mEtOdgPcsk9Dose
        };

        // Short-circuit: the drug editors are checked only when the numeric fields passed.
        return (checkValueError(differs) || checkCydyValueError());
    }

    /**
     * Skips hidden fields and stops at the first regex failure after scrolling to it, so only one
     * field is reported per attempt.
     */
    private boolean checkValueError(EditTextDiffer... differs) {
        boolean hasError = false;
        for (EditTextDiffer differ : differs) {
            if (!differ.isShown()) {
                continue;
            }
            if (differ.isErrorByRegexp()) {
                mSvLinkage.smoothScrollToChildren(differ);
                hasError = true;
                break;
            }
        }
        return hasError;
    }

    /**
     * 出院带药-校验值
     *
     * @return 有错误就返回true
     */
    private boolean checkCydyValueError() {
        // Editors are checked in form order, Dapt, Aceiorarb, Statins, Retardant; the first with
        // an error is scrolled to and the rest are not checked.
        if (mLlCydyEditDapt.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditDapt);
            return true;
        }
        if (mLlCydyEditAceiorarb.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditAceiorarb);
            return true;
        }
        if (mLlCydyEditStatins.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditStatins);
            return true;
        }
        if (mLlCydyEditRetardant.checkValueError()) {
            mSvLinkage.smoothScrollToChildren(mLlCydyEditRetardant);
            return true;
        }
        return false;
    }

    /**
     * Validates values, then time order, then the phone, and only then sends the changed fields;
     * the request carries nothing that did not change.
     */
    private void updateRecord() {
        if (checkAllValueError()) return;
        if (checkAllTimeError()) return;
        // The phone is checked only when it changed and is not empty; a 10-character or
        // 12-character entry is rejected with a toast, while clearing the field passes.
        if (mEtContactPhone.isChanged() && !TextUtils.isEmpty(mEtContactPhone.getTextWrap()) && mEtContactPhone.length() != 11){
            showToast("请输入正确的联系电话");
            return;
        }
        RequestParamsMap param = getRequestParamsMapChanged();
        // The case id is added after the diff so it goes out on every save even though no differ
        // reports it.
        param.add("case_id", mRecordId);
        // On success the list screen is told to refresh through EventBus and the baselines are
        // reset; on failure the baselines stay, so the edits remain pending and can be sent again.
        request(HttpApi.getUrlWithHost("api/v1/right/Case_Register/update_register"), param, BaseEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object o) {
                BaseEntity entity = (BaseEntity) o;
                if (entity.isSuccess()) {
                    EventBus.getDefault().post(new EventMainActivity("REFRESH_LIST"));
                    clearChangedState();
                }
                // The server message is shown whether or not the save succeeded.
                showToast(entity.getErrormsg());
            }
        }, true);
    }

    /**
     * Collects changed fields section by section, then appends the diagnosis-dependent, DGS and
     * outcome maps; each sub-map is built fresh and passed through getDataChanged before addAll.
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
        // The combined address text is the change marker, but the six values sent come from the
        // picked fields, so province, city and area ids and labels travel together.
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
        // Both fields are sent as one value when either changed; for example 120 and 80 give
        // "120/80", and an edit to the minimum alone still sends the full pair.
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

        // The adapter's entries go out under "ctnts", with "is_ctnt" as the flag key passed to the
        // helper.
        params.addValueIfChangedByDiffer("ctnts", mCtntsDelAdapter, "is_ctnt");

        if (!params.addValueIfChangedByDiffer("cr_value", mEtCrValue, "is_cr"))
            if (mEtCrUnit.isChanged()) ;
        // The D-dimer unit is sent when the value was sent or the unit changed, so a value never
        // goes out without its unit.
        if (params.addValueIfChangedByDiffer("ddimer_value", mEtDdimerValue, "is_ddimer")
                || mEtDdimerUnit.isChanged())
            params.addIdsByDiffer("ddimer_unit", mEtDdimerUnit);
        if (!params.addValueIfChangedByDiffer("bnp_value", mEtBnpValue, "is_bnp"))
            if (mEtBnpUnit.isChanged()) ;

        if (!params.addValueIfChangedByDiffer("ntprobnp_value", mEtNtprobnpValue, "is_ntprobnp"))
            if (mEtNtprobnpUnit.isChanged()) ;
        // This unit is sent on its own change, independent of whether its value was sent.
        params.addIdsIfChangedByDiffer("ntprobnp_unit", mEtNtprobnpUnit);
        // Myo and CK-MB follow the D-dimer rule: value change or unit change sends the unit.
        if (params.addValueIfChangedByDiffer("myo_value", mEtMyoValue, "is_myo") || mEtMyoUnit.isChanged())
            params.addIdsByDiffer("myo_unit", mEtMyoUnit);
        if (params.addValueIfChangedByDiffer("ckmb_value", mEtCkmbValue, "is_ckmb") || mEtCkmbUnit.isChanged())
            params.addIdsByDiffer("ckmb_unit", mEtCkmbUnit);
        params.addIdsIfChangedByDiffer("has_ecg_image", mWlHasEcgImage);
        params.addValueIfChangedByDiffer("no_ecg_image_reason", mEtNoEcgImageReason);

        // The ECG list is sent only when the adapter reports a change.
        if (mEcgsDelAdapter.isChanged())
            params.addValueIfChangedByDiffer("ecgs", mEcgsDelAdapter);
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

        // The diagnosis map adds only the fields of the picked diagnosis, so fields under a hidden
        // diagnosis branch are left out even when they changed.
        params.addAll(getMapByCpDoiagnosisCode().getDataChanged(this));

        params.addAll(getMapByDgs().getDataChanged(this));
        params.addAll(getMapByZg().getDataChanged(this));
        return params;

    }

    /**
     * ST段抬高
     */
    private RequestParamsMap getMapByCpdiagnosisCodeStemi() {
        // Collects STEMI risk, drug, reperfusion and measure fields; NSTEMI and UA reach it as
        // well through the case order in getMapByCpDoiagnosisCode.
        RequestParamsMap map = new RequestParamsMap();
        map.addIdsIfChangedByDiffer("ds_killip_level", mEtDsKillipLevelStemi);
        map.addIdsIfChangedByDiffer("ds_is_bypass_emergency", mWlDsIsBypassEmergencyStemi);
        map.addIdsIfChangedByDiffer("ds_is_bypass_ccu", mWlDsIsBypassCcuStemi);
        map.addIdsIfChangedByDiffer("dg_is_drug", mWlDgIsDrugStemi);
        map.addValueIfChangedByDiffer("dg_aspirin_time", mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi);
        map.addValueIfChangedByDiffer("dg_aspirin_dose", mEtDgAspirinDoseStemi);
        // "1": clopidogrel, "0": ticagrelor; the other drug's fields are cleared
        if ("1".equals(mWlDgClopidogrelDoseDgTicagrelorDoseStemi.getIdChecked())) {
            // With "1" checked, the dose and shared time go out as clopidogrel values when
            // changed, and both ticagrelor keys are sent as empty text whether or not anything
            // changed; with neither id checked, no clopidogrel or ticagrelor key is sent.
            map.addValueIfChangedByDiffer("dg_clopidogrel_dose", mWlDgClopidogrelDoseDgTicagrelorDoseStemi);
            map.addValueIfChangedByDiffer("dg_clopidogrel_time", mEtDgAspirinTimeDgClopidogrelTimeDgTicagrelorTimeStemi);
            map.add("dg_ticagrelor_dose", "");
            map.add("dg_ticagrelor_time", "");
        } else if ("0".equals(mWlDgClopidogrelDoseDgTicagrelorDoseStemi.getIdChecked())) {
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
        // Measure-specific fields are appended last, chosen by the picked measure in
        // getMapBySpmeasuresStemi.
        map.addAll(getMapBySpmeasuresStemi().getDataChanged(this));
        return map;
    }

    /**
     * 非ST段抬高
     */
    private RequestParamsMap getMapByCpdiagnosisCodeNstemi() {
        // NSTEMI and UA fields: GRACE estimate and heart rhythm ids, the score, risk
        // stratification and strategy times; the CABG times here share keys with the STEMI CABG
        // fields.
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

    /**
     * Sends the fields of the picked measure only. Several positions reuse keys, for example
     * sp_decision_operation_time for positions 0, 1 and 2, so the picked position decides which
     * view supplies the value.
     */
    private RequestParamsMap getMapBySpmeasuresStemi() {
        RequestParamsMap map = new RequestParamsMap();

        // -1 means no measure is picked and the map stays empty.
        int pos = OnSinglePickedListener.findPositionSingle(mEtSpMeasuresStemi, mEtSpMeasuresStemi.getIdsPicked());
        if (pos != -1) {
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
     * Sends the image examination under three keys: ds_img_examination from the picker of the
     * branch in use, and the Zdmjc and Fdmss pickers separately as ds_img_examination1 and
     * ds_img_examination2, whether or not they changed. The remaining time and strategy fields go
     * out when changed.
     */
    private RequestParamsMap getMapBySpmeasuresZdmjcAndFdmss(boolean onlyZdmjc) {
        RequestParamsMap map = new RequestParamsMap();
        if(onlyZdmjc) {
            // onlyZdmjc is true for diagnosis position 3 and false for position 4.
            map.addAllowEmpty("ds_img_examination", mEtDsImgExaminationZdmjc.getIdsToCommit());
        }else{
            map.addAllowEmpty("ds_img_examination", mEtDsImgExaminationFdmss.getIdsToCommit());
        }
        map.addAllowEmpty("ds_img_examination1",mEtDsImgExaminationZdmjc.getIdsToCommit());
        map.addAllowEmpty("ds_img_examination2",mEtDsImgExaminationFdmss.getIdsToCommit());
        map.addValueIfChangedByDiffer("ds_ct_notice_time", mEtDsCtNoticeTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_ct_finish_time", mEtDsCtFinishTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_ct_scan_time", mEtDsCtScanTimeZdmjc);
        map.addValueIfChangedByDiffer("ds_ct_report_time", mEtDsCtReportTimeZdmjc);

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
     * Sends ds_type from the ACS picker for position 5 or the Qtfxyx picker for position 6 when
     * either picker changed, plus both pickers as ds_type1 and ds_type2 on every call, then the
     * treatment type and remark shared with position 7.
     */
    private RequestParamsMap getMapByCpDoiagnosisAcsOrQtfxyx(boolean isAcs) {
        RequestParamsMap map = new RequestParamsMap();
        if(mEtDsTypeAcs.isChanged() || mEtDsTypeQtfxyx.isChanged()){
            if(isAcs) {
                map.addAllowEmpty("ds_type", mEtDsTypeAcs.getIdsToCommit());
            }else{
                map.addAllowEmpty("ds_type", mEtDsTypeQtfxyx.getIdsToCommit());
            }
        }
        map.addAllowEmpty("ds_type1",mEtDsTypeAcs.getIdsToCommit());
        map.addAllowEmpty("ds_type2",mEtDsTypeQtfxyx.getIdsToCommit());
        map.addAll(getMapByCpDoiagnosisAcsAndQtfxyxAndDc().getDataChanged(this));
        return map;
    }

    /**
     * Fields shared by diagnosis positions 5, 6 and 7: treatment type ids and the patient remark.
     */
    private RequestParamsMap getMapByCpDoiagnosisAcsAndQtfxyxAndDc() {
        RequestParamsMap map = new RequestParamsMap();
        map.addIdsIfChangedByDiffer("ds_treatment_type", mEtDsTreatmentTypeAcs);
        map.addValueIfChangedByDiffer("ds_patient_remark", mEtDsPatientRemarkAcs);
        return map;
    }

    /**
     * Chooses the sub-map by diagnosis position: 0 STEMI; 1 and 2 NSTEMI plus STEMI; 3 and 4 the
     * image examination map; 5 and 6 the typed ACS map; 7 the shared treatment fields. No case
     * matches -1, so an empty pick adds nothing.
     */
    private RequestParamsMap getMapByCpDoiagnosisCode() {
        RequestParamsMap map = new RequestParamsMap();
        switch (OnSinglePickedListener.findPositionSingle(mEtCpDiagnosisCode, mEtCpDiagnosisCode.getIdsPicked())) {
            case 1:
            case 2:
                map.addAll(getMapByCpdiagnosisCodeNstemi().getDataChanged(this));
                // falls through: these codes also add the STEMI fields
            case 0:
                map.addAll(getMapByCpdiagnosisCodeStemi().getDataChanged(this));
                break;
            case 3:
                map.addAll(getMapBySpmeasuresZdmjcAndFdmss(true).getDataChanged(this));
                break;
            case 4:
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
     * Conduit room fields sent when changed, plus the coronary angiography list.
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
        // The list is rebuilt from the picked positions in onClick, so a position change alone
        // must also send it; both checks lead to sending the full list.
        if(mLlGmzy.isChanged() || mEtRmPosition.isChanged()) {
            map.addValueByDiffer("rm_coronary_angiographie_list", mLlGmzy);
        }
        return map;
    }

    /**
     *  Returns a map containing the values that have changed.
     */
    private RequestParamsMap getMapByZg() {
        // Outcome fields with keys supplied by the differs themselves; the drug and GRACE maps are
        // appended at the end.
        RequestParamsMap map = new RequestParamsMap();

        map.addIdsIfChangedByDiffer(mEtOdsCpDiagnosisCode);
        map.addIdsIfChangedByDiffer(mEtOdsNacsType);
        map.addIdsIfChangedByDiffer(mEtOdsOtherNacsType);
        map.addValueIfChangedByDiffer(mEtOdsDiagnosisTime);
        map.addIdsIfChangedByDiffer(mWlOdsIsHeartFailure);
        map.addIdsIfChangedByDiffer(mEtOdsHeartFailureNyhaLevel);
        map.addIdsIfChangedByDiffer(mWlOdsIsArni);
        map.addValueIfChangedByDiffer(mEtOdsArniDose);
        map.addIdsIfChangedByDiffer(mEtOdsArniFrequency);
        map.addIdsIfChangedByDiffer(mEtOdsArniFrequencyRange);
        map.addIdsIfChangedByDiffer(mEtOdsComplication);
        // Past history
        map.addIdsIfChangedByDiffer(mWlOdsFeritin);
        map.addIdsIfChangedByDiffer(mWlOdsHyperlipemia);
        map.addIdsIfChangedByDiffer(mWlOdsDiabetes);
        map.addIdsIfChangedByDiffer(mWlOdsSmoking);
        map.addIdsIfChangedByDiffer(mWlOdsSmokingStatus);
        map.addIdsIfChangedByDiffer(mWlOdsObesity);
        map.addIdsIfChangedByDiffer(mWlOdsFamilyDisease);
        map.addIdsIfChangedByDiffer(mWlOdsChd);

        map.addIdsIfChangedByDiffer(mWlOdsPreviousRevascularization);

        // AF
        map.addIdsIfChangedByDiffer(mWlOdsAf);
        map.addIdsIfChangedByDiffer(mEtOdsAfType);
        // NYHA
        map.addIdsIfChangedByDiffer(mWlOdsSlowHeartFailure);
        map.addIdsIfChangedByDiffer(mEtOdsNyhaLevel);
        map.addIdsIfChangedByDiffer(mWlOdsAvhd);

        // Blood vessel
        map.addIdsIfChangedByDiffer(mWlOdsBrianVascellum);
        map.addIdsIfChangedByDiffer(mEtOdsBrianVascellumDesc);
        map.addIdsIfChangedByDiffer(mWlOdsPeripheralArteryDisease);
        map.addIdsIfChangedByDiffer(mWlOdsAorticAneurysm);
        map.addIdsIfChangedByDiffer(mWlOdsCopd);
        map.addIdsIfChangedByDiffer(mWlOdsChronicKidneyDisease);
        map.addIdsIfChangedByDiffer(mWlOdsAnemia);
        map.addIdsIfChangedByDiffer(mWlOdsPepticUlcer);
        map.addIdsIfChangedByDiffer(mWlOdsThyroidDisease);
        map.addIdsIfChangedByDiffer(mWlOdsTherioma);

        // check result
        map.addIdsIfChangedByDiffer(mWlCkTroponin72h);
        map.addIdsIfChangedByDiffer(mWlCkTroponin72hType);
        if (map.addValueIfChangedByDiffer(mEtCkCtniMaxValue) || mEtCkCtniMaxValueUnit.isChanged()) {
            // the unit is sent whenever the value or the unit changed
            map.addIdsByDiffer(mEtCkCtniMaxValueUnit);
        }
        map.addIdsIfChangedByDiffer(mWlCkBnp);
        map.addIdsIfChangedByDiffer(mWlCkBnpType);
        map.addValueIfChangedByDiffer(mEtCkBnpValue);
        map.addIdsIfChangedByDiffer(mWlCkTc);
        map.addValueIfChangedByDiffer(mEtCkTcValue);
        map.addIdsIfChangedByDiffer(mWlCkTg);
        map.addValueIfChangedByDiffer(mEtCkTgValue);
        map.addIdsIfChangedByDiffer(mWlCkHdlC);
        map.addValueIfChangedByDiffer(mEtCkHdlCValue);
        map.addIdsIfChangedByDiffer(mWlCkLdlC);
        map.addValueIfChangedByDiffer(mEtCkLdlCValue);
        map.addIdsIfChangedByDiffer(mWlCkUcg);
        map.addValueIfChangedByDiffer(mEtCkLvef);
        map.addIdsIfChangedByDiffer(mWlCkVntricularAneurysm);
        map.addIdsIfChangedByDiffer(mWlCkPartVntricular);

        map.addValueIfChangedByDiffer(mEtActHod);
        map.addValueIfChangedByDiffer(mEtActTotalCost);

        // out patient
        map.addIdsIfChangedByDiffer(mEtActOutcomeCode);
        map.addValueIfChangedByDiffer(mEtActLeaveTime);
        map.addIdsIfChangedByDiffer(mEtActTreatmentResultCode);
        map.addIdsIfChangedByDiffer(mEtActMissionEducation);
        map.addIdsIfChangedByDiffer(mEtActCovid19);
        map.addValueIfChangedByDiffer(mEtActRemark);

        // drug
        map.addIdsIfChangedByDiffer(mWlOdgIsJtyw);
        map.addIdsIfChangedByDiffer(mEtOdgJtywname);
        map.addIdsIfChangedByDiffer(mWlOdgIsKnyw);
        map.addIdsIfChangedByDiffer(mEtOdgKnywname);
        map.addIdsIfChangedByDiffer(mWlOdgIsPcsk9);
        map.addIdsIfChangedByDiffer(mEtOdgPcsk9Name);
        map.addValueIfChangedByDiffer(mEtOdgPcsk9Dose);

        // service quality
        map.addValueIfChangedByDiffer(mEtActHandTime);
        map.addValueIfChangedByDiffer(mEtActHospitalName);
        map.addIdsIfChangedByDiffer(mWlActIsNetHospital);
        map.addValueIfChangedByDiffer(mEtActTransferDate);
        map.addValueIfChangedByDiffer(mEtActAdmissionDept);
        map.addValueIfChangedByDiffer(mEtActTransferReason);
        map.addIdsIfChangedByDiffer(mWlActIsTransPci);
        map.addIdsIfChangedByDiffer(mWlActIsDirectCatheter);
        map.addValueIfChangedByDiffer(mEtActDecisionOperationTime);
        map.addValueIfChangedByDiffer(mEtActBalloonExpansionTime);
        map.addIdsIfChangedByDiffer(mEtActRemoteEcgTransmission);
        map.addValueIfChangedByDiffer(mEtActTransEcgTime);
        map.addIdsIfChangedByDiffer(mEtActTransWay);

        // PCI PRIMARY
        map.addIdsIfChangedByDiffer(mWlActAfterThrombolysisRadiography);
        map.addValueIfChangedByDiffer(mEtActStartRadiographyTime);
        map.addValueIfChangedByDiffer(mEtActDeathTime);
        map.addIdsIfChangedByDiffer(mWlActDeathCauseCode);
        map.addValueIfChangedByDiffer(mEtActDeathCauseDesc);

        // out drug
        map.addAll(getMapByYao().getDataChanged(this));
        // grace
        map.addAll(getMapByGrace().getDataChanged(this));
        return map;
    }

    /**
     * Sends the four yes/no answers when changed and, when one of the four editors changed, the
     * data of all four editors merged into one JSON array under act_outdrugdetails.
     */
    private RequestParamsMap getMapByYao() {
        RequestParamsMap map = new RequestParamsMap();
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsDapt);
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsAceiorarb);
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsStatins);
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsRetardant);
        // Raw list so items from the four editors can be merged; Gson serialises them by their
        // runtime type.
        List list = new ArrayList<>();
        // A change in one editor resends the lists of all four, because the server field holds the
        // merged array.
        if (Differ.isChanged(mLlCydyEditDapt, mLlCydyEditAceiorarb, mLlCydyEditStatins, mLlCydyEditRetardant)) {
            list.addAll(mLlCydyEditDapt.getData());
            list.addAll(mLlCydyEditAceiorarb.getData());
            list.addAll(mLlCydyEditStatins.getData());
            list.addAll(mLlCydyEditRetardant.getData());
            map.add("act_outdrugdetails", new Gson().toJson(list));
        }

        return map;
    }

    /**
     * GRACE inputs sent when changed, with keys supplied by the differs; the GRACE score itself
     * goes out from getMapByCpdiagnosisCodeNstemi.
     */
    private RequestParamsMap getMapByGrace() {
        RequestParamsMap map = new RequestParamsMap();
        map.addValueIfChangedByDiffer(mEtGeeAge);
        map.addValueIfChangedByDiffer(mEtGeeHeartRate);
        map.addValueIfChangedByDiffer(mEtGeePressure);
        map.addValueIfChangedByDiffer(mEtGeeCtnt);
        map.addValueIfChangedByDiffer(mEtGeeCreateDate);
        map.addIdsIfChangedByDiffer(mPickItemLayoutGeeKillipLevel);
        return map;
    }

    /**
     * Makes the current values the new baseline after a successful save, so isChanged reports
     * clean and the next save sends only newer edits.
     */
    private void clearChangedState() {
        // The DtoB watcher is muted while the baseline is reset, so rewriting the minutes field
        // cannot flip the delay answer.
        mIsEtRmDtwobTimeInit = false;
        Differ.initAgainByValueOfItselfByDifferLoop(mLlContent);
        mIsEtRmDtwobTimeInit = true;
    }

    /**
     * Recursively takes the current values of every Differ in the group as its new baseline.
     */
    private void clearViewGroupChangedState(ViewGroup viewGroup) {
        int childCount = viewGroup.getChildCount();
        if (viewGroup instanceof Differ) {
            ((Differ)viewGroup).initAgainByValueOfItself();
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup)
                clearViewGroupChangedState((ViewGroup) childAt);
            else if (childAt instanceof Differ) {
                ((Differ)childAt).initAgainByValueOfItself();
            }
        }
    }

    /**
     * Fetches one case and shows it. The loading dialog is hidden by refreshUiByData on a usable
     * record, or here when the call fails or returns no data.
     */
    private void getRecord(String id) {
        showLoadingDialog();
        RequestParamsMap map = new RequestParamsMap();
        map.add("case_id", id);
        // A successful reply with data is either written now or parked in mRecordBean for
        // initViewStub.
        request(HttpApi.getUrlWithHost("api/v1/right/Case_Register/get_register"), map, RecordEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                RecordEntity recordEntity = (RecordEntity) response;
                if (recordEntity.isSuccess()) {
                    RecordBean data = recordEntity.getData();
                    // keep the record until the views exist, otherwise show it at once
                    if (mWlActOutDrugIsRetardant == null) {
                        // mWlActOutDrugIsRetardant is bound near the end of initViewStub, so null
                        // means the form is not inflated yet and the record waits.
                        mRecordBean = data;
                    } else {
                        refreshUiByData(data);
                    }
                }
                // A failed call or empty data ends the load here; a usable record hides the dialog
                // in refreshUiByData instead.
                if (!recordEntity.isSuccess() || recordEntity.getData() == null) {
                    hideLoadingDialog();
                }
            }

        }, false);

    }

    /**
     * Writes a full record into the form through Init setters, in form order, then fills the
     * branch-specific pickers chosen by diagnosis position, loads GRACE, clears mRecordBean and
     * re-runs every time chain.
     */
    private void refreshUiByData(RecordBean recordBean) {
        if (recordBean == null) {
            return;
        }
        // The dialog is hidden here, so a parked record keeps it up until initViewStub writes it.
        hideLoadingDialog();
        // Called before the diagnosis and measure picks are written, so it first reads an empty
        // form; the pick listeners call it again afterwards.
        setDgsVisible();
        // 基本资料
        String name = recordBean.getName();
        if (TextUtils.isEmpty(name)) {
            // The title becomes the patient's name plus a suffix, or a fixed title when the name
            // is empty.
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
        // With the date-only checkbox checked, the stored value is converted by
        // StringUtil.dateYMDToAll for display; otherwise it is shown as stored.
        String timeDisplay = mCbIsNullAttackDetailTime.isChecked() ? StringUtil.dateYMDToAll(attack_time) : attack_time;
        mEtAttackTime.showTime(timeDisplay, mCbIsNullAttackDetailTime.isChecked());

        mEtAttackZone.setTextInitByIds(recordBean.getAttack_zone());

        mNamePickedProvince = recordBean.getProvince();
        mIdPickedProvince = recordBean.getProvince_key();
        mNamePickedCity = recordBean.getCity();
        mIdPickedCity = recordBean.getCity_key();
        mNamePickedArea = recordBean.getArea();
        mIdPickedArea = recordBean.getArea_key();
        // The six picked fields are kept so CityDialog can reopen on the stored ids and a save can
        // resend them.
        mEtProvinceCityArea.setTextInit(CityDialog.getAddressProvinceCityArea(mNamePickedProvince, mNamePickedCity, mNamePickedArea));
        mEtAttackAddress.setTextInit(recordBean.getAttack_address());

        mEtDistressCase.setTextInitByIds(recordBean.getDistress_case());
        mEtDistressCaseDetail.setTextInitByIds(recordBean.getDistress_case_detail());
        // Kept in a local because the coming-way pick decides which branch blocks are visible.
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
        // The stored pressure is split into the two fields by Constant.initBloodPressure, which
        // uses the plain setters.
        Constant.initBloodPressure(recordBean.getBlood_pressure(), mEtBloodPressureMax, mEtBloodPressureMin);
        // The split values are taken as the baseline right away; without this the two fields would
        // read as edited after every load.
        mEtBloodPressureMax.initAgainByValueOfItself();
        mEtBloodPressureMin.initAgainByValueOfItself();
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

        mCtntsDelAdapter.setDataInit(recordBean.getCtnts());

        // 血清学检验
        mEtCrValue.setTextInit(recordBean.getCr_value());
        mEtDdimerValue.setTextInit(recordBean.getDdimer_value());
        // Unit pickers get a false second argument, unlike the other pick fields.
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
        // The diagnosis pick drives which treatment blocks appear, and its position selects the
        // fields written at the end of this method.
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
        // The stored ds_img_examination and ds_type each fill one picker, chosen by position: 3
        // fills the Zdmjc examination, 4 the Fdmss one, 5 the ACS type and 6 the Qtfxyx type.
        int position = OnSinglePickedListener.findPositionSingle(mEtDiagnosis, mEtDiagnosis.getIdsPicked());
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
        // Cleared so a later refresh reply is not confused with a parked record.
        mRecordBean = null;
        // Re-checks time order on the freshly loaded values.
        comparedTimesAll();
    }

    /**
     * Loads the GRACE inputs through Init setters; the score field is written again here from the
     * same stored value refreshUIByZlNstemi used.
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
     * Writes the GraceActivity result with plain setters, so the returned values are treated like
     * edits and go out on the next save.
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

    private void refreshUIByZlAcsAndQtfxyxAndDc(RecordBean recordBean) {
        // Shared by diagnosis positions 5, 6 and 7.
        mEtDsTreatmentTypeAcs.setTextInitByIds(recordBean.getDs_treatment_type());
        mEtDsPatientRemarkAcs.setTextInit(recordBean.getDs_patient_remark());
    }

    private void refreshUIByZlStemi(RecordBean recordBean) {
        // STEMI fields are loaded for every record; NSTEMI and UA also show this block.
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
        // Both stored doses go to the drug layout, which decides from them which drug to show.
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
        // The measure pick chooses which of the five measure blocks is visible.
        mEtSpMeasuresStemi.setTextInitByIds(spMeasures1);
        mEtSpMeasuresDoctorNamePcidirectStemi.setTextInit(recordBean.getSp_measures_doctor_name());
        // The record holds one decision time, written into the PCI, screening and Zqjr fields; the
        // picked measure decides which one getMapBySpmeasuresStemi sends back.
        mEtSpDecisionOperationTimePcidirectStemi.setTextInit(recordBean.getSp_decision_operation_time());
        mEtSpStartConduitTimePcidirectStemi.setTextInit(recordBean.getSp_start_conduit_time());
        mEtSpStartAgreeTimePcidirectStemi.setTextInit(recordBean.getSp_start_agree_time());
        mEtSpSignAgreeTimePcidirectStemi.setTextInit(recordBean.getSp_sign_agree_time());

        // tt_screening also fills mEtTtScreeningFdmss in refreshUIByZlZdmjcAndFdmss; the two
        // fields share one stored value.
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

        // The doctor name is shared with the PCI field above, like the decision time.
        mEtSpMeasuresDoctorNameZqjrStemi.setTextInit(recordBean.getSp_measures_doctor_name());
        mEtSpDecisionOperationTimeZqjrStemi.setTextInit(recordBean.getSp_decision_operation_time());
        mEtSpStartRadiographyTimeZqjrStemi.setTextInit(recordBean.getSp_start_radiography_time());
        // The CABG times are shared with the NSTEMI CABG fields in refreshUIByZlNstemi.
        mEtSpDecisionCabgTimeCabgStemi.setTextInit(recordBean.getSp_decision_cabg_time());
        mEtSpStartCabgTimeCabgStemi.setTextInit(recordBean.getSp_start_cabg_time());

        mWlSpTpciTypePcizyStemi.setCheckedInit(recordBean.getSp_tpci_type());
    }

    // 刷新NSTEMI诊疗信息
    private void refreshUIByZlNstemi(RecordBean record) {
        // GRACE评分
        mEtGeGraceEstimateNstemi.setTextInitByIds(record.getGe_grace_estimate());// 预后评估
        mEtGeGraceHrConditionNstemi.setTextInitByIds(record.getGe_grace_hr_condition());// 心律状况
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
        // Same stored CABG times as the STEMI fields; the diagnosis position decides which pair a
        // save reads.
        mEtSpDecisionCabgTimeCabgNstemi.setTextInit(record.getSp_decision_cabg_time());// cabg - 决定手术时间
        mEtSpStartCabgTimeCabgNstemi.setTextInit(record.getSp_start_cabg_time());// cabg - 开始手术时间
    }

    // 刷新主动脉夹层与肺动脉栓塞信息
    private void refreshUIByZlZdmjcAndFdmss(RecordBean record) {
        // 检查项
        mEtDsImgExaminationZdmjc.callPickedListener();// 影像学检查
        // The image examination pick is filled later in refreshUiByData, by diagnosis position.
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
        // Shares tt_screening with the STEMI screening field.
        mEtTtScreeningFdmss.setTextInitByIds(tt_screening);// 溶栓筛查
        mWlTtThromContraindicationScreeningFdmss.setCheckedInit(record.getTt_throm_contraindication());// 溶栓禁忌症筛查

        // 溶栓信息
        mWlTtIsThrombolysisFdmss.setCheckedInit(record.getTt_is_thrombolysis());// 是否溶栓
    }

    // 刷新导管室信息
    private void refreshUIByDgs(RecordBean record) {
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
        // The watcher is muted while the stored minutes are written, then re-enabled, and the
        // stored delay answer is written after, so loading keeps the saved answer.
        mIsEtRmDtwobTimeInit = false;
        mEtRmDtwobTime.setTextInit(record.getRm_dtwob_time());// DtoB时间
        mIsEtRmDtwobTimeInit = true;
        // Written after the DtoB minutes, so the stored answer is the one shown after loading.
        mWlRmIsDelay.setCheckedInit(record.getRm_is_delay());// 是否延误
        mEtRmDelayReason.setTextInitByIds(record.getRm_delay_reason());// 延误原因
        mEtRmRoute.setTextInitByIds(record.getRm_route());// 介入路径
        mEtRmIntracavityImage.setTextInitByIds(record.getRm_intracavity_image());// 腔内影像
        // 功能检测
        String rm_function_test = record.getRm_function_test();
        mEtRmFunctionTest.setTextInitByIds(rm_function_test);// 功能检测
        mEtRmFunctionTestValue.setTextInit(record.getRm_function_test_value());
        mWlRmIabp.setCheckedInit(record.getRm_iabp());// IABP
        mWlRmPacemaker.setCheckedInit(record.getRm_pacemaker());// 临时心脏起搏器
        mWlRmEcmo.setCheckedInit(record.getRm_ecmo());// ECMO
        mWlRmAuxiliaryDevice.setCheckedInit(record.getRm_auxiliary_device());// 其他辅助器械
        mEtRmComplication.setTextInitByIds(record.getRm_complication());// 术中并发症
        mEtRmPosition.setTextInitByIds(record.getRm_position());
        // Loaded last, after the position pick it is built from.
        mLlGmzy.setDataInit(record.getRm_coronary_angiographie_list());// 冠脉造影
    }

    // 刷新住院诊疗
    private void refreshUIByZg(RecordBean record) {
        // 诊断
        mEtOdsCpDiagnosisCode.setTextInitByIds(record.getOds_cp_diagnosis_code());// 诊断
        // Loads the outcome section: diagnosis, history, checks, outcome, discharge drugs.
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
        // The unit picker gets the same false second argument as the other unit fields.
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
        // The outcome pick decides which include views are visible.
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
        mEtActRemoteEcgTransmission.setTextInitByIds(act_remote_ecg_transmission);// 远程心电传输
        mEtActTransEcgTime.setTextInit(record.getAct_trans_ecg_time());// 传输心电图时间
        mEtActTransWay.setTextInitByIds(record.getAct_trans_way());// 传输方式
        mWlActAfterThrombolysisRadiography.setCheckedInit(record.getAct_after_thrombolysis_radiography());// 溶栓后造影
        mEtActStartRadiographyTime.setTextInit(record.getAct_start_radiography_time());// 开始造影时间
        // 死亡相关
        mEtActDeathTime.setTextInit(record.getAct_death_time());// 死亡时间
        mWlActDeathCauseCode.setCheckedInit(record.getAct_death_cause_code());// 死亡原因
        mEtActDeathCauseDesc.setTextInit(record.getAct_death_cause_desc());// 死因详述

        // Drug detail editors are filled last, from the JSON list.
        refreshUIByZgYao(record);

    }

    // 刷新出院带药
    private void refreshUIByZgYao(RecordBean record) {
        // Yes/no answers for the four discharge drug groups.
        mWlActOutDrugIsDapt.setCheckedInit(record.getAct_out_drug_is_dapt());// 出院药物是否使用DAPT
        mWlActOutDrugIsAceiorarb.setCheckedInit(record.getAct_out_drug_is_aceiorarb());// 出院药物是否使用ACEI/ARB
        mWlActOutDrugIsStatins.setCheckedInit(record.getAct_out_drug_is_statins());// 出院药物是否使用他汀
        mWlActOutDrugIsRetardant.setCheckedInit(record.getAct_out_drug_is_retardant());
        // Stored as a JSON array of ZgYaoBean items.
        String act_outdrugdetails = record.getAct_outdrugdetails();
        List<ZgYaoBean> datas = null;
        if (!TextUtils.isEmpty(act_outdrugdetails)) {
            Gson gson = new Gson();
            try {
                // A parse failure leaves datas null, the same as an empty field.
                datas = gson.fromJson(act_outdrugdetails,
                        new TypeToken<List<ZgYaoBean>>() {
                        }.getType());
            } catch (Exception e) {
                // 解析失败时按无数据处理
            }
        }
        // The same list goes to the four editors with type ids "1" to "4", so each editor is given
        // the full list and a type id.
        mLlCydyEditDapt.setDataInit(datas, "1");
        mLlCydyEditAceiorarb.setDataInit(datas, "2");
        mLlCydyEditStatins.setDataInit(datas, "3");
        mLlCydyEditRetardant.setDataInit(datas, "4");
    }

    /**
     * Show/hide rules for yes/no layouts. The common pattern: positive shows a dependent row,
     * negative or none hides it; a few layouts split negative from none, and some call
     * section-level visibility helpers.
     */
    private void initWhetherLayoutListener() {
        // Transfer answers and the give-up answer all call setZgVisible, which reads the three of
        // them together.
        mWlCw120IsTransHospital.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int whetherChecked, String notMatchReason) {
                super.onCheckedChanged(whetherChecked, notMatchReason);
                setZgVisible();
            }
        });

        mWlCwZyIsTransHospital.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int whetherChecked, String notMatchReason) {
                super.onCheckedChanged(whetherChecked, notMatchReason);
                setZgVisible();
            }
        });
        mWLDsGiveUpTreatment.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int whetherChecked, String notMatchReason) {
                super.onCheckedChanged(whetherChecked, notMatchReason);
                setZgVisible();
            }
        });

        // Three states: yes shows start radiography time, no shows the follow-up row, none hides
        // both.
        mWlIsRepatency.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlStartRadiographyTime);
                setVisibilityGone(mLlIsRepatencyNo);
            }

            @Override
            public void onNegativeSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeSelected(whetherChecked, notMatchReason);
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

        // Yes shows operation time and hospital position; no or none hides them.
        mWlIsRepci.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOperationTimeHospitalPosition);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOperationTimeHospitalPosition);
            }
        });

        // Yes shows the ECG list and hides the reason; no shows the reason; negative-or-none hides
        // the list; none hides the reason.
        mWlHasEcgImage.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlHasEcgImageYes);
                setVisibilityGone(mLlNoEcgImageReason);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlHasEcgImageYes);
            }

            @Override
            public void onNegativeSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlNoEcgImageReason);
            }

            @Override
            public void onNoneSelected() {
                super.onNoneSelected();
                setVisibilityGone(mLlNoEcgImageReason);
            }
        });
        // Position 0 shows the transmission detail rows; position 1 or none hides them.
        mEtRemoteEcgTransmission.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] displays, String[] values) {
                super.onNonePicked(displays, values);
                setVisibilityGone(mLlRemoteEcgTransmissionYes);
            }

            @Override
            public void onPosition0Picked(String[] displays, String[] values, String picked_display, String picked_value, int picked_position) {
                super.onPosition0Picked(displays, values, picked_display, picked_value, picked_position);
                setVisibilityVisible(mLlRemoteEcgTransmissionYes);
            }

            @Override
            public void onPosition1Picked(String[] displays, String[] values, String picked_display, String picked_value, int picked_position) {
                super.onPosition1Picked(displays, values, picked_display, picked_value, picked_position);
                setVisibilityGone(mLlRemoteEcgTransmissionYes);
            }
        });

        // Yes shows the notice type and time rows.
        mWlIsNoticeImcd.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlIsNoticeImcdYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlIsNoticeImcdYes);
            }
        });
        // Yes shows the drug detail rows.
        mWlDgIsDrugStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlDgIsDrugStemiYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlDgIsDrugStemiYes);
            }
        });

        // Yes shows the anticoagulation rows.
        mWlDgIsAnticoagulationStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlDgIsAnticoagulationYesStemi);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlDgIsAnticoagulationYesStemi);
            }
        });
        // Yes shows the measures block and hides the reason; no does the reverse; none hides both.
        mWlSpIsReperfusionStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onNoneSelected() {
                super.onNoneSelected();
                setVisibilityGone(mLlSpNoReperfusionReasonStemi);
                setVisibilityGone(mLlSpIsReperfusinYesStemi);
            }

            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlSpNoReperfusionReasonStemi);
                setVisibilityVisible(mLlSpIsReperfusinYesStemi);
            }

            @Override
            public void onNegativeSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlSpNoReperfusionReasonStemi);
                setVisibilityGone(mLlSpIsReperfusinYesStemi);
            }

            // Reperfusion feeds isDgsVisibleAll and isDgsVisiblePart, so every change re-evaluates
            // the DGS section.
            @Override
            public void onCheckedChanged(int whetherChecked, String notMatchReason) {
                super.onCheckedChanged(whetherChecked, notMatchReason);
                setDgsVisible();
            }
        });
        // Yes shows the thrombolysis detail rows for screening.
        mWlTtIsThrombolysisScreeningStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlTtIsThrombolysisScreeningYesStemi);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlTtIsThrombolysisScreeningYesStemi);
            }
        });
        // Position 0 shows the decision time row; positions 1 or none hide it; every pick re-runs
        // setDgsVisible because a non-empty pick is part of
        // isEtSpMeasuresThrombolysisScreeningVisible.
        mEtSpMeasuresThrombolysisScreeningStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] displays, String[] values) {
                super.onNonePicked(displays, values);
                setVisibilityGone(mLlSpDecisionOperationTimeScreeningStemi);
            }

            @Override
            public void onPosition0Picked(String[] displays, String[] values, String picked_display, String picked_value, int picked_position) {
                super.onPosition0Picked(displays, values, picked_display, picked_value, picked_position);
                setVisibilityVisible(mLlSpDecisionOperationTimeScreeningStemi);
            }

            @Override
            public void onPosition1Picked(String[] displays, String[] values, String picked_display, String picked_value, int picked_position) {
                super.onPosition1Picked(displays, values, picked_display, picked_value, picked_position);
                setVisibilityGone(mLlSpDecisionOperationTimeScreeningStemi);
            }

            @Override
            public void onAfterPicked(String[] displays, String[] values) {
                super.onAfterPicked(displays, values);
                setDgsVisible();
            }
        });
        mWlRmIsDelay.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
            }
        });
        // Yes shows the NYHA level row; no or none hides it.
        mWlOdsIsHeartFailure.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdsHeartFailureNyhaLevel);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdsHeartFailureNyhaLevel);
            }
        });
        // Yes shows the ARNI dose, frequency and range rows.
        mWlOdsIsArni.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlWlOdsIsArniYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlWlOdsIsArniYes);
            }
        });

        // Yes shows the smoking status row.
        mWlOdsSmoking.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdsSmokingStatus);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdsSmokingStatus);
            }
        });
        // Yes shows previous revascularization.
        mWlOdsChd.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdsPreviousRevascularization);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdsPreviousRevascularization);
            }
        });
        // Yes shows AF type.
        mWlOdsAf.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdsAfType);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdsAfType);
            }
        });
        // Yes shows the NYHA level for chronic failure.
        mWlOdsSlowHeartFailure.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdsNyhaLevel);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdsNyhaLevel);
            }
        });
        // Yes shows the cerebrovascular description.
        mWlOdsBrianVascellum.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdsBrianVascellumDesc);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdsBrianVascellumDesc);
            }
        });
        // Yes shows the troponin detail rows.
        mWlCkTroponin72h.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlWlCkTroponin72hYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlWlCkTroponin72hYes);
            }
        });
        // Yes shows the BNP detail rows.
        mWlCkBnp.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlWlCkBnpYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlWlCkBnpYes);
            }
        });
        // Yes shows the TC value row; the following three lipid layouts work the same way.
        mWlCkTc.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCkTcValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCkTcValue);
            }
        });
        mWlCkTg.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCkTgValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCkTgValue);
            }
        });
        mWlCkHdlC.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCkHdlCValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCkHdlCValue);
            }
        });
        mWlCkLdlC.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCkLdlCValue);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCkLdlCValue);
            }
        });
        // Yes shows LVEF, ventricular aneurysm and segmental motion rows together.
        mWlCkUcg.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCkLvef);
                setVisibilityVisible(mLlCkVntricularAneurysm);
                setVisibilityVisible(mLlCkPartVntricular);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCkLvef);
                setVisibilityGone(mLlCkVntricularAneurysm);
                setVisibilityGone(mLlCkPartVntricular);
            }
        });
        // Yes shows the Jtyw drug name row.
        mWlOdgIsJtyw.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdgJtywname);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdgJtywname);
            }
        });
        // Yes shows the Knyw drug name row.
        mWlOdgIsKnyw.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlOdgKnywname);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlOdgKnywname);
            }
        });
        // Yes shows the PCSK9 name and dose rows.
        mWlOdgIsPcsk9.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlWlOdgIsPcsk9Yes);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlWlOdgIsPcsk9Yes);
            }
        });
        // Yes shows the transfer PCI detail rows.
        mWlActIsTransPci.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlWlActIsTransPciYes);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlWlActIsTransPciYes);
            }
        });

        // Yes shows the start radiography time row.
        mWlActAfterThrombolysisRadiography.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlActStartRadiographyTime);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlActStartRadiographyTime);
            }
        });

        // Yes shows the Dapt editor; the three following drug layouts do the same for their
        // editors.
        mWlActOutDrugIsDapt.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCydyEditDapt);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCydyEditDapt);
            }
        });

        mWlActOutDrugIsAceiorarb.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCydyEditAceiorarb);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCydyEditAceiorarb);
            }
        });

        mWlActOutDrugIsStatins.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCydyEditStatins);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCydyEditStatins);
            }
        });
        mWlActOutDrugIsRetardant.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlCydyEditRetardant);
            }

            @Override
            public void onNegativeOrNoneSelected(int whetherChecked, String notMatchReason) {
                super.onNegativeOrNoneSelected(whetherChecked, notMatchReason);
                setVisibilityGone(mLlCydyEditRetardant);
            }
        });
    }

    /**
     * Ties the date-only checkbox to the attack zone row, the attack time display mode and the
     * chains that hold the attack time.
     */
    private void initCheckBoxDiffer() {
        mCbIsNullAttackDetailTime.setOnCheckedChangeListenerMine(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the attack zone row.
                setVisibility(mLlAttackZone, isChecked);
                if (isChecked) {
                    mEtAttackTime.showTime(true);
                } else {
                    mEtAttackTime.showTime(false);
                }
                // A display mode change can change how the attack time compares, so the chains
                // holding it are re-run.
                comparedTimesByEtAttackTime();
            }
        });
    }

    private void removeTextChangedListenerRmDtWobTime() {
        mEtRmDtwobTime.removeTextChangedListener(mTextWatcherRmDtWobTime);
    }

    private void addTextChangedListenerRmDtWobTime() {
        mEtRmDtwobTime.addTextChangedListener(mTextWatcherRmDtWobTime);
    }

    /**
     * Pick listeners for single and multiple pick fields: each shows the dependent rows for the
     * picked position, and several call setDgsVisible or rebuild time chains.
     */
    private void initEditTextDiffer() {
        mEtCredentialsType.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPicked(String[] ids, String[] names, String selectedId, String selectedName,
                                 int position) {
                super.onPicked(ids, names, selectedId, selectedName, position);
                // Id "1" shows the scan icon; other ids keep it INVISIBLE so the row's layout does
                // not shift.
                mIvIdcardScan.setVisibility("1".equals(selectedId) ? View.VISIBLE : View.INVISIBLE);
                if ("1".equals(selectedId)) {
                    // Requests the OCR access token the first time id "1" is picked; the flag is
                    // set only on success, so a failed request is retried on the next pick.
                    if (!mIsinitAccessTokenWithAkSk) {// 百度OCR授权获取accessToken
                        OcrUtil.initAccessTokenWithAkSk(getBaseContext(), new OnResultListener<AccessToken>() {
                            @Override
                            public void onResult(AccessToken result) {
                                mIsinitAccessTokenWithAkSk = true;
                            }

                            @Override
                            public void onError(OCRError error) {
                            }
                        });
                    }
                }
            }
        });
        // onPrePicked hides the three screening rows, then the position callback shows the ones
        // that apply, so switching positions cannot leave rows from the earlier pick visible.
        mEtScreening.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {

            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlThromContraindication);
                setVisibilityGone(mLlIsThrombolysis);
                setVisibilityGone(mLlScreeningYes);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                setVisibilityVisible(mLlIsThrombolysis);
                // Re-runs the thrombolysis listener so the follow-up row matches the current
                // answer after onPrePicked hid it.
                mWlIsThrombolysis.callCheckedListener();
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlThromContraindication);
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
            }
        });
        // Yes shows the follow-up row; no or none hides it.
        mWlIsThrombolysis.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onNegativeOrNoneSelected(int checkedId, String description) {
                super.onNegativeOrNoneSelected(checkedId, description);
                setVisibilityGone(mLlScreeningYes);
            }

            @Override
            public void onPositiveSelected(int checkId, String description) {
                super.onPositiveSelected(checkId, description);
                setVisibilityVisible(mLlScreeningYes);
            }

        });
        // Positions 0 to 3 show the main block and first-contact block of the 120, Zy, Zxly or
        // Ynfb branch and hide the other three pairs.
        mEtCwComingWayCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityGone(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);

                setVisibilityGone(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);
                // The screening block appears for positions 0 and 1 and is hidden for 2, 3 and
                // none.
                setScreeningAllVisiblility(false);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);

                setVisibilityVisible(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);

                setScreeningAllVisiblility(true);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlCw120);
                setVisibilityVisible(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);

                setVisibilityGone(mLlCw120First);
                setVisibilityVisible(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);
                setScreeningAllVisiblility(true);
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityVisible(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);

                setVisibilityGone(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityVisible(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);
                setScreeningAllVisiblility(false);
            }

            @Override
            public void onPosition3Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition3Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityVisible(mLlCwYnfb);

                setVisibilityGone(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityVisible(mLlCwYnfbFirst);
                setScreeningAllVisiblility(false);
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                // The basic and Yqrs chains are rebuilt after every pick, because their
                // first-contact entries depend on the way picked.
                super.onAfterPicked(ids, names);
                initTimesComparedBasic();
                initTimesComparedYqrs();
            }
        });
        // onPrePicked hides the treatment blocks, then the position callback shows the block for
        // the diagnosis.
        mEtCpDiagnosisCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {

            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlZlStemiAll);
                setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);
                setVisibilityGone(mLlZlAllNstemi);
                setVisibilityGone(mLlZlZdmjcAll);
                setVisibilityGone(mLlZlAcsAll);
            }

            // 0 = STEMI
            @Override
            public void onPosition0Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlZlStemiAll);
                setVisibilityVisible(mLlSpIsReperfusinCommonStemiNstemiUa);
            }

            // 1 = NSTEMI
            @Override
            public void onPosition1Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                // NSTEMI and UA share toNstemiAndUA; the argument does not change what it shows.
                toNstemiAndUA(true);
            }

            // 2 = UA
            @Override
            public void onPosition2Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
                toNstemiAndUA(false);
            }
            // 3 = ZDMJC
            @Override
            public void onPosition3Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                super.onPosition3Picked(ids, names, curId, curName, position);
                // Positions 3 and 4 share a block and differ in which image examination picker and
                // sub-block appear.
                toZdmjcAndFdmss(true);
            }
            // 4 = FDMSS
            @Override
            public void onPosition4Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                super.onPosition4Picked(ids, names, curId, curName, position);
                toZdmjcAndFdmss(false);
            }

            @Override
            public void onPosition5Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition5Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityVisible(mLlDsTypeAcs);
                setVisibilityGone(mLlDsTypeQtfxyx);
            }

            @Override
            public void onPosition6Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition6Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityGone(mLlDsTypeAcs);
                setVisibilityVisible(mLlDsTypeQtfxyx);
            }

            @Override
            public void onPosition7Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition7Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityGone(mLlDsTypeAcs);
                setVisibilityGone(mLlDsTypeQtfxyx);
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                super.onAfterPicked(ids, names);
                // The diagnosis is the first input to setDgsVisible, so it runs after every pick.
                setDgsVisible();
            }
        });
        // onPrePicked hides the five measure blocks, and positions 0 to 4 show one.
        mEtSpMeasuresStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {

            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlSpMeasuresPcidirectAllStemi);
                setVisibilityGone(mLlSpMeasuresScreeningAllStemi);
                setVisibilityGone(mLlSpMeasuresZqjrAllStemi);
                setVisibilityGone(mLlSpMeasuresCabgStemi);
                setVisibilityGone(mLlSpMeasuresPcizyAllStemi);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSpMeasuresPcidirectAllStemi);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);// 溶栓筛选
                setVisibilityVisible(mLlSpMeasuresScreeningAllStemi);
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSpMeasuresZqjrAllStemi);
            }

            @Override
            public void onPosition3Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition3Picked(ids, names, curId, curName, position);// cabg
                setVisibilityVisible(mLlSpMeasuresCabgStemi);
            }

            @Override
            public void onPosition4Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition4Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSpMeasuresPcizyAllStemi);
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                super.onAfterPicked(ids, names);
                // The measure pick feeds the DGS rules, so it is re-run.
                setDgsVisible();
            }
        });
        // Positions 0 and 2 show the follow-up rows; position 1 shows the contraindication row;
        // none hides both.
        mEtTtScreeningScreeningStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityGone(mLlTtThromContraindicationScreeningStemi);
                setVisibilityGone(mLlTtScreeningScreeningYesStemi);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlTtThromContraindicationScreeningStemi);
                setVisibilityVisible(mLlTtScreeningScreeningYesStemi);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlTtThromContraindicationScreeningStemi);
                setVisibilityGone(mLlTtScreeningScreeningYesStemi);
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlTtThromContraindicationScreeningStemi);
                setVisibilityVisible(mLlTtScreeningScreeningYesStemi);
            }

        });
        // No heart rhythm pick shows the GRACE score row and clears risk stratification; a pick
        // hides the score row and sets the risk to the name "极高危".
        mEtGeGraceHrConditionNstemi.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityVisible(mLlGeGraceValueNstemi);
                mEtGeRiskLaminationNstemi.setIdsByNames("");
            }

            @Override
            public void onPicked(String[] ids, String[] names,
                                 String selectedIds, String selectedNames, String selectedLabels) {
                super.onPicked(ids, names, selectedIds, selectedNames, selectedLabels);
                setVisibilityGone(mLlGeGraceValueNstemi);
                mEtGeRiskLaminationNstemi.setIdsByNames("极高危");
            }
        });
        // onPrePicked shows the Zwstemi rows and the time row and, for NSTEMI or UA, hides the
        // shared reperfusion row; position 0 then hides the time row and position 1 hides the
        // Zwstemi rows and shows the shared row for NSTEMI or UA.
        mEtGeRiskLaminationAgNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityVisible(mLlGeRiskLaminationAgZwstemiAllNstemi);
                if (isNstemiOrUA()) {
                    setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);
                }
                setVisibilityVisible(mLlGeRiskLaminationAgTimeNstemi);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlGeRiskLaminationAgTimeNstemi);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlGeRiskLaminationAgZwstemiAllNstemi);
                if (isNstemiOrUA()) {
                    setVisibilityVisible(mLlSpIsReperfusinCommonStemiNstemiUa);
                }
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                super.onAfterPicked(ids, names);
                // The risk pick is part of isDgsVisibleAll and isDgsVisiblePart, so it is re-run.
                setDgsVisible();
            }
        });
        // Position 1 shows the strategy detail rows, other positions hide them; the pick also
        // feeds setDgsVisible.
        mEtSyStrategyNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlSyStrategyNstemiPosition1);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSyStrategyNstemiPosition1);
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                super.onAfterPicked(ids, names);
                setDgsVisible();
            }
        });
        // Position 0 shows the Jjjr rows, positions 1 to 3 show the else rows and position 4 the
        // CABG rows.
        mEtSyInvasiveStrategyNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlSyInvasiveStrategyJjjrAllNstemi);
                setVisibilityGone(mLlSyInvasiveStrategyCabgAllNstemi);
                setVisibilityGone(mLlSyInvasiveStrategyElseAllNstemi);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSyInvasiveStrategyJjjrAllNstemi);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSyInvasiveStrategyElseAllNstemi);
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSyInvasiveStrategyElseAllNstemi);
            }

            @Override
            public void onPosition3Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition3Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSyInvasiveStrategyElseAllNstemi);
            }

            @Override
            public void onPosition4Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition4Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlSyInvasiveStrategyCabgAllNstemi);
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                super.onAfterPicked(ids, names);
                setDgsVisible();
            }
        });
        // The CT rows appear when the picked ids contain "1", the CDU rows when they contain "2";
        // no pick hides both.
        mEtDsImgExaminationZdmjc.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityGone(mLlDsCtAllZdmjc);
                setVisibilityGone(mLlDsCduAllZdmjc);
            }

            @Override
            public void onPicked(String[] ids, String[] names, String selectedIds, String selectedNames, String selectedLabels) {
                super.onPicked(ids, names, selectedIds, selectedNames, selectedLabels);
                setVisibility(mLlDsCtAllZdmjc, selectedIds.contains("1"));
                setVisibility(mLlDsCduAllZdmjc, selectedIds.contains("2"));
            }

        });
        // The Fdmss picker drives only the CT rows, from the same "1" test.
        mEtDsImgExaminationFdmss.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityGone(mLlDsCtAllZdmjc);
            }

            @Override
            public void onPicked(String[] ids, String[] names, String selectedIds, String selectedNames, String selectedLabels) {
                super.onPicked(ids, names, selectedIds, selectedNames, selectedLabels);
                setVisibility(mLlDsCtAllZdmjc, selectedIds.contains("1"));
            }
        });
        // Position 0 and 2 show the thrombolysis row; position 1 shows the contraindication row;
        // onPrePicked hides both first.
        mEtTtScreeningFdmss.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlTtThromContraindicationScreeningFdmss);
                setVisibilityGone(mLlTtIsThrombolysisFdmss);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlTtIsThrombolysisFdmss);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlTtThromContraindicationScreeningFdmss);
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlTtIsThrombolysisFdmss);
            }

        });
        // Positions 0 to 2 show the value row; 3, 4 and none hide it.
        mEtRmFunctionTest.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityGone(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition3Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition3Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlRmFunctionTestValue);
            }

            @Override
            public void onPosition4Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition4Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlRmFunctionTestValue);
            }
        });
        // Positions 0 to 2 show the ACS type row, 5 shows the Nacs type row, 6 the other Nacs row;
        // 3, 4 and none hide all three.
        mEtOdsCpDiagnosisCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply(){
            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);// STEMI
                setVisibilityVisible(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType); // 具体非ACS诊断
            }

            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position); // NSTEMI
                setVisibilityVisible(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType); // 具体非ACS诊断
            }

            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position); // UA
                setVisibilityVisible(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType); // 具体非ACS诊断
            }

            @Override
            public void onPosition3Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition3Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType); // 具体非ACS诊断
            }

            @Override
            public void onPosition4Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition4Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType); // 具体非ACS诊断
            }

            @Override
            public void onPosition5Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition5Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityVisible(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType); // 具体非ACS诊断
            }

            @Override
            public void onPosition6Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition6Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityVisible(mLlOdsOtherNacsType); // 具体非ACS诊断
            }

            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityGone(mLlEtOdsCpDiagnosiCodeStemiNstemiUa); // ACS类型
                setVisibilityGone(mLlOdsNacsType);
                setVisibilityGone(mLlOdsOtherNacsType); // 具体非ACS诊断
            }
        });

        // onPrePicked hides the include views; position 0 shows Cy and education, 1 shows Zsqtyy0
        // and Zsqtyy1 and education, 2 shows Zsqtks and education, 3 shows Sw without education.
        mEtActOutcomeCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply(){
            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlEtActOutcomeCodeCy);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtyy0);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtyy1);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtks);
                setVisibilityGone(mLlEtActOutcomeCodeSw);
                setVisibilityGone(mLlActMissionEducationAndActCovid19);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);// 出院
                setVisibilityVisible(mLlEtActOutcomeCodeCy);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }
            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);// 转至其他医院
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtyy0);
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtyy1);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }
            @Override
            public void onPosition2Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition2Picked(ids, names, curId, curName, position);// 转至其他科室
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtks);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }

            @Override
            public void onPosition3Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition3Picked(ids, names, curId, curName, position);// 死亡
                setVisibilityVisible(mLlEtActOutcomeCodeSw);
            }
        });

        // Position 0 shows the transmission detail rows; 1 and none hide them.
        mEtActRemoteEcgTransmission.setOnSinglePickedListener(new OnSinglePickedListenerSimply(){

            @Override
            public void onNonePicked(String[] ids, String[] names) {
                super.onNonePicked(ids, names);
                setVisibilityGone(mLlEtActRemoteEcgTransmissionYes);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition0Picked(ids, names, curId, curName, position);
                setVisibilityVisible(mLlEtActRemoteEcgTransmissionYes);
            }
            @Override
            public void onPosition1Picked(String[] ids, String[] names, String curId, String curName, int position) {
                super.onPosition1Picked(ids, names, curId, curName, position);
                setVisibilityGone(mLlEtActRemoteEcgTransmissionYes);
            }
        });

    }

    /**
     * Gone rather than invisible, so hidden rows also drop out of checkValueError and
     * checkTimeError, which skip views that are not shown.
     */
    protected void setVisibility(View view, boolean shown) {
        if (shown) setVisibilityVisible(view);
        else setVisibilityGone(view);
    }

    protected void setVisibilityGone(View view) {
        view.setVisibility(View.GONE);
    }

    protected void setVisibilityVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 全局是否显示
     */
    protected void setScreeningAllVisiblility(boolean isVisible) {
        // The screening block follows the coming-way pick.
        setVisibility(mLlScreeningAll, isVisible);
        // Tab 5 is anchor_yqrs in the mAnchors order.
        mRecordTabAdapter.setTabVisible(5, isVisible);
    }

    /**
     * Shows the DGS section when the full or the partial rules pass, and hides it and tab 9
     * otherwise.
     */
    private void setDgsVisible() {
        boolean isAllOnlyVisible = false;
        // The full rules show both part rows; the partial rules show the section with the two part
        // rows gone.
        if (isDgsVisibleAll()) {
            isAllOnlyVisible = true;
            setLlDgsPartVisible(true);
        } else if (isDgsVisiblePart()) {
            isAllOnlyVisible = true;
            setLlDgsPartVisible(false);
        }
        setVisibility(mLlDgsAll, isAllOnlyVisible);
        mRecordTabAdapter.setTabVisible(9, isAllOnlyVisible);
    }

    /**
     * The flag true shows the two part rows; false hides them while the section stays visible.
     */
    private void setLlDgsPartVisible(boolean onlyShowDggs) {
        mLlDgsPartGone0.setVisibility(onlyShowDggs ? View.VISIBLE : View.GONE);
        mLlDgsPartGone1.setVisibility(onlyShowDggs ? View.VISIBLE : View.GONE);
    }

    /**
     * Full rules: STEMI needs reperfusion yes and measure 0. NSTEMI or UA with risk position 1 use
     * the same test; other risk positions need strategy position 1 and invasive position 0. For
     * example, NSTEMI, risk 2, strategy 1, invasive 0 shows the full section.
     */
    private boolean isDgsVisibleAll() {
        boolean isForeAll = false;
        switch (mEtCpDiagnosisCode.getPositionsPickedSingle()) {
            case 0://STEMI
                // 是否再灌注治疗 - stemi
                isForeAll = mWlSpIsReperfusionStemi.isPositive()
                        // STEMI再灌注措施-binding
                        && mEtSpMeasuresStemi.getPositionsPickedSingle() == 0;
                break;

            case 1://NSTEMI
            case 2://UA
                // Position 1 follows the STEMI test; positions 0, 2 and the default case use the
                // strategy test.
                switch (mEtGeRiskLaminationAgNstemi.getPositionsPickedSingle()) {
                    case 1://高危
                        // 是否再灌注治疗 - stemi
                        isForeAll = mWlSpIsReperfusionStemi.isPositive()
                                // STEMI再灌注措施-binding
                                && mEtSpMeasuresStemi.getPositionsPickedSingle() == 0;
                        break;
                    case 2://极高危
                    case 0://低中危
                    default:
                        isForeAll = mEtSyStrategyNstemi.getPositionsPickedSingle() == 1
                                && mEtSyInvasiveStrategyNstemi.getPositionsPickedSingle() == 0;
                        break;
                }
                break;
        }
        return isForeAll;
    }

    /**
     * Partial rules: STEMI, or NSTEMI and UA with risk position 1, pass when thrombolysis
     * screening is visible and picked. For example, STEMI, reperfusion yes, measure 1 and a
     * screening pick shows the section with both part rows gone.
     */
    private boolean isDgsVisiblePart() {
        boolean isForePart = false;
        switch (mEtCpDiagnosisCode.getPositionsPickedSingle()) {
            case 0://STEMI
                isForePart = isEtSpMeasuresThrombolysisScreeningVisible();
                break;

            case 1://NSTEMI
            case 2://UA
                switch (mEtGeRiskLaminationAgNstemi.getPositionsPickedSingle()) {
                    case 1://高危
                        isForePart = isEtSpMeasuresThrombolysisScreeningVisible();
                        break;
                    case 2://极高危
                    case 0://低中危
                        isForePart = false;
                        break;
                }
                break;
        }
        return isForePart;
    }

    /**
     * True when reperfusion is yes, measure position 1 is picked and the screening pick is not
     * empty.
     */
    private boolean isEtSpMeasuresThrombolysisScreeningVisible() {
        // 是否再灌注治疗 - stemi
        return mWlSpIsReperfusionStemi.isPositive()
                // STEMI再灌注措施
                && mEtSpMeasuresStemi.getPositionsPickedSingle() == 1
                // 溶栓筛选
                && !TextUtils.isEmpty(mEtSpMeasuresThrombolysisScreeningStemi.getIdsToCommit());
    }

    /**
     * 全局是否显示
     */
    private void setZgVisible() {
        // Hidden when a shown 120 or Zy transfer answer is positive, or when give-up treatment is
        // positive; otherwise visible. Tab 10 is anchor_zg.
        boolean isVisible = true;
        if (mWlCw120IsTransHospital.isPositive()
                && mWlCw120IsTransHospital.isShown()
        ) {
            isVisible = false;
        }
        if (mWlCwZyIsTransHospital.isPositive()
                && mWlCwZyIsTransHospital.isShown()
        ) {
            isVisible = false;
        }
        if (mWLDsGiveUpTreatment.isPositive()) {
            isVisible = false;
        }
        setVisibility(mLlZgAll, isVisible);
        mRecordTabAdapter.setTabVisible(10, isVisible);
    }

    /**
     * Shows the shared block, then either the Zdmjc picker and sub-block or the Fdmss ones, and
     * replays the chosen picker's listener so the CT and CDU rows follow its current ids.
     */
    private void toZdmjcAndFdmss(boolean zdmjc) {
        setVisibilityVisible(mLlZlZdmjcAll);
        if (zdmjc) {
            setVisibilityVisible(mLlDsImgExaminationZdmjc);
            setVisibilityGone(mLlDsImgExaminationFdmss);

            setVisibilityVisible(mLlZlZdmjcPartOfAll);
            setVisibilityGone(mLlZlFdmssPartOfAll);

            mEtDsImgExaminationZdmjc.callPickedListener();//需要触发业务逻辑且只能触发其中一个
        } else {
            setVisibilityGone(mLlDsImgExaminationZdmjc);
            setVisibilityVisible(mLlDsImgExaminationFdmss);

            setVisibilityGone(mLlZlZdmjcPartOfAll);
            setVisibilityVisible(mLlZlFdmssPartOfAll);

            mEtDsImgExaminationFdmss.callPickedListener();
        }
    }

    /**
     * Shows the STEMI and NSTEMI blocks and replays the risk listener so the rows under risk
     * stratification match its current pick.
     */
    private void toNstemiAndUA(boolean nstemi) {
        setVisibilityVisible(mLlZlStemiAll);
        setVisibilityVisible(mLlZlAllNstemi);
        mEtGeRiskLaminationAgNstemi.callPickedListener();
    }

    /**
     * True for diagnosis positions 1 and 2.
     */
    private boolean isNstemiOrUA() {
        int picked = mEtCpDiagnosisCode.getPositionsPickedSingle();
        return picked == 1
                || picked == 2;
    }

    /**
     * Save and refresh buttons; refresh asks before discarding edits.
     */
    @OnClick({
            R.id.btn_update,
            R.id.btn_refresh
    })
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                updateRecord();
                break;
            case R.id.btn_refresh:
                // Unsaved edits prompt before reloading, because getRecord overwrites every field.
                if (isChanged()) {
                    new AlertDialog.Builder(getContextWrap())
                            .setMessage("未提交的数据将被覆盖，确定要刷新？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getRecord(mRecordId);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                    return;
                }
                getRecord(mRecordId);
                break;
        }
    }

    /**
     * Routes row clicks: value rows open their pickers, time rows open pickers with the chains
     * holding that field so the picked time can be checked against its neighbours.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_ctnts:         //CTNTS
                // The adapter decides whether one more entry fits and shows its own prompt when
                // not.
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
                // Starts the ID card capture; the result comes back as request code 617 in
                // onActivityResult.
                OcrUtil.startActivityFrontForResult(getContextWrap(), OCR.getInstance(PatientRecordEditActivity.this).getLicense());
                break;
            case R.id.ll_ecgs:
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
                // Writes a fixed wristband number after a toast.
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
                // The consultation time is checked against the notice time.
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
                // The attack time heads the basic chain and the four coming-way chains, so its
                // picker receives all five.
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
                // First contact sits in the basic chain, the Yqrs chain and the 120 help chain.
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
                // Multiple choice; the picked list replaces the field's text and ids.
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
                // The ods diagnosis time is checked against the basic chain and the four outcome
                // chains.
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
                // Two-column multiple pick; the picked ids also rebuild the coronary angiography
                // view, which is why getMapByDgs sends the list on a position change.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtRmPosition)
                        .setNumOfRow(2)
                        .setMultipleChoice(true)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtRmPosition.setTextAndIdsWhilePickItem(idsPickedList);
                                mLlGmzy.setDataById(mEtRmPosition.getIdsToCommit());
                            }
                        }).show(this);
                break;
            case R.id.ll_rm_route:
                mEtRmRoute.callPickItem();
                break;
            case R.id.ll_rm_start_puncture_time:
                mEtRmStartPunctureTime.callPickTime(mTimesDgs, mTimesDgs1);
                break;
            case R.id.ll_rm_start_radiography_time:
                mEtRmStartRadiographyTime.callPickTime(mTimesDgs);
                break;
            case R.id.ll_rm_preoperative_timi_level:   //术前TIMI血流分级
                // Single pick; the tapped bean replaces the field's value.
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
                // Two-column multiple pick for delay reasons.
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
                // Multiple pick with exclusion rules from the complication repel array.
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
                // Multiple pick with exclusion rules from the ods complication repel array.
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
                // Copies the GRACE inputs into a bean and opens GraceActivity; the result returns
                // as request code 871.
                String gaNstemiValue = mEtGeGraceValueNstemi.getTextWrap();
                final GraceBean graceBean = new GraceBean(gaNstemiValue);
                graceBean.setGee_age(mEtGeeAge.getTextWrap());
                graceBean.setGee_heart_rate(mEtGeeHeartRate.getTextWrap());
                graceBean.setGee_pressure(mEtGeePressure.getTextWrap());
                graceBean.setGee_ctnt(mEtGeeCtnt.getTextWrap());
                graceBean.setGee_killip_level(mPickItemLayoutGeeKillipLevel.getIdsToCommit());
                graceBean.setGe_grace_value(gaNstemiValue);
                graceBean.setGee_create_date(mEtGeeCreateDate.getTextWrap());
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
                // The NSTEMI start-conduit time is checked against the NSTEMI chain and the
                // conduit room chain.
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
                // The STEMI start-conduit time is checked against the PCI chain and the conduit
                // room chain.
                mEtSpStartConduitTimePcidirectStemi.callPickTime(mTimesZlStemiPci, mTimesDgs);
                break;
            case R.id.ll_sp_decision_operation_time_pcidirect_stemi:
                mEtSpDecisionOperationTimePcidirectStemi.callPickTime(mTimesZlStemiPci);
                break;
            case R.id.ll_sp_decision_operation_time_zqjr_stemi:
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
                // The diagnosis time heads eight treatment chains and sits in the basic chain, so
                // its picker receives all nine.
                mEtDsDiagnosisTime.callPickTime(
                        mTimesBasic,
                        mTimesZlStemiPci, mTimesZlStemiScreening, mTimesZlStemiZqjr, mTimesZlStemiCabg,
                        mTimesZlZdmjcCT, mTimesZlZdmjcCc, mTimesZlZdmjcXwk, mTimesZlNstemiJjjr);
                break;
            case R.id.ll_distress_case:         //病情评估
                mEtDistressCase.callPickItem();
                break;
            case R.id.ll_distress_case_detail:     //病情评估明细
                // Two-column multiple pick titled for the detail list.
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
                // Multiple pick with exclusion rules; the resulting ids drive the CT and CDU rows
                // through the picker's listener.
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
                // Two-column multiple pick for ACS types.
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
                // Two-column single pick titled with the field's hint.
                PickItem.Builder()
                        .setTitle(mEtAttackZone.getHintOfDiffer())
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtAttackZone)
                        .setNumOfRow(2)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> list, boolean isRePick, List<PickItemBean> idsPickedList, PickItemBean bean) {
                                mEtAttackZone.setTextAndIdsWhilePickItem(bean);
                            }
                        }).show(this);
                break;
            case R.id.ll_attack_address:   //发病地址
                // Reopens on the stored ids; on pick, stores the six ids and labels and shows them
                // as "province-city-area", for example "A-B-C".
                new CityDialog(PatientRecordEditActivity.this,
                        "发病地址",
                        mIdPickedProvince,
                        mIdPickedCity,
                        mIdPickedArea,
                        new CityDialog.OnPickCityListener() {
                            @Override
                            public void onPickCity(CityInfoBean provinceBean, CityInfoBean cityBean, CityInfoBean areaBean) {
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
            default:
                break;
        }
    }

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
        // Default title; refreshUiByData replaces it with one built from the patient name when a
        // record loads.
        return "胸痛病历";
    }
}
