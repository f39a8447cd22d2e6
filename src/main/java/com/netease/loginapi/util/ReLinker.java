/*
 * Loads a native library once per process. It first tries the normal system search path. If that
 * throws UnsatisfiedLinkError, it copies the library from the installed app package into a private
 * "lib" directory and loads it from there by absolute path. The fallback opens the package as a
 * zip file, making up to five attempts. It then picks the library entry for the first supported
 * ABI that has one, and makes up to five attempts to copy it out. A static flag records success,
 * so later calls return at once.
 */
package com.netease.loginapi.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ReLinker {

    /**
     * Close errors are only traced, so cleanup inside finally blocks cannot replace the exception
     * or result already in flight.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Trace.pStack(ReLinker.class, e);
            }
        }
    }

    /**
     * Shared by all callers and set only after a load call returns. Once any library has loaded,
     * later calls return early even for a different libName.
     */
    private static boolean loaded = false;

    public static void loadLibrary(Context context, String libName) {
        if (loaded) {
            Trace.p("Relinker", "SO Already Loaded");
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so both are rejected before any loading.
        if (TextUtils.isEmpty(libName)) {
            throw new IllegalArgumentException("Given library is empty");
        }

        try {
            System.loadLibrary(libName);
            Trace.p("Relinker", "Load library %s success", System.mapLibraryName(libName));
            loaded = true;
            return;
        } catch (UnsatisfiedLinkError e) {
            Trace.pStack("ReLinker", e);
            // mapLibraryName turns a base name into the platform file name, e.g. "foo" into
            // "libfoo.so" on Android.
            String mappedLibraryName = System.mapLibraryName(libName);
            File so = new File(context.getDir("lib", Context.MODE_PRIVATE), mappedLibraryName);
            // A copy left by an earlier run is reused as is; extraction happens only when the file
            // is absent.
            if (!so.exists()) {
                ApplicationInfo info = context.getApplicationInfo();

                ZipFile zipFile = null;
                int i = 0;
                int count = 5; /* 重试5次 */
                // With i++ < count, the loop makes at most five attempts (i runs 1 to 5). Success
                // breaks out with zipFile set. If every attempt fails, each failure is logged with
                // code -30 and zipFile stays null.
                while(i++ < count) {
                    try {
                        zipFile = new ZipFile(new File(info.sourceDir), ZipFile.OPEN_READ);
                        break;
                    } catch(IOException ex) {
                        SdkErrorTraceLogger.log(ReLinker.class, -30, Trace.simpleStackTrace(ex));
                    }
                }


                if (zipFile != null) {
                    // Reset so the copy loop gets its own five attempts.
                    i = 0;
                    try {
                        while (i++ < count) {
                            InputStream inputStream = null;
                            FileOutputStream outputStream = null;
                            ZipEntry cpuSpecifySub = null;
                            String cpuSpecifyName = null;
                            // SUPPORTED_ABIS is in device preference order, so the first ABI whose
                            // entry exists in the package wins. CPU_ABI is used only when that
                            // list is empty.
                            if (Build.SUPPORTED_ABIS.length > 0) {
                                for (String aSUPPORTED_ABIS : Build.SUPPORTED_ABIS) {
                                    cpuSpecifyName = "lib/" + aSUPPORTED_ABIS + "/" + System.mapLibraryName(libName);
                                    cpuSpecifySub = zipFile.getEntry(cpuSpecifyName);
                                    if (cpuSpecifySub != null) {
                                        break;
                                    }
                                }
                            } else {
                                cpuSpecifyName = "lib/" + Build.CPU_ABI + "/" + System.mapLibraryName(libName);
                                cpuSpecifySub = zipFile.getEntry(cpuSpecifyName);
                            }
                            // A missing entry is thrown at once rather than retried. The outer
                            // finally still closes the zip, and the unchecked exception propagates
                            // out of loadLibrary.
                            if (cpuSpecifySub == null) {
                                if (cpuSpecifyName != null) {
                                    throw new MissingLibraryException(cpuSpecifyName);
                                }
                                throw new MissingLibraryException(libName);
                            } else {
                                String newLibName = System.mapLibraryName(libName);
                                File nativeLibFile = new File(context.getDir("lib", Context.MODE_PRIVATE), newLibName);
                                // Deleting the file and requiring createNewFile to succeed makes
                                // each copy start from an empty file. A failed creation still uses
                                // up one attempt.
                                nativeLibFile.delete();
                                try {
                                    if (!nativeLibFile.createNewFile()) {
                                        continue;
                                    }
                                } catch (IOException e1) {
                                    continue;
                                }
                                try {
                                    inputStream = zipFile.getInputStream(cpuSpecifySub);
                                    outputStream = new FileOutputStream(nativeLibFile);
                                    // Copies in 4096-byte chunks until read returns -1.
                                    byte[] buffer = new byte[4096];
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        outputStream.write(buffer, 0, read);
                                    }
                                } catch (IOException e1) {
                                    // A partly written file is deleted at the start of the next
                                    // attempt.
                                    continue;
                                } finally {
                                    closeQuietly(inputStream);
                                    closeQuietly(outputStream);
                                }
                                // Makes the file readable and executable by everyone;
                                // setWritable(true) limits writing to the owner.
                                nativeLibFile.setReadable(true, false);
                                nativeLibFile.setExecutable(true, false);
                                nativeLibFile.setWritable(true);
                                break;
                            }
                        }
                    } finally {
                        if (zipFile != null) {
                            try {
                                zipFile.close();
                            } catch (IOException e1) {
                                Trace.pStack(ReLinker.class, e1);
                            }
                        }
                    }
                }
            }

            // so and nativeLibFile resolve to the same path in the private lib directory, so this
            // loads either the fresh copy or the existing one.
            System.load(so.getAbsolutePath());
            loaded = true;
            return;
        }
    }

    /**
     * Unchecked; its message is the zip entry path that was looked up, or the bare library name
     * when no path was built.
     */
    private static class MissingLibraryException extends RuntimeException {

        public MissingLibraryException(String message) {
            super(message);
        }
    }
}
