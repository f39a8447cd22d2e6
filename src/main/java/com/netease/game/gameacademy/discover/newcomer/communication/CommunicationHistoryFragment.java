/*
 * Loads a student's communication history page by page into a RecyclerView. init builds an adapter
 * over the shared items list and registers an item binder for CommunicationHistoryInfo and an
 * empty-state binder for Boolean. It then requests page 1. Scrolling down to the last item
 * requests the next page, and initData requests page 1 again. Every response lands in onChanged,
 * which either replaces or appends to items depending on the loading flag.
 */
package com.netease.game.gameacademy.discover.newcomer.communication;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.ArrayBaseBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.CommunicationHistoryInfo;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.discover.newcomer.communication.binder.CommunicationEmptyBinder;
import com.netease.game.gameacademy.discover.newcomer.communication.binder.CommunicationItemBinder;
import com.netease.game.gameacademy.discover.newcomer.teacher.stuman.StuManagementRepository;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.LayoutRvDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Observer so every repository LiveData observed below reports into the same onChanged.
 */
public class CommunicationHistoryFragment extends BaseFragment<LayoutRvDataBinding> implements Observer {
    private static final String ARG_STUDENT_ID = "studentId";
    private int studentId;
    /**
     * 1-based number of the last page requested.
     */
    private int page;
    /**
     * Holds CommunicationHistoryInfo rows or a single true marker that stands for the empty state.
     */
    private List items;
    private MultiTypeAdapter adapter;
    /**
     * True only while a next-page request is pending; onChanged uses it to choose between
     * appending and replacing.
     */
    private boolean loading;
    private boolean hasMore;

    @Override
    public int getLayoutId() {
        return R.layout.layout_rv_data;
    }

    /**
     * The id is also stored in the arguments so init can read it back after the fragment is
     * recreated.
     */
    public static CommunicationHistoryFragment newInstance(int studentId) {
        CommunicationHistoryFragment fragment = new CommunicationHistoryFragment();
        fragment.studentId = studentId;
        Bundle args = new Bundle();
        args.putInt(ARG_STUDENT_ID, studentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        if (getArguments() != null) {
            studentId = getArguments().getInt(ARG_STUDENT_ID, studentId);
        }
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        adapter.register(CommunicationHistoryInfo.class, new CommunicationItemBinder(getContext()));
        adapter.register(Boolean.class, new CommunicationEmptyBinder(getContext()));
        getDataBinding().recyclerView.setAdapter(adapter);
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(getContext());
        getDataBinding().recyclerView.setLayoutManager(layoutManager);
        getDataBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Needs a downward scroll, more pages, the last item visible and no pending
                // request; e.g. with 20 items, showing index 19 loads page 2.
                if (dy > 0 && hasMore && lastVisibleItem == totalItemCount - 1 && !loading) {
                    loadNextPage();
                }
            }
        });
        page = 1;
        // Observed with this fragment as lifecycle owner, so delivery stops when its lifecycle
        // ends.
        StuManagementRepository.getInstance().getCommunicationHistory(page, studentId).observe(this, this);

    }

    private void loadNextPage() {
        // Set before requesting so further scroll events cannot start a second load of the same
        // page.
        loading = true;
        page++;
        StuManagementRepository.getInstance().getCommunicationHistory(page,studentId).observe(this, this);
    }

    /**
     * Reloads from page 1 with loading false, so onChanged replaces the list instead of appending
     * to it.
     */
    public void initData() {
        page = 1;
        StuManagementRepository.getInstance().getCommunicationHistory(page, studentId).observe(this, this);
    }

    @Override
    public void onChanged(@Nullable Object data) {
        ArrayBaseBean<CommunicationHistoryInfo> serverData = (ArrayBaseBean<CommunicationHistoryInfo>) data;
        if (serverData != null && serverData.isSuccess()) {
            // Page-1 responses clear the old rows before the new ones are added.
            if (!loading) {
                items.clear();
                serverData.getTotal();
            }
            hasMore = serverData.hasMore();
            List<CommunicationHistoryInfo> array = serverData.getArray();
            if (array != null && array.size() != 0) {
                items.addAll(array);
            } else {
                // Only an empty first page gets the empty marker; an empty later page adds
                // nothing.
                if (!loading)
                    items.add(true);//此项代表空框
            }
            adapter.notifyDataSetChanged();
        } else {
            // Rolls back the failed page number so the next scroll requests that page again.
            if (loading)
                page--;
            ToastUtils.showShort(R.string.load_failed);
        }
        // Cleared on both success and failure so scrolling can trigger loads again.
        loading = false;
    }
}
