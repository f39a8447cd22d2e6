/*
 * Binds a suggested keyword into a row and colors orange the part that matches the keyword
 * currently held by the view model. BlurBitmapUtil.indexOfKeyword gives the start of the match in
 * the suggestion, and the span covers the typed keyword's length from that point.
 */
package com.netease.game.gameacademy.course.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ItemPossibleKeywordBinding;

public class SearchKeywordViewBinder extends ItemViewBinder<String, SearchKeywordViewBinder.ViewHolder> {
    private SearchViewModel viewModel;
    public SearchKeywordViewBinder(SearchActivity searchActivity, SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull String item) {
        String keyword = item;
        String value = viewModel.keyword.getValue();
        if (viewModel != null) {
            TextView textView = holder.binding.keyword;
            // An empty suggestion leaves the TextView untouched.
            if (!TextUtils.isEmpty(keyword)) {
                // highlight the typed keyword inside the suggestion
                int color = HighlightUtil.getColor(com.netease.game.gameacademy.base.R.color.orange);
                SpannableString string = new SpannableString(keyword);
                int index = BlurBitmapUtil.indexOfKeyword(keyword, value);
                // For an index of 2 and a typed keyword of length 3, the span covers characters 2
                // to 5 with the end exclusive; an index of -1 shows the text unstyled.
                if (index != -1) {
                    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the colored
                    // span.
                    string.setSpan(new ForegroundColorSpan(color), index, value.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                textView.setText(string);
            }
        } else {
            holder.binding.keyword.setText(value);
        }




    }

    /**
     * Creates a new {@link ViewHolder} instance based on the itemView.
     *
     * @param inflater  The LayoutInflater which can be used to inflate xml resource file
     * @return A new {@link ViewHolder}
     */
    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflated without attaching; the parent only supplies layout params.
        ItemPossibleKeywordBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_possible_keyword, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Keeps the binding so onBindViewHolder can reach the keyword TextView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemPossibleKeywordBinding binding;

        ViewHolder(ItemPossibleKeywordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

}
