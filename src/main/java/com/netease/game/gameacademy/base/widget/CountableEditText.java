/*
 * An input box with a counter that shows how many characters remain before an optional maximum
 * length. XML attributes supply the counter colors, the hint, the hint color and the maximum. The
 * maximum becomes a LengthFilter before the layout is inflated, and the filter list is then
 * installed on the inner EditText. Every text change refreshes the counter and forwards the text
 * to an optional callback.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.WidgetCoutableEdittextBinding;
import com.netease.game.gameacademy.base.utils.HighlightUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带提示的输入框
 */
public class CountableEditText extends LinearLayout {
    private InputFilter.LengthFilter lengthFilter;

    private WidgetCoutableEdittextBinding binding;
    private int hintResId;
    /**
     * Holds the maximum from XML, or -1 when a negative value or none was given; it stays 0 when
     * the attribute is 0.
     */
    int maxLength;

    private int normalColor;
    private int errorColor;

    TextChangedCallback textChangedCallback;

    public CountableEditText(Context context) {
        super(context);
    }

    public CountableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        //通过TypedArray，类来实现xml属性和变量的关联。
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountableEditText);
        int defaultGreyColor = HighlightUtil.getColor(R.color.grey_cc);
        int defaultRedColor = HighlightUtil.getColor(R.color.netease_red);
        normalColor = a.getColor(R.styleable.CountableEditText_countable_counterColorNormal, defaultGreyColor);
        errorColor = a.getColor(R.styleable.CountableEditText_countable_counterColorError, defaultRedColor);
        int textColorHint = a.getColor(R.styleable.CountableEditText_countable_textColorHint, defaultRedColor);
        boolean hasTextColorHint = a.hasValue(R.styleable.CountableEditText_countable_textColorHint);
        hintResId = a.getResourceId(R.styleable.CountableEditText_countable_hint, 0);
        // Must run before the filter list is built below, because this call is what creates
        // lengthFilter.
        setCounterMaxLength(a.getInt(R.styleable.CountableEditText_countable_maxLength, -1));
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.widget_coutable_edittext, this, true);
        if (hintResId != 0) {
            binding.etInput.setHint(hintResId);
        }
        if (hasTextColorHint) {
            binding.etInput.setHintTextColor(textColorHint);
        }

        binding.getRoot().setBackgroundResource(0);

        List<InputFilter.LengthFilter> inputFilters = new ArrayList<>();
        // 未设置最大长度时不加长度过滤
        if (lengthFilter != null) {
            inputFilters.add(lengthFilter);
        }
        // Copies the list into the array form that setFilters takes; with no maximum the array is
        // empty, so no length limit is applied.
        InputFilter[] filters = new InputFilter[inputFilters.size()];
        for (int i = 0; i < inputFilters.size(); i++) {
            filters[i] = inputFilters.get(i);
        }
        binding.etInput.setFilters(filters);
        updateCounter(maxLength);
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The remaining count is the maximum minus the current length; for example, a
                // maximum of 50 with 48 characters shows 2.
                updateCounter(maxLength - editable.toString().length());

                if (textChangedCallback != null) {

                    textChangedCallback.onTextChanged(editable);
                }
            }
        });
    }

    /**
     * Zero or a negative value is drawn in the error color and any positive value in the normal
     * color; for example, 2 is normal and 0 is error.
     */
    final void updateCounter(int input) {
        final boolean shouldCounterBeErrorColored = input <= 0;
        binding.tvCounter.setTextColor(shouldCounterBeErrorColored ? errorColor : normalColor);
        binding.tvCounter.setText(String.valueOf(input));
    }

    //使用轻量级的InputFilter.LengthFilter限制输入的字数
    private void setCounterMaxLength(int maxEms) {
        // An unchanged value returns early, so a maximum of 0 leaves maxLength at 0 and creates no
        // filter.
        if (maxLength == maxEms) {
            return;
        }

        // Only positive values create a filter; any other value is stored as -1.
        if (maxEms > 0) {
            maxLength = maxEms;
            lengthFilter = new InputFilter.LengthFilter(maxEms);
        } else {
            maxLength = -1;
        }
    }

    /**
     * Reads the inner EditText's Editable.
     */
    public Editable getText() {
        return binding.etInput.getText();
    }

    public void setTextChangedCallback(TextChangedCallback textChangedCallback) {
        this.textChangedCallback = textChangedCallback;
    }

    //interface的用法：作为callback
    public interface TextChangedCallback {
        void onTextChanged(Editable editable);
    }
}
