/*
 * Binds each CacheDownLoadBean into an item_cache_video row. The row shows a numbered title, a
 * highlight when the item is selected and an icon for its status, and a tap forwards the item to
 * the CacheVideoListener given at construction. The activity supplies that listener and decides
 * what a tap does.
 */
package com.netease.game.gameacademy.course.cache;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ItemCacheVideoBinding;

public class CacheVideoBinder extends ItemViewBindingTemplate<CacheDownLoadBean, ItemCacheVideoBinding> {

    private CacheVideoListener cacheListener;

    public CacheVideoBinder(Context context, CacheVideoListener listener) {
        super(context);
        this.cacheListener = listener;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.item_cache_video;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemCacheVideoBinding, CacheDownLoadBean> holder, @NonNull CacheDownLoadBean item) {

        // Adapter position plus one gives 1-based numbering, so the row at position 0 is shown as
        // 1.
        String title = App.getAppContext().getString(R.string.video_select_title,
                (holder.getAdapterPosition() + 1), item.getTitle());
        holder.getViewDataBinding().titleText.setText(title);
        // Both branches set the image visibility and the text color, so a reused row view doesn't
        // keep the previous item's highlight.
        if (item.isSelected()) {
            holder.getViewDataBinding().secondImage.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().titleText.setTextColor(context.getResources().getColor(R.color.text_colorD8));
        } else {
            holder.getViewDataBinding().secondImage.setVisibility(View.INVISIBLE);
            holder.getViewDataBinding().titleText.setTextColor(context.getResources().getColor(R.color.text_color33));
        }
        // Status 0 removes the icon with GONE. A status outside 0 to 2 leaves the icon as it was
        // last bound.
        if (item.getStatus() == 0) {
            holder.getViewDataBinding().firstImage.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            holder.getViewDataBinding().firstImage.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().firstImage.setImageResource(R.drawable.downloading);
        } else if (item.getStatus() == 2) {
            holder.getViewDataBinding().firstImage.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().firstImage.setImageResource(R.drawable.download_finished);
        }
        // The click listener is set on every bind so it holds the current item; with a null
        // listener a tap does nothing.
        holder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cacheListener != null) {
                    cacheListener.startCache(item);
                }
            }
        });
    }
}
