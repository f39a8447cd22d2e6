/*
 * Binds the loading footer at the end of a comment list, whose no-more-data state is shown
 * whenever loading is false.
 */
package com.netease.game.gameacademy.base.comment;

import android.content.Context;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemLoadFooterBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;

public class LoadMoreBinder extends ItemViewBindingTemplate<Integer, ItemLoadFooterBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_load_footer;
    }

    @Override
    protected void bindItem(BaseHolder<ItemLoadFooterBinding, Integer> holder, Integer item) {
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();
        // Read from the binder, not the item, so every footer row shows the same state.
        holder.getViewDataBinding().refreshFooter.setNoMoreData(!loading);
    }

    public LoadMoreBinder(Context context) {
        super(context);
    }

    private boolean loading;

    /**
     * Notifies the whole adapter so bound footers pick up the new state.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        getAdapter().notifyDataSetChanged();
    }
}
