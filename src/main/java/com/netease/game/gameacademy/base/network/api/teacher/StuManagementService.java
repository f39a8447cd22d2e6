/*
 * Declares Retrofit endpoints for managing students: adding a communication record, reading a
 * student's record history and recruitment info, loading batch and job-category lists, and paging
 * students by filter. Responses use different wrappers depending on the endpoint: ArrayBaseBean,
 * BeanFactory or ObjectDataBean.
 */
package com.netease.game.gameacademy.base.network.api.teacher;

import com.netease.game.gameacademy.base.network.bean.ArrayBaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.CommunicationHistoryInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.RecruitmentInfo;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.FilterListBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentListBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface StuManagementService {
    /**
     * The RequestBody is sent as-is, so the caller sets its content type and encoding.
     */
    @POST("/api/academy/fresh/student/entry")
    Observable<BeanFactory> addRecord(@Body RequestBody body);

    @GET("/api/academy/fresh/student/entries")
    Observable<ArrayBaseBean<CommunicationHistoryInfo>> getCommunicationHistory(@Query("page") int page, @Query("studentId") int studentId);

    @GET("/api/academy/fresh/teacher/batches")
    Observable<BeanFactory<FilterListBean>> getBatches();

    @GET("/api/academy/fresh/teacher/job_categories")
    Observable<BeanFactory<FilterListBean>> getCategories();

    /**
     * Filters by batchId and a jobCategoryIds string; paging uses offset and pageSize, unlike the
     * page number getCommunicationHistory takes.
     */
    @GET("/api/academy/fresh/student/students")
    Observable<BeanFactory<StudentListBean>> getStudents(
            @Query("batchId") long batchId,
            @Query("jobCategoryIds") String categoryIds,
            @Query("offset") long offset,
            @Query("pageSize") long pageSize
            );

    @GET("/api/academy/fresh/student/job/info")
    Observable<ObjectDataBean<RecruitmentInfo>> getRecruitmentInfo(@Query("studentId") int studentId);

}
