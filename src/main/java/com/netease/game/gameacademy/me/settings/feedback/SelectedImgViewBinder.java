/*
 * Renders one selected image in the feedback strip from its file path and removes it when tapped.
 * The holder records the bound BaseMedia, so the click handler, attached once per holder, acts on
 * the item currently shown.
 */
package com.netease.game.gameacademy.me.settings.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bilibili.boxing.model.entity.BaseMedia;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemImgSelectedBinding;
import com.netease.game.gameacademy.me.interfaces.ImgSelectListener;

public class SelectedImgViewBinder extends ItemViewBinder<BaseMedia, SelectedImgViewBinder.ViewHolder> {
    /**
     * Must be a FeedbackFragment, because the click handler casts it to that class.
     */
    private ImgSelectListener listener;

    public SelectedImgViewBinder(ImgSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemImgSelectedBinding binding= DataBindingUtil.inflate(inflater, R.layout.item_img_selected, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, @NonNull BaseMedia item) {
        ItemImgSelectedBinding binding = holder.binding;
        // The image loads into deleteImage while the tap listener sits on selectedImage; both are
        // views of the same item layout.
        BitmapUtil.loadImageFromContext(binding.deleteImage.getContext(), item.getPath(), binding.deleteImage);
        // Updated on each bind, so a recycled holder removes its current item, not the one it
        // first showed.
        holder.media = item;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemImgSelectedBinding binding;
        private BaseMedia media;
        ViewHolder(ItemImgSelectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.selectedImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FeedbackFragment) listener).removeMedia(media);
                }
            });
        }
    }
}
