/*
 * Fetches one page of newcomer student plans as a BeanFactory of StudentPlanBean, sending offset,
 * pageSize, step and a long timestamp as query parameters. For example, getStudentPlans(0, 10, 1,
 * t) requests /api/academy/fresh_student_plan/plans?offset=0&pageSize=10&step=1&timestamp=t.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.newcomer.StudentPlanBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StudentPlanService {

    @GET("/api/academy/fresh_student_plan/plans")
    Observable<BeanFactory<StudentPlanBean>> getStudentPlans(@Query("offset") int offset,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("step") int step,
                                                      @Query("timestamp") long timestamp);
}
