/*
 * Posts a recruitment message whose RecruitmentPostBean is serialized as the request body by the
 * converter configured on the Retrofit instance.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.RecruitmentPostBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RecruitmentService {

    @POST("/api/academy/message/employment_message")
    Observable<BaseBean> postInfo(@Body RecruitmentPostBean postBean);
}
