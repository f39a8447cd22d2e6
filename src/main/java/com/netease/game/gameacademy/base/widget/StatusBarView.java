/*
 * An empty view whose height always equals the status bar height reported by BarUtils, while its
 * width follows the parent's measure spec.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;

public class StatusBarView extends View {

    /**
     * All three constructors only forward to View and read no attributes, so the size comes
     * entirely from onMeasure.
     */
    public StatusBarView(Context context) {
        super(context);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced to exactly BarUtils.getStatusBarHeight(), whatever the parent asks for. The
        // width is measured normally.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(BarUtils.getStatusBarHeight(),
                MeasureSpec.EXACTLY));
    }
}
