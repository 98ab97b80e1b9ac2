/*
 * Shows the base web view activity as a dialog-style screen: it supplies its own layout, hides the
 * back and close text views after base creation, and finishes when the right-hand close icon is
 * clicked.
 */
package com.ixmetra.saturn.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmetra.saturn.R;

public class SimpleWebViewDialogActivity extends SimpleWebViewActivity {
    @BindView(R.id.tv_back)
    TextView mTvBack;
    @BindView(R.id.tv_close)
    TextView mTvClose;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_simple_web_view_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvBack.setVisibility(View.GONE);
        mTvClose.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_close_right})
    public void onViewClicked(View view) {
        // The id is checked so that only the iv_close_right view closes the activity, even if more
        // ids are later added to the @OnClick list.
        if (view.getId() == R.id.iv_close_right) {
            finish();
        }
    }
}
