/*
 * Gson data holder for one resource entry with its timing, status, push-message and editor
 * details, plus three values derived from it. Most accessors only read or write JSON-filled
 * fields. isIsComplete and isIsStart ask UserManager on each call whether the current user has the
 * teacher role: for teachers they derive the answer from status, and for other users they return
 * the JSON flags isComplete and isStart. getTag maps resourceType to a label through
 * FTPReply.getString and the app's string resources. Some fields are declared after the getters,
 * which has no effect on Gson mapping.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.annotations.SerializedName;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.UserManager;

public class NewCommerResourse {

    @SerializedName("courseType")
    private int courseType;
    @SerializedName("createdAt")
    private long createdAt;
    /**
     * Nested editor object; null when the JSON omits it.
     */
    @SerializedName("editor")
    private EditorBean editor;
    @SerializedName("endAt")
    private long endAt;
    @SerializedName("hasMsgPushTime")
    private boolean hasMsgPushTime;
    @SerializedName("hasStudyTime")
    private boolean hasStudyTime;
    /**
     * homeWorkScore is kept as text, so numeric and non-numeric scores both parse.
     */
    @SerializedName("homeWorkScore")
    private String homeWorkScore;
    @SerializedName("isComplete")
    private boolean isComplete;
    @SerializedName("isEnd")
    private boolean isEnd;
    /**
     * isRecent is filled by Gson from the JSON and can also be set through setRecent; its getter
     * is isRecent rather than isIsRecent.
     */
    @SerializedName("isRecent")
    private boolean isRecent;
    @SerializedName("isStart")
    private boolean isStart;

    public int getCourseType() {
        return courseType;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public EditorBean getEditor() {
        return editor;
    }

    public long getEndAt() {
        return endAt;
    }

    public String getHomeWorkScore() {
        return homeWorkScore;
    }

    public String getLiveNo() {
        return liveNo;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgPushAt() {
        return msgPushAt;
    }

    public int getMsgPushType() {
        return msgPushType;
    }

    public int getPlanId() {
        return planId;
    }

    public String getResourceCoverUrl() {
        return resourceCoverUrl;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public int getResourceType() {
        return resourceType;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public boolean isHasMsgPushTime() {
        return hasMsgPushTime;
    }

    public boolean isHasStudyTime() {
        return hasStudyTime;
    }

    /**
     * Teacher example: status 3 gives true whatever isComplete holds, and status 2 gives false.
     * For any other user the JSON isComplete flag is returned and status is ignored. The role is
     * looked up on each call rather than cached here.
     */
    public boolean isIsComplete() {
        if(UserManager.getInstance().hasTeacherRole()) {
            return getStatus() == 3;
        }
        return isComplete;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public boolean isRecent() {
        return isRecent;
    }

    /**
     * Works like isIsComplete but tests status 2: for a teacher, status 2 reports started and
     * status 3 reports not started. Other users get the JSON isStart flag. isIsEnd has no such
     * role branch.
     */
    public boolean isIsStart() {
        if(UserManager.getInstance().hasTeacherRole()){
            return getStatus() == 2;
        }
        return isStart;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setEditor(EditorBean editor) {
        this.editor = editor;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setHasMsgPushTime(boolean hasMsgPushTime) {
        this.hasMsgPushTime = hasMsgPushTime;
    }

    public void setHasStudyTime(boolean hasStudyTime) {
        this.hasStudyTime = hasStudyTime;
    }

    public void setHomeWorkScore(String homeWorkScore) {
        this.homeWorkScore = homeWorkScore;
    }

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setIsStart(boolean isStart) {
        this.isStart = isStart;
    }

    public void setLiveNo(String liveNo) {
        this.liveNo = liveNo;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgPushAt(String msgPushAt) {
        this.msgPushAt = msgPushAt;
    }

    public void setMsgPushType(int msgPushType) {
        this.msgPushType = msgPushType;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    /**
     * Named setRecent rather than setIsRecent, and returns this so it can be chained with
     * setStatus.
     */
    public NewCommerResourse setRecent(boolean recent) {
        isRecent = recent;
        return this;
    }

    public void setResourceCoverUrl(String resourceCoverUrl) {
        this.resourceCoverUrl = resourceCoverUrl;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    /**
     * Returns this. For teachers, isIsComplete and isIsStart are derived from status, so changing
     * it here changes what they return.
     */
    public NewCommerResourse setStatus(int status) {
        this.status = status;
        return this;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    @SerializedName("liveNo")
    private String liveNo;
    @SerializedName("msgContent")
    private String msgContent;
    /**
     * msgPushAt is text while startAt, endAt and updatedAt are longs; nothing here converts
     * between the two forms.
     */
    @SerializedName("msgPushAt")
    private String msgPushAt;
    @SerializedName("msgPushType")
    private int msgPushType;
    @SerializedName("planId")
    private int planId;
    @SerializedName("resourceCoverUrl")
    private String resourceCoverUrl;
    @SerializedName("resourceId")
    private int resourceId;
    @SerializedName("resourceName")
    private String resourceName;
    @SerializedName("resourceType")
    private int resourceType;
    @SerializedName("startAt")
    private long startAt;
    @SerializedName("status")
    private int status;
    @SerializedName("updatedAt")
    private long updatedAt;

    /**
     * Looks up the label for resourceType. The values 20, 99, 22 and 23 each pass their tag string
     * resource to FTPReply.getString. Any other value, including 0 when the key is missing,
     * returns an empty string. Listing the default branch first does not change matching, since a
     * switch picks the matching case whatever the order.
     */
    public String getTag() {
        switch (getResourceType()){
            default: return "";
            case 20://   "课程（20）"
                return FTPReply.getString(R.string.tag_course);
            case 99://  "直播（99）"
                return FTPReply.getString(R.string.tag_live);
            case 22://  "问卷（22）"
                return FTPReply.getString(R.string.tag_questionnaire);
            case 23:// "作业（23）"
                return FTPReply.getString(R.string.tag_homework);
        }
    }

    /**
     * Person record for the resource's editor. Unlike the outer class, its createdAt and updatedAt
     * are int, so a JSON number outside the int range makes Gson fail the whole parse.
     */
    public static class EditorBean {

        @SerializedName("comment")
        private String comment;
        @SerializedName("createdAt")
        private int createdAt;
        @SerializedName("id")
        private int id;
        /**
         * mail and phone are copied as text with no format check.
         */
        @SerializedName("mail")
        private String mail;
        @SerializedName("name")
        private String name;
        @SerializedName("phone")
        private String phone;
        @SerializedName("role")
        private int role;
        @SerializedName("status")
        private int status;
        @SerializedName("updatedAt")
        private int updatedAt;
        @SerializedName("userInfoId")
        private int userInfoId;

        public String getComment() {
            return comment;
        }

        public int getCreatedAt() {
            return createdAt;
        }

        public int getId() {
            return id;
        }

        public String getMail() {
            return mail;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getRole() {
            return role;
        }

        public int getStatus() {
            return status;
        }

        public int getUpdatedAt() {
            return updatedAt;
        }

        public int getUserInfoId() {
            return userInfoId;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreatedAt(int createdAt) {
            this.createdAt = createdAt;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMail(String mail) {
            this.mail = mail;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdatedAt(int updatedAt) {
            this.updatedAt = updatedAt;
        }

        public void setUserInfoId(int userInfoId) {
            this.userInfoId = userInfoId;
        }
    }
}
