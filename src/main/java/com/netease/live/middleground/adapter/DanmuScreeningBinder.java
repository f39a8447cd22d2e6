/*
 * Binds a danmu filter row showing a keyword, a checkbox reflecting whether the filter is in use,
 * and a close icon. Checkbox, label and close icon are registered as separate click targets. A
 * landscape flag, set before rows are created, switches newly created rows to a landscape
 * background and white text.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemDanmuScreeningBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.DanmuFilter;

public class DanmuScreeningBinder extends ItemViewBindingTemplate<DanmuFilter,ItemDanmuScreeningBinding>{

    /**
     * Read only in onCreateViewHolder, so it affects only rows created after it is set.
     */
    private boolean mLandscape;

    public DanmuScreeningBinder(Context context, OnItemChildClickListener l) {
        super(context, l);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_danmu_screening;
    }

    /**
     * Call before the list creates its rows; rows that already exist keep the default style.
     */
    public void setLandscapeStyle(){
        mLandscape=true;
    }

    @Override
    protected BaseHolder<ItemDanmuScreeningBinding, DanmuFilter> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemDanmuScreeningBinding, DanmuFilter> holder = super.onCreateViewHolder(inflater, parent);
        // The checkbox, the label and the close icon are each registered individually rather than
        // the row root.
        addOnClickListener(holder, holder.getViewDataBinding().ivCbx);
        addOnClickListener(holder, holder.getViewDataBinding().tvText);
        addOnClickListener(holder, holder.getViewDataBinding().ivClose);
        if(mLandscape){
            // The style is applied once at creation, and binding never resets it.
            holder.getViewDataBinding().getRoot().setBackgroundResource(R.drawable.shape_screening_bg_landscape);
            holder.getViewDataBinding().tvText.setTextColor(0xFFFFFFFF);
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemDanmuScreeningBinding, DanmuFilter> holder, DanmuFilter data) {
        super.onBindViewHolder(holder, data);
        holder.getViewDataBinding().tvText.setText(data.getKey());
        // The checkbox's selected state stands for the filter being in use; its drawable decides
        // how that looks.
        holder.getViewDataBinding().ivCbx.setSelected(data.isUse());
    }
}
