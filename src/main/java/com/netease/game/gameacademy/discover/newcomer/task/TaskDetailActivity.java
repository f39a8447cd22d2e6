/*
 * Hosts the task detail screen by placing a fragment obtained from the
 * "/discover/TaskDetailFragment" route into fragment_container. taskID is passed to it under
 * "task_id". The fragment is tagged with TaskDetailFragment.simpleClassName. Whatever taskID holds
 * when init runs is what the fragment receives; replace swaps out any fragment already there.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseTitlebarActivity;
import com.netease.game.gameacademy.find.R;

public class TaskDetailActivity extends BaseTitlebarActivity {

    public long taskID;

    @Override
    public void init() {
        super.init();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container,
                (Fragment) ARouter.getInstance()
                        .build("/discover/TaskDetailFragment")
                        .withLong("task_id", taskID)
                        .navigation(),
                TaskDetailFragment.simpleClassName
        )
                .commit();
    }
}
