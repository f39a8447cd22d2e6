package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

/** The live server's reply envelope: a status code, a message and the payload. */
public class BaseBean<T> {

    public static final int SUCCESS = 200;

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
