package com.netease.game.gameacademy.me.interfaces;

import com.netease.game.gameacademy.base.items.models.TeamMember;

public interface EditTeamOnclickListener {

    void onTeamNameClick();

    /**
     * A click passes the TeamMember object itself rather than a position.
     */
    void onMemberClick(TeamMember member);

}
