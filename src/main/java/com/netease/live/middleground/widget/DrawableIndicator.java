/*
 * Paints a drawable in place of the plain line of magicindicator's LinePagerIndicator, stretched
 * over the rectangle held in the parent's private mLineRect field. onDraw does not call super, so
 * only the drawable appears.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class DrawableIndicator extends LinePagerIndicator {

    private Drawable indicatorDrawable;

    public DrawableIndicator(Context context, int drawableIndicator) {
        super(context);
        indicatorDrawable = ContextCompat.getDrawable(context, drawableIndicator);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            // The field is read by reflection on every frame; if the lookup fails, the stack trace
            // is printed and nothing is drawn.
            Field field = this.getClass().getSuperclass().getDeclaredField("mLineRect");
            field.setAccessible(true);
            RectF rectF = (RectF) field.get(this);
            indicatorDrawable.setBounds((int) rectF.left, (int) rectF.top, (int)
                    rectF.right, (int) rectF.bottom);
            indicatorDrawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
