/*
 * RecyclerView holder that keeps a row's data binding and the item last bound to it, so listeners
 * can read both from the holder.
 */
package com.netease.live.middleground.base;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder<VDB extends ViewDataBinding, T> extends RecyclerView.ViewHolder {


    private VDB viewDataBinding;
    private T item;

    /**
     * This constructor leaves the binding null, and getViewDataBinding returns null until
     * setViewDataBinding is called.
     */
    public BaseHolder(View itemView) {
        super(itemView);
    }

    public BaseHolder(View itemView, VDB viewDataBinding) {
        super(itemView);
        this.viewDataBinding = viewDataBinding;
    }

    public T getItem() {
        return item;
    }

    public VDB getViewDataBinding() {
        return viewDataBinding;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setViewDataBinding(VDB viewDataBinding) {
        this.viewDataBinding = viewDataBinding;
    }
}
