package com.netease.game.gameacademy.base.repositories;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.UserService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The session: the logged-in state every screen observes (kept across starts as "is_login", which
 * App reads back) and the account requests of UserService. Requests run on io and answer on the
 * main thread; saving the tokens of a reply is the caller's step (HttpUtils.saveLoginInfo).
 */
public class LoginRepository {

    private static volatile LoginRepository instance;

    private final MutableLiveData<Boolean> loginState = new MutableLiveData<>();
    /** Where a login was asked for (setResource): sent with the next login, then dropped. */
    private int resourceType;
    private String resourceId;

    private LoginRepository() {
    }

    public static LoginRepository getInstance() {
        if (instance == null) {
            synchronized (LoginRepository.class) {
                if (instance == null) {
                    instance = new LoginRepository();
                }
            }
        }
        return instance;
    }

    private static UserService service() {
        return HttpUtils.getRetrofit().create(UserService.class);
    }

    public MutableLiveData<Boolean> getLoginState() {
        return loginState;
    }

    public MutableLiveData<Boolean> getLivableLogin() {
        return loginState;
    }

    public void setLoggedIn(boolean loggedIn) {
        Configuration.getInstance().putInt("is_login", loggedIn ? 1 : 0);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            loginState.setValue(loggedIn);
        } else {
            loginState.postValue(loggedIn);
        }
    }

    /** The page that asked for the login (type 99: a live room, id its user id). */
    public void setResource(int resourceType, String resourceId) {
        this.resourceType = resourceType;
        this.resourceId = resourceId;
    }

    /** Logs in with a URS token of the given app id (channel); phone is the account when known. */
    public Observable<BeanFactory> login(String phone, String channel, String ursToken) {
        Map<String, String> params = new HashMap<>();
        params.put("appId", channel);
        params.put("ursToken", ursToken);
        params.put("os", BlurBitmapUtil.getOsVersion());
        if (phone != null) {
            params.put("phone", phone);
        }
        if (resourceId != null) {
            params.put("resourceType", String.valueOf(resourceType));
            params.put("resourceId", resourceId);
            resourceId = null;
        }
        return service().login(params).map(r -> (BeanFactory) r).compose(RxUtils.handleResult());
    }

    /** Binds another URS account (a phone or mail, or a QQ/WeChat/Weibo sign-in) to the user. */
    public Observable<BeanFactory<LoginResultBean>> bindAccount(String appId, String ursToken, String account) {
        Map<String, String> params = new HashMap<>();
        if (account != null) {
            params.put("inputMail", account);
        }
        return service().bind(appId, ursToken, params).compose(RxUtils.handleResult());
    }

    /** Binds a staff mail (checked with its password) to the logged-in user. */
    public Observable<BeanFactory> bindCorp(String mail, String password) {
        return service().bindCorp(mail + ":" + password).compose(RxUtils.handleResult());
    }

    /** Logs in with a staff mail and its password. */
    public Observable<BeanFactory<LoginResultBean>> loginCorpAccount(String mail, String password) {
        Map<String, String> params = new HashMap<>();
        params.put("mail", mail);
        params.put("password", password);
        params.put("os", BlurBitmapUtil.getOsVersion());
        return service().loginCorp(params).compose(RxUtils.handleResult());
    }

    /** Ends the session on the server; on success the local session ends too (UserManager.logout) before the callback. */
    public void logout(final HttpUtils.Callback<BaseBean> callback) {
        service().logout().compose(RxUtils.handleResult()).subscribe(new Observer<BaseBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean bean) {
                if (bean.isSuccess()) {
                    UserManager.getInstance().logout();
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure();
                }
            }

            @Override
            public void onError(Throwable e) {
                callback.onFailure();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
