/*
 * Declares the Retrofit endpoints for newcomer courses and their attachments. Retrofit generates
 * the implementation, and each method returns an RxJava Observable that wraps the decoded
 * response. No method depends on another.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.NewComerCourseBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.NewComerCourseBeans;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewComerCourseService {

    /**
     * For example, getFreshCourse(20, 10) requests
     * /api/academy/fresh/course/courses?offset=20&pageSize=10.
     */
    @GET("/api/academy/fresh/course/courses")
    Observable<BeanFactory<NewComerCourseBeans>> getFreshCourse(@Query("offset") int offset,
                                                                @Query("pageSize") int pageSize);

    @GET("/api/academy/fresh/v1/course/{id}")
    Observable<BeanFactory<NewComerCourseBean>> getFreshCourseDetail(@Path("id") long courseId);

    @GET("/api/academy/fresh/v1/course/attachment/{id}")
    Observable<ObjectDataBean<AttachInfo>> getAttachment(
            @Path("id") long attachmentId);

    /**
     * This path and the next have no leading slash, so Retrofit resolves them relative to the base
     * URL's own path, while the slash-prefixed paths above start from the host root.
     */
    @GET("api/academy/fresh/v1/teachers/plans/{planId}/fresh_task/{taskId}/attachment/{attachmentId}")
    Observable<ObjectDataBean<AttachInfo>> getTeacherTaskAttachment(
            @Path("planId") long planId,
            @Path("taskId") long taskId,
            @Path("attachmentId") long attachmentId);

    @GET("api/academy/fresh/v1/task/attachment/{id}")
    Observable<ObjectDataBean<AttachInfo>> getTaskAttachment(
            @Path("id") long attachmentId);

}
