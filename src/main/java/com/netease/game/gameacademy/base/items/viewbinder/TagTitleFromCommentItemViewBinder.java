/*
 * Binds a comment-style entry from an ITagTitleFromComment into the shared item_base layout for a
 * RecyclerView list. onCreateViewHolder inflates the layout and hides its description;
 * onBindViewHolder then fills the title and tag, comment text, summary, highlight icon and image.
 * Each ViewHolder remembers the item it last bound, so the click listener set once in its
 * constructor can pass that item to the binder's IClickCallback.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.content.res.ColorStateList;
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
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleFromComment;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

public class TagTitleFromCommentItemViewBinder extends ItemViewBinder {
    private IClickCallback clickCallback;

    public TagTitleFromCommentItemViewBinder(IClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ITagTitleFromComment item = (ITagTitleFromComment) object;
        viewHolder.comment = item;
        // A colour of -1 means the title uses its default text colour.
        if (item.getTitleType() != -1) {
            // getTitleType supplies a colour int here, so any value other than -1 is applied
            // directly as the title's text colour.
            viewHolder.binding.titleView.setTextColor(item.getTitleType());
        } else {
            // Restores the colours captured when the holder was built, so a recycled view doesn't
            // keep a custom colour left by an earlier item.
            viewHolder.binding.titleView.setTextColor(viewHolder.defaultTitleColors);
        }
        viewHolder.binding.titleView.setTagWithBackground(item.getTitle(), item.getTag(), item.getTagType());
        viewHolder.binding.commentText.setText(item.getCommentText());
        viewHolder.binding.description.setMaxLines(1);
        viewHolder.binding.commentSummary.setText(item.getCommentSummary());
        viewHolder.binding.commentSummary.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the icon's space, so rows with and without a highlight
        // keep the same layout.
        viewHolder.binding.highlightIcon.setVisibility(item.isHighlighted() ? View.VISIBLE : View.INVISIBLE);

        ImageView image = viewHolder.binding.image;
        BitmapUtil.loadImage(image.getContext(), item.getSubTitle(), image, FTPReply.dp2px(8.0f));
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_base,
                parent, false);
        // Hidden once here at creation, because onBindViewHolder never sets description text.
        binding.description.setVisibility(View.GONE);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemBaseBinding binding;
        private ITagTitleFromComment comment;
        /**
         * Read from the freshly inflated title before any bind changes it, which gives the
         * fallback for items whose title colour is -1.
         */
        private final ColorStateList defaultTitleColors;

        ViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultTitleColors = binding.titleView.getTextColors();
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    TagTitleFromCommentItemViewBinder.this.getClass();
                    // Returning true consumes the long press, so the click listener doesn't also
                    // fire.
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // comment is whatever item was bound last; the callback is optional, and when
                    // it is null a tap does nothing.
                    if (clickCallback != null) {
                        clickCallback.onClick(comment);
                    }
                }
            });
        }
    }
}
