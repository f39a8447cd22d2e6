/*
 * Abstract binding that holds six views as final public fields, all assigned once in the
 * constructor: a RecyclerView, a CacheBottomView, two TextViews named deleteButton and
 * selectButton, a LinearLayout named bottomLayout and a TitleBar. Code can reach these views
 * directly after inflation without looking them up by id.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;
import com.netease.game.gameacademy.me.cache.CacheBottomView;

public abstract class ActivityCacheDetailBinding extends androidx.databinding.ViewDataBinding {

    protected ActivityCacheDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RecyclerView cacheRecycler
        ,CacheBottomView bottomView
        ,TextView deleteButton
        ,TextView selectButton
        ,LinearLayout bottomLayout
        ,TitleBar titleBar
        ) {
        // ViewDataBinding receives the binding component, root and local field count before the
        // six view fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheRecycler = cacheRecycler;
        this.bottomView = bottomView;
        this.deleteButton = deleteButton;
        this.selectButton = selectButton;
        this.bottomLayout = bottomLayout;
        this.titleBar = titleBar;
    }
    @NonNull
    public final RecyclerView cacheRecycler;
    @NonNull
    public final CacheBottomView bottomView;
    @NonNull
    public final TextView deleteButton;
    @NonNull
    public final TextView selectButton;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TitleBar titleBar;
}
