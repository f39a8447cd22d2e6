/*
 * Binds a VideoInfo to one row of the video selection list. The selected row gets a visible check
 * icon and highlighted text, and in download mode an icon shows whether the video is not
 * downloaded, downloading or finished. Before the icon is picked, the row's state is refreshed
 * from VideoCacheManager and written back into the VideoInfo, so the state carries over between
 * binds. Clicks report the adapter position to the VideoSelectionListener.
 */
package com.netease.game.gameacademy.base.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemVideoRvSelectBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;

public class VideoSelectionBinder extends ItemViewBindingTemplate<VideoInfo, ItemVideoRvSelectBinding> {
    /**
     * When true, the rows act as download pickers: the status icon is shown and only items not yet
     * downloaded accept clicks.
     */
    private boolean showDownloadIcon;
    private VideoSelectionListener selectionListener;

    public VideoSelectionBinder(Context context, boolean showDownloadIcon, VideoSelectionListener selectionListener) {
        super(context);
        this.showDownloadIcon = showDownloadIcon;
        this.selectionListener = selectionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_video_rv_select;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemVideoRvSelectBinding, VideoInfo> holder,
            @NonNull VideoInfo data) {
        if (data.isSelected()){
            holder.getViewDataBinding().selectIcon.setVisibility(View.VISIBLE);
            holder.getViewDataBinding().videoSelectTv.setTextColor(context.getResources().getColor(R.color.text_colorD8));
        } else {
            holder.getViewDataBinding().selectIcon.setVisibility(View.INVISIBLE);
            holder.getViewDataBinding().videoSelectTv.setTextColor(context.getResources().getColor(R.color.white));
        }

        //判断是否显示下载icon
        if (showDownloadIcon){
            //如果需要展示下载icon
            holder.getViewDataBinding().downLoadStatus.setVisibility(View.VISIBLE);

            // The cache check can only raise the state. A finished download sets 2 and an existing
            // task sets 1; otherwise the stored value is kept, so a 1 set by an earlier click
            // survives a rebind.
            if (VideoCacheManager.getInstance().isCached(data)){  //此视频是否拥有下载任务，且下载完成
                data.setDownloadState(2);
                holder.getViewDataBinding().downLoadStatus.setImageResource(R.drawable.download_finished);
            } else if (VideoCacheManager.getInstance().isEntityExist(data.getVideoId(), data.getDuration())) { //此视频是否拥有下载任务
                data.setDownloadState(1);
            }

            //根据videoInfo中的下载状态来改变下载icon
            if (data.getDownloadState() == 1){ //正在下载
                holder.getViewDataBinding().downLoadStatus.setImageResource(R.drawable.downloading);
            } else if (data.getDownloadState() == 2){ //下载完成
                holder.getViewDataBinding().downLoadStatus.setImageResource(R.drawable.download_finished);
            } else { //未下载
                holder.getViewDataBinding().downLoadStatus.setImageDrawable(null);
            }
        } else {
            //不需要则关闭显示下载icon
            holder.getViewDataBinding().downLoadStatus.setVisibility(View.GONE);
        }

        String title = context.getResources().getString(R.string.video_select_title,
                holder.getAdapterPosition() + 1, data.getTitle());
        holder.getViewDataBinding().videoSelectTv.setText(title);

        //外部点击事件监听
        holder.getViewDataBinding().selectParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In download mode a tap on an item in state 1 or 2 does nothing. An item in state
                // 0 is marked 1 before the callback, so a second tap is ignored. The icon itself
                // changes only when the row is bound again. Without download mode every tap is
                // passed on.
                if(VideoSelectionBinder.this.showDownloadIcon){ //如果需要下载icon
                    if(data.getDownloadState() != 0)
                        return;
                    else { //如果此条目可被下载
                        data.setDownloadState(1);
                    }
                }
                if (selectionListener != null){
                    //回调点击事件
                    selectionListener.onItemSelected(holder.getAdapterPosition());
                }
            }
        });
    }
}
