package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingBinding;

import java.util.List;

class LiveStreamingFragment$4 implements LiveStreamingListener {
    final LiveStreamingFragment fragment;
    final boolean refresh;

    LiveStreamingFragment$4(LiveStreamingFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void onDataLoaded(List<LiveDataBean> data, int state) {
        ((FragmentLiveStreamingBinding) fragment.getDataBinding()).refreshLayout.finishRefresh();
        // Null or empty data adds nothing. The empty view shows only when a refresh left the list
        // empty, so an empty later page keeps the rows already shown.
        if (null != data && data.size() > 0) {
            LiveStreamingFragment.appendStageItems(fragment, data, state);
            // Only a short page in stage 4 ends loading. A short page in an earlier stage, such as
            // 7 stage 2 rows, still allows loading more.
            if (state == 4 && data.size() < fragment.pageSize) {
                ((FragmentLiveStreamingBinding) fragment.getDataBinding()).refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                ((FragmentLiveStreamingBinding) fragment.getDataBinding()).refreshLayout.finishLoadMore(true);
            }
            fragment.hideNoInternetView();
        } else if (refresh && fragment.items.size() == 0) {
            fragment.showNoInternetView(null, ((FragmentLiveStreamingBinding) fragment.getDataBinding()).rootLayout, R.drawable.icon_list_empty, R.string.base_list_empty, 0);
        } else {
            ((FragmentLiveStreamingBinding) fragment.getDataBinding()).refreshLayout.finishLoadMore(true);
        }
    }
}
