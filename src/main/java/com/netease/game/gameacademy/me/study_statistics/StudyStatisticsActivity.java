/*
 * Study statistics screen: it wires the back button and builds the shared top-tab pager fragment.
 * It sets that fragment's tab titles from a string array, and each page position is resolved
 * through the router path for the statistics fragment. Finally it puts the tab fragment into the
 * activity's container.
 */
package com.netease.game.gameacademy.me.study_statistics;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.widget.viewpager.BaseFragmentPagerAdapter;
import com.netease.game.gameacademy.base.widget.viewpager.TopTabViewPagerFragment;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ActivityStudyStatisticsBinding;

public class StudyStatisticsActivity extends BaseActivity<ActivityStudyStatisticsBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_study_statistics;
    }

    @Override
    public void init() {
        getDataBinding().ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The router's tab fragment is cast to TopTabViewPagerFragment, so it must return that
        // type.
        TopTabViewPagerFragment fragment = (TopTabViewPagerFragment) RouterUtils.getTopTabFragment();
        fragment.setTabs(getResources().getStringArray(R.array.study_statics_category), new BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback() {
            @Override
            public Fragment getItem(int position) {
                // Every position builds a fresh fragment from the same route, whatever the
                // position is.
                return (Fragment) ARouter.getInstance().build("/me/StudyStaticsFragment").navigation();
            }

            @Override
            public int getCount() {
                // The pager reports one page, no matter how many titles the string array holds.
                return 1;
            }
        }, 16);
        // replace swaps out whatever fragment the container holds. The tag lets the fragment be
        // found again later by that name.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "studyStaticsTopTapFragment").commit();
    }

}
