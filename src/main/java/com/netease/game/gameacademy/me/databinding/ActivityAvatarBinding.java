/*
 * Abstract binding that exposes two views of its layout as final public fields: a PhotoView as
 * avatarView and a TitleBar as titleBar. Each is assigned once by the subclass constructor.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.widget.TitleBar;

import uk.co.senab.photoview.PhotoView;

public abstract class ActivityAvatarBinding extends androidx.databinding.ViewDataBinding {

    protected ActivityAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,PhotoView avatarView
        ,TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.titleBar = titleBar;
    }
    @NonNull
    public final PhotoView avatarView;
    @NonNull
    public final TitleBar titleBar;
}
