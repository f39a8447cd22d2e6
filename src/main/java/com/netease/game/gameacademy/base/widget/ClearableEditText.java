/*
 * An EditText that shows a clear icon as its right compound drawable while it has focus and holds
 * text, and empties itself when a touch is released over that icon. Focus changes and text changes
 * both recompute the icon's visibility, so clearing the text also hides the icon again.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;

/**
 * 可清除的输入框
 */
public class ClearableEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    private void init() {
        clearIcon = getResources().getDrawable(R.drawable.icon_function_clear);
    }

    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablePadding(CommonUtils.dp2px(getContext(), 6));
        // Indices 0, 1 and 3 are the left, top and bottom drawables and are kept as they are; only
        // the right slot is swapped.
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1],
                visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            //判断触摸点是否在水平范围内
            Drawable clearDrawable = getCompoundDrawables()[2];
            // The hit area is the icon's width, measured inward from the right padding edge; for
            // example, a width of 600, right padding of 20 and an icon 48 wide accept x from 532
            // to 580. The event is still passed to super afterwards.
            if (clearDrawable != null && (event.getX() <= (getWidth() - getPaddingRight())) &&
                    (event.getX() >= (getWidth() - this.getPaddingRight() - clearDrawable.getBounds().width()))) {
                setText("");
            }
        }

        return super.onTouchEvent(event);
    }
}
