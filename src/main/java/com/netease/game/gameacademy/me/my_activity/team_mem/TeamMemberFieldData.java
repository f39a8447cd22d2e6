/*
 * Pairs a field description bean from TeamMemInfo with that field's value.
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import com.netease.game.gameacademy.base.network.bean.activity.TeamMemInfo;

public class TeamMemberFieldData {

    public TeamMemInfo.FieldsBean fieldsBean;
    /**
     * 以string形式存储
     */
    public String fieldValue;

}
