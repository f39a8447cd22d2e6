package com.netease.yunxin.nos.sdk;

/** Stand-in for the RTC SDK's file-upload component (not served; its storage service is remote): upload result. */
public interface UploadCallback {
    void onSuccess(String url);

    void onFailure(int code, String msg);
}
