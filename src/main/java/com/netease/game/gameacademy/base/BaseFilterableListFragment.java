/*
 * List fragment whose adapter filters its items by the shared search keyword. init builds the
 * filter adapter, lets the subclass fill it, attaches it to the recycler view, and then subscribes
 * to SearchViewModel's keyword. Each keyword change is applied only while this fragment is
 * visible. The keyword is also shown in the empty-state text.
 */
package com.netease.game.gameacademy.base;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.search.FilterMultiTypeAdapter;
import com.netease.game.gameacademy.base.search.IFilterResultCallback;
import com.netease.game.gameacademy.base.search.SearchViewModel;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

public abstract class BaseFilterableListFragment extends BaseFragment<FragmentBaseListBinding> implements IFilterResultCallback, IClickCallback {

    protected FilterMultiTypeAdapter filterAdapter;

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void init() {
        // The fragment itself receives filter results through IFilterResultCallback.
        filterAdapter = new FilterMultiTypeAdapter(this);
        initData();
        RecyclerView recyclerView = getDataBinding().recyclerView;
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(filterAdapter);
        initListeners();
        setUserVisibleHint(false);
        // The observer is bound to this fragment's view lifecycle.
        SearchViewModel.getInstance().keyword.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The raw Observer hands over an Object, so a non-String value would throw
                // ClassCastException here.
                String keyword = (String) o;
                // A hidden fragment ignores the change, so a keyword typed while it is hidden is
                // not applied until the next change arrives while it is visible.
                if (isVisible()) {
                    filterAdapter.getFilter().filter(keyword);
                    getDataBinding().tvEmpty.setKeyword(keyword);
                }
            }
        });
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_search_empty);
    }


}
