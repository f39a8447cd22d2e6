/*
 * Binds a list row that shows a titled danmu through the danmu view in its layout. Each view is
 * set up once at creation with the like group hidden and a text size of 14. Each bind then passes
 * the whole bean to that view.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemListDanmuTitleBinding;
import com.netease.live.middleground.yunxin.nim.bean.DanmuTitleBean;

public class ListDanmuTitleBinder extends ItemViewBindingTemplate<DanmuTitleBean, ItemListDanmuTitleBinding> {

    public ListDanmuTitleBinder(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_danmu_title;
    }

    @Override
    protected BaseHolder<ItemListDanmuTitleBinding, DanmuTitleBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemListDanmuTitleBinding, DanmuTitleBean> holder = super.onCreateViewHolder(inflater, parent);
        // Done once per holder because binding never touches the like group.
        holder.getViewDataBinding().danmuView.getBinding().gpLike.setVisibility(View.GONE);
        // Set at creation, so every bind reuses this size without setting it again.
        holder.getViewDataBinding().danmuView.setTextSize(14);
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemListDanmuTitleBinding, DanmuTitleBean> holder, DanmuTitleBean data) {
        super.onBindViewHolder(holder, data);
        // The danmu view receives the whole bean and fills itself from it.
        holder.getViewDataBinding().danmuView.setData(data);
    }
}
