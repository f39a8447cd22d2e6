/*
 * Adds a parentId to the id, name and timestamp fields inherited from NameIdDataBean.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.student_info;

public class JobDataBean extends NameIdDataBean{

    public long parentId;
}
