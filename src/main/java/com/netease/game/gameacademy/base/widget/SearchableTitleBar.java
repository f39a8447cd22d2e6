package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

/**
 * The title bar of the favorites screen (its layout declares it; the screen itself sets a search
 * button on the bar), and the search screen's bar: initSearchView puts a search field in the
 * title's place and a cancel text on the right.
 */
public class SearchableTitleBar extends TitleBar {

    private SearchView searchView;

    public SearchableTitleBar(Context context) {
        super(context);
    }

    public SearchableTitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void initSearchView() {
        if (searchView != null) {
            return;
        }
        searchView = new SearchView(getContext());
        searchView.setIconifiedByDefault(false);
        int title = indexOfChild(findViewById(com.netease.game.gameacademy.base.R.id.tv_title));
        getChildAt(title).setVisibility(GONE);
        addView(searchView, title + 1, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setRightText(getContext().getString(android.R.string.cancel));
    }

    public void setSearchQueryTextListener(SearchView.OnQueryTextListener listener) {
        searchView.setOnQueryTextListener(listener);
    }

    public void setCancelListener(@Nullable OnClickListener listener) {
        setRightTextListener(listener);
    }

    /** Shows the searched word in the field without submitting it again. */
    public void setSearchWord(String word) {
        searchView.setQuery(word, false);
    }
}
