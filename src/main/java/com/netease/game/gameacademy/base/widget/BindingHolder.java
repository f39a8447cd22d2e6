/*
 * A deprecated RecyclerView holder typed by a data-binding class, with nothing but a protected
 * constructor.
 */
package com.netease.game.gameacademy.base.widget;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@Deprecated
public class BindingHolder<VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected BindingHolder() {
        super(null);
    }

}
