/*
 * Declares the Retrofit calls for likes on a resource named by resourceId and resourceType: one
 * GET reads the current like state and one form POST adds a like.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.course.LikeBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LikeService {

    @GET("/api/academy/user_like/liked")
    Observable<BeanFactory<LikeBean>> isLike(@Query("resourceId") long resourceId,
                                             @Query("resourceType") int resourceType);

    /**
     * Sends the same pair that isLike queries, but as form fields in the body; the reply is a bare
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("/api/academy/user_like/user_like")
    Observable<BaseBean> like(@Field("resourceId") long resourceId,
                              @Field("resourceType") int resourceType);

}
