package com.ixmetra.saturn.chest;
import android.view.View;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.widget.LinearLayoutLook;
import com.ixmetra.saturn.widget.TextViewLook;
import com.ixmetra.saturn.widget.WlListenerSimply;

/**
 * This screen is a patient record form in which most sections appear only for certain answers. The
 * TextViewLook fields are the pickers, and the LinearLayoutLook and View fields are the sections
 * they show or hide.
 */
public class PatientRecordActivity extends BaseActivity {
    TextViewLook mEtScreening;
    TextViewLook mWlIsThrombolysis;
    TextViewLook mEtCwComingWayCode;
    TextViewLook mEtCpDiagnosisCode;
    TextViewLook mEtSpMeasuresStemi;
    TextViewLook mEtTtScreeningScreeningStemi;
    TextViewLook mEtGeGraceHrConditionNstemi;
    TextViewLook mEtGeRiskLaminationNstemi;
    TextViewLook mEtGeRiskLaminationAgNstemi;
    TextViewLook mEtSyStrategyNstemi;
    TextViewLook mEtSyInvasiveStrategyNstemi;
    TextViewLook mEtDsImgExaminationZdmjc;
    TextViewLook mEtDsImgExaminationFdmss;
    TextViewLook mEtTtScreeningFdmss;
    TextViewLook mEtRmFunctionTest;
    TextViewLook mEtOdsCpDiagnosisCode;
    TextViewLook mEtActOutcomeCode;
    TextViewLook mEtActRemoteEcgTransmission;


    /**
     * These sections and the ones below are shown or hidden only through the listeners in
     * initTextViewLook.
     */
    LinearLayoutLook mLlThromContraindication;
    LinearLayoutLook mLlIsThrombolysis;
    LinearLayoutLook mLlScreeningYes;

    LinearLayoutLook mLlCw120;
    LinearLayoutLook mLlCwZy;
    LinearLayoutLook mLlCwZxly;
    LinearLayoutLook mLlCwYnfb;

    LinearLayoutLook mLlCw120First;
    LinearLayoutLook mLlCwZyFirst;
    LinearLayoutLook mLlCwZxlyFirst;
    LinearLayoutLook mLlCwYnfbFirst;


    /**
     * This group container is typed as View rather than LinearLayoutLook but is toggled the same
     * way.
     */
    View mLlZlStemiAll;
    LinearLayoutLook mLlSpIsReperfusinCommonStemiNstemiUa;

    LinearLayoutLook mLlSpMeasuresPcidirectAllStemi;
    LinearLayoutLook mLlSpMeasuresScreeningAllStemi;
    LinearLayoutLook mLlSpMeasuresZqjrAllStemi;
    LinearLayoutLook mLlSpMeasuresCabgStemi;
    LinearLayoutLook mLlSpMeasuresPcizyAllStemi;

    LinearLayoutLook mLlTtScreeningScreeningYesStemi;
    LinearLayoutLook mLlTtThromContraindicationScreeningStemi;



    LinearLayoutLook mLlGeGraceValueNstemi;
    View mLlZlAllNstemi;

    LinearLayoutLook mLlGeRiskLaminationAgZwstemiAllNstemi;
    LinearLayoutLook mLlGeRiskLaminationAgTimeNstemi;
    View mLlZlZdmjcAll;

    LinearLayoutLook mLlDsCtAllZdmjc;
    View mLlDsCduAllZdmjc;
    LinearLayoutLook mLlTtThromContraindicationScreeningFdmss;
    LinearLayoutLook mLlTtIsThrombolysisFdmss;
    View mLlZlAcsAll;
    LinearLayoutLook mLlDsTypeAcs;
    LinearLayoutLook mLlDsTypeQtfxyx;
    LinearLayoutLook mLlSyStrategyNstemiPosition1;
    LinearLayoutLook mLlSyInvasiveStrategyJjjrAllNstemi;
    LinearLayoutLook mLlSyInvasiveStrategyCabgAllNstemi;
    LinearLayoutLook mLlSyInvasiveStrategyElseAllNstemi;

    LinearLayoutLook mLlRmFunctionTestValue;
    LinearLayoutLook mLlOdsNacsType;
    LinearLayoutLook mLlOdsOtherNacsType;
    LinearLayoutLook mLlEtOdsCpDiagnosiCodeStemiNstemiUa;

    LinearLayoutLook mLlEtActOutcomeCodeCy;
    LinearLayoutLook mLlEtActOutcomeCodeZsqtyy0;
    LinearLayoutLook mLlEtActOutcomeCodeZsqtyy1;
    LinearLayoutLook mLlEtActOutcomeCodeZsqtks;
    LinearLayoutLook mLlEtActOutcomeCodeSw;

    LinearLayoutLook mLlActMissionEducationAndActCovid19;
    LinearLayoutLook mLlEtActRemoteEcgTransmissionYes;

    /**
     * This registers one pick listener per picker, and each listener shows or hides the sections
     * that depend on that answer. Every TextViewLook field used here must already be assigned
     * before this runs, because methods are called on them immediately. Single pickers call
     * onPrePicked, then the handler for the picked position, then onAfterPicked, so a reset
     * belongs in the first step and recalculation in the last.
     */
    private void initTextViewLook() {

        mEtScreening.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                // The reset hides both dependent sections. Position 2 adds nothing back, so it
                // leaves neither shown.
                setVisibilityGone(mLlThromContraindication);
                setVisibilityGone(mLlIsThrombolysis);

            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                setVisibilityVisible(mLlIsThrombolysis);


            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlThromContraindication);



            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);



            }
        });

        mWlIsThrombolysis.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int position, String name) {
                super.onPositiveSelected(position, name);
                // Only a positive answer shows the section.
                setVisibilityVisible(mLlScreeningYes);


            }

            @Override
            public void onNegativeOrNoneSelected(int position, String name) {
                super.onNegativeOrNoneSelected(position, name);
                // No answer counts as negative here, so clearing the choice hides the section as
                // well.
                setVisibilityGone(mLlScreeningYes);

            }
        });

        mEtCwComingWayCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                // This picker has no onPrePicked reset, so every handler sets all eight sections
                // itself. A new option must do the same or sections from the previous pick stay
                // shown.
                super.onNonePicked(names, ids);
                setVisibilityGone(mLlCw120);
                setVisibilityGone(mLlCwZy);
                setVisibilityGone(mLlCwZxly);
                setVisibilityGone(mLlCwYnfb);
                setVisibilityGone(mLlCw120First);
                setVisibilityGone(mLlCwZyFirst);
                setVisibilityGone(mLlCwZxlyFirst);
                setVisibilityGone(mLlCwYnfbFirst);

                // Only positions 0 and 1 turn the screening sections on. No pick, position 2 and
                // position 3 all turn them off.
                setScreeningAllVisiblility(false);
            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                // Each option shows its own section together with its matching First section. The
                // other three pairs are hidden.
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
                setScreeningAllVisiblility(false);

            }
        });
        mEtCpDiagnosisCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                // Position 0 shows the reperfusion section directly, unlike the risk-lamination
                // picker, which only touches it for NSTEMI or UA.
                setVisibilityVisible(mLlZlStemiAll);
                setVisibilityVisible(mLlSpIsReperfusinCommonStemiNstemiUa);

            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                // Positions 1 and 2 share one layout routine and differ only in the flag passed.
                toNstemiAndUA(true);


            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                toNstemiAndUA(false);


            }

            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                // Positions 3 and 4 likewise share toZdmjcAndFdmss, separated by the flag.
                toZdmjcAndFdmss(true);


            }

            @Override
            public void onPosition4Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition4Picked(names, ids, name, id, position);
                toZdmjcAndFdmss(false);

            }

            @Override
            public void onPosition5Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition5Picked(names, ids, name, id, position);

                // Positions 5, 6 and 7 all show the ACS container. Position 5 shows only the ACS
                // type subsection and position 6 only the Qtfxyx subsection.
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


                // Position 7 shows the container with both type subsections hidden.
                setVisibilityVisible(mLlZlAcsAll);
                setVisibilityGone(mLlDsTypeAcs);
                setVisibilityGone(mLlDsTypeQtfxyx);

            }

            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);

                // This runs before the position handler. Every diagnosis group is hidden first so
                // that only the group for the new pick ends up shown. The shared reperfusion
                // section is hidden here too, even if the risk-lamination picker showed it.
                setVisibilityGone(mLlZlStemiAll);
                setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);

                setVisibilityGone(mLlZlAllNstemi);

                setVisibilityGone(mLlZlZdmjcAll);

                setVisibilityGone(mLlZlAcsAll);



            }


            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                // This runs after the position handler, so setDgsVisible sees the sections as this
                // pick left them.
                super.onAfterPicked(names, ids);
                setDgsVisible();



            }
        });

        mEtSpMeasuresStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);

                setVisibilityVisible(mLlSpMeasuresPcidirectAllStemi);


            }

            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                // Each position then shows exactly one of these five sections, so at most one is
                // visible after a pick.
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

            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                super.onAfterPicked(names, ids);
                setDgsVisible();

            }
        });

        mEtTtScreeningScreeningStemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                // This picker has no reset step, so each handler sets both sections. Positions 0
                // and 2 give the same layout; only position 1 shows the contraindication section.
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

        mEtGeGraceHrConditionNstemi.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {
            @Override
            public void onPicked(String[] names, String[] ids, String name, String id, String code) {
                super.onPicked(names, ids, name, id, code);
                // Any picked high-risk condition hides the GRACE value and sets the highest risk level
                setVisibilityGone(mLlGeGraceValueNstemi);
                mEtGeRiskLaminationNstemi.setIdsByNames("极高危");


            }

            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                // This reverses onPicked once every condition is deselected, so the GRACE value
                // section returns.
                setVisibilityVisible(mLlGeGraceValueNstemi);
                mEtGeRiskLaminationNstemi.setIdsByNames("");
            }
        });

        mEtGeRiskLaminationAgNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                // The Zwstemi group stays visible for this position; only the time row goes.
                setVisibilityGone(mLlGeRiskLaminationAgTimeNstemi);


            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                setVisibilityGone(mLlGeRiskLaminationAgZwstemiAllNstemi);
                // The reperfusion section is shared with the STEMI branch of the diagnosis picker,
                // which shows it without any check. This guard keeps the picker from changing it
                // unless the diagnosis is NSTEMI or UA, so a STEMI record keeps the section.
                if (isNstemiOrUA()) {
                    setVisibilityVisible(mLlSpIsReperfusinCommonStemiNstemiUa);
                }

            }

            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                // The reset shows both the Zwstemi group and the time row. Position 0 then hides
                // the time row and position 1 hides the Zwstemi group, while other positions keep
                // both.
                setVisibilityVisible(mLlGeRiskLaminationAgZwstemiAllNstemi);
                // The same guard applies to hiding. While the diagnosis is STEMI, a new pick here
                // must not hide the reperfusion section that the diagnosis picker showed.
                if (isNstemiOrUA()) {
                    setVisibilityGone(mLlSpIsReperfusinCommonStemiNstemiUa);

                }
                setVisibilityVisible(mLlGeRiskLaminationAgTimeNstemi);

            }

            @Override
            public void onAfterPicked(String[] names, String[] ids) {
                super.onAfterPicked(names, ids);
                setDgsVisible();

            }
        });

        mEtSyStrategyNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                // Only position 1 shows this section. Every other pick leaves it hidden.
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

        mEtSyInvasiveStrategyNstemi.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                // Each position shows one section. Positions 1, 2 and 3 all share the Else section
                // and position 4 shows the CABG section.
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
                // Visibility follows the picked name text. A name containing "1" shows the CT
                // section and one containing "2" shows the CDU section, so a name holding both
                // shows both. Both sections are set again on every pick, so dropping one option
                // hides its section.
                setVisibility(mLlDsCtAllZdmjc, name.contains("1"));
                setVisibility(mLlDsCduAllZdmjc, name.contains("2"));
            }
        });


        mEtDsImgExaminationFdmss.setOnMultiplePickedListener(new OnMultiplePickedListenerSimply() {

            @Override
            public void onPicked(String[] names, String[] ids, String name, String id, String code) {
                super.onPicked(names, ids, name, id, code);

                // This writes the same CT section that the Zdmjc image picker controls. Whichever
                // of the two pickers fires last decides whether it shows.
                setVisibility(mLlDsCtAllZdmjc, name.contains("1"));

            }

            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                // Clearing this picker hides the shared CT section even when the Zdmjc picker
                // still holds a pick containing "1".
                setVisibilityGone(mLlDsCtAllZdmjc);
            }
        });

        mEtTtScreeningFdmss.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlTtIsThrombolysisFdmss);

            }

            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);

                // Positions 0 and 2 both show the thrombolysis section and position 1 shows the
                // contraindication section. No pick leaves both hidden.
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

        mEtRmFunctionTest.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                // The value row shows for positions 0 to 2 only. Positions 3 and 4 and no pick
                // hide it.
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

        mEtOdsCpDiagnosisCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                // No reset step runs here, so each handler sets all three sections. Positions 0 to
                // 2 share one layout, 3 and 4 hide everything, 5 shows the NACS type and 6 the
                // other type.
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

        mEtActOutcomeCode.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onPrePicked(String[] names, String[] ids) {
                super.onPrePicked(names, ids);
                // Positions 0 to 2 each show their own outcome rows plus the shared education and
                // COVID section. Position 3 shows only its own row and leaves that shared section
                // hidden.
                setVisibilityGone(mLlEtActOutcomeCodeCy);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtyy0);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtyy1);
                setVisibilityGone(mLlEtActOutcomeCodeZsqtks);
                setVisibilityGone(mLlEtActOutcomeCodeSw);
                setVisibilityGone(mLlActMissionEducationAndActCovid19);
            }

            @Override
            public void onPosition0Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition0Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActOutcomeCodeCy);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }

            @Override
            public void onPosition1Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition1Picked(names, ids, name, id, position);
                // Position 1 is the only outcome that needs two rows.
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtyy0);
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtyy1);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }

            @Override
            public void onPosition2Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition2Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActOutcomeCodeZsqtks);
                setVisibilityVisible(mLlActMissionEducationAndActCovid19);
            }

            @Override
            public void onPosition3Picked(String[] names, String[] ids, String name, String id, int position) {
                super.onPosition3Picked(names, ids, name, id, position);
                setVisibilityVisible(mLlEtActOutcomeCodeSw);
            }
        });

        mEtActRemoteEcgTransmission.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] names, String[] ids) {
                super.onNonePicked(names, ids);
                // Only position 0 shows the follow-up rows. Position 1 and no pick hide them.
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
}
