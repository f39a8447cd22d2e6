/*
 * Binds TopicItem data into rows of the item_home_topic layout for a RecyclerView. The base
 * template builds each holder, and the root view of each new holder is registered for clicks. On
 * bind, the item goes into the holder, pending data bindings are flushed, the cover image is
 * loaded and the title text is set.
 */
package com.netease.game.gameacademy.course.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ItemHomeTopicBinding;

public class TopicItemBinder extends ItemViewBindingTemplate {

    public TopicItemBinder(Context c, OnItemChildClickListener l) {
        super(c, l);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final BaseHolder<ItemHomeTopicBinding, TopicItem> holder = super.createHolder(inflater, parent);
        // The listener is attached when the holder is created, so it is set once per holder and
        // not again on every rebind.
        bindClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_topic;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, Object item) {
        // These casts assume the holder came from createHolder and the item is a TopicItem; any
        // other item type throws ClassCastException here.
        bindItem((BaseHolder<ItemHomeTopicBinding, TopicItem>) holder, (TopicItem) item);
    }

    @Override
    protected void bindItem(BaseHolder holder, Object item) {
        // The cast sends this call to the typed overload below; passing the Object through
        // unchanged would make the method call itself.
        bindItem(holder, (TopicItem) item);
    }

    @Override
    protected BaseHolder<ItemHomeTopicBinding, TopicItem> createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        BaseHolder<ItemHomeTopicBinding, TopicItem> holder = super.createHolder(inflater, parent);
        bindClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    protected void bindItem(BaseHolder<ItemHomeTopicBinding, TopicItem> holder, TopicItem item) {
        holder.setItem(item);
        // This applies the item set just above right away rather than on the next frame, so the
        // row shows current data before it is drawn.
        holder.getViewDataBinding().executePendingBindings();

        BitmapUtil.loadImage(context, item.getCover(), holder.getViewDataBinding().topicImage);
        holder.getViewDataBinding().topicTitle.setText(item.getTitle());

    }
}
