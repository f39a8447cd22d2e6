package com.huawei.hms.aaid.entity;

/** Stand-in for Huawei HMS (not served): an app instance id. */
public class AAIDResult {
    private final String id;

    public AAIDResult(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
