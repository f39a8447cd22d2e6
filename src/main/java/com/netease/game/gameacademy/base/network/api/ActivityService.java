/*
 * Declares the Retrofit calls for activities: listing, counting and reading activities, signing
 * up, and managing a user's sign-ups and team. Retrofit builds each method into an HTTP request
 * whose query, path or form values come from its parameters, and the request goes out only when
 * the returned Observable is subscribed. Most replies come wrapped in BeanFactory, while calls
 * that only report success return a bare BaseBean. Several team edits share one PUT URL and differ
 * only in the form field each sends.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.JobUrlBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivitiesBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityCategoryBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityCountBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityInfoBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityJoinBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityParticipantBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityTeamInfoBean;
import com.netease.game.gameacademy.base.network.bean.activity.SingleActivityParticipantBean;
import com.netease.game.gameacademy.base.network.bean.activity.WebActivityDetailBean;

import io.reactivex.Observable;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it from the host root and drops any path
 * segment in the base URL.
 */
public interface ActivityService {

    //公共部分
    @GET("/api/academy/activity/categories")
    Observable<BeanFactory<ActivityCategoryBean>> getActivityCategory();

    /**
     * Every argument is a primitive, so all six query values are always sent, zeros included.
     */
    @GET("/api/academy/activity/activities")
    Observable<BeanFactory<ActivitiesBean>> getActivityList(@Query("activityStage") int status,
                                                         @Query("categoryId") long categoryID,
                                                         @Query("step") int step,
                                                         @Query("offset") int offset,
                                                         @Query("pageSize") int size,
                                                         @Query("timestamp") long timestamp);


    @GET("/api/academy/activity/activity/{id}")
    Observable<BeanFactory<ActivityInfoBean>> getActivityInfo(@Path("id") long activityId);

    /**
     * Takes the same stage and category filter as getActivityList, so a count can match the list
     * being shown.
     */
    @GET("/api/academy/activity/activity_count")
    Observable<BeanFactory<ActivityCountBean>> getActivityCount(@Query("activityStage") int status,
                                                                @Query("categoryId") long categoryID);

    /**
     * Form-encoded sign-up: captain goes out as the text "true" or "false", and a null info or
     * teamName is left out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("/api/academy/activity/activity/participant")
    Observable<BeanFactory<ActivityJoinBean>> joinActivity(@Field("activityId") long activityId,
                                                           @Field("captain") boolean captain,
                                                           @Field("info") String info,
                                                           @Field("teamName") String teamName);

    /**
     * Reads from the config/index path rather than the activity paths.
     */
    @GET("/api/academy/config/index/employment")
    Observable<BeanFactory<JobUrlBean>> getJobUlr();

    @GET("/api/academy/activity/works/works/url/{id}")
    Observable<BeanFactory<WebActivityDetailBean>> getWebDetailActivity(@Path("id") long id);

    //用户相关
    @GET("/api/academy/activity/activity/participants")
    Observable<BeanFactory<ActivityParticipantBean>> getParticipantInfo(@Query("step") int step,
                                                              @Query("offset") int offset,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("timestamp") long timestamp);


    /**
     * Deletes a participant record by the same path id that the PUT and GET calls below also take.
     */
    @DELETE("/api/academy/activity/activity/participant/{id}")
    Observable<BaseBean> cancelParticipant(@Path("id") long id);

    /**
     * Updates only the info text of one sign-up, and the reply is a bare BaseBean with no payload
     * type.
     */
    @FormUrlEncoded
    @PUT("/api/academy/activity/activity/participant/{id}")
    Observable<BaseBean> putparticipant(@Path("id") long id, @Field("info") String info);

    /**
     * Overloads the paged getParticipantInfo above: a call with a single long resolves to this one
     * and fetches one sign-up by its id.
     */
    @GET("/api/academy/activity/activity/participant/{id}")
    Observable<BeanFactory<SingleActivityParticipantBean>> getParticipantInfo(@Path("id") long id);


    //报名信息/团队信息
    @PUT("/api/academy/activity/activity/team_member")
    @FormUrlEncoded
    Observable<BeanFactory<ActivityJoinBean>> putMemberInfo(@Field("teamId") long teamId, @Field("memberId") long id,
                                                            @Field("info") String info);

    /**
     * The team id here is the {teamId} that the PUT and DELETE team calls below also take.
     */
    @GET("/api/academy/activity/activity/team/{id}")
    Observable<BeanFactory<ActivityTeamInfoBean>> getTeamInfo(@Path("id") long teamId);

    /**
     * This call, deleteTeamMember and modifyTeamName all PUT to the same team URL and differ only
     * in their one form field: captainId, kickUserId or teamName.
     */
    @PUT("/api/academy/activity/activity/team/{teamId}")
    @FormUrlEncoded
    Observable<BeanFactory<ActivityJoinBean>> modifyTeamCaptain(@Path("teamId") long teamId,
                                                                @Field("captainId") long lastCaptainId);

    /**
     * Removes a member with a PUT rather than a DELETE, sending kickUserId as the only form field.
     */
    @PUT("/api/academy/activity/activity/team/{teamId}")
    @FormUrlEncoded
    Observable<BeanFactory<ActivityJoinBean>> deleteTeamMember(@Path("teamId") long teamId,
                                                               @Field("kickUserId") long kickUserId);

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "/api/academy/activity/activity/team/{teamId}", hasBody = true)
    Observable<BeanFactory<ActivityJoinBean>> quitTeam(@Path("teamId") long teamId, @Field("type") int type);

    /**
     * Only the record id in the path is sent; there is no form body.
     */
    @DELETE("/api/academy/activity/activity/record/{id}")
    Observable<BeanFactory<ActivityJoinBean>> deleteRecord(@Path("id") long recordId);

    /**
     * Same URL as the captain and kick calls, but this one returns a bare BaseBean instead of
     * ActivityJoinBean.
     */
    @PUT("/api/academy/activity/activity/team/{teamId}")
    @FormUrlEncoded
    Observable<BaseBean> modifyTeamName(@Path("teamId") long teamId,
                                        @Field("teamName") String teamName);

}
