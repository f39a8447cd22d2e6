/*
 * Shows one student question together with its teacher's answer. init creates the view model and
 * builds a callback that fills the binding's views from a QuestionDataBean. It then requests
 * getStuQuestion for questionId, sending the result and any error through the view model's
 * ObjectDataToCallback and ObjectDataErrorToCallback wrappers into that callback. Because init
 * reads questionId, the field has to be set before init runs.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.QuestionAnswerService;
import com.netease.game.gameacademy.base.network.bean.newcomer.question_answer.QuestionDataBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentStuQuestionDetailBinding;

public class StuQuestionDetailFragment extends BaseFragment<FragmentStuQuestionDetailBinding> {

    public static final String TAG = StuQuestionDetailFragment.class.getSimpleName();

    public long questionId;

    private QuestionAnswerViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stu_question_detail;
    }

    @Override
    public void init() {
        viewModel = ViewModelProviders.of(this).get(QuestionAnswerViewModel.class);
        final HttpUtils.Callback callback = new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object o) {
                final QuestionDataBean bean = (QuestionDataBean) o;
                // A null bean returns early and leaves every view as the layout defines it.
                if (bean == null) {
                    return;
                }
                getDataBinding().tvQuestion.setText(bean.getQuestion());
                getDataBinding().tvAskTime.setText(getString(R.string.time_ask, BlurBitmapUtil.formatTime(bean.createdAt)));
                // sourceText stays null when there is no course, so the source row is hidden; when
                // there is a course, its title is placed into the source_prefix string.
                String sourceText = null;
                if (bean.course != null) {
                    sourceText = getString(R.string.source_prefix, bean.course.title);
                }
                if (!TextUtils.isEmpty(sourceText)) {
                    getDataBinding().tvSource.setVisibility(View.VISIBLE);
                    getDataBinding().tvSource.setText(sourceText);
                    getDataBinding().tvSource.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener holds the final bean, so a tap opens the detail of the
                            // course that was shown when this response arrived.
                            RouterUtils.openCourseDetailNewComer(bean.course.id, 1, true);
                        }
                    });
                } else {
                    getDataBinding().tvSource.setVisibility(View.GONE);
                }
                // With no teacher, the avatar and name views keep their layout defaults; an empty
                // avatar URL falls back to the default teacher icon.
                if (bean.teacher != null) {
                    if (TextUtils.isEmpty(bean.teacher.avatar)) {
                        getDataBinding().ivAvatar.setImageResource(R.drawable.icon_avatar_default_teacher);
                    } else {
                        BitmapUtil.loadImage(bean.teacher.avatar, getDataBinding().ivAvatar);
                    }
                    getDataBinding().tvTeacherName.setText(bean.teacher.name);
                }

                // A null or empty answer shows the no-answer layout; the answer time is set and
                // shown only in the branch that has an answer.
                if (TextUtils.isEmpty(bean.getAnswer())) {
                    getDataBinding().lytNoAnswer.setVisibility(View.VISIBLE);
                    getDataBinding().tvAnswer.setVisibility(View.GONE);
                } else {
                    getDataBinding().tvAnswer.setText(bean.getAnswer());
                    getDataBinding().lytNoAnswer.setVisibility(View.GONE);
                    getDataBinding().tvAnswer.setVisibility(View.VISIBLE);
                    getDataBinding().tvAnswerTime.setText(BlurBitmapUtil.formatTime(bean.updatedAt));
                    getDataBinding().tvAnswerTime.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure() {

            }
        };
        // Request the question and hand its object (the view model's handlers unwrap the answer) or the error to the callback
        FTPReply.subscribe(HttpUtils.getRetrofit().create(QuestionAnswerService.class).getStuQuestion(questionId),
                new QuestionAnswerViewModel.ObjectDataToCallback(viewModel, callback), new QuestionAnswerViewModel.ObjectDataErrorToCallback(viewModel, callback));
    }
}
