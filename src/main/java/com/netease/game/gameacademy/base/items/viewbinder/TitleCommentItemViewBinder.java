/*
 * Binds a title and comment from an ITitleComment into the shared item_base layout, hides the
 * description, and loads the subtitle into the image after passing it through
 * FTPReply.trimToHttps. When the binder is built for the search page, the title is first passed
 * through HighlightUtil.highlightKeyword with the SearchViewModel singleton's current keyword.
 * Each ViewHolder records the item it bound last, so the click and long-press listeners attached
 * in its constructor can hand that item to the binder's optional callbacks.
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
import com.netease.game.gameacademy.base.items.interfaces.ITitleComment;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;

/**
 * ItemViewBinder: 标题 + 点评
 */
public class TitleCommentItemViewBinder extends ItemViewBinder {
    private ILongClickCallback longClickCallback;
    private IClickCallback clickCallback;
    /**
     * Set only by the search constructor; the callback constructor leaves it false.
     */
    private boolean highlight;

    public TitleCommentItemViewBinder(ILongClickCallback longClickCallback, IClickCallback clickCallback) {
        this.longClickCallback = longClickCallback;
        this.clickCallback = clickCallback;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ITitleComment item = (ITitleComment) object;
        viewHolder.item = item;
        if (highlight) {
            // The keyword is read at bind time, so only rows bound after the keyword changes show
            // the new highlight.
            viewHolder.binding.titleView.setText(HighlightUtil.highlightKeyword(item.getTitle(), SearchViewModel.getInstance().keyword.getValue()));
        } else {
            viewHolder.binding.titleView.setText(item.getTitle());
        }
        // INVISIBLE rather than GONE leaves the description's space empty, so rows keep the
        // layout's spacing.
        viewHolder.binding.description.setVisibility(View.INVISIBLE);
        viewHolder.binding.commentText.setText(item.getComment());

        ImageView image = viewHolder.binding.image;
        BitmapUtil.loadImage(image.getContext(), FTPReply.trimToHttps(item.getSubTitle()), image, FTPReply.dp2px(8.0f));
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_base,
                parent, false);

        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemBaseBinding binding;
        /**
         * Overwritten on each bind; the listeners read it when the user acts, so a recycled holder
         * reports its current item.
         */
        private ITitleComment item;

        ViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickCallback != null) {
                        longClickCallback.onLongClick(item);
                    }
                    // Returning true consumes the long press even without a callback, so onClick
                    // doesn't also run.
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickCallback != null) {
                        clickCallback.onClick(item);
                    }
                }
            });
        }
    }

    /**
     * 搜索页用 ItemViewBinder：显示标题高亮化
     */
    public TitleCommentItemViewBinder(boolean highlight, IClickCallback clickCallback) {
        // longClickCallback stays null here, so search rows ignore long presses.
        this.highlight = highlight;
        this.clickCallback = clickCallback;
    }
}
