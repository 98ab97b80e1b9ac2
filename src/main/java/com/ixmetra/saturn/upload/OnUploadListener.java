package com.ixmetra.saturn.upload;

import java.util.List;

/**
 * Progress of {@link UploadUtil#submitAll(List)}. Every call arrives on the main thread.
 */
public interface OnUploadListener {

    /**
     * @param percent 0 when the file's upload starts, 100 when it is done
     * @param index   the file's position in the submitted list
     */
    void onThreadProgressChange(int percent, int index);

    /**
     * The upload of the file at index failed.
     */
    void onThreadInterrupted(int index);

    /**
     * The file at index is uploaded; finishedCount of total are done so far.
     */
    void onThreadFinish(int index, int total, int finishedCount);

    /**
     * Nothing could be uploaded.
     */
    void onAllFailed();

    /**
     * Every file is uploaded.
     *
     * @param list the stored paths the server gave (data.file), in the submitted order
     */
    void onAllSuccess(List<String> list);
}
