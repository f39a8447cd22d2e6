/*
 * Scales a tab title's text between 16 and 24 as the pager scrolls, on top of the parent's color
 * transition.
 */
package com.netease.game.gameacademy.base.widget.tab;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class GamePagerTitleView extends ColorTransitionPagerTitleView {
    public GamePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Size grows linearly with enterPercent: 0 gives 16, 0.5 gives 20, and 1 gives 24.
        setTextSize(16 + 8 * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter, shrinking from 24 to 16; leavePercent 0.25 gives 22.
        setTextSize(24 - 8 * leavePercent);
    }
}
