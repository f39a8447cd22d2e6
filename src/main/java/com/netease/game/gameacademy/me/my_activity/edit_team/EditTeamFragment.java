/*
 * Lets a team be managed: it shows the team name and a member list, opens a name editor, offers
 * actions for each member and can delete the whole team. All member actions go through
 * createMemberAction. There, codes 0 and 1 open confirmation dialogs whose confirm button runs
 * codes 3 and 4, which send the request; code 5 deletes the team and code 2 opens member editing.
 * onResume rebuilds the name and list from the repository and TeamMemViewModel each time the
 * fragment resumes. Successful requests update the team's view model and then go back or finish
 * the activity.
 */
package com.netease.game.gameacademy.me.my_activity.edit_team;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.items.models.TeamMember;
import com.netease.game.gameacademy.base.items.models.TeamModel;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentEditTeamBinding;
import com.netease.game.gameacademy.me.interfaces.EditTeamOnclickListener;
import com.netease.game.gameacademy.me.my_activity.team_info.viewbinder.TeamMemberViewBinder;
import com.netease.game.gameacademy.me.my_activity.team_info.viewbinder.TeamSeperatorViewBinder;
import com.netease.game.gameacademy.me.my_activity.team_mem.TeamMemViewModel;

import java.util.ArrayList;

public class EditTeamFragment extends BaseFragment<FragmentEditTeamBinding> implements EditTeamOnclickListener {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_team;
    }

    public static final String editTeamTag = EditTeamFragment.class.getSimpleName();

    /**
     * Team id that keys ActivityRepository.teams and TeamMemViewModel.getInstance.
     */
    public long tid;

    /**
     * Activity id, used here only when opening member editing.
     */
    public long aid;

    private MultiTypeAdapter adapter;
    /**
     * Raw list of a String header followed by TeamMember entries, matching the two binders
     * registered in init.
     */
    private ArrayList items = new ArrayList();

    @Override
    public void onTeamNameClick() {
        // The cast requires the host to be EditTeamActivity, and the name editor receives the
        // activity's tid rather than this fragment's field.
        EditTeamActivity activity = (EditTeamActivity) getActivity();
        Fragment fragment = null;
        String fragmentTag = null;
        //修改队名的fragment
        fragmentTag = EditTNameFragment.editTNameTag;
        if (!TextUtils.isEmpty(fragmentTag)) {
            fragment = (Fragment) ARouter.getInstance().build("/me/EditTeamNameFragment")
                    .withLong("tid", activity.tid)
                    .navigation();
            if (fragment != null) {
                // The transaction goes on the back stack, so going back returns here; this resumes
                // the fragment and onResume refreshes the name.
                activity.getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_right_in, 0, 0, R.anim.slide_right_out)
                        .replace(R.id.fragment_container, fragment, fragmentTag)
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    @Override
    public void onMemberClick(final TeamMember m) {
        // Member taps do nothing while no user is logged in.
        if (UserManager.getInstance().isLogin()) {
            // Tapping oneself goes straight to editing; any other member gets an action sheet with
            // edit, change leader and delete, the last in the highlight color.
            if (m.id == Long.valueOf(UserManager.getInstance().getVisitorId())) {
                editMember(m);
            } else {
                ArrayList<ActionItemBean> items = new ArrayList<>();
                int red = ContextCompat.getColor(getContext(), R.color.action_sheet_highlight);
                items.add(new ActionItemBean(getString(R.string.dialog_item_edit_info), createMemberAction(2, m), 0));
                items.add(new ActionItemBean(getString(R.string.dialog_item_change_leader), createMemberAction(0, m), 0));
                items.add(new ActionItemBean(getString(R.string.dialog_item_delete_mem), createMemberAction(1, m), red));
                ActionSheetUtils.showActionSheet((BaseActivity) getActivity(), null, items);
            }
        }
    }

    /**
     * Does nothing if the repository no longer holds team tid; otherwise opens member editing with
     * the team id, member id and activity id.
     */
    final void editMember(TeamMember m) {
        TeamModel model = ActivityRepository.getInstance().teams.get(tid);
        if (model != null) {
            RouterUtils.openEditTeamMem(model.id, m.id, aid);
        }
    }

    /**
     * 0: 更换队长
     * 1：删除队员
     * 2：编辑个人信息
     * 3：更换队长，请求
     * 4：删除队员，请求
     * 5：删除该队
     */
    Runnable createMemberAction(final int action, final TeamMember m) {
        // Nothing runs until the returned Runnable is invoked, so dialogs can hold it as their
        // confirm action. m is null only for code 5, which is handled before the branch that reads
        // m.name.
        return new Runnable() {
            @Override
            public void run() {
                if (action == 2) {
                    //编辑个人信息
                    editMember(m);
                } else if (action == 3) {
                    //更换队长，请求
                    ActivityRepository.getInstance().setTeamCaptain(tid, m.id, new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            // A captain change is reported as true on removedLiveData before
                            // leaving the editor.
                            TeamMemViewModel.getInstance(tid).removedLiveData.postValue(true);
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                } else if (action == 4) {
                    //删除队员，请求
                    ActivityRepository.getInstance().deleteTeamMember(tid, m.id, new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            // The deleted member's id is removed through the team's view model
                            // before going back.
                            TeamMemViewModel.getInstance(tid).removeMember(m.id);
                            if (getActivity() != null) {
                                getActivity().onBackPressed();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                } else if (action == 5) {
                    //删除dui
                    ActivityRepository.getInstance().quitTeam(tid, 2, new HttpUtils.Callback() {
                        @Override
                        public void onSuccess(Object result) {
                            // After the team is deleted the whole activity finishes, closing the
                            // editor instead of popping a fragment.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                } else {
                    // Reached for codes 0 and 1, and for any code outside 0 to 5, which only
                    // parses the name and shows nothing; the display name comes from parsing
                    // m.name.
                    String nick = BitmapUtil.parseUserInfo(m.name).mdata.mName;
                    if (action == 0) {
                        //更换队长
                        String title = getString(R.string.dialog_title_change_leader, nick);
                        DialogUtils
                                .createCommonDialog(title, getString(R.string.dialog_content_change_leader), false, createMemberAction(3, m), null)
                                .show(getChildFragmentManager(), "changeLeaderDialog");
                    } else if (action == 1) {
                        //删除队员
                        String title = getString(R.string.dialog_title_delete_mem, nick);
                        DialogUtils
                                .createCommonDialog(title, getString(R.string.dialog_content_delete_mem), false, createMemberAction(4, m), null)
                                .show(getChildFragmentManager(), "deleteMemDialog");
                    }
                }
            }
        };
    }

    @Override
    public void init() {
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        getDataBinding().titleBar.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除dui
                String title = getString(R.string.dialog_content_delete_team);
                // Delete-team passes a null member, which code 5 never reads.
                DialogUtils.createCommonDialog(null, title, false, createMemberAction(5, null), null)
                        .show(getChildFragmentManager(), "deleteTeamDialog");
            }
        });
        // Binds this fragment to the layout as its EditTeamOnclickListener.
        getDataBinding().setClickListener(this);
        adapter = new MultiTypeAdapter();
        // String items render through the separator binder and TeamMember items through the member
        // binder, which also gets tid and this fragment as the listener.
        adapter.register(String.class, new TeamSeperatorViewBinder(false));
        adapter.register(TeamMember.class, new TeamMemberViewBinder(tid, this));
        RecyclerView recyclerView = getDataBinding().recyclerView;
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // onResume refills this same items list and then notifies the adapter.
        adapter.setItems(items);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If team tid is absent, the name and the list keep their previous contents.
        TeamModel model = ActivityRepository.getInstance().teams.get(tid);
        if (model != null) {
            getDataBinding().teamNameText.setText(model.name);
            // Clearing first makes each resume rebuild the list instead of appending to it.
            items.clear();
            // The header count and the rows come from the same members list read after
            // loadMembers; for example, three members give a header formatted with 3 followed by
            // three rows.
            TeamMemViewModel.getInstance(tid).loadMembers();
            items.add(getString(R.string.team_mem,
                    TeamMemViewModel.getInstance(tid).members.size()));
            items.addAll(TeamMemViewModel.getInstance(tid).members);
            adapter.notifyDataSetChanged();
        }
    }
}
