/*
 * Tracks one study session at a time in a lazily created singleton that holds the course id and
 * the start time. startRecord begins timing. saveRecord, saveCourseRecord or finishRecord convert
 * the elapsed time, hand it to StudyHistoryRepository, and clear the session. A save needs the
 * given id to match the started id and startTime to be non-zero, so startRecord must run first for
 * the same id. For trial sessions, teacher-role users are skipped by startRecord, saveRecord and
 * saveCourseRecord, while finishRecord records only creator-role users.
 */
package com.netease.game.gameacademy.base.utils;

import androidx.annotation.Nullable;

import com.netease.game.gameacademy.base.items.models.StudyHistoryModel;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;

public class StudyRecordHelper {
    private long studyId;
    private long startTime;

    private static StudyRecordHelper instance;

    private static StudyRecordHelper getInstance() {
        if (instance == null) {
            instance = new StudyRecordHelper();
        }
        return instance;
    }

    /**
     * Returns 0 when there is no history for id or the history has no progress.
     */
    public static int getPercent(long id) {
        StudyHistoryListBean.StudyProgressData progress = null;
        StudyHistoryModel videoProgress = StudyHistoryRepository.getInstance().getLatestHistory(id);
        if (videoProgress != null) {
            progress = videoProgress.progress;
        }
        return progress == null ? 0 : progress.percent;
    }

    /**
     * 获取学习进度
     *
     * @param id   课程id
     * @param type 课程类型
     */
    @Nullable
    public static StudyHistoryListBean.StudyProgressData getStudyProgress(long id, int type) {
        StudyHistoryModel videoProgress = StudyHistoryRepository.getInstance().findVideoHistory(id, type);
        if (videoProgress != null) {
            return videoProgress.progress;
        } else {
            return null;
        }
    }

    /**
     * 开启记录
     */
    public static void startRecord(long id, boolean isTrial) {
        // Returning early leaves any earlier session in place, including its id and start time.
        if (isTrial && UserManager.getInstance().hasTeacherRole()) {
            return;
        }
        StudyRecordHelper insatnce = getInstance();
        // startTime is reset only when the id changes, so calling startRecord again for the same
        // course keeps the first start time.
        if (insatnce.studyId != id) {
            insatnce.startTime = System.currentTimeMillis();
        }

        getInstance().studyId = id;
    }

    /**
     * 保存进度
     */
    public static void saveRecord(CourseBaseBean bean,
                                  int measurement,
                                  int progress,
                                  boolean isTrial) {
        if (isTrial && UserManager.getInstance().hasTeacherRole()) {
            return;
        }

        StudyRecordHelper instance = getInstance();
        // A startTime of 0 means no session was started or it was already reset.
        if (bean != null && instance.studyId == bean.getId() && instance.startTime != 0) {
            // Only type 1 beans are saved here; saveCourseRecord handles type 2.
            if (bean.getType() == 1) {
                // Saves only forward progress: with a stored 40 and a measurement of 35, nothing
                // is saved, but the session is still reset below.
                if (measurement > getPercent(bean.getId())) {
                    int realTime = BlurBitmapUtil.toStudyTime(System.currentTimeMillis() - instance.startTime);
                    int state;

                    // Trial takes precedence: state 3 for a trial, 2 when progress is 3, otherwise
                    // 1.
                    if(isTrial) {
                        state = 3;
                    }else if(progress ==3) {
                        state = 2;
                    }else {
                        state = 1;
                    }

                    StudyHistoryRepository.getInstance()
                            .saveProgress(realTime, measurement, bean, progress, state);
                }

            }
        }

        // Reset runs whether or not anything was saved, so a session produces at most one save.
        resetState(instance);
    }

    public static void saveCourseRecord(CourseBaseBean bean, int videoPercentage,
                                        boolean isTrial,
                                        long position,
                                        int progress, int position1) {
        if (isTrial && UserManager.getInstance().hasTeacherRole()) {
            return;
        }
        StudyRecordHelper instance = getInstance();

        if (bean != null && instance.studyId == bean.getId() && instance.startTime != 0) {

            if (bean.getType() == 2) {
                int realTime = BlurBitmapUtil.toStudyTime(System.currentTimeMillis() - instance.startTime);
                int state;

                if(isTrial) {
                    state = 3;
                }else if(videoPercentage ==3) {
                    state = 2;
                }else {
                    state = 1;
                }
                // Repository failures are printed and swallowed, so the reset below still runs.
                try {
                    StudyHistoryRepository.getInstance()
                            .saveVideoProgress(realTime, bean,videoPercentage,state,position,progress,position1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        }
        resetState(instance);
    }

    public static void finishRecord(long studyId, long position) {

        // For users without the creator role, nothing is saved and the session is left as it is.
        if (UserManager.getInstance().hasCreatorRole()) {
            StudyRecordHelper instance = getInstance();
            if (instance.studyId == studyId && instance.startTime != 0) {
                int realTime = BlurBitmapUtil.toStudyTime(System.currentTimeMillis() - instance.startTime);
                try {

                    StudyHistoryRepository.getInstance()
                            .saveLiveProgress(realTime, studyId, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            instance.studyId = -1;
            instance.startTime = 0;
        }

    }

    private static void resetState(StudyRecordHelper instance) {
        instance.studyId = -1;
        instance.startTime = 0;
    }

}
