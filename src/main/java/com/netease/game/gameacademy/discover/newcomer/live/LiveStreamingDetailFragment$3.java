package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;

/**
 * Replaces the bean only on non-null data, then loads the play url, which needs the new bean's
 * channel.
 */
class LiveStreamingDetailFragment$3 implements Observer {
    final LiveStreamingDetailFragment owner;

    LiveStreamingDetailFragment$3(LiveStreamingDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        LiveBean.ObjectBean data = (LiveBean.ObjectBean) o;
        if (data != null) {
            owner.liveBean = data;
            owner.loadPlayUrl();
        }
    }
}
