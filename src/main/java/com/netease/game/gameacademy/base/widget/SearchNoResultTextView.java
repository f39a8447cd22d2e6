/*
 * Shows a "no search results" message with the searched keyword drawn in a highlight color. The
 * color is read once at construction from the SearchNoResult styleable's highlightColor attribute,
 * falling back to a resource color fetched through HighlightUtil. setKeyword then formats the
 * error_search_no_result string with the keyword and colors the text just after the first opening
 * curly quote.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.utils.HighlightUtil;

public class SearchNoResultTextView extends AppCompatTextView {

    /**
     * Set only in initAttributes, so every later setKeyword call uses the color fixed at
     * construction.
     */
    private int highlightColor;

    public SearchNoResultTextView(Context context) {
        // Goes through the two-argument constructor so the color is still resolved when there are
        // no XML attributes; with null attrs the default color applies.
        this(context, null);
    }

    public SearchNoResultTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public SearchNoResultTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchNoResult);

        int defaultColor = HighlightUtil.getColor(R.color.netease_red);
        highlightColor = typedArray.getColor(R.styleable.SearchNoResult_highlightColor, defaultColor);
        typedArray.recycle();
    }

    public void setKeyword(String keyword) {
        // A null or empty keyword leaves the current text as it is.
        if (!TextUtils.isEmpty(keyword)) {
            String content = App.getAppContext().getString(R.string.error_search_no_result, keyword);
            SpannableString spannableString = new SpannableString(content);

            // the keyword starts right after the opening quotation mark
            int index = content.indexOf("“") + 1;
            // indexOf gives -1 when there is no opening quote, which makes index 0; the text is
            // then shown with no color span. For "No result for “cat”" the quote is at 14, so
            // index is 15 and the span covers 15 to 18.
            if (index != 0) {
                spannableString.setSpan(new ForegroundColorSpan(highlightColor), index, index + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            setText(spannableString);
        }
    }
}
