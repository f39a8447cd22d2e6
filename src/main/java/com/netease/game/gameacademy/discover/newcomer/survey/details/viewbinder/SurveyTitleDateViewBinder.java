/*
 * Shows the survey header by inflating item_survey_title_date and filling its two text views from
 * any item implementing ITitleComment. getTitle goes to titleView and getComment to dateView. The
 * holder keeps the generated binding so each bind writes directly into those views. There is no
 * constructor, so the default one is used.
 */
package com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.items.interfaces.ITitleComment;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemSurveyTitleDateBinding;

public class SurveyTitleDateViewBinder extends ItemViewBinder {


    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Any item type works as long as it implements ITitleComment; other types throw
        // ClassCastException.
        ITitleComment itemData = (ITitleComment) item;
        holder1.binding.titleView.setText(itemData.getTitle());
        // The comment text is shown in the view laid out for the date.
        holder1.binding.dateView.setText(itemData.getComment());

    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        //create layout
        ItemSurveyTitleDateBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_survey_title_date,
                parent, false);
        ViewHolder vh = new ViewHolder(dataBinding);
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Retained so onBindViewHolder reaches titleView and dateView without lookups.
         */
        private ItemSurveyTitleDateBinding binding;

        ViewHolder(ItemSurveyTitleDateBinding dataBinding) {
            super(dataBinding.getRoot());
            binding = dataBinding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

}
