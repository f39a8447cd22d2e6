/*
 * Hosts the score detail screen: on init it asks ARouter for the fragment at
 * "/discover/ScoreDetailFragment" and puts it into the base layout's fragment_container, tagged
 * "ScoreDetailActivity".
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.find.R;

public class ScoreDetailActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {
        // replace() drops any fragment already in the container, and the route result is cast to
        // Fragment directly, so the route must resolve to a Fragment instance.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, (Fragment) ARouter.getInstance().build("/discover/ScoreDetailFragment").navigation(), "ScoreDetailActivity")
                .commit();
    }
}
