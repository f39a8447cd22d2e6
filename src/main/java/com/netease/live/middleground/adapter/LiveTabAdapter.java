/*
 * Builds the tab strip above a view pager: a bold-when-selected title per entry in the titles
 * array, plus a short drawable indicator line under the current tab. A click on a title moves the
 * pager to that index. The tab count is the length of the titles array, which the navigator asks
 * for alongside title and indicator views.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.DrawableIndicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class LiveTabAdapter extends CommonNavigatorAdapter {

    /**
     * Held so title clicks can switch pages.
     */
    private final ViewPager viewPager;

    /**
     * A title view centred horizontally with 15 dp of top padding. It switches to bold when
     * selected and back to the default typeface when deselected.
     */
    private static class PagerTitleView extends SimplePagerTitleView {

        public PagerTitleView(Context context) {
            super(context);
            setGravity(Gravity.CENTER_HORIZONTAL);
            setPadding(0, ConvertUtils.dp2px(15), 0, 0);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            setTypeface(Typeface.DEFAULT);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            setTypeface(Typeface.DEFAULT_BOLD);
        }
    }

    /**
     * Indexed by tab position; it must be non-null, since getCount reads its length.
     */
    private String[] titles;

    public LiveTabAdapter(ViewPager viewPager, String[] titles) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if titles is null.
        return titles.length;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new DrawableIndicator(context, R.drawable.shape_live_indicator);
        // MODE_EXACTLY draws the line at the fixed width set below, rather than matching the title
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        // A 12 dp by 4 dp line placed 10 dp up from the strip's bottom edge, each converted to
        // pixels by screen density.
        indicator.setLineWidth(ConvertUtils.dp2px(12));
        indicator.setLineHeight(ConvertUtils.dp2px(4));
        indicator.setYOffset(ConvertUtils.dp2px(10));
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        PagerTitleView colorTransitionPagerTitleView = new PagerTitleView(context);
        colorTransitionPagerTitleView.setText(titles[index]);
        // Normal and selected colours are both opaque white, so the bold typeface is the only
        // visible sign of the selected tab.
        colorTransitionPagerTitleView.setNormalColor(0xFFFFFFFF);
        colorTransitionPagerTitleView.setSelectedColor(0xFFFFFFFF);
        colorTransitionPagerTitleView.setTextSize(18);
        // index is final and captured per title, so each listener jumps to its own page.
        colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(index);
            }
        });
        return colorTransitionPagerTitleView;
    }

}
