/*
 * Uploads a list of local files in parallel and reports to a listener on the main thread.
 * submitAll starts one pool thread per file. Each thread calls uploadOne, which blocks on a latch
 * until Request answers, then stores the result in a shared array slot by position and posts
 * progress, failure or completion. Two shared atomic counters decide when every file has failed or
 * every file has succeeded. shutDownNow sets a flag, interrupts the threads and drops pending
 * posts, and post checks the same flag so nothing reaches the listener afterwards.
 */
package com.ixmetra.saturn.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixmetra.saturn.chest.entity.PicUploadEntity;
import com.ixmetra.saturn.network.RequestCallbackSimply;
import com.ixmetra.saturn.request.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Uploads local files to the backend, each file on its own thread, one multipart request per file
 * (Request.post to api/v1/right/Case_Register/batch_file_upload). The listener hears about each
 * file and, at the end, gets the stored paths in the submitted order.
 */
public class UploadUtil {

    private final Context mContext;
    /**
     * Every listener call goes through this handler, so it runs on the main thread whichever
     * worker produced it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnUploadListener mOnUploadListener;
    private ExecutorService mExecutor;
    /**
     * Volatile because worker threads, the main thread and the caller of shutDownNow all read or
     * write it.
     */
    private volatile boolean mShutDown;

    public UploadUtil(Context context) {
        mContext = context;
    }

    public void setOnUploadListener(OnUploadListener onUploadListener) {
        mOnUploadListener = onUploadListener;
    }

    /**
     * Starts the uploads of the given local paths. An empty list fails at once (onAllFailed).
     */
    public void submitAll(List<String> paths) {
        // A null list counts as an empty one.
        final int total = paths == null ? 0 : paths.size();
        if (total == 0) {
            // Posted rather than called directly, so onAllFailed arrives on the main thread and
            // only when a listener is set.
            post(new Runnable() {
                @Override
                public void run() {
                    mOnUploadListener.onAllFailed();
                }
            });
            return;
        }
        // Cleared before starting, so a shutDownNow from an earlier batch does not silence this
        // one.
        mShutDown = false;
        // One thread per file, so all uploads start at once; for example, 5 paths give 5 threads.
        mExecutor = Executors.newFixedThreadPool(total);
        // Each worker writes only its own slot, so the array needs no lock; a file that fails
        // leaves its slot null.
        final String[] results = new String[total];
        final AtomicInteger finished = new AtomicInteger();
        final AtomicInteger failed = new AtomicInteger();
        for (int i = 0; i < total; i++) {
            final int index = i;
            final String path = paths.get(i);
            mExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mOnUploadListener.onThreadProgressChange(0, index);
                        }
                    });
                    final String stored = uploadOne(path);
                    // After shutDownNow the result is dropped without touching the counters or the
                    // listener.
                    if (mShutDown) {
                        return;
                    }
                    if (TextUtils.isEmpty(stored)) {
                        // Only the worker whose failure brings the count to total reports
                        // onAllFailed. For example, with 3 files the first two failures post only
                        // onThreadInterrupted, and the third also posts onAllFailed.
                        final boolean allFailed = failed.incrementAndGet() == total;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                mOnUploadListener.onThreadInterrupted(index);
                                if (allFailed && !mShutDown) {
                                    mOnUploadListener.onAllFailed();
                                }
                            }
                        });
                        return;
                    }
                    // The slot is written before the counter is incremented, so the worker that
                    // brings finishedCount to total finds every other successful slot already
                    // filled.
                    results[index] = stored;
                    final int finishedCount = finished.incrementAndGet();
                    post(new Runnable() {
                        @Override
                        public void run() {
                            mOnUploadListener.onThreadProgressChange(100, index);
                            mOnUploadListener.onThreadFinish(index, total, finishedCount);
                            // finishedCount is this worker's own increment, so exactly one post
                            // sees it equal to total; with 2 files, the second one to finish
                            // builds the list.
                            if (finishedCount == total && !mShutDown) {
                                List<String> list = new ArrayList<>();
                                // Copies by index, so the list follows the submitted order rather
                                // than the order in which uploads finished.
                                Collections.addAll(list, results);
                                mOnUploadListener.onAllSuccess(list);
                            }
                        }
                    });
                }
            });
        }
        // shutdown only refuses new tasks; the uploads already queued still run to the end.
        mExecutor.shutdown();
    }

    /**
     * Uploads one file and waits for the answer on this thread.
     *
     * @return the stored path (data.file), or null when the upload failed
     */
    private String uploadOne(String path) {
        // An empty path or a missing file fails without any request and counts as an upload
        // failure.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        List<File> files = new ArrayList<>();
        files.add(new File(path));
        // A one-element array lets the anonymous callback hand its result back to this waiting
        // thread.
        final String[] stored = new String[1];
        final CountDownLatch latch = new CountDownLatch(1);
        Request.getInstance().post(mContext, files, PicUploadEntity.class, new RequestCallbackSimply() {
            @Override
            public void onSuccess(Object object) {
                PicUploadEntity entity = (PicUploadEntity) object;
                // A reply without success or data leaves stored[0] null, which submitAll treats as
                // a failure.
                if (entity != null && entity.isSuccess() && entity.getData() != null) {
                    stored[0] = entity.getData().getFile();
                }
                // The result is written before countDown, so the awaiting thread reads it after
                // await returns.
                latch.countDown();
            }

            @Override
            public boolean onFailure(int code, String msg) {
                latch.countDown();
                // Returning true marks the failure as handled, so no default message is shown; the
                // null result reaches the listener as onThreadInterrupted instead.
                return true;
            }
        });
        try {
            // A call cancelled elsewhere never answers: give up after the client's three timeouts.
            if (!latch.await(180, TimeUnit.SECONDS)) {
                return null;
            }
        } catch (InterruptedException e) {
            // shutDownNow: no more callbacks.
            return null;
        }
        return stored[0];
    }

    /**
     * Stops waiting for the uploads; the listener hears nothing more.
     */
    public void shutDownNow() {
        // Set before the threads are interrupted, so any worker returning from uploadOne stops at
        // its mShutDown check.
        mShutDown = true;
        if (mExecutor != null) {
            mExecutor.shutdownNow();
        }
        // A null token removes every pending post from this handler, including listener calls
        // already queued.
        mMainHandler.removeCallbacksAndMessages(null);
    }

    private void post(final Runnable runnable) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the runnable runs rather than when it is posted, so a post queued
                // before shutDownNow is still dropped.
                if (mShutDown || mOnUploadListener == null) {
                    return;
                }
                runnable.run();
            }
        });
    }
}
