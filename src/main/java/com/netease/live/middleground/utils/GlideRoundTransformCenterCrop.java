/*
 * Glide transformation that first center-crops an image to the requested size through CenterCrop,
 * then repaints it with rounded corners. The radius is given in dp and converted to pixels once,
 * at construction. equals, hashCode and updateDiskCacheKey all depend only on that pixel radius,
 * so Glide treats instances with equal radii as the same transformation for memory and disk
 * caching.
 */
package com.netease.live.middleground.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideRoundTransformCenterCrop extends CenterCrop {

    private static final String ID = "GlideRoundTransformCenterCrop.";
    private float mRadius = 0f;

    public GlideRoundTransformCenterCrop(int radius) {
        super();
        // dp2px scales by screen density; for example, 8 dp on a density-2 screen becomes 16 px.
        mRadius = ConvertUtils.dp2px(radius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        // Cropping to outWidth x outHeight happens before rounding, so the corners land on the
        // final visible area.
        Bitmap bitmap = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, bitmap);
    }

    // Draws the center-cropped bitmap with rounded corners of mRadius
    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // A pooled bitmap of the same size is reused when one is available. ARGB_8888 keeps an
        // alpha channel, so the area outside the corners can stay transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader fills only the rounded rectangle with the source pixels, so everything
        // outside the corner arcs is left undrawn.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, mRadius, mRadius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransformCenterCrop
                && ((GlideRoundTransformCenterCrop) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return -828196890 + 31 * Float.valueOf(mRadius).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Prefixing the radius with ID keeps these disk-cache entries apart from other
        // transformations and from other radii.
        messageDigest.update((ID + mRadius).getBytes(Key.CHARSET));
    }
}
