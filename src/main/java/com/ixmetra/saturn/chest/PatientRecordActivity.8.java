package com.ixmetra.saturn.chest;
import android.text.TextUtils;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.widget.LinearLayoutLook;
import com.ixmetra.saturn.widget.TextViewLook;

public class PatientRecordActivity extends BaseActivity {
   
    TextViewLook mEtCwComingWayCode;
    TextViewLook mWlCw120IsTransHospital;
    TextViewLook mWlCwZyIsTransHospital;
    TextViewLook mWLDsGiveUpTreatment;
    TextViewLook mEtCpDiagnosisCode;
    TextViewLook mEtDsImgExaminationZdmjc, mEtDsImgExaminationFdmss;

    TextViewLook mEtGeRiskLaminationAgNstemi, mEtSyStrategyNstemi, mEtSyInvasiveStrategyNstemi;
    TextViewLook mWlSpIsReperfusionStemi, mEtSpMeasuresStemi;
    TextViewLook mEtSpMeasuresThrombolysisScreeningStemi;
    LinearLayoutLook mLlDsImgExaminationZdmjc, mLlDsImgExaminationFdmss;

    View mLlZgAll,
            mLlDgsAll, mLlDgsPartGone0, mLlDgsPartGone1, mLlScreeningAll;
    LinearLayoutLook mLlZlFdmssPartOfAll;
    View mLlZlZdmjcPartOfAll;
    View mLlZlZdmjcAll;
    View mLlZlStemiAll;
    View mLlZlAllNstemi;
    private RecordTabAdapter mRecordTabAdapter;
    private String mRecordId;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_patient_record;
    }

    @Override
    protected String getTopTitle() {
        return "胸痛病历";
    }

    @Override
    protected void dealTopTitleImageClickEvent() {
        super.dealTopTitleImageClickEvent();
        // After the base handling, the record for mRecordId is loaded again.
        getRecord(mRecordId);
    }

    private void setVisibility(View view, boolean show) {
        if (show) {
            setVisibilityVisible(view);
        } else {
            setVisibilityGone(view);
        }
    }

    /**
     * LinearLayoutLook views also get setVisibleForbidByChildren, kept in step with
     * setVisibilityVisible. Plain views only change visibility.
     */
    private void setVisibilityGone(View view) {
        view.setVisibility(View.GONE);
        if (view instanceof LinearLayoutLook) {
            ((LinearLayoutLook) view).setVisibleForbidByChildren(false, true);
        }
    }

    private void setVisibilityVisible(View view) {
        view.setVisibility(View.VISIBLE);
        if (view instanceof LinearLayoutLook) {
            ((LinearLayoutLook) view).setVisibleForbidByChildren(true, true);
        }
    }

    /**
     * 通过回调接口显示（listener）
     */
    private void initTextViewLookCheckIsEmpty() {
        mEtCwComingWayCode.setOnEmptyCheckedListener(new TextViewLook.OnEmptyCheckedListener() {
            @Override
            public void onEmptyChecked(boolean ifEmpty, String tag, String detailInfo) {
                // The view sets its own visibility from the empty-check result.
                mEtCwComingWayCode.setVisiBilityWhileCheckingEmpty(ifEmpty);
            }
        });
    }

    private void initTextViewLookEnd() {
    }

    /**
     * Toggles the view directly, without the LinearLayoutLook handling of setVisibility, and keeps
     * tab 5 in step with it.
     */
    protected void setScreeningAllVisiblility(boolean isVisibale) {
        mLlScreeningAll.setVisibility(isVisibale ? View.VISIBLE : View.GONE);
        //筛查流程
        mRecordTabAdapter.setTabVisible(5, isVisibale);
    }

    /**
     * The full check wins over the partial one. Full shows part 0 and partial shows part 1. If
     * neither holds, the whole block and tab 9 are hidden.
     */
    private void setDgsVisible() {
        boolean visibleTab;
        if (isDgsVisibleAll()) {
            setLlDgsPartVisible(true);
            setVisibility(mLlDgsAll, true);
            visibleTab = true;
        } else {
            if (isDgsVisiblePart()) {
                setLlDgsPartVisible(false);
                setVisibility(mLlDgsAll, true);
                visibleTab = true;
            } else {
                setVisibility(mLlDgsAll, false);
                visibleTab = false;
            }
        }
        mRecordTabAdapter.setTabVisible(9, visibleTab);
    }

    /**
     * Exactly one of the two partial rows is visible at any time.
     */
    private void setLlDgsPartVisible(boolean isPart0) {
        mLlDgsPartGone0.setVisibility(isPart0 ? View.VISIBLE : View.GONE);
        mLlDgsPartGone1.setVisibility(isPart0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Full view: STEMI (0) with reperfusion and measure 0, or NSTEMI/UA (1, 2) with high risk (1)
     * and the same reperfusion check, or non-high risk with strategy 1 and invasive strategy 0.
     * Any other diagnosis position gives false.
     */
    private boolean isDgsVisibleAll() {
        boolean visible = false;
        int position = mEtCpDiagnosisCode.getPositionsPickedSingle();
        switch (position) {
            case 0:
                //STEMI
                if (mWlSpIsReperfusionStemi.isPositive()) {
                    int spStrategy = mEtSpMeasuresStemi.getPositionsPickedSingle();
                    if (spStrategy == 0) {
                        visible = true;
                    }
                }
                break;
            case 1:
            case 2:
                int bdsfdfp = mEtGeRiskLaminationAgNstemi.getPositionsPickedSingle();
                if (bdsfdfp == 1) {//高
                    if (mWlSpIsReperfusionStemi.isPositive()) {
                        int spStrategy = mEtSpMeasuresStemi.getPositionsPickedSingle();
                        if (spStrategy == 0) {
                            visible = true;
                        }
                    }
                } else {
                    int syStrategy = mEtSyStrategyNstemi.getPositionsPickedSingle();
                    if (syStrategy == 1) {
                        int syInvasive = mEtSyInvasiveStrategyNstemi.getPositionsPickedSingle();
                        if (syInvasive == 0) {
                            visible = true;
                        }
                    }
                }
                break;
            default:
                break;
        }
        return visible;
    }

    private boolean isDgsVisiblePart() {
        boolean visible = false;
        int position = mEtCpDiagnosisCode.getPositionsPickedSingle();
        switch (position) {
            case 0:
                //STEMI
                visible = isEtSpMeasuresThrombolysisScreeningVisible();
                break;
            case 1:
            case 2:
                //nstemi/ua
                int bdsfdfp = mEtGeRiskLaminationAgNstemi.getPositionsPickedSingle();
                // For NSTEMI/UA only the high-risk pick (1) allows the partial view; other risk
                // levels give false.
                if (bdsfdfp == 1) {//高
                    visible = isEtSpMeasuresThrombolysisScreeningVisible();
                }
                break;
            default:
                break;
        }
        return visible;
    }

    /**
     * True only with reperfusion, measure 1 (溶栓治疗) and at least one screening id picked; null or
     * empty ids give false.
     */
    private boolean isEtSpMeasuresThrombolysisScreeningVisible() {
        boolean visible = false;
        if (mWlSpIsReperfusionStemi.isPositive()) {
            int strategySpStemi = mEtSpMeasuresStemi.getPositionsPickedSingle();
            if (strategySpStemi == 1) {//溶栓治疗
                String ids = mEtSpMeasuresThrombolysisScreeningStemi.getIdsToCommit();
                if (!TextUtils.isEmpty(ids)) {
                    visible = true;
                }
            }
        }
        return visible;
    }

    /**
     * The two transfer flags count only while their views are shown; a positive answer left on a
     * hidden view does not hide the outcome block. Giving up treatment hides it whether or not it
     * is shown.
     */
    private void setZgVisible() {
        boolean visible = true;
        if (mWlCw120IsTransHospital.isPositive()
                && mWlCw120IsTransHospital.isShown()) {
            visible = false;
        }
        if (mWlCwZyIsTransHospital.isPositive()
                && mWlCwZyIsTransHospital.isShown()) {
            visible = false;
        }
        if (mWLDsGiveUpTreatment.isPositive()) {
            visible = false;
        }
        setVisibility(mLlZgAll, visible);
        //转归
        mRecordTabAdapter.setTabVisible(10, visible);
    }

    private void toNstemiAndUA(boolean isNstemi) {
        setVisibilityVisible(mLlZlStemiAll);
        setVisibilityVisible(mLlZlAllNstemi);
        // Fires the risk picker's listener again so that the views depending on the current risk
        // pick are re-evaluated.
        mEtGeRiskLaminationAgNstemi.callPickedListener();
    }

    /**
     * The ZDMJC and FDMSS rows are mutually exclusive. The matching picker's listener is fired
     * again so that the views depending on it follow the current pick.
     */
    private void toZdmjcAndFdmss(boolean isZdmjc) {
        setVisibilityVisible(mLlZlZdmjcAll);
        if (isZdmjc) {
            setVisibilityVisible(mLlDsImgExaminationZdmjc);
            setVisibilityGone(mLlDsImgExaminationFdmss);

            setVisibilityVisible(mLlZlZdmjcPartOfAll);
            setVisibilityGone(mLlZlFdmssPartOfAll);
            mEtDsImgExaminationZdmjc.callPickedListener();
        } else {
            setVisibilityGone(mLlDsImgExaminationZdmjc);
            setVisibilityVisible(mLlDsImgExaminationFdmss);

            setVisibilityGone(mLlZlZdmjcPartOfAll);
            setVisibilityVisible(mLlZlFdmssPartOfAll);

            mEtDsImgExaminationFdmss.callPickedListener();
        }
    }

    /**
     * True only for diagnosis positions 1 and 2; STEMI (0) and any other position give false.
     */
    private boolean isNstemiOrUA() {
        boolean isNstemiOrUA = false;
        int position = mEtCpDiagnosisCode.getPositionsPickedSingle();
        switch (position) {
            case 0:
                //STEMI
                break;
            case 1:
            case 2:
                isNstemiOrUA = true;
                break;
            default:
                break;
        }
        return isNstemiOrUA;
    }
}
