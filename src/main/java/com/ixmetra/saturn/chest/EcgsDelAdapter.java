/*
 * Shows a list of records, each row with two times, an image link and a delete button, and reports
 * its state through the Differ interface. setDataInit(String) parses a JSON array with Gson into
 * the held list and clears the change flag; addItem and delItem edit the list and set the flag.
 * getValueToCommit returns the rows as JSON, and tapping a row's file name opens ShowBigImage on
 * that image. Callers check isPossibleToAddMoreAndPromptIfNot before adding, as addItem has no
 * limit check.
 */
package com.ixmetra.saturn.chest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.ShowBigImage;
import com.ixmetra.saturn.chest.entity.EcgsBean;
import com.ixmetra.saturn.request.HttpApi;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.util.ToastUtils;
import com.ixmetra.saturn.widget.Differ;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

class EcgsDelAdapter extends CommonAdapter<EcgsBean> implements Differ {
    private static final String PROMPT_NOT_POSSIBLE_TO_ADD = "最多可添加3条记录";
    private static final int MAX_COUNT_SHOWED = 3;// 最多3条记录
    /**
     * Own copy of the context, set by both constructors and used for the dialog, the image viewer
     * and the toast.
     */
    private Context mContext;


    /**
     * Set true by addItem and delItem, reset to false whenever non-empty data is loaded.
     */
    private boolean mIsChange;
    private String mStrInit;
    /**
     * Decides delete button visibility; changed through setEditable.
     */
    private boolean mEditable = true;


    public EcgsDelAdapter(Context context) {
        super(context, R.layout.item_ecgs_del, new ArrayList<EcgsBean>());
        mContext = context;
    }

    public EcgsDelAdapter(Context context, List<EcgsBean> datas) {
        super(context, R.layout.item_ecgs_del, datas);
        mContext = context;
    }

    /**
     * The row label number is 1-based, so position 0 shows the prefix followed by 1.
     */
    @Override
    protected void convert(final ViewHolder holder, EcgsBean ecgs, final int position) {
        holder.setText(R.id.tv_name, "心电图" + (position + 1) + "：");
        holder.setText(R.id.tv_ecg_time, ecgs.getECG_TIME() + "    完成");
        holder.setText(R.id.tv_ecg_diagnose_time, ecgs.getECG_DIAGNOSE_TIME() + "    诊断");
        // The row shows only the file name taken from this stored path, while the click builds a
        // full URL by adding the host to it.
        final String ecgImageFiles = ecgs.getECGImageFiles();
        holder.setText(R.id.tv_ecg_image_files, StringUtil.getFileNameByImageUrl(ecgImageFiles));
        holder.setOnClickListener(R.id.tv_ecg_image_files, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowBigImage.Builder()
                        .addImageUrl(HttpApi.getUrlWithHost(ecgImageFiles))
                        .startActivity(mContext);
            }
        });

        holder.setOnClickListener(R.id.tv_del, new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Deletion waits for the positive button; position is the bind-time index,
                // refreshed for the remaining rows when delItem triggers a full rebind.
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

        holder.setVisible(R.id.tv_del, mEditable);
    }

    /**
     * Converts the live rows to a JSON array with Gson; no rows give "[]".
     */
    public String getDataStr() {
        List<EcgsBean> data = getDatas();
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * Clears and refills the adapter's own list so the same list object is kept, then resets the
     * change flag because freshly loaded data counts as unchanged.
     */
    private void setDataInit(List<EcgsBean> dataInit) {
        List<EcgsBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        else data.clear();
        data.addAll(dataInit);
        notifyDataSetChanged();
        mIsChange = false;
    }

    public void setDataInit(String dataStr) {
        mStrInit = dataStr;
        // An empty string is remembered but leaves the rows and the change flag as they are.
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        setDataInit(transData(dataStr));
    }

    /**
     * Empty input or any Gson parse error yields an empty list, so bad JSON clears the rows once
     * it reaches setDataInit.
     */
    private List<EcgsBean> transData(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<EcgsBean> data;
        try {
            data = gson.fromJson(dataStr, new TypeToken<List<EcgsBean>>() {
            }.getType());
        } catch (Exception e) {
            data = new ArrayList<>();
        }

        return data;
    }

    /**
     * Appends without consulting MAX_COUNT_SHOWED and marks the list as changed.
     */
    public void addItem(EcgsBean item) {
        mIsChange = true;
        List<EcgsBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * index must be within the current list; List.remove throws otherwise.
     */
    public void delItem(int index) {
        mIsChange = true;
        List<EcgsBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.remove(index);
        notifyDataSetChanged();
    }

    /**
     * With 2 rows this returns true; with 3 it shows the toast and returns false.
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
    public boolean isChanged() {
        return mIsChange;
    }

    @Override
    public boolean isEmptyWrap() {
        List<EcgsBean> data = getDatas();
        return data == null || data.size() == 0;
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
    public String getParam() {
        return null;
    }

    @Override
    public String getIdsToCommit() {
        return null;
    }

    /**
     * Commits the whole list as the JSON from getDataStr, while the id and value arrays stay
     * empty.
     */
    @Override
    public String getValueToCommit() {
        return getDataStr();
    }

    /**
     * Does nothing, so the change flag is cleared only by loading non-empty data.
     */
    @Override
    public void initAgainByValueOfItself() {
    }

    @Override
    public boolean isInit() {
        return false;
    }

    @Override
    public String getHintOfDiffer() {
        return null;
    }
}
