/*
 * Holds typed references to three views of the item list layout: a FrameLayout root, a
 * SmartRefreshLayout and a RecyclerView. The subclass constructor supplies them once, in slot
 * order 0 to 2, and the final fields never change after that.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The views of layout/fragment_item.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class FragmentItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout stateLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The order of the parameters must match the casts in the Impl constructor, slots 0, 1 and 2.
     */
    protected FragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout stateLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateLayout = stateLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
