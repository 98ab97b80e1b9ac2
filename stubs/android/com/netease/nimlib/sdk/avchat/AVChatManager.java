// Stand-in for the NetEase AV chat engine. There is no media service here: rooms live in this
// process's memory (createRoom of an existing room fails with 417, joinRoom2 of an unknown one
// with 404), joining and leaving are reported to the callbacks and state observers, nobody else
// ever joins, and capture, preview, publishing and rendering keep their settings but move no
// media. Results and events are delivered on the main thread.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoRender;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVChatManager {
    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
    };
    private static final AVChatManager INSTANCE = new AVChatManager();

    /** Room name -> chat id of the room. */
    private final Map<String, Long> rooms = new HashMap<>();
    private final List<AVChatStateObserver> stateObservers = new ArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new ArrayList<>();
    private long nextChatId = 1;
    private String joinedRoom;
    private boolean localVideoMuted;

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

    private static <T> void succeed(final AVChatCallback<T> callback, final T result) {
        if (callback == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
            }
        });
    }

    private static <T> void fail(final AVChatCallback<T> callback, final int code) {
        if (callback == null) {
            return;
        }
        runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(code);
            }
        });
    }

    public void createRoom(String roomName, String extraMessage, AVChatCallback<AVChatChannelInfo> callback) {
        if (rooms.containsKey(roomName)) {
            fail(callback, 417);
            return;
        }
        rooms.put(roomName, nextChatId++);
        succeed(callback, new AVChatChannelInfo(roomName));
    }

    public void joinRoom2(String roomName, AVChatType type, AVChatCallback<AVChatData> callback) {
        Long chatId = rooms.get(roomName);
        if (chatId == null) {
            fail(callback, 404);
            return;
        }
        joinedRoom = roomName;
        succeed(callback, new AVChatData(chatId));
        for (final AVChatStateObserver observer : new ArrayList<>(stateObservers)) {
            runOnMain(new Runnable() {
                @Override
                public void run() {
                    observer.onJoinedChannel(200, null, null, 0);
                }
            });
        }
    }

    public void leaveRoom2(String roomName, AVChatCallback<Void> callback) {
        if (joinedRoom == null || !joinedRoom.equals(roomName)) {
            fail(callback, 404);
            return;
        }
        joinedRoom = null;
        succeed(callback, null);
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

    /** A control command goes to the other members of the room: there are none here. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        succeed(callback, null);
    }

    /** Nothing to draw: there is no video here. A null render detaches. */
    public boolean setupLocalVideoRender(AVChatVideoRender render, boolean mirror, int scalingType) {
        return true;
    }

    /** Nothing to draw: nobody else sends video here. A null render detaches. */
    public boolean setupRemoteVideoRender(String account, AVChatVideoRender render, boolean mirror, int scalingType) {
        return true;
    }
}
