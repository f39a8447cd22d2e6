package com.netease.game.gameacademy.base.network.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope with a payload: status and message of BaseBean plus "data".
 */
public class BeanFactory<T> extends BaseBean {

    @SerializedName("data")
    private T data;

    public BeanFactory() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
