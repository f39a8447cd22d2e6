/*
 * Reports usage events (views, shares, banner and splash clicks, launches and installs) by POST.
 * Every response is a BaseBean, and no call depends on another.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StatisticsService {
    @FormUrlEncoded
    @POST("/api/academy/statistics/view")
    Observable<BaseBean> browse(@Field("resourceId") long resourceId, @Field("resourceType") int resourceType);

    @FormUrlEncoded
    @POST("/api/academy/statistics/share")
    Observable<BaseBean> share(@Field("shareId") long shareId, @Field("shareType") int shareType);


    @FormUrlEncoded
    @POST("/api/academy/statistics/banner_click")
    Observable<BaseBean> bannerClick(@Field("bannerId") long bannerId);

    @FormUrlEncoded
    @POST("/api/academy/statistics/splash_click")
    Observable<BaseBean> splashClick(@Field("splashId") long splashId);


    @POST("api/academy/statistics/app/launch")
    Observable<BaseBean> launchStatistics();

    @POST("api/academy/statistics/app/install")
    Observable<BaseBean> installStatistics();

    @FormUrlEncoded
    @POST("/api/academy/statistics/install")
    Observable<BaseBean> install(@Field("deviceType") int deviceType, @Field("version") String version);

}
