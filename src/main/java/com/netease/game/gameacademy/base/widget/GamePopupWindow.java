package com.netease.game.gameacademy.base.widget;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The filter panels' drop-down: focusable, with a transparent background so a touch outside closes
 * it, and opened right under its anchor with a full-height panel reaching only to the screen's
 * bottom (on Android 7 and later a full-height PopupWindow would cover the anchor).
 */
public class GamePopupWindow extends PopupWindow {

    public GamePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height, true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT) {
            Rect visible = new Rect();
            anchor.getGlobalVisibleRect(visible);
            int bottom = anchor.getResources().getDisplayMetrics().heightPixels;
            setHeight(Math.max(0, bottom - visible.bottom));
        }
        super.showAsDropDown(anchor);
    }
}
