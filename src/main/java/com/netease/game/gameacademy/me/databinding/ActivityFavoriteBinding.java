/*
 * Abstract binding that exposes one view of its layout, titleLine, as a final field. The subclass
 * constructor assigns it once.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.widget.SearchableTitleBar;

public abstract class ActivityFavoriteBinding extends androidx.databinding.ViewDataBinding {

    protected ActivityFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,FrameLayout fragmentContainer
        ,View titleLine
        ,SearchableTitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the three views passed in, only titleLine is stored.
        this.titleLine = titleLine;
    }
    @NonNull
    public final View titleLine;
}
