/*
 * Describes one course entry whose content payload varies. The class is therefore generic in T,
 * and three static nested types give payload shapes: an article reference, a paged document and a
 * video series. Gson binds each private field to the key in its annotation. To get mContent as one
 * of the nested types, the caller must deserialize with a type that names T concretely; otherwise
 * Gson fills it with its own map form. VideoContent adds getVideoInfo, which turns its video list
 * into a one-line summary of total time and episode count.
 */
package com.netease.game.gameacademy.base.network.bean.notificationcenter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NCCourse<T> {

    @SerializedName("categoryId")
    private int mCategoryId;
    @SerializedName("content")
    private T mContent;
    @SerializedName("coverUrl")
    private String mCoverUrl;
    @SerializedName("id")
    private long mId;
    @SerializedName("intro")
    private String mIntro;
    @SerializedName("title")
    private String mTitle;
    /**
     * mType is an int read alongside the content. The bean does not tie its value to the runtime
     * class of mContent.
     */
    @SerializedName("type")
    private int mType;

    public int getCategoryId() {
        return mCategoryId;
    }

    /**
     * Returns the stored payload without checks. With a raw NCCourse the value is Gson's map form,
     * so casting it to ArticleContent, PdfContent or VideoContent throws ClassCastException.
     */
    public T getContent() {
        return mContent;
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

    public void setCategoryId(int categoryId) {
        mCategoryId = categoryId;
    }

    public void setContent(T content) {
        mContent = content;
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

    /**
     * A payload that holds only an article id. The id also reads 0 when the key was missing.
     */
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

    /**
     * Carries bucketName, docId and totalPage for a document payload. totalPage reads 0 when the
     * key is absent.
     */
    public static class PdfContent {

        @SerializedName("bucketName")
        private String mBucketName;
        @SerializedName("docId")
        private long mDocId;
        @SerializedName("totalPage")
        private int mTotalPage;

        public String getBucketName() {
            return mBucketName;
        }

        public long getDocId() {
            return mDocId;
        }

        public int getTotalPage() {
            return mTotalPage;
        }

        public void setBucketName(String bucketName) {
            mBucketName = bucketName;
        }

        public void setDocId(long docId) {
            mDocId = docId;
        }

        public void setTotalPage(int totalPage) {
            mTotalPage = totalPage;
        }
    }

    /**
     * A payload for a video series: an intro plus a list of VideosBean entries, which getVideoInfo
     * summarises.
     */
    public static class VideoContent {

        @SerializedName("intro")
        private String mIntro;
        @SerializedName("videos")
        private List<VideosBean> mVideos;

        public String getIntro() {
            return mIntro;
        }

        /**
         * Builds the summary from the whole list on each call instead of caching it. The result
         * therefore reflects any list set later through setVideos or changed through getVideos.
         */
        public String getVideoInfo() {
            // A null or empty list yields a fixed placeholder text instead of a count line, so no
            // zero-episode summary is produced.
            if (mVideos == null || mVideos.isEmpty()) {
                return "暂无视频列表信息";
            }

            // The long total matches the type of getTotalTime. A null element in the list would
            // throw NullPointerException at video.getTotalTime().
            long totalTime = 0;
            for (VideosBean video : mVideos) {
                totalTime += video.getTotalTime();
            }
            // Puts the summed totalTime, unconverted, into the minutes slot and the list size into
            // the episode slot. For example, two videos with totals of 12 and 30 give "42分钟 · 2集".
            // String.format here uses the default locale.
            return String.format("%d分钟 · %d集", totalTime, mVideos.size());
        }

        public List<VideosBean> getVideos() {
            return mVideos;
        }

        public void setIntro(String intro) {
            mIntro = intro;
        }

        public void setVideos(List<VideosBean> videos) {
            mVideos = videos;
        }

        /**
         * One video in the series: a cover, a title, a duration and four size values. Each value
         * is read straight from its JSON key.
         */
        public static class VideosBean {

            @SerializedName("coverUrl")
            private String mCoverUrl;
            @SerializedName("highSize")
            private int mHighSize;
            @SerializedName("id")
            private long mId;
            @SerializedName("normalSize")
            private int mNormalSize;
            @SerializedName("originalSize")
            private int mOriginalSize;
            @SerializedName("superSize")
            private int mSuperSize;
            @SerializedName("title")
            private String mTitle;
            /**
             * Summed by getVideoInfo. Its unit is whatever the JSON supplies, since nothing in
             * this class converts it.
             */
            @SerializedName("totalTime")
            private long mTotalTime;

            public String getCoverUrl() {
                return mCoverUrl;
            }

            public int getHighSize() {
                return mHighSize;
            }

            public long getId() {
                return mId;
            }

            public int getNormalSize() {
                return mNormalSize;
            }

            public int getOriginalSize() {
                return mOriginalSize;
            }

            public int getSuperSize() {
                return mSuperSize;
            }

            public String getTitle() {
                return mTitle;
            }

            public long getTotalTime() {
                return mTotalTime;
            }

            public void setCoverUrl(String coverUrl) {
                mCoverUrl = coverUrl;
            }

            public void setHighSize(int highSize) {
                mHighSize = highSize;
            }

            public void setId(long id) {
                mId = id;
            }

            public void setNormalSize(int normalSize) {
                mNormalSize = normalSize;
            }

            public void setOriginalSize(int originalSize) {
                mOriginalSize = originalSize;
            }

            public void setSuperSize(int superSize) {
                mSuperSize = superSize;
            }

            public void setTitle(String title) {
                mTitle = title;
            }

            public void setTotalTime(long totalTime) {
                mTotalTime = totalTime;
            }
        }
    }
}
