/*
 * Wraps the NotificationCenterService calls that fetch messages, fetch the unread count and mark
 * messages as read. Each call carries the current user's id or, when no user info is available, a
 * stored visitor id. Every method returns an Observable set to run the request on the io scheduler
 * and to deliver results on the Android main thread.
 */
package com.netease.game.gameacademy.base.repositories;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NotificationCenterService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.UnreadMessageCountBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NotificationCenterRepository {

    private static volatile NotificationCenterRepository instance;
    private static volatile NotificationCenterService service;

    private NotificationCenterRepository() {
    }

    public static NotificationCenterRepository getInstance() {
        if (instance == null) {
            synchronized (NotificationCenterRepository.class) {
                if (instance == null) {
                    instance = new NotificationCenterRepository();
                    // The static service is set only here, in the same locked block that creates
                    // the instance.
                    service = HttpUtils.getRetrofit().create(NotificationCenterService.class);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the logged-in user's id as a string; for example, id 42 gives "42". If nobody is
     * logged in, or the login has no user info, it falls back to the value stored under
     * "visitor_id_0" in Configuration.
     */
    public String getUserId() {
        if (UserManager.getInstance().isLogin()) {
            UserInfoThumbnailBean userInfo = UserManager.getInstance().getUserInfo();
            if (userInfo != null) {
                return userInfo.getId() + "";
            }
        }
        return Configuration.getInstance().getString("visitor_id_0");
    }

    /**
     * getUserId runs while the Observable is being built, so the id sent is the one current at
     * this call. status, pageIndex and pageCount pass through unchanged.
     */
    public Observable<BeanFactory<MessagesBean>> getMessages(int status, int pageIndex, int pageCount) {
        return service.getMessages(status, pageIndex, pageCount, getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BeanFactory<UnreadMessageCountBean>> getUnreadMessageCount() {
        return service.getUnreadMessageCount(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * markAllAsRead and markAsRead use two overloads of updateUnreadToReaded. This one sends only
     * the user id; the other also sends a messageId.
     */
    public Observable<BeanFactory> markAllAsRead() {
        return service.updateUnreadToReaded(getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BeanFactory> markAsRead(int messageId) {
        return service.updateUnreadToReaded(messageId, getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
