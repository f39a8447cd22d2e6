/*
 * Shows the view model's saved search keywords as tappable tags in the search screen's container.
 * Tapping a tag runs SearchActivity.search with that keyword. The clear icon empties both the tag
 * adapter and the stored history, and tapping the background hides the keyboard. init posts a
 * delayed request to show the keyboard. Clicks cast the host to SearchActivity, so it must be the
 * host.
 */
package com.netease.game.gameacademy.course.search;

import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.utils.PostDelayHandler;
import com.netease.game.gameacademy.base.widget.flowlayout.FlowLayout;
import com.netease.game.gameacademy.base.widget.flowlayout.TagAdapter;
import com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.FragmentSearchHistoryBinding;

public class SearchKeywordHistoryFragment extends BaseFragment<FragmentSearchHistoryBinding> {
    /**
     * Tag SearchActivity uses when it puts this page into its container.
     */
    public static final String TAG = SearchKeywordHistoryFragment.class.getSimpleName();

    /**
     * Runs once the posted delay has passed, so the host activity must still be a BaseActivity at
     * that point.
     */
    private PostDelayHandler postDelayHandler = new PostDelayHandler(false, new PostDelayHandler.IDelayCallback() {
        @Override
        public void onDelayed(Message msg) {

            ((BaseActivity) getActivity()).showKeyboard();
        }
    });


    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_history;
    }

    @Override
    public void init() {
        postDelayHandler.post();

        // The adapter and the tap handler both read getKeywordHistory, so a tag's position is also
        // its index in that list.
        getDataBinding().tagFlowLayout.setAdapter(new TagAdapter(SearchViewModel.getInstance().getKeywordHistory()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                String keyword = (String) o;
                TextView tv = (TextView) LayoutInflater.from(getActivity())
                        .inflate(R.layout.item_search_history,
                                getDataBinding().tagFlowLayout, false);
                tv.setText(keyword);
                return tv;
            }
        });
        getDataBinding().tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String keyword = SearchViewModel.getInstance().getKeywordHistory().get(position);
                String debug = SearchKeywordHistoryFragment.TAG;
                ((SearchActivity) getActivity()).search(keyword);

                return true;
            }
        });
        getDataBinding().searchHistoryIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only updates the tags; the header and icon visibility is set in init,
                // so both stay visible until the page is built again.
                getDataBinding().tagFlowLayout.getAdapter().clear();
                SearchViewModel.getInstance().clearKeywordHistory();
            }
        });


        // With null or empty history, the header text and the clear icon are hidden.
        if (SearchViewModel.getInstance().getKeywordHistory() == null || SearchViewModel.getInstance().getKeywordHistory().size() == 0) {
            getDataBinding().searchHistoryIvClear.setVisibility(View.GONE);
            getDataBinding().searchHistoryTv.setVisibility(View.GONE);
        } else {
            getDataBinding().searchHistoryIvClear.setVisibility(View.VISIBLE);
            getDataBinding().searchHistoryTv.setVisibility(View.VISIBLE);
        }


        getDataBinding().searchHistoryRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SearchActivity) getActivity()).hideKeyboard();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        postDelayHandler = null;
    }
}
