/*
 * Sends form posts, multipart file uploads and GET requests through one shared OkHttp client, and
 * turns each JSON reply into a BaseEntity that it hands to a RequestCallbackSimply. getInstance
 * builds the client once, with 60-second timeouts and an in-memory cookie jar keyed by host, so
 * every caller shares the same cookies and dispatcher. Each request is tagged with the caller's
 * Context, and cancelTag later matches that tag to drop queued or running calls. Form and
 * multipart bodies take their text fields from RequestParamsMap.getData, which adds login
 * credentials. All three send paths share the same cancel check, parse-and-retry step and error
 * codes.
 */
package com.ixmetra.saturn.request;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.base.BaseEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class Request {

    private static final String TAG = "RequestTag";

    public static final String KEY_ERROR_CODE_ENCRYPT_FAILURE = "1001";
    public static final String KEY_ERROR_CODE_TOKEN_FAILURE = "1002";

    /**
     * Keyed by host name. Each save replaces the whole cookie list for that host rather than
     * merging with it. The map is locked on itself because OkHttp calls the jar from its worker
     * threads.
     */
    private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();
    /**
     * Volatile so that the double-checked locking in getInstance never sees a partly built object.
     */
    private static volatile Request instance = null;
    private OkHttpClient mOkHttpClient;
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");

    protected Request() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.readTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        builder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                synchronized (cookieStore) {
                    cookieStore.put(url.host(), cookies);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies;
                synchronized (cookieStore) {
                    cookies = cookieStore.get(url.host());
                }
                // A host with no saved cookies gets a new empty list instead of null.
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
        mOkHttpClient = builder.build();
    }

    public static Request getInstance() {
        // Checked once without the lock and again inside it, so two threads racing on the first
        // call still create only one instance.
        if (instance == null) {
            synchronized (Request.class) {
                if (instance == null) {
                    instance = new Request();
                }
            }
        }
        return instance;
    }

    /**
     * Posts params as a URL-encoded form to url. Because the call is enqueued, the callback runs
     * on an OkHttp worker thread, not the UI thread, so callers must switch threads before
     * touching views.
     */
    public void post(final Context context, String url, RequestParamsMap params, Class<BaseEntity> c, final RequestCallbackSimply callback) {
        Log.i("EMEMED REQUEST,", "URL = " + url);
        FormBody.Builder formBody = new FormBody.Builder();

        String key = "";
        String val = "";
        // getData adds user_id and token when the user is logged in, so they are sent in the form
        // too. The token is masked as *** only in the log.
        Iterator iter = params.getData(context).entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            key = (String) entry.getKey();
            val = String.valueOf(entry.getValue());
            formBody.add(key, val);
            Log.i("EMEMED REQUEST,", entry.getKey() + " = " + ("token".equals(key) ? "***" : entry.getValue()));
        }
        RequestBody requestBody = formBody.build();
        // Tagging the request with the Context lets cancelRequest(context) find this call later.
        final okhttp3.Request request = new okhttp3.Request.
                Builder()
                .url(url)
                .post(requestBody)
                .tag(context)
                .build();

        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // URL请求失败
                Log.i("EMEMED REQUEST, Err:", e.toString());
                // 手动取消请求时不回调失败
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    // A canceled call still closes its response so the connection is released, and
                    // no callback fires.
                    response.close();
                    return;
                }
                // string() reads the whole body into memory and closes it, so the body can be read
                // only once.
                String result = response.body().string();

                Log.i("EMEMED REQUEST,", "REQUEST SUCCESS.....");
                Log.i("EMEMED REQUEST, JSON=", result);

                BaseEntity baseEntity;
                try {
                    baseEntity = (BaseEntity) GsonFactory.fromJson(result, c);
                } catch (Exception e) {
                    // If the first parse fails, every empty JSON array value is turned into null
                    // and the text is parsed again. This lets a field that the entity declares as
                    // an object still parse when the server sends [] for it, e.g. {"data":[]}
                    // becomes {"data":null}.
                    try {
                        result = result.replace("\":[]", "\":null");
                        baseEntity = (BaseEntity) GsonFactory.fromJson(result, c);
                    } catch (Exception ex) {
                        // Both parses failed, so the callback gets code -2 with the server_error
                        // string, as opposed to -1 for transport failures.
                        callback.onFailure(-2, context.getString(R.string.server_error));
                        return;
                    }
                }
                callback.onSuccess(baseEntity);
            }
        });
    }

    /**
     * Maps each item's getPath to a File, and a null list yields an empty list. Paths are not
     * checked for existence here; the multipart post skips files that are missing.
     */
    public List<File> getFiles(List<LocalMedia> list) {
        List<File> files = new ArrayList<>();
        List<LocalMedia> imgs;
        if (list == null) {
            imgs = new ArrayList<>();
        } else {
            imgs = list;
        }
        for (LocalMedia photoInfo : imgs) {
            String path = photoInfo.getPath();
            files.add(new File(path));
        }
        return files;
    }

    /**
     * Picks the first non-empty path in this order: compressed path, Android Q copy, real path.
     * Returns a one-element list, or an empty list when localMedia is null.
     */
    public static List<File> getFiles(LocalMedia localMedia) {
        List<File> files = new ArrayList<>();
        if (null == localMedia) {
            return files;
        }

        String path = localMedia.getCompressPath();
        if (TextUtils.isEmpty(path)) {
            path = localMedia.getAndroidQToPath();
            if (TextUtils.isEmpty(path)) {
                path = localMedia.getRealPath();
            }
        }
        files.add(new File(path));

        return files;
    }

    /**
     * Uploads the files to the fixed batch file upload endpoint on the host that HttpApi supplies,
     * reusing the multipart post below.
     */
    public void post(Context context, List<File> file, Class c, final RequestCallbackSimply callback) {
        post(context, HttpApi.getUrlWithHost("api/v1/right/Case_Register/batch_file_upload"), file, c, callback);
    }

    public void post(final Context context, String url, List<File> files, Class<BaseEntity> c, final RequestCallbackSimply callback) {
        MultipartBody.Builder requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        // A new RequestParamsMap is used here, so the only text fields are user_id and token, and
        // only when the user is logged in.
        Iterator<Map.Entry<String, String>> iterator = new RequestParamsMap().getData(context).entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String val = String.valueOf(entry.getValue());
            requestBody.addFormDataPart(key, val);
            Log.i("EMEMED REQUEST,", entry.getKey() + " = " + ("token".equals(key) ? "***" : entry.getValue()));
        }
        // A null files list means no file parts are added, only the text fields.
        int size = null == files ? 0 : files.size();
        for (int i = 0; i < size; i++) {
            File file = files.get(i);
            // Files that do not exist are skipped without notice, so the logged index i follows
            // the input list, not the parts actually sent.
            if (file.exists()) {
                Log.d(TAG, "EMEMED REQUEST,file[" + i + "]=" + file.getName());
                // Every file part shares the field name file[] and is labelled image/png, whatever
                // the file's real type.
                requestBody.addFormDataPart("file[]", file.getName(),
                        RequestBody.create(MEDIA_TYPE_PNG, file));
            }
        }

        final okhttp3.Request request = new okhttp3.Request.
                Builder()
                .url(url)
                .post(requestBody.build())
                .tag(context)
                .build();
        // Uses the same cancel check, parse-and-retry step and error codes as the form post.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("EMEMED REQUEST, Err:", e.toString());
                // 手动取消请求时不回调失败
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                String result = response.body().string();

                Log.i("EMEMED REQUEST,", "REQUEST SUCCESS.....");
                Log.i("EMEMED REQUEST, JSON=", result);

                BaseEntity baseEntity;
                try {
                    baseEntity = (BaseEntity) GsonFactory.fromJson(result, c);
                } catch (Exception e) {
                    try {
                        result = result.replace("\":[]", "\":null");
                        baseEntity = (BaseEntity) GsonFactory.fromJson(result, c);
                    } catch (Exception ex) {
                        callback.onFailure(-2, context.getString(R.string.server_error));
                        return;
                    }
                }
                callback.onSuccess(baseEntity);
            }
        });
    }


    /**
     * Sends a plain GET with no parameters or credentials added, so any query string must already
     * be part of url.
     */
    public void get(final Context context, String url, Class<BaseEntity> c, final RequestCallbackSimply callback) {
        Log.i("EMEMED REQUEST,", "URL = " + url);
        final okhttp3.Request request = new okhttp3.Request.
                Builder().url(url)
                .get()
                .tag(context)
                .build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // URL请求失败
                Log.i("EMEMED REQUEST, Err:", e.toString());
                // 手动取消请求时不回调失败
                if (call.isCanceled()) {
                    return;
                }
                callback.onFailure(-1, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (call.isCanceled()) {
                    response.close();
                    return;
                }
                String result = response.body().string();

                Log.i("EMEMED REQUEST,", "REQUEST SUCCESS.....");
                Log.i("EMEMED REQUEST, JSON=", result);

                BaseEntity baseEntity;
                try {
                    baseEntity = (BaseEntity) GsonFactory.fromJson(result, c);
                } catch (Exception e) {
                    try {
                        result = result.replace("\":[]", "\":null");
                        baseEntity = (BaseEntity) GsonFactory.fromJson(result, c);
                    } catch (Exception ex) {
                        // Unlike the post paths, this branch uses a fixed message literal instead
                        // of the server_error string resource.
                        callback.onFailure(-2, "服务器数据异常");
                        return;
                    }
                }
                callback.onSuccess(baseEntity);
            }
        });
    }

    /**
     * Cancels every queued or running call tagged with this Context, and canceled calls get no
     * callback.
     */
    public void cancelRequest(Context context) {
        cancelTag(context);
    }

    /**
     * 根据Tag取消请求
     */
    public void cancelTag(Object tag) {
        // Both the queued and the running lists are checked, because a call may still be waiting
        // on the dispatcher or may already be in flight. Tags are compared with equals.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
