package com.netease.game.gameacademy.base.network.bean.file;

import com.google.gson.annotations.SerializedName;

/** data of /api/academy/file/file_picker/upload_token: where to PUT an upload and the Authorization value to send. */
public class FilePickerToken {
    @SerializedName("object")
    private ObjectBean mObject;

    public ObjectBean getObject() {
        return mObject;
    }

    public static class ObjectBean {
        @SerializedName("token")
        private String mToken;
        @SerializedName("pathnUrl")
        private String mPathnUrl;

        public String getToken() {
            return mToken;
        }

        public String getPathnUrl() {
            return mPathnUrl;
        }
    }
}
