/*
 * Exposes the newcomer screen's TitleBar as a public final field after passing the base arguments
 * to ViewDataBinding.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class ActivityNewComerBinding extends ViewDataBinding {

    @NonNull
    public final TitleBar titleBar;

    /**
     * The container parameter arrives from slot 2 of ActivityNewComerBindingImpl, alongside
     * titleBar from slot 1.
     */
    protected ActivityNewComerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull FrameLayout container
        , @NonNull TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
    }
}
