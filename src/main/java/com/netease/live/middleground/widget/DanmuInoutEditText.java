/*
 * Styles a multi-line text input with a rounded, stroked background and a clear icon on the right
 * that shows only while there is text. A left icon depends on the chosen style. mStyle is shared
 * state: the style setters and styleRestore write it, and the text watcher reads it to paint the
 * text with one of two horizontal gradients or none. Releasing a touch over the clear icon empties
 * the field, and the watcher then drops the icon and the gradient.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.netease.live.middleground.R;

public class DanmuInoutEditText extends androidx.appcompat.widget.AppCompatEditText {

    private static final int STYLE_DEFAULT = 0;

    private static final int STYLE_DAMING_KING = 1;

    private static final int STYLE_DANMU_KING = 2;

    private GradientStrokeDrawable mInputBg;
    private Drawable mDeleteDrawable;

    private int mDp7;

    /**
     * Holds one of the three STYLE_ constants and starts as STYLE_DEFAULT, because an int field
     * defaults to 0.
     */
    private int mStyle;

    public DanmuInoutEditText(Context context) {
        this(context, null);
    }

    public DanmuInoutEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuInoutEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mInputBg = new GradientStrokeDrawable();
        mInputBg.setCornerRadius(ConvertUtils.dp2px(16));
        mInputBg.setStroke(ConvertUtils.dp2px(1), Color.parseColor("#B8FFFFFF"));
        setBackground(mInputBg);

        setTextSize(14);
        setTextColor(Color.WHITE);

        mDeleteDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_input_clear);
        // setCompoundDrawables draws a drawable at the bounds it already has, so the bounds are
        // set once here to its minimum size.
        mDeleteDrawable.setBounds(0, 0, mDeleteDrawable.getMinimumWidth(), mDeleteDrawable.getMinimumHeight());

        setHintTextColor(ContextCompat.getColor(getContext(), R.color.input_hint_color));

        mDp7 = ConvertUtils.dp2px(7);
        // Every style setter keeps the right padding at mDp7, so the clear icon always sits 7 dp
        // from the right edge.
        setPadding(ConvertUtils.dp2px(14), ConvertUtils.dp2px(8), mDp7, ConvertUtils.dp2px(8));

        setHorizontallyScrolling(false);
        setMaxLines(5);

        setCompoundDrawablePadding(ConvertUtils.dp2px(5));
        setGravity(Gravity.CENTER_VERTICAL);

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    // Keeps whatever left icon the current style set and removes only the clear
                    // icon.
                    setCompoundDrawables(getCompoundDrawables()[0], null, null, null);
                    getPaint().setShader(null);
                } else {
                    if (mStyle == STYLE_DAMING_KING) {
                        // The gradient runs from x 0 to the measured width of the whole text and
                        // is rebuilt on every change, so its two colours always stretch across the
                        // current text. CLAMP paints anything past that width in the end colour.
                        // The gradient is applied only here, on a text change.
                        Shader shader = new LinearGradient(0, 0, getPaint().measureText(getText().toString()), 0, new int[] {
                                Color.parseColor("#B4FFB2"), Color.parseColor("#5CF0DA")
                        }, null, Shader.TileMode.CLAMP);
                        getPaint().setShader(shader);
                    } else if (mStyle == STYLE_DANMU_KING) {
                        Shader shader = new LinearGradient(0, 0, getPaint().measureText(getText().toString()), 0, new int[] {
                                Color.parseColor("#FFFAB1"), Color.parseColor("#FAA27E")
                        }, null, Shader.TileMode.CLAMP);
                        getPaint().setShader(shader);
                    } else {
                        getPaint().setShader(null);
                    }
                    setCompoundDrawables(getCompoundDrawables()[0], null, mDeleteDrawable, null);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawable = getCompoundDrawables()[2];
            // The hit area is the strip inside the right padding that is as wide as the icon. With
            // a 300 px width, 21 px right padding and a 48 px icon, any release at x >= 231 clears
            // the text. The event still goes to super, so normal cursor handling continues.
            if (drawable != null && event.getX() >= getWidth() - getPaddingRight() - drawable.getBounds().width()) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Replaces the stroke and the left icon and narrows the left padding next to the icon. The
     * text gradient follows only on the next text change.
     */
    public void setDamingKingStyle() {
        mInputBg.setDaMingKingStroke();
        mStyle = STYLE_DAMING_KING;
        setHint(R.string.hint_king);
        setPadding(ConvertUtils.dp2px(9), 0, mDp7, 0);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_daming_king);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(drawable, null, null, null);
    }

    public void setDanmuKingStyle() {
        mInputBg.setDanmuKingStroke();
        mStyle = STYLE_DANMU_KING;
        setHint(R.string.hint_king);
        setPadding(ConvertUtils.dp2px(9), 0, mDp7, 0);

        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_danmu_king);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        setCompoundDrawables(drawable, null, null, null);
    }

    public void setRoleImage(String imgUrl) {
        if (imgUrl != null) {
            if (mStyle == STYLE_DEFAULT) {
                // Applies only in the default style. Glide loads the image asynchronously, and
                // customTarget installs it as a circular left icon once it is ready. A null url
                // resets to the default style instead.
                Glide.with(this).load(imgUrl).circleCrop().into(customTarget);
                mStyle = STYLE_DEFAULT;
                getPaint().setShader(null);
                mInputBg.clearStroke();
                setPadding(ConvertUtils.dp2px(5), 0, mDp7, 0);
                setHint(R.string.role_hint);
            }
        } else {
            styleRestore();
        }
    }

    public void setStrokeColor(int color) {
        mInputBg.setStroke(ConvertUtils.dp2px(1), color);
    }

    CustomTarget<Drawable> customTarget = new CustomTarget<Drawable>() {
        @Override
        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
            // A loaded image has no fixed size, so its bounds are forced to a 24 dp square before
            // it is shown.
            resource.setBounds(0, 0, ConvertUtils.dp2px(24), ConvertUtils.dp2px(24));
            setCompoundDrawables(resource, null, null, null);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {

        }
    };

    public void styleRestore() {
        // Also removes the clear icon even if text remains, until the next text change puts it
        // back.
        mInputBg.clearStroke();
        mStyle = STYLE_DEFAULT;
        setHint(R.string.hint_danmu_new);
        setPadding(ConvertUtils.dp2px(14), 0, mDp7, 0);
        setCompoundDrawables(null, null, null, null);
    }
}
