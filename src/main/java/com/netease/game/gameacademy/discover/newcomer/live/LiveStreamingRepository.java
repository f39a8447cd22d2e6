/*
 * Fetches live-stream data through LiveService and returns the results in one of two ways: a fresh
 * MutableLiveData for each call, or a listener. Each request goes through FTPReply.subscribe with
 * one lambda for the response and one for a throwable, and most paths post a value, which is null
 * or false on failure. A single shared instance holds the paging state for the live list and the
 * listener that the two polling gates read to decide whether to keep going. The nested Consumer
 * and Function classes are ready-made result, error and polling handlers that post into a supplied
 * MutableLiveData or listener.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.activity.NewLiveInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBoard;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveUrlBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LastQuestion;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LiveStreamingRepository {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it in the
     * unlocked first check.
     */
    private static volatile LiveStreamingRepository instance;
    private LiveStreamingRepository() {

    }
    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static LiveStreamingRepository getInstance() {
        if (instance == null) {
            synchronized (LiveStreamingRepository.class) {
                if (instance == null) {
                    instance = new LiveStreamingRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once with an empty LiveData. The live's object is posted later when the response
     * arrives, or null is posted when the response is not a success or the request throws. Each
     * call makes a new LiveData, so observers of an earlier call never see later results.
     */
    public MutableLiveData<LiveBean.ObjectBean> loadLive(long liveId) {
        MutableLiveData<LiveBean.ObjectBean> liveData = new MutableLiveData<>();
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<BeanFactory<LiveBean>> infoObserver = liveService.getLive(liveId);
        FTPReply.subscribe(infoObserver, beanFactory -> {
            if (beanFactory.isSuccess()) {
                LiveBean.ObjectBean live = beanFactory.getData().getObject();
                liveData.postValue(live);
            } else {
                liveData.postValue(null);
            }
        }, throwable -> liveData.postValue(null));
        return liveData;
    }

    /**
     * Unlike loadLive, there is no isSuccess check here: the response data is posted as received,
     * and null is posted only when the request throws.
     */
    public MutableLiveData<NewLiveInfo> loadLiveInfo(String liveId) {
        MutableLiveData<NewLiveInfo> liveData = new MutableLiveData<>();
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<BeanFactory<NewLiveInfo>> infoObserver = liveService.getLiveInfo(liveId);
        FTPReply.subscribe(infoObserver, beanFactory -> {
                    NewLiveInfo info = beanFactory.getData();
                    liveData.postValue(info);
                },
                throwable -> liveData.postValue(null));
        return liveData;
    }

    /**
     * Both fields live on the singleton, so every loadLivesList call shares them until a call
     * passes reset.
     */
    private int page = 1; //第几页
    private int offset = 0;//偏移量

    /**
     * Set through setListener and cleared by LiveStreamingViewModel.onCleared; the polling gates
     * read it on each round. loadLivesList does not touch it, because its parameter of the same
     * name hides this field.
     */
    InternvalListener listener;
    /**
     * Requests one slice of the current page at the current offset and reports it with the page it
     * was fetched for. On success the offset moves by the number of items returned. When hasMore
     * is false, the offset returns to 0, the page advances, and the next page is requested at once
     * with the same limit and listener. Example with limit 10: page 1 returns 4 items and hasMore
     * is false, so the listener gets those 4 with page 1, page becomes 2, and page 2 is requested
     * from offset 0.
     */
    public void loadLivesList(boolean reset, int limit, LiveStreamingListener listener) {
        // reset restarts from page 1 at offset 0; without it the request continues from the state
        // the previous call left.
        if (reset) {
            offset = 0;
            page = 1;
        }
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<ArrayDataBean<LiveDataBean>> infoObserver = liveService.getLivesList(offset, limit, page);
        FTPReply.subscribe(infoObserver, listBean -> {
                    if (listBean.isSuccess()) {
                        List<LiveDataBean> objects = listBean.getDataList();
                        // The listener gets the list even when it is null or empty, together with
                        // the page it came from.
                        if (objects == null || objects.size() <= 0) {
                            if (listener != null)
                                ((LiveStreamingFragment.PageLoadedListener) listener).onDataLoaded(objects, page);
                        } else {
                            if (listener != null) {
                                ((LiveStreamingFragment.PageLoadedListener) listener).onDataLoaded(objects, page);
                            }
                        }
                        // A null list leaves the offset unchanged.
                        if (objects != null) {
                            offset += objects.size();
                        }
                        if (!listBean.hasMore()) {
                            offset = 0;
                        }
                        // The page passed to onDataLoaded above was read before this advance, so
                        // it names the page the data came from.
                        advancePage(listBean.hasMore());
                        // Chaining stops once advancePage has turned page 4 into 0, so after page
                        // 4 runs out no further request is made.
                        if (!listBean.hasMore() && page != 0) {
                            loadLivesList(false, limit, listener);
                        }
                    } else {
                        // A failed response and a thrown error both report null with the current
                        // page and leave page and offset as they were, so a later call without
                        // reset asks for the same slice.
                        if (listener != null) {
                            ((LiveStreamingFragment.PageLoadedListener) listener).onDataLoaded(null, page);
                        }
                    }
                },
                throwable -> {
                    if (listener != null) {
                        ((LiveStreamingFragment.PageLoadedListener) listener).onDataLoaded(null, page);
                    }
                });
    }

    /**
     * Steps page 1 to 2 to 3 to 4 to 0, but only when hasMore is false; with more data, or with
     * page already 0, page stays as it is.
     */
    private void advancePage(boolean hasMore) {
        if (!hasMore) {
            if (page == 1) {
                page = 2;
            } else if (page == 2) {
                page = 3;
            } else if (page == 3) {
                page = 4;
            } else if (page == 4) {
                page = 0;
            }
        }
    }

    /**
     * Posts the response's isSuccess flag, or false when the request throws; each call gets a new
     * LiveData.
     */
    public MutableLiveData<Boolean> sendDanmu(String liveId, String content) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        Observable<BaseBean> infoObserver = liveService.sendDanmu(liveId, content);
        FTPReply.subscribe(infoObserver, danmuBean -> liveData.postValue(danmuBean.isSuccess()), throwable -> liveData.postValue(false));
        return liveData;
    }

    public void setListener(InternvalListener listener) {
        this.listener = listener;
    }

    /**
     * Result handler for a live-URL request: posts the LiveUrlBean's inner object on success and
     * null otherwise.
     */
    static class LiveUrlResult implements Consumer {
        final MutableLiveData liveData;
        LiveUrlResult(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            BeanFactory beanFactory = (BeanFactory)obj;
            if (beanFactory.isSuccess()) {
                LiveUrlBean.ObjectBean object = ((LiveUrlBean)beanFactory.getData()).getObject();
                liveData.postValue(object);
            } else {
                liveData.postValue(null);
            }
        }
    }

    /**
     * Posts null for any throwable, the same value LiveUrlResult posts for a failed response, so
     * observers see one failure value.
     */
    static class LiveUrlError implements Consumer {
        final MutableLiveData liveData;

        LiveUrlError(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            Throwable throwable = (Throwable)obj;
            liveData.postValue(null);
        }
    }

    /**
     * Passes each emission of the given Observable through the gate in NextBoardPoll.
     */
    static class BoardPolling implements Function {
        final LiveStreamingRepository repository;

        BoardPolling(LiveStreamingRepository repository) {
            this.repository = repository;
        }

        @Override
        public Object apply(Object obj) throws Exception {
            return ((Observable) obj).flatMap(new NextBoardPoll(this));
        }

        static class NextBoardPoll implements Function {
            final BoardPolling parent;

            NextBoardPoll(BoardPolling boardPolling) {
                parent = boardPolling;
            }

            /**
             * The gate checks the repository's shared listener each time it runs, not once. If the
             * listener is null or its fragment reports isActive false, it returns an error, which
             * ends the stream; otherwise it emits one item after 30000 ms, so each round waits 30
             * seconds.
             */
            @Override
            public Object apply(@NonNull Object obj) throws Exception {
                if (parent.repository.listener == null || !((LiveStreamingDetailQuestionFragment) parent.repository.listener).isActive()) {
                    return Observable.error(new Throwable("\u8f6e\u8be2\u7ed3\u675f"));
                } else {
                    return Observable.just(1).delay(30000, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * Posts the LiveBoard from a successful ObjectDataBean, or null when isSuccess is false.
     */
    static class BoardResult implements Consumer {
        final MutableLiveData liveData;

        BoardResult(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            ObjectDataBean objectDataBean = (ObjectDataBean)obj;
            if (objectDataBean.isSuccess()) {
                LiveBoard objectData = (LiveBoard)objectDataBean.getObjectData();
                liveData.postValue(objectData);
            } else {
                liveData.postValue(null);
            }
        }
    }

    /**
     * Any throwable posts null, matching the value BoardResult posts for a failed response.
     */
    static class BoardError implements Consumer {
        final MutableLiveData liveData;

        BoardError(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            Throwable throwable = (Throwable)obj;
            liveData.postValue(null);
        }
    }

    /**
     * Passes the response to onQuestionResult.
     */
    static class AskResult implements Consumer {
        final QuestionListener listener;

        AskResult(LiveStreamingRepository repository, QuestionListener listener) {
            this.listener = listener;
        }

        @Override
        public void accept(Object obj) throws Exception {
            // The whole response is passed on whether or not it succeeded, so isSuccess is left
            // for the listener to check.
            ObjectDataBean objectDataBean = (ObjectDataBean)obj;
            this.listener.onQuestionResult(objectDataBean);
        }
    }

    /**
     * Reports null to the same listener, so both outcomes arrive at onQuestionResult.
     */
    static class AskError implements Consumer {
        final QuestionListener listener;

        AskError(LiveStreamingRepository repository, QuestionListener listener) {
            this.listener = listener;
        }

        @Override
        public void accept(Object obj) throws Exception {
            Throwable throwable = (Throwable)obj;
            this.listener.onQuestionResult(null);
        }
    }

    /**
     * Posts the response's isSuccess flag as a Boolean; AgreeError posts false for a thrown error.
     */
    static class AgreeResult implements Consumer {
        final MutableLiveData liveData;

        AgreeResult(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            BaseBean baseBean = (BaseBean)obj;
            liveData.postValue(Boolean.valueOf(baseBean.isSuccess()));
        }
    }

    static class AgreeError implements Consumer {
        final MutableLiveData liveData;

        AgreeError(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            Throwable throwable = (Throwable)obj;
            liveData.postValue(false);
        }
    }

    /**
     * Posts the list only on success; a failed response posts nothing, so observers keep the last
     * list they received.
     */
    static class QuestionListResult implements Consumer {
        final MutableLiveData liveData;

        QuestionListResult(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }


        @Override
        public void accept(Object obj) throws Exception {
            ArrayDataBean arrayDataBean = (ArrayDataBean)obj;
            if (arrayDataBean.isSuccess()) {
                List dataList = arrayDataBean.getDataList();
                liveData.postValue(dataList);
            }
        }
    }

    /**
     * Swallows the throwable, so a failed request leaves the LiveData untouched, just as a failed
     * response does in QuestionListResult.
     */
    static class IgnoreQuestionListError implements Consumer {
        IgnoreQuestionListError(LiveStreamingRepository repository) {
        }

        @Override
        public void accept(Object obj) throws Exception {
            Throwable throwable = (Throwable)obj;
        }
    }

    /**
     * Passes each emission of the given Observable through the gate in NextLastQuestionPoll.
     */
    static class LastQuestionPolling implements Function {
        final LiveStreamingRepository repository;

        LastQuestionPolling(LiveStreamingRepository repository) {
            this.repository = repository;
        }

        @Override
        public Object apply(Object obj) throws Exception {
            return ((Observable) obj).flatMap(new NextLastQuestionPoll(this));
        }

        static class NextLastQuestionPoll implements Function {
            final LastQuestionPolling parent;

            NextLastQuestionPoll(LastQuestionPolling lastQuestionPolling) {
                parent = lastQuestionPolling;
            }

            /**
             * Same gate as NextBoardPoll: it ends with an error while the shared listener is null
             * or inactive, and otherwise waits 30000 ms before emitting one item.
             */
            @Override
            public Object apply(@NonNull Object obj) throws Exception {
                if (parent.repository.listener == null || !((LiveStreamingDetailQuestionFragment)parent.repository.listener).isActive()) {
                    return Observable.error(new Throwable("\u8f6e\u8be2\u7ed3\u675f"));
                } else {
                    return Observable.just(1).delay(30000, TimeUnit.MILLISECONDS);
                }
            }
        }
    }

    /**
     * Posts the LastQuestion's inner object on success and null otherwise; LastQuestionError posts
     * null for a throwable.
     */
    static class LastQuestionResult implements Consumer {
        final MutableLiveData liveData;

        LastQuestionResult(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            BeanFactory beanFactory = (BeanFactory)obj;
            if (beanFactory.isSuccess()) {
                LastQuestion.LastQuestionObject object = ((LastQuestion)beanFactory.getData()).getObject();
                liveData.postValue(object);
            } else {
                liveData.postValue(null);
            }
        }
    }

    static class LastQuestionError implements Consumer {
        final MutableLiveData liveData;

        LastQuestionError(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            Throwable throwable = (Throwable)obj;
            liveData.postValue(null);
        }
    }

    /**
     * Posts true only for a successful response. A failed response, and a throwable routed to
     * IgnoreSignInError, post nothing, so observers never receive false from this pair.
     */
    static class SignInResult implements Consumer {
        final MutableLiveData liveData;

        SignInResult(LiveStreamingRepository repository, MutableLiveData mutableLiveData) {
            this.liveData = mutableLiveData;
        }

        @Override
        public void accept(Object obj) throws Exception {
            BaseBean baseBean = (BaseBean)obj;
            if (baseBean.isSuccess()) {
                liveData.postValue(true);
            }
        }
    }

    static class IgnoreSignInError implements Consumer {
        IgnoreSignInError(LiveStreamingRepository repository) {
        }

        @Override
        public void accept(Object obj) throws Exception {
            Throwable throwable = (Throwable)obj;
        }
    }
}
