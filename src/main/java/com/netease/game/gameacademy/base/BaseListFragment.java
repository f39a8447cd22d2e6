/*
 * List fragment that creates a MultiTypeAdapter, lets the subclass fill it in initData, then
 * attaches it to the recycler view using the layout manager from createLayoutManager. After that
 * it calls initListeners, so listeners are set up once the adapter is attached.
 */
package com.netease.game.gameacademy.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;

public abstract class BaseListFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    protected MultiTypeAdapter adapter;

    protected abstract void initData();

    protected abstract void initListeners();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void init() {
        adapter = new MultiTypeAdapter();
        initData();
        RecyclerView recyclerView = findRecyclerView();
        recyclerView.setLayoutManager(createLayoutManager());
        recyclerView.setAdapter(adapter);
        initListeners();
    }

    /**
     * Returns null when the binding is not a FragmentBaseListBinding. A subclass with another
     * layout must override this, or init throws a NullPointerException at setLayoutManager.
     */
    protected RecyclerView findRecyclerView() {
        if (getDataBinding() instanceof FragmentBaseListBinding) {
            return ((FragmentBaseListBinding) getDataBinding()).recyclerView;
        }else {
            return null;
        }
    }

    /**
     * Subclasses override this for grids or other arrangements. The default is a
     * WrapLinearLayoutManager.
     */
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new WrapLinearLayoutManager(getActivity());
    }
}
