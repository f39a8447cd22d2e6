/*
 * Hosts the team editor: init places the fragment resolved from /me/EditTeamFragment in the
 * fragment container, forwarding this activity's tid and aid as its tid and activity_id arguments.
 */
package com.netease.game.gameacademy.me.my_activity.edit_team;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;

public class EditTeamActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    public long tid;

    public long aid;

    @Override
    public void init() {

        // tid and aid must already hold their values when init runs, since they are copied into
        // the fragment's arguments here; EditTeamFragment also reads tid back from this activity.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container,
                        (Fragment) ARouter.getInstance().build("/me/EditTeamFragment")
                                .withLong("tid", tid)
                                .withLong("activity_id", aid)
                                .navigation(),
                        EditTeamFragment.editTeamTag)
                .commit();
    }
}
