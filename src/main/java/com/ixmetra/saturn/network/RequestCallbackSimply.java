/*
 * Callers implement only onSuccess. Every failure returns false, which leaves the caller's default
 * message to show.
 */
package com.ixmetra.saturn.network;

public abstract class RequestCallbackSimply implements RequestCallback {
    @Override
    public abstract void onSuccess(Object object);

    @Override
    public boolean onFailure(int code, String msg) {
        return false;
    }
}
