/*
 * Binds one student's homework row in the score list: avatar, name, school and a status label. It
 * also shows an optional teacher comment that starts clamped to three lines and can be expanded
 * once per bind. The overdue label depends on the end time of the TeacherHomeworkDetail passed to
 * setHomeworkDetail, so ScoreListFragment sets it before the rows bind.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.TeacherHomeworkDetail;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemScoreListBinding;

public class ScoreItemBinding extends ItemViewBindingTemplate<TeacherHomeworkDetail.HomeworkBean, ItemScoreListBinding> {


    /**
     * Source of the deadline that bindItem compares with the current time to choose between
     * overdue and pending.
     */
    private TeacherHomeworkDetail homeworkDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.item_score_list;
    }

    @Override
    protected void bindItem(BaseHolder<ItemScoreListBinding, TeacherHomeworkDetail.HomeworkBean> holder, TeacherHomeworkDetail.HomeworkBean homeworkBean) {
        holder.setItem(homeworkBean);
        holder.getViewDataBinding().executePendingBindings();
        BitmapUtil.loadImage(holder.itemView.getContext(), homeworkBean.getAvatar(), R.drawable.icon_avatar_default_student, holder.getViewDataBinding().ivAvatar);
        // In the status label below, status 1 reads overdue once System.currentTimeMillis() passes
        // homeworkDetail.getEndAt(), and pending before that. Status 3 shows the score text, or
        // "under review" when the score is empty, and any status other than 1, 2 or 3 gives an
        // empty label.
        holder.getViewDataBinding().tvName.setText(homeworkBean.getName());

        // 1: not submitted, 2: submitted, 3: scored or being reviewed
        holder.getViewDataBinding().tvStatus.setText(
                homeworkBean.getStatus() == 1 ?
                        (System.currentTimeMillis() > homeworkDetail.getEndAt() ? "已逾期" : "待提交") :
                        (homeworkBean.getStatus() == 2 ? "已提交" :
                                homeworkBean.getStatus() == 3 ?
                                        (!TextUtils.isEmpty(homeworkBean.getScore()) ? homeworkBean.getScore() : "批改中")
                                        : ("")));
        holder.getViewDataBinding().tvSchool.setText(homeworkBean.getSchool());
        // With no teacher comment the whole comment block is hidden, and the expand button inside
        // it goes with it.
        if (TextUtils.isEmpty(homeworkBean.getTeacherComment())) {
            holder.getViewDataBinding().layoutComment.setVisibility(View.GONE);
        } else {
            holder.getViewDataBinding().layoutComment.setVisibility(View.VISIBLE);
            // A recycled row may have been expanded: back to the layout's collapsed state.
            holder.getViewDataBinding().tvComment.setMaxLines(3);
            holder.getViewDataBinding().viewMask.setVisibility(View.VISIBLE);
            // Removes any gradient an earlier expand click left on this recycled row's paint.
            holder.getViewDataBinding().tvComment.getPaint().setShader(null);
            // Wraps the raw comment in the teacher_comment string resource before it is displayed.
            String comment = App.getAppContext().getString(R.string.teacher_comment, homeworkBean.getTeacherComment());
            holder.getViewDataBinding().tvComment.setText(comment);
            // The line count is only known after layout, so the check is posted to run once the
            // TextView has laid out the new text. Two lines hide the expand button; three or more
            // show it.
            holder.getViewDataBinding().tvComment.post(new Runnable() {
                @Override
                public void run() {
                    if (holder.getViewDataBinding().tvComment.getLineCount() < 3) {
                        holder.getViewDataBinding().tvExpand.setVisibility(View.GONE);
                    } else {
                        holder.getViewDataBinding().tvExpand.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Expanding hides the button and mask and lifts the line limit. It then gives the paint a
        // vertical gradient one text-size tall whose two stops are the same colour, so the text
        // draws in solid #FF555555. The reset in bindItem undoes all of this when the row is bound
        // again.
        holder.getViewDataBinding().tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.getViewDataBinding().tvExpand.setVisibility(View.GONE);
                holder.getViewDataBinding().tvComment.setMaxLines(Integer.MAX_VALUE);
                holder.getViewDataBinding().viewMask.setVisibility(View.GONE);
                float scaleF = holder.getViewDataBinding().tvComment.getPaint().getTextSize();
                LinearGradient mShader = new LinearGradient(0, 0, 0,
                        scaleF, Color.parseColor("#FF555555"),
                        Color.parseColor("#FF555555"), Shader.TileMode.CLAMP);
                holder.getViewDataBinding().tvComment.getPaint().setShader(mShader);
            }
        });

    }

    public void setHomeworkDetail(TeacherHomeworkDetail homeworkDetail) {
        this.homeworkDetail = homeworkDetail;
    }
}
