package com.netease.game.gameacademy.course.search;

import androidx.fragment.app.Fragment;

import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.widget.viewpager.BaseFragmentPagerAdapter;

/**
 * Supplies pages for the combined search pager. The page count follows the category array length.
 * Position 0, and any position above 5, gives the combined page. Positions 1 to 3 give their own
 * type, and 4 and 5 both give type 6.
 */
class SearchActivity$4 implements BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback {
    final  String[] categories;

    SearchActivity$4(SearchActivity searchActivity, String[] arr_categories) {
        this.categories = arr_categories;
    }

    @Override
    public int getCount() {
        return this.categories.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return RouterUtils.getSearchCourseFragment(1);
            case 2:
                return RouterUtils.getSearchCourseFragment(2);
            case 3:
                return RouterUtils.getSearchCourseFragment(3);
            case 4:
                return RouterUtils.getSearchCourseFragment(6);
            case 5:
                return RouterUtils.getSearchCourseFragment(6);
        }
        return RouterUtils.getSearchCourseFragment(0);
    }
}
