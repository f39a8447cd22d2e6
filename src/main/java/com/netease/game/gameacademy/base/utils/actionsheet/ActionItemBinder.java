/*
 * Renders each ActionItemBean of an action sheet list as a text row and wires its click to close
 * the sheet and then run the item's action. onCreateViewHolder inflates the row and loads a
 * default text color into a field, and onBindViewHolder falls back on that color, so one shared
 * default serves every row this binder binds.
 */
package com.netease.game.gameacademy.base.utils.actionsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.BaseDialogMultiItemBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;

public class ActionItemBinder extends ItemViewBinder<ActionItemBean, ActionItemBinder.ItemHolder> {

    /**
     * Default row color, read from R.color.text_color33 in onCreateViewHolder; it stays 0 until a
     * holder has been created.
     */
    private int textColor;
    PopupWindow popupWindow;
    public ActionItemBinder(PopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemHolder holder, @NonNull ActionItemBean bean) {
        holder.binding.messageView.setText(bean.getTitle() == null ? "" : bean.getTitle());
        // A bean color of 0 means unset, so 0 picks textColor and any other value is used as is;
        // fully transparent black therefore cannot be requested.
        int color = bean.getTextColor() == 0 ? textColor : bean.getTextColor();
        holder.binding.messageView.setTextColor(color);
        holder.binding.messageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before running the action lets the sheet's dismiss listener start
                // restoring the window alpha first; a null or already hidden popup is skipped.
                if(popupWindow != null && popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
                if(bean.getAction() != null){
                    bean.getAction().run();
                }
            }
        });
    }

    @NonNull
    @Override
    protected ItemHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        BaseDialogMultiItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_dialog_multi_item, parent, false);
        textColor = ContextCompat.getColor(App.getAppContext(), R.color.text_color33);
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
