/*
 * Gson mapping for favorite search results, shaped like FavoriteListBean. ArrayBean adds
 * nextOffset and nextStep, and each entry adds creation and update times, a user id and a status.
 */
package com.netease.game.gameacademy.base.network.bean.favorite;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowData;

import java.util.List;

public class FavoriteSearchBean {

    @SerializedName("array")
    public ArrayBean mArray;

    public static class ArrayBean {

        @SerializedName("datas")
        public List<DatasBean> mDatas;

        /**
         * Both values are ints that read 0 when their keys are missing, which cannot be told apart
         * from a real zero.
         */
        @SerializedName("nextOffset")
        public int nextOffset; //下一次请求偏移量

        @SerializedName("nextStep")
        public int nextStep; //下一次请求步频

        @SerializedName("hasMore")
        public boolean hasMore;

    }


    /**
     * An entry has the same five content slots as FavoriteListBean.DatasBean, each left null
     * unless its key is present. userId and status are ints, while resourceId and the two
     * timestamps are longs.
     */
    public static class DatasBean {
        @SerializedName("resourceId")
        public long mResourceId;
        @SerializedName("resourceType")
        public int mResourceType;
        @SerializedName("createdAt")
        public long createdAt;
        @SerializedName("updatedAt")
        public long updatedAt;
        @SerializedName("userId")
        public int userId;
        @SerializedName("status")
        public int status;
        public CourseBaseBean course;
        public CourseBaseBean subject;
        public CourseBaseBean masterShare;
        public NewsListBean.ArrayBean.DatasBean news;
        public NShowData nshow;
    }
}
