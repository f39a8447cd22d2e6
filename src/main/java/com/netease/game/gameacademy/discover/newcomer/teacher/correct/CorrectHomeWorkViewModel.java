package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.HomeWorkListBean;

/**
 * Holds the latest homework result. The success and error consumers both post into it, so the
 * observer runs for failed requests too.
 */
public class CorrectHomeWorkViewModel extends AndroidViewModel {

    /**
     * Filled with postValue from Rx callbacks, so values may come from any thread.
     */
    public MutableLiveData<BeanFactory<HomeWorkListBean>> homeWorkLiveData = new MutableLiveData<>();

    public CorrectHomeWorkViewModel(@NonNull Application application) {
        super(application);

    }

}
