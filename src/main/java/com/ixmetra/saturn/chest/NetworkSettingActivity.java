/*
 * Edits the stored server ip and port. Both fields are prefilled from preferences, and saving
 * requires each to be non-empty. The ip, the port and the URL built from them are then written,
 * and the screen closes.
 */
package com.ixmetra.saturn.chest;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseActivity;
import com.ixmetra.saturn.db.PreferencesWrapper;

/**
 * 网络设置 (the login screen's link): the server ip and port. Saving also sets the base URL that
 * every request uses to http://ip:port/.
 */
public class NetworkSettingActivity extends BaseActivity {

    private EditText mEtIp;
    private EditText mEtPort;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_network_setting;
    }

    @Override
    protected String getTopTitle() {
        return "网络设置";
    }

    @Override
    protected void init() {
        mEtIp = (EditText) findViewById(R.id.et_ip);
        mEtPort = (EditText) findViewById(R.id.et_port);
        mEtIp.setText(PreferencesWrapper.getHttpBaseIp());
        mEtPort.setText(PreferencesWrapper.getHttpBasePort());
        // The activity itself handles the click. onClick passes every click to the base class
        // before checking for the save button.
        findViewById(R.id.btn_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_save) {
            String ip = getEditTextStr(mEtIp);
            String port = getEditTextStr(mEtPort);
            // Only emptiness is checked, so text in any format is saved as it is.
            if (TextUtils.isEmpty(ip)) {
                showToast("请输入IP地址");
                return;
            }
            if (TextUtils.isEmpty(port)) {
                showToast("请输入端口号");
                return;
            }
            PreferencesWrapper.setHttpBaseIp(ip);
            PreferencesWrapper.setHttpBasePort(port);
            PreferencesWrapper.setHttpBaseUrl("http://" + ip + ":" + port + "/");
            showToast("保存成功");
            finish();
        }
    }
}
