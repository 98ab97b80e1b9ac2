package com.ixmetra.saturn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.ixmetra.saturn.R;

/**
 * The loading dialog: a spinner with a message ("加载中..." by default). Not cancelable by a touch
 * outside; the back key closes it.
 */
public class ProgressDialog extends Dialog {

    private String mMessage;
    private TextView mTvMessage;

    public ProgressDialog(Context context) {
        this(context, context.getString(R.string.loading_dialog_loading_prompt));
    }

    public ProgressDialog(Context context, String message) {
        super(context, R.style.dialog_default_style);
        mMessage = message;
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        mTvMessage = (TextView) findViewById(R.id.tv_message);
        showMessage();
    }

    /**
     * Changes the message, also while the dialog is showing.
     */
    public void setMessage(String message) {
        mMessage = message;
        showMessage();
    }

    public String getMessage() {
        return mMessage;
    }

    private void showMessage() {
        if (mTvMessage == null) {
            return;
        }
        mTvMessage.setText(TextUtils.isEmpty(mMessage)
                ? getContext().getString(R.string.loading_dialog_loading_prompt) : mMessage);
    }
}
