/*
 * Declares the Retrofit endpoints for the newcomer study plan, for students and for teachers. The
 * teacher endpoints nest ids in their paths, such as a batch id for groups and a plan id with a
 * task id for homework detail. Callers supply every id, and the interface keeps no state between
 * calls. No path here has a leading slash, so Retrofit resolves each one relative to the base
 * URL's path. Paged calls take pageNum and pageSize rather than offset.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.BatchesBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.GroupBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.HomeworkBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerData;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerResourse;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudyPlanBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.TeacherHomeworkDetail;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewCommerService {
    /**
     * 根据学习计划获取所选计划资源
     */
    @GET("api/academy/fresh/v1/students/study_plan/resources")
    Observable<BeanFactory<NewCommerData<NewCommerResourse>>> getStudyPlan(@Query("pageNum") int page, @Query("pageSize") int count);

    /**老师端*/
    @GET("api/academy/fresh/v1/teachers/batches")
    Observable<BeanFactory<BatchesBean>> getBatches();

    /**
     * Unlike the other batch and group calls, the response data is a plain List of GroupBean
     * rather than a NewCommerData page.
     */
    @GET("api/academy/fresh/v1/teachers/batches/{batchId}/groups")
    Observable<BeanFactory<List<GroupBean>>> getGroups(@Path("batchId") int batchId);

    @GET("api/academy/fresh/v1/teachers/batches/{batchId}/study_plan")
    Observable<BeanFactory<NewCommerData<StudyPlanBean>>> getBatchStudyPlan(@Path("batchId") int batchId);

    /**
     * page is sent as pageNum and count as pageSize. For example, getPlanResourse(4, 1, 20)
     * requests .../teachers/plans/4/study_plan/resources?pageNum=1&pageSize=20.
     */
    @GET("api/academy/fresh/v1/teachers/plans/{planId}/study_plan/resources")
    Observable<BeanFactory<NewCommerData<NewCommerResourse>>> getPlanResourse(@Path("planId") int planId,
                                                                              @Query("pageNum") int page,
                                                                              @Query("pageSize") int count);

    /**
     * groupId is a String here and in the two group endpoints below, while batchId and planId are
     * int. Retrofit URL-encodes the value into the path segment, and a null value makes the call
     * fail with IllegalArgumentException.
     */
    @GET("api/academy/fresh/v1/teachers/groups/{groupId}/study_plan/resources")
    Observable<BeanFactory<NewCommerData<NewCommerResourse>>> getGroupPlan(@Path("groupId") String groupId,
                                                                              @Query("pageNum") int page,
                                                                              @Query("pageSize") int count);

    /**
     * Mixes an int planId with a long taskId, both placed in the path, plus paging query
     * parameters. For example, getTeacherHomeworkDetail(3, 42L, 1, 10) requests
     * .../plans/3/fresh_task/42?pageNum=1&pageSize=10.
     */
    @GET("api/academy/fresh/v1/teachers/plans/{planId}/fresh_task/{taskId}")
    Observable<BeanFactory<TeacherHomeworkDetail>> getTeacherHomeworkDetail(@Path("planId") int planId,
                                                                              @Path("taskId") long taskId,
                                                                              @Query("pageNum") int page,
                                                                              @Query("pageSize") int count);

    @GET("api/academy/fresh/v1/teachers/groups/{groupId}/home_works")
    Observable<BeanFactory<NewCommerData<HomeworkBean>>> getGroupHomeworks(@Path("groupId") String groupId,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize);

    @GET("api/academy/fresh/v1/teachers/groups/{groupId}/students")
    Observable<BeanFactory<NewCommerData<StudentBean>>> getGroupStudents(@Path("groupId") String groupId,
                                                                            @Query("pageNum") int page,
                                                                            @Query("pageSize") int count);

    /**
     * Returns ObjectDataBean instead of BeanFactory, so its response is decoded into a different
     * wrapper from every other method in this interface.
     */
    @GET("api/academy/fresh/v1/teachers/students/{studentId}/info")
    Observable<ObjectDataBean<StudentBean>> getStudentInfo(@Path("studentId") int studentId);
}
