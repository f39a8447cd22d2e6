package com.netease.game.gameacademy.discover.newcomer.task;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.HomeworkDataBean;

import io.reactivex.functions.Consumer;

/**
 * Hands a successful response's object to callback.onSuccess. A null callback is skipped.
 */
class StuTaskViewModel$3 implements Consumer<ObjectDataBean<HomeworkDataBean>> {

    final HttpUtils.Callback callback;

    StuTaskViewModel$3(StuTaskViewModel viewModel, HttpUtils.Callback callback){
        this.callback = callback;
    }

    @Override
    public void accept(ObjectDataBean<HomeworkDataBean> d) throws Exception {
        // A success with null data calls neither onSuccess nor onFailure.
        if (d.isSuccess()) {
            if (d.getObjectData() != null) {
                if (this.callback != null) {
                    this.callback.onSuccess(d.getObjectData());
                }
            }
        } else if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
