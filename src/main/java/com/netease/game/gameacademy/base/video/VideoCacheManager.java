/*
 * Singleton that queues video cache entries, downloads them one at a time through M3U8Downloader,
 * records each status change in a per-user local database, and serves finished files through a
 * local HTTP server. Entries live in an in-memory list. downloadNext starts the pinned
 * currentEntity if set, or else the first entry with status -1. The downloader's callbacks are
 * reposted to this manager's handler, where they update the entry, notify registered listeners
 * and, after success or cancel, start the next download. The downloading flag keeps a second
 * download from starting while one runs.
 */
package com.netease.game.gameacademy.base.video;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;
import com.netease.game.gameacademy.datasource.local_source.VideoCacheLocalDataSource;
import com.netease.game.gameacademy.m3u8.M3U8Downloader;
import com.netease.game.gameacademy.m3u8.OnM3U8DownloadListener;
import com.netease.game.gameacademy.m3u8.StorageUtils;
import com.netease.game.gameacademy.m3u8.bean.M3U8Task;
import com.netease.game.gameacademy.m3u8.server.M3U8HttpServer;
import com.netease.game.gameacademy.m3u8.utils.SPHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VideoCacheManager {

    /**
     * Created eagerly, so the constructor's SharedPreferences writes and listener registration
     * happen when the class is first loaded.
     */
    private static VideoCacheManager instance = new VideoCacheManager();

    private List<IVideoLoadListener> listeners = new ArrayList<>();

    private M3U8HttpServer httpServer = new M3U8HttpServer();

    /**
     * Uses the looper of the thread that loads this class, so that thread must have a looper, such
     * as the main thread.
     */
    private Handler handler = new Handler(Looper.myLooper());

    private List<VideoCacheEntity> entities = new ArrayList<>();

    /**
     * Guards startServer and stopServer so the server is started or stopped at most once per
     * transition.
     */
    private boolean started = false;

    /**
     * Stored only for callers; nothing here reads it except isWifiOnly.
     */
    private boolean wifiOnly = false;

    private OnM3U8DownloadListener downloadListener = new OnM3U8DownloadListener() {

        @Override
        public void onDownloadProgress(M3U8Task task,long totalLength,int totalTs,int curTs){}

        @Override
        public void onDownloadSuccess(final M3U8Task task) {
            // Each callback body is posted to the handler so list, flag and listener work run on
            // its looper thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Must be cleared before downloadNext, otherwise downloadNext would see a
                    // running download and start nothing.
                    downloading = false;
                    updateEntityStatus(task, 0);
                    for (IVideoLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onComplete(task);
                        }
                    }
                    downloadNext();
                }
            });
        }

        @Override
        public void onDownloadPrepare(M3U8Task task) {

        }

        @Override
        public void onDownloadPause(final M3U8Task task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Pause leaves downloading set, so downloadNext starts nothing until a later
                    // callback clears it.
                    updateEntityStatus(task, 1);
                    for (IVideoLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onPause(task);
                        }
                    }
                }
            });
        }

        @Override
        public void onDownloadStart(final M3U8Task task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    for (IVideoLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onStart(task);
                        }
                    }
                }
            });
        }

        @Override
        public void onDownloadCancel(final M3U8Task task) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    downloading = false;
                    updateEntityStatus(task, 2);
                    for (IVideoLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onCancel(task);
                        }
                    }
                    downloadNext();
                }
            });
        }

        @Override
        public void onDownloadError(final M3U8Task task, Throwable errorMsg) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Unlike success and cancel, an error does not advance the queue; the next
                    // addEntity or downloadNext call resumes it.
                    downloading = false;
                    updateEntityStatus(task, 3);
                    for (IVideoLoadListener listener : listeners) {
                        if (listener != null) {
                            listener.onError(task);
                        }
                    }
                }
            });
        }
    };

    private VideoCacheEntity currentEntity;

    // status: -1 待下载, 0 暂停, 1 缓存中, 2 完成, 3 出错
    void updateEntityStatus(M3U8Task task, int status) {
        // Matches the task to a queued entity by URL, first match wins. The callbacks pass success
        // as 0, pause as 1, cancel as 2 and error as 3.
        String courseUrl = task.getUrl();
        VideoCacheEntity correspondEntity = null;

        for (VideoCacheEntity entity : entities) {
            if (TextUtils.equals(courseUrl, entity.getVideoUrl())) {
                correspondEntity = entity;
                break;
            }
        }

        if (correspondEntity != null) {
            if (status == 2) {
                // Finished (2) is the only status that drops an entity from the queue.
                entities.remove(correspondEntity);
            }

            // 任务完成、暂停或出错时，清空当前任务
            if (status == 2 || status == 0 || status == 3) {
                // Compared by course and video id rather than reference, because currentEntity can
                // be an object handed to setCurrentEntity that is not in the list.
                if (currentEntity != null && (currentEntity.getCourseId() == correspondEntity.getCourseId() && currentEntity.getVideoId() == correspondEntity.getVideoId())) {
                    currentEntity = null;
                }
            }

            correspondEntity.setStatus(status);

            // Progress is treated as a fraction and truncated to a whole percent before scaling
            // the stored size: progress 0.456 gives 45, so a 200,000,000-byte video records
            // 90,000,000 bytes.
            long process = (long) (task.getProgress() * 100.0F);
            long complete = correspondEntity.getVideoSize() * process / 100L;

            long courseId = correspondEntity.getCourseId();
            long videoId = correspondEntity.getVideoId();
            VideoCacheLocalDataSource.getInstance(getUserId()).updateVideo(courseId, videoId, status, System.currentTimeMillis(), complete);
        } else {
            // Without a match, currentEntity is cleared unconditionally and nothing is persisted.
            currentEntity = null;
        }
    }


    /**
     * Volatile so a read from another thread sees the latest value; it is set when a download
     * starts and cleared by success, cancel and error.
     */
    private volatile boolean downloading = false;

    private void startDownload(VideoCacheEntity coursePlanItem) {
        // A null entity, as when downloadNext finds no pending entry, only clears the flag.
        if (coursePlanItem != null) {
            downloading = true;
            String url = coursePlanItem.getVideoUrl();
            long courseId = coursePlanItem.getCourseId();
            M3U8Downloader.getInstance().download(url, courseId);
        } else {
            downloading = false;
        }
    }

    /**
     * Field initializers run before the constructor body, so this path is ready when the
     * constructor stores it.
     */
    private String saveDir = StorageUtils.getStorageDirectory(App.getAppContext()).getPath() + "/m3u8Downloader";

    public static VideoCacheManager getInstance() {
        return instance;
    }

    private VideoCacheManager() {
        // SPHelper must be initialized before the puts; the listener is registered once for the
        // life of the singleton.
        SPHelper.init(App.getAppContext());
        SPHelper.putString("TAG_SAVE_DIR_M3U8", saveDir);
        SPHelper.putBoolean("TAG_DEBUG_M3U8", false);
        M3U8Downloader.getInstance().setOnM3U8DownloadListener(downloadListener);
    }

    final String getUserId() {
        String visitorId2 = UserManager.getInstance().getVisitorId();
        // An empty visitor id falls back to "visitor", so all anonymous records share one database
        // key.
        if (TextUtils.isEmpty(visitorId2)) {
            visitorId2 = "visitor";
        }
        return visitorId2;
    }

    public void cancelDownload(String targetUrl) {
        M3U8Downloader.getInstance().cancel(targetUrl);
    }

    public void removeListener(IVideoLoadListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public void setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
    }

    public void downloadNext() {
        boolean downloading = this.downloading;
        // A pinned currentEntity takes priority over the queue and need not be in the list.
        if (currentEntity != null && this.downloading == false) {
            startDownload(currentEntity);
            return;
        }

        entities.size();
        if (this.entities.size() > 0 && this.downloading == false) {
            VideoCacheEntity targetEntity = null;
            for (VideoCacheEntity entity : entities) {
                // Only entries still waiting with status -1 qualify: statuses [1, -1, -1] pick the
                // second entry. If none qualify, startDownload(null) clears the flag.
                if (entity.getStatus() == -1) {
                    targetEntity = entity;
                    break;
                }
            }
            startDownload(targetEntity);
        }
    }

    public void startServer() {
        if (started == false) {
            started = true;
            httpServer.start();
        }
    }


    public void addEntity(VideoCacheEntity coursePlanItemTaskEntity) {
        // contains and indexOf rely on VideoCacheEntity.equals; an equal entry is replaced in
        // place and keeps its queue position.
        if (entities.contains(coursePlanItemTaskEntity)) {
            int index = entities.indexOf(coursePlanItemTaskEntity);
            entities.set(index, coursePlanItemTaskEntity);
        } else {
            entities.add(coursePlanItemTaskEntity);
        }

        // 加入列表后只在取消时删除
        downloadNext();

        // 存到数据库
        VideoCacheLocalDataSource.getInstance(getUserId()).saveVideo(coursePlanItemTaskEntity);
    }

    public void saveEntity(VideoCacheEntity entity) {
        VideoCacheLocalDataSource.getInstance(getUserId()).saveVideo(entity);
    }

    public void addListener(IVideoLoadListener listener) {
        if (listener != null) {
            // Duplicates are not filtered, so a listener added twice is notified twice per event.
            listeners.add(listener);
        }
    }

    public boolean isCached(VideoInfo videoInfo) {
        // Tries the normal, high and super URLs in that order and stops at the first one found
        // downloaded; an empty URL counts as not downloaded.
        boolean isDownload = instance.isDownloaded(videoInfo.getNormalUrl(), videoInfo.getVideoId());
        if (!isDownload) {
            isDownload = instance.isDownloaded(videoInfo.getHighUrl(), videoInfo.getVideoId());
        }
        if (!isDownload) {
            isDownload = instance.isDownloaded(videoInfo.getSuperUrl(), videoInfo.getVideoId());
        }
        return isDownload;
    }

    public void stopServer() {
        if (started) {
            started = false;
            httpServer.stop();
        }
    }

    public boolean isEntityExist(long courseId, long videoId) {
        for (VideoCacheEntity entity : entities) {
            if (entity.getCourseId() == courseId && entity.getVideoId() == videoId) {
                return true;
            }
        }
        return false;
    }

    public void removeEntities(final List<VideoCacheEntity> entities) {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                for (VideoCacheEntity entity : entities) {
                    VideoCacheLocalDataSource.getInstance(getUserId()).updateProgress(entity.getCourseId(), entity.getVideoId());
                }
            }
        });

        // 再删除列表
        for (Iterator<VideoCacheEntity> iterator = this.entities.iterator(); iterator.hasNext(); ) {
            // Queue entries are matched to the given list by course and video id, not by
            // reference.
            VideoCacheEntity currEntity = iterator.next();

            boolean delete = false;
            for (VideoCacheEntity appoint : entities) {
                if (appoint.getCourseId() == currEntity.getCourseId() && appoint.getVideoId() == currEntity.getVideoId()) {
                    delete = true;
                    break;
                }
            }
            if (delete) {
                iterator.remove();
            }
        }

        // These entities are already off the queue, so their stop callbacks find no entity,
        // clear currentEntity and skip the database update.
        for (VideoCacheEntity entity : entities) {
            M3U8Downloader.getInstance().cancel(entity.getVideoUrl());
        }

        // 删下载文件
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                for (VideoCacheEntity entity : entities) {
                    M3U8Downloader.getInstance().delete(entity.getVideoUrl(), null, entity.getCourseId());
                }
            }
        });

    }

    /**
     * Only updates the database; the in-memory queue, running downloads and files are left as they
     * are.
     */
    public void deleteEntities(final List<VideoCacheEntity> entities) {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                for (VideoCacheEntity entity : entities) {
                    VideoCacheLocalDataSource.getInstance(getUserId()).updateProgress(entity.getCourseId(), entity.getVideoId());
                }
            }
        });
    }

    public String getPlayUrl(String url, long courseId) {
        // A downloaded video is rewritten to a URL on httpServer, which startServer starts;
        // otherwise the remote URL is returned unchanged.
        if (isDownloaded(url, courseId)) {
            String filePath = M3U8Downloader.getInstance().getM3U8Path(url, courseId);
            url = httpServer.createLocalUrl(filePath);
        }
        return url;
    }

    public Observable<List<VideoCacheEntity>> observeEntities(long courseId) {
        return VideoCacheLocalDataSource.getInstance(getUserId()).observeVideosByCourse(courseId);
    }

    public Observable<Long> observeTotalSize() {
        return new Observable<Long>() {
            @Override
            protected void subscribeActual(Observer<? super Long> observer) {
                // Each subscription queries synchronously on the subscribing thread, sums the
                // returned values and emits one total without calling onComplete; values 3 and 5
                // emit 8.
                List<Long> ids = VideoCacheLocalDataSource.getInstance(getUserId()).getVideoIdsByStatus(2);
                long sum = 0;
                for (Long id : ids) {
                    sum += id;
                }
                observer.onNext(sum);
            }
        };
    }

    public Observable<List<VideoCacheEntity>> observeAllEntities() {
        return VideoCacheLocalDataSource.getInstance(getUserId()).observeAllVideos();
    }

    public boolean isDownloaded(String url, long courseId) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return M3U8Downloader.getInstance().checkDownloaded(url, courseId);
    }


    public void loadEntities() {
        Observable<List<VideoCacheEntity>> observable = observeAllEntities();
        Consumer<List<VideoCacheEntity>> onNext = new Consumer<List<VideoCacheEntity>>() {
            @Override
            public void accept(List<VideoCacheEntity> videoCacheEntityEntityList) throws Exception {
                // Status 2 entries are skipped and the rest are appended without checking for ones
                // already queued, so calling this twice queues them twice; unlike restoreEntities,
                // no download is started.
                if (videoCacheEntityEntityList != null && videoCacheEntityEntityList.size() > 0) {
                    for (VideoCacheEntity entity : videoCacheEntityEntityList) {
                        // 跳过已完成的任务
                        if (entity.getStatus() != 2) {
                            entities.add(entity);
                        }
                    }
                }
            }
        };

        FTPReply.subscribe(observable,onNext);
    }

    public boolean isWifiOnly() {
        return wifiOnly;
    }

    public void restoreEntities() {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                List<VideoCacheEntity> taskEntities = VideoCacheLocalDataSource.getInstance(getUserId()).getAllVideos();
                for (VideoCacheEntity taskEntity : taskEntities) {
                    if (taskEntity.getStatus() != 2) {
                        // Goes through addEntity, so each restored entity is also written back to
                        // the database and may start downloading.
                        addEntity(taskEntity);
                    }
                }
            }
        });
    }

    /**
     * Every method is invoked on the handler's thread, after the matching entity's status has been
     * updated where one was found.
     */
    public interface IVideoLoadListener {
        void onStart(M3U8Task task);

        void onPause(M3U8Task task);

        void onComplete(M3U8Task task);

        void onCancel(M3U8Task task);

        void onError(M3U8Task task);
    }

    public void setCurrentEntity(VideoCacheEntity appointEntity) {
        // Prefers the queued entity with the same course and video id, so later status updates
        // find the same object; falls back to the given one. Nothing starts until downloadNext
        // next runs.
        long courseId = appointEntity.getCourseId();
        long videoId = appointEntity.getVideoId();
        VideoCacheEntity findEntity = null;

        for (VideoCacheEntity entity : entities) {
            if (entity.getCourseId() == courseId && entity.getVideoId() == videoId) {
                findEntity = entity;
                break;
            }
        }

        currentEntity = findEntity;

        if (currentEntity == null) {
            currentEntity = appointEntity;
        }
    }
}
