/*
 * Binds the same share items as the portrait binder, but into the landscape layout. The flow is
 * identical: a fixed 116 dp cell height, whole-cell click reporting, and text plus a drawable
 * resource set on each bind. Only the layout and binding class differ, so a change to one binder
 * is not picked up by the other.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.LiveShareLandscapeItemBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.ShareItemBean;

public class ShareLandscapeItemBinder extends ItemViewBindingTemplate<ShareItemBean, LiveShareLandscapeItemBinding> {

    public ShareLandscapeItemBinder(Context context, OnItemChildClickListener mListener) {
        super(context, mListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.live_share_landscape_item;
    }

    @Override
    protected BaseHolder<LiveShareLandscapeItemBinding, ShareItemBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<LiveShareLandscapeItemBinding, ShareItemBean> holder = super.onCreateViewHolder(inflater, parent);
        // The height is set on the params before the holder is returned, so the first layout
        // already uses it. For example, at a density of 3, dp2px(116) gives 348 pixels.
        holder.getViewDataBinding().getRoot().getLayoutParams().height = ConvertUtils.dp2px(116);
        addOnClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<LiveShareLandscapeItemBinding, ShareItemBean> holder, ShareItemBean item) {
        super.onBindViewHolder(holder, item);

        holder.getViewDataBinding().tvMessage.setText(item.getText());
        holder.getViewDataBinding().ivImage.setImageResource(item.getImageId());

    }

}
