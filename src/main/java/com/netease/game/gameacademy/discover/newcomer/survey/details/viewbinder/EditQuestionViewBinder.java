/*
 * Shows a free-text survey question by inflating widget_edit_question through data binding and
 * writing the QuestionModel title into its questionTitle view. onCreateViewHolder keeps the
 * generated binding in the holder. onBindViewHolder reuses that binding, so it needs no view
 * lookups. Only the title is bound; the item must be a QuestionModel or the cast throws.
 */
package com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.databinding.WidgetEditQuestionBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.discover.newcomer.survey.details.QuestionModel;
import com.netease.game.gameacademy.find.R;

public class EditQuestionViewBinder extends ItemViewBinder {


    /**
     * The context argument is not stored; inflation uses the inflater that RecyclerView passes to
     * onCreateViewHolder.
     */
    public EditQuestionViewBinder(Context context) {

    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ViewHolder holder1 = (ViewHolder) holder;
        QuestionModel questionModel = (QuestionModel) item;
        holder1.binding.questionTitle.setText(questionModel.title);
    }

    /**
     * Inflates with attachToParent false because RecyclerView attaches item views itself, and a
     * view that already has a parent makes it throw IllegalStateException.
     */
    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        //create layout
        WidgetEditQuestionBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.widget_edit_question,
                parent, false);
        ViewHolder vh = new ViewHolder(dataBinding);
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Binding kept for the life of the holder so every bind writes straight into
         * questionTitle.
         */
        private WidgetEditQuestionBinding binding;

        ViewHolder(WidgetEditQuestionBinding dataBinding) {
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
