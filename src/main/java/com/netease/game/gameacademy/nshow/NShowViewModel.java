/*
 * Holds the LiveData that the content screens observe and runs the three network loads:
 * categories, recommended items, and items for one category. Each load builds a Retrofit call,
 * runs it on the IO scheduler, delivers results on the main thread through
 * RxUtils.responseTransformer, and posts the request's stage to a LiveData. Successful list pages
 * are also stored through CacheUtils, and categories through App. Each subscription goes into one
 * CompositeDisposable that is cleared in onCleared.
 */
package com.netease.game.gameacademy.nshow;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.netease.enterprise.platform.baseutils.rx.transform.RxUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.NShowService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowListBean;
import com.netease.game.gameacademy.base.repositories.NShowRepository;
import com.netease.game.gameacademy.nshow.cache.CacheUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

/**
 * Every loader posts ApiResponse codes: -1 on subscribe, -2 carrying the BeanFactory for each
 * result, and -3 on errors (loadNshowList posts it only for errors that are not HttpException).
 */
public class NShowViewModel extends AndroidViewModel {

    public final MutableLiveData<ApiResponse<NShowCategoryBean>> categoryLiveData = new MutableLiveData<>();
    public final MutableLiveData<ApiResponse<NShowListBean>> recommendLiveData = new MutableLiveData<>();
    /**
     * One LiveData per category id. loadNshowList looks its entry up without creating one, so a
     * caller has to put an entry for the id before calling it.
     */
    public final LongSparseArray<MutableLiveData<ApiResponse<NShowListBean>>> nshowLiveDatas = new LongSparseArray<>();

    private final NShowRepository repository = NShowRepository.getInstance();

    /**
     * Collects the disposable from every subscription, so repeated loads build up here until
     * onCleared.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        super.onCleared();
        // Disposing stops pending requests, so no callback posts to LiveData after the ViewModel
        // is gone.
        disposables.clear();
    }

    public NShowViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取一帧分类
     */
    public void loadCategories() {
        HttpUtils.getRetrofit().create(NShowService.class).getCategories()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.responseTransformer())
                .subscribe(new Observer<BeanFactory<NShowCategoryBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        ApiResponse<NShowCategoryBean> categoryResponse = new ApiResponse<>(-1);
                        // postValue hands values to the main thread, and if several are posted
                        // before it runs, only the latest one is delivered; a quick -1 can
                        // therefore be replaced by the -2 or -3 that follows it.
                        categoryLiveData.postValue(categoryResponse);
                    }

                    @Override
                    public void onNext(BeanFactory<NShowCategoryBean> beanFactory) {
                        ApiResponse<NShowCategoryBean> categoryResponse = new ApiResponse<>(-2);
                        categoryResponse.setFactory(beanFactory);
                        categoryLiveData.postValue(categoryResponse);
                        // 缓存分类
                        App.setNshowCategory(beanFactory.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are posted as -3.
                        e.printStackTrace();
                        // The response carries no status, so the fragment's retry view, which
                        // checks for status 2004, depends on what ApiResponse holds by default.
                        categoryLiveData.postValue(new ApiResponse<NShowCategoryBean>(-3));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载推荐
     * @param page 本页
     * @param pageSize 页面容量
     */
    public void loadRecommendList(final int page, int pageSize) {
        HttpUtils.getRetrofit().create(NShowService.class).getRecommendNShowList(String.valueOf(page), String.valueOf(pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.responseTransformer())
                .subscribe(new Observer<BeanFactory<NShowListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        final ApiResponse<NShowListBean> inProgress = new ApiResponse<>(-1);
                        recommendLiveData.postValue(inProgress);
                    }

                    @Override
                    public void onNext(BeanFactory<NShowListBean> beanFactory) {
                        // Despite the name, this value carries the successful factory with code
                        // -2.
                        final ApiResponse<NShowListBean> failed = new ApiResponse<>(-2);
                        failed.setFactory(beanFactory);
                        recommendLiveData.postValue(failed);
                        // Recommended items are cached under -23L, the id of the fragment's first
                        // tab; the last argument is true only for page 0.
                        CacheUtils.cacheItems(beanFactory.getData().getArray().getDatas(), -23L, page == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        // Every error is posted to recommendLiveData as -3.
                        recommendLiveData.postValue(new ApiResponse<NShowListBean>(-3));
                        // Only reads the error body and does nothing with it; the -3 has already
                        // been posted above.
                        if (e instanceof HttpException) {
                            ((HttpException) e).response().errorBody();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 加载一帧列表
     * @param categoryId 分类id
     * @param page 本页
     * @param pageSize 页面容量
     */
    public void loadNshowList(final long categoryId, final int page, int pageSize) {
        HttpUtils.getRetrofit().create(NShowService.class).getNshowList(categoryId, page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.responseTransformer())
                .subscribe(new Observer<BeanFactory<NShowListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                        final ApiResponse<NShowListBean> inProgress = new ApiResponse<>(-1);
                        // Fails when the caller has not put a LiveData for categoryId into
                        // nshowLiveDatas beforehand.
                        nshowLiveDatas.get(categoryId).postValue(inProgress);
                    }

                    @Override
                    public void onNext(BeanFactory<NShowListBean> beanFactory) {
                        final MutableLiveData<ApiResponse<NShowListBean>> liveAllNshow = nshowLiveDatas.get(categoryId);
                        final ApiResponse<NShowListBean> failed = new ApiResponse<>(-2);
                        failed.setFactory(beanFactory);
                        liveAllNshow.postValue(failed);
                        // Cached under the category id; as in loadRecommendList, the last argument
                        // marks the first page.
                        CacheUtils.cacheItems(beanFactory.getData().getArray().getDatas(), categoryId, page == 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                        final MutableLiveData<ApiResponse<NShowListBean>> liveAllNshow = nshowLiveDatas.get(categoryId);
                        final ApiResponse<NShowListBean> failed = new ApiResponse<>(-3);

                        // An HTTP error posts nothing to the category's LiveData, so observers
                        // keep the last state they received.
                        if (e instanceof HttpException) {
                            ((HttpException) e).response().errorBody();
                        } else {
                            // 未登录
                            failed.setStatus(401);
                            liveAllNshow.postValue(failed);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
