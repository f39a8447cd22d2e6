/*
 * Hosts the score list screen: on init it asks ARouter for the fragment at
 * "/discover/ScoreListFragment" and puts it into the base layout's fragment_container, tagged
 * "ScoreListActivity".
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.find.R;

public class ScoreListActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {
        // The fragment reads taskId and planId from this activity's intent, so callers pass them
        // on the activity's launch.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, (Fragment) ARouter.getInstance().build("/discover/ScoreListFragment").navigation(), "ScoreListActivity")
                .commit();
    }
}
