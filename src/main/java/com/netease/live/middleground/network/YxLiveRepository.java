/*
 * Wraps each endpoint of YxLiveService in a one-call method that starts the request on RxJava's IO
 * scheduler, switches back to the Android main thread, and turns the BaseBean envelope into an
 * HttpCallback result. Most methods take the same path. A successful envelope goes to onSuccess,
 * usually as its data payload. An unsuccessful one goes to onFail with the server message, and a
 * stream error goes to onFail with the throwable's message. The single shared instance has no
 * fields, and each call returns its own Disposable, which callers dispose to drop the pending
 * result. getLiveInfoAndUserConfig joins two requests into one paired result.
 */
package com.netease.live.middleground.network;

import android.util.Pair;

import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.network.bean.AppIdBean;
import com.netease.live.middleground.network.bean.AskQuestionResultBean;
import com.netease.live.middleground.network.bean.BaseBean;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;
import com.netease.live.middleground.network.bean.LiveQuickDanmuListBean;
import com.netease.live.middleground.network.bean.LiveRoleListBean;
import com.netease.live.middleground.network.bean.LiveStatusBean;
import com.netease.live.middleground.network.bean.LiveStreamDataBean;
import com.netease.live.middleground.network.bean.QuestionListBean;
import com.netease.live.middleground.network.bean.UserConfig;
import com.netease.live.middleground.network.bean.UserStatusBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class YxLiveRepository {

    /**
     * Returns the one instance held by InstanceHolder. The JVM builds it when the holder class is
     * first initialized, which happens on the first call here, so no locking or null check is
     * needed.
     */
    public static YxLiveRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Requests app info for the given platform name, sent as the name query parameter, and hands
     * only the data payload to the callback. A null callback is allowed: the request still runs
     * and its outcome is dropped.
     */
    public Disposable getAppId(String platform, final HttpCallback<AppIdBean> callback) {
        // subscribeOn(Schedulers.io()) makes the subscription, and so the request, start on an IO
        // thread. observeOn moves both consumers onto the main thread, so callbacks may touch
        // views directly. The returned Disposable lets a caller cancel; once it is disposed,
        // neither consumer runs.
        return HttpUtils.getYxLiveService().getAppId(platform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<AppIdBean>>() {
                    @Override
                    public void accept(BaseBean<AppIdBean> res) throws Exception {
                        if (callback != null) {
                            // The HTTP call can complete while the server still reports failure in
                            // the envelope, so isSuccess picks the path, and a failed envelope
                            // never reaches onSuccess.
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Receives any error the stream signals, such as a failed connection. Without
                    // this consumer RxJava 2 would send the error to its global RxJavaPlugins
                    // handler. Throwable.getMessage can be null, so onFail may receive null.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts the content as a form field. On success the whole BaseBean is passed on rather than a
     * payload, because this endpoint's response is the untyped envelope.
     */
    public Disposable verifyMessage(String content, final HttpCallback<BaseBean> callback) {
        return HttpUtils.getYxLiveService().verifyMessage(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {
                        if (callback != null) {
                            // Same rule as the typed endpoints: a failed envelope goes to onFail
                            // with its message even though no exception occurred.
                            if (baseBean.isSuccess()) {
                                callback.onSuccess(baseBean);
                            } else {
                                callback.onFail(baseBean.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the status for liveNo and passes the LiveStatusBean payload to the callback on the
     * main thread.
     */
    public Disposable getLiveStatus(String liveNo, final HttpCallback<LiveStatusBean> callback) {
        return HttpUtils.getYxLiveService().getLiveStatus(liveNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<LiveStatusBean>>() {
                    @Override
                    public void accept(BaseBean<LiveStatusBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    public Disposable getStreamInfo(String liveNo, String password, final HttpCallback<LiveStreamDataBean> callback) {
        return HttpUtils.getYxLiveService().getStreamInfo(liveNo, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<LiveStreamDataBean>>() {
                    @Override
                    public void accept(BaseBean<LiveStreamDataBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the base info for liveNo on its own. getLiveInfoAndUserConfig uses the same service
     * call when the user config is needed together with it.
     */
    public Disposable getLiveInfo(String liveNo, final HttpCallback<LiveBaseInfoBean> callback) {
        return HttpUtils.getYxLiveService().getLiveInfo(liveNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<LiveBaseInfoBean>>() {
                    @Override
                    public void accept(BaseBean<LiveBaseInfoBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the role list for liveNo. Only the data payload reaches onSuccess, so the envelope's
     * other fields are not visible to callers.
     */
    public Disposable getLiveRoleList(String liveNo, final HttpCallback<LiveRoleListBean> callback) {
        return HttpUtils.getYxLiveService().getLiveRoleList(liveNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<LiveRoleListBean>>() {
                    @Override
                    public void accept(BaseBean<LiveRoleListBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the quick danmu list for liveNo, with the same success, failure and error routing as
     * the other payload endpoints.
     */
    public Disposable getLiveQuickDanmuList(String liveNo, final HttpCallback<LiveQuickDanmuListBean> callback) {
        return HttpUtils.getYxLiveService().getLiveQuickDanmuList(liveNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<LiveQuickDanmuListBean>>() {
                    @Override
                    public void accept(BaseBean<LiveQuickDanmuListBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Posts a question for liveNo. The avatar URL and user name are read from LiveSdk at the
     * moment this method runs, not stored here, so changing them afterwards does not affect a
     * question already sent.
     */
    public Disposable askQuestion(String liveNo, String question, final HttpCallback<AskQuestionResultBean> callback) {
        return HttpUtils.getYxLiveService().askQuestion(liveNo, question, LiveSdk.getInstance().getAvatarUrl(), LiveSdk.getInstance().getUserName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<AskQuestionResultBean>>() {
                    @Override
                    public void accept(BaseBean<AskQuestionResultBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches questions for liveNo. pageSize and lastId use 0 to mean "not given", and only
     * non-zero values become query parameters through the QueryMap.
     */
    public Disposable getQuestionList(String liveNo, int pageSize, int lastId, final HttpCallback<QuestionListBean> callback) {
        HashMap<String, Integer> params = new HashMap<>();
        // Example: pageSize 20 and lastId 0 give the map {perPage=20}, so only perPage=20 is sent.
        // pageSize 0 and lastId 57 send only prevId=57. Both zero leave the map empty and add no
        // parameters. As a result, an id of 0 can never be sent as prevId.
        if (pageSize != 0) {
            params.put("perPage", pageSize);
        }
        if (lastId != 0) {
            params.put("prevId", lastId);
        }
        return HttpUtils.getYxLiveService().getQuestionList(liveNo, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<QuestionListBean>>() {
                    @Override
                    public void accept(BaseBean<QuestionListBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * questionId is placed in the URL path rather than the body. On success the raw envelope is
     * returned, since deletion has no typed payload.
     */
    public Disposable deleteQuestion(String liveNo, int questionId, final HttpCallback<BaseBean> callback) {
        return HttpUtils.getYxLiveService().deleteQuestion(liveNo, questionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res);
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * like is sent as the count form field, so a caller can submit several likes in one request.
     */
    public Disposable likeLive(String liveNo, int like, final HttpCallback<BaseBean> callback) {
        return HttpUtils.getYxLiveService().likeLive(liveNo, like)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res);
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Votes on one message, identified by msgId in the path. unlikeDanmu uses the same path with
     * DELETE to undo the vote.
     */
    public Disposable likeDanmu(String liveNo, String msgId, final HttpCallback<BaseBean> callback) {
        return HttpUtils.getYxLiveService().likeDanmu(liveNo, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res);
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Removes the vote that likeDanmu added, with the same envelope-only success result.
     */
    public Disposable unlikeDanmu(String liveNo, String msgId, final HttpCallback<BaseBean> callback) {
        return HttpUtils.getYxLiveService().unlikeDanmu(liveNo, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res);
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fire-and-forget: there is no callback, and both consumers are empty, so the result and any
     * error are discarded. The error consumer still keeps errors away from RxJava's global
     * handler. The Disposable is returned only so a caller can cancel.
     */
    public Disposable clickAd(String liveNo, long adId) {
        return HttpUtils.getYxLiveService().clickAd(liveNo, adId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Fetches the user's status for liveNo and passes the UserStatusBean payload to the callback.
     */
    public Disposable getUserStatus(String liveNo, final HttpCallback<UserStatusBean> callback) {
        return HttpUtils.getYxLiveService().getUserStatus(liveNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<UserStatusBean>>() {
                    @Override
                    public void accept(BaseBean<UserStatusBean> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the user config for liveNo by itself. It is the same service call that
     * getLiveInfoAndUserConfig pairs with live info.
     */
    public Disposable getUserConfig(String liveNo, final HttpCallback<UserConfig> callback) {
        return HttpUtils.getYxLiveService().getUserConfig(liveNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<UserConfig>>() {
                    @Override
                    public void accept(BaseBean<UserConfig> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * body is handed to the service unchanged as the PUT request body. This class does not build
     * or check it, so the caller must supply the exact content the server expects.
     */
    public Disposable updateUserConfig(String liveNo, String body, final HttpCallback<BaseBean> callback) {
        return HttpUtils.getYxLiveService().updateUserConfig(liveNo, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res);
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * uid is placed in the URL path next to liveNo. The payload is a plain String, which is passed
     * straight to onSuccess.
     */
    public Disposable getLianmaiToken(String liveNo, long uid, final HttpCallback<String> callback) {
        return HttpUtils.getYxLiveService().getLianmaiToken(liveNo, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean<String>>() {
                    @Override
                    public void accept(BaseBean<String> res) throws Exception {
                        if (callback != null) {
                            if (res.isSuccess()) {
                                callback.onSuccess(res.getData());
                            } else {
                                callback.onFail(res.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Reports joining liveNo with no callback. As in clickAd, success and failure are both
     * swallowed by empty consumers.
     */
    public Disposable joinLive(String liveNo) {
        return HttpUtils.getYxLiveService().joinLive(liveNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean baseBean) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Loads live info and user config together and delivers them as one Pair, so the callback
     * fires once, and only if both requests succeed.
     */
    public Disposable getLiveInfoAndUserConfig(String liveNo, final HttpCallback<Pair<LiveBaseInfoBean, UserConfig>> callback) {
        // These calls only build the two observables. Nothing is sent until the zipped stream
        // below is subscribed.
        Observable<BaseBean<LiveBaseInfoBean>> observable1 = HttpUtils.getYxLiveService().getLiveInfo(liveNo);
        Observable<BaseBean<UserConfig>> observable2 = HttpUtils.getYxLiveService().getUserConfig(liveNo);
        // zip waits for one item from each source and passes them to apply together. If either
        // source errors, the combined stream errors at once and the other subscription is
        // disposed, so onSuccess never sees a partial result.
        return Observable.zip(observable1, observable2, new BiFunction<BaseBean<LiveBaseInfoBean>, BaseBean<UserConfig>, Pair<LiveBaseInfoBean, UserConfig>>() {
            @Override
            public Pair<LiveBaseInfoBean, UserConfig> apply(BaseBean<LiveBaseInfoBean> baseBean1, BaseBean<UserConfig> baseBean2) throws Exception {
                // Live info is checked first, so when both envelopes fail, the callback gets the
                // live info message. Throwing here turns a server-reported failure into a stream
                // error, which reaches the Throwable consumer.
                if (!baseBean1.isSuccess()) {
                    throw new RuntimeException(baseBean1.getMessage());
                }
                if (!baseBean2.isSuccess()) {
                    throw new RuntimeException(baseBean2.getMessage());
                }
                // Pair.first holds the live info and Pair.second holds the user config, which is
                // the order callers must read them in.
                return new Pair<LiveBaseInfoBean, UserConfig>(baseBean1.getData(), baseBean2.getData());
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<LiveBaseInfoBean, UserConfig>>() {
                    @Override
                    public void accept(Pair<LiveBaseInfoBean, UserConfig> objects) throws Exception {
                        // No isSuccess check is needed here, because apply has already thrown on
                        // any failed envelope.
                        if (callback != null) {
                            callback.onSuccess(objects);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Gets both transport errors and the RuntimeExceptions thrown in apply.
                        // For the latter, the message is the server's message from the failed
                        // envelope.
                        if (callback != null) {
                            callback.onFail(throwable.getMessage());
                        }
                    }
                });
    }

    /**
     * Private so the only instance is the one held by InstanceHolder.
     */
    private YxLiveRepository() {
    }

    /**
     * Nested holder whose static field is initialized only when getInstance first touches it,
     * which makes creation lazy.
     */
    private static class InstanceHolder {
        private static final YxLiveRepository INSTANCE = new YxLiveRepository();
    }
}
