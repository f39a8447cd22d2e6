package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The title bar of the favorites screen (its layout declares it; the screen itself sets a search
 * button on the bar).
 */
public class SearchableTitleBar extends TitleBar {

    public SearchableTitleBar(Context context) {
        super(context);
    }

    public SearchableTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
