/*
 * Binds an ActivityModel to the larger item_activity_large card: address, description, time range,
 * a highlighted title, the status tag and a cover image. On every bind a new Glide request loads
 * the cover, with a rounded-corners transformation that applies only to the top edge. The
 * ViewHolder sets one tap listener when it is created. That listener forwards the model stored by
 * the most recent bind to the IClickCallback, which may be null.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.bumptech.glide.RequestBuilder;
import com.netease.game.gameacademy.GlideRequest;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemActivityLargeBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.base.widget.RoundedCornersTransformation;

/**
 * Large activity card with a highlighted title and a cover image rounded only on its top corners.
 * Taps go to onClick(ITitleImg).
 */
public class ActivityLargeItemViewBinder extends ItemViewBinder {

    /**
     * Null is allowed; taps are then ignored.
     */
    private IClickCallback clickCallback;


    public ActivityLargeItemViewBinder(IClickCallback callback){
        this.clickCallback = callback;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ActivityModel model = (ActivityModel) o;
        // Stored here so the tap listener, which is created once per holder, forwards the item
        // currently shown rather than the one shown when the holder was created.
        holder.model = model;
        holder.binding.tvAddress.setText(model.getAddress());
        holder.binding.tvInfo.setText(model.getDescription());
        holder.binding.tvDuration.setText(model.getTimeRange());
        // The text view receives the CharSequence that HighlightUtil.highlight returns rather than
        // a plain String, so any styling spans it adds are kept.
        CharSequence sb = HighlightUtil.highlight(model.getTitle());
        holder.binding.tvTitle.setText(sb);
        String url = model.getSubTitle();
        // The radius is 12 converted by BlurBitmapUtil.toPx with the application context, and the
        // second argument is 0. CornerType.TOP leaves the bottom corners square so the image can
        // meet the text below it.
        RoundedCornersTransformation cornersTransformation = new RoundedCornersTransformation(BlurBitmapUtil.toPx(App.getAppContext(),12), 0, RoundedCornersTransformation.CornerType.TOP);
        //顶部圆角
        RequestBuilder builder = FTPReply.glide(holder.itemView).asDrawable();
        // The cover URL comes from getSubTitle(). into() on the next line starts the request for
        // ivPreview, and Glide replaces any earlier request still pending on that recycled
        // ImageView.
        builder.load(url);
        ((GlideRequest) builder).transform(cornersTransformation).into(holder.binding.ivPreview);
        holder.binding.tvTag.setStage(model.getStatus());
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemActivityLargeBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_activity_large,parent,false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemActivityLargeBinding binding;
        private ActivityModel model;

        ViewHolder(ItemActivityLargeBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked on every tap, because the binder can be built with a null callback.
                    if (clickCallback!=null){
                        clickCallback.onClick(model);
                    }
                }
            });
        }

    }
}
