/*
 * Holds the user's id, role bits and visitor id in one lazily created instance and coordinates
 * what happens around login and logout. observeLoginState chooses the start path: a logged-in
 * user's profile is fetched, while a logged-out user gets a visitor id from Configuration or from
 * the server; it also saves each refreshed profile as JSON. logout clears the login state, the
 * stored profile, HTTP login data, study history and favorites, then falls back to a visitor id.
 * setRoles pushes new role bits to registered listeners, and unregisterPush asks the push service
 * to drop the stored token.
 */
package com.netease.game.gameacademy.base.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NotificationCenterService;
import com.netease.game.gameacademy.base.network.api.PushService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.VisitorId;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.push.PushManager;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.live.middleground.LiveSdk;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UserManager {
    private static UserManager instance;

    /**
     * Exposed through getUserId only while the creator bit is set in roles.
     */
    private long userId;
    /**
     * Starts empty and never returns to empty, because setVisitorId ignores empty input; for a
     * logged-in user, observeLoginState puts the user's numeric id here.
     */
    private String visitorId = "";
    /**
     * Bit mask read by the has*Role methods: 1 is creator, 2 is teacher, and 4 or 16 is manager.
     */
    private int roles;

    /**
     * Blocks a second unregisterPush request while one is running; the request's error consumer
     * and its completion action clear it.
     */
    private boolean unregistering = false;

    /**
     * setRoles iterates this ArrayList, so a listener that adds or removes a listener inside
     * onRolesChanged would cause a ConcurrentModificationException.
     */
    private List<UserRolesListener> rolesListeners = new ArrayList<>();

    private UserManager() {

    }

    /**
     * Created on first call; the second null check inside the lock stops two racing threads from
     * each creating an instance.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {
                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }


    private void requestVisitorId() {
        final String localVisitorId = Configuration.getInstance().getString("visitor_id_0");
        final String vToken = Configuration.getInstance().getString("visitor_access_token");
        // The cached visitor id is reused only when both it and the visitor token are stored; if
        // either is missing, a new id is requested from the server.
        if (!TextUtils.isEmpty(localVisitorId) && !TextUtils.isEmpty(vToken)) {
            setVisitorId(localVisitorId);
            return;
        }
        FTPReply.subscribe(HttpUtils.getRetrofit()
                        .create(NotificationCenterService.class).getVisitorId(),
                new Consumer<BeanFactory<VisitorId>>() {
                    @Override
                    public void accept(BeanFactory<VisitorId> visitorIdBeanFactory) throws Exception {
                        // The response is dropped if the user logged in while the request was
                        // running, so a visitor id never replaces the logged-in identity. Missing
                        // data in the response throws inside the try and is only printed.
                        if (!isLogin()) {
                            try {
                                setVisitorId(visitorIdBeanFactory.getData().getObject().getId());
                                Configuration.getInstance().putString("visitor_id_0", visitorId);
                                String vToken = visitorIdBeanFactory.getData().getObject().getVisitorToken();
                                Configuration.getInstance().putString("visitor_access_token", vToken);
                                // The visitor token is stored locally and also given to
                                // YunxinLiveRepository as its access token.
                                YunxinLiveRepository.getInstance().setAccessToken(vToken);
                                String visitId = visitorId;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures are swallowed, so visitorId keeps its previous value.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void addRolesListener(UserRolesListener listener) {
        // Null is ignored; adding the same listener twice means it is notified twice.
        if (listener != null) {
            rolesListeners.add(listener);
        }
    }

    public long getUserId() {
        // Returns -1 unless the creator bit is set, even when a userId is stored: roles 2 (teacher
        // only) gives -1, while roles 3 gives the id.
        if (hasCreatorRole()) {
            return userId;
        }
        return -1;
    }

    public UserInfoThumbnailBean getUserInfo() {
        return UInfoRepository.getInstance().userInfo;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public int getRoles() {
        return roles;
    }

    public boolean isLogin() {
        // A LiveData that has no value yet (null) counts as logged out.
        Boolean loggedIn = LoginRepository.getInstance().getLoginState().getValue();
        return loggedIn != null && loggedIn;
    }

    public boolean hasManagerRole() {
        // Either bit makes a manager. For example, roles 5 is manager and creator but not teacher,
        // and roles 16 is manager only.
        return (roles & 4) == 4
                || (roles & 0x10) == 16;
    }

    public boolean hasAnyRole() {
        return hasTeacherRole() || hasCreatorRole() || hasManagerRole();
    }

    public boolean hasCreatorRole() {
        return (roles & 1) == 1;
    }

    public boolean hasTeacherRole() {
        return (roles & 2) == 2;
    }

    public void logout() {
        // The login state is set to false before requestVisitorId runs, because that request's
        // handler drops its result while isLogin() is still true.
        LoginRepository.getInstance().setLoggedIn(false);
        UInfoRepository.getInstance().userInfo = null;
        Configuration.getInstance().putInt("is_login", 0);
        Configuration.getInstance().putString("login_user_info", "");
        HttpUtils.clearLoginInfo();
        requestVisitorId();
        StudyHistoryRepository.getInstance().clearAll();
        FavoriteRepository.clearInstance();
    }

    /** Drops the share targets a screen handed to the live SDK (they share through that screen). */
    public void releaseLiveSdk() {
        LiveSdk.getInstance().setShareData(null);
    }

    public void removeRolesListener(UserRolesListener listener) {
        rolesListeners.remove(listener);
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setVisitorId(String visitorId) {
        // Empty or null input is ignored, so a missing id leaves the previous visitor id in place.
        if (!TextUtils.isEmpty(visitorId)) {
            this.visitorId = visitorId;
        }
    }

    public void setRoles(int roles) {
        this.roles = roles;
        // Listeners run synchronously on the caller's thread in registration order, even when the
        // new value equals the old one.
        for (UserRolesListener listener : rolesListeners) {
            listener.onRolesChanged(roles);
        }
    }

    public void observeLoginState(LifecycleOwner lifecycleOwner) {

        // Logged-in path: uses the user's numeric id as the visitor id if the profile is already
        // loaded, clears study history and requests a fresh profile with fetchUserInfo(0L).
        if (isLogin()) {
            if (getUserInfo() != null) {
                setVisitorId(String.valueOf(getUserInfo().getId()));
            }
            StudyHistoryRepository.getInstance().clearAll();
            UInfoRepository.getInstance().fetchUserInfo(0L);
        } else {
            // Logged-out path: obtains a visitor id, from local storage or the server, and also
            // clears study history.
            requestVisitorId();
            StudyHistoryRepository.getInstance().clearAll();
        }
        // The observer lives as long as lifecycleOwner, and each call adds a new observer, so two
        // calls with the same owner save the profile twice per update.
        UInfoRepository.getInstance().infoUpdated.observe(lifecycleOwner, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean update = (Boolean) o;
                // Only an update of true with a non-null profile is saved, as Gson JSON under
                // "login_user_info", which logout resets to an empty string.
                if (update != null && update && UInfoRepository.getInstance().userInfo != null) {
                    String json = HttpUtils.getGson().toJson(UInfoRepository.getInstance().userInfo);
                    Configuration.getInstance().putString("login_user_info", json);
                }
            }
        });
    }


    public void unregisterPush(@NonNull final UnRegisterPushListener listener) {
        final String pushToken = Configuration.getInstance().getString("LAST_REGISTERED_TOKEN");
        final int key = PushManager.DEFAULT_MODE;
        // With no visitor id or no stored push token there is nothing to unregister, so the else
        // branch reports success at once on the caller's thread.
        if (!TextUtils.isEmpty(visitorId) && !TextUtils.isEmpty(pushToken)) {
            // A call made while a request is still running returns without calling the listener.
            if (unregistering) {
                return;
            }
            unregistering = true;
            String accountId = null;
            final String localVisitorId = Configuration.getInstance().getString("visitor_id_0");
            // The account id is sent only when the current visitor id equals the stored visitor
            // id; otherwise, such as for a logged-in user's numeric id, null is sent.
            if (visitorId.equals(localVisitorId)) {
                accountId = visitorId;
            }
            // The request runs on the io scheduler and its consumers run on the main thread, so
            // the listener callbacks for this path arrive on the main thread.
            HttpUtils.getRetrofit().create(PushService.class)
                    .unregisterPush(pushToken, accountId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxUtils.transformer())
                    .subscribe(new Consumer<BaseBean>() {
                                   @Override
                                   public void accept(BaseBean baseBean) throws Exception {
                                       // A reply whose isSuccess() is false is reported as a
                                       // failure; this consumer leaves unregistering unchanged,
                                       // because only the error consumer and the completion action
                                       // reset it.
                                       if (baseBean.isSuccess()) {
                                           listener.onUnregisterSuccess();
                                       } else {
                                           listener.onUnregisterFailure();
                                       }
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(Throwable throwable) throws Exception {
                                       unregistering = false;
                                       listener.onUnregisterFailure();
                                   }
                               }, new Action() {
                                   @Override
                                   public void run() throws Exception {
                                       unregistering = false;
                                   }
                               }
                    );
        } else {
            unregistering = false;
            listener.onUnregisterSuccess();
        }
    }


    public interface UnRegisterPushListener {
        void onUnregisterSuccess();

        void onUnregisterFailure();
    }

    /**
     * Receives the full new role bit mask each time setRoles is called.
     */
    public interface UserRolesListener {
        void onRolesChanged(int roles);
    }
}
