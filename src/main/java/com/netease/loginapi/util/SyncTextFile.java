/*
 * Wraps one File with a ReentrantLock, so reads and writes through the same instance never
 * overlap. lockFile and unlockFile let a caller hold the lock across several calls. Because the
 * lock is reentrant, readText and writeText still work while it is held on the same thread. Each
 * lockFile must be matched by an unlockFile on the same thread.
 */
package com.netease.loginapi.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.concurrent.locks.ReentrantLock;

public class SyncTextFile {
    private File file;
    private ReentrantLock lock = new ReentrantLock();

    public SyncTextFile(File file) {
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    /**
     * Returns 0 for a null file. File.length also gives 0 for a missing file.
     */
    public long getFileLength() {
        File localFile = this.file;
        if (localFile == null)
            return 0L;
        return localFile.length();
    }

    public void lockFile() {
        this.lock.lock();
    }

    /**
     * Reads UTF-8 lines and ends each with "\n", so CRLF line ends become "\n" and a trailing
     * newline is always added: "a\r\nb" reads back as "a\nb\n". Returns null for a null, missing
     * or non-regular file, or on any read error. An empty file gives "".
     */
    public String readText() {
        this.lock.lock();
        BufferedReader localBufferedReader = null;
        try {
            File localFile = this.file;
            if ((localFile != null) && (localFile.exists()) && (this.file.isFile())) {
                localBufferedReader = new BufferedReader(
                        new InputStreamReader(new FileInputStream(this.file), "utf-8"));
                StringBuilder localStringBuilder = new StringBuilder();
                while (true) {
                    String str = localBufferedReader.readLine();
                    if (str == null) {
                        break;
                    }
                    localStringBuilder.append(str);
                    localStringBuilder.append("\n");
                }
                localBufferedReader.close();
                return localStringBuilder.toString();
            }
        } catch (Exception localException) {
            return null;
        } finally {
            if (localBufferedReader != null) {
                try {
                    localBufferedReader.close();
                } catch (Exception ignored) {
                }
            }
            this.lock.unlock();
        }
        return null;
    }

    public void unlockFile() {
        this.lock.unlock();
    }

    /**
     * Appends when isAppend is true, otherwise overwrites. FileWriter encodes with the platform
     * default charset. Errors are logged through Trace and not thrown, and the lock is released in
     * every case.
     */
    public void writeText(String text, boolean isAppend) {
        this.lock.lock();
        BufferedWriter localBufferedWriter = null;
        try {
            localBufferedWriter = new BufferedWriter(new FileWriter(file, isAppend));
            localBufferedWriter.write(text);
            localBufferedWriter.flush();
            localBufferedWriter.close();
        } catch (Exception localException) {
            Trace.e(this.getClass(), Trace.strackTrace(localException));
        } finally {
            if (localBufferedWriter != null) {
                try {
                    localBufferedWriter.close();
                } catch (Exception ignored) {
                }
            }
            this.lock.unlock();
        }
    }
}
