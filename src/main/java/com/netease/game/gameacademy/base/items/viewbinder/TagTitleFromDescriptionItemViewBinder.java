/*
 * Binds history-style entries from an ITagTitleFromDescriptionComment into the shared item_base
 * layout, and adds a multi-select edit mode driven by a StudyHistoryViewModel given as the select
 * callback. onBindViewHolder fills the texts and image, and in edit mode it shows a checkbox whose
 * state mirrors the model's selectedItems. The holder's checkbox listener writes each change back
 * to selectedItems and publishes the count. Taps normally open the item through IClickCallback,
 * but while edit mode is on they toggle the checkbox instead. The callbacks live on the binder and
 * are read each time an event fires, so setCallbacks also affects holders that already exist.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemBaseBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ILongClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ISelectTagTitleDescriptionItemCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITagTitleFromDescriptionComment;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.me.study_history.StudyHistoryViewModel;

public class TagTitleFromDescriptionItemViewBinder extends ItemViewBinder {
    private ILongClickCallback longClickCallback;
    private IClickCallback clickCallback;
    /**
     * Only setCallbacks assigns this; every constructor leaves it null, which turns edit mode off.
     * When it is set, it must be a StudyHistoryViewModel, because every use casts it without a
     * check.
     */
    private ISelectTagTitleDescriptionItemCallback selectCallback;

    public TagTitleFromDescriptionItemViewBinder(ILongClickCallback longClickCallback, IClickCallback clickCallback) {
        this.longClickCallback = longClickCallback;
        this.clickCallback = clickCallback;
        this.selectCallback = null;
    }

    /**
     * Leaves the long-press callback null, so long presses are consumed without any effect.
     */
    public TagTitleFromDescriptionItemViewBinder(IClickCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public TagTitleFromDescriptionItemViewBinder() {
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ITagTitleFromDescriptionComment item = (ITagTitleFromDescriptionComment) object;
        // Must be stored before setChecked below, because setChecked can fire the checkbox
        // listener, which adds or removes ViewHolder.comment.
        viewHolder.comment = item;
        viewHolder.binding.titleView.setTagWithBackground(item.getTitle(), item.getTag(), item.getTagType());
        viewHolder.binding.commentText.setText(item.getComment());
        viewHolder.binding.description.setText(item.getDescription());
        viewHolder.binding.description.setMaxLines(1);
        viewHolder.binding.commentSummary.setText(item.getCommentSummary());
        viewHolder.binding.commentSummary.setVisibility(View.VISIBLE);
        viewHolder.binding.highlightIcon.setVisibility(item.isHighlighted() ? View.VISIBLE : View.INVISIBLE);

        ImageView image = viewHolder.binding.image;
        BitmapUtil.loadImage(image.getContext(), FTPReply.trimToHttps(item.getSubTitle()), image, FTPReply.dp2px(8.0f));

        // 编辑模式样式
        if (selectCallback != null && ((StudyHistoryViewModel)selectCallback).isEditMode()) {
            viewHolder.binding.checkBox.setVisibility(View.VISIBLE);
            // The box is checked only when selectedItems is non-null and contains this item; a
            // null list shows every row unchecked.
            viewHolder.binding.checkBox.setChecked(((StudyHistoryViewModel) selectCallback).selectedItems != null && ((StudyHistoryViewModel) selectCallback).selectedItems.contains(item));
        } else {
            // Outside edit mode the checkbox is GONE, so it takes no space in the row.
            viewHolder.binding.checkBox.setVisibility(View.GONE);
        }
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
        private ITagTitleFromDescriptionComment comment;

        ViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // 选中元素监听器
            binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Without a select callback, checkbox changes are not recorded anywhere.
                    if (selectCallback != null) {
                        StudyHistoryViewModel model = (StudyHistoryViewModel) selectCallback;
                        if (isChecked) {
                            model.selectedItems.add(ViewHolder.this.comment);
                        } else {
                            model.selectedItems.remove(ViewHolder.this.comment);
                        }
                        // postValue hands the new size to LiveData observers, delivered on the
                        // main thread, after every add or remove.
                        model.selectedCount.postValue(model.selectedItems.size());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (longClickCallback != null) {
                        longClickCallback.onLongClick(comment);
                    }
                    // Returns true even when no callback is set, which consumes the long press so
                    // no tap follows it.
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectCallback != null && ((StudyHistoryViewModel) selectCallback).isEditMode()) {
                        // Flipping the box fires the checked-change listener above, which updates
                        // selectedItems; the return keeps the tap from also opening the item.
                        binding.checkBox.setChecked(!binding.checkBox.isChecked());
                        return;
                    }
                    if (clickCallback != null) {
                        clickCallback.onClick(comment);
                    }
                }
            });
        }
    }

    /**
     * Replaces all three callbacks at once, so passing null for any of them clears it. The
     * holders' listeners read these fields when an event fires, so the new values also apply to
     * rows already on screen.
     */
    public void setCallbacks(ILongClickCallback longClickCallback, IClickCallback clickCallback,
                             ISelectTagTitleDescriptionItemCallback selectCallback) {
        this.longClickCallback = longClickCallback;
        this.clickCallback = clickCallback;
        this.selectCallback = selectCallback;
    }
}
