// Stand-in for the Baidu OCR SDK's client. There is no OCR service here: getting a token and
// recognizing an ID card both answer with an OCRError through the listener (on the main thread),
// and there is no license.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

public class OCR {
    private static final int NO_SERVICE = -1;
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    private static void noService(final OnResultListener<?> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new OCRError(NO_SERVICE, "没有可用的文字识别服务"));
            }
        });
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        noService(listener);
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        noService(listener);
    }

    public void recognizeIDCard(IDCardParams params, OnResultListener<IDCardResult> listener) {
        noService(listener);
    }

    /** No token was ever issued, so there is no license. */
    public String getLicense() {
        return null;
    }

    public void release() {
    }
}
