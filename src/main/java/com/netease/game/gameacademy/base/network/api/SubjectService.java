/*
 * Declares the subject endpoints: a category list, a paged subject list taking a category id and
 * an order code, one subject's content, and a paged list of recommended subjects. Query parameters
 * follow argument order, so getSubject(2, 1, 0, 10) requests
 * /api/academy/subject/subjects?categoryId=2&order=1&offset=0&pageSize=10.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectCategoryBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectContentBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SubjectService {
    /**
     * @param categoryId 专题类别id
     * @param order      排序类型
     * @param offset     偏移
     * @param pageSize   页面大小
     */
    @GET("/api/academy/subject/subjects")
    Observable<BeanFactory<SubjectListBean>> getSubject(@Query("categoryId") long categoryId, @Query("order") int order,
                                                        @Query("offset") int offset, @Query("pageSize") int pageSize);

    @GET("/api/academy/subject/subject/{id}")
    Observable<BeanFactory<SubjectContentBean>> getSubjectContent(@Path("id") long subjectId);

    @GET("/api/academy/subject/categories")
    Observable<BeanFactory<SubjectCategoryBean>> getSubjectCategory();

    /**
     * Recommended subjects decode into the same SubjectListBean as getSubject, and page only by
     * offset and pageSize with no category or order.
     */
    @GET("/api/academy/subject/recommend_subjects")
    Observable<BeanFactory<SubjectListBean>> getRecommendSubject(@Query("offset") int offset, @Query("pageSize") int pageSize);
}
