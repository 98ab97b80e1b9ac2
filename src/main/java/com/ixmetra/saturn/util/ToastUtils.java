/*
 * Shows toasts through one static Toast, so a new message replaces the one on screen instead of
 * queuing behind it. Every overload resolves a resource id, String.format arguments or both, and
 * ends in show(context, text, duration), with LENGTH_SHORT as the default.
 */
package com.ixmetra.saturn.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public class ToastUtils {


    /**
     * Shared by every call and built from the application context, so it holds no Activity.
     */
    private static Toast mToast;

    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, CharSequence text, int duration) {
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), text, duration);
        } else {
            // The current toast is cancelled and a fresh Toast reusing its view is built, so the
            // next message appears at once.
            View nextView = mToast.getView();
            mToast.cancel();
            mToast = new Toast(context.getApplicationContext());
            mToast.setView(nextView);
            mToast.setDuration(duration);
            mToast.setText(text);
        }
        mToast.show();
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void show(Context context, int resId) {
        show(context, context.getResources().getString(resId), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, int resId, int duration) {
        show(context, context.getResources().getString(resId), duration);
    }

    public static void show(Context context, int resId, int duration, Object... args) {
        show(context, String.format(context.getResources().getString(resId), args), duration);
    }

    public static void show(Context context, int resId, Object... args) {
        show(context, String.format(context.getResources().getString(resId), args), Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String message, int duration, Object... args) {
        show(context, String.format(message, args), duration);
    }

    /**
     * A single int after a String binds to show(Context, CharSequence, int) as a duration, because
     * Java prefers fixed-arity overloads, so such a value never reaches String.format.
     */
    public static void show(Context context, String message, Object... args) {
        show(context, String.format(message, args), Toast.LENGTH_SHORT);
    }


}
