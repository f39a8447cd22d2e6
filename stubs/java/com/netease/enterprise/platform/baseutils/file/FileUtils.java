package com.netease.enterprise.platform.baseutils.file;

import java.io.File;

/** Stand-in for the platform base-utils file helpers (vendor SDK, not in the first commit). */
public class FileUtils {
    public static File getFileByPath(String path) {
        return path == null || path.trim().isEmpty() ? null : new File(path);
    }

    /** Deletes the directory and everything in it; true when nothing is left. */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (!dir.exists()) return true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory() ? !deleteDir(child) : !child.delete()) return false;
            }
        }
        return dir.delete();
    }

    /** Bytes of all files under the directory, -1 when it is not a directory. */
    public static long getDirLength(File dir) {
        if (dir == null || !dir.isDirectory()) return -1;
        long total = 0;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                total += child.isDirectory() ? Math.max(0, getDirLength(child)) : child.length();
            }
        }
        return total;
    }

    public static long getDirSize(File dir) {
        return Math.max(0, getDirLength(dir));
    }
}
