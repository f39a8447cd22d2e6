/*
 * Shows one newcomer task's detail to the student. init asks StuTaskViewModel for the detail of
 * taskID, and the success callback fills in the title, HTML content, deadline, attachments and a
 * status-dependent submission and result area. The attachments parsed there are kept in
 * attachInfos, so onResume can refresh their download states whenever the screen comes back.
 * taskID must already hold the "task_id" argument when init runs. A failed request leaves every
 * view as the layout defines it.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.blankj.utilcode.util.GsonUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudentHomeworkDetail;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentTaskDetailBinding;

import java.util.ArrayList;
import java.util.List;

public class TaskDetailFragment extends BaseFragment<FragmentTaskDetailBinding> {
    public static final String simpleClassName = TaskDetailFragment.class.getSimpleName();
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so it is reused for as long as
     * the fragment lives.
     */
    private StuTaskViewModel viewModel;
    /**
     * Null until the first successful response; each response replaces it with a new list, which
     * onResume reads.
     */
    private List<AttachInfo> attachInfos;
    /**
     * Filled from the "task_id" argument by the generated injector and read once, when init sends
     * the detail request.
     */
    @Autowired(name = "task_id")
    public long taskID;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    @Override
    public void init() {
        viewModel = ViewModelProviders.of(this).get(StuTaskViewModel.class);
        viewModel.queryDetail(taskID, new HttpUtils.Callback<StudentHomeworkDetail>() {
            @Override
            public void onSuccess(StudentHomeworkDetail detail) {
                if (detail != null) {
                    StudentHomeworkDetail.FreshTaskBean freshTask = detail.getFreshTask();
                    if (freshTask != null) {
                        getDataBinding().tvTitle.setText(freshTask.getTitle());
                        // The task content is rendered as HTML inside the template string stored
                        // in the configuration under "html_mould_board".
                        getDataBinding().contentView.loadHtml(freshTask.getContent(), Configuration.getInstance().getString("html_mould_board"), true);
                    }

                    getDataBinding().tvDeadline.setText(BlurBitmapUtil.formatDate(detail.getDeadLine()));
                    // Taken once so that the deadline comparison below uses the moment the
                    // response arrived.
                    long curTime = System.currentTimeMillis();
                    int stage = detail.getStatus();
                    List<StudentHomeworkDetail.AttachmentBean> attachments = detail.getAttachmentList();
                    // A fresh list is assigned even when there are no attachments, so onResume
                    // never sees the entries of an earlier response.
                    attachInfos = new ArrayList<>();
                    //附件
                    if (attachments != null && attachments.size() != 0) {
                        getDataBinding().attachmentView.setVisibility(View.VISIBLE);
                        for (StudentHomeworkDetail.AttachmentBean ba : attachments) {
                            // Each attachment carries a JSON string that is parsed into an
                            // AttachInfo, and the attachment's own id is copied in afterwards,
                            // because the JSON alone does not set it.
                            AttachInfo at = GsonUtils.fromJson(ba.getContent(), AttachInfo.class);
                            at.setAttachId(ba.getId());
                            attachInfos.add(at);
                        }
                        getDataBinding().attachmentView.showAttachments(attachInfos);
                    }
                    // Status 1 means not yet submitted. Every other value takes the submitted
                    // branch, where statuses 3 and 2 get their own result display and any other
                    // value shows only the submitted-file block.
                    if (stage == 1) {
                        //还没提交
                        getDataBinding().tvStage.setText(R.string.task_stage_pending);
                        getDataBinding().tvStage.setVisibility(View.VISIBLE);
                        getDataBinding().layoutSubmitted.setVisibility(View.GONE);
                        getDataBinding().tvNoSubmission.setVisibility(View.VISIBLE);

                        // Past the deadline, the tip shows a day count built from stage_end_day.
                        // If daysUntil returns 1 or less (this includes 0 and negatives), it shows
                        // the overdue-soon warning. Otherwise the tip keeps its layout text.
                        if (curTime >= detail.getDeadLine()) {
                            getDataBinding().tvDeadlineTip.setText(BlurBitmapUtil.formatDays(R.string.stage_end_day, detail.getDeadLine()));
                        } else if (BlurBitmapUtil.daysUntil(detail.getDeadLine()) <= 1) {
                            getDataBinding().tvDeadlineTip.setText(getString(R.string.overdue_soon));
                        }

                    } else {
                        //已提交啦
                        if (detail.getAttachment() != null) {
                            // Shows the submitted file name. Without a submitted attachment, the
                            // submitted block is hidden and the no-submission text is shown, as in
                            // the pending case.
                            getDataBinding().tvSubmittedFile.setText(detail.getAttachment().getName());
                        } else {
                            getDataBinding().layoutSubmitted.setVisibility(View.GONE);
                            getDataBinding().tvNoSubmission.setVisibility(View.VISIBLE);
                        }


                        // Status 3 reveals the result area. A non-empty score is shown bold at
                        // size 20 in text_color33, with the teacher comment shown only when
                        // non-empty. An empty score falls back to the task_result_desc text and
                        // hides the comment.
                        if (detail.getStatus() == 3) {
                            //已批改
                            getDataBinding().layoutResult.setVisibility(View.VISIBLE);
                            if (!TextUtils.isEmpty(detail.getScore())) {
                                getDataBinding().tvScore.setText(detail.getScore());
                                getDataBinding().tvScore.setTextSize(20);
                                getDataBinding().tvScore.setTypeface(null, Typeface.BOLD);
                                getDataBinding().tvScore.setTextColor(HighlightUtil.getColor(R.color.text_color33));
                                if (TextUtils.isEmpty(detail.getTeacherComment())) {
                                    getDataBinding().tvTeacherComment.setVisibility(View.GONE);
                                } else {
                                    getDataBinding().tvTeacherComment.setText(detail.getTeacherComment());
                                }
                            } else {
                                getDataBinding().tvScore.setText(R.string.task_result_desc);
                                getDataBinding().tvTeacherComment.setVisibility(View.GONE);
                            }
                        } else if (detail.getStatus() == 2) {
                            //已提交
                            getDataBinding().tvTeacherComment.setVisibility(View.GONE);
                            // For status 2 the comment is always hidden, and the result area
                            // appears only while there is no score, showing the reviewing text in
                            // text_color99.
                            if (TextUtils.isEmpty(detail.getScore())) {
                                getDataBinding().layoutResult.setVisibility(View.VISIBLE);
                                getDataBinding().tvScore.setText(R.string.teacher_reviewing);
                                getDataBinding().tvScore.setTextColor(HighlightUtil.getColor(R.color.text_color99));
                            }
                        }
                    }
                }
            }

            // Failure is ignored, so the screen keeps the defaults from the layout.
            @Override
            public void onFailure() {

            }
        });
        // This runs right after the request is sent, whatever its outcome: the attachments are a task's
        // (opened through the task attachment request).
        getDataBinding().attachmentView.setTask(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while the detail has not arrived (null) or has no attachments. Otherwise it
        // re-reads each attachment's download state, so changes made while the fragment was paused
        // are shown.
        if (attachInfos != null && attachInfos.size() != 0) {
            getDataBinding().attachmentView.updateDownloadStates(attachInfos);
        }
    }
}
