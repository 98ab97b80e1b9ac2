// Stand-in for the Baidu OCR UI's on-device quality-check model loader. The model's native
// library is not here, so init answers onError(10) (library not loaded), on the main thread.
package com.baidu.ocr.ui.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);

        void onSuccess(int supportGpu);
    }

    public static void init(Context context, String token, final CameraNativeInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(10, new UnsatisfiedLinkError("no native quality-check library"));
            }
        });
    }
}
