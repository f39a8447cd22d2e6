/*
 * Draws a text badge on a pill-shaped bubble, or nothing when the text is empty or "0". setNumber
 * stores the text, switches state between 0 (drawn) and 4 (hidden), and requests layout. onMeasure
 * sizes the bubble from the text width and diameter and caches the half sizes. onSizeChanged
 * caches the centre, and onDraw reads those cached values.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.netease.game.gameacademy.base.R;

public class RoundNumber extends View {

    int centerX;
    int centerY;

    int circleColor;
    int textColor;
    float textSize;
    int diameter;
    protected float radius;

    /**
     * 0 means draw and 4 means draw nothing. A numberCount set in XML stays hidden until setNumber
     * is called, because the constructor never changes state.
     */
    int state = 4;
    private RectF bounds;
    private int measuredWidth;
    private int measuredHeight;
    private int halfWidth;
    private int halfHeight;

    Paint bubblePaint;
    Paint textPaint;
    float textBaseline;

    String number = "";

    public RoundNumber(Context context) {
        super(context);
        initPaints();
    }

    public RoundNumber(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundNumber(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundNumber, defStyleAttr, 0);

        circleColor = typedArray.getColor(R.styleable.RoundNumber_circleColor, 0xffff0000);
        textColor = typedArray.getColor(R.styleable.RoundNumber_textColor, 0xffffffff);
        textSize = typedArray.getDimension(R.styleable.RoundNumber_textSize, 30);
        radius = typedArray.getDimension(R.styleable.RoundNumber_radius, 26);

        diameter = (int) radius * 2;

        number = typedArray.getString(R.styleable.RoundNumber_numberCount);
        if (number == null) {
            number = "";
        }
        typedArray.recycle();

        initPaints();
    }

    private void initPaints() {
        bounds = new RectF();
        bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(circleColor);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // This is the offset from the vertical centre to the baseline, so adding it to centerY
        // centres the glyph box. With ascent -28 and descent 8 it is 28 - 18 = 10.
        textBaseline = -metrics.ascent - (-metrics.ascent + metrics.descent) / 2f;

    }

    public int getBubbleHalfWidth(){
        return halfWidth;
    }

    public String getmNumber(){
        return number;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (state == 0) {
            // The bubble is 2 * radius tall around the centre whatever the measured height, and
            // its corners use halfHeight. At the default measured height that makes rounded pill
            // ends.
            bounds.set(centerX - halfWidth, centerY - radius, centerX + halfWidth, centerY + radius);
            canvas.drawRoundRect(bounds, halfHeight, halfHeight, bubblePaint);
            canvas.drawText(number, centerX, centerY + textBaseline, textPaint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int textWidth = (int) textPaint.measureText(number);

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        } else {
            // Unless the height is EXACTLY, it is the diameter plus vertical padding, and an
            // AT_MOST limit is not applied.
            measuredHeight = diameter + getPaddingTop() + getPaddingBottom();
        }

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        } else {
            // For multi-character text, the width is the text width plus the diameter minus one
            // average character width. For example, "99+" measuring 45 px with a 52 px diameter
            // gives 45 + 52 - 15 = 82. A single character makes the width equal the height, which
            // draws a circle.
            if (number.length() > 1) {
                measuredWidth = textWidth + diameter - (textWidth / number.length());
            }else {
                measuredWidth = measuredHeight;
            }
        }

        halfWidth = measuredWidth / 2;
        halfHeight = measuredHeight / 2;

        setMeasuredDimension(measuredWidth, measuredHeight);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
    }

    public void setNumber(String number) {
        this.number = number == null ? "" : number;
        // The check uses the argument, so null, empty or "0" hides the badge even though the field
        // still keeps the text, or "" for null.
        if (number == null || number.length() == 0 || number.equals("0")) {
            state = 4;
        } else {
            state = 0;
        }

        // The layout is requested because a new text length changes the measured width.
        requestLayout();
    }

}
