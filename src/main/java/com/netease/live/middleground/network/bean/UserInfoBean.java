/*
 * Plain holder for a user's avatar URL, phone number, sex, id and name, with no Gson annotations.
 * Every setter returns this, so a bean can be filled in one chain, e.g. new
 * UserInfoBean().setUserId(id).setUserName(name).
 */
package com.netease.live.middleground.network.bean;

public class UserInfoBean {

    private String avatarUrl;
    private String phoneNum;
    /**
     * Defaults to 0 until setSex is called. This class gives its values no meaning.
     */
    private int sex;
    private String userId;
    private String userName;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public int getSex() {
        return sex;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public UserInfoBean setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public UserInfoBean setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
        return this;
    }

    public UserInfoBean setSex(int sex) {
        this.sex = sex;
        return this;
    }

    public UserInfoBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public UserInfoBean setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
