/*
 * Lets a student ask a question. init fetches the teacher list into action-sheet items; picking
 * one sets teacherId, and each text change rechecks the submit button. The button is enabled only
 * when a teacher is chosen and the text is not blank. Submit posts the question, and a successful
 * post finishes the hosting activity, while a failure leaves the form as it is.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import aria.apache.commons.net.ftp.FTPReply;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.QuestionAnswerService;
import com.netease.game.gameacademy.base.network.api.StudentInfoService;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.student_info.TeacherDataBean;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.base.widget.CountableEditText;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentStuCreateQuestionBinding;

import java.util.ArrayList;
import java.util.List;

public class StuCreateQuestionFragment extends BaseFragment<FragmentStuCreateQuestionBinding> implements View.OnClickListener, CountableEditText.TextChangedCallback {

    /**
     * Set from the "resource_id" argument; exactly -1 posts the question without a resource id.
     */
    public long resId;

    private QuestionAnswerViewModel viewModel;

    /**
     * -1 means no teacher has been chosen; SelectTeacher replaces it and updateSubmitButton checks
     * it.
     */
    long teacherId = -1;

    /**
     * Filled only when the teacher request succeeds, so a tap on the teacher row before then shows
     * the no-teacher toast.
     */
    private List<ActionItemBean> teacherItems = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.fragment_stu_create_question;
    }

    @Override
    public void init() {
        getDataBinding().teacherLayout.setOnClickListener(this);
        getDataBinding().submitButton.setOnClickListener(this);
        
        getDataBinding().questionEdit.setTextChangedCallback(this);
        viewModel = ViewModelProviders.of(this).get(QuestionAnswerViewModel.class);
        HttpUtils.Callback callback = new HttpUtils.Callback() {
            @Override
            public void onSuccess(Object data) {
                List<TeacherDataBean> teachers = (List<TeacherDataBean>) data;
                // Cleared first so the list holds only this response; a null or empty response
                // leaves it empty.
                teacherItems.clear();
                if (teachers != null && teachers.size() > 0) {
                    for (TeacherDataBean teacher : teachers) {
                        // Picking an item runs SelectTeacher, which selects that
                        // teacher.
                        teacherItems.add(new ActionItemBean(teacher.name, new SelectTeacher(StuCreateQuestionFragment.this, teacher), 0));
                    }
                }
            }

            @Override
            public void onFailure() {

            }
        };
        FTPReply.subscribe(HttpUtils.getRetrofit().create(StudentInfoService.class).getTeacherList(),
                new QuestionAnswerViewModel.DataListToCallback(viewModel, callback), new QuestionAnswerViewModel.DataListErrorToCallback(viewModel, callback));

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.stu_question_lyt_teacher) {
            BaseActivity activity = (BaseActivity) getActivity();
            activity.hideKeyboard();

            if (teacherItems != null && teacherItems.size() > 0) {
                ActionSheetUtils.showActionSheet(activity, null, teacherItems);
            } else {
                ToastUtils.showShort(R.string.do_not_has_teacher);
            }
        } else if (v.getId() == R.id.stu_question_btn_submit) {
            // The question text is sent untrimmed; the trim applies only to the enable check.
            String question = getDataBinding().questionEdit.getText().toString();
            HttpUtils.Callback callback = new HttpUtils.Callback() {
                @Override
                public void onSuccess(Object data) {
                    BaseBean bean = (BaseBean)data;
                    getActivity().finish();
                }

                @Override
                public void onFailure() {

                }
            };
            FTPReply.subscribe(resId == -1L ? HttpUtils.getRetrofit().create(QuestionAnswerService.class).postStuQuestion(question, teacherId)
                            : HttpUtils.getRetrofit().create(QuestionAnswerService.class).postStuQuestion(question, resId, teacherId),
                    new QuestionAnswerViewModel.BeanToCallback(viewModel, callback), new QuestionAnswerViewModel.BeanErrorToCallback(viewModel, callback));
        }
    }

    @Override
    public void onTextChanged(Editable editable) {
        updateSubmitButton();
    }

    final void updateSubmitButton() {
        // Example: with a teacher picked, the text "   " trims to empty and keeps the button
        // disabled, while "hi" enables it.
        if (teacherId == -1 || TextUtils.isEmpty(getDataBinding().questionEdit.getText().toString().trim())) {
            getDataBinding().submitButton.setEnabled(false);
        } else {
            getDataBinding().submitButton.setEnabled(true);
        }
    }

    static class SelectTeacher
        implements Runnable
    {
        final StuCreateQuestionFragment fragment;
        final TeacherDataBean teacher;

        SelectTeacher(StuCreateQuestionFragment fragment, TeacherDataBean teacher) {
            this.fragment = fragment;
            this.teacher = teacher;
        }

        @Override
        public void run() {
            fragment.getDataBinding().teacherText.setText(teacher.name);
            // The text colour changes only on the first pick, while teacherId is still -1.
            if (fragment.teacherId == -1L) {
                fragment.getDataBinding().teacherText.setTextColor(HighlightUtil.getColor(R.color.text_color33));
            }
            // teacherId is set before updateSubmitButton runs so the check sees the new choice.
            fragment.teacherId = teacher.id;
            fragment.updateSubmitButton();
        }
    }
}
