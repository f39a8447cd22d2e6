package com.netease.game.gameacademy.discover.live;

import com.ZenviVex.ZenviVex;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.netease.game.gameacademy.base.network.bean.activity.DanmuBean;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * Runs once per interval tick on the main thread. The tick value is ignored.
 */
class LiveActivity$2 implements Consumer {
    final LiveActivity activity;

    LiveActivity$2(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        ZenviVex zenviVex1 = ZenviVex.getInstance();
        List<String> list = zenviVex1.pollMessages();
        LogUtils.d(list);
        if (list.size() != 0) {
            for (String item : list) {
                // Each string is parsed as its own DanmuBean and appended in the order received.
                DanmuBean danmuBean;
                try {
                    danmuBean = GsonUtils.fromJson(item, DanmuBean.class);
                } catch (RuntimeException e) {
                    LogUtils.e(e);
                    continue;
                }
                if (danmuBean == null) {
                    continue;
                }
                LiveActivity.appendDanmu(activity, danmuBean);
            }
        }
    }
}
