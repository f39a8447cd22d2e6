/*
 * Summarizes one user as Gson maps it, and serves as the entry type of UserInfoListBean. Most
 * fields are private, with accessors that pass values through. teacherId and studentId are public
 * and are read or written directly. The only derived value is getIsAuthorized, which turns the int
 * authorized code into a boolean, and setCanWatchFreshLive returns the object itself.
 */
package com.netease.game.gameacademy.base.network.bean.user;

import com.google.gson.annotations.SerializedName;

public class UserInfoThumbnailBean {
    /**
     * Int code read as sent. An absent key gives 0.
     */
    @SerializedName("roles")
    private int roles;

    /**
     * Raw int code. getIsAuthorized() reduces it to a boolean, and getAuthorized() returns it
     * unchanged.
     */
    @SerializedName("authorized")
    private int mAuthorized;
    /**
     * 教师或学生的学生or教师id
     */
    @SerializedName("teacherId")
    public long teacherId;

    /**
     * Public and without accessors, like teacherId. Gson fills public fields the same way as
     * private ones, and an absent key gives 0.
     */
    @SerializedName("studentId")
    public long studentId;

    @SerializedName("headPicUrl")
    private String mHeadPicUrl;
    /**
     * False when the key is absent.
     */
    @SerializedName("canWatchFreshLive")
    private boolean canWatchFreshLive;
    @SerializedName("phone")
    private String mPhone;
    @SerializedName("qq")
    private String mQQ;
    @SerializedName("name")
    private String mName;
    @SerializedName("createdAt")
    private long mCreatedAt;
    @SerializedName("illegal")
    private int mIllegal;
    @SerializedName("sex")
    private int mSex;
    @SerializedName("sign")
    private String mSign;
    @SerializedName("id")
    private long mId;
    @SerializedName("weixin")
    private String mWeChat;
    @SerializedName("weibo")
    private String mWeibo;
    @SerializedName("mail")
    private String mMail;
    @SerializedName("updatedAt")
    private long mUpdatedAt;

    // 学生的职业方向，或老师的专业方向
    @SerializedName("careerDirection")
    private int mCareerDirection;

    public int getAuthorized() {
        return mAuthorized;
    }

    /**
     * True only when authorized is exactly 1. A value of 0, 2 or any other code gives false.
     */
    public boolean getIsAuthorized() {
        return (mAuthorized == 1);
    }

    public void setAuthorized(int authorized) {
        mAuthorized = authorized;
    }

    public int getRoles() {
        return roles;
    }

    public void setRoles(int roles) {
        this.roles = roles;
    }

    /**
     * Returns the "headPicUrl" value. The matching setter is setHeadPicUrl, so the getter and
     * setter names differ for this same field.
     */
    public String getAvatar() {
        return mHeadPicUrl;
    }

    public void setHeadPicUrl(String headPicUrl) {
        mHeadPicUrl = headPicUrl;
    }

    public boolean isCanWatchFreshLive() {
        return canWatchFreshLive;
    }

    /**
     * Returns this so the result can be used directly, e.g.
     * list.add(bean.setCanWatchFreshLive(true)). Every other setter here returns void.
     */
    public UserInfoThumbnailBean setCanWatchFreshLive(boolean canWatchFreshLive) {
        this.canWatchFreshLive = canWatchFreshLive;
        return this;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        mPhone = phone;
    }

    public String getmQQ() {
        return mQQ;
    }

    public void setmQQ(String mQQ) {
        this.mQQ = mQQ;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public long getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(long createdAt) {
        mCreatedAt = createdAt;
    }

    public int getIllegal() {
        return mIllegal;
    }

    public void setIllegal(int illegal) {
        mIllegal = illegal;
    }

    public int getSex() {
        return mSex;
    }

    /**
     * Writes mSex, the value that getSex() returns and Gson maps to "sex".
     */
    public void setGender(int sex) {
        mSex = sex;
    }

    public String getSign() {
        return mSign;
    }

    public void setSign(String sign) {
        mSign = sign;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public String getmWeChat() {
        return mWeChat;
    }

    public void setmWeChat(String mWeChat) {
        this.mWeChat = mWeChat;
    }

    public String getmWeibo() {
        return mWeibo;
    }

    public void setmWeibo(String mWeibo) {
        this.mWeibo = mWeibo;
    }

    public String getMail() {
        return mMail;
    }

    public void setMail(String mail) {
        mMail = mail;
    }

    public int getCareerDirection() {
        return mCareerDirection;
    }

    public void setCareerDirection(int careerDirection) {
        mCareerDirection = careerDirection;
    }

    public long getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        mUpdatedAt = updatedAt;
    }
}
