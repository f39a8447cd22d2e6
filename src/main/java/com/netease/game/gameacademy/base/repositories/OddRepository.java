/*
 * Queries and changes the favorite and like state of an item identified by id and type.
 * getFavoriteStatus and getLikeStatus each build a service from HttpUtils.getRetrofit, pass its
 * Observable to FTPReply.subscribe, and post the unwrapped info into one of two shared LiveData
 * fields, which they then return. like sends a like request and reports the outcome to a
 * LikeListener instead.
 */
package com.netease.game.gameacademy.base.repositories;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.FavoriteService;
import com.netease.game.gameacademy.base.network.api.LikeService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.course.FavoriteBean;
import com.netease.game.gameacademy.base.network.bean.course.LikeBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import retrofit2.Retrofit;

/**
 * Holds one LikeInfo and one FavoriteInfo LiveData for the whole app. getFavoriteStatus and
 * getLikeStatus return these same instances on every call, whatever the id. All observers
 * therefore see the latest request's result, and a new observer first receives the previous value.
 */
public class OddRepository {
    private static OddRepository instance;
    /**
     * Written only by getLikeStatus; like never touches it.
     */
    private MutableLiveData<LikeBean.LikeInfo> likeInfo = new MutableLiveData<>();
    /**
     * Written only by getFavoriteStatus.
     */
    private MutableLiveData<FavoriteBean.FavoriteInfo> favoriteInfo = new MutableLiveData<>();

    private OddRepository() {
    }

    /**
     * Creates the instance lazily under a class lock. Null is checked both before and inside the
     * lock, so later calls skip the locking.
     */
    public static OddRepository getInstance() {
        if (instance == null) {
            synchronized (OddRepository.class) {
                if (instance == null) {
                    instance = new OddRepository();
                }
            }
        }
        return instance;
    }

    // 获取收藏状态
    public MutableLiveData<FavoriteBean.FavoriteInfo> getFavoriteStatus(long id, int type) {
        Retrofit http = HttpUtils.getRetrofit();
        FavoriteService service = http.create(FavoriteService.class);
        Observable<BeanFactory<FavoriteBean>> observable = service.getFavoriteStatus(id,type);
        // Only a success consumer is passed, so this method posts nothing when the request ends in
        // an error. Observers then keep whatever value was posted before, possibly for another id.
        FTPReply.subscribe(observable, new Consumer<BeanFactory<FavoriteBean>>() {
            @Override
            public void accept(BeanFactory<FavoriteBean> factory) throws Exception {
                if (factory.isSuccess()) {
                    // The FavoriteInfo is taken from the object inside the response's data; an
                    // unsuccessful response posts null instead.
                    FavoriteBean.FavoriteInfo object = factory.getData().getObject();
                    favoriteInfo.postValue(object);
                } else {
                    favoriteInfo.postValue(null);
                }
            }
        });
        return favoriteInfo;
    }

    // 获取点赞状态
    public MutableLiveData<LikeBean.LikeInfo> getLikeStatus(long id, int type) {
        Retrofit http = HttpUtils.getRetrofit();
        LikeService service = http.create(LikeService.class);
        Observable<BeanFactory<LikeBean>> observable = service.isLike(id,type);
        // Uses the same single-consumer pattern as getFavoriteStatus: an unsuccessful response
        // posts null, and an error posts nothing.
        FTPReply.subscribe(observable, new Consumer<BeanFactory<LikeBean>>() {
            @Override
            public void accept(BeanFactory<LikeBean> factory) throws Exception {
                if (factory.isSuccess()) {
                    likeInfo.postValue(factory.getData().getObject());
                } else {
                    likeInfo.postValue(null);
                }
            }
        });
        return likeInfo;
    }

    // 点赞
    public void like(long id,int type,LikeListener likeListener) {
        // Results go only to the listener, never to likeInfo, so like does not update observers
        // of getLikeStatus. A response gives onResult(true, response.isSuccess()) and an error
        // gives onResult(false, false). A null listener is allowed.
        Retrofit http = HttpUtils.getRetrofit();
        // Each call creates its own LikeService, as the status getters do.
        LikeService service = http.create(LikeService.class);
        Observable<BaseBean> observable = service.like(id,type);
        FTPReply.subscribe(observable, new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean factory) throws Exception {
                if (likeListener != null) {
                    likeListener.onResult(true, factory.isSuccess());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (likeListener != null) {
                    likeListener.onResult(false, false);
                }
            }
        });
    }

    public interface LikeListener {
        void onResult(boolean b, boolean isLike);
    }
}
