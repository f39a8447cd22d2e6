/*
 * Declares the Retrofit calls for comments, where each comment belongs to a resource named by a
 * resourceId and resourceType pair. Reading uses paged GETs for all comments, hot comments and
 * child comments. Writing posts a new comment or reply, deletes a comment, or files a report. A
 * request goes out only when its returned Observable is subscribed.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.comment.AddCommentBean;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommentService {

    /**
     * Pages by offset plus pageSize, and the same four values drive the hot and child lists below.
     */
    @GET("/api/academy/comment/comments")
    Observable<BeanFactory<CommentBean>> getComments(@Query("offset") int offset,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("resourceId") long resourceId,
                                                     @Query("resourceType") int resourceType);

    /**
     * Unlike the other paths, this one has no leading "/", so Retrofit resolves it against the
     * base URL's path instead of from the host root; the two match only when the base URL has no
     * path.
     */
    @GET("api/academy/comment/comments/hot")
    Observable<BeanFactory<CommentBean>> getHotComments(@Query("offset") int offset,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("resourceId") long resourceId,
                                                        @Query("resourceType") int resourceType);

    /**
     * Lists replies under one parent: parentId goes in the path while the resource filter stays in
     * the query.
     */
    @GET("/api/academy/comment/child_comments/{parentId}")
    Observable<BeanFactory<CommentBean>> getChildComments(@Path("parentId") long parentId,
                                                          @Query("offset") int offset,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("resourceId") long resourceId,
                                                          @Query("resourceType") int resourceType);

    /**
     * Reply form: parentId is a primitive, so it is always sent, 0 included.
     */
    @FormUrlEncoded
    @POST("/api/academy/comment/comment")
    Observable<BeanFactory<AddCommentBean>> addComment(@Field("resourceId") long resourceId,
                                                       @Field("resourceType") int resourceType,
                                                       @Field("content") String content,
                                                       @Field("parentId") long parentId);

    /**
     * Top-level form of addComment: it posts to the same URL but leaves parentId out of the body
     * entirely.
     */
    @FormUrlEncoded
    @POST("/api/academy/comment/comment")
    Observable<BeanFactory<AddCommentBean>> addComment(@Field("resourceId") long resourceId,
                                                       @Field("resourceType") int resourceType,
                                                       @Field("content") String content);

    @HTTP(method = "DELETE", path = "/api/academy/comment/comment/{commentId}", hasBody = true)
    Observable<BaseBean> deleteComment(@Path("commentId") long commentId);

    /**
     * createdAt and updatedAt are sent as whatever strings the caller passes, with no formatting
     * done here.
     */
    @FormUrlEncoded
    @POST("/api/academy/comment/impeachment")
    Observable<BaseBean> reportComment(@Field("commentId") long commentId,
                                       @Field("createdAt") String createdAt,
                                       @Field("reason") String reason,
                                       @Field("type") int type,
                                       @Field("updatedAt") String updatedAt);
}
