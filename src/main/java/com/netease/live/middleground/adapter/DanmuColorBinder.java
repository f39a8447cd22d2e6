/*
 * Binds a colour choice row as an oval swatch in the item's colour, with a check mark when the
 * item is selected. The whole row is registered for clicks when the holder is created. Colour and
 * mark are recomputed on each bind because holders are reused.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemDanmuColorBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.DanmuColorBean;

public class DanmuColorBinder extends ItemViewBindingTemplate<DanmuColorBean, ItemDanmuColorBinding> {

    public DanmuColorBinder(Context context, OnItemChildClickListener l) {
        super(context, l);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_danmu_color;
    }

    @Override
    protected BaseHolder<ItemDanmuColorBinding, DanmuColorBean> onCreateViewHolder(LayoutInflater inflater,
                                                                                   ViewGroup parent) {
        BaseHolder<ItemDanmuColorBinding, DanmuColorBean> holder = super.onCreateViewHolder(inflater, parent);
        // The row root is the click target, so a tap anywhere on the swatch row counts.
        addOnClickListener(holder, holder.getViewDataBinding().getRoot());
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemDanmuColorBinding, DanmuColorBean> holder, DanmuColorBean data) {
        super.onBindViewHolder(holder, data);
        // A fresh drawable is made per bind because the fill colour changes with each item.
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.OVAL);
        // A non-zero colorInt wins. Zero falls back to parsing the color string, so "#FF0000"
        // gives opaque red. Because zero is the fallback signal, a fully transparent black
        // colorInt is never used as such. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        bg.setColor(data.colorInt == 0 ? Color.parseColor(data.color) : data.colorInt);
        holder.getViewDataBinding().ivColor.setBackground(bg);
        // GONE rather than INVISIBLE, so an unselected row reserves no space for the mark.
        holder.getViewDataBinding().ivSelected.setVisibility(data.selected ? View.VISIBLE : View.GONE);
    }
}
