// Stand-in for the NetEase AV chat kit's time helper.
package com.netease.nim.avchatkit.common.util;

public class TimeUtil {
    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
