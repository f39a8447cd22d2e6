/*
 * Draws the Boolean placeholder row as an empty-state hint. The layout's hint text is replaced
 * only when a non-empty string was passed to the two-argument constructor.
 */
package com.netease.game.gameacademy.discover.newcomer.communication.binder;

import android.content.Context;
import android.text.TextUtils;

import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemHistoryEmptyBinding;

/**
 * 空数据
 */
public class CommunicationEmptyBinder extends ItemViewBindingTemplate<Boolean, ItemHistoryEmptyBinding> {
    /**
     * Stays null when the one-argument constructor is used, and then the layout's own hint text is
     * kept.
     */
    private String emptyText;
    public CommunicationEmptyBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_history_empty;
    }

    @Override
    protected void bindItem(BaseHolder<ItemHistoryEmptyBinding, Boolean> holder, Boolean isFilter) {
        // The Boolean value is only handed to the binding; which text is shown depends on
        // emptyText alone.
        holder.setItem(isFilter);
        holder.getViewDataBinding().executePendingBindings();
        // Both a null and an empty string leave tvHint unchanged.
        if(!TextUtils.isEmpty(emptyText)){
            holder.getViewDataBinding().tvHint.setText(emptyText);
        }
    }

    public CommunicationEmptyBinder(Context context, String empty) {
        super(context);
        this.emptyText=empty;
    }


}
