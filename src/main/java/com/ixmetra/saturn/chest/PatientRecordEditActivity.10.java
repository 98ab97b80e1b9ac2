package com.ixmetra.saturn.chest;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.LlCydyEdit;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.ixmetra.saturn.widget.WlListenerSimply;

/**
 * Edit screen for one patient record. Most yes/no questions here own a detail panel, and the
 * listeners keep each panel visible only while its answer calls for it, so a blank or "no" answer
 * leaves no stale inputs on screen.
 */
public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This answer, mWlCwZyIsTransHospital and mWLDsGiveUpTreatment all feed setZgVisible, so any
     * of the three changing re-evaluates the same panels.
     */
    WhetherLayout mWlCw120IsTransHospital;
    WhetherLayout mWlCwZyIsTransHospital;
    EditTextDiffer mEtAttackTime;//发病时间
    LinearLayout mLlAttackZone;
    WhetherLayout mWlRmIsDelay;
    EditTextDiffer mEtRemoteEcgTransmission;//远程心电图传输
    View mLlRemoteEcgTransmissionYes;
    WhetherLayout mWlIsRepatency;//是否再通
    /**
     * Shown only for a negative repatency answer, never together with the radiography time row.
     */
    View mLlIsRepatencyNo;
    WhetherLayout mWlIsRepci;
    View mLlOperationTimeHospitalPosition;
    WhetherLayout mWlActAfterThrombolysisRadiography;
    View mLlActStartRadiographyTime;
    //有无心电图照片
    WhetherLayout mWlHasEcgImage;
    View mLlHasEcgImageYes;
    /**
     * Shown only for an explicit "no". An unanswered question hides it as well as the yes panel.
     */
    View mLlNoEcgImageReason;
    WhetherLayout mWlIsNoticeImcd;
    View mLlIsNoticeImcdYes;
    //是否溶栓
    WhetherLayout mWlDgIsDrugStemi;
    View mLlDgIsDrugStemiYes;
    //是否抗凝
    WhetherLayout mWlDgIsAnticoagulationStemi;
    View mLlDgIsAnticoagulationYesStemi;
    //再灌注治疗
    WhetherLayout mWlSpIsReperfusionStemi;
    View mLlSpIsReperfusinYesStemi;
    /**
     * Shown only for a negative reperfusion answer. The yes panel and this reason panel are never
     * visible together.
     */
    View mLlSpNoReperfusionReasonStemi;
    WhetherLayout mWlTtIsThrombolysisScreeningStemi;
    View mLlTtIsThrombolysisScreeningYesStemi;
    EditTextDiffer mEtSpMeasuresThrombolysisScreeningStemi;
    View mLlSpDecisionOperationTimeScreeningStemi;
    //慢性心力衰竭
    WhetherLayout mWlOdsIsHeartFailure;
    View mLlOdsHeartFailureNyhaLevel;
    WhetherLayout mWlOdsIsArni;
    LinearLayout mLlWlOdsIsArniYes;
    //吸烟
    WhetherLayout mWlOdsSmoking;
    LinearLayout mLlOdsSmokingStatus;
    //既往血管重建史
    WhetherLayout mWlOdsChd;
    LinearLayout mLlOdsPreviousRevascularization;
    //	房颤
    WhetherLayout mWlOdsAf;
    LinearLayout mLlOdsAfType;
    //	慢性心力衰竭
    WhetherLayout mWlOdsSlowHeartFailure;
    LinearLayout mLlOdsNyhaLevel;
    //	脑卒中
    WhetherLayout mWlOdsBrianVascellum;
    LinearLayout mLlOdsBrianVascellumDesc;
    //	肌钙蛋白cTnl 72h最高值
    WhetherLayout mWlCkTroponin72h;
    LinearLayout mLlWlCkTroponin72hYes;
    //  BNP
    WhetherLayout mWlCkBnp;
    LinearLayout mLlWlCkBnpYes;
    //TC
    WhetherLayout mWlCkTc;
    LinearLayout mLlCkTcValue;

    //TG
    WhetherLayout mWlCkTg;
    LinearLayout mLlCkTgValue;
    //HDL-C
    WhetherLayout mWlCkHdlC;
    LinearLayout mLlCkHdlCValue;
    //LDL-C
    WhetherLayout mWlCkLdlC;
    LinearLayout mLlCkLdlCValue;
    //超声心动图
    WhetherLayout mWlCkUcg;
    LinearLayout mLlCkLvef;
    LinearLayout mLlCkVntricularAneurysm;
    LinearLayout mLlCkPartVntricular;
    WhetherLayout mWlOdgIsJtyw;
    LinearLayout mLlOdgJtywname;
    WhetherLayout mWlOdgIsKnyw;
    LinearLayout mLlOdgKnywname;
    //既往药物：PCSK9
    WhetherLayout mWlOdgIsPcsk9;
    LinearLayout mLlWlOdgIsPcsk9Yes;
    //是否转运
    WhetherLayout mWlActIsTransPci;
    View mLlWlActIsTransPciYes;
    //出院带药
    //	双抗
    WhetherLayout mWlActOutDrugIsDapt;
    LlCydyEdit mLlCydyEditDapt;
    //	ACEI/ARB
    WhetherLayout mWlActOutDrugIsAceiorarb;
    LlCydyEdit mLlCydyEditAceiorarb;
    //	他汀类
    WhetherLayout mWlActOutDrugIsStatins;
    LlCydyEdit mLlCydyEditStatins;
    //	缓释硝酸酯类
    WhetherLayout mWlActOutDrugIsRetardant;
    LlCydyEdit mLlCydyEditRetardant;

    WhetherLayout mWLDsGiveUpTreatment;

    EditTextDiffer mEtRmDtwobTime;

    /**
     * While checked, the attack zone row is shown and mEtAttackTime switches to time display.
     */
    CheckBoxDiffer mCbIsNullAttackDetailTime;

    /**
     * Wires every yes/no layout to the rows it controls. Each override calls super first, so
     * WlListenerSimply's own handling still runs before the rows are toggled. Positive reveals the
     * detail. Negative and none both hide it, unless a separate negative-only panel exists.
     */
    private void initWhetherLayoutListener() {
        // Only onCheckedChanged is overridden, so setZgVisible runs for every state, including
        // when the answer is cleared.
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
        // Giving up treatment also changes what setZgVisible shows. Any new input that should
        // affect those panels must call it too.
        mWLDsGiveUpTreatment.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int whetherChecked, String notMatchReason) {
                super.onCheckedChanged(whetherChecked, notMatchReason);
                setZgVisible();
            }
        });

        // Three-way split. Yes shows the radiography start time, no shows the no-detail panel, and
        // none hides both, so at most one of the two is visible.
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

        // The operation time and hospital position row is kept only for a positive answer.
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

        // The yes panel is hidden in onNegativeOrNoneSelected, while the reason panel is handled
        // in onNegativeSelected and onNoneSelected. A negative answer ends up as "yes hidden,
        // reason shown" only if both callbacks fire for it. For none, both panels are hidden.
        mWlHasEcgImage.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onPositiveSelected(int whetherChecked, String notMatchReason) {
                super.onPositiveSelected(whetherChecked, notMatchReason);
                setVisibilityVisible(mLlHasEcgImageYes);
                // Hide the reason when switching from "no" to "yes", because the positive path has
                // no other place that clears it.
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
        // Driven by pick position, not value. Position 0 reveals the transmission details, while
        // position 1 or no pick hides them, so reordering the picker options changes which choice
        // reveals the panel.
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

        // Same pattern as the layouts below. Positive shows the dependent panel, and negative or
        // none hides it.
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
        // Per-state overrides switch between the yes panel and the no-reason panel, and
        // onCheckedChanged additionally calls setDgsVisible on every change.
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

            // Runs for every state change, alongside the state-specific overrides above, so
            // setDgsVisible always sees the latest reperfusion answer.
            @Override
            public void onCheckedChanged(int whetherChecked, String notMatchReason) {
                super.onCheckedChanged(whetherChecked, notMatchReason);
                setDgsVisible();
            }
        });
        // The screening detail row is kept only for a positive answer.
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
        // Same position rule as the remote ECG picker. Position 0 reveals the decision and
        // operation time row, while position 1 or no pick hides it.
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

            // onAfterPicked runs setDgsVisible after every pick, including none. Those panels
            // therefore depend on this picker as well as on the reperfusion answer.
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
        // Positive reveals the NYHA level row. Negative or none hides it.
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
        // The ARNI detail row is visible only for a positive answer.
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

        // The smoking status row is visible only for a positive answer.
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
        // The previous revascularization row is visible only for a positive answer.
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
        // The AF type row is visible only for a positive answer.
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
        // Separate from mWlOdsIsHeartFailure. Each layout toggles its own NYHA row, and neither
        // affects the other.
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
        // The description row is visible only for a positive answer.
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
        // The 72h troponin value row follows the answer. It is shown on yes and hidden on no or
        // none.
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
        // The BNP value row is shown on yes and hidden on no or none.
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
        // The TC, TG, HDL-C and LDL-C layouts each gate exactly one value row, using the same
        // yes-shows, otherwise-hides rule.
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
        // One answer gates three rows at once. LVEF, ventricular aneurysm and the ventricular part
        // row are always shown or hidden together.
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
        // The name row for this drug is kept only for a positive answer.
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
        // The name row for this drug is kept only for a positive answer.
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
        // The PCSK9 detail row is visible only for a positive answer.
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
        // The transfer details are visible only when transfer is answered yes.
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


        // Gates mLlActStartRadiographyTime, a different row from the one the repatency layout
        // toggles.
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

        // Each discharge drug answer gates its own LlCydyEdit panel. Yes shows it, and no or none
        // hides it.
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


        // The ACEI/ARB panel follows the same rule as DAPT.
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

        // The statins panel follows the same rule as DAPT.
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
        // The sustained-release nitrate panel follows the same rule as DAPT.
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
     * Links the no-detail-time checkbox to the attack time inputs.
     */
    private void initCheckBoxDiffer() {
        mCbIsNullAttackDetailTime.setOnCheckedChangeListenerMine(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // A checked box shows the attack zone row, and an unchecked box hides it.
                setVisibility(mLlAttackZone, isChecked);
                if (isChecked) {
                    // Checked switches mEtAttackTime into time display. Unchecked switches it out,
                    // so both branches call showTime and the mode never stays stale.
                    mEtAttackTime.showTime(true);
                } else {
                    mEtAttackTime.showTime(false);
                }
                // Runs last, after the zone visibility and the time display mode have both been
                // updated for this check state.
                comparedTimesByEtAttackTime();
            }
        });
    }

    /**
     * Paired with addTextChangedListenerRmDtWobTime. Between the two calls, edits to
     * mEtRmDtwobTime do not reach mTextWatcherRmDtWobTime.
     */
    private void removeTextChangedListenerRmDtWobTime() {
        mEtRmDtwobTime.removeTextChangedListener(mTextWatcherRmDtWobTime);
    }

    /**
     * Re-attaches the same watcher instance, so it should follow a matching remove. Otherwise the
     * watcher could end up registered twice.
     */
    private void addTextChangedListenerRmDtWobTime() {
        mEtRmDtwobTime.addTextChangedListener(mTextWatcherRmDtWobTime);
    }

}
