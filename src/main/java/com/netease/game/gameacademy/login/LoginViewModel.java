/*
 * Holds the LiveData that the login screens observe and starts the network calls that fill them.
 * loginAndCheckBinding sends the login with the URS config id and access token, then routes to
 * phone binding, calls bindAccount or starts a user info fetch. loginAndCheckBinding and
 * bindAccount report in three steps through ApiResponse: -1 once subscribed, -2 with the reply
 * attached, -3 on a stream error. The login subscription is kept in loginDisposables, which
 * onCleared disposes.
 */
package com.netease.game.gameacademy.login;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.utils.URSUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginViewModel extends AndroidViewModel {


    /**
     * verifyCodeResult and emailLoginResult are filled by SmsVerifyCallback and
     * EmailLoginCallback; the constructor seeds them with null.
     */
    public final MutableLiveData<Boolean> verifyCodeResult = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emailLoginResult = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse<LoginResultBean>> loginResponse = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse<LoginResultBean>> bindPhoneResponse = new MutableLiveData<>();

    /**
     * Not final; loginFactoryResult is written by LoginFactoryObserver, accountFactoryResult by
     * BindCorpObserver and loginWithCredentials.
     */
    public MutableLiveData<BeanFactory<LoginResultBean>> loginFactoryResult = new MutableLiveData<>();
    public MutableLiveData<BeanFactory> accountFactoryResult = new MutableLiveData<>();

    /**
     * Collects the loginAndCheckBinding subscription so onCleared can dispose it.
     */
    private final CompositeDisposable loginDisposables = new CompositeDisposable();


    public LoginViewModel(@NonNull Application application) {
        super(application);
        // Because postValue is used, the seeded nulls reach observers on a later main-thread pass,
        // not during construction.
        verifyCodeResult.postValue(null);
        emailLoginResult.postValue(null);
        bindPhoneResponse.postValue(null);
        loginResponse.postValue(null);
    }

    /**
     * Posts the bindCorp reply to accountFactoryResult. On a stream error it posts FTPReply.networkFailure()
     * instead, so observers always get a value.
     */
    public void loginWithCredentials(String mailName, String password) {
        LoginRepository repository = LoginRepository.getInstance();
        // The bindCorp subscription is not added to loginDisposables, so onCleared does not
        // dispose it.
        Observable<BeanFactory> observable = repository.bindCorp(mailName, password);
        observable.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                BeanFactory beanFactory = (BeanFactory) o;
                accountFactoryResult.postValue(beanFactory);
            }

            @Override
            public void onError(Throwable e) {
                accountFactoryResult.postValue(FTPReply.networkFailure());
            }

            @Override
            public void onComplete() {

            }
        });

    }



    public void loginAndCheckBinding(String phoneNumber, boolean needBindPhone) {
        String channel = URSUtils.getConfigId();
        String ursToken = URSUtils.getAccessToken();

        // The channel and token are read from URSUtils at call time, so a token refreshed by a
        // just-finished SMS check is used.
        Observable<BeanFactory> observable = LoginRepository.getInstance().login(phoneNumber, channel, ursToken);
        observable.subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // -1 is posted as soon as the request is subscribed, before any reply.
                loginDisposables.add(d);
                ApiResponse<LoginResultBean> response = new ApiResponse<>(-1);
                loginResponse.postValue(response);
            }

            @Override
            public void onNext(Object o) {
                BeanFactory<LoginResultBean> beanFactory = (BeanFactory<LoginResultBean>) o;
                if (beanFactory.isSuccess()) {
                    // The login info is saved first; the branch below reads HttpUtils.loginInfo
                    // after that save.
                    HttpUtils.saveLoginInfo(beanFactory.getData().getObject());
                    boolean phoneNotBind = !beanFactory.getData().getObject().isRegistered();
                    String token = HttpUtils.loginInfo.getAccessToken();
                    // Three routes: an unregistered account navigates to /login/phoneBinding with
                    // the account under the extra 'email'; a registered one with needBindPhone
                    // calls bindAccount; otherwise the user info is fetched.
                    if (!HttpUtils.loginInfo.isRegistered()) {
                        //登录之后检查状态完成。
                        ARouter.getInstance().build("/login/phoneBinding")
                                .withString("email", phoneNumber)
                                .navigation();
                    } else if (needBindPhone) {
                        bindAccount(phoneNumber);
                    } else {
                        UInfoRepository.getInstance().fetchUserInfo(0L);
                    }
                }
                // -2 is posted for both successful and failed replies; observers read isSuccess
                // from the attached factory.
                ApiResponse<LoginResultBean> response = new ApiResponse<>(-2);
                response.setFactory(beanFactory);
                loginResponse.postValue(response);
            }

            @Override
            public void onError(Throwable e) {
                // The -3 response carries no factory, so observers must not read one from it.
                ApiResponse<LoginResultBean> response = new ApiResponse<>(-3);
                loginResponse.postValue(response);
            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Binds the account with the previous URS token rather than the current access token, and
     * reports on bindPhoneResponse with the same -1, -2, -3 steps.
     */
    private void bindAccount(String account) {
        String clientId = URSUtils.getConfigId();
        String token = URSUtils.getPreviousToken();
        LoginRepository.getInstance().bindAccount(clientId, token, account).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                ApiResponse<LoginResultBean> response = new ApiResponse<>(-1);
                bindPhoneResponse.postValue(response);
            }

            @Override
            public void onNext(Object o) {
                BeanFactory factory = (BeanFactory) o;
                if (factory.isSuccess()) {
                    // On success the stored login info is saved again and the user info fetch
                    // started; the -2 response is posted either way.
                    HttpUtils.saveLoginInfo(HttpUtils.loginInfo);
                    UInfoRepository.getInstance().fetchUserInfo(0L);
                }
                ApiResponse<LoginResultBean> response = new ApiResponse<>(-2);
                response.setFactory(factory);
                bindPhoneResponse.postValue(response);
            }

            @Override
            public void onError(Throwable e) {
                ApiResponse<LoginResultBean> response = new ApiResponse<>(-3);
                bindPhoneResponse.postValue(response);
            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing cancels the pending login subscription once the ViewModel's owner is gone.
        loginDisposables.dispose();
    }

    /**
     * Delegates to the LoginRepository singleton; VerCodeActivity finishes once this turns true.
     */
    public MutableLiveData<Boolean> getLoginStatus() {
        return LoginRepository.getInstance().getLoginState();
    }


}
