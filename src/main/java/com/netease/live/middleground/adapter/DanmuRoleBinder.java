/*
 * Binds a role choice row with the role's picture, name and a selected mark. The picture comes
 * from a local drawable when one is set, and otherwise from a URL loaded as a circle. The whole
 * row is registered for clicks once, when the holder is created.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemRoleBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.DanmuRoleBean;

public class DanmuRoleBinder extends ItemViewBindingTemplate<DanmuRoleBean, ItemRoleBinding> {

    public DanmuRoleBinder(Context context, OnItemChildClickListener l) {
        super(context, l);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_role;
    }

    @Override
    protected BaseHolder<ItemRoleBinding, DanmuRoleBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemRoleBinding, DanmuRoleBean> holder = super.onCreateViewHolder(inflater, parent);
        // The row root is the click target.
        addOnClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemRoleBinding, DanmuRoleBean> holder, DanmuRoleBean data) {
        super.onBindViewHolder(holder, data);
        ItemRoleBinding dataBinding = holder.getViewDataBinding();
        // A non-zero resource id takes priority over the URL. Zero means "no local drawable", so
        // the picture URL is loaded and cropped to a circle.
        if (data.roleResId != 0) {
            dataBinding.ivRole.setImageResource(data.roleResId);
        } else {
            ImageLoader.loadCircle(dataBinding.ivRole, data.getPicUrl());
        }
        dataBinding.tvRoleName.setText(data.getName());
        // The mark follows the selected flag on every bind, so a reused row never keeps a previous
        // item's mark.
        dataBinding.ivSelected.setVisibility(data.selected ? View.VISIBLE : View.GONE);
    }

}
