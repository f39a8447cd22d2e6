/*
 * Shows a team's name and a list of its members for team id tid. The list is one ArrayList holding
 * a member-count title String followed by TeamMember objects, and the adapter picks a binder by
 * each item's class. refreshTeamMembers rebuilds that list from TeamMemViewModel for tid.
 * Observers on the view model's team, removed and error LiveData either call it again or write to
 * the team name text.
 */
package com.netease.game.gameacademy.me.my_activity.team_info;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.BaseListFragment;
import com.netease.game.gameacademy.base.items.models.TeamMember;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentTeamInfoBinding;
import com.netease.game.gameacademy.me.my_activity.team_info.viewbinder.TeamMemberViewBinder;
import com.netease.game.gameacademy.me.my_activity.team_info.viewbinder.TeamSeperatorViewBinder;
import com.netease.game.gameacademy.me.my_activity.team_mem.TeamMemViewModel;

import java.util.ArrayList;

/**
 * 队伍列表界面
 */
public class TeamInfoFragment extends BaseListFragment<FragmentTeamInfoBinding> {

    /**
     * 队伍id
     */
    public long tid;

    /**
     * Bound to the adapter as its item list; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the same object.
     */
    private ArrayList items = new ArrayList();


    @Override
    protected void initData() {
        // Only the count title is a String here, so it renders through the separator binder with
        // showDivider set to true.
        adapter.register(String.class, new TeamSeperatorViewBinder(true));
        adapter.register(TeamMember.class, new TeamMemberViewBinder(tid));
    }

    @Override
    protected void initListeners() {
        // Fills items before handing the list to the adapter; later refreshes change this same
        // list and then notify.
        refreshTeamMembers();
        adapter.setItems(items);
    }


    public void refreshTeamMembers() {
        items.clear();
        TeamMemViewModel viewModel = TeamMemViewModel.getInstance(tid);
        viewModel.loadMembers();
        // For example, three members give [title with 3, m1, m2, m3], four rows; with no members
        // the list stays empty and no title row appears.
        if (viewModel.members.size() > 0) {
            items.add(getString(R.string.team_mem, viewModel.members.size()));
            items.addAll(TeamMemViewModel.getInstance(tid).members);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_info;
    }

    @Override
    public void init() {
        super.init();
        TeamMemViewModel.getInstance(tid).teamLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object team) {
                TeamModel model = (TeamModel) team;
                if (model != null) {
                    getDataBinding().teamNameText.setText(model.name);
                    refreshTeamMembers();
                }
            }
        });

        TeamMemViewModel.getInstance(tid).removedLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean removed = (Boolean) o;
                if (removed != null && removed) {
                    refreshTeamMembers();
                }
            }
        });

        TeamMemViewModel.getInstance(tid).errorLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                String error = (String) o;
                if (!TextUtils.isEmpty(error)) {
                    // Errors reuse the team name view and replace the name; a null or empty
                    // message changes nothing.
                    getDataBinding().teamNameText.setText(error);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new WrapLinearLayoutManager(getActivity()) {
            // Turns off vertical scrolling in this list.
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return  getDataBinding().memberList;
    }
}
