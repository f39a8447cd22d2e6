/*
 * Declares the newcomer student directory lookups: a paged student list with batch and job
 * category parameters, plus the batch, job category and teacher lists, each returned in an
 * ArrayDataBean.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.JobDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.NameIdDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.StudentDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.TeacherDataBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StudentInfoService {
    /**
     * jobCategoryIds is one String sent unchanged, so combining several ids into it is up to the
     * caller, and Retrofit omits it from the query when it is null. For example, getStudentList(5,
     * null, 0, 20) requests /api/academy/fresh/student/students?batchId=5&offset=0&pageSize=20.
     */
    @GET("/api/academy/fresh/student/students")
    Observable<ArrayDataBean<StudentDataBean>> getStudentList(@Query("batchId") long batchId,
                                                              @Query("jobCategoryIds") String jobCategoryIds,
                                                              @Query("offset") int offset,
                                                              @Query("pageSize") int pageSize);

    @GET("/api/academy/fresh/student/batches")
    Observable<ArrayDataBean<NameIdDataBean>> getStudentBatches();

    @GET("/api/academy/fresh/student/job_categories")
    Observable<ArrayDataBean<JobDataBean>> getStudentJobCategories();

    @GET("/api/academy/fresh/student/teachers")
    Observable<ArrayDataBean<TeacherDataBean>> getTeacherList();
}
