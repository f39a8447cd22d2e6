/*
 * Holds the details screen's request state as a LiveData of ApiResponse and fills it from one
 * network call per fetchDetails. A subscription posts code -1, a result posts code -2 with the
 * BeanFactory, and an error posts code -3 with status 401. All subscriptions are collected and
 * cleared when the ViewModel is cleared.
 */
package com.netease.game.gameacademy.nshow.details;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NShowService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemDetailsBean;
import com.netease.game.gameacademy.base.repositories.NShowRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NShowDetailsViewModel extends AndroidViewModel {

    /**
     * Package-private so the activity can observe it directly. Its first value is the null posted
     * by the constructor.
     */
    final MutableLiveData<ApiResponse<NShowItemDetailsBean>> detailsLiveData = new MutableLiveData<>();

    private final NShowRepository repository;

    private final CompositeDisposable disposables = new CompositeDisposable();

    public NShowDetailsViewModel(@NonNull Application application) {
        super(application);
        repository = NShowRepository.getInstance();
        // postValue is used instead of setValue, so the null arrives on the main thread after the
        // activity starts observing, and handleDetailsResponse ignores it.
        detailsLiveData.postValue(null);
    }

    /**
     * Each call starts a new request without cancelling earlier ones. The work runs on the IO
     * scheduler, the results arrive on the main thread, and RxUtils.handleResult processes the
     * stream before subscribe.
     */
    public void fetchDetails(String id){
        HttpUtils.getRetrofit().create(NShowService.class).getNShowDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.handleResult())
                .subscribe(new Observer<BeanFactory>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        ApiResponse<NShowItemDetailsBean> apiResponse = new ApiResponse(-1);
                        detailsLiveData.postValue(apiResponse);
                    }

                    @Override
                    public void onNext(BeanFactory detailsBean) {
                        ApiResponse<NShowItemDetailsBean> apiResponse = new ApiResponse(-2);
                        apiResponse.setFactory(detailsBean);
                        detailsLiveData.postValue(apiResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ApiResponse<NShowItemDetailsBean> apiResponse = new ApiResponse(-3);
                        // Status 401 is set on every error, whatever the cause. The activity only
                        // checks the -3 code.
                        apiResponse.setStatus(401);
                        detailsLiveData.postValue(apiResponse);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing the collected subscriptions stops pending requests from posting after the
        // screen is gone.
        disposables.clear();
    }
}
