/*
 * Declares the Retrofit calls for favorites: read whether a resource is favorited, add or remove
 * it, list favorites by type, and search them by title. A resourceId and resourceType pair names
 * the resource throughout. Add and remove send the same two form fields and differ only in HTTP
 * method. Removal uses @HTTP with hasBody = true because a plain @DELETE cannot carry form fields.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.course.FavoriteBean;
import com.netease.game.gameacademy.base.network.bean.favorite.FavoriteListBean;
import com.netease.game.gameacademy.base.network.bean.favorite.FavoriteSearchBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FavoriteService {

    //获取是否被收藏
    @GET("/api/academy/favorite/favorite_status")
    Observable<BeanFactory<FavoriteBean>> getFavoriteStatus(@Query("resourceId") long resourceId,
                                                            @Query("resourceType") int resourceType);

    //添加收藏
    @FormUrlEncoded
    @POST("/api/academy/favorite/favorite")
    Observable<BaseBean> addFavorite(@Field("resourceId") long resourceId,
                                     @Field("resourceType") int resourceType);

    //删除收藏
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/academy/favorite/favorite", hasBody = true)
    Observable<BaseBean> deleteFavorite(@Field("resourceId") long resourceId,
                                        @Field("resourceType") int resourceType);

    /**
     * Pages by offset and pageSize within one resourceType.
     */
    @GET("/api/academy/favorite/favorites")
    Observable<BeanFactory<FavoriteListBean>> getFavoriteList(@Query("resourceType") int resourceType,
                                                              @Query("offset") int offset,
                                                              @Query("pageSize") int pageSize);

    /**
     * step is a String here, unlike the int step elsewhere, and the Java parameter match is sent
     * as the title query; a null step or match is left out of the URL.
     */
    @GET("/api/academy/favorite/search")
    Observable<BeanFactory<FavoriteSearchBean>> searchFavorite(@Query("step") String step,
                                                               @Query("offset") int offset,
                                                               @Query("pageSize") int pageSize,
                                                               @Query("title") String match);

}
