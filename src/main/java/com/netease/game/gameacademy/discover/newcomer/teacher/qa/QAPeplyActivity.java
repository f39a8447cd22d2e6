/*
 * Hosts the reply screen: init puts the fragment from route /discover/QAReplyFragment into
 * fragment_container, and the back key is passed to that fragment by clicking its binding's c
 * view.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentQareplyBinding;

public class QAPeplyActivity extends BaseActivity<ActivityBaseBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, (Fragment) ARouter.getInstance().build("/discover/QAReplyFragment").navigation(), QAPeplyActivity.class.getSimpleName())
                .commit();
    }

    /**
     * super.onBackPressed is never called, so leaving depends on what c's click handler does; if
     * no QAReplyFragment is present, back does nothing.
     */
    @Override
    public void onBackPressed() {

        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QAReplyFragment) {

                FragmentQareplyBinding binding = ((QAReplyFragment) fragment).getDataBinding();
                binding.c.performClick();
                break;
            }
        }
    }
}
