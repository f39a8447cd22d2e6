/*
 * Renders the trailing "add image" tile in the feedback image strip. The adapter sends Integer
 * items to this binder, and the Integer value itself is never shown. Tapping the tile asks
 * FeedbackFragment to open the image picker.
 */
package com.netease.game.gameacademy.me.settings.feedback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemImgAddBinding;
import com.netease.game.gameacademy.me.interfaces.ImgSelectListener;

public class AddImgViewBinder extends ItemViewBinder<Integer, AddImgViewBinder.ViewHolder> {
    /**
     * Must be a FeedbackFragment, because the click handler casts it to that class.
     */
    private ImgSelectListener listener;

    public AddImgViewBinder(ImgSelectListener listener) {
        this.listener = listener;
    }


    @NonNull
    @Override
    protected AddImgViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemImgAddBinding binding= DataBindingUtil.inflate(inflater, R.layout.item_img_add, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Nothing to bind: the tile looks the same for every item, and its click handler is attached
     * once in the ViewHolder.
     */
    @Override
    protected void onBindViewHolder(@NonNull AddImgViewBinder.ViewHolder holder, @NonNull Integer item) {

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(ItemImgAddBinding binding) {
            super(binding.getRoot());
            // Attached once per holder, so recycled holders keep the same handler.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((FeedbackFragment) listener).openImagePicker();
                }
            });
        }
    }
}
