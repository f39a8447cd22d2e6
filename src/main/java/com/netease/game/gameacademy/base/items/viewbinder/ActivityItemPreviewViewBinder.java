/*
 * Binds an ActivityModel to the item_activity_preview card in a multitype RecyclerView list.
 * onCreateViewHolder inflates the data-binding layout, and the ViewHolder attaches its tap and
 * long-press listeners once. onBindViewHolder fills the views and stores the model in the holder.
 * The listeners read that stored model when they fire, so they act on whichever item the recycled
 * holder was last bound to. A tap routes through ARouter to the activity detail screen, and a long
 * press goes to the ILongClickCallback.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemActivityPreviewBinding;
import com.netease.game.gameacademy.base.items.interfaces.ILongClickCallback;
import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

public class ActivityItemPreviewViewBinder extends ItemViewBinder {


    /**
     * May be null, in which case long presses are consumed and ignored.
     */
    private ILongClickCallback longClickCallback;


    public ActivityItemPreviewViewBinder(ILongClickCallback callback){
        this.longClickCallback = callback;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ActivityModel model = (ActivityModel) o;
        // Must be set before any tap or long press. The listeners built in the constructor read
        // holder.model, so on a holder that was never bound model.getActivityId() would throw a
        // NullPointerException.
        holder.model = model;
        holder.binding.tvTag.setStage(model.getStatus());
        holder.binding.tvInfo.setText(model.getTitle());
        holder.binding.tvDuration.setText(model.getTimeRange());
        holder.binding.tvTitle.setText(model.getAddress());
        ImageView ivPreview = holder.binding.ivPreview;
        // The image source is getSubTitle(), not a dedicated image field, and loading uses the
        // ImageView's own context.
        BitmapUtil.loadImage(ivPreview.getContext(),model.getSubTitle(),ivPreview, FTPReply.dp2px(8.0F));
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemActivityPreviewBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_activity_preview,parent,false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemActivityPreviewBinding binding;
        private ActivityModel model;

        ViewHolder(ItemActivityPreviewBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    long activityId = model.getActivityId();
                    //打开活动详情
                    Postcard postcard = ARouter.getInstance().build("/me/ActivityDetailActivity");
                    // The id travels as a long extra under the key "activity_id", so the receiving
                    // screen must read that same key as a long.
                    postcard.withLong("activity_id", activityId);
                    postcard.navigation();
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //仅在状态为3时执行长按
                    if (longClickCallback !=null && model.getStatus()==3){
                        longClickCallback.onLongClick(model);
                    }
                    // Returning true consumes the long press even when the callback is skipped, so
                    // the tap listener does not also fire after it.
                    return true;
                }
            });
        }

    }

}
