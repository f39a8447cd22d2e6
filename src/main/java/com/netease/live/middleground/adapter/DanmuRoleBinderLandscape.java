/*
 * Binds role rows the same way as the portrait binder, with the same layout, image choice and
 * selected mark. The one difference is that each row is fixed to a width of 72 dp when its holder
 * is created.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemRoleBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.DanmuRoleBean;

public class DanmuRoleBinderLandscape extends ItemViewBindingTemplate<DanmuRoleBean, ItemRoleBinding> {

    public DanmuRoleBinderLandscape(Context context, OnItemChildClickListener l) {
        super(context, l);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_role;
    }

    @Override
    protected BaseHolder<ItemRoleBinding, DanmuRoleBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemRoleBinding, DanmuRoleBean> holder = super.onCreateViewHolder(inflater, parent);
        // Changes the inflated root's existing layout params in place, so it relies on inflation
        // having attached them. dp2px scales by screen density, so at a density of 3 the width
        // becomes 216 px.
        holder.getViewDataBinding().getRoot().getLayoutParams().width = ConvertUtils.dp2px(72);
        // The row root is the click target.
        addOnClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemRoleBinding, DanmuRoleBean> holder, DanmuRoleBean data) {
        super.onBindViewHolder(holder, data);
        ItemRoleBinding dataBinding = holder.getViewDataBinding();
        // A non-zero resource id means a local drawable. Otherwise the picture URL is loaded as a
        // circle.
        if (data.roleResId != 0) {
            dataBinding.ivRole.setImageResource(data.roleResId);
        } else {
            ImageLoader.loadCircle(dataBinding.ivRole, data.getPicUrl());
        }
        dataBinding.tvRoleName.setText(data.getName());
        // Rebound every time, so reused rows reflect the current item's selected state.
        dataBinding.ivSelected.setVisibility(data.selected ? View.VISIBLE : View.GONE);
    }

}
