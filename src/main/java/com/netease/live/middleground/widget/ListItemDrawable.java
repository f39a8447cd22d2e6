/*
 * Draws a list-item background: a rounded body with a small tab at its top-left, in one of three
 * styles chosen by an int. Type 0 fills with translucent white. Types 1 and 2 stroke a 1dp outline
 * with a horizontal three-stop gradient. draw paints the body first, with its top moved down by
 * the corner radius, and then draws the tab into that gap from an arc and lines. setStyle does not
 * invalidate, so a new style appears only on the next draw.
 */
package com.netease.live.middleground.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class ListItemDrawable extends Drawable {

    // 0实心  1空心  2连麦

    private int mType;

    public ListItemDrawable() {
    }

    public ListItemDrawable(int mType) {
        this.mType = mType;
    }

    public void setStyle(int style){
        mType = style;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        Rect rect = getBounds();

        Paint paint = new Paint();
        paint.setAntiAlias(true);

        float edge = 0;
        if(mType == 0){
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#0DFFFFFF"));
        }else {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ConvertUtils.dp2px(1));
            // The rect is inset by half the stroke width because a stroke is centred on its path;
            // this keeps the outline inside the bounds. For example, a 3px stroke gives edge
            // 1.5px.
            edge = paint.getStrokeWidth() * 0.5f;
        }

        RectF rectF = new RectF();
        rectF.set(rect.left + edge,rect.top + edge,rect.right - edge,rect.bottom - edge);

        // The gradient runs from x 0 to rect.right with null positions, so its three colours are
        // evenly spaced. Any type other than 0, 1 or 2 strokes in the Paint's default colour.
        if(mType == 2){
            paint.setShader(new LinearGradient(0, 0, rect.right, 0,
                    new int[]{Color.parseColor("#B4FFB2"),Color.parseColor("#56E7F4"), Color.parseColor("#B4FFB2")}, null, Shader.TileMode.CLAMP));
        }else if(mType == 1){
            paint.setShader(new LinearGradient(0, 0, rect.right, 0,
                    new int[]{Color.parseColor("#FFFBB2"),Color.parseColor("#F45C56"), Color.parseColor("#FCBE8E")}, null, Shader.TileMode.CLAMP));
        }

        int margin = ConvertUtils.dp2px(6);
        int radius = ConvertUtils.dp2px(4);

        Path path = new Path();
        // The radii give the top-left corner 0 and the other three corners radius, so the tab
        // meets a square corner. The body's top starts radius below rectF.top, leaving room for
        // the tab.
        path.addRoundRect(rectF.left,rectF.top + radius,rectF.right,rectF.bottom,new float[]{0,0,radius,radius,radius,radius,radius,radius}, Path.Direction.CW);
        canvas.drawPath(path,paint);

        path.reset();

        int arc = ConvertUtils.dp2px(1.5f);
        // arcRect is a square of side 2*arc at the top-left. Sweeping 180 degrees from -180 traces
        // its upper half, which forms the tab's rounded peak.
        RectF arcRect = new RectF(rectF.left,rectF.top,rectF.left + arc * 2,rectF.top + arc * 2);

        // For the filled style, the arc and lines close into one shape that is filled by the final
        // drawPath.
        if(mType == 0){
            path.arcTo(arcRect,-180,180,false);
            path.lineTo(rectF.left + margin,rectF.top + radius);
            path.lineTo(rectF.left,rectF.top + radius);
            path.lineTo(arcRect.left,arcRect.top + arc);
        }else {
            // SRC_OUT redraws the stretch of the body's top edge under the tab, wiping the outline
            // already there so the body opens into the tab. The xfermode is cleared right after so
            // that the later draws paint normally.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            canvas.drawLine(rectF.left + edge,rectF.top + radius,rectF.left + margin,rectF.top + radius,paint);
            paint.setXfermode(null);
            path.arcTo(arcRect,-180,180);
            // rMoveTo nudges the pen 0.2dp to the right before the tab's right side is drawn. The
            // separate moveTo draws the left side as its own segment, so the stroked tab is never
            // closed along the bottom.
            path.rMoveTo(ConvertUtils.dp2px(0.2f),0);
            path.lineTo(rectF.left + margin,rectF.top + radius);
            path.moveTo(arcRect.left,arcRect.top + arc);
            path.lineTo(rectF.left,rectF.top + radius);
        }

        canvas.drawPath(path,paint);
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // 0 is PixelFormat.UNKNOWN.
        return 0;
    }
}
