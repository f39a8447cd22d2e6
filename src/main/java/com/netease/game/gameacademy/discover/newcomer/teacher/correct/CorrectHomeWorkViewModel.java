/*
 * Holds the LiveData that carries homework-list results to the fragment, plus two consumers the
 * fragment hands to FTPReply.subscribe. PostHomeWorks forwards a fetched bean and PostFailure
 * posts a substitute value. Both successes and failures therefore reach one observer, which
 * applies list changes only for status 1.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.HomeWorkListBean;

import io.reactivex.functions.Consumer;

public class CorrectHomeWorkViewModel extends AndroidViewModel {

    /**
     * Public and mutable so the nested consumers can post into it and the fragment can observe it.
     */
    public MutableLiveData<BeanFactory<HomeWorkListBean>> homeWorkLiveData = new MutableLiveData<>();

    public CorrectHomeWorkViewModel(@NonNull Application application) {
        super(application);

    }

    static class PostHomeWorks implements Consumer {
        final CorrectHomeWorkViewModel viewModel;

        PostHomeWorks(CorrectHomeWorkViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(Object obj) throws Exception {
            // postValue lets this run off the main thread; values posted before the main thread
            // handles them collapse to the latest.
            this.viewModel.homeWorkLiveData.postValue((BeanFactory)obj);
        }
    }

    /**
     * Error consumer. The error object is dropped and the value of FTPReply.networkFailure() is posted instead.
     */
    static class PostFailure implements Consumer {
        final CorrectHomeWorkViewModel viewModel;

        PostFailure(CorrectHomeWorkViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(Object obj) throws Exception {
            this.viewModel.homeWorkLiveData.postValue(FTPReply.networkFailure());
        }
    }
}
