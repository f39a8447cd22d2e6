/*
 * Loads pages of student questions into the shared answers list as QuestionAnswerModel objects and
 * reports a count of new answers, exposing results through public fields and LiveData. refresh
 * resets paging and requests the first page; loadMore requests the next page from the same offset
 * state, so a new list starts with refresh. When sourceId is above 0 the list is limited to that
 * source and no count is fetched. The static Consumer classes adapt response beans to
 * HttpUtils.Callback for callers such as the question form, turning unsuccessful beans and stream
 * errors into onFailure.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.QuestionAnswerService;
import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.CountBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.question_answer.QuestionDataBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswerViewModel extends AndroidViewModel {
    /**
     * At -1, or any value not above 0, refresh requests the unfiltered list together with the
     * new-answer count.
     */
    public long sourceId = -1;
    /**
     * Raw list shared with the screen: loadPage appends models and refresh clears it, so it holds
     * every page fetched since the last refresh.
     */
    public List answers = new ArrayList();
    /**
     * Copied from each successful page response; keeps its last value when a request fails.
     */
    public boolean hasMore;
    /**
     * Set to true after each successful page, even one with no items, as a signal to re-read
     * answers and hasMore.
     */
    public MutableLiveData<Boolean> loaded = new MutableLiveData<>();
    public MutableLiveData<Integer> newAnswerCount = new MutableLiveData<>();

    /**
     * Number of items already loaded, sent as the offset of the next request; reset to 0 by
     * refresh.
     */
    private int pageOffset;


    public QuestionAnswerViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadMore() {
        loadPage();
    }

    public void refresh() {
        // The offset and the list are reset before the request, so the first page replaces what
        // was shown instead of extending it.
        pageOffset = 0;
        answers.clear();
        if (sourceId > 0) {
            loadPage();
        } else {
            // Both branches load the first page; only this branch also asks for the new-answer
            // count.
            loadPage();

            // The count covers answers since the last successful check. That check time is written
            // only by SaveNewAnswerCount.
            long lastCheckTime = Configuration.getInstance().getLong("last_check_new_answer_time");
            FTPReply.subscribe(HttpUtils.getRetrofit().create(QuestionAnswerService.class).getNewAnswerCount(BlurBitmapUtil.toRequestTime(lastCheckTime)),
                    new SaveNewAnswerCount(this), new IgnoreCountError(this));
        }
    }

    private void loadPage() {
        // Requests 10 items starting at pageOffset, and includes the source id when sourceId is
        // above 0.
        FTPReply.subscribe(sourceId > 0 ? HttpUtils.getRetrofit().create(QuestionAnswerService.class).getStuQuestionList(sourceId, pageOffset, 10)
                        : HttpUtils.getRetrofit().create(QuestionAnswerService.class).getStuQuestionList(pageOffset, 10),
                new Consumer() {
                    @Override
                    public void accept(Object bean) throws Exception {
                        ArrayDataBean dataBean = (ArrayDataBean) bean;
                        // An unsuccessful bean or a null list changes nothing: no items are added,
                        // hasMore is not updated, loaded is not set and the offset stays the same.
                        if (dataBean.isSuccess()) {
                            if (dataBean.getDataList() != null) {
                                List questionDataBeans = dataBean.getDataList();
                                for (QuestionDataBean questionDataBean : (List<QuestionDataBean>) questionDataBeans) {
                                    QuestionAnswerModel model = new QuestionAnswerModel(questionDataBean.id, questionDataBean.getQuestion());
                                    model.updateTag(questionDataBean.status);
                                    model.setCourse(questionDataBean.course);
                                    model.setAskTime(questionDataBean.createdAt);
                                    // Only status 2 records an answer time, so every other
                                    // question shows only its ask time.
                                    if (questionDataBean.status == 2) {
                                        model.setAnswerTime(questionDataBean.updatedAt);
                                    }
                                    answers.add(model);
                                }

                                hasMore = dataBean.hasMore();
                                loaded.postValue(true);

                                // The offset grows by the number of items actually received.
                                // Example: pages of 10 and then 4 make it 14, which becomes the
                                // offset of the next request.
                                pageOffset += questionDataBeans.size();
                            }
                        }
                    }
                },
                new Consumer() {
                    // Request errors are dropped, which leaves the list and the offset unchanged
                    // for a later retry.
                    @Override
                    public void accept(Object e) throws Exception {
                        //net error ，nothing to do
                    }
                }
        );
    }

    static class SaveNewAnswerCount
        implements Consumer
    {
        final QuestionAnswerViewModel viewModel;

        SaveNewAnswerCount(QuestionAnswerViewModel viewModel) {
            this.viewModel = viewModel;
        }

        @Override
        public void accept(Object result) throws Exception {
            ObjectDataBean bean = (ObjectDataBean)result;
            if (bean.isSuccess()) {
                // The check time is written just before the count is posted; an unsuccessful
                // response leaves it unchanged, so the next refresh counts from the same point.
                Configuration.getInstance().putLong("last_check_new_answer_time", System.currentTimeMillis());
                viewModel.newAnswerCount.postValue(((CountBean)bean.getObjectData()).count);
            }
        }
    }

    static class IgnoreCountError
        implements Consumer {
        IgnoreCountError(QuestionAnswerViewModel viewModel) {
        }

        @Override
        public void accept(Object throwable) throws Exception
        {
            //net error ，nothing to do
        }
    }

    static class BeanToCallback
        implements Consumer
    {
        final HttpUtils.Callback callback;

        BeanToCallback(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        /**
         * Passes the whole bean to onSuccess when the response succeeded and calls onFailure
         * otherwise; with a null callback both cases do nothing.
         */
        @Override
        public void accept(Object result) throws Exception {
            BaseBean bean = (BaseBean)result;
            if (bean.isSuccess()) {
                if (callback != null) {
                    callback.onSuccess(bean);
                }
            } else if (callback != null) {
                callback.onFailure();
            }
        }
    }

    static class BeanErrorToCallback
        implements Consumer
    {
        final HttpUtils.Callback callback;

        BeanErrorToCallback(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        /**
         * Stream errors become onFailure, and the throwable is not passed on.
         */
        @Override
        public void accept(Object throwable) throws Exception {
            //net error ，nothing to do
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    static class ObjectDataToCallback
        implements Consumer
    {
        final HttpUtils.Callback callback;

        ObjectDataToCallback(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object result) throws Exception {
            ObjectDataBean bean = (ObjectDataBean)result;
            if (bean.isSuccess()) {
                // A successful bean with null object data calls neither onSuccess nor onFailure.
                if ((bean.getObjectData() != null) && (callback != null)) {
                    callback.onSuccess(bean.getObjectData());
                }
            } else if (callback != null) {
                callback.onFailure();
            }
        }
    }

    static class ObjectDataErrorToCallback
        implements Consumer
    {
        final HttpUtils.Callback callback;

        ObjectDataErrorToCallback(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object throwable) throws Exception {
            //net error ，nothing to do
            if (callback != null) {
                callback.onFailure();
            }
        }
    }

    static class DataListToCallback
        implements Consumer
    {
        final HttpUtils.Callback callback;

        DataListToCallback(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object result) throws Exception {
            ArrayDataBean arrayDataBean = (ArrayDataBean)result;
            if (arrayDataBean.isSuccess()) {
                // A successful bean with a null list calls neither callback, so the caller keeps
                // its previous state.
                if ((arrayDataBean.getDataList() != null) && (callback != null)) {
                    callback.onSuccess(arrayDataBean.getDataList());
                }
            } else if (callback != null) {
                callback.onFailure();
            }
        }
    }

    static class DataListErrorToCallback
        implements Consumer
    {
        final HttpUtils.Callback callback;

        DataListErrorToCallback(QuestionAnswerViewModel viewModel, HttpUtils.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(Object throwable) throws Exception {
            //net error ，nothing to do
            if (callback != null) {
                callback.onFailure();
            }
        }
    }
}
