/*
 * Binds one task row: the title with an optional "score published" tag image, the deadline or
 * closed text, the submitted/total count coloured by state, and a tap that opens the score list
 * route for the task. The submitted count sums homeworkCount over statistics whose status is 2 or
 * 3. The tag image is drawn once from an inflated layout and cached as a span, which is reused for
 * every later published row.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.TaskListBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.widget.CenterAlignImageSpan;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemTaskScoreBinding;

import java.util.List;
import java.util.Locale;

public class TaskScoreItemBinding extends ItemViewBindingTemplate<TaskListBean.ArrayBean.DatasBean, ItemTaskScoreBinding> {

    /**
     * Created lazily on the first published row and shared by all later rows, so its drawable is
     * rendered only once.
     */
    private CenterAlignImageSpan tagSpan;

    /**
     * Example: statistics (status 2, 3 items), (status 1, 4) and (status 3, 1) give 4. A null or
     * empty list gives 0.
     */
    private long getSubmittedCount(TaskListBean.ArrayBean.DatasBean item) {
        long count = 0;

        List<TaskListBean.ArrayBean.DatasBean.HomeworkStatisticListBean> homeworkStatisticList = item.getHomeworkStatisticList();
        if (homeworkStatisticList != null && !item.getHomeworkStatisticList().isEmpty()) {
            for (TaskListBean.ArrayBean.DatasBean.HomeworkStatisticListBean bean : item.getHomeworkStatisticList()) {
                if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                    count = count + bean.getHomeworkCount();
                }
            }
        }

        return count;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_task_score;
    }

    @Override
    protected void bindItem(BaseHolder<ItemTaskScoreBinding, TaskListBean.ArrayBean.DatasBean> holder, final TaskListBean.ArrayBean.DatasBean item) {
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();

        // Both branches set the margin because holders are recycled: the first row gets 0, the
        // others 16dp.
        if (holder.getAdapterPosition() == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getViewDataBinding().titleView.getLayoutParams();
            layoutParams.topMargin = 0;
            holder.getViewDataBinding().titleView.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getViewDataBinding().titleView.getLayoutParams();
            layoutParams.topMargin = CommonUtils.dp2px(App.getAppContext(), 16);
            holder.getViewDataBinding().titleView.setLayoutParams(layoutParams);
        }

        // endTime is compared with currentTimeMillis, so it is treated as epoch milliseconds.
        if (item.getEndTime() > System.currentTimeMillis()) {
            holder.getViewDataBinding().timeView.setText(String.format(Locale.CHINA,
                    App.getAppContext().getString(R.string.dead_line),
                    BlurBitmapUtil.formatDate(item.getEndTime())));
        } else {
            holder.getViewDataBinding().timeView.setText(R.string.has_closed);
        }

        holder.getViewDataBinding().submitCountView.setText(String.format(Locale.CHINA,
                App.getAppContext().getString(R.string.submitted_amount),
                getSubmittedCount(item), item.getHomeworkTotal()));

        // Equal counts use the "full" colour. Otherwise, open tasks get text_color99 and closed
        // ones text_colorD8.
        if (getSubmittedCount(item) == item.getHomeworkTotal()) {
            holder.getViewDataBinding().submitCountView.setTextColor(App.getAppContext().getResources().getColor(R.color.home_count_full));
        } else {
            if (item.getEndTime() > System.currentTimeMillis()) {
                holder.getViewDataBinding().submitCountView.setTextColor(App.getAppContext().getResources().getColor(R.color.text_color99));
            } else {
                holder.getViewDataBinding().submitCountView.setTextColor(App.getAppContext().getResources().getColor(R.color.text_colorD8));
            }
        }

        String title = item.getTitle();
        if (item.isPublishScore()) {
            // The first of the two leading spaces is covered by the tag image through the span on
            // 0..1; the second separates the tag from the title.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("  " + title);
            if (tagSpan == null) {
                GradientDrawable backgroundDrawable = (GradientDrawable) ContextCompat.getDrawable(App.getAppContext(), R.drawable.ic_score_subtitle);
                View view = LayoutInflater.from(App.getAppContext()).inflate(R.layout.layout_textview_tag, null);
                TextView textView = (TextView)view.findViewById(R.id.tv_tags);
                textView.setBackground(backgroundDrawable);
                textView.setText("成绩公布");
                // UNSPECIFIED specs let the tag view take its natural size before it is laid out
                // and rendered to the drawing-cache bitmap.
                int imgWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                int imgHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                view.measure(imgWidth, imgHeight);
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                view.buildDrawingCache();
                Bitmap bitmap = view.getDrawingCache();

                Drawable drawable = new BitmapDrawable(App.getAppContext().getResources(), bitmap);
                // The bounds use the text view's size, known once the layout call above has run.
                drawable.setBounds(0, 0, textView.getWidth(), textView.getHeight());
                tagSpan = new CenterAlignImageSpan(drawable);
            }
            spannableStringBuilder.setSpan(tagSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getViewDataBinding().titleView.setText(spannableStringBuilder);
        } else {
            holder.getViewDataBinding().titleView.setText(title);
        }

        holder.getViewDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long taskId = item.getId();
                // Opens the score list screen and passes the task id under the key "taskId".
                Postcard postcard = ARouter.getInstance().build("/discover/ScoreListActivity");
                postcard.withLong("taskId", taskId);
                postcard.navigation();
            }
        });

        // Only the last row hides its divider; the others set it visible again because holders are
        // recycled.
        if (holder.getAdapterPosition() == getAdapter().getItemCount() - 1) {
            holder.getViewDataBinding().divider.setVisibility(View.INVISIBLE);
        } else {
            holder.getViewDataBinding().divider.setVisibility(View.VISIBLE);
        }
    }
}
