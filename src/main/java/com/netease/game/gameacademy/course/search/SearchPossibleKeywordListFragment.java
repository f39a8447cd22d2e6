/*
 * Lists suggestions made by appending 0 to 3 to the view model's current keyword, for example
 * "game0" to "game3", each drawn by SearchKeywordViewBinder.
 */
package com.netease.game.gameacademy.course.search;

import com.netease.game.gameacademy.base.BaseListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.search.SearchViewModel;

import java.util.ArrayList;

public class SearchPossibleKeywordListFragment extends BaseListFragment<FragmentBaseListBinding> {
    private ArrayList keywords = new ArrayList();

    @Override
    protected void initData() {
        adapter.register(String.class, new SearchKeywordViewBinder((SearchActivity) getActivity(), SearchViewModel.getInstance()));
    }

    @Override
    public void initListeners() {
        String value = SearchViewModel.getInstance().keyword.getValue();
        // keywords is a field, so each call adds four more; a null keyword gives "null0" to
        // "null3".
        for (int i = 0; i < 4; ++i) {
            keywords.add(value + i);
        }

        adapter.setItems(keywords);
    }
}
