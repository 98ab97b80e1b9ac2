/*
 * Collects one record in a dialog: two times, a type choice, a typed value with a picked unit, and
 * a status choice. It then hands a CtntsBean to the listener given to the constructor. onCreate
 * inflates the layout and binds the views, and only then builds mTimesJgdb from the two time
 * fields, so the list exists before any click reaches onClick. The confirm button runs its checks
 * in a fixed order and stops at the first failure with a toast; the dialog closes only after every
 * check passes, or on cancel.
 */
package com.ixmetra.saturn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.entity.CtntsBean;
import com.ixmetra.saturn.chest.entity.TimeCompareBean;
import com.ixmetra.saturn.util.ToastUtils;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 肌钙蛋白
 */

public class CtntsDialog extends Dialog {

    @BindView(R.id.et_blood_time)
    EditTextDiffer mEtBloodTime;
    @BindView(R.id.et_report_time)
    EditTextDiffer mEtReportTime;
    @BindView(R.id.whether_type)
    WhetherLayout mWhetherType;
    @BindView(R.id.et_value)
    EditTextDiffer mEtValue;
    @BindView(R.id.et_unit)
    EditTextDiffer mEtUnit;
    @BindView(R.id.whether_status)
    WhetherLayout mWhetherStatus;


    private Context mContext;
    private OnCtntsAddListener mOnCtntsAddListener;

    /**
     * R.style.share_dialog sets the window theme. The listener may be null; confirming then still
     * closes the dialog but reports nothing.
     */
    public CtntsDialog(Context context, OnCtntsAddListener onCtntsAddListener) {
        super(context, R.style.share_dialog);
        mContext = context;
        mOnCtntsAddListener = onCtntsAddListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ctnts);
        // Must follow setContentView, because the binding looks the annotated views up in the
        // window's decor view and throws if a required id is absent.
        ButterKnife.bind(this);

        initTimesCompareCwXdt();
    }

    private List<TimeCompareBean> mTimesJgdb;

    /**
     * Both entries carry the same module name, so a prompt from either names the same section. The
     * list order, blood time first, is the order checkTimeError tests them in.
     */
    private void initTimesCompareCwXdt() {
        mTimesJgdb = new ArrayList<>();
        addEtTimeToListCompared(mTimesJgdb, "肌钙蛋白", mEtBloodTime);
        addEtTimeToListCompared(mTimesJgdb, "肌钙蛋白", mEtReportTime);
    }

    private void addEtTimeToListCompared(List<TimeCompareBean> list, String modelName, EditTextDiffer et) {
        TimeCompareBean timeCompareBean = new TimeCompareBean(et);
        timeCompareBean.setModuleName(modelName);
        list.add(timeCompareBean);
    }

    /**
     * Returns true at the first entry whose isError reports a conflict, after toasting that
     * entry's prompt, so at most one prompt shows per confirm. An empty list gives false.
     */
    private boolean checkTimeError() {
        for (TimeCompareBean timeCompareBean : mTimesJgdb) {
            if (timeCompareBean.isError()) {
                showToast(timeCompareBean.getPromptOfToast());
                return true;
            }
        }
        return false;
    }

    @OnClick({R.id.ll_blood_time, R.id.ll_report_time, R.id.ll_value, R.id.iv_cancel, R.id.btn_ensure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_blood_time:
                // Passes the whole list so the picker has both time entries at hand, not only the
                // one being edited.
                mEtBloodTime.callPickTime(mTimesJgdb);
                break;
            case R.id.ll_report_time:
                mEtReportTime.callPickTime(mTimesJgdb);
                break;
            case R.id.ll_value:
                // The picked item's text and ids go into the unit field; the value itself is typed
                // into mEtValue.
                PickItem.Builder()
                        .setItemNamesAndIdsResIdAndNamesPicked(mEtUnit)
                        .setOnPickItemListener(new PickItemDialog.OnPickItemListener() {
                            @Override
                            public void onPickItem(List<PickItemBean> itemSelect, boolean isConfirm, List<PickItemBean> itemNew, PickItemBean itemId) {
                                mEtUnit.setTextAndIdsWhilePickItem(itemId);
                            }
                        })
                        .show(getContext());
                break;
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_ensure:
                if (mEtBloodTime.isEmptyWrap()) {
                    showToast("请选择抽血完成时间");
                    return;
                }
                if (mEtReportTime.isEmptyWrap()) {
                    showToast("请选择获得报告时间");
                    return;
                }

                // Runs only after both times are non-empty, so the comparisons never see a blank
                // time field.
                if (checkTimeError()) return;

                if (mWhetherType.isEmptyWrap()) {
                    showToast("请选择肌钙蛋白类型");
                    return;
                }
                if (mEtValue.isEmptyWrap()) {
                    showToast("请输入数值");
                    return;
                }
                // checkValueError shows no toast itself, so this branch returns without a message
                // from the dialog.
                if (checkValueError(mEtValue)) return;

                if (mWhetherStatus.isEmptyWrap()) {
                    showToast("请选择肌钙蛋白状态");
                    return;
                }

                // The bean takes the display text of the times and the value, but the commit ids
                // of the type, unit and status.
                if (mOnCtntsAddListener != null) {
                    CtntsBean ctntsBean = new CtntsBean(
                            mEtBloodTime.getTextWrap(),
                            mEtReportTime.getTextWrap(),
                            mWhetherType.getIdsToCommit(),
                            mEtValue.getTextWrap(),
                            mEtUnit.getIdsToCommit(),
                            mWhetherStatus.getIdsToCommit()
                    );
                    mOnCtntsAddListener.onAdd(ctntsBean);
                }
                dismiss();
                break;
        }
    }

    /**
     * Checks each given field that is currently shown and returns true at the first one that fails
     * its regular-expression test. Hidden fields are skipped, and an empty argument list yields
     * false.
     */
    private boolean checkValueError(EditTextDiffer... editTextDiffers) {
        boolean is = false;
        for (EditTextDiffer editTextDiffer : editTextDiffers) {
            if (editTextDiffer.isShown()) {
                if (editTextDiffer.isErrorByRegexp()) {
                    is = true;
                    break;
                }
            }
        }

        return is;
    }


    protected void showToast(String msg) {
        ToastUtils.show(getContext(), msg);
    }

    public interface OnCtntsAddListener {
        void onAdd(CtntsBean ctntsBean);
    }
}
