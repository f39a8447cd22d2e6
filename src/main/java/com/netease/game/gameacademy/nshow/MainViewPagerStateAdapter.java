/*
 * Supplies one pager page per top-level category and picks the page fragment from whether that
 * category has children. The constructor groups the child entries by parent id once. getItem looks
 * up the page's category id in that grouping and builds either a multi-page fragment holding the
 * parent and its children or a single-page fragment.
 */
package com.netease.game.gameacademy.nshow;

import android.os.Bundle;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.nshow.multi.MultiPageFragment;

import java.util.ArrayList;
import java.util.List;

public class MainViewPagerStateAdapter extends FragmentStatePagerAdapter {

    private List<NShowCategoryBean.ArrayBean.DatasBean> categories;

    /**
     * Child lists per parent id, each in the order the children were passed in.
     */
    private LongSparseArray<ArrayList<NShowCategoryBean.ArrayBean.DatasBean>> childrenByParentId;

    MainViewPagerStateAdapter(FragmentManager fm
            , List<NShowCategoryBean.ArrayBean.DatasBean> categories
            , List<NShowCategoryBean.ArrayBean.DatasBean> children) {
        super(fm);
        this.categories = categories;
        childrenByParentId = new LongSparseArray<>();

        ArrayList<NShowCategoryBean.ArrayBean.DatasBean> childList;
        long parentId;

        // children must be non-null; categories may be null, which getCount reports as zero pages.
        for (NShowCategoryBean.ArrayBean.DatasBean child : children) {
            parentId = child.getParentId();
            if (childrenByParentId.get(parentId) == null) {
                childList = new ArrayList<>();
                childList.add(child);
                childrenByParentId.put(parentId, childList);
            } else {
                childrenByParentId.get(parentId).add(child);
            }
        }
    }

    @Override
    public int getCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public Fragment getItem(int position) {
        long parentId = categories.get(position).getId();
        ArrayList<NShowCategoryBean.ArrayBean.DatasBean> childList = childrenByParentId.get(parentId);
        // A category without children gets a single-page fragment: page 0 the default variant
        // without arguments, any other page its category under "param2".
        if (childList == null) {
            if (position == 0) {
                return new SinglePageDefaultFragment();
            } else {
                NShowCategoryBean.ArrayBean.DatasBean category = categories.get(position);
                Fragment fragment = new SinglePageFragment();
                Bundle args = new Bundle();
                args.putParcelable("param2", category);
                fragment.setArguments(args);
                return fragment;
            }
        } else {
            NShowCategoryBean.ArrayBean.DatasBean category = categories.get(position);
            Fragment fragment = new MultiPageFragment();
            Bundle args = new Bundle();
            // Parent and children travel as parcelables in the fragment arguments, under the keys
            // the multi-page fragment reads.
            args.putParcelable("parentType", category);
            args.putParcelableArrayList("childrenType", childList);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String name = categories.get(position).getName();
        // A missing name shows as an empty tab title.
        return name == null ? "" : name;
    }
}
