/*
 * Flags an Activity that is null, finishing or destroyed; the null test runs first, guarding the
 * two calls after it.
 */
package com.quavatec.android.client.utils;

import android.app.Activity;

public class ActivityUtil {

    /**
     * Activity 为空、正在关闭或已销毁时无效
     */
    public static boolean isInvalidActivity(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }
}
