package com.ixmetra.saturn.chest;
import android.view.View;
import android.view.ViewGroup;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.chest.entity.RecordBean;
import com.ixmetra.saturn.chest.entity.RecordEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.request.RequestParamsMap;
import com.ixmetra.saturn.widget.Differ;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlCydyEdit;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Edit screen for one patient record: the record is fetched by case_id, and the save map carries
 * only the fields whose value differs from the baseline each Differ holds.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    // common
    EditTextDiffer mEtActAdmissionDept;
    WhetherLayout mWlActIsNetHospital;
    EditTextDiffer mEtActTransferReason;
    EditTextDiffer mEtActHospitalName;
    WhetherLayout mWlActDeathCauseCode;
    EditTextDiffer mEtActDeathCauseDesc;
    EditTextDiffer mEtActDeathTime;
    EditTextDiffer mEtActHandTime;
    EditTextDiffer mEtActHod;
    EditTextDiffer mEtActTransferDate;
    EditTextDiffer mEtActOutcomeCode;
    EditTextDiffer mEtActLeaveTime;
    EditTextDiffer mEtActMissionEducation;
    EditTextDiffer mEtActCovid19;
    EditTextDiffer mEtActTotalCost;
    // PCI PRIMARY
    WhetherLayout mWlActAfterThrombolysisRadiography;
    EditTextDiffer mEtActStartRadiographyTime;
    WhetherLayout mWlActIsTransPci;
    WhetherLayout mWlActIsDirectCatheter;
    EditTextDiffer mEtActDecisionOperationTime;
    EditTextDiffer mEtActBalloonExpansionTime;
    EditTextDiffer mEtCkCtniMaxValue;
    EditTextDiffer mEtCkCtniMaxValueUnit;
    EditTextDiffer mEtActTreatmentResultCode;
    EditTextDiffer mEtActRemoteEcgTransmission;
    EditTextDiffer mEtActTransEcgTime;
    EditTextDiffer mEtActTransWay;
    EditTextDiffer mEtActRemark;
    // Base patient info
    EditTextDiffer mEtGeeAge;
    WhetherLayout mWlOdsIsHeartFailure;
    EditTextDiffer mEtOdsHeartFailureNyhaLevel;
    WhetherLayout mWlOdsSlowHeartFailure;
    EditTextDiffer mEtOdsNyhaLevel;
    // Past history
    EditTextDiffer mEtOdsNacsType;
    EditTextDiffer mEtOdsOtherNacsType;
    WhetherLayout mWlOdsAf;
    EditTextDiffer mEtOdsAfType;
    WhetherLayout mWlOdsDiabetes;
    WhetherLayout mWlOdsHyperlipemia;
    EditTextDiffer mEtOdsCpDiagnosisCode;
    WhetherLayout mWlOdsChd;
    WhetherLayout mWlOdsPreviousRevascularization;
    WhetherLayout mWlOdsIsArni;
    EditTextDiffer mEtOdsArniDose;

    EditTextDiffer mEtOdsDiagnosisTime;
    WhetherLayout mWlOdsPeripheralArteryDisease;
    EditTextDiffer mEtOdsBrianVascellumDesc;
    WhetherLayout mWlOdsBrianVascellum;
    WhetherLayout mWlOdsAorticAneurysm;
    WhetherLayout mWlOdsAvhd;
    EditTextDiffer mEtOdsArniFrequency;
    EditTextDiffer mEtOdsArniFrequencyRange;
    WhetherLayout mWlOdsChronicKidneyDisease;
    WhetherLayout mWlOdsThyroidDisease;
    WhetherLayout mWlOdsTherioma;
    WhetherLayout mWlOdsAnemia;
    WhetherLayout mWlOdsCopd;
    WhetherLayout mWlOdsPepticUlcer;
    EditTextDiffer mEtOdsComplication;
    WhetherLayout mWlOdsSmoking;
    WhetherLayout mWlOdsSmokingStatus;
    WhetherLayout mWlOdsObesity;
    WhetherLayout mWlOdsFeritin;
    WhetherLayout mWlOdsFamilyDisease;
    // Pre-discharge drug treatment
    WhetherLayout mWlOdgIsJtyw;
    EditTextDiffer mEtOdgJtywname;
    WhetherLayout mWlOdgIsKnyw;
    EditTextDiffer mEtOdgKnywname;
    WhetherLayout mWlOdgIsPcsk9;
    EditTextDiffer mEtOdgPcsk9Name;
    EditTextDiffer mEtOdgPcsk9Dose;
    LlCydyEdit mLlCydyEditDapt;
    LlCydyEdit mLlCydyEditAceiorarb;

    LlCydyEdit mLlCydyEditRetardant;
    // Check results
    WhetherLayout mWlCkTroponin72h;
    WhetherLayout mWlCkTroponin72hType;
    WhetherLayout mWlCkBnp;
    WhetherLayout mWlCkBnpType;
    EditTextDiffer mEtCkBnpValue;
    WhetherLayout mWlCkTc;
    EditTextDiffer mEtCkTcValue;
    WhetherLayout mWlCkTg;
    EditTextDiffer mEtCkTgValue;
    WhetherLayout mWlCkHdlC;
    EditTextDiffer mEtCkHdlCValue;
    WhetherLayout mWlCkLdlC;
    EditTextDiffer mEtCkLdlCValue;
    WhetherLayout mWlCkUcg;
    EditTextDiffer mEtCkLvef;
    WhetherLayout mWlCkVntricularAneurysm;
    WhetherLayout mWlCkPartVntricular;

    /**
     *  Returns a map containing the values that have changed.
     */
    private RequestParamsMap getMapByZg() {
        // Times, doses, costs and free text go through addValueIfChangedByDiffer, and selection
        // fields through addIdsIfChangedByDiffer. A new field should follow the same split. An
        // unchanged field adds nothing, so a form with no edits yields only what the two sub-maps
        // add.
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
        // addValueIfChangedByDiffer reports whether it added the value. Because of the ||, the
        // unit's isChanged is checked only when the value itself did not change.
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
        // The drug and GRACE sub-maps are filtered by getDataChanged before merging, so they
        // follow the same only-changed rule as the fields above.
        return map;
    }

    /**
     * Builds the discharge-drug part: four flags, each sent on its own change, plus one combined
     * detail list.
     */
    private RequestParamsMap getMapByYao() {
        RequestParamsMap map = new RequestParamsMap();
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsDapt);
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsAceiorarb);
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsStatins);
        map.addIdsIfChangedByDiffer(mWlActOutDrugIsRetardant);
        // Raw list, because the four editors' getData results are appended as they are and then
        // handed to Gson.
        List list = new ArrayList<>();
        // If any one of the four editors changed, all four are sent together. A single changed
        // group therefore still resends the full list, in the order Dapt, Aceiorarb, Statins,
        // Retardant. Sending only the changed group would drop the other groups' entries from the
        // one JSON value.
        if (Differ.isChanged(mLlCydyEditDapt, mLlCydyEditAceiorarb, mLlCydyEditStatins, mLlCydyEditRetardant)) {
            list.addAll(mLlCydyEditDapt.getData());
            list.addAll(mLlCydyEditAceiorarb.getData());
            list.addAll(mLlCydyEditStatins.getData());
            list.addAll(mLlCydyEditRetardant.getData());
            // The whole list goes out as a single JSON array string under one key, not as separate
            // parameters.
            map.add("act_outdrugdetails", new Gson().toJson(list));
        }

        return map;
    }

    /**
     * GRACE score inputs. Each field is added independently, so a partial edit sends only those
     * values.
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
     * Makes the values now shown the new baseline, so later change checks compare against them.
     */
    private void clearChangedState() {
        // The flag stays false for the whole re-baselining and turns true only afterwards.
        // Anything that tests it while the Differs are being reset sees false.
        mIsEtRmDtwobTimeInit = false;
        Differ.initAgainByValueOfItselfByDifferLoop(mLlContent);
        mIsEtRmDtwobTimeInit = true;
    }

    /**
     * Recursively takes the current values of every Differ in the group as its new baseline.
     */
    private void clearViewGroupChangedState(ViewGroup viewGroup) {
        // The group is re-baselined before its children, and nested groups are reached by
        // recursion at any depth.
        int childCount = viewGroup.getChildCount();
        if (viewGroup instanceof Differ) {
            ((Differ)viewGroup).initAgainByValueOfItself();
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            // A child that is both a ViewGroup and a Differ is re-baselined inside its own
            // recursive call. The else-if then keeps it from being done a second time here.
            if (childAt instanceof ViewGroup)
                clearViewGroupChangedState((ViewGroup) childAt);
            else if (childAt instanceof Differ) {
                ((Differ)childAt).initAgainByValueOfItself();
            }
        }
    }

    /**
     * Shows the loading dialog, then requests the record by case_id.
     */
    private void getRecord(String id) {
        showLoadingDialog();
        RequestParamsMap map = new RequestParamsMap();
        map.add("case_id", id);
        request(HttpApi.getUrlWithHost("api/v1/right/Case_Register/get_register"), map, RecordEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object response) {
                RecordEntity recordEntity = (RecordEntity) response;
                // A response that does not report success leaves the form and mRecordBean
                // untouched.
                if (recordEntity.isSuccess()) {
                    RecordBean data = recordEntity.getData();
                    // keep the record until the views exist, otherwise show it at once
                    if (mWlActOutDrugIsRetardant == null) {
                        mRecordBean = data;
                    } else {
                        refreshUiByData(data);
                    }
                }
            }

        }, false);

    }
}
