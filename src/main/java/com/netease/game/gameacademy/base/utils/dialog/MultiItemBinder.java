/*
 * Binds MultiItemBean rows in MultiLineDialog's list. Each row's text view is cleared, tinted with
 * a color read from app resources, and dismisses the owning dialog when clicked. The color is
 * cached in onCreateViewHolder, which the RecyclerView calls for a holder before that holder is
 * bound, so textColor is set before its first use.
 */
package com.netease.game.gameacademy.base.utils.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.BaseDialogMultiItemBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;

import java.util.Objects;

public class MultiItemBinder extends ItemViewBinder{
    MultiLineDialog dialog;
    public MultiItemBinder(MultiLineDialog dialog){
        this.dialog = dialog;
    }
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object object) {
        // These casts assume the binder is registered only for MultiItemBean and gets holders made
        // by onCreateViewHolder; anything else throws ClassCastException.
        ItemHolder itemHolder = (ItemHolder) holder;
        final MultiItemBean bean = (MultiItemBean) object;
        int color;
        // A null item stops binding here with a NullPointerException.
        Objects.requireNonNull(bean);
        itemHolder.binding.messageView.setText("");
        color = textColor;
        itemHolder.binding.messageView.setTextColor(color);
        itemHolder.binding.messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog given to the constructor, so every row closes the same
                // dialog.
                dialog.dismiss();
                Objects.requireNonNull(bean);
            }
        });

    }

    private int textColor;
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        BaseDialogMultiItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_multi_item, parent, false);
        textColor = ContextCompat.getColor(App.getAppContext(), R.color.text_color4A);
        return new ItemHolder(binding);
    }
    static class ItemHolder extends RecyclerView.ViewHolder {
        final BaseDialogMultiItemBinding binding;

        ItemHolder(BaseDialogMultiItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}
