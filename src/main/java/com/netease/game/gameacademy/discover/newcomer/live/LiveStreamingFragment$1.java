package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh handler that reloads from the first stage, dropping current items and stage
 * titles.
 */
class LiveStreamingFragment$1 implements OnRefreshListener {
    final LiveStreamingFragment fragment;

    LiveStreamingFragment$1(LiveStreamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        LiveStreamingFragment.loadData(fragment, true);
    }
}
