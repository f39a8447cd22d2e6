/*
 * Holds a shared item that Gson fills through the @SerializedName keys. It carries a payload of a
 * caller-chosen type T next to the common title, intro, cover, id, category and type fields. Two
 * nested payload shapes sit beside it. getVideoInfo turns a list of video entries into a short
 * summary of total minutes and episode count.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Locale;

/**
 * T is only as concrete as the Type given to Gson. Deserializing with the raw NCShare.class fills
 * content with Gson's generic map or list structures rather than a specific payload class.
 */
public class NCShare<T> {
    @SerializedName("content")
    private T content;
    @SerializedName("categoryId")
    private int mCategoryId;
    @SerializedName("coverUrl")
    private String mCoverUrl;
    @SerializedName("id")
    private long mId;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("title")
    private String mTitle;
    @SerializedName("type")
    private int mType;

    public int getCategoryId() {
        return mCategoryId;
    }

    public T getContent() {
        return content;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public long getId() {
        return mId;
    }

    public String getIntro() {
        return mIntro;
    }

    public String getTitle() {
        return mTitle;
    }

    public int getType() {
        return mType;
    }

    /**
     * Reads no instance state, so the summary comes only from the list passed in. A null or empty
     * list yields a fixed placeholder text instead of a zero summary.
     */
    public String getVideoInfo(List<VideoContent> videoContents) {
        if (videoContents == null || videoContents.isEmpty()) {
            return "暂无视频列表信息";
        }
        // Sums into a long so that many int durations cannot overflow the total before the
        // division.
        long duration = 0;
        for (VideoContent videoContent : videoContents) {
            duration += videoContent.getVideoTime();
        }
        // Treats videoTime as milliseconds and truncates to whole minutes. Entries of 90000,
        // 120000 and 30000 sum to 240000, giving 4 minutes and 3 episodes; a total of 59999 shows
        // 0 minutes.
        long durationMinuter = duration / (60 * 1000);
        // Locale.CHINA fixes the number formatting whatever the device locale is.
        return String.format(Locale.CHINA, "%d分钟 · %d集", durationMinuter, videoContents.size());
    }

    /**
     * True only when type equals 2. Any other value counts as not a video, including the default 0
     * left when the key is absent.
     */
    public boolean isVideo() {
        return mType == 2;
    }

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public void setId(long id) {
        mId = id;
    }

    public void setIntro(String intro) {
        mIntro = intro;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setType(int type) {
        mType = type;
    }

    public static class VideoContent {
        @SerializedName("videoId")
        private long mVideoId;
        @SerializedName("videoName")
        private String mVideoName;
        @SerializedName("videoTime")
        private int mVideoTime;

        public long getVideoId() {
            return mVideoId;
        }

        public String getVideoName() {
            return mVideoName;
        }

        public int getVideoTime() {
            return mVideoTime;
        }

        public void setVideoId(long videoId) {
            mVideoId = videoId;
        }

        public void setVideoName(String videoName) {
            mVideoName = videoName;
        }

        public void setVideoTime(int videoTime) {
            mVideoTime = videoTime;
        }
    }

    public static class ArticleContent {
        @SerializedName("articleId")
        private long mArticleId;

        public long getArticleId() {
            return mArticleId;
        }

        public void setArticleId(long articleId) {
            mArticleId = articleId;
        }
    }
}
