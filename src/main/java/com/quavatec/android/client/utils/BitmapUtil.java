/*
 * Decodes a drawable resource into a Bitmap and re-encodes it as PNG bytes in memory; PNG is
 * lossless, so the quality of 100 has no effect.
 */
package com.quavatec.android.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quavatec.android.client.MyApplication;

import java.io.ByteArrayOutputStream;

public class BitmapUtil {

    /**
     * 读取图片资源，压缩为 PNG 字节
     */
    public static byte[] getBitmapBytesFromResources(int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(MyApplication.getInstance().getResources(), resId);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
