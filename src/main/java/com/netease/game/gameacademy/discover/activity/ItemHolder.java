/*
 * Keeps a row's data binding together with its root view, which becomes the holder's itemView.
 */
package com.netease.game.gameacademy.discover.activity;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    /**
     * Package-visible, so ActivityItemBinder in the same package reads the row's views directly
     * through it.
     */
    final T binding;

    ItemHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
