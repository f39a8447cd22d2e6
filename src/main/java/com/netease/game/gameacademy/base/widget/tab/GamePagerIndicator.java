/*
 * Replaces the library's plain line indicator with a drawable. On each draw it reads the parent
 * class's line rect reflectively and places the drawable in a band at its bottom. It keeps that
 * rect so the tab layout can draw split lines on either side of it.
 */
package com.netease.game.gameacademy.base.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GamePagerIndicator extends LinePagerIndicator {
    private Drawable drawable;
    private RectF rectF;

    public RectF getRectF() {
        return rectF;
    }

    public GamePagerIndicator(Context context) {
        super(context);
        drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_tab_indicator);
    }

    /**
     * super.onDraw is not called, so only the drawable appears, not the library's line.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // The line rect is private in LinePagerIndicator, so read it reflectively
            Class cls = getClass().getSuperclass();
            Field field = cls.getDeclaredField("mLineRect");
            field.setAccessible(true);
            rectF = (RectF) field.get(this);
            int left = (int) rectF.left;
            // The band runs from 5.5dp to 0.5dp above the rect's bottom, so it is 5dp tall,
            // matching the 5dp line height the tab adapter sets.
            int top = (int) (rectF.bottom - BlurBitmapUtil.dpToPx(getContext(), 5.5));
            int right = (int) rectF.right;
            int bottom = (int) (rectF.bottom - BlurBitmapUtil.dpToPx(getContext(), 0.5));
            if (drawable != null) {
                drawable.setBounds(left, top, right, bottom);
                drawable.draw(canvas);
            }
        } catch (Exception e) {
            // If the field lookup fails, nothing is drawn and getRectF keeps its old value, which
            // is null before any success.
            e.printStackTrace();
        }
    }
}
