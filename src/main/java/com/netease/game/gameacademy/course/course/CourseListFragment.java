/*
 * Hosts two tabs in a ViewPager backed by a CourseListFragmentViewPagerAdapter for one category
 * and course kind, with up_to_date first and hottest second. Page changes are reported to the host
 * activity as a sort order. This fragment's own visibility is forwarded through CourseHandler to
 * whichever listener is registered under its category id.
 */
package com.netease.game.gameacademy.course.course;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.FragmentCourseListBinding;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends BaseFragment<FragmentCourseListBinding> {

    public long categoryId;

    public int courseKind;

    private OnFragmentInteractionListener listener;
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list;
    }

    @Override
    public void init() {
        titles.add(getResources().getString(R.string.up_to_date));
        titles.add(getResources().getString(R.string.hottest));


        CourseListFragmentViewPagerAdapter pagerAdapter = new CourseListFragmentViewPagerAdapter(getContext(), getChildFragmentManager(), titles, categoryId, courseKind);
        getDataBinding().viewPager.setAdapter(pagerAdapter);
        getDataBinding().tabLayout.setViewPager(getDataBinding().viewPager);
        getDataBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 maps to order 1 and every other page to order 2; for example, swiping to
                // the second tab calls onCategorySelected(categoryId, 2).
                if (position == 0) {
                    notifyTabSelected(1);
                } else {
                    notifyTabSelected(2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        }
    }

    private void notifyTabSelected(int order) {
        if (listener != null) {
            listener.onCategorySelected(categoryId, order);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Lets the listener registered under this category, such as a CourseListDataFragment,
        // unsubscribe from the repository while this page is hidden.
        CourseHandler.getInstance().dispatchVisibility(categoryId, isVisibleToUser);
    }
}
