/*
 * Shows the details of an UpdateAppBean and leaves the actual download to its UpdateAppManager.
 * The constraint flag is read in three places: cancelability in the constructor, the visibility of
 * the skip link in onCreate, and whether onClick keeps the dialog open. These three have to stay
 * in step.
 */
package com.ixmetra.saturn.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixmetra.saturn.R;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;

/**
 * Offers a new app version: its number and change log, "立即更新" starts the download through the
 * update manager. A forced update (constraint) cannot be skipped or cancelled; otherwise
 * "以后再说" closes the dialog.
 */
public class UpdateDialog extends Dialog implements View.OnClickListener {

    private final UpdateAppBean mUpdateApp;
    private final UpdateAppManager mUpdateAppManager;
    private Button mBtnUpdate;

    public UpdateDialog(Context context, UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        super(context, R.style.dialog_default_style);
        mUpdateApp = updateApp;
        mUpdateAppManager = updateAppManager;
        // With constraint set, the back key does nothing. Touches outside are ignored in both
        // cases.
        setCancelable(!updateApp.isConstraint());
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);

        TextView tvTitle = (TextView) findViewById(R.id.tv_update_title);
        TextView tvLog = (TextView) findViewById(R.id.tv_update_log);
        TextView tvIgnore = (TextView) findViewById(R.id.tv_update_ignore);
        // The button is kept as a field because onClick later disables it and changes its text.
        mBtnUpdate = (Button) findViewById(R.id.btn_update);

        String version = mUpdateApp.getNewVersion();
        // A null version becomes "", so the title shows no "null" text in place of a version
        // number.
        tvTitle.setText(getContext().getString(R.string.update_dialog_title,
                TextUtils.isEmpty(version) ? "" : version));
        String log = mUpdateApp.getUpdateLog();
        tvLog.setText(log == null ? "" : log);
        // A null log shows as empty text, and the view is hidden whenever the log is null or
        // empty, so no blank gap is left.
        tvLog.setVisibility(TextUtils.isEmpty(log) ? View.GONE : View.VISIBLE);
        tvIgnore.setVisibility(mUpdateApp.isConstraint() ? View.GONE : View.VISIBLE);

        mBtnUpdate.setOnClickListener(this);
        tvIgnore.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_update) {
            // download() runs before the branch, so forced and optional updates start the same
            // download. An optional update then just closes the dialog.
            mUpdateAppManager.download();
            if (mUpdateApp.isConstraint()) {
                // A forced update keeps the dialog up while the new version downloads.
                mBtnUpdate.setEnabled(false);
                mBtnUpdate.setText(R.string.update_dialog_downloading);
            } else {
                dismiss();
            }
        } else if (v.getId() == R.id.tv_update_ignore) {
            dismiss();
        }
    }
}
