/*
 * Keeps the question lists for one live session in a process-wide shared instance and tells
 * observers through dataChanged whenever they change. Requests use liveId, which callers set
 * directly. loadQuestions fetches into loadedQuestions, while loadRecommendQuestions replaces
 * displayQuestions and sorts it with the comparator that sortType chooses. refresh stores a new
 * sortType and then either refetches or only re-sorts. Agree and live-board requests leave the
 * lists alone and hand their results straight to the caller's HttpUtils.Callback. Each request is
 * built from a Retrofit LiveService and passed, with its success and error consumers, to
 * FTPReply.subscribe.
 */
package com.netease.game.gameacademy.me.live_question.detail;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveQuestionViewModel {
    /**
     * Created lazily by getInstance and cleared by release; the constructor is public, so any
     * instance built directly is separate from this one.
     */
    private static LiveQuestionViewModel instance;
    public long liveId;

    /**
     * Only ever posted true, so observers must re-read the lists themselves. postValue delivers on
     * the main thread, and several posts made before delivery reach observers as the last one
     * only.
     */
    public MutableLiveData<Boolean> dataChanged;


    public List<LiveQuestionDataBean> loadedQuestions;
    public List<LiveQuestionDataBean> displayQuestions;

    /**
     * 1 picks timeComparator in sortQuestions and any other value picks agreeComparator. It is
     * also sent with the question-list request.
     */
    private int sortType = 1;

    /**
     * Orders by createdAt ascending, so older questions come first: createdAt 100 against 200
     * returns -1. Equal times fall back to comparing content strings, which must then be non-null.
     */
    private Comparator<LiveQuestionDataBean> timeComparator = new Comparator<LiveQuestionDataBean>() {
        @Override
        public int compare(LiveQuestionDataBean o1, LiveQuestionDataBean t1) {
            if (o1.createdAt > t1.createdAt) {
                return 1;
            } else if (o1.createdAt < t1.createdAt) {
                return -1;
            } else {
                return o1.getContent().compareTo(t1.getContent());
            }
        }
    };
    /**
     * Same shape as timeComparator but uses agreeCount, so fewer agrees sort first. Counts 3 and 7
     * compare as -1, which puts 3 before 7, and equal counts fall back to content.
     */
    private Comparator<LiveQuestionDataBean> agreeComparator = new Comparator<LiveQuestionDataBean>() {
        @Override
        public int compare(LiveQuestionDataBean o1, LiveQuestionDataBean t1) {
            if (o1.agreeCount > t1.agreeCount) {
                return 1;
            } else if (o1.agreeCount < t1.agreeCount) {
                return -1;
            } else {
                return o1.getContent().compareTo(t1.getContent());
            }
        }
    };

    /**
     * Lists start empty, so sorting or loading can run before any response arrives.
     */
    public LiveQuestionViewModel() {
        loadedQuestions = new ArrayList<>();
        displayQuestions = new ArrayList<>();
        dataChanged = new MutableLiveData<>();
    }

    public static LiveQuestionViewModel getInstance() {
        if (instance == null) {
            instance = new LiveQuestionViewModel();
        }
        return instance;
    }

    /**
     * Sorts displayQuestions in place. It posts dataChanged even when the list is empty, so
     * observers still refresh after an empty result.
     */
    final void sortQuestions() {
        if (displayQuestions.size() > 0) {
            Collections.sort(displayQuestions, sortType == 1 ? timeComparator : agreeComparator);
        }
        dataChanged.postValue(true);
    }

    public void loadQuestions() {
        // The list is cleared synchronously, before the request is sent, so anyone reading
        // loadedQuestions before the response arrives sees an empty list.
        loadedQuestions.clear();
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        FTPReply.subscribe(liveService.getQuestions(liveId, 0, sortType, 10), new Consumer<ArrayDataBean<LiveQuestionDataBean>>() {
            @Override
            public void accept(ArrayDataBean<LiveQuestionDataBean> questionArrayDataBean) throws Exception {
                // An unsuccessful response adds nothing, but observers are still told the list changed.
                if (questionArrayDataBean.isSuccess()) {
                    if (questionArrayDataBean.getDataList() != null) {
                        loadedQuestions.addAll(questionArrayDataBean.getDataList());
                    }
                    questionArrayDataBean.hasMore();
                }
                dataChanged.postValue(true);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // 请求失败时列表已清空，通知观察者
                dataChanged.postValue(true);
            }
        });
    }

    /**
     * Drops both lists and the shared instance. The next getInstance call then builds a new object
     * with empty lists and sortType 1.
     */
    public void release() {
        loadedQuestions = null;
        displayQuestions = null;
        instance = null;
    }

    /**
     * type 0 refetches from the server with the new sort, and any other type only re-sorts
     * displayQuestions locally. For example, refresh(2, 1) sets sortType to 2 and calls
     * sortQuestions, which then uses agreeComparator.
     */
    public void refresh(int sort, int type) {
        sortType = sort;
        if (type == 0) {
            loadQuestions();
        } else {
            sortQuestions();
        }
    }

    public void loadRecommendQuestions() {
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        FTPReply.subscribe(liveService.getRecommendQuestions(liveId), new RecommendQuestionsConsumer(this), new RecommendQuestionsErrorConsumer(this));
    }

    public void questionAgree(long questionId, HttpUtils.Callback callback) {
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        FTPReply.subscribe(liveService.questionAgree(questionId), new QuestionAgreeConsumer(this, callback), new QuestionAgreeErrorConsumer(this));
    }

    public void loadLiveBoard(HttpUtils.Callback callback) {
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        FTPReply.subscribe((Observable) liveService.getLiveBoard(liveId), new LiveBoardConsumer(this, callback), new LiveBoardErrorConsumer(this));
    }

    /**
     * Success handler that replaces the contents of displayQuestions with the response, then sorts and
     * notifies. An unsuccessful response changes nothing.
     */
    static class RecommendQuestionsConsumer implements Consumer<ArrayDataBean<LiveQuestionDataBean>> {
        /**
         * The view model whose displayQuestions list this consumer rewrites.
         */
        final LiveQuestionViewModel viewModel;


        RecommendQuestionsConsumer(LiveQuestionViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(ArrayDataBean<LiveQuestionDataBean> questionDataBeanArrayDataBean) {
            if (questionDataBeanArrayDataBean.isSuccess()) {
                viewModel.displayQuestions.clear();
                if (questionDataBeanArrayDataBean.getDataList() != null) {
                    viewModel.displayQuestions.addAll(questionDataBeanArrayDataBean.getDataList());
                }
                questionDataBeanArrayDataBean.hasMore();
                // sortQuestions also posts dataChanged, so this path needs no separate
                // notification.
                viewModel.sortQuestions();
            }
        }
    }

    static class RecommendQuestionsErrorConsumer implements Consumer<Throwable> {
        RecommendQuestionsErrorConsumer(LiveQuestionViewModel viewModel) {
        }

        @Override
        public void accept(Throwable throwable) {
            // 请求失败时不做处理
        }
    }

    /**
     * Forwards the whole BaseBean to the callback without checking success. A null callback turns
     * the response into a no-op, and the view model argument is not kept.
     */
    static class QuestionAgreeConsumer implements Consumer<BaseBean> {
        final HttpUtils.Callback callback;

        QuestionAgreeConsumer(LiveQuestionViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(BaseBean baseBean) {
            if (callback != null) {
                callback.onSuccess(baseBean);
            }
        }
    }

    static class QuestionAgreeErrorConsumer implements Consumer<Throwable> {
        QuestionAgreeErrorConsumer(LiveQuestionViewModel viewModel) {
        }

        @Override
        public void accept(Throwable throwable) {
            // 请求失败时不做处理
        }
    }

    /**
     * Passes only getObjectData() to the callback, not the wrapper, and does not check success. A
     * null callback ignores the response.
     */
    static class LiveBoardConsumer implements Consumer<ObjectDataBean<LiveQuestionDataBean>> {
        final HttpUtils.Callback callback;

        LiveBoardConsumer(LiveQuestionViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(ObjectDataBean<LiveQuestionDataBean> liveQuestionBeanObjectDataBean) {
            if (callback != null) {
                callback.onSuccess(liveQuestionBeanObjectDataBean.getObjectData());
            }
        }
    }

    static class LiveBoardErrorConsumer implements Consumer<Throwable> {
        LiveBoardErrorConsumer(LiveQuestionViewModel viewModel) {
        }

        @Override
        public void accept(Throwable throwable) {
            // 请求失败时不做处理
        }
    }
}
