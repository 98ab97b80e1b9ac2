/*
 * Keeps at most one progress dialog for the app, held weakly in a static field so that the field
 * alone does not keep the dialog or its activity alive. showProgressDialog reuses the tracked
 * dialog for the same activity and updates its message, or replaces it when another activity asks.
 * cancelProgressDialog closes it only for its owner or for a null activity.
 */
package com.ixmetra.saturn.util;

import android.app.Activity;

import com.ixmetra.saturn.dialog.ProgressDialog;

import java.lang.ref.WeakReference;

/**
 * One loading dialog at a time for the update check (shown while the version is asked for).
 */
public class CProgressDialogUtils {

    /**
     * Set to null by a cancel and replaced whenever a new dialog is built; get() can return null
     * once the dialog has been collected.
     */
    private static WeakReference<ProgressDialog> sDialog;

    public static void showProgressDialog(Activity activity) {
        showProgressDialog(activity, null);
    }

    public static void showProgressDialog(Activity activity, String message) {
        // A finishing activity can no longer show a window, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ProgressDialog dialog = sDialog == null ? null : sDialog.get();
        // A dialog left from another activity is closed first.
        if (dialog != null && dialog.getOwnerActivity() != activity) {
            cancel(dialog);
            dialog = null;
        }
        if (dialog == null) {
            dialog = message == null ? new ProgressDialog(activity) : new ProgressDialog(activity, message);
            dialog.setOwnerActivity(activity);
            sDialog = new WeakReference<>(dialog);
        } else if (message != null) {
            dialog.setMessage(message);
        }
        // When the dialog is reused, it is shown only if hidden, so repeated calls do not show it
        // twice.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void cancelProgressDialog(Activity activity) {
        ProgressDialog dialog = sDialog == null ? null : sDialog.get();
        if (dialog == null) {
            return;
        }
        // A null activity closes whatever is tracked; a call from a different activity leaves that
        // activity's dialog alone.
        if (activity == null || dialog.getOwnerActivity() == activity) {
            cancel(dialog);
            // Clearing the reference makes the next show build a fresh dialog.
            sDialog = null;
        }
    }

    private static void cancel(ProgressDialog dialog) {
        // Any exception from dismiss is printed and swallowed, so a cancel never propagates an
        // error to its caller.
        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
