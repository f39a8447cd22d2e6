package com.netease.lava.base.util;

import java.io.File;

/** Stand-in for the RTC SDK part (not served): file helpers. */
public class FileUtil {
    /** Creates the parent directories of dir/path (dir may be null). */
    public static boolean createFilePath(String dir, String path) {
        File file = dir == null ? new File(path) : new File(dir, path);
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
