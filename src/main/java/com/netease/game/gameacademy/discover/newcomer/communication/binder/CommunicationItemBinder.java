/*
 * Binds one communication-history entry: creation time formatted by BlurBitmapUtil, teacher name,
 * desire level, expandable record text and a source label. The expanded flag is stored on the
 * CommunicationHistoryInfo object itself, so each entry keeps its own state when its view is
 * recycled for another row.
 */
package com.netease.game.gameacademy.discover.newcomer.communication.binder;

import android.content.Context;

import com.netease.game.gameacademy.base.network.bean.newcomer.CommunicationHistoryInfo;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemCommunicationHistoryBinding;
import com.netease.live.middleground.widget.LiveExpandTextView;

/**
 * 沟通历史页item的binder
 */
public class CommunicationItemBinder extends ItemViewBindingTemplate<CommunicationHistoryInfo, ItemCommunicationHistoryBinding> {

    public CommunicationItemBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_communication_history;
    }

    @Override
    protected void bindItem(BaseHolder<ItemCommunicationHistoryBinding, CommunicationHistoryInfo> holder, CommunicationHistoryInfo info) {
        holder.setItem(info);
        holder.getViewDataBinding().executePendingBindings();
        ItemCommunicationHistoryBinding viewDataBinding = holder.getViewDataBinding();
        viewDataBinding.tvTime.setText(BlurBitmapUtil.formatTime(info.getCreatedAt()));
        viewDataBinding.tvAuthorName.setText(info.getTeacherName());
        viewDataBinding.desireLevel.setDesireLevel(info.getDesireLevel());
        // Passes in the entry's stored flag, so a reused view opens in this entry's state rather
        // than the previous entry's.
        viewDataBinding.tvRecord.setText(info.getContent(),info.isExpanded());
        // Writes every toggle back to the same info object that the setText call above reads on
        // the next bind.
        viewDataBinding.tvRecord.setOnExpandStatusChangeListener(new LiveExpandTextView.OnExpandStatusChangeListener() {
            @Override
            public void onExpandStatusChanged(boolean isExpand) {
                info.setExpanded(isExpand);
            }
        });
        // A sourceFrom of 0 shows the oa_system string, and any other value shows game_academy.
        viewDataBinding.tvSource.setText(info.getSourceFrom()==0? context.getString(R.string.oa_system):context.getString(R.string.game_academy));
    }
}
