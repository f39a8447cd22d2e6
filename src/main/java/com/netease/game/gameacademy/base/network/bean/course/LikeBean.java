/*
 * Gson maps data.object.liked onto the nested LikeInfo; read it as getObject().isLiked() after
 * checking getObject() for null.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

/** data of /api/academy/user_like/liked: whether the user likes the resource. */
public class LikeBean {
    @SerializedName("object")
    private LikeInfo mObject;

    public LikeInfo getObject() {
        return mObject;
    }

    public static class LikeInfo {
        /**
         * A reply without "liked" leaves false, so an absent flag reads as not liked.
         */
        @SerializedName("liked")
        private boolean mLiked;

        public boolean isLiked() {
            return mLiked;
        }
    }
}
