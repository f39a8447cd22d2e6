/*
 * Shows one question, or a batch of questions, for a teacher to answer, taking the ids from the
 * "ids" extra of the activity's intent. init reads the ids, observes the view model's detail and
 * answer results, and wires the click listeners. A single id starts a detail load whose result
 * showQuestionDetail renders, while several ids skip loading and go straight to the reply form.
 * Submitting sends the text through QAViewModel. A successful reply copies the text into h, sends
 * the update_qa_list local broadcast and replays a click on c, and what that click does depends on
 * the answered and answerSubmitted flags.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.qa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.QuestionDetailBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentQareplyBinding;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Pattern;

public class QAReplyFragment extends BaseFragment<FragmentQareplyBinding> {
    public static final int DEFAULT_TYPE = 0;
    private QAViewModel viewModel;
    /**
     * Holds the raw extra, either one decimal id or several joined by commas, e.g. "12,15". Batch
     * calls send it as it is, and single calls parse it with Long.parseLong.
     */
    public String questionIds;
    /**
     * Set once in init, from whether the ids contain a comma; it decides whether the detail is
     * loaded and which view model method submit calls.
     */
    private boolean batchMode = false;
    /**
     * answered is true only when a loaded detail has status 2, so it stays false in batch mode,
     * where no detail is loaded. answerSubmitted turns true after a successful reply in this
     * session. Both steer c's listener.
     */
    private boolean answered = false, answerSubmitted = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_qareply;
    }

    @Override
    public void init() {
        // Without an "ids" extra nothing below can work, so the fragment toasts and finishes, and
        // the return stops init before questionIds is used.
        if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().hasExtra("ids")) {
            questionIds = getActivity().getIntent().getStringExtra("ids");
        } else {
            ToastUtils.showShort("参数异常");
            getActivity().finish();
            return;
        }

        // ViewModelProviders.of(this) scopes the view model to this fragment, and the observers
        // below, bound to this, are removed when its lifecycle is destroyed.
        viewModel = ViewModelProviders.of(this).get(QAViewModel.class);
        viewModel.answerResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BaseBean result = (BeanFactory) o;
                // Status 1 is the only success code; any other status shows the message, including
                // the value posted by the view model on network errors.
                if (result.getStatus() == 1) {
                    // Set before the performClick below so c's listener skips the unsaved-text
                    // dialog. With answered false, the click falls through to finish(). With
                    // answered true and m visible, it returns to panel e instead.
                    answerSubmitted = true;
                    ToastUtils.showShort("问题回答成功");
                    // The sent text is copied into h so the displayed answer matches without
                    // reloading the detail.
                    String answerString = getDataBinding().a.getText().toString();
                    getDataBinding().h.setText(answerString);
                    getDataBinding().c.performClick();
                    sendBroadCast();
                    hideKeyboard();
                } else {
                    ToastUtils.showShort(result.getMessage());
                }
            }
        });

        viewModel.questionDetail.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // getData().getObject() supplies the QuestionDetailBean that showQuestionDetail
                // renders.
                BeanFactory<QuestionBean> bean = (BeanFactory) o;
                if (bean.getStatus() == 1) {
                    showQuestionDetail(bean.getData().getObject());
                } else {
                    ToastUtils.showShort(bean.getMessage());
                }
            }
        });

        // A comma marks batch mode. "12,15" hides g, shows m and f, and loads nothing. "12" is
        // parsed and its detail loaded, and the panels are then set in showQuestionDetail. In
        // single mode the string must be a valid long, or parseLong throws.
        batchMode = questionIds.contains(",");
        if (batchMode) {
            getDataBinding().p.setText("批量回复");
            getDataBinding().g.setVisibility(View.GONE);
            getDataBinding().m.setVisibility(View.VISIBLE);
            getDataBinding().f.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().p.setText("问题详情");
            getDataBinding().g.setVisibility(View.VISIBLE);
            viewModel.loadQuestiondetail(Long.parseLong(questionIds));
        }

        getDataBinding().c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This branch applies only while an existing answer is being edited (answered,
                // with m shown after a click on j): it goes back to the read-only answer view
                // instead of leaving.
                if (answered && getDataBinding().m.getVisibility() == View.VISIBLE) {
                    //显示回答详情
                    getDataBinding().e.setVisibility(View.VISIBLE);
                    getDataBinding().f.setVisibility(View.GONE);
                    getDataBinding().m.setVisibility(View.GONE);
                    hideKeyboard();
                } else {
                    // Leaving asks for confirmation only when a holds typed text on a question
                    // that was neither answered before nor submitted now. The second Runnable is
                    // empty, so that choice leaves the screen as it is.
                    if (getDataBinding().a.getVisibility() == View.VISIBLE && !answered && !answerSubmitted && !TextUtils.isEmpty(getDataBinding().a.getText().toString())) {
                        DialogUtils.createCommonDialog(null, getString(R.string.quit_confirm), false, new Runnable() {
                            @Override
                            public void run() {
                                getActivity().finish();
                            }
                        }, new Runnable() {
                            @Override
                            public void run() {

                            }
                        }).show(getChildFragmentManager(), "confirm");
                    } else {
                        getActivity().finish();
                    }
                }
            }
        });

        getDataBinding().j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopens the form for editing. Focus goes to a before showKeyboard so the input
                // method has a focused target.
                getDataBinding().e.setVisibility(View.GONE);
                getDataBinding().f.setVisibility(View.VISIBLE);
                getDataBinding().m.setVisibility(View.VISIBLE);
                //弹出键盘
                getDataBinding().a.requestFocus();
                showKeyboard();
            }
        });

        getDataBinding().m.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //回答
                String answerString = getDataBinding().a.getText().toString();
                // filterBreakLine makes whitespace-only input such as "  \n" count as empty, even
                // though the text watcher enables m for any non-zero length. The unfiltered text
                // is what gets sent.
                if (TextUtils.isEmpty(filterBreakLine(answerString))) {
                    ToastUtils.showShort("请输入回答内容");
                    return;
                }

                // Batch mode sends the whole comma-joined string in one call, and single mode
                // sends the parsed id; both results arrive on answerResult.
                if (batchMode) {
                    viewModel.loadAnswers(questionIds, answerString);
                } else {
                    viewModel.loadAnswer(Long.parseLong(questionIds), answerString);
                }
            }
        });

        getDataBinding().d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a one-item action sheet whose action parses questionIds as a single long.
                // It opens the report route with reportType 2 when a user is logged in, and
                // otherwise opens the phone login.
                ArrayList<ActionItemBean> secondMenus = new ArrayList<>();
                String reportStr = getContext().getString(com.netease.game.gameacademy.base.R.string.comment_report);
                secondMenus.add(new ActionItemBean(reportStr, new Runnable() {
                    @Override
                    public void run() {
                        if (UserManager.getInstance().isLogin()) {
                            long questionId = Long.parseLong(questionIds);
                            Postcard postcard = ARouter.getInstance().build("/me/reportActivity");
                            postcard.withLong("reportId", questionId);
                            postcard.withInt("reportType", 2);
                            postcard.navigation();
                        } else {
                            RouterUtils.openPhoneLogin();
                        }
                    }
                }, DEFAULT_TYPE));
                // The cast assumes the fragment is hosted by a BaseActivity.
                BaseActivity activity = (BaseActivity) getContext();
                ActionSheetUtils.showActionSheet(activity, null, secondMenus);
            }
        });

        // The watcher also fires when showQuestionDetail fills a with an existing answer, so the
        // counter and m's state match the loaded text.
        getDataBinding().a.addTextChangedListener(new AnswerEditTextWatcher());
    }

    private void showQuestionDetail(final QuestionDetailBean bean) {
        // Status 2 counts as already answered: panel e is shown and the reply form is hidden. Any
        // other status shows m and f for a fresh reply.
        answered = bean.getStatus() == 2;
        if (answered) {
            getDataBinding().e.setVisibility(View.VISIBLE);
            getDataBinding().m.setVisibility(View.GONE);
            getDataBinding().f.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bean.getAnswer())) {
                getDataBinding().h.setText(bean.getAnswer());
                // Prefilling a and moving the cursor to the end lets a later edit, started from j,
                // continue after the last character; a 20-character answer gets selection 20.
                getDataBinding().a.setText(bean.getAnswer());
                getDataBinding().a.setSelection(bean.getAnswer().length());
            }
        } else {
            getDataBinding().e.setVisibility(View.GONE);
            getDataBinding().m.setVisibility(View.VISIBLE);
            getDataBinding().f.setVisibility(View.VISIBLE);
        }

        if (!batchMode) {
            // Joins the student name and the job category name with four spaces. The line assumes
            // the student and the job category are both present.
            String userInfo = String.format(Locale.CHINA, "%s    %s", bean.getStudent().getName(), bean.getStudent().getJobCategory().getName());
            BitmapUtil.loadImage(getContext(), bean.getStudent().getAvatar(), R.drawable.icon_avatar_default_student, getDataBinding().b);

            if (bean.getQuestion() != null) {
                String question = bean.getQuestion().trim();
                getDataBinding().n.setText(question);
                getDataBinding().n.setLetterSpacing(0.1f);
            }

            getDataBinding().l.setText(userInfo);
            getDataBinding().k.setText(BlurBitmapUtil.formatDate(bean.getCreatedAt()));

            // The source row shows only when a course is attached, and its click opens that course
            // by the id held in the final bean.
            if (bean.getCourse() == null) {
                getDataBinding().o.setVisibility(View.GONE);
            } else {
                getDataBinding().o.setVisibility(View.VISIBLE);
                getDataBinding().o.setText(new StringBuilder("来源：《").append(bean.getCourse().getTitle()).append("》").toString());
                getDataBinding().o.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtils.openCourseDetailNewComer(bean.getCourse().getId(), 1, true);
                    }
                });
            }
        }
    }

    // Strips all whitespace and line breaks from the text
    private String filterBreakLine(String str) {
        // For example " a\n b " becomes "ab", and null gives an empty string, so the caller's
        // isEmpty check also covers null.
        return str != null ? Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("") : "";
    }

    private void hideKeyboard() {
        // Any exception, such as a null view once the fragment's view is gone, is printed and
        // ignored, so the success flow goes on.
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(getDataBinding().a, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * LocalBroadcastManager keeps the intent inside the app process; receivers registered for the
     * update_qa_list action get it after each successful reply.
     */
    private void sendBroadCast() {
        Intent intent = new Intent();
        intent.setAction("update_qa_list");
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
    }

    class AnswerEditTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 300 only appears in the counter text and the length is not capped here; 42
            // characters show "42/300" and 305 show "305/300".
            int max = 300;
            int length = getDataBinding().a.getText().toString().length();

            getDataBinding().i.setText(String.format(Locale.CHINA, "%d/%d", length, max));

            // setEnabled runs before the colour choice because that branch reads isEnabled: any
            // non-empty text gives the dark colour, and empty text gives light grey.
            getDataBinding().m.setEnabled(length > 0);
            if (getDataBinding().m.isEnabled()) {
                getDataBinding().m.setTextColor(Color.parseColor("#FF555555"));
            } else {
                getDataBinding().m.setTextColor(Color.parseColor("#FFCCCCCC"));
            }
        }
    }
}
