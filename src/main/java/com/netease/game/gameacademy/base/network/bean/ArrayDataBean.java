/*
 * A lighter twin of ArrayBaseBean for the same data.array.datas shape, with public fields and no
 * total. Its two getters fall back to null and false when data or array is missing.
 */
package com.netease.game.gameacademy.base.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrayDataBean<T> extends BaseBean {

    @SerializedName("data")
    public DataBean<T> data;

    public static class DataBean<T> {
        @SerializedName("array")
        public ArrayBean<T> array;

    }

    public static class ArrayBean<T> {
        @SerializedName("datas")
        public List<T> datas;

        @SerializedName("hasMore")
        public boolean hasMore;

    }

    public List<T> getDataList() {
        if (data != null && data.array != null) {
            // Returns the list field itself, so changes the caller makes to it are visible through
            // this bean.
            return data.array.datas;
        }
        return null;
    }

    public boolean hasMore() {
        if (data != null && data.array != null) {
            return data.array.hasMore;
        }
        return false;
    }
}
