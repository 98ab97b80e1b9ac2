/*
 * Collects a piece of text in a modal dialog and hands it to a listener only when it is not blank.
 * Tapping outside does not close the dialog. Cancel dismisses the dialog. Ensure reads the input
 * field; if the trimmed text is empty, it shows a toast and keeps the dialog open; otherwise it
 * calls the listener and dismisses.
 */
package com.ixmetra.saturn.consultation;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.ToastUtils;

/**
 * Description: 画板输入文本的框
 */

public class PaletteTextInputDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnTextInputListener mOnTextInputListener;

    public interface OnTextInputListener {
        /**
         * call back
         */
        void onInput(String text);
    }

    public PaletteTextInputDialog(Context context, OnTextInputListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mOnTextInputListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_palette_text_input);

        //无外部取消事件
        setCanceledOnTouchOutside(false);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ensure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Without a listener neither button responds, so even cancel leaves the dialog open.
        if (mOnTextInputListener == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ensure:
                EditText et = (EditText) findViewById(R.id.et_content);
                // Trimming is used only for the emptiness check, and the listener receives the
                // untrimmed text. For example, " hi " is passed with its spaces, while "   " is
                // rejected with the toast.
                String content = et.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(mContext, mContext.getString(R.string.palette_text_input_prompt));
                } else {
                    mOnTextInputListener.onInput(et.getText().toString());
                    dismiss();
                }
                break;
        }

    }
}
