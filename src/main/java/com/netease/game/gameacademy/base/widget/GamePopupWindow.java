package com.netease.game.gameacademy.base.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The filter panels' drop-down: focusable (back closes it), with a transparent background so that
 * a touch outside closes it once the panel is set outside-touchable.
 */
public class GamePopupWindow extends PopupWindow {

    public GamePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
