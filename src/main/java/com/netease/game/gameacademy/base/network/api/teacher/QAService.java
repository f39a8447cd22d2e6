/*
 * Declares Retrofit endpoints for a teacher's question queue: a paged list filtered by status, one
 * question's detail, and answering either a single question or a batch by PUT.
 */
package com.netease.game.gameacademy.base.network.api.teacher;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionListBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QAService {
    @GET("/api/academy/fresh/student_question/teacher/questions")
    Observable<BeanFactory<QuestionListBean>> getTeacherQuestions(@Query("offset") long offset,
                                                                  @Query("pageSize") long pageSize,
                                                                  @Query("status") long status
    );

    @GET("/api/academy/fresh/student_question/teacher/question/{questionId}")
    Observable<BeanFactory<QuestionBean>> getQuestionDetail(@Path("questionId") long id
    );

    /**
     * The question id goes in the path and the answer in a form field; the response is a raw
     * BeanFactory with no declared payload type.
     */
    @FormUrlEncoded
    @PUT("/api/academy/fresh/student_question/teacher/question/{id}")
    Observable<BeanFactory> requestAnswerQuestion(@Path("id") long id, @Field("answer") String answer);

    /**
     * The batch variant packs every question id into one ids string, in a format the caller must
     * build.
     */
    @FormUrlEncoded
    @PUT("/api/academy/fresh/student_question/teacher/questions")
    Observable<BeanFactory> requestAnswerQuestions(@Field("ids") String ids, @Field("answer") String answer);

}
