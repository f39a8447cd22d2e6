/*
 * Shows a question with a list of check-box answers inside a RadioGroup subclass. The question
 * text and an answer container come from one data-bound layout inflated at construction.
 * setAnswerData rebuilds the container with one CheckBox per answer. Every box reports its check
 * changes to the single listener held by this view.
 */
package com.netease.game.gameacademy.base.widget.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.WidgetCheckBoxQuestionBinding;
import com.netease.game.gameacademy.base.items.interfaces.ITitle;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxQuestionView extends RadioGroup {
    private WidgetCheckBoxQuestionBinding binding;
    private List<ITitle> answers;
    private Context context;
    private CompoundButton.OnCheckedChangeListener listener;

    public CheckBoxQuestionView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        answers = new ArrayList<>();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_check_box_question, this, true);
    }

    public void setAnswerData(final List<ITitle> answerList) {
        // A null list leaves the current answers and boxes untouched, while an empty list clears
        // them all.
        if (answerList == null) return;
        answers.clear();
        answers.addAll(answerList);
        if (binding.container.getChildCount() > 0) {
            binding.container.removeAllViews();
        }
        for (ITitle itemTitle : answerList) {
            // Inflating with this view as parent but without attaching resolves the item's layout
            // attributes; the box is then added to the container instead.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(R.layout.item_checkbox_answer, this, false);
            checkBox.setText(itemTitle.getTitle());
            // A title type of -1 keeps the layout's default text color, and any other value is
            // applied directly as a color int.
            if (itemTitle.getTitleType() != -1) {
                checkBox.setTextColor(itemTitle.getTitleType());
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The field is read when the event fires, so a listener set after
                    // setAnswerData still gets events, and none are sent while it is null.
                    if (listener != null) listener.onCheckedChanged(buttonView, isChecked);
                }
            });
            binding.container.addView(checkBox);
        }
    }

    /**
     * One listener serves every box, and each call replaces the previous one.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setQuestionData(String question) {
        binding.questionText.setText(question);
    }

    public CheckBoxQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }
}
