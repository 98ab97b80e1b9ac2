/*
 * Shows the stored server base URL in a field and saves an edited one. init fills the field, the
 * confirm button stores a non-empty entry through PreferencesWrapper and closes, and cancel closes
 * without saving.
 */
package com.ixmetra.saturn.ambulance;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;

/**
 * Hidden dialog-style screen (five quick taps on the login screen) that edits the server base URL
 * every request is sent to (PreferencesWrapper.getHttpBaseUrl, read by HttpApi).
 */
public class ModifyHttpBaseUrlDialogActivity extends BaseActivity {

    private EditText mEtUrl;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_modify_http_base_url_dialog;
    }

    @Override
    protected String getTopTitle() {
        return null;
    }

    @Override
    protected void init() {
        mEtUrl = (EditText) findViewById(R.id.et_url);
        // Because the field starts with the saved address, confirming without edits writes the
        // same value back.
        mEtUrl.setText(PreferencesWrapper.getHttpBaseUrl());
        findViewById(R.id.btn_ensure).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_ensure:
                String url = getEditTextStr(mEtUrl);
                // An empty entry is rejected with a toast and the screen stays open, so an empty
                // base URL is not stored.
                if (TextUtils.isEmpty(url)) {
                    showToast("请输入服务器地址");
                    return;
                }
                // The text is saved as typed, and requests built afterwards pick up the new
                // address.
                PreferencesWrapper.setHttpBaseUrl(url);
                showToast("设置成功");
                finish();
                break;
        }
    }
}
