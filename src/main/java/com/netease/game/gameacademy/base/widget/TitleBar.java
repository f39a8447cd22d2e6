/*
 * A title bar that inflates a fixed layout into itself and fills in a left icon, a title,
 * right-hand text and up to two right icons. The constructor reads optional XML attributes and
 * applies only those that are set. After that, callers use the setters to change icons, text,
 * colours, visibility, enabled state and click listeners. The normal and disabled text colours are
 * read once at construction, and only setRightTextEnable uses them.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.netease.game.gameacademy.base.R;

/**
 * Each setter works directly on a child view that is looked up once in the constructor, so the ids
 * in base_custom_titlebar must stay in step with the findViewById calls.
 */
public class TitleBar extends LinearLayout {


    private ImageView leftImageView;
    private ImageView rightImageView;
    private ImageView secondRightImageView;
    private TextView titleView;
    private TextView rightTextView;
    /**
     * The resource ids below come from the styleable attributes, and 0 means the attribute was not
     * given.
     */
    private int leftImageResId;
    private int titleTextResId;
    private int titleTextColorResId;
    private int rightTextResId;
    private int rightTextColorResId;
    private int rightImageResId;
    private int secondRightImageResId;
    /**
     * Colour values, not resource ids, fetched once so that toggling enabled state needs no
     * further lookups.
     */
    private int titleBarTextColor;
    private int titleBarDisableColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The TypedArray must be read fully before recycle(), which is why every attribute is
        // copied into a field first.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        leftImageResId = attributes.getResourceId(R.styleable.TitleBar_left_image, 0);
        titleTextResId = attributes.getResourceId(R.styleable.TitleBar_title_text, 0);
        titleTextColorResId = attributes.getResourceId(R.styleable.TitleBar_title_text_color, 0);
        rightTextResId = attributes.getResourceId(R.styleable.TitleBar_right_text, 0);
        rightTextColorResId = attributes.getResourceId(R.styleable.TitleBar_right_text_color, 0);
        rightImageResId = attributes.getResourceId(R.styleable.TitleBar_right_image, 0);
        secondRightImageResId = attributes.getResourceId(R.styleable.TitleBar_right_image_second, 0);
        attributes.recycle();

        titleBarTextColor = ContextCompat.getColor(context, R.color.title_bar_text_color);
        titleBarDisableColor = ContextCompat.getColor(context, R.color.title_bar_disable_color);

        // The third argument set to true attaches the inflated layout to this LinearLayout, so the
        // child views exist and the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.base_custom_titlebar, this, true);
        leftImageView = findViewById(R.id.iv_leftImage);
        titleView = findViewById(R.id.tv_title);
        rightTextView = findViewById(R.id.tv_rightText);
        rightImageView = findViewById(R.id.iv_rightImage);
        secondRightImageView = findViewById(R.id.iv_rightImage2);

        // Each view is changed only when its attribute is present; otherwise it keeps whatever the
        // layout gives it.
        if (leftImageResId != 0) {
            leftImageView.setImageResource(leftImageResId);
        }
        if (titleTextResId != 0) {
            titleView.setText(titleTextResId);
        }
        if (titleTextColorResId != 0) {
            titleView.setTextColor(ContextCompat.getColor(getContext(), titleTextColorResId));
        }
        // The right text and both right icons are made VISIBLE here only when they have content,
        // so their visible state depends on the XML attributes.
        if (rightTextResId != 0) {
            rightTextView.setText(rightTextResId);
            rightTextView.setVisibility(VISIBLE);
        }
        if (rightTextColorResId != 0) {
            rightTextView.setTextColor(ContextCompat.getColor(getContext(), rightTextColorResId));
        }
        if (rightImageResId != 0){
            rightImageView.setImageResource(rightImageResId);
            rightImageView.setVisibility(VISIBLE);
        }
        if (secondRightImageResId != 0){
            secondRightImageView.setImageResource(secondRightImageResId);
            secondRightImageView.setVisibility(VISIBLE);
        }

    }

    /**
     * Passing 0 hides the icon instead of clearing it, and the listener is set in both cases, so a
     * null listener clears any earlier one.
     */
    public void setRightImage(int rightImage, @Nullable OnClickListener listener) {
        if (rightImage == 0) {
            rightImageView.setVisibility(GONE);
        } else {
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageResource(rightImage);
        }
        rightImageView.setOnClickListener(listener);
    }

    /**
     * Unlike setRightImage, this has no 0 check and always makes the second icon visible.
     */
    public void setSecondRightImage(int secondRightImage, @Nullable OnClickListener listener) {
        secondRightImageView.setVisibility(VISIBLE);
        secondRightImageView.setImageResource(secondRightImage);
        secondRightImageView.setOnClickListener(listener);
    }


    public ImageView getIvRightImage() {
        return rightImageView;
    }

    public void setLeftImage(int leftImageRes) {
        leftImageView.setImageResource(leftImageRes);
    }

    public void setLeftListener(@Nullable OnClickListener listener) {
        leftImageView.setOnClickListener(listener);
    }

    /**
     * This changes only the enabled state; the icon's look changes only if its drawable reacts to
     * that state.
     */
    public void setRightImageEnable(boolean enable) {
        rightImageView.setEnabled(enable);
    }

    public void setRightImageListener(@Nullable OnClickListener listener) {
        rightImageView.setOnClickListener(listener);
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE).
     */
    public void setRightImageVisibility(int visible) {
        rightImageView.setVisibility(visible);
    }

    public void setRightText(@NonNull String text) {
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    /**
     * Replaces any right_text_color given in XML with one of the two cached colours. For example,
     * setRightTextEnable(false) then true leaves title_bar_text_color, not the XML colour.
     */
    public void setRightTextEnable(boolean enable) {
        rightTextView.setEnabled(enable);
        if (enable) {
            rightTextView.setTextColor(titleBarTextColor);
        } else {
            rightTextView.setTextColor(titleBarDisableColor);
        }
    }

    public void setRightTextListener(@Nullable OnClickListener listener) {
        rightTextView.setOnClickListener(listener);
    }

    public void setSecondRightImageListener(@Nullable OnClickListener listener) {
        secondRightImageView.setOnClickListener(listener);
    }

    public void setSecondRightImageVisibility(int visible) {
        secondRightImageView.setVisibility(visible);
    }


    /**
     * Does the same as setSecondRightImageListener.
     */
    public void setSencondRightImageListener(@Nullable OnClickListener listener) {
        secondRightImageView.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Expects a resolved colour value, not a resource id, unlike the title_text_color attribute.
     */
    public void setTitleTextColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }


}
