/*
 * Hosts the discover page: a ViewPager of tabbed child pages plus a search icon. setupViewPager
 * builds the pager, and its tab set depends on the user's roles. The pager is rebuilt whenever the
 * observed login state, or the roles reported by UserManager, differ from the values captured in
 * the constructor. The first build waits until the fragment is visible, through either init or
 * setUserVisibleHint, and pagerLoaded stops those two paths from building it a second time. Login
 * or role changes rebuild regardless of that flag.
 */
package com.netease.game.gameacademy.discover;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentDiscoverBinding;

public class DiscoverFragment
        extends BaseFragment<FragmentDiscoverBinding>
        implements View.OnClickListener {

    /**
     * Set on the first build; it keeps init and setUserVisibleHint from rebuilding an existing
     * pager.
     */
    private boolean pagerLoaded = false;
    /**
     * Snapshot of the login state that later updates are compared with. It is null if the LiveData
     * held no value at construction.
     */
    private Boolean loggedIn;
    private int userRole;
    private ViewPagerAdapter viewPagerAdapter;
    private UserManager.UserRolesListener userRolesListener;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover;
    }

    public DiscoverFragment() {
        loggedIn = LoginRepository.getInstance().getLoginState().getValue();
        userRole = UserManager.getInstance().getRoles();
    }

    @Override
    public void init() {
        getDataBinding().iconImage.setOnClickListener(this);
        LoginRepository.getInstance().getLoginState().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean aBoolean = (Boolean) o;
                // Compared with the stored value, so a redelivered, unchanged state does not
                // rebuild the pager.
                if (aBoolean != loggedIn) {
                    loggedIn = aBoolean;
                    setupViewPager();
                }
            }
        });
        userRolesListener = new UserManager.UserRolesListener() {
            @Override
            public void onRolesChanged(int roles) {
                if (userRole != roles) {
                    userRole = roles;
                    setupViewPager();
                }
            }
        };
        UserManager.getInstance().addRolesListener(userRolesListener);
        // Covers a visible hint that arrived before the binding existed, when setUserVisibleHint
        // could not build the pager.
        if (getUserVisibleHint() && !pagerLoaded) {
            setupViewPager();
        }
    }

    @Override
    public void onClick(View v) {
        RouterUtils.openSearch(6);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addRolesListener in init; without it UserManager would keep calling
        // setupViewPager on a destroyed fragment.
        UserManager.getInstance().removeRolesListener(userRolesListener);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // getDataBinding() is null before init has run; in that case init builds the pager itself
        // once it sees the hint is already true.
        if (isVisibleToUser && !pagerLoaded && getDataBinding() != null) {
            setupViewPager();
        }
        super.setUserVisibleHint(isVisibleToUser);
        if (getDataBinding() != null) {
            // Forwards the visibility change to the child on the current page, looked up by a tag
            // made from the pager's view id and the page position. Nothing is forwarded if no
            // child has that tag.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":"
                    + getDataBinding().viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.setUserVisibleHint(isVisibleToUser);
            }
        }
    }

    private void setupViewPager() {
        pagerLoaded = true;
        boolean isNewComer;
        String[] titles;
        // A teacher, creator or manager role selects the new-comer titles and hides the search
        // icon; every other user gets the standard titles with the icon shown.
        if (UserManager.getInstance().hasTeacherRole()
                || UserManager.getInstance().hasCreatorRole()
                || UserManager.getInstance().hasManagerRole()) {
            isNewComer = true;
            titles = getResources().getStringArray(R.array.discover_module_title_new_comer);
            getDataBinding().iconImage.setVisibility(View.GONE);
        } else {
            isNewComer = false;
            titles = getResources().getStringArray(R.array.discover_module_title);
            getDataBinding().iconImage.setVisibility(View.VISIBLE);
        }
        // A new adapter on each build drops the pages created for the previous login or role
        // state.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), titles);
        viewPagerAdapter.setNewComer(isNewComer);
        getDataBinding().viewPager.setAdapter(viewPagerAdapter);
        // A limit equal to the tab count keeps every page alive once it has been created.
        getDataBinding().viewPager.setOffscreenPageLimit(titles.length);
        // Removes the listener from an earlier build so that rebuilds do not stack listeners on
        // the same pager.
        if (pageChangeListener != null) {
            getDataBinding().viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                CharSequence title = viewPagerAdapter.getPageTitle(position);
                // The search icon is shown only on the tab whose title equals the activity string.
                if (TextUtils.equals(getString(R.string.activity), title)) {
                    getDataBinding().iconImage.setVisibility(View.VISIBLE);
                } else {
                    getDataBinding().iconImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        getDataBinding().viewPager.addOnPageChangeListener(pageChangeListener);
        getDataBinding().viewPager.setCurrentItem(0);
        getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager, titles);
    }

}
