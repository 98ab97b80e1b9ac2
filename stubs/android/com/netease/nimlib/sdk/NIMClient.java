// Stand-in for the NetEase IM SDK entry point. There is no IM service here, so this device is the
// only one online: sign-in accepts the account and token it is given and reports LOGINING and
// LOGINED to the online-state observers. A custom notification is accepted, but it goes to the
// target account's devices other than the sender (for the app's own account, its other devices:
// that is what the app sends to itself for); there are none, so none ever arrives, and no other
// device of the account is ever reported. Results and events are delivered on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

public class NIMClient {
    private static final Service SERVICE = new Service();

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz.isInstance(SERVICE)) {
            return (T) SERVICE;
        }
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    private static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** A call that succeeds; the result reaches the callback on the main thread. */
    private static class Call<T> implements AbortableFuture<T> {
        private final T result;
        private boolean aborted;

        Call(T result) {
            this.result = result;
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    if (!aborted) {
                        callback.onSuccess(result);
                    }
                }
            });
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private static class Service implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
        private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();

        private void report(final StatusCode code) {
            for (final Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
                runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        observer.onEvent(code);
                    }
                });
            }
        }

        @Override
        public AbortableFuture<LoginInfo> login(LoginInfo info) {
            report(StatusCode.LOGINING);
            report(StatusCode.LOGINED);
            return new Call<>(info);
        }

        @Override
        public void logout() {
        }

        /** No other device is ever online here: there is nothing left to kick off. */
        @Override
        public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
            return new Call<>(null);
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            if (register) {
                if (!statusObservers.contains(observer)) {
                    statusObservers.add(observer);
                }
            } else {
                statusObservers.remove(observer);
            }
        }

        /** No other device of the account is ever online here, so there is nothing to report. */
        @Override
        public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        }

        /** Accepted; no other device is online to receive it (the sender never gets its own). */
        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            return new Call<>(null);
        }

        /** Nothing ever arrives here: every sender is this device. */
        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
        }
    }
}
