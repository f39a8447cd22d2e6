/*
 * Binds ITagTitleComment items into the shared item_base layout. Each row shows a title with an
 * optional tag badge, the comment text, an arrow when the item is highlighted and a preview image,
 * while the description view is hidden. The comment's line limit is fixed per binder and is
 * applied when each holder is created. Tap and long-press listeners are attached once per holder
 * and pass the item stored by the latest bind to the optional click and long-click callbacks.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.text.TextUtils;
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
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleComment;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

/**
 * 用于带有Tag及title的item
 */
public class TagTitleCommentItemViewBinder extends ItemViewBinder {
    private ILongClickCallback longClickCallback;
    private IClickCallback clickCallback;
    /**
     * Defaults to 1 line; only the (int, IClickCallback) constructor changes it.
     */
    private int maxLines=1;


    public TagTitleCommentItemViewBinder(ILongClickCallback longCallback,IClickCallback clickCallback){
        this.longClickCallback = longCallback;
        this.clickCallback = clickCallback;
    }

    /**
     * Leaves longClickCallback null, so long presses are consumed without doing anything.
     */
    public TagTitleCommentItemViewBinder(IClickCallback callback){
        this.clickCallback = callback;
    }

    public TagTitleCommentItemViewBinder(int maxLines,IClickCallback callback){
        this.clickCallback = callback;
        this.maxLines = maxLines;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ITagTitleComment tagTitleComment = (ITagTitleComment) o;
        // Kept on the holder because the listeners are created once and must act on the item bound
        // most recently.
        holder.comment = tagTitleComment;
        // A null or empty tag gives a plain title. Otherwise the tag is drawn as a badge with tag
        // type 0, whatever the item's kind.
        if (TextUtils.isEmpty(tagTitleComment.getTag())){
            holder.binding.tvTitle.setText(tagTitleComment.getTitle());
        }else{
            holder.binding.tvTitle.setTagWithBackground(tagTitleComment.getTitle(),tagTitleComment.getTag(),0);
        }
        holder.binding.tvComment.setText(tagTitleComment.getComment());
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
        // between highlighted and plain items.
        holder.binding.ivArrow.setVisibility(tagTitleComment.isHighlighted()?View.VISIBLE:View.INVISIBLE);
        ImageView ivPreview = holder.binding.ivImage;
        // The subtitle goes through FTPReply.trimToHttps before it is used as the image source, unlike the
        // description binder.
        BitmapUtil.loadImage(ivPreview.getContext(), FTPReply.trimToHttps(tagTitleComment.getSubTitle()),ivPreview,FTPReply.dp2px(8.0F));
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_base,parent,false);
        // Set once at creation, and onBindViewHolder never undoes either setting. Every holder
        // from this binder therefore hides the description and caps tvComment at maxLines.
        binding.tvDescription.setVisibility(View.INVISIBLE);
        binding.tvComment.setMaxLines(maxLines);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }


    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemBaseBinding binding;
        private ITagTitleComment comment;

        ViewHolder(ItemBaseBinding binding){
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are dropped when the binder was built without a click callback.
                    if (clickCallback!=null){
                        clickCallback.onClick(comment);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickCallback !=null){
                        longClickCallback.onLongClick(comment);
                    }
                    // True consumes the long press even with no callback, so no tap fires after
                    // it.
                    return true;
                }
            });
        }

    }
}
