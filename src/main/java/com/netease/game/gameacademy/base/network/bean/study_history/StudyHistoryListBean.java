/*
 * Holds a study-history list in which each entry picks one of three course slots by its numeric
 * type. It also offers a helper that turns a progress JSON string into StudyProgressData. Entries
 * carry raw ids and timestamps as received; nothing here validates them.
 */
package com.netease.game.gameacademy.base.network.bean.study_history;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.HttpUtils;

import java.lang.reflect.Type;
import java.util.List;

public class StudyHistoryListBean {

    public ArrayBean array;

    /**
     * A null or empty string returns a fresh object with every field zero instead of parsing. Any
     * other string is handed to the Gson that HttpUtils.getGson returns.
     */
    public static StudyProgressData getHistoryData(String json) {
        if (TextUtils.isEmpty(json)) {
            return new StudyProgressData();
        }
        // The anonymous TypeToken subclass captures the target type for fromJson. For this
        // non-generic class it is the same as passing the class itself.
        Type type = new TypeToken<StudyProgressData>() {
        }.getType();
        return (StudyProgressData) HttpUtils.getGson().fromJson(json, type);
    }

    public static class StudyProgressData {
        public int type;
        public long videoId;
        public int videoNo;
        public int videoWatchTime;
        public int percent;
    }

    public static class ArrayBean {
        public List<StudyHistoryData> datas;
    }

    public static class StudyHistoryData {
        public long id;
        public long userId;
        public int type;
        public String history;
        public CourseBean course;
        public CourseBean freshCourse;
        public CourseBean masterShare;
        public int status;
        public long createdAt;
        public long updatedAt;

        /**
         * Returns -1 when the type matches no slot or the chosen slot is null, so callers treat -1
         * as no course.
         */
        public long getCourseId() {
            return getRealCourse() != null ? getRealCourse().id : -1;
        }

        /**
         * Type 1 selects course, 2 selects masterShare and 3 selects freshCourse. Any other type,
         * including 0 when the key is absent, yields null.
         */
        public CourseBean getRealCourse() {
            if (type == 1) {
                return course;
            }
            if (type == 2) {
                return masterShare;
            }
            if (type == 3) {
                return freshCourse;
            }
            return null;
        }

        public long getID() {
            return this.id;
        }
    }

    public static class CourseBean {
        public long id;
        public long categoryId;
        public String title;
        public String intro;
        public String coverUrl;
        public int type;
        public String content;
        public int status;
        public String authorInfo;
    }

}
