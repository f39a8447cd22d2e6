/*
 * Screen that fetches an attachment's details, downloads the file and then opens it in another
 * app. init wires the buttons and observes one of three repository queries, chosen by isTask and
 * the teacher role. The result fills downloadUrl and localPath, which the download, pause, resume
 * and open steps all read. The download button asks for storage permission before startDownload
 * queues the file with DownLoadManager. The IDownLoadListener callbacks then switch the layout
 * between progress, resume and open states, and the listener added by startDownload is removed in
 * onDestroy.
 */
package com.netease.game.gameacademy.discover.newcomer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadEntity;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.download.DownLoadFile;
import com.netease.game.gameacademy.base.download.DownLoadManager;
import com.netease.game.gameacademy.base.download.IDownLoadListener;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.runtime_permissions.PermissionUtils;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityLoadFileBinding;

import java.io.File;
import java.util.Objects;

public class LoadAttachFileActivity extends BaseActivity<ActivityLoadFileBinding> implements IDownLoadListener {

    /**
     * Filled from the "attach_id" extra and passed to whichever attachment query init picks.
     */
    long attachId;

    /**
     * When true, the attachment is loaded through a task query instead of getAttachment.
     */
    public boolean isTask;

    /**
     * Used only in the teacher task query, together with planId and attachId.
     */
    public long taskId;

    public int planId;

    /**
     * Empty until attachment info with a url arrives; while it is empty, startDownload returns
     * early and isDownloaded returns false.
     */
    String downloadUrl = "";

    /**
     * Target file in DownLoadManager's directory, named after the last path segment of the
     * attachment name; for example, the name "docs/a.pdf" gives the file name "a.pdf".
     */
    String localPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_file;
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setLeftImage(R.drawable.base_icon_back);
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getDataBinding().loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils permissionUtils = PermissionUtils.getInstance(LoadAttachFileActivity.this);
                permissionUtils.setPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                // Both outcomes clear the listener first; only a grant goes on to startDownload.
                permissionUtils.setListener(new PermissionUtils.PermissionListener() {
                    @Override
                    public void onGranted() {
                        PermissionUtils.getInstance(null).setListener(null);
                        startDownload(LoadAttachFileActivity.this);
                    }

                    @Override
                    public void onDenied() {
                        PermissionUtils.getInstance(null).setListener(null);
                    }
                });
                permissionUtils.request();
            }
        });
        getDataBinding().pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadManager manager = DownLoadManager.getInstance();
                String url = downloadUrl;
                Objects.requireNonNull(manager);
                // Stops the first Aria download entity recorded for downloadUrl, addressed by its
                // id.
                Aria.download(manager).load(Aria.download(manager).getFirstDownloadEntity(url).getId()).stop();
            }
        });
        if (!TextUtils.isEmpty(downloadUrl) && DownLoadManager.fileExists(downloadUrl))
            showOpenFileButton();
        MutableLiveData<AttachInfo> liveData;
        // Teacher-role users viewing a task fetch by planId, taskId and attachId, while other
        // users viewing a task fetch by attachId alone.
        if (isTask) {
            liveData = UserManager.getInstance().hasTeacherRole() ? NewComerRepository.getInstance().getTeacherTaskAttachment(planId, taskId, attachId)
                    : NewComerRepository.getInstance().getTaskAttachment(attachId);
        } else {
            liveData = NewComerRepository.getInstance().getAttachment(attachId);
        }
        liveData.observe(this, new Observer<AttachInfo>() {
            @Override
            public void onChanged(@Nullable AttachInfo attachInfo) {
                // A null result, which the repository posts when a request fails, or an empty url
                // disables the download button and leaves the name, size, url and path as they
                // were.
                if (attachInfo == null || TextUtils.isEmpty(attachInfo.getUrl())) {
                    getDataBinding().loadButton.setEnabled(false);
                    return;
                }
                getDataBinding().loadButton.setEnabled(true);
                getDataBinding().fileName.setText(attachInfo.getName());
                // Shows the attachment size formatted by VideoView.formatSize inside the file_size
                // string.
                getDataBinding().fileStatus.setText(getString(R.string.file_size, VideoView.formatSize(attachInfo.getSize())));
                downloadUrl = attachInfo.getUrl();
                localPath = DownLoadManager.buildFilePath(getApplicationContext(), new File(attachInfo.getName()).getName());
                // A finished download of this url to this path goes straight to the open button.
                if (isDownloaded())
                    showOpenFileButton();
            }
        });
    }

    /**
     * True only when the file exists at localPath and Aria's first entity for downloadUrl is
     * complete and points at that same path. A leftover file from another url, or a partial
     * download, is therefore not treated as finished.
     */
    private boolean isDownloaded() {
        if (TextUtils.isEmpty(downloadUrl) || !DownLoadManager.fileExists(localPath))
            return false;
        DownloadEntity entity = Aria.download(DownLoadManager.getInstance()).getFirstDownloadEntity(downloadUrl);
        return entity != null && entity.isComplete() && localPath.equals(entity.getFilePath());
    }

    /**
     * Hides the download button and shows the progress bar and pause button while a download runs.
     */
    private void showDownloadProgress() {
        getDataBinding().loadButton.setVisibility(View.GONE);
        getDataBinding().progressBar.setVisibility(View.VISIBLE);
        getDataBinding().pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing once this url has finished downloading to localPath. The listener is registered
     * before the file is queued so that start and progress events reach this screen.
     */
    static void startDownload(LoadAttachFileActivity activity) {
        if (TextUtils.isEmpty(activity.downloadUrl))
            return;
        if (!activity.isDownloaded()) {
            DownLoadFile.Builder builder = new DownLoadFile.Builder();
            builder.withUrl(activity.downloadUrl);
            builder.withFilePath(activity.localPath);
            DownLoadManager.getInstance().addListener(activity);
            DownLoadManager.getInstance().addFile(builder.build());
        }
    }

    @Override
    public void onFail(DownLoadFile downloadFile) {

    }

    @Override
    public void onComplete(DownLoadFile downloadFile) {
        showOpenFileButton();
    }

    /**
     * Reuses loadButton as an open button by replacing its click listener, so the download action
     * is no longer reachable from it.
     */
    final void showOpenFileButton() {
        getDataBinding().loadButton.setVisibility(View.VISIBLE);
        getDataBinding().fileStatus.setVisibility(View.GONE);
        getDataBinding().loadButton.setText(R.string.open_attach_with_other_app);
        getDataBinding().loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = LoadAttachFileActivity.this;
                File file = new File(localPath);
                try {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    // The MIME type is looked up from the extension of localPath; an unknown
                    // extension yields a null type.
                    String extension = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
                    String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri uri = FileProvider.getUriForFile(context, "com.netease.game.gameacademy.file.provider", file);
                        intent.setDataAndType(uri, mimeType);
                        // let every app that can handle the file read and write it through the content uri
                        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                            context.grantUriPermission(info.activityInfo.packageName, uri,
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                    } else {
                        intent.setDataAndType(Uri.fromFile(file), mimeType);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort(com.netease.game.gameacademy.base.R.string.cannot_open_file);
                }
            }
        });
        getDataBinding().progressBar.setVisibility(View.GONE);
        getDataBinding().pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onCancel(DownLoadFile downloadFile) {

    }

    @Override
    public void onRunning(DownLoadFile downloadFile) {
        // Each progress event shows the progress views again and sets the bar to the percent
        // reported by DownLoadFile.
        int percent = downloadFile.getPercent();
        showDownloadProgress();
        getDataBinding().progressBar.setProgress(percent);
        getDataBinding().fileStatus.setText(R.string.attach_loading);
    }

    @Override
    public void onStart(DownLoadFile downloadFile) {
        showDownloadProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener that startDownload added, so download events stop reaching a
        // destroyed screen.
        DownLoadManager.getInstance().removeListener(this);
    }

    @Override
    public void onStop(DownLoadFile downloadFile) {
        // Turns loadButton into a resume button whose listener resumes the same Aria entity by id;
        // the progress views stay hidden until the next running or start event.
        getDataBinding().loadButton.setVisibility(View.VISIBLE);
        getDataBinding().loadButton.setText(R.string.attach_continue_down_load);
        getDataBinding().loadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DownLoadManager manager = DownLoadManager.getInstance();
                String url = downloadUrl;
                Objects.requireNonNull(manager);
                Aria.download(manager).load(Aria.download(manager).getFirstDownloadEntity(url).getId()).resume();
            }
        });
        getDataBinding().progressBar.setVisibility(View.GONE);
        getDataBinding().pauseButton.setVisibility(View.GONE);
    }
}
