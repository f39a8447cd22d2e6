/*
 * Binds one related-videos header row: it sets the item's title, hides the icon and divider, and
 * sets the title container's top margin from the adapter position.
 */
package com.netease.game.gameacademy.course.details;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.VideoRelateData;
import com.netease.game.gameacademy.course.databinding.ItemHomeMoreBinding;

/**
 * Row type for VideoRelateData items, inflating item_home_more.
 */
public class VideoRelateBinder extends ItemViewBindingTemplate<VideoRelateData, ItemHomeMoreBinding> {

    public VideoRelateBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_more;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemHomeMoreBinding, VideoRelateData> holder, @NonNull VideoRelateData item) {
        holder.getViewDataBinding().moreTitle.setText(item.getTitle());
        holder.getViewDataBinding().moreIcon.setVisibility(View.GONE);
        holder.getViewDataBinding().dividerLine.setVisibility(View.GONE);
        // The first row gets a 20 dp top margin and every other row gets 34 dp. Both branches set
        // the margin because a recycled holder keeps whatever margin it was last given.
        if (holder.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getViewDataBinding().titleContainer.getLayoutParams();
            layoutParams.topMargin = CommonUtils.dip2px(context, 20);
            holder.getViewDataBinding().titleContainer.setLayoutParams(layoutParams);
        } else {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getViewDataBinding().titleContainer.getLayoutParams();
            layoutParams.topMargin = CommonUtils.dip2px(context, 34);
            holder.getViewDataBinding().titleContainer.setLayoutParams(layoutParams);
        }

    }
}
