// Stand-in for the NetEase AV chat SDK's engine parameter keys.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatParameters {
    public static final Key<Integer> KEY_SESSION_MULTI_MODE_USER_ROLE = new Key<>("session_multi_mode_user_role");
    public static final Key<Boolean> KEY_AUDIO_REPORT_SPEAKER = new Key<>("audio_report_speaker");
    public static final Key<Integer> KEY_VIDEO_FIXED_CROP_RATIO = new Key<>("video_fixed_crop_ratio");
    public static final Key<Boolean> KEY_VIDEO_ROTATE_IN_RENDING = new Key<>("video_rotate_in_rending");
    public static final Key<Integer> KEY_VIDEO_QUALITY = new Key<>("video_quality");
    public static final Key<Integer> KEY_VIDEO_CAPTURE_ORIENTATION = new Key<>("video_capture_orientation");
    public static final Key<Boolean> KEY_VIDEO_FRAME_FILTER = new Key<>("video_frame_filter");

    public static class Key<T> {
        private final String name;

        Key(String name) {
            this.name = name;
        }

        /** A key the constants above do not list, named by the caller. */
        public static <T> Key<T> createSpecializedKey(String name) {
            return new Key<>(name);
        }
    }
}
