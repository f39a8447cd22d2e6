/*
 * Parses one page of a live-session list. The response's "array" object holds a "datas" list of
 * DatasBean entries and a hasMore flag. A caller reads getArray().getDatas() for the entries and
 * isHasMore() to learn whether the server reports further items. Each DatasBean carries the
 * session's scalar fields but no channel or teachers; only LiveBean.ObjectBean holds those. A
 * missing "array" key leaves getArray() null, so check it before reading the page.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LivesListBean {

    /**
     * Despite its key name "array", this maps a JSON object with datas and hasMore, not a JSON
     * array.
     */
    @SerializedName("array")
    private ArrayBean array;

    public ArrayBean getArray() {
        return array;
    }

    public void setArray(ArrayBean array) {
        this.array = array;
    }

    /**
     * The page container. datas and hasMore are filled independently, so hasMore can be true while
     * datas is null or empty.
     */
    public static class ArrayBean {
        /**
         * Gson builds an ArrayList in JSON order. A missing key gives null and [] gives an empty
         * list, so callers must handle both before iterating.
         */
        @SerializedName("datas")
        private List<DatasBean> datas;
        /**
         * Reads false when the key is missing, so an absent flag looks the same as a last page.
         */
        @SerializedName("hasMore")
        private boolean         hasMore;

        /**
         * Returns the stored list itself. Removing or adding entries through it changes this
         * page's data for every later reader.
         */
        public List<DatasBean> getDatas() {
            return datas;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setDatas(List<DatasBean> datas) {
            this.datas = datas;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        /**
         * Has the same keys and types as LiveDataBean except uuid and sourceFrom, but keeps them
         * private behind getters and setters instead of public fields.
         */
        public static class DatasBean {
            @SerializedName("content")
            private String  content;
            @SerializedName("coverUrl")
            private String  coverUrl;
            @SerializedName("createdAt")
            private long    createdAt;
            @SerializedName("endTime")
            private long    endTime;
            @SerializedName("freshLiveChannelId")
            private long    freshLiveChannelId;
            @SerializedName("id")
            private long    id;
            @SerializedName("lastEditId")
            private long    lastEditId;
            @SerializedName("position")
            private int     position;
            @SerializedName("publishAt")
            private long    publishAt;
            /**
             * Both boolean flags, this one and supportReplay, default to false when their keys are
             * absent from an entry.
             */
            @SerializedName("questionOpen")
            private boolean questionOpen;
            @SerializedName("replayContent")
            private String  replayContent;
            @SerializedName("startTime")
            private long    startTime;
            /**
             * A raw integer code, 0 when missing. This class gives its values no meaning.
             */
            @SerializedName("status")
            private int     status;
            @SerializedName("intro")
            private String  intro;
            @SerializedName("supportReplay")
            private boolean supportReplay;
            @SerializedName("title")
            private String  title;
            @SerializedName("updatedAt")
            private long    updatedAt;

            public String getContent() {
                return content;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public long getEndTime() {
                return endTime;
            }

            public long getFreshLiveChannelId() {
                return freshLiveChannelId;
            }

            public long getId() {
                return id;
            }

            public String getIntro() {
                return intro;
            }

            public long getLastEditId() {
                return lastEditId;
            }

            public int getPosition() {
                return position;
            }

            public long getPublishAt() {
                return publishAt;
            }

            public String getReplayContent() {
                return replayContent;
            }

            public long getStartTime() {
                return startTime;
            }

            public int getStatus() {
                return status;
            }

            public String getTitle() {
                return title;
            }

            public long getUpdatedAt() {
                return updatedAt;
            }

            public boolean isQuestionOpen() {
                return questionOpen;
            }

            public boolean isSupportReplay() {
                return supportReplay;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            /**
             * Takes a long, matching its field. LiveBean.ObjectBean's setter for the same key
             * takes only an int.
             */
            public void setFreshLiveChannelId(long freshLiveChannelId) {
                this.freshLiveChannelId = freshLiveChannelId;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setLastEditId(long lastEditId) {
                this.lastEditId = lastEditId;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public void setPublishAt(long publishAt) {
                this.publishAt = publishAt;
            }

            public void setQuestionOpen(boolean questionOpen) {
                this.questionOpen = questionOpen;
            }

            public void setReplayContent(String replayContent) {
                this.replayContent = replayContent;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSupportReplay(boolean supportReplay) {
                this.supportReplay = supportReplay;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdatedAt(long updatedAt) {
                this.updatedAt = updatedAt;
            }
        }
    }
}
