/*
 * Binds entries with a tagged title, description and resource-count text from an
 * ITagTitleResNumDescription into the shared item_base layout, and hides the comment text. A
 * highlight flag chosen at construction switches the title between a plain tag with background and
 * a version that highlights the current keyword held by the SearchViewModel singleton. Each
 * ViewHolder keeps the item it bound last, so its click and long-press listeners, set once, can
 * pass that item to the binder's optional callbacks.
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
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleResNumDescription;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

/**
 * ItemViewBinder: 大标题 + 小标题 + 描述 + 资源数
 */
public class TagTitleResNumDescriptionItemViewBinder extends ItemViewBinder {
    private ILongClickCallback longClickCallback;
    private IClickCallback clickCallback;
    /**
     * False unless the search constructor sets it, and checked on every bind.
     */
    private boolean highlight;

    public TagTitleResNumDescriptionItemViewBinder(ILongClickCallback longClickCallback, IClickCallback clickCallback) {
        this.longClickCallback = longClickCallback;
        this.clickCallback = clickCallback;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ITagTitleResNumDescription item = (ITagTitleResNumDescription) object;
        viewHolder.item = item;
        if (highlight) {
            // The keyword is read from the search model at bind time, so rows bound after the
            // keyword changes use the new value. Rows already bound keep their old highlighting
            // until they are bound again.
            viewHolder.binding.titleView.setTagWithHighlight(item.getTitle(), item.getTag(), SearchViewModel.getInstance().keyword.getValue());
        } else {
            // Outside highlight mode the tag type is always passed as 0.
            viewHolder.binding.titleView.setTagWithBackground(item.getTitle(), item.getTag(), 0);
        }
        // INVISIBLE keeps the comment text's space in the layout while showing nothing.
        viewHolder.binding.commentText.setVisibility(View.INVISIBLE);
        viewHolder.binding.resCount.setVisibility(View.VISIBLE);
        viewHolder.binding.resCount.setText(item.getResCountText());
        viewHolder.binding.description.setText(item.getDescription());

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
        private ITagTitleResNumDescription item;

        ViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickCallback != null) {
                        longClickCallback.onLongClick(item);
                    }
                    // The long press is consumed even when no callback is set, so it never turns
                    // into a tap.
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
    public TagTitleResNumDescriptionItemViewBinder(boolean highlight, IClickCallback clickCallback) {
        // This constructor leaves longClickCallback null, so long presses in search results do
        // nothing.
        this.highlight = highlight;
        this.clickCallback = clickCallback;
    }
}
