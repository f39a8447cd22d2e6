/*
 * Keeps the user's study history in memory as a map from course id to a sorted list of display
 * models. The map is filled from the local database when the singleton is built, from progress
 * saves and from paged server fetches, and every record passes through cacheEntity, which turns a
 * stored entity into a model. Saves update the map first. For logged-in users the record then goes
 * to the server and is written locally only after the server call succeeds, while visitors write
 * straight to the "visitor" store. Local storage and the read-document set are keyed by
 * getUserKey, so they follow whoever is logged in at call time. Statistics requests return their
 * results through callbacks or LiveData.
 */
package com.netease.game.gameacademy.base.repositories;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleDescription;
import com.netease.game.gameacademy.base.items.models.StudyHistoryModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.StudyHistoryService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.study_history.StatisticsDistribution;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyStatisticsDataBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.router.interfaces.ICourseService;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity;
import com.netease.game.gameacademy.datasource.local_source.StudyHistoryLocalDataSource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class StudyHistoryRepository {
    /**
     * Created lazily by getInstance; its constructor loads the cache once, and after that only
     * clearAll reloads it.
     */
    private static StudyHistoryRepository instance;
    /**
     * Course id to every cached record for that course, such as one per video, kept sorted by
     * cacheEntity so index 0 is the first in StudyHistoryModel's natural order.
     */
    private ConcurrentHashMap<Long, List<StudyHistoryModel>> historyMap = new ConcurrentHashMap<>();
    /**
     * Ids passed to markDocumentRead, loaded from and written back to a preferences entry for the
     * current user key.
     */
    private HashSet<Long> readDocumentIds = new HashSet<>();

    /**
     * Set to true by clearAll after the cache is emptied and before it is refilled.
     */
    public MutableLiveData<Boolean> clearedEvent = new MutableLiveData<>();

    /**
     * Count of server records fetched so far, used as the offset of the next fetchHistory page.
     */
    private int pageOffset = 0;

    private MutableLiveData<StudyStatisticsDataBean> statisticsData = new MutableLiveData<>();

    private StudyHistoryRepository() {
        loadFromStorage();
    }

    /**
     * Converts one entity into a StudyHistoryModel and merges it into historyMap. Entity fields
     * are reused: duration carries the version, finished the flag, teacherName the progress JSON,
     * teacherId the timestamp, and lastStudyTime the category id. Callers must pass a non-null
     * entity.
     */
    private void cacheEntity(StudyHistoryEntity entity) {
        ICourseService courseService = RouterUtils.getCourseService();

        StudyHistoryModel historyModel = new StudyHistoryModel();
        historyModel.version = entity.duration;
        // Only version 3 gets a formatted author summary, from chapterTitle; other versions leave
        // commentSummary unset.
        if(historyModel.version == 3) {
            historyModel.commentSummary =
                    BitmapUtil.formatAuthorInfo(entity.chapterTitle);
        }
        historyModel.flag = entity.finished;
        historyModel.courseId = entity.no;
        historyModel.subTitle2 = entity.lessonTitle;
        historyModel.sequence = entity.chapterId;
        historyModel.title2 = entity.courseName;
        StudyHistoryListBean.StudyProgressData progressData =
                StudyHistoryListBean.getHistoryData(entity.teacherName);
        historyModel.progress = progressData;
        // The progress text depends on the type: 1 formats the article percent, 2 formats the
        // video number and watch time, and any other type gets an empty string so the comment is
        // never null.
        if (entity.progress == 1) {
            historyModel.comment = App.getAppContext().getString(R.string.study_history_progress_article, progressData.percent);
        } else if (entity.progress == 2) {
            historyModel.comment = App.getAppContext().getString(R.string.study_history_progress_video, progressData.videoNo,
                    BlurBitmapUtil.formatWatchTime(progressData.videoWatchTime));
        } else {
            historyModel.comment = "";
        }
        historyModel.type = entity.progress;
        historyModel.timestamp = entity.teacherId;
        // Flag 3 gets a fixed tag literal, and any other flag asks the course service for a
        // category name from the category id and version.
        if (historyModel.flag == 3) {
            historyModel.tag = "培训";
        } else {
            String categoryName = courseService.getCategoryName(entity.lastStudyTime, historyModel.version);
            historyModel.tag = categoryName;
        }
        // Replace any older record of the same item and keep the list sorted
        List<StudyHistoryModel> studyHistoryModels = historyMap.get(historyModel.courseId);
        if (studyHistoryModels == null) {
            studyHistoryModels = new ArrayList<>();
            historyMap.put(historyModel.courseId, studyHistoryModels);
        } else {
            // Removes an existing model that StudyHistoryModel.equals treats as the same record,
            // so re-caching replaces the old record instead of duplicating it.
            studyHistoryModels.remove(historyModel);
        }
        studyHistoryModels.add(historyModel);
        // Re-sorted on every insert so getLatestHistory can take the first element.
        Collections.sort(studyHistoryModels);
    }

    /**
     * Returns the visitor id only when a user is logged in and that id is non-empty; otherwise
     * returns "visitor". For example, a logged-in user with an empty id shares the "visitor"
     * store.
     */
    private String getUserKey() {
        UserManager userManager = UserManager.getInstance();
        return userManager.isLogin() && !TextUtils.isEmpty(userManager.getVisitorId()) ?
                userManager.getVisitorId() : "visitor";
    }

    /**
     * Packs a course bean and its progress JSON into the entity layout that cacheEntity reads
     * back. The timestamp is the current time, so a locally saved record carries the moment of
     * saving.
     */
    private StudyHistoryEntity buildEntity(CourseBaseBean baseBean, String progress, int type, int flag) {
        StudyHistoryEntity studyHistoryEntity = new StudyHistoryEntity();
        studyHistoryEntity.no = baseBean.getId();
        studyHistoryEntity.lessonTitle = baseBean.getCoverUrl();
        studyHistoryEntity.progress = baseBean.getType();
        studyHistoryEntity.duration = type;
        studyHistoryEntity.finished = flag;
        studyHistoryEntity.courseName = baseBean.getTitle();
        studyHistoryEntity.chapterTitle = baseBean.getAuthorInfo();
        studyHistoryEntity.lastStudyTime = baseBean.getCategoryId();
        studyHistoryEntity.teacherId = System.currentTimeMillis();
        studyHistoryEntity.teacherName = progress;
        // For video courses (type 2), videoNo is copied out of the progress JSON into the entity's
        // courseId field, the same way fetchHistory does it for server records.
        if (baseBean.getType() == 2) {
            StudyHistoryListBean.StudyProgressData progressData =
                    StudyHistoryListBean.getHistoryData(studyHistoryEntity.teacherName);
            studyHistoryEntity.courseId = progressData.videoNo;
        }

        return studyHistoryEntity;
    }

    public static StudyHistoryRepository getInstance() {
        // Checks twice: the first check skips locking once the instance exists, and the check
        // inside the lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (StudyHistoryRepository.class) {
                if (instance == null) {
                    instance = new StudyHistoryRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Subscribes to all local history for the current user key and caches each entity as it
     * arrives, then restores the read-document set from preferences. An empty or missing
     * preference string leaves the set unchanged.
     */
    private void loadFromStorage() {
        FTPReply.subscribe(StudyHistoryLocalDataSource.getInstance(
                getUserKey()
        ).observeAllHistory(), new Consumer<List<StudyHistoryEntity>>() {
            @Override
            public void accept(List<StudyHistoryEntity> entities) throws Exception {
                for (StudyHistoryEntity entity : entities) {
                    cacheEntity(entity);
                }
            }
        });


        String historyIds = Configuration.getInstance().getString("read_document_ids_" + getUserKey());
        if (!TextUtils.isEmpty(historyIds)) {
            // The Gson TypeToken keeps the generic type, so the JSON array is read as a HashSet of
            // Long rather than of Double.
            HashSet<Long> uris = (HashSet<Long>) HttpUtils.getGson().fromJson(historyIds,
                    new TypeToken<HashSet<Long>>() {
                    }.getType());
            readDocumentIds.addAll(uris);
        }
    }

    /**
     * Records article-style progress as a percent. The in-memory cache updates at once whatever
     * happens to the server call, so UI readers see the new record immediately.
     */
    public void saveProgress(int service, int percent, CourseBaseBean baseBean, int type, int flag) {
        StudyHistoryListBean.StudyProgressData progressData =
                new StudyHistoryListBean.StudyProgressData();
        progressData.percent = percent;
        progressData.type = baseBean.getType();
        StudyHistoryEntity entity =
                buildEntity(baseBean, HttpUtils.getGson().toJson(progressData), type, flag);
        cacheEntity(entity);

        if (UserManager.getInstance().isLogin()) {
            // Logged-in path: the local store is written only in the success consumer, and
            // failures are ignored, so after a failed call the record exists only in memory until
            // the next load.
            FTPReply.subscribe(HttpUtils.getRetrofit()
                    .create(StudyHistoryService.class)
                    .markStudyHistory(service, percent, baseBean.getId(), flag), new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    StudyHistoryLocalDataSource.getInstance(getUserKey()).saveHistory(entity);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        } else {
            // Visitors write straight to the "visitor" store with no server call.
            StudyHistoryLocalDataSource.getInstance(
                    "visitor"
            ).saveHistory(entity);
        }
    }

    /**
     * Sends live-session progress with a fixed literal 4 as its last argument, only for logged-in
     * users. Nothing is cached or stored locally, and visitors' calls do nothing.
     */
    public void saveLiveProgress(int service, long chapterId, long duration) {
        if (UserManager.getInstance().isLogin()) {
            FTPReply.subscribe(HttpUtils.getRetrofit()
                            .create(StudyHistoryService.class)
                            .markLiveStudyHistory(service, chapterId, duration, 4),
                    new Consumer<BaseBean>() {
                        @Override
                        public void accept(BaseBean baseBean) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });
        }

    }

    /**
     * Same flow as saveProgress, but the progress JSON holds the video index, video id and watch
     * time instead of a percent.
     */
    public void saveVideoProgress(int service, CourseBaseBean baseBean, int type, int flag
            , long subId, int subCourseId, int progress) {
        StudyHistoryListBean.StudyProgressData progressData = new StudyHistoryListBean.StudyProgressData();
        progressData.videoNo = subCourseId;
        progressData.videoId = subId;
        progressData.videoWatchTime = progress;
        progressData.type = baseBean.getType();
        StudyHistoryEntity entity =
                buildEntity(baseBean, HttpUtils.getGson().toJson(progressData), type, flag);
        cacheEntity(entity);
        if (UserManager.getInstance().isLogin()) {
            FTPReply.subscribe(HttpUtils.getRetrofit()
                    .create(StudyHistoryService.class)
                    .markStudyHistory(service, baseBean.getId(), flag, subId, subCourseId, progress), new Consumer<BaseBean>() {
                @Override
                public void accept(BaseBean baseBean) throws Exception {
                    StudyHistoryLocalDataSource.getInstance(getUserKey()).saveHistory(entity);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        } else {
            StudyHistoryLocalDataSource.getInstance(
                    "visitor"
            ).saveHistory(entity);
        }
    }

    /**
     * Removes each selected history model from the cache at once. Logged-in users then ask the
     * server to delete it by record id (sequence), and the local row is deleted only after
     * success; visitors delete from the "visitor" store directly. Items that are not
     * StudyHistoryModel are skipped.
     */
    public void deleteHistories(Set<ITagTitleDescription> data) {
        for (ITagTitleDescription datum : data) {
            if (datum instanceof StudyHistoryModel) {
                StudyHistoryModel historyModel = (StudyHistoryModel) datum;
                List<StudyHistoryModel> studyHistoryModels = historyMap.get(historyModel.courseId);
                if (studyHistoryModels != null) {
                    // A course's list can become empty here and stays in the map, which still
                    // counts it in getHistoryCount.
                    studyHistoryModels.remove(historyModel);
                }
                if (UserManager.getInstance().isLogin()) {
                    // Captured before the request so the success callback deletes from the store
                    // of the user who started the delete.
                    final String userName = UserManager.getInstance().getVisitorId();
                    FTPReply.subscribe(HttpUtils.getRetrofit()
                            .create(StudyHistoryService.class)
                            .deleteHistory(historyModel.sequence), new Consumer<BaseBean>() {
                        @Override
                        public void accept(BaseBean baseBean) throws Exception {
                            // The local row is matched by course id and video index, because one
                            // course can hold one record per video.
                            StudyHistoryLocalDataSource.getInstance(userName).deleteHistory(historyModel.courseId,
                                    historyModel.progress.videoNo);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    });
                } else {
                    StudyHistoryLocalDataSource.getInstance(
                            "visitor"
                    ).deleteHistory(historyModel.courseId, historyModel.progress.videoNo);
                }
            }
        }
    }

    /**
     * Loads one statistics view chosen by tab: 0 gives the distribution, 1 the monthly figures,
     * and any other value the weekly figures. The callback runs only when the response is non-null
     * and successful, so failures and unsuccessful responses give no callback.
     */
    public void fetchStatistics(final int tabPosition, final HttpUtils.Callback<List<StatisticsDistribution>>
            fetchStatisticsDone) {
        Consumer<ArrayDataBean<StatisticsDistribution>> onSuccess =
                new Consumer<ArrayDataBean<StatisticsDistribution>>() {
                    @Override
                    public void accept(ArrayDataBean<StatisticsDistribution> data) throws Exception {
                        if (data != null && data.isSuccess()) {
                            List<StatisticsDistribution> statistics = data.getDataList();
                            if (fetchStatisticsDone != null) {
                                fetchStatisticsDone.onSuccess(statistics);
                            }
                        }
                    }
                };
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        };
        Observable<ArrayDataBean<StatisticsDistribution>> request;
        if (tabPosition == 0) {
            request = HttpUtils.getRetrofit()
                    .create(StudyHistoryService.class)
                    .getStatisticsDistribution();
        } else if (tabPosition == 1) {
            request = HttpUtils.getRetrofit()
                    .create(StudyHistoryService.class)
                    .getStatisticsMonth();
        } else {
            request = HttpUtils.getRetrofit()
                    .create(StudyHistoryService.class)
                    .getStatisticsWeek();
        }

        FTPReply.subscribe(request, onSuccess, onError);
    }

    /**
     * Fetches the next page of server history, 10 records at a time, and advances pageOffset by
     * the number returned. For example, from offset 0 a full page moves it to 10, so the next call
     * asks from 10; reset=true goes back to 0. The callback gets the page size, where 0 means no
     * more records.
     */
    public void fetchHistory(boolean reset, HttpUtils.Callback<Integer> loadDone) {
        if (reset) {
            pageOffset = 0;
        }
        FTPReply.subscribe(HttpUtils.getRetrofit()
                .create(StudyHistoryService.class)
                .getHistory(pageOffset, 10), new Consumer<BeanFactory<StudyHistoryListBean>>() {
            @Override
            public void accept(BeanFactory<StudyHistoryListBean> data) throws Exception {

                int size = data.getData().array.datas.size();
                pageOffset += size;
                if (size > 0) {
                    List<StudyHistoryEntity> entities = new ArrayList<>();
                    for (StudyHistoryListBean.StudyHistoryData
                            dataDatum : data.getData().array.datas) {
                        // Records without a real course are skipped: they are neither cached nor
                        // saved.
                        if (dataDatum.getRealCourse() != null) {
                            // Build the local entity from the server record
                            StudyHistoryListBean.CourseBean realCourse = dataDatum.getRealCourse();
                            StudyHistoryEntity entity;
                            if (realCourse != null) {
                                entity = new StudyHistoryEntity();
                                entity.chapterTitle = realCourse.authorInfo;
                                entity.teacherName = dataDatum.history;
                                int historyType = dataDatum.type;
                                entity.finished = historyType;
                                entity.lessonTitle = realCourse.coverUrl;
                                entity.courseName = realCourse.title;
                                entity.no = realCourse.id;
                                entity.progress = realCourse.type;
                                // Converts the server history type into the model version: type 2
                                // becomes version 3, which later gives it an author summary, and
                                // types 1 and 3 become version 1. Any other type keeps the
                                // entity's default duration.
                                if (historyType == 2) {
                                    entity.duration = 3;
                                } else if (historyType == 1 || historyType == 3) {
                                    entity.duration = 1;
                                }
                                entity.chapterId = dataDatum.id;
                                entity.teacherId = dataDatum.updatedAt;
                                entity.lastStudyTime = realCourse.categoryId;
                                if (entity.progress == 2) {
                                    entity.courseId = StudyHistoryListBean.getHistoryData(entity.teacherName).videoNo;
                                }
                            } else {
                                entity = null;
                            }
                            entities.add(entity);
                            cacheEntity(entity);
                        }
                    }
                    // Saves the whole page in one call for the current user key, after every
                    // entity is cached.
                    StudyHistoryLocalDataSource.getInstance(getUserKey()).saveHistoryList(entities);
                }
                if (loadDone != null) {
                    loadDone.onSuccess(size);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (loadDone != null) {
                    loadDone.onFailure();
                }
            }
        });
    }

    /**
     * Flattens every course list into one new list. Order follows the map's iteration and each
     * course's sort, not one global order.
     */
    public List<StudyHistoryModel> getAllHistories() {
        List<StudyHistoryModel> list = new ArrayList<>();
        Collection<List<StudyHistoryModel>> hists = historyMap.values();
        for (List<StudyHistoryModel> hist : hists) {
            list.addAll(hist);
        }
        return list;
    }

    /**
     * Counts distinct course ids in the map, not individual records.
     */
    public int getHistoryCount() {
        return historyMap.size();
    }

    /**
     * Returns the first model in the course's sorted list, or null when the course is absent or
     * its list is empty.
     */
    public StudyHistoryModel getLatestHistory(long courseId) {
        List<StudyHistoryModel> studyHistoryModels = historyMap.get(courseId);
        if (studyHistoryModels != null && studyHistoryModels.size() > 0) {
            return studyHistoryModels.get(0);
        }
        return null;
    }

    /**
     * Scans the course's list for the first model whose progress has the given video index;
     * returns null if there is none.
     */
    public StudyHistoryModel findVideoHistory(long courseId, int videoNo) {
        List<StudyHistoryModel> studyHistoryModels = historyMap.get(courseId);
        if (studyHistoryModels != null) {
            for (StudyHistoryModel studyHistoryModel : studyHistoryModels) {
                if (studyHistoryModel.courseId == courseId
                        && studyHistoryModel.progress.videoNo == videoNo) {
                    return studyHistoryModel;
                }
            }
        }

        return null;
    }

    /**
     * Wraps the save in an Observable whose subscribeActual does the write, so it runs when
     * FTPReply.subscribeInBackground subscribes to it. The user key is read at that moment.
     */
    public void insertEntityAsync(final StudyHistoryEntity entity) {
        FTPReply.subscribeInBackground(new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {
                StudyHistoryLocalDataSource.getInstance(getUserKey()).saveHistory(entity);
            }
        });
    }

    /**
     * The user key is resolved once, at call time, so the returned LiveData keeps following that
     * user's store after a login change.
     */
    public LiveData<StudyHistoryEntity> observeEntity(long courseId) {
        return StudyHistoryLocalDataSource.getInstance(getUserKey()).observeHistory(courseId);
    }

    /**
     * Rewrites the whole set as JSON under the current user's preference key on every call, so
     * loadFromStorage can restore it. Adding an id already present still triggers the write.
     */
    public void markDocumentRead(long value) {
        readDocumentIds.add(value);
        Configuration.getInstance().putString("read_document_ids_" + getUserKey(),
                HttpUtils.getGson().toJson(readDocumentIds));
    }

    /**
     * Returns the same shared LiveData on every call and starts a new request each time. The value
     * is posted later: null when the response is missing or unsuccessful, otherwise the statistics
     * object.
     */
    public MutableLiveData<StudyStatisticsDataBean> getStatisticsData() {
        FTPReply.subscribe(HttpUtils.getRetrofit()
                .create(StudyHistoryService.class)
                .statistics(), new Consumer<ObjectDataBean<StudyStatisticsDataBean>>() {
            @Override
            public void accept(ObjectDataBean<StudyStatisticsDataBean> bean) throws Exception {
                if (bean == null || !bean.isSuccess()) {
                    statisticsData.postValue(null);
                } else {
                    statisticsData.postValue(bean.getObjectData());
                }
            }
        });
        return statisticsData;
    }

    /**
     * Empties the cache and the read set before reloading, so the reload refills them from the
     * store of the current user key rather than mixing in the previous user's records.
     */
    public void clearAll() {
        historyMap.clear();
        readDocumentIds.clear();
        clearedEvent.postValue(true);
        loadFromStorage();
    }
}
