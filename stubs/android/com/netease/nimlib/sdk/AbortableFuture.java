// Stand-in for the NetEase IM SDK's pending call that can be given up (login).
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
