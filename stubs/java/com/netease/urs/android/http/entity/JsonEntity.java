package com.netease.urs.android.http.entity;

import com.netease.loginapi.util.json.SJson;

/** Stand-in for the sign-in SDK's HTTP layer (not served): an object sent as a JSON body. */
public class JsonEntity extends StringEntity {
    public JsonEntity(Object o) {
        super(SJson.toJson(o));
    }
}
