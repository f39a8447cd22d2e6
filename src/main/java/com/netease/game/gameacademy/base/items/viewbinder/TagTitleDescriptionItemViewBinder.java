/*
 * Binds ITagTitleDescription items into the shared item_base layout with the comment area removed.
 * Each row shows the tagged title, the description, a highlight arrow and a preview image. How the
 * title's tag is styled depends on the item's concrete type. The ViewHolder installs tap and
 * long-press listeners once. They pass whichever item the last bind stored to callbacks that may
 * be null.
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

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemBaseBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ILongClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleDescription;
import com.netease.game.gameacademy.base.items.models.NSHOWModel;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

public class TagTitleDescriptionItemViewBinder extends ItemViewBinder {
    private ILongClickCallback longClickCallback;
    private IClickCallback clickCallback;


    public TagTitleDescriptionItemViewBinder(ILongClickCallback longCallback, IClickCallback clickCallback){
        this.longClickCallback = longCallback;
        this.clickCallback = clickCallback;
    }

    /**
     * Leaves longClickCallback null, so long presses are then consumed and ignored.
     */
    public TagTitleDescriptionItemViewBinder(IClickCallback callback){
        this.clickCallback = callback;
    }


    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ITagTitleDescription tagTitleDescription = (ITagTitleDescription) o;
        // Kept on the holder so the listeners, created once, act on the item bound most recently.
        holder.description = tagTitleDescription;
        // NSHOWModel items use the typed "# tag" with no tag type. All other items pass
        // getTagType().
        if (tagTitleDescription instanceof NSHOWModel){
            holder.binding.tvTitle.setTypedTag(tagTitleDescription.getTitle(),tagTitleDescription.getTag());
        }else{
            holder.binding.tvTitle.setTagWithBackground(tagTitleDescription.getTitle(),tagTitleDescription.getTag(),tagTitleDescription.getTagType());
        }
        // tvComment is hidden on each bind, in addition to llComment being set GONE once at
        // creation.
        holder.binding.tvComment.setVisibility(View.INVISIBLE);
        holder.binding.tvDescription.setText(tagTitleDescription.getDescription());
        ImageView ivPreview = holder.binding.ivImage;
        // Shown only for highlighted items; INVISIBLE keeps the row layout from shifting between
        // highlighted and plain items.
        holder.binding.ivArrow.setVisibility(tagTitleDescription.isHighlighted() ? View.VISIBLE : View.INVISIBLE);
        // The image source is getSubTitle(), passed as is, and loading uses the ImageView's own
        // context.
        BitmapUtil.loadImage(ivPreview.getContext(),tagTitleDescription.getSubTitle(),ivPreview, FTPReply.dp2px(8.0F));
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_base,parent,false);
        // Applied once per holder, and onBindViewHolder never shows llComment again, so every row
        // from this binder omits it.
        binding.llComment.setVisibility(View.GONE);
        ViewHolder holder = new ViewHolder(binding);

        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemBaseBinding binding;
        private ITagTitleDescription description;

        ViewHolder(ItemBaseBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when no click callback was supplied.
                    if (clickCallback!=null){
                        clickCallback.onClick(description);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickCallback !=null){
                        longClickCallback.onLongClick(description);
                    }
                    // Returning true consumes the long press, so a tap is not also delivered.
                    return true;
                }
            });
        }

    }
}
