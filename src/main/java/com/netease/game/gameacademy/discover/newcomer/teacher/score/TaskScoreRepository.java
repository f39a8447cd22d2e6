/*
 * Lazily created singleton that builds the Retrofit TaskScoreService on the first getInstance call
 * and forwards task-list requests to it.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.teacher.TaskScoreService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.TaskListBean;

import io.reactivex.Observable;

public class TaskScoreRepository {

    private static volatile TaskScoreRepository instance;

    /**
     * Set in the same locked block that creates the instance, and never reassigned afterwards.
     */
    private static volatile TaskScoreService service;

    private TaskScoreRepository() {
    }

    public static TaskScoreRepository getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads from both creating it.
        if (instance == null) {
            synchronized (TaskScoreRepository.class) {
                if (instance == null) {
                    instance = new TaskScoreRepository();
                    service = HttpUtils.getRetrofit().create(TaskScoreService.class);
                }
            }
        }
        return instance;
    }

    /**
     * 获取任务列表
     */
    public Observable<BeanFactory<TaskListBean>> fetchTasks(long batchId, String cate, long offset, long limit) {
        // Returns the service's Observable without subscribing; the request runs when a caller
        // subscribes.
        return service.getTasks(batchId, cate, offset, limit);
    }
}
