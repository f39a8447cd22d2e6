/*
 * Fades RecyclerView items to transparent across a band at the top of the list. onDraw runs before
 * the children and opens an offscreen layer, and the children draw into it. onDrawOver then paints
 * a gradient over the band before restoreToCount composites the layer, so the two calls must pair
 * within one frame through layerId.
 */
package com.netease.live.middleground.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

public class FadeOutItemDecoration extends RecyclerView.ItemDecoration {

    private Paint paint;

    private Xfermode xfermode;

    private int layerId;

    private int shadowHeight;

    public FadeOutItemDecoration() {
        this(ConvertUtils.dp2px(60));
    }

    public FadeOutItemDecoration(int height) {
        shadowHeight = height;
        paint = new Paint();
        paint.setAntiAlias(true);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        layerId = c.saveLayer(0, 0, parent.getWidth(), parent.getHeight(), paint);
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        paint.setXfermode(xfermode);
        // DST_IN keeps existing pixels scaled by the gradient's alpha, which is zero at the top
        // (items erased) and full at shadowHeight (items intact); with the 60dp default, a row at
        // 30dp is about half visible.
        LinearGradient linearGradient = new LinearGradient(0, 0, 0, shadowHeight, new int[]{Color.TRANSPARENT, Color.BLACK}, null, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        c.drawRect(new RectF(0, 0, parent.getWidth(), shadowHeight), paint);
        paint.setXfermode(null);
        c.restoreToCount(layerId);
    }
}
