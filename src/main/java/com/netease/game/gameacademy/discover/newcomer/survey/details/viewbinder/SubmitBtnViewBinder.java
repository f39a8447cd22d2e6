/*
 * Shows the survey's submit button from the item_btn_submit layout. The holder keeps only the
 * inflated root view, so the binding object is dropped once creation finishes. Binding casts the
 * item to Integer, so this binder must only receive Integer items or it throws ClassCastException.
 */
package com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemBtnSubmitBinding;

public class SubmitBtnViewBinder extends ItemViewBinder {
    public SubmitBtnViewBinder() {
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ViewHolder holder1 = (ViewHolder) holder;
        // The cast runs on every bind, so a non-Integer item fails here even though nothing on
        // screen changes.
        Integer submitNum = (Integer) item;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        //create layout
        ItemBtnSubmitBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_btn_submit,
                parent, false);
        // Only the root view is passed on; later code cannot reach the button through the binding.
        ViewHolder vh = new ViewHolder(dataBinding.getRoot());
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
