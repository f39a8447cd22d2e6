/*
 * Generic item binder that inflates getItemLayoutId, binds it with data binding and wraps it in a
 * BaseHolder typed to the binding and item. Subclasses call super.onCreateViewHolder and then
 * attach listeners. They call super.onBindViewHolder first, so the holder records the item before
 * they fill views. addOnClickListener routes clicks to an optional OnItemChildClickListener,
 * passing the adapter and the current position.
 */
package com.netease.live.middleground.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.ItemViewBinder;

public abstract class ItemViewBindingTemplate<T, VDB extends ViewDataBinding> extends ItemViewBinder<T, BaseHolder<VDB, T>> {

    protected abstract int getItemLayoutId();

    /**
     * Null when the one-argument constructor is used, in which case clicks are ignored.
     */
    private OnItemChildClickListener mListener;

    public Context context;

    public ItemViewBindingTemplate(Context context) {
        this.context = context;
    }

    public ItemViewBindingTemplate(Context context, OnItemChildClickListener mListener) {
        this.context = context;
        this.mListener = mListener;
    }

    protected void addOnClickListener(BaseHolder<VDB, T> holder, View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The position is looked up at click time, so it reflects any moves since the
                    // row was bound.
                    mListener.onItemChildClickListener(getAdapter(), view, getPosition(holder));
                }
            }
        });
    }

    @Override
    protected void onBindViewHolder(BaseHolder<VDB, T> holder, T item) {
        //记录当前条目数据
        holder.setItem(item);
        // Runs pending binding expressions now instead of on the next frame.
        holder.getViewDataBinding().executePendingBindings();
    }

    @Override
    protected BaseHolder<VDB, T> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final int resoureId = getItemLayoutId();
        // When fillItemLayout returns true, the parent is passed so the root's layout params are
        // created for it without attaching. A subclass can return false to inflate without a
        // parent.
        View view = inflater.inflate(
                resoureId,
                (fillItemLayout(resoureId)) ? parent : null,
                false
        );
        ViewDataBinding vdb = DataBindingUtil.bind(view);
        // The cast is unchecked, so VDB must match the binding class generated for the layout.
        return new BaseHolder<VDB, T>(view, (VDB) vdb);
    }

    protected boolean fillItemLayout(int resoureId) {
        return true;
    }
}
