/*
 * Wraps the live-room calls of YunxinLiveService behind one shared instance that also caches the
 * visitor access token. Results come back in three styles: a raw Call for the caller to run,
 * blocking helpers that run the request on the calling thread and return null or false on any
 * failure, and Observable chains passed to FTPReply.subscribe with a success consumer and an error
 * consumer. Those consumers report through a listener callback or a MutableLiveData. The token, IM
 * and room requests all take the cached token from getAccessToken, so setAccessToken must run
 * before them if the stored visitor token is not the one wanted.
 */
package com.netease.game.gameacademy.base.repositories;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.YunxinLiveService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxAccessTokenBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxImInfoBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxLiveInfo;
import com.netease.game.gameacademy.base.utils.YunxinLiveUtils;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.bean.LianmaiRoomInfo;
import com.netease.live.middleground.network.bean.LiveVideoInfo;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import retrofit2.Call;
import retrofit2.Response;

public class YunxinLiveRepository {

    /**
     * Cached token. When it is null or empty, getAccessToken reloads it from Configuration on its
     * next call.
     */
    private String accessToken;


    /**
     * The JVM creates the instance when InstanceHolder is first loaded, which is on the first call
     * here, and class loading guarantees a single instance without explicit locking.
     */
    public static YunxinLiveRepository getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private final static YunxinLiveRepository instance = new YunxinLiveRepository();
    }

    /**
     * Private, so getInstance is the only way to reach the repository and its shared token cache.
     */
    private YunxinLiveRepository() {

    }

    /**
     * Returns the request without running it, so the caller chooses execute or enqueue. It hits
     * the same token endpoint that loadLiveInfo uses in Observable form.
     */
    public Call<ObjectDataBean<YxAccessTokenBean>> requestAccessTokenCall(String roomNum) {
        YunxinLiveService service = HttpUtils.getRetrofit().create(YunxinLiveService.class);
        return service.getLiveAccessTokenCall(roomNum, getAccessToken());
    }

    /**
     * Fires the token, IM and lianmai room requests and combines their results into one YxLiveInfo
     * for the listener.
     */
    public void loadLiveInfo(String roomNum, YunxinLiveUtils.LiveCallback<YxLiveInfo> listener) {
        Observable<ObjectDataBean<YxAccessTokenBean>> accessTokenObservable = HttpUtils.getRetrofit().create(YunxinLiveService.class)
                .getLiveAccessToken(roomNum, getAccessToken());

        Observable<ObjectDataBean<YxImInfoBean>> imInfoObservable = HttpUtils.getRetrofit().create(YunxinLiveService.class)
                .getLiveImInfo(getAccessToken());

        Observable<ObjectDataBean<LianmaiRoomInfo>> lianmaiRoomObservable = HttpUtils.getRetrofit().create(YunxinLiveService.class)
                .getLianmaiRoomInfo(roomNum, getAccessToken());
        // zip calls apply only once it has one item from each of the three sources, so an error in
        // any source goes to the error consumer instead. A token or IM failure aborts the whole
        // result. The room info is optional and is left unset when its bean reports failure.
        Observable<YxLiveInfo> observable = Observable.zip(accessTokenObservable, imInfoObservable, lianmaiRoomObservable, new Function3<ObjectDataBean<YxAccessTokenBean>, ObjectDataBean<YxImInfoBean>, ObjectDataBean<LianmaiRoomInfo>, YxLiveInfo>() {
            @Override
            public YxLiveInfo apply(ObjectDataBean<YxAccessTokenBean> accessTokenBean, ObjectDataBean<YxImInfoBean> imInfoBean, ObjectDataBean<LianmaiRoomInfo> lianmaiRoomInfoObjectDataBean) throws Exception {
                // The server status and message go to the listener directly, then the throw ends
                // the chain in error rather than emitting a partial result.
                if (!accessTokenBean.isSuccess()) {
                    String message = accessTokenBean.getMessage();
                    if (listener != null) {
                        listener.onError(accessTokenBean.getStatus(), message);
                    }
                    throw new RuntimeException(message);
                }
                // No listener call here; the thrown exception carries the IM message.
                if (!imInfoBean.isSuccess()) {
                    String message = imInfoBean.getMessage();
                    throw new RuntimeException(message);
                }
                YxLiveInfo yxLiveInfo = new YxLiveInfo();
                yxLiveInfo.setAccessTokenBean(accessTokenBean.getObjectData());
                yxLiveInfo.setYxImInfoBean(imInfoBean.getObjectData());
                if (lianmaiRoomInfoObjectDataBean.isSuccess()) {
                    yxLiveInfo.setLianmaiRoomInfo(lianmaiRoomInfoObjectDataBean.getObjectData());
                }
                return yxLiveInfo;
            }
        });

        FTPReply.subscribe(observable, new Consumer<YxLiveInfo>() {
            @Override
            public void accept(YxLiveInfo yxLiveInfo) throws Exception {
                if (listener != null) {
                    listener.onSuccess(yxLiveInfo);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) {
                    // Status 0 stands for errors that carry no server status, such as a network
                    // failure or an exception thrown inside the zip function.
                    listener.onError(0, throwable.getMessage());
                }
            }
        });
    }

    /**
     * Blocking: call.execute runs on the calling thread, so this must not be called from Android's
     * main thread. It returns null on a non-2xx response, on a bean that reports failure, or on
     * any exception.
     */
    public LiveVideoInfo fetchLiveVideoInfo(String liveId, String visitId) {
        Call<ObjectDataBean<LiveVideoInfo>> call = HttpUtils.getRetrofit().create(YunxinLiveService.class)
                .getLiveVideoInfo(liveId, visitId);
        try {
            Response<ObjectDataBean<LiveVideoInfo>> response = call.execute();
            if (!response.isSuccessful()) {
                return null;
            }
            ObjectDataBean<LiveVideoInfo> liveVideoInfo = response.body();
            if (liveVideoInfo.isSuccess()) {
                LiveVideoInfo info = liveVideoInfo.getObjectData();
                // The URL is built from the string resource with the video id and quality "high",
                // then prefixed with the API host.
                String videoUrl = FTPReply.getString(R.string.video_url, info.getVideoId(), "high");
                videoUrl = HttpUtils.host("https://api.example/" + videoUrl);
                info.setVideoUrl(videoUrl);
                return info;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Blocking, like fetchLiveVideoInfo. The result is true only when the HTTP call succeeds, the
     * bean reports success and its data is true. A null data value throws on unboxing, and that
     * exception is caught, so the result is false.
     */
    public boolean isSubscribed(String roomNum) {
        Call<BeanFactory<Boolean>> call = HttpUtils.getRetrofit().create(YunxinLiveService.class).getSubscribeState(roomNum);
        try {
            Response<BeanFactory<Boolean>> response = call.execute();
            if (!response.isSuccessful()) {
                return false;
            }
            BeanFactory<Boolean> subscribeStateInfo = response.body();
            return subscribeStateInfo.isSuccess() && subscribeStateInfo.getData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first call with no cached token reads visitor_access_token from Configuration, and later
     * calls reuse that value until setAccessToken replaces it. If the stored value is empty, it is
     * read again on every call.
     */
    public String getAccessToken() {
        if (TextUtils.isEmpty(accessToken)) {
            accessToken = Configuration.getInstance().getString("visitor_access_token");
        }
        return accessToken;
    }

    /**
     * Fire-and-forget: the response is ignored and errors are only printed. Arguments reach
     * liveRecord in the order userRole, time, 99, status, which differs from this method's
     * parameter order.
     */
    public void sendLiveRecord(int userRole, int status, long time) {
        YunxinLiveService classService = HttpUtils.getRetrofit().create(YunxinLiveService.class);
        FTPReply.subscribe(classService.liveRecord(userRole, time, 99, status), new Consumer<BaseBean>() {
            @Override
            public void accept(BaseBean baseBean) throws Exception {

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Replaces the cached token for every later request. Passing null or empty makes
     * getAccessToken fall back to Configuration again.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }


    /**
     * A failed bean or a failed request reaches onFail with its message. onSuccess always receives
     * true, because it runs only when isSuccess is true.
     */
    public void subscribeLive(String roomNum, HttpCallback<Boolean> listener) {
        Observable<BeanFactory<Integer>> observable = HttpUtils.getRetrofit().create(YunxinLiveService.class).subscribeLive(roomNum);

        FTPReply.subscribe(observable, new Consumer<BeanFactory<Integer>>() {
            @Override
            public void accept(BeanFactory<Integer> booleanBeanFactory) throws Exception {
                if (booleanBeanFactory.isSuccess()) {
                    if (listener != null) {
                        listener.onSuccess(booleanBeanFactory.isSuccess());
                    }
                } else {
                    listener.onFail(booleanBeanFactory.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (listener != null) {
                    listener.onFail(throwable.getMessage());
                }
            }
        });

    }

    /**
     * Returns the LiveData at once and sets its value later with postValue. The value is true only
     * for a successful bean and false on a failed bean or an error, so observers see nothing until
     * the request finishes.
     */
    public MutableLiveData<Boolean> unsubscribeLive(String roomNum) {
        Observable<BeanFactory<Integer>> observable = HttpUtils.getRetrofit().create(YunxinLiveService.class).unsubscribeLive(roomNum);
        MutableLiveData<Boolean> result = new MutableLiveData<>();
        FTPReply.subscribe(observable, new Consumer<BeanFactory<Integer>>() {
            @Override
            public void accept(BeanFactory<Integer> booleanBeanFactory) throws Exception {
                result.postValue(booleanBeanFactory.isSuccess());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                result.postValue(false);
            }
        });
        return result;
    }

    /**
     * Consumer whose accept does nothing with the token response.
     */
    static class NoOpAccessTokenConsumer implements Consumer<ObjectDataBean<YxAccessTokenBean>>{
        @Override
        public void accept(ObjectDataBean<YxAccessTokenBean> bean) throws Exception {
        }
    }
}
