package com.netease.game.gameacademy.me.live_question.detail;

import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Process-wide single instance handed out by getInstance(). release() clears it, so the next
 * getInstance() builds a fresh one with empty lists.
 */
public class LiveQuestionViewModel {
    private static LiveQuestionViewModel instance;
    public long liveId;

    public MutableLiveData<Boolean> dataChanged;


    public List<LiveQuestionDataBean> loadedQuestions;
    public List<LiveQuestionDataBean> displayQuestions;

    /**
     * A value of 1 sorts by time in sortQuestions(); any other value sorts by agree count. The
     * same value is also sent with the question request.
     */
    private int sortType = 1;

    /**
     * Sorts ascending by createdAt, so the oldest comes first. Equal times fall back to comparing
     * the content text.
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
     * Sorts ascending by agreeCount, so the fewest come first. Equal counts fall back to comparing
     * the content text.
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

    public LiveQuestionViewModel() {
        loadedQuestions = new ArrayList<>();
        displayQuestions = new ArrayList<>();
        dataChanged = new MutableLiveData<>();
    }

    /**
     * Created lazily on first call and reused until release().
     */
    public static LiveQuestionViewModel getInstance() {
        if (instance == null) {
            instance = new LiveQuestionViewModel();
        }
        return instance;
    }

    /**
     * Sorts displayQuestions in place; loadedQuestions is left untouched. Observers are notified
     * even when the list is empty. postValue lets this run off the main thread.
     */
    final void sortQuestions() {
        if (displayQuestions.size() > 0) {
            Collections.sort(displayQuestions, sortType == 1 ? timeComparator : agreeComparator);
        }
        dataChanged.postValue(true);
    }

    public void loadQuestions() {
        // Cleared before the request is sent, so the list stays empty if the request fails or
        // comes back unsuccessful.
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
     * Afterwards both lists are null. Obtain a new object through getInstance() instead of calling
     * this one again.
     */
    public void release() {
        loadedQuestions = null;
        displayQuestions = null;
        instance = null;
    }

    /**
     * A type of 0 refetches loadedQuestions from the server. Any other type only re-sorts
     * displayQuestions locally with the new sort value.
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
        FTPReply.subscribe(liveService.getRecommendQuestions(liveId), new LiveQuestionViewModel$5(this), new LiveQuestionViewModel$6(this));
    }

    public void questionAgree(long questionId, HttpUtils.Callback callback) {
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        FTPReply.subscribe(liveService.questionAgree(questionId), new LiveQuestionViewModel$7(this, callback), new LiveQuestionViewModel$8(this));
    }

    public void loadLiveBoard(HttpUtils.Callback callback) {
        LiveService liveService = HttpUtils.getRetrofit().create(LiveService.class);
        FTPReply.subscribe((Observable) liveService.getLiveBoard(liveId), new LiveQuestionViewModel$9(this, callback), new LiveQuestionViewModel$10(this));
    }
}
