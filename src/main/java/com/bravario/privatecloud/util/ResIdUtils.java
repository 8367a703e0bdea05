/*
 * Maps a skin number to a background colour resource, and a file extension to a list icon
 * resource.
 */
package com.bravario.privatecloud.util;

import com.bravario.privatecloud.R;

/**
 * 皮肤背景与资源图标
 */
public class ResIdUtils {
    // 可选的皮肤，10 为白色，其余为深色背景配白字
    public static final int[] SKINS = {10, 1, 2, 3, 4};
    /**
     * Parallel to SKINS by index: SKIN_NAMES[i] labels SKINS[i], so both arrays must keep the same
     * order and length.
     */
    public static final String[] SKIN_NAMES = {"白色", "深蓝", "深绿", "酒红", "深灰"};

    public static int getSkinResId(int skin) {
        switch (skin) {
            case 1:
                return R.color.skin1;
            case 2:
                return R.color.skin2;
            case 3:
                return R.color.skin3;
            case 4:
                return R.color.skin4;
            // Any number other than 1 to 4 lands here, including the white skin 10 and unknown
            // values.
            default:
                return R.color.colorWhite;
        }
    }

    // 按小写的扩展名取图标
    public static int getPictureResId(String extension) {
        // Matching is exact and includes the leading dot. For example, ".JPG" or "jpg" gets the
        // generic file icon. A null extension throws, as switching on a null String does.
        switch (extension) {
            case ".catalog":
                return R.drawable.icon_catalog;
            case ".jpg":
            case ".jpeg":
            case ".png":
            case ".gif":
                return R.drawable.icon_picture;
            case ".mp3":
            case ".amr":
            case ".m4a":
            case ".aac":
            case ".wav":
                return R.drawable.icon_audio;
            case ".mp4":
            case ".3gp":
            case ".mov":
                return R.drawable.icon_video;
            case ".blog":
                return R.drawable.icon_article;
            case ".link":
                return R.drawable.icon_link;
            default:
                return R.drawable.icon_file;
        }
    }
}
