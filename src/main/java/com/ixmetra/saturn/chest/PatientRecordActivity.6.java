package com.ixmetra.saturn.chest;
import android.view.View;
import android.widget.CompoundButton;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.widget.CheckBoxDiffer;
import com.ixmetra.saturn.widget.LinearLayoutLook;
import com.ixmetra.saturn.widget.TextViewLook;
import com.ixmetra.saturn.widget.WlListenerSimply;

/**
 * Patient record form. Each choice field shows or hides the detail panels that depend on its
 * answer, so only the panels that apply to the current answers are on screen.
 */
public class PatientRecordActivity extends BaseActivity {

    /**
     * Choice fields. The listener on each one, set in initTextViewLookListener, decides which
     * panels below are shown.
     */
    TextViewLook mWlIsRepatency;
    TextViewLook mWlActIsTransPci;
    TextViewLook mWlActAfterThrombolysisRadiography;
    TextViewLook mWlIsRepci;
    TextViewLook mWlHasEcgImage;
    TextViewLook mWLDsGiveUpTreatment;
    TextViewLook mWlIsNoticeImcd;
    TextViewLook mWlDgIsDrugStemi;
    TextViewLook mWlDgIsAnticoagulationStemi;
    TextViewLook mWlSpIsReperfusionStemi;
    TextViewLook mWlTtIsThrombolysisScreeningStemi;
    TextViewLook mWlRmIsDelay;
    TextViewLook mWlOdsIsHeartFailure;
    TextViewLook mWlOdsIsArni;
    TextViewLook mWlOdsSmoking;
    TextViewLook mWlOdsChd;
    TextViewLook mWlOdsAf;
    TextViewLook mWlOdsSlowHeartFailure;
    TextViewLook mWlOdsBrianVascellum;
    TextViewLook mWlCkTroponin72h;
    TextViewLook mWlCkBnp;
    TextViewLook mWlCkTc;
    TextViewLook mWlCkTg;
    TextViewLook mWlCkHdlC;
    TextViewLook mWlCkLdlC;
    TextViewLook mWlCkUcg;
    TextViewLook mWlOdgIsJtyw;
    TextViewLook mWlOdgIsKnyw;
    TextViewLook mWlOdgIsPcsk9;
    TextViewLook mWlActOutDrugIsDapt;
    TextViewLook mWlActOutDrugIsAceiorarb;
    TextViewLook mWlActOutDrugIsStatins;
    TextViewLook mWlActOutDrugIsRetardant;
    TextViewLook mWlCwZyIsTransHospital;
    TextViewLook mWlCw120IsTransHospital;//120转院标识
    //编辑框
    TextViewLook mEtRemoteEcgTransmission;//心电图远程传输标识
    TextViewLook mEtSpMeasuresThrombolysisScreeningStemi;
    /**
     * Shown or hidden by mCbIsNullAttackDetailTime, not by a listener of its own.
     */
    TextViewLook mEtAttackZone;

    //组件
    CheckBoxDiffer mCbIsNullAttackDetailTime;//是否填写发病时间

    //隐藏组件
    LinearLayoutLook mLlStartRadiographyTime;
    /**
     * Panels shown or hidden by the choice fields above. None of them has a listener of its own,
     * so their visibility changes only through those fields.
     */
    LinearLayoutLook mLlIsRepatencyNo;//未能再通原因
    LinearLayoutLook mLlWlCkTroponin72hYes;
    LinearLayoutLook mLlWlCkBnpYes;
    LinearLayoutLook mLlCkTcValue;//总胆固醇
    LinearLayoutLook mLlCkTgValue;//甘油三酯
    LinearLayoutLook mLlCkHdlCValue;//高密度脂蛋白胆固醇
    LinearLayoutLook mLlCkLdlCValue;//低密度脂蛋白胆固醇
    LinearLayoutLook mLlCkLvef;//LVEF%
    LinearLayoutLook mLlCkVntricularAneurysm;//室壁瘤（有/无）
    LinearLayoutLook mLlCkPartVntricular;//部位（前壁/前间壁/广泛前壁/侧壁/下壁/后壁/右室）
    LinearLayoutLook mLlOdgJtywname;
    LinearLayoutLook mLlOdgKnywname;
    LinearLayoutLook mLlWlOdgIsPcsk9Yes;//剂量
    LinearLayoutLook mLlActStartRadiographyTime;
    LinearLayoutLook mLlWlActIsTransPciYes;
    LinearLayoutLook mLlWlActOutDrugIsDaptYes;//剂量
    LinearLayoutLook mLlWlActOutDrugIsAceiorarbYes;//剂量
    LinearLayoutLook mLlWlActOutDrugIsStatinsYes;//剂量
    LinearLayoutLook mLlWlActOutDrugIsRetardantYes;//剂量
    LinearLayoutLook mLlHasEcgImageYes;
    LinearLayoutLook mLlNoEcgImageReason;//未行超声心动图/影像原因
    LinearLayoutLook mLlRemoteEcgTransmissionYes;
    LinearLayoutLook mLlIsNoticeImcdYes;
    LinearLayoutLook mLlDgIsDrugStemiYes;
    LinearLayoutLook mLlDgIsAnticoagulationYesStemi;
    LinearLayoutLook mLlSpNoReperfusionReasonStemi;//未能再通原因
    LinearLayoutLook mLlSpIsReperfusinYesStemi;
    LinearLayoutLook mLlTtIsThrombolysisScreeningYesStemi;
    /**
     * Visible only while position 0 of the screening measures pick is selected.
     */
    LinearLayoutLook mLlSpDecisionOperationTimeScreeningStemi;
    LinearLayoutLook mLlOperationTimeHospitalPosition;
    LinearLayoutLook mLlRmDelayReason;//延误的原因
    LinearLayoutLook mLlOdsHeartFailureNyhaLevel;//NYHA分级（1级、2级、3级及4级）
    LinearLayoutLook mLlWlOdsIsArniYes;//剂量
    LinearLayoutLook mLlOdsSmokingStatus;//吸烟状况（吸烟/已戒烟/从不）
    LinearLayoutLook mLlOdsPreviousRevascularization;//既往冠心病相关再血管化治疗类型（介入治疗/搭桥治疗）
    LinearLayoutLook mLlOdsNyhaLevel;//NYHA分级（1级、2级、3级及4级）
    LinearLayoutLook mLlOdsAfType;//心房颤动类型（阵发性/持续性/永久性）
    LinearLayoutLook mLlOdsBrianVascellumDesc;//动脉血管疾病描述（颈动脉疾病/椎-基底动脉病/脑出血/脑梗死/脑血栓）

    /**
     * Wires every choice field to the panels that depend on it. Most fields follow one rule:
     * positive shows the panel, and negative or none hides it, so clearing an answer hides its
     * details the same way a no answer does. Each override calls super first so WlListenerSimply's
     * own handling still runs before any panel changes.
     */
    private void initTextViewLookListener() {
        // This listener and the next two call setZgVisible on any change, not per answer. Whatever
        // it controls is refreshed when the 120 transfer flag, the other transfer flag or the
        // give-up-treatment field changes, so a new input that affects it needs the same call.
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
        // Three states drive two panels. Yes shows the radiography time and hides the reason
        // panel; no does the reverse; none hides both. The two panels are never visible at the
        // same time.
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
        // Positive shows the operation time and hospital panel; negative and none both hide it.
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
        // Positive shows the yes block and hides the reason block. Negative and none are handled
        // in two places: onNegativeOrNoneSelected hides the yes block, while onNegativeSelected
        // and onNoneSelected set the reason block. The two paths touch different views, so the
        // order in which they run does not change the final layout.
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
        // Single-pick field. Only position 0 shows the transmission block; position 1 and no pick
        // both hide it.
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
        // Positive shows the notice details; negative and none hide them.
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
        // This listener overrides onCheckedChanged as well as the three state callbacks.
        // setDgsVisible runs on every change of this field, and the state callbacks below swap the
        // reperfused and not-reperfused panels.
        mWlSpIsReperfusionStemi.setOnCheckedChangedListener(new WlListenerSimply() {
            @Override
            public void onCheckedChanged(int position, String value) {
                super.onCheckedChanged(position, value);
                setDgsVisible();
            }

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
        // Same rule as the remote ECG pick. Position 0 shows the decision and operation time
        // panel; position 1 and no pick hide it.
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

            // onAfterPicked reruns setDgsVisible, the same call the reperfusion listener makes. A
            // change to either of these two inputs therefore refreshes what setDgsVisible
            // controls, so both listeners must keep calling it.
            @Override
            public void onAfterPicked(String[] keys, String[] values) {
                super.onAfterPicked(keys, values);
                setDgsVisible();
            }
        });
        // Delay reason is shown only for a positive answer; negative and none hide it.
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
        // This NYHA panel belongs to the heart failure field. mWlOdsSlowHeartFailure drives its
        // own separate NYHA panel, so changing one field never touches the other panel.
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
        // Drives mLlOdsNyhaLevel, which is separate from the heart failure NYHA panel above.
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
        // Each lipid value panel in this block and the next three follows its own field alone:
        // positive shows it, negative or none hides it.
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
        // The LVEF, aneurysm and wall-part panels show and hide as one group on this single
        // answer, so they never appear out of step with each other.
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
        // The dose panel appears only when this field is positive; the discharge drug fields below
        // follow the same rule for their own dose panels.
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
        // This field drives mLlActStartRadiographyTime. That is a different panel from
        // mLlStartRadiographyTime, which only mWlIsRepatency controls.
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

    /**
     * The attack zone field is shown or hidden only from this checkbox; no other listener in this
     * class changes its visibility.
     */
    private void initCheckBoxDiffer() {
        mCbIsNullAttackDetailTime.setOnCheckedChangeListenerMine(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked makes the zone visible; unchecked sets it to GONE. GONE removes the zone
                // from the layout, whereas INVISIBLE would keep its space.
                mEtAttackZone.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }
}
