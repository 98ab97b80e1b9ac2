package com.ixmetra.saturn.network;

public interface RequestCallback {
    void onSuccess(Object object);

    /**
     * @return true when the failure is handled, false to let the caller show its default message
     */
    boolean onFailure(int code, String msg);
}
