/*
 * View model that sends a join-activity request and reports the outcome with toasts or a login
 * prompt. WebActivity calls joinActivity from its page bridge with values already taken from the
 * page's JSON.
 */
package com.netease.game.gameacademy.base.web;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.ActivityService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityJoinBean;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WebViewModel extends AndroidViewModel {

    private ActivityRepository activityRepository;

    public WebViewModel(@NonNull Application application) {
        super(application);
        activityRepository = ActivityRepository.getInstance();
    }

    /**
     * Runs the Retrofit request on the io scheduler and delivers on the main thread, passing it
     * with two consumers to FTPReply.subscribe. Success shows a toast; status 4001 opens phone
     * login; any other failure, or a thrown error, shows its message, or an empty toast when the
     * message is null. The service call takes info before teamName, unlike this method's parameter
     * order.
     */
    public void joinActivity(long id, boolean leader, String teamName, String info) {
        FTPReply.subscribe(HttpUtils.getRetrofit().create(ActivityService.class).joinActivity(id, leader, info, teamName)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
                new Consumer<BeanFactory<ActivityJoinBean>>() {
                    @Override
                    public void accept(BeanFactory<ActivityJoinBean> beanFactory) throws Exception {
                        if (beanFactory.isSuccess()) {
                            com.blankj.utilcode.util.ToastUtils.showShort(R.string.join_activity_success);
                        } else {
                            if (beanFactory.getStatus() == 4001) {
                                RouterUtils.openPhoneLogin();
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort(
                                        beanFactory.getMessage() != null ? beanFactory.getMessage() : "");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        com.blankj.utilcode.util.ToastUtils.showShort(
                                throwable.getMessage() != null ? throwable.getMessage() : "");
                    }
                });
    }
}
