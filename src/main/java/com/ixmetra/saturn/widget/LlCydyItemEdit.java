/*
 * One editable row holding a drug name, an optional other-drug name, a dose, a repeat count and a
 * repeat time, inflated from item_cydy_edit. LlCydyEdit.addItem configures the row in this order:
 * setType, setIdsAndNamesResId, setHintOfEtName, then setDataInit. getData mirrors setDataInit:
 * the name, count and time travel as picked ids, and the other-drug name and dose travel as plain
 * values. The other-drug-name section appears only when the picked name id is "99" and is hidden
 * when the pick is cleared.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.OnSinglePickedListenerSimply;
import com.ixmetra.saturn.dialog.PickItem;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.dialog.PickItemDialog;
import com.ixmetra.saturn.dialog.ZgYaoBean;

import java.util.List;

public class LlCydyItemEdit extends LinearLayoutCompat implements Differ {

    @BindView(R.id.et_name)
    EditTextDiffer mEtName;
    @BindView(R.id.et_other_drug_name)
    EditTextDiffer mEtOtherDrugName;
    @BindView(R.id.ll_other_drug_name)
    LinearLayout mLlOtherDrugName;
    @BindView(R.id.et_dose)
    EditTextDiffer mEtDose;
    @BindView(R.id.et_rete_count)
    EditTextDiffer mEtReteCount;
    @BindView(R.id.et_rete_time)
    EditTextDiffer mEtReteTime;
    private int mPositionInt;
    private Context mContext;
    /**
     * Set to true by setDataInit when it receives a bean; otherwise changed only through
     * setIsPicked.
     */
    private boolean mIsPicked;
    /**
     * Set by the parent through setType and overwritten with the bean's TYPE in setDataInit;
     * getData copies it back.
     */
    private String mType;

    public LlCydyItemEdit(Context context) {
        super(context);
        init(context, null);
    }

    public LlCydyItemEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        mContext = context;
        // The layout must be inflated and attached before ButterKnife.bind so the bound ids
        // resolve.
        LayoutInflater.from(context).inflate(R.layout.item_cydy_edit, this, true);
        ButterKnife.bind(this);

        mEtName.setOnSinglePickedListener(new OnSinglePickedListenerSimply() {
            @Override
            public void onNonePicked(String[] ids, String[] names) {
                // super runs first so the base listener's behaviour is kept before the extra
                // section is toggled.
                super.onNonePicked(ids, names);

                setVisibilityGone(mLlOtherDrugName);
            }

            @Override
            public void onPicked(String[] ids, String[] names, String id, String name, int position) {
                super.onPicked(ids, names, id, name, position);

                // Any other picked id hides the other-drug-name section again.
                setVisibility(mLlOtherDrugName, id.equals("99"));
            }
        });
    }

    /**
     * addItem calls this before setDataInit, so the name field has its resources when the stored
     * ids are set.
     */
    public void setIdsAndNamesResId(int idsResId, int namesResId) {
        mEtName.setIdsResId(idsResId);
        mEtName.setNamesResId(namesResId);
    }

    public void setHintOfEtName(String hintOfEtName) {
        mEtName.setHint(hintOfEtName);
    }

    public void setDataInit(ZgYaoBean bean) {
        // A null bean leaves the row blank and mIsPicked unchanged.
        if (bean == null) return;

        mIsPicked = true;
        mType = bean.getTYPE();
        // The name, count and time are restored from stored ids with setTextInitByIds, while the
        // other-drug name and dose are plain text, matching what getData writes.
        mEtName.setTextInitByIds(bean.getNAME());
        mEtOtherDrugName.setTextInit(bean.getOTHER_DRUG_NAME());
        mEtDose.setTextInit(bean.getDOSE());
        mEtReteCount.setTextInitByIds(bean.getRETE_COUNT());
        mEtReteTime.setTextInitByIds(bean.getRETE_TIME());
    }

    /**
     * Builds a new bean on each call; the name, count and time are read as picked ids and the two
     * free-text fields as commit values.
     */
    public ZgYaoBean getData() {
        ZgYaoBean bean = new ZgYaoBean();
        bean.setTYPE(mType);
        bean.setNAME(mEtName.getIdsPicked());
        bean.setOTHER_DRUG_NAME(mEtOtherDrugName.getValueToCommit());
        bean.setDOSE(mEtDose.getValueToCommit());
        bean.setRETE_COUNT(mEtReteCount.getIdsPicked());
        bean.setRETE_TIME(mEtReteTime.getIdsPicked());
        return bean;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setIsPicked(boolean isPicked) {
        mIsPicked = isPicked;
    }

    public boolean isPicked() {
        return mIsPicked;
    }

    public int getIdInt() {
        return mPositionInt;
    }

    public boolean checkValueError() {
        // Only the dose field's regexp check is consulted.
        if (mEtDose.isErrorByRegexp()) {
            return true;
        }
        return false;
    }

    protected void setVisibility(View view, boolean isVisible) {
        if (isVisible) {
            setVisibilityVisible(view);
        } else {
            setVisibilityGone(view);
        }
    }

    protected void setVisibilityGone(View view) {
        view.setVisibility(GONE);
    }

    protected void setVisibilityVisible(View view) {
        view.setVisibility(VISIBLE);
    }

    @OnClick({R.id.ll_name, R.id.ll_rete_count, R.id.ll_rete_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                // Opens a pick dialog seeded from mEtName's resources and current pick; the chosen
                // bean is written back through setTextAndIdsWhilePickItem.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtName)
                        .setNumOfRow(2)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> datas, boolean isSinglePick,
                                                   List<PickItemBean> beansPicked, PickItemBean bean) {
                                mEtName.setTextAndIdsWhilePickItem(bean);
                            }
                        })
                        .show(mContext);
                break;
            case R.id.ll_rete_count:
                // The count and time fields open their own pickers.
                mEtReteCount.callPickItem();
                break;
            case R.id.ll_rete_time:
                mEtReteTime.callPickItem();
                break;
        }
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public String getParam() {
        return null;
    }

    @Override
    public String getIdsToCommit() {
        // LlCydyEdit.getIdsToCommit joins this value from each shown row with "|".
        return String.valueOf(mPositionInt);
    }

    @Override
    public String getValueToCommit() {
        return null;
    }

    @Override
    public boolean isEmptyWrap() {
        return false;
    }

    @Override
    public String[] getValues() {
        return new String[0];
    }

    @Override
    public String[] getIds() {
        return new String[0];
    }

    @Override
    public void initAgainByValueOfItself() {

    }

    @Override
    public boolean isChanged() {
        return false;
    }

    @Override
    public String getHintOfDiffer() {
        return null;
    }
}
