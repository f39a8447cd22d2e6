package com.netease.game.gameacademy.discover.live;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.live.LiveInfo;
import com.netease.game.gameacademy.base.network.bean.activity.NewLiveInfo;

/**
 * Receives the loaded live info. A null response is ignored.
 */
class LiveActivity$1 implements Observer {
    final LiveActivity activity;

    LiveActivity$1(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(@Nullable Object o) {
        NewLiveInfo liveInfoBaseHttpResponse = (NewLiveInfo) o;
        if (liveInfoBaseHttpResponse != null) {
            if (liveInfoBaseHttpResponse.object != null) {
                LiveActivity.initLiveInfo(activity, liveInfoBaseHttpResponse.object);
            } else {
                // Without a live info object the view still gets an empty LiveInfo, but no chat
                // subscription or polling starts.
                activity.getDataBinding().liveView.setLiveInfo(new LiveInfo());
            }
        }
    }
}
