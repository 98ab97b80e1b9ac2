// Stand-in for the NetEase AV chat engine, its rooms kept by the stand-in server's AV service for
// the signed-in IM account (StandInServerLink, README): createRoom of an existing room fails with
// 417, joinRoom2 of an unknown one with 404, and with nobody signed in here both end in an
// exception; joining is reported to the callback, then onJoinedChannel(200) and onUserJoined for
// each member already in the room; the members that join and leave later are reported as they do.
// leaveRoom2 leaves through the server (404 when not in the room). There is no media service:
// capture, preview, publishing and rendering keep their settings but move no media, and control
// commands go to no one. Results and events are delivered on the main thread.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StandInServerLink;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoRender;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AVChatManager {
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    private String joinedRoom;
    private boolean localVideoMuted;

    private AVChatManager() {
        StandInServerLink.Listener members = new StandInServerLink.Listener() {
            @Override
            public void onEvent(JsonObject e) {
                if (!e.get("room").getAsString().equals(joinedRoom)) {
                    return;
                }
                String account = e.get("account").getAsString();
                for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                    if ("joined".equals(e.get("type").getAsString())) {
                        observer.onUserJoined(account);
                    } else {
                        observer.onUserLeave(account, 0);
                    }
                }
            }
        };
        StandInServerLink.listen("joined", members);
        StandInServerLink.listen("left", members);
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** The permissions an AV chat needs that the app has not been granted yet. */
    public static List<String> checkPermission(Context context) {
        List<String> lack = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                lack.add(permission);
            }
        }
        return lack;
    }

    private static void runOnMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** True for a successful reply; otherwise the callback (if any) hears the failure or exception. */
    private static boolean ok(JsonObject reply, AVChatCallback<?> callback) {
        if (reply != null && reply.get("success").getAsInt() == 1) {
            return true;
        }
        if (callback != null && reply == null) {
            callback.onException(new IOException("not signed in, or the stand-in server was not reached"));
        } else if (callback != null) {
            callback.onFailed(reply.get("code").getAsInt());
        }
        return false;
    }

    public void createRoom(final String roomName, String extraMessage, final AVChatCallback<AVChatChannelInfo> callback) {
        StandInServerLink.call("av/create", new StandInServerLink.Reply() {
            @Override
            public void onReply(JsonObject reply) {
                if (ok(reply, callback) && callback != null) {
                    callback.onSuccess(new AVChatChannelInfo(roomName));
                }
            }
        }, "room", roomName);
    }

    public void joinRoom2(final String roomName, AVChatType type, final AVChatCallback<AVChatData> callback) {
        StandInServerLink.call("av/join", new StandInServerLink.Reply() {
            @Override
            public void onReply(JsonObject reply) {
                if (!ok(reply, callback)) {
                    return;
                }
                JsonObject data = reply.getAsJsonObject("data");
                joinedRoom = roomName;
                if (callback != null) {
                    callback.onSuccess(new AVChatData(data.get("chat_id").getAsLong()));
                }
                for (AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
                    observer.onJoinedChannel(200, null, null, 0);
                    for (JsonElement member : data.getAsJsonArray("members")) {
                        observer.onUserJoined(member.getAsString());
                    }
                }
            }
        }, "room", roomName);
    }

    public void leaveRoom2(String roomName, final AVChatCallback<Void> callback) {
        if (joinedRoom != null && joinedRoom.equals(roomName)) {
            joinedRoom = null;
        }
        StandInServerLink.call("av/leave", new StandInServerLink.Reply() {
            @Override
            public void onReply(JsonObject reply) {
                if (ok(reply, callback) && callback != null) {
                    callback.onSuccess(null);
                }
            }
        }, "room", roomName);
    }

    // The engine settings below move no media here (no camera, microphone or media service).

    public boolean enableRtc() {
        return true;
    }

    public boolean disableRtc() {
        return true;
    }

    public boolean enableVideo() {
        return true;
    }

    public <T> void setParameter(AVChatParameters.Key<T> key, T value) {
    }

    public void setVideoQualityStrategy(int strategy) {
    }

    public boolean setupVideoCapturer(AVChatVideoCapturer videoCapturer) {
        return true;
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        if (register) {
            if (!stateObservers.contains(observer)) {
                stateObservers.add(observer);
            }
        } else {
            stateObservers.remove(observer);
        }
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        if (register) {
            if (!controlObservers.contains(observer)) {
                controlObservers.add(observer);
            }
        } else {
            controlObservers.remove(observer);
        }
    }

    public boolean startVideoPreview() {
        return true;
    }

    public boolean stopVideoPreview() {
        return true;
    }

    public boolean publishVideo() {
        return true;
    }

    public boolean unpublishVideo() {
        return true;
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public boolean isLocalVideoMuted() {
        return localVideoMuted;
    }

    public void setSpeaker(boolean on) {
    }

    /** Control commands are not carried between devices here: it goes to no one. */
    public void sendControlCommand(long chatId, byte command, final AVChatCallback<Void> callback) {
        if (callback != null) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(null);
                }
            });
        }
    }

    /** Nothing to draw: there is no video here. A null render detaches. */
    public boolean setupLocalVideoRender(AVChatVideoRender render, boolean mirror, int scalingType) {
        return true;
    }

    /** Nothing to draw: no video moves here. A null render detaches. */
    public boolean setupRemoteVideoRender(String account, AVChatVideoRender render, boolean mirror, int scalingType) {
        return true;
    }
}
