/*
 * Scroller whose scrolls all run for one fixed duration, chosen at construction, whatever duration
 * the caller asks for; a larger value gives a slower scroll.
 */
package com.netease.enterprise.platform.baseutils.ui;

import android.content.Context;
import android.widget.Scroller;

public class FixedSpeedScroller extends Scroller {

    //可以根据实际修改要滑动到目标的时长，值越大，速度越慢
    private int duration = 400;

    public FixedSpeedScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The caller's duration argument is ignored in favour of the field.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
