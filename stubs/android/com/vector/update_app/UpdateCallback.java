// Stand-in for the update library's check callback: onBefore, then (after the check answers)
// onAfter, then parseJson and hasNewApp, or noNewApp when there is none or the check failed.
package com.vector.update_app;

public abstract class UpdateCallback {
    /** Turns the check's answer into a version description. */
    protected abstract UpdateAppBean parseJson(String json);

    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
