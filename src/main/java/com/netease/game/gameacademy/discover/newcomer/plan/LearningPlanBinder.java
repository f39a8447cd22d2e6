/*
 * Binds one learning-plan row in a list and routes taps on it. Each row's bean carries a task, an
 * investigation or a live session, checked in that order both when binding and when clicking, so a
 * bean that carries more than one is shown and opened as the first one found. The status line
 * comes from comparing the item's end time with the current clock through isEnded, isComingSoon
 * and elapsedDays. The time line shows the formatted deadline or, for a live session, its
 * start-to-end range.
 */
package com.netease.game.gameacademy.discover.newcomer.plan;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemLearningPlanBinding;

/**
 * Binds LearningPlanModel items to the item_learning_plan layout and keeps no per-row state of its
 * own.
 */
public class LearningPlanBinder extends ItemViewBindingTemplate<LearningPlanModel, ItemLearningPlanBinding> {

    public LearningPlanBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_learning_plan ;
    }

    @NonNull
    @Override
    protected BaseHolder<ItemLearningPlanBinding, LearningPlanModel> createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The listener is attached once per holder and reads holder.getItem() only when tapped, so
        // a recycled holder opens whatever item bindItem last set on it.
        BaseHolder<ItemLearningPlanBinding, LearningPlanModel> holder = super.createHolder(inflater, parent);
        holder.getViewDataBinding().layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LearningPlanModel model = holder.getItem();
                // Same precedence as bindItem: a task wins over an investigation, which wins over
                // a live session; a bean with none of the three does nothing on click.
                if(model.getBean().getFreshTask() != null){
                    RouterUtils.openTaskDetail(model.getBean().getFreshTask().getId());
                }else if(model.getBean().getFreshInvestigation() != null){
                    RouterUtils.openWebView("https://learning.example/" +
                            new StringBuilder("api/academy/fresh/v1/investigation/investigation.html?id=").
                                    append(model.getBean().getFreshInvestigation().getId()).toString());
                }else if(model.getBean().getFreshLive() != null){
                    RouterUtils.openLiveStreamingDetail(model.getBean().getFreshLive().getId());
                }
            }
        });
        return holder;
    }

    // days since the end time, the end day itself counted as day 1
    private int elapsedDays(long time){
        // Example: an end time 30 hours ago gives 108,000,000 ms, which divides to 1 whole day,
        // plus 1 gives 2; an end time one hour ago gives 1; a time not yet passed gives 0.
        if(isEnded(time)) {
            long interval = System.currentTimeMillis() - time;
            return (int)(interval / 86400000L) + 1;
        }else{
            return 0;
        }
    }

    private boolean isEnded(long time) {
        // Strictly greater, so at the exact end millisecond the item is neither ended nor, by
        // isComingSoon, coming soon.
        return  System.currentTimeMillis() > time;
    }

    // ends within the next 24 hours
    private boolean isComingSoon(long time){
        // A negative interval means the end is still ahead. Example: ending in 2 hours gives
        // -7,200,000, inside the one-day window; ending in 25 hours gives -90,000,000, outside it;
        // an end already passed gives a positive value and fails.
        long interval = System.currentTimeMillis() - time;
        return interval < 0 && interval >= -86400000L;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemLearningPlanBinding, LearningPlanModel> holder, LearningPlanModel item) {
        // The item is set and pending bindings run at once, so layout expressions show this item
        // before the views below are adjusted by hand.
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();
        ItemLearningPlanBinding itemBinding = holder.getViewDataBinding();
        // Only the last row hides its divider. The else restores it because a holder that was last
        // can be reused at another position. INVISIBLE keeps the row height unchanged.
        if(holder.getAdapterPosition() == getAdapter().getItemCount()-1){
            itemBinding.divider.setVisibility(View.INVISIBLE);
        }else {
            itemBinding.divider.setVisibility(View.VISIBLE);
        }
        // Every branch sets each text view it uses, including clearing tvStatus, so that a reused
        // holder does not keep the previous row's status.
        if(item.getBean().getFreshTask() != null){
            itemBinding.tvTitle.setTagWithBackground(item.getBean().getFreshTask().getTitle(),
                    App.getAppContext().getResources().getString(R.string.tag_task),R.drawable.tag_task_bg_green);
            long endTime = item.getBean().getFreshTask().getEndTime();
            if(item.getBean().getFreshTask().getHomework() != null){
                // A homework status of 2 or higher takes priority over the clock: the submitted
                // label is shown even after the end time.
                if(item.getBean().getFreshTask().getHomework().getStatus() >= 2) {
                    itemBinding.tvStatus.setText(R.string.task_stage_submit);
                    String dateStr = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                    itemBinding.tvTime.setText(dateStr);
                }else if(isEnded(endTime)){
                    String format = App.getAppContext().getResources().getString(R.string.stage_end_day, elapsedDays(endTime));
                    itemBinding.tvStatus.setText(format);
                    String dateStr = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                    itemBinding.tvTime.setText(dateStr);
                }else if(isComingSoon(endTime)){
                    itemBinding.tvStatus.setText(R.string.coming_soon);
                    String deadLine = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                    itemBinding.tvTime.setText(deadLine);
                }else{
                    itemBinding.tvStatus.setText("");
                    String dateStr = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                    itemBinding.tvTime.setText(dateStr);
                }
            }else {
                // Without homework, the same time-based chain runs, only without the submitted
                // check.
                if(isEnded(endTime)) {
                    String format = App.getAppContext().getResources().getString(R.string.stage_end_day, elapsedDays(endTime));
                    itemBinding.tvStatus.setText(format);
                    String dateStr = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                    itemBinding.tvTime.setText(dateStr);
                }else if(isComingSoon(endTime)){
                    itemBinding.tvStatus.setText(R.string.coming_soon);
                    String deadLine = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                    itemBinding.tvTime.setText(deadLine);
                }else{
                    itemBinding.tvStatus.setText("");
                    String dateStr = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                    itemBinding.tvTime.setText(dateStr);
                }
            }
        }else if(item.getBean().getFreshInvestigation() != null){
            long endTime = item.getBean().getFreshInvestigation().getEndTime();
            itemBinding.tvTitle.setTagWithBackground(item.getBean().getFreshInvestigation().getTitle(),
                    App.getAppContext().getResources().getString(R.string.tag_investigation),R.drawable.tag_survey_bg);
            // Investigations have no ended state. Once past the end time they fall to the else
            // branch and show only the deadline, with an empty status.
            if(isComingSoon(endTime)){
                itemBinding.tvStatus.setText(R.string.coming_soon);
                String deadLine = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                SpannableString span = new SpannableString(deadLine);
                // Colors the characters from index 5 through the end of the deadline string;
                // setSpan needs the string to be at least that long.
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#D94237")), 5,span.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                itemBinding.tvTime.setText(span);
            }else{
                itemBinding.tvStatus.setText("");
                String dateStr = App.getAppContext().getResources().getString(R.string.deadline) + BlurBitmapUtil.formatDate(endTime);
                itemBinding.tvTime.setText(dateStr);
            }
        }else if(item.getBean().getFreshLive() != null){
            long endTime = item.getBean().getFreshLive().getEndTime();
            itemBinding.tvTitle.setTagWithBackground(item.getBean().getFreshLive().getTitle(),
                    App.getAppContext().getResources().getString(R.string.tag_live),R.drawable.tag_live_streaming_bg);
            // Live sessions never show a status. The time line puts the start as a date and the
            // end as a date-time, joined by a separator, into the live_streaming_time string.
            itemBinding.tvStatus.setText("");
            String startDate = BlurBitmapUtil.formatDate(item.getBean().getFreshLive().getStartTime());
            String deadLine = BlurBitmapUtil.formatDateTime(endTime);
            String dateStr = startDate + " 至 " + deadLine;
            String dateDesc = App.getAppContext().getString(R.string.live_streaming_time, dateStr);
            itemBinding.tvTime.setText(dateDesc);
        }
    }
}
