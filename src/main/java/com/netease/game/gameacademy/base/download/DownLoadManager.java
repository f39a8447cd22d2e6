/*
 * Keeps a one-at-a-time download queue on top of Aria and passes task events on to registered
 * IDownLoadListener objects. addFile appends a DownLoadFile, skipping any with a URL already
 * queued, then calls startNextDownload, which hands the head of fileList to Aria only while the
 * downloading flag is clear. Task events come back into the handle methods. Complete, cancel and
 * fail remove the entry, clear the flag and start the next head, while stop only clears the flag.
 */
package com.netease.game.gameacademy.base.download;

import android.content.Context;
import android.text.TextUtils;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.arialyy.aria.core.task.DownloadTask;
import com.netease.enterprise.platform.baseutils.file.FileUtils;
import com.netease.game.gameacademy.m3u8.StorageUtils;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownLoadManager {

    private List<IDownLoadListener> listenerList;
    private List<DownLoadFile> fileList;
    /**
     * Set when startNextDownload hands an entry to Aria and cleared by the complete, cancel, fail
     * and stop handlers, so this queue starts a new task only after the previous one ends.
     */
    private volatile boolean downloading;

    /**
     * Returns false when FileUtils gives no File for the path or the file is not on disk.
     */
    public static boolean fileExists(String str) {
        File file = FileUtils.getFileByPath(str);
        if (file == null || !file.exists()) {
            return false;
        }
        return true;
    }

    /**
     * Finds the queue entry for the task's URL, appending a new entry with the task's URL and path
     * when none matches, so an event for an unqueued URL adds it to the end of fileList. In both
     * cases the task's current percent is copied onto the entry.
     */
    private DownLoadFile getOrCreateFile(DownloadTask downloadTask) {
        DownLoadFile file;
        String url = downloadTask.getDownloadEntity().getUrl();
        DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
        downloadEntity.getMd5Code();
        DownLoadFile existingFile = findFileByUrl(url);
        if (existingFile == null) {
            DownLoadFile downLoadFile = new DownLoadFile();
            downLoadFile.setUrl(downloadTask.getDownloadEntity().getUrl());
            downLoadFile.setFilePath(downloadTask.getFilePath());
            this.fileList.add(downLoadFile);
            file = downLoadFile;
        } else {
            file = existingFile;
        }
        file.setPercent(downloadTask.getPercent());
        long speed = downloadTask.getSpeed();
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // the formatted speed is computed but not used
        if (speed != 0) {
            // Thresholds are powers of 1024; a speed of 1536 takes the second branch and formats
            // 1536 / 1024 = 1.5 as "1.50".
            if (speed < 1024) {
                decimalFormat.format((double) speed);
            } else if (speed < 1048576) {
                decimalFormat.format(((double) speed) / 1024.0d);
            } else if (speed < 1073741824) {
                decimalFormat.format(((double) speed) / 1048576.0d);
            } else {
                decimalFormat.format(((double) speed) / 1.073741824E9d);
            }
        }
        return file;
    }

    /**
     * Returns the first entry with an equal URL, or null; TextUtils.equals also matches two null
     * URLs.
     */
    private DownLoadFile findFileByUrl(String str) {
        for (DownLoadFile downLoadFile : this.fileList) {
            if (TextUtils.equals(downLoadFile.getUrl(), str)) {
                return downLoadFile;
            }
        }
        return null;
    }

    public static String buildFilePath(Context context, String str) {
        String path = StorageUtils.getStorageDir(context) + "/" + str;
        return path;
    }

    public static DownLoadManager getInstance() {
        return instance;
    }

    private static DownLoadManager instance = new DownLoadManager();

    public DownLoadManager() {
        this.listenerList = new ArrayList();
        this.fileList = new ArrayList();
        this.downloading = false;
    }

    private void startNextDownload() {
        DownLoadFile downLoadFile;
        // The head entry stays in fileList while it downloads and the end handlers remove it, so
        // after removal index 0 holds the next entry to start.
        if (this.fileList.size() > 0 && !this.downloading) {
            if (this.fileList.size() > 0) {
                downLoadFile = this.fileList.get(0);
            } else {
                downLoadFile = null;
            }
            if (downLoadFile != null) {
                this.downloading = true;
                String url = downLoadFile.getUrl();
                String filePath = downLoadFile.getFilePath();
                Aria.download(this).load(url).setFilePath(filePath).create();
                return;
            }
            this.downloading = false;
        }
    }

    public void addFile(DownLoadFile downLoadFile) {
        // contains uses DownLoadFile's default identity equality, so it only catches the same
        // object; the loop catches a different object with the same URL. Example: with url1
        // downloading, a new entry for url1 is dropped, and startNextDownload does nothing because
        // the flag is set.
        boolean contains = this.fileList.contains(downLoadFile);
        boolean found = false;
        if (!contains) {
            // skip files whose url is already queued
            Iterator<DownLoadFile> it = this.fileList.iterator();
            while (it.hasNext()) {
                if (TextUtils.equals(it.next().getUrl(), downLoadFile.getUrl())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                this.fileList.add(downLoadFile);
            }
        }
        // Runs even when nothing was added, so it also restarts the head entry after a stop.
        startNextDownload();
    }

    /**
     * Stop clears the flag but does not start the next entry. Complete, cancel and fail
     * advance the queue.
     */
    public void handleCancel(DownloadTask downloadTask) {
        // getOrCreateFile means a cancel for an unqueued URL still yields an entry, which is
        // reported and then removed.
        DownLoadFile file = getOrCreateFile(downloadTask);
        this.fileList.remove(file);
        for (IDownLoadListener listener : this.listenerList) {
            listener.onCancel(file);
        }
        this.downloading = false;
        startNextDownload();
    }

    public void handleComplete(DownloadTask downloadTask) {
        // Unlike cancel and fail, an unknown URL is not added and no listener is told, but the
        // flag still clears and the queue advances.
        DownLoadFile file = findFileByUrl(downloadTask.getDownloadEntity().getUrl());
        DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
        downloadEntity.getMd5Code();
        if (file != null) {
            this.fileList.remove(file);
            for (IDownLoadListener listener : this.listenerList) {
                listener.onComplete(file);
            }
        }
        this.downloading = false;
        startNextDownload();
    }

    public void handleFail(DownloadTask downloadTask) {
        DownLoadFile file = getOrCreateFile(downloadTask);
        this.fileList.remove(file);
        for (IDownLoadListener listener : this.listenerList) {
            listener.onFail(file);
        }
        this.downloading = false;
        startNextDownload();
    }

    public void handleRunning(DownloadTask downloadTask) {
        DownLoadFile file = getOrCreateFile(downloadTask);
        for (IDownLoadListener listener : this.listenerList) {
            listener.onRunning(file);
        }
    }

    public void handleStart(DownloadTask downloadTask) {
        // Only queued URLs are reported; the flag is left alone because startNextDownload already
        // set it.
        DownLoadFile file = findFileByUrl(downloadTask.getDownloadEntity().getUrl());
        DownloadEntity downloadEntity = downloadTask.getDownloadEntity();
        downloadEntity.getMd5Code();
        if (file != null) {
            for (IDownLoadListener listener : this.listenerList) {
                listener.onStart(file);
            }
        }
    }

    public void handleStop(DownloadTask downloadTask) {
        // The entry stays in fileList, so with the flag cleared it is started again by the next
        // startNextDownload call while it is still at index 0.
        DownLoadFile file = getOrCreateFile(downloadTask);
        for (IDownLoadListener listener : this.listenerList) {
            listener.onStop(file);
        }
        this.downloading = false;
    }

    public void addListener(IDownLoadListener iDownLoadListener) {
        // An equal listener is not added twice, so it is notified once per event.
        if (!this.listenerList.contains(iDownLoadListener)) {
            this.listenerList.add(iDownLoadListener);
        }
    }

    public void removeListener(IDownLoadListener iDownLoadListener) {
        this.listenerList.remove(iDownLoadListener);
    }
}
