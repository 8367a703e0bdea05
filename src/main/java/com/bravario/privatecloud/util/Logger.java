/*
 * Sends error messages to logcat under one fixed tag.
 */
package com.bravario.privatecloud.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "privatecloud";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
