/*
 * Binds a SharpnessData to one row of the sharpness list: the label comes from its level and the
 * text color from isAuto. Taps on the label report the row's adapter position to the
 * VideoSelectionListener.
 */
package com.netease.game.gameacademy.base.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemVideoRvSharpnessBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;

public class VideoSharpnessBinder extends ItemViewBindingTemplate<SharpnessData, ItemVideoRvSharpnessBinding> {
    private VideoSelectionListener listener;

    public VideoSharpnessBinder(Context context, VideoSelectionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_rv_sharpness;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemVideoRvSharpnessBinding, SharpnessData> holder, @NonNull SharpnessData data) {
        // Rows whose isAuto returns true get the same highlight color that VideoSelectionBinder
        // gives the selected video.
        if (data.isAuto()){
            holder.getViewDataBinding().videoSelectTv.setTextColor(context.getResources().getColor(R.color.text_colorD8));
        } else {
            holder.getViewDataBinding().videoSelectTv.setTextColor(context.getResources().getColor(R.color.white));
        }

        // Same fallthrough as VideoInfo.getUrlAt: level 0 shows SD, 1 shows HD, and any other
        // value shows the FHD label.
        if(data.getLevel()==0){
            holder.getViewDataBinding().videoSelectTv.setText(R.string.video_SD);
        } else if(data.getLevel()==1){
            holder.getViewDataBinding().videoSelectTv.setText(R.string.video_HD);
        } else {
            holder.getViewDataBinding().videoSelectTv.setText(R.string.video_FHD);
        }

        // The listener sits on the text view only and reads the position at tap time, so it stays
        // correct after the list shifts.
        holder.getViewDataBinding().videoSelectTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });


    }
}
