/*
 * Declares keyword search over courses, subjects, activities and master shares, each a GET with
 * the keyword as a query parameter.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityListBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchService {
    /**
     * Course, subject and master-share search are paged with offset and pageSize and all decode
     * into CourseListBean; activity search takes only the keyword. Retrofit URL-encodes the
     * keyword, so spaces or non-ASCII text need no escaping by callers.
     */
    @GET("/api/academy/search/course")
    Observable<BeanFactory<CourseListBean>> searchCourse(@Query("keyword") String keyword, @Query("offset") int offset, @Query("pageSize") int pageSize);

    @GET("/api/academy/search/subject")
    Observable<BeanFactory<CourseListBean>> searchSubject(@Query("keyword") String keyword, @Query("offset") int offset, @Query("pageSize") int pageSize);

    @GET("/api/academy/search/activity")
    Observable<BeanFactory<ActivityListBean>> searchActivity(@Query("keyword") String keyword);

    @GET("/api/academy/search/master_share")
    Observable<BeanFactory<CourseListBean>> searchMasterShare(@Query("keyword") String keyword, @Query("offset") int offset, @Query("pageSize") int pageSize);
}
