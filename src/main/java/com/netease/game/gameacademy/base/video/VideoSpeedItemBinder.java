/*
 * Binds a BottomDialogItemBean to a row that shows its title, with the text view's selected state
 * taken from the bean. Clicks go to the OnItemChildClickListener passed to the constructor,
 * through the base template's bindClickListener.
 */
package com.netease.game.gameacademy.base.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemVideoSpeedBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;

public class VideoSpeedItemBinder extends ItemViewBindingTemplate<BottomDialogItemBean, ItemVideoSpeedBinding> {

    public VideoSpeedItemBinder(Context context, OnItemChildClickListener onItemChildClickListener) {
        super(context, onItemChildClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_speed;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemVideoSpeedBinding, BottomDialogItemBean> holder,
            @NonNull BottomDialogItemBean data) {
        // The bean is handed to the holder and pending data bindings run at once. The title and
        // selected state are then set by hand, so they override anything the layout's binding
        // wrote to that text view.
        holder.setItem(data);
        holder.getViewDataBinding().executePendingBindings();
        holder.getViewDataBinding().speedText.setText(data.getTitle());
        holder.getViewDataBinding().speedText.setSelected(data.isSelected());
    }

    @Override
    protected BaseHolder<ItemVideoSpeedBinding, BottomDialogItemBean> createHolder(@NonNull LayoutInflater inflater,
                                                                              @NonNull ViewGroup viewGroup) {
        // The click listener is attached to the root view once per holder, when the holder is
        // created, rather than on every bind.
        BaseHolder<ItemVideoSpeedBinding, BottomDialogItemBean> holder = super.createHolder(inflater, viewGroup);
        bindClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }


}
