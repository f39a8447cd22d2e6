/*
 * Declares Retrofit endpoints for teacher tasks: a filtered, offset-paged task list, one task's
 * detail by id, and the score list for a task. Each result comes wrapped in BeanFactory through an
 * RxJava Observable.
 */
package com.netease.game.gameacademy.base.network.api.teacher;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.ScoreListBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.TaskBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.TaskListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TaskScoreService {
    /**
     * Uses the same filter and paging query shape as the student listing: batchId, a
     * jobCategoryIds string, offset and pageSize.
     */
    @GET("/api/academy/fresh/teacher/tasks")
    Observable<BeanFactory<TaskListBean>> getTasks(@Query("batchId") long batchId,
                                                   @Query("jobCategoryIds") String jobIds,
                                                   @Query("offset") long offset,
                                                   @Query("pageSize") long pageSize
    );

    @GET("/api/academy/fresh/teacher/task/{id}")
    Observable<BeanFactory<TaskBean>> getTaskDetail(@Path("id") long id
    );

    @GET("/api/academy/fresh/teacher/task/{taskId}/scores")
    Observable<BeanFactory<ScoreListBean>> getScores(@Path("taskId") long taskId
    );
}
