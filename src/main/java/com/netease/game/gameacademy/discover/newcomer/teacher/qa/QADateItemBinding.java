/*
 * Renders a String as a date row: the string is stored on the holder and written into dateText.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemQaDateBinding;

public class QADateItemBinding extends ItemViewBindingTemplate<String, ItemQaDateBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_qa_date;
    }

    @Override
    protected void bindItem(BaseHolder<ItemQaDateBinding, String> holder, String item) {
        holder.setItem(item);
        // Flushed before the direct setText so a pending binding cannot overwrite dateText
        // afterwards.
        holder.getViewDataBinding().executePendingBindings();
        holder.getViewDataBinding().dateText.setText(item);
    }
}
