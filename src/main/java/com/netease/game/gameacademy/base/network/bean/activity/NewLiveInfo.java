/*
 * Maps an "object" response holding live-stream details in LiveInfoObj. Every one of its 17 fields
 * is a String, including numeric-looking ones such as hotScore and followNum, so callers must
 * parse numbers themselves. With no annotations, JSON keys must match the field names exactly.
 * Absent keys leave the fields null. The getters and setters only read and write the fields, with
 * no checks or conversions.
 */
package com.netease.game.gameacademy.base.network.bean.activity;

public class NewLiveInfo {

    public LiveInfoObj object;

    /**
     * A non-static inner class, so each instance belongs to an enclosing NewLiveInfo in Java. It
     * cannot be created on its own without one.
     */
    public class LiveInfoObj {

        private String anchorUrs;
        private String cover;
        private String gameHost;
        private String gameStream;
        private String title;
        private String channelId;
        private String hotScore;
        private String uid;
        private String nickName;
        private String ccid;
        private String mobileUrl;
        private String gameUid;
        private String specRec;
        private String roomId;
        private String followNum;
        private String head;
        private String videoUrl;

        public String getAnchorUrs() { return anchorUrs; }

        public void setAnchorUrs(String anchorUrs) { this.anchorUrs = anchorUrs; }

        public String getCover() { return cover; }

        public void setCover(String cover) { this.cover = cover; }

        public String getGameHost() { return gameHost; }

        public void setGameHost(String gameHost) { this.gameHost = gameHost; }

        public String getGameStream() { return gameStream; }

        public void setGameStream(String gameStream) { this.gameStream = gameStream; }

        public String getTitle() { return title; }

        public void setTitle(String title) { this.title = title; }

        public String getChannelId() { return channelId; }

        public void setChannelId(String channelId) { this.channelId = channelId; }

        public String getHotScore() { return hotScore; }

        public void setHotScore(String hotScore) { this.hotScore = hotScore; }

        public String getUid() { return uid; }

        public void setUid(String uid) { this.uid = uid; }

        public String getNickName() { return nickName; }

        public void setNickName(String nickName) { this.nickName = nickName; }

        public String getCcid() { return ccid; }

        public void setCcid(String ccid) { this.ccid = ccid; }

        public String getMobileUrl() { return mobileUrl; }

        public void setMobileUrl(String mobileUrl) { this.mobileUrl = mobileUrl; }

        public String getGameUid() { return gameUid; }

        public void setGameUid(String gameUid) { this.gameUid = gameUid; }

        public String getSpecRec() { return specRec; }

        public void setSpecRec(String specRec) { this.specRec = specRec; }

        public String getRoomId() { return roomId; }

        public void setRoomId(String roomId) { this.roomId = roomId; }

        public String getFollowNum() { return followNum; }

        public void setFollowNum(String followNum) { this.followNum = followNum; }

        public String getHead() { return head; }

        public void setHead(String head) { this.head = head; }

        public String getVideoUrl() { return videoUrl; }

        public void setVideoUrl(String videoUrl) { this.videoUrl = videoUrl; }
    }
}
