/*
 * Hosts the settings screens in one container. init puts the main SettingFragment there, looked up
 * through ARouter by its path. showFragment stacks a sub-screen on top when SettingFragment passes
 * it a known TAG. Each stacked screen goes on the back stack, so pressing back removes it and
 * shows the list again.
 */
package com.netease.game.gameacademy.me.settings;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;

public class SettingActivity extends BaseActivity<ActivityBaseBinding> {

    @Override
    public void init() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        (Fragment) ARouter.getInstance().build("/me/SettingFragment").navigation(), SettingFragment.TAG)
                .commit();
    }

    /**
     * Empty or unknown tags do nothing. The sub-screen is added, not replaced, so the settings
     * list stays beneath it. It slides in from the right and plays the slide-out when popped.
     */
    public void showFragment(String tag) {

        if (TextUtils.isEmpty(tag)) {
            return;
        }


        Fragment fragment = null;
        if (tag.equals(VideoSettingFragment.TAG)) {
            fragment = (Fragment) ARouter.getInstance().build("/me/SettingVideoFragment").navigation();
        } else if (tag.equals(MsgNotificationSettingFragment.TAG)) {
            fragment = (Fragment) ARouter.getInstance().build("/me/SettingMsgNotificationFragment").navigation();
        }

        if (fragment != null) {

            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_right_in, 0, 0, R.anim.slide_right_out)
                    .add(R.id.fragment_container, fragment, tag)
                    .addToBackStack(null)
                    .commit();
        }

    }

}
