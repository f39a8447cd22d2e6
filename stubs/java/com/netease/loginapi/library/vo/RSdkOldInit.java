package com.netease.loginapi.library.vo;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.library.URSJsonResponse;

/** Stand-in for the sign-in SDK (not served): answer of the old init: the id and key. */
public class RSdkOldInit extends URSJsonResponse {
    @SerializedKey("id")
    private String id;
    @SerializedKey("key")
    private String key;

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }
}
