/*
 * Binds the String header entries of the history list, such as the today, yesterday or
 * formatted-date labels built by the view model, into the separator row's date text. The view
 * holder holds the generated binding for that layout.
 */
package com.netease.game.gameacademy.me.study_statistics;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemStudyMilestoneStringSeperatorBinding;

public class StudyMilestoneStringSeperatorViewBinder extends ItemViewBinder {

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {

        ViewHolder holder1 = (ViewHolder) holder;
        // Only String entries are registered to this binder, so the cast matches the adapter's
        // routing.
        String date = (String) data;
        holder1.binding.tvDate.setText(date);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // RecyclerView adds the view itself, hence false for attachToParent.
        ItemStudyMilestoneStringSeperatorBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_study_milestone_string_seperator, container, false);
        return new ViewHolder(binding);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemStudyMilestoneStringSeperatorBinding binding;

        ViewHolder(ItemStudyMilestoneStringSeperatorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
