/*
 * Declares the Retrofit calls for newcomer homework tasks: a paged task list in the ArrayDataBean
 * envelope and one task's detail in the ObjectDataBean envelope.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.HomeworkDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudentHomeworkDetail;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HomeworkService {

    @GET("/api/academy/fresh/task/tasks")
    Observable<ArrayDataBean<HomeworkDataBean>> getTaskList(@Query("offset") int offset,
                                                            @Query("pageSize") int pageSize);
    /**
     * The detail comes from the versioned fresh/v1 path, not the fresh/task path the list uses.
     */
    @GET("/api/academy/fresh/v1/task/{id}")
    Observable<ObjectDataBean<StudentHomeworkDetail>> getTask(@Path("id") long id);

}
