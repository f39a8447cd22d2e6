/*
 * Declares the Retrofit calls for live sessions: a staged list and its count, one session's data
 * and play URL, its questions, danmu messages, sign-in and reports. Two kinds of id appear: a
 * numeric liveId for the fresh/live endpoints, and a string ccId or cid for the play URL, live
 * info and messages. Replies use three envelopes, BeanFactory, ArrayDataBean and ObjectDataBean,
 * and calls that only report success return BaseBean. A null ccId in the play-URL path makes
 * Retrofit throw IllegalArgumentException before any request is sent.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.activity.NewLiveInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBoard;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveUrlBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.CountBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LastQuestion;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LiveService {

    // 获取该直播信息
    @GET("/api/academy/fresh/live/live/{liveId}")
    Observable<BeanFactory<LiveBean>> getLive(@Path("liveId") long liveId);

    // 获取列表
    @GET("/api/academy/fresh/live/lives")
    Observable<ArrayDataBean<LiveDataBean>> getLivesList(@Query("offset") int offset,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("stage") int tab);

    /**
     * Pass the same value given to getLivesList as tab to count that tab, since both go out as the
     * stage query.
     */
    @GET("/api/academy/fresh/live/live_count")
    Observable<ObjectDataBean<CountBean>> getLiveCount(@Query("stage") int stage);

    // 获取直播播放地址
    @GET("/api/academy/fresh/live/play_url/{ccId}")
    Observable<BeanFactory<LiveUrlBean>> getLiveUrl(@Path("ccId") String ccId);

    // 获取该直播所有问答
    @GET("/api/academy/fresh/live/questions")
    Observable<ArrayDataBean<LiveQuestionDataBean>> getQuestions(@Query("liveId") long liveId,
                                                                 @Query("offset") int offset,
                                                                 @Query("order") int order,
                                                                 @Query("pageSize") int pageSize);

    // 获取推荐问答
    @GET("/api/academy/fresh/live/recommend_questions/{liveId}")
    Observable<ArrayDataBean<LiveQuestionDataBean>> getRecommendQuestions(@Path("liveId") long liveId);

    // 获取直播信息
    @GET("/api/academy/live/info")
    Observable<BeanFactory<NewLiveInfo>> getLiveInfo(@Query("ccid") String ccid);

    // 发表弹幕
    @FormUrlEncoded
    @POST("/api/academy/live/message")
    Observable<BaseBean> sendDanmu(@Field("cid") String cid,
                                   @Field("content") String content);

    // 提交提问
    @FormUrlEncoded
    @POST("/api/academy/fresh/live/question")
    Observable<ObjectDataBean<LiveQuestionDataBean>> question(@Field("content") String content,
                                                              @Field("liveId") long liveId);

    // 看直播点赞提问
    @FormUrlEncoded
    @POST("/api/academy/fresh/live/question_agree")
    Observable<BaseBean> questionAgree(@Field("questionId") long questionId);

    /**
     * Form POST whose only field is the live id; the reply carries no payload type.
     */
    @FormUrlEncoded
    @POST("/api/academy/fresh/live/sign_in")
    Observable<BaseBean> liveSignIn(@Field("liveId") long liveId);

    /**
     * Reports a question through the student_question path; reportLiveQuestion below sends the
     * same three fields to the live question path.
     */
    @FormUrlEncoded
    @POST("/api/academy/fresh/student_question/impeachment")
    Observable<BaseBean> reportQuestion(@Field("questionId") long questionId,
                                        @Field("reason") String reason,
                                        @Field("type") int type);

    /**
     * Takes the live id in the path, as getRecommendQuestions does, rather than in the query.
     */
    @GET("/api/academy/fresh/live/last_question_id/{liveId}")
    Observable<BeanFactory<LastQuestion>> getLastQuestionId(@Path("liveId") long liveId);

    /**
     * Returns one live's board in the ObjectDataBean envelope rather than BeanFactory.
     */
    @GET("/api/academy/fresh/live/live_board/{liveId}")
    Observable<ObjectDataBean<LiveBoard>> getLiveBoard(@Path("liveId") long liveId);

    /**
     * Sends the same form fields as reportQuestion; only the path differs.
     */
    @FormUrlEncoded
    @POST("/api/academy/fresh/live/question/impeachment")
    Observable<BaseBean> reportLiveQuestion(@Field("questionId") long questionId,
                                            @Field("reason") String reason,
                                            @Field("type") int type);
}
