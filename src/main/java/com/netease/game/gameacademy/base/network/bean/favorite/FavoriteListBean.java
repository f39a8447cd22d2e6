/*
 * Gson mapping for a page of favorites: "array" holds a "datas" list of DatasBean entries and a
 * hasMore flag, all as public fields with no accessors.
 */
package com.netease.game.gameacademy.base.network.bean.favorite;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowData;

import java.util.List;

public class FavoriteListBean {
    @SerializedName("array")
    public ArrayBean mArray;

    public static class ArrayBean {
        @SerializedName("datas")
        public List<DatasBean> mDatas;
        public boolean hasMore;
    }


    /**
     * Each entry pairs a resourceId and an int resourceType with five object slots. Gson fills
     * only the slots whose keys appear and leaves the rest null, and nothing here checks
     * resourceType against the filled slot.
     */
    public static class DatasBean {
        @SerializedName("resourceId")
        public long mResourceId;
        @SerializedName("resourceType")
        public int mResourceType;
        public CourseBaseBean course;
        public CourseBaseBean subject;
        public CourseBaseBean masterShare;
        public NewsListBean.ArrayBean.DatasBean news;
        public NShowData nshow;
    }
}
