/*
 * Binds each VideoInfo to one row of the episode selection list. The title combines the 1-based
 * adapter position with the video title through a format string. The selected video gets a
 * highlight colour and a visible tick icon. Tapping an unselected row asks the listener to play
 * that video.
 */
package com.netease.game.gameacademy.course.details;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.video.VideoInfo;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ItemVideoSelectionBinding;

public class VideoSelectionBinder extends ItemViewBindingTemplate<VideoInfo, ItemVideoSelectionBinding> {

    /**
     * Can be null, in which case taps do nothing; the click handler casts it to
     * VideoCourseIntroductionFragment to call playVideo.
     */
    private IVideoSelectionListener listener;
    public VideoSelectionBinder(Context context, IVideoSelectionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_selection;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemVideoSelectionBinding, VideoInfo> holder, @NonNull VideoInfo videoInfo) {
        // The adapter position is zero-based, so the first row (position 0) is labelled with the
        // number 1.
        String title = context.getResources().
                getString(R.string.video_select_title, holder.getAdapterPosition() + 1,
                        videoInfo.getTitle());
        holder.getViewDataBinding().videoSelectName.setText(title);
        if (videoInfo.isSelected()) {
            holder.getViewDataBinding().videoSelectName.setTextColor(context.getResources().getColor(R.color.text_colorD8));
            holder.getViewDataBinding().selectIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so titles stay aligned whether or
            // not a row is selected.
            holder.getViewDataBinding().selectIcon.setVisibility(View.INVISIBLE);
            holder.getViewDataBinding().videoSelectName.setTextColor(context.getResources().getColor(R.color.text_color33));
        }

        holder.getViewDataBinding().root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the video that is already selected is ignored, so it is not started
                // again.
                if (videoInfo.isSelected()) {
                    return;
                }
                if (listener != null) {
                    ((VideoCourseIntroductionFragment)listener).playVideo(videoInfo);
                }
            }
        });
    }
}
