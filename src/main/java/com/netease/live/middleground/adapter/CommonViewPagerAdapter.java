/*
 * Supplies a view pager with fragments and tab titles from a list and an array given once at
 * construction. Position i pairs fragment i with title i.
 */
package com.netease.live.middleground.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 比FragmentPagerAdapter易用，传参的Data集合即可
 */
public class CommonViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mData;
    private String[] mTitles;

    public CommonViewPagerAdapter(FragmentManager fm, List<Fragment> data, String[] titles) {
        super(fm);
        mData = data;
        mTitles = titles;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Fragment getItem(int position) {
        return mData == null ? null : mData.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same position as fragments, so a non-null array shorter than
        // the list throws for the later positions.
        return mTitles == null ? null : mTitles[position];
    }
}
