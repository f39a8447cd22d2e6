/*
 * Binds a String item as a title row; TeamInfoFragment uses it for its member-count header. A flag
 * fixed at construction decides whether view a stays visible, and with false every row bound by
 * this binder hides it.
 */
package com.netease.game.gameacademy.me.my_activity.team_info.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemTeamSeperatorBinding;

public class TeamSeperatorViewBinder extends ItemViewBinder {

    private boolean showDivider;

    public TeamSeperatorViewBinder(boolean isShow) {
        this.showDivider = isShow;
    }

    @Override
    @NonNull
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemTeamSeperatorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_team_seperator, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String title = (String)o;
        viewHolder.binding.b.setText(title);
        // Only ever hides a, using INVISIBLE so its space is kept. Nothing sets it back to
        // VISIBLE, and that holds because all holders of one binder share the same fixed flag.
        if (!showDivider) {
            viewHolder.binding.a.setVisibility(View.INVISIBLE);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemTeamSeperatorBinding binding;

        ViewHolder(@NonNull ItemTeamSeperatorBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
