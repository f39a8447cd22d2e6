/*
 * Binds one live-session row in a list. The item's stage decides whether the player view shows and
 * which colored tag goes with the title. It then loads a rounded cover, writes the start–end time
 * range and wires a click that opens either a live room or the detail page. All values come from
 * the LiveDataBean inside the item, and the view count stays hidden for these rows.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.databinding.ItemCourseListBinding;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;

public class LiveStreamingDataBinder extends ItemViewBindingTemplate<LiveStreamingData, ItemCourseListBinding> {
    public LiveStreamingDataBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_list;
    }

    @Override
    protected void bindItem(BaseHolder<ItemCourseListBinding, LiveStreamingData> holder, LiveStreamingData data) {
        holder.setItem(data);

        holder.getViewDataBinding().executePendingBindings();

        // Stages 1 and 3 show the player view and 2 and 4 hide it; each stage gets its own tag
        // text and background. A code outside 1–4 matches no branch and leaves the title and
        // player as the view already had them.
        if(data.getStage() == 1) {
            holder.getViewDataBinding().player.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().title.setTagWithBackground(data.getLiveData().title, context.getString(R.string.live_stage_living), R.drawable.tag_bg_red);
        }else if(data.getStage() == 2){
            holder.getViewDataBinding().player.setVisibility(View.GONE);
            holder.getViewDataBinding().title.setTagWithBackground(data.getLiveData().title,context.getString(R.string.live_stage_prepare),R.drawable.tag_task_bg_yellow);
        }else if(data.getStage() == 3){
            holder.getViewDataBinding().player.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().title.setTagWithBackground(data.getLiveData().title,context.getString(R.string.live_stage_play_back),R.drawable.tag_task_bg_green);
        }else if(data.getStage() == 4){
            holder.getViewDataBinding().player.setVisibility(View.GONE);
            holder.getViewDataBinding().title.setTagWithBackground(data.getLiveData().title,context.getString(R.string.live_stage_end),R.drawable.tag_task_bg_grey);
        }

        // Cover corners are rounded with an 8 dp radius converted to pixels.
        BitmapUtil.loadRoundImage(holder.getViewDataBinding().title.getContext(), data.getLiveData().coverUrl, holder.getViewDataBinding().cover, FTPReply.dp2px(8.0F));

        long startTime = data.getLiveData().startTime;
        String startTimeStr = BlurBitmapUtil.formatDateTime(startTime);
        long endTime = data.getLiveData().endTime;
        // When start and end fall on the same day, the end shows only formatTime's output because
        // the start already carries the date; otherwise both ends use the full date-time format.
        if(BlurBitmapUtil.isSameDay(startTime,endTime)){
            String endTimeStr = BlurBitmapUtil.formatTime(endTime);
            String timeWithTwoData = context.getString(R.string.start_time_to_end_time,startTimeStr,endTimeStr);
            SpannableString spannableString = new SpannableString(timeWithTwoData);
            // The whole range text gets one fixed grey, spanning index 0 to its full length.
            ForegroundColorSpan timeColor = new ForegroundColorSpan(Color.parseColor("#999999"));
            spannableString.setSpan(timeColor, 0, timeWithTwoData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getViewDataBinding().author.setText(spannableString);
        }else{
            String endTimeStr = BlurBitmapUtil.formatDateTime(endTime);
            String timeWithTwoData = context.getString(R.string.start_time_to_end_time,startTimeStr,endTimeStr);
            SpannableString spannableString = new SpannableString(timeWithTwoData);
            ForegroundColorSpan timeColor = new ForegroundColorSpan(Color.parseColor("#999999"));
            spannableString.setSpan(timeColor, 0, timeWithTwoData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getViewDataBinding().author.setText(spannableString);
        }

        // The listener captures the data from this bind call, so rebinding the holder installs a
        // new listener for the new item.
        holder.getViewDataBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转直播详情页
                if (data.getLiveData().sourceFrom == 2) {
                    BitmapUtil.enterLiveRoom(holder.itemView.getContext(), data.getLiveData().uuid);
                } else {
                    RouterUtils.openLiveStreamingDetail(data.getLiveData().id);
                }
            }
        });

        holder.getViewDataBinding().viewNum.setVisibility(View.GONE);
    }
}
