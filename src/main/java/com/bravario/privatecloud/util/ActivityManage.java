/*
 * Reports whether an app with the given package is installed by asking the package manager for its
 * application info; a NameNotFoundException means it is not installed.
 */
package com.bravario.privatecloud.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class ActivityManage {

    // 该包名的应用是否已安装
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
