/*
 * Renders a String item as the text of the item_string_more_seperator data-binding layout.
 * onCreateViewHolder inflates the binding and keeps it in the holder, so onBindViewHolder can
 * reach seperatorText without looking up the view. The row has no click handling.
 */
package com.netease.game.gameacademy.base.items.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemStringMoreSeperatorBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;

public class StringMoreSeperatorViewBinder extends ItemViewBinder {


    public StringMoreSeperatorViewBinder(){}

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Items routed to this binder must be Strings; anything else fails this cast with a
        // ClassCastException.
        String title  = (String) o;
        holder.binding.seperatorText.setText(title);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemStringMoreSeperatorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_string_more_seperator,parent,false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ItemStringMoreSeperatorBinding binding;

        ViewHolder(ItemStringMoreSeperatorBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
