/*
 * Supplies the discover tabs, one page per title in the caller's array. In new-comer mode the
 * first page is a fragment chosen by the user's role and the remaining pages are ActivityFragment;
 * otherwise every page is an ActivityFragment.
 */
package com.netease.game.gameacademy.discover;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.discover.newcommerchange.NewCommerManagerFragment;
import com.netease.game.gameacademy.discover.newcommerchange.NewCommerStudentFragment;
import com.netease.game.gameacademy.discover.newcommerchange.NewCommerTeacherFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    /**
     * Read each time getItem creates a page; DiscoverFragment sets it before attaching the
     * adapter, so the first pages already use the right mode.
     */
    private boolean newComer = false;

    public ViewPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    public void setNewComer(boolean newComer) {
        this.newComer = newComer;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        if (newComer) {
            // Teacher is checked before manager, so a user with both roles gets the teacher page;
            // a creator with neither role gets the student page.
            if (position == 0) {
                if (UserManager.getInstance().hasTeacherRole()) {
                    return new NewCommerTeacherFragment();
                } else if (UserManager.getInstance().hasManagerRole()) {
                    return new NewCommerManagerFragment();
                }
                return new NewCommerStudentFragment();
            } else {
                return new ActivityFragment();
            }
        }
        return new ActivityFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
