package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingBinding;

/**
 * Retry action for the no-internet view, making the same call as onHiddenChanged does when online.
 */
class LiveStreamingFragment$3 implements Runnable {
    final LiveStreamingFragment fragment;

    LiveStreamingFragment$3(LiveStreamingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((FragmentLiveStreamingBinding) fragment.getDataBinding()).refreshLayout.autoRefresh();
    }
}
