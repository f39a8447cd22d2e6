/*
 * Holds the live question layout's recycler view and title bar, which a subclass constructor sets
 * once. The views are the only state, so a subclass has nothing further to bind.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;

/**
 * Base binding for the live question layout. It declares no bindable variables.
 */
public abstract class FragmentLiveQuestionBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public final TitleBar title;

    protected FragmentLiveQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleBar title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.title = title;
    }

}
