/*
 * Hosts the about screen: on init it asks ARouter for the fragment registered at the path
 * /me/AboutFragment, casts it to a Fragment and puts it into fragment_container under
 * AboutFragment.TAG.
 */
package com.netease.game.gameacademy.me.about;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;

public class AboutActivity extends BaseShareActivity<ActivityBaseBinding> {
    @Override
    public void init() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, (Fragment) ARouter.getInstance().build("/me/AboutFragment").navigation(), AboutFragment.TAG)
                .commit();
    }
}
