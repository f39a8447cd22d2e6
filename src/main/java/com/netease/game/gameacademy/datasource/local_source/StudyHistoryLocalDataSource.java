/*
 * Wraps GameAcademyDatabase's study-history DAO behind one shared instance. The delete,
 * single-insert and list-insert writes are packed into anonymous Observables and handed to
 * FTPReply.subscribeInBackground. The full-list read comes back as a cold Observable, and the
 * per-course read as the DAO's LiveData. All methods go through the static database field, which
 * getInstance rebinds to the given user's database on each call, so the user last passed to
 * getInstance decides which database every caller of the singleton reaches.
 */
package com.netease.game.gameacademy.datasource.local_source;

import androidx.lifecycle.LiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.datasource.GameAcademyDatabase;
import com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.List;

public class StudyHistoryLocalDataSource {
    private static StudyHistoryLocalDataSource instance;
    /**
     * Read inside each Observable's subscribeActual rather than when the method is called, so a
     * rebind between the call and the subscription sends the work to the newly bound database.
     */
    private static GameAcademyDatabase database;

    public static StudyHistoryLocalDataSource getInstance(String userId) {
        // The database is rebound on every call; the data source itself is a singleton.
        database = GameAcademyDatabase.getInstance(userId);
        if (instance == null) {
            synchronized (StudyHistoryLocalDataSource.class) {
                if (instance == null) {
                    instance = new StudyHistoryLocalDataSource();
                }
            }
        }
        return instance;
    }

    public void deleteHistory(long courseId, int no) {
        // Nothing here reaches the DAO directly; the delete runs only when the Observable handed
        // to FTPReply.subscribeInBackground is subscribed.
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                // The pair passed here matches the entity's composite primary key of course_id and
                // no.
                database.getStudyHistoryDao().deleteByCourseIdAndNo(courseId, no);
            }
        });
    }

    /**
     * Each subscription queries again on the subscribing thread and emits at most one list. A
     * failing query is printed and passed to onError.
     */
    public Observable<List<StudyHistoryEntity>> observeAllHistory() {
        return new Observable<List<StudyHistoryEntity>>() {
            @Override
            protected void subscribeActual(Observer<? super List<StudyHistoryEntity>> observer) {
                try {
                    List<StudyHistoryEntity> historyEntities = database.getStudyHistoryDao().getAll();
                    observer.onNext(historyEntities);
                } catch (Exception e) {
                    e.printStackTrace();
                    observer.onError(e);
                }
            }
        };
    }

    public void saveHistory(StudyHistoryEntity history) {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                database.getStudyHistoryDao().insert(history);
            }
        });
    }

    public void saveHistoryList(List<StudyHistoryEntity> histories) {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                // The list is captured by reference, not copied, so any changes made to it before
                // the background subscription runs are what gets inserted.
                database.getStudyHistoryDao().insertAll(histories);
            }
        });
    }

    public LiveData<StudyHistoryEntity> observeHistory(long courseId) {
        return database.getStudyHistoryDao().getLiveByCourseId(courseId);
    }

}
