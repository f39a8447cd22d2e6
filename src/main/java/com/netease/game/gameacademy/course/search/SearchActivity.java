/*
 * Hosts the search screen: a search box above a single fragment container that shows either the
 * keyword history or the results. Every query goes through search(). An empty query resets the
 * view model's tab states and brings back the history. A non-empty query stores the keyword, swaps
 * in the result page for resType when a suitable one is not already shown, and posts a delayed
 * submitSearch on the shared SearchViewModel. resType picks the layout: 0 gives a tab pager, 1, 2,
 * 3 or 6 a single list, and 8 a favorites search page.
 */
package com.netease.game.gameacademy.course.search;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.utils.PostDelayHandler;
import com.netease.game.gameacademy.base.widget.viewpager.BaseFragmentPagerAdapter;
import com.netease.game.gameacademy.base.widget.viewpager.TopTabViewPagerFragment;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ActivitySearchBinding;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {


    private SearchViewModel viewModel;
    public int resType;

    /**
     * When the handler fires, it submits the search on the shared view model; search() posts to it
     * after the keyword and the result page are in place.
     */
    private PostDelayHandler postDelayHandler = new PostDelayHandler(false, new PostDelayHandler.IDelayCallback() {
        @Override
        public void onDelayed(Message msg) {
            viewModel.submitSearch();
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        viewModel = SearchViewModel.getInstance();
        // The view model is a singleton shared with the result fragments, so its tab is set to
        // this screen's type before any result page exists.
        viewModel.setSearchTab(resType);
        getDataBinding().searchView.initSearchView();

        getDataBinding().searchView.setSearchQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box counts as a search with no text, which returns to the history.
                if (TextUtils.isEmpty(newText)) {
                    SearchActivity.this.search(null);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                SearchActivity.this.search(query);

                // Returning false lets the SearchView also perform its default submit action.
                return false;
            }
        });

        getDataBinding().searchView.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.hideKeyboard();
                SearchActivity.this.finish();
            }
        });

        showSearchHistory();
    }


    private void showSearchHistory() {
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The container is replaced only when the history is not already shown, so repeated empty
        // searches do not rebuild it. This replace is not added to the back stack.
        if (f == null || !(f instanceof SearchKeywordHistoryFragment)) {
            Fragment f2 = (Fragment) ARouter.getInstance().build("/course/SearchHistoryFragment").navigation();
            getSupportFragmentManager().beginTransaction()
                    .replace(
                            R.id.fragment_container,
                            f2, SearchKeywordHistoryFragment.TAG).commit();
        }
    }


    public void search(String newText) {
        hideKeyboard();
        // Null or empty text resets every tab's state and shows the history; nothing is submitted.
        if (TextUtils.isEmpty(newText)) {
            viewModel.resetTabStates();
            showSearchHistory();

            return;
        }

        // postValue hands the keyword to observers on a later main-thread pass, not immediately.
        viewModel.keyword.postValue(newText);
        getDataBinding().searchView.setSearchWord(newText);
        getDataBinding().searchView.clearFocus();


        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        Fragment transform = null;
        // A new result page is built only when the container does not already hold the right kind,
        // so a second query on the pager reuses it and only submits again. Type 8 always gets a
        // fresh page, and any other type gets none.
        if (resType == 0) {
            if (fragment == null || !(fragment instanceof TopTabViewPagerFragment)) {
                TopTabViewPagerFragment fragment2 = (TopTabViewPagerFragment) RouterUtils.getTopTabFragment();
                transform = fragment2;
                String[] arr_categories = getResources().getStringArray(R.array.search_category);

                // Tab titles come from the search_category array, and SearchPagerCallback turns
                // each position into a result list.
                fragment2.setTabs(arr_categories, new SearchPagerCallback(this, arr_categories), 18);
            }
        } else if (resType == 3) {
            if (fragment == null || !(fragment instanceof GlobalSearchResultListFragment)) {
                transform = RouterUtils.getSearchCourseFragment(resType);
            }
        } else if (resType == 2) {
            if (fragment == null || !(fragment instanceof GlobalSearchResultListFragment)) {
                transform = RouterUtils.getSearchCourseFragment(resType);
            }
        } else if (resType == 1) {
            if (fragment == null || !(fragment instanceof GlobalSearchResultListFragment)) {
                transform = RouterUtils.getSearchCourseFragment(resType);
            }
        } else if (resType == 6) {
            if (fragment == null || !(fragment instanceof GlobalSearchResultListFragment)) {
                transform = RouterUtils.getSearchCourseFragment(resType);
            }
        } else if (resType == 8) {
            transform = (Fragment) ARouter.getInstance().build("/favorite/SearchFavoriteServerFragment").navigation();
        }

        // The result page goes on the back stack, so Back brings back the container's previous
        // content.
        if (transform != null) {

            getSupportFragmentManager().beginTransaction()
                    .replace(
                            R.id.fragment_container,
                            transform, "search_fragment" + resType).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();

        }
        // Type 8 gets no delayed submit here.
        if (resType != 8) {
            postDelayHandler.post();
        }
    }


    /**
     * Maps pager positions to result lists: positions 1 to 3 keep their type, 4 and 5 both use
     * type 6, and 0 or any later position uses the combined type 0. The page count equals the
     * number of titles.
     */
    static class SearchPagerCallback implements BaseFragmentPagerAdapter.IPagerAdapterGetItemCallback {
        final  String[] categories;

        SearchPagerCallback(SearchActivity searchActivity, String[] arr_categories) {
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
}
