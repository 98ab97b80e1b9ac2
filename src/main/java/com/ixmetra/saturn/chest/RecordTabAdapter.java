/*
 * Supplies a RecyclerView with a row of named tabs, one per entry of a name array and a matching
 * visibility array. The adapter tracks one selected index, draws that tab as selected with its
 * indicator shown, and reports a click to a single listener. A tab marked invisible is both hidden
 * and given zero size, so it takes up no space. setIndicator and setTabVisible let callers change
 * the selection or visibility from outside, and both redraw every row.
 */
package com.ixmetra.saturn.chest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.chest.entity.RecordTabBean;

import java.util.ArrayList;
import java.util.List;

public class RecordTabAdapter extends RecyclerView.Adapter<RecordTabAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Built once in the constructor; tab order and count follow the name array.
     */
    private List<RecordTabBean> mData;
    /**
     * Starts at 0, so the first tab is shown as selected until a click or setIndicator changes it.
     */
    private int mIndicator;

    public RecordTabAdapter(Context context) {
        this(context, R.array.record_tab_name, R.array.record_tab_visible);
    }

    /**
     * Both arrays must be indexed together, so the visible array needs at least as many entries as
     * the name array; a shorter one throws ArrayIndexOutOfBoundsException, and extra entries are
     * ignored.
     */
    public RecordTabAdapter(Context context, int nameRes, int visibleRes) {
        mContext = context;
        String[] arrayName = mContext.getResources().getStringArray(nameRes);
        String[] arrayVisible = mContext.getResources().getStringArray(visibleRes);
        mData = new ArrayList<>();
        for (int i = 0; i < arrayName.length; i++) {
            mData.add(new RecordTabBean(arrayName[i], arrayVisible[i]));
        }

    }

    @Override
    public RecordTabAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_record_tab, parent, false);
        return new RecordTabAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecordTabAdapter.ViewHolder holder, final int position) {
        RecordTabBean bean = mData.get(position);
        holder.tvTab.setText(bean.getName());
        holder.tvTab.setSelected(mIndicator == position);
        holder.viewIndicator.setVisibility(mIndicator == position ? View.VISIBLE : View.GONE);
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener a click changes nothing, not even the selection.
                if (mOnItemClickListener != null) {
                    mIndicator = position;
                    mOnItemClickListener.onItemClick(position);
                    // A full refresh is used because both the old and the new selected rows must
                    // redraw their selected state.
                    notifyDataSetChanged();
                }
            }
        });

        // Hiding the view alone is not enough here, so the layout size is also set to 0 x 0; for
        // example, when a tab turns invisible its params go from MATCH_PARENT x WRAP_CONTENT to 0
        // x 0, and they return to that size when it turns visible again.
        boolean visible = bean.isVisible();
        holder.llContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams layoutParams = holder.llContent.getLayoutParams();
        if (visible) {
            if (layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT &&
                    layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        } else {
            if (layoutParams.width != 0 && layoutParams.height != 0) {
                layoutParams.width = 0;
                layoutParams.height = 0;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setIndicator(int index) {
        mIndicator = index;
        notifyDataSetChanged();
    }

    /**
     * Out-of-range indexes and calls that would not change anything are ignored, so no redraw
     * happens for them.
     */
    public void setTabVisible(int index, boolean visible) {
        if (index >= 0 && index < getItemCount() && visible != mData.get(index).isVisible()) {
            mData.get(index).setVisible(visible);
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View llContent;
        public TextView tvTab;
        public View viewIndicator;

        public ViewHolder(View itemView) {
            super(itemView);
            llContent = itemView.findViewById(R.id.ll_content);
            viewIndicator = itemView.findViewById(R.id.view_indicator);
            tvTab = (TextView) itemView.findViewById(R.id.tv_tab);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the clicked tab, after mIndicator has already been set to
     * that position.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
