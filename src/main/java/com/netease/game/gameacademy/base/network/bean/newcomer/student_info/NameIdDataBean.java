/*
 * Base holder of an id, a name and two timestamps, extended by JobDataBean.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.student_info;

public class NameIdDataBean {
    public long id;
    public long createdAt;
    public long updatedAt;
    public String name;
}
