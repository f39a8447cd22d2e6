/*
 * Exposes the two views of the live detail screen, a FrameLayout container and a TitleBar, as
 * public final fields. The constructor hands the base arguments to ViewDataBinding and then
 * assigns both fields.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class ActivityLiveDetailBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TitleBar title;

    /**
     * ActivityLiveDetailBindingImpl passes slot 2 as container and slot 1 as title, in this order.
     */
    protected ActivityLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull FrameLayout container
        , @NonNull TitleBar title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.title = title;
    }
}
