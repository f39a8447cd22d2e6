/*
 * Declares the Retrofit contract for user accounts: user lookups, login and binding, token
 * refresh, logout, registration, profile edits, authentication details, feedback and the corp_
 * calls. Retrofit builds the implementation, and each method becomes one HTTP request whose body
 * comes from @Field, @FieldMap or @Part arguments. Most results are RxJava Observables that start
 * the request on subscription. Several methods share a path and differ only in the fields they
 * send.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoListBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface UserService {
    @GET("/api/academy/user/user")
    Observable<BeanFactory<UserInfoListBean>> getUserList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    @GET("/api/academy/user/user/{id}")
    Observable<ObjectDataBean<UserInfoThumbnailBean>> getUserInfo(@Path("id") long userId);

    @GET("/api/academy/user/user/authentication")
    Observable<BeanFactory<UserInfoBean>> getUserAuthInfo();

    /**
     * Shares its path with the map-based overload below; this one always sends exactly the three
     * named fields.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/login")
    Observable<BeanFactory<LoginResultBean>> login(@Field("appId") String appId, @Field("ursToken") String ursToken, @Field("os") String os);

    /**
     * Each map entry becomes a form field, for field sets the fixed overload cannot express;
     * Retrofit throws on a null map, key or value.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/login")
    Observable<BeanFactory<LoginResultBean>> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/academy/user/bind")
    Observable<BeanFactory<LoginResultBean>> bindEmail163(@Field("inputMail") String inputMail, @Field("appId") String appId, @Field("ursToken") String ursToken);

    /**
     * The map entries are added to the same form body after appId and ursToken; bindEmail163 posts
     * to this path with inputMail instead.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/bind")
    Observable<BeanFactory<LoginResultBean>> bind(@Field("appId") String appId, @Field("ursToken") String ursToken, @FieldMap Map<String, String> params);

    @DELETE("/api/academy/user/logout")
    Observable<BaseBean> logout();

    /**
     * The refresh token goes into the URL path, percent-encoded by Retrofit, and a null token
     * makes Retrofit throw while building the request.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/login/{refreshToken}")
    Observable<BeanFactory<LoginResultBean>> refreshAccessToken(@Path("refreshToken") String refreshToken, @Field("os") String os);

    /**
     * Same request as refreshAccessToken, returned as a Call so the caller can run it
     * synchronously with execute() instead of subscribing.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/login/{refreshToken}")
    Call<BeanFactory<LoginResultBean>> refreshAccessTokenCall(@Path("refreshToken") String refreshToken, @Field("os") String os);

    @POST("/api/academy/user/token_to_cookie")
    Observable<BaseBean> webviewTokenToCookie();

    /**
     * Bare MultipartBody.Part parameters take no name in the annotation, so each part must arrive
     * pre-built with its own name and headers; Retrofit leaves out a null part.
     */
    @Multipart
    @POST("/api/academy/user/user/register")
    Observable<BaseBean> register(@Part MultipartBody.Part avatar,
                                  @Part MultipartBody.Part realName,
                                  @Part MultipartBody.Part enrollmentYear,
                                  @Part MultipartBody.Part company,
                                  @Part MultipartBody.Part job,
                                  @Part MultipartBody.Part expertise
    );
    /**
     * Same path as register but sent as a form carrying only skip, which Retrofit writes as the
     * text true or false.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/user/register")
    Observable<BaseBean> registerSkip(@Field("skip") boolean skip);

    @FormUrlEncoded
    @POST("/api/academy/user/user/career_direction")
    Observable<BaseBean> postDirection(@Field("careerDirection") int direction);

    @FormUrlEncoded
    @POST("/api/academy/user/user/career_direction")
    Observable<BaseBean> putDirection(@Field("careerDirection") int direction);

    /**
     * changeAvatar, changeNick, changeSign and changeGender all post to this one path, each
     * sending a single attribute per call.
     */
    @POST("/api/academy/user/user")
    @Multipart
    Observable<BaseBean> changeAvatar(@Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("/api/academy/user/user")
    Observable<BaseBean> changeNick(@Field("name") String name);

    @FormUrlEncoded
    @POST("/api/academy/user/user")
    Observable<BaseBean> changeSign(@Field("sign") String sign);

    @FormUrlEncoded
    @POST("/api/academy/user/user")
    Observable<BaseBean> changeGender(@Field("sex") int gender);

    /**
     * The int fields go out as decimal text, and Retrofit leaves any null String field out of the
     * form.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/user/authentication")
    Observable<BaseBean> postAuthInfo(@Field("company") String company,
                                      @Field("degree") int degree,
                                      @Field("enrollmentYear") int enrollmentYear,
                                      @Field("expertise") String expertise,
                                      @Field("identify") int identify,
                                      @Field("job") String job,
                                      @Field("realName") String realName,
                                      @Field("school") String school);

    @FormUrlEncoded
    @POST("/api/academy/user/user/feedback")
    Observable<BaseBean> postFeedback(@Field("content") String content,
                                      @Field("deviceType") int deviceType,
                                      @Field("osVersion") String osVersion,
                                      @Field("userId") String userId,
                                      @Field("version") String version);

    /**
     * Returns a raw BeanFactory, so no payload type is declared for the response.
     */
    @FormUrlEncoded
    @POST("/api/academy/user/corp_bind")
    Observable<BeanFactory> bindCorp(@Field("secret") String secret);
    @FormUrlEncoded
    @POST("/api/academy/user/corp_login")
    Observable<BeanFactory<LoginResultBean>> loginCorp(@FieldMap Map<String, String> params);
}
