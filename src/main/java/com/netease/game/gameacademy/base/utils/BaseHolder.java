package com.netease.game.gameacademy.base.utils;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row holder that keeps the row's binding and the item last bound to it.
 */
public class BaseHolder<VDB extends ViewDataBinding, T> extends RecyclerView.ViewHolder {

    private final VDB viewDataBinding;
    private T item;

    public BaseHolder(View itemView, VDB viewDataBinding) {
        super(itemView);
        this.viewDataBinding = viewDataBinding;
    }

    public VDB getViewDataBinding() {
        return viewDataBinding;
    }

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
