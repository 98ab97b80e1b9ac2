/*
 * Implements the update library's HttpManager on OkHttp. asyncGet and asyncPost build a request
 * and pass it to enqueueForString, which reads the body as text for the library's Callback.
 * download streams the body into a file and reports progress through FileCallback. All calls share
 * one static client. Results of queued calls arrive on OkHttp's worker threads, while a URL that
 * does not parse is reported at once on the calling thread.
 */
package com.ixmetra.saturn.util;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update manager's HTTP access (version check and apk download), over OkHttp. The callbacks
 * run on OkHttp's threads.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    /**
     * One client for every call shares its connection and thread pools; the 60 s read timeout
     * limits the wait between successive reads, not the whole download.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * GET with the params in the query string.
     */
    @Override
    public void asyncGet(String url, Map<String, String> params, final Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            // HttpUrl.parse returns null for malformed or non-http(s) URLs, so no request is made.
            callBack.onError("无效的地址：" + url);
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Names and values are percent-encoded, e.g. "1 0" becomes "1%200"; parameters
                // already in the URL are kept and these are appended.
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueueForString(new Request.Builder().url(urlBuilder.build()).get().build(), callBack);
    }

    /**
     * Form-encoded POST of the params.
     */
    @Override
    public void asyncPost(String url, Map<String, String> params, final Callback callBack) {
        if (HttpUrl.parse(url) == null) {
            callBack.onError("无效的地址：" + url);
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field, so the form never holds null.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueueForString(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueueForString(Request request, final Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection failures, timeouts and cancellation arrive here as IOExceptions; only
                // their text is passed on.
                callBack.onError(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                String result;
                try {
                    // string() reads the whole body and closes it, which releases the connection
                    // without a separate close.
                    result = body == null ? "" : body.string();
                } catch (IOException e) {
                    callBack.onError(e.toString());
                    return;
                }
                // For a non-2xx status only the code is reported, e.g. "HTTP 404", and the text
                // already read is discarded.
                if (response.isSuccessful()) {
                    callBack.onResponse(result);
                } else {
                    callBack.onError("HTTP " + response.code());
                }
            }
        });
    }

    /**
     * Downloads url into path/fileName. onProgress gets the fraction done (0..1) and the total
     * size in bytes (-1 when the server does not say).
     */
    @Override
    public void download(String url, final String path, final String fileName, final FileCallback callback) {
        if (HttpUrl.parse(url) == null) {
            callback.onError("无效的地址：" + url);
            return;
        }
        // onBefore runs on the caller's thread, before queueing and only after the URL has parsed.
        callback.onBefore();
        CLIENT.newCall(new Request.Builder().url(url).get().build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // No file is written for a failed status; closing the response frees its
                // connection.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    callback.onError("HTTP " + response.code());
                    return;
                }
                File dir = new File(path);
                // mkdirs also creates missing parent directories; an existing directory is used as
                // it is.
                if (!dir.exists() && !dir.mkdirs()) {
                    response.close();
                    callback.onError("无法创建目录：" + path);
                    return;
                }
                File file = new File(dir, fileName);
                // contentLength is -1 when the server sends no length, e.g. with chunked transfer.
                long total = body.contentLength();
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = body.byteStream();
                    out = new FileOutputStream(file);
                    byte[] buffer = new byte[8192];
                    long done = 0;
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Without a known total, no progress is reported. For a 20000-byte file
                        // whose reads fill the buffer, progress goes 0.41, 0.82, 1.0.
                        if (total > 0) {
                            callback.onProgress(done * 1f / total, total);
                        }
                    }
                    out.flush();
                } catch (IOException e) {
                    // onError runs before the finally block closes the streams and the response;
                    // onResponse is skipped.
                    callback.onError(e.toString());
                    return;
                } finally {
                    closeQuietly(in);
                    closeQuietly(out);
                    response.close();
                }
                // Reached only after the stream is flushed and closed, so the whole file is on
                // disk when it is handed over.
                callback.onResponse(file);
            }
        });
    }

    /**
     * Close failures are ignored because the outcome has already been decided.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignore) {
            }
        }
    }
}
