/*
 * Hosts one fragment looked up through ARouter at the path "/me/AuthFragment". The fragment is
 * cast to a Fragment and placed into the base layout's fragment_container under InfoAuthFragment's
 * tag, replacing anything already there.
 */
package com.netease.game.gameacademy.me.my_info.auth;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;

public class InfoAuthActivity extends BaseActivity<ActivityBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {

        Fragment fragment = (Fragment) ARouter.getInstance().build("/me/AuthFragment").navigation();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment, InfoAuthFragment.TAG)
                .commit();
    }
}
