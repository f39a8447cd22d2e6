/*
 * Reads one survey or a paged survey list and posts a survey answer. Single items come in
 * ObjectDataBean and lists in ArrayDataBean.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.survey.SurveyDataBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SurveyService {
    @GET("/api/academy/fresh/investigation/investigation/{id}")
    Observable<ObjectDataBean<SurveyDataBean>> getStudentSurveyDetail(@Path("id") long id);

    @GET("/api/academy/fresh/investigation/investigations")
    Observable<ArrayDataBean<SurveyDataBean>> getStudentSurveyList(@Query("offset") int offset,
                                                                   @Query("pageSize") int pageSize);

    /**
     * The whole answer form travels as one multipart part named freshStudentInvestigationForm.
     * Retrofit sends the RequestBody unchanged with that body's own content type, so the caller
     * builds and serializes the form before calling.
     */
    @Multipart
    @POST("/api/academy/fresh/investigation/investigation")
    Observable<BaseBean> postSurveyAnswer(@Part("freshStudentInvestigationForm") RequestBody requestBody);
}
