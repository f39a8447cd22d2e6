/*
 * Registers and unregisters a push registration id for a subscriber, both as form-encoded bodies
 * on the same path.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.push.PushRegisterBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HTTP;
import retrofit2.http.POST;

public interface PushService {

    @FormUrlEncoded
    @POST("/api/academy/push/reg_id")
    Observable<BeanFactory<PushRegisterBean>> registerPush(@Field("regId") String regId, @Field("subscriber") String subscriber);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/academy/push/reg_id", hasBody = true)
    Observable<BaseBean> unregisterPush(@Field("regId") String regId, @Field("subscriber") String subscriber);
}
