/*
 * Wraps a paged list response: the JSON nests the items as data.array.datas next to total and
 * hasMore, while status and message come from BaseBean. The convenience getters walk that chain
 * and stop at the first null level. For example,
 * {"status":1,"data":{"array":{"datas":[a,b],"total":25,"hasMore":true}}} gives getArray() =
 * [a,b], getTotal() = 25 and hasMore() = true. A missing data or array gives null, 0 and false.
 */
package com.netease.game.gameacademy.base.network.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArrayBaseBean<T> extends BaseBean {

    @SerializedName("data")
    private DataBean<T> data;

    /**
     * Builds a failure bean from an error. Status stays at the int default 0, so isSuccess() is
     * false. If e or its message is null, the message stays null and getMessage() returns "".
     */
    public static ArrayBaseBean toArrayBaseBean(Throwable e) {
        ArrayBaseBean bean = new ArrayBaseBean();
        if (e != null) {
            bean.setMessage(e.getMessage());
        }
        return bean;
    }

    public List<T> getArray() {
        // getArrayBean() is called twice, so both calls must see the same data object. They do,
        // because nothing here changes data in between.
        return getArrayBean() != null ? getArrayBean().getDatas() : null;
    }


    public ArrayBean<T> getArrayBean() {
        return getData() != null ? getData().getArray() : null;
    }


    /**
     * Middle JSON level that only holds the "array" object.
     */
    public static class DataBean<T> {

        @SerializedName("array")
        private ArrayBean<T> array;

        public ArrayBean<T> getArray() {
            return array;
        }

        public void setArray(ArrayBean<T> array) {
            this.array = array;
        }
    }

    /**
     * Innermost level: the item list, the total count and the more-pages flag. When the keys are
     * absent, total and hasMore keep 0 and false.
     */
    public static class ArrayBean<T> {
        @SerializedName("datas")
        private List<T> datas;

        @SerializedName("total")
        private int total;

        @SerializedName("hasMore")
        private boolean hasMore;

        public List<T> getDatas() {
            return datas;
        }

        public int getTotal() {
            return total;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setDatas(List<T> datas) {
            this.datas = datas;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public DataBean<T> getData() {
        return data;
    }

    public void setData(DataBean<T> data) {
        this.data = data;
    }

    public int getTotal() {
        return getArrayBean() != null ? getArrayBean().getTotal() : 0;
    }


    public boolean hasMore() {
        return getArrayBean() != null && getArrayBean().isHasMore();
    }
}
