package com.ixmetra.saturn.chest;

import android.view.View;
import android.widget.LinearLayout;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.util.OcrUtil;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.ixmetra.saturn.widget.WlListenerSimply;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

/**
 * Activity for editing a patient record. Choosing an option in the picker and checkbox
 * fields of the form shows or hides the related sections.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {
    EditTextDiffer mEtCredentialsType;
    View mIvIdcardScan;

    EditTextDiffer mEtScreening;

    WhetherLayout mWlIsThrombolysis;

    EditTextDiffer mEtCwComingWayCode;

    EditTextDiffer mEtCpDiagnosisCode;

    EditTextDiffer mEtSpMeasuresStemi;

    EditTextDiffer mEtTtScreeningScreeningStemi;

    EditTextDiffer mEtGeGraceHrConditionNstemi;

    EditTextDiffer mEtGeRiskLaminationAgNstemi;

    EditTextDiffer mEtSyStrategyNstemi;

    EditTextDiffer mEtSyInvasiveStrategyNstemi;

    EditTextDiffer mEtDsImgExaminationZdmjc;

    EditTextDiffer mEtDsImgExaminationFdmss;

    EditTextDiffer mEtTtScreeningFdmss;

    EditTextDiffer mEtRmFunctionTest;

    EditTextDiffer mEtOdsCpDiagnosisCode;

    EditTextDiffer mEtGeRiskLaminationNstemi;

    EditTextDiffer mEtActOutcomeCode;

    EditTextDiffer mEtActRemoteEcgTransmission;

    LinearLayout mLlEtActOutcomeCodeCy;
    LinearLayout mLlEtActOutcomeCodeZsqtyy0;
    LinearLayout mLlEtActOutcomeCodeZsqtyy1;
    LinearLayout mLlEtActOutcomeCodeZsqtks;
    LinearLayout mLlEtActOutcomeCodeSw;
    LinearLayout mLlActMissionEducationAndActCovid19;
    /**
     * The four *First views pair with mLlCw120, mLlCwZy, mLlCwZxly and mLlCwYnfb below. The
     * coming-way picker always shows or hides the two members of a pair together.
     */
    View mLlCw120First;
    View mLlCwZyFirst;
    View mLlCwZxlyFirst;
    View mLlCwYnfbFirst;
    View mLlZlStemiAll;
    View mLlSpMeasuresPcidirectAllStemi;
    View mLlSpMeasuresScreeningAllStemi;
    View mLlSpMeasuresZqjrAllStemi;
    View mLlSpMeasuresCabgStemi;
    View mLlSpMeasuresPcizyAllStemi;
    View mLlTtScreeningScreeningYesStemi;
    View mLlTtThromContraindicationScreeningStemi;
    View mLlTtThromContraindicationScreeningFdmss;
    View mLlGeGraceValueNstemi;
    View mLlZlAllNstemi;
    View mLlZlZdmjcAll;
    View mLlGeRiskLaminationAgZwstemiAllNstemi;
    View mLlSyInvasiveStrategyJjjrAllNstemi;
    View mLlSyInvasiveStrategyCabgAllNstemi;
    View mLlSyInvasiveStrategyElseAllNstemi;
    View mLlZlAcsAll;
    View mLlDsTypeAcs;
    View mLlDsTypeQtfxyx;
    View mLlCw120;
    View mLlCwZy;
    View mLlCwZxly;
    View mLlCwYnfb;
    View mLlSpIsReperfusinCommonStemiNstemiUa;
    View mLlSyStrategyNstemiPosition1;
    View mLlGeRiskLaminationAgTimeNstemi;
    View mLlDsCtAllZdmjc;
    View mLlDsCduAllZdmjc;
    View mLlEtActRemoteEcgTransmissionYes;
    LinearLayout mLlOdsNacsType;
    LinearLayout mLlEtOdsCpDiagnosiCodeStemiNstemiUa; // ACS类型
    LinearLayout mLlOdsOtherNacsType; // 具体非ACS诊断
    View mLlThromContraindication;
    View mLlTtIsThrombolysisFdmss;
    LinearLayout mLlRmFunctionTestValue;
    View mLlIsThrombolysis;
    View mLlScreeningYes;
    /**
     * Once true, it stays true for the life of this activity instance, and later picks of id "1"
     * skip the init.
     */
    private boolean mIsinitAccessTokenWithAkSk; // 是否执行过百度ocr akSk初始化

    /**
     * Wires every picker and yes/no field on the form to the sections it controls. Most single
     * pickers hide all their dependent sections in onPrePicked, so each position handler only
     * shows its own. Pickers without onPrePicked set every section explicitly in each handler,
     * including onNonePicked. A new position must follow whichever pattern its listener uses, or
     * sections from an earlier choice stay visible.
     */
    private void initEditTextDiffer() {
        mEtCredentialsType.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPicked(String[] ids, String[] names, String selectedId, String selectedName,
                                 int position) {
                super.onPicked(ids, names, selectedId, selectedName, position);
                // INVISIBLE rather than GONE keeps the scan icon's space in the row, so the layout
                // does not shift when the credentials type changes.
                mIvIdcardScan.setVisibility("1".equals(selectedId) ? View.VISIBLE : View.INVISIBLE);
                if ("1".equals(selectedId)) {
                    // The flag is set only in onResult, so a failed init leaves it false and
                    // picking id "1" again retries. Nothing is done on error, and nothing is
                    // requested for any other type.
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
        // Controls three sections: mLlIsThrombolysis for position 0, mLlThromContraindication for
        // position 1, and nothing for position 2. mLlScreeningYes is a further level that depends
        // on the answer in mWlIsThrombolysis.
        mEtScreening.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {

            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                // All three are cleared first, including mLlScreeningYes, which belongs to
                // mWlIsThrombolysis and not to this picker.
                setVisibilityGone(mLlThromContraindication);
                setVisibilityGone(mLlIsThrombolysis);
                setVisibilityGone(mLlScreeningYes);
            }

            @Override
            public void onPosition0Picked(String[] ids, String[] names,
                                          String curId, String curName, int position) {
                setVisibilityVisible(mLlIsThrombolysis);
                // Re-runs the thrombolysis listener for the current answer, so mLlScreeningYes is
                // shown again if the answer is positive. It was hidden just before, in
                // onPrePicked.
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
        // A negative answer and no answer are treated alike: mLlScreeningYes appears only for a
        // positive answer.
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
        // Each coming way has a pair of sections: mLlCw* and its mLlCw*First counterpart. At most
        // one pair is visible at a time. This listener has no onPrePicked, so every handler sets
        // all eight views itself.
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
                // Screening sections are shown only for positions 0 and 1; every other outcome,
                // including no choice, turns them off.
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
                super.onAfterPicked(ids, names);
                // Runs after every pick, including an empty one. The time comparisons are then
                // rebuilt from whatever coming-way fields the handler has just shown or hidden.
                initTimesComparedBasic();
                initTimesComparedYqrs();
            }
        });
        // Positions 0 to 4 map to the diagnosis named in the comments below. Positions 5, 6 and 7
        // all open mLlZlAcsAll and differ only in which sub-type section they add.
        mEtCpDiagnosisCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {

            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityGone(mLlZlStemiAll);
                setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);
                setVisibilityGone(mLlZlAllNstemi);
                setVisibilityGone(mLlZlZdmjcAll);
                // mLlDsTypeAcs and mLlDsTypeQtfxyx are not reset here. Positions 5 to 7 set both
                // of them explicitly instead.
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
                // NSTEMI and UA share one layout path, distinguished only by the flag passed to
                // toNstemiAndUA.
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
                // Same pattern as NSTEMI/UA: ZDMJC and FDMSS share toZdmjcAndFdmss, and the flag
                // tells them apart.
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
                // Position 7 opens the shared section but neither sub-type section.
                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityGone(mLlDsTypeAcs);
                setVisibilityGone(mLlDsTypeQtfxyx);
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                super.onAfterPicked(ids, names);
                // setDgsVisible runs last, after the handler has settled the diagnosis sections.
                // Every listener that changes those sections calls it the same way.
                setDgsVisible();
            }
        });
        // Each of the five treatment measures shows exactly one section. A position outside 0 to 4
        // leaves all of them hidden.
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
                setDgsVisible();
            }
        });
        // No onPrePicked here, so each handler sets both sections. Positions 0 and 2 produce the
        // same layout, and only position 1 shows the contraindication section.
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
        // Any selection at all, regardless of which items, hides the GRACE score field and sets
        // the risk lamination picker by name to "极高危". Clearing every selection shows the score
        // field again and empties that picker.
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
        // Controls mLlGeRiskLaminationAgZwstemiAllNstemi and the time section. It can also affect
        // mLlSpIsReperfusinCommonStemiNstemiUa, which the diagnosis picker shows for STEMI.
        mEtGeRiskLaminationAgNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                setVisibilityVisible(mLlGeRiskLaminationAgZwstemiAllNstemi);
                // The shared reperfusion section is touched only for NSTEMI or UA, so a STEMI
                // diagnosis keeps the visibility the diagnosis picker gave it.
                if (isNstemiOrUA()) {
                    setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);
                }
                // Both sections start visible. Position 0 hides the time section and position 1
                // hides the other; any other position keeps both.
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
                // Position 1 is the only choice that brings the reperfusion section back for
                // NSTEMI or UA. Every other choice leaves it hidden, as onPrePicked set it.
                if (isNstemiOrUA()) {
                    setVisibilityVisible(mLlSpIsReperfusinCommonStemiNstemiUa);
                }
            }

            @Override
            public void onAfterPicked(String[] ids, String[] names) {
                super.onAfterPicked(ids, names);
                setDgsVisible();
            }
        });
        mEtSyStrategyNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] ids, String[] names) {
                super.onPrePicked(ids, names);
                // Only position 1 has an extra section; every other strategy leaves it hidden.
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
        // Position 0 and position 4 each have their own section. Positions 1, 2 and 3 share
        // mLlSyInvasiveStrategyElseAllNstemi.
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
        // Multiple choice: the CT section follows id "1" and the CDU section follows id "2". The
        // two are independent and can be visible together.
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
                // Matching is by substring of the joined selectedIds string, not by whole id.
                setVisibility(mLlDsCtAllZdmjc, selectedIds.contains("1"));
                setVisibility(mLlDsCduAllZdmjc, selectedIds.contains("2"));
            }


        });
        // This picker drives the same mLlDsCtAllZdmjc section as the ZDMJC imaging picker above.
        // Whichever of the two fires last decides whether it is visible.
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
        // Positions 0 and 2 both show the thrombolysis section and position 1 shows the
        // contraindication section. Any other position leaves both hidden.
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
        // No onPrePicked, so every handler sets the value section itself. It is shown for
        // positions 0 to 2 and hidden for 3, 4 and no choice.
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
        // The three sections are mutually exclusive. Positions 0 to 2 (STEMI, NSTEMI, UA) show the
        // ACS type section, position 5 shows mLlOdsNacsType, and position 6 shows the specific
        // non-ACS diagnosis. Positions 3, 4 and no choice show none of them.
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

        // Each outcome shows its own detail sections. The education and COVID-19 section follows
        // positions 0 to 2 but not position 3.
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
                // Transfer to another hospital is the only outcome with two detail sections, and
                // both are shown together.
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
                // Unlike the other outcomes, death does not show the education and COVID-19
                // section, so it stays hidden from onPrePicked.
                setVisibilityVisible(mLlEtActOutcomeCodeSw);
            }
        });

        // The details section appears only for position 0. Position 1 and no choice both hide it,
        // and other positions leave it unchanged.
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

}
