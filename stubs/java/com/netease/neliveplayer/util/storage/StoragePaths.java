package com.netease.neliveplayer.util.storage;

import android.content.Context;

import java.io.File;

/** Stand-in for the live player SDK's storage roots (vendor SDK, not served): under the app's files folder. */
public class StoragePaths {
    static String path;

    public static String getRootPath(Context context) {
        return new File(context.getFilesDir(), "neliveplayer").getAbsolutePath();
    }

    public static String getRootDir(Context context) {
        return getRootPath(context);
    }

    public static String getLibraryRootPath(Context context) {
        return getRootPath(context);
    }

    public static void setPath(Context context, String root) {
        createDir(context, root);
        path = root;
    }

    public static void createDir(Context context, String dir) {
        new File(dir).mkdirs();
        if (path == null) {
            path = dir;
        }
    }
}
