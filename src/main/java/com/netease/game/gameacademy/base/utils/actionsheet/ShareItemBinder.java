/*
 * Renders each ShareItemBean as an icon with a label in a horizontal share row and makes the whole
 * cell close the sheet and then run the item's action. onCreateViewHolder sizes every cell to a
 * quarter of the screen width, and onBindViewHolder fills in the label, icon and click handler.
 */
package com.netease.game.gameacademy.base.utils.actionsheet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.BasePopupShareItemBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;

public class ShareItemBinder extends ItemViewBinder<ShareItemBean, ShareItemBinder.ItemHolder> {

    PopupWindow popupWindow;

    /**
     * Package-private: created by ShareActionSheet, which passes the popup that each cell click
     * dismisses.
     */
    ShareItemBinder(PopupWindow popupWindow){
        this.popupWindow = popupWindow;
    }

    @Override
    protected void onBindViewHolder(@NonNull ItemHolder holder, @NonNull ShareItemBean bean) {
        holder.binding.messageView.setText(bean.getTitle() == null ? "" : bean.getTitle());
        BitmapUtil.loadImage(holder.binding.imageView.getContext(), bean.getIconRes(), holder.binding.imageView);
        // The listener is on the root, so a tap anywhere in the cell counts. The popup is
        // dismissed first, then a non-null action runs.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        BasePopupShareItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_popup_share_item, parent, false);
        View rootLayout = binding.getRoot().findViewById(R.id.rootLayout);
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // Integer quarter of the screen width, so four cells fill one row; for example, 1080 gives
        // 270 and 1081 also gives 270. Any further items scroll sideways.
        params.width = BlurBitmapUtil.getScreenWidth()/4;
        return new ItemHolder(binding);
    }
    static class ItemHolder extends RecyclerView.ViewHolder {
        final BasePopupShareItemBinding binding;

        ItemHolder(BasePopupShareItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
