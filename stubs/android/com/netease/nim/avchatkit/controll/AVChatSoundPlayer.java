// Stand-in for the NetEase AV chat kit's call sound player: plays the ringing tone from the
// system tone generator until stop().
package com.netease.nim.avchatkit.controll;

import android.media.AudioManager;
import android.media.ToneGenerator;

public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        RING
    }

    private static final AVChatSoundPlayer INSTANCE = new AVChatSoundPlayer();
    private ToneGenerator toneGenerator;

    public static AVChatSoundPlayer instance() {
        return INSTANCE;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        toneGenerator = new ToneGenerator(AudioManager.STREAM_RING, ToneGenerator.MAX_VOLUME);
        toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
