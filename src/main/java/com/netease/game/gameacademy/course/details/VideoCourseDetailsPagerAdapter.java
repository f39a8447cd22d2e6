/*
 * Supplies the pages of a video course detail pager. The page count follows the titles list. In
 * single mode every page is a new introduction fragment; otherwise page 0 is the introduction,
 * page 1 the related-videos fragment, and each later page a comment list, the last two obtained
 * through RouterUtils by course id. The adapter remembers the last introduction fragment it
 * created so callers can reach it.
 */
package com.netease.game.gameacademy.course.details;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.router.RouterUtils;

import java.util.List;

public class VideoCourseDetailsPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private CourseBaseBean course;
    private int sourceType;
    private List<AuthorInfo> authors;
    private boolean singleMode;
    private OnFragmentInteractionListener listener;
    /**
     * Set only inside getItem, so getIntroductionFragment returns null until the pager has asked
     * for an introduction page.
     */
    private VideoCourseIntroductionFragment introductionFragment;

    public VideoCourseDetailsPagerAdapter(
            Context context,
            FragmentManager fm,List<String> titles,
            CourseBaseBean course, int sourceType, List<AuthorInfo> authors,
            boolean singleMode,
            OnFragmentInteractionListener listener) {
        super(fm);
        this.titles = titles;
        this.course = course;
        this.sourceType = sourceType;
        this.authors = authors;
        this.singleMode = singleMode;
        this.listener = listener;
    }

    public VideoCourseIntroductionFragment getIntroductionFragment() {
        return introductionFragment;
    }

    @Override
    public int getCount() {
        // A null titles list means zero pages; getPageTitle reads titles without that check.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (singleMode) {
            introductionFragment = new VideoCourseIntroductionFragment();
            introductionFragment.setCourseDetails(course,authors,singleMode,sourceType);
            introductionFragment.setInteractionListener(listener);
            return introductionFragment ;
        }else {
            if (position == 0) {
                introductionFragment = new VideoCourseIntroductionFragment();
                introductionFragment.setCourseDetails(course,authors,singleMode,sourceType);
                introductionFragment.setInteractionListener(listener);
                return introductionFragment ;
            } else if (position == 1) {
                return RouterUtils.getVideoRelateFragment(course.getId());
            } else {
                // This branch runs only when singleMode is false, so the comment list receives
                // sourceType.
                return RouterUtils.getCommentListFragment(course.getId(),singleMode? 20: sourceType);
            }
        }
    }

    @Override
    @Nullable
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
