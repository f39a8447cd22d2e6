/*
 * Fills each item_danmu row from a DanmuContentBean: the message text, the sender's nick formatted
 * with danmu_format, and a highlight background when the sender's uid equals the current visitor
 * id. LiveActivity registers it with its MultiTypeAdapter for the danmu list.
 */
package com.netease.game.gameacademy.discover.live;

import android.content.Context;
import android.text.TextUtils;

import com.netease.game.gameacademy.base.network.bean.activity.DanmuContentBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemDanmuBinding;

public class LiveDanmuBinder extends ItemViewBindingTemplate<DanmuContentBean, ItemDanmuBinding> {
    public LiveDanmuBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_danmu;
    }

    @Override
    protected void bindItem(BaseHolder<ItemDanmuBinding, DanmuContentBean> holder, DanmuContentBean item) {
        holder.setItem(item);
        // Runs the pending bindings now, so the texts set directly below are applied after them.
        holder.getViewDataBinding().executePendingBindings();
        ItemDanmuBinding viewDataBinding = holder.getViewDataBinding();
        viewDataBinding.tvDanmu.setText(item.msgBody);
        viewDataBinding.tvName.setText(context.getString(R.string.danmu_format, item.nick));
        // highlight danmu sent by the current user
        if(TextUtils.equals(item.uid, UserManager.getInstance().getVisitorId())){
            viewDataBinding.getRoot().setBackgroundResource(R.drawable.shape_live_danmu_bg);
        }else{
            // Rows are reused, so the background must be cleared for other senders, or a row once
            // highlighted would keep its background.
            viewDataBinding.getRoot().setBackground(null);
        }
    }
}
