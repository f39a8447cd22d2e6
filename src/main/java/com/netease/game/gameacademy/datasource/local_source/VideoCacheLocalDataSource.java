/*
 * Wraps GameAcademyDatabase's video-cache DAO behind one shared instance, whose static database
 * field getInstance rebinds for each user. Reads come back either as cold Observables that query
 * on subscription and emit one list, or as plain lists fetched on the caller's thread. saveVideo
 * and updateVideo hand their DAO calls to FTPReply.subscribeInBackground.
 */
package com.netease.game.gameacademy.datasource.local_source;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.datasource.GameAcademyDatabase;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class VideoCacheLocalDataSource {
    private static VideoCacheLocalDataSource instance;
    private static GameAcademyDatabase database;

    public static VideoCacheLocalDataSource getInstance(String userId) {
        // The database is rebound on every call; the data source itself is a singleton.
        database = GameAcademyDatabase.getInstance(userId);
        if (instance == null) {
            synchronized (VideoCacheLocalDataSource.class) {
                if (instance == null) {
                    instance = new VideoCacheLocalDataSource();
                }
            }
        }
        return instance;
    }

    public Observable<List<VideoCacheEntity>> observeVideosByCourse(long courseId) {
        return new Observable<List<VideoCacheEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<VideoCacheEntity>> observer) {
                // Unlike observeAllHistory in StudyHistoryLocalDataSource, no try/catch surrounds
                // the query, so a failing query does not reach observer.onError from this code.
                observer.onNext(database.getVideoCacheDao().getByCourseId(courseId));
            }
        };
    }

    public Observable<List<VideoCacheEntity>> observeAllVideos() {
        return new Observable<List<VideoCacheEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<VideoCacheEntity>> observer) {
                observer.onNext(database.getVideoCacheDao().getAll());
            }
        };
    }

    /**
     * Queries on the calling thread and returns the rows directly, without an Observable.
     */
    public List<VideoCacheEntity> getAllVideos() {
        return database.getVideoCacheDao().getAll();
    }

    /**
     * The list comes from the DAO's getVideoSizesByStatus query for the given status value and is
     * returned unchanged.
     */
    public List<Long> getVideoIdsByStatus(int status) {
        return database.getVideoCacheDao().getVideoSizesByStatus(status);
    }

    public void saveVideo(VideoCacheEntity video) {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                database.getVideoCacheDao().insert(video);
            }
        });
    }

    /**
     * Runs synchronously on the caller's thread, while the other writes in this class go through
     * FTPReply.subscribeInBackground.
     */
    public void updateProgress(long courseId, long videoId) {
        database.getVideoCacheDao().deleteByCourseIdAndVideoId(courseId, videoId);
    }

    /**
     * courseId, videoId, position and videoSize are all long, so swapping them still compiles;
     * keep the order matching the parameters of the DAO's updateProgress.
     */
    public void updateVideo(long courseId, long videoId, int status, long position, long videoSize) {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                database.getVideoCacheDao().updateProgress(courseId, videoId, status, position, videoSize);
            }
        });
    }
}
