/*
 * Gson mapping for a video resource: an intro text plus a list of Videos entries. Each entry holds
 * a cover URL, an id, a title, a total time and four size values read from highSize, normalSize,
 * originalSize and superSize. In Videos, three Java names differ from their JSON keys: id fills
 * videoId, title fills videoName and totalTime fills videoTime.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoInfo {

    @SerializedName("intro")
    private String intro;
    /**
     * This field has no annotation, so under Gson's default naming it is filled from the key
     * "videos". It stays null when that key is absent.
     */
    private List<Videos> videos;

    public String getIntro() {
        return intro;
    }

    public List<Videos> getVideos() {
        return videos;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    public static class Videos {
        @SerializedName("coverUrl")
        private String coverUrl;
        @SerializedName("highSize")
        private long highSize;
        @SerializedName("normalSize")
        private long normalSize;
        @SerializedName("originalSize")
        private long originalSize;
        @SerializedName("superSize")
        private long superSize;
        @SerializedName("id")
        private long videoId;
        @SerializedName("title")
        private String videoName;
        @SerializedName("totalTime")
        private int videoTime;
        public long getHighSize() {
            return highSize;
        }

        public long getNormalSize() {
            return normalSize;
        }

        public long getOriginalSize() {
            return originalSize;
        }

        public long getSuperSize() {
            return superSize;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public int getVideoTime() {
            return videoTime;
        }

        public void setVideoId(long videoId) {
            this.videoId = videoId;
        }

        public void setVideoName(String videoName) {
            this.videoName = videoName;
        }

        public void setVideoTime(int videoTime) {
            this.videoTime = videoTime;
        }

        /**
         * The four long size setters return this so calls can be chained, for example
         * v.setHighSize(1L).setSuperSize(2L). Gson writes the fields directly and does not go
         * through these setters.
         */
        public Videos setHighSize(long highSize) {
            this.highSize = highSize;
            return this;
        }

        public Videos setNormalSize(long normalSize) {
            this.normalSize = normalSize;
            return this;
        }

        public Videos setOriginalSize(long originalSize) {
            this.originalSize = originalSize;
            return this;
        }

        public Videos setSuperSize(long superSize) {
            this.superSize = superSize;
            return this;
        }

        /**
         * A call with an int argument binds to this overload and returns void, so it cannot start
         * a chain. The int widens to long when stored, so 300 becomes 300L.
         */
        public void setHighSize(int highSize) {
            this.highSize = highSize;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }
    }
}
