/*
 * Shows a titled list of PickItemBean rows that the user can pick from, then reports the result on
 * confirm. onCreate builds everything from the PickItemParams in order. It gathers items from the
 * given list and the names resource, overlays ids, then resolves the icon and prompt. Next it
 * merges preselection from ids, positions and names into mIdsPicked, and finally marks exclusive
 * ("repel") items. mIdsPicked is the single record of selection. The adapter reads it when
 * drawing, the click handler changes it under single-choice, limit and repel rules, and the ensure
 * button turns it back into items. Selection is keyed by id, so items that share an id are picked
 * and shown together.
 */
package com.ixmetra.saturn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PickItemDialog extends Dialog {
    /**
     * Zero marks an unset resource id here, for names, ids, repels and the icon alike.
     */
    private static final int RESOURCE_ID_NONE = 0;
    private static final int ICON_DRAWABLE_DEFAULT_OF_ONE = R.drawable.selector_sex;
    private static final int ICON_DRAWABLE_DEFAULT_OF_ONE_MORE = R.drawable.selector_multiple_choice;
    private final Context mContext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private CommonAdapter<PickItemBean> mAdapter;
    private final PickItemParams mPickItemParams;
    private List<PickItemBean> mItems;
    /**
     * Holds ids rather than positions; it is a set, so adding a preselected id twice has no
     * effect.
     */
    private Set<String> mIdsPicked;
    // 剔除选中的标志
    private boolean mIsRepelPicked;
    private String mPromptOfNonePicked;
    private int mMaxNumPicked;
    private int mIconDrawable;
    private OnPickItemListener mOnPickItemListener;

    public PickItemDialog(Context context, PickItemParams pickItemParams, OnPickItemListener onPickItemListener) {
        super(context);
        mContext = context;
        mPickItemParams = pickItemParams;
        mOnPickItemListener = onPickItemListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pick_item);
        ButterKnife.bind(this);

        String title = mPickItemParams.getTitle();
        mTvTitle.setText(title);

        // This is the same list object the params hold, so the addAll below and the later setId
        // and setRepel calls change the caller's items.
        mItems = mPickItemParams.getItems();
        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        int namesResId = mPickItemParams.getNamesResId();
        if (namesResId != RESOURCE_ID_NONE) {
            String[] namesArray = mContext.getResources().getStringArray(namesResId);
            if (namesArray != null && namesArray.length > 0) {
                List<PickItemBean> resItemsList = new ArrayList<>();
                // Items from the names resource get their index as id and position, counted from 0
                // even when items were already supplied.
                for (int i = 0; i < namesArray.length; i++) {
                    PickItemBean pickItemBean = new PickItemBean(String.valueOf(i), namesArray[i], i);
                    resItemsList.add(pickItemBean);
                }
                mItems.addAll(resItemsList);
            }
        }

        int idsResId = mPickItemParams.getIdsResId();
        if (idsResId != RESOURCE_ID_NONE) {
            String[] idsArray = mContext.getResources().getStringArray(idsResId);
            if (idsArray != null && idsArray.length > 0) {
                // Ids are applied by position in mItems, so they go to supplied items first. Extra
                // ids are ignored, and if there are fewer ids the remaining items keep their index
                // ids.
                for (int i = 0; i < idsArray.length; i++) {
                    if (i < mItems.size()) {
                        PickItemBean itemBean = mItems.get(i);
                        itemBean.setId(idsArray[i]);
                    }
                }
            }
        }

        mMaxNumPicked = mPickItemParams.getMaxNumPicked();

        int numOfRow = mPickItemParams.getNumOfRow();

        // Single choice (max 1) defaults to one selector drawable; any other limit uses the
        // multiple-choice drawable. An explicit icon overrides both.
        int iconDrawableDefault = mMaxNumPicked == 1 ? ICON_DRAWABLE_DEFAULT_OF_ONE : ICON_DRAWABLE_DEFAULT_OF_ONE_MORE;
        mIconDrawable = mPickItemParams.getIconDrawableOfItem();
        if (mIconDrawable == RESOURCE_ID_NONE) {
            mIconDrawable = iconDrawableDefault;
        }

        mPromptOfNonePicked = mPickItemParams.getPromptOfNonePicked();
        // getPromptOfNonePicked already covers null; this also replaces an empty prompt.
        if (TextUtils.isEmpty(mPromptOfNonePicked)) {
            mPromptOfNonePicked = "请选择" + title;
        }

        // Preselection is the union of three sources, and each is optional.
        mIdsPicked = new HashSet<>();
        List<String> idsPicked = mPickItemParams.getIdsPicked();
        if (idsPicked != null) {
            mIdsPicked.addAll(idsPicked);
        }

        List<Integer> posPicked = mPickItemParams.getPositionsPicked();
        int sizePicked = posPicked == null ? 0 : posPicked.size();
        int sizeItem = mItems == null ? 0 : mItems.size();
        for (int i = 0; i < sizePicked; i++) {
            int pos = posPicked.get(i);
            // Positions at or past the end of the list are skipped, not reported.
            if (pos < sizeItem) {
                mIdsPicked.add(mItems.get(pos).getId());
            }
        }

        List<String> namesPicked = mPickItemParams.getNamesPicked();
        sizePicked = namesPicked == null ? 0 : namesPicked.size();
        // Each name is compared with every item, so a name carried by two items preselects both.
        // Null or empty names are ignored.
        for (int i = 0; i < sizePicked; i++) {
            String name = namesPicked.get(i);
            if (!TextUtils.isEmpty(name)) {
                for (int j = 0; j < sizeItem; j++) {
                    PickItemBean itemBean = mItems.get(j);
                    if (name.equals(itemBean.getName())) {
                        mIdsPicked.add(itemBean.getId());
                    }
                }
            }
        }

        int repelsResId = mPickItemParams.getRepelsResId();
        if (repelsResId != RESOURCE_ID_NONE) {
            String[] repelArray = mContext.getResources().getStringArray(repelsResId);
            if (repelArray != null && repelArray.length > 0) {
                for (int i = 0; i < repelArray.length; i++) {
                    if (i < mItems.size()) {
                        String repelStr = repelArray[i];
                        // Only the exact string "1" marks an item as exclusive; any other entry
                        // clears the flag, even one set earlier.
                        boolean repel = "1".equals(repelStr);
                        PickItemBean itemBean = mItems.get(i);
                        itemBean.setRepel(repel);

                        // A preselected exclusive item starts the dialog in repel state, so the
                        // first new pick clears it.
                        if (repel && mIdsPicked.contains(itemBean.getId())) {
                            mIsRepelPicked = true;
                        }
                    }
                }
            }
        }

        // The icon is set once per holder. The selected state is set on every bind from
        // mIdsPicked, so a full redraw after the set changes shows the new state on every row.
        mAdapter = new CommonAdapter<PickItemBean>(mContext, R.layout.item_pick_item, mItems) {
            @Override
            public void onViewHolderCreated(ViewHolder holder, View itemView) {
                super.onViewHolderCreated(holder, itemView);
                holder.setImageResource(R.id.iv_pick, mIconDrawable);
            }

            @Override
            protected void convert(ViewHolder holder, PickItemBean item, int position) {
                holder.setText(R.id.tv_pick, item.getName());
                View ivPick = holder.getView(R.id.iv_pick);
                ivPick.setSelected(mIdsPicked.contains(item.getId()));
            }
        };

        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // RecyclerView reports -1 for a holder with no adapter position, and using it
                // would fail in mItems.get.
                if (position < 0) {
                    return;
                }

                View ivPick = view.findViewById(R.id.iv_pick);
                PickItemBean itemBean = mItems.get(position);
                String id = itemBean.getId();

                if (ivPick.isSelected()) {
                    // isSelected = true
                    if (!isSinglePicked()) {
                        ivPick.setSelected(false);
                        mIdsPicked.remove(id);
                        if (itemBean.isRepel()) {
                            mIsRepelPicked = false;
                        }
                    }
                } else {
                    // isSelected = false
                    if (isSinglePicked()) {
                        // The whole list is redrawn because the previously picked row's icon must
                        // also clear.
                        mIdsPicked.clear();
                        mIdsPicked.add(id);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // 清除其他
                        // 1.若上一个是repel，则清空所有，为：否
                        // 2.若这一个是repel，则清空所有，为：是
                        if (mIsRepelPicked) {
                            mIdsPicked.clear();
                            mAdapter.notifyDataSetChanged();
                            mIsRepelPicked = false;
                        }

                        if (itemBean.isRepel()) {
                            mIsRepelPicked = true;
                            mIdsPicked.clear();
                            mIdsPicked.add(id);
                            mAdapter.notifyDataSetChanged();
                        } else if (mMaxNumPicked <= 0 || mIdsPicked.size() < mMaxNumPicked) {
                            // Only this row's icon is updated; no redraw is needed because no
                            // other row changes.
                            ivPick.setSelected(true);
                            mIdsPicked.add(id);
                        }
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // One per row gives a vertical list; any other value becomes the column count of a grid.
        if (numOfRow == 1) {
            mRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        } else {
            mRv.setLayoutManager(new GridLayoutManager(mContext, numOfRow));
        }

        mRv.setAdapter(mAdapter);

        // Shown after the list is set up, so the empty dialog still opens.
        if (mItems == null || mItems.size() == 0) {
            ToastUtils.show(mContext, "请先设置names和ids的resId");
        }
    }

    private boolean isSinglePicked() {
        return mMaxNumPicked == 1;
    }

    @OnClick({R.id.iv_cancel, R.id.btn_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel:
                dismiss();
                break;
            case R.id.btn_ensure:
                int pickedSize = mIdsPicked.size();
                List<PickItemBean> itemsPicked = new ArrayList<>();
                // Picked items are collected in list order, not tap order. Items sharing a picked
                // id are all included.
                for (PickItemBean item : mItems) {
                  if (mIdsPicked.contains(item.getId())) {
                      itemsPicked.add(item);
                  }
                }

                if (mOnPickItemListener != null) {
                    PickItemBean item0Picked;
                    // When nothing is picked the listener still gets a non-null, default-built
                    // item.
                    if (itemsPicked.size() > 0) {
                        item0Picked = itemsPicked.get(0);
                    } else {
                        item0Picked = new PickItemBean();
                    }
                    mOnPickItemListener.onPickItem(mItems, isSinglePicked(), itemsPicked, item0Picked);
                }
                // The dialog closes after confirming whether or not a listener is set.
                dismiss();
                break;
        }
    }

    public interface OnPickItemListener {
        /**
         * 选择Item
         *
         * @param items         源数据列表
         * @param isSinglePicked 是否单选
         * @param itemsPicked   选择的Item列表
         * @param item0Picked   若单选，安返回选择的Item；若多选，则返回选择的第一项。
         */
        void onPickItem(List<PickItemBean> items,
                        boolean isSinglePicked,
                        List<PickItemBean> itemsPicked,
                        PickItemBean item0Picked);
    }
}
