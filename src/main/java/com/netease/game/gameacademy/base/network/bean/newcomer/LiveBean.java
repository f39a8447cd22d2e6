/*
 * Wraps a single live session that arrives under the JSON key "object" and is mapped by Gson into
 * nested beans. ObjectBean carries the session's own fields: title, intro, content, cover,
 * schedule, publish and edit stamps, status, and the question and replay flags. It also holds a
 * ChannelBean for its channel and a list of TeachersBean. Callers go through getObject(), then
 * getChannel() or getTeachers(). Each level is null when its key is missing, so every step needs a
 * null check. All fields are private and none of the setters validates or copies what it stores.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveBean {

    /**
     * This is the only key the wrapper reads. When the response has no "object" key, or it is
     * null, getObject returns null.
     */
    @SerializedName("object")
    private ObjectBean object;

    public ObjectBean getObject() {
        return object;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Has the same keys as LivesListBean.ArrayBean.DatasBean plus channel and teachers. A list
     * entry therefore lacks the channel and teacher data that this object holds.
     */
    public static class ObjectBean {
        /**
         * Parsed from a nested JSON object. It stays null when the key is absent, so getChannel
         * can return null even when the rest of the session is present.
         */
        @SerializedName("channel")
        private ChannelBean                channel;
        @SerializedName("content")
        private String                     content;
        @SerializedName("coverUrl")
        private String                     coverUrl;
        @SerializedName("createdAt")
        private long                       createdAt;
        @SerializedName("endTime")
        private long                       endTime;
        /**
         * Held as a long, like the other ids here, while setFreshLiveChannelId accepts only an
         * int. Values from JSON are read at full long range.
         */
        @SerializedName("freshLiveChannelId")
        private long                       freshLiveChannelId;
        @SerializedName("id")
        private long                       id;
        @SerializedName("intro")
        private String                     intro;
        @SerializedName("lastEditId")
        private long                       lastEditId;
        @SerializedName("position")
        private int                        position;
        @SerializedName("publishAt")
        private long                       publishAt;
        /**
         * Both boolean flags, this one and supportReplay, read false when their keys are missing,
         * so an absent flag behaves like a disabled one.
         */
        @SerializedName("questionOpen")
        private boolean                    questionOpen;
        /**
         * Null when the key is missing. Nothing in this class ties its presence to supportReplay.
         */
        @SerializedName("replayContent")
        private String                     replayContent;
        @SerializedName("startTime")
        private long                       startTime;
        /**
         * A raw integer code that is 0 when missing. Nothing in these beans maps its values to
         * named states.
         */
        @SerializedName("status")
        private int                        status;
        @SerializedName("supportReplay")
        private boolean                    supportReplay;
        /**
         * Gson fills this with an ArrayList of TeachersBean in JSON array order. A missing key
         * leaves it null and an empty array gives an empty list, so callers must handle both
         * cases.
         */
        @SerializedName("teachers")
        private List<TeachersBean>         teachers;
        @SerializedName("title")
        private String                     title;
        @SerializedName("updatedAt")
        private long                       updatedAt;

        /**
         * Returns null when the session has no channel key. Check it before calling getCcId,
         * getChannelId or getRoomId.
         */
        public ChannelBean getChannel() {
            return channel;
        }

        public String getContent() {
            return content;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getFreshLiveChannelId() {
            return freshLiveChannelId;
        }

        public long getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public long getLastEditId() {
            return lastEditId;
        }

        public int getPosition() {
            return position;
        }

        public long getPublishAt() {
            return publishAt;
        }

        public String getReplayContent() {
            return replayContent;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the stored list itself rather than a copy. Changes a caller makes to it are seen
         * by every later caller of getTeachers.
         */
        public List<TeachersBean> getTeachers() {
            return teachers;
        }

        public String getTitle() {
            return title;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public boolean isQuestionOpen() {
            return questionOpen;
        }

        public boolean isSupportReplay() {
            return supportReplay;
        }

        /**
         * Stores the given reference as is. The same ChannelBean instance is then shared with
         * whoever passed it in.
         */
        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        /**
         * Takes an int, which Java widens into the long field. Larger ids can still arrive through
         * Gson, which writes the field reflectively without this setter, and getFreshLiveChannelId
         * returns them whole.
         */
        public void setFreshLiveChannelId(int freshLiveChannelId) {
            this.freshLiveChannelId = freshLiveChannelId;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLastEditId(long lastEditId) {
            this.lastEditId = lastEditId;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPublishAt(long publishAt) {
            this.publishAt = publishAt;
        }

        public void setQuestionOpen(boolean questionOpen) {
            this.questionOpen = questionOpen;
        }

        public void setReplayContent(String replayContent) {
            this.replayContent = replayContent;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSupportReplay(boolean supportReplay) {
            this.supportReplay = supportReplay;
        }

        /**
         * Keeps the caller's list rather than a copy. Later changes to that list show up through
         * getTeachers.
         */
        public void setTeachers(List<TeachersBean> teachers) {
            this.teachers = teachers;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        /**
         * The channel record nested under "channel". ccId, channelId and roomId are held as int,
         * while id and the stamps are long. A JSON number beyond int range in one of those three
         * makes Gson fail the whole parse with a syntax exception.
         */
        public static class ChannelBean {
            @SerializedName("ccId")
            private int  ccId;
            @SerializedName("channelId")
            private int  channelId;
            @SerializedName("createdAt")
            private long createdAt;
            @SerializedName("id")
            private long id;
            @SerializedName("name")
            private String name;
            /**
             * 0 when the key is missing. It cannot be told apart from a real room id of 0.
             */
            @SerializedName("roomId")
            private int  roomId;
            @SerializedName("updatedAt")
            private long updatedAt;

            public int getCcId() {
                return ccId;
            }

            public int getChannelId() {
                return channelId;
            }

            public long getCreatedAt() {
                return createdAt;
            }

            public long getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getRoomId() {
                return roomId;
            }

            public long getUpdatedAt() {
                return updatedAt;
            }

            public void setCcId(int ccId) {
                this.ccId = ccId;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRoomId(int roomId) {
                this.roomId = roomId;
            }

            public void setUpdatedAt(long updatedAt) {
                this.updatedAt = updatedAt;
            }
        }

        /**
         * One teacher entry of the session. It holds profile fields (head picture URL, intro,
         * name) and contact fields (jobNumber, mail, phone) as strings, plus two separate long
         * ids.
         */
        public static class TeachersBean {
            @SerializedName("createdAt")
            private long   createdAt;
            @SerializedName("headPicUrl")
            private String headPicUrl;
            @SerializedName("id")
            private long   id;
            @SerializedName("intro")
            private String intro;
            @SerializedName("jobNumber")
            private String jobNumber;
            @SerializedName("mail")
            private String mail;
            @SerializedName("name")
            private String name;
            @SerializedName("phone")
            private String phone;
            @SerializedName("updatedAt")
            private long   updatedAt;
            /**
             * A separate long from id. Both default to 0, so 0 does not show whether the key was
             * missing or really zero.
             */
            @SerializedName("userInfoId")
            private long   userInfoId;

            public long getCreatedAt() {
                return createdAt;
            }

            public String getHeadPicUrl() {
                return headPicUrl;
            }

            public long getId() {
                return id;
            }

            public String getIntro() {
                return intro;
            }

            public String getJobNumber() {
                return jobNumber;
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

            public long getUpdatedAt() {
                return updatedAt;
            }

            public long getUserInfoId() {
                return userInfoId;
            }

            public void setCreatedAt(long createdAt) {
                this.createdAt = createdAt;
            }

            public void setHeadPicUrl(String headPicUrl) {
                this.headPicUrl = headPicUrl;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public void setJobNumber(String jobNumber) {
                this.jobNumber = jobNumber;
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

            public void setUpdatedAt(long updatedAt) {
                this.updatedAt = updatedAt;
            }

            public void setUserInfoId(long userInfoId) {
                this.userInfoId = userInfoId;
            }
        }
    }
}
