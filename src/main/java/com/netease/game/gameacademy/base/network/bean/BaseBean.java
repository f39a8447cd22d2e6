/*
 * Common envelope for API responses: the status code and message that the data beans inherit. Only
 * status 1 counts as success, and a null message is read back as "".
 */
package com.netease.game.gameacademy.base.network.bean;

import com.google.gson.annotations.SerializedName;

public class BaseBean {

    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;


    public String getMessage() {
        // Callers never get null here: a missing message, or one set to null by the toXxx error
        // factories, comes back as "".
        return message == null ? "" : message;
    }

    public int getStatus() {
        return status;
    }


    public boolean isSuccess() {
        // Any other value counts as failure, including 0, the default when the key is absent.
        return status == 1;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
