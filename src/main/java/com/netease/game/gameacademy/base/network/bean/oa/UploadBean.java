/*
 * Models the reply to an upload request as Gson reads it. The top-level fields carry a status
 * flag, a description and redirect hints. The nested result holds the file's digest and a
 * presigned URL. Gson maps each JSON key named in @SerializedName onto the private field beside
 * it. Renaming a Java field is harmless, but changing an annotation string breaks the mapping.
 */
package com.netease.game.gameacademy.base.network.bean.oa;

import com.google.gson.annotations.SerializedName;

public class UploadBean {

    /**
     * Typed Object so Gson accepts any JSON type under "code": a string, a Double for a number, or
     * a map or list. Callers must check the runtime type before using it.
     */
    @SerializedName("code")
    private Object code;
    @SerializedName("desc")
    private String desc;
    @SerializedName("page")
    private Object page;
    @SerializedName("result")
    private ResultBean result;
    /**
     * A primitive, so a reply without "status" leaves it false rather than null.
     */
    @SerializedName("status")
    private boolean status;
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
     * The outer getResult returns null when "result" is missing, so check it before reading the
     * URL.
     */
    public static class ResultBean {
        @SerializedName("fileMd5")
        private String fileMd5;
        @SerializedName("presignedUrl")
        private String presignedUrl;

        public String getFileMd5() {
            return fileMd5;
        }

        public String getPresignedUrl() {
            return presignedUrl;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }

        public void setPresignedUrl(String presignedUrl) {
            this.presignedUrl = presignedUrl;
        }
    }
}
