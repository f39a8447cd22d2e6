/*
 * Declares the endpoints for student questions and the teacher side of them: students list, read
 * and post questions, teachers list, read and PUT questions, and a count of new answers can be
 * fetched. Responses use three wrappers: ObjectDataBean for single student items, ArrayDataBean
 * for student lists and BeanFactory for teacher calls. Each caller must therefore unwrap the
 * matching type.
 */
package com.netease.game.gameacademy.base.network.api;

import com.netease.game.gameacademy.base.network.bean.ArrayDataBean;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.course.FavoriteBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.CountBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.question_answer.QuestionDataBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface QuestionAnswerService {

    @GET("/api/academy/fresh/student_question/question/{questionId}")
    Observable<ObjectDataBean<QuestionDataBean>> getStuQuestion(@Path("questionId") long questionId);

    @GET("/api/academy/fresh/student_question/questions")
    Observable<ArrayDataBean<QuestionDataBean>> getStuQuestionList(@Query("offset") int offset,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Uses the same path as the overload above, plus a resourceId query parameter. Java picks
     * overloads by argument count and type, so a call with three arguments selects this one.
     */
    @GET("/api/academy/fresh/student_question/questions")
    Observable<ArrayDataBean<QuestionDataBean>> getStuQuestionList(@Query("resourceId") long resourceId,
                                                                   @Query("offset") int offset,
                                                                   @Query("pageSize") int pageSize);

    @GET("/api/academy/fresh/student_question/teacher/question/{questionId}")
    Observable<BeanFactory<FavoriteBean>> getTeacherQuestion(@Path("questionId") long questionId);

    @GET("/api/academy/fresh/student_question/teacher/questions")
    Observable<BeanFactory<FavoriteBean>> getTeacherQuestionList();

    @FormUrlEncoded
    @POST("/api/academy/fresh/student_question/question")
    Observable<BaseBean> postStuQuestion(@Field("question") String question,
                                         @Field("teacherId") long teacherId);


    @FormUrlEncoded
    @POST("/api/academy/fresh/student_question/question")
    Observable<BaseBean> postStuQuestion(@Field("question") String question,
                                         @Field("resourceId") long resourceId,
                                         @Field("teacherId") long teacherId);

    @PUT("/api/academy/fresh/student_question/teacher/question/{id}")
    Observable<BaseBean> putTeacherAnswerQuestion(@Path("id") long id);

    /**
     * The caller supplies the last query time as an int; the interface stores none, so keeping
     * that value between calls is the caller's job.
     */
    @GET("/api/academy/fresh/student_question/count/new")
    Observable<ObjectDataBean<CountBean>> getNewAnswerCount(@Query("lastQueryTimestamp") int timestamp);
}
