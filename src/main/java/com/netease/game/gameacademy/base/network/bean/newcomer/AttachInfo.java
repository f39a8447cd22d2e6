/*
 * Holds the metadata of one attached file. Gson fills fileId, name, size, url, previewUrl and
 * previewStatus from the JSON keys of the same names. attachId is an extra number that callers can
 * also set.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

public class AttachInfo {
    @SerializedName("fileId")
    private String fileId;
    @SerializedName("name")
    private String name;
    @SerializedName("size")
    private long   size;
    @SerializedName("url")
    private String url;
    @SerializedName("previewUrl")
    private String previewUrl;
    @SerializedName("previewStatus")
    private int    previewStatus;

    private long attachId;

    public long getAttachId() {
        return attachId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getName() {
        return name;
    }

    public int getPreviewStatus() {
        return previewStatus;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public void setAttachId(long attachId) {
        this.attachId = attachId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this so the two preview setters can be chained, for example
     * info.setPreviewStatus(s).setPreviewUrl(u). The other setters return void, so a chain ends at
     * any of them.
     */
    public AttachInfo setPreviewStatus(int previewStatus) {
        this.previewStatus = previewStatus;
        return this;
    }

    public AttachInfo setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
        return this;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
