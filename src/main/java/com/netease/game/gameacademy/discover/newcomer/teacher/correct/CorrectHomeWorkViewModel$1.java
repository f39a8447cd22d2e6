package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;

import io.reactivex.functions.Consumer;

/**
 * Success consumer. It posts the response as it arrives, using postValue so the call may come from
 * a background thread.
 */
class CorrectHomeWorkViewModel$1 implements Consumer {
    final CorrectHomeWorkViewModel viewModel;

    CorrectHomeWorkViewModel$1(CorrectHomeWorkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.viewModel.homeWorkLiveData.postValue((BeanFactory)obj);
    }
}
