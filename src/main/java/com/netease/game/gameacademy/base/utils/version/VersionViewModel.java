/*
 * Checks the server for a newer app version, decides whether to show an update dialog, and drives
 * the APK download. bindDownloadService must run first: it creates the progress dialog and binds
 * DownloadService, and its connection callback sets downloadBinder and serviceBound. checkVersion
 * fetches version info and applies a show policy stored in Configuration (last seen version, show
 * count, last show time). Accepting the dialog calls startDownload, which enqueues through the
 * binder and polls progress into the dialog. release disposes the subscriptions, unbinds the
 * service and dismisses both dialogs.
 */
package com.netease.game.gameacademy.base.utils.version;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.enterprise.platform.baseutils.file.FileUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.VersionService;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.VersionBean;
import com.netease.game.gameacademy.base.utils.file.FileManager;
import com.netease.game.gameacademy.base.widget.NewVersionDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class VersionViewModel {

    /**
     * Created on the first getInstance call and shared for the life of the process, so its fields
     * carry over between activities.
     */
    private static VersionViewModel instance;

    private VersionViewModel() {
    }

    public static VersionViewModel getInstance() {
        if (instance == null) {
            instance = new VersionViewModel();
        }
        return instance;
    }

    private VersionBean versionBean;

    private Disposable disposable;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Arrives asynchronously after bindService, so startDownload fails with a toast until
            // this has run.
            downloadBinder = (DownloadService.DownloadBinder) service;
            serviceBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            downloadBinder = null;
            serviceBound = false;
            // The poll filter drops ticks while the binder is null, so the dialog is hidden here
            // rather than left showing stale progress.
            dismissDownloadDialog();
        }
    };

    private DownloadService.DownloadBinder downloadBinder;

    private DownloadDialog downloadDialog;
    private boolean serviceBound;
    private Disposable progressDisposable;

    public void bindDownloadService(Activity currentActivity) {
        // The progress dialog is tied to this activity and is later shown by startDownload.
        downloadDialog = new DownloadDialog(currentActivity);

        try {

            Intent intent = new Intent(currentActivity, DownloadService.class);
            // Started as well as bound.
            currentActivity.startService(intent);
            currentActivity.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
            serviceBound = false;
        }
    }

    private int showTimes;
    private long lastShowTime;

    /**
     * The versionCheck(2) request is handed to FTPReply.subscribe with a success consumer and an
     * error consumer. The Disposable it returns is kept so release can dispose it.
     */
    public void checkVersion(final HttpUtils.Callback<VersionBean> callback, boolean showResult, Context context, boolean forceShow) {
        disposable = (FTPReply.subscribe(HttpUtils.getRetrofit().create(VersionService.class)
                .versionCheck(2), new Consumer<ObjectDataBean<VersionBean>>() {
                    @Override
                    public void accept(ObjectDataBean<VersionBean> bean) throws Exception {
                        if (bean.isSuccess()) {
                            versionBean = bean.getObjectData();
                            // When a callback is given, it receives the raw result and none of the
                            // dialog policy below runs.
                            if (callback != null) {
                                callback.onSuccess(versionBean);
                                return;
                            }
                            if (versionBean == null || TextUtils.isEmpty(versionBean.mVersion)) {
                                if (showResult) {
                                    ToastUtils.showShort(R.string.toast_latest_version);
                                }
                                return;
                            }
                            String remoteVersion = versionBean.mVersion;
                            // Values from the previous check are read before CHECK_VERSION is
                            // overwritten, so checkVersionString still holds the last seen
                            // version.
                            String checkVersionString = Configuration.getInstance().getString("CHECK_VERSION");
                            showTimes = Configuration.getInstance().getIntOrDefault("SHOW_NEW_VERSION_TIMES", 0);
                            lastShowTime = Configuration.getInstance().getLong("LAST_SHOW_NEW_VERSION_TIME");

                            // 记录本次下载apk的版本
                            Configuration.getInstance().putString("CHECK_VERSION", remoteVersion);
                            // 比较版本号
                            boolean hasNewVersion = false;
                            try {
                                // A non-numeric version part makes compareVersion throw; that is
                                // caught here and leaves hasNewVersion false.
                                hasNewVersion = compareVersion(AppUtils.getAppVersionName(), remoteVersion) < 0;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (hasNewVersion) {
                                if (forceShow) {
                                    // Forced display skips the policy and does not update the
                                    // stored count or time.
                                    showNewVersionDialog(context);
                                } else {
                                    if(versionBean.isForceUpgrade()) {
                                        showNewVersionDialog(context);
                                        return;
                                    }

                                    if (versionBean.isImportantLevel()) {
                                        // The same important version as last time gets a limited
                                        // schedule. While shown fewer than 3 times it appears at
                                        // most once per 24 h (86,400,000 ms); after that, at most
                                        // once per 7 days (604,800,000 ms). For example, shown
                                        // twice with the last time 30 h ago, it is shown again and
                                        // the count becomes 3.
                                        if (TextUtils.equals(checkVersionString, remoteVersion)) {
                                            if (showTimes < 3) {
                                                if (System.currentTimeMillis() - lastShowTime > 86400000L) {
                                                    recordAndShowNewVersion(context);
                                                }
                                            } else {
                                                if (System.currentTimeMillis() - lastShowTime > 604800000L) {
                                                    recordAndShowNewVersion(context);
                                                }
                                            }
                                        } else {
                                            // 有新版本, 弹对话框
                                            showTimes = 0;
                                            recordAndShowNewVersion(context);
                                        }
                                    } else {
                                        if (TextUtils.equals(checkVersionString, remoteVersion)) {
                                            // A non-important version seen before is shown only if
                                            // it has never been shown.
                                            if (showTimes == 0) {
                                                recordAndShowNewVersion(context);
                                            }
                                        } else {
                                            // 有新版本, 弹对话框
                                            showTimes = 0;
                                            recordAndShowNewVersion(context);
                                        }
                                    }
                                }
                            } else {
                                if (showResult) {
                                    ToastUtils.showShort(R.string.toast_latest_version);
                                }
                            }
                        } else {
                            if (callback != null) {
                                callback.onFailure();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                }));
    }

    private void recordAndShowNewVersion(Context context) {
        // Pre-increment stores the new count and keeps the field in step, so a version first shown
        // here records 1.
        Configuration.getInstance().putInt("SHOW_NEW_VERSION_TIMES", ++showTimes);
        Configuration.getInstance().putLong("LAST_SHOW_NEW_VERSION_TIME", System.currentTimeMillis());
        showNewVersionDialog(context);
    }

    private NewVersionDialog newVersionDialog;

    private void showNewVersionDialog(Context context) {
        newVersionDialog = new NewVersionDialog(context);
        newVersionDialog.setForceUpdate(versionBean.isForceUpgrade());
        newVersionDialog.setContent(versionBean.mContent);
        newVersionDialog.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String downloadsDir = FileManager.getInstance().getDownloadsDir();
                // space needed for the apk, 100 MB
                float apkMaxSizeMb = 100;
                // The constant 100 is never negative, so this always gives 100 * 1,048,576 =
                // 104,857,600 bytes (100 MiB).
                long requiredBytes = !(apkMaxSizeMb < 0.0F) ? (long) (apkMaxSizeMb * 1.048576E06F) : -1L;
                // The download starts only if the downloads directory has strictly more free space
                // than that.
                boolean hasEnoughMemory = requiredBytes < FileUtils.getFileByPath(downloadsDir).getFreeSpace();
                if(hasEnoughMemory) {
                    if (newVersionDialog != null) {
                        newVersionDialog.dismiss();
                    }
                    startDownload();
                }else {
                    ToastUtils.showShort(R.string.error_out_of_memory);
                }
            }
        });
        newVersionDialog.show();
    }

    private void startDownload() {
        if (!serviceBound) {
            ToastUtils.showShort(R.string.toast_download_error);
            return;
        }

        String downloadUrl = versionBean.mDownloadUrl;
        String downloadVersion = versionBean.mVersion;
        // An empty URL stops before anything is enqueued; the version may be empty without a
        // check.
        if (TextUtils.isEmpty(downloadUrl)){
            ToastUtils.showShort(R.string.toast_apk_url_error);
            return;
        }
        try {
            if (downloadBinder != null) {
                long downloadId = downloadBinder.enqueueDownload(downloadUrl, downloadVersion);
                // Requires bindDownloadService to have created downloadDialog.
                downloadDialog.show();
                trackDownloadProgress(downloadId);
            }
        } catch (Exception e) {
            ToastUtils.showShort(R.string.toast_apk_url_error);
            e.printStackTrace();
        }
    }

    private void trackDownloadProgress(long downloadId) {
        // Polls on the io scheduler, first after 100 ms and then every 200 ms.
        Observable.interval(100, 200, TimeUnit.MILLISECONDS, Schedulers.io())
                .filter(new Predicate<Long>() {
                    @Override
                    public boolean test(Long aLong) throws Exception {
                        return downloadBinder != null;
                    }
                })
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return downloadBinder.getDownloadProgress(downloadId);
                    }
                })
                .takeUntil(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        return integer >= 100;
                    }
                })
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver());
    }

    /**
     * Each step tolerates an earlier missing setup. The whole body is wrapped because
     * unbindService throws IllegalArgumentException when the connection is not bound.
     */
    public void release(Activity activity) {
        try {
            if (progressDisposable != null) {
                progressDisposable.dispose();
                progressDisposable = null;
            }

            if (activity != null) {
                activity.unbindService(serviceConnection);
            }

            if (newVersionDialog != null) {
                newVersionDialog.dismiss();
                newVersionDialog = null;
            }

            if (downloadDialog != null) {
                downloadDialog.clearContext();
                downloadDialog.dismiss();
                downloadDialog = null;
            }

            if(disposable != null) {
                disposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 版本比较，支持多级比较(>=0.0.1)
     * @param a 版本a
     * @param b 版本b
     * @return 0说明相等，否则说明a与b是低版本大版本；如果a是低版本，返回小于0的数，否则返回大于0的数
     */
    public int compareVersion(String a, String b) {
        String[] a1 = a.split("\\.");
        String[] b1 = b.split("\\.");
        int minLength;
        int i;
        for (i = 0, minLength = Math.min(a1.length, b1.length); i < minLength; i++) {
            // Parts are matched as strings up to the shorter length; the first differing part is
            // then compared as integers.
            if (!a1[i].equals(b1[i])) {
                break;
            }
        }
        if (i < a1.length && i < b1.length) {
            // For "1.2.10" against "1.2.9" the loop stops at index 2 and 10 versus 9 gives 1.
            return Integer.signum(Integer.valueOf(a1[i]).compareTo(Integer.valueOf(b1[i])));
        } else {
            // When one version is a prefix of the other, the longer one ranks higher: "1.2"
            // against "1.2.0" gives signum(2 - 3) = -1.
            return Integer.signum(a1.length - b1.length);
        }
    }

    private void dismissDownloadDialog() {
        if(downloadDialog != null && downloadDialog.isShowing()) {
            // Uses hide, not dismiss, so the same instance can be shown again by a later
            // startDownload.
            downloadDialog.hide();
        }
    }

    private class ProgressObserver implements Observer<Integer> {

        @Override
        public void onSubscribe(Disposable d) {
            // Stored so release can stop the polling.
            progressDisposable = d;
        }

        @Override
        public void onNext(Integer percentage) {
            downloadDialog.updateProgress(percentage);
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.toast_download_error);
            dismissDownloadDialog();
        }

        @Override
        public void onComplete() {
            downloadDialog.updateProgress(100);
            ToastUtils.showShort(R.string.toast_download_complete);
            dismissDownloadDialog();
        }
    }
}
