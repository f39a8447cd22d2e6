/*
 * Declares one Retrofit endpoint that lists homework correction tasks page by page, sending offset
 * and pageSize as query parameters and returning an RxJava Observable.
 */
package com.netease.game.gameacademy.base.network.api.teacher;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.HomeWorkListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CorrectHomeWorkService {
    @GET("/api/academy/fresh/teacher/correct/tasks")
    Observable<BeanFactory<HomeWorkListBean>> getTasks(@Query("offset") long offset, @Query("pageSize") long pageSize);

}
