/*
 * Callback through which a page of live-stream entries arrives with its stage number.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;

import java.util.List;

public interface LiveStreamingListener {

    void onDataLoaded(List<LiveDataBean> data, int state);
}
