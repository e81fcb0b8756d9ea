/*
 * Resolves a string resource through the application instance, so callers need no Context.
 */
package com.quavatec.android.client.utils;

import com.quavatec.android.client.MyApplication;

public class ResGetUtils {

    public static String getString(int resId) {
        return MyApplication.getInstance().getString(resId);
    }
}
