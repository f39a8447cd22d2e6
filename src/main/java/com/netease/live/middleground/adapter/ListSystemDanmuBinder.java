/*
 * Binds a system message row. Its background shape depends on whether the text wraps, single-line
 * or multi-line. Because the line count is only known after layout, the background is picked in a
 * runnable posted to the text view.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemSystemDanmuBinding;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;

public class ListSystemDanmuBinder extends ItemViewBindingTemplate<DanmuBean, ItemSystemDanmuBinding> {

    public ListSystemDanmuBinder(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_system_danmu;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemSystemDanmuBinding, DanmuBean> holder, DanmuBean data) {
        super.onBindViewHolder(holder, data);
        // The text is set before posting, so the posted runnable measures this item's text.
        holder.getViewDataBinding().tvContent.setText(data.getContent());
        // Line count is only known after layout, so choose the background once the text is laid out
        holder.getViewDataBinding().tvContent.post(new Runnable() {
            @Override
            public void run() {
                // getLineCount reflects the layout in place when the runnable runs.
                int lineNum = holder.getViewDataBinding().tvContent.getLineCount();
                // Two or more lines choose the multi-line shape, while zero or one choose the
                // single-line shape. Both branches set a background, so a reused row never keeps
                // the other shape.
                if (lineNum > 1) {
                    holder.getViewDataBinding().getRoot().setBackgroundResource(R.drawable.shape_system_danmu_bg_multi_line);
                }else{
                    holder.getViewDataBinding().getRoot().setBackgroundResource(R.drawable.shape_system_danmu_bg);
                }
            }
        });
    }

}
