/*
 * Hosts the study direction screen. init looks up the fragment registered at
 * "/me/StudyDirectionFragment" and puts it into the base layout's fragment container, tagged with
 * MyInfoFragment.TAG. It uses replace, so a repeated init swaps the fragment instead of stacking a
 * second one.
 */
package com.netease.game.gameacademy.me.study_direction;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseBinding;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.my_info.MyInfoFragment;

public class StudyDirectionActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    public void init() {
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/me/StudyDirectionFragment").navigation();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment, MyInfoFragment.TAG).commit();
    }
}
