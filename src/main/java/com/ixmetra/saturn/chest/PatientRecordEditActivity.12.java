package com.ixmetra.saturn.chest;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;

public class PatientRecordEditActivity extends BaseActivity implements View.OnClickListener {

    View mLlScreeningAll;//筛查gone
    View mLlDsImgExaminationZdmjc;//动脉介入-检查end
    View mLlDsImgExaminationFdmss;//动脉介入-检查end
    WhetherLayout mWLDsGiveUpTreatment;
    View mLlZlZdmjcAll;//STEMI、动脉介入，Zdmjc-all
    View mLlZlZdmjcPartOfAll;//STEMI、动脉介入，动脉介入药物、器械-Zdmjc是否
    View mLlZlFdmssPartOfAll;//STEMI、动脉介入，动脉介入药物、器械-Fdmss是否
    View mLlZlAllNstemi;//NSTEMI、药物，基线风险分层和有创策略
    View mLlZlStemiAll;//是否再灌注治疗
    View mLlDgsAll;//单灌注
    View mLlDgsPartGone0;
    View mLlDgsPartGone1;
    EditTextDiffer mEtCpDiagnosisCode;
    EditTextDiffer mEtDsImgExaminationZdmjc;//动脉介入-检查end_zdmjc
    EditTextDiffer mEtDsImgExaminationFdmss;//动脉介入-检查end_fdmss
    WhetherLayout mWlSpIsReperfusionStemi;//'是否再灌注治疗'
    View mLlZgAll;//转归，出血，心衰...
    EditTextDiffer mEtSpMeasuresStemi;//STEMI-再灌注措施
    WhetherLayout mWlCw120IsTransHospital;//发病24小时内转入医院(120)_是否
    WhetherLayout mWlCwZyIsTransHospital;//发病24小时内转入医院(院内)_是否
    EditTextDiffer mEtGeRiskLaminationAgNstemi;//NSTEMI-疑似UA，诊疗方案-基线风险分层
    EditTextDiffer mEtSpMeasuresThrombolysisScreeningStemi;
    EditTextDiffer mEtSyStrategyNstemi;
    EditTextDiffer mEtSyInvasiveStrategyNstemi;
    private String mRecordId;
    private RecordTabAdapter mRecordTabAdapter;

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
        setVisibility(mLlScreeningAll, isVisible);
        // Tab 5 always follows the screening section.
        mRecordTabAdapter.setTabVisible(5, isVisible);
    }

    /**
     * The full check wins over the partial one, so the two rows stay visible only when the full
     * case holds; when neither holds, the section and its tab are hidden.
     */
    private void setDgsVisible() {
        boolean isAllOnlyVisible = false;
        if (isDgsVisibleAll()) {
            isAllOnlyVisible = true;
            setLlDgsPartVisible(true);
        } else if (isDgsVisiblePart()) {
            isAllOnlyVisible = true;
            setLlDgsPartVisible(false);
        }
        setVisibility(mLlDgsAll, isAllOnlyVisible);
        // Tab 9 always follows the section's visibility, so the tab bar never offers a hidden
        // section.
        mRecordTabAdapter.setTabVisible(9, isAllOnlyVisible);
    }

    private void setLlDgsPartVisible(boolean onlyShowDggs) {
        mLlDgsPartGone0.setVisibility(onlyShowDggs ? View.VISIBLE : View.GONE);
        mLlDgsPartGone1.setVisibility(onlyShowDggs ? View.VISIBLE : View.GONE);
    }

    /**
     * Any diagnosis position other than 0, 1 or 2 leaves the section hidden.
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
                switch (mEtGeRiskLaminationAgNstemi.getPositionsPickedSingle()) {
                    // High risk reuses the STEMI reperfusion fields, where measure position 0
                    // shows the whole section.
                    case 1://高危
                        // 是否再灌注治疗 - stemi
                        isForeAll = mWlSpIsReperfusionStemi.isPositive()
                                // STEMI再灌注措施-binding
                                && mEtSpMeasuresStemi.getPositionsPickedSingle() == 0;
                        break;
                    case 2://极高危
                    case 0://低中危
                    // Low-mid risk, very high risk and any other risk position all need strategy 1
                    // with invasive strategy 0.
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
     * Unlike the full check, an unlisted risk position falls through and stays false.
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
     * Measure position 1 counts only once a thrombolysis screening value has been picked, so an
     * empty pick keeps the section hidden.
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
        // A transfer flag hides the section only while its toggle is actually on screen, so a
        // stale answer inside a hidden block is ignored.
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
        // Giving up treatment hides the section whether or not its toggle is shown.
        if (mWLDsGiveUpTreatment.isPositive()) {
            isVisible = false;
        }
        setVisibility(mLlZgAll, isVisible);
        // Tab 10 always follows the section's visibility.
        mRecordTabAdapter.setTabVisible(10, isVisible);
    }

    /**
     * Each pair of rows shows exactly one side, so the Zdmjc and Fdmss rows are never visible
     * together.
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

    private void toNstemiAndUA(boolean nstemi) {
        setVisibilityVisible(mLlZlStemiAll);
        setVisibilityVisible(mLlZlAllNstemi);
        // Re-running the risk listener makes the sections that depend on risk follow the current
        // pick right after these become visible.
        mEtGeRiskLaminationAgNstemi.callPickedListener();
    }

    private boolean isNstemiOrUA() {
        int picked = mEtCpDiagnosisCode.getPositionsPickedSingle();
        return picked == 1
                || picked == 2;
    }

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
                // Unsubmitted edits are overwritten by a reload, so the user must confirm first;
                // cancel keeps the edits.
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
                    // Without this return the record would reload at once, before the user
                    // answers.
                    return;
                }
                getRecord(mRecordId);
                break;
        }
    }
}
