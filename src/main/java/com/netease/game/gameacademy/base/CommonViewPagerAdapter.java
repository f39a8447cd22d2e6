/*
 * Backs a ViewPager whose pages are given up front. The list sets the page count and order, and
 * the titles array gives each tab's label at the same index.
 */
package com.netease.game.gameacademy.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments with their tab titles (fragments are kept when off screen).
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mData;
    private final String[] mTitles;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> data, String[] titles) {
        super(fm);
        mData = data;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // A null list reads as zero pages.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when none is attached for this position,
        // then keeps it.
        return mData.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // A null array leaves every tab untitled; otherwise it needs at least getCount() entries.
        return mTitles == null ? null : mTitles[position];
    }
}
