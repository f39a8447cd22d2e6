/*
 * Base ItemViewBinder for data-binding list rows. onCreateViewHolder inflates getLayoutId() and
 * wraps the view and its binding in a BaseHolder. onBindViewHolder casts the holder and item to
 * the generic types and passes them to bindItem, which sets the item and flushes the binding at
 * once. Subclasses supply the layout and may override bindItem or createHolder. bindClickListener
 * routes row clicks to the OnItemChildClickListener given at construction.
 */
package com.netease.game.gameacademy.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;

/**
 * 粘合 {@link BaseHolder} 和 {@link ItemViewBinder}为了限定泛型所有的ItemViewBinder继承此类
 *
 * @param <T>   数据模型的class
 * @param <VDB> databinding
 */
public abstract class ItemViewBindingTemplate<T, VDB extends ViewDataBinding> extends ItemViewBinder {

    public Context context;

    protected abstract
    @LayoutRes
    int getLayoutId();

    public ItemViewBindingTemplate() {
        super();
        context = App.getAppContext();
    }

    public ItemViewBindingTemplate(Context context) {
        this.context = context;
    }

    /**
     * The casts are unchecked, so a holder or item of another type only fails with
     * ClassCastException when this line runs.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object o) {
        bindItem((BaseHolder<VDB, T>) holder, (T) o);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return createHolder(inflater, parent);
    }

    protected void bindItem(BaseHolder<VDB, T> holder, T item) {
        holder.setItem(item);
        // Executing pending bindings immediately applies the new item now rather than on the next
        // frame, so a recycled row shows the right data when it is drawn.
        holder.getViewDataBinding().executePendingBindings();
    }

    protected BaseHolder<VDB, T> createHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(getLayoutId(), parent, false);
        // The layout must be a data-binding layout for bind to return a generated binding for this
        // view.
        VDB binding = DataBindingUtil.bind(itemView);
        BaseHolder<VDB, T> holder = new BaseHolder<>(itemView, binding);
        return holder;
    }

    protected void bindClickListener(BaseHolder<VDB, T> holder, View itemView) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at click time, so it reflects moves since binding and
                    // can be RecyclerView.NO_POSITION.
                    clickListener.onItemChildClick(getAdapter(), itemView, holder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Stays null unless the three-argument constructor is used; clicks are then ignored.
     */
    private OnItemChildClickListener clickListener;

    public ItemViewBindingTemplate(Context context, OnItemChildClickListener clickListener){
        this(context);
        this.clickListener = clickListener;
    }
}
