package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import aria.apache.commons.net.ftp.FTPReply;

import io.reactivex.functions.Consumer;

/**
 * Error consumer. The error object is dropped and the value of FTPReply.networkFailure() is posted instead.
 */
class CorrectHomeWorkViewModel$2 implements Consumer {
    final CorrectHomeWorkViewModel viewModel;

    CorrectHomeWorkViewModel$2(CorrectHomeWorkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object obj) throws Exception {
        this.viewModel.homeWorkLiveData.postValue(FTPReply.networkFailure());
    }
}
