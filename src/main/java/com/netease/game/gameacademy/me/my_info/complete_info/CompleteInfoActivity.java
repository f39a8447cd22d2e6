package com.netease.game.gameacademy.me.my_info.complete_info;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.study_direction.StudyDirectionFragment;

/**
 * Profile completion after the first login: the study direction first, then the profile form, each in turn in the
 * one container.
 */
public class CompleteInfoActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {
        replaceFragment((Fragment) ARouter.getInstance().build("/me/StudyDirectionFragment").navigation(),
                StudyDirectionFragment.TAG);
    }

    public void replaceFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .commitAllowingStateLoss();
    }

    /** The avatar picker is started with the activity; its result goes to the page in the container. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data);
        }
    }
}
