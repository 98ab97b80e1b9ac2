// Stand-in for the Baidu OCR UI's file helper: the file the camera screen saves the photo to. It
// is the same file as com.netease.nim.uikit.common.util.file.FileUtil's, which the app reads.
package com.baidu.ocr.ui.util;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
