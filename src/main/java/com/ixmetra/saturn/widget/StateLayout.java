package com.ixmetra.saturn.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Switches a content view between three states: the content, an empty view (no data, with the
 * button btn_empty) and an error view (the request failed). The StateLayout takes the content
 * view's place in its parent and holds it; at first the content is shown.
 */
public class StateLayout extends FrameLayout {

    private final View mContentView;
    private final View mEmptyView;
    private final View mErrorView;
    private final TextView mTvEmptyMessage;

    public StateLayout(Context context, View contentView) {
        super(context);
        mContentView = contentView;

        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent instanceof SmartRefreshLayout) {
            // The refresh layout keeps its own reference to its content: hand it this layout.
            ((SmartRefreshLayout) parent).setRefreshContent(this,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else if (parent != null) {
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(this, index, params);
        }
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LayoutInflater inflater = LayoutInflater.from(context);
        mEmptyView = inflater.inflate(R.layout.layout_state_empty, this, false);
        mErrorView = inflater.inflate(R.layout.layout_state_error, this, false);
        addView(mEmptyView);
        addView(mErrorView);
        mTvEmptyMessage = (TextView) mEmptyView.findViewById(R.id.tv_empty_message);

        // The screen handles the button (BaseActivity.onClick has a case for btn_empty).
        if (context instanceof OnClickListener) {
            mEmptyView.findViewById(R.id.btn_empty).setOnClickListener((OnClickListener) context);
        }

        showContent();
    }

    public void showContent() {
        show(mContentView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void setEmptyMessage(String message) {
        mTvEmptyMessage.setText(message);
    }

    public View getContentView() {
        return mContentView;
    }

    private void show(View view) {
        mContentView.setVisibility(view == mContentView ? VISIBLE : GONE);
        mEmptyView.setVisibility(view == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(view == mErrorView ? VISIBLE : GONE);
    }
}
