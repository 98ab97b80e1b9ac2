/*
 * A vertical editor that shows a list of LlCydyItemEdit rows followed by an add/delete bar
 * inflated from ll_cydy_item_edit. The code assumes that layout adds exactly one trailing child,
 * so the row count is getChildCount() minus one. init reads the styled attributes: the id and name
 * array resources, the name hint, the maximum row count, the always-hide flag and the add text.
 * setDataInit rebuilds the rows from the beans whose TYPE matches, keeps at least one blank row,
 * and records that count as the baseline for isChanged. Add and delete clicks change the last row
 * and then call refreshAddAndDel, while getData, checkValueError and getIdsToCommit walk the row
 * children.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.dialog.ZgYaoBean;
import com.ixmetra.saturn.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LlCydyEdit extends LinearLayoutCompat implements Differ {

    private static final String TAG = LlCydyEdit.class.getSimpleName();
    /**
     * Sentinel meaning no array resource was given; addItem refuses to create rows while either
     * the ids or the names resource still equals it.
     */
    private static final int NONE_RESOURCE_ID = 756;
    /**
     * With no max_count_of_item attribute, the maximum is one row.
     */
    private static final int DEFAULT_MAX_COUNT_OF_ITEM = 1;
    /**
     * Prefix format for the add button, e.g. a text_of_add of "Drug" becomes "+ Drug".
     */
    private static final String PROMPT_OF_ADD = "+ %s";
    @BindView(R.id.ll_add_and_remove)
    View mLlAddAndRemove;
    @BindView(R.id.tv_add)
    TextView mTvAdd;
    @BindView(R.id.tv_del)
    TextView mTvDel;
    private int mNamesResId;
    private int mIdsResId;
    private String mHintOfEtName;
    private Context mContext;
    /**
     * Row count at or above which refreshAddAndDel hides the add button once there is more than
     * one row.
     */
    private int mMaxCountOfItem;
    private boolean mIsAddAndDelAlwaysHide;
    /**
     * Row count right after the last setDataInit; isChanged compares the current count against it.
     */
    private int mCountOfInit;
    /**
     * TYPE filter given to setDataInit; every row created later by addItem receives it.
     */
    private String mType;

    public LlCydyEdit(Context context) {
        super(context);
        init(context, null);
    }

    public LlCydyEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);

        mContext = context;
        // Attaching to this view makes the inflated bar a child, and it must happen before
        // ButterKnife.bind so the bound ids exist.
        LayoutInflater.from(context).inflate(R.layout.ll_cydy_item_edit, this, true);
        ButterKnife.bind(this);

        mMaxCountOfItem = DEFAULT_MAX_COUNT_OF_ITEM;
        // Both resources start unset, so rows can only be added once both attributes are present.
        mIdsResId = mNamesResId = NONE_RESOURCE_ID;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LlCydyEdit);
        int indexCount = ta.getIndexCount();
        // Only attributes actually present in the XML are visited, so any missing attribute keeps
        // the default set just above.
        for (int index = 0; index < indexCount; index++) {
            switch (ta.getIndex(index)) {
                case R.styleable.LlCydyEdit_hint_of_et_name:
                    mHintOfEtName = ta.getString(index);
                    break;
                case R.styleable.LlCydyEdit_resource_ids:
                    mIdsResId = ta.getResourceId(index, NONE_RESOURCE_ID);
                    break;
                case R.styleable.LlCydyEdit_resource_names:
                    mNamesResId = ta.getResourceId(index, NONE_RESOURCE_ID);
                    break;
                case R.styleable.LlCydyEdit_max_count_of_item:
                    mMaxCountOfItem = ta.getInt(index, DEFAULT_MAX_COUNT_OF_ITEM);
                    break;
                case R.styleable.LlCydyEdit_is_add_and_del_always_hide:
                    mIsAddAndDelAlwaysHide = ta.getBoolean(index, false);
                    break;
                case R.styleable.LlCydyEdit_text_of_add:
                    String text = ta.getString(index);
                    // mTvAdd is already bound at this point, which is why attributes are read
                    // after ButterKnife.bind.
                    mTvAdd.setText(String.format(PROMPT_OF_ADD, text));
                    break;
            }
        }
        // TypedArray must be recycled after use and is not read again.
        ta.recycle();
    }

    @OnClick({R.id.tv_add, R.id.tv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                delItemLast();
                refreshAddAndDel();
                break;
            case R.id.tv_add:
                addItem(null);
                refreshAddAndDel();
                break;
        }
    }

    /**
     * Chooses which buttons to show from the row count, and the first matching test wins: with a
     * maximum of 3, one row shows only add, two rows show both, and three rows show only delete;
     * with the default maximum of 1, a single row still shows add.
     */
    private void refreshAddAndDel() {
        if (mIsAddAndDelAlwaysHide) {
            mLlAddAndRemove.setVisibility(GONE);

        } else {
            if (getChildCountOfLlCydyItem() <= 1) {
                mTvAdd.setVisibility(VISIBLE);
                mTvDel.setVisibility(GONE);
            } else if (getChildCountOfLlCydyItem() >= mMaxCountOfItem) {
                mTvAdd.setVisibility(GONE);
                mTvDel.setVisibility(VISIBLE);
            } else {
                mTvAdd.setVisibility(VISIBLE);
                mTvDel.setVisibility(VISIBLE);
            }

            mLlAddAndRemove.setVisibility(VISIBLE);
        }
    }

    /**
     * Collects one bean per row in child order, skipping the rows that Differ.isEmptyByDifferLoop
     * reports as empty; the trailing bar is not an LlCydyItemEdit and so is ignored.
     */
    public List<ZgYaoBean> getData() {
        List<ZgYaoBean> zgYaoBeans = new ArrayList<>();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof LlCydyItemEdit) {
                LlCydyItemEdit itemEdit = (LlCydyItemEdit) child;
                if (!Differ.isEmptyByDifferLoop(itemEdit)) {
                    zgYaoBeans.add(itemEdit.getData());
                }
            }
        }

        return zgYaoBeans;
    }

    public void setDataInit(List<ZgYaoBean> datas, String type) {
        // An empty type returns at once, leaving the existing rows and the baseline untouched.
        if (TextUtils.isEmpty(type)) return;

        if (datas == null) datas = new ArrayList<>();

        mType = type;

        removeAllViewsExceptAddAndDel();

        for (int i = 0; i < datas.size(); i++) {
            ZgYaoBean bean = datas.get(i);
            // Only beans of the requested TYPE become rows; a bean with a null TYPE never matches.
            if (type.equals(bean.getTYPE())) {
                addItem(bean);
            }
        }

        // 至少显示一组空的
        if (getChildCountOfLlCydyItem() < 1) {
            addItem(null);
        }

        // Taken after the blank-row rule, so a load with no matching beans gives a baseline of 1.
        mCountOfInit = getChildCountOfLlCydyItem();

        refreshAddAndDel();
    }

    private void removeAllViewsExceptAddAndDel() {
        // Removes the rows from last to first so that earlier indexes do not shift; with 3 rows
        // plus the bar (4 children) it removes indexes 2, 1 and 0 and keeps the bar.
        for (int index = getChildCountOfLlCydyItem() - 1; index >= 0; index--) {
            removeViewAt(index);
        }
    }

    private int getChildCountOfLlCydyItem() {
        // Subtracts the single trailing add/delete bar; with no children this returns -1.
        return getChildCount() - 1;
    }

    private void addItem(ZgYaoBean bean) {
        // Without both resources the method returns silently, so even the minimum blank row from
        // setDataInit is not created.
        if (mIdsResId == NONE_RESOURCE_ID || mNamesResId == NONE_RESOURCE_ID) return;

        LlCydyItemEdit itemEdit = new LlCydyItemEdit(mContext);
        itemEdit.setType(mType);
        itemEdit.setIdsAndNamesResId(mIdsResId, mNamesResId);
        itemEdit.setHintOfEtName(mHintOfEtName);
        // A null bean leaves the new row blank.
        itemEdit.setDataInit(bean);

        int childCount = getChildCountOfLlCydyItem();
        // Guards the -1 case, where the bar is missing and there is no valid insert index.
        if (childCount < 0) return;
        // Inserting at the bar's index keeps the bar last; with 2 rows plus the bar, the new row
        // goes in at index 2.
        addView(itemEdit, childCount);
    }

    private void delItemLast() {
        int childCount = getChildCountOfLlCydyItem();
        // At least one row always remains.
        if (childCount <= 1) return;

        removeViewAt(childCount - 1);
    }

    public boolean checkValueError() {
        // A hidden editor reports no error and checks none of its rows.
        if (!isShown()) return false;

        boolean checkValueError = false;
        // No early exit, so checkValueError runs on every row even after one has failed.
        for (int index = 0, size = getChildCountOfLlCydyItem(); index < size; index++) {
            View child = getChildAt(index);
            if (child instanceof LlCydyItemEdit) {
                boolean isGuideError = ((LlCydyItemEdit) child).checkValueError();
                if (isGuideError) {
                    checkValueError = true;
                }
            }
        }

        return checkValueError;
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
        int childCount = getChildCount();
        List<String> strings = new ArrayList<>();
        for (int index = 0; index < childCount; index++) {
            View view = getChildAt(index);
            // isShown also requires every ancestor to be visible, so rows inside a hidden parent
            // contribute nothing.
            if (view.isShown() && view instanceof LlCydyItemEdit) {
                LlCydyItemEdit llCydyItemEdit = (LlCydyItemEdit) view;
                strings.add(llCydyItemEdit.getIdsToCommit());
            }
        }
        // Row ids are joined with "|" in child order.
        return StringUtil.arrayToString(strings, "|");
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
        // A changed row count counts as a change on its own; otherwise the shared Differ loop
        // decides.
        return mCountOfInit != getChildCountOfLlCydyItem() || Differ.isChangedByDifferLoop(this);
    }

    @Override
    public String getHintOfDiffer() {
        return null;
    }
}
