/*
 * Binds share-target items for a portrait share list. Each cell shows the item's text and drawable
 * resource, and a tap anywhere on the cell goes to the shared child-click listener with the cell's
 * position.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.LiveShareItemBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.ShareItemBean;

public class ShareItemBinder extends ItemViewBindingTemplate<ShareItemBean, LiveShareItemBinding> {

    public ShareItemBinder(Context context, OnItemChildClickListener mListener) {
        super(context, mListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.live_share_item;
    }

    @Override
    protected BaseHolder<LiveShareItemBinding, ShareItemBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<LiveShareItemBinding, ShareItemBean> holder = super.onCreateViewHolder(inflater, parent);
        // The layout params exist because the template inflates with the parent, since
        // fillItemLayout returns true. The height is then overridden to 116 dp converted to
        // pixels, whatever height the layout file sets.
        holder.getViewDataBinding().getRoot().getLayoutParams().height = ConvertUtils.dp2px(116);
        addOnClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<LiveShareItemBinding, ShareItemBean> holder, ShareItemBean item) {
        super.onBindViewHolder(holder, item);

        holder.getViewDataBinding().tvMessage.setText(item.getText());
        // getImageId must be a drawable resource id, because the image is loaded from resources on
        // every bind.
        holder.getViewDataBinding().ivImage.setImageResource(item.getImageId());

    }

}
