/*
 * Plain holder for one queued download: its source URL, target file path and last reported
 * progress percent, with a Builder that fills only the URL and the path.
 */
package com.netease.game.gameacademy.base.download;

public class DownLoadFile {

    private String url;
    private String filePath;
    /**
     * Stays 0 from the Builder; DownLoadManager copies the task's percent here on running, stop,
     * cancel and fail callbacks.
     */
    private int percent;

    public String getFilePath() {
        return this.filePath;
    }

    public String getUrl() {
        return this.url;
    }

    public int getPercent() {
        return this.percent;
    }

    public void setFilePath(String str) {
        this.filePath = str;
    }

    public void setUrl(String str) {
        this.url = str;
    }

    public void setPercent(int i) {
        this.percent = i;
    }

    public static class Builder {
        private String filePath;

        private String url;

        public Builder withFilePath(String str) {
            this.filePath = str;
            return this;
        }

        public Builder withUrl(String str) {
            this.url = str;
            return this;
        }

        public DownLoadFile build() {
            DownLoadFile downLoadFile = new DownLoadFile();
            downLoadFile.setFilePath(this.filePath);
            downLoadFile.setUrl(this.url);
            return downLoadFile;
        }
    }
}
