/*
 * Models the reply to an upload confirmation. It has the same envelope fields as the
 * upload-request reply, but its result pairs a numeric file id with the digest. Gson fills the
 * private fields by the keys in @SerializedName, and the setters let one be built by hand.
 */
package com.netease.game.gameacademy.base.network.bean.oa;

import com.google.gson.annotations.SerializedName;

public class UploadConfirmBean {

    /**
     * Held as Object so Gson can store any JSON type found under "code" without failing on a type
     * mismatch.
     */
    @SerializedName("code")
    private Object code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("page")
    private Object page;
    @SerializedName("result")
    private ResultBean result;
    @SerializedName("status")
    private boolean status;
    /**
     * A primitive like status, so a missing key reads as false.
     */
    @SerializedName("toErrorPage")
    private boolean toErrorPage;
    @SerializedName("toUrl")
    private String toUrl;

    public Object getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public Object getPage() {
        return page;
    }

    public ResultBean getResult() {
        return result;
    }

    public String getToUrl() {
        return toUrl;
    }

    public boolean isStatus() {
        return status;
    }

    public boolean isToErrorPage() {
        return toErrorPage;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPage(Object page) {
        this.page = page;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setToErrorPage(boolean toErrorPage) {
        this.toErrorPage = toErrorPage;
    }

    public void setToUrl(String toUrl) {
        this.toUrl = toUrl;
    }

    /**
     * A different type from the upload-request result even though both are named ResultBean.
     * Imports and qualified names must pick the right enclosing class.
     */
    public static class ResultBean {
        /**
         * An int, so a missing key gives 0. A number with a fraction, or one outside the int
         * range, makes Gson throw while parsing.
         */
        @SerializedName("fileId")
        private int fileId;
        @SerializedName("fileMd5")
        private String fileMd5;

        public int getFileId() {
            return fileId;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }
    }
}
