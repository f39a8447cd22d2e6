/*
 * A ViewPager whose height matches its current page. On the first measure pass, it instantiates
 * the current page from the adapter, measures that page with unbounded height, and fixes its own
 * height to the result from then on.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class ContentViewPager extends ViewPager {

    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * The cached exact height spec, where 0 means not yet measured. Once set, it is never
     * recomputed, so pages with other heights keep the first height.
     */
    private int heightMeasureSpec;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is measured once from the current page and cached
        if (this.heightMeasureSpec == 0) {
            int currentItem = this.getCurrentItem();
            // An adapter must already be attached, and its pages must be LinearLayouts, for this
            // cast to work.
            LinearLayout pagerView = (LinearLayout) getAdapter().instantiateItem(this, currentItem);

            int height = 0;
            if (pagerView != null) {
                pagerView.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0,
                                MeasureSpec.UNSPECIFIED));
                height = pagerView.getMeasuredHeight();
            }
            // Even a height of 0 encodes to a non-zero spec because of the EXACTLY mode bits, so
            // the cache still counts as filled.
            this.heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, this.heightMeasureSpec);
    }
}
