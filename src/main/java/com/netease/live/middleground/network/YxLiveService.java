/*
 * Declares the Retrofit endpoints of the live service, each returning an RxJava Observable of a
 * BaseBean envelope that is typed with a payload where one is expected. YxLiveRepository
 * subscribes to these observables and maps their results to callbacks. Paths are relative to the
 * base URL of the Retrofit instance that implements this interface, and each {name} placeholder is
 * filled from the matching @Path argument.
 */
package com.netease.live.middleground.network;

import com.netease.live.middleground.network.bean.AppIdBean;
import com.netease.live.middleground.network.bean.AskQuestionResultBean;
import com.netease.live.middleground.network.bean.BaseBean;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.LiveQuickDanmuListBean;
import com.netease.live.middleground.network.bean.LiveRoleListBean;
import com.netease.live.middleground.network.bean.LiveStatusBean;
import com.netease.live.middleground.network.bean.LiveStreamDataBean;
import com.netease.live.middleground.network.bean.QuestionListBean;
import com.netease.live.middleground.network.bean.UserConfig;
import com.netease.live.middleground.network.bean.UserStatusBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface YxLiveService {
    @GET("app/info")
    Observable<BaseBean<AppIdBean>> getAppId(@Query("name") String platform);

    @FormUrlEncoded
    @POST("live/verifyMessage")
    Observable<BaseBean> verifyMessage(@Field("content") String content);

    @GET("live/{liveNo}/channel/status")
    Observable<BaseBean<LiveStatusBean>> getLiveStatus(@Path("liveNo") String liveNo);

    @GET("live/{liveNo}/streamData")
    Observable<BaseBean<LiveStreamDataBean>> getStreamInfo(@Path("liveNo") String liveNo, @Query("password") String password);

    @GET("live/{liveNo}")
    Observable<BaseBean<LiveBaseInfoBean>> getLiveInfo(@Path("liveNo") String liveNo);

    @GET("live/{liveNo}/dummies")
    Observable<BaseBean<LiveRoleListBean>> getLiveRoleList(@Path("liveNo") String liveNo);

    @GET("live/{liveNo}/barrages")
    Observable<BaseBean<LiveQuickDanmuListBean>> getLiveQuickDanmuList(@Path("liveNo") String liveNo);

    @FormUrlEncoded
    @POST("live/{liveNo}/questions")
    Observable<BaseBean<AskQuestionResultBean>> askQuestion(@Path("liveNo") String liveNo, @Field("content") String question, @Field("avatarUrl") String avatarUrl, @Field("username") String username);

    @GET("live/{liveNo}/questions")
    Observable<BaseBean<QuestionListBean>> getQuestionList(@Path("liveNo") String liveNo, @QueryMap Map<String, Integer> options);

    @DELETE("live/{liveNo}/questions/{id}")
    Observable<BaseBean> deleteQuestion(@Path("liveNo") String liveNo, @Path("id") int questionId);

    @FormUrlEncoded
    @POST("live/{liveNo}/vote")
    Observable<BaseBean> likeLive(@Path("liveNo") String liveNo, @Field("count") int like);

    /**
     * likeDanmu and unlikeDanmu share this path and differ only by HTTP method: POST adds the vote
     * and DELETE removes it.
     */
    @POST("live/{liveNo}/messages/{msgId}/vote")
    Observable<BaseBean> likeDanmu(@Path("liveNo") String liveNo, @Path("msgId") String msgId);

    @DELETE("live/{liveNo}/messages/{msgId}/vote")
    Observable<BaseBean> unlikeDanmu(@Path("liveNo") String liveNo, @Path("msgId") String msgId);

    @GET("live/{liveNo}/ads/{adId}/click")
    Observable<BaseBean> clickAd(@Path("liveNo") String liveNo, @Path("adId") long adId);

    @GET("live/{liveNo}/user/status")
    Observable<BaseBean<UserStatusBean>> getUserStatus(@Path("liveNo") String liveNo);

    @GET("live/{liveNo}/userConfig")
    Observable<BaseBean<UserConfig>> getUserConfig(@Path("liveNo") String liveNo);

    @PUT("live/{liveNo}/userConfig")
    Observable<BaseBean> updateUserConfig(@Path("liveNo") String liveNo, @Body String body);

    /**
     * Both liveNo and uid are substituted into the path, so the token request carries no query or
     * body.
     */
    @GET("live/{liveNo}/av/user/{uid}/token")
    Observable<BaseBean<String>> getLianmaiToken(@Path("liveNo") String liveNo, @Path("uid") long uid);

    @GET("live/{liveNo}/join")
    Observable<BaseBean> joinLive(@Path("liveNo") String liveNo);
}
