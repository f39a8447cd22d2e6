/*
 * Supplies one page per title. Position 1 gets a type-1 question fragment and every other position
 * type 0, so a third title would repeat the type-0 page. Page titles come straight from the array.
 */
package com.netease.game.gameacademy.me.live_question.detail;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.game.gameacademy.base.router.RouterUtils;

public class LiveQuestionPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;

    public LiveQuestionPagerAdapter(Context context, FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 1:
                return RouterUtils.getLiveQuestionDetailFragment(1);
            default:
                return RouterUtils.getLiveQuestionDetailFragment(0);
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
