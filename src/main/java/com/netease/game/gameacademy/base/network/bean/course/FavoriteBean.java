/*
 * Gson wrapper whose "object" key holds one favorite status. Callers read it through
 * getObject().isFavorited() after checking getObject() for null.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

public class FavoriteBean {
    @SerializedName("object")
    private FavoriteInfo object;

    public FavoriteInfo getObject() {
        return object;
    }

    public void setObject(FavoriteInfo object) {
        this.object = object;
    }

    public static class FavoriteInfo {
        /**
         * An absent key reads as false, so missing data looks the same as not favorited.
         */
        @SerializedName("favorited")
        private boolean favorited;

        public boolean isFavorited() {
            return favorited;
        }

        public void setFavorited(boolean favorited) {
            this.favorited = favorited;
        }
    }
}
