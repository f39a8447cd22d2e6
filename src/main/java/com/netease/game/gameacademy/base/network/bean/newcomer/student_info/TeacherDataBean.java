/*
 * Plain public-field record of a teacher's profile and timestamps. With no accessors or
 * annotations, any mapping depends on the field names.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.student_info;

public class TeacherDataBean {

    public long id;
    public long userInfoId;
    public String jobNumber;
    public String name;
    public String mail;
    public String phone;
    public String intro;
    public long createdAt;
    public long updatedAt;
}
