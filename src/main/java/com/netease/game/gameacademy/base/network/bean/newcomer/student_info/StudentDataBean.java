/*
 * Plain public-field record of a student's profile, live-viewing counts and learning time. It has
 * no annotations or accessors, so any mapping relies on the field names themselves.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.student_info;

public class StudentDataBean {

    public long id;
    public long userInfoId;
    public String name;
    public String mail;
    public String phone;
    public String school;
    public String idCard;
    public long jobCategoryId;
    public long createdAt;
    public long updatedAt;
    public int totalLiveCount;
    public int watchLiveCount;
    public long learningTime;
    public String avatar;
}
