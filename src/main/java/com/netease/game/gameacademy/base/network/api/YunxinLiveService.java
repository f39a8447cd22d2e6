/*
 * Declares Retrofit endpoints around live sessions: video and room info, IM and access-token
 * lookups, a learning-history record, and appointments. Several calls carry a visitor token in the
 * header named by HEADER_KEY. The video-info and access-token lookups also come as Calls, so
 * callers can execute them directly instead of using RxJava.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxAccessTokenBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxImInfoBean;
import com.netease.live.middleground.network.bean.LianmaiRoomInfo;
import com.netease.live.middleground.network.bean.LiveVideoInfo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface YunxinLiveService {
    /**
     * Header name shared by every visitor-token parameter below; Retrofit leaves the header out
     * when the token is null.
     */
    String HEADER_KEY = "NeteaseGAVisitorToken";

    /**
     * Paths without a leading slash resolve under the base URL's path, while ones with a slash,
     * such as liveRecord, start from the host root; a null password drops the query parameter.
     */
    @GET("api/academy/netease/live/{liveNo}/video")
    Call<ObjectDataBean<LiveVideoInfo>> getLiveVideoInfo(@Path("liveNo") String liveNo, @Query("password") String password);
    @GET("api/academy/user/live_user")
    Observable<ObjectDataBean<YxImInfoBean>> getLiveImInfo(@Header(HEADER_KEY) String visitorToken);

    @GET("api/academy/user/live_access_token")
    Observable<ObjectDataBean<YxAccessTokenBean>> getLiveAccessToken(@Query("liveNo") String liveId, @Header(HEADER_KEY) String visitorToken);
    @GET("api/academy/user/live_access_token")
    Call<ObjectDataBean<YxAccessTokenBean>> getLiveAccessTokenCall(@Query("liveNo") String liveId, @Header(HEADER_KEY) String visitorToken);

    /**
     * duration and videoWatchTime are sent as plain ints whose unit is set by the caller.
     */
    @FormUrlEncoded
    @POST("/api/academy/learning_history/history")
    Observable<BaseBean> liveRecord(
            @Field("duration") int duration,
            @Field("resourceId") long resourceId,
            @Field("type") int type,
            @Field("videoWatchTime") int videoWatchTime
            );
    @GET("api/academy/netease/live/{liveNo}/av/simple")
    Observable<ObjectDataBean<LianmaiRoomInfo>> getLianmaiRoomInfo(@Path("liveNo") String liveNo, @Header(YunxinLiveService.HEADER_KEY) String header);

    //直播预约start
    /** 添加预约 */
    @POST("api/academy/appointment/appointment/99/{liveNo}")
    Observable<BeanFactory<Integer>> subscribeLive(@Path("liveNo") String liveId);
    /** 取消预约 */
    @DELETE("api/academy/appointment/appointment/99/{liveNo}")
    Observable<BeanFactory<Integer>> unsubscribeLive(@Path("liveNo") String liveId);
    /** 获取预约状态 */
    @GET("api/academy/appointment/appointment/99/{liveNo}")
    Call<BeanFactory<Boolean>> getSubscribeState(@Path("liveNo") String id);
    //直播预约end

}
