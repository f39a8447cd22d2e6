/*
 * Models the base information of one live session as a tree of beans that Gson fills from JSON and
 * that Android can pass through a Parcel. Gson maps each field from the JSON key named in its
 * @SerializedName. For parceling, each Parcelable type writes its fields in writeToParcel and
 * reads them back in the same order in its protected Parcel constructor. Android reaches that
 * constructor through the type's static CREATOR. Nested beans travel with writeParcelable, and the
 * teacher list travels as a typed list. The beans share no state, and each getter or setter reads
 * or replaces exactly one field.
 */
package com.netease.live.middleground.network.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the bean tree; the static inner classes below are the nested objects reached through its
 * advertisement, statistic, teacherInfos, trailer and liveKing fields.
 */
public class LiveBaseInfoBean implements Parcelable {

    /**
     * Declared without private, unlike every other field here, so code in this package can read it
     * directly; Gson still fills it from the "announcement" key.
     */
    @SerializedName("announcement") String announcement;
    /**
     * advertisement : {"id":0,"linkUrl":"string","picUrl":"string","state":0,"title":"string"}
     * announcement : string
     * authorityType : 0
     * barrageEnabled : true
     * coverUrl : string
     * creatorUserNo : string
     * endAt : 0
     * intro : string
     * liveKing : {"barrageKing":{"creatorAccid":"string","creatorUserNo":"string","creatorUsername":"string","createAt":0,"liveNo":"string","messageCount":0},"votedKing":{"creatorAccid":"string","creatorUserNo":"string","creatorUsername":"string","createAt":0,"liveNo":"string","votes":0}}
     * liveNo : string
     * questionEnabled : true
     * startAt : 0
     * state : 0
     * statistic : {"barrageCount":0,"onlineCount":0,"voteCount":0}
     * teacherInfos : [{"avatarUrl":"string","email":"string","intro":"string","name":"string","title":"string"}]
     * title : string
     * trailer : {"extra":{"mobilePicUrl":"string","pcPicUrl":"string","videoUrl":"string","videoSize":0},"intro":"string","type":0}
     */
    @SerializedName("advertisement") private AdvertisementsBean advertisement;
    /**
     * Kept as the raw int from JSON, with no meaning assigned to its values here; when the key is
     * absent it stays at 0.
     */
    @SerializedName("authorityType") private int authorityType;
    /**
     * Primitive booleans stay false when the JSON omits the key, because Gson only overwrites
     * fields whose keys are present.
     */
    @SerializedName("barrageEnabled") private boolean barrageEnabled;
    @SerializedName("coverUrl") private String coverUrl;
    @SerializedName("creatorUserNo") private String creatorUserNo;
    /**
     * Declared long, so values beyond the int range fit; it is parceled with writeLong and must be
     * read with readLong, or every later read shifts.
     */
    @SerializedName("endAt") private long endAt;
    @SerializedName("intro") private String intro;
    @SerializedName("liveNo") private String liveNo;
    @SerializedName("questionEnabled") private boolean questionEnabled;
    @SerializedName("startAt") private long startAt;
    /**
     * Raw int straight from JSON; this class assigns no meaning to particular values, and a
     * missing key leaves it at 0.
     */
    @SerializedName("state") private int state;
    /**
     * Null when the JSON has no statistic object; writeParcelable writes a null marker and
     * readParcelable turns it back into null.
     */
    @SerializedName("statistic") private StatisticBean statistic;
    /**
     * May be null or empty. A null list survives parceling because writeTypedList writes a length
     * of -1, which createTypedArrayList reads back as null.
     */
    @SerializedName("teacherInfos") private List<TeacherInfosBean> teacherInfos;
    @SerializedName("title") private String title;
    @SerializedName("trailer") private TrailerBean trailer;
    /**
     * Mapped from the JSON key "liveKing"; the m prefix exists only on the Java side, and
     * getLiveKing and setLiveKing are its accessors.
     */
    @SerializedName("liveKing") private LiveKingBean mLiveKing;

    public AdvertisementsBean getAdvertisement() {
        return advertisement;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public int getAuthorityType() {
        return authorityType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreatorUserNo() {
        return creatorUserNo;
    }

    /**
     * Returns the stored long unchanged; 0 means the JSON carried no endAt or carried 0 itself,
     * and the two cases cannot be told apart here.
     */
    public long getEndAt() {
        return endAt;
    }

    public String getIntro() {
        return intro;
    }

    public LiveKingBean getLiveKing() {
        return mLiveKing;
    }

    public String getLiveNo() {
        return liveNo;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getState() {
        return state;
    }

    public StatisticBean getStatistic() {
        return statistic;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it alter this bean and
     * whatever it later writes to a parcel.
     */
    public List<TeacherInfosBean> getTeacherInfos() {
        return teacherInfos;
    }

    public String getTitle() {
        return title;
    }

    public TrailerBean getTrailer() {
        return trailer;
    }

    public boolean isBarrageEnabled() {
        return barrageEnabled;
    }

    public boolean isQuestionEnabled() {
        return questionEnabled;
    }

    public void setAdvertisement(AdvertisementsBean advertisement) {
        this.advertisement = advertisement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setAuthorityType(int authorityType) {
        this.authorityType = authorityType;
    }

    public void setBarrageEnabled(boolean barrageEnabled) {
        this.barrageEnabled = barrageEnabled;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreatorUserNo(String creatorUserNo) {
        this.creatorUserNo = creatorUserNo;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Stores the given object as is; a null here makes writeToParcel write a null marker and the
     * Parcel constructor restore null.
     */
    public void setLiveKing(LiveKingBean mLiveKing) {
        this.mLiveKing = mLiveKing;
    }

    public void setLiveNo(String liveNo) {
        this.liveNo = liveNo;
    }

    public void setQuestionEnabled(boolean questionEnabled) {
        this.questionEnabled = questionEnabled;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatistic(StatisticBean statistic) {
        this.statistic = statistic;
    }

    /**
     * Keeps a reference to the caller's list rather than a copy, so later changes to that list
     * show up in this bean.
     */
    public void setTeacherInfos(List<TeacherInfosBean> teacherInfos) {
        this.teacherInfos = teacherInfos;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTrailer(TrailerBean trailer) {
        this.trailer = trailer;
    }

    /**
     * Returns 0 because no written field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte(this.barrageEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.coverUrl);
        dest.writeString(this.creatorUserNo);
        dest.writeLong(this.endAt);
        // announcement goes fifth, after endAt, not in declaration order; the constructor reads it
        // at the same position.
        dest.writeString(this.announcement);
        dest.writeString(this.intro);
        dest.writeString(this.liveNo);
        dest.writeByte(this.questionEnabled ? (byte) 1 : (byte) 0);
        dest.writeLong(this.startAt);
        dest.writeInt(this.state);
        dest.writeString(this.title);
        dest.writeInt(this.authorityType);
        // writeParcelable also records the nested object's class name, so readParcelable can find
        // that class's CREATOR; a null nested bean is written as a null marker.
        dest.writeParcelable(this.trailer, flags);
        dest.writeParcelable(this.advertisement, flags);
        // The list is written as a length followed by each element's own writeToParcel output,
        // without class names, so the reader has to supply TeacherInfosBean.CREATOR.
        dest.writeTypedList(this.teacherInfos);
        dest.writeParcelable(this.statistic, flags);
        dest.writeParcelable(this.mLiveKing, flags);
    }

    /**
     * Public no-argument constructor for building beans in code; Gson can also use it, which
     * leaves any field missing from the JSON at its Java default.
     */
    public LiveBaseInfoBean() {
    }

    /**
     * Rebuilds a bean from data written by writeToParcel, reading fields in exactly that order;
     * CREATOR calls it.
     */
    protected LiveBaseInfoBean(Parcel in) {
        // Any nonzero byte becomes true, matching the 1 or 0 that writeToParcel stored for
        // barrageEnabled.
        this.barrageEnabled = in.readByte() != 0;
        this.coverUrl = in.readString();
        this.creatorUserNo = in.readString();
        this.endAt = in.readLong();
        // Read fifth, right after endAt, because writeToParcel wrote announcement at that
        // position.
        this.announcement = in.readString();
        this.intro = in.readString();
        this.liveNo = in.readString();
        this.questionEnabled = in.readByte() != 0;
        this.startAt = in.readLong();
        this.state = in.readInt();
        this.title = in.readString();
        this.authorityType = in.readInt();
        // Passing each nested type's class loader lets readParcelable load the class whose name
        // writeParcelable stored.
        this.trailer = in.readParcelable(TrailerBean.class.getClassLoader());
        this.advertisement = in.readParcelable(AdvertisementsBean.class.getClassLoader());
        // Reads the length written by writeTypedList and builds each element with
        // TeacherInfosBean.CREATOR; a length of -1 yields null instead of a list.
        this.teacherInfos = in.createTypedArrayList(TeacherInfosBean.CREATOR);
        this.statistic = in.readParcelable(StatisticBean.class.getClassLoader());
        this.mLiveKing = in.readParcelable(LiveKingBean.class.getClassLoader());
    }

    /**
     * Android looks this field up by name to rebuild beans from a parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<LiveBaseInfoBean> CREATOR = new Parcelable.Creator<LiveBaseInfoBean>() {
        @Override
        public LiveBaseInfoBean createFromParcel(Parcel source) {
            return new LiveBaseInfoBean(source);
        }

        @Override
        public LiveBaseInfoBean[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, for the framework to fill.
            return new LiveBaseInfoBean[size];
        }
    };

    /**
     * barrageKing : {"creatorAccid":"string","creatorUserNo":"string","creatorUsername":"string","createAt":0,"liveNo":"string","messageCount":0}
     * votedKing : {"creatorAccid":"string","creatorUserNo":"string","creatorUsername":"string","createAt":0,"liveNo":"string","votes":0}
     */
    public static class LiveKingBean implements Parcelable{
        /**
         * Either field may be null when the JSON omits that object, and parceling keeps the null.
         */
        @SerializedName("barrageKing") private BarrageKingBean barrageKing;
        @SerializedName("votedKing") private VotedKingBean votedKing;

        public BarrageKingBean getBarrageKing() {
            return barrageKing;
        }

        public VotedKingBean getVotedKing() {
            return votedKing;
        }

        public void setBarrageKing(BarrageKingBean barrageKing) {
            this.barrageKing = barrageKing;
        }

        public void setVotedKing(VotedKingBean votedKing) {
            this.votedKing = votedKing;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // barrageKing is written before votedKing, and the Parcel constructor below reads them
            // in that order.
            dest.writeParcelable(this.barrageKing, flags);
            dest.writeParcelable(this.votedKing, flags);
        }

        public LiveKingBean() {
        }

        protected LiveKingBean(Parcel in) {
            // Reads in the order writeToParcel wrote, each through its own class loader so the
            // stored class names resolve.
            this.barrageKing = in.readParcelable(BarrageKingBean.class.getClassLoader());
            this.votedKing = in.readParcelable(VotedKingBean.class.getClassLoader());
        }

        public static final Parcelable.Creator<LiveKingBean> CREATOR = new Parcelable.Creator<LiveKingBean>() {
            @Override
            public LiveKingBean createFromParcel(Parcel source) {
                return new LiveKingBean(source);
            }

            @Override
            public LiveKingBean[] newArray(int size) {
                return new LiveKingBean[size];
            }
        };
    }

    /**
     * creatorAccid : string
     * creatorUserNo : string
     * creatorUsername : string
     * createAt : 0
     * liveNo : string
     * votes : 0
     */
    public static class VotedKingBean implements Parcelable{
        /**
         * The String fields may be null; Parcel's writeString and readString carry a null through
         * unchanged.
         */
        @SerializedName("creatorAccid") private String creatorAccid;
        @SerializedName("creatorUserNo") private String creatorUserNo;
        @SerializedName("creatorUsername") private String creatorUsername;
        /**
         * Declared fourth but written and read last, after votes, so its position in the parcel
         * differs from its place here.
         */
        @SerializedName("createAt") private long createAt;
        @SerializedName("liveNo") private String liveNo;
        @SerializedName("votes") private int votes;

        public long getCreateAt() {
            return createAt;
        }

        public String getCreatorAccid() {
            return creatorAccid;
        }

        public String getCreatorUserNo() {
            return creatorUserNo;
        }

        public String getCreatorUsername() {
            return creatorUsername;
        }

        public String getLiveNo() {
            return liveNo;
        }

        public int getVotes() {
            return votes;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setCreatorAccid(String creatorAccid) {
            this.creatorAccid = creatorAccid;
        }

        public void setCreatorUserNo(String creatorUserNo) {
            this.creatorUserNo = creatorUserNo;
        }

        public void setCreatorUsername(String creatorUsername) {
            this.creatorUsername = creatorUsername;
        }

        public void setLiveNo(String liveNo) {
            this.liveNo = liveNo;
        }

        public void setVotes(int votes) {
            this.votes = votes;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is creatorAccid, creatorUserNo, creatorUsername, liveNo, votes,
            // createAt. The Parcel constructor reads exactly this sequence, and the two must
            // change together.
            dest.writeString(this.creatorAccid);
            dest.writeString(this.creatorUserNo);
            dest.writeString(this.creatorUsername);
            dest.writeString(this.liveNo);
            dest.writeInt(this.votes);
            dest.writeLong(this.createAt);
        }

        public VotedKingBean() {
        }

        /**
         * Mirrors writeToParcel step for step; reading createAt before votes would mix up the int
         * and long bytes.
         */
        protected VotedKingBean(Parcel in) {
            this.creatorAccid = in.readString();
            this.creatorUserNo = in.readString();
            this.creatorUsername = in.readString();
            this.liveNo = in.readString();
            this.votes = in.readInt();
            this.createAt = in.readLong();
        }

        public static final Parcelable.Creator<VotedKingBean> CREATOR = new Parcelable.Creator<VotedKingBean>() {
            @Override
            public VotedKingBean createFromParcel(Parcel source) {
                return new VotedKingBean(source);
            }

            @Override
            public VotedKingBean[] newArray(int size) {
                return new VotedKingBean[size];
            }
        };
    }

    /**
     * creatorAccid : string
     * creatorUserNo : string
     * creatorUsername : string
     * createAt : 0
     * liveNo : string
     * messageCount : 0
     */
    public static class BarrageKingBean implements Parcelable{
        /**
         * Same layout as VotedKingBean, except that messageCount replaces votes both in JSON and
         * in the parcel.
         */
        @SerializedName("creatorAccid") private String creatorAccid;
        @SerializedName("creatorUserNo") private String creatorUserNo;
        @SerializedName("creatorUsername") private String creatorUsername;
        @SerializedName("createAt") private long createAt;
        @SerializedName("liveNo") private String liveNo;
        /**
         * Raw int count from JSON; it defaults to 0 when absent and is written just before
         * createAt.
         */
        @SerializedName("messageCount") private int messageCount;

        public long getCreateAt() {
            return createAt;
        }

        public String getCreatorAccid() {
            return creatorAccid;
        }

        public String getCreatorUserNo() {
            return creatorUserNo;
        }

        public String getCreatorUsername() {
            return creatorUsername;
        }

        public String getLiveNo() {
            return liveNo;
        }

        public int getMessageCount() {
            return messageCount;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setCreatorAccid(String creatorAccid) {
            this.creatorAccid = creatorAccid;
        }

        public void setCreatorUserNo(String creatorUserNo) {
            this.creatorUserNo = creatorUserNo;
        }

        public void setCreatorUsername(String creatorUsername) {
            this.creatorUsername = creatorUsername;
        }

        public void setLiveNo(String liveNo) {
            this.liveNo = liveNo;
        }

        public void setMessageCount(int messageCount) {
            this.messageCount = messageCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The parcel order is creatorAccid, creatorUserNo, creatorUsername, liveNo,
            // messageCount, createAt, and the constructor below reads that same order.
            dest.writeString(this.creatorAccid);
            dest.writeString(this.creatorUserNo);
            dest.writeString(this.creatorUsername);
            dest.writeString(this.liveNo);
            dest.writeInt(this.messageCount);
            dest.writeLong(this.createAt);
        }

        public BarrageKingBean() {
        }

        /**
         * Reads fields in the order writeToParcel wrote them; createAt comes last as a long.
         */
        protected BarrageKingBean(Parcel in) {
            this.creatorAccid = in.readString();
            this.creatorUserNo = in.readString();
            this.creatorUsername = in.readString();
            this.liveNo = in.readString();
            this.messageCount = in.readInt();
            this.createAt = in.readLong();
        }

        public static final Parcelable.Creator<BarrageKingBean> CREATOR = new Parcelable.Creator<BarrageKingBean>() {
            @Override
            public BarrageKingBean createFromParcel(Parcel source) {
                return new BarrageKingBean(source);
            }

            @Override
            public BarrageKingBean[] newArray(int size) {
                return new BarrageKingBean[size];
            }
        };
    }

    /**
     * avatarUrl : string
     * email : string
     * intro : string
     * name : string
     * title : string
     */
    public static class TeacherInfosBean implements Parcelable{
        /**
         * Five nullable strings, parceled in declaration order. The outer bean parcels instances
         * through writeTypedList, so this class's writeToParcel runs without a class name in
         * front.
         */
        @SerializedName("avatarUrl") private String avatarUrl;
        @SerializedName("email") private String email;
        @SerializedName("intro") private String intro;
        @SerializedName("name") private String name;
        @SerializedName("title") private String title;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getEmail() {
            return email;
        }

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the constructor below: avatarUrl, email, intro, name, title.
            dest.writeString(this.avatarUrl);
            dest.writeString(this.email);
            dest.writeString(this.intro);
            dest.writeString(this.name);
            dest.writeString(this.title);
        }

        public TeacherInfosBean() {
        }

        protected TeacherInfosBean(Parcel in) {
            this.avatarUrl = in.readString();
            this.email = in.readString();
            this.intro = in.readString();
            this.name = in.readString();
            this.title = in.readString();
        }

        public static final Parcelable.Creator<TeacherInfosBean> CREATOR = new Parcelable.Creator<TeacherInfosBean>() {
            @Override
            public TeacherInfosBean createFromParcel(Parcel source) {
                return new TeacherInfosBean(source);
            }

            @Override
            public TeacherInfosBean[] newArray(int size) {
                return new TeacherInfosBean[size];
            }
        };
    }

    /**
     * id : 0
     * linkUrl : string
     * picUrl : string
     * state : 0
     * title : string
     */
    public static class AdvertisementsBean implements Parcelable{
        /**
         * id is a long, so it is written with writeLong and read with readLong; switching one side
         * to int would shift every later field.
         */
        @SerializedName("id") private long id;
        @SerializedName("linkUrl") private String linkUrl;
        @SerializedName("picUrl") private String picUrl;
        @SerializedName("state") private int state;
        @SerializedName("title") private String title;

        public long getId() {
            return id;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getState() {
            return state;
        }

        public String getTitle() {
            return title;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written in declaration order: id, linkUrl, picUrl, state, title.
            dest.writeLong(this.id);
            dest.writeString(this.linkUrl);
            dest.writeString(this.picUrl);
            dest.writeInt(this.state);
            dest.writeString(this.title);
        }

        public AdvertisementsBean() {
        }

        protected AdvertisementsBean(Parcel in) {
            this.id = in.readLong();
            this.linkUrl = in.readString();
            this.picUrl = in.readString();
            this.state = in.readInt();
            this.title = in.readString();
        }

        public static final Parcelable.Creator<AdvertisementsBean> CREATOR = new Parcelable.Creator<AdvertisementsBean>() {
            @Override
            public AdvertisementsBean createFromParcel(Parcel source) {
                return new AdvertisementsBean(source);
            }

            @Override
            public AdvertisementsBean[] newArray(int size) {
                return new AdvertisementsBean[size];
            }
        };
    }

    /**
     * barrageCount : 0
     * onlineCount : 0
     * voteCount : 0
     */
    public static class StatisticBean implements Parcelable {
        /**
         * Three int counters parceled in declaration order; absent JSON keys leave them at 0.
         */
        @SerializedName("barrageCount") private int barrageCount;
        @SerializedName("onlineCount") private int onlineCount;
        @SerializedName("voteCount") private int voteCount;

        public int getBarrageCount() {
            return barrageCount;
        }

        public int getOnlineCount() {
            return onlineCount;
        }

        public int getVoteCount() {
            return voteCount;
        }

        public void setBarrageCount(int barrageCount) {
            this.barrageCount = barrageCount;
        }

        public void setOnlineCount(int onlineCount) {
            this.onlineCount = onlineCount;
        }

        public void setVoteCount(int voteCount) {
            this.voteCount = voteCount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Read back in the same order, barrageCount, onlineCount, voteCount, by the
            // constructor below.
            dest.writeInt(this.barrageCount);
            dest.writeInt(this.onlineCount);
            dest.writeInt(this.voteCount);
        }

        public StatisticBean() {
        }

        protected StatisticBean(Parcel in) {
            this.barrageCount = in.readInt();
            this.onlineCount = in.readInt();
            this.voteCount = in.readInt();
        }

        public static final Parcelable.Creator<StatisticBean> CREATOR = new Parcelable.Creator<StatisticBean>() {
            @Override
            public StatisticBean createFromParcel(Parcel source) {
                return new StatisticBean(source);
            }

            @Override
            public StatisticBean[] newArray(int size) {
                return new StatisticBean[size];
            }
        };
    }

    /**
     * extra : {"mobilePicUrl":"string","pcPicUrl":"string","videoUrl":"string","videoSize":0}
     * intro : string
     * type : 0
     */
    public static class TrailerBean implements Parcelable{
        /**
         * extra is the only nested bean here; it may be null and is written first, before intro
         * and type.
         */
        @SerializedName("extra") private ExtraBean extra;
        @SerializedName("intro") private String intro;
        @SerializedName("type") private int type;

        public ExtraBean getExtra() {
            return extra;
        }

        public String getIntro() {
            return intro;
        }

        public int getType() {
            return type;
        }

        public void setExtra(ExtraBean extra) {
            this.extra = extra;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeParcelable stores the class name with the data, so readParcelable in the
            // constructor can rebuild an ExtraBean through its CREATOR.
            dest.writeParcelable(this.extra, flags);
            dest.writeString(this.intro);
            dest.writeInt(this.type);
        }

        public TrailerBean() {
        }

        protected TrailerBean(Parcel in) {
            // ExtraBean's class loader resolves the class name stored by writeParcelable; a null
            // marker yields null.
            this.extra = in.readParcelable(ExtraBean.class.getClassLoader());
            this.intro = in.readString();
            this.type = in.readInt();
        }

        public static final Parcelable.Creator<TrailerBean> CREATOR = new Parcelable.Creator<TrailerBean>() {
            @Override
            public TrailerBean createFromParcel(Parcel source) {
                return new TrailerBean(source);
            }

            @Override
            public TrailerBean[] newArray(int size) {
                return new TrailerBean[size];
            }
        };
    }

    /**
     * mobilePicUrl : string
     * pcPicUrl : string
     * videoUrl : string
     * videoSize : 0
     */
    public static class ExtraBean implements Parcelable {
        @SerializedName("mobilePicUrl") private String mobilePicUrl;
        @SerializedName("pcPicUrl") private String pcPicUrl;
        @SerializedName("videoUrl") private String videoUrl;
        @SerializedName("videoSize") private long videoSize;
        /**
         * Mapped from the "picUrlList" key, which the sample in the comment above leaves out; it
         * is still parceled, last.
         */
        @SerializedName("picUrlList") private List<String> picUrlList;

        public String getMobilePicUrl() {
            return mobilePicUrl;
        }

        public String getPcPicUrl() {
            return pcPicUrl;
        }

        public List<String> getPicUrlList() {
            return picUrlList;
        }

        public long getVideoSize() {
            return videoSize;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setMobilePicUrl(String mobilePicUrl) {
            this.mobilePicUrl = mobilePicUrl;
        }

        public void setPcPicUrl(String pcPicUrl) {
            this.pcPicUrl = pcPicUrl;
        }

        public void setPicUrlList(List<String> picUrlList) {
            this.picUrlList = picUrlList;
        }

        public void setVideoSize(long videoSize) {
            this.videoSize = videoSize;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.mobilePicUrl);
            dest.writeString(this.pcPicUrl);
            dest.writeString(this.videoUrl);
            dest.writeLong(this.videoSize);
            // writeStringList writes the length and then each string; a null list is written as
            // length -1.
            dest.writeStringList(this.picUrlList);
        }

        public ExtraBean() {
        }

        protected ExtraBean(Parcel in) {
            this.mobilePicUrl = in.readString();
            this.pcPicUrl = in.readString();
            this.videoUrl = in.readString();
            this.videoSize = in.readLong();
            // createStringArrayList reads that length and returns null for -1, so a null
            // picUrlList stays null after a round trip.
            this.picUrlList = in.createStringArrayList();
        }

        public static final Parcelable.Creator<ExtraBean> CREATOR = new Parcelable.Creator<ExtraBean>() {
            @Override
            public ExtraBean createFromParcel(Parcel source) {
                return new ExtraBean(source);
            }

            @Override
            public ExtraBean[] newArray(int size) {
                return new ExtraBean[size];
            }
        };
    }
}
