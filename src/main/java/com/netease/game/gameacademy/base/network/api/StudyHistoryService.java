/*
 * Declares the learning history endpoints: paged history, overall, week, month and distribution
 * statistics, deletion by id, and three methods that record study progress. The three recording
 * methods all POST a form to the same history path and differ only in which fields they send.
 * Choosing the method is therefore what chooses the field set.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.study_history.StatisticsDistribution;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyStatisticsDataBean;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StudyHistoryService {
    @GET("/api/academy/learning_history/histories")
    Observable<BeanFactory<StudyHistoryListBean>> getHistory(@Query("offset") int offset,
                                                             @Query("pageSize") int pageSize);

    @GET("/api/academy/learning_history/statistics")
    Observable<ObjectDataBean<StudyStatisticsDataBean>> statistics();

    /**
     * Sends duration, percent, resourceId and type; unlike the other two recording methods it
     * carries percent and no video fields.
     */
    @FormUrlEncoded
    @POST("/api/academy/learning_history/history")
    Observable<BaseBean> markStudyHistory(@Field("duration") int duration,
                                          @Field("percent") int percent,
                                          @Field("resourceId") long resourceId,
                                          @Field("type") int type);

    /**
     * Java resolves this overload by its six arguments; it adds videoId, videoNo and
     * videoWatchTime and omits percent. Form fields follow parameter order, so the body reads
     * duration, resourceId, type, videoId, videoNo, videoWatchTime.
     */
    @FormUrlEncoded
    @POST("/api/academy/learning_history/history")
    Observable<BaseBean> markStudyHistory(@Field("duration") int duration,
                                          @Field("resourceId") long resourceId,
                                          @Field("type") int type,
                                          @Field("videoId") long videoId,
                                          @Field("videoNo") int videoNo,
                                          @Field("videoWatchTime") int videoWatchTime);

    /**
     * 用于直播学习记录上传
     * @param duration 学习时长
     * @param resourceId 资源id
     * @param videoId 视频id
     * @param type 学习记录类型
     */
    @FormUrlEncoded
    @POST("/api/academy/learning_history/history")
    Observable<BaseBean> markLiveStudyHistory(@Field("duration") int duration,
                                              @Field("resourceId") long resourceId,
                                              @Field("videoId") long videoId,
                                              @Field("type") int type);

    /**
     * The week, month and distribution statistics all decode into an ArrayDataBean of
     * StatisticsDistribution, while the plain statistics call above returns one
     * StudyStatisticsDataBean.
     */
    @GET("/api/academy/learning_history/statistics/week")
    Observable<ArrayDataBean<StatisticsDistribution>> getStatisticsWeek();

    @GET("/api/academy/learning_history/statistics/month")
    Observable<ArrayDataBean<StatisticsDistribution>> getStatisticsMonth();

    @GET("/api/academy/learning_history/statistics/distribution")
    Observable<ArrayDataBean<StatisticsDistribution>> getStatisticsDistribution();

    /**
     * Deletes one history entry with the id in the path. For example, deleteHistory(7) sends
     * DELETE /api/academy/learning_history/history/7.
     */
    @DELETE("/api/academy/learning_history/history/{id}")
    Observable<BaseBean> deleteHistory(@Path("id") long id);
}
