/*
 * A text view for a single danmu that sets fixed padding and a background matching a style number.
 * For styles 1 and 2 it paints the text with a two-colour horizontal gradient. setContent applies
 * the style and text first. It then posts the shader setup so that it runs after layout, when the
 * line count reflects wrapping.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;

public class DanmuTextView extends AppCompatTextView {

    private int mStyle;

    public DanmuTextView(Context context) {
        this(context, null);
    }

    public DanmuTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setPadding(ConvertUtils.dp2px(7.0F), ConvertUtils.dp2px(8.0F), ConvertUtils.dp2px(7.0F), ConvertUtils.dp2px(5.0F));
        // Starts on style 0, the plain background with no gradient shader.
        setStyle(0);
    }

    public void setContent(CharSequence content) {
        setContent(content, 0);
    }

    public void setStyle(int style) {
        this.mStyle = style;
        setBackground(new ListItemDrawable(mStyle));
    }

    public void setContent(CharSequence content, int style) {
        setStyle(style);
        setText(content);
        this.post(new Runnable() {
            @Override
            public void run() {
                if (content == null) {
                    return;
                }
                // The gradient spans one line's share of the text width. For example, 300 px of
                // text wrapped over 2 lines ends the gradient at 150 px, and CLAMP holds the end
                // colour past that point.
                int width = (int) getPaint().measureText(content.toString());
                int lines = getLineCount() == 0 ? 1 : getLineCount();
                // Style 2 and style 1 draw the text with a horizontal gradient spanning one line
                if (mStyle == 2) {
                    getPaint().setShader(new LinearGradient(0, 0, width / lines, 0, new int[]{
                            Color.parseColor("#B4FFB2"),
                            Color.parseColor("#5CF0DA")}, null, Shader.TileMode.CLAMP));
                } else if (mStyle == 1) {
                    getPaint().setShader(new LinearGradient(0, 0, width / lines, 0, new int[]{
                            Color.parseColor("#FFFAB1"),
                            Color.parseColor("#FAA27E")}, null, Shader.TileMode.CLAMP));
                } else {
                    // Any other style clears the shader, so a gradient from an earlier style call
                    // does not carry over.
                    getPaint().setShader(null);
                }
                invalidate();
            }
        });
    }

    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // The parent is also asked to lay out again so that it remeasures this view for the new
        // text size.
        requestLayout();
        if (getParent() != null) {
            getParent().requestLayout();
        }
    }
}
