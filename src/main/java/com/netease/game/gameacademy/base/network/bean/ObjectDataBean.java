/*
 * Wraps a single-object response as data.object. getObjectData() unwraps it to null when data is
 * missing, and the factory turns an exception into a failed bean.
 */
package com.netease.game.gameacademy.base.network.bean;

import com.google.gson.annotations.SerializedName;

public class ObjectDataBean<T> extends BaseBean {
    @SerializedName("data")
    public DataBean<T> data;

    public static class DataBean<T> {
        @SerializedName("object")
        public T object;
    }

    public T getObjectData() {
        // Null when data is null or when data.object is null.
        return data != null ? data.object : null;
    }

    public static ObjectDataBean toObjectDataBean(Throwable e) {
        // Same idea as ArrayBaseBean.toArrayBaseBean: status stays 0, so isSuccess() is false, and
        // the message comes from the throwable.
        ObjectDataBean bean = new ObjectDataBean();
        if (e != null) {
            bean.setMessage(e.getMessage());
        }
        return bean;
    }
}
