/*
 * Binder for the item_search_more row, built on ItemViewBindingTemplate with a context and an
 * OnItemChildClickListener. On both holder-creation paths the superclass creates the holder, and
 * then bindClickListener is called on the binding's root view. As a result the whole row reports
 * clicks through that listener.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemSearchMoreBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;

public class SearchMoreBinder extends ItemViewBindingTemplate {
    public SearchMoreBinder(Context context, OnItemChildClickListener clickListener) {
        super(context, clickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Calls super.createHolder directly, so the createHolder override below is not invoked
        // from here and the listener is bound only once on this path.
        BaseHolder<ItemSearchMoreBinding,Integer> holder=super.createHolder(inflater,parent);
        bindClickListener(holder,holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_search_more;
    }

    @Override
    protected BaseHolder<ItemSearchMoreBinding, Integer> createHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemSearchMoreBinding,Integer> holder=super.createHolder(inflater,parent);
        bindClickListener(holder,holder.getViewDataBinding().getRoot());
        return holder;
    }
}
