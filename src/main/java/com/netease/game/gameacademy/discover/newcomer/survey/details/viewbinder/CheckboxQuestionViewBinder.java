/*
 * Shows one multiple-choice survey question as a CheckBoxQuestionView that is built in code
 * instead of inflated from a layout. onCreateViewHolder builds the view from the stored context
 * and wraps it in a holder. onBindViewHolder then pushes a QuestionModel's title and answer items
 * into that view. The item must be a QuestionModel and the holder one created here, or the casts
 * throw ClassCastException.
 */
package com.netease.game.gameacademy.discover.newcomer.survey.details.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.widget.survey.CheckBoxQuestionView;
import com.netease.game.gameacademy.discover.newcomer.survey.details.QuestionModel;

public class CheckboxQuestionViewBinder extends ItemViewBinder {
    /**
     * Kept only so onCreateViewHolder can construct the question view; the supplied inflater and
     * parent are not used.
     */
    private Context context;
    public CheckboxQuestionViewBinder(Context context) {
        this.context = context;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        ViewHolder holder1 = (ViewHolder) holder;
        QuestionModel questionModel = (QuestionModel) item;
        // The title and the answer items are both set again on every bind, so a recycled view
        // never shows the previous question.
        holder1.questionView.setQuestionData(questionModel.title);
        holder1.questionView.setAnswerData(questionModel.items);
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {

        CheckBoxQuestionView questionView = new CheckBoxQuestionView(context);
        ViewHolder vh = new ViewHolder(questionView);
        return vh;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Held so bind can reach the view's setters without casting itemView.
         */
        private CheckBoxQuestionView questionView;

        ViewHolder(CheckBoxQuestionView questionView) {
            super(questionView);
            this.questionView = questionView;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
