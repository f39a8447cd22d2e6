/*
 * Supplies the pages of a ViewPager with one page per title, each a fragment looked up through
 * ARouter at the course list data route. Every page gets the same category id, course kind and
 * no-category flag. Only the sort order differs: the first page asks for order 1 and every later
 * page for order 2. Because it extends FragmentStatePagerAdapter, pages that scroll out of range
 * can be destroyed and later rebuilt by calling getItem again.
 */
package com.netease.game.gameacademy.course.course;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

public class CourseListFragmentViewPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private long categoryId;
    private int courseKind;
    /**
     * Stays false unless the six-argument constructor sets it, and reaches each page as
     * course_no_category.
     */
    private boolean noCategory = false;

    /**
     * Leaves noCategory false. The titles list is kept by reference and read for both the page
     * count and the tab titles.
     */
    public CourseListFragmentViewPagerAdapter(Context context, FragmentManager fm, List<String> titles, long categoryId, int courseKind) {
        super(fm);
        this.titles = titles;
        this.categoryId = categoryId;
        this.courseKind = courseKind;
    }

    public CourseListFragmentViewPagerAdapter(Context context, FragmentManager fm, List<String> titles, long categoryId, int courseKind, boolean noCategory) {
        super(fm);
        this.titles = titles;
        this.categoryId = categoryId;
        this.courseKind = courseKind;
        this.noCategory = noCategory;
    }

    @Override
    public int getCount() {
        // A null title list gives zero pages instead of throwing.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Example: with three titles, position 0 gets order 1 and positions 1 and 2 both get order
        // 2.
        int courseOrder = position == 0 ? 1 : 2;
        // The navigation result is cast straight to Fragment, so the route must resolve to a
        // Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance()
                .build("/course/CourseListDataFragment")
                .withInt("course_order", courseOrder)
                .withLong("category_id", categoryId)
                .withInt("course_kind", courseKind)
                .withBoolean("course_no_category",noCategory)
                .navigation();
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Unlike getCount, this does not check for a null list; it is only reached for positions
        // below the count.
        return titles.get(position);
    }
}
