/*
 * Hosts the activity list screen: it places the fragment resolved from the
 * /me/ActivityListFragment route into the fragment container, and sets the title and back button
 * on the title bar.
 */
package com.netease.game.gameacademy.me.my_activity;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseTitlebarBinding;
import com.netease.game.gameacademy.me.R;

public class MyActivityActivity extends BaseActivity<ActivityBaseTitlebarBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base_titlebar;
    }

    @Override
    public void init() {
        // replace leaves a single fragment in the container, tagged with
        // ActivityListFragment.activityListTag.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container,
                        (Fragment) ARouter.getInstance().build("/me/ActivityListFragment").navigation(),
                        ActivityListFragment.activityListTag)
                .commit();

        String title = getString(R.string.my_activity);
        getDataBinding().titlebar.setTitle(title);
        // The title bar's left button behaves like the system back key.
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
