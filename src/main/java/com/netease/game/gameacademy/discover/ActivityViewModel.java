/*
 * Fetches activity data for the discover page and publishes it through three LiveData fields that
 * a UI observes: a category list, a paged activity list and an activity count. Each load method
 * creates an ActivityService from HttpUtils' shared Retrofit instance, subscribes to one request
 * and posts the outcome from its callbacks. Category and list outcomes are wrapped in ApiResponse
 * with a status code: -2 carries the server's BeanFactory and -3 marks a failure, and the list
 * also gets -1 when it is subscribed. The count is posted as a bare integer. The list and count
 * subscriptions keep no Disposable.
 */
package com.netease.game.gameacademy.discover;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.ActivityService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.activity.ActivitiesBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityCategoryBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityCountBean;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class ActivityViewModel extends AndroidViewModel {
    private ActivityRepository repository;
    /**
     * Receives -1 when a list request is subscribed, then either -2 with the BeanFactory or -3
     * after a failure, so each loadActivities call can post two values.
     */
    public final MutableLiveData<ApiResponse<ActivitiesBean>> activitiesResult = new MutableLiveData<>();
    /**
     * Gets -2 with the BeanFactory or -3 on failure for each loadCategories call; unlike the list,
     * no -1 is posted first.
     */
    public final MutableLiveData<ApiResponse<ActivityCategoryBean>> categoriesResult = new MutableLiveData<>();
    /**
     * Updated only after a successful count request; a failure leaves the previous value in place,
     * so observers see nothing.
     */
    public final MutableLiveData<Integer> activityCount = new MutableLiveData<>();

    public ActivityViewModel(@NonNull Application application) {
        super(application);
        repository = ActivityRepository.getInstance();
    }

    /**
     * Hands the request, a success consumer and a failure consumer to FTPReply.subscribe instead
     * of building the explicit scheduler chain that the other two loaders use.
     */
    public void loadCategories() {
        ActivityService service = HttpUtils.getRetrofit().create(ActivityService.class);
        Observable<BeanFactory<ActivityCategoryBean>> result = service.getActivityCategory();
        FTPReply.subscribe(result, new Consumer<BeanFactory<ActivityCategoryBean>>() {
            @Override
            public void accept(BeanFactory<ActivityCategoryBean> beanFactory) throws Exception {
                ApiResponse<ActivityCategoryBean> response = new ApiResponse<>(-2);
                response.setFactory(beanFactory);
                categoriesResult.postValue(response);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                // The -3 response carries no factory, so the error detail reaches only the printed
                // stack trace.
                ApiResponse<ActivityCategoryBean> response = new ApiResponse<>(-3);
                if (throwable instanceof HttpException) {
                    ((HttpException) throwable).response().errorBody();
                }
                categoriesResult.postValue(response);
            }
        });
    }
    /**
     * Posts the count only when beanFactory.isSuccess() is true; onError is empty, so a network
     * failure produces no value at all.
     */
    public void loadActivityCount(int source, long subjectId) {
        ActivityService service = HttpUtils.getRetrofit().create(ActivityService.class);
        Observable<BeanFactory<ActivityCountBean>> result = service.getActivityCount(source, subjectId);
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.transformer())
                .subscribe(new Observer<BeanFactory<ActivityCountBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BeanFactory<ActivityCountBean> beanFactory) {
                        if (beanFactory.isSuccess()) {
                            try {
                                // Any exception thrown by the getData().getObject().getCount()
                                // chain is caught below and printed, and the count is then not
                                // posted.
                                int count = beanFactory.getData().getObject().getCount();
                                activityCount.postValue(count);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests page pageNo of activities filtered by source, subject and stage, with 10 fixed as
     * the fifth argument and endId passed through unchanged.
     */
    public void loadActivities(int source, long subjectId, int stage,int pageNo, long endId) {
        ActivityService service = HttpUtils.getRetrofit().create(ActivityService.class);
        Observable<BeanFactory<ActivitiesBean>> result = service.getActivityList(source, subjectId, stage, pageNo, 10, endId);
        result.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.transformer())
                .subscribe(new Observer<BeanFactory<ActivitiesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Posted before the outcome arrives. Because postValue delivers only the
                        // latest pending value, a fast response can replace this -1 before
                        // observers see it.
                        ApiResponse<ActivitiesBean> response = new ApiResponse<>(-1);
                        activitiesResult.postValue(response);
                    }

                    @Override
                    public void onNext(BeanFactory<ActivitiesBean> beanFactory) {
                        ApiResponse<ActivitiesBean> response = new ApiResponse<>(-2);
                        response.setFactory(beanFactory);
                        activitiesResult.postValue(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ApiResponse<ActivitiesBean> response = new ApiResponse<>(-3);
                        if (e instanceof HttpException) {
                            ((HttpException) e).response().errorBody();
                        }
                        activitiesResult.postValue(response);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
