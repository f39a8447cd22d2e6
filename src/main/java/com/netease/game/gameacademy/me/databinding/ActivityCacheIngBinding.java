/*
 * Abstract binding that exposes seven views as final public fields: a TitleBar, a CacheBottomView,
 * a FrameLayout named fragmentContainer, a RecyclerView, two TextViews named deleteButton and
 * selectButton, and their LinearLayout, bottomLayout. Each field is assigned once from the
 * constructor arguments and never changes, so screens can use the views directly after inflation.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.cache.CacheBottomView;

public abstract class ActivityCacheIngBinding extends androidx.databinding.ViewDataBinding {

    protected ActivityCacheIngBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TitleBar titleBar
        ,CacheBottomView bottomView
        ,FrameLayout fragmentContainer
        ,RecyclerView recyclerView
        ,TextView deleteButton
        ,TextView selectButton
        ,LinearLayout bottomLayout
        ) {
        // The base class gets the binding component, root and local field count first; each view
        // is then stored in the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.bottomView = bottomView;
        this.fragmentContainer = fragmentContainer;
        this.recyclerView = recyclerView;
        this.deleteButton = deleteButton;
        this.selectButton = selectButton;
        this.bottomLayout = bottomLayout;
    }
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final CacheBottomView bottomView;
    @NonNull
    public final FrameLayout fragmentContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView selectButton;
    @NonNull
    public final LinearLayout bottomLayout;
}
