/*
 * Binds one interview row: exam name, formatted interview time, interviewer, result, score, a flow
 * of per-detail score tags and an expandable comment. The tag views are built in code inside a
 * TagAdapter. Comment expand states live in a position-keyed map on the binder, so they persist as
 * rows are recycled.
 */
package com.netease.game.gameacademy.discover.newcomer.communication.binder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.game.gameacademy.base.network.bean.newcomer.RecruitmentInfo;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.widget.ExpandTextView;
import com.netease.game.gameacademy.base.widget.flowlayout.FlowLayout;
import com.netease.game.gameacademy.base.widget.flowlayout.TagAdapter;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemInterviewAssessmentBinding;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 面试相关item
 */
public class RecruitmentDetailBinder extends ItemViewBindingTemplate<RecruitmentInfo.InterviewListBean, ItemInterviewAssessmentBinding> {

    /**
     * One map is shared by every row this binder draws, keyed by adapter position rather than by
     * item. A position with no entry reads as false, so comments start collapsed.
     */
    private SparseBooleanArray expandStates = new SparseBooleanArray();

    public RecruitmentDetailBinder(Context context) {
        super(context);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_interview_assessment;
    }

    @Override
    protected void bindItem(BaseHolder<ItemInterviewAssessmentBinding, RecruitmentInfo.InterviewListBean> holder, RecruitmentInfo.InterviewListBean info) {
        holder.setItem(info);
        holder.getViewDataBinding().executePendingBindings();
        ItemInterviewAssessmentBinding viewDataBinding = holder.getViewDataBinding();
        viewDataBinding.tvExamName.setText(info.getExamName());
        // The pattern renders year, month and day with Chinese unit characters, followed by a
        // 24-hour time with seconds. A new formatter is created on each bind.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        // Date(long) treats getInterviewTime as milliseconds since the epoch.
        viewDataBinding.tvInterviewTime.setText(simpleDateFormat.format(new Date(info.getInterviewTime())));
        viewDataBinding.tvInterviewTeacher.setText(info.getInterviewTeacher());
        viewDataBinding.tvInterviewResult.setText(info.getInterviewResult());
        // The numeric score is turned into a string to fill the placeholder in R.string.score.
        viewDataBinding.tvScore.setText(context.getString(R.string.score,String.valueOf(info.getInterviewScore())));
        // A new TagAdapter is built on each bind over the details list, and each detail produces
        // one TextView tag.
        viewDataBinding.flowLayout.setAdapter(new TagAdapter<RecruitmentInfo.InterviewDetailsBean>(info.getInterviewDetails()) {

            @Override
            public View getView(FlowLayout parent, int position, RecruitmentInfo.InterviewDetailsBean detailsBean) {
                TextView textView = new TextView(context);
                // detail_score receives the detail name first and then its score as a string.
                textView.setText(context.getString(R.string.detail_score,detailsBean.getDetailName(),String.valueOf(detailsBean.getDetailScore())));
                textView.setTextSize(13);
                textView.setPadding(ConvertUtils.dp2px(12),ConvertUtils.dp2px(8),
                        ConvertUtils.dp2px(12),ConvertUtils.dp2px(8));
                textView.setTextColor(ContextCompat.getColor(context, R.color.communication_main_text));
                GradientDrawable gradientDrawable = new GradientDrawable();
                // The large corner radius rounds both ends of each tag.
                gradientDrawable.setCornerRadius(90);
                gradientDrawable.setColor(Color.parseColor("#EBEBF0"));
                textView.setBackground(gradientDrawable);

                // MarginLayoutParams is needed because the tags are spaced only through their
                // right and bottom margins; no other spacing is set.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.rightMargin = ConvertUtils.dp2px(8);
                layoutParams.bottomMargin=ConvertUtils.dp2px(8);
                textView.setLayoutParams(layoutParams);
                return textView;
            }
        });

        viewDataBinding.tvComment.setText(info.getInterviewComment());
        viewDataBinding.tvComment.setOnExpandStatusChangeListener(new ExpandTextView.OnExpandStatusChangeListener() {
            @Override
            public void onExpandStatusChanged(boolean expand) {
                // Records the new state under the row's current adapter position, the same key
                // read back when the row is bound again.
                expandStates.put(holder.getAdapterPosition(),expand);
            }
        });
        // Restores the stored state for this position, or collapsed (false) when the position was
        // never toggled.
        viewDataBinding.tvComment.setExpand(expandStates.get(holder.getAdapterPosition()));
    }
}
