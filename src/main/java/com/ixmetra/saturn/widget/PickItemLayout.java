/*
 * Shows a fixed list or grid of pickable options, read from string-array attributes, and tracks
 * which ones are picked. It works in single-choice mode or multiple-choice mode, and in
 * multiple-choice mode some items can be marked as exclusive ("repel"). Picked state is kept in
 * several fields that are updated together: mIdsPicked, which drives the check icons when rows
 * bind, mPositionsPicked, mPositionPickedRecently and mIsRepelPicked. Item clicks and the public
 * setters change that state, and clicks then notify the single-pick and multi-pick listeners.
 * mIdsPickedInit holds the baseline that isChanged compares against.
 */
package com.ixmetra.saturn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.OnMultiplePickedListener;
import com.ixmetra.saturn.chest.OnSinglePickedListener;
import com.ixmetra.saturn.dialog.PickItemBean;
import com.ixmetra.saturn.dialog.PickItemDialog;
import com.ixmetra.saturn.util.StringUtil;
import com.ixmetra.saturn.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PickItemLayout extends FrameLayout implements Differ {

    /**
     * Sentinel for an absent resource attribute; getResourceId returns it when the attribute is
     * not a resource.
     */
    private static final int RESOURCE_ID_NONE = 0;
    /**
     * Default check icons: the first is used when mMaxNumPicked is 1, the second otherwise.
     */
    private static final int ICON_DRAWABLE_DEFAULT_OF_ONE = R.drawable.selector_sex;
    private static final int ICON_DRAWABLE_DEFAULT_OF_ONE_MORE = R.drawable.selector_multiple_choice;

    public static final String NONE_PICKED_Str = "NONE_PICKED_Str";
    /**
     * Marks "no recent pick"; -1 lies outside every valid adapter position.
     */
    public static final int NONE_PICKED = -1;

    /**
     * Index-aligned with mNames: the id at index i belongs to the name at index i.
     */
    private String[] mIds;
    private String[] mNames;
    private String mParam;

    private String mPromptOfNonePicked;
    /**
     * Stays 0 until the constructor falls back to the default icon for the current mode.
     */
    private int mIconDrawable;

    /**
     * Handed to the adapter and only ever mutated in place, each time followed by
     * notifyDataSetChanged.
     */
    private List<PickItemBean> mItems;
    /**
     * Baseline for isChanged; filled only through setIdsPickedInit.
     */
    private Set<String> mIdsPickedInit;
    /**
     * Rows render as selected when their item id is in this set, so every change must be followed
     * by a refresh or a direct setSelected.
     */
    private Set<String> mIdsPicked;
    private Set<Integer> mPositionsPicked;
    /**
     * Only compared with 1: a value of 1 selects single-choice mode, and any other value selects
     * multiple choice.
     */
    private int mMaxNumPicked = 1;
    /**
     * A value of 1 gives a vertical list; any other value gives a grid with that many spans.
     */
    private int mNumOfRow;
    private CommonAdapter<PickItemBean> mAdapter;
    private PickItemDialog.OnPickItemListener mOnPickItemListener;
    /**
     * Assigned by ButterKnife.bind in the constructor.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;

    /**
     * 最近一次选中的位置，无则为NONE_PICKED
     */
    private int mPositionPickedRecently = NONE_PICKED;

    private OnSinglePickedListener mOnSinglePickedListener;
    private OnMultiplePickedListener mOnMultiplePickedListener;
    /**
     * True while an exclusive item is among the picked items in multiple-choice mode.
     */
    private boolean mIsRepelPicked;

    public PickItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view must happen before ButterKnife.bind, otherwise R.id.rv cannot be
        // found.
        LayoutInflater.from(context).inflate(R.layout.layout_pick_item, this, true);
        ButterKnife.bind(this);

        // Stays RESOURCE_ID_NONE when the attribute is missing, which skips the repel setup below.
        int pickedRepelArrayResId = RESOURCE_ID_NONE;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PickItemLayout);
        // Set before the loop, because the loop only visits attributes that are actually present
        // in XML.
        mNumOfRow = 1;
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            switch (attr) {
                case R.styleable.PickItemLayout_names:
                    int namesResId = ta.getResourceId(attr, R.array.whether);
                    String[] namesArray = context.getResources().getStringArray(namesResId);
                    mNames = namesArray;
                    break;
                case R.styleable.PickItemLayout_ids:
                    int idsResId = ta.getResourceId(attr, R.array.whether_id);
                    String[] idsArray = context.getResources().getStringArray(idsResId);
                    mIds = idsArray;
                    break;
                case R.styleable.PickItemLayout_iconOfSelected:
                    mIconDrawable = ta.getResourceId(attr, R.drawable.selector_multiple_choice);
                    break;
                case R.styleable.PickItemLayout_maxNumPicked:
                    mMaxNumPicked = ta.getInteger(attr, 1);
                    break;
                case R.styleable.PickItemLayout_repelPickedArrayOfMultipleChoice:
                    pickedRepelArrayResId = ta.getResourceId(attr, RESOURCE_ID_NONE);
                    break;
                case R.styleable.PickItemLayout_numOfRow:
                    int numOfRow = ta.getInteger(attr, 1);
                    mNumOfRow = numOfRow;
                    break;
                case R.styleable.PickItemLayout_param:
                    mParam = ta.getString(attr);
                    break;
                default:
                    break;
            }
        }
        // The TypedArray must be recycled once every attribute has been read.
        ta.recycle();

        mItems = new ArrayList<>();
        // Items are built one per name, with the index as first argument. With 3 names and 2 ids,
        // the loop below gives new ids to items 0 and 1, and item 2 keeps its index-based value.
        if (mNames != null && mNames.length > 0) {
            List<PickItemBean> items = new ArrayList<>();
            for (int i = 0; i < mNames.length; i++) {
                items.add(new PickItemBean(String.valueOf(i), mNames[i], i));
            }
            mItems.addAll(items);
        }
        // Extra ids beyond the number of names are ignored.
        if (mIds != null && mIds.length > 0) {
            for (int i = 0; i < mIds.length; i++) {
                if (i < mItems.size()) {
                    mItems.get(i).setId(mIds[i]);
                }
            }
        }

        // Chooses the default icon from the mode, so it must run after maxNumPicked has been read.
        int defaultIconDrawable = ICON_DRAWABLE_DEFAULT_OF_ONE_MORE;
        if (mMaxNumPicked == 1) {
            defaultIconDrawable = ICON_DRAWABLE_DEFAULT_OF_ONE;
        }

        if (mIconDrawable == 0) {
            mIconDrawable = defaultIconDrawable;
        }
        mIdsPickedInit = new HashSet<>();
        mIdsPicked = new HashSet<>();
        mPositionsPicked = new HashSet<>();

        // In the repel array, the string "1" marks the item at the same index as exclusive, and
        // any other string does not. For example, ["0","0","1"] marks only the third item; entries
        // beyond the item count are skipped.
        if (pickedRepelArrayResId != RESOURCE_ID_NONE) {
            String[] pickedPositionsStr = getResources().getStringArray(pickedRepelArrayResId);
            if (pickedPositionsStr != null && pickedPositionsStr.length > 0) {
                for (int position = 0; position < pickedPositionsStr.length; position++) {
                    String pickedStr = pickedPositionsStr[position];
                    if (position >= mItems.size()) {
                        continue;
                    }
                    boolean repel = "1".equals(pickedStr);
                    PickItemBean item = mItems.get(position);
                    item.setRepel(repel);
                    //如果存在选中状态的互斥项，设置互斥项布尔值为ture
                    if (repel && mIdsPicked.contains(item.getId())) {
                        mIsRepelPicked = true;
                    }
                }
            }
        }

        // The icon is set once per view holder; on each bind, convert sets the text and takes the
        // selected state from mIdsPicked.
        mAdapter = new CommonAdapter<PickItemBean>(getContextWrap(), R.layout.item_pick_item,
                mItems) {
            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                super.onViewHolderCreated(holder, itemView);
                holder.setImageResource(R.id.iv_pick, mIconDrawable);
            }

            @Override
            protected void convert(ViewHolder holder, PickItemBean item, final int position) {
                holder.setText(R.id.tv_pick, item.getName());

                holder.getView(R.id.iv_pick).setSelected(mIdsPicked.contains(item.getId()));
            }
        };
        // Click handling reads the current state from the row's icon view, so that view must match
        // mIdsPicked, which convert ensures on every bind.
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Guards against a negative position, which a holder that is no longer bound can
                // report.
                if (position < 0) {
                    return;
                }

                View pickView = view.findViewById(R.id.iv_pick);

                PickItemBean item = mItems.get(position);
                String id = mItems.get(position).getId();
                if (pickView.isSelected()) {
                    // In single-choice mode, tapping the picked row does nothing, because there is
                    // no deselect; the listeners still fire at the end.
                    if (!isSinglePicked()) {//只处理多选反选
                        pickView.setSelected(false);
                        mIdsPicked.remove(id);
                        mPositionsPicked.remove(position);
                        mPositionPickedRecently = NONE_PICKED;
                        if (item.isRepel()) {
                            mIsRepelPicked = false;
                        }
                    }
                } else {
                    // A single-choice pick replaces the whole selection and refreshes every row so
                    // the previous row's icon is cleared.
                    if (isSinglePicked()) {//处理单选选中
                        mIdsPicked.clear();
                        addIdToPicked(id);
                        mPositionsPicked.clear();
                        mPositionsPicked.add(position);
                        mPositionPickedRecently = position;
                        mAdapter.notifyDataSetChanged();
                    } else {//处理多选选中
                        /*互斥多选后，单选重置多选所有状态*/
                        if (mIsRepelPicked) {
                            mIdsPicked.clear();
                            mPositionsPicked.clear();
                            mPositionPickedRecently = NONE_PICKED;
                            mAdapter.notifyDataSetChanged();
                            mIsRepelPicked = false;
                        }
                        /*选择互斥项后，状态重置*/
                        if (item.isRepel()) {
                            /*重置多选*/
                            mIsRepelPicked = true;
                            mIdsPicked.clear();
                            addIdToPicked(id);
                            mPositionsPicked.clear();
                            mPositionsPicked.add(position);
                            mPositionPickedRecently = position;
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // An ordinary multiple-choice pick flips this row's icon directly and
                            // skips a full refresh.
                            pickView.setSelected(true);
                            addIdToPicked(id);
                            mPositionsPicked.add(position);
                            mPositionPickedRecently = position;
                        }
                    }
                }
                // Runs after every handled click, including a tap on the picked row in
                // single-choice mode that changed nothing.
                callPickedListener();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {
                return false;
            }
        });
        // Warns when no names attribute produced any items.
        if (mItems == null || mItems.size() == 0) {
            ToastUtils.show(getContextWrap(), "请先设置names和ids的resId");
        }
        initRecycleViewForScrollview();
    }

    /**
     * Adds to mIdsPicked; every path that adds single ids goes through this method, while
     * setIdsPicked adds directly.
     */
    protected void addIdToPicked(String id) {
        mIdsPicked.add(id);
    }

    /**
     * Vertical scrolling and nested scrolling are turned off so that the list lays out at full
     * height inside a scrolling parent.
     */
    private void initRecycleViewForScrollview() {
        if (mNumOfRow == 1) {
            mRv.setLayoutManager(new LinearLayoutManager(getContextWrap()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        } else {
            mRv.setLayoutManager(new GridLayoutManager(getContextWrap(), mNumOfRow) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
        }
        mRv.setAdapter(mAdapter);
        mRv.setNestedScrollingEnabled(false);
        mRv.setHasFixedSize(true);
        mRv.setFocusable(false);
    }

    private Context getContextWrap() {
        return getContext();
    }

    private boolean isSinglePicked() {
        return mMaxNumPicked == 1;
    }

    /**
     * The call is ignored when either array is null or empty. Items are rebuilt from the names, so
     * ids beyond the names are dropped and names beyond the ids get no id. The picked sets are
     * left unchanged, so positions are recomputed only when setIdsPicked runs again.
     */
    public void setIdsAndNames(String[] mIds, String[] mNames) {
        if (mIds == null || mIds.length == 0 || mNames == null || mNames.length == 0) {
            return;
        }
        this.mIds = mIds;
        this.mNames = mNames;
        this.mItems.clear();
        int numNames = mNames.length;
        for (int i = 0; i < numNames; i++) {
            PickItemBean item = new PickItemBean();
            if (i < numNames) {
                item.setName(mNames[i]);
            }
            if (i < mIds.length) {
                item.setId(mIds[i]);
            }
            mItems.add(item);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the current picks and also adds them to the baseline used by isChanged.
     */
    public void setIdsPickedInit(String ids) {
        setIdsPicked(ids, true);
    }

    /**
     * 该方法中传入的参数注意保持tagOrValue对象一致。
     * 1.具体是值还是标签
     * 2.分隔符
     */
    public void setIdsPicked(String ids) {
        setIdsPicked(ids, false);
    }

    /**
     * The string is split on "|", the same separator getIdsToCommit joins with. Empty entries add
     * no positions. An item's position is added when its id equals a picked entry.
     */
    private void setIdsPicked(String ids, boolean isInit) {
        // Clears all pick state first, so the call replaces the selection rather than adding to
        // it.
        mIdsPicked.clear();
        mPositionsPicked.clear();
        mPositionPickedRecently = NONE_PICKED;
        mIsRepelPicked = false;
        List<String> pickedList = StringUtil.stringToList(ids, "\\|");
        // Ids are kept even when no item matches them. For example, "a|b" with only an item "b"
        // leaves mIdsPicked as {a, b} and mPositionsPicked as {index of b}.
        mIdsPicked.addAll(pickedList);
        int length = mItems == null ? 0 : mItems.size();
        // Iterates a HashSet, so mPositionPickedRecently ends up as the match for whichever id
        // comes last in set order, not string order.
        for (String pickedTagOrValue : mIdsPicked) {
            if (TextUtils.isEmpty(pickedTagOrValue)) {
                continue;
            }
            for (int position = 0; position < length; position++) {
                if (pickedTagOrValue.equals(mItems.get(position).getId())) {
                    mPositionsPicked.add(position);
                    mPositionPickedRecently = position;
                    if (mItems.get(position).isRepel()) {
                        mIsRepelPicked = true;
                    }
                }
            }
        }
        if (isInit) {
            mIdsPickedInit.addAll(pickedList);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setPositoinsPicked(String positions) {
        mPositionsPicked.clear();
    }

    /**
     * Adds to the existing selection without clearing it; positions at or beyond the item count
     * are skipped, and neither mPositionPickedRecently nor mIsRepelPicked is updated.
     */
    public void setPositionsPicked(List<Integer> positions) {
        int positionsSize = positions == null ? 0 : positions.size();
        int itemsSize = mItems == null ? 0 : mItems.size();
        for (int i = 0; i < positionsSize; i++) {
            int position = positions.get(i);
            if (position < itemsSize) {
                addIdToPicked(mItems.get(position).getId());
                mPositionsPicked.add(position);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 把和names中相同name的id picked
     * 如果传入的name项目不是所有names的子项目，则不添加
     */
    public void setNamesPicked(List<String> names) {
        // Only mIdsPicked changes here; every item whose name matches contributes its id,
        // including duplicate names.
        int namesSize = names == null ? 0 : names.size();
        int itemsSize = mItems == null ? 0 : mItems.size();
        for (int i = 0; i < namesSize; i++) {
            String name = names.get(i);
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            for (int i1 = 0; i1 < itemsSize; i1++) {
                PickItemBean item = mItems.get(i1);
                if (name.equals(item.getName())) {
                    addIdToPicked(item.getId());
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setOnSinglePickedListener(OnSinglePickedListener onSinglePickedListener) {
        mOnSinglePickedListener = onSinglePickedListener;
    }

    public void setOnMultiplePickedListener(OnMultiplePickedListener onMultiplePickedListener) {
        mOnMultiplePickedListener = onMultiplePickedListener;
    }

    /**
     * Fires the single-pick listener first, then the multi-pick listener; each returns early when
     * unset.
     */
    public void callPickedListener() {
        callSinglePickedListener();
        callMultiplePickedListener();
    }

    /**
     * Fires onPrePicked, then onPicked if a recent position exists, then exactly one of
     * onNonePicked or onPosition0Picked to onPosition10Picked, and finally onAfterPicked.
     * Positions above 10 get no per-position callback. After a multiple-choice deselect, the
     * recent position is NONE_PICKED, so onNonePicked fires even while other items remain picked.
     */
    private void callSinglePickedListener() {
        if (mOnSinglePickedListener == null) {
            return;
        }
        int position = mPositionPickedRecently;
        String value = getValueToCommit();
        String id = getIdsToCommit();
        mOnSinglePickedListener.onPrePicked(mIds, mNames);
        if (position != NONE_PICKED) {
            mOnSinglePickedListener.onPicked(mIds, mNames, id, value, position);
        }
        switch (position) {
            case NONE_PICKED:
                mOnSinglePickedListener.onNonePicked(mIds, mNames);
                break;
            case 0:
                mOnSinglePickedListener.onPosition0Picked(mIds, mNames, id,
                        value, position);
                break;
            case 1:
                mOnSinglePickedListener.onPosition1Picked(mIds, mNames, id,
                        value, position);
                break;
            case 2:
                mOnSinglePickedListener.onPosition2Picked(mIds, mNames, id,
                        value, position);
                break;
            case 3:
                mOnSinglePickedListener.onPosition3Picked(mIds, mNames, id,
                        value, position);
                break;
            case 4:
                mOnSinglePickedListener.onPosition4Picked(mIds, mNames, id,
                        value, position);
                break;
            case 5:
                mOnSinglePickedListener.onPosition5Picked(mIds, mNames, id,
                        value, position);
                break;
            case 6:
                mOnSinglePickedListener.onPosition6Picked(mIds, mNames, id,
                        value, position);
                break;
            case 7:
                mOnSinglePickedListener.onPosition7Picked(mIds, mNames, id,
                        value, position);
                break;
            case 8:
                mOnSinglePickedListener.onPosition8Picked(mIds, mNames, id,
                        value, position);
                break;
            case 9:
                mOnSinglePickedListener.onPosition9Picked(mIds, mNames, id,
                        value, position);
                break;
            case 10:
                mOnSinglePickedListener.onPosition10Picked(mIds, mNames, id,
                        value, position);
                break;
        }
        mOnSinglePickedListener.onAfterPicked(mIds, mNames);
    }

    /**
     * Whether anything is picked is judged by mIdsPicked, not by the positions.
     */
    private void callMultiplePickedListener() {
        if (mOnMultiplePickedListener == null) {
            return;
        }
        mOnMultiplePickedListener.onPrePicked(mIds, mNames);
        String value = getValueToCommit();
        if (mIdsPicked.size() == 0) {
            mOnMultiplePickedListener.onNonePicked(mIds, mNames);
        } else {
            mOnMultiplePickedListener.onPicked(mIds, mNames,
                    getIdsToCommit(), value, getPositionsToCommit());
        }
        mOnMultiplePickedListener.onAfterPicked(mIds, mNames);
    }

    @Override
    public boolean isInit() {
        return false;
    }

    /**
     * Compares the two sets regardless of order. With baseline {a, b}, the current set {b, a}
     * gives false and {a} gives true.
     */
    @Override
    public boolean isChanged() {
        if (mIdsPickedInit == null || mIdsPicked == null ||
                mIdsPickedInit.size() != mIdsPicked.size()) {
            return true;
        }
        for (String s :
                mIdsPicked) {
            if (!mIdsPickedInit.contains(s)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getParam() {
        return mParam;
    }

    @Override
    public String getValueToCommit() {
        return null;
    }

    @Override
    public boolean isEmptyWrap() {
        // Judged by mIdsPicked, which can hold ids that match no item.
        return mIdsPicked.size() == 0;
    }

    @Override
    public String[] getValues() {
        return new String[0];
    }

    public String getPositionsToCommit() {
        // Joined with "|"; order follows HashSet iteration, not the order of clicks.
        return StringUtil.arrayToString(mPositionsPicked, "|");
    }

    @Override
    public String getIdsToCommit() {
        // Joined with "|", the same separator that setIdsPicked splits on, so the result can be
        // fed back into it.
        return StringUtil.arrayToString(mIdsPicked, "|");
    }

    @Override
    public String getHintOfDiffer() {
        return null;
    }

    @Override
    public String[] getIds() {
        return mIds;
    }

    @Override
    public void initAgainByValueOfItself() {

    }


}
