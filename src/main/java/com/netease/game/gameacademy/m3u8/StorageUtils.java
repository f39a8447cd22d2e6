package com.netease.game.gameacademy.m3u8;

import android.content.Context;

import java.io.File;

/**
 * Where downloads are kept: the app's external files directory, or its internal one when no
 * external storage is mounted.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static File getStorageDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir != null ? dir : context.getFilesDir();
    }

    public static File getStorageDirectory(Context context) {
        return getStorageDir(context);
    }
}
