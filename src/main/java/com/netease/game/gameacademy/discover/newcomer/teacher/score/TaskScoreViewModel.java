/*
 * Holds the LiveData that the task fragment observes, and starts each page request through
 * TaskScoreRepository.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.TaskListBean;

public class TaskScoreViewModel extends AndroidViewModel {
    /**
     * Each page result or failure is posted here; the fragment decides whether to replace or
     * append.
     */
    public MutableLiveData<BeanFactory<TaskListBean>> taskListLiveData = new MutableLiveData<>();

    public TaskScoreViewModel(@NonNull Application application) {
        super(application);
        new MutableLiveData<>();
    }

    public void loadTasks(long batchId, String cate, long offset, long limit) {
        // postValue allows the callbacks to run off the main thread. A failure posts
        // FTPReply.networkFailure(), so the observer still gets a value and ends its loading
        // state.
        FTPReply.subscribe(TaskScoreRepository.getInstance().fetchTasks(batchId, cate, offset, limit),
                beanFactory -> taskListLiveData.postValue(beanFactory), throwable -> {
        taskListLiveData.postValue(FTPReply.networkFailure());
    });
    }
}
