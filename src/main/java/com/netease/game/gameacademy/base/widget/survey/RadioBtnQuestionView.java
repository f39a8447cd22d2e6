/*
 * Shows a question with a list of radio-button answers. It inflates a data-bound layout with a
 * question text and a container, and setAnswerData fills the container with one RadioButton per
 * answer. Unlike the check-box variant, the container's own checked-change event is hooked once at
 * construction. That event is forwarded to whichever listener this view holds at the time.
 */
package com.netease.game.gameacademy.base.widget.survey;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.WidgetRadioBtnQuestionBinding;
import com.netease.game.gameacademy.base.items.interfaces.ITitle;

import java.util.ArrayList;
import java.util.List;

public class RadioBtnQuestionView extends RadioGroup {
    private WidgetRadioBtnQuestionBinding binding;
    private OnCheckedChangeListener listener;
    private Context context;
    private List<ITitle> answers;

    public RadioBtnQuestionView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        answers = new ArrayList<>();
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.widget_radio_btn_question, this, true);
        // Registered once here rather than per button, so it keeps working after setAnswerData
        // replaces the buttons.
        binding.container.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (listener != null) listener.onCheckedChanged(group, checkedId);
            }
        });
    }

    public void setAnswerData(final List<ITitle> answerList) {
        // A null list leaves the current answers and buttons in place, while an empty list removes
        // all buttons.
        if (answerList == null) return;
        answers.clear();
        answers.addAll(answerList);
        if (binding.container.getChildCount() > 0) {
            binding.container.removeAllViews();
        }
        for (ITitle itemTitle : answerList) {
            RadioButton radioBtn = (RadioButton) LayoutInflater.from(context).inflate(R.layout.item_radio_answer, this, false);
            radioBtn.setText(itemTitle.getTitle());
            // A title type of -1 keeps the layout's default color, and other values are used as a
            // color int.
            if (itemTitle.getTitleType() != -1) {
                radioBtn.setTextColor(itemTitle.getTitleType());
            }
            binding.container.addView(radioBtn);
        }
    }

    /**
     * Overriding means callers using this view's RadioGroup listener API receive the inner
     * container's selection events, not this group's own.
     */
    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    public void setQuestionData(String question) {
        binding.questionText.setText(question);
    }

    public RadioBtnQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
