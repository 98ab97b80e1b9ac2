/*
 * Handles web-page alerts as JSON commands: toLogin shows a toast and opens the login screen,
 * needShare stores the page's share URL, and the other known commands do nothing. Each alert is
 * dismissed and consumed. Cookies are set again on every resume, and back goes through the web
 * history before the activity closes.
 */
package com.ixmetra.saturn.activity;

import com.ixmetra.saturn.base.SimpleWebViewActivity;
import com.ixmetra.saturn.base.SimpleWebViewAlertBean;
import com.ixmetra.saturn.mine.LoginActivity;
import com.google.gson.Gson;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;

public class CMCHASimpleWebViewActivity extends SimpleWebViewActivity {
    @Override
    public boolean handleOnJsAlert(WebView view, String url, String message, JsResult result) {
        // Dismissed at once; the message is used only as a command.
        result.cancel();
        String cmd = null;
        SimpleWebViewAlertBean bean = null;
        try {
            Gson gson = new Gson();
            bean = gson.fromJson(message, SimpleWebViewAlertBean.class);
            cmd = bean.getCmd();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if ("customer_service".equals(cmd) || "to_help".equals(cmd)) {

        } else if ("toLogin".equals(cmd)) {
            showToast("请先登录");
            startActivityWrap(LoginActivity.class);
        } else if ("toLive".equals(cmd)) {

        } else if ("needShare".equals(cmd)) {
            // bean is non-null here because cmd was read from it.
            mUrlNeedShare = bean.getUrl();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so cookies are applied again after returning from login.
        setCookied();
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first and closes only when none is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
