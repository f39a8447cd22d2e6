/*
 * Builds the favorites screen: a top-tab pager with five tabs, each tab fragment created through
 * ARouter from a path, plus a title bar with back and search buttons. init also clears the five
 * category maps in FavoriteRepository and requests the first page of types 1 to 5. The tab
 * fragments then build their lists from those maps.
 */
package com.netease.game.gameacademy.me.favorite_list;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.databinding.ActivityBaseTitlebarBinding;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.widget.viewpager.BaseFragmentPagerAdapter;
import com.netease.game.gameacademy.base.widget.viewpager.TopTabViewPagerFragment;
import com.netease.game.gameacademy.me.R;

public class FavoriteActivity extends BaseActivity<ActivityBaseTitlebarBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_titlebar;
    }

    @Override
    public void init() {
        TopTabViewPagerFragment fragment = (TopTabViewPagerFragment) RouterUtils.getTopTabFragment();
        // Tab titles come from R.array.favorite_category, and getCount fixes the tab count at 5,
        // so that array and the switch below must list the tabs in the same order.
        fragment.setTabs(getResources().getStringArray(R.array.favorite_category), new BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback() {
            @Override
            public Fragment getItem(int position) {
                String tabPath;
                // Positions 0 to 4 map to the course, topic, BS, NSHOW and news paths. Any other
                // position falls back to the course path.
                switch (position){
                    case 0:
                        tabPath = "/favorite/FavoriteCourseFragment";
                        break;
                    case 1:
                        tabPath = "/favorite/FavoriteTopicFragment";
                        break;
                    case 2:
                        tabPath = "/favorite/FavoriteBSFragment";
                        break;
                    case 3:
                        tabPath = "/favorite/FavoriteNSHOWFragment";
                        break;
                    case 4:
                        tabPath = "/favorite/FavoriteNewsFragment";
                        break;
                    default:
                        tabPath = "/favorite/FavoriteCourseFragment";
                }

                return (Fragment) ARouter.getInstance().build(tabPath).navigation();
            }

            @Override
            public int getCount() {
                return 5;
            }
        }, 16);

        // The pager fragment is placed into R.id.fragment_container under the tag
        // favoriteTopTapFragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, "favoriteTopTapFragment").commit();

        getDataBinding().titlebar.setTitle(getString(R.string.my_favorite));
        getDataBinding().titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        getDataBinding().titlebar.setRightImage(R.drawable.icon_nav_search, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openSearch(8);
            }
        });

        // Clearing before loading drops items kept from an earlier visit to this screen.
        FavoriteRepository repository = FavoriteRepository.getInstance();
        repository.courses.clear();
        repository.nshows.clear();
        repository.masterShares.clear();
        repository.news.clear();
        repository.subjects.clear();
        // Indexes 1 to 5 match the getFavoriteType values of the list fragments: 1 course, 2
        // subject, 3 master share, 4 NSHOW, 5 news. Each call asks for offset 0 with a null
        // callback, so no fragment's onSuccess runs for these loads.
        for(int index = 1 ; index <= 5 ; index++){
            FavoriteRepository.getInstance().loadFavorites(index, 0, null);
        }
    }
}
