/*
 * Shows a candidate's recruitment record as one scrolling list. A binder is registered for each
 * item class on a MultiTypeAdapter, the record is fetched from StuManagementRepository as observed
 * LiveData, and the response is flattened into the shared items list before the adapter is
 * notified. Written-exam entries are folded into one WrittenExamData row, interview entries become
 * one row each, and attachment entries are folded into one AttachmentData row, in that order. A
 * Boolean true in the list is drawn by CommunicationEmptyBinder as the empty-state hint.
 */
package com.netease.game.gameacademy.discover.newcomer.communication;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.RecruitmentInfo;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.discover.newcomer.communication.binder.AttachmentDataBinder;
import com.netease.game.gameacademy.discover.newcomer.communication.binder.CommunicationEmptyBinder;
import com.netease.game.gameacademy.discover.newcomer.communication.binder.RecruitmentDetailBinder;
import com.netease.game.gameacademy.discover.newcomer.communication.binder.WrittenExamBinder;
import com.netease.game.gameacademy.discover.newcomer.teacher.stuman.StuManagementRepository;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.LayoutRvDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 招聘信息
 */
public class RecruitInfoFragment extends BaseFragment<LayoutRvDataBinding> {
    /**
     * The adapter and the observer share the same list. It is a raw List because it holds mixed
     * types: WrittenExamData, InterviewListBean, AttachmentData and Boolean.
     */
    MultiTypeAdapter adapter;
    List items;

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_data;
    }

    @Override
    public void init() {
        items = new ArrayList<>();
        // The adapter wraps the very list the observer fills later, so adding to items and then
        // calling notifyDataSetChanged is enough to redraw.
        adapter = new MultiTypeAdapter(items);
        // A row's binder is chosen by the item's class, so the Boolean registration is what turns
        // the placeholder true into the no_recruitment_info hint.
        adapter.register(RecruitmentInfo.WrittenExamData.class,new WrittenExamBinder(getContext()));
        adapter.register(RecruitmentInfo.InterviewListBean.class,new RecruitmentDetailBinder(getContext()));
        adapter.register(RecruitmentInfo.AttachmentData.class, new AttachmentDataBinder(getContext()));
        adapter.register(Boolean.class,new CommunicationEmptyBinder(getContext(),getString(R.string.no_recruitment_info)));

        getDataBinding().recyclerView.setAdapter(adapter);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));

        //获取招聘信息
        StuManagementRepository.getInstance().getRecruitmentInfo(0).observe(this, new Observer<ObjectDataBean<RecruitmentInfo>>() {
            @Override
            public void onChanged(@Nullable ObjectDataBean<RecruitmentInfo> objectDataBean) {
                // A failed response, or a successful one with no data, skips all parsing and goes
                // to the else branch, which shows only the empty hint.
                if (objectDataBean.isSuccess()&&objectDataBean.getObjectData()!=null) {
                    RecruitmentInfo data = objectDataBean.getObjectData();
                    //笔试相关数据
                    List<RecruitmentInfo.WrittenExamListBean> writtenExamList = data.getWrittenExamList();
                    if (writtenExamList != null) {
                        // A row is added whenever the list is non-null, even if it is empty. For
                        // example, entries of type 31 and type 21 give one row with the English
                        // score, the written score and the report link. Other types are ignored,
                        // and if two entries share a type, the later one overwrites the earlier.
                        RecruitmentInfo.WrittenExamData writtenExamData = new RecruitmentInfo.WrittenExamData();
                        for (RecruitmentInfo.WrittenExamListBean writtenExamListBean : writtenExamList) {
                            if (writtenExamListBean.getExamType() == 31) {
                                //英语成绩
                                writtenExamData.setEnglishScore(writtenExamListBean.getEnglishScore());
                            } else if (writtenExamListBean.getExamType() == 21) {
                                //笔试成绩
                                writtenExamData.setWrittenScore(writtenExamListBean.getWrittenExamScore());
                                writtenExamData.setWrittenReportLink(writtenExamListBean.getWrittenExamUrl());
                            }
                        }
                        items.add(writtenExamData);
                    }
                    //面试
                    List<RecruitmentInfo.InterviewListBean> interviewList = data.getInterviewList();
                    if (interviewList != null) {
                        // Interviews are not folded: each bean becomes its own row, placed after
                        // the written-exam row.
                        items.addAll(interviewList);
                    }

                    //附件
                    List<RecruitmentInfo.AttachmentListBean> attachmentList = data.getAttachmentList();
                    if (attachmentList != null) {
                        // Folded the same way as the exams. Type 41 sets the resume link and type
                        // 51 sets the projection link, and both are read from getResumeUrl.
                        RecruitmentInfo.AttachmentData attachmentData = new RecruitmentInfo.AttachmentData();
                        for (RecruitmentInfo.AttachmentListBean attachmentListBean : attachmentList) {
                            if (attachmentListBean.getExamType() == 41) {
                                //简历链接
                                attachmentData.setResumeLink(attachmentListBean.getResumeUrl());
                            } else if (attachmentListBean.getExamType() == 51) {
                                attachmentData.setProjectionLink(attachmentListBean.getResumeUrl());
                            }
                        }
                        items.add(attachmentData);
                    }

                    // The list is still empty only when all three lists were null, because each
                    // non-null list adds at least its own row.
                    if(items.size()==0){
                        items.add(true);
                    }
                }
                else{
                    items.add(true);
                }
                // A full refresh runs on both the success path and the failure path.
                adapter.notifyDataSetChanged();
            }
        });

    }
}
