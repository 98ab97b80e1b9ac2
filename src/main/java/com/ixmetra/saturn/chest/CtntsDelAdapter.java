/*
 * Shows a list of records as rows, each with a delete button, and reports edits through the Differ
 * interface so a form can tell whether the list changed and what JSON to commit.
 * setDataInit(String) parses a JSON array with Gson and replaces the rows inside the list the
 * adapter already holds. addItem and delItem edit that list and set the change flag, which stays
 * set until initAgainByValueOfItself clears it. getValueToCommit serialises the current rows back
 * to JSON, and callers check isPossibleToAddMoreAndPromptIfNot before adding because addItem
 * itself has no limit.
 */
package com.ixmetra.saturn.chest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.entity.CtntsBean;
import com.ixmetra.saturn.util.ToastUtils;
import com.ixmetra.saturn.widget.Differ;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

class CtntsDelAdapter extends CommonAdapter<CtntsBean> implements Differ {
    private static final String PROMPT_NOT_POSSIBLE_TO_ADD = "最多可添加3条记录";
    /**
     * Upper bound on rows, consulted only by isPossibleToAddMoreAndPromptIfNot.
     */
    private static final int MAX_COUNT_SHOWED = 3;// 最多3条记录


    /**
     * Set by addItem and delItem; loading new data does not clear it, only
     * initAgainByValueOfItself does.
     */
    private boolean mIsChange;
    /**
     * Last string passed to setDataInit(String), stored even when it is empty.
     */
    private String mStrInit;
    /**
     * Decides whether each row's delete button is visible; changed through setEditable.
     */
    private boolean mEditable = true;


    public CtntsDelAdapter(Context context) {
        super(context, R.layout.item_ctnts_del, new ArrayList<CtntsBean>()); //init once, so when initing again, just clear and addAll(newDatas)
    }

    public CtntsDelAdapter(Context context, List<CtntsBean> datas) {
        super(context, R.layout.item_ctnts_del, datas);
    }

    /**
     * The row label number is 1-based, so position 0 shows the prefix followed by 1. The delete
     * handler keeps the position from bind time, and since delItem calls notifyDataSetChanged the
     * remaining rows are rebound with their new positions.
     */
    @Override
    protected void convert(final ViewHolder holder, CtntsBean ctnts, int position) {
        holder.setText(R.id.tv_name, "肌钙蛋白" + (position + 1) + "：");
        holder.setText(R.id.tv_blood_time, ctnts.getBLOOD_TIME() + "   抽血");
        holder.setText(R.id.tv_report_time, ctnts.getREPORT_TIME() + "    报告");
        EditTextDiffer etType = holder.getView(R.id.et_type);
        etType.setTextInitByIds(ctnts.getTYPE());
        holder.setText(R.id.tv_value, ctnts.getVALUE());
        EditTextDiffer etUnit = holder.getView(R.id.tv_unit);
        etUnit.setTextInitByIds(ctnts.getUNIT());
        EditTextDiffer etStatus = holder.getView(R.id.et_status);
        etStatus.setTextInitByIds(ctnts.getSTATUS());

        holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Deletion happens only on the positive button; the negative button has no
                // listener and just closes the dialog.
                new AlertDialog.Builder(mContext)
                        .setMessage("确定删除？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delItem(position);
                            }
                        })
                        .show();
            }
        });

        // When editing is off the button is hidden, so rows cannot be deleted from the list.
        holder.setVisible(R.id.tv_del, mEditable);
    }

    /**
     * Serialises the live row list with Gson into a JSON array; two rows give an array of two
     * objects and no rows give "[]".
     */
    public String getDataStr() {
        List<CtntsBean> data = getDatas();
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * Clears and refills the adapter's existing list in place rather than swapping lists, then
     * redraws every row.
     */
    private void setDataInit(List<CtntsBean> dataInit) {
        List<CtntsBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.clear();
        data.addAll(dataInit);
        notifyDataSetChanged();
    }

    public void setDataInit(String dataStr) {
        // after calling setDataInit(), user may call isChanged() to check.
        //do not set mIsChange = false here, just do it in initAgainByValueOfItself()
        mStrInit = dataStr;
        // An empty or null string is recorded as the initial value but leaves the current rows
        // untouched.
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        setDataInit(transData(dataStr));
    }

    /**
     * Empty input and any Gson parse error both yield an empty list, so a malformed string passed
     * to setDataInit clears all rows.
     */
    private List<CtntsBean> transData(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<CtntsBean> data;
        try {
            data = gson.fromJson(dataStr, new TypeToken<List<CtntsBean>>() {
            }.getType());
        } catch (Exception e) {
            data = new ArrayList<>();
        }

        return data;
    }

    /**
     * Appends without checking MAX_COUNT_SHOWED and marks the list as changed.
     */
    public void addItem(CtntsBean item) {
        mIsChange = true;
        List<CtntsBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * index must be a valid position; List.remove throws IndexOutOfBoundsException otherwise.
     */
    public void delItem(int index) {
        mIsChange = true;
        List<CtntsBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.remove(index);
        notifyDataSetChanged();
    }

    /**
     * True while fewer than three rows exist: with 2 rows it returns true, with 3 it shows the
     * toast and returns false.
     */
    public boolean isPossibleToAddMoreAndPromptIfNot() {
        boolean isOk = getItemCount() < MAX_COUNT_SHOWED;
        if (!isOk) ToastUtils.show(mContext, PROMPT_NOT_POSSIBLE_TO_ADD);
        return isOk;
    }

    public void setEditable(boolean editable) {
        mEditable = editable;
        notifyDataSetChanged();
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public boolean isChanged() {
        return mIsChange;
    }

    /**
     * Counts as empty when there are no rows or no list at all.
     */
    @Override
    public boolean isEmptyWrap() {
        List<CtntsBean> data = getDatas();
        return data == null || data.size() == 0;
    }

    /**
     * No single parameter, ids or values are offered; only getValueToCommit carries this adapter's
     * content.
     */
    @Override
    public String getParam() {
        return null;
    }

    @Override
    public String[] getIds() {
        return new String[0];
    }

    @Override
    public String[] getValues() {
        return new String[0];
    }

    @Override
    public String getIdsToCommit() {
        return null;
    }

    /**
     * The commit value is the whole current list as the JSON from getDataStr.
     */
    @Override
    public String getValueToCommit() {
        return getDataStr();
    }

    @Override
    public String getHintOfDiffer() {
        return null;
    }

    /**
     * Clears the change flag so isChanged reports false until the next add or delete.
     */
    @Override
    public void initAgainByValueOfItself() {
        mIsChange = false;
    }
}
