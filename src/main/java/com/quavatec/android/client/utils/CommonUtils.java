/*
 * Shows long toasts, either with a given Context and text or, in the resource overload, with the
 * application instance and a string looked up through ResGetUtils.
 */
package com.quavatec.android.client.utils;

import android.content.Context;
import android.widget.Toast;

import com.quavatec.android.client.MyApplication;

public class CommonUtils {

    public static void showLongMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showLongMessage(int resId) {
        showLongMessage(MyApplication.getInstance(), ResGetUtils.getString(resId));
    }
}
