package com.netease.game.gameacademy.me.my_activity.team_mem;

import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.network.HttpUtils;

/**
 * Callback for loadTeamInfo. Success posts the team to the view model. Failure is ignored, so
 * neither teamLiveData nor errorLiveData changes.
 */
class TeamMemViewModel$1 implements HttpUtils.Callback {
    final TeamMemViewModel viewModel;

    TeamMemViewModel$1(TeamMemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object object) {
        // The cast assumes loadTeamInfo always passes a TeamModel.
        TeamModel teamModel = (TeamModel) object;
        viewModel.teamLiveData.postValue(teamModel);
    }

    @Override
    public void onFailure() {
    }
}
