/*
 * Holds room state mapped from JSON by Gson: room and anchor identifiers, an integer
 * interactionStatus, two boolean switches and a nested AvRoomDetailVoBean. The boolean helpers are
 * worked out from the raw numbers. inInteraction and isInteractionOpen test interactionStatus, and
 * the nested inLianmai tests its total. setAnchorAccid, setHandUpStatus and setInteractionStatus
 * return this so they can be chained, while the other setters return void.
 */
package com.netease.live.middleground.network.bean;

import com.google.gson.annotations.SerializedName;

public class LianmaiRoomInfo {

    /**
     * id : 0
     * liveNo : String
     * name : String
     * anchorUid : String
     * anchorAccid : String
     * interactionStatus : 0
     * handUpStatus: true
     * userInteractionStatus : true
     * avRoomDetailVo : {"destroyTime":"Long","createTime":"Long","mode":0,"name":"string","status":0,"total":0}
     */
    @SerializedName("id")
    private int id;
    @SerializedName("liveNo")
    private String liveNo;
    @SerializedName("name")
    private String name;
    @SerializedName("anchorUid")
    private String anchorUid;
    @SerializedName("anchorAccid")
    private String anchorAccid;
    @SerializedName("interactionStatus")
    private int interactionStatus;
    @SerializedName("handUpStatus")
    private boolean handUpStatus;
    @SerializedName("userInteractionStatus") // 用户连麦开关
    private boolean userInteractionStatus;
    @SerializedName("avRoomDetailVo")
    private AvRoomDetailVoBean avRoomDetailVo;

    public String getAnchorAccid() {
        return anchorAccid;
    }

    public String getAnchorUid() {
        return anchorUid;
    }

    public int getId() {
        return id;
    }

    public int getInteractionStatus() {
        return interactionStatus;
    }


    public AvRoomDetailVoBean getAvRoomDetailVo() {
        return avRoomDetailVo;
    }

    public String getLiveNo() {
        return liveNo;
    }

    public String getName() {
        return name;
    }

    /**
     * This is true only for status 2. Tracing the values: 0 makes both helpers false, 1 makes only
     * isInteractionOpen true, and 2 makes both true. A missing key leaves the int at 0, so an
     * absent status reads as closed.
     */
    public boolean inInteraction() {
        return interactionStatus == 2;
    }

    public boolean isHandUpStatus() {
        return handUpStatus;
    }

    /**
     * Any non-zero status counts as open, including values outside 1 and 2 such as negatives.
     */
    public boolean isInteractionOpen() {
        return interactionStatus != 0;
    }

    public boolean isUserInteractionStatus() {
        return userInteractionStatus;
    }

    public LianmaiRoomInfo setAnchorAccid(String anchorAccid) {
        this.anchorAccid = anchorAccid;
        return this;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public void setAvRoomDetailVo(AvRoomDetailVoBean avRoomDetailVo) {
        this.avRoomDetailVo = avRoomDetailVo;
    }

    public LianmaiRoomInfo setHandUpStatus(boolean handUpStatus) {
        this.handUpStatus = handUpStatus;
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    public LianmaiRoomInfo setInteractionStatus(int interactionStatus) {
        this.interactionStatus = interactionStatus;
        return this;
    }

    public void setLiveNo(String liveNo) {
        this.liveNo = liveNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserInteractionStatus(boolean userInteractionStatus) {
        this.userInteractionStatus = userInteractionStatus;
    }

    /**
     * Holds the object under the avRoomDetailVo key: a total, create and destroy times as longs, a
     * mode, a name and a status. If that key is absent, getAvRoomDetailVo on the outer class
     * returns null.
     */
    public static class AvRoomDetailVoBean {

        @SerializedName("total")
        private int total;
        @SerializedName("createTime")
        private long createTime;
        @SerializedName("destroyTime")
        private long destroyTime;
        @SerializedName("mode")
        private int mode;
        @SerializedName("name")
        private String name;
        @SerializedName("status")
        private int status;


        public long getCreateTime() {
            return createTime;
        }

        public long getDestroyTime() {
            return destroyTime;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public int getStatus() {
            return status;
        }

        public int getTotal() {
            return total;
        }

        /**
         * True only when total is at least 2. For example, total 1 gives false, and 2 or 3 give
         * true. The default 0 from a missing key also gives false.
         */
        public boolean inLianmai() {
            return this.total >= 2;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setDestroyTime(long destroyTime) {
            this.destroyTime = destroyTime;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
