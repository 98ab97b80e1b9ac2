/*
 * Edits one comment on a screen of its own and hands it back to the fragment that opened it.
 * startActivity puts the draft into the intent, init restores it into the text box, and onClick
 * either closes without a result or, for non-empty text, sets the result and closes.
 */
package com.ixmetra.saturn.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;

/**
 * Full input screen for a meeting comment, started for a result by LiveDiscussFragment with the
 * current draft. Sending returns RESULT_OK with the text under RESULT_CONTENT.
 */
public class LiveDiscussInputActivity extends BaseActivity {

    public static final String RESULT_CONTENT = "LIVE_DISCUSS_CONTENT";
    private static final String KEY_PARAM_CONTENT = "PARAM_CONTENT";
    private static final int REQUEST_CODE = 8236;

    private EditText mEtContent;

    /**
     * Started through the fragment, so the result reaches the fragment's own onActivityResult
     * under REQUEST_CODE.
     */
    public static void startActivity(Fragment fragment, String content) {
        Intent intent = new Intent(fragment.getActivity(), LiveDiscussInputActivity.class);
        intent.putExtra(KEY_PARAM_CONTENT, content);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_live_discuss_input;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void init() {
        mEtContent = (EditText) findViewById(R.id.et_content);
        String content = getIntent().getStringExtra(KEY_PARAM_CONTENT);
        mEtContent.setText(content);
        // Places the cursor after the restored draft so typing continues it.
        mEtContent.setSelection(mEtContent.getText().length());
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_send).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_cancel:
                // No setResult here, so the caller receives RESULT_CANCELED and gets no text.
                finish();
                break;
            case R.id.tv_send:
                String content = getEditTextStr(mEtContent);
                // Empty text is refused with a toast and the screen stays open, so an OK result
                // always carries text.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入评论内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra(RESULT_CONTENT, content);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }
}
