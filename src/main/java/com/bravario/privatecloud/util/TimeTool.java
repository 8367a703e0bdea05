/*
 * Formats a duration given in milliseconds as minutes and seconds.
 */
package com.bravario.privatecloud.util;

import java.util.Locale;

public class TimeTool {

    // 毫秒转成 mm:ss，例如 75000 得到 01:15
    public static String stringForTime(long timeMs) {
        // Minutes are not capped at 59: 3725000 ms is 3725 s, which gives 62:05.
        long totalSeconds = timeMs / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }
}
