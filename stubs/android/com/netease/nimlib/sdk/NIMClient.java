// Stand-in for the NetEase IM SDK entry point, working through the stand-in server's IM service
// (StandInServerLink, README): sign-in registers this device for the account with the server and
// reports LOGINING, then LOGINED (or the failure) to the online-state observers; a sign-in of the
// same account on another device of this client type signs this one out, reported as KICKOUT. A
// custom notification goes through the server to the target account's signed-in devices other
// than the sender's; the observers receive those addressed to this device's account, with their
// sender and the server's time. Other devices of the account are not reported, nor kicked from
// here. Results and events are delivered on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.IOException;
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

    /** A call whose outcome (the server's reply) reaches the callback on the main thread, whichever comes first. */
    private static class Call<T> implements AbortableFuture<T>, StandInServerLink.Reply {
        private final T result;
        private RequestCallback<T> callback;
        private JsonObject reply;
        private boolean done;
        private boolean aborted;

        Call(T result) {
            this.result = result;
        }

        @Override
        public void onReply(JsonObject reply) {
            this.reply = reply;
            done = true;
            deliver();
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            this.callback = callback;
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    deliver();
                }
            });
        }

        private void deliver() {
            if (!done || callback == null || aborted) {
                return;
            }
            RequestCallback<T> c = callback;
            callback = null;
            if (reply == null) {
                c.onException(new IOException("the stand-in server was not reached"));
            } else if (reply.get("success").getAsInt() != 1) {
                c.onFailed(reply.get("code").getAsInt());
            } else {
                c.onSuccess(result);
            }
        }

        @Override
        public boolean abort() {
            aborted = true;
            return true;
        }
    }

    private static class Service implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve {
        private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
        private final List<Observer<CustomNotification>> notificationObservers = new ArrayList<>();

        Service() {
            StandInServerLink.listen("notification", new StandInServerLink.Listener() {
                @Override
                public void onEvent(JsonObject e) {
                    CustomNotification n = new CustomNotification(e.get("account").getAsString(),
                            e.get("content").getAsString(), e.get("time").getAsLong());
                    for (Observer<CustomNotification> observer : new ArrayList<>(notificationObservers)) {
                        observer.onEvent(n);
                    }
                }
            });
            StandInServerLink.listen("kickout", new StandInServerLink.Listener() {
                @Override
                public void onEvent(JsonObject e) {
                    report(StatusCode.KICKOUT);
                }
            });
        }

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

        private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
            if (register) {
                if (!observers.contains(observer)) {
                    observers.add(observer);
                }
            } else {
                observers.remove(observer);
            }
        }

        @Override
        public AbortableFuture<LoginInfo> login(final LoginInfo info) {
            report(StatusCode.LOGINING);
            final Call<LoginInfo> call = new Call<>(info);
            StandInServerLink.signIn(info.getAccount(), info.getToken(), new StandInServerLink.Reply() {
                @Override
                public void onReply(JsonObject reply) {
                    if (reply == null) {
                        report(StatusCode.NET_BROKEN);
                    } else {
                        report(reply.get("success").getAsInt() == 1 ? StatusCode.LOGINED : StatusCode.PWD_ERROR);
                    }
                    call.onReply(reply);
                }
            });
            return call;
        }

        @Override
        public void logout() {
            StandInServerLink.signOut();
        }

        /** Other devices of the account are not reported here, so none is ever handed to this. */
        @Override
        public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
            JsonObject ok = new JsonObject();
            ok.addProperty("success", 1);
            Call<Void> call = new Call<>(null);
            call.onReply(ok);
            return call;
        }

        @Override
        public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
            observe(statusObservers, observer, register);
        }

        /** Other devices of the account are not reported here. */
        @Override
        public void observeOtherClients(Observer<List<OnlineClient>> observer, boolean register) {
        }

        @Override
        public InvocationFuture<Void> sendCustomNotification(CustomNotification notification) {
            Call<Void> call = new Call<>(null);
            StandInServerLink.call("im/send", call, "to", notification.getSessionId(), "content", notification.getContent());
            return call;
        }

        @Override
        public void observeCustomNotification(Observer<CustomNotification> observer, boolean register) {
            observe(notificationObservers, observer, register);
        }
    }
}
