/*
 * Declares the Retrofit calls for master shares: categories, a paged list by category and order,
 * one share's content, and related and recommended shares. The list, related and recommended calls
 * all decode into MasterShareBean, so one list type serves all three.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareCategoryBean;
import com.netease.game.gameacademy.base.network.bean.master.MasterShareContentBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MasterShareService {

    /**
     * Takes the same parameters as CourseService.getCourseList: category, order, offset and
     * pageSize, all primitives and always sent.
     */
    @GET("/api/academy/master_share/master_shares")
    Observable<BeanFactory<MasterShareBean>> getMasterShare(@Query("categoryId") long categoryID,
                                                            @Query("order") int order,
                                                            @Query("offset") int offset,
                                                            @Query("pageSize") int pageSize);


    @GET("/api/academy/master_share/categories")
    Observable<BeanFactory<MasterShareCategoryBean>> getMasterShareCategory();

    /**
     * Returns the shares related to one share id, with no paging arguments.
     */
    @GET("/api/academy/master_share/related_master_shares/{id}")
    Observable<BeanFactory<MasterShareBean>> getMasterShareRelated(@Path("id") long id);

    @GET("/api/academy/master_share/master_share/{id}")
    Observable<BeanFactory<MasterShareContentBean>> getMasterShareContent(@Path("id") long id);

    /**
     * Pages by offset and pageSize only, with no category or order filter.
     */
    @GET("/api/academy/master_share/recommend_master_shares")
    Observable<BeanFactory<MasterShareBean>> getCourseRecommendMaster(@Query("offset") int offset,
                                                                      @Query("pageSize") int pageSize);
}
