/*
 * Dialog with two text links and cancel and confirm buttons. Each link opens its web page in
 * CMCHASimpleWebViewActivity without closing the dialog. Cancel and confirm each call the matching
 * listener method and then dismiss. Taps outside the dialog do not close it.
 */
package com.ixmetra.saturn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.activity.CMCHASimpleWebViewActivity;
import com.ixmetra.saturn.base.SimpleWebView;

public class PrivacyPromptDialog extends Dialog implements View.OnClickListener {

    private final Context mContext;
    private final PrivacyPromptDialog.OnPrivacyClickListener mOnPrivacyClickListener;

    /**
     * The listener is called without a null check, so a non-null one is required.
     */
    public PrivacyPromptDialog(Context context,PrivacyPromptDialog.OnPrivacyClickListener listener) {
        super(context, R.style.dialog_default_style);
        this.mContext = context;
        this.mOnPrivacyClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_prompt);
        // Only outside taps are blocked; the back key still cancels the dialog by default, and
        // that path calls neither listener method.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
        findViewById(R.id.tv_privacy).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ensure).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_protocol:
                // Opens the page with sharing hidden; the dialog stays shown, so the user comes
                // back to it.
                SimpleWebView.Builder(getContext())
                        .setUrl("https://docs-portal.example/?c=html5&m=h5detail&id=32")
                        .setShareVisible(false)
                        .startActivity(CMCHASimpleWebViewActivity.class);
                break;
            case R.id.tv_privacy:
                SimpleWebView.Builder(getContext())
                        .setUrl("https://docs-portal.example/?c=html5&m=h5detail&id=31")
                        .setShareVisible(false)
                        .startActivity(CMCHASimpleWebViewActivity.class);
                break;
            case R.id.tv_cancel:
                // The listener runs before dismiss, so it sees the dialog still showing.
                mOnPrivacyClickListener.onCancel();
                dismiss();
                break;
            case R.id.tv_ensure:
                mOnPrivacyClickListener.onEnsure();
                dismiss();
                break;
        }
    }

    public interface OnPrivacyClickListener{
        void onCancel();
        void onEnsure();
    }
}
