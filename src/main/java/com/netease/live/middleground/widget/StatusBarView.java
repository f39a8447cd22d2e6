/*
 * An empty view that serves as a spacer the height of the status bar. onMeasure replaces the
 * height spec from the parent with the status bar height, while width follows the layout as usual.
 * The four constructors only pass through to View, so the view can be created from code or from
 * XML.
 */
package com.netease.live.middleground.widget;

import com.blankj.utilcode.util.BarUtils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.ActivityUtils;

public class StatusBarView extends View {
    public StatusBarView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is measured normally. Height is always exactly BarUtils.getStatusBarHeight(), whatever the
        // parent offers.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(BarUtils.getStatusBarHeight(), MeasureSpec.EXACTLY));
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
