/*
 * Binds the header item shown at the top of the detail list. Tapping it opens the cache-video
 * screen through RouterUtils.openCacheVideo with the header's course id and favorite type, but
 * only when the header reports that the course has more videos than are cached.
 */
package com.netease.game.gameacademy.me.cache;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.me.databinding.ItemCacheDetailMoreBinding;

public class CacheDetailMoreBinder extends ItemViewBinder {
    /**
     * Must be an Activity, because the click handler casts it to Activity.
     */
    Context context;

    public CacheDetailMoreBinder(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemCacheDetailMoreBinding viewDataBinding = ItemCacheDetailMoreBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseHolder<>(viewDataBinding.getRoot(), viewDataBinding);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        BaseHolder<ItemCacheDetailMoreBinding, ?> baseHolder = (BaseHolder<ItemCacheDetailMoreBinding, ?>) holder;
        CacheDetailMoreData data = (CacheDetailMoreData) item;
        baseHolder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without hasMore the tap is ignored.
                if (data.isHasMore()) {
                    RouterUtils.openCacheVideo(data.getCourseId(), data.getFavoriteType(), 0, (Activity) context);
                }
            }
        });
    }
}
