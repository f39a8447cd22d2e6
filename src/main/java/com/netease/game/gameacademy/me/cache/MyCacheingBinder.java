/*
 * Binds one row of an in-progress cache list. Edit mode shows or hides a selection checkbox and
 * moves the row's left margin. The checkbox and the item's checked flag are kept in step. The row
 * also shows a cover, a title with an episode number, a progress bar and a status line. A tap on
 * the row either toggles the checkbox, which goes through the same checked-change listener, or
 * opens a route. After each checkbox change the listener passed in is told, so it can refresh a
 * delete button.
 */
package com.netease.game.gameacademy.me.cache;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemMyCacheBinding;

public class MyCacheingBinder extends ItemViewBindingTemplate<MyCacheingData, ItemMyCacheBinding> {

    /**
     * Told after every checkbox change. It may be null, and a null listener is skipped.
     */
    private ICheckListener listener;
    public MyCacheingBinder(Context context, ICheckListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_my_cache;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemMyCacheBinding, MyCacheingData> holder,
            @NonNull MyCacheingData data) {
        if (data.isEditing()) {
            holder.getViewDataBinding().courseCheckBox.setVisibility(View.VISIBLE);
            // The cast requires the row root's layout params to be RecyclerView.LayoutParams, or
            // it throws ClassCastException. Edit mode sets the left margin to 0 so the visible
            // checkbox takes that space.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getViewDataBinding().rootLayout.getLayoutParams();
            params.leftMargin = 0;
            holder.getViewDataBinding().rootLayout.setLayoutParams(params);
        }else{
            holder.getViewDataBinding().courseCheckBox.setVisibility(View.GONE);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getViewDataBinding().rootLayout.getLayoutParams();
            // Outside edit mode the checkbox is gone and a 20dp margin, converted to pixels, is
            // used instead. Both branches set the margin, so a recycled row never keeps the other
            // mode's value.
            params.leftMargin = CommonUtils.dp2px(context, 20);
            holder.getViewDataBinding().rootLayout.setLayoutParams(params);
        }
        // 复用的视图可能还挂着上一项的监听，先移除再恢复勾选状态
        holder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(null);
        // The state is restored while no listener is attached. This write neither goes back to
        // data nor calls refreshDeleteButton.
        if (data.isChecked()) {
            holder.getViewDataBinding().courseCheckBox.setChecked(true);
        } else {
            holder.getViewDataBinding().courseCheckBox.setChecked(false);
        }
        holder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The item's flag is updated before the callback, so refreshDeleteButton sees the
                // new state.
                data.setChecked(isChecked);
                if(listener != null){
                    listener.refreshDeleteButton();
                }
            }
        });
        // Both views are set visible on every bind, whatever state a recycled row arrives in.
        holder.getViewDataBinding().progressBar.setVisibility(View.VISIBLE);
        holder.getViewDataBinding().ingTitleText.setVisibility(View.VISIBLE);
        BitmapUtil.loadRoundedImage(context,data.getCoverUrl(),holder.getViewDataBinding().cacheImageView,
                FTPReply.dp2px(8.0F));
        // Position counts from zero, so position 0 shows 1 in the suffix.
        holder.getViewDataBinding().ingTitleText.setText(data.getTitle()+"(第"+(data.getEntity().getPosition()+1)+"集)");
        //进度
        holder.getViewDataBinding().progressBar.setProgress((int) (data.getProgress()*100));
        //点击跳转
        holder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap flips the checkbox. That fires the listener above, which
                // updates data and the delete button; no navigation happens.
                if (data.isEditing()) {
                    if (data.isChecked()) {
                        holder.getViewDataBinding().courseCheckBox.setChecked(false);
                    } else {
                        holder.getViewDataBinding().courseCheckBox.setChecked(true);
                    }
                } else {
                    Postcard p = ARouter.getInstance().build("/me/CacheingActivity");
                    p.withLong("course_id", 0L);
                    p.navigation();
                }
            }
        });
        //下面的文字显示
        if(data.getEntity().getStatus() == 0){
            // Status 0 shows the current size against the total size in text_color99. Any other
            // status shows the item's statusText in text_colorD8.
            long currentSize;
            if(data.getProgress()>0){
                // A positive progress is cut down to a whole percent and then applied to the video
                // size. For example, progress 0.456 gives 45, and a videoSize of 2,000,000 gives
                // 45 * 2,000,000 / 100 = 900,000.
                long percent = (long) (data.getProgress()*100);
                currentSize = percent*data.getEntity().getVideoSize()/100;
            }else{
                // When progress is 0 or below, the entity's cacheSize is shown as the current
                // size.
                currentSize = data.getEntity().getCacheSize();
            }
            String value = context.getString(R.string.cache_video_pause, VideoView.formatSize(currentSize),
                    VideoView.formatSize(data.getEntity().getVideoSize()));
            holder.getViewDataBinding().statusText.setText(value);
            holder.getViewDataBinding().statusText.setTextColor(context.getResources().getColor(R.color.text_color99));
        }else{
            holder.getViewDataBinding().statusText.setText(data.getStatusText());
            holder.getViewDataBinding().statusText.setTextColor(context.getResources().getColor(R.color.text_colorD8));
        }
    }
}
