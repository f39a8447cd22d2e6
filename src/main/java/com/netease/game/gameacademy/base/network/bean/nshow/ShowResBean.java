/*
 * Describes a show item's resources: a type, a list of pictures that each have a URL, and a list
 * of VideoInfo.Videos entries. getPicUrls flattens the pictures into plain URL strings.
 */
package com.netease.game.gameacademy.base.network.bean.nshow;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class ShowResBean {
    @SerializedName("type")
    private int type;
    @SerializedName("pics")
    private List<PicsBean> mPics;
    @SerializedName("videos")
    private List<VideoInfo.Videos> mVideo;

    /**
     * Builds a fresh list on every call and never returns null. No pictures give an empty list,
     * and pictures with URLs a and b give [a, b] in the same order. A picture whose URL is null
     * adds a null entry.
     */
    public ArrayList<String> getPicUrls() {
        ArrayList<String> picUrls = new ArrayList<>();
        if (mPics == null || mPics.isEmpty()) {
            return picUrls;
        }
        for (PicsBean picsBean:mPics) {
            picUrls.add(picsBean.mUrl);
        }
        return picUrls;
    }
    public List<PicsBean> getPics() {
        return mPics;
    }

    public int getType() {
        return type;
    }
    public List<VideoInfo.Videos> getVideo() {
        return mVideo;
    }

    public void setPics(List<PicsBean> pics) {
        mPics = pics;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(List<VideoInfo.Videos> video) {
        mVideo = video;
    }

    public static class PicsBean {
        @SerializedName("url")
        private String mUrl;

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }
    }
}
