/*
 * Asks for auth info on a web host; the reply is a bare BaseBean, and a null host drops the query.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface H5Service {
    @GET("/api/academy/authority/h5/auth_info")
    Observable<BaseBean> hostAuthInfo(@Query("host") String host);
}
