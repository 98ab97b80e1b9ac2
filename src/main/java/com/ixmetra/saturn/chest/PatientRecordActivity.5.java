package com.ixmetra.saturn.chest;
import android.text.TextUtils;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.db.Constant;
import com.ixmetra.saturn.dialog.ZgYaoBean;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.TextViewLook;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * @des <pre>
 *      病历
 *      </pre>
 * @ClassName PatientRecordActivity
 */
public class PatientRecordActivity extends BaseActivity {


    TextViewLook mEtOdsCpDiagnosisCode,
            mEtOdsNacsType, mEtOdsOtherNacsType,
            mEtOdsDiagnosisTime,
            mEtOdsNyhaLevel, mWlOdsSlowHeartFailure,
            mWlOdsIsHeartFailure, mEtOdsHeartFailureNyhaLevel,
            mWlOdsIsArni, mEtOdsArniDose,
            mEtOdsArniFrequency, mEtOdsArniFrequencyRange,
            mEtOdsComplication,
            mWlOdsFeritin, mWlOdsHyperlipemia, mWlOdsDiabetes,
            mWlOdsSmoking, mWlOdsObesity, mWlOdsFamilyDisease,
            mWlOdsChd, mWlOdsPreviousRevascularization, mWlOdsAf, mEtOdsAfType, mWlOdsAvhd,
            mWlOdsBrianVascellum, mEtOdsBrianVascellumDesc, mWlOdsPeripheralArteryDisease,
            mWlOdsAorticAneurysm, mWlOdsCopd, mWlOdsChronicKidneyDisease,
            mWlOdsAnemia, mWlOdsPepticUlcer, mWlOdsThyroidDisease,
            mWlOdsTherioma;

    TextViewLook mWlOdsSmokingStatus,
            mEtOdgJtywnameKnywnamePcsk9Name;


    /**
     * === 检验检查 ===
     */
    TextViewLook mWlCkTroponin72h, mEtCkCtniMaxValue, mEtCkCtniMaxValueUnit,
            mWlCkTroponin72hType, mWlCkBnp, mEtCkBnpValue, mWlCkBnpType,
            mWlCkTc, mEtCkTcValue, mWlCkTg, mEtCkTgValue, mWlCkHdlC, mEtCkHdlCValue,
            mWlCkLdlC, mEtCkLdlCValue, mWlCkUcg, mEtCkLvef, mWlCkVntricularAneurysm,
            mWlCkPartVntricular;

    /**
     * === 出院小结 ===
     */
    TextViewLook

            // 住院信息

            mEtActHod, mEtActTotalCost,
            mEtActOutcomeCode,
            mEtActLeaveTime, mEtActTreatmentResultCode,
            mEtActCovid19, mEtActHandTime,

            mEtActMissionEducation, mEtActRemark,

            // 院外处方

            mWlOdgIsJtyw, mEtOdgJtywname, mWlOdgIsKnyw, mEtOdgKnywname,
            mWlOdgIsPcsk9, mEtOdgPcsk9Dose, mEtOdgPcsk9Name;

    /**
     * === 介入手术信息 ===
     */
    TextViewLook mEtActHospitalName, mWlActIsNetHospital,
            mEtActTransferDate, mEtActAdmissionDept, mEtActTransferReason,
            mWlActIsTransPci, mWlActIsDirectCatheter, mEtActDecisionOperationTime,
            mEtActBalloonExpansionTime, mEtActRemoteEcgTransmission, mEtActTransEcgTime,
            mEtActTransWay, mWlActAfterThrombolysisRadiography,
            mEtActStartRadiographyTime, mEtActDeathTime, mWlActDeathCauseCode,
            mEtActDeathCauseDesc;

    /**
     * 出院带药
     */
    TextViewLook mWlActOutDrugIsDapt,
            mWlActOutDrugIsAceiorarb, mWlActOutDrugIsStatins,
            mWlActOutDrugIsRetardant, mEtNameDaptAceiorarbStatinsRetardant;

    TextViewLook mEtDapt,
            mEtAceiorarb, mEtStatins,
            mEtRetardant;


    /**
     * 根据bean的值刷新界面
     *
     * @param bean
     */
    private void refreshUIByZg(RecordBean bean) {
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

        // This summary reads the checked state of the widgets rather than the bean, so it has to
        // run after the three setCheckedInit calls above.
        String s = "";
        // "无" is shown only when all three are negative. Any positive ones are listed in this
        // fixed order, for example only the first and third give "降糖药物，PCSK9".
        if (mWlOdgIsJtyw.isNegative()
                && mWlOdgIsKnyw.isNegative()
                && mWlOdgIsPcsk9.isNegative()){
            // 如果都是无
            s = "无";
        } else {
            // 如果不是都是无
            List<String> list = new ArrayList<>();
            if (mWlOdgIsJtyw.isPositive()){
                list.add("降糖药物");
            }
            if (mWlOdgIsKnyw.isPositive()){
                list.add("口服抗凝药物");
            }
            if (mWlOdgIsPcsk9.isPositive()){
                list.add("PCSK9");
            }
            s = StringUtil.arrayToString(list, "，");
        }
        // This field has no bean value of its own and only shows the summary computed above.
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
        String actRemoteEcgTransmissionIds = bean.getAct_remote_ecg_transmission();
        mEtActRemoteEcgTransmission.setTextInitByIds(actRemoteEcgTransmissionIds);
        mEtActTransEcgTime.setTextInit(bean.getAct_trans_ecg_time());
        mEtActTransWay.setTextInitByIds(bean.getAct_trans_way());
        mWlActAfterThrombolysisRadiography.setCheckedInit(bean.getAct_after_thrombolysis_radiography());
        mEtActStartRadiographyTime.setTextInit(bean.getAct_start_radiography_time());
        mEtActDeathTime.setTextInit(bean.getAct_death_time());
        mWlActDeathCauseCode.setCheckedInit(bean.getAct_death_cause_code());
        mEtActDeathCauseDesc.setTextInit(bean.getAct_death_cause_desc());


        // The discharge-drug part runs last and overwrites its own widgets only.
        refreshUIByZgYao(bean);
    }

    /**
     * 出院带药
     *
     * @param bean
     */
    private void refreshUIByZgYao(RecordBean bean) {
        mWlActOutDrugIsDapt.setCheckedInit(bean.getAct_out_drug_is_dapt());
        mWlActOutDrugIsAceiorarb.setCheckedInit(bean.getAct_out_drug_is_aceiorarb());
        mWlActOutDrugIsStatins.setCheckedInit(bean.getAct_out_drug_is_statins());
        mWlActOutDrugIsRetardant.setCheckedInit(bean.getAct_out_drug_is_retardant());
        // Like the prescription summary above, this depends on the four setCheckedInit calls
        // having run first. It shows "无" only when all four are negative, otherwise the positive
        // names in fixed order.
        String name = "";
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


        // The four detail fields are only touched when the stored JSON string is non-empty, so an
        // empty value leaves whatever text they already show.
        String outdrugdetails = bean.getAct_outdrugdetails();
        if (!TextUtils.isEmpty(outdrugdetails)) {
            Type type = new TypeToken<List<ZgYaoBean>>() {
            }.getType();
            Gson gson = new Gson();
            List<ZgYaoBean> list = null;
            // If parsing fails, list stays null and each helper call below returns an empty
            // string, which clears all four detail fields.
            try {
                list = gson.fromJson(outdrugdetails, type);
            } catch (Exception e) {
                // 解析失败时按空列表处理
            }

            // The codes "1" to "4" must match the type branches in the single-entry overload, or
            // matching entries resolve against the wrong name arrays.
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
        if (list == null || list.size() == 0 || TextUtils.isEmpty(TYPE))
            return "";

        List<String> weiShiZhongList = new ArrayList<>();
        for (ZgYaoBean bean : list) {
            if (TYPE.equals(bean.getTYPE())) {
                weiShiZhongList.add(getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(bean));
            }
        }
        // Several matching entries are separated by newlines, one drug per line.
        return StringUtil.arrayToString(weiShiZhongList, "\n");
    }

    /**
     * 根据bean返回一个需要打印的字符串
     *
     * @param bean
     * @return
     */
    private String getInfoOfDaptOrAceiorarbOrStatinsOrRetardant(ZgYaoBean bean) {
        List<String> list = new ArrayList<>();

        String type = bean.getTYPE();
        if (TextUtils.isEmpty(type)) return "";

        // A type other than "1" to "4" leaves both array ids at 0.
        int arrIntId = 0;
        int arrStrId = 0;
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
        // The name array is passed first and its id array second, the same order as in the
        // frequency lookups below.
        Constant.ObjectContainer oc = Constant.getNamesStrByIdsStr(this, arrIntId, arrStrId, nameIds);
        String first = oc.getNamesPicked();

        // The other-drug name is only appended after a name that resolved to non-empty text.
        if (!TextUtils.isEmpty(first)) {
            list.add(first);
            // 获取other_name
            String other_name = bean.getOTHER_DRUG_NAME();
            // The free-text name is added only when the whole id string is exactly "99", not when
            // "99" is one of several ids.
            if ("99".equals(nameIds) && !TextUtils.isEmpty(other_name)) {
                list.add(other_name);
            }
        }


        String dose = bean.getDOSE();
        if (!TextUtils.isEmpty(dose)) {
            // The unit is appended to the raw dose text, so "10" becomes "10mg/次".
            list.add(dose + "mg/次");
        }

        // 用药频次
        first = Constant.getNamesStrByIdsStr(this, R.array.ods_arni_frequency, R.array.ods_arni_frequency_id, bean.getRETE_COUNT()).getNamesPicked();
        String second = Constant.getNamesStrByIdsStr(this, R.array.ods_arni_frequency_range_per, R.array.ods_arni_frequency_range_id, bean.getRETE_TIME()).getNamesPicked();
        // The count and range texts are concatenated with no separator. The pair is added when
        // either one resolved, so a single resolved part still appears.
        if (!TextUtils.isEmpty(first) || !TextUtils.isEmpty(second)) {
            list.add(first + second);
        }

        // For a name, a dose of "10" and a frequency this gives "name，10mg/次，frequency". Parts
        // that stayed empty are left out entirely.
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
}
