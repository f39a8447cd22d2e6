package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Load-more handler that appends the next page without clearing items, so existing stage titles
 * keep adding counts.
 */
class LiveStreamingFragment$2 implements OnLoadMoreListener {
    final LiveStreamingFragment fragment;

    LiveStreamingFragment$2(LiveStreamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        LiveStreamingFragment.loadData(fragment, false);
    }
}
