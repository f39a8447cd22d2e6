/*
 * Keeps one shared view model per team id, with LiveData for team info, removal and errors, plus
 * an ordered member list. getInstance builds a new instance whenever the requested id differs from
 * the stored static id. The constructor starts a team info load, and its TeamInfoCallback posts
 * the result to teamLiveData. loadMembers and removeMember both read the team from
 * ActivityRepository's teams map by the current id, so the repository must already hold that team.
 * reset clears the id and the instance, so the next getInstance starts over.
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.items.models.TeamMember;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;

import java.util.ArrayList;

public class TeamMemViewModel {

    public MutableLiveData<TeamModel> teamLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> removedLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    private static long teamId = 0;
    public ArrayList<TeamMember> members = new ArrayList<>();

    private static TeamMemViewModel instance;

    private TeamMemViewModel(final long teamId) {
        this.teamId = teamId;


        // An id of 0 is the value reset leaves behind, so no load is started for it.
        if(teamId != 0) {
            ActivityRepository.getInstance().loadTeamInfo(
                    teamId,
                    new TeamInfoCallback(this)
            );

        }
    }

    public static void reset() {
        teamId = 0;
        instance = null;
    }

    public static TeamMemViewModel getInstance(long teamId) {
        // Example: getInstance(7) and then getInstance(9) drops the first instance and starts a
        // second load; calling with 7 again afterwards rebuilds once more.
        if (instance == null || TeamMemViewModel.teamId != teamId) {
            instance = new TeamMemViewModel(teamId);
        }
        return instance;
    }

    public void removeMember(long memberId) {
        // update vm data
        TeamModel teamModel = ActivityRepository.getInstance().teams.get(teamId);
        if(teamModel != null)
            teamModel.members.remove(String.valueOf(memberId));
        for(TeamMember member : members) {
            if(member.id == memberId){
                // Breaking right after the removal stops the for-each before it goes on over the
                // changed list.
                members.remove(member);
                break;
            }
        }

        // update view
        removedLiveData.postValue(true);
    }

    public void loadMembers() {
        members.clear();
        // add members to members
        if(ActivityRepository.getInstance().teams != null) {
            TeamModel teamModel = ActivityRepository.getInstance().teams.get(teamId);
            if(teamModel != null) {
                members.add(teamModel.members.get(String.valueOf(teamModel.timestamp))); // the member keyed by timestamp comes first
                for(TeamMember member : teamModel.members.values()) { // then all others
                    if(member.id != teamModel.timestamp)
                        members.add(member);
                }
            }
        }
    }

    static class TeamInfoCallback implements HttpUtils.Callback {
        final TeamMemViewModel viewModel;

        TeamInfoCallback(TeamMemViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void onSuccess(Object object) {
            TeamModel teamModel = (TeamModel) object;
            viewModel.teamLiveData.postValue(teamModel);
        }

        @Override
        public void onFailure() {
        }
    }
}
