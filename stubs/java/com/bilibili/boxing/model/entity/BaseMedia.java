/** Stand-in for Boxing (com.bilibili:boxing, not served): a picked image or video file. */
package com.bilibili.boxing.model.entity;

import java.io.Serializable;

public class BaseMedia implements Serializable {
    private final String id;
    private final String path;

    public BaseMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
