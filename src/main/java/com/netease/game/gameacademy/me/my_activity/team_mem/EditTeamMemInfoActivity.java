/*
 * Hosts a screen that shows and saves one person's info JSON for activity aid: a team member given
 * by tid and uid, or the activity's organizer when tid is 0. It loads that JSON into the shared
 * PersonalInfoViewModel, places an editable TeamMemInfoFragment in the container, and keeps the
 * save button disabled until the view model signals an edit. Saving sends the rebuilt JSON through
 * ActivityRepository, posts true on TeamMemViewModel's removedLiveData for tid, and goes back.
 * This screen and TeamInfoFragment both observe that LiveData and reload.
 */
package com.netease.game.gameacademy.me.my_activity.team_mem;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseTitlebarBinding;
import com.netease.game.gameacademy.base.items.models.TeamMember;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.my_activity.edit_team.EditTeamFragment;

public class EditTeamMemInfoActivity extends BaseActivity<ActivityBaseTitlebarBinding> {


    /**
     * 队伍id
     */
    public long tid;

    /**
     * 队员id
     */
    public long uid;

    /**
     * 活动id
     */
    public long aid;


    private PersonalInfoViewModel viewModel;

    /**
     * Returns the stored info string: the activity's organizer value when tid is 0, otherwise the
     * name of the team member keyed by uid as a String. Returns null when the team or the member
     * is missing.
     */
    public String getMemberInfo() {
        if (tid == 0) {
            return ActivityRepository.getInstance().activities.get(aid).getOrganizer();
        } else {
            TeamModel model = ActivityRepository.getInstance().teams.get(tid);
            if (model != null) {
                TeamMember member = model.members.get(String.valueOf(uid));
                if (member != null) {
                    return member.name;
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_titlebar;
    }


    @Override
    public void init() {
        String inintState = getMemberInfo();
        viewModel = PersonalInfoViewModel.getInstance();
        // Stores the JSON in the shared view model before the fragment is added; a later
        // setJsonInfo with the same string leaves the built field list and its edits as they are.
        viewModel.setJsonInfo(inintState);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, RouterUtils.getTeamMemInfoFragment(getMemberInfo(), true),
                        EditTeamFragment.editTeamTag)
                .commit();
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                onBackPressed();
            }
        });
        getDataBinding().titlebar.setTitle(getString(R.string.header_my_info));
        getDataBinding().titlebar.setRightText(getString(R.string.btn_save));
        // Save starts disabled; the editEnabled observer below turns it on after the first real
        // edit.
        getDataBinding().titlebar.setRightTextEnable(false);
        getDataBinding().titlebar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String newInfo = viewModel.buildJson();
                // The team route is taken only for a non-zero tid whose cached team has a
                // timestamp equal to the current visitor id. Every other case, including the
                // organizer path with tid 0, goes through updateParticipant without tid.
                if (tid != 0 && ActivityRepository.getInstance().teams.get(tid) != null
                        && ActivityRepository.getInstance().teams.get(tid).timestamp == Long.valueOf(UserManager.getInstance().getVisitorId())) {
                    ActivityRepository.getInstance().updateMemberInfo(aid, tid, uid, newInfo, new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            TeamMemViewModel.getInstance(tid).removedLiveData.postValue(true);
                            onBackPressed();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                } else {
                    ActivityRepository.getInstance().updateParticipant(aid, uid, newInfo, new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(Object data) {
                            TeamMemViewModel.getInstance(tid).removedLiveData.postValue(true);
                            onBackPressed();
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            }
        });
        viewModel.editEnabled.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean enabled = (Boolean) o;
                if (enabled != null && enabled) {
                    getDataBinding().titlebar.setRightTextEnable(true);
                    // Resetting to false consumes the signal, so each true enables the button
                    // once. Nothing here disables the button again.
                    viewModel.editEnabled.postValue(false);
                }
            }
        });

        TeamMemViewModel.getInstance(tid).removedLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean changed = (Boolean) o;
                if (changed != null && changed) {
                    // Re-reads the stored JSON after a successful save; setJsonInfo rebuilds the
                    // fields only if the string actually changed.
                    viewModel.setJsonInfo(getMemberInfo());
                }
            }
        });

    }
}
