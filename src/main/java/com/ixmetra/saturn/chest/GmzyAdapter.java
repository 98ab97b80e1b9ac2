/*
 * Builds one row for each entry in the rm_position_id resource array, marking which of those
 * positions appear in the loaded JSON and hiding the content of the rest. init creates a
 * placeholder bean for every id; setDataInit(String) parses beans with Gson, swaps each one whose
 * POSITION matches a placeholder into that slot and flags the slot as picked, then fills the
 * adapter's list with all slots in resource order. convert names each row from the parallel
 * rm_position array and fills its fields from the bean, binding a row with a known name only once.
 * The Differ side reports the change flag and commits the rows as JSON.
 */
package com.ixmetra.saturn.chest;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.dialog.GmzyBean;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.widget.Differ;
import com.ixmetra.saturn.widget.EditTextDiffer;
import com.ixmetra.saturn.widget.WhetherLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GmzyAdapter extends CommonAdapter<GmzyBean> implements Differ {
    private static final String TAG = "GmzyAdapter";
    private Context mContext;
    private boolean mIsChange;
    private String[] mIds;
    /**
     * mNames[k] labels a row whose POSITION parses to the number k + 1.
     */
    private String[] mNames;
    /**
     * One flag per adapter position, set after its first bind; being indexed by position, it
     * requires the list to hold no more rows than mIds has entries.
     */
    private boolean[] mIsInit;
    private String mStrInit;

    /**
     * One bean per id in resource order; a loaded bean replaces the placeholder with the same
     * POSITION, and this list is copied into the adapter's list on each load.
     */
    private List<GmzyBean> mDataWithNotPicked;
    /**
     * Per slot, true when the loaded data contained that POSITION; convert shows the content only
     * for picked slots.
     */
    private boolean[] mIsPicked;

    public GmzyAdapter(Context context) {
        super(context, R.layout.item_gmzy_edit, new ArrayList<GmzyBean>()); //init once, so when initing again, just clear and addAll(newDatas)
        init(context);
    }

    public GmzyAdapter(Context context, List<GmzyBean> datas) {
        super(context, R.layout.item_gmzy_edit, datas);
        init(context);
    }

    /**
     * Loads the id and name arrays and sizes both flag arrays to the id count; each placeholder is
     * created with only setPOSITION called, so three ids give three placeholders.
     */
    private void init(Context context) {
        mContext = context;
        mIds = mContext.getResources().getStringArray(R.array.rm_position_id);
        mNames = mContext.getResources().getStringArray(R.array.rm_position);
        mIsPicked = new boolean[mIds.length];
        mIsInit = new boolean[mIds.length];
        mDataWithNotPicked = new ArrayList<>();
        for (int i = 0; i < mIds.length; i++) {
            GmzyBean bean = new GmzyBean();
            bean.setPOSITION(mIds[i]);
            mDataWithNotPicked.add(bean);
        }
    }

    @Override
    protected void convert(final ViewHolder holder, GmzyBean gmzy, int position) {
        boolean enabledTv = false;
        final String id = gmzy.getPOSITION();
        // POSITION maps to a name by its number minus one, so "2" gives mNames[1]; a non-numeric
        // id or a number outside 1..mNames.length leaves the name unset and skips the once-only
        // check.
        int index = 0;
        if (StringUtil.isNumber(id)) {
            index = Integer.parseInt(id) - 1;
            if (index >= 0 && index < mNames.length) {
                enabledTv = true;
            }
        }
        if (enabledTv) {
            // A row with a known name is filled only on its first bind; later binds of that
            // position return here before any field or visibility is touched.
            if (mIsInit[position]) return;
            holder.setText(R.id.tv_name, mNames[index]);
        }
        mIsInit[position] = true;
        Log.d(TAG, "convert: " + gmzy.getPOSITION() + "-" + position);
        // Stops RecyclerView from recycling this holder, so its views are not handed to another
        // position.
        holder.setIsRecyclable(false);

        EditTextDiffer etNarrowLevel = holder.getView(R.id.et_narrow_level);
        WhetherLayout wlBracketThrombus = holder.getView(R.id.wl_bracket_thrombus);
        WhetherLayout wlBranchingSick = holder.getView(R.id.wl_branching_sick);
        WhetherLayout wlCto = holder.getView(R.id.wl_cto);
        WhetherLayout wlCaSick = holder.getView(R.id.wl_ca_sick);
        WhetherLayout wlCriminalSick = holder.getView(R.id.wl_criminal_sick);
        WhetherLayout wlPci = holder.getView(R.id.wl_pci);
        EditTextDiffer etIntraoperativeHandle = holder.getView(R.id.et_intraoperative_handle);
        EditTextDiffer etBalloonExpansionTime = holder.getView(R.id.et_balloon_expansion_time);
        EditTextDiffer etPreoperativeTimiLevel = holder.getView(R.id.et_preoperative_timi_level);
        EditTextDiffer etBracketNum = holder.getView(R.id.et_bracket_num);
        LinearLayout llBraketType = holder.getView(R.id.ll_braket_type);
        EditTextDiffer etBraketType = holder.getView(R.id.et_braket_type);
        View llPciYes = holder.getView(R.id.ll_pci_yes);

        etNarrowLevel.setTextInitByIds(gmzy.getNARROW_LEVEL());
        wlBracketThrombus.setCheckedInit(gmzy.getBRACKET_THROMBUS());
        wlBranchingSick.setCheckedInit(gmzy.getBRANCHING_SICK());
        wlCto.setCheckedInit(gmzy.getCTO());
        wlCaSick.setCheckedInit(gmzy.getCA_SICK());
        wlCriminalSick.setCheckedInit(gmzy.getCRIMINAL_SICK());
        wlPci.setCheckedInit(gmzy.getPCI());
        etIntraoperativeHandle.setTextInitByIds(gmzy.getINTRAOPERATIVE_HANDLE());
        etBalloonExpansionTime.setTextInit(gmzy.getBALLOON_EXPANSION_TIME());
        etPreoperativeTimiLevel.setTextInitByIds(gmzy.getPREOPERATIVE_TIMI_LEVEL());
        etBracketNum.setTextInitByIds(gmzy.getBRACKET_NUM());
        etBraketType.setTextInitByIds(gmzy.getBRAKET_TYPE());

        View contentLayout = holder.getView(R.id.ll_content);
        // Adapter position matches the slot index because the list is filled from
        // mDataWithNotPicked in the same order.
        boolean isPicked = mIsPicked[position];
        int visibility = isPicked ? View.VISIBLE : View.GONE;
        contentLayout.setVisibility(visibility);

        // collapse the content of positions not picked
        ViewGroup.LayoutParams layoutParams0 = contentLayout.getLayoutParams();
        // Each branch rewrites the size only when neither dimension already has its target value;
        // for example, a picked layout whose width is already MATCH_PARENT keeps its current
        // height.
        if (isPicked) {
            if (layoutParams0.width != ViewGroup.LayoutParams.MATCH_PARENT && layoutParams0.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams0.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams0.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            if (layoutParams0.width != 0 && layoutParams0.height != 0) {
                layoutParams0.width = 0;
                layoutParams0.height = 0;
            }
        }

    }

    /**
     * Serialises every row, unpicked placeholders included, to a JSON array with Gson.
     */
    public String getDataStr() {
        List<GmzyBean> data = getDatas();
        Gson gson = new Gson();
        return gson.toJson(data);
    }

    /**
     * Beans with an empty POSITION, or one matching no id, are dropped, so the list ends with
     * exactly mIds.length rows. With ids "1","2","3" and loaded data holding only POSITION "2",
     * the rows become placeholder 1, the loaded bean, placeholder 3, with picked flags false,
     * true, false.
     */
    private void setDataInit(List<GmzyBean> dataInit) {
        List<GmzyBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.clear();
        for (int i = 0; i < mIsPicked.length; i++) {
            mIsPicked[i] = false;
        }
        for (GmzyBean bean : dataInit) {
            if (TextUtils.isEmpty(bean.getPOSITION())) continue;
            for (int i = 0; i < mDataWithNotPicked.size(); i++) {
                if (bean.getPOSITION().equals(mDataWithNotPicked.get(i).getPOSITION())) {
                    // Replacing at the same index keeps resource order, so slot i stays aligned
                    // with mIsPicked[i].
                    mDataWithNotPicked.remove(i);
                    mDataWithNotPicked.add(i, bean);
                    mIsPicked[i] = true;
                    break;
                }
            }
        }
        data.addAll(mDataWithNotPicked);
        notifyDataSetChanged();
        mIsChange = false;
    }

    public void setDataInit(String dataStr) {
        mStrInit = dataStr;
        // An empty string is stored but leaves the rows, the picked flags and the change flag as
        // they were.
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }
        setDataInit(transData(dataStr));
    }

    /**
     * Empty input or a parse error gives an empty list, which setDataInit turns into all
     * placeholder rows with nothing picked.
     */
    private List<GmzyBean> transData(String dataStr) {
        if (TextUtils.isEmpty(dataStr)) {
            return new ArrayList<>();
        }
        Gson gson = new Gson();
        List<GmzyBean> data;
        try {
            data = gson.fromJson(dataStr, new TypeToken<List<GmzyBean>>() {
            }.getType());
        } catch (Exception e) {
            data = new ArrayList<>();
        }

        return data;
    }

    /**
     * Appends after the slot rows and marks the list as changed.
     */
    public void addItem(GmzyBean item) {
        mIsChange = true;
        List<GmzyBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * index must be valid for List.remove, which throws otherwise.
     */
    public void delItem(int index) {
        mIsChange = true;
        List<GmzyBean> data = getDatas();
        if (data == null) data = new ArrayList<>();
        data.remove(index);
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

    @Override
    public boolean isEmptyWrap() {
        List<GmzyBean> data = getDatas();
        return data == null || data.size() == 0;
    }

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
     * The commit value is getDataStr's JSON of all rows, while the id and value arrays stay empty.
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
     * Does nothing, so the change flag is reset only by loading non-empty data.
     */
    @Override
    public void initAgainByValueOfItself() {
    }
}
