/*
 * Measures and empties the app's cache directory. cleanInternalCache deletes each entry under
 * getCacheDir() depth-first but keeps the directory itself. getCacheSize sums file lengths
 * recursively through getFolderSize, then getFormatSize turns the byte count into the largest
 * 1024-based unit in which the value is at least 1.
 */
package com.ixmetra.saturn.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal cache (context.getCacheDir()).
 */
public class DataCacheManager {

    /**
     * Deletes everything inside the internal cache directory; the directory itself stays.
     *
     * @return true when nothing is left in it
     */
    public static boolean cleanInternalCache(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null || !cacheDir.exists()) {
            // A missing cache directory counts as already clean.
            return true;
        }
        boolean ok = true;
        File[] children = cacheDir.listFiles();
        if (children != null) {
            for (File child : children) {
                // &= keeps looping after a failure, so every entry is still tried; the result is
                // false if any top-level delete failed.
                ok &= deleteRecursively(child);
            }
        }
        return ok;
    }

    private static boolean deleteRecursively(File file) {
        // Children go first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Total size of a file or directory, formatted for display, e.g. "0B", "12.5KB", "3.21MB".
     */
    public static String getCacheSize(File file) throws Exception {
        return getFormatSize(getFolderSize(file));
    }

    public static long getFolderSize(File file) throws Exception {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the directory cannot be read; that directory then adds 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the whole count is shown, e.g. 512 gives "512B".
            return (long) size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return format(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return format(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return format(gigaByte) + "GB";
        }
        // Values of 1024 GB or more stay in TB, however large.
        return format(teraBytes) + "TB";
    }

    private static String format(double value) {
        // Going through Double.toString avoids the double's binary expansion; the value is rounded
        // half up to two decimals and trailing zeros are dropped: 12800 bytes gives "12.5KB", and
        // 1048576 gives "1MB".
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
