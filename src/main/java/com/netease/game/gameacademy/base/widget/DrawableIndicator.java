/*
 * Page indicator that paints a drawable, loaded once from the constructor's resource, in place of
 * the line LinePagerIndicator would draw.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DrawableIndicator extends LinePagerIndicator {

    private Drawable drawable;

    public DrawableIndicator(Context context, @DrawableRes int mipmap) {
        super(context);
        drawable = ContextCompat.getDrawable(context, mipmap);
    }

    /**
     * Reads the superclass's private mLineRect by reflection and stretches the drawable over it,
     * without calling super.onDraw. Any failure, such as a missing field, is printed and nothing
     * is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            Class clazz = getClass().getSuperclass();
            Field field = clazz.getDeclaredField("mLineRect");
            field.setAccessible(true);
            RectF mLineRect = (RectF) field.get(this);
            drawable.setBounds((int) mLineRect.left, (int) mLineRect.top, (int) mLineRect.right, (int) mLineRect.bottom);
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
