/*
 * Turns a list of categories into pager pages, one ItemFragment per entry, each given its category
 * under the key ItemFragment reads, with the category name as the page title.
 */
package com.netease.game.gameacademy.nshow.multi;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<NShowCategoryBean.ArrayBean.DatasBean> categories;

    public ViewPagerAdapter(FragmentManager fm, List<NShowCategoryBean.ArrayBean.DatasBean> categories) {
        super(fm);
        // Holds the caller's list itself, so the count and titles follow that list.
        this.categories = categories;
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        NShowCategoryBean.ArrayBean.DatasBean category = categories.get(position);
        Fragment fragment = new ItemFragment();
        Bundle arguments = new Bundle();
        // The key must match ItemFragment's ARG_PARAM1, or that fragment's category stays null.
        arguments.putParcelable("param1", category);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        String title = categories.get(position).getName();
        // A missing name gives an empty title.
        return title == null ? "" : title;
    }
}
