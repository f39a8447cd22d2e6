/*
 * Binds one grid cell of the pie-chart legend. It shows a PieListData entry's title and numeric
 * value, and paints the value text in the entry's color. The view holder keeps the generated data
 * binding so each bind only sets fields without looking views up again.
 */
package com.netease.game.gameacademy.me.study_statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemPiecharGridBinding;

public class PiechartGridViewBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {

        ViewHolder holder1 = (ViewHolder) holder;
        // The adapter must only route PieListData items to this binder, or this cast throws.
        PieListData pie = (PieListData) data;
        holder1.binding.tvTitle.setText(pie.title);
        // The number is turned into a string before being set, so it shows as characters.
        holder1.binding.tvValue.setText(String.valueOf(pie.value));
        // setTextColor takes a color value, so pie.color must hold the color itself rather than a
        // resource id.
        holder1.binding.tvValue.setTextColor(pie.color);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Not attached here because RecyclerView adds the item view to its parent itself.
        ItemPiecharGridBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_piechar_grid, container, false);
        return new ViewHolder(binding);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPiecharGridBinding binding;

        ViewHolder(ItemPiecharGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
