/*
 * Tells whether a package is installed by asking the package manager for its info: a found package
 * gives true, and NameNotFoundException gives false. The WeChat check uses MyApplication's
 * instance, so it needs onCreate to have run.
 */
package com.quavatec.android.client.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quavatec.android.client.MyApplication;

public class AppUtil {

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeChatAppInstalled() {
        return isAppInstalled(MyApplication.getInstance(), "com.tencent.mm");
    }
}
