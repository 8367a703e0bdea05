/*
 * Formats a video duration for display by delegating to TimeTool.stringForTime.
 */
package com.bravario.privatecloud.imageselector;

import com.bravario.privatecloud.util.TimeTool;

public class Utils {

    // 视频时长（毫秒）转成 mm:ss
    public static String getVideoTime(long time) {
        return TimeTool.stringForTime(time);
    }
}
