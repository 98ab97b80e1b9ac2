package com.ixmetra.saturn.chest;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.RecordEntity;
import com.ixmetra.saturn.dialog.CityDialog;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.ScrollViewLinkage;
import com.ixmetra.saturn.widget.TextViewLook;
import java.util.List;

/**
 * Shows one chest-pain record, fetched by id, without editing. A vertical tab list on one side is
 * linked to the sections of a scroll view, so tapping a tab scrolls to its section and scrolling
 * moves the tab indicator.
 */
public class PatientRecordActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.sv_linkage)
    ScrollViewLinkage mSvLinkage;
    TextViewLook mEtName;
    TextViewLook mEtBirthday;
    TextViewLook mEtAge;
    TextViewLook mWlGender;//性别
    TextViewLook mEtCredentialsType;
    TextViewLook mEtIdCard;
    TextViewLook mEtContactPhone;
    TextViewLook mEtOutpatientId;
    TextViewLook mEtInpatientId;
    TextViewLook mEtAttackZone;
    CheckBoxDiffer mCbIsNullAttackDetailTime;
    TextViewLook mEtAttackTime;
    TextViewLook mEtAttackAddress;
    TextViewLook mEtNation;
    TextViewLook mEtJob;
    TextViewLook mEtCulturedegree;
    TextViewLook mEtMaritalstatus;
    TextViewLook mEtHeight;
    TextViewLook mEtMedicalInsuranceType;
    TextViewLook mEtMedicalInsuranceNo;
    TextViewLook mEtSeriousIllnessInsurance;
    TextViewLook mEtDistressCase;
    TextViewLook mEtDistressCaseDetail;
    TextViewLook mEtCwComingWayCode;
    TextViewLook mEtCw120AmbulanceDepartment;
    TextViewLook mEtCw120HelpTime;
    TextViewLook mEtCw120FirstDoctorName;
    TextViewLook mEtCw120ArrivedHospitalTime;
    TextViewLook mEtCw120FirstMcTime;
    TextViewLook mEtCw120FirstDoctorTime;
    TextViewLook mEtCwZyTransferType;
    TextViewLook mEtCwZyTransHospitalName;
    TextViewLook mEtCwZyOuthospitalVisitTime;
    TextViewLook mEtCwZyTransferTime;
    TextViewLook mEtCwZyLeaveOutHospitalTime;
    TextViewLook mEtCwZyArrivedHospitalTime;
    TextViewLook mEtCwZyFirstMcTime;
    TextViewLook mEtCwZyAdmissionTime;
    TextViewLook mEtCwZyFirstDoctorName;
    TextViewLook mEtCwZxlyArrivedHospitalTime;
    TextViewLook mEtCwZxlyFirstMcTime;
    TextViewLook mEtCwZxlyFirstDoctorTime;
    TextViewLook mEtCwZxlyFirstDoctorName;
    TextViewLook mEtCwYnfbAttackDepartment;
    TextViewLook mEtCwYnfbLeaveDepartmentTime;
    TextViewLook mEtCwYnfbFirstMcTime;
    TextViewLook mEtCwYnfbFirstDoctorName;
    TextViewLook mEtConsciousnessType;
    TextViewLook mEtRespirationRate;
    TextViewLook mEtPulseRate;
    TextViewLook mEtHeartRate;
    TextViewLook mEtBloodPressureMax;
    TextViewLook mEtScreening;
    TextViewLook mEtRetardant;
    TextViewLook mEtStartAgreeTime;
    TextViewLook mEtSignAgreeTime;
    TextViewLook mEtOperationTime;
    TextViewLook mEtHospitalPosition;
    TextViewLook mEtPatientRemark;
    TextViewLook mEtIsCtnt;
    RecyclerView mRvCtnts;
    TextViewLook mEtIsCr;
    TextViewLook mEtCrValue;
    TextViewLook mEtIsDdimer;
    TextViewLook mEtDdimerValue;
    TextViewLook mEtDdimerUnit;
    TextViewLook mEtIsBnp;
    TextViewLook mEtBnpValue;
    TextViewLook mEtIsNtprobnp;
    TextViewLook mEtNtprobnpValue;
    TextViewLook mEtIsMyo;
    TextViewLook mEtMyoValue;
    TextViewLook mEtMyoUnit;
    TextViewLook mEtIsCkmb;
    TextViewLook mEtCkmbValue;
    TextViewLook mEtCkmbUnit;
    TextViewLook mEtNoEcgImageReason;
    RecyclerView mRvEcgs;
    TextViewLook mEtRemoteEcgTransmission;
    TextViewLook mEtIsRemoteEcgtran;
    TextViewLook mEtImcdType;
    TextViewLook mEtNoticeImcdTime;
    TextViewLook mEtConsultationTime;
    TextViewLook mEtCpDiagnosisCode;
    TextViewLook mEtDsDiagnosisTime;
    TextViewLook mEtDsDoctorName;
    TextViewLook mEtDsTypeAcs;
    TextViewLook mEtDsTypeQtfxyx;
    TextViewLook mEtDsImgExaminationZdmjc;
    TextViewLook mEtDsImgExaminationFdmss;
    private RecordTabAdapter mRecordTabAdapter;
    List<View> mAnchors;
    private int mPositionPre;
    private CtntsDelAdapter mCtntsDelAdapter;
    private EcgsDelAdapter mEcgsDelAdapter;
    private String mRecordId;
    private RecordBean mRecordBean;

    @Override
    protected void init() {
        // getRecord is sent whatever this extra holds. Nothing here checks it for null or empty.
        mRecordId = getIntent().getStringExtra("PARAM_RECORD_ID");
        // 2380: message that sets up the linked scroll view
        mHandler.sendEmptyMessageDelayed(2380, 80);
        // The tab adapter is created before the request starts, so the list exists before any data
        // arrives.
        initRvTabAdapter();
        getRecord(mRecordId);
    }

    /**
     * Builds the tab list. A tap scrolls the linked view to the child with the same index as the
     * tab.
     */
    private void initRvTabAdapter() {
        mRecordTabAdapter = new RecordTabAdapter(this);
        mRecordTabAdapter.setOnItemClickListener(new RecordTabAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // Set before scrolling so the scroll callback treats this position as already
                // shown.
                mPositionPre = position;
                mSvLinkage.smoothScrollToChildrenSecondAt(position);
            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRv.setAdapter(mRecordTabAdapter);
    }

    /**
     * Gives the linked scroll view its anchor views and keeps the tab indicator in step with the
     * section on screen.
     */
    private void initScrollView() {
        mSvLinkage.setAnchors(mAnchors);
        mSvLinkage.setCallBack(new ScrollViewLinkage.CallBack() {

            @Override
            public void setTabScroll(int position) {
                // A tab tap stores its position in mPositionPre before scrolling. When the scroll
                // reaches that child, the callback sees no change and does not set the indicator
                // again. Positions passed on the way still move it.
                if (position != mPositionPre) {
                    mRecordTabAdapter.setIndicator(position);
                }
                // This is updated on every callback, so the next call compares against the section
                // currently on screen.
                mPositionPre = position;
            }

            @Override
            public void onScrollChanged(boolean isScrollUp, int l, int t, int oldl, int oldt) {

            }
        });
    }

    /**
     * List of troponin entries. It stays empty when the troponin flag is negative.
     */
    private void initCtntsAdapter() {
        mCtntsDelAdapter = new CtntsDelAdapter(this);
        // The page only displays the record, so the lists do not allow editing.
        mCtntsDelAdapter.setEditable(false);
        mRvCtnts.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvCtnts.setAdapter(mCtntsDelAdapter);
    }

    /**
     * List of ECG entries. Unlike the troponin list, it is filled whatever the ECG flag is.
     */
    private void initEcgsAdapter() {
        mEcgsDelAdapter = new EcgsDelAdapter(this);
        // Read-only for the same reason as the troponin list.
        mEcgsDelAdapter.setEditable(false);
        mRvEcgs.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvEcgs.setAdapter(mEcgsDelAdapter);
    }

    /**
     * Loads the record by case_id and fills the screen. If the views are not bound yet, the data
     * is held in mRecordBean instead.
     */
    private void getRecord(String id) {
        String url = HttpApi.getUrlWithHost("api/v1/right/Case_Register/get_register");
        RequestParamsMap map = new RequestParamsMap();
        map.add("case_id", id);
        request(url, map, RecordEntity.class, new RequestCallbackSimply() {

            @Override
            public void onSuccess(Object result) {
                RecordEntity recordEntity = (RecordEntity) result;
                // A result that is not successful is dropped without a message, and the screen
                // keeps its empty views.
                if (recordEntity.isSuccess()) {
                    RecordBean data = recordEntity.getData();
                    // views not bound yet: keep the data for later
                    if (mEtRetardant == null) {
                        mRecordBean = data;
                    } else {
                        refreshUiByData(data);
                    }
                }
            }
        }, true);
    }

    /**
     * Copies every field of the bean into its view. Coded fields go through setTextInitByIds,
     * plain text goes through setTextInit and yes/no fields go through setCheckedInit.
     */
    private void refreshUiByData(RecordBean data) {
        // A null bean returns before anything is set, so the title and every field keep their
        // previous state.
        if (data == null) {
            return;
        }

        setDgsVisible();
        String name = data.getName();
        // An empty or null name falls back to the generic title; otherwise the name is put in
        // front of it.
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

        // The province, city and area text comes first, then one space, then the detailed attack
        // address. For example, "A B C" and "No. 5" give "A B C No. 5".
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
        mEtBloodPressureMax.setTextInit(data.getBlood_pressure());
        mEtTemperature.setTextInit(data.getTemperature());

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

        mEtIsCtnt.setTextInitByIds(data.getIs_ctnt());
        // Each Is* view must be filled before its isNegative() is read, because the matching value
        // is shown only when that flag is not negative. A negative flag blanks the value even if
        // the server sent one.
        mCtntsDelAdapter.setDataInit(mEtIsCtnt.isNegative() ? "" : data.getCtnts());
        mEtIsCr.setTextInitByIds(data.getIs_cr());
        // The same pattern applies to each lab value below: a negative Is* field replaces the
        // value with an empty string. The unit views are filled whatever the flag is.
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
        // This reads mWlHasEcgImage only after it was filled on the line above. A negative pick
        // shows the fixed prompt, and anything else clears it.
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
        String cpDiagnosisCode = data.getCp_diagnosis_code();
        mEtCpDiagnosisCode.setTextInitByIds(cpDiagnosisCode);
        mEtDsDiagnosisTime.setTextInit(data.getDs_diagnosis_time());
        mEtDsDoctorName.setTextInit(data.getDs_doctor_name());
        mWLDsGiveUpTreatment.setCheckedInit(data.getDs_give_up_treatment());
        refreshUIByZlStemi(data);
        refreshUIByZlNstemi(data);
        refreshUIByZlZdmjcAndFdmss(data);
        refreshUIByZlAcsAndQtfxyxAndDc(data);
        refreshUIByDgs(data);
        refreshUIByZg(data);

        // The position of the picked diagnosis in its option list decides which pair of views gets
        // the shared fields. For 3 and 4, ds_img_examination goes to one of two views and the
        // other gets an empty pick, so it never keeps an old value. For 5 and 6, ds_type is split
        // the same way. Any other position leaves all four views untouched.
        int cpDiagnoseType = OnSinglePickedListener.findPositionSingle(mEtCpDiagnosisCode, mEtCpDiagnosisCode.getIdsPicked());
        switch (cpDiagnoseType) {
            case 3:
                mEtDsImgExaminationZdmjc.setTextInitByIds(data.getDs_img_examination());
                mEtDsImgExaminationFdmss.setTextInitByIds("");
                break;
            case 4:
                mEtDsImgExaminationZdmjc.setTextInitByIds("");
                mEtDsImgExaminationFdmss.setTextInitByIds(data.getDs_img_examination());
                break;
            case 5:
                mEtDsTypeAcs.setTextInitByIds(data.getDs_type());
                mEtDsTypeQtfxyx.setTextInitByIds("");
                break;
            case 6:
                mEtDsTypeAcs.setTextInitByIds("");
                mEtDsTypeQtfxyx.setTextInitByIds(data.getDs_type());
                break;
        }
        // 2389: message that initialises the selected label
        mHandler.sendEmptyMessageDelayed(2389, 200);
    }
}
