/*
 * Singleton that holds one QAService built from HttpUtils' Retrofit. It forwards calls for
 * question detail, teacher question lists, and single and batch answers, returning each Observable
 * unchanged so the caller picks threads and subscribes.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.teacher.QAService;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionListBean;

import io.reactivex.Observable;

public class QARepository {
    private static volatile QARepository instance;
    private static volatile QAService service;

    private QARepository() {
    }

    /**
     * Double-checked locking. The service is created in the same locked block as the instance, on
     * the first call, and later calls reuse both.
     */
    public static QARepository getInstance() {
        if (instance == null) {
            synchronized (QARepository.class) {
                if (instance == null) {
                    instance = new QARepository();
                    service = HttpUtils.getRetrofit().create(QAService.class);
                }
            }
        }
        return instance;
    }

    public Observable<BeanFactory<QuestionBean>> getQuestionDetail(long id) {
        return service.getQuestionDetail(id);
    }

    public Observable<BeanFactory<QuestionListBean>> getTeacherQuestions(long id, long page, long size) {
        return service.getTeacherQuestions(id, page, size);
    }

    public Observable<BeanFactory> requestAnswer(long questionId, String answer) {
        return service.requestAnswerQuestion(questionId, answer);
    }

    /**
     * questionIds is passed through as the one comma-joined string, e.g. "12,15", together with a
     * single answer text.
     */
    public Observable<BeanFactory> requestAnswers(String questionIds, String answer) {

        return service.requestAnswerQuestions(questionIds, answer);
    }

}
