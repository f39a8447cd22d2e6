/*
 * Runs the teacher Q&A requests from QARepository and publishes each outcome through a
 * MutableLiveData that views observe. The list, detail and single-answer loaders hand the
 * repository Observable to FTPReply.subscribe with a success consumer and an error consumer, and
 * the batch loader subscribes by itself. Successes post the server's BeanFactory and errors post
 * FTPReply.networkFailure(). Each LiveData therefore carries both outcomes, and observers tell
 * them apart by status.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionListBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QAViewModel extends AndroidViewModel {

    /**
     * Shared by loadAnswer and loadAnswers, so one observer handles single and batch replies
     * alike. postValue hands values to the main thread, and if two arrive before delivery,
     * observers see only the latest.
     */
    public MutableLiveData<BeanFactory> answerResult = new MutableLiveData<>();
    /**
     * Filled only by loadQuestions.
     */
    public MutableLiveData<BeanFactory<QuestionListBean>> questionList = new MutableLiveData();
    public MutableLiveData<BeanFactory<QuestionBean>> questionDetail = new MutableLiveData<>();

    public QAViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadQuestions(long teacherId, long pageno, long pagesize) {
        FTPReply.subscribe(QARepository.getInstance().getTeacherQuestions(teacherId, pageno, pagesize),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BeanFactory<QuestionListBean> result = (BeanFactory<QuestionListBean>) o;
                        questionList.postValue(result);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable t = (Throwable) o;
                        // On error the same LiveData receives the value of FTPReply.networkFailure(), so
                        // observers also run for failures and must check the status. The Throwable
                        // itself is dropped.
                        questionList.postValue(FTPReply.networkFailure());
                    }
                });
    }

    /**
     * Posts the result that QAReplyFragment unwraps with getData().getObject(), but only when the
     * status is 1.
     */
    public void loadQuestiondetail(long questionId) {
        FTPReply.subscribe(QARepository.getInstance().getQuestionDetail(questionId),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BeanFactory result = (BeanFactory) o;
                        questionDetail.postValue(result);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable t = (Throwable) o;
                        questionDetail.postValue(FTPReply.networkFailure());
                    }
                });
    }

    /**
     * Takes a single parsed id; the comma-joined form goes through loadAnswers instead.
     */
    public void loadAnswer(long questionId, String answer) {
        FTPReply.subscribe(QARepository.getInstance().requestAnswer(questionId, answer),
                new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        BeanFactory result = (BeanFactory) o;
                        answerResult.postValue(result);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Throwable t = (Throwable) o;
                        answerResult.postValue(FTPReply.networkFailure());
                    }
                });
    }

    /**
     * Unlike the other loaders, this one subscribes directly, on Schedulers.io(), and observes on
     * the main thread.
     */
    public void loadAnswers(String questionIds, String answer) {
        QARepository.getInstance().requestAnswers(questionIds, answer).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures are reported like in the other loaders: the value of
                        // FTPReply.networkFailure() is posted instead of the error.
                        answerResult.postValue(FTPReply.networkFailure());
                    }

                    @Override
                    public void onNext(Object o) {
                        BeanFactory result = (BeanFactory) o;
                        answerResult.postValue(result);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }

}
