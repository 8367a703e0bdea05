/*
 * Starts ImageSelectorActivity for a result from an activity or a support fragment. The config is
 * attached as "config" and the config's request code is used.
 */
package com.bravario.privatecloud.imageselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 打开选择器，结果回到调用者的 onActivityResult：图片为 "select_result"，视频为 "video"
 */
public class ImageSelector {

    public static void open(Activity activity, ImageConfig config) {
        activity.startActivityForResult(intent(activity, config), config.getRequestCode());
    }

    public static void open(Fragment fragment, ImageConfig config) {
        // Started through the fragment so the result returns to the fragment's onActivityResult.
        // The fragment must be attached, or getContext returns null.
        fragment.startActivityForResult(intent(fragment.getContext(), config), config.getRequestCode());
    }

    private static Intent intent(Context context, ImageConfig config) {
        return new Intent(context, ImageSelectorActivity.class).putExtra("config", config);
    }
}
