/*
 * Base for the live detail's data-bound fragments: it carries the live object and view model
 * assigned from outside, plus an ended flag that markEnded sets and the shown code never clears.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;

/**
 * 直播详情页 基于数据绑定 的 基类 Fragment
 */
public abstract class LiveStreamingBaseFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    public LiveBean.ObjectBean liveObject;

    public LiveStreamingViewModel viewModel;

    public boolean ended;

    public void markEnded() {
        ended = true;
    }
}
