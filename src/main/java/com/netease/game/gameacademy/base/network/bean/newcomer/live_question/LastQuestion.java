/*
 * Gson reads data.object.id into the nested LastQuestionObject; callers reach it as
 * getObject().getId() after checking getObject() for null.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.live_question;

import com.google.gson.annotations.SerializedName;

/** data of LiveService.getLastQuestionId: the newest question of a live. */
public class LastQuestion {
    @SerializedName("object")
    private LastQuestionObject mObject;

    public LastQuestionObject getObject() {
        return mObject;
    }

    public static class LastQuestionObject {
        /**
         * A missing id stays 0.
         */
        @SerializedName("id")
        private long mId;

        public long getId() {
            return mId;
        }
    }
}
