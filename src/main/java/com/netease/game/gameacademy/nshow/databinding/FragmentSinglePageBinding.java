/*
 * Holds typed references to three views of the single page layout: a FrameLayout root, a
 * SmartRefreshLayout and a RecyclerView. The subclass constructor assigns each of them once.
 */
package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The views of layout/fragment_single_page.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class FragmentSinglePageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Arguments come in slot order 0 to 2, matching the casts in the Impl constructor; the base
     * class receives the local field count.
     */
    protected FragmentSinglePageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootLayout, SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}
