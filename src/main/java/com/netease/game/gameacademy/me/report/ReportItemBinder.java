/*
 * Binds ReportBean rows in a RecyclerView list. Each row shows the bean's text and shows its
 * select icon only while the bean is checked. A click passes the holder's adapter position to the
 * callback given to setCallBack. The binder never changes a bean itself, so selection lives in the
 * owner's list, and a row updates only when the owner notifies the adapter.
 */
package com.netease.game.gameacademy.me.report;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ReportItemBinding;

public class ReportItemBinder extends ItemViewBinder {

    /**
     * Null until setCallBack is called, and clicks are ignored while it is null.
     */
    ClickCallBack callBack;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ItemHolder itemHolder = (ItemHolder) holder;
        ReportBean reportBean = (ReportBean) item;

        boolean isChecked = reportBean.isChecked();
        int visibility = isChecked ? View.VISIBLE : View.GONE;
        itemHolder.binding.selectIcon.setVisibility(visibility);

        String text = reportBean.getText();
        // A null text is shown as an empty string instead of leaving the row's previous text in
        // place.
        itemHolder.binding.messageText.setText(text == null ? "" : text);

        // The position is read when the click happens, not when the row is bound, so it stays
        // right after items move. It can be RecyclerView.NO_POSITION (-1) while the row is being
        // removed.
        itemHolder.binding.getRoot().setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClick(itemHolder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ReportItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.report_item, parent, false);
        return new ItemHolder(binding);
    }

    public void setCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    static class ItemHolder extends RecyclerView.ViewHolder {

        final ReportItemBinding binding;

        ItemHolder(ReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    public interface ClickCallBack {

        void onClick(int position);
    }

}
