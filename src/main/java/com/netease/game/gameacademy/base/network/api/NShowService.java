/*
 * Declares the Retrofit calls for NShow: categories, a paged list per category, one item's
 * details, and a recommended list.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemDetailsBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NShowService {
    @GET("/api/academy/nshow/categories")
    Observable<BeanFactory<NShowCategoryBean>> getCategories();

    @GET("/api/academy/nshow/nshows")
    Observable<BeanFactory<NShowListBean>> getNshowList(@Query("categoryId") long categoryID,
                                                        @Query("offset") int offset,
                                                        @Query("pageSize") int pageSize);

    /**
     * The id is a String: Retrofit URL-encodes it into the path and throws
     * IllegalArgumentException if it is null.
     */
    @GET("/api/academy/nshow/nshow/{id}")
    Observable<BeanFactory<NShowItemDetailsBean>> getNShowDetails(@Path("id") String nShowID);

    /**
     * offset and pageSize are Strings, so a null one is left out of the query rather than sent as
     * 0.
     */
    @GET("/api/academy/nshow/recommend_nshows")
    Observable<BeanFactory<NShowListBean>> getRecommendNShowList(@Query("offset") String offset,
                                                                 @Query("pageSize") String pageSize);
}
