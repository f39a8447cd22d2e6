/*
 * Downloads an update APK with the system DownloadManager and starts the package installer once
 * that download succeeds. Clients bind and call enqueueDownload, which records the version and the
 * download id. Clients poll getDownloadProgress for percentages. A receiver registered in onCreate
 * waits for the completion broadcast and acts only when the id matches the latest enqueued
 * download and its status is successful. It then makes the file world-readable and launches an
 * install intent. The receiver is unregistered in onDestroy.
 */
package com.netease.game.gameacademy.base.utils.version;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.file.FileManager;

import java.io.File;
import java.io.IOException;

public class DownloadService extends Service {

    /**
     * Set by enqueueDownload and read by the receiver to find the same APK file via FileManager.
     */
    private String apkVersion;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private DownloadBinder binder = new DownloadBinder();

    public class DownloadBinder extends Binder {

        /**
         * Only the id returned by the most recent call is kept, so completion of any earlier
         * download is ignored by the receiver.
         */
        public long enqueueDownload(String downloadUrl, String version) {

            apkVersion = version;

            final DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setMimeType("application/vnd.android.package-archive");
            // The file location is derived from the version, and the receiver later rebuilds the
            // same path from apkVersion.
            request.setDestinationUri(Uri.fromFile(FileManager.getInstance().getApkFile(apkVersion)));
            // The system notification stays visible after the download completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(getString(R.string.dialog_download_apk_processing));

            downloadId = downloadManager.enqueue(request);
            return downloadId;
        }

        // Downloaded percentage of the given download, 0 if it can't be found
        public int getDownloadProgress(long downloadId) {
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            int progress = 0;
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    // Float division scaled to percent, then truncated: 3,145,728 of 10,485,760
                    // bytes gives 0.3 * 100 = 30.
                    progress = (int) (cursor.getInt(cursor.getColumnIndex("bytes_so_far")) * 1.0F
                            / cursor.getInt(cursor.getColumnIndexOrThrow("total_size")) * 100.0F);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return progress;
        }
    }

    DownloadManager downloadManager;

    /**
     * -1 until a download is enqueued, so a broadcast carrying the -1 default extra cannot match a
     * real download.
     */
    private long downloadId = -1;

    private boolean isDownloadSuccessful(long id) {
        // Returns false when the query gives no cursor, when no row matches the id, or when the
        // status is anything other than successful.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return false;
        }
        try {
            return cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                    == DownloadManager.STATUS_SUCCESSFUL;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                // Broadcasts for other downloads and failed downloads are skipped.
                if (id != downloadId || !isDownloadSuccessful(id)) {
                    return;
                }
                File apkFile = FileManager.getInstance().getApkFile(apkVersion);
                // Mode 644 leaves the owner with read and write, and lets group and others read
                // the file. A failure is only printed, and installation goes ahead anyway.
                String command = "chmod 644 " + apkFile.getAbsolutePath();
                Runtime runtime = Runtime.getRuntime();
                try {
                    Process process = runtime.exec(command);
                    process.waitFor();
                    process.destroy();
                } catch (IOException | InterruptedException e) {
                    e.printStackTrace();
                }

                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // Needed because the intent is started from a receiver context rather than an
                // activity.
                installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(context, "com.netease.game.gameacademy.file.provider", apkFile);
                    installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                } else {
                    uri = Uri.fromFile(apkFile);
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                }
                context.startActivity(installIntent);
            }
        };

        IntentFilter downloadFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, downloadFilter);
    }

    private BroadcastReceiver downloadReceiver;

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in onCreate; unregistering a receiver that was never
        // registered throws.
        unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }
}
