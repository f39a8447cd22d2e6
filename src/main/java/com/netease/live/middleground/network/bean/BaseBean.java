package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

/** The live server's reply envelope: a status (1 on success), a message and the payload. */
public class BaseBean<T> {

    public static final int SUCCESS = 1;

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private T data;

    public boolean isSuccess() {
        return status == SUCCESS;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
