// Stand-in for the NetEase IM and AV-chat services, which can't be had here (README, "The stand-in server"): devices signed in to IM accounts, custom notifications between them, and AV rooms.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The IM and AV-chat services the app's stand-ins (NIMClient, AVChatManager) reach: a device signs in to an IM account
 * with its token and gets a key for its later calls; a sign-in of the account on another device of the same client
 * type (1 Android unless given) signs that one out, which then hears "kickout". A custom notification goes to every
 * signed-in device of the addressee but the sender's. AV rooms are created by name, then joined and left by accounts;
 * the members' devices hear each other join and leave; a room goes when its last member leaves. A device fetches what
 * it is to hear with im/poll, which waits up to "wait" ms when nothing is there yet.
 */
final class ImApi {

    /** A signed-in device: its account and client type, and the events waiting for it. */
    private static final class Device {
        final String id;
        final String account;
        final String type;
        final List<JsonObject> events = new ArrayList<>();
        boolean online = true;

        Device(String id, String account, String type) {
            this.id = id;
            this.account = account;
            this.type = type;
        }
    }

    /** An AV room: its chat id and the accounts in it. */
    private static final class Room {
        final long chatId;
        final Set<String> members = new LinkedHashSet<>();

        Room(long chatId) {
            this.chatId = chatId;
        }
    }

    private final Store store;
    /** Signed-in devices by the key of their sign-in. */
    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private long nextChatId = 1;

    ImApi(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Api> routes) {
        routes.put("im/login", this::login);
        routes.put("im/logout", this::logout);
        routes.put("im/send", this::send);
        routes.put("im/poll", this::poll);
        routes.put("av/create", this::create);
        routes.put("av/join", this::join);
        routes.put("av/leave", this::leave);
    }

    /** account, token, device (the caller's id), type: the key of this sign-in. Code 302 for a wrong account or token. */
    private JsonObject login(Req r) {
        String account = r.param("account");
        if (account.isEmpty() || !r.param("token").equals(tokenOf(account))) {
            return fail(302, "帐号或密码错误", "Wrong account or token");
        }
        String type = r.param("type").isEmpty() ? "1" : r.param("type");
        for (Iterator<Device> it = devices.values().iterator(); it.hasNext(); ) {
            Device d = it.next();
            if (d.id.equals(r.param("device"))) {
                d.online = false;
                it.remove();
            } else if (d.online && d.account.equals(account) && d.type.equals(type)) {
                d.online = false;
                d.events.add(event("kickout", account));
            }
        }
        String key = store.randomHex(16);
        devices.put(key, new Device(r.param("device"), account, type));
        store.notifyAll();
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        return Reply.ok(data);
    }

    private JsonObject logout(Req r) {
        Device d = devices.remove(r.param("key"));
        if (d != null) {
            d.online = false;
            store.notifyAll();
        }
        return Reply.ok(null);
    }

    /** key, to, content: handed to the addressee's signed-in devices, the sender's own device left out. */
    private JsonObject send(Req r) {
        Device from = signedIn(r);
        if (from == null) {
            return notSignedIn();
        }
        JsonObject n = event("notification", from.account);
        n.addProperty("content", r.params.getOrDefault("content", ""));
        n.addProperty("time", System.currentTimeMillis());
        for (Device d : devices.values()) {
            if (d.online && d != from && d.account.equals(r.param("to"))) {
                d.events.add(n);
            }
        }
        store.notifyAll();
        return Reply.ok(null);
    }

    /** key, wait: the events for this device (waiting up to wait ms for one); signed out devices get their last. */
    private JsonObject poll(Req r) {
        Device d = devices.get(r.param("key"));
        if (d == null) {
            return notSignedIn();
        }
        if (d.events.isEmpty() && d.online && r.intParam("wait", 0) > 0) {
            try {
                store.wait(r.intParam("wait", 0));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        JsonArray events = new JsonArray();
        d.events.forEach(events::add);
        d.events.clear();
        if (!d.online) {
            devices.remove(r.param("key"));
        }
        return Reply.ok(events);
    }

    /** key, room: a new room; code 417 when it exists. */
    private JsonObject create(Req r) {
        if (signedIn(r) == null) {
            return notSignedIn();
        }
        if (rooms.containsKey(r.param("room"))) {
            return fail(417, "房间已存在", "The room exists");
        }
        rooms.put(r.param("room"), new Room(nextChatId++));
        return Reply.ok(null);
    }

    /** key, room: the room's chat id and the accounts already in it; the members hear "joined". Code 404: no room. */
    private JsonObject join(Req r) {
        Device d = signedIn(r);
        if (d == null) {
            return notSignedIn();
        }
        Room room = rooms.get(r.param("room"));
        if (room == null) {
            return fail(404, "房间不存在", "No such room");
        }
        JsonArray members = new JsonArray();
        room.members.stream().filter(m -> !m.equals(d.account)).forEach(members::add);
        if (room.members.add(d.account)) {
            tell(room, "joined", d.account, r.param("room"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("chat_id", room.chatId);
        data.add("members", members);
        return Reply.ok(data);
    }

    /** key, room: out of the room; the members left hear "left". Code 404 when not in it. */
    private JsonObject leave(Req r) {
        Device d = signedIn(r);
        if (d == null) {
            return notSignedIn();
        }
        Room room = rooms.get(r.param("room"));
        if (room == null || !room.members.remove(d.account)) {
            return fail(404, "不在房间中", "Not in the room");
        }
        tell(room, "left", d.account, r.param("room"));
        if (room.members.isEmpty()) {
            rooms.remove(r.param("room"));
        }
        return Reply.ok(null);
    }

    /** The members' signed-in devices hear that this account joined or left the room. */
    private void tell(Room room, String type, String account, String name) {
        JsonObject e = event(type, account);
        e.addProperty("room", name);
        for (Device d : devices.values()) {
            if (d.online && !d.account.equals(account) && room.members.contains(d.account)) {
                d.events.add(e);
            }
        }
        store.notifyAll();
    }

    private Device signedIn(Req r) {
        Device d = devices.get(r.param("key"));
        return d != null && d.online ? d : null;
    }

    /** The IM token of a user's or PC device's IM account, or null. */
    private String tokenOf(String account) {
        List<JsonObject> all = new ArrayList<>(store.users.values());
        all.addAll(store.pcDevices.values());
        for (JsonObject u : all) {
            if (account.equals(Req.str(u, "im_account"))) {
                return Req.str(u, "im_token");
            }
        }
        return null;
    }

    private static JsonObject event(String type, String account) {
        JsonObject e = new JsonObject();
        e.addProperty("type", type);
        e.addProperty("account", account);
        return e;
    }

    private static JsonObject notSignedIn() {
        return fail(1000, "未登录", "Not signed in");
    }

    private static JsonObject fail(int code, String msg, String msgEn) {
        JsonObject o = Reply.fail(msg, msgEn);
        o.addProperty("code", code);
        return o;
    }
}
