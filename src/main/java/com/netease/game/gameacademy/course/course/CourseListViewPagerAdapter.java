/*
 * Builds one pager page per entry of courseList. Each page is a course list fragment opened
 * through ARouter with that entry's item id as category_id and the adapter's shared course kind.
 * Each tab title is the entry's item name.
 */
package com.netease.game.gameacademy.course.course;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class CourseListViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<CourseListBeen> courseList;
    private int courseKind;

    public CourseListViewPagerAdapter(Context context, FragmentManager fm, List<CourseListBeen> courseList, int courseKind) {
        super(fm);
        this.courseList = courseList;
        this.courseKind = courseKind;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return courseList == null ? 0 : courseList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position indexes courseList directly, so page order follows list order and titles line
        // up with pages.
        long categoryId = courseList.get(position).getItemId();
        int courseKind = this.courseKind;
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/course/CourseListFragment")
                .withLong("category_id", categoryId)
                .withInt("course_kind", courseKind)
                .navigation();
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return courseList.get(position).getItemName();
    }
}
