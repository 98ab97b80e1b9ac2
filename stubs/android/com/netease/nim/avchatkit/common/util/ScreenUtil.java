// Stand-in for the NetEase AV chat kit's screen helper: dp to px by the display density.
package com.netease.nim.avchatkit.common.util;

import android.content.res.Resources;

public class ScreenUtil {
    public static int dip2px(float dipValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dipValue * density + 0.5f);
    }
}
