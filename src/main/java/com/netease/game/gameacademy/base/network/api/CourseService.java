/*
 * Declares the Retrofit calls for news and courses: paged news and course lists, course
 * categories, recommended and related items, and the content of a single news item, course, master
 * share or fresh-course article. Five endpoints under different paths all decode into
 * CourseContextBean, so one response type serves every article body. getHtmlMouldBoard uses the
 * ObjectDataBean envelope instead of BeanFactory. Each request goes out only when its Observable
 * is subscribed.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseCategoryBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseContextBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseListBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseRecommendBean;
import com.netease.game.gameacademy.base.network.bean.course.HtmlMouldBoard;
import com.netease.game.gameacademy.base.network.bean.course.NewsContentBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseService {

    //公共部分
    @GET("/api/academy/news/news")
    Observable<BeanFactory<NewsListBean>> getNews(@Query("offset") int offset,
                                                  @Query("pageSize") int pageSize);

    @GET("/api/academy/news/news/{id}")
    Observable<BeanFactory<NewsContentBean>> getNewsContent(@Path("id") long id);

    @GET("/api/academy/course/categories")
    Observable<BeanFactory<CourseCategoryBean>> getCourseCategory();

    /**
     * Pages by offset and pageSize like getNews, and also filters by categoryId and sorts by the
     * order value; all four are primitives and are always sent.
     */
    @GET("/api/academy/course/courses")
    Observable<BeanFactory<CourseListBean>> getCourseList(@Query("categoryId") long categoryID,
                                                          @Query("order") int order,
                                                          @Query("offset") int offset,
                                                          @Query("pageSize") int pageSize);

    /**
     * Shares the CourseContextBean reply with the news, course-info, master and fresh content
     * calls.
     */
    @GET("/api/academy/course/article_content/{id}")
    Observable<BeanFactory<CourseContextBean>> getArticleContent(@Path("id") long id);

    @GET("/api/academy/news/article_content/{id}")
    Observable<BeanFactory<CourseContextBean>> getNewsHTMLContent(@Path("id") long id);

    @GET("/api/academy/course/course/{id}")
    Observable<BeanFactory<CourseContextBean>> getCourseInfo(@Path("id") long id);

    @GET("/api/academy/master_share/article_content/{id}")
    Observable<BeanFactory<CourseContextBean>> getMasterContent(@Path("id") long id);

    /**
     * Returns subjects, not courses, for a course id, as a SubjectListBean.
     */
    @GET("/api/academy/course/related_subjects/{id}")
    Observable<BeanFactory<SubjectListBean>> getCourseRelatedSubject(@Path("id") long id);

    @GET("/api/academy/course/related_courses/{id}")
    Observable<BeanFactory<CourseListBean>> getCourseRelated(@Path("id") long id);

    /**
     * Besides offset and pageSize, takes a long direction and an int step, all sent as query
     * values.
     */
    @GET("/api/academy/course/recommend_courses")
    Observable<BeanFactory<CourseRecommendBean>> getCourseRecommend(@Query("direction") long direction,
                                                                    @Query("step") int step,
                                                                    @Query("offset") int offset,
                                                                    @Query("pageSize") int pageSize);

    /**
     * Reads the fresh-course article from the versioned fresh/v1 path.
     */
    @GET("/api/academy/fresh/v1/course/article_content/{id}")
    Observable<BeanFactory<CourseContextBean>> getFreshHTMLContent(@Path("id") long id);

    /**
     * The only call here whose reply uses ObjectDataBean rather than BeanFactory; it takes no
     * parameters.
     */
    @GET("/api/academy/article/view")
    Observable<ObjectDataBean<HtmlMouldBoard>> getHtmlMouldBoard();

}
