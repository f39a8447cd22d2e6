/*
 * Declares the notification center endpoints: an unread count, a visitor id lookup, message lists
 * by type, and two PUTs on the messages path. getVisitorId is the only call that takes no
 * visitorId.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.UnreadMessageCountBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.VisitorId;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NotificationCenterService {

    @GET("/api/academy/message/unread_count")
    Observable<BeanFactory<UnreadMessageCountBean>> getUnreadMessageCount(@Query("visitorId") String visitorId);

    @GET("/api/academy/user/visitor/visitor_id")
    Observable<BeanFactory<VisitorId>> getVisitorId();

    @GET("/api/academy/message/messages/{type}")
    Observable<BeanFactory<MessagesBean>> getMessages(@Path("type") int type,
                                                      @Query("offset") int offset,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("visitorId") String visitorId);

    /**
     * Both updateUnreadToReaded overloads return raw BeanFactory, so no payload type is declared.
     * This one puts the type into the path, while the one below sends the PUT to the bare messages
     * path.
     */
    @PUT("/api/academy/message/messages/{type}")
    Observable<BeanFactory> updateUnreadToReaded(@Path("type") int type, @Query("visitorId") String visitorId);


    @PUT("/api/academy/message/messages")
    Observable<BeanFactory> updateUnreadToReaded(@Query("visitorId") String visitorId);
}
