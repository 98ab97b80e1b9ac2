package com.ixmetra.saturn.chest;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.TimeCompareBean;
import com.ixmetra.saturn.widget.EditTextDiffer;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者就诊记录编辑
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Form fields read by the init methods below. Each bean takes the field as it is at call time,
     * so the fields must be bound before those methods run.
     */
    EditTextDiffer mEtActHandTime;
    EditTextDiffer mEtActLeaveTime;
    EditTextDiffer mEtAttackTime;
    EditTextDiffer mEtConsultationTime;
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
    EditTextDiffer mEtDsCduCheckTimeZdmjc;
    EditTextDiffer mEtDsCheckResultTimeZdmjc;
    EditTextDiffer mEtDsCtFinishTimeZdmjc;
    EditTextDiffer mEtDsCtNoticeTimeZdmjc;
    EditTextDiffer mEtDsCtReportTimeZdmjc;
    EditTextDiffer mEtDsCtScanTimeZdmjc;
    EditTextDiffer mEtDsDiagnosisTime;
    EditTextDiffer mEtDsEccConsultationTimeZdmjc;
    EditTextDiffer mEtDsImcdNoticeTimeZdmjc;
    EditTextDiffer mEtDsNoticeCduTimeZdmjc;
    EditTextDiffer mEtGeRiskLaminationAgTimeNstemi;
    EditTextDiffer mEtNoticeImcdTime;
    EditTextDiffer mEtOdsDiagnosisTime;
    EditTextDiffer mEtOperationTime;
    EditTextDiffer mEtSignAgreeTime;
    EditTextDiffer mEtSpDecisionCabgTimeCabgStemi;
    EditTextDiffer mEtSpDecisionOperationTimePcidirectStemi;
    EditTextDiffer mEtSpDecisionOperationTimeScreeningStemi;
    EditTextDiffer mEtSpDecisionOperationTimeZqjrStemi;
    EditTextDiffer mEtSpSignAgreeTimePcidirectStemi;
    EditTextDiffer mEtSpStartAgreeTimePcidirectStemi;
    EditTextDiffer mEtSpStartCabgTimeCabgStemi;
    EditTextDiffer mEtSpStartConduitTimePcidirectStemi;
    EditTextDiffer mEtSpStartRadiographyTimeZqjrStemi;
    EditTextDiffer mEtStartAgreeTime;
    EditTextDiffer mEtStartRadiographyTime;
    EditTextDiffer mEtSyDecisionOperationTimeNstemi;
    EditTextDiffer mEtSySignAgreeTimeNstemi;
    EditTextDiffer mEtThromEndTime;
    EditTextDiffer mEtThromStartTime;
    EditTextDiffer mEtTtThromEndTimeDtScreeningStemi;
    EditTextDiffer mEtTtThromSignAgreeTimeScreeningStemi;
    EditTextDiffer mEtTtThromStartAgreeTimeScreeningStemi;
    EditTextDiffer mEtTtThromStartTimeDtScreeningStemi;

    /**
     * Built with the default constructor, so messages are handled on the looper of the thread that
     * creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 2380 is acted on, and it must match the value sent in init. Any other
            // message goes to the base handler and is otherwise ignored.
            if (msg.what == 2380) {
                initViewStub();
            }
        }
    };

    /**
     * One comparison list per form section. Each stays null until its init method runs.
     */
    private List<TimeCompareBean> mTimesBasic;//基础数据
    private List<TimeCompareBean> mTimesCw120Compare;//120接诊信息
    private List<TimeCompareBean> mTimesCw120Compare1;//120接诊信息
    private List<TimeCompareBean> mTimesCwZy;//转院来院信息
    private List<TimeCompareBean> mTimesCwZxly;
    private List<TimeCompareBean> mTimesCwYnfb;
    private List<TimeCompareBean> mTimesYqrs;//院前溶栓

    private List<TimeCompareBean> mTimesZlScreening;//院前溶栓
    private List<TimeCompareBean> mTimesZlConsultation;//会诊

    private List<TimeCompareBean> mTimesZlZdmjcCc;//诊断与检查
    private List<TimeCompareBean> mTimesZlZdmjcXwk;//诊断与检查
    private List<TimeCompareBean> mTimesZlZdmjcCT;//诊断与检查

    private List<TimeCompareBean> mTimesZlStemiPci; //STEMI_直接PCI 具体治疗
    private List<TimeCompareBean> mTimesZlStemiScreening; //STEMI_TT筛查  具体治疗
    private List<TimeCompareBean> mTimesZlStemiZqjr; //STEMI_造影介入 具体治疗
    private List<TimeCompareBean> mTimesZlStemiCabg; //STEMI_CABG 具体治疗

    private String mRecordId;

    @Override
    protected void init() {
        // getStringExtra returns null when the intent has no such extra. The id is passed to
        // getRecord without a check.
        mRecordId = getIntent().getStringExtra("PARAM_RECORD_ID");

        // The view stub is inflated later, from the handler, about 80 ms after this call. The
        // handler runs on this same thread, so initViewStub cannot run until init has returned. By
        // then the tab adapter is set up and the record request has been issued.
        mHandler.sendEmptyMessageDelayed(2380, 80L);
        initRvTabAdapter();
        getRecord(mRecordId);
    }

    private void initTimesComparedBasic() {
        // Each init method builds a fresh list. Calling it again replaces the earlier entries
        // instead of adding to them.
        mTimesBasic = new ArrayList<>();
        addEtTimeToListCompared(mTimesBasic, "基本信息", mEtAttackTime);
        // findPositionSingle gives the index of the picked coming way. -1 means nothing is picked.
        int position = OnSinglePickedListener.findPositionSingle(mEtCwComingWayCode, mEtCwComingWayCode.getIdsPicked());
        // 按来院方式选取首次医疗接触时间与首诊医生时间
        EditTextDiffer firstMcTime = null;
        EditTextDiffer firstDoctorTime = null;
        // Position 0 selects the Cw120 fields, 1 the CwZy fields, 2 the CwZxly fields and 3 the
        // CwYnfb field. Any other value, including -1, leaves both fields null.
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
                // The CwYnfb way has no first-doctor field here, so firstDoctorTime stays null for
                // position 3.
                firstMcTime = mEtCwYnfbFirstMcTime;
            }
        }

        // Both entries are appended even when their field is null. So mTimesBasic always holds six
        // entries, in the order of these calls.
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
        mTimesYqrs = new ArrayList<>();
        // Uses the same position-to-field mapping as initTimesComparedBasic. Keep the two in step
        // when a coming way is added or reordered.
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

        // Appended even when null, so this list always has two entries.
        addEtTimeToListCompared(mTimesYqrs, "首次接触", firstMcTime);
        addEtTimeToListCompared(mTimesYqrs, "院前溶栓", mEtStartAgreeTime);
    }

    /**
     * 120接诊信息
     */
    private void initTimesComparedCw120() {
        mTimesCw120Compare = new ArrayList<>();
        // Onset time opens this list, as it does in the CwZy, CwZxly and CwYnfb lists.
        addEtTimeToListCompared(mTimesCw120Compare, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCw120Compare, "来院方式", mEtCw120HelpTime);
        addEtTimeToListCompared(mTimesCw120Compare, "来院方式", mEtCw120ArrivedHospitalTime);
    }


    /**
     * 120接诊信息
     */
    private void initTimesComparedCw1201() {
        mTimesCw120Compare1 = new ArrayList<>();
        // Unlike mTimesCw120Compare, this pair starts at the help call time rather than the onset
        // time, and ends at first medical contact.
        addEtTimeToListCompared(mTimesCw120Compare1, "来院方式", mEtCw120HelpTime);
        addEtTimeToListCompared(mTimesCw120Compare1, "来院方式", mEtCw120FirstMcTime);
    }


    /**
     * Appends exactly one bean per call, with no null or duplicate check. The same field may sit
     * in several lists, as mEtAttackTime and mEtDsDiagnosisTime do. A null field still yields an
     * entry with the given module name.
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
        mTimesCwZy = new ArrayList<>();
        addEtTimeToListCompared(mTimesCwZy, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyOuthospitalVisitTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyTransferTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyLeaveOutHospitalTime);
        addEtTimeToListCompared(mTimesCwZy, "来院方式", mEtCwZyArrivedHospitalTime);
    }

    private void initTimesComparedCwZxly() {
        mTimesCwZxly = new ArrayList<>();
        addEtTimeToListCompared(mTimesCwZxly, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCwZxly, "来院方式", mEtCwZxlyArrivedHospitalTime);
    }

    private void initTimesComparedCwYnfb() {
        mTimesCwYnfb = new ArrayList<>();
        addEtTimeToListCompared(mTimesCwYnfb, "基本信息", mEtAttackTime);
        addEtTimeToListCompared(mTimesCwYnfb, "来院方式", mEtCwYnfbLeaveDepartmentTime);
    }

    /**
     * 院前溶栓 流程时间
     */
    private void initTimesComparedYqrsScreening() {
        mTimesZlScreening = new ArrayList<>();
        // Listed in procedure order, from start of consent through operation time.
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
        mTimesZlConsultation = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlConsultation, "胸痛诊疗", mEtNoticeImcdTime);
        addEtTimeToListCompared(mTimesZlConsultation, "胸痛诊疗", mEtConsultationTime);
    }

    /**
     * STEMI 直接PCI
     */
    private void initTimesComparedZlStemiPci() {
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
        mTimesZlStemiZqjr = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlStemiZqjr, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlStemiZqjr, "胸痛诊疗", mEtSpDecisionOperationTimeZqjrStemi);
        addEtTimeToListCompared(mTimesZlStemiZqjr, "胸痛诊疗", mEtSpStartRadiographyTimeZqjrStemi);
    }

    /**
     * STEMI CABG
     */
    private void initTimesComparedZlStemiCabg() {
        mTimesZlStemiCabg = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlStemiCabg, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlStemiCabg, "胸痛诊疗", mEtSpDecisionCabgTimeCabgStemi);
        addEtTimeToListCompared(mTimesZlStemiCabg, "胸痛诊疗", mEtSpStartCabgTimeCabgStemi);
    }

    /**
     * 诊断与检查 CT
     */
    private void initTimesComparedZlZdmjcCT() {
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
        mTimesZlZdmjcXwk = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlZdmjcXwk, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlZdmjcXwk, "胸痛诊疗", mEtDsImcdNoticeTimeZdmjc);
        addEtTimeToListCompared(mTimesZlZdmjcXwk, "胸痛诊疗", mEtDsEccConsultationTimeZdmjc);
    }

    /**
     * NSTEMI 介入
     */
    private void initTimesComparedZlNstemiJjjr() {
        mTimesZlNstemiJjjr = new ArrayList<>();
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtDsDiagnosisTime);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtGeRiskLaminationAgTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSyDecisionOperationTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSyStartConduitTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSyStartAgreeTimeNstemi);
        addEtTimeToListCompared(mTimesZlNstemiJjjr, "胸痛诊疗", mEtSySignAgreeTimeNstemi);
    }

    private void initTimesComparedDgs() {
        mTimesDgs = new ArrayList<>();
        // Holds both the STEMI direct-PCI and the NSTEMI conduit start times, ahead of the Rm
        // catheter-room times.
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtSpStartConduitTimePcidirectStemi);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtSyStartConduitTimeNstemi);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmActivateConduitTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmStartPunctureTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmAnticoagulationTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmStartRadiographyTime);
        addEtTimeToListCompared(mTimesDgs, "导管室", mEtRmEndOperationTime);
    }

    private void initTimesComparedDgs1() {
        mTimesDgs1 = new ArrayList<>();
        // Pairs the patient's arrival in the catheter room with the start of puncture.
        addEtTimeToListCompared(mTimesDgs1, "导管室", mEtRmPatientArrivedConduitTime);
        addEtTimeToListCompared(mTimesDgs1, "导管室", mEtRmStartPunctureTime);
    }

    private void initTimesComparedZgCy() {
        mTimesZgCy = new ArrayList<>();
        // Each outcome list opens with mEtOdsDiagnosisTime and closes with the end time of that
        // outcome.
        addEtTimeToListCompared(mTimesZgCy, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgCy, "转归", mEtActLeaveTime);
    }

    private void initTimesComparedZgZsqtyy() {
        mTimesZgZsqtyy = new ArrayList<>();
        addEtTimeToListCompared(mTimesZgZsqtyy, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgZsqtyy, "转归", mEtActHandTime);
    }

    private void initTimesComparedZgZsqtks() {
        mTimesZgZsqtks = new ArrayList<>();
        addEtTimeToListCompared(mTimesZgZsqtks, "转归", mEtOdsDiagnosisTime);
        addEtTimeToListCompared(mTimesZgZsqtks, "转归", mEtActTransferDate);
    }

}
