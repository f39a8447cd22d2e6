/*
 * Gson model for a document reference: a bucket-name string, a long document id and an int total
 * page count, each mapped from its JSON key with no checks.
 */
package com.netease.game.gameacademy.base.network.bean.course;

import com.google.gson.annotations.SerializedName;

public class DocumentInfo {
    @SerializedName("bucketName")
    private String bucketName;
    @SerializedName("docId")
    private long docId;
    /**
     * An absent key gives 0, so a missing count reads the same as zero pages.
     */
    @SerializedName("totalPage")
    private int totalPage;

    public String getBucketName() {
        return bucketName;
    }

    public long getDocId() {
        return docId;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public void setDocId(long docId) {
        this.docId = docId;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
