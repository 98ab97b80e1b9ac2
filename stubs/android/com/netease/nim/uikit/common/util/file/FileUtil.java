// Stand-in for the kit's file helper (the app's own addition): the file the ID card photo is
// saved to and read from. It is the same file as com.baidu.ocr.ui.util.FileUtil's, which the
// OCR camera is given.
package com.netease.nim.uikit.common.util.file;

import android.content.Context;

import java.io.File;

public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
