// Not part of the NetEase SDKs: the line of the IM and AV-chat stand-ins (NIMClient, AVChatManager) to the IM and AV
// services of the stand-in server (stubs/server, ImApi), at the app's server address setting (HttpApi.getUrlWithHost,
// i.e. PreferencesWrapper.getHttpBaseUrl(), default http://127.0.0.1:8090/), read at sign-in. This device is a
// random id made once per app process. Calls go out one after another on a background thread; while an account is
// signed in here, another thread fetches what the server holds for this device (im/poll, held up to 20 s). Replies
// and events are handed over on the main thread.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixmetra.saturn.request.HttpApi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServerLink {
    /** A reply, or null when the server could not be reached (or nobody is signed in here). */
    public interface Reply {
        void onReply(JsonObject reply);
    }

    /** Hears the server's events of one type ("notification", "kickout", "joined", "left"). */
    public interface Listener {
        void onEvent(JsonObject event);
    }

    private static final String DEVICE = UUID.randomUUID().toString();
    private static final int POLL_MILLIS = 20000;
    private static final ExecutorService CALLS = Executors.newFixedThreadPool(1, r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    private static final Map<String, Listener> LISTENERS = new HashMap<>();
    /** The signed-in session, or null. */
    private static volatile Session session;

    /** A sign-in: its key for the later calls, and the server it was made with. */
    private static final class Session {
        final String key;
        final String base;

        Session(String key, String base) {
            this.key = key;
            this.base = base;
        }
    }

    private StandInServerLink() {
    }

    public static synchronized void listen(String type, Listener listener) {
        LISTENERS.put(type, listener);
    }

    /** Signs in; on success the session starts and its events are fetched until sign-out or kick-out. */
    public static void signIn(String account, String token, final Reply reply) {
        final String base = HttpApi.getUrlWithHost("");
        session = null;
        send(base, new Reply() {
            @Override
            public void onReply(JsonObject r) {
                if (r != null && r.get("success").getAsInt() == 1) {
                    Session s = new Session(r.getAsJsonObject("data").get("key").getAsString(), base);
                    session = s;
                    poll(s);
                }
                reply.onReply(r);
            }
        }, "im/login", "account", account, "token", token, "device", DEVICE, "type", "1");
    }

    public static void signOut() {
        Session s = session;
        session = null;
        if (s != null) {
            send(s.base, null, "im/logout", "key", s.key);
        }
    }

    /** A call as the signed-in device (its key added); with no session the reply is null. */
    public static void call(String path, Reply reply, String... keyValues) {
        Session s = session;
        if (s == null) {
            deliver(reply, null);
            return;
        }
        String[] all = new String[keyValues.length + 2];
        all[0] = "key";
        all[1] = s.key;
        System.arraycopy(keyValues, 0, all, 2, keyValues.length);
        send(s.base, reply, path, all);
    }

    private static void send(final String base, final Reply reply, final String path, final String... keyValues) {
        CALLS.execute(new Runnable() {
            @Override
            public void run() {
                JsonObject r;
                try {
                    r = post(base, path, keyValues);
                } catch (IOException e) {
                    r = null;
                }
                deliver(reply, r);
            }
        });
    }

    private static void deliver(final Reply reply, final JsonObject r) {
        if (reply == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                reply.onReply(r);
            }
        });
    }

    /** Fetches this session's events until it ends; an unreachable server is tried again a second later. */
    private static void poll(final Session s) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                while (session == s) {
                    try {
                        JsonObject r = post(s.base, "im/poll", "key", s.key, "wait", String.valueOf(POLL_MILLIS));
                        if (r.get("success").getAsInt() != 1) {
                            break;
                        }
                        for (JsonElement e : r.getAsJsonArray("data")) {
                            hand(s, e.getAsJsonObject());
                        }
                    } catch (IOException e) {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException stop) {
                            return;
                        }
                    }
                }
            }
        }, "im-stand-in-poll");
        t.setDaemon(true);
        t.start();
    }

    /** Hands an event of this session to its listener on the main thread; a kick-out ends the session. */
    private static void hand(final Session s, final JsonObject event) {
        final String type = event.get("type").getAsString();
        if ("kickout".equals(type) && session == s) {
            session = null;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Listener listener;
                synchronized (StandInServerLink.class) {
                    listener = LISTENERS.get(type);
                }
                if (listener != null && (session == s || "kickout".equals(type) && session == null)) {
                    listener.onEvent(event);
                }
            }
        });
    }

    private static JsonObject post(String base, String path, String... keyValues) throws IOException {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(keyValues[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(keyValues[i + 1]), "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setConnectTimeout(5000);
            c.setReadTimeout(POLL_MILLIS + 10000);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
                return JsonParser.parseString(bytes.toString("UTF-8")).getAsJsonObject();
            }
        } catch (RuntimeException e) {
            throw new IOException(e);
        } finally {
            c.disconnect();
        }
    }
}
